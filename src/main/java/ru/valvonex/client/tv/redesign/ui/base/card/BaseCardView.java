/*
 * Base FrameLayout for cards that fixes its own size at construction and then inflates a
 * data-bound layout chosen by the subclass. The size is either an explicit width and height, or a
 * width from DisplayUtils for a column count with the height derived from a ratio. The binding is
 * kept in mBinding, so subclasses fill the inflated layout through it.
 */
package ru.valvonex.client.tv.redesign.ui.base.card;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ru.valvonex.client.tv.redesign.ui.utils.DisplayUtils;

public abstract class BaseCardView<VB extends ViewDataBinding> extends FrameLayout {

    public VB mBinding;

    private final DisplayUtils mDisplayUtils;

    private final int mWidth;
    private final int mHeight;
    private final int mColumnCount;
    private final float mRatio;

    public BaseCardView(final Context context, final int width, final int height) {
        super(context);
        mDisplayUtils = new DisplayUtils(context, false);
        mColumnCount = 0;
        mRatio = 0f;
        mWidth = width;
        mHeight = height;
        init();
    }

    /**
     * Column mode: width comes from DisplayUtils and height from the ratio, while the fixed width
     * and height stay 0.
     */
    public BaseCardView(final Context context, final int columnCount, final float ratio, final boolean columnsContainsMargin) {
        super(context);
        mDisplayUtils = new DisplayUtils(context, columnsContainsMargin);
        mColumnCount = columnCount;
        mRatio = ratio;
        mWidth = 0;
        mHeight = 0;
        init();
    }

    /**
     * Runs from both constructors, so getLayoutID is called before any subclass field initializers
     * run and must not depend on them.
     */
    private void init() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (mColumnCount != 0) {
            lp.width = mDisplayUtils.getViewWidth(mColumnCount);
            // Example: a width of 300 with a ratio of 1.5 gives a height of 200. A ratio of 0
            // leaves the MATCH_PARENT height unchanged.
            if (mRatio != 0f) {
                lp.height = (int) (lp.width / mRatio);
            }
        } else {
            lp.width = mWidth;
            lp.height = mHeight;
        }

        setLayoutParams(lp);
        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestLayout();

        final LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        mBinding = DataBindingUtil.inflate(layoutInflater, getLayoutID(), null, false);
        addView(mBinding.getRoot());
    }

    @LayoutRes
    protected abstract int getLayoutID();
}
