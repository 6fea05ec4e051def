/*
 * Turns a content item and its action parameters into a screen or playback. doBusinessLogic picks
 * a ContentAction from the flags and loads the full FilmSerialCardContent card over the API. When
 * the first card arrives, it hands a NavigatorInvoker to the caller's ready callback. Compilations
 * take a path that can request by hru and falls back to a video request by hru, while other
 * content is requested by id only. The subscription is kept in mSubscription and added to
 * aliveRunner.mAliveDisposable, and any error in the chain ends in
 * navigator.showSomethingWentWrong.
 */
package ru.valvonex.client.appcore.interactor

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

import javax.inject.Inject
import javax.inject.Singleton

import ru.valvonex.actions.content.ContentAction
import ru.valvonex.actions.content.OpenPurchaseOptionsScreenAction
import ru.valvonex.actions.content.OpenRateContentPopupAction
import ru.valvonex.actions.content.PlayContentAction
import ru.valvonex.actions.content.PlayTrailerAction
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.factories.ContentCardScreenInitDataFactory
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.RxRequests
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.mapi.request.MapiRetrofitRequest
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.ActionParams
import ru.valvonex.models.content.FilmSerialCardContent
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.Video
import ru.valvonex.models.screen.initdata.ChooseContentQualityInitData
import ru.valvonex.models.screen.initdata.ChooseContentQualityInitData.ContentType
import ru.valvonex.models.screen.initdata.ContentCardScreenInitData
import ru.valvonex.models.screen.initdata.RateContentPopupScreenInitData
import ru.valvonex.models.version.VersionData
import ru.valvonex.tools.cache.ICacheManager

