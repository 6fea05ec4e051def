/*
 * Runs the onboarding screen where the user picks films they like from a paged grid, and then
 * shows a short animated "loading your picks" screen before opening the main page. The presenter
 * owns the film list and the selection, and calls back into this fragment through three listener
 * interfaces to refresh the grid, the buttons and the progress. Pressing save switches to two
 * endless rows sharing one adapter and a pulsing heart, preloads main-page collections after 3 s
 * and leaves after 5 s. Skip, back and any data error go straight to the main page.
 */
package ru.valvonex.client.material.viewmodel.onbording;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.io.Serializable;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.FragmentOnBoardingLikeFilmsBinding;
import ru.valvonex.client.material.listeners.DataErrorListener;
import ru.valvonex.client.material.listeners.OnSelectedChangeItemsListener;
import ru.valvonex.client.material.listeners.OnUpdateListListener;
import ru.valvonex.client.material.presenter.ActivityPresenter;
import ru.valvonex.client.material.presenter.OnBoardingLikeFilmsPresenter;
import ru.valvonex.client.material.presenter.OnBoardingLikeFilmsPresenterFactory;
import ru.valvonex.client.material.presenterimpl.OnBoardingLikeFilmsPresenterFactoryImpl;
import ru.valvonex.client.material.viewmodel.BasePresentableFragment;
import ru.valvonex.client.material.viewmodel.EndlessRecyclerScrollListener;
import ru.valvonex.client.material.viewmodel.onbording.adapters.OnBoardingLikeFilmsAdapter;
import ru.valvonex.client.utils.GridSpacingItemDecoration;
import ru.valvonex.client.utils.SpeedyLinearLayoutManager;
import ru.valvonex.client.view.widget.WrapGridLayoutManager;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.groot.onboarding.OnBoardingButtonClickGrootData;
import ru.valvonex.utils.ThreadUtils;
import ru.valvonex.utils.ViewUtils;

public final class OnBoardingLikeFilmsFragment extends BasePresentableFragment implements DataErrorListener, OnSelectedChangeItemsListener, OnUpdateListListener, EndlessRecyclerScrollListener.EndReachedListener {

    /**
     * Posted by showLoadSelectedItems with a 5000 ms delay so the loading screen closes itself.
     */
    private final Runnable closeFragment = this::showMainPage;

