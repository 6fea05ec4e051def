/*
 * Turns caption models into button states for the seasons and episodes screen. formatCondition
 * fills a placeholder in a caption's condition text. getButtonSubscription uses that text to
 * choose the caption length and to build the title or subtitle, which differ between tablet and
 * phone layouts. getSubscribeButton picks a title and icon from the subscription flag and yields a
 * button only when upcoming episodes exist.
 */
package ru.valvonex.client.screensimpl.seasonsandepisodespopup.factory

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.models.homerv2.ButtonCaptionsV2
import ru.valvonex.models.homerv2.ButtonV2
import ru.valvonex.models.screen.state.contentcard.ButtonItemState

object ButtonsStateFactory {

    @JvmStatic
    fun formatCondition(v: ButtonCaptionsV2?): String {
        return when {
            v == null || v.condition.isNullOrEmpty() -> ""
            // Elvis binds tighter than <, so a condition with no brace at all is returned
            // unchanged.
            v.condition?.indexOf("{") ?: 0 < 0 -> v.condition ?: ""
            // Only one kind of placeholder is filled per call, and a subscription param wins over
            // prices; for example "from {price}" with price "199" becomes "from 199", and a
            // missing price or user_price is replaced by an empty string.
            v.params?.subscription != null -> v.condition?.replaceFirst("{subscription}", v.params?.subscription ?: "") ?: ""
            v.params?.price != null || v.params?.user_price != null -> v.condition?.replaceFirst("{price}", v.params?.price ?: "")?.replaceFirst("{user_price}", v.params?.user_price ?: "") ?: ""
            else -> ""
        }
    }

    fun getButtonSubscription(isTablet: Boolean, button: ButtonV2): ButtonItemState {
        val state = ButtonItemState()
        // True exactly when isTablet is true.
        val isNotMobile = (if (isTablet) ButtonType.TABLET else ButtonType.MOBILE) != ButtonType.MOBILE
        val captions = button.captions
        // The shortest main caption is used when a condition exists, the longest otherwise.
        val mainCaption = (if (!captions?.condition.isNullOrEmpty()) captions?.main?.shortest else captions?.main?.longest) ?: ""
        // on mobile the condition is appended to the title instead of being shown as a subtitle
        val condition = if (!isNotMobile) formatCondition(captions).takeIf { it.isNotEmpty() }?.let { " $it" } ?: "" else ""
        state.title = "$mainCaption$condition"
        state.subtitle = if (isNotMobile) {
            when {
                captions == null -> ""
                !captions.condition.isNullOrEmpty() -> formatCondition(captions)
                else -> captions.target
            }
        } else {
            captions?.target?.takeIf { it.isNotEmpty() } ?: ""
        }
        return state
    }

    fun getSubscribeButton(isSubscribed: Boolean, hasUpcomingEpisodes: Boolean, wrapper: ResourcesWrapper, isFuture: Boolean): ButtonItemState? {
        val state = ButtonItemState()
        state.isFuture = isFuture
        state.title = wrapper.getString(if (isSubscribed) 2131955017 else 2131955015)
        state.icon = if (isSubscribed) 2131232357 else 2131232350
        // Returns null when there are no upcoming episodes, even though the state was filled in.
        return state.takeIf { hasUpcomingEpisodes }
    }

    enum class ButtonType {
        TABLET,
        MOBILE
    }
}
