/*
 * Previews the component with the default status, so the description uses the default status text
 * color.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable

@Composable
@Suppress("PreviewNaming")
fun DreamUpcomingInfoPreview0() {
    DreamUpcomingInfo(
        titleStr = "16 августа",
        descriptionStr = "по подписке",
        status = VarUpcomingInfo.Status.default,
        testTag = "testTag",
    )
}
