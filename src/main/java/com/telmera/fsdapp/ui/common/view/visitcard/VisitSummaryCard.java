/*
 * Builds a job card view by inflating the dashboard_list_row layout into itself, then storing ten
 * of its child views in fields that the BaseVisitSummaryCard accessors expose. Every constructor
 * path ends in the two-argument one, which inflates before it binds, because the child views exist
 * only once the layout is attached. bindViews finds the children through findCachedView, which
 * keeps each view it finds in viewCache under its id. The ten bound getters refuse to return an
 * unset field, while extraSpace is never bound here and is returned as it is, null included.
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

public class VisitSummaryCard extends BaseVisitSummaryCard {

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
     * Maps view id to found view and is filled only by findCachedView. Only non-null lookups are
     * stored, so an id absent from the layout is searched again on every call.
     */
    public Map<Integer,View> viewCache = new LinkedHashMap();

    public VisitSummaryCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This null check runs only after the base constructor has already been given the context.
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflation must come first: bindViews looks the child views up on this card, and they are
        // present only once inflateLayout has added the row layout.
        inflateLayout();
        bindViews();
    }

    /**
     * A card made in code, as the My Jobs lists make theirs: as wide as its parent.
     */
    public VisitSummaryCard(Context context) {
        this(context, null);
        // Replaces any layout params set during construction, and lets the height wrap the
        // content.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    // Default-argument constructor: bit 2 of the mask leaves attrs unset.
    public VisitSummaryCard(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        // Example: mask 2 or 3 has the bit with value 2 set, so attrs becomes null; mask 0 or 1
        // passes attrs through. Both routes then inflate and bind as the two-argument constructor
        // does.
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    /**
     * Each of the ten bound-view getters has this shape. The field is returned once bindViews has
     * set it; otherwise the Kotlin runtime is asked to throw an
     * UninitializedPropertyAccessException that names the field.
     */
    @Override
    public TextView getStartEndTime() {
        TextView textView = this.startEndTime;
        if (textView != null) {
            return textView;
        }
        // If the field is unset, its name goes to
        // Intrinsics.throwUninitializedPropertyAccessException. Null is returned only if that call
        // returns normally.
        Intrinsics.throwUninitializedPropertyAccessException("startEndTime");
        return null;
    }

    @Override
    public void setStartEndTime(TextView view) {
        // Each setter for the ten bound views rejects null under the name <set-?>. A field can
        // therefore go from unset to a view, but never back to null.
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.startEndTime = view;
    }

    @Override
    public TextView getCompanyName() {
        TextView textView = this.companyName;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("companyName");
        return null;
    }

    @Override
    public void setCompanyName(TextView view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.companyName = view;
    }

    @Override
    public TextView getClientName() {
        TextView textView = this.clientName;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("clientName");
        return null;
    }

    @Override
    public void setClientName(TextView view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.clientName = view;
    }

    @Override
    public TextView getAddress() {
        TextView textView = this.address;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("address");
        return null;
    }

    @Override
    public void setAddress(TextView view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.address = view;
    }

    @Override
    public TextView getCardType() {
        TextView textView = this.cardType;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cardType");
        return null;
    }

    @Override
    public void setCardType(TextView view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.cardType = view;
    }

    @Override
    public TextView getCardReference() {
        TextView textView = this.cardReference;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cardReference");
        return null;
    }

    @Override
    public void setCardReference(TextView view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.cardReference = view;
    }

    @Override
    public TextView getCardNumber() {
        TextView textView = this.cardNumber;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cardNumber");
        return null;
    }

    @Override
    public void setCardNumber(TextView view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.cardNumber = view;
    }

    @Override
    public Chip getStatusChip() {
        Chip chip = this.statusChip;
        if (chip != null) {
            return chip;
        }
        Intrinsics.throwUninitializedPropertyAccessException("statusChip");
        return null;
    }

    @Override
    public void setStatusChip(Chip chip) {
        Intrinsics.checkNotNullParameter(chip, "<set-?>");
        this.statusChip = chip;
    }

    @Override
    public Button getDirectionsButton() {
        Button button = this.directionsButton;
        if (button != null) {
            return button;
        }
        Intrinsics.throwUninitializedPropertyAccessException("directionsButton");
        return null;
    }

    @Override
    public void setDirectionsButton(Button button) {
        Intrinsics.checkNotNullParameter(button, "<set-?>");
        this.directionsButton = button;
    }

    @Override
    public Button getContactButton() {
        Button button = this.contactButton;
        if (button != null) {
            return button;
        }
        Intrinsics.throwUninitializedPropertyAccessException("contactButton");
        return null;
    }

    @Override
    public void setContactButton(Button button) {
        Intrinsics.checkNotNullParameter(button, "<set-?>");
        this.contactButton = button;
    }

    /**
     * Unlike the other getters, this one has no unset check. bindViews never assigns extraSpace,
     * so it stays null until setExtraSpace is called.
     */
    @Override
    public View getExtraSpace() {
        return this.extraSpace;
    }

    @Override
    public void setExtraSpace(View view) {
        // Null is accepted here, so a caller can clear the field again.
        this.extraSpace = view;
    }

    // Looks up a view by id, remembering every view found.
    public View findCachedView(int i) {
        // Example: the first call for an id misses the map and falls through to findViewById,
        // which searches this card's children. A later call with the same id returns the stored
        // view without searching.
        View findViewById = this.viewCache.get(Integer.valueOf(i));
        if (findViewById == null) {
            findViewById = findViewById(i);
            if (findViewById != null) {
                this.viewCache.put(Integer.valueOf(i), findViewById);
            } else {
                // A failed lookup is kept out of the map, so a view added later under that id can
                // still be found.
                findViewById = null;
            }
        }
        return findViewById;
    }

    public final void inflateLayout() {
        LayoutInflater from = LayoutInflater.from(getContext());
        int intValue = R.layout.dashboard_list_row;
        // attachToRoot is true, so the row's views become children of this card, and the lookups
        // in bindViews can see them.
        from.inflate(intValue, this, true);
    }

    public final void bindViews() {
        // Each lookup is cast to its expected type, so a view of another class under that id
        // throws ClassCastException. A missing id gives null, which the next line rejects, naming
        // the id, before any setter runs.
        TextView textView = (TextView) findCachedView(ViewIds.job_card_start_end_time);
        Intrinsics.checkNotNullExpressionValue(textView, "job_card_start_end_time");
        setStartEndTime(textView);

        TextView textView2 = (TextView) findCachedView(ViewIds.job_card_company_name);
        Intrinsics.checkNotNullExpressionValue(textView2, "job_card_company_name");
        setCompanyName(textView2);

        TextView textView3 = (TextView) findCachedView(ViewIds.job_card_client_name);
        Intrinsics.checkNotNullExpressionValue(textView3, "job_card_client_name");
        setClientName(textView3);

        TextView textView4 = (TextView) findCachedView(ViewIds.job_card_address);
        Intrinsics.checkNotNullExpressionValue(textView4, "job_card_address");
        setAddress(textView4);

        TextView textView5 = (TextView) findCachedView(ViewIds.job_card_type);
        Intrinsics.checkNotNullExpressionValue(textView5, "job_card_type");
        setCardType(textView5);

        TextView textView6 = (TextView) findCachedView(ViewIds.job_card_reference);
        Intrinsics.checkNotNullExpressionValue(textView6, "job_card_reference");
        setCardReference(textView6);

        TextView textView7 = (TextView) findCachedView(ViewIds.job_card_number);
        Intrinsics.checkNotNullExpressionValue(textView7, "job_card_number");
        setCardNumber(textView7);

        Chip chip = (Chip) findCachedView(ViewIds.job_status_chip);
        Intrinsics.checkNotNullExpressionValue(chip, "job_status_chip");
        setStatusChip(chip);

        Button button = (Button) findCachedView(ViewIds.button_directions);
        Intrinsics.checkNotNullExpressionValue(button, "button_directions");
        setDirectionsButton(button);

        Button button2 = (Button) findCachedView(ViewIds.button_contact);
        Intrinsics.checkNotNullExpressionValue(button2, "button_contact");
        setContactButton(button2);
    }
}
