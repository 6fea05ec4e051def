/*
 * Hosts a UiKitButton in Compose through AndroidView. The factory creates and configures the view,
 * and the adapted update block is then applied to it by AndroidView.
 */
package ru.valvonex.uikit.compose.ds

import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikit.compose.DPadKeyListener

@Composable
private fun DsKitButton(
    @StyleRes styleRes: Int,
    @DrawableRes iconRes: Int?,
    initialTitle: String?,
    initialSubtitle: String?,
    textAlignment: UiKitButton.TextAlign?,
    onDpadFocus: ((Int) -> Boolean)?,
    update: UiKitButton.() -> Unit
) {
    // The factory runs once for each view instance, so later changes to the style, icon or initial
    // texts are not reapplied; only update is.
    AndroidView(
        update = update.adapt(),
        factory = { context ->
            UiKitButton(context).apply {
                setStyle(styleRes)

                // Each optional setting is applied only when it is non-null.
                iconRes?.let { setIcon(it) }
                initialTitle?.let { setTitle(it) }
                initialSubtitle?.let { setSubtitle(it) }
                textAlignment?.let { textAlign = it }

                // Only a non-null onDpadFocus makes the view focusable and wraps it in
                // DPadKeyListener.
                if (onDpadFocus != null) {
                    isFocusable = true
                    setOnKeyListener(DPadKeyListener(onDpadFocus))
                }
            }
        }
    )
}
