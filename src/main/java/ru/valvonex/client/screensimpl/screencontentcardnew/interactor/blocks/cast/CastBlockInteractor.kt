/*
 * Tracks cast state for a content card screen and decides what the cast button does when casting
 * is restricted for the loaded content. A CastInitButtonEvent stores the button, and
 * setContentData computes the restriction and posts a CastBlockInteractorRunnable to the UI thread
 * to install the button's custom behaviour. Device events re-apply that choice on disconnect.
 * onEnter registers the device and click listeners and onLeave removes them, so the two are meant
 * to be called in pairs. Device availability and connection are published through
 * BehaviorSubjects, which replay the latest value to new subscribers.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.cast

import androidx.compose.runtime.internal.StabilityInferred

import io.reactivex.rxjava3.subjects.BehaviorSubject

import javax.inject.Inject

import kotlinx.coroutines.flow.onEach

import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.appcore.CustomMediaRouteButton
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.entity.CastUiSdkHelper
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.CastInitButtonEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.ContentCardInfo
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.trailer.TrailerRocketInteractor
import ru.valvonex.player.cast.RemoteDevice
import ru.valvonex.player.cast.RemoteDeviceController
import ru.valvonex.utils.ThreadUtils

@StabilityInferred(parameters = 0)
@BasePresenterScope
class CastBlockInteractor @Inject constructor(
    val rocketInteractor: TrailerRocketInteractor,
    val castUiSdkHelper: CastUiSdkHelper,
    val subscriptionController: SubscriptionController,
    val navigator: Navigator,
    val appBuildConfiguration: AppBuildConfiguration,
) {

    var castButton: CustomMediaRouteButton? = null
    var castBehaviour: CastBlockInteractorRunnable? = null

    /**
     * True from setContentData until the next button click, which is swallowed without a warning;
     * while it is false, a newly delivered button gets a placeholder behaviour.
     */
    @Volatile
    var initedCastButtonSubscriptionState: Boolean = false

    @Volatile
    var isCastRestricted: Boolean = false

    val listener: RemoteDeviceController.OnDeviceEventsListener = object : RemoteDeviceController.OnDeviceEventsListener {
        override fun onDeviceAvailable() {
            castButtonVisibleSubject.onNext(true)
        }

        override fun onDeviceUnavailable() {
            castButtonVisibleSubject.onNext(false)
        }

        override fun onDeviceConnected() {
            castDeviceConnectedSubject.onNext(true)
        }

        // After a disconnect, the button gets the stored castBehaviour only when cast is
        // restricted and no ATV app is connected; otherwise it gets null.
        override fun onDeviceDisconnected(device: RemoteDevice?) {
            castDeviceConnectedSubject.onNext(false)
            castButton?.setCustomBehaviourRunnable(
                when {
                    !isCastRestricted -> null
                    castUiSdkHelper.isAtvAppConnected -> null
                    else -> castBehaviour
                }
            )
        }

        override fun onDeviceConnectedError() = Unit
    }

    val castDeviceConnectedSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    val castButtonVisibleSubject = BehaviorSubject.create<Boolean>()

    fun clearData() {
        castUiSdkHelper.deInitCastButton(castButton)
    }

    /**
     * Each loaded content decides whether cast is restricted for it; the button's behaviour is
     * then set on the UI thread, as on disconnect.
     */
    fun setContentData(info: ContentCardInfo) {
        val content = info.model.toContent()
        content.productOptions = info.contentProductOptions
        initedCastButtonSubscriptionState = true
        isCastRestricted = content.isCastRestricted(
            subscriptionController.hasOnlyIziIviActiveSubscription(),
            subscriptionController.hasAnyActiveSubscription(),
        )
        // The button is touched only on the UI thread; classId 0 makes the runnable build and
        // install the classId 1 behaviour.
        ThreadUtils.runOnUiThread(CastBlockInteractorRunnable(this, content, 0))
    }

    fun onEnter() {
        // Seeds the subject with the current connection before listening, so subscribers see a
        // value even if no event arrives.
        castDeviceConnectedSubject.onNext(castUiSdkHelper.hasConnectedDevice())
        castUiSdkHelper.addOnDeviceEventsListener(listener)
        castUiSdkHelper.setOnCastButtonClickListener { onCastButtonClick() }
    }

    /**
     * Restricted content with no ATV app connected shows a remote warning without content, except
     * on the first click after setContentData, which only clears the flag.
     */
    private fun onCastButtonClick() {
        if (initedCastButtonSubscriptionState) {
            initedCastButtonSubscriptionState = false
        } else {
            when {
                !isCastRestricted -> Unit
                castUiSdkHelper.isAtvAppConnected -> Unit
                else -> navigator.showRemoteWarning(null, true)
            }
        }
    }

    fun onLeave() {
        castUiSdkHelper.removeOnDeviceEventsListener(listener)
        castUiSdkHelper.setOnCastButtonClickListener(null)
        // Hands the helper null in place of the button given by the last CastInitButtonEvent.
        castUiSdkHelper.initCastButton(null)
    }

    fun subscribeScreenEvents(collector: SharedFlowsHolder.Collector) = arrayOf(
        collector.ofType<CastInitButtonEvent>()
            .onEach {
                val newCastButton: CustomMediaRouteButton = it.castButton
                castUiSdkHelper.initCastButton(newCastButton)
                castButton = newCastButton
                if (!initedCastButtonSubscriptionState) {
                    // placeholder behaviour until the content's own cast behaviour is set
                    newCastButton.setCustomBehaviourRunnable { }
                }
            }
    )

}
