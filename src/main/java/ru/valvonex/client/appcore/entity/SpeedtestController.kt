package ru.valvonex.client.appcore.entity

import java.util.ArrayList

import kotlinx.coroutines.flow.Flow

import ru.valvonex.models.SpeedtestResult
import ru.valvonex.models.kotlinmodels.speedtest.NodeConfig

interface SpeedtestController {

    /** Результаты конкретного выполнения логики теста. */
    val speedtestResults: ArrayList<SpeedtestResult>

    /** Очистка сохранённых данных теста. */
    fun clearSpeedtestResults()

    /**
     * Streams, for a single node, the current speed and the size of each file as it is done. The
     * caller supplies the key (the measurement id each result carries).
     */
    fun downloadFilesForNode(node: NodeConfig, key: String): Flow<Pair<Int?, Int?>>
}
