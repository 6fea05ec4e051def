/*
 * Works out what to hand the player for a piece of content and delivers it once. Content whose
 * hasAvod() is true goes straight to the watch-time lookup. Other content first needs a successful
 * billing admit check, and without one the stream completes empty. The lookup yields a Video set
 * to its resume position, or for a compilation whatever CompilationWatchTimeFunction emits.
 * showPlayerWithoutContentCard keeps the first emission, delivers it on the main thread and adds
 * the subscription to the alive runner's disposable.
 */
package ru.valvonex.client.appcore.entity

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

import javax.inject.Inject
import javax.inject.Singleton

import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.entity.VersionInfoProviderRunner
import ru.valvonex.auth.UserController
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.modelrepository.rx.MovieDetailsRepository
import ru.valvonex.models.content.IContent

@Singleton
class ShowPlayerWithoutContentCardControllerImpl @Inject constructor(
        @JvmField val mAbTestsManager: AbTestsManager,
        @JvmField val mVersionInfoProviderRunner: VersionInfoProviderRunner,
        @JvmField val mMovieDetailsRepository: MovieDetailsRepository,
        @JvmField val mBillingRepository: BillingRepository,
        @JvmField val mAliveRunner: AliveRunner,
        @JvmField val mUserController: UserController
) : ShowPlayerWithoutContentCardController {

    /**
     * Requires both the A/B test flag and an active child profile.
     */
    override fun canShowPlayerWithoutContentCard() =
            mAbTestsManager.isShowPlayerWithoutCard && mUserController.isActiveProfileChild

    @Suppress("UNCHECKED_CAST")
    override fun getShowPlayerWithoutContentCardObservable(content: IContent): Observable<Any?> =
            (if (content.hasAvod()) {
                getWatchTimeObservable(content)
            } else {
                mVersionInfoProviderRunner.fromVersion()
                        .flatMap {
                            // The emitted version value is not used here, and only the admit
                            // result's success flag decides whether the lookup runs.
                            mBillingRepository.admitFromMetadata(content)
                                    .map { admitResult -> admitResult.isSuccess }
                        }
                        .flatMap { hasAccess -> if (hasAccess) getWatchTimeObservable(content) else Observable.empty<Any>() }
            }) as Observable<Any?>

    /**
     * Videos resume from their own watch time. Compilations resolve to an episode through
     * CompilationWatchTimeFunction.
     */
    fun getWatchTimeObservable(content: IContent): Observable<Any> =
            if (content.isVideo) {
                // With classId 0, ShowPlayerWithoutContentCardFunction restarts finished videos at
                // 0 and resumes unfinished ones at the saved watch_time.
                mVersionInfoProviderRunner.fromVersion()
                        .flatMap { versionInfo ->
                            mMovieDetailsRepository.getVideoWatchTime(versionInfo.first, content.id)
                                    .map(ShowPlayerWithoutContentCardFunction(content, 0))
                        }
            } else {
                // The third argument is true for content that is not fading, and the returned
                // array is turned into a list before CompilationWatchTimeFunction picks the
                // episode.
                mVersionInfoProviderRunner.fromVersion()
                        .flatMap { versionInfo ->
                            mMovieDetailsRepository.getCompilationWatchTime(versionInfo.first, content.id, !content.isFading)
                                    .flatMap { CompilationWatchTimeFunction(this, versionInfo, content)(it.asList()) }
                        }
            }

    @Suppress("UNCHECKED_CAST")
    override fun showPlayerWithoutContentCard(content: IContent, consumer: Consumer<Any?>) {
        // Because of take(1), at most one item reaches the consumer, and errors go to
        // RxUtils.assertOnError.
        mAliveRunner.mAliveDisposable.add(
                (getShowPlayerWithoutContentCardObservable(content) as Observable<Any>)
                        .take(1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxUtils.betterErrorStackTrace<Any>())
                        .subscribe(consumer, RxUtils.assertOnError())
        )
    }
}
