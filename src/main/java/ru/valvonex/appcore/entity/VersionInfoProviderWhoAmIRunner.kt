/*
 * Holds the latest who-am-I reported by the app states graph and delivers it to listeners,
 * functions, an Rx stream and a flow. Each event is pushed to a behavior subject, then stored in a
 * volatile field, then passed to the awaiting runner, whose lambda calls onWhoAmI on its listener.
 * Callers get the field at once when it is set; otherwise they wait.
 */
package ru.valvonex.appcore.entity

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.subjects.BehaviorSubject

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.whoami.StartedWhoAmIEvent
import ru.valvonex.appcore.version.SimpleWhoAmIListener
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.WhoAmI
import ru.valvonex.tools.AwaitingResultRunner

@Singleton
class VersionInfoProviderWhoAmIRunner @Inject constructor(
    aliveRunner: AliveRunner,
    appStatesGraph: AppStatesGraph
) : VersionInfoProvider.WhoAmIRunner {

    @Volatile
    private var mWhoAmI: WhoAmI? = null

    private val mAwaitingWhoAmI: AwaitingResultRunner<VersionInfoProvider.OnWhoAmIListener, WhoAmI> =
        AwaitingResultRunner { listener, whoAmI -> listener.onWhoAmI(whoAmI) }

    private val mWhoAmISubj: BehaviorSubject<WhoAmI> = BehaviorSubject.create()

    init {
        aliveRunner.mAliveDisposable.add(
            appStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.STARTED_WHO_AM_I, StartedWhoAmIEvent::class.java)
                .doOnNext { whoAmI: WhoAmI -> mWhoAmISubj.onNext(whoAmI) }
                .compose(RxUtils.betterErrorStackTrace())
                .doOnNext { mWhoAmI = it }
                .subscribe(
                    { mAwaitingWhoAmI.applyResult(it) },
                    RxUtils.assertOnError(),
                    Functions.EMPTY_ACTION
                )
        )
    }

    override fun withWhoAmI(listener: VersionInfoProvider.OnWhoAmIListener) {
        // Before the first event the listener goes to the awaiting runner; afterwards it is called
        // at once on the caller's thread.
        if (mWhoAmI == null)
            mAwaitingWhoAmI.runWithAwaitResult(object : SimpleWhoAmIListener() {

                override fun onWhoAmI(whoAmI: WhoAmI) {
                    listener.onWhoAmI(whoAmI)
                }
            })
        else {
            val mWhoAmI = this.mWhoAmI ?: return
            listener.onWhoAmI(mWhoAmI)
        }
    }

    override fun withWhoAmI(function: (WhoAmI) -> Unit) {
        if (mWhoAmI == null) {
            // The callback ignores its argument and reads the field instead. The init chain sets
            // that field before applyResult runs, so the function gets the same value.
            mAwaitingWhoAmI.runWithAwaitResult(object : SimpleWhoAmIListener() {
                override fun onWhoAmI(whoAmI: WhoAmI) {
                    if (mWhoAmI == null) {
                        return
                    }
                    mWhoAmI?.let(function)
                }
            })
        } else {
            mWhoAmI?.let(function)
        }
    }

    override fun withWhoAmI(): Observable<WhoAmI> {
        // Emits the current value if the subject has one, or else the next event, and then
        // completes. The value arrives on the emitting thread.
        return mWhoAmISubj.take(1).compose(RxUtils.betterErrorStackTrace())
    }

    override fun withWhoAmIFlow(): Flow<WhoAmI> {
        return withWhoAmI().asFlow()
    }
}
