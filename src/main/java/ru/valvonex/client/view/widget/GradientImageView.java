/*
 * Image view that paints two overlays in one colour over its drawn image: a radial fade centred on
 * the top middle of the screen width, and a linear fade rising from the bottom edge of the bundle
 * image height. initGradient creates the shaders that onDraw later paints, so it must be called
 * with the colour before the overlays appear as gradients.
 */
package ru.valvonex.client.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.support.annotation.ColorInt;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.TintContextWrapper;
import android.util.AttributeSet;

import ru.valvonex.client.R;

public class GradientImageView extends AppCompatImageView {

    private final Paint mRadialGradientPaint = new Paint();
    private final Paint mLinearGradientPaint = new Paint();

    public GradientImageView(Context context) {
        super(context);
    }

    public GradientImageView(Context context, AttributeSet attrs) {
        // Passes defStyleAttr 0 straight to super and skips the TintContextWrapper wrapping done
        // by the three-argument constructor.
        super(context, attrs, 0);
    }

    public GradientImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(TintContextWrapper.wrap(context), attrs, defStyleAttr);
    }

    /**
     * Настраивает радиальный градиент сверху и линейный градиент снизу
     *
     * @param color цвет всех градиентов
     */
    public void initGradient(@ColorInt int color) {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The division is integer division before rounding, so a 1081 px wide screen gives 540.
        int middleWidth = Math.round(screenWidth / 2);
        int mHeight = Math.round(getResources().getDimension(R.dimen.bundle_image_height));
        int mWidth = Math.round(getResources().getDimension(R.dimen.bundle_image_width));
        // The radius is half the image width, capped at half the screen width when the image is
        // wider than the screen. On a 1080 px screen, an 800 px image gives 400 and a 1200 px
        // image gives 540.
        int radius = mWidth > screenWidth ? middleWidth : Math.round(mWidth / 2);
        // The colour at the top-centre point fades to transparent (0) at the radius, and CLAMP
        // keeps everything beyond the radius transparent.
        Shader radialShaderTop = new RadialGradient(middleWidth, 0, radius, 0, color, Shader.TileMode.CLAMP);
        // The line runs from full colour at y = image height to transparent at y = 0. Coordinates
        // come from dimension resources rather than the view's measured size.
        Shader linearShaderBottom = new LinearGradient(0, mHeight, 0, 0, color, 0, Shader.TileMode.CLAMP);
        mRadialGradientPaint.setShader(radialShaderTop);
        mLinearGradientPaint.setShader(linearShaderBottom);
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both paints fill the whole canvas after super has drawn the image, with the radial layer
        // drawn over the linear one.
        canvas.drawPaint(mLinearGradientPaint);
        canvas.drawPaint(mRadialGradientPaint);
    }
}
