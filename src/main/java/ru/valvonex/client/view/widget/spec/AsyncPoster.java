/*
 * Shows an asynchronously loaded image at a fixed width-to-height ratio set through setSizes, with
 * an optional age-restriction badge on top. onMeasure takes the width from the parent's spec,
 * derives the height from the ratio, and sizes the inherited image and progress views to match.
 * onSizeChanged recomputes the inherited destination rectangle with the same ratio formula.
 * setRestrict inflates the badge on first use, and dispatchDraw paints it after the inherited
 * content.
 */
package ru.valvonex.client.view.widget.spec;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import junit.framework.Assert;

import ru.valvonex.client.R;
import ru.valvonex.client.view.widget.images.AsyncImageViewLinear;

public class AsyncPoster extends AsyncImageViewLinear {
    /**
     * Ratio terms used in both onMeasure and onSizeChanged; the default of 1 and 1 gives a square
     * until setSizes is called.
     */
    protected int width = 1, height = 1;
    private LinearLayout mRestrictIcon;

    public AsyncPoster(Context context) {
        super(context);
    }

    public AsyncPoster(Context context, AttributeSet attr) {
        super(context, attr);
    }

    /**
     * Only stores the ratio; the new values take effect on the next measure and size-change pass.
     */
    public void setSizes(int w, int h) {
        width = w;
        height = h;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The progress loader may be at most the loader-size dimension in both directions,
        // whatever size the poster itself gets.
        int sp = View.MeasureSpec.makeMeasureSpec((int) getContext().getResources().getDimension(R.dimen.progress_loader_size), MeasureSpec.AT_MOST);
        viewProgress.measure(sp, sp);

        // Content width is the resolved width minus horizontal padding. Example: an EXACTLY 320
        // spec, 10 px padding each side and a 2:3 ratio give 300, then 300*3/2 = 450 as the
        // requested height, so the view measures 320 x 470 when the height is unconstrained.
        int measuredWidth = resolveSize(width, widthMeasureSpec) - getPaddingRight() - getPaddingLeft();
        int measuredHeight = resolveSize((int) ((float) measuredWidth * height / width), heightMeasureSpec);
        setMeasuredDimension(measuredWidth + getPaddingRight() + getPaddingLeft(), measuredHeight + getPaddingTop() + getPaddingBottom());
        // The image and the badge are both measured exactly to the full measured size, padding
        // included.
        sp = View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), View.MeasureSpec.EXACTLY);
        int sp1 = View.MeasureSpec.makeMeasureSpec(getMeasuredHeight(), View.MeasureSpec.EXACTLY);
        image.measure(sp, sp1);

        if (mRestrictIcon != null) {
            mRestrictIcon.measure(sp, sp1);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int rWidth = w - getPaddingLeft() - getPaddingRight();
        // Uses the same ratio as onMeasure, so the rectangle keeps the ratio even if the parent
        // imposed a different height h.
        int rHeight = (int) ((float) rWidth * height / width);

        rectDest.left = getPaddingLeft();
        rectDest.top = getPaddingTop();
        rectDest.right = getPaddingLeft() + rWidth;
        rectDest.bottom = getPaddingTop() + rHeight;
    }

    /**
     * The badge is inflated and added only on the first call; later calls just replace its text,
     * e.g. 18 shows "18+". Its padding adds the view's own padding to the offset dimensions so it
     * lines up with the image area.
     */
    public void setRestrict(int restrict) {
        if (null == mRestrictIcon) {
            mRestrictIcon = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.restrict_icon_layout, null);
            mRestrictIcon.setPadding(getResources().getDimensionPixelSize(R.dimen.restrict_icon_x_offset) + getPaddingLeft(),
                    getResources().getDimensionPixelSize(R.dimen.restrict_icon_y_offset) + getPaddingTop(), 0, 0);

            addView(mRestrictIcon);
        }
        // junit's Assert throws AssertionFailedError here if the badge is still null.
        Assert.assertNotNull(mRestrictIcon);
        final TextView textView = (TextView) mRestrictIcon.findViewById(R.id.restrict_icon_text_view);
        textView.setText(restrict + "+");
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The badge is drawn after the inherited drawing so that it ends up on top of the image.
        super.dispatchDraw(canvas);
        if (mRestrictIcon != null) {
            drawChild(canvas, mRestrictIcon, getDrawingTime());
        }
    }
}
