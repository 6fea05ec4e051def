/*
 * Builds the informer shown with the first button from optional text and an optional color name.
 * Null or empty text hides it. Otherwise the name is looked up in UiKitColor.ITEMS, with axum used
 * for an empty name, a missing entry or any exception.
 */
package ru.valvonex.client.screensimpl.content.factory

import ru.valvonex.models.screen.state.InformerState
import ru.valvonex.tools.ColorResourceWrapper
import ru.valvonex.uikit.R as UiKitR
import ru.valvonex.uikit.generated.UiKitColor

object FirstButtonInformerStateFactory {
    fun create(
        informerText: String?,
        informerColorName: String?,
        resources: ColorResourceWrapper,
    ): InformerState {
        val state = InformerState()

        if (informerText.isNullOrEmpty()) {
            state.isVisible = false
            // The color is set even while the informer is hidden, so textColor always holds a
            // resolved color.
            state.textColor = resources.getColor(UiKitR.color.axum)
        } else {
            state.isVisible = true
            state.text = informerText
            // unknown color names fall back to the default informer color
            val colorRes = if (informerColorName.isNullOrEmpty()) {
                UiKitR.color.axum
            } else {
                try {
                    UiKitColor.ITEMS[informerColorName] ?: UiKitR.color.axum
                } catch (e: Exception) {
                    UiKitR.color.axum
                }
            }
            state.textColor = resources.getColor(colorRes)
        }

        return state
    }
}
