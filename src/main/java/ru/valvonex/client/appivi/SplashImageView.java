/*
 * Replaces the parent's bottom-right alignment, when a boolean resource is true, with one uniform
 * scale that keeps the image at the left edge and may move it down by a third of the spare height;
 * when the resource is false the parent's alignment runs. The constructors only delegate.
 */
package ru.valvonex.client.appivi;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;

import ru.valvonex.tools.view.CropAlignImageView;

public class SplashImageView extends CropAlignImageView {

    public SplashImageView(Context context) {
        super(context);
    }

    public SplashImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SplashImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void alignBottomRight(Matrix matrix, int vwidth, int vheight, int width, int height,
                                          float scaleToWidth, float scaleToHeight) {
        if (getContext().getResources().getBoolean(2131034212)) {
            float scale = scaleToWidth;
            int offset = 0;
            // The height scale is used unless vheight/vwidth exceeds height/width; e.g. 500/1000 =
            // 0.5 against 100/100 = 1 picks it, and with scaleToHeight 4 the offset is (500 - 400)
            // / 3 = 33 after integer division.
            if (!(((float) vheight / vwidth) > ((float) height / width))) {
                scale = scaleToHeight;
                offset = (vheight - (int) (height * scale)) / 3;
            }
            matrix.reset();
            matrix.postScale(scale, scale);
            matrix.postTranslate(0, offset);
            this.setImageMatrix(matrix);
        } else {
            super.alignBottomRight(matrix, vwidth, vheight, width, height, scaleToWidth, scaleToHeight);
        }
    }
}
