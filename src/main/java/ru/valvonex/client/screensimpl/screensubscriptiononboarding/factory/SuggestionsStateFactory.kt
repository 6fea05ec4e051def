/*
 * Builds the onboarding suggestions page state from content cards, plus the continue button, the
 * counter and the title. Cards already in existingRecommends come back checked. The button and the
 * counter both switch at five chosen items.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding.factory

import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.SubscriptionOnboardingButtonState
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.SubscriptionOnboardingCounterState
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.SubscriptionOnboardingTitleState
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.SuggestionsPageState
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.models.screen.state.SuggestionItemState
import ru.valvonex.tools.StringResourceWrapper

object SuggestionsStateFactory {

    @JvmStatic
    fun create(
        models: Array<CardlistContent>,
        existingRecommends: ArrayList<CardlistContent>,
        showStub: Boolean,
    ): SuggestionsPageState = SuggestionsPageState().apply {
        val items = models.map { model ->
            SuggestionItemState().apply {
                id = model.id

                imageUrl = PosterUtils.getContentPosterUrl(model)

                // This is a linear search by id for each model, so n models against m picks cost
                // n·m comparisons.
                val containsContent = existingRecommends.find { it.id == id }
                if (containsContent != null) {
                    isChecked = true
                }
            }
        }.toMutableList()

        // The stub is appended after all real items, so it is always the last cell.
        if (showStub) {
            val stub = SuggestionItemState().apply { isStub = true }
            items.add(stub)
        }

        suggestionsStates = items.toTypedArray()
    }

    @JvmStatic
    fun createButton(chosenCount: Int): SubscriptionOnboardingButtonState =
        SubscriptionOnboardingButtonState().apply {
            // The threshold of five matches createCounter. If only one changes, the counter colour
            // and the button state disagree: for example, at 5 the counter shows the reached
            // colour while the button would stay disabled.
            if (chosenCount >= 5) {
                style = 2132018820
                isEnabled = true
            } else {
                style = 2132018822
                isEnabled = false
            }

            isLoading = false
            isVisible = true
        }

    @JvmStatic
    fun createCounter(count: Int): SubscriptionOnboardingCounterState =
        SubscriptionOnboardingCounterState().apply {
            this.count = count

            // The colour switches at the same count of five that enables the button in
            // createButton.
            color = if (count >= 5) {
                2131100331
            } else {
                2131107281
            }
        }

    @JvmStatic
    fun createTitle(resources: StringResourceWrapper, abTestsManager: AbTestsManager) =
        SubscriptionOnboardingTitleState().apply {
            // The isNewProfileRecommendationsV3 flag chooses which of the two strings becomes the
            // title.
            title = resources.getString(
                if (abTestsManager.isNewProfileRecommendationsV3) {
                    2131954735
                } else {
                    2131954734
                }
            )
            isVisible = true
        }
}
