/*
 * Tracks the user's path through a paged welcome guide and sends analytics events for it.
 * onPageSelected records the current and furthest 1-based page, logging a "next" event when the
 * user moves forward and a "back" event otherwise. Continuing logs an end event and asks the view
 * model to show the next screen. The video start event is sent at most once per instance. Video is
 * shown only on API 21 and above.
 */
package ru.valvonex.client.material.presenterimpl;

import android.os.Build;

import ru.valvonex.client.material.presenter.WelcomeScreenPresenter;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.groot.welcomescreen.GrootWelcomeScreenData;
import ru.valvonex.models.groot.welcomescreen.GrootWelcomeScreenNextData;

public final class WelcomeScreenPresenterImpl extends BaseMainActivityPresenter implements WelcomeScreenPresenter {
    private static final boolean IS_SHOW_VIDEO = Build.VERSION.SDK_INT >= 21;

    /**
     * Both positions are 1-based. The furthest page only ever grows.
     */
    int mCurrentPagePosition = 1;
    int mMaxPagePosition = 1;

    private boolean mIsNotSendGrootVideoStart = true;

    @Override
    public void onPageSelected(final int selectedPosition, final boolean selectedByUser) {
        final int position = selectedPosition + 1;

        // The furthest page is raised before the event is built, so a forward move reports the new
        // maximum.
        if (mMaxPagePosition < position) {
            mMaxPagePosition = position;
        }

        // Selecting the current page again counts as going back. For example, from position 2,
        // selecting index 1 gives position 2 and logs "welcomeguide_back".
        if (mCurrentPagePosition < position) {
            runWithVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public void onVersionInfo(final int escapedAppVersion, final VersionInfo versionInfo) {
                    // The fields are read when the listener runs, not when runWithVersionInfo is
                    // called.
                    GrootHelper.trackGroot(new GrootWelcomeScreenNextData(escapedAppVersion, versionInfo.subsite_id, mCurrentPagePosition, mMaxPagePosition, selectedByUser));
                }
            });
        } else {
            trackGrootData("welcomeguide_back");
        }

        mCurrentPagePosition = position;
    }

    @Override
    public void onContinueClicked() {
        trackGrootData("welcomeguide_end");

        if (mViewModel != null) {
            mViewModel.showOnBoardingOrMainPage();
        }
    }

    @Override
    public void onVideoStarted() {
        // The flag is cleared right after scheduling, so later video starts send nothing.
        if (mIsNotSendGrootVideoStart) {
            runWithVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public void onVersionInfo(final int escapedAppVersion, final VersionInfo versionInfo) {
                    GrootHelper.trackSimpleGrootEvent("welcome_video_start", escapedAppVersion, versionInfo.subsite_id);
                }
            });
            mIsNotSendGrootVideoStart = false;
        }
    }

    @Override
    public boolean isDescriptionVisible(final VersionInfo appVersion) {
        // All four conditions must hold, and a null version info gives false.
        return AbTestsManager.getInstance().isShowInABTest() && appVersion != null && !appVersion.paywall && appVersion.use_content_onboarding;
    }

    @Override
    public boolean isShowVideo() {
        return IS_SHOW_VIDEO;
    }

    @Override
    public String getCurrentPageGrootName() {
        return IS_SHOW_VIDEO ? "welcomeguide" : "welcomeguide_static";
    }

    private void trackGrootData(final String grootEvent) {
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(final int escapedAppVersion, final VersionInfo versionInfo) {
                GrootHelper.trackGroot(new GrootWelcomeScreenData(grootEvent, escapedAppVersion, versionInfo.subsite_id, mCurrentPagePosition, mMaxPagePosition));
            }
        });
    }

}
