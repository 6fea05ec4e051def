/*
 * Declares the three accessors that a lifecycle component must offer, so holders are typed against
 * this interface while LifecycleComponentImpl supplies the actual instances.
 */
package ru.valvonex.di

import ru.valvonex.ActivityCallbacksProvider
import ru.valvonex.ActivityCleaner
import ru.valvonex.client.di.ExtractableComponent
import ru.valvonex.entity.AliveRunner

/**
 * Контрактный интерфейс компонента, предоставляющего [ActivityCleaner],
 * [ActivityCallbacksProvider] и [AliveRunner].
 */
interface LifecycleComponent : ExtractableComponent {

    fun activityCleaner(): ActivityCleaner

    fun activityCallbacksProvider(): ActivityCallbacksProvider

    fun aliveRunner(): AliveRunner
}
