/*
 * Presents animated loading placeholders. Each LoadingCardView is sized from the column count,
 * ratio and parity fixed at construction. Binding starts its stub animation and unbinding stops
 * it, so a card animates only between bind and unbind.
 */
package ru.valvonex.client.tv.redesign.ui.components.presenter.common;

import android.content.Context;
import android.view.ViewGroup;

import ru.valvonex.client.tv.redesign.ui.components.card.loading.LoadingCardView;
import ru.valvonex.client.tv.redesign.ui.components.presenter.base.BaseCardPresenter;

public final class LoadingViewPresenter extends BaseCardPresenter {
    /**
     * Shared by every card this presenter creates and fixed for its lifetime.
     */
    private final int mColumnCount;
    private final float mRatio;
    private final boolean mIsEven;

    public LoadingViewPresenter(final Context context, final int columnCount, final float ratio, final boolean isEven) {
        super(context);
        mColumnCount = columnCount;
        mRatio = ratio;
        mIsEven = isEven;
    }

    @Override
    public void onBindViewHolder(final Object item, final ViewGroup viewHolder) {
        ((LoadingCardView)viewHolder).mBinding.stubView.startAnimation();
    }

    @Override
    public ViewGroup onCreateView() {
        return new LoadingCardView(mContext, mColumnCount, mRatio, mIsEven);
    }

    @Override
    public void onUnbindViewHolder(final ViewGroup viewHolder) {
        ((LoadingCardView)viewHolder).mBinding.stubView.stopAnimation();
    }

}
