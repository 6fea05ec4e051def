/*
 * Publishes app state events keyed by an integer type and lets callers subscribe to them.
 * notifyEvent hands each event to a worker task. That task waits until the previous event of the
 * same type has been delivered, then pushes the event into a per-type BehaviorSubject that
 * getStateEventBehaviorSubject creates on first use. The eventsOfType methods read from that same
 * subject, so a new subscriber first gets the latest event already delivered and then the later
 * ones, all observed on mWorkerScheduler. Subjects and latches sit in two SparseArray maps, each
 * guarded by its own lock.
 */
package ru.valvonex.appcore;

import android.util.SparseArray;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.internal.operators.observable.ObservableObserveOn;
import io.reactivex.rxjava3.internal.schedulers.ExecutorScheduler;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.valvonex.appcore.events.SimpleEvent;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ThreadUtils;

@Singleton
public class AppStatesGraph {
    /**
     * Every stream returned by eventsOfType switches delivery onto this scheduler, so subscriber
     * callbacks run on its threads rather than inside the onNext call that notifyEvent makes.
     */
    public final ExecutorScheduler mWorkerScheduler;

    /**
     * Guards only mEventObservablesByType; the latch map is locked on its own monitor instead.
     */
    public final Object mLock = new Object();
    /**
     * Maps an event type to its BehaviorSubject; getStateEventBehaviorSubject adds an entry the
     * first time a type is looked up.
     */
    public final SparseArray mEventObservablesByType = new SparseArray();
    /**
     * Maps an event type to the latch of the most recently notified event of that type; the next
     * notifyEvent for that type waits on it. Access is synchronized on the map itself.
     */
    public final SparseArray mTaskAwaitingLatchesByType = new SparseArray();

    /**
     * type() decides both which subject an event is delivered to and which ordering chain it joins
     * in notifyEvent.
     */
    public interface StateEvent<T> {
        int type();

        T data();
    }

    /** Reading of the app's state from its events. */
    public static final class AppState {
        /** Whether a CONNECTION event tells that the device is connected (Connected). */
        public static boolean isConnected(final StateEvent<?> event) {
            return event instanceof ru.valvonex.appcore.events.connection.Connected;
        }
    }

    /**
     * These codes key both SparseArray maps. Two constants with the same value would share one
     * subject and one ordering chain. Every constant has its own value.
     */
    public static class Type {
        public static final int PLAYER_FRAGMENT = 2;
        public static final int FIRST_APP_PAGE_LOADED = 3;
        public static final int SPLASH_HIDDEN = 4;
        public static final int CONNECTION = 5;
        public static final int WELCOME_SCREEN_END_OR_SKIP = 6;
        public static final int STARTED_VERSION_INFO = 7;
        public static final int MAPI_ACTION_EVENT = 8;
        public static final int USER_SUBSCRIPTION_UPDATED = 9;
        public static final int LIFECYCLE = 10;
        public static final int STARTED_WHO_AM_I = 11;
        public static final int WHO_AM_I_CHANGED = 12;
        public static final int APP_KEYS_INITIALIZED = 13;
        public static final int STORED_WHO_AM_I = 14;
        public static final int STORED_VERSION_INFO = 15;
        public static final int WHO_AM_I_CHECK_RESULT = 16;
        public static final int VERSION_INFO_CHECK_RESULT = 17;
        public static final int INTENT_EVENT = 18;
        public static final int REDIRECT_URI = 19;
        public static final int APP_VERSION_INFO_CHANGED = 20;
        public static final int USER = 21;
        public static final int GROOT_SOURCE = 22;
        public static final int NO_DATA_TO_SHOW = 23;
        public static final int APP_START_COUNT = 24;
        public static final int CACHED_DATA_EXIST_TO_SHOW = 25;
        public static final int PAYWALL_CHANGED = 27;
        public static final int REDIRECTED = 28;
        public static final int MAPI_ACTION_INVOKED = 29;
        public static final int PURCHASER_DIALOG_SHOWING = 30;
        public static final int ACTION_NOT_AVAILABLE = 31;
        public static final int CAST_DEVICE = 32;
        public static final int CAST_PROCESS = 33;
        public static final int SWITCH_CONTENT = 34;
        public static final int USER_AUTH = 36;
        public static final int SESSION_DIED = 37;
        public static final int GDPR_CHECKED = 38;
        public static final int PROFILES_UPDATED = 39;

        public static final int ALL_START_DIALOGS_SKIPPED = 44;
        public static final int FULLSCREEN = 42;
        public static final int PLAYER_PLAYBACK = 43;
        public static final int HAVE_AB_TESTS = 45;
        public static final int ZENVIREN_INITIATED = 46;
        public static final int VPN_STATUS_CHANGED = 47;
        public static final int USER_DONOR_STATUS_CAN_BE_CHANGED = 48;
        public static final int ROCKET_QUEUE_POLLED = 49;
        public static final int USER_DONOR_UID_UPDATED = 50;
        public static final int ON_UPDATE_FEATURE_TOGGLES = 51;
        public static final int TURK_DIZI_STATE_CHANGED = 52;
        public static final int UPDATE_APP_VERSION = 53;
        public static final int ON_SET_LANGUAGE = 54;
        public static final int RESTART_UI = 55;
        public static final int MAIN_PAGE_LOADED = 67;
        public static final int VPN_INFORMER_TYPE = 26;
        public static final int TELEPORT_STATUS_CHANGED = 35;
        public static final int MTS_ONBOARDING = 40;
        public static final int WIFI_CONNECTION = 41;
        public static final int VPN_INFORMER_SHOWN = 56;
        public static final int VPN_BLOCK_SCREEN_SHOWN = 57;
        public static final int ONBOARDING_END_OR_SKIP = 58;
        public static final int MAINTENANCE_STATUS_CHANGED = 59;
        public static final int FIRST_LAUNCH_AFTER_INSTALL = 60;
        public static final int TV_CHANNEL_MOVED_ON_BOARDING = 61;
        public static final int RESTRICTIONS_APPLIED = 62;
        public static final int REMOTE_CONTROL_EVENT = 63;
        public static final int PROFILE_CHANGED = 64;
        public static final int INSTALL_REFERRER = 65;
        public static final int GROOT_APPSFLYER_ATTRIBUTION = 66;
        public static final int FRAGMENT_CHANGED = 1;
        public static final int FINISHED_APP_START = 68;
        public static final int CLOSE_PLAYER_FRAGMENT = 69;
        public static final int CLOSE_CAST_EXPANDED_CONTROLLER = 70;
        public static final int APP_LANG_STATE_CHANGED = 71;
        public static final int ACTIVE_PROFILE_REMOVED = 72;
    }

