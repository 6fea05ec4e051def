/*
 * Singleton no-argument callback that always yields false, typed as a nullable Boolean.
 */
package ru.valvonex.client.screensimpl.profile

internal object AlwaysFalseProvider : Function0<Boolean?> {

    override fun invoke(): Boolean? = false
}
