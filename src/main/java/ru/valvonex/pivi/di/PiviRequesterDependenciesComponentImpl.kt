/*
 * Each headersFactory() call builds a new BaseRequestHeadersFactory and asks the dependencies for
 * the session provider again.
 */
package ru.valvonex.pivi.di

import ru.valvonex.pivi.BaseRequestHeadersFactory

internal class PiviRequesterDependenciesComponentImpl(
    private val dependencies: PiviRequesterDependenciesComponent.Dependencies
) : PiviRequesterDependenciesComponent {

    override fun headersFactory() =
        BaseRequestHeadersFactory(dependencies.sessionProvider())
}
