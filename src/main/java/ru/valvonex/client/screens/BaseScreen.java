/*
 * Holds a screen's view side: its layout binding, its lifecycle state and the Rx streams that tie
 * it to its presenter. The default case of ScreenViewRunnable moves a screen from INSTANTIATED to
 * CREATED and sets its presenter, state stream and event sink. inflated() then binds a layout.
 * startView() subscribes the screen's own state streams and those of every registered
 * auto-subscription, and stopView() drops them again. Events leave through fireEvent() into
 * mEventMultiSubject, which ScreenInitCallable hands to the presenter to read. Most presenter
 * hooks at the end only pass a case number to ScreenLifecycleRunnable, ScreenViewRunnable or
 * ScreenCallable.
 */
package ru.valvonex.client.screens;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.observable.ObservableRetryPredicate;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.client.arch.screen.AutoSubscriptionBus;
import ru.valvonex.client.arch.screen.ScreenBackgroundBlurer;
import ru.valvonex.debug.RuntimeExplorerExternalSyntheticLambda4;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.ReusableDisposable;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.utils.Assert;

/**
 * Базовый класс для экрана и вьюшки экрана
 */
@Deprecated
public abstract class BaseScreen<VB extends ViewDataBinding> {

    /**
     * Set by the default case of ScreenViewRunnable before the presenter is initialised.
     * ScreenCallable and ScreenLifecycleRunnable dereference it without a null check.
     */
    public BaseScreenPresenter mPresenter;
    /**
     * Read side of the presenter's states, created by ScreenInitCallable case 0. While it is null,
     * startView() subscribes nothing, not even the auto-subscriptions.
     */
    public RxUtils.MultiSubject.MultiObservable<ScreenState> mScreenStates;
    /**
     * Write side of mEventMultiSubject, typed to ScreenEvent. While it is null, fireEvent()
     * returns before sending anything.
     */
    public RxUtils.MultiSubject.MultiObserver<ScreenEvent> mScreenEvents;
    /**
     * Exists only from startView() to stopView(). startView() asserts that it is null, so two
     * starts need a stop between them.
     */
    public CompositeDisposable mStatesDisposable;
    /**
     * Created lazily by getAutoSubscriptionProvider() and kept for the screen's lifetime.
     */
    public BaseScreen.AutoSubscriptionProvider mAutoSubscriptionProvider;
    public VB mLayoutBinding;

    public VB getLayoutBinding() {
        return mLayoutBinding;
    }
    /**
     * как UI-идентификатор экрана берется сущность, реализующая Object.equals()
     */
    public final HashMap mAutosubscriptions = new HashMap<>();
    /**
     * Subjects made by this factory are serialized BehaviorSubjects. A late subscriber still gets
     * the last value, and onNext may be called from more than one thread.
     */
    public RxUtils.MultiSubject mEventMultiSubject = new RxUtils.MultiSubject<>(() -> BehaviorSubject.create().toSerialized());
    /**
     * Moves to CREATED in ScreenViewRunnable, to STARTED in startView() and to STOPPED in
     * stopView(). Both inflated() and startView() accept CREATED or STOPPED.
     */
    public ScreenLifecycle mScreenLifecycle = ScreenLifecycle.INSTANTIATED;
    /**
     * The references, not the streams, go to StaticAutoSubscriptionProvider. provide() reads them
     * when it is called, so a subscription provided before they are set captures null and its
     * subscribe() does nothing.
     */
    public final AtomicReference<RxUtils.MultiSubject.MultiObservable<ScreenState>> mScreenStatesRef = new AtomicReference<>();
    public final AtomicReference<RxUtils.MultiSubject.MultiObserver<ScreenEvent>> mScreenEventsRef = new AtomicReference<>();

    /**
     * Returning 0 turns off background blur. Any other colour resource makes inflated() call
     * mBackgroundBlurer.
     */
    public int blurBackgroundOverlayColorRes() {
        return 0;
    }

