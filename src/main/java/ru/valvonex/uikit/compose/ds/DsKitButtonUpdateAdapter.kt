/*
 * Turns a receiver-style update block into a plain one-argument function.
 */
package ru.valvonex.uikit.compose.ds

import ru.valvonex.uikit.UiKitButton

internal fun (UiKitButton.() -> Unit).adapt() = { view: UiKitButton ->
    this.invoke(view)
}
