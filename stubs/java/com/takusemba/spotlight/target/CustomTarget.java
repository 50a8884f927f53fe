// Stand-in for Spotlight's CustomTarget (com.takusemba.spotlight, 1.x API): a guide step with a
// circular spot at a point or over a view, and the app's own view shown over the overlay.
package com.takusemba.spotlight.target;

import android.app.Activity;
import android.graphics.PointF;
import android.view.View;

import com.takusemba.spotlight.OnTargetStateChangedListener;

public class CustomTarget implements Target {

    private static final float DEFAULT_RADIUS = 100f;

    private final PointF point;
    private final float radius;
    private final View overlay;
    private final OnTargetStateChangedListener<CustomTarget> listener;

    private CustomTarget(Builder builder) {
        this.point = builder.point;
        this.radius = builder.radius;
        this.overlay = builder.overlay;
        this.listener = builder.listener;
    }

    @Override
    public PointF getPoint() {
        return point;
    }

    @Override
    public float getRadius() {
        return radius;
    }

    @Override
    public View getOverlay() {
        return overlay;
    }

    @Override
    public OnTargetStateChangedListener<CustomTarget> getListener() {
        return listener;
    }

    public static class Builder {
        private final Activity activity;
        private PointF point = new PointF();
        private float radius = DEFAULT_RADIUS;
        private View overlay;
        private OnTargetStateChangedListener<CustomTarget> listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** The spot is centred on the view as it lies in the window now. */
        public Builder setPoint(View view) {
            int[] location = new int[2];
            view.getLocationInWindow(location);
            point = new PointF(location[0] + view.getWidth() / 2f, location[1] + view.getHeight() / 2f);
            return this;
        }

        public Builder setPoint(float x, float y) {
            point = new PointF(x, y);
            return this;
        }

        public Builder setOverlay(View overlay) {
            this.overlay = overlay;
            return this;
        }

        public Builder setOnSpotlightStartedListener(OnTargetStateChangedListener<CustomTarget> listener) {
            this.listener = listener;
            return this;
        }

        public CustomTarget build() {
            return new CustomTarget(this);
        }
    }
}
