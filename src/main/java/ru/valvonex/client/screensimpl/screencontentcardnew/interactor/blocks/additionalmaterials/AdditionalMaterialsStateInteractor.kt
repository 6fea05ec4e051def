/*
 * Builds the content card's additional-materials block state from its materials and product
 * options. It also supplies the title rule shared with AdditionalMaterialsRocketInteractor.
 * fillState overwrites the title, subtitle, items and visibility of a state the caller passes in.
 * getTitle sits in the companion, so it can be called without an instance.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.additionalmaterials

import ru.valvonex.client.R

import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.BaseStateBlockInteractor
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.ContentCardAdditionalData
import ru.valvonex.models.screen.state.contentcard.AdditionalMaterialsItemState
import ru.valvonex.models.screen.state.newcontentcard.additionalmaterials.NewAdditionalMaterialsBlockState
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class AdditionalMaterialsStateInteractor @Inject constructor(
    contentParamsHolder: ContentParamsHolder,
    val strings: StringResourceWrapper,
) : BaseStateBlockInteractor<NewAdditionalMaterialsBlockState>(contentParamsHolder) {

    /**
     * Gives BaseStateBlockInteractor a new empty block state on each call.
     */
    override fun stateFactory(): NewAdditionalMaterialsBlockState = NewAdditionalMaterialsBlockState()

    /**
     * Fills the block as the old card fills its own: the title by content kind, the paid hint
     * while nothing is bought and some material is paid, one item per material (its 288x180
     * preview, its length in minutes, the subscription or rent label of a paid one, locked while
     * it has a label). No materials hide the block.
     */
    fun fillState(
        state: NewAdditionalMaterialsBlockState,
        isCartoon: Boolean,
        items: List<ContentCardAdditionalData>,
        productOptions: ProductOptions,
    ) {
        // A single purchase drops the paid hint and clears every item's label, because both the
        // subtitle and monetizationText check this flag first.
        val hasPurchases = ArrayUtils.notEmpty(productOptions.purchases)
        // Null purchase options count as having no subscription option, because only a true result
        // passes the == true check.
        val hasSubscriptionOption = productOptions.purchase_options?.any { it.isSubscription } == true
        state.title = getTitle(isCartoon, false, strings)
        state.subtitle = if (!hasPurchases && items.any { it.is_paid }) {
            strings.getString(R.string.additional_materials_paid_description)
        } else {
            null
        }
        state.states = items.map { data ->
            AdditionalMaterialsItemState().apply {
                id = data.additional_data_id
                title = data.title
                imageUrl = PosterUtils.getImageWithSize(288, 180, data.preview?.url)
                // Only the first localization's duration is used, and it is read as seconds. At 60
                // or more seconds it is shown in whole minutes, so 150 becomes 2. Under 60 seconds
                // it is shown as seconds, so 45 stays 45. With no localization or no duration, the
                // subtitle is null.
                subtitle = data.localizations?.firstOrNull()?.duration?.let { seconds ->
                    if (seconds >= 60) {
                        strings.getString(R.string.content_duration_short, seconds / 60)
                    } else {
                        strings.getString(R.string.content_duration_seconds, seconds)
                    }
                }
                // The branches are tried in order. A free item, or any purchase, gives no label. A
                // paid item then gets the subscription label if any option is a subscription, and
                // the rent label otherwise.
                monetizationText = when {
                    hasPurchases || !data.is_paid -> null
                    hasSubscriptionOption -> strings.getString(R.string.monetization_subscription)
                    else -> strings.getString(R.string.monetization_rent)
                }
                isLocked = monetizationText != null
            }
        }.toTypedArray()
        state.isVisible = items.isNotEmpty()
    }

    companion object {

        /**
         * Cartoon wins over TV show, so a cartoon series gets the cartoon title.
         */
        fun getTitle(isCartoon: Boolean, isTvShow: Boolean, strings: StringResourceWrapper): String = when {
            isCartoon -> strings.getString(R.string.content_card_additional_materials_cartoon_title)
            isTvShow -> strings.getString(R.string.content_card_additional_materials_tv_show_title)
            else -> strings.getString(R.string.content_card_additional_materials_movie_title)
        }
    }
}
