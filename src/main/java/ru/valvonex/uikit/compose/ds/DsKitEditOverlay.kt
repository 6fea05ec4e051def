/*
 * Shows the View-based UiKitEditOverlay inside Compose through AndroidView and tags it for UI
 * tests. The caller's update callback runs before the rounding is fixed.
 */
package ru.valvonex.uikit.compose.ds

import androidx.annotation.StyleRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import ru.valvonex.uikit.poster.UiKitEditOverlay

/** Наложение редактирования на основе View [UiKitEditOverlay]. */
@Composable
fun DsKitEditOverlayLegacy(
    @StyleRes styleRes: Int,
    testTag: String,
    modifier: Modifier = Modifier,
    update: (UiKitEditOverlay) -> Unit = {}
) {
    // AndroidView runs the factory once, so a later change to styleRes does not restyle the
    // existing view. The update block runs again on recomposition, and setRounding(1f) runs after
    // the caller's callback, so it has the last word on rounding.
    AndroidView(
        factory = { context ->
            UiKitEditOverlay(context, defStyleRes = styleRes)
        },
        modifier = modifier.testTag(testTag),
        update = { overlay ->
            update(overlay)
            overlay.setRounding(1f)
        }
    )
}
