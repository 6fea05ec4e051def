/*
 * A singleton zero-argument callback whose invoke does nothing and returns Unit.
 */
package ru.valvonex.uikit.compose

private object OnDpadEvent6 : Function0<Unit> {

    override fun invoke() {
        // do nothing
    }
}
