package ru.valvonex.client.screensimpl.deviceinfo.interactor

import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

/**
 * Rocket events of the device (technical) information screen: its page, the click that starts
 * the speed test and one result per node and config the speed test measured.
 */
class DeviceInfoRocketInteractor @Inject constructor(
    private val mRocket: Rocket,
) : BaseScreenRocketInteractor<ScreenInitData>(mRocket) {

    override fun provideRocketPage(): RocketUIElement = RocketUiFactory.profilePage(UI_ID)

    /** The speed test button on the technical information screen was clicked. */
    fun clickTechnicalInformationListener() {
        mRocket.click(RocketUiFactory.otherButton(SPEEDTEST_UI_ID), provideRocketPage())
    }

    /**
     * Reports one speed test result: what was downloaded (config and node) and how the download
     * went, as details of the speed test section.
     */
    fun sendSpeedtestInfo(
        umId: String,
        configId: Int,
        configUrl: String,
        configIpVer: String,
        configSize: Int,
        configForCalc: Boolean,
        configNode: String,
        dfsHostId: String,
        resultStatus: Int,
        resultAvgBw: Int,
        resultTime: Int,
        resultSize: Int,
        resultDown: String,
        resultUsedCalc: Boolean,
    ) {
        val details = RocketBaseEvent.Details().apply {
            put(umId, "um_id")
            put(configId, "config_id")
            put(configUrl, "config_url")
            put(configIpVer, "config_ip_ver")
            put(configSize, "config_size")
            put(configForCalc, "config_for_calc")
            put(configNode, "config_node")
            put(dfsHostId, "dfs_host_id")
            put(resultStatus, "result_status")
            put(resultAvgBw, "result_avg_bw")
            put(resultTime, "result_time")
            put(resultSize, "result_size")
            put(resultDown, "result_down")
            put(resultUsedCalc, "result_used_calc")
        }
        mRocket.sectionImpression(
            RocketUiFactory.otherButton(SPEEDTEST_UI_ID),
            RocketUIElement.EMPTY_ARRAY,
            details,
            provideRocketPage(),
        )
    }

    private companion object {
        const val UI_ID = "device_info"
        const val SPEEDTEST_UI_ID = "speedtest"
    }
}
