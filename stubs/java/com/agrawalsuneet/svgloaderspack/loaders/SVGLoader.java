// Stand-in for svgloaderspack's SVGLoader (com.agrawalsuneet.svgloaderspack.loaders): a View that
// plays a short loading animation and tells its listener when it has ended. Instead of tracing an
// SVG path it traces a plain circle, over about one second.
package com.agrawalsuneet.svgloaderspack.loaders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class SVGLoader extends View {

    public interface AnimationListener {
        void onAnimationEnd();
    }

    /** How long one animation runs, in ms. */
    private static final long DURATION = 1000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private AnimationListener listener;
    /** Uptime at which start() was called; 0 while reset. */
    private long startTime;

    private final Runnable endAnimation = new Runnable() {
        @Override
        public void run() {
            invalidate();
            if (listener != null) {
                listener.onAnimationEnd();
            }
        }
    };

    public SVGLoader(Context context) {
        this(context, null);
    }

    public SVGLoader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SVGLoader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.DKGRAY);
    }

    public void setListener(AnimationListener listener) {
        this.listener = listener;
    }

    /** Stops a running animation and clears the drawing. */
    public void reset() {
        removeCallbacks(endAnimation);
        startTime = 0;
        invalidate();
    }

    /** Starts tracing; the listener hears onAnimationEnd about one second later. */
    public void start() {
        removeCallbacks(endAnimation);
        startTime = SystemClock.uptimeMillis();
        invalidate();
        postDelayed(endAnimation, DURATION);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (startTime == 0) {
            return;
        }
        float fraction = Math.min(1f, (SystemClock.uptimeMillis() - startTime) / (float) DURATION);
        float inset = paint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight()) - 2 * inset;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        oval.set(left, top, left + size, top + size);
        canvas.drawArc(oval, -90f, 360f * fraction, false, paint);
        if (fraction < 1f) {
            postInvalidateOnAnimation();
        }
    }
}
