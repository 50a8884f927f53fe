// Stand-in for Spotlight (com.takusemba.spotlight, 1.x API): a guide that lays a full-screen
// overlay of one colour over the activity, with a clear circle at the current target's point and
// the target's own view on top, and steps through its targets.
package com.takusemba.spotlight;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.takusemba.spotlight.target.Target;

public class Spotlight {

    private final Activity activity;
    private int overlayColor = 0x99000000;
    private long duration = 1000L;
    private TimeInterpolator animation;
    private boolean closedOnTouchedOutside = true;
    private Target[] targets = new Target[0];
    /** The overlay while the guide is showing, else null. */
    private SpotlightView spotlightView;
    private int current;

    private Spotlight(Activity activity) {
        this.activity = activity;
    }

    public static Spotlight with(Activity activity) {
        return new Spotlight(activity);
    }

    /** colorRes is a colour resource id. */
    public Spotlight setOverlayColor(int colorRes) {
        overlayColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    /** How long the overlay takes to fade in, in ms. */
    public Spotlight setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    /** The interpolator of the fade-in. */
    public Spotlight setAnimation(TimeInterpolator animation) {
        this.animation = animation;
        return this;
    }

    /** Whether a touch on the overlay outside the target's view closes the guide. */
    public Spotlight setClosedOnTouchedOutside(boolean closedOnTouchedOutside) {
        this.closedOnTouchedOutside = closedOnTouchedOutside;
        return this;
    }

    public Spotlight setTargets(Target... targets) {
        this.targets = targets;
        return this;
    }

    /** Lays the overlay over the activity's decor view and shows the first target. */
    public void start() {
        if (spotlightView != null || targets.length == 0) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        spotlightView = new SpotlightView(activity, overlayColor);
        spotlightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closedOnTouchedOutside) {
                    closeSpotlight();
                }
            }
        });
        decor.addView(spotlightView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        spotlightView.setAlpha(0f);
        spotlightView.animate().alpha(1f).setDuration(duration).setInterpolator(animation).start();
        current = 0;
        showTarget();
    }

    /** Moves to the next target, or closes the guide after the last one. Ignored once closed. */
    public void next() {
        if (spotlightView == null) {
            return;
        }
        current++;
        if (current < targets.length) {
            showTarget();
        } else {
            closeSpotlight();
        }
    }

    /** Removes the overlay. Ignored when it is not showing. */
    public void closeSpotlight() {
        if (spotlightView == null) {
            return;
        }
        // Removes the overlay at once with no fade-out, unlike Spotlight, which animates the
        // close; no target is told it ended.
        spotlightView.animate().cancel();
        ViewGroup parent = (ViewGroup) spotlightView.getParent();
        if (parent != null) {
            parent.removeView(spotlightView);
        }
        spotlightView.removeAllViews();
        spotlightView = null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void showTarget() {
        Target target = targets[current];
        // The spot appears at once at full size, with none of the per-target animation Spotlight
        // plays.
        spotlightView.show(target);
        OnTargetStateChangedListener listener = target.getListener();
        if (listener != null) {
            listener.onStarted(target);
        }
    }

    /** The overlay: the overlay colour with a clear circle at the target, and its view on top. */
    private static class SpotlightView extends FrameLayout {

        private final int overlayColor;
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Target target;

        SpotlightView(Context context, int overlayColor) {
            super(context);
            this.overlayColor = overlayColor;
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // Drawn in its own layer so the cleared circle shows the screen below.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            setWillNotDraw(false);
            setClickable(true);
        }

        void show(Target target) {
            this.target = target;
            removeAllViews();
            View overlay = target.getOverlay();
            if (overlay != null) {
                if (overlay.getParent() != null) {
                    ((ViewGroup) overlay.getParent()).removeView(overlay);
                }
                addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(overlayColor);
            if (target != null && target.getPoint() != null) {
                canvas.drawCircle(target.getPoint().x, target.getPoint().y, target.getRadius(), clearPaint);
            }
        }
    }
}
