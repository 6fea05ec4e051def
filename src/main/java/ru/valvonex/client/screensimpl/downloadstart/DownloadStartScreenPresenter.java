/*
 * Drives a download-start screen for one piece of content. On entry it reads version data, runs
 * DownloadStartInteractor with no user choice, trims the video's qualities to the version's
 * formats, runs DownloadChooseInteractor on the localizations, stores the result in
 * mDownloadChoose and emits a DownloadStartState built by createDownloadStartState.
 * mDownloadChoose is the state the event streams share: choose and download clicks are filtered
 * out while it is null, so they act only after that first load has stored a choice. A choose click
 * refreshes the free-space text and opens the choose screen for a result. A download click shows a
 * loading button, runs DownloadStartInteractor again with the stored choice and then navigates.
 */
package ru.valvonex.client.screensimpl.downloadstart;

import android.text.TextUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.DownloadsSettingsProvider;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.GoDownloadEvent;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screens.event.ChooseDownloadEvent;
import ru.valvonex.client.screens.interactor.ClickWhenNoConnectionInteractor;
import ru.valvonex.client.screensimpl.R;
import ru.valvonex.client.screensimpl.downloadstart.interactor.DownloadChooseInteractor;
import ru.valvonex.client.screensimpl.downloadstart.interactor.DownloadStartInteractor;
import ru.valvonex.client.screensimpl.downloadstart.interactor.DownloadStartNavigationInteractor;
import ru.valvonex.client.screensimpl.downloadstart.interactor.DownloadStartRocketInteractor;
import ru.valvonex.client.screensimpl.help.HelpScreenPresenterResultCallback;
import ru.valvonex.client.screensimpl.tvchannels.TvChannelPlayerScreenExternalSyntheticLambda26;
import ru.valvonex.client.utils.ContentQualityConverter;
import ru.valvonex.client.utils.ContentUtils;
import ru.valvonex.constants.ScreenResultKeys;
import ru.valvonex.logging.UiTaskRunnable;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.version.VersionData;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.format.ContentQuality;
import ru.valvonex.models.screen.initdata.DownloadChooseScreenInitData;
import ru.valvonex.models.screen.initdata.DownloadStartScreenInitData;
import ru.valvonex.models.screen.state.DownloadStartState;
import ru.valvonex.models.screen.state.LoadingButtonState;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.mapi.RxUtils.MultiSubject;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

/**
 * Typed on DownloadStartScreenInitData, whose content (mInitData.getContent()) is the item that
 * the page element, the state title and every interactor call here refer to.
 */
@BasePresenterScope
public class DownloadStartScreenPresenter extends BaseScreenPresenter<DownloadStartScreenInitData> {

    public final VersionInfoProvider.Runner mVersionInfo;
    public final DownloadStartNavigationInteractor mNavigationInteractor;
    public final DownloadStartInteractor mDownloadStartInteractor;
    public final DownloadChooseInteractor mDownloadChooseInteractor;
    public final DownloadStartRocketInteractor mRocketInteractor;
    public final StringResourceWrapper mStrings;
    public final ClickWhenNoConnectionInteractor mClickWhenNoConnectionInteractor;
    public final DownloadsSettingsProvider mDownloadsSettingsProvider;


    /**
     * Null until the first load in onEnter stores a choice; after that it is the one choice object
     * that the choose screen is opened with and the download call sends. It is volatile because it
     * is written inside one Rx chain and read in others, and a volatile write is seen by later
     * reads on any thread.
     */
    public volatile DownloadChooseScreenInitData mDownloadChoose;

    @Inject
    public DownloadStartScreenPresenter(Rocket rocket,
                                        ScreenResultProvider screenResultProvider,
                                        VersionInfoProvider.Runner versionInfo,
                                        DownloadStartNavigationInteractor navigationInteractor,
                                        DownloadStartInteractor downloadStartInteractor,
                                        DownloadChooseInteractor downloadChooseInteractor,
                                        DownloadStartRocketInteractor rocketInteractor,
                                        StringResourceWrapper strings,
                                        BaseScreenDependencies dependencies,
                                        ClickWhenNoConnectionInteractor clickWhenNoConnectionInteractor,
                                        DownloadsSettingsProvider downloadsSettingsProvider) {
        // The base class receives the rocket, the screen result provider and the shared
        // dependencies; the presenter keeps the rest in its own fields.
        super(rocket, screenResultProvider, dependencies);
        mVersionInfo = versionInfo;
        mNavigationInteractor = navigationInteractor;
        mDownloadStartInteractor = downloadStartInteractor;
        mDownloadChooseInteractor = downloadChooseInteractor;
        mRocketInteractor = rocketInteractor;
        mStrings = strings;


        mClickWhenNoConnectionInteractor = clickWhenNoConnectionInteractor;
        mDownloadsSettingsProvider = downloadsSettingsProvider;
    }

    @Override
    public final void onInited() {

    }

