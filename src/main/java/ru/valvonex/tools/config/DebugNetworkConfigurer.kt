package ru.valvonex.tools.config

import okhttp3.OkHttpClient

/**
 * Интерфейс настройки дебажных параметров сети для отладки приложения.
 */
interface DebugNetworkConfigurer {

    /**
     * Применяет дебажные настройки сети к переданному [OkHttpClient.Builder].
     * @param builder Строитель [okhttp3.OkHttpClient], к которому применяются настройки.
     */
    fun configureDebugSettings(builder: OkHttpClient.Builder)
}
