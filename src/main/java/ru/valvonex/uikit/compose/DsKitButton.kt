/*
 * Hosts a UiKitButton inside Compose through AndroidView. Style, icon, title and optional D-pad
 * key handling are set when the view is created, and the view is then handed to the caller's
 * update callback.
 */
package ru.valvonex.uikit.compose

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

import ru.valvonex.uikit.UiKitButton

@Composable
fun DsKitButton(
    modifier: Modifier = Modifier,
    styleRes: Int,
    iconRes: Int,
    initialTitle: String,
    onDpadFocus: ((Int) -> Boolean)? = null,
    update: (UiKitButton) -> Unit = {},
) {
    AndroidView(
        modifier = modifier,
        factory = remember(styleRes, iconRes, initialTitle, onDpadFocus) {
            { context: Context ->
                UiKitButton(context).apply {
                    setStyle(styleRes)
                    setIcon(iconRes) {
                        // When setIcon invokes this callback, the parent is asked to lay out
                        // again.
                        parent?.requestLayout()
                    }
                    setTitle(initialTitle)
                    if (onDpadFocus != null) setOnKeyListener(DPadKeyListener(onDpadFocus))
                }
            }
        },
        update = remember(update) {
            { button: UiKitButton -> update(button) }
        }
    )
}
