/*
 * Turns one flow answer item into the FlowItemState that a flow card shows. The one static method
 * fills a new state inside apply by reading the item's nested nullable fields, using defaults such
 * as 0, -1, empty strings or false where a field is missing. isHighlight is set first because the
 * preview key below depends on it. The badge state only supplies brand and style, and the wrapper
 * is only used to check the window width for the title image.
 */
package ru.valvonex.client.screensimpl.infinity.factory

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.content.Content
import ru.valvonex.models.content.WatermarkPosition
import ru.valvonex.models.files.MediaFile
import ru.valvonex.models.kotlinmodels.flow.response.FlowData
import ru.valvonex.models.kotlinmodels.flow.response.FlowResponseItem
import ru.valvonex.models.screen.state.FlowItemState
import ru.valvonex.models.screen.state.SubscriptionBadgeState
import ru.valvonex.utils.DateUtils
import ru.valvonex.utils.ScreenUtils

@StabilityInferred(parameters = 0)
object FlowItemStateFactory {
    @JvmStatic
    fun createFlowStateFromFlowItem(
        item: FlowResponseItem,
        state: SubscriptionBadgeState?,
        wrapper: ResourcesWrapper,
    ): FlowItemState {
        return FlowItemState().apply {
            isHighlight = item.flow_data?.flow_type == FlowData.FlowType.FLOW_HIGHLIGHT
            // A compilation's title is preferred, so an item that belongs to a compilation shows
            // the compilation's title instead of its own.
            title = item.content_info?.compilation?.title ?: item.content_info?.title
            // Only the first title image is used, and the width check lets PosterUtils pick a
            // variant for wide windows.
            titleImageUrl = PosterUtils.getTitleImage(
                item.content_info?.title_image?.getOrNull(index = 0)?.url,
                ScreenUtils.isWindowWidth600dp(wrapper),
            )
            markId = item.mark_id ?: -1
            metaText = item.content_meta?.primary_meta + " · " + item.content_meta?.secondary_meta
            synopsisText = item.content_meta?.content_text
            isInFavorites = item.isInFavorites
            val content = Content()
            // Null properties are dropped, and missing ids become 0, which can never match the
            // smoking pair checked below.
            content.properties = item.content_info?.properties?.filterNotNull()?.map { flowProperty ->
                ru.valvonex.models.Property().apply {
                    property_id = flowProperty.property_id ?: 0
                    value_id = flowProperty.value_id ?: 0
                    property = flowProperty.property
                    value = flowProperty.value
                }
            }?.toTypedArray()

            // Property 27 with value 928 marks content that needs the smoking warning
            shouldShowSmokeWarningText = content.properties?.any {
                it.property_id == 27 && it.value_id == 928
            } == true

            // Highlights key on content id joined with markId, so id 5 with markId 12 gives
            // "flow_preview_512". Other items use the first thumbnail's url.
            previewKey = if (isHighlight == true) {
                "flow_preview_" + item.content_info?.id + markId
            } else {
                item.content_info?.thumbs?.getOrNull(
                    index = 0,
                )?.url
            }
            watermark = item.video?.watermark?.let { flowWatermark ->
                ru.valvonex.models.content.Watermark().apply {
                    files = flowWatermark.files?.map {
                        MediaFile().apply { url = it.url }
                    }?.toTypedArray()
                    scaleFactor = flowWatermark.scale_factor ?: 0
                    // Only the four short codes map to a corner; null or any other code gives
                    // UNKNOWN.
                    position = when (flowWatermark.position) {
                        "tl" -> WatermarkPosition.TOP_LEFT
                        "tr" -> WatermarkPosition.TOP_RIGHT
                        "br" -> WatermarkPosition.BOTTOM_RIGHT
                        "bl" -> WatermarkPosition.BOTTOM_LEFT
                        else -> WatermarkPosition.UNKNOWN
                    }
                    duration = flowWatermark.duration ?: 0
                }
            }
            isPopular = item.flow_data?.is_popular ?: false
            numberOfViewsString = item.content_meta?.watch_count
            hasHomerButton = item.hasHomer()
            homerButtonTitle = item.homer?.getMainFirstButton()?.captions?.main?.shortest
            durationText = DateUtils.formatTime(
                item.content_meta?.content_duration ?: 0,
            )
            // Without a badge state, brand and style are empty strings.
            badgeBrand = state?.brand ?: ""
            badgeStyle = state?.style ?: ""
            durationSec = item.content_meta?.content_duration ?: 0
            startProgressFromZero = true
            // A missing start or finish becomes 0 seconds.
            startTimeSec = item.flow_data?.start ?: 0
            endTimeSec = item.flow_data?.finish ?: 0
        }
    }
}