    /**
     * Holds the grid adapter at first, then the adapter of the two loading rows once save is
     * pressed, so the notify calls below reach whichever one is current.
     */
    private OnBoardingLikeFilmsAdapter mAdapter;
    /**
     * Set once save is pressed and never cleared. It makes beforeTransition reopen the loading
     * screen and stops handleBackPressed from logging a second button click.
     */
    private boolean mIsLoadSelectedItemsShow = false;
    /**
     * Kept so the infinite heart pulse can be cancelled when the loading screen is rebuilt and in
     * onDestroy.
     */
    private ObjectAnimator mHeartAnimator;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_on_boarding_like_films;
    }

    @Override
    protected CharSequence getTitleText() {
        return null;
    }

    @Override
    protected Toolbar onProvideToolbar(ViewDataBinding viewDataBinding) {
        return null;
    }

    @Override
    protected void beforeTransition(Context context, ViewDataBinding viewDataBinding, Bundle state) {
        final FragmentOnBoardingLikeFilmsBinding layoutBinding = (FragmentOnBoardingLikeFilmsBinding) viewDataBinding;
        super.beforeTransition(context, layoutBinding, state);
        final Resources res = context.getResources();
        // The false flag builds the selectable grid adapter; showLoadSelectedItems passes true for
        // the scrolling rows.
        mAdapter = new OnBoardingLikeFilmsAdapter((OnBoardingLikeFilmsPresenter) mPresenter, false);

        final int gridSpacing = res.getDimensionPixelSize(R.dimen.on_boarding_like_film_grid_item_margin);
        // The same span count drives the decoration, the layout manager and the presenter's row
        // count, so all three agree on items per row.
        final int spanCount = res.getInteger(R.integer.on_boarding_like_films_grid_span_count);

        final RecyclerView.ItemDecoration itemDecoration = new GridSpacingItemDecoration(spanCount, gridSpacing);
        final WrapGridLayoutManager gridLayoutManager = new WrapGridLayoutManager(context, spanCount);
        layoutBinding.onBoardingRecycler.addItemDecoration(itemDecoration);
        layoutBinding.onBoardingRecycler.setLayoutManager(gridLayoutManager);
        layoutBinding.onBoardingRecycler.setItemAnimator(new DefaultItemAnimator());
        layoutBinding.onBoardingRecycler.setNestedScrollingEnabled(false);
        layoutBinding.onBoardingRecycler.setAdapter(mAdapter);
        layoutBinding.onBoardingRecycler.addOnScrollListener(new EndlessRecyclerScrollListener(gridLayoutManager, this) {
            @Override
            protected void onScrollPositionYChanged(final int scrolledY) {
                if (!BaseUtils.isTablet()) {
                    final int subTitleHeight = ((FragmentOnBoardingLikeFilmsBinding) mLayoutBinding).onBoardingSubtitle.getHeight();
                    if (scrolledY < subTitleHeight) {
                        final int diff = subTitleHeight - scrolledY;
                        final float alpha = ((float) Math.max(diff, 0)) / (float) subTitleHeight;
                        ((FragmentOnBoardingLikeFilmsBinding) mLayoutBinding).onBoardingSubtitle.setAlpha(alpha);
                    } else {
                        ((FragmentOnBoardingLikeFilmsBinding) mLayoutBinding).onBoardingSubtitle.setAlpha(0);
                    }
                }
            }
        });

        layoutBinding.buttonSave.setOnClickListener(view -> {
            // Logs a save click with the adapter's mShownCount plus one, or 0 when there is no
            // adapter, before switching screens.
            sendGrootButtonClick(true, mAdapter == null ? 0 : mAdapter.mShownCount + 1);
            showLoadSelectedItems();
        });
        layoutBinding.buttonSkip.setOnClickListener(view -> {
            // Skip reuses the back handling, so it logs a non-save click and opens the main page.
            handleBackPressed();
        });
        // Listeners registered here are cleared again in onDestroy.
        layoutBinding.onBoardingTitle.setText(((OnBoardingLikeFilmsPresenter) mPresenter).getTitle(res));
        ((OnBoardingLikeFilmsPresenter) mPresenter).setOnSelectedChangeItemsListener(this);
        ((OnBoardingLikeFilmsPresenter) mPresenter).setOnUpdateListListener(this);
        ((OnBoardingLikeFilmsPresenter) mPresenter).setDataErrorListener(this);
        ((OnBoardingLikeFilmsPresenter) mPresenter).setRowCount(spanCount);
        // Page size the presenter uses when loading the grid and loading more at the end of the
        // list.
        final int mItemsCountInPage = res.getInteger(R.integer.on_boarding_like_films_items_count);
        ((OnBoardingLikeFilmsPresenter) mPresenter).setItemsCountInPage(mItemsCountInPage);
        // Configures a two-ripple, non-repeating pulse that onSelectedItemsChanged plays each time
        // an item is added.
        layoutBinding.onBoardingRipple.setDelayBetweenRipples(0);
        layoutBinding.onBoardingRipple.setInfinite(false);
        layoutBinding.onBoardingRipple.setAlphaPulseInMiddle(true);
        layoutBinding.onBoardingRipple.setRipplesCount(2);
        layoutBinding.onBoardingRipple.setAlphaStartValue(60);
        layoutBinding.onBoardingRipple.setCircleColor(res.getColor(R.color.white_10));
        layoutBinding.onBoardingRipple.setCircleStartWidth(res.getDimensionPixelOffset(R.dimen.circle_start_width));

        // When the view is rebuilt after save was pressed, the loading screen is restored.
        // firstShow is then false, so its timers are not posted twice.
        if (mIsLoadSelectedItemsShow) {
            showLoadSelectedItems();
        } else {
            final boolean toSave = ((OnBoardingLikeFilmsPresenter) mPresenter).canSaveAndContinue();
            ViewUtils.setViewVisible(((FragmentOnBoardingLikeFilmsBinding) mLayoutBinding).buttonSave, toSave,View.GONE);
            ViewUtils.setViewVisible(((FragmentOnBoardingLikeFilmsBinding) mLayoutBinding).buttonSkip, !toSave,View.GONE);
            // Syncs the progress bar and counter with the presenter's current selection without
            // playing the ripple.
            onSelectedItemsChanged(false);
        }
    }

    @Override
    protected ActivityPresenter getPresenter(final Serializable presenterFactory, final Bundle savedInstanceState) {
        return ((OnBoardingLikeFilmsPresenterFactory) presenterFactory).getContentOnBoardingPresenter();
    }

    public static OnBoardingLikeFilmsFragment createFragment(final VersionInfo versionInfo) {
        final OnBoardingLikeFilmsFragment fragment = new OnBoardingLikeFilmsFragment();
        // Reads the default and minimum selection counts from versionInfo, which must not be null.
        fragment.init(new OnBoardingLikeFilmsPresenterFactoryImpl(versionInfo.content_onboarding_default_select_required, versionInfo.content_onboarding_min_select_required));
        return fragment;
    }

    /**
     * Sets up one loading row with a fresh layout manager, the shared decoration and the current
     * adapter. It then jumps near the middle of the position range and smooth-scrolls toward one
     * end.
     */
    private void applyScrolledRow(RecyclerView recyclerView, RecyclerView.ItemDecoration itemDecoration, boolean scrollToEnd) {
        final LinearLayoutManager selectedLinearLayoutManager = new SpeedyLinearLayoutManager(getActivity(), 5000);
        recyclerView.setLayoutManager(selectedLinearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.smoothScrollToPosition(0);
        recyclerView.setAdapter(mAdapter);

        // start near the middle of the endless row so it can scroll either way
        if (scrollToEnd) {
            // Integer.MAX_VALUE / 2 - 10 = 1073741813. The row jumps here and then glides toward
            // higher positions; the else branch starts at 1073741833 and glides toward 0, so the
            // two rows move in opposite directions.
            int targetItem = Integer.MAX_VALUE / 2 - 10;
            selectedLinearLayoutManager.scrollToPosition(targetItem);
            recyclerView.smoothScrollToPosition(Integer.MAX_VALUE);
        } else {
            int targetItem = Integer.MAX_VALUE / 2 + 10;
            selectedLinearLayoutManager.scrollToPosition(targetItem);
            recyclerView.smoothScrollToPosition(0);
        }
    }


    private void showLoadSelectedItems() {
        // Read before the flag is set, so only the first call posts the delayed close and preload.
        final boolean firstShow = !mIsLoadSelectedItemsShow;
        mIsLoadSelectedItemsShow = true;
        ViewUtils.setViewVisible(((FragmentOnBoardingLikeFilmsBinding) mLayoutBinding).onBoardingLoadSelectedLayout, true, View.GONE);
        ViewUtils.setViewVisible(((FragmentOnBoardingLikeFilmsBinding) mLayoutBinding).onBoardingLikeFilmsLayout, false, View.GONE);

        // A single adapter instance is given to both rows.
        mAdapter = new OnBoardingLikeFilmsAdapter((OnBoardingLikeFilmsPresenter) mPresenter, true);
        final int paddingScrolledRow = getResources().getDimensionPixelSize(R.dimen.on_boarding_selected_item_margin);
        final RecyclerView.ItemDecoration scrolledItemDecoration = new GridSpacingItemDecoration(Integer.MAX_VALUE, paddingScrolledRow);

        applyScrolledRow(((FragmentOnBoardingLikeFilmsBinding) mLayoutBinding).onBoardingLoadSelected1, scrolledItemDecoration, true);
        applyScrolledRow(((FragmentOnBoardingLikeFilmsBinding) mLayoutBinding).onBoardingLoadSelected2, scrolledItemDecoration, false);

        // Each single-value holder animates from the heart's current scale to 1.2. At 400 ms per
        // pass, with REVERSE and INFINITE repeats, it pulses until cancelled.
        ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(((FragmentOnBoardingLikeFilmsBinding) mLayoutBinding).onBoardingHeart,
                PropertyValuesHolder.ofFloat("scaleX", 1.2f),
                PropertyValuesHolder.ofFloat("scaleY", 1.2f));
        scaleAnimator.setDuration(400);
        scaleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleAnimator.setRepeatMode(ValueAnimator.REVERSE);
        // Cancels any earlier pulse before replacing it, so only one animator drives the heart.
        if (mHeartAnimator != null) {
            mHeartAnimator.cancel();
        }
        mHeartAnimator = scaleAnimator;
        scaleAnimator.start();

        if (!firstShow) {
            return;
        }

        // The preload runs at 3 s, before the 5 s close, and is skipped if the fragment is in the
        // background. The close itself has no such check.
        final Handler handler = new Handler();
        handler.postDelayed(closeFragment, 5000);
        handler.postDelayed(() -> {
            if (!isOnBackground()) {
                ((OnBoardingLikeFilmsPresenter) mPresenter).preloadMainPageCollections();
                UserController.updateUserIsPersonalizable(UserController.getInstance().getCurrentUser());
            }
        }, 3000);
    }

    @Override
    public void onDestroy() {
        // The heart animation repeats forever, so it must be stopped here.
        if (mHeartAnimator != null) {
            mHeartAnimator.cancel();
        }
        ((OnBoardingLikeFilmsPresenter) mPresenter).setOnSelectedChangeItemsListener(null);
        ((OnBoardingLikeFilmsPresenter) mPresenter).setOnUpdateListListener(null);
        ((OnBoardingLikeFilmsPresenter) mPresenter).setDataErrorListener(null);
        super.onDestroy();
    }

    @Override
    public void onSelectedItemsChanged(final boolean added) {
        // Save appears only once the presenter allows continuing; skip shows in every other case,
        // so exactly one of the two is visible.
        final boolean toSave = ((OnBoardingLikeFilmsPresenter) mPresenter).canSaveAndContinue();
        ViewUtils.setViewVisible(((FragmentOnBoardingLikeFilmsBinding) mLayoutBinding).buttonSave, toSave,View.GONE);
        ViewUtils.setViewVisible(((FragmentOnBoardingLikeFilmsBinding) mLayoutBinding).buttonSkip, !toSave,View.GONE);

        // The progress value is read now but applied in a post to the view, and is dropped if the
        // fragment has gone to the background by then.
        final int progress = ((OnBoardingLikeFilmsPresenter) mPresenter).getSelectedProgress();
        ((FragmentOnBoardingLikeFilmsBinding) mLayoutBinding).selectedProgress.post(() -> {
            if (!isOnBackground()) {
                ((FragmentOnBoardingLikeFilmsBinding) mLayoutBinding).selectedProgress.setProgress(progress);
            }
        });

        // Once enough items are selected, a success mark replaces the numeric counter; otherwise
        // the counter shows the presenter's selected count.
        final boolean isSuccess = ((OnBoardingLikeFilmsPresenter) mPresenter).isSuccessSelected();
        ViewUtils.setViewVisible(((FragmentOnBoardingLikeFilmsBinding) mLayoutBinding).selectedSuccess, isSuccess,View.GONE);
        ViewUtils.setViewVisible(((FragmentOnBoardingLikeFilmsBinding) mLayoutBinding).selectedCount, !isSuccess,View.GONE);

        if(!isSuccess) {
            String count = String.valueOf(((OnBoardingLikeFilmsPresenter) mPresenter).getSelectedCount());
            ViewUtils.applyText(((FragmentOnBoardingLikeFilmsBinding) mLayoutBinding).selectedCount, count);
        }

        if (added) {
            ((FragmentOnBoardingLikeFilmsBinding) mLayoutBinding).onBoardingRipple.start();
        }
    }

    @Override
    public boolean handleBackPressed() {
        // The save click was already logged, so a click is logged only while the grid is still
        // shown. The event is always consumed and always leads to the main page.
        if (!mIsLoadSelectedItemsShow) {
            sendGrootButtonClick(false, mAdapter == null ? 0 : mAdapter.mShownCount + 1);
        }
        showMainPage();
        return true;
    }

    @Override
    public void onReadyToRequestData() {
        ((OnBoardingLikeFilmsPresenter) mPresenter).loadContent();
    }

    @Override
    public void onNeedUpdateList() {
        // Must be called on the main thread. It halts any fling on the grid before notifying the
        // current adapter, and does nothing when there is no adapter.
        ThreadUtils.assertMainThread();
        if (mAdapter != null) {
            ((FragmentOnBoardingLikeFilmsBinding) mLayoutBinding).onBoardingRecycler.stopScroll();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNeedUpdateItem(int rowNumber) {
        ThreadUtils.assertMainThread();
        if (mAdapter != null) {
            ((FragmentOnBoardingLikeFilmsBinding) mLayoutBinding).onBoardingRecycler.stopScroll();
            mAdapter.notifyItemChanged(rowNumber);
        }
    }

    private void sendGrootButtonClick(boolean isContinueAndSave, int shownNumber) {
        // The event is sent from the version-info callback and dropped if the fragment is in the
        // background by then. The selected count is read at that moment, not when the button was
        // pressed.
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(int versionCode, VersionInfo versionInfo) {
                if (!isOnBackground()) {
                    GrootHelper.trackGroot(new OnBoardingButtonClickGrootData(versionCode, versionInfo.subsite_id, isContinueAndSave, ((OnBoardingLikeFilmsPresenter) mPresenter).getSelectedCount(), shownNumber));
                }
            }
        });
    }

    @Override
    public void onError(final RequestRetrier.MapiErrorContainer causeObject, final int retryId) {
        showMainPage();
    }

    @Override
    public void onEndReached() {
        if (mPresenter != null) {
            ((OnBoardingLikeFilmsPresenter) mPresenter).loadMore();
        }
    }
}
