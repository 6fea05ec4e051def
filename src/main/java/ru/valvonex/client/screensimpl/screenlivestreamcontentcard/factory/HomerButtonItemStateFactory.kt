/*
 * Turns an optional ButtonV2 into the button's UI state or its description. The title, subtitle
 * and description all depend on whether the caption's condition text is present.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.factory

import ru.valvonex.models.homerv2.ButtonV2
import ru.valvonex.models.screen.state.contentcard.ButtonItemState

object HomerButtonItemStateFactory {

    @JvmStatic
    fun createButtonState(buttonV2: ButtonV2?) = buttonV2?.let {
        ButtonItemState().apply {
            title = createButtonTitle(it)
            subtitle = createButtonSubtitle(it)
            recomposeKey = "Button_" + it.hashCode()
        }
    }

    @JvmStatic
    fun formatDescription(buttonV2: ButtonV2?): String? {
        // Returns the target caption only when the condition is non-empty, and null otherwise.
        val buttonCaption = buttonV2?.captions?.condition?.takeIf { it.isNotEmpty() }
            ?.let { buttonV2.captions?.target }
        return buttonCaption
    }

    // region PRIVATE
    private fun createButtonTitle(buttonV2: ButtonV2): String? {
        val captions = buttonV2.captions
        // A present condition selects the shortest main caption, leaving room for a subtitle, and
        // otherwise the longest is used.
        val buttonCaption = if (!captions?.condition.isNullOrEmpty()) {
            captions?.main?.shortest
        } else {
            captions?.main?.longest
        }
        return buttonCaption
    }

    private fun createButtonSubtitle(buttonV2: ButtonV2): String? {
        // Missing captions give an empty subtitle, not null.
        val captions = buttonV2.captions ?: return ""
        val buttonConditionTarget =
            captions.condition?.takeIf { it.isNotEmpty() }?.let {
                // A condition without "{" is used as it stands.
                val idx = it.indexOf("{")
                if (idx < 0) {
                    return@let it
                } else if (captions.params?.subscription != null) {
                    val replaceFirst = it
                        .replaceFirst(
                            "{subscription}",
                            captions.params?.subscription ?: ""
                        )
                    return@let replaceFirst
                } else if (captions.params?.price != null || captions.params?.user_price != null) {
                    // For example, "from {price}" with a price of "199" becomes "from 199".
                    val replaceFirst = it
                        .replaceFirst(
                            "{price}",
                            captions.params?.price ?: ""
                        )
                        .replaceFirst(
                            "{user_price}",
                            captions.params?.user_price ?: ""
                        )
                    return@let replaceFirst
                } else {
                    // A placeholder with no matching parameter empties the subtitle, and the
                    // target is used only when the condition is null or empty.
                    return@let ""
                }
            }
                ?: captions.target
        return buttonConditionTarget
    }
    //endregion
}
