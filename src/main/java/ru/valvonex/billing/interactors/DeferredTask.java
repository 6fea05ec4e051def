/*
 * Bundles several unrelated deferred actions into one Runnable. Each constructor records a kind
 * tag from 0 to 3 and five arguments as plain Objects, and run dispatches on the tag to a method
 * that casts the arguments back to the types that constructor took. Kind 0 builds and starts the
 * card payment page, 1 starts the install referrer connection with a timeout timer, 2 preloads the
 * next video, and 3 applies a computed list diff to an adapter. The casts hold only because each
 * constructor fixes the kind and the argument order together.
 */
package ru.valvonex.billing.interactors;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import com.android.installreferrer.api.InstallReferrerClient;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.billing.BaseWebViewWrapper;
import ru.valvonex.billing.WebViewOnLoadListener;
import ru.valvonex.billing.WebViewWrapper;
import ru.valvonex.client.appcore.entity.VideoPreloader;
import ru.valvonex.client.appcore.usecase.UseCaseInstallReferrer;
import ru.valvonex.client.appcore.usecase.UseCaseInstallReferrerTimeoutTimer;
import ru.valvonex.client.player.BaseIviPlayerService;
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter;
import ru.valvonex.models.content.NextVideo;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.player.model.VideoOutputData;
import ru.valvonex.player.settings.ContentSettingsController;
import ru.valvonex.tools.PreferencesManager;

public final class DeferredTask implements Runnable {
    @Override
    public final void run() {
        // Any kind other than 0, 1 or 2 runs the adapter diff step, which is kind 3 from the last
        // constructor.
        switch (kind) {
            case 0:
                run$0();
                break;
            case 1:
                run$1();
                break;
            case 2:
                run$2();
                break;
            default:
                run$3();
        }
    }

    private void run$0() {
        CardPurchaser purchaser = (CardPurchaser) arg0;
        String s = (String) arg1;
        WebViewOnLoadListener onLoadListener = (WebViewOnLoadListener) arg2;

        Object cardTemplateJavascriptBridge = arg3;

        BehaviorSubject<WebViewWrapper> resWebViewSubject = (BehaviorSubject<WebViewWrapper>) arg4;


        // Runs on the UI thread when scheduled by CardPurchaser.prepareWebview. The wrapper is
        // prepared with the URL, load listener and bridge object under the name "Java" before
        // loading starts, then emitted once and completed so the BehaviorSubject replays exactly
        // this wrapper.
        final WebViewWrapper wrapper = BaseWebViewWrapper.createWebViewWrapper(purchaser.mActivity);
        wrapper.prepare(s, onLoadListener, cardTemplateJavascriptBridge, "Java");
        wrapper.start(s);
        resWebViewSubject.onNext(wrapper);
        resWebViewSubject.onComplete();
    }

    private void run$1() {
        UseCaseInstallReferrer referrer = (UseCaseInstallReferrer) arg0;
        AppStatesGraph statesGraph = (AppStatesGraph) arg1;
        PreferencesManager preferencesManager = (PreferencesManager) arg2;
        InstallReferrerClient installReferrerClient = (InstallReferrerClient) arg3;

        UseCaseInstallReferrer.ReferrerListener referrerListener = (UseCaseInstallReferrer.ReferrerListener) arg4;


        // The timeout timer is started and stored on the referrer use case before startConnection
        // is called with the listener.
        referrer.setMCountDownTimer(new UseCaseInstallReferrerTimeoutTimer(statesGraph, preferencesManager).start());
        installReferrerClient.startConnection(referrerListener);
    }

    private void run$2() {
        BaseIviPlayerService service = (BaseIviPlayerService) arg0;
        VideoPreloader videoPreloader = (VideoPreloader) arg1;
        NextVideo nextVideo = (NextVideo) arg2;
        ContentSettingsController contentSettingsController = (ContentSettingsController) arg3;
        VideoOutputData videoOutputData = (VideoOutputData) arg4;

        // nextVideo, videoOutputData and its VersionInfo must be non-null. The preload uses the
        // player settings of the current output.
        // The preload caches the next video; the descriptor it reports is not needed here.
        videoPreloader.preloadVideoGetContent(nextVideo.objectInfo.id, contentSettingsController, videoOutputData.VersionInfo.PlayerSettings,
                videoAndContentPair -> { });
    }

    /**
     * arg0 is the item array the diff was computed from and arg2 holds the new items. The diff is
     * applied only if the adapter still holds that exact array, checked by reference, and no other
     * diff waits in its queue; otherwise the result is stale and dropped. For example, if mItems
     * was replaced by a newer array in the meantime, nothing is applied.
     */
    private void run$3() {
        BaseSubscriableAdapter adapter = (BaseSubscriableAdapter) arg1;
        DiffUtil.DiffResult diffResult = (DiffUtil.DiffResult) arg4;
        ListUpdateCallback updateCallback = (ListUpdateCallback) arg3;


        if (((ScreenState[]) arg0) == adapter.mItems && adapter.mDiffCalcQueue.isEmpty()) {
            // The computed diff is dispatched to the callback once the new items are set.
            adapter.applyAndNotifyChanges((ScreenState[]) arg2, () -> diffResult.dispatchUpdatesTo(updateCallback));
        }
    }
    /**
     * Chooses the branch in run; set only by the constructors, to a value from 0 through 3.
     */
    public final int kind;
    /**
     * The meaning of each argument depends on kind; the constructors show the order.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    public DeferredTask(CardPurchaser purchaser, String s, WebViewOnLoadListener onLoadListener, Object cardTemplateJavascriptBridge, BehaviorSubject resWebViewSubject) {
        this.kind = 0;
        this.arg0 = purchaser;
        this.arg1 = s;
        this.arg2 = onLoadListener;
        this.arg3 = cardTemplateJavascriptBridge;
        this.arg4 = resWebViewSubject;
    }

    public DeferredTask(UseCaseInstallReferrer referrer, AppStatesGraph statesGraph, PreferencesManager preferencesManager, InstallReferrerClient installReferrerClient, UseCaseInstallReferrer.ReferrerListener referrerListener) {
        this.kind = 1;
        this.arg0 = referrer;
        this.arg1 = statesGraph;
        this.arg2 = preferencesManager;
        this.arg3 = installReferrerClient;
        this.arg4 = referrerListener;
    }

    public DeferredTask(BaseIviPlayerService service, VideoPreloader videoPreloader, NextVideo nextVideo, ContentSettingsController contentSettingsController, VideoOutputData videoOutputData) {
        this.kind = 2;
        this.arg0 = service;
        this.arg1 = videoPreloader;
        this.arg2 = nextVideo;
        this.arg3 = contentSettingsController;
        this.arg4 = videoOutputData;
    }

    public DeferredTask(ScreenState[] prevState, BaseSubscriableAdapter adapter, ScreenState[] screenStates, ListUpdateCallback updateCallback, DiffUtil.DiffResult diffResult) {
        this.kind = 3;
        this.arg0 = prevState;
        this.arg1 = adapter;
        this.arg2 = screenStates;
        this.arg3 = updateCallback;
        this.arg4 = diffResult;
    }
}