    @Override
    public final RocketUIElement provideRocketSection() {
        return mRocketInteractor.downloadPopup();
    }

    @Override
    public final RocketUIElement provideRocketPage() {
        // The page element is built for the current content, while the section element above does
        // not depend on the init data.
        return mRocketInteractor.downloadStartPage(mInitData.getContent());
    }

    @Override
    public final void onEnter() {
        // When this returns true the load is skipped; since mDownloadChoose is then still null,
        // the next entry tries the load again.
        if (showPopupIfNoConnected())
            return;

        // Loads only once per presenter: when a choice is already stored, entering again fires
        // nothing, so the user's choice and the last shown state are kept.
        if (mDownloadChoose == null) {
            final Observable<?> observable;
            if (mDownloadChoose != null) {
                observable = Observable.empty();
            } else {
                // Each version-data item from fromVersion starts a full run of the inner chain
                // through flatMap.
                observable = mVersionInfo.fromVersion()
                        .flatMap(versionInfo -> {
                            // A null choice asks for the first load; the download click later
                            // passes the stored choice in the same Parameters instead.
                            final Observable<?> observable1 = mDownloadStartInteractor
                                    .doBusinessLogic(new DownloadStartInteractor.Parameters(mInitData.getContent(), null))
                                    .compose(RxUtils.betterErrorStackTrace())
                                    .doOnNext(video -> processDownloadStartAnalytic(video, versionInfo))
                                    .flatMap(video -> {
                                        // The choose interactor gets the localizations after the
                                        // doOnNext step above has cut their qualities, so the
                                        // order of those two steps matters.
                                        final DownloadChooseInteractor.Parameters params = new DownloadChooseInteractor.Parameters(
                                                video.localizations
                                        );
                                        return mDownloadChooseInteractor.doBusinessLogic(params).compose(RxUtils.betterErrorStackTrace());
                                    })
                                    .map(new TvChannelPlayerScreenExternalSyntheticLambda26(4))
                                    .flatMap(initData -> {
                                        if (initData != null) {
                                            // The data is stored before it is mapped to a state,
                                            // so by the time that state reaches the screen, both
                                            // click handlers already pass their non-null filter.
                                            return Observable.just((DownloadChooseScreenInitData) initData)
                                                    .doOnNext(data -> {
                                                        Assert.assertNotNull(data);
                                                        mDownloadChoose = data;
                                                    })
                                                    .map(this::createDownloadStartState);
                                        } else {
                                            return Observable.empty();
                                        }
                                    });
                            return observable1;
                        });
            }
            // The whole chain is handed to fireUseCase under the DownloadStartInteractor key.
            fireUseCase(observable, DownloadStartInteractor.class);
        }
    }

    /** The video's qualities are cut to the formats of this version. */
    private static void processDownloadStartAnalytic(final Video video, final VersionData versionInfo) {
        // Whatever cutQualitiesToFormats returns is dropped; the call sits in a doOnNext, so it
        // runs on each video before the choose step reads video.localizations.
        DownloadChooseInteractor.cutQualitiesToFormats(video.localizations, versionInfo);
    }

    /**
     * The screen state for a download choice. Both the loaded choice and the choose screen's result
     * (HelpScreenPresenterResultCallback case 3) become a state here.
     */
    public final DownloadStartState createDownloadStartState(final DownloadChooseScreenInitData downloadChooseScreenInitData) {
        final IContent content = mInitData.getContent();
        final String contentName = content.getTitle();
        final String params;
        {
            // One index, selectedLang, picks the row in qualities, langs and sizes alike, while
            // selectedQuality picks the item within that row.
            final int selectedLangIndex = downloadChooseScreenInitData.selectedLang;

            // If selectedLang is outside qualities, quality is null and is passed to qualityName
            // as is; for example, selectedLang 2 with two quality lists gives null.
            ContentQuality quality = ArrayUtils.inRange(selectedLangIndex, downloadChooseScreenInitData.qualities) ?
                    downloadChooseScreenInitData.qualities[selectedLangIndex].get(downloadChooseScreenInitData.selectedQuality) : null;
            final String qualityStr = ContentQualityConverter.Companion.qualityName(quality, mStrings);
            final String lang = ArrayUtils.get(selectedLangIndex, downloadChooseScreenInitData.langs);
            final StringBuilder paramsBuilder = new StringBuilder();
            // Builds the text shown for the choice: quality name "HD" and language "English" give
            // "HD, English"; no quality name and an empty language give an empty string.
            paramsBuilder.append(qualityStr != null ? qualityStr : "");
            // TextUtils.isEmpty is true for both null and "", so no comma is added when there is
            // no language.
            if (!TextUtils.isEmpty(lang)) {
                paramsBuilder.append(", ").append(lang);
            }
            params = paramsBuilder.toString();
        }

        final String contentType = mStrings.getString(ContentUtils.getContentTypeResource(content));
        // The content's type name is filled into the download_start_description format string, and
        // that text becomes the button title.
        final String description = mStrings.getString(R.string.download_start_description, contentType);
        final String size;
        // Both indices are checked before the size table is read, so an out-of-range language or
        // quality gives a null subtitle instead of an exception; for example, selectedQuality 3 on
        // a row of three sizes gives null.
        if (ArrayUtils.inRange(downloadChooseScreenInitData.selectedLang, downloadChooseScreenInitData.sizes)
                && ArrayUtils.inRange(downloadChooseScreenInitData.selectedQuality, downloadChooseScreenInitData.sizes[downloadChooseScreenInitData.selectedLang].value)) {
            size = downloadChooseScreenInitData.sizes[downloadChooseScreenInitData.selectedLang].value[downloadChooseScreenInitData.selectedQuality];
        } else {
            size = null;
        }
        final DownloadStartState state = new DownloadStartState();
        state.title = contentName;
        state.qualityText = params;
        // The quality chooser is enabled only when the choose data reports isReady.
        state.isChooseQualityEnable = downloadChooseScreenInitData.isReady;
        state.buttonTitle = description;
        state.buttonSubtitle = size;
        // The last two fields are one flag and its inverse, so exactly one of them is true.
        state.isDownloadEnabled = downloadChooseScreenInitData.isEnoughMemory;
        state.isNoFreeMemoryInformerVisible = !downloadChooseScreenInitData.isEnoughMemory;
        return state;
    }

