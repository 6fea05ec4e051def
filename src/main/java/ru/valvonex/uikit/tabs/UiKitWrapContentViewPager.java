package ru.valvonex.uikit.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that, when its height is wrap_content, takes the height of its tallest page (unless
 * setWrapContentVertically(false) turns that off).
 */
public class UiKitWrapContentViewPager extends ViewPager {

    public boolean mIsWrapContentVertically = true;

    public UiKitWrapContentViewPager(final Context context) {
        super(context);
    }

    public UiKitWrapContentViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getWrapContentVertically() {
        return mIsWrapContentVertically;
    }

    public void setWrapContentVertically(final boolean isWrapContentVertically) {
        mIsWrapContentVertically = isWrapContentVertically;
        requestLayout();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, int heightMeasureSpec) {
        if (mIsWrapContentVertically && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                final View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
