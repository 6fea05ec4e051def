package ru.valvonex.uikit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.TintContextWrapper;

import ru.valvonex.utils.ResourceUtils;

public class GradientImageView extends AppCompatImageView {

    public final Paint mRadialGradientPaint = new Paint();
    public final Paint mLinearGradientPaint = new Paint();

    public GradientImageView(Context context) {
        super(context);
    }

    public GradientImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @SuppressLint("RestrictedApi")
    public GradientImageView(Context context, AttributeSet attrs, int defStyle) {
        super(TintContextWrapper.wrap(context), attrs, defStyle);
    }

    /**
     * The radial center sits at x = half the screen width on the top edge. With a 1080 px screen
     * and a 1080 px wide view, the radius is 540, plus 540 / 20 = 567.
     */
    public void initGradient(@ColorInt int color, int height, int width) {
        // Установим вспомогательные данные для радиального градиента: центр расположим посередине
        // верхнего края экрана, a радиус возьмём чуть больше, чем половина ширины экрана.
        int screenWidth = ResourceUtils.dipToPx(getContext(), getResources().getConfiguration().screenWidthDp);
        // screenWidth / 2 is already integer division, so the rounding changes nothing.
        int centerY = Math.round(screenWidth / 2);
        // Views wider than the screen use half the screen width instead of half their own width.
        int radius = width > screenWidth ? centerY : width / 2;
        // Мы пишем прозрачный цвет на границе градиента - хотелось бы этого избежать.
        // Чтобы сделат границу не заметной, лучше всего увеличить радиус(или меньше, чтобы
        // "было видно", но сойдет и так).
        radius += radius / 20;

        // По аналогии с радиальным: для линейного градиента посчитаем две точки, через
        // которые он будет проходить.
        int trd_height = height / 3;
        // Вычисление радиального и линейного градиентов.
        RadialGradient radialGradient = new RadialGradient(centerY, 0, radius, Color.TRANSPARENT, color, Shader.TileMode.CLAMP);
        // Opaque at the bottom edge, fading to transparent at one third of the height. Above that,
        // CLAMP keeps it transparent.
        LinearGradient linearGradient = new LinearGradient(0, height, 0, trd_height, color, Color.TRANSPARENT, Shader.TileMode.CLAMP);

        // Добавление радиального и линейного градиентов на наш View.
        mRadialGradientPaint.setShader(radialGradient);
        mLinearGradientPaint.setShader(linearGradient);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both paints fill the whole canvas over the image, linear first and radial on top.
        canvas.drawPaint(mLinearGradientPaint);
        canvas.drawPaint(mRadialGradientPaint);
    }
}
