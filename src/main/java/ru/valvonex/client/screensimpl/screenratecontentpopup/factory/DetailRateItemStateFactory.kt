/*
 * Builds a DetailRateItemState from raw rating item fields. It copies the fields in, capitalizes
 * the name's first letter, and picks a background color through the given ResourcesWrapper from
 * the value and the enabled flag.
 */
package ru.valvonex.client.screensimpl.screenratecontentpopup.factory

import ru.valvonex.client.R

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.models.screen.state.DetailRateItemState
import ru.valvonex.utils.StringUtils

class DetailRateItemStateFactory {
    companion object {
        @JvmStatic
        fun create(
            id: Int,
            name: String,
            weight: Int,
            value: Int,
            isEnabled: Boolean,
            resourcesWrapper: ResourcesWrapper,
        ): DetailRateItemState {
            val detailRateItemState = DetailRateItemState()
            detailRateItemState.id = id
            detailRateItemState.name = StringUtils.capitalizeFirst(name)
            detailRateItemState.weight = weight
            detailRateItemState.value = value
            detailRateItemState.isEnabled = isEnabled
            // Only a value of exactly 10 gets the blue pair of colors; any other value, such as 9
            // or 0, gets the other pair. Within each pair, isEnabled picks the normal or the
            // disabled variant.
            val colorId = if (value == 10) {
                if (isEnabled) R.color.detail_rated_blue_no_transparent
                else R.color.detail_rated_blue_no_transparent_disable
            } else {
                if (isEnabled) R.color.transparent_white_15_for_clickable
                else R.color.transparent_white_15_for_clickable_dis
            }
            detailRateItemState.backgroundColor = resourcesWrapper.getColor(colorId)
            return detailRateItemState
        }
    }
}
