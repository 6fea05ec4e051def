/*
 * Drives the welcome guide screen: it sends analytics events as the user pages through the guide,
 * shows the video or falls back to a poster, and turns only the first continue click into the
 * screen-end event. Continue clicks become events only after initialize subscribes to them, and
 * dispose releases that subscription and the video use case. Most work waits on
 * mRunner.withVersion, whose callback supplies the app version and version info the events and the
 * first frame need.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.welcomescreen;

import android.graphics.Point;
import android.os.Build;
import androidx.core.util.Pair;
import android.text.TextUtils;

import javax.inject.Inject;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.video.GetWelcomeScreenVideoUseCase;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.groot.welcomescreen.GrootWelcomeScreenData;
import ru.valvonex.models.groot.welcomescreen.GrootWelcomeScreenNextData;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.utils.ThreadUtils;

public final class WelcomeScreenPresenterImpl extends WelcomeScreenPresenter {

    /**
     * Read once when the class loads and true on API 21 and above; it picks the page name set in
     * initialize and the answer of isShowVideo.
     */
    private static final boolean IS_SHOW_VIDEO = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    private final VersionInfoProvider.Runner mRunner;
    private final AbTestsManager mAbTestsManager;
    final AppStatesGraph mAppStatesGraph;
    final ImageFetcher mImageFetcher;
    private final GetWelcomeScreenVideoUseCase mGetWelcomeScreenVideoUseCase;
    /**
     * Being a BehaviorSubject, it still delivers a click made before initialize subscribes.
     */
    private final BehaviorSubject<Object> mContinueClicked = BehaviorSubject.create();
    private Disposable mContinueClickedSubscription;
    /**
     * One-based page numbers: the current page and the highest page reached, both sent with the
     * analytics events.
     */
    int mCurrentPagePosition = 1;
    int mMaxPagePosition = 1;
    /**
     * Cleared by the first onVideoStarted, so the video start event is sent once per presenter.
     */
    private boolean mIsNotSendGrootVideoStart = true;

    @Inject
    public WelcomeScreenPresenterImpl(final VersionInfoProvider.Runner runner,
                                      final AbTestsManager abTestsManager,
                                      final AppStatesGraph appStatesGraph,
                                      final ImageFetcher imageFetcher,
                                      final GetWelcomeScreenVideoUseCase getWelcomeScreenVideoUseCase) {
        mRunner = runner;
        mAbTestsManager = abTestsManager;
        mAppStatesGraph = appStatesGraph;
        mImageFetcher = imageFetcher;
        mGetWelcomeScreenVideoUseCase = getWelcomeScreenVideoUseCase;
    }

    @Override
    public void initialize(final Void ignored) {
        GrootHelper.setCurrentPage(IS_SHOW_VIDEO ? "welcomeguide" : "welcomeguide_static");
        // Waits for version info, then posts to the UI thread before touching the view.
        mRunner.withVersion((VersionInfoProvider.SuccessVersionInfoListener) (appVersion, versionInfo) -> ThreadUtils.runOnUiThread(() -> mView.setDescriptionVisibility()));
        // Repeated clicks report the action as not available
        mContinueClickedSubscription = mContinueClicked.scan((prev, current) -> {
                    // scan passes the first click straight through; this accumulator runs only for
                    // later clicks, reports them and returns the first value unchanged, so
                    // distinctUntilChanged drops them and the end event fires once. Example: three
                    // clicks give one WELCOME_SCREEN_END_OR_SKIP and two ACTION_NOT_AVAILABLE.
                    mAppStatesGraph.notifyEvent(AppStatesGraph.Type.ACTION_NOT_AVAILABLE);
                    return prev;
                })
                .distinctUntilChanged()
                .subscribe((value) -> {
                    trackGrootData("welcomeguide_end");
                    mAppStatesGraph.notifyEvent(AppStatesGraph.Type.WELCOME_SCREEN_END_OR_SKIP);
                });
    }

    @Override
    public void dispose() {
        // After this, onContinueClicked still feeds the subject, but nothing is subscribed to it.
        RxUtils.disposeSubscription(mContinueClickedSubscription);
        mGetWelcomeScreenVideoUseCase.dispose();
    }

    @Override
    public void onPageSelected(final int pagePosition, final boolean isManual) {
        // The view reports zero-based positions and the presenter keeps them one-based.
        final int newPagePosition = pagePosition + 1;
        if (mMaxPagePosition < newPagePosition) {
            mMaxPagePosition = newPagePosition;
        }
        // Forward means the page number grows or wraps from 4 to 1. A wrap from 1 to 4 counts as
        // going back, and so does reselecting the same page. Example: 2 to 3 and 4 to 1 send a
        // next event, while 3 to 2 and 1 to 4 send welcomeguide_back.
        if ((mCurrentPagePosition < newPagePosition || (mCurrentPagePosition == 4 && newPagePosition == 1)) && !(mCurrentPagePosition == 1 && newPagePosition == 4)) {
            // The lambda reads mCurrentPagePosition and mMaxPagePosition when the callback runs,
            // so a deferred callback sees the position already updated below.
            mRunner.withVersion((VersionInfoProvider.SuccessVersionInfoListener) (appVersion, versionInfo) -> GrootHelper.trackGroot(new GrootWelcomeScreenNextData(appVersion, versionInfo.subsite_id, mCurrentPagePosition, mMaxPagePosition, isManual)));
        } else {
            trackGrootData("welcomeguide_back");
        }
        mCurrentPagePosition = newPagePosition;
    }

    @Override
    public void onContinueClicked() {
        mContinueClicked.onNext(RxUtils.IGNORED);
    }

    @Override
    public void onVideoStarted() {
        if (mIsNotSendGrootVideoStart) {
            mRunner.withVersion((VersionInfoProvider.SuccessVersionInfoListener) (appVersion, versionInfo) -> GrootHelper.trackSimpleGrootEvent("welcome_video_start", appVersion, versionInfo.subsite_id));
            // Cleared right away, not in the callback, so starts that come before version info
            // arrives queue no second event.
            mIsNotSendGrootVideoStart = false;
        }
    }

    @Override
    public boolean isShowVideo() {
        return IS_SHOW_VIDEO;
    }

    @Override
    public void loadFirstFrame(final ApplyImageToViewCallback applyImageToViewCallback) {
        // The image address comes from the start_guide_first_frame parameter of version info, and
        // the caller's callback applies the result.
        mRunner.withVersion((VersionInfoProvider.SuccessVersionInfoListener) (appVersion, versionInfo) -> mImageFetcher.loadImage(versionInfo.parameters.start_guide_first_frame, applyImageToViewCallback));
    }

    @Override
    public void loadVideo() {
        // Results arrive in VideoUrlObserver, and null is passed as the use case parameters.
        mGetWelcomeScreenVideoUseCase.execute(new VideoUrlObserver(), null);
    }

    /**
     * Shared by the click subscription and onPageSelected; the page fields are read when the
     * version callback runs.
     */
    void trackGrootData(final String type) {
        mRunner.withVersion((VersionInfoProvider.SuccessVersionInfoListener) (appVersion, versionInfo) ->
                GrootHelper.trackGroot(new GrootWelcomeScreenData(type, appVersion, versionInfo.subsite_id, mCurrentPagePosition, mMaxPagePosition)));
    }

    /**
     * Picks video or poster for the loaded result and does nothing once the view is no longer
     * bound.
     */
    final class VideoUrlObserver extends DefaultObserver<Pair<String, Point>> {
        private VideoUrlObserver() {
        }

        @Override
        public void onNext(final Pair<String, Point> pair) {
            if (isBinded()) {
                // A null or empty URL falls back to the poster; otherwise the URL and the Point
                // are passed to the view.
                if (!TextUtils.isEmpty(pair.first)) {
                    mView.showVideo(pair.first, pair.second);
                } else {
                    mView.showPoster();
                }
            }
        }

        @Override
        public void onError(final Throwable exception) {
            // A failed load shows the poster, the same as a missing URL.
            if (isBinded()) {
                mView.showPoster();
            }
        }
    }
}
