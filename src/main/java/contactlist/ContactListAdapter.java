package contactlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.logging.Logger;

import org.koin.core.qualifier.Qualifier;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import com.telmera.fsdapp.R;
import com.telmera.fsdapp.ui.model.ContactMethodUiModel;

import org.koin.mp.KoinPlatformTools;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Abstract class for creating adapters for a RecyclerView that displays a list of contact methods
 * (e.g., phone numbers, emails).
 * This adapter handles creation, binding, and updating of the contact method items.
 */
public abstract class ContactListAdapter extends RecyclerView.Adapter<ContactListAdapter.ContactViewHolder> implements KoinComponent {

    public static final Companion Companion = new Companion(null);

    /**
     * List of contact methods to display.
     * The default value is empty list.
     */
    public List<ContactMethodUiModel> contactMethods = CollectionsKt.emptyList();

    /**
     * Listener for item click
     */
    public Function1<? super ContactListenerParams, Unit> onItemClickListener;

    /**
     * PhoneNumberUtil is resolved from Koin on first use and then reused for every bind. The
     * adapter's own scope is used when it is a KoinScopeComponent, otherwise the root scope.
     */
    public final Lazy phoneUtilLazy = LazyKt.lazy(
        KoinPlatformTools.INSTANCE.defaultLazyMode(), new Function0<PhoneNumberUtil>() {
            @Override
            public PhoneNumberUtil invoke() {
                final KoinComponent component;
                component = ContactListAdapter.this;
                Qualifier qualifier = null;
                Function0 parameters = null;
                return (PhoneNumberUtil) (component instanceof KoinScopeComponent
                        ? ((KoinScopeComponent) component).getScope()
                        : component.getKoin().getScopeRegistry().getRootScope())
                        .get(Reflection.getOrCreateKotlinClass(PhoneNumberUtil.class), qualifier,
                                parameters);
            }
        }

    );

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contact_type_component, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        // Subclasses choose the holder type, but all of them share the contact_type_component
        // layout.
        return createViewHolder(view);
    }

    public abstract ContactViewHolder createViewHolder(View view);


    public final PhoneNumberUtil getPhoneUtil() {
        return (PhoneNumberUtil) phoneUtilLazy.getValue();
    }

    /**
     * Binds data to the ViewHolder for the contact method at the specified position.
     *
     * @param holder   The ViewHolder to bind data to.
     * @param position The position of the item in the list.
     */
    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The position must be below getItemCount, which counts this same list. The listener may
        // be null and is passed on unchanged.
        holder.bind(contactMethods.get(position), getPhoneUtil(), onItemClickListener);
    }

    public final void setOnItemClickListener(
            Function1<? super ContactListenerParams, Unit> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return contactMethods.size();
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    public final void setContactMethods(List<ContactMethodUiModel> contactMethodList) {
        Intrinsics.checkNotNullParameter(contactMethodList, "contactMethodList");
        // The given list is stored as is, not copied, and RecyclerView is not notified. Later
        // changes to it appear the next time rows are bound.
        contactMethods = contactMethodList;
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * ViewHolder for displaying a contact method in the list.
     *
     * @param itemView The view for the contact method item.
     */
    public static abstract class ContactViewHolder extends RecyclerView.ViewHolder {

        public static final Companion Companion = new Companion(null);

        public ContactViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }

        public abstract void bind(ContactMethodUiModel contactMethod, PhoneNumberUtil phoneUtil,
                                         Function1<? super ContactListenerParams, Unit> listener);


        /**
         * Formats the given phone number into an international format. If the phone number is
         * unrecognized, it is returned unchanged, or as an empty string when it is null.
         *
         * @param phone The phone number to be formatted.
         * @return A formatted phone number in international format, or the given number (an empty
         * string if null) if the number is invalid.
         */
        public final String formatNumber(String phone, PhoneNumberUtil phoneUtil) {
            Intrinsics.checkNotNullParameter(phoneUtil, "phoneUtil");
            try {
                // Region "ZZ" sets no default country. Only numbers written with a leading + and
                // country code parse; local numbers fall through to the catch.
                return phoneUtil.format(phoneUtil.parse(phone, "ZZ"),
                        PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
            } catch (Exception e) {
                Logger.Companion logger = Logger.Companion;
                logger.debug("CallDialogFragment", "Number not recognised " + phone);
                logger.exception("CallDialogFragment", e);
                return phone == null ? "" : phone;
            }
        }

        public static final class Companion {

            public Companion() {
            }

            public Companion(DefaultConstructorMarker $constructor_marker) {
                this();
            }
        }
    }

}
