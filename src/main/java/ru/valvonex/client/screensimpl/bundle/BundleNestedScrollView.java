package ru.valvonex.client.screensimpl.bundle;

import ru.valvonex.client.R;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.client.screens.BaseCollectionScrollView;

/**
 * Класс скролла, который нужен для отрисовки градиента и фона для кнопок, а также для работы анимации
 * при скролле заголовка.
 */
public class BundleNestedScrollView extends BaseCollectionScrollView {
    public Paint mPaint;

    public BundleNestedScrollView(@NonNull final Context context) {
        super(context);
    }

    public BundleNestedScrollView(@NonNull final Context context,
                                  @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    public BundleNestedScrollView(@NonNull final Context context,
                                  @Nullable final AttributeSet attrs,
                                  final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Инициализирует Shader для background.
     * @param resources - ссылка на ресурс.
     */
    @Override
    public final void initGradientShader(final Resources resources) {
        // A fresh Paint replaces the previous one, so calling this again only swaps the shader.
        // onDraw needs this to have run first, because mPaint stays null until then.
        mPaint = new Paint();
        // Градиент идёт сверху вниз, от начального цвета к следующему, от 0 до высоты градиента.
        Shader shader = new LinearGradient(0, 0, 0, resources.getDimension(R.dimen.purchases_options_panel_height),
                resources.getColor(R.color.mall_colored_transparency), resources.getColor(R.color.mall_colored_background),
                Shader.TileMode.CLAMP);
        mPaint.setShader(shader);
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // drawPaint fills the whole clip after the content is drawn, so the gradient lies over
        // what super drew. CLAMP keeps the end colour below the gradient height.
        canvas.drawPaint(mPaint);
    }

}
