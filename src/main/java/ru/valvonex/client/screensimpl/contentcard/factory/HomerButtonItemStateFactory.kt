/*
 * Builds a content-card button's title and subtitle from its captions, and decides per device
 * block type whether the condition text joins the title or goes into the subtitle. The Boolean
 * overload maps the device flags to a ButtonBlockType, with TV taking precedence over tablet. The
 * type-based overload then calls needTransferCondition to pick the layout and formatCondition to
 * fill placeholders in the condition.
 */
package ru.valvonex.client.screensimpl.contentcard.factory

import ru.valvonex.models.Action
import ru.valvonex.models.kotlinmodels.homer.ButtonCaptions
import ru.valvonex.models.kotlinmodels.homer.HomerButton
import ru.valvonex.models.screen.state.contentcard.ButtonItemState

object HomerButtonItemStateFactory {

    fun createButtonState(
        button: HomerButton?,
        isTv: Boolean, isTablet: Boolean
    ) = createButtonState(
        button,
        if (isTv)
            ButtonBlockType.TvBlockType
        else if (isTablet)
            ButtonBlockType.TabletBlockType
        else ButtonBlockType.MobileBlockType
    )

    fun createButtonState(
      button: HomerButton?,
      type: ButtonBlockType
    ) = button?.let {
        ButtonItemState().apply {
            var title: String? = null
            val captions: ButtonCaptions? = button.captions
            val needTransferCondition = needTransferCondition(button, type)
            // Null captions or an empty condition select the longest main caption. Any non-empty
            // condition selects the shortest one, even when that condition is later moved to the
            // subtitle.
            if ( captions?.condition.isNullOrEmpty()) {
                title = captions?.main?.longest
            } else {
                title = captions?.main?.shortest
            }
            var subTitle: String =""
            // When the condition stays with the title, it is appended after a space, e.g. "Buy"
            // and "from 99" give "Buy from 99". An empty formatted condition adds nothing.
            if (!needTransferCondition) {
                val condition = formatCondition(captions)
                if (condition.isNotEmpty()) {
                    subTitle = " " + condition
                }
            }
            title = title.orEmpty() + subTitle
            this.title = title

            val captionsTarget = button.captions
            var target: String? = ""
            // When the condition is transferred, the subtitle shows the formatted condition, or
            // the target if there is no condition. Otherwise it shows the target, and stays an
            // empty string when the target is null or empty.
            if (needTransferCondition(button, type)) {
                if (captionsTarget != null) {
                    target = if (captionsTarget.condition.isNullOrEmpty()) {
                        captionsTarget.target
                    } else {
                        formatCondition(captionsTarget)
                    }
                }
            } else {
                if (captionsTarget?.target?.isNotEmpty() == true) {
                    target = captionsTarget.target
                }
            }
            subtitle = target
        }
  }

    /**
     * Returns an empty string for a missing or empty condition, and the condition unchanged when
     * it has no '{'. Otherwise a subscription parameter takes priority over price values, and only
     * the first occurrence of each placeholder is replaced. Braces with no matching parameters
     * give an empty string.
     */
    fun formatCondition(captions: ButtonCaptions?): String {
        var text = ""
        if (captions?.condition?.isNotEmpty() == true) {
            if ((captions.condition?.indexOf("{") ?: 0) < 0) {
                text = captions.condition ?: ""
            } else if (captions.params?.subscription != null) {
                text = captions.condition
                    ?.replaceFirst(
                        oldValue = "{subscription}",
                        newValue = captions.params?.subscription ?: ""
                    ) ?: ""
            } else if (captions.params?.price != null || captions.params?.user_price != null) {
                text = captions.condition
                    ?.replaceFirst(
                        oldValue = "{price}",
                        newValue = captions.params?.price ?: ""
                    )
                    ?.replaceFirst(
                        oldValue = "{user_price}",
                        newValue = captions.params?.user_price ?: ""
                    ) ?: ""
            }
        }
        return text
    }

    // On TV the condition moves to the subtitle unless the button opens a movie without purchase options
    fun needTransferCondition(
        button: HomerButton,
        type: ButtonBlockType
    ): Boolean = when(type) {
        is ButtonBlockType.TvBlockType ->
            button.action?.action != Action.MOVIE_OPEN.Token
                    || button.action?.movie_open?.purchase_options != false

        is ButtonBlockType.TabletBlockType -> false

        else -> true
    }
}
