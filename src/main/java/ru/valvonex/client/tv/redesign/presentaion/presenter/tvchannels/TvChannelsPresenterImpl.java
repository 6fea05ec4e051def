/*
 * Drives the channel list screen. loadCategories fetches the category array through the versioned
 * runner. TvCategoriesObserver stores that array, builds the tabs and calls loadChannels for the
 * remembered tab. loadChannels shows ten loading stubs and then requests that category's channels,
 * which TvChannelsObserver sorts and hands to the view. The view may be absent, so every view call
 * is null-checked.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.tvchannels;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.tvchannels.GetTvChannelsCategoriesUseCase;
import ru.valvonex.client.tv.domain.usecase.tvchannels.GetTvChannelsUseCase;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LoadingModel;
import ru.valvonex.client.tv.redesign.presentaion.view.TvChannelsView;
import ru.valvonex.client.utils.TvChannelsUtils;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.BlockType;
import ru.valvonex.models.tv.TvCategory;
import ru.valvonex.models.tv.TvChannel;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.DeviceUtils;

public final class TvChannelsPresenterImpl extends TvChannelsPresenter {
    private final VersionInfoProvider.Runner mRunner;
    final GetTvChannelsCategoriesUseCase mTvChannelsCategoriesUseCase;
    final GetTvChannelsUseCase mGetTvChannelsUseCase;
    private final Navigator mNavigator;
    /**
     * Null until the categories observer first fires; loadChannels reads it and indexes it by tab
     * position.
     */
    TvCategory[] mTvCategories;
    /**
     * Remembered tab index, starting at 0, so a category load that finishes after a tab was chosen
     * still fetches that tab's channels.
     */
    int mSelectedCategoryPosition = 0;

    /**
     * Nothing to set up; loading starts only when loadCategories or loadChannels is called.
     */
    @Override
    public void initialize(Void args) {

    }

    TvChannelsPresenterImpl(VersionInfoProvider.Runner runner,
                            GetTvChannelsCategoriesUseCase tvChannelsCategoriesUseCase,
                            GetTvChannelsUseCase getTvChannelsUseCase,
                            Navigator navigator) {
        mTvChannelsCategoriesUseCase = tvChannelsCategoriesUseCase;
        mGetTvChannelsUseCase = getTvChannelsUseCase;
        mRunner = runner;
        mNavigator = navigator;
    }

    @Override
    public void dispose() {
        // Disposes both use cases; loadChannels makes the same dispose call on the channels use
        // case before each new request.
        mGetTvChannelsUseCase.dispose();
        mTvChannelsCategoriesUseCase.dispose();
    }

    @Override
    public void loadCategories() {
        mRunner.withVersion((protocol, versionInfo) -> {

            mTvChannelsCategoriesUseCase.execute(new TvCategoriesObserver(),
                    GetTvChannelsCategoriesUseCase.Params.create(protocol));

        });
    }

    @Override
    public void loadChannels(final int position) {
        // Ten placeholders with ids 0 to 9, shown on every call even when no request follows
        // because categories are missing.
        List<LoadingModel> loadingData = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            loadingData.add(new LoadingModel(i, BlockType.COLLECTION));
        }
        if (mView != null) {
            mView.addStubItems(loadingData);
        }

        // Stored before the emptiness check so the categories observer can replay it; position
        // must be a valid index, e.g. 3 with four categories fetches mTvCategories[3].
        mSelectedCategoryPosition = position;
        if (!ArrayUtils.isEmpty(mTvCategories)) {
            mRunner.withVersion((protocol, versionInfo) -> {
                // Disposed before each execute so a tab switch starts a fresh request in place of
                // the previous one.
                mGetTvChannelsUseCase.dispose();
                mGetTvChannelsUseCase.execute(new TvChannelsObserver(),
                        new GetTvChannelsUseCase.Params(protocol, mTvCategories[position].id, DeviceUtils.isHevcAvailable()));
            });
        }
    }

    @Override
    public void onChannelClick(Object item) {
        // Only TvChannel items open the player; any other item type is ignored.
        if (item instanceof TvChannel) {
            mNavigator.showTvChannelPlayer((TvChannel) item);
        }
    }

    final class TvCategoriesObserver extends DefaultObserver<TvCategory[]> {
        @Override
        public void onNext(TvCategory[] tvCategories) {
            // Assigned before loadChannels runs, since loadChannels skips the request while this
            // array is empty.
            mTvCategories = tvCategories;
            if (mView != null) {
                mView.initTabs(TvChannelsUtils.buildTabs(tvCategories));
            }
            loadChannels(mSelectedCategoryPosition);
        }
    }

    final class TvChannelsObserver extends DefaultObserver<List<TvChannel>> {
        /**
         * Sorts the received list in place by priority2 minus priority1, e.g. priorities 1, 5, 3
         * become 5, 3, 1; equal priorities keep their order, as Collections.sort is stable.
         */
        @Override
        public void onNext(final List<TvChannel> tvChannels) {
            // Higher priority first
            Collections.sort(tvChannels, (tvChannel1, tvChannel2) -> tvChannel2.priority - tvChannel1.priority);
            if (mView != null) {
                mView.addData(tvChannels);
            }
        }
    }
}
