/*
 * Drives the user-devices screen. On entry it refreshes the device list, emits it as state and
 * sends a Rocket impression for the connect-device button. Tapping a device opens a logout bottom
 * sheet and records the device in isLogoutShown and logOutDevice. Back or cancel closes the sheet,
 * and confirming requests logout, which on success removes the device from the controller's cached
 * list. Each screen event first sends a Rocket click and then changes state or navigates, and the
 * sheet flag decides which branch a back press takes.
 */
package ru.valvonex.client.screensimpl.userdevices

import ru.valvonex.client.R

import android.content.res.Resources
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.UserDevicesController
import ru.valvonex.client.appcore.entity.AdjustResizeController
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.TurkDiziStateInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.userdevices.event.UserDevicesBottomSheetCancelClickEvent
import ru.valvonex.client.screensimpl.userdevices.event.UserDevicesBottomSheetLogoutClickEvent
import ru.valvonex.client.screensimpl.userdevices.event.UserDevicesButtonClickEvent
import ru.valvonex.client.screensimpl.userdevices.event.UserDevicesConnectDeviceButtonClickEvent
import ru.valvonex.client.screensimpl.userdevices.interactor.UserDevicesNavigationInteractor
import ru.valvonex.client.screensimpl.userdevices.interactor.UserDevicesRocketInteractor
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.modelrepository.rx.LoginRepository
import ru.valvonex.models.UserDevice
import ru.valvonex.models.screen.initdata.UserDevicesInitData
import ru.valvonex.models.screen.state.UserDevicesLogoutState
import ru.valvonex.models.screen.state.UserDevicesState
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.utils.ScreenUtils

