/*
 * Turns the content-card model and product options into a block state and, as a side effect, sets
 * how the cast button reacts to clicks for content that restricts casting. The listener feeds
 * device availability and connection events into two behavior subjects. requestState recomputes
 * the button's behaviour each time either source emits and maps every result to an empty
 * PapirusBlockState. onLeave detaches the listeners, and clearData deinitializes the button.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.subjects.BehaviorSubject

import javax.inject.Inject

import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.appcore.CustomMediaRouteButton
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.entity.CastUiSdkHelper
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.trailer.TrailerRocketInteractor
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.content.FilmSerialCardContent
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.state.contentcard.PapirusBlockState
import ru.valvonex.player.cast.RemoteDevice
import ru.valvonex.player.cast.RemoteDeviceController
import ru.valvonex.utils.ThreadUtils

@BasePresenterScope
public class CastBlockInteractor @Inject constructor(
    internal val mCastUiSdkHelper: CastUiSdkHelper,
    private val mTrailerBlockRocketInteractor: TrailerRocketInteractor,
    private val mSubscriptionController: SubscriptionController,
    private val mNavigator: Navigator,
    private val mContentCardInfoInteractor: ContentCardInfoInteractor,
    private val mProductOptionsDataInteractor: ProductOptionsDataInteractor,
    private val mAppBuildConfiguration: AppBuildConfiguration,
    contentParamsHolder: ContentParamsHolder,
) : BaseBlockInteractor<PapirusBlockState>(contentParamsHolder) {

    /**
     * Every use goes through a safe call, so until a button is assigned the behaviour setup does
     * nothing.
     */
    var mCastButton: CustomMediaRouteButton? = null
    /**
     * Set to true inside the combineLatest callback, which may run off the UI thread; volatile
     * makes the write visible to other threads.
     */
    @Volatile
    var mInitedCastButtonSubscriptionState: Boolean = false
    /**
     * Without an initial value, subscribers see nothing until the first connect or disconnect
     * event, then get the latest value replayed.
     */
    internal val mCastDeviceConnectedSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val mCastButtonVisibleSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    internal val mListener: RemoteDeviceController.OnDeviceEventsListener = object : RemoteDeviceController.OnDeviceEventsListener {
        override fun onDeviceAvailable() {
            mCastButtonVisibleSubject.onNext(true)
        }

        override fun onDeviceUnavailable() {
            mCastButtonVisibleSubject.onNext(false)
        }

        override fun onDeviceConnected() {
            mCastDeviceConnectedSubject.onNext(true)
        }

        // A connection error emits nothing, so the connected subject keeps its previous value.
        override fun onDeviceConnectedError() {}

        override fun onDeviceDisconnected(device: RemoteDevice?) {
            mCastDeviceConnectedSubject.onNext(false)
        }
    }

    override fun clearData() {
        mCastUiSdkHelper.deInitCastButton(mCastButton)
    }

    /**
     * Unregistering the listener here stops device events from reaching the subjects once the
     * screen is left.
     */
    override fun onLeave() {
        super.onLeave()
        mCastUiSdkHelper.removeOnDeviceEventsListener(mListener)
        mCastUiSdkHelper.setOnCastButtonClickListener(null)
        mCastUiSdkHelper.initCastButton(null)
    }

    /**
     * combineLatest first fires after both sources have emitted, then again on every new emission
     * from either, and each run sets the button behaviour again.
     */
    override fun requestState(params: ContentParams): Observable<PapirusBlockState> {
        return Observable.combineLatest(
            mContentCardInfoInteractor
                .fireObservable(params, true),
            mProductOptionsDataInteractor
                .fireObservable(params, true),
            BiFunction<ContentCardModel, ProductOptions, Unit> { model, options ->
                val content: FilmSerialCardContent = model.toContent()
                content.productOptions = options
                mInitedCastButtonSubscriptionState = true
                if (content.isCastRestricted(mSubscriptionController.hasOnlyIziIviActiveSubscription(), mSubscriptionController.hasAnyActiveSubscription())) {
                    // Restricted content: the cast button shows a warning until a connection exists
                    ThreadUtils.runOnUiThread {
                        // The connection check runs at click time, so a click with no connection
                        // shows the warning, while the first click after connecting clears the
                        // custom behaviour and later clicks fall back to the default.
                        mCastButton?.setCustomBehaviourRunnable {
                            if (!mCastUiSdkHelper.hasConnection()) {
                                mNavigator.showRemoteWarningScreen(content, false)
                            } else {
                                mCastButton?.setCustomBehaviourRunnable(null)
                            }
                        }
                    }
                } else {
                    // Clearing it here keeps a runnable set for earlier restricted content from
                    // applying to this one.
                    ThreadUtils.runOnUiThread { mCastButton?.setCustomBehaviourRunnable(null) }
                }
                return@BiFunction
        }
        ).map { PapirusBlockState() }
    }
}
