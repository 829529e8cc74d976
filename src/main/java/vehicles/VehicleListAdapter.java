/*
 * Shows vehicle models in a RecyclerView. setVehicles replaces the whole list and triggers a full
 * rebind. Each row shows the vehicle name, shows the assigned caption only for assigned vehicles,
 * and labels its button unassign or assign. Tapping the button passes that row's model to the
 * listener set through setOnItemClickListener.
 */
package vehicles;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telmera.fsdapp.R;
import com.telmera.fsdapp.ui.model.VehicleInfoUiModel;

import app.constants.ViewIds;

import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

public final class VehicleListAdapter extends RecyclerView.Adapter<VehicleListAdapter.VehicleViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until setVehicles is called.
     */
    public List<VehicleInfoUiModel> vehicles = CollectionsKt.emptyList();
    public Function1<? super VehicleInfoUiModel, Unit> onItemClick;

    @Override
    public VehicleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.vehicle_list_item, parent, false);
        return new VehicleViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    @Override
    public void onBindViewHolder(VehicleViewHolder holder, int position) {
        // The current listener is captured when the row is bound. A listener set later only
        // reaches rows bound after that, such as rows bound after the next setVehicles.
        holder.bind(vehicles.get(position), onItemClick);
    }

    public final void setVehicles(List<VehicleInfoUiModel> vehicles) {
        // The list is kept as given and not copied here. Changing it elsewhere without calling
        // setVehicles again leaves the displayed rows out of date.
        this.vehicles = vehicles;
        // This rebinds every row, with no per-item diff.
        notifyDataSetChanged();
    }

    public final void setOnItemClickListener(Function1<? super VehicleInfoUiModel, Unit> listener) {
        onItemClick = listener;
    }

    public static final class VehicleViewHolder extends RecyclerView.ViewHolder {

        public VehicleViewHolder(View view) {
            super(view);
        }

        public final void bind(VehicleInfoUiModel model, Function1<? super VehicleInfoUiModel, Unit> onClick) {
            ((TextView) itemView.findViewById(ViewIds.vehicle_name)).setText(model.getName());
            ((TextView) itemView.findViewById(ViewIds.assigned_vehicle_caption)).setVisibility(getAssignedCaptionVisibility(model));

            ((TextView) itemView.findViewById(ViewIds.vehicle_cta_button)).setText(getActionLabel(model));
            ((TextView) itemView.findViewById(ViewIds.vehicle_cta_button)).setOnClickListener(view -> {
                // With no listener set, a tap does nothing.
                if (onClick != null) {
                    onClick.invoke(model);
                }
            });
        }

        public final String getActionLabel(VehicleInfoUiModel model) {
            String label;
            // An assigned vehicle offers unassign, and an unassigned one offers assign.
            if (model.isAssigned()) {
                label = itemView.getContext().getResources().getString(R.string.action_unassign);
            } else {
                label = itemView.getContext().getResources().getString(R.string.action_assign);
            }
            return label;
        }

        public final int getAssignedCaptionVisibility(VehicleInfoUiModel model) {
            // GONE removes the caption's space from the layout entirely, whereas INVISIBLE would
            // keep the space.
            return model.isAssigned() ? View.VISIBLE : View.GONE;
        }
    }
}
