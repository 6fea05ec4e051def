/*
 * Renders content the same way in either orientation, and reading LocalConfiguration.current makes
 * this call recompose whenever the configuration changes.
 */
package ru.valvonex.uikit.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

@Composable
fun RecomposableAndroidView(content: @Composable () -> Unit) {
    LocalScreenConfig
    LocalConfiguration.current
    val context = LocalContext.current
    val isPortrait =
        context.resources.getBoolean(R.bool.is_portrait)
    if (isPortrait) {
        content()
    } else {
        content()
    }
}
