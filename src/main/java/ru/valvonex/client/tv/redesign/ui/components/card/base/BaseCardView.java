/*
 * Base for cards that set up their own size and content in the constructor. init sets the frame's
 * layout params and makes it clickable and focusable, then inflates the subclass layout through
 * data binding and adds it as a child. Size comes either from a column count with an optional
 * width-to-height ratio, or from a fixed pixel width and height. The inflated root copies the
 * card's pressed, focused and selected states, so state drawables in the layout follow the card.
 */
package ru.valvonex.client.tv.redesign.ui.components.card.base;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ru.valvonex.client.tv.redesign.ui.utils.DisplayUtils;

public abstract class BaseCardView<VB extends ViewDataBinding> extends FrameLayout {

    private final int mColumnCount;

    private final boolean mIsEven;

    private final float mRatio;

    private final int mWidth;
    private final int mHeight;

    public VB mBinding;

    public BaseCardView(Context context) {
        super(context);
        mColumnCount = 0;
        mRatio = 0f;
        mWidth = 0;
        mHeight = 0;
        mIsEven = false;
        init();
    }

    public BaseCardView(Context context, int width, int height) {
        super(context);
        mColumnCount = 0;
        mRatio = 0f;
        mWidth = width;
        mHeight = height;
        mIsEven = false;
        init();
    }

    public BaseCardView(Context context, int columnCount, float ratio, boolean isEven) {
        super(context);
        mColumnCount = columnCount;
        mRatio = ratio;
        mWidth = 0;
        mHeight = 0;
        mIsEven = isEven;
        init();
    }

    /**
     * getLayoutID runs here, inside the superclass constructor and before any subclass field is
     * set, so it must return a constant.
     */
    private void init() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Fixed width and height apply only when both are non-zero. Otherwise the defaults,
        // MATCH_PARENT width and WRAP_CONTENT height, stay.
        if (mColumnCount != 0) {
            final int width = DisplayUtils.getViewWidth(getContext(), mIsEven, mColumnCount);
            lp.width = width;
            if (mRatio != 0f) {
                lp.height = (int) (width / mRatio);
            } else if (mHeight != 0) {
                lp.height = mHeight;
            }
        } else if (mWidth != 0 && mHeight != 0) {
            lp.width = mWidth;
            lp.height = mHeight;
        }
        setLayoutParams(lp);
        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestLayout();
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutID(), null, false);
        mBinding.getRoot().setDuplicateParentStateEnabled(true);
        addView(mBinding.getRoot());
    }

    protected abstract int getLayoutID();
}
