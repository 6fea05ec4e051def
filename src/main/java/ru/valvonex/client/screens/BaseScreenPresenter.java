/*
 * Base for screen presenters: it runs use-case Observables on a worker scheduler under a tag,
 * pushes ScreenState objects to the screen's multi-subject, routes failures to handlers registered
 * by tag or exception class, and sends page or section impressions to Rocket. fireUseCase keeps
 * one subscription per tag in mRequestSubscriptions and sends errors to handleErrorInner.
 * handleErrorInner may open a result screen through startForResult; the answer later reaches the
 * callback kept in mLastCallback and can reload the screen through PresenterTask kind 7.
 * PresenterCallable and PresenterTask wrap presenter hooks by number so that Assert.safe and
 * Assert.safelyRunTask can call them. A null mInitData marks a destroyed presenter, and
 * mIsToBeDestroyed stops new states and new subscriptions.
 */
package ru.valvonex.client.screens;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;

import java.io.Serializable;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.events.NoDataToShowEvent;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.screen.ScreenResultCallback;
import ru.valvonex.client.screens.state.SendStatementState;
import ru.valvonex.client.screens.state.UniquePositionState;
import ru.valvonex.client.screensimpl.broadcast.BroadcastScreenPresenter;
import ru.valvonex.client.screensimpl.screenplayererrors.PlayerErrorsScreenPresenter;
import ru.valvonex.constants.ScreenResultKeys;
import ru.valvonex.constants.SomethingWentWrongButtons;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.exception.ApiException;
import ru.valvonex.models.response.ErrorObject;
import ru.valvonex.models.screen.initdata.ScreenInitData;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.rocket.RocketEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ExceptionsUtils;

/**
 * Presenter contains main logic and handles events
 * It sends changes in the {@link ScreenState} to the screen
 * It also may use navigation
 */
@SuppressWarnings({"TypeParameterExtendsFinalClass", "TypeParameterUnusedInFormals", "unused", "WeakerAccess"})
@Deprecated
public abstract class BaseScreenPresenter<D extends ScreenInitData> {
    // Receives one failure; it is registered either under a request tag or under an exact
    // exception class, and handleErrorInner decides which registered handler wins.
    public interface ErrorHandler {
        void handle(final Throwable error);
    }

    // Consulted only for failures that carry an ApiException and that no ErrorHandler claimed;
    // returning true stops the default handling.
    public interface MapiErrorHandler {

        /**
         * @return Flag indicating whether to break handling or to continue it with another handler
         */
        boolean handle(final RequestRetrier.MapiError error);
    }

    // Sends the state to the screen's observer keyed by the state's runtime class, so each state
    // class gets its own stream; a UniquePositionState is keyed additionally by uniqId, so several
    // states of one class can coexist. The null check comes after the assertion, so a null state
    // or observer is dropped instead of dereferenced if Assert does not throw.
    public static void fireState(final ScreenState state, final RxUtils.MultiSubject.MultiObserverImpl o) {
        Assert.assertNotNull("ScreenState must be NonNull", state);

        if (o != null && state != null) {
            if (state instanceof UniquePositionState) {
                final UniquePositionState uniquePositionState = (UniquePositionState) state;
                o.ofType(state.getClass(), uniquePositionState.uniqId()).onNext(state);

            } else {
                o.ofType(state.getClass()).onNext(state);
            }
        }
    }

    public final Rocket mRocket;
    public final ScreenResultProvider mScreenResultProvider;

    public final AppStatesGraph mAppStatesGraph;
    public final ConnectionController mConnectionController;
    public final Navigator mNavigator;