    public ScreenBackgroundBlurer mBackgroundBlurer = new ScreenBackgroundBlurer();
    /**
     * prepare() runs at every startView(). ScreenTaskRunnable case 0 feeds it each state while the
     * replay develop option is on.
     */
    public final ScreenReplay mScreenReplay = new ScreenReplay();

    /**
     * @return Идентификатор макета
     */
    public abstract int provideLayoutId();

    /**
     * @return Класс презентера, используемого экраном
     */
    public abstract Class providePresenterClass();

    public enum ScreenLifecycle {
        INSTANTIATED,
        CREATED,
        STARTED,
        STOPPED,
        DESTROYED
    }

    /**
     * Returns one observable per slot. The array index picks the state type through
     * session.getTypeByIndex, and null entries are skipped.
     */
    public interface Subscriber {
        Observable[] subscribeToScreenStates(RxUtils.MultiSubject.MultiObservableSession<?> session);
    }

    public interface AutoSubscriptionProvider {
        ScreenStatesAutoSubscription provide(Object tag);
    }

    public interface ScreenStatesAutoSubscription extends AutoSubscriptionBus {
        void attachAndSubscribe(Subscriber subscriber);
        void detachAndUnsubscribe();
        void subscribe();
        void unsubscribe();
    }

    /**
     * A static nested class, so it holds no implicit reference to the screen; it keeps only the
     * shared map, the two references and the two classes.
     */
    public static final class StaticAutoSubscriptionProvider implements AutoSubscriptionProvider {
        public final Map mAutosubscriptions;
        public final AtomicReference<RxUtils.MultiSubject.MultiObservable<ScreenState>> mScreenStatesRef;
        public final AtomicReference<RxUtils.MultiSubject.MultiObserver<ScreenEvent>> mScreenEventsRef;
        public final Class<? extends BaseScreen> mScreenClass;
        public final Class<? extends BaseScreenPresenter> mPresenterClass;

        private StaticAutoSubscriptionProvider(Map autosubscriptions,
                                               AtomicReference<RxUtils.MultiSubject.MultiObservable<ScreenState>> screenStatesRef,
                                               AtomicReference<RxUtils.MultiSubject.MultiObserver<ScreenEvent>> screenEventsRef,
                                               Class<? extends BaseScreen> screenClass,
                                               Class<? extends BaseScreenPresenter> presenterClass) {

            mAutosubscriptions = autosubscriptions;
            mScreenStatesRef = screenStatesRef;
            mScreenEventsRef = screenEventsRef;
            mScreenClass = screenClass;
            mPresenterClass = presenterClass;
        }

