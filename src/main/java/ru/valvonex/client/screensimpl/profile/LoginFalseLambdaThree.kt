/*
 * Stateless singleton function that returns false on every call and changes nothing.
 */
package ru.valvonex.client.screensimpl.profile

private object LoginFalseLambdaThree : () -> Boolean {
    override fun invoke(): Boolean = false
}
