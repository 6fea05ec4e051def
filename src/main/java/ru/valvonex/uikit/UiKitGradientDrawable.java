/*
 * Paints a rectangle with a linear gradient at any angle. setPreciseAngleGradientDrawable turns
 * the angle into an end point on the rectangle's edge for the given size. GradientShaderFactory
 * then builds a LinearGradient on every resize, running from the point mirrored through the centre
 * to that end point.
 */
package ru.valvonex.uikit;

import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

@Deprecated
public class UiKitGradientDrawable extends PaintDrawable {

    public static final class GradientShaderFactory extends ShapeDrawable.ShaderFactory {
        public final int mStartColor, mEndColor;
        public final Point mEndPoint;

        public GradientShaderFactory(Point endPoint, int startColor, int endColor) {
            mEndPoint = endPoint;
            this.mStartColor = startColor;
            this.mEndColor = endColor;
        }

        @Override
        public Shader resize(int width, int height) {
            // The start point mirrors the end point through the centre of the actual bounds; an
            // end point of (100,0) in a 200x100 box starts at (100,100).
            return new LinearGradient(width - mEndPoint.x, height - mEndPoint.y, mEndPoint.x, mEndPoint.y, new int[]{mStartColor, mEndColor}, null, Shader.TileMode.CLAMP);
        }
    }

    /**
     * @param w         Width of desired gradient
     * @param h         Height of desired gradient
     * @param angle     Angle of gradient
     * @param startColor Color at angle
     * @param endColor  Color at angle + 180
     */
    public final void setPreciseAngleGradientDrawable(final int w, final int h, final float angle, final int startColor, final int endColor) {
        /* Angle adjustments */
        double angleRad = (90.0f - angle) * Math.PI / 180.0; // angle in radians
        // Brings the angle into the range -Pi to Pi, so the quadrant tests below see each
        // direction in exactly one form.
        while (angleRad < -Math.PI) { // to keep it above -Pi radians
            angleRad += 2.0 * Math.PI;
        }
        while (angleRad > Math.PI) { // to keep it under Pi radians
            angleRad -= 2.0 * Math.PI;
        }

        /* Quadrant computation */
        final double vertexAngle = Math.atan2(h, w);
        final double m = Math.tan(angleRad); // gradient slope
        int quadrant;
        // vertexAngle is the direction from the centre to a corner. The quadrant records which
        // edge the gradient line leaves through: 1 is the right edge, 2 the top, 3 the left and 4
        // the bottom. For example, with w=200 and h=100, vertexAngle is about 0.46, and angle 0
        // gives Pi/2, which is quadrant 2.
        if ((angleRad > -vertexAngle) && (angleRad <= vertexAngle)) {
            quadrant = 1;
        } else if ((angleRad > vertexAngle) && (angleRad <= (Math.PI - vertexAngle))) {
            quadrant = 2;
        } else if ((angleRad > (Math.PI - vertexAngle)) || (angleRad <= -(Math.PI - vertexAngle))) {
            quadrant = 3;
        } else {
            quadrant = 4;
        }

        /* End point coordinates */
        Point endPoint = new Point();
        int cXo = w / 2;
        int cYo = h / 2;

        // Screen y grows downward, so a positive slope in quadrant 1 or 2 must move the end point
        // up, hence ySign -1; quadrants 3 and 4 mirror both signs.
        double xSign = 1.0;
        double ySign = -1.0;
        if ((quadrant == 3) || (quadrant == 4)) {
            xSign = -1.0;
            ySign = 1.0;
        }

        // On a side edge, x is fixed and y follows the slope; for example, angle 90 gives m=0 and
        // an end point of (200,50), a left-to-right gradient.
        if ((quadrant == 1) || (quadrant == 3)) {
            endPoint.x = (int) (xSign * cXo + cXo);
            endPoint.y = (int) (ySign * cXo * m + cYo);
        } else { // Q2, Q4
            // On the top or bottom edge, y is fixed and x is half the height divided by the slope.
            // With angle 0, m is huge, x stays about 100 and y is 0, so the gradient runs bottom
            // to top. The int casts truncate the coordinates.
            endPoint.x = (int) ((double) h / (m * 2.0) * xSign + cXo);
            endPoint.y = (int) (ySign * cYo + cYo);
        }

        // Set shade rendering
        setShape(new RectShape());
        ShapeDrawable.ShaderFactory shape = new GradientShaderFactory(endPoint, startColor, endColor);
        setShaderFactory(shape);
    }

    public UiKitGradientDrawable(int width, int height, float angle, int startColor, int endColor) {
        super();
        setPreciseAngleGradientDrawable(width, height, angle, startColor, endColor);
    }

    public UiKitGradientDrawable() {
        super();
    }
}
