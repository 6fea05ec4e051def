/*
 * Embeds the classic view UiKitSelectOverlay in Compose, built once from styleRes and kept checked
 * in step with isClickedState.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView

import ru.valvonex.uikit.poster.UiKitSelectOverlay

@Composable
fun DsKitSelectOverlayLegacy(
    styleRes: Int,
    isClickedState: State<Boolean>,
    testTag: String,
    modifier: Modifier = Modifier,
    update: (UiKitSelectOverlay) -> Unit = {},
) {
    // The update block reads isClickedState.value, so each change reapplies setChecked. The
    // caller's update runs first, so the checked state from isClickedState is applied last.
    AndroidView(
        modifier = modifier.testTag(testTag),
        factory = { context ->
            UiKitSelectOverlay(
                context = context,
                defStyleRes = styleRes,
            )
        },
        update = { overlay ->
            update(overlay)
            overlay.setChecked(isClickedState.value)
        }
    )
}
