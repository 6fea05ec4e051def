/*
 * Bundles four unrelated callbacks in one class whose inputs sit in four untyped slots. Each
 * method casts the slots to the types it needs, so only the method matching the constructor
 * arguments can run; calling another one throws ClassCastException. As a ConnectionHandler, used
 * by RequestCallable's POST mode, it writes the response into int[1], ResponseData[1] and
 * String[1] holders, with the URL in the third slot. The other methods check offline content, open
 * the certificate activation result and apply player end-screen content.
 */
package ru.valvonex.mapi;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ConnectionAwareResultRetrier;
import ru.valvonex.appcore.events.version.StartedVersionInfoEvent;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.NavigatorTransaction;
import ru.valvonex.client.appcore.usecase.UseCaseMapiActionLambda1;
import ru.valvonex.client.appcore.usecase.OfflineRequestFunction;
import ru.valvonex.client.appcore.usecase.OfflineEventConsumer;
import ru.valvonex.client.appcore.usecase.UseCaseRedirectOperators;
import ru.valvonex.client.player.PlayerViewPresenterImpl;
import ru.valvonex.client.screensimpl.chat.ChatContextData;
import ru.valvonex.constants.CertificateActivationType;
import ru.valvonex.constants.ResultType;
import ru.valvonex.download.offlinecatalog.ContentInfoChecker;
import ru.valvonex.models.content.FilmSerialCardContent;
import ru.valvonex.mapping.value.ResponseData;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.IviCertificate;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.screen.initdata.CertificateActivationResultInitData;
import ru.valvonex.models.vhs.VhsNextVideo;
import ru.valvonex.player.model.PlaybackType;
import ru.valvonex.player.view.IPlayerView;
import ru.valvonex.tools.cache.ICacheManager;
import ru.valvonex.utils.IoUtils;
import ru.valvonex.utils.NetworkUtils;

public final class RequestCallbackHolder implements ContentInfoChecker, VersionInfoProvider.SuccessVersionInfoListener, NavigatorTransaction, NetworkUtils.ConnectionHandler {
    /**
     * First slot per method: the code holder for handleConnection, the AliveRunner for
     * checkContentInfo, the player presenter for onVersionInfo, the activation IviCertificate for
     * doAll.
     */
    private final Object first;
    private final Object second;
    private final Object third;
    private final Object fourth;

    public RequestCallbackHolder(final Object first, final Object second, final Object third, final Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Arguments are stored out of parameter order so that doAll's casts line up: certificate in
     * third, activation result in first, purchase in second, activation scenario in fourth.
     */
    public RequestCallbackHolder(final String certificate, final IviCertificate activationResult, final IviPurchase purchase,
                                 final ChatContextData.ScenarioType.CertificateActivation activation) {
        this.third = certificate;
        this.first = activationResult;
        this.second = purchase;
        this.fourth = activation;
    }

    @Override
    public void checkContentInfo(final OfflineFile offlineFile, final ContentInfoChecker.Listener listener) {
        final AliveRunner aliveRunner = (AliveRunner) first;
        final AppStatesGraph appStatesGraph = (AppStatesGraph) second;
        final ConnectionAwareResultRetrier resultRetrier = (ConnectionAwareResultRetrier) third;
        final ICacheManager cacheManager = (ICacheManager) fourth;

        // zip pairs the n-th debounced connection event with the n-th started-version-info event,
        // so each check waits for one of each. The debounce collapses connection events less than
        // a second apart into the last one. Content is fetched on the IO scheduler and handed to
        // listener as FilmSerialCardContent; the subscription is added to the AliveRunner's
        // mAliveDisposable.
        aliveRunner.mAliveDisposable.add(Observable.zip(
                appStatesGraph.eventsOfType(AppStatesGraph.Type.CONNECTION)
                        .filter(new UseCaseRedirectOperators(1))
                        .debounce(1, TimeUnit.SECONDS),
                appStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.STARTED_VERSION_INFO,
                        StartedVersionInfoEvent.class),
                new UseCaseRedirectOperators(2))
                .observeOn(RxUtils.IO_SCHEDULER)
                .flatMap(new OfflineRequestFunction(0, resultRetrier, offlineFile, cacheManager))
                .doOnNext(new OfflineEventConsumer(0))
                .subscribe(content -> listener.updated((FilmSerialCardContent) content),
                        new UseCaseMapiActionLambda1(offlineFile, listener, 7),
                        Functions.EMPTY_ACTION));
    }

    @Override
    public void doAll(Navigator navigator) {
        // The current screen is closed before the result screen is shown.
        navigator.closeCurrentFragment();

        final CertificateActivationResultInitData resultInitData = new CertificateActivationResultInitData();
        resultInitData.setType(ResultType.SUCCESS);
        resultInitData.setCertificateActivationType(CertificateActivationType.DEFAULT);
        resultInitData.setCertificate((String) third);
        resultInitData.setActivationResult((IviCertificate) first);
        resultInitData.setPurchase((IviPurchase) second);
        resultInitData.setStateForReplacement(((ChatContextData.ScenarioType.CertificateActivation) fourth).getStateForReplacement());
        navigator.showCertificateActivationResult(resultInitData);
    }

    @Override
    public Object handleConnection(final Response response) throws IOException {
        // The code goes into its holder before the body is read, so it is kept even if reading the
        // body throws.
        final int responseCode = ((int[]) first)[0] = response.code();
        final String contentEncoding = response.header("content-encoding");

        // Reads the whole body into memory; the String copy below uses the platform default
        // charset.
        final byte[] responseData = IoUtils.readByteStream(response.body().byteStream(), true).toByteArray();
        ((ResponseData[]) second)[0] = new ResponseData(responseData, (String) third);
        if (responseData != null) {
            ((String[]) fourth)[0] = new String(responseData);
        }
        // Returns null because the caller reads the results from the holders, not from this return
        // value.
        return null;
    }

    @Override
    public void onVersionInfo(int versionCode, VersionInfo versionInfo) {
        // versionCode and versionInfo are not used; the end screen is applied only while the
        // presenter has a view.
        final PlayerViewPresenterImpl playerViewPresenter = (PlayerViewPresenterImpl) first;
        final IPlayerView playerView = playerViewPresenter.mPlayerView;
        if (playerView != null) {
            playerView.applyEndScreenContent((Video) second,
                    (VhsNextVideo) third, (PlaybackType) fourth, playerViewPresenter.mIsOffline);
        }
    }
}
