/*
 * Turns a list of additional materials plus the product's purchase options into an
 * AdditionalMaterialsBlockState for the content card. Each material becomes an item state with a
 * preview URL, a duration label and an optional monetization tag. The tag also locks the item. The
 * block subtitle warns about paid items only when the user has no purchases.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.additionalmaterials

import ru.valvonex.client.R

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseStateInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.PapirusBlockType
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.ContentCardAdditionalData
import ru.valvonex.models.screen.state.contentcard.AdditionalMaterialsBlockState
import ru.valvonex.models.screen.state.contentcard.AdditionalMaterialsItemState
import ru.valvonex.tools.ColorResourceWrapper
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ArrayUtils

@BasePresenterScope
class AdditionalMaterialsStateInteractor @Inject constructor(contentParamsHolder: ContentParamsHolder,
                                                             private val mAppBuildConfiguration: AppBuildConfiguration,
                                                             private val mStrings: StringResourceWrapper,
                                                             private val mColors: ColorResourceWrapper,
): BaseStateInteractor<AdditionalMaterialsBlockState>(PapirusBlockType.AdditionalMaterials, contentParamsHolder) {

    /**
     * Items keep their input order. An empty list still yields a state, but it is marked
     * invisible.
     */
    fun createBlockState(items: List<ContentCardAdditionalData>, productOptions: ProductOptions): AdditionalMaterialsBlockState {
        return createVisibleState {
            // The paid-content description is shown only when ArrayUtils.notEmpty reports no
            // purchases and at least one item is paid.
            subtitle = if (!ArrayUtils.notEmpty(productOptions.purchases) && items.any { it.is_paid }) {
                mStrings.getString(R.string.additional_materials_paid_description)
            } else {
                null
            }
            val localState = items.map { data ->
                AdditionalMaterialsItemState().also {
                    it.id = data.additional_data_id
                    it.viewType = RecyclerViewTypeImpl.CONTENT_CARD_ADDITIONAL_MATERIAL_ITEM.viewType
                    it.title = data.title
                    // Appends a fixed 288x180 size segment and then the compression suffix. A
                    // missing preview or URL leaves imageUrl null.
                    it.imageUrl = data.preview?.url?.plus("/288x180/")
                        ?.plus(PosterUtils.getImageCompressionLevel(true))
                    // A null purchase_options list also passes this check, because null != 0. The
                    // subscription test below then yields null rather than true, so only the rent
                    // branch can apply.
                    if (!ArrayUtils.notEmpty(productOptions.purchases) && productOptions.purchase_options?.size != 0) {
                        // The subscription label wins over rent whenever any purchase option is a
                        // subscription.
                        if (data.is_paid && productOptions.purchase_options?.any { option -> option.isSubscription } == true) {
                            it.monetizationText = mStrings.getString(R.string.monetization_subscription)
                            it.monetizationColorId = R.color.monetization_text_color_sub
                            it.monetizationColor = mColors.getColor(it.monetizationColorId)
                        } else if (data.is_paid) {
                            it.monetizationText = mStrings.getString(R.string.monetization_rent)
                            it.monetizationColorId = R.color.monetization_text_color_pay
                            it.monetizationColor = mColors.getColor(it.monetizationColorId)
                        }
                    }
                    val dur = data.localizations?.firstOrNull()?.duration
                    var additionalText = if (dur != null) {
                        // Duration is in seconds
                        val minutes = dur / 60
                        // Both divisions truncate. For example, 3725 s gives 62 minutes, 1 hour
                        // and a remainder of 2.
                        val hours = dur / 3600
                        val rem = minutes - (hours * 60)
                        // Hours appear only above 60 minutes. 3600 s gives 60 minutes and falls to
                        // the short form "60 minutes". 7200 s gives rem 0 and uses the hours-only
                        // string. Under 60 s, the raw seconds are shown.
                        when {
                            minutes > 60 && rem > 0 -> mStrings.getString(R.string.content_duration_long, hours, rem)
                            minutes > 60 -> mStrings.getString(R.string.content_duration_long1, hours)
                            minutes >= 1 -> mStrings.getString(R.string.content_duration_short, minutes)
                            else -> mStrings.getString(R.string.content_duration_seconds, dur)
                        }
                    } else { null }
                    if (it.monetizationText != null) {
                        // The duration and the monetization text are joined with two spaces. If
                        // there is no duration, the monetization text stands alone.
                        additionalText = if (additionalText != null) additionalText + "  " + it.monetizationText else it.monetizationText
                    }
                    it.subtitle = additionalText
                    // Only items that received a monetization label are locked. Free items, and
                    // items filtered out by the purchase check, stay unlocked.
                    it.isLocked = it.monetizationText != null
                }
            }.toTypedArray()
            states = localState
            isVisible = items.isNotEmpty()
            tabName = mStrings.getString(R.string.additional_materials_tab_title)
        }
    }
}
