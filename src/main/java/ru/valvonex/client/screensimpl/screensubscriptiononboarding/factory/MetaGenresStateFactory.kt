/*
 * Builds the onboarding meta genre grid state and its continue button state. create turns the
 * models from MetaGenresInteractor into item states and marks as checked those whose id is in
 * checkedIds. The button states depend on how many genres the user has chosen.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding.factory

import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.MetaGenresInteractor
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.MetaGenresPageState
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.SubscriptionOnboardingButtonState
import ru.valvonex.models.screen.state.MetaGenreItemState
import ru.valvonex.uikit.generated.UiKitGraphic

object MetaGenresStateFactory {

    @JvmStatic
    fun create(models: Array<MetaGenresInteractor.MetaGenreModel>, checkedIds: ArrayList<Int>): MetaGenresPageState =
        MetaGenresPageState().apply {
            metaGenresStates = models.map { model ->
                MetaGenreItemState().apply {
                    id = model.id

                    title = model.title

                    // A non-null image URL takes precedence. Only when it is null does the item
                    // fall back to an icon name built from icons.icon_32. With no icons either,
                    // the item gets neither icon nor imageUrl.
                    val imageUrl = model.imageUrl
                    if (imageUrl == null) {
                        model.icons?.let { icon32 ->
                            val icon = "ui_kit_${icon32.icon_32}"
                            // The built name is kept only if UiKitGraphic.ITEMS holds it as a
                            // value; otherwise ui_kit_genres_32 is used.
                            val hasValue = UiKitGraphic.ITEMS.containsValue(icon)
                            this.icon = if (hasValue) icon else "ui_kit_genres_32"
                        }
                    } else {
                        this.imageUrl = imageUrl
                    }

                    // isChecked is only ever raised here, so unchecked items keep the default from
                    // MetaGenreItemState.
                    if (checkedIds.contains(model.id)) {
                        isChecked = true
                    }
                }
            }.toTypedArray()
        }

    @JvmStatic
    fun createButton(chosenCount: Int): SubscriptionOnboardingButtonState =
        SubscriptionOnboardingButtonState().apply {
            // Three or more choices enable the button: 2 gives the disabled style, 3 gives the
            // enabled one.
            if (chosenCount >= 3) {
                style = 2132018820
                isEnabled = true
            } else {
                style = 2132018822
                isEnabled = false
            }

            isLoading = false
            isVisible = true
        }

    /** The continue button while the suggestions for the chosen genres load: shown, disabled, loading. */
    @JvmStatic
    fun getMetaGenresProcessingContinueButtonState(): SubscriptionOnboardingButtonState =
        SubscriptionOnboardingButtonState().apply {
            style = 2132018820
            isEnabled = false
            isLoading = true
            isVisible = true
        }
}
