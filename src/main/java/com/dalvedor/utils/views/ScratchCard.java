/*
 * Draws an opaque scratch-off layer that the user erases with a finger. onSizeChanged builds the
 * cover bitmap and its canvas, onTouchEvent cuts the finger's path out of that bitmap one segment
 * at a time with a clearing paint, and onDraw copies the bitmap to the screen. After each segment
 * getScratchedFraction counts the fully transparent pixels, and the listener receives the result.
 */
package com.dalvedor.utils.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import ui.canvas.PaintState;

/**
 * A scratch-off cover laid over whatever sits under it in the layout. The cover is the drawable
 * set with setScratchDrawable (on a grey ground; plain grey without one), stretched over the
 * view. Dragging a finger over it erases a broad stroke, and after each stroke segment the
 * listener hears which fraction of the cover is now erased (0 to 1).
 */
public class ScratchCard extends View {

    /**
     * Hears the erased fraction after each move and at the end of a stroke.
     */
    public interface OnScratchListener {
        void onScratch(ScratchCard card, float scratchedFraction);
    }

    /**
     * Static, so one drawable is shared by every ScratchCard and is read when a card is sized.
     */
    private static Drawable scratchDrawable;

    /** The eraser: a round, wide stroke that clears cover pixels along the finger's path. */
    private final PaintState eraser = new PaintState();
    /**
     * ARGB_8888 keeps an alpha channel, which the clearing paint drives to 0.
     */
    private Bitmap cover;
    private Canvas coverCanvas;
    /**
     * Reused on every count so no array is allocated per move; sized w × h to match the cover.
     */
    private int[] pixels;
    private OnScratchListener listener;

    public ScratchCard(Context context) {
        super(context);
        init();
    }

    public ScratchCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScratchCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Sets the cover image for every card laid out from now on (a card already laid out keeps
     * its cover).
     */
    public static void setScratchDrawable(Drawable drawable) {
        scratchDrawable = drawable;
    }

    public void setOnScratchListener(OnScratchListener listener) {
        this.listener = listener;
    }

    private void init() {
        // 30 dp in pixels: on a density-3 screen the stroke is 90 px wide.
        eraser.setStrokeWidth(30 * getResources().getDisplayMetrics().density);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(eraser.getStrokeWidth());
        // CLEAR sets both color and alpha to 0 under the stroke, which is exactly what
        // getScratchedFraction counts.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        eraser.setPaint(paint);
        eraser.setPath(new Path());
    }

    /**
     * A new size draws a fresh, whole cover.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // createBitmap rejects a zero width or height, so such a size keeps the old cover.
        if (w <= 0 || h <= 0) {
            return;
        }
        cover = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        coverCanvas = new Canvas(cover);
        pixels = new int[w * h];
        // The opaque grey goes down first, so transparent parts of the drawable still hide what is
        // beneath and the fraction starts at 0.
        coverCanvas.drawColor(Color.LTGRAY);
        if (scratchDrawable != null) {
            scratchDrawable.setBounds(0, 0, w, h);
            scratchDrawable.draw(coverCanvas);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cover != null) {
            canvas.drawBitmap(cover, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before the first sizing there is nothing to erase, so the touch is not consumed.
        if (cover == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        Path path = eraser.getPath();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking the stroke.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                path.reset();
                path.moveTo(x, y);
                // Returning true on ACTION_DOWN is what makes the view receive the following
                // moves.
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                coverCanvas.drawPath(path, eraser.getPaint());
                // The next segment starts where this one ended, so the path stays one segment long.
                path.reset();
                path.moveTo(x, y);
                invalidate();
                if (listener != null) {
                    listener.onScratch(this, getScratchedFraction());
                }
                return true;
            default:
                // Other actions, such as cancel, are not consumed and leave the path as it is.
                return false;
        }
    }

    /**
     * The share of cover pixels that are fully transparent, from 0 (untouched) to 1.
     */
    private float getScratchedFraction() {
        int w = cover.getWidth();
        int h = cover.getHeight();
        cover.getPixels(pixels, 0, w, 0, 0, w, h);
        int cleared = 0;
        for (int pixel : pixels) {
            if (Color.alpha(pixel) == 0) {
                cleared++;
            }
        }
        // For a 300 × 200 cover with 15,000 cleared pixels this returns 15000 / 60000 = 0.25.
        return (float) cleared / pixels.length;
    }
}