        @Override
        public ScreenStatesAutoSubscription provide(Object resubscribeUniqueTag) {
            // Both references are read once, here. The subscription keeps these values even if the
            // references are set later.
            final RxUtils.MultiSubject.MultiObservable<ScreenState> screenStates = mScreenStatesRef.get();
            final RxUtils.MultiSubject.MultiObserver<ScreenEvent> screenEvents = mScreenEventsRef.get();
            return new ScreenStatesAutoSubscription() {

                private final ReusableDisposable mCompositeDisposable = new ReusableDisposable();
                private Subscriber mSubscriber;

                @Override
                public void attachAndSubscribe(Subscriber subscriber) {
                    Assert.assertNotNull(subscriber);
                    // Attaching a second, different subscriber fails the assertion; attaching the
                    // same one again just re-subscribes.
                    if (mSubscriber != null) {
                        Assert.assertEquals("Subscriber must be the same.", mSubscriber, subscriber);
                    }
                    mSubscriber = subscriber;
                    subscribe();
                    // The map is keyed by tag. A new subscription attached under an existing tag
                    // replaces the old entry, and startView()/stopView() then no longer drive the
                    // old one.
                    mAutosubscriptions.put(resubscribeUniqueTag, this);
                }

                @Override
                public void detachAndUnsubscribe() {
                    unsubscribe();
                    // Removes whatever entry is stored under the tag, even if another subscription
                    // put it there.
                    mAutosubscriptions.remove(resubscribeUniqueTag);
                }

                @Override
                public void fireEvent(ScreenEvent event) {
                    // Uses the event sink captured at provide time. If that was null,
                    // fireEventInner returns without sending.
                    BaseScreen.fireEventInner(event, screenEvents, mScreenClass, mPresenterClass);
                }

                @Override
                public void subscribe() {
                    // Does nothing until attachAndSubscribe() has set a subscriber, or while no
                    // screen states were captured. Streams of an earlier subscribe() are dropped
                    // first.
                    if (mSubscriber != null && screenStates != null) {
                        unsubscribe();
                        // A fresh session on each subscribe. The indexes of the returned array are
                        // resolved against this session.
                        RxUtils.MultiSubject.MultiObservableSession session = screenStates.newSession();
                        Observable[] obss = mSubscriber.subscribeToScreenStates(session);
                        for (int i = 0, length = obss.length; i < length; i++) {
                            Observable obs = obss[i];
                            if (obs != null) {
                                final int index = i;
                                Assert.safelyRunTask(() -> {
                                    Class type = session.getTypeByIndex(index);
                                    // Resubscribes the source after an error with no practical
                                    // limit (Long.MAX_VALUE), as long as the
                                    // RuntimeExplorerExternalSyntheticLambda4 predicate accepts
                                    // the error.
                                    Observable retrying = Observable.wrap(new ObservableRetryPredicate<>(obs, Long.MAX_VALUE,
                                            new RuntimeExplorerExternalSyntheticLambda4(9, mScreenClass, type, screenStates)));
                                    // Values and errors that reach this point are ignored. Only
                                    // the disposable is kept, so unsubscribe() can end the stream.
                                    Disposable disposable = retrying.subscribe(RxUtils.EMPTY_CONSUMER, RxUtils.EMPTY_CONSUMER,
                                            Functions.EMPTY_ACTION);
                                    // контейнер подписок создается лениво
                                    CompositeDisposable composite = mCompositeDisposable.mComposite;
                                    if (composite == null) {
                                        composite = new CompositeDisposable();
                                        mCompositeDisposable.mComposite = composite;
                                    }
                                    composite.add(disposable);
                                });
                            }
                        }
                    }
                }

                @Override
                public void unsubscribe() {
                    // Detaches the current container and clears it, which disposes every stream it
                    // holds. The next subscribe() then starts a new container. With no container,
                    // an empty one is made and cleared, which changes nothing.
                    CompositeDisposable composite = mCompositeDisposable.mComposite;
                    if (composite == null) {
                        composite = new CompositeDisposable();
                        mCompositeDisposable.mComposite = composite;
                    }
                    mCompositeDisposable.mComposite = null;
                    composite.clear();
                }
            };
        }
    }

    public static void fireEventInner(ScreenEvent event,
                                      RxUtils.MultiSubject.MultiObserver<ScreenEvent> screenEvents,
                                      Class<? extends BaseScreen> screenClass,
                                      Class<? extends BaseScreenPresenter> presenterClass) {
        // This check comes before the null assertion on the event. With no sink, even a null event
        // returns quietly.
        if (screenEvents == null) {
            L.l4("can't fire events, no presenter", presenterClass, screenClass);
            return;
        }
        Assert.assertNotNull(event);
        // The observer is chosen by the event's runtime class, not by the declared ScreenEvent
        // type.
        Observer observer = screenEvents.ofType(event.getClass());
        observer.onNext(event);
    }

    public final void fireEvent(ScreenEvent event) {
        fireEventInner(event, mScreenEvents, getClass(), providePresenterClass());
    }

    public final AutoSubscriptionProvider getAutoSubscriptionProvider() {
        // Built once. It captures getClass() and providePresenterClass() at first use.
        if (mAutoSubscriptionProvider == null) {
            mAutoSubscriptionProvider = new StaticAutoSubscriptionProvider(
                    mAutosubscriptions, mScreenStatesRef, mScreenEventsRef, getClass(), providePresenterClass());
        }
        return mAutoSubscriptionProvider;
    }

