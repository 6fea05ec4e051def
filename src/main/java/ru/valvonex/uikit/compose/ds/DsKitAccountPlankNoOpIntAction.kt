/*
 * A shared Int-taking callback that ignores its argument entirely.
 */
package ru.valvonex.uikit.compose.ds

private object DsKitAccountPlankNoOpIntAction : (Int) -> Unit {
    override fun invoke(index: Int) = Unit
}
