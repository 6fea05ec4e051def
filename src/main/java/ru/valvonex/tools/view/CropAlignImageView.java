/*
 * Shows a drawable that is scaled to fill either the height or the width and is shifted
 * horizontally according to an alignment read from XML. The view always uses matrix scaling.
 * calculateMatrix runs after every layout and after setImageBitmap. It reads the size inside the
 * padding and the drawable's intrinsic size, then writes a new image matrix. Bottom-right
 * alignment has its own path, alignBottomRight.
 */
package ru.valvonex.tools.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import ru.valvonex.tools.R;

public class CropAlignImageView extends AppCompatImageView {

    /**
     * These codes match the integer read from the styleable attribute; any unknown value takes the
     * left-aligned path through the switch default.
     */
    private static final int IMAGE_ALIGN_LEFT = 0;
    private static final int IMAGE_ALIGN_RIGHT = 1;
    private static final int IMAGE_ALIGN_CENTER = 2;
    private static final int IMAGE_ALIGN_HORIZONTAL = 3;
    private static final int IMAGE_ALIGN_BOTTOMRIGHT = 4;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ImageAlign {
    }

    /**
     * Changing this value has no effect until the next calculateMatrix call.
     */
    public int mImageAlign = 0;

    public CropAlignImageView(Context context) {
        super(context);
        init(context, null);
    }

    public CropAlignImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CropAlignImageView(Context context, AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Reads attribute index 0 with left alignment as the default. The MATRIX scale type is needed
     * for the matrix set in calculateMatrix to be used.
     */
    public final void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.CropAlignImageView);
            try {
                mImageAlign = arr.getInt(0, IMAGE_ALIGN_LEFT);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Placed in finally so the TypedArray is recycled even if reading fails.
                arr.recycle();
            }
        }
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * vRatio > dRatio is the same test as scale1 > scale2. In that case the image fits the height
     * and its right edge is aligned, otherwise it fits the width and its bottom edge is aligned.
     * xPad1 holds the vertical offset. Example: view 100x200, drawable 100x100 gives scale 2 and x
     * offset 100-200 = -100.
     */
    public void alignBottomRight(Matrix matrix, int viewWidth, int viewHeight, int dWidth, int dHeight, float scale1, float scale2) {
        final float xPad1;
        final float yPad1;
        float scale;
        final float vRatio = (float) viewHeight / viewWidth;
        final float dRatio = (float) dHeight / dWidth;
        if (vRatio > dRatio) {
            xPad1 = 0;
            yPad1 = viewWidth - (int) (dWidth * scale1);
            scale = scale1;
        } else {
            xPad1 = viewHeight - (int) (dHeight * scale2);
            yPad1 = 0;
            scale = scale2;
        }

        matrix.reset();
        matrix.setScale(scale, scale);
        // The first argument is the x shift, so yPad1 moves the image horizontally.
        matrix.postTranslate(yPad1, xPad1);
        setImageMatrix(matrix);
    }

    public final void calculateMatrix() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }

        Matrix matrix = getImageMatrix();
        final int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        final int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        final int dWidth = d.getIntrinsicWidth();
        final int dHeight = d.getIntrinsicHeight();

        // scale1 fits the drawable to the view height and scale2 fits it to the width.
        float scale1 = (float) viewHeight / dHeight;
        float scale2 = (float) viewWidth / dWidth;

        final float xPad;
        final float yPad;
        final float scale;

        if (mImageAlign == IMAGE_ALIGN_BOTTOMRIGHT) {
            alignBottomRight(matrix, viewWidth, viewHeight, dWidth, dHeight, scale1, scale2);
            return;
        }

        final boolean centerHorizontal = mImageAlign == IMAGE_ALIGN_HORIZONTAL;

        // When width fitting scales at least as much, the image fills the width from the top-left
        // corner and any extra height is cropped below. Example: view 100x200, drawable 100x400
        // gives scale 1.
        if (!centerHorizontal && !(scale1 > scale2)) {
            scale = scale2;
            xPad = 0;
            yPad = 0;
        } else {
            // fit the height and shift horizontally according to the alignment
            xPad = 0;
            // Outside horizontal mode this branch already means the scaled width overflows the
            // view. Example: for center, a view 100 wide and a scaled width of 200 give yPad
            // (100-200)/2 = -50.
            if (centerHorizontal || scale1 * dWidth > viewWidth) {
                switch (mImageAlign) {
                    default:
                    case IMAGE_ALIGN_LEFT:
                        yPad = 0;
                        break;
                    case IMAGE_ALIGN_RIGHT:
                        yPad = viewWidth - (int) (dWidth * scale1);
                        break;
                    case IMAGE_ALIGN_CENTER:
                        yPad = (viewWidth - (int) (dWidth * scale1)) / 2;
                        break;
                    case IMAGE_ALIGN_HORIZONTAL:
                        // Shifts left by half the scaled width regardless of the view width; a
                        // scaled width of 200 gives -100.
                        yPad = (int) (-scale1 * dWidth / 2);
                        break;
                }
            } else {
                yPad = 0;
            }
            scale = scale1;
        }

        // setScale replaces the matrix contents, so translations from earlier passes do not
        // accumulate.
        matrix.setScale(scale, scale);
        matrix.postTranslate(yPad, xPad);

        setImageMatrix(matrix);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        calculateMatrix();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        calculateMatrix();
    }
}