    @Override
    public final void onLeave() {

    }

    /**
     * Returns three streams, one per event type; each does its work through side effects in
     * doOnNext.
     */
    @Override
    public final Observable[] subscribeToScreenEvents(MultiSubject.MultiObservableSession<?> events) {
        return new Observable[]{
                events.ofType(ToolBarBackClickEvent.class).doOnNext(event -> {
                    // Back clicks go straight to the navigation interactor.
                    mNavigationInteractor.doBusinessLogic(event);
                }),
                events.ofType(ChooseDownloadEvent.class).doOnNext(RxUtils.EMPTY_CONSUMER)
                        .filter(event -> mDownloadChoose != null)
                        .flatMap(event -> {
                            // fromCallable defers provider.memoryInfo() until subscription, so
                            // memory is read anew on each choose click.
                            final DownloadsSettingsProvider provider = mDownloadsSettingsProvider;
                            return Observable.fromCallable(provider::memoryInfo)
                                    .doOnNext(memoryInfo -> {
                                        Assert.assertNotNull(mDownloadChoose);
                                        final DownloadChooseScreenInitData downloadChoose = mDownloadChoose;
                                        if (downloadChoose != null) {
                                            // The free-space text is recomputed from the current
                                            // freeBytes and written into the stored choice object,
                                            // so the choose screen opened below shows the fresh
                                            // value.
                                            downloadChoose.freeText = mDownloadChooseInteractor.getFreeSpaceLeftText(memoryInfo.freeBytes);
                                        }
                                        mDownloadChoose = downloadChoose;
                                    });
                        })
                        .map(memoryInfo -> mDownloadChoose)
                        .doOnNext(downloadChooseScreenInitData -> {
                            Assert.assertNotNull(downloadChooseScreenInitData);
                            // The stored object itself, now carrying its fresh freeText, is handed
                            // to the choose screen opened under the CHOOSE_DOWNLOAD key.
                            startForResult(ScreenResultKeys.CHOOSE_DOWNLOAD,
                                    new UiTaskRunnable(this, downloadChooseScreenInitData, 8),
                                    new HelpScreenPresenterResultCallback(this, 3)
                            );
                        }),

                events.ofType(GoDownloadEvent.class)
                        .filter(goDownloadEvent -> mDownloadChoose != null)
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(mClickWhenNoConnectionInteractor::apply)
                        .doOnNext(event -> {
                            // Runs on the main thread, and only for events that come out of the
                            // no-connection interactor's transform.
                            Assert.assertNotNull(mDownloadChoose);
                            final Observable<?> localObservable;

                            // This time the user's current choice is passed. Once the video is
                            // queued, the event goes on to the downloads and the button's loader stops.
                            localObservable = mDownloadStartInteractor.doBusinessLogic(new DownloadStartInteractor.Parameters(mInitData.getContent(), mDownloadChoose))
                                    .doOnNext(video -> mNavigationInteractor.doBusinessLogic(event))
                                    .map(video -> new LoadingButtonState());

                            // Observable.concatArray subscribes to localObservable only after this
                            // single item completes, so the button shows its loader before the
                            // download call starts.
                            final LoadingButtonState loadingButtonState = new LoadingButtonState();
                            loadingButtonState.isShowLoader = true;
                            // Both items are fired under the DownloadStartState key: the loader
                            // comes first, then the plain LoadingButtonState from the download
                            // call.
                            fireUseCase(Observable.concatArray(
                                    Observable.just(loadingButtonState),
                                    localObservable
                            ), DownloadStartState.class);
                        })
        };
    }
}
