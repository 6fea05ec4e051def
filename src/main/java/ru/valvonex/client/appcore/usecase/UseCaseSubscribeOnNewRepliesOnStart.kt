/*
 * Subscribes a reply listener to ZenvirenServiceDesk after the app starts and the desk is
 * initiated, and hands a cleanup block to activityCleaner that unsubscribes it. Start events are
 * zipped with desk-initiated events, and each resulting pair is zipped again with a
 * started-version event whose parameters decide whether to subscribe. mIsSubscribed records
 * whether a subscribe call went through, so cleanup unsubscribes only after one did.
 */
package ru.valvonex.client.appcore.usecase

import com.zenviren.pyrusservicedesk.ZenvirenServiceDesk

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions

import javax.inject.Inject
import javax.inject.Singleton

import ru.valvonex.appcore.ActivityCleaner
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.events.ZenvirenInitiatedEvent
import ru.valvonex.appcore.events.lifecycle.LifecycleEventStart
import ru.valvonex.appcore.events.version.StartedVersionInfoEvent
import ru.valvonex.appcore.usecase.BaseUseCase
import ru.valvonex.client.appcore.entity.zenviren.ZenvirenNewReplySubscriber
import ru.valvonex.mapi.RxUtils

@Singleton
class UseCaseSubscribeOnNewRepliesOnStart @Inject constructor(
    aliveRunner: AliveRunner,
    appStatesGraph: AppStatesGraph,
    zenvirenNewReplySubscriber: ZenvirenNewReplySubscriber,
    activityCleaner: ActivityCleaner,
) {

    /**
     * This flag is written in the Rx subscriber and read in the cleanup block. Volatile keeps a
     * write visible across threads if the two run on different ones.
     */
    @Volatile
    private var mIsSubscribed = false

    init {
        // zip pairs the Nth start event with the Nth Zenviren-init event. Extra events of either kind
        // wait for a partner.
        val lifecycleAndZenvirenInitObservable = Observable.zip(
            appStatesGraph.eventsOfType(AppStatesGraph.Type.LIFECYCLE, LifecycleEventStart::class.java),
            appStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.ZENVIREN_INITIATED, ZenvirenInitiatedEvent::class.java)
                .doOnNext(BaseUseCase.l("version")), { _, started -> started })

        // Each started-version event pairs with exactly one start/init pair, in arrival order. A
        // version event that arrives early waits for the first pair and is never reused.
        val startedVersionEventObservable = appStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.STARTED_VERSION_INFO, StartedVersionInfoEvent::class.java)
            .doOnNext(BaseUseCase.l("version"))

        // A subscription is attempted once for each start/init pair matched with a started-version
        // event, unless zenviren_chat_disabled is set.
        aliveRunner.mAliveDisposable.add(
            Observable.zip(
                lifecycleAndZenvirenInitObservable,
                startedVersionEventObservable) { _, data -> data.second }
                .subscribe({ version ->
                    if (!version.parameters.zenviren_chat_disabled) {
                        // The flag is set before the call and cleared if the call throws. A failed
                        // subscribe therefore leaves it false, and the cleanup block skips
                        // unsubscribing.
                        mIsSubscribed = true
                        try {
                            ZenvirenServiceDesk.subscribeToReplies(zenvirenNewReplySubscriber)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            mIsSubscribed = false
                        }
                    }
                }, RxUtils.assertOnError(), Functions.EMPTY_ACTION))

        // This block does nothing unless a subscription is recorded, so running cleanup before any
        // subscribe, or twice in a row, makes no desk call.
        activityCleaner {
            if (mIsSubscribed) {
                try {
                    ZenvirenServiceDesk.unsubscribeFromReplies(zenvirenNewReplySubscriber)
                } catch (e: Throwable) {
                    e.printStackTrace()
                } finally {
                    // finally clears the flag even if unsubscribe throws. Later cleanups then skip
                    // it until a new subscription succeeds.
                    mIsSubscribed = false
                }
            }
        }
    }
}
