package ru.valvonex.tools.config

import ru.valvonex.tools.DebugTrustManagerConfigurer

/**
 * Интерфейс для предоставления конфигуратора сетевых настроек.
 * Позволяет передавать конфигуратор в экземпляр NetworkComponent.
 * @see ru.valvonex.tools.di.NetworkComponent
 */
interface DebugNetworkConfigurerProvider {
    /**
     * Called when NetworkComponent builds its client factory, and only if a provider was given.
     */
    fun provide(): DebugTrustManagerConfigurer
}
