// Stand-in for Spotlight's Target (com.takusemba.spotlight, 1.x API): one step of the guide.
package com.takusemba.spotlight.target;

import android.graphics.PointF;
import android.view.View;

import com.takusemba.spotlight.OnTargetStateChangedListener;

public interface Target {

    /** Centre of the highlighted spot, in window coordinates. */
    PointF getPoint();

    /** Radius of the highlighted spot, in px. */
    float getRadius();

    /** The view shown over the overlay for this step, or null. */
    View getOverlay();

    OnTargetStateChangedListener<?> getListener();
}
