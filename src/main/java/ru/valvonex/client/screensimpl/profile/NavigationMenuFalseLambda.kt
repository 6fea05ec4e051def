/*
 * A stateless singleton callback that always answers false.
 */
package ru.valvonex.client.screensimpl.profile

/** Compose-лямбда `{ false }` lambda-parameter. */
private object NavigationMenuFalseLambda : Function0<Boolean> {
    override fun invoke(): Boolean = false
}