    // Active use-case subscriptions keyed by tag, at most one per tag; as a ConcurrentHashMap it
    // throws NullPointerException for a null tag on get or put.
    public final ConcurrentHashMap mRequestSubscriptions = new ConcurrentHashMap();
    // ErrorHandlers keyed by request tag or by exception Class. Being an IdentityHashMap, keys
    // match by reference: Class objects always do, but a String tag matches only the very same
    // instance, not an equal one.
    public final IdentityHashMap mErrorHandlers = new IdentityHashMap();
    // MapiErrorHandlers, with the same keying and identity matching as mErrorHandlers.
    public final IdentityHashMap mMapiErrorHandlers = new IdentityHashMap();
    // Maps a tag to an IdentityHashMap from an exact exception Class to an ErrorHandler;
    // handleErrorInner checks this map first.
    public final IdentityHashMap mUseCaseExceptionHandlers = new IdentityHashMap();
    // Scheduler that use cases subscribe on; fireUseCase falls back to RxUtils.IO_SCHEDULER when
    // it is null.
    public Scheduler mWorkerScheduler = null;

    // Pair of the ScreenResultKeys from the last startForResult and its ScreenResultCallback; the
    // default kind of PresenterTask reads it to deliver the result.
    public Pair mLastCallback;

    // checkNotDestroyed treats null as destroyed, and sendOpenRocketEvent sends nothing while it
    // is null.
    public volatile D mInitData;
    public CompositeDisposable mEventsDisposable;

    public RxUtils.MultiSubject.MultiObserverImpl mScreenStates;
    public RxUtils.MultiSubject.MultiObservable mScreenEvents;

    // Once set, fireState drops states and fireUseCase starts no new subscription.
    public volatile boolean mIsToBeDestroyed = false;
    // Set by notifyDataLoadedForImpression so that path sends the impression at most once.
    public volatile boolean mImpressionSent = false;
    // When false, an ApiException that no MapiErrorHandler stopped is dropped with no log and no
    // UI.
    public volatile boolean mShouldHandleUseCaseExceptions = false;

    public BaseScreenPresenter(final Rocket rocket, final ScreenResultProvider screenResultProvider,
        final BaseScreenDependencies dependencies) {
        mRocket = rocket;
        mScreenResultProvider = screenResultProvider;
        mAppStatesGraph = dependencies.mAppStatesGraph;
        mConnectionController = dependencies.mConnectionController;
        mNavigator = dependencies.mNavigator;
    }

    // Asserts that the presenter is alive, using a null mInitData as the destroyed marker; the
    // result callbacks in handleErrorInner call it before reloading.
    public final void checkNotDestroyed() {
        if (mInitData == null) {
            final String error = "Screens are broken. Method must not be called when presenter already destroyed.\n"
                    + "Presenter: " + getClass().getSimpleName();
            Assert.fail(error);
        }
    }

    // True only for PlayerErrorsScreenPresenter instances; every other presenter returns false.
    public boolean consumeBackPress() {
        return this instanceof PlayerErrorsScreenPresenter;
    }

