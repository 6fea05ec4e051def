/*
 * Presenter for the TV channels screen. On start it runs the parent start and then reports a page
 * impression of the moved-onboarding page to Rocket. It builds the Groot page-view data from the
 * helper's current page plus parameters taken from the error code, the version info and the
 * current user. It reports an empty string as its current Groot page name.
 */
package ru.valvonex.client.material.presenterimpl.tvchannels;

import android.support.annotation.NonNull;

import ru.valvonex.client.material.di.BasePresenterDependencies;
import ru.valvonex.client.material.presenter.tvchannels.TvChannelsPresenter;
import ru.valvonex.client.material.presenterimpl.BaseFragmentWithActionBarPresenterImpl;
import ru.valvonex.client.material.viewmodel.MainActivityViewModel;
import ru.valvonex.download.process.IFileDownloadProcessHandler;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.groot.GrootPageViewData;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUiFlyweight;
import ru.valvonex.rocket.UIType;

public final class TvChannelsPresenterImpl extends BaseFragmentWithActionBarPresenterImpl
        implements TvChannelsPresenter {

    /**
     * Analytics tracker supplied through the constructor; this class uses it only in start.
     */
    private final Rocket mRocket;

    public TvChannelsPresenterImpl(BasePresenterDependencies dependencies,
                                   IFileDownloadProcessHandler downloadProcessHandler, Rocket rocket) {

        super(dependencies, downloadProcessHandler);
        mRocket = rocket;
    }

    @Override
    public final void start(MainActivityViewModel activity, boolean isSliding) {
        super.start(activity, isSliding);
        // The impression is sent after the parent start returns, once for every call to start.
        mRocket.pageImpression(RocketUiFlyweight.of(UIType.tv_channels_moved_onboarding_page));
    }

    @Override
    public final void stop() {
        super.stop();
    }

    @Override
    public final GrootPageViewData getGrootPageData(int grootCommonErrorCode, @NonNull VersionInfo versionInfo) {
        // The parameter map combines the error code, the version info and the user that the user
        // controller in the shared dependencies holds at call time.
        final GrootPageViewData pageViewData =
                new GrootPageViewData(GrootHelper.getCurrentPage(), GrootHelper.initGrootGupParamsMap(
                        grootCommonErrorCode, versionInfo, mBasePresenterDependencies.mUserController.getCurrentUser()));
        return pageViewData;
    }

    @Override
    public final String getCurrentPageGrootName() {
        return "";
    }
}
