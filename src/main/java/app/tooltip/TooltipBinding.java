package app.tooltip;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.telmera.vzctooltips.text.VectorTextView;

import app.tooltipresources.IdResourceIds;
import app.tooltipresources.LayoutResourceIds;

/**
 * View binding for layout_tooltip. The layout's root must itself be a RelativeLayout.
 */
public final class TooltipBinding {
   @NonNull
   public final RelativeLayout rootView;

   @NonNull
   public final RelativeLayout tooltip;

   @NonNull
   public final AppCompatImageView tooltipArrow;

   @NonNull
   public final CardView tooltipCard;

   @NonNull
   public final RelativeLayout tooltipContent;

   @NonNull
   public final VectorTextView tooltipText;

   public TooltipBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout tooltip,
                          @NonNull AppCompatImageView tooltipArrow, @NonNull CardView tooltipCard,
                          @NonNull RelativeLayout tooltipContent, @NonNull VectorTextView tooltipText) {
       this.rootView = rootView;
       this.tooltip = tooltip;
       this.tooltipArrow = tooltipArrow;
       this.tooltipCard = tooltipCard;
       this.tooltipContent = tooltipContent;
       this.tooltipText = tooltipText;
   }

   @NonNull
   public RelativeLayout getRoot() {
       return rootView;
   }

   @NonNull
   public static TooltipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                        boolean attachToParent) {
       // Inflates without attaching and adds the view by hand. This way root is the inflated view,
       // not the parent. When attachToParent is true, parent must be non-null.
       View root = inflater.inflate(LayoutResourceIds.layout_tooltip, parent, false);
       if (attachToParent) {
           parent.addView(root);
       }
       return bind(root);
   }

   @NonNull
   public static TooltipBinding bind(@NonNull View rootView) {
       // Each lookup sets missingName before its check. The break then reports the first view that
       // is absent, in the order tooltip, tooltipArrow, tooltipCard, tooltipContent, tooltipText.
       String missingName;
       missingId: {
           missingName = "tooltip";
           RelativeLayout tooltip = rootView.findViewById(IdResourceIds.tooltip);
           if (tooltip == null) {
               break missingId;
           }

           missingName = "tooltipArrow";
           AppCompatImageView tooltipArrow = rootView.findViewById(IdResourceIds.tooltip_arrow);
           if (tooltipArrow == null) {
               break missingId;
           }

           missingName = "tooltipCard";
           CardView tooltipCard = rootView.findViewById(IdResourceIds.tooltip_card);
           if (tooltipCard == null) {
               break missingId;
           }

           missingName = "tooltipContent";
           RelativeLayout tooltipContent = rootView.findViewById(IdResourceIds.tooltip_content);
           if (tooltipContent == null) {
               break missingId;
           }

           missingName = "tooltipText";
           VectorTextView tooltipText = rootView.findViewById(IdResourceIds.tooltip_text);
           if (tooltipText == null) {
               break missingId;
           }

           // The cast throws ClassCastException if the bound view is not a RelativeLayout.
           return new TooltipBinding((RelativeLayout) rootView, tooltip, tooltipArrow, tooltipCard,
                   tooltipContent, tooltipText);
       }
       // Names the field of the missing view, for example "Missing required view with ID:
       // tooltipCard".
       throw new NullPointerException("Missing required view with ID: ".concat(missingName));
   }
}
