/*
 * A single shared instance of a callback that always yields false.
 */
package ru.valvonex.client.screensimpl.profile

/** Compose-лямбда `{ false }` lambda-parameter. */
private object ShareSubsFalseLambda : Function0<Boolean> {
    override fun invoke(): Boolean = false
}
