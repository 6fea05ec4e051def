/*
 * Turns each batch of episode response items into one screen state. For each batch it picks the
 * episode index to show, pushes playback state for that episode into the presenter, builds a card
 * state per item and emits them all together. The chosen index is stored in presenter.currentIndex
 * and reused as initialItemPosition. A one-time app event fires on the first batch, guarded by
 * presenter.initialLoadEnded. Each card gets a title image size in dp chosen from window width and
 * image shape, and an overlay when the item carries unavailability params.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.client.screens.state.BufferingState
import ru.valvonex.client.screensimpl.R
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.kotlinmodels.verticalseries.VerticalSeriesResponseItem
import ru.valvonex.models.kotlinmodels.verticalseries.VerticalSeriesVideoType
import ru.valvonex.models.screen.state.FlowRenderedFrameState
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesOverlayState
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesPlayerItemState
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesPlayerScreenState
import ru.valvonex.utils.DateUtils
import ru.valvonex.utils.ScreenUtils

import kotlin.random.Random

internal class FireItemsInteractorCollector(
    private val collector: FlowCollector<VerticalSeriesPlayerScreenState>,
    private val presenter: VerticalSeriesPlayerScreenPresenter,
    private val goToEpisodeId: Int?,
    private val versionInfo: VersionInfo?,
    private val onCurrentIndexSet: ((Int) -> Unit)?,
) : FlowCollector<Array<VerticalSeriesResponseItem>> {

    override suspend fun emit(value: Array<VerticalSeriesResponseItem>) {
        val items = value
        val config = versionInfo?.parameters?.vert_config
        val isPlaybackSpeedEnabled = config?.playbackSpeed == true

        // When goToEpisodeId is absent from the batch, indexOfFirst gives -1 and the previous
        // currentIndex is kept. A null goToEpisodeId matches the first item whose content_info or
        // id is null.
        val initialIndex = items.indexOfFirst { it.content_info?.id == goToEpisodeId }
        val newIndex = if (initialIndex < 0) presenter.currentIndex else initialIndex

        presenter.updateTimelinePlayerPosition(true, newIndex)

        presenter.updateTimer()

        val itemStates = Array(items.size) { createItem(items[it]) }

        // getOrNull skips the per-episode setup when the index is out of range, for example on an
        // empty batch. currentIndex is still set and the state is still emitted below.
        items.getOrNull(newIndex)?.let { firstItem ->
            presenter.navigationInteractor.setCurrentContentParams(
                newIndex,
                firstItem,
                isPlaybackSpeedEnabled
            )
            presenter.fireState(
                FlowRenderedFrameState(
                presenter.isPlaying, newIndex),
                FlowRenderedFrameState::class.java
            )
            presenter.fireState(BufferingState(false, newIndex), BufferingState::class.java)
            presenter.updateCurrentPlayerModel(firstItem, true)
        }

        // Once the flag is set, later batches (reloads) do not repeat the event.
        if (!presenter.initialLoadEnded) {
            presenter.appStatesGraph.notifyEvent(AppStatesGraph.Type.FIRST_APP_PAGE_LOADED)
            presenter.initialLoadEnded = true
        }

        // The callback and the emitted state both receive this same index.
        presenter.currentIndex = newIndex
        onCurrentIndexSet?.invoke(newIndex)

        collector.emit(
            VerticalSeriesPlayerScreenState(
                itemStates
            ).apply {
                initialItemPosition = newIndex
            }
        )
    }

    // Собирает состояние карточки эпизода из элемента ответа
    private fun createItem(item: VerticalSeriesResponseItem): VerticalSeriesPlayerItemState {
        val resourcesWrapper = presenter.resourcesWrapper
        return VerticalSeriesPlayerItemState().apply {
            // Элементы без id получают случайный отрицательный идентификатор
            itemId = item.content_info?.id ?: ((1..10000000).random(Random.Default) * -1)

            val contentInfo = item.content_info
            // The compilation title takes priority over the episode's own title.
            title = contentInfo?.compilation?.title ?: contentInfo?.title

            val titleImage = contentInfo?.title_image?.getOrNull(0)
            titleImageUrl = titleImage?.url
            val imageHeight = titleImage?.height ?: 0
            val imageWidth = titleImage?.width ?: 0
            // Width over height. With zero height the ratio falls back to 1 and the fixed sizes
            // below are used.
            val ratio = if (imageHeight > 0) imageWidth.toFloat() / imageHeight else 1.0f
            // Wide windows give landscape images a width of 210 and other images a height of 150.
            // Narrow windows use 140 and 100. For example, a 300x100 image in a wide window has
            // ratio 3 and gives 210x70. A 100x200 image in a narrow window gives 50x100.
            val (widthDp, heightDp) = if (titleImage != null && (imageWidth != 0 || imageHeight != 0)) {
                if (ScreenUtils.isWindowWidth600dp(resourcesWrapper) && imageWidth > imageHeight) {
                    210 to (if (imageHeight != 0) (210.0f / ratio).toInt() else 84)
                } else if (ScreenUtils.isWindowWidth600dp(resourcesWrapper.configuration)) {
                    (if (imageHeight != 0) (ratio * 150.0f).toInt() else 120) to 150
                } else if (imageWidth > imageHeight) {
                    140 to (if (imageHeight != 0) (140.0f / ratio).toInt() else 56)
                } else {
                    (if (imageHeight != 0) (ratio * 100.0f).toInt() else 80) to 100
                }
            } else {
                // No image, or both dimensions zero, gives a 0x0 size.
                0 to 0
            }
            titleImageWidthDp = widthDp
            titleImageHeightDp = heightDp

            val contentMeta = item.content_meta
            primaryMetaText = contentMeta?.primary_meta
            secondaryMetaText = contentMeta?.secondary_meta
            synopsisText = contentMeta?.content_text
            isInFavorites = item.isInFavorites
            isShareButtonVisible = true
            // A missing duration becomes 0 in both the formatted and the raw value.
            durationText = DateUtils.formatTime(contentMeta?.content_duration ?: 0)
            durationSec = contentMeta?.content_duration ?: 0
            numberOfViewsString = contentMeta?.watch_count
            isTrailer = item.video_type == VerticalSeriesVideoType.TRAILER
            isHighlight = true
            needShowOverlay = presenter.needShowOverlay(item)
            defaultPreviewUrl = item.defaultPreviewUrl
            episodeNumber = contentInfo?.episode
            isLastItem = item.isLastElement

            val unavailabilityParams = item.unavailability_params
            // Overlay state exists only for items with unavailability params; other items get
            // null.
            overlayState = if (unavailabilityParams != null) {
                VerticalSeriesOverlayState().apply {
                    subscriptionId = presenter.getSubscriptionId(item)
                    title = unavailabilityParams.title
                    subtitle = unavailabilityParams.subtitle
                    // Without a subscription id the title is a fixed string resource. Otherwise it
                    // comes from homer captions and stays null when there are none.
                    homerButtonTitle = if (subscriptionId == null) {
                        resourcesWrapper.getString(2131955537)
                    } else {
                        item.homer?.getMainFirstButton()?.captions?.let { captions ->
                            val shortest = captions.main?.shortest ?: ""
                            // Из условия берётся только текст до плейсхолдера
                            val condition = captions.condition?.split(" {")?.firstOrNull()?.let { " $it" }
                            // For example, shortest "Subscribe" with condition "for 30 days
                            // {price}" gives "Subscribe for 30 days". A missing shortest adds
                            // nothing.
                            shortest + (condition ?: "")
                        }
                    }
                    bottomButtonTitle = resourcesWrapper.getString(R.string.fire_items_bottom_button_title)
                }
            } else {
                null
            }
        }
    }
}
