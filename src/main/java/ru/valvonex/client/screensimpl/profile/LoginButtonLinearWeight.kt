/*
 * Maps a modifier to modifier.weight(true), resolved with the stored LinearScope as receiver so
 * that scope's weight applies.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.ui.Modifier

import ru.valvonex.uikit.compose.compat.LinearScope

private class LoginButtonLinearWeight(private val linearScope: LinearScope) : Function1<Modifier, Modifier> {
    override fun invoke(modifier: Modifier): Modifier {
        return with(linearScope) { modifier.weight(true) }
    }
}
