/*
 * Runs a download speed test as a chain of flows. For each version emitted it reads each country,
 * fetches the speed test config for that version and place, then downloads each node's files one
 * node at a time, since every stage uses flatMapConcat. It emits pairs of per-node average speeds
 * and an overall progress percent. After each node's download flow ends, the results collected in
 * the controller are reported through the rocket interactor and then cleared.
 */
package ru.valvonex.client.screensimpl.deviceinfo.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.client.appcore.entity.DeviceInfoProvider
import ru.valvonex.client.appcore.entity.SpeedtestController
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.models.kotlinmodels.speedtest.GetSpeedTestConfigResponse
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.CountryResult
import ru.valvonex.modelrepository.flow.SpeedtestRepository
import ru.valvonex.modelrepository.rx.CountryRepository

@BasePresenterScope
class SpeedtestInteractor @Inject constructor(
    private val speedtestRepository: SpeedtestRepository,
    private val speedtestController: SpeedtestController,
    private val versionInfoProviderRunner: VersionInfoProvider.Runner,
    private val deviceInfoRocketInteractor: DeviceInfoRocketInteractor,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val countryRepository: CountryRepository,
) {
    /**
     * The suppression covers the cast of the country stream to Observable<Any>. The returned flow
     * is cold, so nothing is fetched or downloaded until it is collected.
     */
    @Suppress("UNCHECKED_CAST")
    fun startSpeedtest() =
        versionInfoProviderRunner.fromVersionFlow().flatMapConcat { versionData ->
            (countryRepository.country as Observable<Any>).compose(RxUtils.betterErrorStackTrace<Any>()).asFlow().flatMapConcat { country ->
                val versionId = versionData.first
                // An emitted item that is not a CountryResult makes this cast throw a
                // ClassCastException.
                val countryPlaceId = (country as CountryResult).country_place_id
                // Unique measurement id: version id, timestamp and user id
                val umId = versionId.toString() +
                        System.currentTimeMillis().toString() +
                        deviceInfoProvider.mUserController.currentUserId.toString()
                // This map is shared across all nodes of one config run and keeps growing as nodes
                // report. Each emission carries a toMap() snapshot, so later updates do not alter
                // maps that were already emitted.
                val downloadStatus = mutableMapOf<String, Int?>()
                // Only a SuccessResult starts downloads. Any other result completes with an empty
                // flow and no progress.
                speedtestRepository.getConfig(versionId, countryPlaceId).throwApiExceptionIfServerError()
                    .flatMapConcat { result ->
                        when (result) {
                            is SuccessResult<*> -> {
                                // The declared sizes of all nodes are summed before any download
                                // starts, so the percent is measured against the whole config. For
                                // example, nodes of 300 and 700 give a total of 1000, and after
                                // the first node reports 300 the progress is 30.
                                var totalSize = 0.0
                                var downloadedSize = 0.0
                                // A null response or null node array falls back to an empty array,
                                // which emits nothing.
                                val nodes = (result.mT as GetSpeedTestConfigResponse?)?.nodes ?: arrayOf()
                                nodes.filterNotNull().forEach { node ->
                                    node.url_array?.filterNotNull()?.forEach { config ->
                                        totalSize += config.size ?: 0
                                    }
                                }
                                nodes
                                    .filterNotNull()
                                    .asFlow()
                                    .flatMapConcat { node ->
                                        speedtestController
                                            .downloadFilesForNode(node, umId)
                                            .map {
                                                // Each item from the controller pairs an average
                                                // speed with a size. Every item adds its size to the
                                                // running total.
                                                val (avgSpeed, nodeSize) = it
                                                if (node.visible == true) {
                                                    // Only visible nodes appear in the status map. Nodes
                                                    // with the same title overwrite one another, and a
                                                    // node with no title is stored under "Unknown Node".
                                                    downloadStatus[node.ui_title ?: "Unknown Node"] = avgSpeed
                                                }
                                                downloadedSize += nodeSize ?: 0
                                                downloadStatus.toMap() to (downloadedSize / totalSize * 100).toInt()
                                            }
                                            .onCompletion {
                                                // onCompletion runs whether the node flow finishes
                                                // normally, fails or is cancelled. Null fields are
                                                // replaced with empty or zero defaults before
                                                // sending.
                                                speedtestController.speedtestResults.forEach { item ->
                                                    deviceInfoRocketInteractor.sendSpeedtestInfo(
                                                        umId = item.uMId ?: "",
                                                        configId = item.configId ?: 0,
                                                        configUrl = item.url ?: "",
                                                        configIpVer = item.ipVersion ?: "",
                                                        configSize = item.size ?: 0,
                                                        configForCalc = item.forCalculate ?: false,
                                                        configNode = item.nodeTitle ?: "",
                                                        dfsHostId = item.dfsHostId ?: "",
                                                        resultStatus = item.httpStatus ?: 0,
                                                        resultAvgBw = item.avgBandwidth ?: 0,
                                                        resultTime = item.downloadTime ?: 0,
                                                        resultSize = item.downloadSize ?: 0,
                                                        resultDown = item.downloadStatus ?: "",
                                                        resultUsedCalc = item.usedForCalculate ?: false
                                                    )
                                                }
                                                // Clearing here means the next node's onCompletion
                                                // reports only the results gathered for that node.
                                                speedtestController.clearSpeedtestResults()
                                            }
                                    }
                            }
                            else -> emptyFlow<Pair<Map<String, Int?>, Int>>()
                        }
                    }
            }
        }
}
