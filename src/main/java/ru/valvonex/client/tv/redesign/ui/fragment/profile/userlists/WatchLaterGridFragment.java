/*
 * Shows the user's watch-later list as a paged Leanback grid, with an optional registration or
 * subscription bar in its title. The presenter, user controller and string wrapper are injected in
 * onAttach, and the fragment then registers itself as the presenter's view. The presenter calls
 * onConfigurationReady to set the motivation mode and to choose between a full first-page load and
 * a refresh of the shown items. It calls onWatchLaterDataLoaded to replace or append a page, and
 * onWatchLaterDataUpdated to replace the list as a whole. Selecting a card near the end requests
 * the next page, and a 200 ms delayed runnable shows placeholders only when loading takes longer.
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

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.di.watch_later.DaggerWatchLaterComponent;
import ru.valvonex.client.tv.di.watch_later.WatchLaterModule;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalWatchLaterModel;
import ru.valvonex.client.tv.redesign.presentaion.presenter.profile.userlists.WatchLaterPresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.profile.userlists.WatchLaterView;
import ru.valvonex.client.tv.redesign.ui.base.ClassPresenterSelector;
import ru.valvonex.client.tv.redesign.ui.base.LoadingArrayObjectAdapter;
import ru.valvonex.client.tv.redesign.ui.base.Stub;
import ru.valvonex.client.tv.redesign.ui.components.presenter.stub.PurchaseStubViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.presenter.userlists.WatchLaterCardPresenter;
import ru.valvonex.client.tv.ui.fragment.base.BaseTitleGridFragment;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ViewUtils;

public final class WatchLaterGridFragment extends BaseTitleGridFragment implements WatchLaterView {

    @Inject
    public WatchLaterPresenter mPresenter;
    @Inject
    public UserController mUserController;
    @Inject
    public StringResourceWrapper mStrings;

    private LoadingArrayObjectAdapter mAdapter;

    /**
     * Holds the paging state from the latest load or update. While it is null, selecting a card
     * never triggers a page request.
     */
    private WatchLaterPresenter.PagingInfo mPagingInfo;

    /**
     * True while motivation is not NONE. In that case an empty list stays inside the adapter
     * instead of showing empty_view.
     */
    private boolean mStubsEmptyView;

    private final Handler mHandler = new Handler();
    /**
     * Shows adapter placeholders when run. The null check covers the case where it runs before
     * createAdapter.
     */
    private final Runnable mLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            if (mAdapter != null) {
                mAdapter.showLoading();
            }
        }
    };

    public static WatchLaterGridFragment newInstance() {
        return new WatchLaterGridFragment();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mPresenter.initialize(null);

        ((WatchLaterTitleView) getTitleView()).setRegisterClickListener(v -> mPresenter.onMotivationRegisterClick());
        ((WatchLaterTitleView) getTitleView()).setSubscribeClickListener(v -> mPresenter.onMotivationSubscribeClick());

        // Asks for the next page once fewer than LoadingTreshold items remain after the selected
        // one. Example: with size 25 and threshold 5, index 21 gives 4 and triggers
        // loadWatchLaterData, while index 20 gives exactly 5 and does not.
        mOnItemViewSelectedListener = new OnItemViewSelectedListener() {
            @Override
            public void onItemSelected(@NonNull final Presenter.ViewHolder itemViewHolder, final Object item, @NonNull final RowPresenter.ViewHolder rowViewHolder, final Row row) {
                if (item instanceof LocalWatchLaterModel) {
                    if ((mPagingInfo != null) && mPagingInfo.CanLoadMore) {
                        int position = mAdapter.indexOf(item);
                        if ((mAdapter.size() - position) < mPagingInfo.LoadingTreshold) {
                            mPresenter.loadWatchLaterData();
                        }
                    }
                }
            }
        };

        // Only watch-later cards reach the presenter; stub items are not forwarded.
        mOnItemViewClickedListener = new OnItemViewClickedListener() {
            @Override
            public void onItemClicked(@NonNull final Presenter.ViewHolder itemViewHolder, final Object item, @NonNull final RowPresenter.ViewHolder rowViewHolder, final Row row) {
                if (item instanceof LocalWatchLaterModel) {
                    mPresenter.onItemClick((LocalWatchLaterModel)item);
                }
            }
        };
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        final MainComponent mainComponent = AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent;

        // Must run before onViewCreated, which uses mPresenter at once. After injection the
        // presenter gets this fragment as its view.
        DaggerWatchLaterComponent.builder()
                .mainComponent(mainComponent)
                .watchLaterModule(new WatchLaterModule())
                .repositoriesModule(new RepositoriesModule())
                .build()
                .inject(this);

        mPresenter.mView = this;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Releases the view link set in onAttach.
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

        // Removing the runnable stops placeholders from showing after the fragment has stopped.
        mPresenter.dispose();
        mHandler.removeCallbacks(mLoadingRunnable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.uikit_fragment_watch_later;
    }

    @NonNull
    @Override
    public ObjectAdapter createAdapter() {
        final ClassPresenterSelector presenterSwitch = new ClassPresenterSelector();

        // The watch-later card presenter also receives the user controller, unlike the stub
        // presenter.
        presenterSwitch.addClassPresenter(LocalWatchLaterModel.class, new WatchLaterCardPresenter(getActivity(), mStrings, mUserController));
        presenterSwitch.addClassPresenter(Stub.class, new PurchaseStubViewPresenter(getActivity()));

        // Shared by paging, loading and empty-view handling, so it is kept in a field.
        mAdapter = new LoadingArrayObjectAdapter(presenterSwitch);

        return mAdapter;
    }

    @Override
    public void showLoading() {
        // If data arrives within 200 ms, hideLoading(boolean) removes this runnable before it ever
        // shows placeholders.
        mHandler.postDelayed(mLoadingRunnable, 200L);
    }

    @Override
    public void hideLoading() {
        // loading is hidden when data arrives
    }

    /**
     * Removes a runnable that has not run yet, and clears the adapter only when clearItems is
     * true.
     */
    private void hideLoading(final boolean clearItems) {
        mHandler.removeCallbacks(mLoadingRunnable);

        if (clearItems) {
            mAdapter.clear();
        }
    }

    /**
     * With motivation active, show true keeps the items and calls stopLoading on the adapter,
     * while show false clears them. Without motivation, the items are always cleared and
     * empty_view is shown or hidden.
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
            // Posted so the focus request runs after the current UI-thread work.
            mView.post(() -> getTitleView().requestFocus());
        }
    }

    @Override
    public void onConfigurationReady(@NonNull final MotivationType motivationType, final boolean needUpdate) {
        // getTitleView has to return a WatchLaterTitleView here, or the cast throws
        // ClassCastException.
        final WatchLaterTitleView titleView = (WatchLaterTitleView) getTitleView();
        titleView.setMotivationType(motivationType);
        titleView.mBinding.setShowMotivation(titleView.getMotivationType() != MotivationType.NONE);

        mStubsEmptyView = motivationType != MotivationType.NONE;

        // Uses eight placeholders without motivation and five with the motivation bar.
        mAdapter.setLoadingItemsCount(motivationType == MotivationType.NONE ? 8 : 5);

        // Clearing the adapter makes the check below take the full-load branch.
        if (needUpdate) {
            mAdapter.clear();
        }

        // An empty or still-loading adapter gets placeholders and a first-page load. Otherwise the
        // shown items are refreshed through updateWatchLaterData, which answers in
        // onWatchLaterDataUpdated.
        if (mAdapter.isEmpty() || mAdapter.isLoading()) {
            showLoading();
            mPresenter.loadWatchLaterData();
        } else {
            mPresenter.updateWatchLaterData();
        }
    }

    @Override
    public void onWatchLaterDataLoaded(final List<LocalWatchLaterModel> items, @NonNull final WatchLaterPresenter.PagingInfo pagingInfo) {
        mPagingInfo = pagingInfo;

        if (pagingInfo.CurrentPage == 0) {
            // On page 0, a null list is treated the same as an empty one and leads to the empty
            // view.
            if (items != null && !items.isEmpty()) {
                showEmptyView(false);
                hideLoading(true);

                mAdapter.replaceAll(items);
            } else {
                showEmptyView(true);
            }
        } else {
            // Later pages are appended after the items already shown.
            mAdapter.addAll(items);
        }
    }

    @Override
    public void onWatchLaterDataUpdated(final List<LocalWatchLaterModel> items, @NonNull final WatchLaterPresenter.PagingInfo pagingInfo) {
        mPagingInfo = pagingInfo;

        // Ignores CurrentPage and replaces the whole list. Only the empty case goes through
        // showEmptyView, and that is the path that cancels the pending loading runnable.
        if (items != null && !items.isEmpty()) {
            mAdapter.replaceAll(items);
        } else {
            showEmptyView(true);
        }
    }

    @Override
    public void onRocketAction(final int firstVisible, final List<Object> visibleList, final int uiPosition, final Object item, final boolean isClicked) {
        // Forwarded to the presenter without change.
        mPresenter.onRocketAction(firstVisible, visibleList, uiPosition, item, isClicked);
    }
}