    // Routes a use-case failure raised under tag. A CompositeException found by causeOfType is
    // split, and each inner error is handled alone under the same tag. Otherwise the order is: the
    // handler for tag plus exact class, then the tag handler, then the exact-class handler, then
    // the ApiException path, then an assertion that names the missing registration. Exact class
    // means t.getClass(), so a subclass of a registered exception does not match.
    public final void handleErrorInner(final Object tag, final Throwable t) {
        final CompositeException compositeException = (CompositeException) ExceptionsUtils.causeOfType(CompositeException.class, t);

        if (compositeException != null) {
            for (Throwable error : compositeException.getExceptions()) {
                handleErrorInner(tag, error);
            }
        } else {
            final ErrorHandler genericHandler = (ErrorHandler) mErrorHandlers.get(tag);
            final ErrorHandler concreteHandler = (ErrorHandler) mErrorHandlers.get(t.getClass());

            ErrorHandler useCaseHandler = null;

            final Map map = (Map) mUseCaseExceptionHandlers.get(tag);
            if (map != null) {
                useCaseHandler = (ErrorHandler) map.get(t.getClass());
            }

            if (useCaseHandler != null) {
                useCaseHandler.handle(t);
            } else if (genericHandler != null) {
                genericHandler.handle(t);
            } else if (concreteHandler != null) {
                concreteHandler.handle(t);
            } else {
                final ApiException apiException = (ApiException) ExceptionsUtils.causeOfType(ApiException.class, t);
                if (apiException != null) {
                    // The tag lookup is replaced by a handler registered for the exact exception
                    // class, the reverse of the ErrorHandler priority above.
                    MapiErrorHandler mapiErrorHandler = (MapiErrorHandler) mMapiErrorHandlers.get(tag);
                    final MapiErrorHandler mapiConcreteHandler = (MapiErrorHandler) mMapiErrorHandlers.get(t.getClass());
                    if (mapiConcreteHandler != null) {
                        mapiErrorHandler = mapiConcreteHandler;
                    }


                    // With no MapiErrorHandler, breakHandling stays false and the default handling
                    // runs.
                    boolean breakHandling = false;
                    if (mapiErrorHandler != null) {
                        final RequestRetrier.MapiError errorCode = apiException.getErrorCode();

                        breakHandling = mapiErrorHandler.handle(errorCode);
                    }

                    if (!breakHandling) {
                        final ApiException mapiException = apiException;
                        if (mShouldHandleUseCaseExceptions) {
                            // A connect failure, or no network right now, shows the no-connection
                            // state and tells the app graph there is no data, instead of opening
                            // an error screen.
                            if (mapiException.getErrorCode() == RequestRetrier.MapiError.FAILED_TO_CONNECT ||
                                    !mConnectionController.checkIsNetworkConnected()) {
                                setNoConnectionError();
                                mAppStatesGraph.notifyEvent(new NoDataToShowEvent());
                            } else {
                                L.e(getClass() + " " + mapiException.getMessage() + " tag=" + tag);

                                final RequestRetrier.MapiError errorCode = mapiException.getErrorCode();
                                if (errorCode == RequestRetrier.MapiError.SESSION_ERROR ||
                                        errorCode == RequestRetrier.MapiError.SESSION_PARAMETER_ERROR_1331) {
                                    // nothing is shown for session errors
                                } else if (errorCode == RequestRetrier.MapiError.SIMULTANEOUS_VIEWS_RESTRICTION) {
                                    // Opens the simultaneous-views screen; whatever result comes
                                    // back, PresenterTask kind 7 reloads the screen, which calls
                                    // onReload and, unless overridden, onEnterInternal.
                                    startForResult(ScreenResultKeys.SIMULTANEOUS_VIEWS_RESTRICTION,
                                            () -> {
                                                final ErrorObject errorObject = mapiException.mErrorObject;
                                                mNavigator.showSimultaneousViewsRestriction(errorObject, false);
                                            },
                                            result -> {
                                                checkNotDestroyed();
                                                Assert.safelyRunTask(new PresenterTask(this, 7));
                                            });
                                } else {
                                    // Any other API error opens the something-went-wrong screen;
                                    // only PRIMARY_BUTTON reloads, while other buttons or a null
                                    // result do nothing.
                                    startForResult(ScreenResultKeys.SOMETHING_WENT_WRONG,
                                            () -> {
                                                final ErrorObject errorObject = mapiException.mErrorObject;
                                                mNavigator.showSomethingWentWrong(errorObject);
                                            },
                                            result -> {
                                                final SomethingWentWrongButtons button = (SomethingWentWrongButtons) result;

                                                if (button != null && button == SomethingWentWrongButtons.PRIMARY_BUTTON) {
                                                    checkNotDestroyed();
                                                    Assert.safelyRunTask(new PresenterTask(this, 7));
                                                }
                                            });
                                }
                            }
                        }
                    }
                } else {
                    // No handler and not an API error: the hint names both registerErrorHandler
                    // forms; for tag "load" and an IOException it suggests
                    // registerErrorHandler("load", ...) or registerErrorHandler(IOException.class,
                    // ...).
                    final StringBuilder sb = new StringBuilder();

                    sb
                            .append("Unregistered error! \n\n")
                            .append("If this intended, call\n").append(getClass().getSimpleName()).append("#registerErrorHandler(")

                            .append(tag instanceof Class ? ((Class) tag).getSimpleName() + ".class" : "\"" + tag + "\"")
                            .append(", ...)\n")

                            .append("or call #registerErrorHandler(")
                            .append(t.getClass().getSimpleName()).append(".class, ...). \n\n");

                    Assert.assertFailWithMessage(String.valueOf(tag), getClass(), t, sb.toString());
                }
            }
        }
    }

