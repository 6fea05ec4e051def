/*
 * Turns cast-device callbacks into streams for the screen. The constructor registers the
 * interactor as a device-events listener on CastUiSdkHelper, so it starts receiving callbacks at
 * once. Connection changes and button taps become CastState values on a PublishSubject, while
 * device availability goes to a separate BehaviorSubject. mCastButton is set from outside, and
 * onCastRestricted, onCastAvailable and ResetBehaviourRunnable all change that shared button's
 * custom behaviour.
 */
package ru.valvonex.client.screensimpl.fadedcontent.interactor;

import android.view.View;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.appcore.CustomMediaRouteButton;
import ru.valvonex.client.appcore.entity.CastUiSdkHelper;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.content.FilmSerialCardContent;
import ru.valvonex.player.cast.RemoteDevice;
import ru.valvonex.player.cast.RemoteDeviceController;

public class CastInteractor implements Interactor<CastInteractor.CastState, Void>, RemoteDeviceController.OnDeviceEventsListener {
    public enum CastState {
        DEVICE_CONNECTED,
        DEVICE_DISCONNECTED,
        DEVICE_CONNECTED_ERROR,
        CAST_BUTTON_CLICKED
    }

    /**
     * Being a PublishSubject, it gives subscribers only states emitted after they subscribe;
     * doBusinessLogic covers the already-connected case itself.
     */
    public final PublishSubject<CastState> mCastStateSubject = PublishSubject.create();
    /**
     * A late subscriber still receives the last value sent by onDeviceAvailable or
     * onDeviceUnavailable; until the first such callback it holds no value.
     */
    public final BehaviorSubject<Boolean> mCastButtonVisibleSubject = BehaviorSubject.create();

    public final SubscriptionController mSubscriptionController;
    public final Navigator mNavigator;
    public final CastUiSdkHelper mCastUiSdkHelper;
    /**
     * Not injected and null until assigned from outside; every shown use checks it for null first.
     */
    public CustomMediaRouteButton mCastButton;

    public volatile boolean mInitedCastButtonSubscriptionState;

    @Inject
    public CastInteractor(final SubscriptionController subscriptionController,
                          final Navigator navigator, final CastUiSdkHelper castUiSdkHelper) {
        mSubscriptionController = subscriptionController;
        mNavigator = navigator;
        mCastUiSdkHelper = castUiSdkHelper;
        // Callbacks can arrive as soon as the object exists, before anyone calls doBusinessLogic;
        // CastState values emitted then are not replayed to later subscribers.
        mCastUiSdkHelper.addOnDeviceEventsListener(this);
    }

    @Override
    public Observable<CastState> doBusinessLogic(Void param) {
        Observable<CastState> castState = mCastStateSubject;
        // If a device is already connected, current subscribers get DEVICE_CONNECTED through
        // onNext, and the returned stream also starts with it for the new subscriber. If no device
        // is connected, the new subscriber waits for the next callback.
        if (mCastUiSdkHelper.hasConnectedDevice()) {
            mCastStateSubject.onNext(CastState.DEVICE_CONNECTED);
            castState = mCastStateSubject.startWithItem(CastState.DEVICE_CONNECTED);
        }
        // Subjects deliver on whichever thread calls onNext; observeOn moves delivery onto
        // RxUtils.COMPUTATION_SCHEDULER.
        return castState.observeOn(RxUtils.COMPUTATION_SCHEDULER);
    }

    public static final class CastButtonClickListener implements View.OnClickListener {
        private final CastInteractor interactor;

        public CastButtonClickListener(CastInteractor castInteractor) {
            interactor = castInteractor;
        }

        @Override
        public void onClick(final View v) {
            // A tap goes into the same stream as device events, so subscribers handle it like any
            // other CastState.
            interactor.mCastStateSubject.onNext(CastState.CAST_BUTTON_CLICKED);
        }
    }

    public static final class ResetBehaviourRunnable implements Runnable {
        private final CastInteractor interactor;

        public ResetBehaviourRunnable(final CastInteractor castInteractor) {
            interactor = castInteractor;
        }

        @Override
        public void run() {
            if (interactor.mCastButton != null) {
                interactor.mCastButton.setCustomBehaviourRunnable(null);
            }
        }
    }

    /**
     * Restricted content: the cast button shows the remote warning while no connection exists;
     * once one exists, the runnable clears itself so later taps use the default behaviour.
     */
    public void onCastRestricted(final FilmSerialCardContent content) {
        // With no button set the call does nothing, and no restriction is installed for this
        // content.
        if (mCastButton != null) {
            mCastButton.setCustomBehaviourRunnable(() -> {
                // The connection is checked at tap time rather than at registration. Once
                // connected, the first tap removes the runnable instead of showing the warning.
                if (!mCastUiSdkHelper.hasConnection()) {
                    mNavigator.showRemoteWarningScreen(content, false);
                } else if (mCastButton != null) {
                    mCastButton.setCustomBehaviourRunnable(null);
                }
            });
        }
    }

    /**
     * Clears any warning left on the cast button by an earlier restricted content.
     */
    public void onCastAvailable() {
        // Runs synchronously on the caller's thread and does nothing while mCastButton is null.
        new ResetBehaviourRunnable(this).run();
    }

    @Override
    public void onDeviceAvailable() {
        // Availability goes only to the visibility subject, never to the CastState stream returned
        // by doBusinessLogic.
        mCastButtonVisibleSubject.onNext(true);
    }

    @Override
    public void onDeviceUnavailable() {
        mCastButtonVisibleSubject.onNext(false);
    }

    @Override
    public void onDeviceConnected() {
        mCastStateSubject.onNext(CastState.DEVICE_CONNECTED);
    }

    @Override
    public void onDeviceConnectedError() {
        mCastStateSubject.onNext(CastState.DEVICE_CONNECTED_ERROR);
    }

    @Override
    public void onDeviceDisconnected(final RemoteDevice device) {
        // The device argument is not passed on; subscribers only learn that a disconnect happened.
        mCastStateSubject.onNext(CastState.DEVICE_DISCONNECTED);
    }
}