@Singleton
public class OpenContentPageInteractor @Inject constructor(
    private val aliveRunner: AliveRunner,
    private val versionInfoProvider: VersionInfoProvider.Runner,
    private val cacheManager: ICacheManager,
    private val navigator: Navigator
) {

    /**
     * Holds the subscription of the latest doBusinessLogic call; the compilation branch takes the
     * previous one out of aliveRunner.mAliveDisposable before overwriting this field.
     */
    private var mSubscription: Disposable? = null

    /**
     * Starts an asynchronous load and returns at once; ready.onReady gets a NavigatorInvoker only
     * after a card arrives, so if no card is emitted, no navigation is offered. content supplies
     * id, hru and the compilation flag, and params choose the action.
     */
    public fun doBusinessLogic(content: IContent, params: ActionParams, ready: Navigator.OnNavigationReady) {
        // The flags are checked in a fixed priority: play, then trailer, then purchase_options or
        // buy, then rate, with the plain content page action carrying season and season_id as the
        // default. Example: params with both play and rate true give PlayContentAction, and rate
        // is ignored.
        val action: ContentAction = if (params.play) {
            PlayContentAction(params)
        } else if (params.trailer) {
            // Only trailer_id is passed on; the navigation below has no separate case for this
            // action.
            PlayTrailerAction(params.trailer_id)
        } else if (params.purchase_options || params.buy) {
            OpenPurchaseOptionsScreenAction(params)
        } else if (params.rate) {
            OpenRateContentPopupAction()
        } else {
            // Открываем контентную страницу
            ContentAction(params.season, params.season_id)
        }

        // Decides which request path below is built; the action chosen above is the same for both
        // paths.
        val compilation = content.isCompilation()

        // Local copies of the injected fields, used by the request chain and its lambdas.
        val versionInfoProvider = versionInfoProvider
        val aliveRunner = aliveRunner
        if (compilation) {
            // Takes the previous call's subscription out of aliveRunner.mAliveDisposable before
            // mSubscription is replaced by the new one.
            if (mSubscription != null) aliveRunner.mAliveDisposable.remove(mSubscription!!)
            // fromVersion supplies VersionData first, and data.first is passed to every request
            // below, so no request starts before it is emitted.
            val contentCallback = versionInfoProvider
                .fromVersion()
                .flatMap { data: VersionData ->
                    if (content.id == -1) {
                        // With id -1, the compilation is requested by hru through
                        // getCompilationInfo, with the card's field list built by JacksonJsoner
                        // from FilmSerialCardContent.
                        val request = Requester.GENERAL_API.getCompilationInfo(
                            content.hru,
                            JacksonJsoner.getFieldsParameter(FilmSerialCardContent::class.java),
                            true,
                            GeneralConstants.DevelopOptions.AdvReplacement.getAdrOrderId(),
                            DefaultParams(data.first)
                        )
                        // The request is wrapped with cacheManager and the target class, so the
                        // answer comes back as FilmSerialCardContent.
                        IviHttpRequester.getWithRx(
                            MapiRetrofitRequest(
                                request,
                                cacheManager,
                                FilmSerialCardContent::class.java
                            )
                        )
                    } else {
                        // With a real id, the id-based content request is used, the same call the
                        // non-compilation branch makes.
                        Requester.getContentInfoRx(
                            data.first,
                            content.id,
                            content.isVideo,
                            true,
                            true,
                            cacheManager,
                            FilmSerialCardContent::class.java
                        )
                    }
                }
                .doOnNext { obj: Any -> ApiException.throwIfAnswerError(obj) }
                // При ошибке повторяем запрос по hru как для видео
                .onErrorResumeNext { throwable: Throwable ->
                    versionInfoProvider
                        .fromVersion()
                        .flatMap { data: VersionData ->
                            val request = Requester.GENERAL_API.getContentInfo(
                                "video",
                                null,
                                content.hru,
                                true,
                                true,
                                JacksonJsoner.getFieldsParameter(FilmSerialCardContent::class.java),
                                GeneralConstants.DevelopOptions.AdvReplacement.getAdrOrderId(),
                                DefaultParams(data.first)
                            )
                            // Because the first throwIfAnswerError sits before onErrorResumeNext,
                            // an error answer to the first request also leads here, not only a
                            // failed request. The fallback's answer goes through the same check
                            // below, so its errors reach the subscriber's error handler.
                            IviHttpRequester.getWithRx(
                                MapiRetrofitRequest(
                                    request,
                                    cacheManager,
                                    FilmSerialCardContent::class.java
                                )
                            )
                        }
                }
                .doOnNext { obj: Any -> ApiException.throwIfAnswerError(obj) }

            // Only the first emitted card is used. take(1) then disposes the upstream, so later
            // emissions never navigate twice.
            // The card itself: a server error was thrown above, an empty answer is skipped.
            mSubscription = RxRequests.successValues(contentCallback)
                    .compose(RxUtils.betterErrorStackTrace())
                    .take(1)
                    .subscribe({ `object`: FilmSerialCardContent ->
                        val content = `object`
                        // The navigation is wrapped rather than run here, so the caller's ready
                        // callback decides when it happens; the action chosen above selects the
                        // screen.
                        ready.onReady(Navigator.NavigatorInvoker {
                            if (action is PlayContentAction) {
                                // The loaded card is turned into a Video and played from
                                // action.resumeTime.
                                val video = Video(content)
                                navigator.playVideo(action.resumeTime, video)
                            } else if (action is OpenPurchaseOptionsScreenAction) {
                                // The content id comes from the loaded card; the type is CARTOON
                                // when the card reports a cartoon and FILM otherwise.
                                val initData = ChooseContentQualityInitData(content.getContentId(),
                                    if (content.isCartoon()) ContentType.CARTOON else ContentType.FILM
                                )

                                if (content.isDrmOnly()) {
                                    navigator.showChooseContentQualityScreen(initData)
                                } else {
                                    navigator.showChooseContentQualityScreen(initData)
                                }
                            } else if (action is OpenRateContentPopupAction) {
                                // The popup gets the loaded card's id and its video flag.
                                val initData = RateContentPopupScreenInitData().apply {
                                    this.contentId =   content.id
                                    this.isVideo = content.isVideo()
                                }
                                navigator.showRateContentPopupScreen(initData)
                            } else {
                                // Reached by PlayTrailerAction and by the plain ContentAction; the
                                // action is stored in contentAction so the card screen can act on
                                // it.
                                navigator.showContentScreen(ContentCardScreenInitData().apply {
                                    this.content = content
                                    // The same params object serves as contentParams and as the
                                    // only entry of contentContext.
                                    val contentParams = ContentCardScreenInitDataFactory.toContentParams(content)
                                    this.contentParams = contentParams
                                    this.contentContext = arrayOf(contentParams)
                                    this.contentAction = action
                                })
                            }
                        })
                    }
                    ) { e: Throwable ->
                        navigator.showSomethingWentWrong(e)
                    }

            // Added to aliveRunner.mAliveDisposable, the container from which the next compilation
            // call removes it.
            aliveRunner.mAliveDisposable.add(mSubscription!!)
        } else {
            // Non-compilations are always requested by id, and no hru request or fallback is built
            // for them.
            val contentCallback = versionInfoProvider
                .fromVersion()
                .flatMap { data: VersionData ->
                    Requester.getContentInfoRx(
                        data.first,
                        content.id,
                        content.isVideo,
                        true,
                        true,
                        cacheManager,
                        FilmSerialCardContent::class.java
                    )
                }
                .doOnNext { obj: Any -> ApiException.throwIfAnswerError(obj) }

            // A non-compilation has no fallback, so a failed request or an error answer goes
            // straight to showSomethingWentWrong.
            // The card itself: a server error was thrown above, an empty answer is skipped.
            mSubscription = RxRequests.successValues(contentCallback)
                .compose(RxUtils.betterErrorStackTrace())
                .take(1)
                .subscribe({ `object`: FilmSerialCardContent ->
                    val content = `object`
                    // Same navigation as in the compilation branch; a change to one invoker must
                    // be repeated in the other to keep both paths alike.
                    ready.onReady(Navigator.NavigatorInvoker {
                        if (action is PlayContentAction) {
                            val video = Video(content)
                            navigator.playVideo(action.resumeTime, video)
                        } else if (action is OpenPurchaseOptionsScreenAction) {
                            val initData = ChooseContentQualityInitData(content.getContentId(),
                                if (content.isCartoon()) ContentType.CARTOON else ContentType.FILM
                            )

                            if (content.isDrmOnly()) {
                                navigator.showChooseContentQualityScreen(initData)
                            } else {
                                navigator.showChooseContentQualityScreen(initData)
                            }
                        } else if (action is OpenRateContentPopupAction) {
                            val initData = RateContentPopupScreenInitData().apply {
                                this.contentId =   content.id
                                this.isVideo = content.isVideo()
                            }
                            navigator.showRateContentPopupScreen(initData)
                        } else {
                            navigator.showContentScreen(ContentCardScreenInitData().apply {
                                this.content = content
                                val contentParams = ContentCardScreenInitDataFactory.toContentParams(content)
                                this.contentParams = contentParams
                                this.contentContext = arrayOf(contentParams)
                                this.contentAction = action
                            })
                        }
                    })
                }
                ) { e: Throwable ->
                    navigator.showSomethingWentWrong(e)
                }

            // Added to the same container as in the compilation branch; mSubscription now refers
            // to this call's subscription.
            aliveRunner.mAliveDisposable.add(mSubscription!!)
        }
    }
}
