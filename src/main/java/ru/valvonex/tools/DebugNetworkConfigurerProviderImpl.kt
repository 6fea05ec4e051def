/*
 * Exposes the injected DebugTrustManagerConfigurer through the DebugNetworkConfigurerProvider
 * interface, returning that same object from each provide() call.
 */
package ru.valvonex.tools

import javax.inject.Inject
import ru.valvonex.tools.config.DebugNetworkConfigurerProvider

class DebugNetworkConfigurerProviderImpl @Inject constructor(
    private val debugTrustManagerConfigurer: DebugTrustManagerConfigurer,
) : DebugNetworkConfigurerProvider {
    override fun provide(): DebugTrustManagerConfigurer = debugTrustManagerConfigurer
}