    /**
     * Метод необходимо вызвать после того, как вью заинфлейтилось и связалось со своим кодом.
     * Возвращает предыдущий макет.
     */
    public final VB inflated(VB view) {
        // Not allowed while STARTED: a layout is bound only to a created or stopped screen.
        Assert.assertTrue(mScreenLifecycle == ScreenLifecycle.CREATED || mScreenLifecycle == ScreenLifecycle.STOPPED);
        VB detached = mLayoutBinding;
        int blurRes = blurBackgroundOverlayColorRes();
        if (blurRes != 0) {
            // On the first inflate there is no old layout, so the blurer gets null as the previous
            // root.
            mBackgroundBlurer.apply(view.getRoot(), detached == null ? null : detached.getRoot(),
                    blurRes, 12);
        }
        mLayoutBinding = view;
        // Runs after mLayoutBinding is updated, so inside onViewInflated(new, old)
        // getLayoutBinding() already returns the new layout. The caller receives the old one, for
        // example to pass it to onAfterInflated().
        Assert.safelyRunTask(new ScreenViewRunnable(BaseScreen.this, detached, 1));
        return detached;
    }

    /**
     * Вызывается после {@link BaseScreen#inflated(ViewDataBinding)}.
     */
    public abstract void onViewInflated(VB newView, VB oldView);

    public abstract void onViewDestroy(VB view);

    @Override
    public final String toString() {
        // For example, a screen of class Foo that is started prints as Foo@ followed by its hash
        // code, then STARTED.
        return getClass().getSimpleName() + '@' + hashCode() + ' ' + mScreenLifecycle;
    }

    /**
     * Entries line up by index with the session's state types. A null entry leaves that slot
     * unsubscribed.
     */
    public abstract Observable[] subscribeToScreenStates(RxUtils.MultiSubject.MultiObservableSession<?> session);

    public abstract void onStart();

    /**
     * Receives the flag passed to stopView() unchanged.
     */
    public abstract void onStop(boolean incompleteStop);

    public void onBeforeDestroy() {
    }

    public void onScrollToTop() {

    }

    /** Redraws the bound layout's views; does nothing while no layout is bound. */
    public final void invalidate() {
        final VB layoutBinding = mLayoutBinding;
        if (layoutBinding != null) {
            layoutBinding.getRoot().invalidate();
        }
    }

    public final void startView() {
        Assert.assertTrue(mScreenLifecycle == ScreenLifecycle.CREATED || mScreenLifecycle == ScreenLifecycle.STOPPED);
        // The state is set to STARTED before onStart() runs, and states are subscribed only after
        // onStart() returns.
        mScreenLifecycle = ScreenLifecycle.STARTED;
        Assert.safelyRunTask(new ScreenLifecycleRunnable(BaseScreen.this, 0));
        if (mScreenStates == null) {
            L.l4("empty screen states", getClass());
        } else {
            // If this fails, a previous start was never stopped.
            Assert.assertNull(mStatesDisposable);
            mStatesDisposable = new CompositeDisposable();
            RxUtils.MultiSubject.MultiObservableSession session = mScreenStates.newSession();
            // Prepared before any stream is subscribed, so the replay sees states from the first
            // one on.
            mScreenReplay.prepare();
            Observable[] obs = subscribeToScreenStates(session);
            for (int i = 0, length = obs.length; i < length; i++) {
                Observable ob = obs[i];
                if (ob != null) {
                    // ScreenTaskRunnable case 0 subscribes each non-null stream into
                    // mStatesDisposable with retry.
                    Assert.safelyRunTask(new ScreenTaskRunnable(BaseScreen.this, ob, session, i, 0));
                }
            }
            // Auto-subscriptions follow the screen's own streams. Each one drops its earlier
            // streams inside subscribe().
            for (Object subscription : mAutosubscriptions.values()) {
                ((BaseScreen.ScreenStatesAutoSubscription) subscription).subscribe();
            }
        }
    }

