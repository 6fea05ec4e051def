/*
 * Builds the BaseMainActivity injector by suspending until the extraction site yields the
 * lifecycle component and then the telemetry component, and wraps both in a
 * BaseMainActivityInjector.
 */
package ru.valvonex.client.activity.di

import ru.valvonex.client.activity.BaseMainActivity
import ru.valvonex.client.di.ExtractionSite
import ru.valvonex.client.di.InjectingComponent
import ru.valvonex.client.di.InjectingComponentFactory
import ru.valvonex.client.telemetry.TelemetryComponentHolder
import ru.valvonex.di.LifecycleComponentHolder

object BaseMainActivityInjectorFactory: InjectingComponentFactory<BaseMainActivity, InjectingComponent<BaseMainActivity>> {
    override suspend fun create(extractionSite: ExtractionSite): InjectingComponent<BaseMainActivity> {
        // The telemetry extraction is requested only after this one completes, so the two are
        // fetched one after another.
        val lifecycleComponent = extractionSite.asyncExtract(LifecycleComponentHolder).await()
        val telemetryComponent = extractionSite.asyncExtract(TelemetryComponentHolder).await()
        
        return BaseMainActivityInjector(lifecycleComponent, telemetryComponent)
    }
}
