package ru.valvonex.tools.config

import okhttp3.OkHttpClient

/**
 * Пустая реализация [DebugNetworkConfigurer].
 */
internal class NoOpDebugNetworkConfigurer : DebugNetworkConfigurer {

    /**
     * Leaves the builder unchanged; used when NetworkComponent has no provider.
     */
    override fun configureDebugSettings(builder: OkHttpClient.Builder) {
        // Нет операции - ничего не делаем
    }
}
