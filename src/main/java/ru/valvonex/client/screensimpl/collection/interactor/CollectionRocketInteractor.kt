package ru.valvonex.client.screensimpl.collection.interactor

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.utils.CommonRocketUtils
import ru.valvonex.forPoster
import ru.valvonex.models.SortModel
import ru.valvonex.models.content.CatalogInfo
import ru.valvonex.models.content.Filter
import ru.valvonex.models.content.LightCollectionInfo
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.screen.initdata.CollectionScreenInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
@StabilityInferred(parameters = 0)
class CollectionRocketInteractor @Inject constructor(
    internal val mRocket: Rocket,
    internal val mStringResourceWrapper: StringResourceWrapper
) : BaseScreenRocketInteractor<CollectionScreenInitData>(mRocket){

    var mCatalogInfo: CatalogInfo? = null
    var mCurrentSortModel: SortModel? = null
    /**
     * Must be assigned before provideRocketPage runs, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mCollectionInfo: LightCollectionInfo

    override fun provideRocketPage(): RocketUIElement {
        val pageName = mCollectionInfo.title
        val collectionId = mCollectionInfo.id
        return RocketUiFactory.collectionPage(
            collectionId,
            pageName,
        )
    }

    override fun provideRocketDetails(): RocketBaseEvent.Details? {
        // Genre details come from the current catalog info through Filter.
        val genres = CommonRocketUtils.createGenreDetails(Filter(mCatalogInfo))
        // The sort key is added under "filter_sort" only when a sort model is set; otherwise the
        // details carry genres alone.
        mCurrentSortModel?.let { genres.putOrSet(it.key, "filter_sort") }
        return genres
    }

    /**
     * Reports the visible collection items as one section impression, in the same shape as the
     * item click: each poster under collection_info, inside the collection page. contents starts
     * at position from; to is the last visible position. The details carry the genres of the
     * catalog info and, when a sort is set, its key under "filter_sort".
     */
    fun sendCollectionItemsImpression(
        from: Int,
        to: Int,
        contents: List<LightContent>,
        catalogInfo: CatalogInfo?,
        sortModelValue: SortModel?,
        collectionInfo: LightCollectionInfo,
    ) {
        val count = minOf(contents.size, to - from + 1).coerceAtLeast(0)
        val details = CommonRocketUtils.createGenreDetails(Filter(catalogInfo))
        sortModelValue?.let { details.putOrSet(it.key, "filter_sort") }
        mRocket.sectionImpression(
            RocketUiFactory.create(UIType.collection_info),
            Array(count) { index -> item(contents[index], from + index) },
            details,
            RocketUiFactory.collectionPage(collectionInfo.id, collectionInfo.title),
        )
    }

    companion object {
        fun item(content: LightContent, position: Int): RocketUIElement {
            // analytics numbering is 1-based
            val positionRocket = position + 1
            // The shield may be null, and then the reported shield type is null as well.
            val shield = content.shields.forPoster()

            val type = shield?.type
            // Falls back to 0 when posters are null or empty.
            val posterId = content.posters?.firstOrNull()?.id ?: 0
            // Kind 2 is reported as a compilation poster with a compilation id; any other kind is
            // reported as a content poster.
            return if (content.kind == 2) {
                // The shield type goes in the poster's ui id.
                RocketUiFactory.posterCompilation(content.id, positionRocket, posterId, content.title, type)
            } else {
                RocketUiFactory.posterContent(positionRocket, content.id, posterId, content.title, type)
            }
        }
    }
}
