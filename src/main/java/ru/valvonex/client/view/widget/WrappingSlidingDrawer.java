/*
 * A SlidingDrawer that measures itself to fit its handle and content instead of filling its
 * parent. The topOffset attribute is added as extra height. When closed, the drawer is only as
 * tall as the offset plus the handle.
 */
package ru.valvonex.client.view.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SlidingDrawer;

public class WrappingSlidingDrawer extends android.widget.SlidingDrawer {

    private int mTopOffset = 0;

    public WrappingSlidingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTopOffset(attrs);
    }

    public WrappingSlidingDrawer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTopOffset(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WrappingSlidingDrawer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initTopOffset(attrs);
    }

    private void initTopOffset(AttributeSet attrs) {
        // Defaults to 0 when the attribute is absent. The value is a dimension, read in pixels.
        final TypedArray a = getContext().obtainStyledAttributes(attrs, new int[] {android.R.attr.topOffset});
        mTopOffset = (int) a.getDimension(0, 0.0f);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final View handler = getHandle();
        final View content = getContent();

        measureChild(handler, widthMeasureSpec, heightMeasureSpec);
        // An unspecified height lets the content report its full natural height instead of being
        // limited to the space the parent offers.
        content.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        int width = Math.max(handler.getMeasuredWidth(), content.getMeasuredWidth());
        // For example, with offset 10, handle 40 and content 200, the height is 250 when open and
        // 50 when closed. The width is the wider of handle and content.
        int height = mTopOffset + handler.getMeasuredHeight() + (isOpened() ? content.getMeasuredHeight() : 0);

        setMeasuredDimension(width, height);
    }
}
