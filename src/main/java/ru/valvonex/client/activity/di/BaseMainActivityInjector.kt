/*
 * Fills a BaseMainActivity's two fields from the lifecycle and telemetry components given at
 * construction, so the activity holds these values only after inject has run.
 */
package ru.valvonex.client.activity.di

import ru.valvonex.client.activity.BaseMainActivity
import ru.valvonex.client.appcore.entity.TelemetryController
import ru.valvonex.client.di.InjectingComponent
import ru.valvonex.client.telemetry.TelemetryComponent
import ru.valvonex.di.LifecycleComponent

class BaseMainActivityInjector(
    private val lifecycleComponent: LifecycleComponent,
    private val telemetryComponent: TelemetryComponent
): InjectingComponent<BaseMainActivity> {
    override fun inject(target: BaseMainActivity) {
        target.activityCallbacksProvider = lifecycleComponent.activityCallbacksProvider()
        // Each inject call builds a new TelemetryController from the component's telemetry and
        // sender.
        target.telemetryController = TelemetryController(telemetryComponent.telemetry, telemetryComponent.sender)
    }
    
}
