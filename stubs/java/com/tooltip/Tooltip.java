// Stand-in for the Tooltip library (com.tooltip.Tooltip): a PopupWindow holding a TextView styled
// by the given style resource, shown below its anchor (or above it for Gravity.TOP).
package com.tooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class Tooltip {

    private final PopupWindow popup;

    private Tooltip(Builder builder) {
        Context context = builder.anchor.getContext();
        final TextView textView = new TextView(context, null, 0, builder.styleRes);
        textView.setText(builder.text);
        if (builder.textColorSet) {
            textView.setTextColor(builder.textColor);
        }
        // No arrow is drawn toward the anchor, unlike the Tooltip library, whose popup includes
        // one.
        popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background is needed for touches outside to reach the window on older versions.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(builder.cancelable);
        popup.setFocusable(builder.cancelable);
        if (builder.dismissOnClick) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    private void showAt(View anchor, int gravity) {
        // Only TOP is placed above; Gravity.START and END, which the library puts beside the
        // anchor, fall to below here.
        if (gravity == Gravity.TOP) {
            View content = popup.getContentView();
            int maxWidth = anchor.getRootView().getWidth();
            content.measure(View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            popup.showAsDropDown(anchor, 0, -(anchor.getHeight() + content.getMeasuredHeight()));
        } else {
            popup.showAsDropDown(anchor);
        }
    }

    public void dismiss() {
        popup.dismiss();
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public static class Builder {
        private final View anchor;
        private final int styleRes;
        private boolean cancelable;
        private boolean dismissOnClick;
        private int gravity = Gravity.BOTTOM;
        private String text = "";
        private int textColor;
        private boolean textColorSet;

        /** styleRes styles the text view (text colour, background, padding ...). */
        public Builder(View anchor, int styleRes) {
            this.anchor = anchor;
            this.styleRes = styleRes;
        }

        /** Whether a touch outside (or Back) dismisses the tooltip. */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** Whether a click on the tooltip dismisses it. */
        public Builder setDismissOnClick(boolean dismissOnClick) {
            this.dismissOnClick = dismissOnClick;
            return this;
        }

        /** Gravity.TOP shows the tooltip above the anchor; anything else below it. */
        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setTextColor(int color) {
            this.textColor = color;
            this.textColorSet = true;
            return this;
        }

        public Tooltip show() {
            Tooltip tooltip = new Tooltip(this);
            tooltip.showAt(anchor, gravity);
            return tooltip;
        }
    }
}
