/*
 * Builds AppRestarterImpl from the context component's context inside lazyDependency. Each
 * appRestarter call returns that delegate's value.
 */
package ru.valvonex.utils.apprestarter

import ru.valvonex.appcontext.ContextComponent
import ru.valvonex.client.di.lazyDependency

internal class AppRestarterComponentImpl(
    private val contextComponent: ContextComponent,
) : AppRestarterComponent {
    private val appRestarterDelegate = lazyDependency {
        AppRestarterImpl(contextComponent.context)
    }

    override fun appRestarter() = appRestarterDelegate.value
}
