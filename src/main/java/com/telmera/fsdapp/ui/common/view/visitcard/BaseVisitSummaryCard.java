/*
 * An abstract card that fills a visit summary from a BaseWorkUiModel. Subclasses supply the child
 * views through the abstract getters and setters. bind writes the time window, company and client
 * names, address, job type, reference, order number, status chip and action buttons in turn, then
 * wires click listeners. Optional fields hide their view when absent, and a missing company name
 * also shows an extra spacer view, which subclasses may return as null. The date helper is
 * resolved through Koin only on first use.
 */
package com.telmera.fsdapp.ui.common.view.visitcard;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.chip.Chip;
import com.telmera.fsdapp.R;
import com.telmera.fsdapp.domain.visitstatus.model.VisitStatus;
import com.telmera.fsdapp.ui.model.BaseWorkUiModel;
import com.telmera.fsdapp.ui.model.ScheduledTimeWindowUiModel;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import app.common2.DateHelper;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.qualifier.Qualifier;
import org.koin.mp.KoinPlatformTools;

public abstract class BaseVisitSummaryCard extends RelativeLayout implements KoinComponent {
    /**
     * Holds the DateHelper lookup. The value is resolved on the first getDateUtils call, in Koin's
     * default lazy mode.
     */
    public final Lazy dateUtilsLazy;
    public Map<Integer, View> viewCache;

    /**
     * Receives the model that was bound when the listener was set.
     */
    public interface CardClickListener {
        void onCardClick(BaseWorkUiModel baseWorkUiModel);
    }

    public interface VisitActionListener {
        void onContact(BaseWorkUiModel baseWorkUiModel);

        void onDirections(BaseWorkUiModel baseWorkUiModel);
    }

