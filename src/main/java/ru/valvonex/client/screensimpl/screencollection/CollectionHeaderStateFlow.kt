/*
 * Maps each LightCollectionInfo from upstream to a new CollectionHeaderState and emits it in the
 * same order, one state per item. Nothing runs until the flow is collected, and every collect
 * collects upstream again. Resources are read from the presenter for each item, so the banner
 * format follows the window width at that moment.
 */
package ru.valvonex.client.screensimpl.screencollection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.content.LightCollectionInfo
import ru.valvonex.models.screen.state.CollectionHeaderState
import ru.valvonex.utils.ScreenUtils

/**
 * Строит CollectionHeaderState (заголовок, описание, баннер и их видимость) из LightCollectionInfo.
 */
internal class CollectionHeaderStateFlow(
    private val upstream: Flow<LightCollectionInfo>,
    private val presenter: CollectionScreenPresenter,
) : Flow<CollectionHeaderState> {

    override suspend fun collect(collector: FlowCollector<CollectionHeaderState>) {
        upstream
            .map { collectionInfo ->
                val resources = presenter.mResources
                val state = CollectionHeaderState()
                state.setTitle(collectionInfo.title)
                state.setAbout(collectionInfo.abstract_field)
                val branding = collectionInfo.branding
                val width600 = ScreenUtils.isWindowWidth600dp(resources)
                // A window at least 600dp wide picks the first format string, otherwise the
                // second. Only the first branding entry's file with exactly this content_format is
                // used.
                val format = if (width600) "branding-1640x560" else "branding-600x600"
                // Адрес баннера для нужного размера (null, если ссылки нет).
                val relativePath = branding
                    ?.takeIf { it.isNotEmpty() }
                    ?.get(0)?.files
                    ?.firstOrNull { it.content_format == format }?.url
                    ?.takeIf { it.isNotEmpty() }

                // The compression suffix is added only when a URL was found, so a missing banner
                // stays null.
                val image = relativePath?.plus(PosterUtils.getImageCompressionLevel(true))
                state.setImage(image)

                // hasBranding is true exactly when an image URL was built, and it also gates the
                // about text below.
                state.setHasBranding(image != null)
                // Описание показывается только вместе с баннером.
                val about = state.getAbout()
                state.setAboutVisible(
                    !about.isNullOrEmpty() && state.getHasBranding()
                )

                state
            }
            .collect { collector.emit(it) }
    }
}
