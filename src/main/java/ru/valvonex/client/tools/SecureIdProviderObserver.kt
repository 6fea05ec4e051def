/*
 * Times holder initialization into PerformanceMeter.initSecureIdProviderTime. The start callback
 * begins the measurement and the finish callback ends it, so the holder must report them in that
 * order. Component requests are ignored.
 */
package ru.valvonex.client.tools

import ru.valvonex.appcore.entity.PerformanceMeter
import ru.valvonex.client.di.ComponentHolder
import ru.valvonex.client.di.HolderObserver
import ru.valvonex.client.di.Instigator

class SecureIdProviderObserver : HolderObserver {
    override fun initializationStarted(instigator: Instigator) {
        PerformanceMeter.initSecureIdProviderTime.startMeasurement()
    }

    override fun componentRequested(instigator: Instigator) {}

    override fun initializationFinished(holder: ComponentHolder<*>) {
        PerformanceMeter.initSecureIdProviderTime.endMeasurement()
    }
}
