/*
 * Adds a promo ViewPager to the collections page as the first header view of the list, driven by a
 * PromoPresenter that is created, started and stopped alongside the collections presenter. A
 * main-looper Handler runs mScrollPager 5 seconds after the presenter starts or the pager settles,
 * and dragging cancels the pending run. The current page is written to the arguments under
 * CURRENT_PROMO_ITEM on stop and before configuration changes, and is read back when the pager is
 * set up, where 0 counts as nothing saved.
 */
package ru.valvonex.client.material.viewmodel.collectionspage;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import java.io.Serializable;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.PromoPagerLayoutBinding;
import ru.valvonex.client.material.listeners.PromosUpdatedListener;
import ru.valvonex.client.material.presenter.FragmentWithActionBarPresenter;
import ru.valvonex.client.material.presenter.collectionspage.CollectionsPresenter;
import ru.valvonex.client.material.presenter.collectionspage.CollectionsWithPromoPresenterFactory;
import ru.valvonex.client.material.presenter.collectionspage.PromoPresenter;
import ru.valvonex.client.material.presenterimpl.collectionspage.PromoRepository;
import ru.valvonex.client.material.presenterimpl.collectionspage.PromoRepositoryFactory;
import ru.valvonex.client.material.viewmodel.collectionspage.adapters.PromoPagerAdapter;
import ru.valvonex.models.content.IContent;