    public final void stopView(boolean incompleteStop) {
        // Only a started screen can stop.
        Assert.assertEquals(mScreenLifecycle, ScreenLifecycle.STARTED);
        mScreenLifecycle = ScreenLifecycle.STOPPED;
        CompositeDisposable disposable = mStatesDisposable;
        if (disposable != null) {
            disposable.dispose();
            // Cleared so that the null assertion in the next startView() holds.
            mStatesDisposable = null;
        }
        // The subscriptions are unsubscribed but stay in the map, so the next startView()
        // subscribes them again.
        for (Object subscription : mAutosubscriptions.values()) {
            ((BaseScreen.ScreenStatesAutoSubscription) subscription).unsubscribe();
        }
        // onStop runs after every state stream has been disposed.
        Assert.safelyRunTask(() -> onStop(incompleteStop));
    }

    /**
     * Inflates the screen's layout into the container, not attached; the fragment wraps its root.
     */
    public VB onCreateScreenView(LayoutInflater inflater, ViewGroup container) {
        return DataBindingUtil.inflate(inflater, provideLayoutId(), container, false);
    }

    /**
     * Called with the layout that a new one replaced (or that is released): its view is
     * destroyed.
     */
    public void onAfterInflated(VB view) {
        // ScreenViewRunnable case 0 passes this layout to onViewDestroy().
        Assert.safelyRunTask(new ScreenViewRunnable(this, view, 0));
    }

    /** The presenter's page, for the host's rocket events. */
    public RocketUIElement getRocketPage() {
        // ScreenCallable case 0 returns the presenter's getPage().
        return (RocketUIElement) new ScreenCallable(this, 0).call();
    }

    /** Whether the presenter consumed the back press (null when it could not tell). */
    public Boolean handleBackPressed() {
        // ScreenCallable case 1 returns false when the presenter's answer is null, not null.
        return (Boolean) new ScreenCallable(this, 1).call();
    }

    /** After the view starts: the presenter enters (impression, onEnter). */
    public void onSkipScreenLifecycle() {
        // ScreenLifecycleRunnable case 4.
        Assert.safelyRunTask(new ScreenLifecycleRunnable(this, 4));
    }

    /** On coming back to a shown screen: a pending screen result is handed over, else onReturned. */
    public void callSkipScreenLifecycle() {
        // ScreenLifecycleRunnable case 1, which asserts STARTED and then runs case 2.
        Assert.safelyRunTask(new ScreenLifecycleRunnable(this, 1));
    }

    /** Before the view stops: its picture is kept as the blurred background of the next screen. */
    public void onBeforeStopView() {
        // ScreenLifecycleRunnable case 7. It needs a bound layout.
        Assert.safelyRunTask(new ScreenLifecycleRunnable(this, 7));
    }

    /** The presenter leaves (onLeave); its impression is sent again on the next enter. */
    public void stopPresenter() {
        // Falls to the default case of ScreenLifecycleRunnable, which resets mImpressionSent.
        Assert.safelyRunTask(new ScreenLifecycleRunnable(this, 8));
    }

    /** Before the screen is destroyed: its view is destroyed. */
    public void onBeforeViewUnbinded() {
        // ScreenLifecycleRunnable case 5 destroys the layout that is currently bound.
        Assert.safelyRunTask(new ScreenLifecycleRunnable(this, 5));
    }

    /** The presenter is destroyed: requests and event subscriptions end, states complete. */
    public void unbind() {
        // ScreenLifecycleRunnable case 6.
        Assert.safelyRunTask(new ScreenLifecycleRunnable(this, 6));
    }

    /** The presenter reloads its data. */
    public void reload() {
        // ScreenLifecycleRunnable case 3 runs PresenterRunnable 7 after checkNotDestroyed().
        Assert.safelyRunTask(new ScreenLifecycleRunnable(this, 3));
    }
}
