/*
 * Appends the element that exposes test tags as resource ids.
 */
package ru.valvonex.compose.debug

import androidx.compose.ui.Modifier

internal fun Modifier.testTagsEp() = then(TestTagsAsResourceIdModifier())
