/*
 * Maps each repository emission into UnfinishedItemState rows drawn as MODERN_UNFINISHED_ITEM_V2
 * items. Every emission replaces contentHolder with the raw LightUnfinishedContent array before
 * the rows are built, so the holder matches the latest rows. Each content yields one row with
 * image, title, subtitle, date footer, watch progress and an optional badge. When the result holds
 * no array, an empty array is emitted.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.appcore.interactor.FlowInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.shields.DateShieldFactory
import ru.valvonex.client.shields.PosterFactory
import ru.valvonex.client.utils.TextBadgeUtils
import ru.valvonex.models.content.LightUnfinishedContent
import ru.valvonex.models.screen.state.UnfinishedItemState
import ru.valvonex.pages.interactor.ModernUnfinishedPagesBlockInteractor

@BasePresenterScope
class InfinityUnfinishedInteractor @Inject constructor(
    private val repository: InfinityUnfinishedRepository,
    private val resourcesWrapper: ResourcesWrapper,
) : FlowInteractor<Any, Array<UnfinishedItemState>> {

    /**
     * Overwritten on each emission, so it always matches the last emitted rows.
     */
    var contentHolder: Array<LightUnfinishedContent>? = null

    override fun doBusinessLogic(params: Any): Flow<Array<UnfinishedItemState>> =
        repository.request(params)
            .map { requestResult ->
                contentHolder = requestResult.get()

                contentHolder?.map { content ->
                    UnfinishedItemState().apply {
                        // Episode is part of the hashed text, so two episodes of the same content
                        // get different row ids.
                        id = ("" + content.id + content.episode).hashCode()
                        viewType = RecyclerViewTypeImpl.MODERN_UNFINISHED_ITEM_V2.viewType
                        imageUrl = ModernUnfinishedPagesBlockInteractor.getImageUrlV2(content)
                        // A compilation's title wins over the item's own title.
                        title = content.compilation?.title ?: content.title
                        subtitle = PosterFactory.createSubtitle(
                            content,
                            resourcesWrapper
                        )
                        // The last argument is true only when some watch time is recorded, so zero
                        // watch time passes false.
                        footer = DateShieldFactory.createFooter(
                            content.toVideo(),
                            resourcesWrapper,
                            content.watch_time > 0
                        )
                        progress = content.watch_percent
                        // A badge is created only when isNewEpisode holds; otherwise textBadge is
                        // null.
                        textBadge = if (ModernUnfinishedPagesBlockInteractor.isNewEpisode(content)) {
                            TextBadgeUtils.getTextBadge(2132085804, resourcesWrapper.getString(2132019442), "dor")
                        } else {
                            null
                        }
                        // Pairs id with progress, for example "42 75", so a change in watch
                        // percent gives a new key even though the row id stays the same.
                        recomposeKey = "${content.id} $progress"
                    }
                }?.toTypedArray() ?: emptyArray()
            }
}
