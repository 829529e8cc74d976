/*
 * Displays one historical appointment as a card whose layout is inflated into itself, with an
 * optional date header above it. Callers pick one of three binders. bindWithHeaderPadding shows
 * the header and the padding, bindWithHeader shows the header without padding, and
 * bindWithoutHeader hides both and fills only the card text. Dates are formatted by a DateHelper
 * resolved lazily from Koin through DateUtilsProvider. Child views are found through a per-card id
 * cache.
 */
package com.telmera.fsdapp.ui.contacthistory.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telmera.fsdapp.R;
import com.telmera.fsdapp.ui.model.HistoricalAppointmentUiModel;

import app.common2.DateHelper;

import org.koin.mp.KoinPlatformTools;

import app.constants.ViewIds;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.text.StringsKt;

import org.koin.core.component.KoinComponent;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ContactHistoryListCard extends RelativeLayout implements KoinComponent {

    /**
     * Resolved on the first date format rather than at construction, using Koin's default lazy
     * mode.
     */
    private final Lazy dateUtilsLazy;

    // Views looked up by id, cached after the first lookup
    public Map<Integer, View> viewCache;

    public ContactHistoryListCard(Context context) {
        this(context, null);
    }

    public ContactHistoryListCard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // viewCache and dateUtilsLazy are assigned before the layout is inflated, so both exist by
        // the time any binder runs.
        this.viewCache = new LinkedHashMap<>();
        this.dateUtilsLazy = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new DateUtilsProvider(this, null, null));
        inflateLayout();
    }

    private final DateHelper getDateUtils() {
        return (DateHelper) this.dateUtilsLazy.getValue();
    }

    public final void hideDateHeader() {
        ((LinearLayout) findCachedView(ViewIds.date_header)).setVisibility(View.GONE);
    }

    public final void hideDatePadding() {
        findCachedView(ViewIds.date_header_padding_view).setVisibility(View.GONE);
    }

    public final void inflateLayout() {
        // attachToRoot is true, so the inflated children become children of this card and
        // findViewById on the card can reach them.
        LayoutInflater.from(getContext()).inflate(R.layout.contact_history_list_card, this, true);
    }

    /**
     * Fills in the job type, the job reference through a formatted string resource, the scheduled
     * start-to-end range from DateHelper, the client name and the full address. The date header is
     * left untouched.
     */
    private final void setCardText(HistoricalAppointmentUiModel historicalAppointmentUiModel) {
        ((TextView) findCachedView(ViewIds.appointment_to_do)).setText(historicalAppointmentUiModel.getJobType());
        ((TextView) findCachedView(ViewIds.job_reference)).setText(getContext().getString(R.string.job_reference, historicalAppointmentUiModel.getJobReference()));
        ((TextView) findCachedView(ViewIds.appointment_start_end_time)).setText(getDateUtils().formatDateRange(historicalAppointmentUiModel.getScheduledTimeWindow().getScheduledStartTime(), historicalAppointmentUiModel.getScheduledTimeWindow().getScheduledEndTime()));
        setClientName(historicalAppointmentUiModel.getCustomer().getName(), historicalAppointmentUiModel.getCustomer().getCompanyName());
        ((TextView) findCachedView(ViewIds.appointment_address)).setText(historicalAppointmentUiModel.getAddress().getFullAddress());
    }

    /**
     * The header shows only the scheduled start date, formatted on its own, apart from the card's
     * time range.
     */
    private final void setHeaderText(HistoricalAppointmentUiModel historicalAppointmentUiModel) {
        ((TextView) findCachedView(ViewIds.date_header_text)).setText(getDateUtils().formatDate(historicalAppointmentUiModel.getScheduledTimeWindow().getScheduledStartTime()));
    }

    public final void showDateHeader() {
        ((LinearLayout) findCachedView(ViewIds.date_header)).setVisibility(View.VISIBLE);
    }

    public final void showDatePadding() {
        findCachedView(ViewIds.date_header_padding_view).setVisibility(View.VISIBLE);
    }

    public final void bindWithHeaderPadding(HistoricalAppointmentUiModel historicalAppointmentUiModel) {
        setCardText(historicalAppointmentUiModel);
        setHeaderText(historicalAppointmentUiModel);
        showDatePadding();
        showDateHeader();
    }

    /**
     * A missing id yields null and is not stored, so later calls search again.
     */
    public View findCachedView(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            View findViewById = findViewById(id);
            if (findViewById != null) {
                map.put(Integer.valueOf(id), findViewById);
                view = findViewById;
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public org.koin.core.Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * Works like bindWithHeaderPadding except that the padding view is hidden, so the header sits
     * directly above the card text.
     */
    public final void bindWithHeader(HistoricalAppointmentUiModel historicalAppointmentUiModel) {
        setCardText(historicalAppointmentUiModel);
        setHeaderText(historicalAppointmentUiModel);
        hideDatePadding();
        showDateHeader();
    }

    /**
     * The header text keeps whatever an earlier bind set, but the header itself is hidden.
     */
    public final void bindWithoutHeader(HistoricalAppointmentUiModel historicalAppointmentUiModel) {
        hideDatePadding();
        hideDateHeader();
        setCardText(historicalAppointmentUiModel);
    }

    // Shows the company name next to the customer name when one is set
    public final void setClientName(String customerName, String companyName) {
        String string;
        TextView textView = (TextView) findCachedView(ViewIds.appointment_client);
        // A null company name, or a blank one (StringsKt.isBlank), falls back to the customer name
        // alone.
        if (companyName != null && !StringsKt.isBlank(companyName)) {
            // The string resource gets the customer name and then the company name as its two
            // format arguments.
            string = getContext().getString(R.string.appointment_client_company_names, customerName, companyName);
        } else {
            string = customerName;
        }
        textView.setText(string);
    }

    public ContactHistoryListCard(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker marker) {
        // When bit 2 is set in mask, the attributeSet passed in is ignored and null is used, which
        // gives the same result as the one-argument constructor.
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }
}
