/*
 * Stateless singleton function returning false each time, with no other effect.
 */
package ru.valvonex.client.screensimpl.profile

private object LoginFalseLambdaTwo : () -> Boolean {
    override fun invoke(): Boolean = false
}
