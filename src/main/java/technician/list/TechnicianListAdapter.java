package technician.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.constants.ViewIds;

import com.telmera.fsdapp.R;
import com.telmera.fsdapp.ui.model.ContactAction;
import com.telmera.fsdapp.ui.model.TechnicianUiModel;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for displaying a list of technicians within a {@link RecyclerView}.
 * It handles the creation and binding of view features for each technician item.
 */
public final class TechnicianListAdapter extends RecyclerView.Adapter<TechnicianListAdapter.TechnicianViewHolder> {
	/**
	 * Holds the list of technicians to be displayed in the adapter.
	 * Initializes as an empty list.
	 */
	public List<TechnicianUiModel> technicians = CollectionsKt.emptyList();

	/**
	 * A function that is invoked with a {@link Pair} of {@link ContactAction} and {@link String} when a user
	 * interacts with an action button on a technician item. The {@link ContactAction} indicates
	 * the type of action performed, and the {@link String} is the technician's mobile number.
	 */
	public Function1<? super Pair<? extends ContactAction, String>, Unit> onAction;


	/**
	 * Creates and returns a view holder for a technician item.
	 * It inflates the layout for a single item in the RecyclerView which will be used to display technician information.
	 *
	 * @param parent   The parent ViewGroup into which the new View will be added.
	 * @param viewType The view type of the new View.
	 * @return A new TechnicianViewHolder that holds the inflated View.
	 */
	@Override
	public TechnicianViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");