    @Inject
    public AppStatesGraph() {
        // The worker pool from ThreadUtils backs the scheduler that every eventsOfType stream
        // observes on.
        mWorkerScheduler = new ExecutorScheduler(ThreadUtils.getUnboundWorkerPool(), false, false);
    }

    /**
     * Returns the type's shared subject, created if needed, so a subscriber gets the latest
     * delivered event of that type first, if there is one, then every later one; errors are
     * printed and still passed on.
     */
    public final Observable<StateEvent<?>> eventsOfType(int type) {
        //noinspection unchecked
        return (Observable<StateEvent<?>>) getStateEventBehaviorSubject(type)
                .doOnError(throwable -> ((Throwable) throwable).printStackTrace())
                .observeOn(mWorkerScheduler);
    }

    /**
     * Keeps only events that are instances of eventClass and casts them; an event of this type
     * with another class is dropped without any error.
     */
    public final <T> Observable<T> eventsOfType(int type, Class<T> eventClass) {
        //noinspection unchecked
        return eventsOfType(type)
                .filter(Functions.isInstanceOf(eventClass))
                .map(Functions.castFunction(eventClass));
    }

    @SuppressWarnings("unchecked")
    public final <D> Observable<D> eventsOfTypeWithData(final int eventType, final Class<? extends StateEvent<D>> eventClass) {
        // Builds on the class filter and pulls each event's data(), so subscribers see payloads
        // rather than events; the type and class are captured only for the failure message.
        return eventsOfType(eventType, eventClass)
                .map(stateEvent -> {
                    //noinspection ConstantConditions
                    final D data = ((StateEvent<D>) stateEvent).data();
                    if (data == null) {
                        Assert.fail("attempt to pass and listen to null data, eventType  " + eventType + " event class " + eventClass, null);
                    }
                    return data;
                });
    }

    /**
     * Creates one subject per type under mLock, so concurrent first calls for a type, whether from
     * a subscriber or from notifyEvent, get the same instance. A subject made by a subscriber
     * before any event simply has nothing to replay yet.
     */
    public final BehaviorSubject getStateEventBehaviorSubject(int eventType) {
        BehaviorSubject behaviorSubject;
        synchronized (mLock) {
            behaviorSubject = (BehaviorSubject) mEventObservablesByType.get(eventType);
            if (behaviorSubject == null) {
                behaviorSubject = BehaviorSubject.create();
                mEventObservablesByType.put(eventType, behaviorSubject);
            }
        }

        return behaviorSubject;
    }

    /**
     * Queues the event for ordered delivery and returns at once; the onNext call happens later on
     * a worker thread.
     */
    public final void notifyEvent(StateEvent event) {

        final int eventType = event.type();

        CountDownLatch latch = null;
        final CountDownLatch newLatch;

        // each event waits (up to 3 minutes) until the previous event of the same type has been delivered
        synchronized (mTaskAwaitingLatchesByType) {
            // Swapping in the new latch while still holding the lock makes each call see exactly
            // its predecessor. With events A, B and C of one type notified in that order, A finds
            // no latch, B gets A's and C gets B's, so their tasks deliver A, B, C even if the pool
            // runs them in parallel.
            latch = (CountDownLatch) mTaskAwaitingLatchesByType.get(eventType);
            newLatch = new CountDownLatch(1);
            mTaskAwaitingLatchesByType.put(eventType, newLatch);
        }

        final CountDownLatch finalPreviousLatch = latch;

        ThreadUtils.runOnWorker(() -> {
            // The first event of a type has no predecessor and is delivered at once.
            if (finalPreviousLatch != null) {
                try {
                    // If the wait runs out or is interrupted, the stack trace is printed and the
                    // event is delivered anyway. Order is therefore kept only while each
                    // predecessor is delivered within three minutes.
                    finalPreviousLatch.await(3, TimeUnit.MINUTES);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            getStateEventBehaviorSubject(eventType).onNext(event);
            // Counted down only after onNext returns, so the next event of this type waits until
            // this one is in the subject; subscribers still receive it later on mWorkerScheduler.
            newLatch.countDown();
        }, true);
    }

    public final void notifyEvent(int eventType) {
        // Wraps the bare type in a SimpleEvent and sends it down the same ordered path.
        notifyEvent(new SimpleEvent(eventType));
    }

    /**
     * The next who-am-i check result (the latest one first, as eventsOfType gives it), as its event
     * type: the logout clean-up waits for it.
     */
    public final Observable<Integer> whoAmIEvent() {
        // An event reaches a subject only under its own type(), so the value emitted here is 16,
        // WHO_AM_I_CHECK_RESULT; take(1) then completes the stream.
        return eventsOfType(Type.WHO_AM_I_CHECK_RESULT).take(1).map(StateEvent::type);
    }

}
