package ru.valvonex.tools.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

/**
 * A drawable that fills one path with one paint, both given by the subclass; nothing is drawn
 * while the path is null.
 */
public abstract class PathDrawable extends Drawable {

    public abstract Paint getDrawablePaint();

    public abstract Path getDrawablePath();

    @Override
    public void draw(Canvas canvas) {
        final Path path = getDrawablePath();
        if (path != null) {
            canvas.drawPath(path, getDrawablePaint());
        }
    }
}
