/*
 * All three constructors run init(), so a view built in code or inflated from XML gets the same
 * marquee setup. The focus overrides then keep TextView's marquee condition true for the view's
 * whole life.
 */
package com.dalvedor.utils.views;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text that scrolls sideways (marquee) for ever. A marquee normally runs only while
 * its view has focus; this one reports itself as always focused, so it keeps scrolling whatever
 * else on the screen has focus.
 */
public class TextViewMarquee extends AppCompatTextView {

    public TextViewMarquee(Context context) {
        super(context);
        init();
    }

    public TextViewMarquee(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextViewMarquee(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The marquee ellipsize only scrolls on a single line that may scroll sideways, so these four
     * settings go together. A repeat limit of -1 means the scrolling never stops after a set
     * number of rounds.
     */
    private void init() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setHorizontallyScrolling(true);
    }

    /**
     * A marquee only runs while its view reports focus, so always answering true keeps it running
     * even when another view holds the real focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }

    // Losing focus would stop the marquee, so only gaining it is passed on.
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        if (focused) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
        }
    }

    /**
     * As with view focus, only a gain of window focus reaches TextView, so a dialog or another
     * window coming to the front skips TextView's handling of the loss.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        if (hasWindowFocus) {
            super.onWindowFocusChanged(hasWindowFocus);
        }
    }
}
