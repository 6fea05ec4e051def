/*
 * Function object that takes no arguments, does nothing and returns Unit.
 */
package ru.valvonex.uikit.compose.ds

private object NoOpAction : () -> Unit {

    override fun invoke() {

    }
}
