/*
 * Exposes an AppStatesGraph through a delegated property backed by lazyDependency; the graph needs
 * no constructor arguments or outside dependencies.
 */
package ru.valvonex.di

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.client.di.ExtractableComponent
import ru.valvonex.client.di.lazyDependency

/**
 * Компонент, предоставляющий граф состояний приложения [AppStatesGraph].
 */
class AppStatesGraphComponent : ExtractableComponent {

    private val appStatesGraphDelegate = lazyDependency {
        AppStatesGraph()
    }
    val appStatesGraph by appStatesGraphDelegate
}