    // Registers for tag SendStatementState.class and exact class ApiException; a second call
    // replaces the earlier handler.
    public final void registerErrorHandler(final ErrorHandler errorHandler) {
        registerErrorHandler(SendStatementState.class, ApiException.class, errorHandler);
    }

    // The handler for errors of the request fired under tag, or of the exact exception class
    // (both are looked up in mErrorHandlers); a second call with the same key replaces it.
    public final void registerErrorHandler(final Object tagOrExceptionClass, final ErrorHandler errorHandler) {
        mErrorHandlers.put(tagOrExceptionClass, errorHandler);
    }

    // The handler for errors of exact class exceptionClass from the request fired under tag; a
    // second call with the same pair replaces it.
    public final void registerErrorHandler(final Object tag, final Class exceptionClass, final ErrorHandler errorHandler) {
        IdentityHashMap subMap;
        if (mUseCaseExceptionHandlers.containsKey(tag)) {
            subMap = (IdentityHashMap) mUseCaseExceptionHandlers.get(tag);
        } else {
            subMap = new IdentityHashMap();
            mUseCaseExceptionHandlers.put(tag, subMap);
        }

        subMap.put(exceptionClass, errorHandler);
    }

    // Drops the state once mIsToBeDestroyed is set; otherwise it forwards to the static fireState
    // with this presenter's observer.
    public final void fireState(final ScreenState state) {
        if (!mIsToBeDestroyed) {
            fireState(state, mScreenStates);
        }
    }

    // Runs useCase under tag and replaces any subscription already kept for that tag; results go
    // to ScreenReplayConsumer and errors go to handleErrorInner with the same tag.
    public final void fireUseCase(final Observable useCase, final Object tag) {
        // Captures the caller's stack now, so assertions raised later from worker callbacks point
        // at the fireUseCase call site.
        final Throwable stackTrace = new Error();

        // A null scheduler is reported as a call made too early, then replaced by the IO scheduler
        // so the request still runs.
        if (mWorkerScheduler == null) {
            Assert.assertFailWithMessage(String.valueOf(tag), getClass(), stackTrace, "Don't call fireUseCase before presenter onInited");
            mWorkerScheduler = RxUtils.IO_SCHEDULER;
        }

        // A still-live earlier subscription is logged and then disposed, so at most one request
        // per tag stays active.
        final Disposable disposable = (Disposable) mRequestSubscriptions.get(tag);
        if (disposable != null && !disposable.isDisposed()) {
            L.e("Warning! Your subscribe was dispose! " + tag);
        }
        RxUtils.disposeSubscription(disposable);

        // PresenterConsumer kind 0 checks each emission and asserts, with the captured stack, when
        // the emission arrives on the main thread.
        final Observable observable = useCase
            .doOnNext(new PresenterConsumer(0, this, tag, stackTrace))
            .subscribeOn(mWorkerScheduler);

        if (!mIsToBeDestroyed) {
            final Disposable subscription = observable
                .subscribe(new ScreenReplayConsumer(this, 1),
                    new Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable throwable) {
                            BaseScreenPresenter.this.handleErrorInner(tag, throwable);
                        }
                    }
                    , Functions.EMPTY_ACTION);

