/*
 * Works out which video a detail screen should play for a piece of content and wraps it in a
 * LocalVideoForPlay with its resume position, notification flag and purchase informer. Everything
 * runs in one Rx chain keyed on the version the runner emits. A single video loads its own product
 * options and watch time. Content with seasons starts from the saved compilation watch time or,
 * failing that, from the first playable episode of a chosen season. The favourite check runs
 * alongside and is merged by combineLatest, and a last step fills informer text and colour for
 * unpurchased videos.
 */
package ru.valvonex.client.tv.domain.usecase.detail

import android.text.TextUtils

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.client.tv.presentation.model.moviedetail.LocalVideoForPlay
import ru.valvonex.client.tv.presentation.presenter.moviedetail.MovieDetailsHelper
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.modelrepository.rx.LandingRepository
import ru.valvonex.models.landing.Landing
import ru.valvonex.modelrepository.rx.MovieDetailsRepository
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.CompilationWatchtime
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.content.Content
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.Video
import ru.valvonex.uikit.generated.UiKitColor
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.StringUtils

/**
 * Dependencies are injected; mRunner supplies the version pair, and every repository call in the
 * chain receives its first element.
 */
class GetVideoForPlayUseCase @Inject constructor(
        val mRunner: VersionInfoProvider.Runner,
        val mMovieDetailsRepository: MovieDetailsRepository,
        val mLandingRepository: LandingRepository,
        val mMovieDetailsHelper: MovieDetailsHelper,
        val mBillingRepository: BillingRepository,
    ) : UseCase<LocalVideoForPlay, GetVideoForPlayUseCase.Params>() {

    /**
     * Carries the content to resolve; buildUseCaseObservable requires a non-null instance.
     */
    class Params(val iContent: IContent) {
        companion object
    }

    override fun buildUseCaseObservable(params: Params?): Observable<LocalVideoForPlay> {
        // A null params throws here, while the observable is being built, rather than as an
        // onError emission.
        params!!
        val content = params.iContent
        val kContentId = content.id
        val isVideo = content.isVideo
        // checkIsFavourite receives the inverse of isFakeNotBooked.
        val notBooked = !content.isFakeNotBooked

        return mRunner.fromVersion()
                .flatMap { v ->
                    val version = v.first
                    // The emission of this second fromVersion call only triggers the check; the
                    // request still uses the outer version. A failed favourite check becomes false
                    // instead of failing the whole chain.
                    val isFavouriteObservable = mRunner.fromVersion()
                            .flatMap {
                                mMovieDetailsRepository.checkIsFavourite(version, kContentId, isVideo, notBooked)
                                        .onErrorReturnItem(false)
                            }

                    // There are three cases: a single video, content without seasons (an empty
                    // placeholder), or seasonal content resolved through compilation watch time
                    // and episodes.
                    val videoOrCompilationOb = when {
                        isVideo -> mMovieDetailsRepository.getVideo(version, content.id, true)
                                .flatMap { video: Video ->
                                    if (!ArrayUtils.isEmpty((content as? Content)?.replicas)) {
                                        // zip emits only after both billing calls emit, and an
                                        // error from either fails the video. The product options
                                        // come from the content itself and the replicas' options
                                        // from its replicas, as ProductOptionsReplicasUseCase
                                        // loads them.
                                        Observable.zip(
                                            mBillingRepository.getContentProductOptions(content.id, false),
                                            mBillingRepository.getContentProductOptionsMulti((content as? Content)?.replicas, version, false),
                                            { productOptions: ProductOptions, replicasProductOptions: Array<ProductOptions>? ->
                                                video.productOptions = productOptions
                                                // Only this branch sets replicasProductOptions.
                                                video.replicasProductOptions = replicasProductOptions
                                                video
                                            }
                                        )
                                    } else {
                                        // Without replicas, options come from the movie details
                                        // repository and replicasProductOptions stays unchanged.
                                        mMovieDetailsRepository.getProductOptions(version, content.id, false)
                                                .map { productOptions ->
                                                    video.productOptions = productOptions
                                                    video
                                                }
                                    }
                                }
                                .flatMap { video ->
                                    mMovieDetailsRepository.getVideoWatchTime(version, kContentId, true)
                                            .map { watchTime -> LocalVideoForPlay(video, watchTime) }
                                }
                        // createLocalVideoForPlay(null, null) yields a Video() with position 0, so
                        // a caller sees id 0.
                        !content.hasSeasons() -> Observable.just(createLocalVideoForPlay(null, null))
                        else -> {
                            // The first available season wins; otherwise the first season seen is
                            // used. For seasons 1 (unavailable), 2 (available) and 3, the loop
                            // sets noAvailableSeason = 1 and then availableSeason = 2, so season 2
                            // is chosen. If none is available, season 1 is chosen.
                            val selectedSeason = if (content.hasSeasons()) {
                                var noAvailableSeason = -1

                                content.run {
                                    var availableSeason = -1

                                    for (s in seasons) {
                                        if (s.isAvailable && availableSeason == -1) {
                                            availableSeason = s.number
                                        } else if (noAvailableSeason == -1) {
                                            noAvailableSeason = s.number
                                        }
                                    }

                                    if (availableSeason == -1) noAvailableSeason else availableSeason
                                }
                            } else -1
                            // The season's episode_count becomes the count passed to
                            // videosFromCompilationRx, so the whole selected season is loaded from
                            // offset 0.
                            val season = content.getSeasonInfo(selectedSeason)
                            val size = season.episode_count

                            // The third argument is the inverse of content.isFading.
                            val compilationsEntities = mMovieDetailsRepository.getCompilationWatchTime(version, content.id, !content.isFading)
                            compilationsEntities.flatMap { compilationWatchtimes ->
                                val compilationWatchtime = if (compilationWatchtimes.isEmpty()) null else compilationWatchtimes[0]
                                // A watch time with id 0 counts as having no saved video, so it
                                // falls through to the episode search.
                                if (compilationWatchtime != null && compilationWatchtime.id != 0) {
                                    mMovieDetailsRepository.getVideo(version, compilationWatchtime.id, true)
                                            .flatMap video@{ video: Video ->
                                                val seasonInfo = content.getSeasonInfo(video.season)
                                                // This is true for a fake video unless it has no
                                                // present ivi_release_info and its season is
                                                // purchased without SVOD. In that exempt case the
                                                // saved fake video is still played.
                                                val fakeAndInsides = video.fake && !(
                                                    (video.ivi_release_info == null || !video.ivi_release_info.isPresent) && seasonInfo?.takeIf { s ->  s.purchased  && !ContentPaidType.hasSvod(s.contentPaidTypes) } != null
                                                )

                                                // A fake saved video is replaced by the first
                                                // playable episode of the selected season. The saved
                                                // watch time is still passed on with that episode.
                                                if (video.fake && fakeAndInsides) {
                                                    return@video mMovieDetailsRepository.videosFromCompilationRx(version, kContentId, selectedSeason, 0, size, true, true)
                                                            .flatMap {
                                                                var video: Video?
                                                                val firstFakeEpisode = it.find { !it.fake || it.purchased }
                                                                video = firstFakeEpisode
                                                                if (video == null) {
                                                                    // With no playable episode, an empty Video() with id
                                                                    // 0 goes on, and createLocalVideoForPlay turns it
                                                                    // into the placeholder with position 0.
                                                                    return@flatMap Observable.just(Video())
                                                                } else {
                                                                    return@flatMap mMovieDetailsRepository.getProductOptions(version, video.id, false)
                                                                            .map { productOptions ->
                                                                                video.productOptions = productOptions
                                                                                return@map video
                                                                            }
                                                                }
                                                            }
                                                            .map { createLocalVideoForPlay(it, compilationWatchtime) }
                                                } else {
                                                    // A non-fake or exempt saved video is kept as is and
                                                    // gets its own product options.
                                                    return@video mMovieDetailsRepository.getProductOptions(version, video.id, false)
                                                            .map { productOptions ->
                                                                video.productOptions = productOptions
                                                                return@map video
                                                            }
                                                            .map { createLocalVideoForPlay(it, compilationWatchtime) }
                                                }
                                            }
                                } else {
                                    // With no usable saved watch time, the episode search runs on
                                    // its own. The null or id-0 watch time is passed through to
                                    // createLocalVideoForPlay.
                                    mMovieDetailsRepository.videosFromCompilationRx(version, kContentId, selectedSeason, 0, size, true, true)
                                            .flatMap {
                                                var video: Video?
                                                val firstFakeEpisode = it.find { !it.fake || it.purchased }
                                                video = firstFakeEpisode
                                                if (video == null) {
                                                    return@flatMap Observable.just(Video())
                                                } else {
                                                    return@flatMap mMovieDetailsRepository.getProductOptions(version, video.id, false)
                                                            .map { productOptions ->
                                                                video.productOptions = productOptions
                                                                return@map video
                                                            }
                                                }
                                            }
                                            .map { createLocalVideoForPlay(it, compilationWatchtime) }
                                }
                            }
                        }
                    }
                    // combineLatest emits only after both sources have emitted, then again
                    // whenever either emits. Each emission writes the latest favourite flag into
                    // the same LocalVideoForPlay.
                    Observable
                            .combineLatest(isFavouriteObservable, videoOrCompilationOb, { isFavourite: Boolean, video: LocalVideoForPlay ->
                                video.mIsInNotify = isFavourite
                                video
                            })
                            .flatMap { video ->
                                if (!isVideo && content.hasUpcomingEpisodes()) {
                                    // For seasonal content with upcoming episodes, the flag is set
                                    // and mIsInNotify is re-queried with both booleans false. That
                                    // overwrites the value from the first check, and errors again
                                    // map to false.
                                    video.mHasUpcomingEpisodes = true
                                    mRunner.fromVersion()
                                            .flatMap {
                                                mMovieDetailsRepository.checkIsFavourite(
                                                        version,
                                                        kContentId,
                                                        false,
                                                        false
                                                )
                                                        .onErrorReturnItem(false)
                                            }
                                            .map { isFavourite ->
                                                video.mIsInNotify = isFavourite
                                                video
                                            }
                                } else {
                                    Observable.just(video)
                                }
                            }
                            .flatMap { l ->
                                val subscriptionId = l.mVideo.productOptions?.subscriptionId ?: -1
                                // subscriptionId falls back to -1 when the video has no product
                                // options.
                                val video = l.mVideo

                                // The informer is filled only when both purchase flags are false;
                                // purchased videos pass through untouched.
                                if (video != null && !video.isPurchased && !video.purchased) {
                                    // For fake-not-booked content the text and colour come from
                                    // the helper. A null result from getInformerText throws here.
                                    if (content.isFakeNotBooked) {
                                        val informerData = mMovieDetailsHelper.getInformerText(content)
                                        l.mInformerText = informerData!!.first
                                        l.mInformerColor = informerData.second
                                        Observable.just(l)
                                    } else {
                                        // The landing is requested for the video's id with the
                                        // CONTENT object type token and the subscription id found
                                        // above.
                                        val contentType = ObjectType.CONTENT.token
                                        val videoId = video.id
                                        (mLandingRepository.getLanding(subscriptionId, videoId, contentType) as Observable<Landing>)
                                                .flatMap { landing ->
                                                    val blocks = landing?.blocks
                                                    // Only the first widget of the first block is read;
                                                    // missing or empty blocks or widgets leave the
                                                    // informer unset.
                                                    if (blocks != null && blocks.size != 0) {
                                                        val widgets = blocks[0].widgets
                                                        if (widgets != null && widgets.size != 0) {
                                                            val informerWidget = widgets[0]
                                                            if (!TextUtils.isEmpty(informerWidget.text)) {
                                                                // The colour is looked up before any field is
                                                                // written. An unknown colour key throws, so neither
                                                                // text nor colour is set, and onErrorReturn then
                                                                // emits l unchanged.
                                                                val informerColor = UiKitColor.ITEMS[informerWidget.color]!!
                                                                l.mInformerText = StringUtils.parseLandingText(informerWidget.text)
                                                                l.mInformerColor = informerColor
                                                            }
                                                        }
                                                    }
                                                    // Any landing failure, including the throw above,
                                                    // still emits l, so the informer never fails
                                                    // playback resolution.
                                                    Observable.just(l)
                                                }
                                                .onErrorReturn { l }
                                    }
                                } else {
                                    Observable.just(l)
                                }
                            }
                }
    }

    companion object {

        @JvmStatic
        fun createLocalVideoForPlay(video: Video?, watchtime: CompilationWatchtime?): LocalVideoForPlay {
            // A null video or one with id 0 is treated as absent and replaced by an empty Video()
            // with position 0.
            if (video != null && video.id != 0) {
                if (watchtime != null) {
                    // For credits_begin_time 2500 and time 2600, finished is true. With
                    // credits_begin_time 0, finished is always false whatever the time.
                    val pauseTimestampMs = watchtime.time
                    val creditsBeginTime = video.credits_begin_time
                    // Отмечаем видео просмотренным, если позиция дошла до начала титров.
                    video.finished = creditsBeginTime > 0 && pauseTimestampMs >= creditsBeginTime
                    return LocalVideoForPlay(video, pauseTimestampMs)
                } else {
                    // Without a watch time, the one-argument constructor is used and no position
                    // or finished flag is set here.
                    return LocalVideoForPlay(video)
                }
            }
            return LocalVideoForPlay(Video(), 0)
        }
    }
}
