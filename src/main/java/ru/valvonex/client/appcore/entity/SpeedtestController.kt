package ru.valvonex.client.appcore.entity

import java.util.ArrayList

import kotlinx.coroutines.flow.Flow

import ru.valvonex.models.kotlinmodels.speedtest.NodeConfig

interface SpeedtestController {

    /** Результаты конкретного выполнения логики теста. */
    fun getSpeedtestResults(): ArrayList<SpeedTestResultValueTime>

    /** Очистка сохранённых данных теста. */
    fun clearSpeedtestResults()

    /**
     * Streams results for a single node. The caller supplies the key.
     */
    fun downloadFilesForNode(node: NodeConfig, key: String): Flow<SpeedTestResultValueTime>
}