@BasePresenterScope
internal class UserDevicesScreenPresenter @Inject constructor(
    private val mRocketInteractor: UserDevicesRocketInteractor,
    private val mNavigationInteractor: UserDevicesNavigationInteractor,
    private val mDevicesController: UserDevicesController,
    private val mLoginRepository: LoginRepository,
    private val mAdjustResizeController: AdjustResizeController,
    private val mAppBuildConfiguration: AppBuildConfiguration,
    private val mResources: Resources,
    private val turkDiziStateInteractor: TurkDiziStateInteractor,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
    navigator: Navigator
) : BaseCoroutineScreenPresenter<UserDevicesInitData>(
    screenResultProvider,
    mRocketInteractor,
    presenterErrorHandler,
    navigator
) {

    @Volatile
    private var isLogoutShown = false

    /**
     * Device picked by the last device tap, set only in the UserDevicesButtonClickEvent handler
     * and never cleared here. Back reuses it to emit the closed-sheet state for the right device.
     */
    @Volatile
    private var logOutDevice: UserDevice? = null

    override fun onEnter() {
        // Each emission of the refresh is mapped to the controller's current devices, not to the
        // emitted value, so the state shows the cache as it stands after the refresh.
        fireUseCase(mDevicesController.refresh().asFlow().map { UserDevicesState(mDevicesController.devices) }, UserDevicesState::class.java)
        mRocketInteractor.mRocket.sectionImpression(
            RocketUiFactory.primaryButton(
                "connect_device",
                mRocketInteractor.mStrings.getString(R.string.connect_my_device)
            ), RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY,
            RocketUiFactory.profilePage("my_devices")
        )

        fireUseCase(turkDiziStateInteractor)
    }

    /**
     * Returning true keeps every back press in this presenter, so the BackEvent handler below can
     * close the sheet instead of leaving the screen.
     */
    override fun consumeBackPress() = true

    override fun onInited() = Unit
    override fun onLeave() = Unit

    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession) = arrayOf<Flow<*>>(
        session.ofType(BackEvent::class.java)
            .onEach {
                // While the sheet is open, back is recorded as a cancel click; otherwise it is
                // recorded as a plain back event.
                if (!isLogoutShown) {
                    mRocketInteractor.sendBackRocketEvent()
                } else {
                    mRocketInteractor.mRocket.click(
                        RocketUiFactory.otherButton(
                            "cancel",
                            mRocketInteractor.mStrings.getString(R.string.cancel_disconnect_device)
                        ),
                        RocketUiFactory.profilePage("my_devices")
                    )
                }
            }
            .onEach {
                // Neither onEach step changes the flag, so both read the same value. With the
                // sheet closed, the event goes to navigation. With it open, the flag is reset and
                // a closed-sheet state is emitted for logOutDevice instead of leaving the screen.
                if (!isLogoutShown) {
                    mNavigationInteractor.doBusinessLogic(it)
                } else {
                    isLogoutShown = false
                    fireState(UserDevicesLogoutState(false, logOutDevice))
                }
            },

        session.ofType(UserDevicesBottomSheetCancelClickEvent::class.java)
            .onEach {
                // When needSendCancel is false, the sheet closes without recording a cancel click.
                if (it.needSendCancel) {
                    mRocketInteractor.mRocket.click(
                        RocketUiFactory.otherButton(
                            "cancel",
                            mRocketInteractor.mStrings.getString(R.string.cancel_disconnect_device)
                        ),
                        RocketUiFactory.profilePage("my_devices")
                    )
                }
            }
            .onEach {
                // The tab bar is hidden only on windows narrower than 600dp when the sheet opens,
                // so it is restored under the same check.
                if (!ScreenUtils.isWindowWidth600dp(mResources)) {
                    mAdjustResizeController.tabBarVisibility(true)
                }
                isLogoutShown = false
                fireState(UserDevicesLogoutState(false, it.device))
            },

        session.ofType(UserDevicesConnectDeviceButtonClickEvent::class.java)
            .onEach {
                mRocketInteractor.mRocket.click(
                    RocketUiFactory.primaryButton(
                        "connect_device",
                        mRocketInteractor.mStrings.getString(R.string.connect_my_device)
                    ),
                    RocketUiFactory.profilePage("my_devices")
                )
            }
            .onEach {
                mNavigationInteractor.doBusinessLogic(it)
            },

        session.ofType(UserDevicesBottomSheetLogoutClickEvent::class.java)
            .onEach {
                mRocketInteractor.mRocket.click(
                    RocketUiFactory.otherButton(
                        "disconnect",
                        mRocketInteractor.mStrings.getString(R.string.disconnect_device)
                    ),
                    RocketUiFactory.profilePage("my_devices")
                )
            }
            .onEach {
                // Any result of the logout request passes through the map below and becomes this
                // use case's output.
                fireUseCase(
                    mLoginRepository.requestLogout(it.device?.deviceId)
                        .asFlow()
                        .map { result ->
                            if (result is SuccessResult<*>) {
                                // On success the sheet is closed directly with fireState. The
                                // returned UserDevicesState then carries the trimmed list as the
                                // use case result.
                                isLogoutShown = false
                                // drop the logged-out device from the cached list
                                val lastDevices = mDevicesController.devices?.filterIndexed { index, _ -> it.device != mDevicesController.devices!![index] }
                                mDevicesController.devices = lastDevices?.toTypedArray()
                                if (!ScreenUtils.isWindowWidth600dp(mResources)) {
                                    mAdjustResizeController.tabBarVisibility(true)
                                }
                                fireState(UserDevicesLogoutState(false, it.device, false))
                                UserDevicesState(mDevicesController.devices)
                            } else {
                                // On failure isLogoutShown stays true, and the sheet state is
                                // emitted again as shown for the same device.
                                UserDevicesLogoutState(true, it.device, false)
                            }
                        }
                    , UserDevicesState::class.java)
            },

        session.ofType(UserDevicesButtonClickEvent::class.java)
            .onEach {
                // Hides the tab bar on narrow windows while the sheet is open; cancel and
                // successful logout show it again.
                if (!ScreenUtils.isWindowWidth600dp(mResources)) {
                    mAdjustResizeController.tabBarVisibility(false)
                }
                mRocketInteractor.mRocket.click(
                    RocketUiFactory.otherButton(
                        "select", it.device.title
                    ),
                    RocketUiFactory.profilePage("my_devices")
                )
                // The device and flag are stored before the state is fired, so a back press right
                // after closes the sheet for this device.
                logOutDevice = it.device
                isLogoutShown = true
                fireState(UserDevicesLogoutState(true, it.device))
            }
    )
}
