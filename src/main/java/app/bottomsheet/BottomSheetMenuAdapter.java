/*
 * RecyclerView adapter that shows a list of Titled entries as one text row each and forwards a tap
 * on a row to a single shared click callback. Items and listener are plain fields set from
 * outside, and each row reads the listener that is current when it is bound.
 */
package app.bottomsheet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telmera.fsdapp.R;

import java.util.List;

import app.constants.ViewIds;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import ui.title.Titled;

public final class BottomSheetMenuAdapter extends RecyclerView.Adapter<BottomSheetMenuAdapter.ActionViewHolder> {
    public Function1<? super Titled, Unit> clickListener;
    /**
     * Starts empty, so getItemCount returns 0 until setItems is called.
     */
    public List<? extends Titled> items = CollectionsKt.emptyList();

    /**
     * Replaces only the list reference and does not notify the adapter, so the caller must trigger
     * a refresh for rows already on screen to change.
     */
    public final void setItems(List<? extends Titled> items) {
        this.items = items;
    }

    public final void setOnItemClickListener(Function1<? super Titled, Unit> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ActionViewHolder holder, int position) {
        // The listener is captured when the row is bound, so a listener set later reaches only
        // rows bound after that.
        holder.bind(this.items.get(position), this.clickListener);
    }

    @Override
    public ActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bottom_sheet_menu_item, parent, false));
    }

    public static final class ActionViewHolder extends RecyclerView.ViewHolder {
        public ActionViewHolder(View itemView) {
            super(itemView);
        }

        public final void bind(final Titled action, final Function1<? super Titled, Unit> clickListener) {
            TextView textView = (TextView) this.itemView.findViewById(ViewIds.item);
            // getTitle supplies a string resource id, which is resolved through the row's context.
            textView.setText(this.itemView.getContext().getResources().getString(action.getTitle()));
            textView.setOnClickListener(view -> {
                // With a null listener, a tap does nothing instead of failing.
                if (clickListener != null) {
                    clickListener.invoke(action);
                }
            });
        }
    }
}
