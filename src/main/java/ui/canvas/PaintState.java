package ui.canvas;

import android.graphics.Paint;
import android.graphics.Path;

public final class PaintState {

    private float strokeWidth;

    public Paint paint;

    public Path path;

    /**
     * Paint and path start null until set; each getter passes a null field to the check below
     * before returning it.
     */
    public final Paint getPaint() {
        Paint tmp = this.paint;
        if (tmp == null) {
            u5.a_2.l("paint");
        }

        return tmp;
    }

    public final void setPaint(Paint paint) {
        u5.a_2.c(paint, "<set-?>");
        this.paint = paint;
    }

    public final Path getPath() {
        Path tmp = this.path;
        if (tmp == null) {
            u5.a_2.l("path");
        }

        return tmp;
    }

    public final void setPath(Path path) {
        u5.a_2.c(path, "<set-?>");
        this.path = path;
    }

    public final float getStrokeWidth() {
        return this.strokeWidth;
    }

    /**
     * Stroke width stays 0 until set; no range is enforced here.
     */
    public final void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }
}
