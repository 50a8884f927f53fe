/*
 * Holds a Paint, a Path and a stroke width together. getPaint and getPath throw
 * UninitializedPropertyAccessException while their field is still null, and the setters reject
 * null through checkParameterIsNotNull, so read them only after both have been assigned.
 */
package ui.canvas;

import android.graphics.Paint;
import android.graphics.Path;

public final class PaintState {

    /**
     * Starts at 0f; no check limits its range.
     */
    private float strokeWidth;

    public Paint paint;

    public Path path;

    public final Paint getPaint() {
        Paint tmp = this.paint;
        if (tmp == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("paint");
        }

        return tmp;
    }

    public final void setPaint(Paint paint) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(paint, "<set-?>");
        this.paint = paint;
    }

    public final Path getPath() {
        Path tmp = this.path;
        if (tmp == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("path");
        }

        return tmp;
    }

    public final void setPath(Path path) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(path, "<set-?>");
        this.path = path;
    }

    public final float getStrokeWidth() {
        return this.strokeWidth;
    }

    public final void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }
}
