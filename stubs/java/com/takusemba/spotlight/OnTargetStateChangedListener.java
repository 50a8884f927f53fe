// Stand-in for Spotlight's OnTargetStateChangedListener (com.takusemba.spotlight, 1.x API): told
// when the overlay starts showing a target.
package com.takusemba.spotlight;

/**
 * Has no onEnded, unlike Spotlight 1.x, which also reports when a target ends.
 */
public interface OnTargetStateChangedListener<T> {
    void onStarted(T target);
}
