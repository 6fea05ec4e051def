/*
 * Card base that sizes its width so that columnCount cards plus their margins fill the screen
 * width, then inflates the subclass's data-bound layout into mBinding. The height stays
 * MATCH_PARENT because the ratio is always 0 here.
 */
package ru.valvonex.client.tv.redesign.ui.base.card;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ru.valvonex.client.appivi.R;

public abstract class BaseCustomCardView<VB extends ViewDataBinding> extends FrameLayout {
    protected VB mBinding;
    private final int mColumnCount;
    private final float mRatio;

    public BaseCustomCardView(final Context context, final int columnCount) {
        super(context);
        mColumnCount = columnCount;
        mRatio = 0f;

        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Screen width minus two edge margins and (columns - 1) inner gaps, divided by the column
        // count with integer truncation. Example: 1920 px, edge 48, gap 24, 4 columns gives (1920
        // - (96 + 72)) / 4 = 438.
        lp.width = (getContext().getResources().getDisplayMetrics().widthPixels
                - (getContext().getResources().getDimensionPixelSize(R.dimen.column_margin_start_end)
                * 2 + getContext().getResources().getDimensionPixelSize(R.dimen.column_margin)
                * (mColumnCount - 1))) / mColumnCount;
        if (mRatio != 0f) {
            lp.height = (int) (lp.width / mRatio);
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
