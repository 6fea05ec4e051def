/*
 * Presenter for a warning screen. On entry it may hide the system UI, closes the screen at once
 * for users with qualifying subscriptions, and otherwise builds a RemoteWarningState from
 * subscription data and string resources and fires it. Each screen event flow first reports to the
 * rocket interactor and then hands the event to the navigation interactor, so the report always
 * comes before navigation.
 */
package ru.valvonex.client.screensimpl.remotewarning

import ru.valvonex.client.R

import android.app.Activity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.remotewarning.event.RemoteWarningButtonClickEvent
import ru.valvonex.client.screensimpl.remotewarning.interactor.RemoteWarningNavigationInteractor
import ru.valvonex.client.screensimpl.remotewarning.interactor.RemoteWarningRocketInteractor
import ru.valvonex.models.screen.initdata.RemoteWarningInitData
import ru.valvonex.models.screen.state.RemoteWarningState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.view.systemui.SystemUiHider
import javax.inject.Inject

@BasePresenterScope
class RemoteWarningScreenPresenter @Inject constructor(
    val mRocketInteractor: RemoteWarningRocketInteractor,
    val mNavigationInteractor: RemoteWarningNavigationInteractor,
    val mStrings: StringResourceWrapper,
    val mSubscriptionController: SubscriptionController,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
    navigator: Navigator,
    activity: Activity
) : BaseCoroutineScreenPresenter<RemoteWarningInitData>(
    screenResultProvider,
    mRocketInteractor, presenterErrorHandler, navigator
) {

    /**
     * Built at construction from the injected activity, so hide() in onEnter acts on that
     * activity.
     */
    val mSystemUiHider = SystemUiHider(activity)

    override fun onInited() {
        // Empty
    }

    override fun onEnter() {
        // The cast assumes the screen was opened with RemoteWarningInitData.
        if ((initData as RemoteWarningInitData).hideNavigation) {
            mSystemUiHider.hide()
        }
        // The screen is skipped when any Ivi subscription is active, unless the only active one is
        // the IziIvi kind. With an Ivi subscription plus another, it closes. With only IziIvi, the
        // warning is shown.
        if (mSubscriptionController.hasAnyIviSubscription(mSubscriptionController.activePurchases) && !mSubscriptionController.hasOnlyIziIviActiveSubscription()) {
            // Returning here means no state is fired for a screen that is closing.
            mNavigationInteractor.close()
            return
        }
        val state = RemoteWarningState()
        // A badge is shown only for exactly one active subscription id. Two ids, none, or a null
        // list all leave it null.
        state.subscriptionBadgeTitle = mSubscriptionController.getActiveSubscriptionsIds()
            ?.let { if (it.size == 1) it.firstOrNull() else null }
            ?.let { mSubscriptionController.getActiveSubscriptionById(it)?.subscriptionTitle }
        // The text title follows the badge, so an empty or missing badge title hides both.
        state.subscriptionTextTitle = if (state.subscriptionBadgeTitle.isNullOrEmpty()) null
        else mStrings.getString(2131954407)
        state.title = mStrings.getString(R.string.remote_warning_title)
        state.buttonCaption = mStrings.getString(R.string.remote_warning_button_caption)
        state.imageUrl = mStrings.getString(R.string.remote_warning_image_url)
        fireState(state)
    }

    override fun onLeave() {
        // Empty
    }

    /**
     * Back and close both report a cancel before navigating.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>?> {
        return arrayOf<Flow<*>?>(
            session.ofType(ToolBarBackClickEvent::class.java)
                .onEach { mRocketInteractor.sendCancelRocketEvent() }
                .onEach { mNavigationInteractor.doBusinessLogic(it)},
            session.ofType(CloseButtonClickEvent::class.java)
                .onEach { mRocketInteractor.sendCancelRocketEvent() }
                .onEach { mNavigationInteractor.doBusinessLogic(it)},
            session.ofType(RemoteWarningButtonClickEvent::class.java)
                .onEach {
                    // The warning button reports a primary "ok" click in the interactor's section
                    // instead of a cancel.
                    mRocketInteractor.mRocket.click(
                        RocketUiFactory.primaryButton("ok"),
                        mRocketInteractor.provideRocketSection()
                    )
                }
                .onEach { mNavigationInteractor.doBusinessLogic(it)},
        )
    }
}
