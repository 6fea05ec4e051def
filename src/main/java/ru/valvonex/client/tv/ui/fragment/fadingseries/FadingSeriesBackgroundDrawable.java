package ru.valvonex.client.tv.ui.fragment.fadingseries;

import ru.valvonex.client.R;
import android.content.res.Resources;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

/**
 * Composite background whose background shape is a rectangle filled with a vertical four-color
 * gradient. The colors and stop positions are read from resources, while the bitmaps and offsets
 * are left to the inherited state.
 */
public final class FadingSeriesBackgroundDrawable extends CompositeBackgroundDrawable {
    public final Resources mResources;

    public FadingSeriesBackgroundDrawable(final Resources resources) {
        super();
        mResources = resources;
        final ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape());
        shapeDrawable.setShaderFactory(new ShapeDrawable.ShaderFactory() {
            @Override
            public final Shader resize(final int width, final int height) {
                // The factory runs when the shape is resized, but the gradient height is a fixed
                // dimension rather than the height argument. With CLAMP, the last color fills
                // everything below it. Stops are the pos dimensions divided by that size: size
                // 600, pos1 150 and pos2 450 give stops 0, 0.25, 0.75 and 1.
                final float size = mResources.getDimensionPixelSize(R.dimen.fading_series_background_drawable_size);
                final float pos1 = mResources.getDimensionPixelSize(R.dimen.fading_series_background_drawable_pos1) / size;
                final float pos2 = mResources.getDimensionPixelSize(R.dimen.fading_series_background_drawable_pos2) / size;

                return new LinearGradient(0, 0, 0, size,
                        new int[]{mResources.getColor(R.color.fading_series_background_drawable), mResources.getColor(R.color.fading_series_background_drawable_2), mResources.getColor(R.color.fading_series_background_drawable_3), mResources.getColor(R.color.fading_series_background_drawable_4)},
                        new float[]{0, pos1, pos2, 1f}, Shader.TileMode.CLAMP);
            }
        });
        // Assigning the inherited field makes draw paint this shape beneath the bitmaps, from
        // mOffset downward.
        mBgDrawable = shapeDrawable;
    }
}
