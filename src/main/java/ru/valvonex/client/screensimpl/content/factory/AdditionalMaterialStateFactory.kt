/*
 * Builds the AdditionalMaterialsState for a content card: one EpisodeState per additional
 * material, whether any materials exist, whether they count as purchased, and whether the product
 * options are valid. Purchase is decided from the first material's lock, AVOD availability or the
 * content's own purchase flag. A button state is built only when that result is false. The button
 * takes the first matching case among unavailable fake content, EST or TVOD pricing, and SVOD
 * subscription watching.
 */
package ru.valvonex.client.screensimpl.content.factory

import ru.valvonex.billing.BillingUtils
import ru.valvonex.client.screens.factory.EpisodeStateFactory
import ru.valvonex.client.screensimpl.content.state.AdditionalMaterialsButtonsState
import ru.valvonex.client.screensimpl.content.state.AdditionalMaterialsState
import ru.valvonex.models.content.AdditionalDataInfo
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.ContentButtonState
import ru.valvonex.models.screen.state.EpisodeState
import ru.valvonex.screencontent.R
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ArrayUtils

/*
Фабрика, которая формирует стейт с дополнительными материалами
 */
object AdditionalMaterialStateFactory {
    @JvmStatic
    fun create(
        content: IContent,
        additionalMaterials: Array<AdditionalDataInfo>?,
        resourcesWrapper: StringResourceWrapper
    ): AdditionalMaterialsState {
        val state = AdditionalMaterialsState()

        // A null array leaves episodes at the state's default, while an empty array yields an
        // empty episode array.
        if (additionalMaterials != null) {
            val size = additionalMaterials.size
            val episodeStates =
                arrayOfNulls<EpisodeState>(size)

            for (i in 0 until size) {
                // Every material is built with the same content-level purchase flag.
                episodeStates[i] = EpisodeStateFactory.createForAdditional(
                    additionalMaterials[i],
                    content.isPurchased
                )
            }

            state.episodes = episodeStates
        }
        // True only for a non-null array with at least one element; a null or empty array gives
        // false.
        state.isAvailable = !additionalMaterials.isNullOrEmpty()
        val state1 = state.episodes.firstOrNull()
        // Since && binds tighter than ||, this reads as (first episode exists and is unlocked) or
        // hasAvod() or isPurchased. For example, no materials with no AVOD and no purchase gives
        // false, and the same with AVOD gives true.
        state.isPurchased =
            state1 != null && !state1.locked || content.hasAvod()
                    || content.isPurchased
        // Validity is computed whether or not the materials count as purchased.
        state.isProductOptionsValid =
            BillingUtils.isProductOptionsValid(
                content.productOptions,
                content.contentPaidTypes
            )

        // Purchased materials keep the state's default buttonsState; a button is built only for
        // the unpurchased case.
        if (!state.isPurchased) {
            val buttonsState = AdditionalMaterialsButtonsState()
            val productOptions = content.productOptions

            // Branches are tried in order, so unpurchased fake content shows not available even if
            // it also has EST, TVOD or SVOD. If none matches, a button state holding only its
            // defaults is still assigned.
            when {
                (content.isFake() && !content.isPurchased) -> {
                    buttonsState.buttonText =
                        resourcesWrapper.getString(R.string.not_available)
                    buttonsState.contentButtonState = ContentButtonState.NONE
                }

                (content.hasEst() || content.hasTvod()) -> {
                    val minimumPrice = productOptions?.findMinimumUserPrice()
                    // Null product options or no minimum price leave the text unset, but the
                    // button still becomes BUY.
                    if (minimumPrice != null) {
                        buttonsState.buttonText = ButtonsStateFactory.formatContentPrice(
                            minimumPrice,
                            content.isPreorderable(),
                            resourcesWrapper, false
                        )
                        // minPrice is filled only for a discounted price; otherwise it keeps its
                        // default.
                        if (minimumPrice.isDiscountPresent()) {
                            buttonsState.minPrice = minimumPrice.price
                        }
                    }
                    buttonsState.contentButtonState = ContentButtonState.BUY
                }

                content.hasSvod() -> {
                    buttonsState.buttonText =
                        resourcesWrapper.getString(ru.valvonex.appivicore.R.string.watch)
                    buttonsState.contentButtonState =
                        ContentButtonState.WATCH_WITH_SUBSCRIPTION

                    // The subtitle appears only when subscription purchase options exist, and
                    // names the first of them.
                    val subscriptionOptions = productOptions?.onlySubscriptionPurchaseOptions
                    if (subscriptionOptions != null && ArrayUtils.notEmpty(subscriptionOptions)) {
                        buttonsState.buttonSubtitle =
                            resourcesWrapper.getString(
                                ru.valvonex.appivicore.R.string.сс_with_subscription,
                                subscriptionOptions[0].object_title
                            )
                    }
                }
            }
            state.buttonsState = buttonsState
        }
        return state
    }
}
