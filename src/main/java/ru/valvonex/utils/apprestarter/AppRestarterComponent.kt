/*
 * A component whose single accessor returns the concrete AppRestarterImpl rather than the
 * AppRestarter interface.
 */
package ru.valvonex.utils.apprestarter

import ru.valvonex.client.di.ExtractableComponent

interface AppRestarterComponent : ExtractableComponent {
    fun appRestarter(): AppRestarterImpl
}
