/*
 * Supplies an update block that leaves the UiKitButton untouched.
 */
package ru.valvonex.uikit.compose.ds

import ru.valvonex.uikit.UiKitButton

internal val DsKitButtonNoopUpdate: UiKitButton.() -> Unit = {}
