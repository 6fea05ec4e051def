/*
 * Builds the onboarding screen state from optional loaded content, the selected sticker indices
 * and an optional index of the sticker whose text is shown. With no content, the sticker list is
 * empty and the texts are empty strings. The button stays disabled until enough stickers are
 * selected.
 */
package ru.valvonex.client.screensimpl.onboardingnew.factory

import ru.valvonex.models.SuperVpkData
import ru.valvonex.models.SuperVpkSticker
import ru.valvonex.models.screen.state.onboarding.OnboardingNewState
import ru.valvonex.models.screen.state.onboarding.StickerState

object OnboardingNewStateFactory {

    @JvmStatic
    fun create(
        content: SuperVpkData?,
        selected: LinkedHashSet<Int>?,
        shownTextIndex: Int?
    ): OnboardingNewState {
        val stickers = content?.stickers ?: emptyArray<SuperVpkSticker>()

        return OnboardingNewState().apply {
            isLoading = false
            showSuccessAnimation = false
            buttonText = content?.buttons?.firstOrNull()?.caption.orEmpty()
            selectedCount = selected?.size ?: 0
            // Without content the threshold is 3, so two selected stickers keep the button
            // disabled.
            isButtonDisabled = selectedCount < (content?.minStickersNum ?: 3)
            items = stickers
                .mapIndexed { index, sticker ->
                    StickerState().apply {
                        url = sticker.url.orEmpty()
                        // Selection is matched by position in the stickers array, so indices must
                        // follow that array's order.
                        isSelected = selected?.contains(index) ?: false
                    }
                }
                .toTypedArray()

            if (shownTextIndex != null) {
                // The index must lie inside the stickers array, or indexing throws; the subtitle
                // is cleared while a sticker's text is shown.
                title = stickers[shownTextIndex].text.orEmpty()
                subtitle = null
            } else {
                title = content?.title.orEmpty()
                subtitle = content?.subTitle.orEmpty()
            }
        }
    }
}
