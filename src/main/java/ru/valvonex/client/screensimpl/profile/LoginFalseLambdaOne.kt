/*
 * Stateless singleton function that always returns false and has no side effects.
 */
package ru.valvonex.client.screensimpl.profile

private object LoginFalseLambdaOne : () -> Boolean {
    override fun invoke(): Boolean = false
}