    public BaseVisitSummaryCard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        this.viewCache = new LinkedHashMap();
        // No qualifier and no parameters are given. Resolution goes through DateUtilsProvider,
        // which uses this card's scope only if the card is a KoinScopeComponent.
        this.dateUtilsLazy = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new DateUtilsProvider(this, (Qualifier) null, (Function0) null));
    }

    private final void setActionVisibility(BaseWorkUiModel baseWorkUiModel) {
        // 8 is View.GONE and 0 is View.VISIBLE. The contact button is hidden when the contact list
        // is empty, while the directions button is shown for every model.
        getContactButton().setVisibility(baseWorkUiModel.getContacts().isEmpty() ? 8 : 0);
        getDirectionsButton().setVisibility(View.VISIBLE);
    }

    private final void setCompanyName(BaseWorkUiModel baseWorkUiModel) {
        String companyName = baseWorkUiModel.getCustomer().getCompanyName();
        // A null or whitespace-only name such as "  " counts as missing. The spacer is then shown
        // in place of the company line.
        if (companyName == null || StringsKt.isBlank(companyName)) {
            getCompanyName().setVisibility(View.GONE);
            showExtraSpace();
            return;
        }
        getCompanyName().setVisibility(View.VISIBLE);
        getCompanyName().setText(baseWorkUiModel.getCustomer().getCompanyName());
        hideExtraSpace();
    }

    private final void setJobReference(BaseWorkUiModel baseWorkUiModel) {
        // The job reference is the single format argument of the job_reference string resource.
        getCardReference().setText(getContext().getString(R.string.job_reference, new Object[]{baseWorkUiModel.getJobReference()}));
    }

    private final void setNumber(BaseWorkUiModel baseWorkUiModel) {
        if (baseWorkUiModel.getVisitOrderNumber() == null) {
            getCardNumber().setVisibility(View.GONE);
            return;
        }
        getCardNumber().setVisibility(View.VISIBLE);
        getCardNumber().setText(baseWorkUiModel.getVisitOrderNumber());
    }

    private final void setStartEndTime(BaseWorkUiModel baseWorkUiModel) {
        // The window is read three times, and each checkNotNull throws NullPointerException if a
        // read returns null. The model must therefore return the same window on every call.
        if (baseWorkUiModel.getScheduledTimeWindow() != null) {
            TextView startEndTime = getStartEndTime();
            DateHelper dateUtils = getDateUtils();
            ScheduledTimeWindowUiModel scheduledTimeWindow = baseWorkUiModel.getScheduledTimeWindow();
            Intrinsics.checkNotNull(scheduledTimeWindow);
            Date scheduledStartTime = scheduledTimeWindow.getScheduledStartTime();
            ScheduledTimeWindowUiModel scheduledTimeWindow2 = baseWorkUiModel.getScheduledTimeWindow();
            Intrinsics.checkNotNull(scheduledTimeWindow2);
            startEndTime.setText(dateUtils.formatDateRange(scheduledStartTime, scheduledTimeWindow2.getScheduledEndTime()));
            startEndTime.setVisibility(View.VISIBLE);
            return;
        }
        getStartEndTime().setVisibility(View.GONE);
    }

    private final void setStatus(BaseWorkUiModel baseWorkUiModel) {
        // DISPATCHED hides the chip. Any other status shows it with text from statusText and color
        // from statusColor; for example, STARTED gives status_started on status_color_start.
        if (baseWorkUiModel.getStatus() != VisitStatus.DISPATCHED) {
            Chip statusChip = getStatusChip();
            statusChip.setText(statusText(baseWorkUiModel.getStatus()));
            statusChip.setChipBackgroundColor(ColorStateList.valueOf(statusColor(baseWorkUiModel.getStatus())));
            statusChip.setVisibility(View.VISIBLE);
            return;
        }
        getStatusChip().setVisibility(View.GONE);
    }

    /**
     * Bit 4 of the mask marks cardClickListener as defaulted and replaces it with null. A non-null
     * final argument throws before any binding happens.
     */
    public static void bindWithDefaults(BaseVisitSummaryCard baseVisitSummaryCard, BaseWorkUiModel baseWorkUiModel, VisitActionListener visitActionListener, CardClickListener cardClickListener, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bind");
        } else if ((i & 4) != 0) {
            cardClickListener = null;
        }
        baseVisitSummaryCard.bind(baseWorkUiModel, visitActionListener, cardClickListener);
    }

    /**
     * bind with the card listener left at its default, null: a click listener already set on the
     * card stays.
     */
    public final void bind(BaseWorkUiModel baseWorkUiModel, VisitActionListener visitActionListener) {
        bindWithDefaults(this, baseWorkUiModel, visitActionListener, null, 4, null);
    }

    private final DateHelper getDateUtils() {
        return (DateHelper) this.dateUtilsLazy.getValue();
    }

    public abstract TextView getAddress();

    public abstract TextView getCardNumber();

    public abstract TextView getCardReference();

    public abstract TextView getCardType();

    public abstract TextView getClientName();

    public abstract TextView getCompanyName();

    public abstract Button getContactButton();

    public abstract Button getDirectionsButton();

    /**
     * May return null. showExtraSpace and hideExtraSpace check for that before changing
     * visibility.
     */
    public abstract View getExtraSpace();

    /**
     * Uses the library's default implementation to obtain the Koin instance for lookups.
     */
    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    public abstract TextView getStartEndTime();

    public abstract Chip getStatusChip();

    public final void hideExtraSpace() {
        View extraSpace = getExtraSpace();
        if (extraSpace != null) {
            extraSpace.setVisibility(View.GONE);
        }
    }

    public final void showExtraSpace() {
        View extraSpace = getExtraSpace();
        if (extraSpace != null) {
            extraSpace.setVisibility(View.VISIBLE);
        }
    }

    public abstract void setAddress(TextView textView);

    public abstract void setCardNumber(TextView textView);

    public abstract void setCardReference(TextView textView);

    public abstract void setCardType(TextView textView);

    public abstract void setClientName(TextView textView);

    public abstract void setCompanyName(TextView textView);

    public abstract void setContactButton(Button button);

    public abstract void setDirectionsButton(Button button);

    public abstract void setExtraSpace(View view);

    public abstract void setStartEndTime(TextView textView);

    public abstract void setStatusChip(Chip chip);

    private final void setAddress(BaseWorkUiModel baseWorkUiModel) {
        getAddress().setText(baseWorkUiModel.getAddress().getFullAddress());
    }

    private final void setClientName(BaseWorkUiModel baseWorkUiModel) {
        getClientName().setText(baseWorkUiModel.getCustomer().getName());
    }

    private final void setJobType(BaseWorkUiModel baseWorkUiModel) {
        getCardType().setText(baseWorkUiModel.getJobType());
    }

    /**
     * STARTED, ON_MY_WAY and FINISHED map to their strings, with ON_MY_WAY shown as
     * status_in_progress. Every other status yields an empty string, and a null status throws
     * NullPointerException at the switch.
     */
    public final String statusText(VisitStatus visitStatus) {
        String string;
        switch (visitStatus) {
            case STARTED:
                string = getResources().getString(R.string.status_started);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.status_started)");
                break;
            case ON_MY_WAY:
                string = getResources().getString(R.string.status_in_progress);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.status_in_progress)");
                break;
            case FINISHED:
                string = getResources().getString(R.string.status_finished);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.status_finished)");
                break;
            default:
                string = "";
                break;
        }
        return string;
    }

    /**
     * Every step overwrites what an earlier bind wrote to the same views, so a reused card shows
     * only the new model's data. Click wiring runs last and may be skipped for null listeners.
     */
    public final void bind(BaseWorkUiModel baseWorkUiModel, VisitActionListener visitActionListener, CardClickListener cardClickListener) {
        Intrinsics.checkNotNullParameter(baseWorkUiModel, "workUiModel");
        setStartEndTime(baseWorkUiModel);
        setCompanyName(baseWorkUiModel);
        setClientName(baseWorkUiModel);
        setAddress(baseWorkUiModel);
        setJobType(baseWorkUiModel);
        setJobReference(baseWorkUiModel);
        setNumber(baseWorkUiModel);
        setStatus(baseWorkUiModel);
        setActionVisibility(baseWorkUiModel);
        setClickListeners(baseWorkUiModel, visitActionListener, cardClickListener);
    }

    /**
     * Any status other than the three listed gets disabled_background_color.
     */
    public final int statusColor(VisitStatus visitStatus) {
        int color;
        switch (visitStatus) {
            case STARTED:
                color = ContextCompat.getColor(getContext(), R.color.status_color_start);
                break;
            case ON_MY_WAY:
                color = ContextCompat.getColor(getContext(), R.color.status_color_on_my_way);
                break;
            case FINISHED:
                color = ContextCompat.getColor(getContext(), R.color.status_color_finish);
                break;
            default:
                color = ContextCompat.getColor(getContext(), R.color.disabled_background_color);
                break;
        }
        return color;
    }

    /**
     * A null listener leaves any listener set by an earlier bind in place. Each lambda captures
     * the model, so a click reports the model from the latest bind that set that listener.
     */
    public final void setClickListeners(BaseWorkUiModel baseWorkUiModel, VisitActionListener visitActionListener, CardClickListener cardClickListener) {
        if (visitActionListener != null) {
            getDirectionsButton().setOnClickListener(view -> directionsClicked(visitActionListener, baseWorkUiModel, view));
            getContactButton().setOnClickListener(view -> contactClicked(visitActionListener, baseWorkUiModel, view));
        }
        if (cardClickListener != null) {
            setOnClickListener(view -> cardClicked(cardClickListener, baseWorkUiModel, view));
        }
    }

    /**
     * Forwards only the model captured at bind time. The clicked view is not passed on.
     */
    public static final void directionsClicked(VisitActionListener visitActionListener, BaseWorkUiModel baseWorkUiModel, View view) {
        Intrinsics.checkNotNullParameter(visitActionListener, "$this_run");
        Intrinsics.checkNotNullParameter(baseWorkUiModel, "$workUiModel");
        visitActionListener.onDirections(baseWorkUiModel);
    }

    public static final void contactClicked(VisitActionListener visitActionListener, BaseWorkUiModel baseWorkUiModel, View view) {
        Intrinsics.checkNotNullParameter(visitActionListener, "$this_run");
        Intrinsics.checkNotNullParameter(baseWorkUiModel, "$workUiModel");
        visitActionListener.onContact(baseWorkUiModel);
    }

    public static final void cardClicked(CardClickListener cardClickListener, BaseWorkUiModel baseWorkUiModel, View view) {
        Intrinsics.checkNotNullParameter(cardClickListener, "$this_run");
        Intrinsics.checkNotNullParameter(baseWorkUiModel, "$workUiModel");
        cardClickListener.onCardClick(baseWorkUiModel);
    }

}
