/*
 * Shows the user's watch history as a paged Leanback grid, with a title bar that can offer
 * registration or a subscription. Dependencies are injected in onAttach, and the fragment then
 * sets itself as the presenter's view. The presenter drives it through callbacks:
 * onConfigurationReady sets the motivation mode and starts a first load, and
 * onWatchHistoryDataLoaded replaces or appends items. Selecting a card near the end of the list
 * asks for the next page. A delayed runnable shows loading placeholders only if no data has
 * arrived within 200 ms, and both arriving data and onStopInner cancel it.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.profile.userlists;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import android.view.View;

import java.util.List;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.di.watch_history.DaggerWatchHistoryComponent;
import ru.valvonex.client.tv.di.watch_history.WatchHistoryModule;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalWatchHistoryModel;
import ru.valvonex.client.tv.redesign.presentaion.presenter.profile.userlists.WatchHistoryPresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.profile.userlists.WatchHistoryView;
import ru.valvonex.client.tv.redesign.ui.base.ClassPresenterSelector;
import ru.valvonex.client.tv.redesign.ui.base.LoadingArrayObjectAdapter;
import ru.valvonex.client.tv.redesign.ui.base.Stub;
import ru.valvonex.client.tv.redesign.ui.components.presenter.stub.PurchaseStubViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.presenter.userlists.WatchHistoryCardPresenter;
import ru.valvonex.client.tv.ui.fragment.base.BaseTitleGridFragment;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ViewUtils;

public final class WatchHistoryGridFragment extends BaseTitleGridFragment implements WatchHistoryView {

    @Inject
    public WatchHistoryPresenter mPresenter;
    @Inject
    public StringResourceWrapper mStrings;

    private LoadingArrayObjectAdapter mAdapter;

    /**
     * Paging state from the most recent load. It stays null until the first page arrives, which
     * stops the selection listener from requesting more pages before then.
     */
    private WatchHistoryPresenter.PagingInfo mPagingInfo;

    /**
     * True while a motivation type other than NONE is active. In that case an empty list is
     * handled inside the adapter instead of through the separate empty_view.
     */
    private boolean mStubsEmptyView;

    private int mFocusViewId = -1;

    /**
     * Bound to the looper of the thread that creates the fragment. It is used only to post and
     * cancel mLoadingRunnable.
     */
    private final Handler mHandler = new Handler();
    /**
     * Shows the adapter's loading placeholders. The null check covers a run before createAdapter
     * has assigned mAdapter.
     */
    private final Runnable mLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            if (mAdapter != null) {
                mAdapter.showLoading();
            }
        }
    };

    public static WatchHistoryGridFragment newInstance() {
        return new WatchHistoryGridFragment();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mPresenter.initialize(null);

        ((WatchHistoryTitleView) getTitleView()).setRegisterClickListener(v -> mPresenter.onMotivationRegisterClick());
        ((WatchHistoryTitleView) getTitleView()).setSubscribeClickListener(v -> mPresenter.onMotivationSubscribeClick());

        // Requests the next page when the selected card is close to the end of the loaded list.
        // Example: with 40 items and LoadingTreshold 10, selecting index 31 gives 40 - 31 = 9,
        // which is under 10, so loadWatchHistoryData is called. Index 30 gives exactly 10 and does
        // not trigger a load. Items that are not history models, such as stubs, are ignored.
        mOnItemViewSelectedListener = new OnItemViewSelectedListener() {
            @Override
            public void onItemSelected(@NonNull final Presenter.ViewHolder itemViewHolder, final Object item, @NonNull final RowPresenter.ViewHolder rowViewHolder, final Row row) {
                if (item instanceof LocalWatchHistoryModel) {
                    if ((mPagingInfo != null) && mPagingInfo.CanLoadMore) {
                        int position = mAdapter.indexOf(item);
                        if ((mAdapter.size() - position) < mPagingInfo.LoadingTreshold) {
                            mPresenter.loadWatchHistoryData();
                        }
                    }
                }
            }
        };

        // Only history cards are forwarded to the presenter, so clicks on stub items do nothing
        // here.
        mOnItemViewClickedListener = new OnItemViewClickedListener() {
            @Override
            public void onItemClicked(@NonNull final Presenter.ViewHolder itemViewHolder, final Object item, @NonNull final RowPresenter.ViewHolder rowViewHolder, final Row row) {
                if (item instanceof LocalWatchHistoryModel) {
                    mPresenter.onItemClick((LocalWatchHistoryModel)item);
                }
            }
        };
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        final MainComponent mainComponent = AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent;

        // Injection has to finish before onViewCreated, because that method dereferences
        // mPresenter straight away. The presenter's view is set afterwards so its callbacks reach
        // this fragment.
        DaggerWatchHistoryComponent.builder()
                .mainComponent(mainComponent)
                .watchHistoryModule(new WatchHistoryModule())
                .repositoriesModule(new RepositoriesModule())
                .build()
                .inject(this);

        mPresenter.mView = this;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Undoes the view binding made in onAttach.
        mPresenter.unbind();
    }

    @Override
    public void onStartInner() {
        super.onStartInner();

        mPresenter.checkConfiguration();
    }

    @Override
    public void onStopInner() {
        super.onStopInner();

        // Cancelling the pending runnable keeps placeholders from appearing after the fragment has
        // stopped.
        mPresenter.dispose();
        mHandler.removeCallbacks(mLoadingRunnable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.uikit_fragment_watch_history;
    }

    @NonNull
    @Override
    public ObjectAdapter createAdapter() {
        final ClassPresenterSelector presenterSwitch = new ClassPresenterSelector();

        // Cards are chosen by the item's class: history models get the card presenter and Stub
        // items get the purchase stub presenter. No presenter is registered here for any other
        // class.
        presenterSwitch.addClassPresenter(LocalWatchHistoryModel.class, new WatchHistoryCardPresenter(getActivity(), mStrings));
        presenterSwitch.addClassPresenter(Stub.class, new PurchaseStubViewPresenter(getActivity()));

        // Kept in a field because the paging, loading and empty-view logic all act on this same
        // adapter.
        mAdapter = new LoadingArrayObjectAdapter(presenterSwitch);

        return mAdapter;
    }

    @Override
    public void showLoading() {
        // Placeholders appear only if nothing cancels this runnable within 200 ms, so a fast
        // response never shows them.
        mHandler.postDelayed(mLoadingRunnable, 200L);
    }

    @Override
    public void hideLoading() {
        // loading is hidden when data arrives
    }

    /**
     * Cancels a placeholder runnable that has not run yet. When clearItems is true it also empties
     * the adapter.
     */
    private void hideLoading(final boolean clearItems) {
        mHandler.removeCallbacks(mLoadingRunnable);

        if (clearItems) {
            mAdapter.clear();
        }
    }

    /**
     * Handles two empty-list modes. With motivation active and show true, the adapter keeps its
     * items and stopLoading is called on it. Without motivation, the items are cleared and the
     * separate empty_view is toggled.
     */
    private void showEmptyView(final boolean show) {
        if (mStubsEmptyView) {
            if (show) {
                hideLoading(false);
                mAdapter.stopLoading();
            } else {
                hideLoading(true);
            }
        } else {
            hideLoading(true);
            ViewUtils.setViewVisible(mView.findViewById(R.id.empty_view), show);
        }

        if (show) {
            // Posted instead of called directly, so the focus change runs after the current
            // UI-thread work.
            mView.post(() -> getTitleView().requestFocus());
        }
    }

    @Override
    public void onConfigurationReady(@NonNull final MotivationType motivationType, final boolean needUpdate) {
        // The cast requires getTitleView to return a WatchHistoryTitleView; any other type throws
        // ClassCastException.
        final WatchHistoryTitleView titleView = (WatchHistoryTitleView) getTitleView();
        titleView.setMotivationType(motivationType);
        // The show flag is read back from the title view, so it matches the type just stored in
        // its binding.
        titleView.mBinding.setShowMotivation(titleView.getMotivationType() != MotivationType.NONE);

        mStubsEmptyView = motivationType != MotivationType.NONE;

        // Uses eight placeholder items without motivation and five when the motivation bar is
        // shown.
        mAdapter.setLoadingItemsCount(motivationType == MotivationType.NONE ? 8 : 5);

        // Dropping the current items makes the check below start a fresh first-page load.
        if (needUpdate) {
            mAdapter.clear();
        }

        // Loads only when there is nothing to show yet or placeholders are still up. Otherwise the
        // existing items stay as they are.
        if (mAdapter.isEmpty() || mAdapter.isLoading()) {
            showLoading();
            mPresenter.loadWatchHistoryData();
        }
    }

    @Override
    public void onWatchHistoryDataLoaded(@NonNull final List<LocalWatchHistoryModel> items, @NonNull final WatchHistoryPresenter.PagingInfo pagingInfo) {
        mPagingInfo = pagingInfo;

        // Page 0 either replaces the whole list or switches to the empty view. Later pages are
        // appended, so an empty later page changes nothing on screen.
        if (pagingInfo.CurrentPage == 0) {
            if (!items.isEmpty()) {
                hideLoading(true);
                showEmptyView(false);

                mAdapter.replaceAll(items);
            } else {
                showEmptyView(true);
            }
        } else {
            mAdapter.addAll(items);
        }
    }

    @Override
    public void onRocketAction(final int firstVisible, final List<Object> visibleList, final int uiPosition, final Object item, final boolean isClicked) {
        // Passed to the presenter unchanged.
        mPresenter.onRocketAction(firstVisible, visibleList, uiPosition, item, isClicked);
    }
}
