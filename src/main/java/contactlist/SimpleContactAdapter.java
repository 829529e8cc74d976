package contactlist;

import android.view.View;
import android.widget.TextView;

import app.constants.ViewIds;

import com.telmera.fsdapp.domain.visits.model.ContactType;
import com.telmera.fsdapp.ui.model.ContactMethodUiModel;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * SimpleContactAdapter is an adapter for displaying a list of simple contacts
 * in a RecyclerView. It handles creation of ViewHolders from the layout.
 *
 * It extends [ContactListAdapter].
 */
public final class SimpleContactAdapter extends ContactListAdapter {

    /**
     * Creates the ViewHolder instance from the provided layout.
     * @param itemView The view containing the layout for the contact list adapter
     * @return SimpleContactViewHolder is the ViewHolder instance for the contact list views to bind.
     */
    @Override
    public SimpleContactViewHolder createViewHolder(View itemView) {
        Intrinsics.checkNotNullParameter(itemView, "view");
        return new SimpleContactViewHolder(itemView);
    }

   public static final class SimpleContactViewHolder extends ContactViewHolder {
        public SimpleContactViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }

        @Override
        public void bind(ContactMethodUiModel contactMethod, PhoneNumberUtil phoneUtil,
                         Function1<? super ContactListenerParams, Unit> listener) {
            Intrinsics.checkNotNullParameter(contactMethod, "contactMethod");
            Intrinsics.checkNotNullParameter(phoneUtil, "phoneUtil");
            String value = contactMethod.getValue();
            // Email values are shown as stored and other types are formatted. The whole row is the
            // click target.
            if (value != null) {
                ((TextView) itemView.findViewById(ViewIds.contact_text)).setText(contactMethod.getType() == ContactType.EMAIL ? value : formatNumber(value, phoneUtil));
                itemView.setOnClickListener((view) -> onItemClick(listener,value,view));
            } else {
                // Without a value, a recycled row keeps neither its text nor its click listener.
                ((TextView) itemView.findViewById(ViewIds.contact_text)).setText(null);
                itemView.setOnClickListener(null);
            }
        }

        public static final void onItemClick(
            Function1<? super ContactListenerParams, Unit> listener,
            String value,
            View it
        ) {
           if (listener != null) {
               // Mask 2 makes the action null, so the listener receives only the value and no
               // action.
               listener.invoke(new ContactListenerParams(value, null, 2, null));
           }
        }

    }

}
