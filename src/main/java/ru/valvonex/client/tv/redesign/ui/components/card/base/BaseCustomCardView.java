/*
 * Base for cards whose width the constructor computes from the screen width and the column
 * margins. The constructor then inflates the subclass layout through data binding and adds it to
 * the frame. Unlike in BaseCardView, the inflated root does not copy the card's state, so
 * subclasses push state to their content themselves.
 */
package ru.valvonex.client.tv.redesign.ui.components.card.base;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ru.valvonex.client.appivi.R;

public abstract class BaseCustomCardView<VB extends ViewDataBinding> extends FrameLayout {

    private final int mColumnCount;
    private final float mRatio;
    protected VB mBinding;

    public BaseCustomCardView(Context context, int columnCount) {
        super(context);
        mColumnCount = columnCount;
        mRatio = 0f;
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }

        final int rowsCount = mColumnCount;

        final int layoutWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        final int startEndColumnsMargin = getContext()
                .getResources()
                .getDimensionPixelSize(R.dimen.column_margin_start_end) * 2;
        final int inBetweenMargin = getContext()
                .getResources()
                .getDimensionPixelSize(R.dimen.column_margin) * (rowsCount - 1);

        // Width is the screen width minus both edge margins and the gaps between columns, split
        // evenly. With 1920 px, 48 px edges and 24 px gaps over 4 columns, (1920 - 96 - 72) / 4 =
        // 438. columnCount must be non-zero, and the height keeps its MATCH_PARENT default.
        final int width = (layoutWidth - (startEndColumnsMargin + inBetweenMargin)) / rowsCount;

        lp.width = width;
        if (mRatio != 0f) {
            lp.height = (int) (width / mRatio);
        }
        setLayoutParams(lp);
        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestLayout();
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutID(), null, false);
        addView(mBinding.getRoot());
    }

    protected abstract int getLayoutID();
}
