/*
 * Wraps the UiKitIconedText view for Compose through AndroidView: the factory builds the view once
 * and applies style, size, icon name and title, while recompositions run only update.
 */
package ru.valvonex.uikit.compose

import androidx.annotation.StyleRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

import ru.valvonex.uikit.UiKitIconedText

@Composable
internal fun IconedTextView(
    modifier: Modifier = Modifier,
    @StyleRes styleRes: Int,
    size: UiKitIconedText.Size,
    iconName: String,
    initialTitle: String,
    update: (UiKitIconedText) -> Unit = {},
) = AndroidView(
    factory = { context ->
        UiKitIconedText(context).apply {
            // These setters run only at creation, so later changes must go through update.
            setStyle(styleRes)
            setSize(size)
            setIconName(iconName)
            setTitle(initialTitle)
        }
    },
    update = update,
    modifier = modifier,
)