		// attachToRoot is false because RecyclerView adds the item view itself; parent is passed
		// only to supply layout parameters.
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.technician_item_component, parent, false);

		Intrinsics.checkNotNullExpressionValue(view, "view");
		return new TechnicianViewHolder(view);
	}

	public final Function1<Pair<? extends ContactAction, String>, Unit> getOnAction() {
		// Unchecked cast that only changes the generic wildcard; the same function object is
		// returned, possibly null.
		return (Function1<Pair<? extends ContactAction, String>, Unit>) (Function1) onAction;
	}

	/**
	 * Binds technician data to the provided ViewHolder to update its features.
	 * This method is called by RecyclerView to display the data at the specified position.
	 *
	 * @param holder   The ViewHolder which should be updated to represent the technician at the given position.
	 * @param position The position of the technician item in the data set.
	 */
	@Override
	public void onBindViewHolder(TechnicianViewHolder holder, int position) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		// position must be below technicians.size(); the list is indexed directly.
		holder.bind(technicians.get(position));
	}

	public final void setOnAction(Function1<? super Pair<? extends ContactAction, String>, Unit> onAction) {
		this.onAction = onAction;
	}

	/**
	 * Returns the total number of technicians in the list.
	 */
	@Override
	public int getItemCount() {
		return technicians.size();
	}

	/**
	 * Sets the list of technicians to be displayed.
	 *
	 * @param technicians The new list of technicians to be displayed.
	 */
	public final void setTechnicians(List<TechnicianUiModel> technicians) {
		Intrinsics.checkNotNullParameter(technicians, "list");
		// Keeps the caller's list by reference; getItemCount and onBindViewHolder read whatever it
		// holds when they run.
		this.technicians = technicians;
	}

	/**
	 * ViewHolder for displaying individual technician items in the RecyclerView.
	 *
	 * @param itemView The view of the individual item to hold.
	 **/
	public final class TechnicianViewHolder extends RecyclerView.ViewHolder {
		/**
		 * Binds the given technician information to the UI component.
		 * This includes setting the technician's initials and name, enabling or disabling the call and SMS buttons,
		 * and hiding the action buttons for the current user.
		 *
		 * @param technician The technician information to be displayed.
		 */
		public final void bind(TechnicianUiModel technician) {
			Intrinsics.checkNotNullParameter(technician, "technician");
			// Every bind resets text, listeners, enabled state and visibility, so nothing from a
			// previously bound technician carries over.
			bindInitials(technician);
			setClickListeners(technician.getMobileNumber());
			// An empty number disables both buttons. The listeners set just before stay attached,
			// but a disabled button delivers no clicks.
			setButtonsEnabled(technician.getMobileNumber().length() > 0);
			// The current user's own row gets no call or SMS buttons.
			setButtonsVisibility(technician.isCurrentUser() ? View.GONE : View.VISIBLE);
		}

		/**
		 * Enables or disables the action buttons in the technician item based on the provided boolean parameter.
		 * This method is responsible for setting the 'enabled' state of the call and SMS buttons.
		 *
		 * @param buttonsEnabled true to enable the buttons, false to disable them.
		 */
		public final void setButtonsEnabled(boolean buttonsEnabled) {
			((ImageButton)itemView.findViewById(ViewIds.call_button)).setEnabled(buttonsEnabled);
			((ImageButton)itemView.findViewById(ViewIds.sms_button)).setEnabled(buttonsEnabled);
		}

		/**
		 * Sets the visibility status for the action buttons (call and SMS) in the technician item.
		 *
		 * @param visibility The visibility status to apply to the buttons.
		 *                   In the context of this method, the values are {@code View.GONE} for hiding the buttons and {@code View.VISIBLE} for showing them.
		 */
		public final void setButtonsVisibility(int visibility) {
			((ImageButton)itemView.findViewById(ViewIds.call_button)).setVisibility(visibility);
			((ImageButton)itemView.findViewById(ViewIds.sms_button)).setVisibility(visibility);
		}

		/**
		 * Sets up click listeners for the call and SMS buttons within the technician item.
		 * This method configures the buttons to trigger the appropriate action when clicked,
		 * utilizing the provided mobile number for the technician associated with these buttons.
		 *
		 * @param mobileNumber The mobile number of the technician, to be used when performing the action.
		 */
		public final void setClickListeners(String mobileNumber) {
			// Listeners are replaced on every bind, so a recycled holder never keeps the previous
			// technician's number.
			final ImageButton callButton = ((ImageButton)itemView.findViewById(ViewIds.call_button));
			callButton.setOnClickListener(view ->
					onCallClick(TechnicianListAdapter.this, mobileNumber, view)
			);

			final ImageButton smsButton = ((ImageButton)itemView.findViewById(ViewIds.sms_button));
			smsButton.setOnClickListener(view ->
					onSmsClick(TechnicianListAdapter.this, mobileNumber, view)
			);
		}

		/**
		 * Binds the technician's basic information to the UI component.
		 * This includes setting the technician's initials and formatting the display name based on whether the technician is the current user.
		 *
		 * @param technician The technician information to be displayed. It includes the technician's first name, last name, and initials.
		 */
		public final void bindInitials(TechnicianUiModel technician) {
			((TextView)itemView.findViewById(ViewIds.technician_initials)).setText(technician.getInitials());
			boolean isCurrentUser = technician.isCurrentUser();
			// The current user's row uses technician_name_you. Both templates take the first name,
			// then the last name, as format arguments.
			if (isCurrentUser) {
				setTitle(R.string.technician_name_you, technician.getFirstName(), technician.getLastName());
			} else if (!isCurrentUser) {
				setTitle(R.string.technician_name, technician.getFirstName(), technician.getLastName());
			}
		}


		public TechnicianViewHolder(View itemView) {
			super(itemView);
			Intrinsics.checkNotNullParameter(itemView, "itemView");
		}

		/**
		 * Handles the call action for a technician.
		 * This method is triggered when the call button is clicked, invoking the {@code onAction} callback
		 * within the {@code TechnicianListAdapter} with the ContactAction.CALL and the specified mobile number.
		 *
		 * @param adapter The current instance of {@code TechnicianListAdapter} used to perform the call action.
		 * @param mobileNumber The mobile number of the technician to be called.
		 * @param view The clicked view; not used.
		 */
		public static final void onCallClick(TechnicianListAdapter adapter, String mobileNumber, View view) {
			// The labels name the click lambda's captured values; a null adapter or number fails
			// here.
			Intrinsics.checkNotNullParameter(adapter, "this$0");
			Intrinsics.checkNotNullParameter(mobileNumber, "$technicianMobileNumber");

			// onAction is optional; with none set, a click does nothing.
			Function1 onAction = adapter.getOnAction();
			if (onAction != null) {
				// The Pair carries the action first and the unmodified mobile number second.
				onAction.invoke(new Pair<>(ContactAction.CALL, mobileNumber));
			}
		}

		/**
		 * Handles the SMS action for a technician.
		 * This method is triggered when the SMS button is clicked, invoking the {@code onAction} callback
		 * within the {@code TechnicianListAdapter} with the ContactAction.SMS and the specified mobile number.
		 *
		 * @param adapter The current instance of {@code TechnicianListAdapter} used to perform the SMS action.
		 * @param mobileNumber The mobile number of the technician to sms.
		 * @param view The clicked view; not used.
		 */
		public static final void onSmsClick(TechnicianListAdapter adapter, String mobileNumber, View view) {
			Intrinsics.checkNotNullParameter(adapter, "this$0");
			Intrinsics.checkNotNullParameter(mobileNumber, "$technicianMobileNumber");

			Function1 onAction = adapter.getOnAction();
			if (onAction != null) {
				// Same as the call path, with ContactAction.SMS.
				onAction.invoke(new Pair<>(ContactAction.SMS, mobileNumber));
			}
		}


		/**
		 * Sets the title of the technician on the UI.
		 * This method formats a string template with the technician's first and last name,
		 * and updates the title TextView with this formatted text.
		 *
		 * @param stringResId The resource ID for the string template
		 * @param firstName   The first name of the technician to be inserted into the template.
		 * @param lastName    The last name of the technician to be inserted into the template.
		 */
		public final void setTitle(int stringResId, String firstName, String lastName) {
			// getString formats the template with firstName as the first argument and lastName as
			// the second.
			View root = itemView;
			((TextView)itemView.findViewById(ViewIds.title_technician)).setText(root.getContext().getString(stringResId, firstName, lastName));
		}
	}
}
