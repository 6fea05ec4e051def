/*
 * Supplies promo pages to an infinite view pager and reports page selection to the PromoPresenter.
 * The promo count is cached from the presenter on construction and refreshed by onPromosUpdated,
 * which then tells the pager and other observers to redraw; getView, getRealCount and
 * onPageSelected all read that cached count. Each page is inflated fresh, loads its image through
 * the presenter and carries a click listener bound to its position.
 */
package ru.valvonex.client.material.viewmodel.collectionspage.adapters;

import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import ru.valvonex.client.databinding.PromoBlockItemBinding;
import ru.valvonex.client.material.listeners.PromosUpdatedListener;
import ru.valvonex.client.material.presenter.collectionspage.PromoPresenter;
import ru.valvonex.client.view.widget.infiniteviewpager.InfinitePagerAdapter;
import ru.valvonex.utils.StringUtils;
import ru.valvonex.utils.ViewUtils;

public final class PromoPagerAdapter extends InfinitePagerAdapter implements ViewPager.OnPageChangeListener, PromosUpdatedListener {

    private final PromoPresenter mPresenter;
    /**
     * Cached promo count; zero makes getView return no view and onPageSelected do nothing.
     */
    private int mCount;

    public PromoPagerAdapter(final PromoPresenter presenter) {
        mPresenter = presenter;
        mCount = mPresenter.getPromosCount();
    }

    /**
     * Holds the promo position fixed at page creation.
     */
    private static final class OnPromoClickListener implements View.OnClickListener {

        private final int mPosition;
        private final PromoPresenter mPromoPresenter;

        private OnPromoClickListener(final int position, final PromoPresenter promoPresenter) {
            mPosition = position;
            mPromoPresenter = promoPresenter;
        }

        @Override
        public final void onClick(final View v) {
            if (mPromoPresenter != null) {
                mPromoPresenter.onPromoItemClick(mPosition);
            }
        }
    }

    @Override
    protected final int getRealCount() {
        return mCount;
    }

    @Override
    protected final View getView(LayoutInflater inflater, Resources res, int position) {
        // A new binding is inflated on every call; nothing is reused between pages.
        final PromoBlockItemBinding layoutBinding = (PromoBlockItemBinding) DataBindingUtil.inflate$5676ca12(inflater, 2131558679, null);
        View view = null;
        if (mCount != 0) {
            // The image is cleared before its load starts.
            layoutBinding.image.setImageDrawable(null);

            // When the presenter reports the image as not visible, the empty view is shown in its
            // place; nothing here hides it again.
            mPresenter.loadPromoItemImage(res, position, layoutBinding.image, visible -> {
                if (!visible) {
                    ViewUtils.setViewVisible(layoutBinding.emptyView, true, View.GONE);
                }
            });

            View.OnClickListener listener = new OnPromoClickListener(position, mPresenter);
            layoutBinding.image.setOnClickListener(listener);
            TextView textView = layoutBinding.restrict;

            String text = mPresenter.getPromoRestrictText(position);

            // The restrict text is set only on change and is hidden when empty or null.
            if (textView != null) {
                if (!StringUtils.equals(text, textView.getText())) {
                    textView.setText(text);
                }
                ViewUtils.setViewVisible(textView, !TextUtils.isEmpty(text), View.GONE);
            }
            view = layoutBinding.mRoot;
        }

        return view;
    }

    @Override
    public final void onPageScrollStateChanged(final int state) {
        // nothing to do
    }

    @Override
    public final void onPageSelected(int position) {
        if (mCount != 0) {
            // Pager positions run past the real count, so the index wraps: with 4 promos, position
            // 10 selects promo 2.
            position %= mCount;
            mPresenter.onPromoSelected(position);
        }
    }

    @Override
    public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

    }

    @Override
    public final void onPromosUpdated() {
        // The count is refreshed first, so the observers notified below read the new value.
        mCount = mPresenter.getPromosCount();
        // The pager observer is read under this object's lock and may be absent.
        synchronized (this) {
            if (mViewPagerObserver != null) {
                mViewPagerObserver.onChanged();
            }
        }
        mObservable.notifyChanged();
    }
}