public abstract class CollectionsWithPromoPageFragment<F extends Serializable, P extends FragmentWithActionBarPresenter, VB extends ViewDataBinding>
        extends BaseCollectionsPageFragment<F, P, VB, CollectionsPresenter>
        implements PromosUpdatedListener {
    /**
     * Bound to the main looper, so mScrollPager always runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    protected   PromoPresenter      mPromoPresenter;
    private     PromoPagerAdapter   mPromoPagerAdapter;
    private     PromoPagerLayoutBinding mPromoPagerLayoutBinding;
    /**
     * Created once and reused, so it can be removed and re-added without registering duplicates.
     */
    private     ViewPager.OnPageChangeListener mAutoScrollListener;

    /**
     * Stores a PromoRepositoryFactory in the arguments next to the collections one.
     */
    @Override
    public Bundle init(final F catalogRepositoryFactory,
        final IContent linkedContent, final int page, final Bundle bundle) {
        final Bundle result =
                super.init(catalogRepositoryFactory, linkedContent, page, bundle);
        final PromoRepositoryFactory repositoryFactory =
                new PromoRepositoryFactory();
        result.putSerializable("KEY_PROMO_REPOSITORY_FACTORY", repositoryFactory);
        return result;
    }

    /**
     * Builds the collections presenter first through the base class, then the promo presenter from
     * the same factory with a new repository.
     */
    protected final void initPresenters(final CollectionsWithPromoPresenterFactory catalogControllerFactory) {
        super.initPresenters(catalogControllerFactory);

        final Bundle arguments = getArguments();
        arguments.getSerializable("KEY_PROMO_REPOSITORY_FACTORY");

        final PromoRepository promoRepository =
                PromoRepositoryFactory.createPromoRepository();
        mPromoPresenter =
                catalogControllerFactory.getPromoPresenter(promoRepository);
    }

    @Override
    public List<View> getFirstExtraViews(final Context context) {
        applyPromoPager(context);
        final View pagerLayout = mPromoPagerLayoutBinding != null ? mPromoPagerLayoutBinding.getRoot() : null;
        final List<View> extraViews = super.getFirstExtraViews(context);
        if (pagerLayout != null) {
            extraViews.add(pagerLayout);
        }
        return extraViews;
    }

    @Override
    public void onStartInner(final boolean activityCreated) {
        super.onStartInner(activityCreated);

        if (activityCreated) {
            // The pager is set up again only when the activity was created, which re-registers its
            // listeners and restores the saved page.
            applyPromoPager(getActivity());
        }
    }

    /**
     * Safe to call repeatedly: the binding and adapter are created once, and each page listener is
     * removed before being added, so repeated calls register it only once.
     */
    private void applyPromoPager(final Context context) {
        if (!isOnBackground()) {
            if (mPromoPagerLayoutBinding == null) {
                mPromoPagerLayoutBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(context), R.layout.promo_pager_layout, null, false);
            }

            if (mPromoPagerAdapter == null) {
                mPromoPagerAdapter = new PromoPagerAdapter(mPromoPresenter);
            }
            mPromoPresenter.setPromosUpdatedListener(this);

            if (mPromoPagerLayoutBinding.promoPager.getAdapter() != mPromoPagerAdapter) {
                mPromoPagerLayoutBinding.promoPager.setAdapter(mPromoPagerAdapter);
            }
            mPromoPagerLayoutBinding.promoPager.removeOnPageChangeListener(mPromoPagerAdapter);
            mPromoPagerLayoutBinding.promoPager.addOnPageChangeListener(mPromoPagerAdapter);
            if (mAutoScrollListener == null) {
                mAutoScrollListener = new ViewPager.SimpleOnPageChangeListener() {
                    @Override public void onPageScrollStateChanged(final int state) {
                        // Dragging cancels a pending advance. Reaching idle cancels any pending
                        // one and schedules a fresh 5000 ms delay.
                        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                            mHandler.removeCallbacks(mScrollPager);
                        } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                            mHandler.removeCallbacks(mScrollPager);
                            mHandler.postDelayed(mScrollPager, 5000L);
                        }
                    }
                };
            }
            mPromoPagerLayoutBinding.promoPager.removeOnPageChangeListener(mAutoScrollListener);
            mPromoPagerLayoutBinding.promoPager.addOnPageChangeListener(mAutoScrollListener);

            mPromoPagerLayoutBinding.promoBullets.setBulletSize(R.dimen.chevron_size);
            mPromoPagerLayoutBinding.promoBullets.setViewPager(mPromoPagerLayoutBinding.promoPager);

            // getInt yields 0 when nothing is stored, so page 0 is never set here. For example, a
            // saved 3 jumps straight to index 3 without animation.
            final int currentPromoItem = getArguments().getInt("CURRENT_PROMO_ITEM");
            if (currentPromoItem != 0) {
                mPromoPagerLayoutBinding.promoPager.setCurrentItem(currentPromoItem, false);
            }
        }
    }

    @Override
    public void onStartPresenter(final boolean activityCreated) {
        super.onStartPresenter(activityCreated);

        mPromoPresenter.start(this, activityCreated);

        // The timer starts only once the pager exists; removing it first keeps two advances from
        // being pending at once.
        if (mPromoPagerLayoutBinding != null) {
            mHandler.removeCallbacks(mScrollPager);
            mHandler.postDelayed(mScrollPager, 5000L);
        }
    }

    @Override
    public void onConfigurationChangedInner() {
        super.onConfigurationChangedInner();

        // Re-reads the aspect ratio from resources, which can hold a different value for the new
        // configuration.
        if (!isOnBackground() && mPromoPagerLayoutBinding != null) {
            final ConstraintLayout.LayoutParams layoutParams =
                    (ConstraintLayout.LayoutParams) mPromoPagerLayoutBinding.promoPager.getLayoutParams();
            layoutParams.dimensionRatio = getString(R.string.promo_aspect_ratio);
            mPromoPagerLayoutBinding.promoPager.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected final void beforeConfigurationChanged() {
        super.beforeConfigurationChanged();
        if (mPromoPagerLayoutBinding != null) {
            final Bundle arguments = getArguments();
            // Saves the page position so applyPromoPager can restore it after the change.
            arguments.putInt("CURRENT_PROMO_ITEM",
                    mPromoPagerLayoutBinding.promoPager.getRealCurrentPosition());
        }
    }

    @Override
    public void onStopPresenter() {
        // Saves the page and cancels the pending advance before the promo presenter stops, so no
        // auto-scroll fires while stopped.
        if (mPromoPagerLayoutBinding != null) {
            final Bundle arguments = getArguments();
            arguments.putInt("CURRENT_PROMO_ITEM",
                    mPromoPagerLayoutBinding.promoPager.getRealCurrentPosition());
            mHandler.removeCallbacks(mScrollPager);
        }
        mPromoPresenter.stop();

        super.onStopPresenter();
    }

    @Override
    public void onDestroy() {
        // Unhooks this fragment from the promo presenter and drops the pager references before the
        // base class clears the collections side.
        mPromoPresenter.setPromosUpdatedListener(null);
        mPromoPresenter = null;
        mPromoPagerAdapter = null;
        mPromoPagerLayoutBinding = null;

        super.onDestroy();
    }

    @Override
    public void onReadyToRequestData() {
        super.onReadyToRequestData();

        // Requests promos after the collections request, and is skipped once onDestroy has cleared
        // the presenter.
        if (mPromoPresenter != null) {
            mPromoPresenter.requestPromos();
        }
    }

    @Override
    public final void onPromosUpdated() {
        // The adapter refreshes its pages. With no saved page, the pager is then reset to index 0
        // without animation.
        if (mPromoPagerAdapter != null) {
            mPromoPagerAdapter.onPromosUpdated();
        }

        final Bundle arguments = getArguments();
        if (arguments.getInt("CURRENT_PROMO_ITEM") == 0) {
            mPromoPagerLayoutBinding.promoPager.setCurrentItem(0, false);
        }
    }

    /**
     * Advances one page only when the promo presenter allows it for the current position; the
     * runnable itself schedules nothing further.
     */
    private final Runnable mScrollPager = () -> {
        if (mPromoPresenter.canAutoScrollToNextPromo(mPromoPagerLayoutBinding.promoPager.getRealCurrentPosition())) {
            mPromoPagerLayoutBinding.promoPager.scrollToNext();
        }
    };
}