            // Checks again after storing: if destruction began during subscribe,
            // unsubscribeRequests disposes this subscription too rather than leaving it running.
            mRequestSubscriptions.put(tag, subscription);
            if (mIsToBeDestroyed) {
                unsubscribeRequests();
            }
        }
    }

    // Disposes the subscription for id but leaves its entry in the map until fireUseCase replaces
    // it or unsubscribeRequests clears the map.
    public final void disposeUseCase(final Serializable id) {
        final Disposable subscription = (Disposable) mRequestSubscriptions.get(id);
        RxUtils.disposeSubscription(subscription);
    }

    // Hook called when no network is detected; it does nothing unless overridden.
    public void setNoConnectionError() {
    }

    // When the network is down, raises the no-connection state plus NoDataToShowEvent and returns
    // true; otherwise it does nothing and returns false.
    public final boolean showPopupIfNoConnected() {
        boolean show = false;
        if (!mConnectionController.checkIsNetworkConnected()) {
            show = true;
            setNoConnectionError();
            final NoDataToShowEvent event = new NoDataToShowEvent();
            mAppStatesGraph.notifyEvent(event);
        }
        return show;
    }

    public final void setResult(final ScreenResultKeys key, final Serializable screenResult) {
        mScreenResultProvider.setScreenResult(key, screenResult);
    }

    /**
     * Sets up data and important subscription
     */
    public abstract void onInited();

    public abstract Observable[] subscribeToScreenEvents(final RxUtils.MultiSubject.MultiObservableSession<?> screenEventsSession);

    /**
     * Enters screen after creation or returning to foreground
     */
    public abstract void onEnter();

    /**
     * Leaves screen on moving to background
     */
    public abstract void onLeave();

    public void onReturned() {
    }

    // Reload re-runs the enter path, including the connectivity step in onEnterInternal.
    public void onReload() {
        onEnterInternal();
    }

    public void prepareRocket() {
    }

    // Disposes every tracked request and then empties the map, so a later disposeUseCase finds
    // nothing.
    public final void unsubscribeRequests() {
        for (Disposable disposable : (Collection<Disposable>) mRequestSubscriptions.values()) {
            RxUtils.disposeSubscription(disposable);
        }

        mRequestSubscriptions.clear();
    }

    //----------------------- Rocket -------------------------------------------------------

    /**
     * @return screen main section (rocket tracking)
     */
    @Nullable
    public RocketUIElement provideRocketSection() {
        return null;
    }

    /**
     * @return screen main page (rocket tracking)
     */
    @NonNull
    public abstract RocketUIElement provideRocketPage();

    @Nullable
    public RocketUIElement[] provideRocketSectionNestedParents() {
        return null;
    }

    @Nullable
    public RocketBaseEvent.Details provideRocketPageDetails() {
        return null;
    }

    /**
     * @return details of the popup's section (rocket tracking), or null for none
     */
    @Nullable
    public RocketBaseEvent.Details provideRocketSectionDetails() {
        return null;
    }

    public void provideRocketPurchase() {
    }

    @Nullable
    public RocketEvent.Error provideRocketError() {
        return null;
    }

    /**
     * Sends the page impression, or the section impression for popups.
     * Override {@link #provideRocketPage()} and/or {@link #provideRocketSection()} to change its content
     */
    public final void sendOpenRocketEvent() {
        // Reads mInitData once into a local, so the checks below use one value even if the
        // presenter is destroyed meanwhile.
        final ScreenInitData initData = mInitData;

        if (initData != null) {
            // Kind 0 calls provideRocketPurchase, which returns nothing, and then yields null, so
            // purchase is null here and sections send Purchase.EMPTY.
            final RocketEvent.Purchase purchase = (RocketEvent.Purchase) Assert.safe("Failed to obtain rocket purchase" + "\nclass: " + this.getClass(), new PresenterCallable(this, 0));
            final RocketEvent.Error error = (RocketEvent.Error) Assert.safe("Failed to obtain rocket error" + "\nclass: " + this.getClass(), new PresenterCallable(this, 1));

            // Popups report a section impression, with an EMPTY default for each missing part and
            // the page followed by the nested parents as the parent chain; other screens report a
            // page impression.
            if (initData.isPopup) {
                // Kind 4 always yields null for the section items, so the EMPTY default below is
                // what gets sent; kind 8 reads the section details.
                final RocketUIElement[] sectionItems = (RocketUIElement[]) Assert.safe("Failed to obtain rocket section items details" + "\nclass: " + this.getClass(), new PresenterCallable(this, 4));
                final RocketBaseEvent.Details sectionDetails = (RocketBaseEvent.Details) Assert.safe("Failed to obtain rocket section details" + "\nclass: " + this.getClass(), new PresenterCallable(this, 8));

                mRocket.sectionImpression(
                        getSection(),
                        sectionItems != null ? sectionItems : RocketUIElement.EMPTY_ARRAY,
                        sectionDetails != null ? sectionDetails : RocketBaseEvent.Details.EMPTY,
                        purchase != null ? purchase : RocketEvent.Purchase.EMPTY,
                        error != null ? error : RocketEvent.Error.EMPTY,
                        ArrayUtils.concat(new RocketUIElement[]{getPage()}, provideRocketSectionNestedParents()));

            } else {
                final RocketBaseEvent.Details details = (RocketBaseEvent.Details) Assert.safe("Failed to obtain rocket page details" + "\nclass: " + this.getClass(), new PresenterCallable(this, 5));
                final RocketUIElement page = getPage();

                // Sends nothing when the page is EMPTY; otherwise the pageImpression overload
                // depends on which of details and error are present, so null details with a set
                // error give pageImpression(page, error).
                if (page != RocketUIElement.EMPTY) {
                    if (details == null) {
                        if (error == null) {
                            mRocket.pageImpression(page);
                        } else {
                            mRocket.pageImpression(page, error);
                        }
                    } else if (error == null) {
                        mRocket.pageImpression(page, details);
                    } else {
                        mRocket.pageImpression(page, details, error);
                    }
                }
            }
        }
    }

    @Nullable
    public final RocketUIElement getSection() {
        // Kind 7 falls to the default branch of PresenterCallable, which returns
        // provideRocketSection.
        return (RocketUIElement) Assert.safe("Failed to obtain rocket section" + "\nclass: " + this.getClass(), new PresenterCallable(this, 7));
    }

    @Nullable
    public final RocketUIElement getPage() {
        // Kind 6 returns provideRocketPage.
        return (RocketUIElement) Assert.safe("Failed to obtain rocket page" + "\nclass: " + this.getClass(), new PresenterCallable(this, 6));
    }

    // Keeps one pending result callback: the stored result of an earlier key is consumed and
    // discarded before the new key and callback replace it, and then the command runs.
    public final void startForResult(final ScreenResultKeys key, final Runnable command, final ScreenResultCallback resultCallback) {
        if (mLastCallback != null) {
            mScreenResultProvider.consumeScreenResult((ScreenResultKeys) mLastCallback.first);
        }
        mLastCallback = new Pair(key, resultCallback);

        Assert.safelyRunTask(command);
    }

    public final void onEnterInternal() {
        // PresenterCallable kind 3 says whether to show the no-network popup before entering;
        // onEnter runs either way.
        final Boolean needShowError = (Boolean) Assert.safe(new PresenterCallable(this, 3));
        if (needShowError != null && needShowError) {
            showPopupIfNoConnected();
        }
        onEnter();
    }

    /**
     * need or not a impression event for current screen
     * in this case we would send open rocket event only when all data are loaded
     *
     * @return true if need to wait for data-loaded event before sending open-rocket event
     */
    public boolean isWaitForDataBeforeImpression() {
        // True only for BroadcastScreenPresenter instances.
        return this instanceof BroadcastScreenPresenter;
    }

    // The assertion guards screens that do not wait for data, and mImpressionSent makes repeated
    // calls send the impression once.
    public final void notifyDataLoadedForImpression() {
        Assert.assertTrue("don't call notifyDataLoadedForImpression if there is no need to wait for data", isWaitForDataBeforeImpression());
        if (!mImpressionSent) {
            mImpressionSent = true;
            sendOpenRocketEvent();
        }
    }
}
