/*
 * Previews the preorder status, which changes only the description's text color compared with the
 * default preview.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable

// Preorder
@Composable
@Suppress("PreviewNaming")
fun DreamUpcomingInfoPreview1() {
    DreamUpcomingInfo(
        titleStr = "В сентябре",
        descriptionStr = "предзаказ",
        status = VarUpcomingInfo.Status.preorder,
        testTag = "testTag",
    )
}
