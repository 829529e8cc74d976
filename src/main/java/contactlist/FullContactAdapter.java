/*
 * Supplies the ContactListAdapter subclass whose rows show a contact value with call, SMS and
 * email buttons. The base adapter inflates each row, calls createViewHolder, and on bind hands
 * FullContactViewHolder the model, the PhoneNumberUtil and the adapter's current click listener.
 * bind sets the row text (emails as given, other types through formatNumber), wires each button to
 * a static handler that wraps the value in ContactListenerParams with the matching ContactAction,
 * then shows only the buttons that fit the contact type.
 */
package contactlist;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.constants.ViewIds;

import com.telmera.fsdapp.domain.visits.model.ContactType;
import com.telmera.fsdapp.ui.model.ContactAction;
import com.telmera.fsdapp.ui.model.ContactMethodUiModel;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class FullContactAdapter extends ContactListAdapter {
    @Override
    public FullContactViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Returning this holder type is what makes the base onBindViewHolder reach the
        // three-button bind below.
        return new FullContactViewHolder(view);
    }

    public static final class FullContactViewHolder extends ContactViewHolder {
        public FullContactViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }

        @Override
        public void bind(ContactMethodUiModel contactMethod, PhoneNumberUtil phoneUtil,
                         Function1<? super ContactListenerParams, Unit> listener) {
            Intrinsics.checkNotNullParameter(contactMethod, "contactMethod");
            Intrinsics.checkNotNullParameter(phoneUtil, "phoneUtil");
            // With a null value, the text and click handlers are cleared, and button visibility is
            // still applied below.
            String value = contactMethod.getValue();
            // The lambdas capture this row's value and the listener passed in at bind time, so a
            // listener set on the adapter later reaches only rows bound after that.
            if (value != null) {
                ((TextView) itemView.findViewById(ViewIds.contact_text)).setText(contactMethod.getType() == ContactType.EMAIL ? value : formatNumber(value, phoneUtil));
                ((Button) itemView.findViewById(ViewIds.call_button)).setOnClickListener((view) -> onCallClick(listener,value,view));
                ((Button) itemView.findViewById(ViewIds.sms_button)).setOnClickListener((view) -> onSmsClick(listener,value,view));
                ((Button) itemView.findViewById(ViewIds.email_button)).setOnClickListener((view) -> onEmailClick(listener,value,view));
            } else {
                ((TextView) itemView.findViewById(ViewIds.contact_text)).setText(null);
                ((Button) itemView.findViewById(ViewIds.call_button)).setOnClickListener(null);
                ((Button) itemView.findViewById(ViewIds.sms_button)).setOnClickListener(null);
                ((Button) itemView.findViewById(ViewIds.email_button)).setOnClickListener(null);
            }
            View itemRoot = itemView;
            Intrinsics.checkNotNullExpressionValue(itemRoot, "itemView");
            // Visibility is applied in both branches, so a recycled row's buttons are reset for
            // the new item's type.
            updateButtonVisibility(itemRoot, contactMethod.getType());
        }

        public final void updateButtonVisibility( View view,ContactType type) {
            // A null type throws NullPointerException here, as a switch on an enum reads its
            // ordinal.
            switch (type) {
                // PHONE shows call only, MOBILE shows call and SMS, EMAIL shows email only.
                case PHONE:
                    ((Button) view.findViewById(ViewIds.call_button)).setVisibility(View.VISIBLE);
                    ((Button) view.findViewById(ViewIds.sms_button)).setVisibility(View.GONE);
                    ((Button) view.findViewById(ViewIds.email_button)).setVisibility(View.GONE);
                    break;
                case MOBILE:
                    ((Button) view.findViewById(ViewIds.call_button)).setVisibility(View.VISIBLE);
                    ((Button) view.findViewById(ViewIds.sms_button)).setVisibility(View.VISIBLE);
                    ((Button) view.findViewById(ViewIds.email_button)).setVisibility(View.GONE);
                    break;
                case EMAIL:
                    ((Button) view.findViewById(ViewIds.email_button)).setVisibility(View.VISIBLE);
                    ((Button) view.findViewById(ViewIds.call_button)).setVisibility(View.GONE);
                    ((Button) view.findViewById(ViewIds.sms_button)).setVisibility(View.GONE);
                    break;
                // Any other type leaves all three buttons as they were, which for a recycled row
                // means the previous item's visibility.
                default:
                    break;
            }
        }

        /**
         * With a null listener the click does nothing; otherwise the listener gets the bound value
         * paired with ContactAction.CALL.
         */
        public static final void onCallClick(
            Function1<? super ContactListenerParams, Unit> listener,
            String value,
            View it
        ) {
            if (listener != null) {
                listener.invoke(new ContactListenerParams(value, ContactAction.CALL));
            }
        }

        /**
         * Same as onCallClick but tags the value with ContactAction.SMS.
         */
        public static final void onSmsClick(
            Function1<? super ContactListenerParams, Unit> listener,
            String value,
            View it
        ) {
            if (listener != null) {
                listener.invoke(new ContactListenerParams(value, ContactAction.SMS));
            }
        }

        /**
         * Same as onCallClick but tags the value with ContactAction.EMAIL.
         */
        public static final void onEmailClick(
            Function1<? super ContactListenerParams, Unit> listener,
            String value,
            View it
        ) {
            if (listener != null) {
                listener.invoke(new ContactListenerParams(value, ContactAction.EMAIL));
            }
        }
    }
}
