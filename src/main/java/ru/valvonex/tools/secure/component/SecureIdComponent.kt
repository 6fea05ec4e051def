/*
 * Builds a SecureIdProviderImpl from the given context through lazyDependency and exposes it to
 * the DI graph via secureIdProvider().
 */
package ru.valvonex.tools.secure.component

import android.content.Context

import ru.valvonex.client.di.ExtractableComponent
import ru.valvonex.client.di.lazyDependency

class SecureIdComponent(
    val context: Context,
) : ExtractableComponent {
    private val secureIdProvider by lazyDependency {
        SecureIdProviderImpl(context)
    }

    fun secureIdProvider(): SecureIdProviderImpl = secureIdProvider
}
