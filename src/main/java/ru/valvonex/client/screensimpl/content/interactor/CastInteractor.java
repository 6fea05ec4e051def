/*
 * Bridges the cast helper to Rx streams: device callbacks arriving through the listener interface
 * become connection states and button-visibility flags, and clicks on the cast button become
 * CAST_BUTTON_CLICKED. The instance registers itself as a listener in its constructor and keeps
 * receiving callbacks until removeDeviceEventsListener is called. Both streams are delivered on
 * the computation scheduler.
 */
package ru.valvonex.client.screensimpl.content.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import javax.inject.Inject;

import ru.valvonex.client.appcore.entity.CastUiSdkHelper;
import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.screensimpl.content.event.CastDeInitUiSdkButtonEvent;
import ru.valvonex.client.screensimpl.content.event.CastInitUiSdkButtonEvent;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.player.cast.RemoteDevice;
import ru.valvonex.player.cast.RemoteDeviceController;

public class CastInteractor implements Interactor<CastInteractor.CastState, Void>, RemoteDeviceController.OnDeviceEventsListener {
    /**
     * PublishSubject keeps no history, so subscribers only see states emitted after they
     * subscribe.
     */
    public final PublishSubject<CastState> mCastStateSubject = PublishSubject.create();
    /**
     * BehaviorSubject replays the latest visibility to each new subscriber; until the first
     * availability callback it has nothing to replay.
     */
    public final BehaviorSubject<Boolean> mCastButtonVisibleSubject = BehaviorSubject.create();
    public final CastUiSdkHelper mCastUiSdkHelper;

    @Inject
    public CastInteractor(CastUiSdkHelper castUiSdkHelper) {
        mCastUiSdkHelper = castUiSdkHelper;
        mCastUiSdkHelper.addOnDeviceEventsListener(this);
    }

    public void clearCastButton() {
        mCastUiSdkHelper.initCastButton(null);
    }

    public void clearCastClickListener() {
        mCastUiSdkHelper.setOnCastButtonClickListener(null);
    }

    public void deInitCastButton(CastDeInitUiSdkButtonEvent event) {
        mCastUiSdkHelper.deInitCastButton(event.castButton);
    }

    @Override
    public Observable<CastState> doBusinessLogic(Void aVoid) {
        // The Void argument is unused. When a device is already connected, DEVICE_CONNECTED is
        // pushed to current subscribers of the subject and also prepended for the new subscriber,
        // because the PublishSubject would not replay it to them.
        Observable<CastState> castState = mCastStateSubject;
        if (mCastUiSdkHelper.hasConnectedDevice()) {
            mCastStateSubject.onNext(CastState.DEVICE_CONNECTED);
            castState = mCastStateSubject.startWithItem(CastState.DEVICE_CONNECTED);
        }
        return castState
                .observeOn(RxUtils.COMPUTATION_SCHEDULER);
    }

    public Observable<Boolean> getCastButtonVisibleObservable() {
        return mCastButtonVisibleSubject
                .observeOn(RxUtils.COMPUTATION_SCHEDULER);
    }

    public Observable<CastState> getCastStateObservable() {
        return mCastStateSubject
                .observeOn(RxUtils.COMPUTATION_SCHEDULER);
    }

    public void initCastButton(CastInitUiSdkButtonEvent event) {
        mCastUiSdkHelper.initCastButton(event.castButton);
    }

    public void initCastClickListener() {
        // The listener refers back to this interactor; clearCastClickListener replaces it with
        // null.
        mCastUiSdkHelper.setOnCastButtonClickListener(view -> mCastStateSubject.onNext(CastState.CAST_BUTTON_CLICKED));
    }

    public boolean isConnectedToDevice() {
        return mCastUiSdkHelper.hasConnectedDevice();
    }

    @Override
    public void onDeviceAvailable() {
        mCastButtonVisibleSubject.onNext(true);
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
    public void onDeviceDisconnected(RemoteDevice device) {
        mCastStateSubject.onNext(CastState.DEVICE_DISCONNECTED);
    }

    @Override
    public void onDeviceUnavailable() {
        mCastButtonVisibleSubject.onNext(false);
    }

    /**
     * Pairs with the registration in the constructor; after this, device callbacks no longer reach
     * either subject.
     */
    public void removeDeviceEventsListener() {
        mCastUiSdkHelper.removeOnDeviceEventsListener(this);
    }

    /**
     * States carried by the cast state stream; CAST_BUTTON_CLICKED comes from the click listener,
     * the rest from device callbacks.
     */
    public enum CastState {
        DEVICE_CONNECTED,
        DEVICE_DISCONNECTED,
        DEVICE_CONNECTED_ERROR,
        CAST_BUTTON_CLICKED
    }
}
