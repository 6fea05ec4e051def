/*
 * Keeps the latest version data, built from each who-am-I and version info pair that the app
 * states graph reports, and hands it out to callbacks, Rx streams and flows. The init subscription
 * fills a volatile cache and a behavior subject, and the alive runner's disposable keeps that
 * subscription alive. Readers use the cache when it is set; otherwise they wait on the subject for
 * the next value.
 */
package ru.valvonex.appcore.entity

import androidx.core.util.Pair

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.subjects.BehaviorSubject

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.version.StartedVersionInfoEvent
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.WhoAmI
import ru.valvonex.models.version.VersionData
import ru.valvonex.tools.IAppVersionHolder

@Singleton
class VersionInfoProviderRunner @Inject constructor(
    private val aliveRunner: AliveRunner,
    appStatesGraph: AppStatesGraph,
    private val appVersionReader: AppVersionReader,
) : VersionInfoProvider.Runner {

    @Volatile
    private var versionData: VersionData? = null
    private val versionDataSubj: BehaviorSubject<VersionData> = BehaviorSubject.create()

    init {
        // The cache is written before the subject emits, so code woken by the subject already sees
        // haveVersion() as true and gets the cached value from fromVersion().
        aliveRunner.mAliveDisposable.add(
            Observable.merge(
                appStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.STARTED_VERSION_INFO, StartedVersionInfoEvent::class.java),
                // each user change listens for the version info again
                appStatesGraph.eventsOfType(AppStatesGraph.Type.USER).switchMap {
                    appStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.STARTED_VERSION_INFO, StartedVersionInfoEvent::class.java)
                }
            )
            .map { pair: Pair<WhoAmI, VersionInfo> ->
                VersionData(appVersionReader.readAppVersion(pair.first), pair.second)
            }
            .doOnNext(RxUtils.EMPTY_CONSUMER)
            .compose(RxUtils.betterErrorStackTrace())
            .doOnNext { versionData = it }
            .subscribe(
                { versionDataSubj.onNext(it) },
                RxUtils.assertOnError(),
                Functions.EMPTY_ACTION
            )
        )
    }

    override fun withVersion(listener: VersionInfoProvider.SuccessVersionInfoListener?) {
        // Reading the volatile field once into a local keeps the null check and the use on the
        // same value. A null listener still subscribes, but then nothing is called.
        versionData.let { versionData ->
            if (versionData == null) {
                // With no cache the listener runs later, on the IO scheduler via fromVersion(),
                // and this subscription lasts as long as the alive runner's disposable.
                aliveRunner.mAliveDisposable.add(
                    fromVersion().subscribe({
                        listener?.onVersionInfo(it.first, it.second)
                    }, RxUtils.assertOnError(), Functions.EMPTY_ACTION)
                )
            } else {
                listener?.onVersionInfo(versionData.first, versionData.second)
            }
        }
    }

    override fun withVersion(function: (Int, VersionInfo) -> Unit) {
        versionData.let { versionData ->
            if (versionData == null) {
                aliveRunner.mAliveDisposable.add(
                    fromVersion().subscribe({ function(it.first, it.second) }, RxUtils.assertOnError(), Functions.EMPTY_ACTION)
                )
            } else {
                function(versionData.first, versionData.second)
            }
        }
    }

    override fun fromVersion(): Observable<VersionData> {
        // Completes after one item whether it comes from the cache or the subject. Those that wait for the first
        // version get it each on a worker: one whose chain then waits for the user (a request's session) would else
        // hold the version back from the ones after it, the device's sign-in among them, for good.
        return (versionData?.let { Observable.just(it) } ?: versionDataSubj.take(1).observeOn(RxUtils.IO_SCHEDULER!!)).compose(RxUtils.betterErrorStackTrace())
    }

    override fun fromVersionFlow(): Flow<VersionData> {
        // Unlike fromVersion(), this switches no scheduler, so a waiting collector resumes on the
        // thread that pushes into the subject.
        return versionData?.let { flowOf(it) } ?: versionDataSubj.take(1).asFlow()
    }

    /**
     * Replays the latest version to each new subscriber and then every later one. The subject is
     * never completed here, so this stream does not end on its own.
     */
    override fun getVersionObservable(): Observable<VersionData> {
        return versionDataSubj.compose(RxUtils.betterErrorStackTrace())
    }

    override fun haveVersion(): Boolean {
        return versionData != null
    }

    companion object

}
