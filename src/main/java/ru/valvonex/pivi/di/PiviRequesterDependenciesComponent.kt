/*
 * Declares what the Pivi requester dependency component exposes, a headers factory, and what it
 * needs from outside, a user session provider.
 */
package ru.valvonex.pivi.di

import ru.valvonex.client.di.ExtractableComponent
import ru.valvonex.mapi.AsyncUserSessionProvider
import ru.valvonex.pivi.BaseRequestHeadersFactory

interface PiviRequesterDependenciesComponent : ExtractableComponent {

    fun headersFactory(): BaseRequestHeadersFactory

    interface Dependencies {
        fun sessionProvider(): AsyncUserSessionProvider
    }
}
