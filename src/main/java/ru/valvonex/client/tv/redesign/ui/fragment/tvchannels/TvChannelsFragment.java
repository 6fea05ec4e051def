/*
 * Shows TV channels as a leanback grid under a header of category tabs, driven by an injected
 * TvChannelsPresenter. Dagger injection, view attach and the grid lifecycle hooks from
 * BaseGridFragment are forwarded to the presenter, which calls back through TvChannelsView to
 * build the tabs and fill the grid. The grid is emptied before each new channel list: addData
 * replaces its contents, a tab click clears it and requests that category, and stopping clears it
 * and disposes the presenter. The title view must be inflated before initTabs runs, because
 * mBinding is only assigned there.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.tvchannels;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.leanback.widget.ClassPresenterSelector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.UikitTvchannelsHeaderViewBinding;
import ru.valvonex.client.tv.di.tvchannels.DaggerTvChannelsComponent;
import ru.valvonex.client.tv.di.tvchannels.TvChannelsModule;
import ru.valvonex.client.tv.domain.exception.ErrorBundle;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LoadingModel;
import ru.valvonex.client.tv.redesign.presentaion.presenter.tvchannels.TvChannelsPresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.TvChannelsView;
import ru.valvonex.client.tv.redesign.presentaion.view.base.RetryInterface;
import ru.valvonex.client.tv.redesign.ui.base.loading.LoadingPresenterFactory;
import ru.valvonex.client.tv.redesign.ui.components.presenter.tvchannels.TvChannelsViewPresenter;
import ru.valvonex.client.tv.redesign.ui.fragment.base.BaseGridFragment;
import ru.valvonex.models.tv.TvChannel;
import ru.valvonex.uikit.tabs.UiKitTabLayout;
import ru.valvonex.uikit.tabs.UiKitTabTvBehaviour;

public final class TvChannelsFragment extends BaseGridFragment
        implements TvChannelsView {
    public static TvChannelsFragment newInstance() {
        return new TvChannelsFragment();
    }

    @Inject
    public TvChannelsPresenter mTvChannelsPresenter;
    private UikitTvchannelsHeaderViewBinding mBinding;

    @Override
    public ClassPresenterSelector providePresenterSelector() {
        // Maps item classes to row presenters: LoadingModel placeholders use the episode-style
        // loading presenter and TvChannel items use TvChannelsViewPresenter; an item of any other
        // class has no presenter in this selector.
        final ClassPresenterSelector presenterSelector = new ClassPresenterSelector();
        presenterSelector.addClassPresenter(LoadingModel.class, LoadingPresenterFactory.create(LoadingPresenterFactory.Type.EPISODE, getActivity()));
        presenterSelector.addClassPresenter(TvChannel.class, new TvChannelsViewPresenter(getActivity()));
        return presenterSelector;
    }

    @Override
    public void initializeDaggerComponent() {
        DaggerTvChannelsComponent
                .builder()
                .mainComponent(AppComponentHolder.getInstance().getMainComponent())
                .tvChannelsModule(new TvChannelsModule())
                .build()
                .inject(this);
    }

    @Override
    public void onAttachView() {
        // The presenter's view is set by a direct field write; onDetachView's unbind is its
        // counterpart.
        mTvChannelsPresenter.mView = this;
    }

    @Override
    public void onViewCreated() {
        mTvChannelsPresenter.initialize(null);
    }

    @Override
    public void onStartInner() {
        mTvChannelsPresenter.loadCategories();
    }

    @Override
    public void onStopInner() {
        // Grid contents are dropped before the presenter is disposed; onStartInner reloads
        // categories on the next start.
        clear();
        mTvChannelsPresenter.dispose();
    }

    @Override
    public void onDetachView() {
        mTvChannelsPresenter.unbind();
    }

    @Override
    public void addData(List<TvChannel> list) {
        // Replaces rather than appends: stub items and the previous category's channels are
        // removed first, unlike addStubItems, which appends.
        clear();
        addItems(list);
    }

    @Override
    public void initTabs(String[] categories) {
        // Tabs are built only once: if a tab already exists at index 0, later calls leave the
        // existing tabs alone. This throws NullPointerException if it runs before
        // onInflateTitleView has assigned mBinding.
        if (mBinding.browseTitleGroup.getTabs().getTabAt(0) == null) {
            UiKitTabTvBehaviour.setupWithoutViewPager(categories, mBinding.browseTitleGroup.getTabs());
        }
    }

    @Override
    public void addStubItems(List<LoadingModel> stubItems) {
        addItems(stubItems);
    }

    @Override
    public void loadMore() {
    }

    @Override
    public void onItemClick(Object item) {
        mTvChannelsPresenter.onChannelClick(item);
    }

    @Override
    public int getMinLinesCountToHideTitle() {
        return 3;
    }

    @Override
    public View onInflateTitleView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Inflated with no parent and attachToRoot false, then the browseTitleGroup view, not the
        // binding root, is returned as the title view.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.uikit_tvchannels_header_view, null, false);
        mBinding.browseTitleGroup.setTitle(requireContext().getResources().getString(R.string.tv_channels_title));
        mBinding.browseTitleGroup.setOnTabClickListener(new UiKitTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                // A tab click empties the grid first, then asks the presenter for the channels of
                // the tab at that position.
                clear();
                mTvChannelsPresenter.loadChannels(position);
            }
        });
        return mBinding.browseTitleGroup;
    }

    @Override
    public boolean isNeedToAlignLeftGrid() {
        return true;
    }

    @Override
    public int getGridPaddingTop() {
        // getDimension gives pixels as a float, and the cast truncates, e.g. 24.75 becomes 24; the
        // same dimension also sets the bottom padding.
        return (int) requireContext().getResources().getDimension(R.dimen.tv_channels_padding);
    }

    @Override
    public int getGridPaddingBottom() {
        return (int) requireContext().getResources().getDimension(R.dimen.tv_channels_padding);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(ErrorBundle errorBundle, RetryInterface retryInterface) {

    }
}
