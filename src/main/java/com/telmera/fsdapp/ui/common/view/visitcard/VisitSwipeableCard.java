/*
 * Builds a swipeable job card by inflating the visit_swipeable_card layout into a separate root
 * view, rather than into the card itself; that root is held in the view field and returned by
 * getView. The constructor finds the same ten child views as VisitSummaryCard directly on that
 * root and passes each one through its setter. It then reads extraSpace straight into its field.
 * The getters return the fields with no unset check; after construction the ten bound fields are
 * non-null, because each lookup is checked before its setter runs.
 */
package com.telmera.fsdapp.ui.common.view.visitcard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.chip.Chip;
import com.telmera.fsdapp.R;

import app.constants.ViewIds;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VisitSwipeableCard extends BaseVisitSummaryCard {

    public Map<Integer,View> viewCache = new LinkedHashMap();
    /**
     * Root of the inflated layout. It is not a child of this card, so it must be added to a view
     * hierarchy separately before it can be shown.
     */
    public final View view;
    public TextView startEndTime;
    public TextView companyName;
    public TextView clientName;
    public TextView address;
    public TextView cardType;
    public TextView cardReference;
    public TextView cardNumber;
    public Chip statusChip;
    public Button directionsButton;
    public Button contactButton;
    public View extraSpace;

    /**
     * viewGroup is used only as the inflation parent. It is never attached to, because
     * attachToRoot is false.
     */
    public VisitSwipeableCard(Context context, ViewGroup viewGroup, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        
        // With attachToRoot false the inflated tree comes back unattached. A non-null viewGroup
        // only lets the layout's root attributes be turned into layout params for that parent
        // type.
        View inflate = LayoutInflater.from(context).inflate(R.layout.visit_swipeable_card, viewGroup, false);
        // Fails if inflate returned null, before the view field is assigned.
        Intrinsics.checkNotNullExpressionValue(inflate, "from(context).inflate(\n \u2026iner,\n        false\n    )");
        this.view = inflate;

        // Lookups search the inflated root rather than this card, since the layout was never added
        // to the card. Each result is cast, checked for null under its id name, then stored
        // through the overridden setter, which checks it again.
        TextView textView = (TextView) inflate.findViewById(ViewIds.job_card_start_end_time);
        Intrinsics.checkNotNullExpressionValue(textView, "view.job_card_start_end_time");
        setStartEndTime(textView);
        TextView textView2 = (TextView) inflate.findViewById(ViewIds.job_card_company_name);
        Intrinsics.checkNotNullExpressionValue(textView2, "view.job_card_company_name");
        setCompanyName(textView2);
        TextView textView3 = (TextView) inflate.findViewById(ViewIds.job_card_client_name);
        Intrinsics.checkNotNullExpressionValue(textView3, "view.job_card_client_name");
        setClientName(textView3);
        TextView textView4 = (TextView) inflate.findViewById(ViewIds.job_card_address);
        Intrinsics.checkNotNullExpressionValue(textView4, "view.job_card_address");
        setAddress(textView4);
        TextView textView5 = (TextView) inflate.findViewById(ViewIds.job_card_type);
        Intrinsics.checkNotNullExpressionValue(textView5, "view.job_card_type");
        setCardType(textView5);
        TextView textView6 = (TextView) inflate.findViewById(ViewIds.job_card_reference);
        Intrinsics.checkNotNullExpressionValue(textView6, "view.job_card_reference");
        setCardReference(textView6);
        TextView textView7 = (TextView) inflate.findViewById(ViewIds.job_card_number);
        Intrinsics.checkNotNullExpressionValue(textView7, "view.job_card_number");
        setCardNumber(textView7);
        Chip chip = (Chip) inflate.findViewById(ViewIds.job_status_chip);
        Intrinsics.checkNotNullExpressionValue(chip, "view.job_status_chip");
        setStatusChip(chip);
        Button button = (Button) inflate.findViewById(ViewIds.button_directions);
        Intrinsics.checkNotNullExpressionValue(button, "view.button_directions");
        setDirectionsButton(button);
        Button button2 = (Button) inflate.findViewById(ViewIds.button_contact);
        Intrinsics.checkNotNullExpressionValue(button2, "view.button_contact");
        setContactButton(button2);
        // Assigned directly rather than through setExtraSpace, and with no null check, so a layout
        // without this id leaves extraSpace null.
        extraSpace = inflate.findViewById(ViewIds.extraSpace);
    }

    // Default-argument constructor: bit 4 of the mask leaves attrs unset.
    public VisitSwipeableCard(Context context, ViewGroup viewGroup, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        // Example: mask 4, 5 or 6 has the bit with value 4 set, so attrs drops to null; mask 0 to
        // 3 keeps it. The viewGroup argument is passed through in every case.
        this(context, viewGroup, (mask & 4) != 0 ? null : attrs);
    }

    /**
     * Returns the unattached root built in the constructor; it is the same instance on every call.
     */
    public final View getView() {
        return this.view;
    }

    /**
     * Returns the field as it is. Once the constructor has finished, all ten bound getters return
     * non-null views, because each view was checked before it was stored.
     */
    @Override
    public TextView getStartEndTime() {
        return this.startEndTime;
    }

    @Override
    public void setStartEndTime(TextView startEndTime) {
        // As in every bound-view setter, null is refused here, so a later call cannot clear a
        // bound field.
        Intrinsics.checkNotNullParameter(startEndTime, "<set-?>");
        this.startEndTime = startEndTime;
    }

    @Override
    public TextView getCompanyName() {
        return this.companyName;
    }

    @Override
    public void setCompanyName(TextView companyName) {
        Intrinsics.checkNotNullParameter(companyName, "<set-?>");
        this.companyName = companyName;
    }

    @Override
    public TextView getClientName() {
        return this.clientName;
    }

    @Override
    public void setClientName(TextView clientName) {
        Intrinsics.checkNotNullParameter(clientName, "<set-?>");
        this.clientName = clientName;
    }

    @Override
    public TextView getAddress() {
        return this.address;
    }

    @Override
    public void setAddress(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.address = textView;
    }

    @Override
    public TextView getCardType() {
        return this.cardType;
    }

    @Override
    public void setCardType(TextView cardType) {
        Intrinsics.checkNotNullParameter(cardType, "<set-?>");
        this.cardType = cardType;
    }

    @Override
    public TextView getCardReference() {
        return this.cardReference;
    }

    @Override
    public void setCardReference(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.cardReference = textView;
    }

    @Override
    public TextView getCardNumber() {
        return this.cardNumber;
    }

    @Override
    public void setCardNumber(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.cardNumber = textView;
    }

    @Override
    public Chip getStatusChip() {
        return this.statusChip;
    }

    @Override
    public void setStatusChip(Chip chip) {
        Intrinsics.checkNotNullParameter(chip, "<set-?>");
        this.statusChip = chip;
    }

    @Override
    public Button getDirectionsButton() {
        return this.directionsButton;
    }

    @Override
    public void setDirectionsButton(Button button) {
        Intrinsics.checkNotNullParameter(button, "<set-?>");
        this.directionsButton = button;
    }

    @Override
    public Button getContactButton() {
        return this.contactButton;
    }

    @Override
    public void setContactButton(Button button) {
        Intrinsics.checkNotNullParameter(button, "<set-?>");
        this.contactButton = button;
    }

    @Override
    public View getExtraSpace() {
        // May return null, since extraSpace is assigned without a null check.
        return this.extraSpace;
    }

    @Override
    public void setExtraSpace(View view) {
        this.extraSpace = view;
    }
}
