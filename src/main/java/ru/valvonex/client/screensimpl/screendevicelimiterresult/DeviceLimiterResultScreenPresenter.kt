/*
 * Shows the result after a device limit is applied and handles its single button and the back
 * press. On init it fires one state with texts picked by isNewFlow. The button and the back press
 * both report a rocket event and then navigate. Both leave the same way: a new flow closes the
 * current fragment, and an old flow opens the main screen.
 */
package ru.valvonex.client.screensimpl.screendevicelimiterresult

import ru.valvonex.client.R

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.DeviceLimiterResultInitData
import ru.valvonex.models.screen.state.DeviceLimiterResultState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class DeviceLimiterResultScreenPresenter @Inject constructor(
    val rocketInteractor: DeviceLimiterResultRocketInteractor,
    val navigator: Navigator,
    val strings: StringResourceWrapper,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler
) : BaseCoroutineScreenPresenter<DeviceLimiterResultInitData>(screenResultProvider, rocketInteractor, presenterErrorHandler, navigator) {

    override fun onEnter() {}

    override fun onLeave() {}

    override fun onInited() {
        val state = DeviceLimiterResultState().apply {
            title = strings.getString(R.string.device_limit_result_title)
            // In the new flow the subtitle is not set, so it keeps whatever default
            // DeviceLimiterResultState gives it.
            if (!initData.isNewFlow) {
                subtitle = strings.getString(R.string.device_limit_result_description)
            }
            // For example, with isNewFlow true the button reads "to profile", which fits the
            // fragment close on click. With false it reads "to catalogue" and leads to the main
            // screen.
            buttonText = if (initData.isNewFlow) {
                strings.getString(R.string.device_limit_result_to_profile)
            } else {
                strings.getString(R.string.device_limit_result_to_catalogue)
            }
        }
        fireState(state)
    }

    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> = arrayOf(
        session.ofType(DeviceLimiterResultEvents.ButtonClick::class.java)
            .onEach {
                // This builds the same page, parent and "success" section as the interactor's
                // overrides, but with a "continue" primary button. The parent still follows
                // fromDisconnectUnused.
                rocketInteractor.rocket.click(
                    RocketUiFactory.primaryButton("continue"),
                    RocketUiFactory.deviceLimit(),
                    rocketInteractor.provideRocketParentSection(),
                    RocketUiFactory.deviceList("success")
                )
                if (initData.isNewFlow) {
                    navigator.closeCurrentFragment()
                } else {
                    navigator.showMainScreen()
                }
            }
    )

    /**
     * Mirrors the button navigation but reports a back event instead of a click. Returning true
     * marks the back press as handled here.
     */
    override fun consumeBackPress(): Boolean {
        rocketInteractor.sendBackRocketEvent()
        if (initData.isNewFlow) {
            navigator.closeCurrentFragment()
        } else {
            navigator.showMainScreen()
        }
        return true
    }
}
