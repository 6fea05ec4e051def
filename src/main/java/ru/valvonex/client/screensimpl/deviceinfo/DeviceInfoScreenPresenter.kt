/*
 * Presenter for a device-info screen that turns provider and speed-test data into screen states.
 * On enter it sends a loading device state, then the provider's rows, plus an initial speed-test
 * button state. Each speed-test click event starts the interactor's speed test and maps every
 * progress emission into a SpeedtestInfoState. Both state streams go to fireUseCase along with
 * their state class.
 */
package ru.valvonex.client.screensimpl.deviceinfo

import ru.valvonex.client.R

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.DeviceInfoProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.deviceinfo.event.SpeedTestClickEvent
import ru.valvonex.client.screensimpl.deviceinfo.interactor.DeviceInfoRocketInteractor
import ru.valvonex.client.screensimpl.deviceinfo.interactor.SpeedtestInteractor
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.models.screen.state.DeviceInfoState
import ru.valvonex.models.screen.state.SpeedtestInfoState
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class DeviceInfoScreenPresenter @Inject constructor(
    screenResultProvider: ScreenResultProvider,
    navigator: Navigator,
    presenterErrorHandler: PresenterErrorHandler,
    private val mDeviceInfoProvider: DeviceInfoProvider,
    private val mRocketInteractor: DeviceInfoRocketInteractor,
    private val mSpeedtestInteractor: SpeedtestInteractor,
    private val strings: StringResourceWrapper
) : BaseCoroutineScreenPresenter<ScreenInitData>(
    mScreenResultProvider = screenResultProvider,
    mScreenRocketInteractor = mRocketInteractor,
    mPresenterErrorHandler = presenterErrorHandler,
    mNavigator = navigator
) {
    /**
     * Returns a single flow, built from the session's stream of SpeedTestClickEvent, so clicks are
     * the only screen event handled here.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        return arrayOf(
            session.ofType(SpeedTestClickEvent::class.java).onEach {
                mRocketInteractor.clickTechnicalInformationListener()
                // Each click starts a new speed-test flow, and startsWith emits the
                // disabled-button state before any speed-test result.
                fireUseCase(
                    FlowUtils.startsWith(
                        mSpeedtestInteractor.startSpeedtest().flatMapConcat {
                            // Each emission is a pair: the first element holds per-type speeds and
                            // the second holds progress, which is compared against 100 below.
                            val progress = it.second

                            flowOf(
                                SpeedtestInfoState().apply {
                                    this.speedtestInfo = linkedMapOf(
                                        *it.first.map {
                                            val type = "${it.key}:"
                                            // A null speed is shown as "???". For example, a key
                                            // Download with value 512 becomes the row "Download:"
                                            // to "512 Кбит/с".
                                            val speed = "${it.value ?: "???"} Кбит/с"
                                            type to speed
                                        }.toTypedArray()
                                    )
                                    this.progress = progress
                                    // The button is enabled only once progress reaches 100. At 99
                                    // it stays disabled with the speed-test label; at 100 it is
                                    // enabled with the repeat label.
                                    isButtonEnabled = progress >= 100
                                    buttonText = strings.getString(
                                        if (progress < 100) R.string.technical_information_speedtest else R.string.speedtest_repeat_text
                                    )
                                }
                            )
                        },
                        SpeedtestInfoState().apply {
                            this.isButtonEnabled = false
                            this.buttonText = strings.getString(R.string.technical_information_speedtest)
                        }
                    ),
                    SpeedtestInfoState::class.java
                )
            }
        )
    }

    override fun onEnter() {
        // Генерим инфу об девайсе
        val mDeviceInfo = mDeviceInfoProvider.buildDeviceInfoFlow().map {
            DeviceInfoState().apply {
                // Spreading the pair array into a linkedMapOf keeps the provider's row order for
                // display; a missing value is shown as an empty one.
                this.deviceInfo = linkedMapOf(*it).mapValues { (_, value) -> value.orEmpty() }
                this.isLoading = false
            }
        }

        // Запускаем загрузку девайс инфы и сразу же присылаем стейт с индикацией
        fireUseCase(
            FlowUtils.startsWith(
                mDeviceInfo,
                DeviceInfoState().apply {
                    // Sent before any provider emission so the screen shows loading until the
                    // first real DeviceInfoState arrives with isLoading false.
                    isLoading = true
                }
            ),
            DeviceInfoState::class.java
        )

        // Only the button text is set here, so every other speed-test field keeps its
        // SpeedtestInfoState default until a click replaces the state.
        fireState(
            SpeedtestInfoState().apply {
                buttonText = strings.getString(R.string.device_info_button_text)
            }
        )
    }

    /**
     * No work is done after initialisation; all setup happens in onEnter.
     */
    override fun onInited() {
    }

    /**
     * Leaving the screen runs no cleanup of its own here.
     */
    override fun onLeave() {

    }
}
