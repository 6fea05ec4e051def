/*
 * Feeds parameterized previews the values false then true, one render for each value.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * Private, so only previews in this file can reference it.
 */
private class ShadowEnabledProvider : PreviewParameterProvider<Boolean> {
    override val values: Sequence<Boolean> = sequenceOf(false, true)
}
