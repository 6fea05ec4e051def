package ru.valvonex.client.screensimpl.screencollection.interactor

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
class CollectionRocketInteractor @Inject constructor(
    val mRocket: Rocket,
    internal val mStringResourceWrapper: StringResourceWrapper
) : BaseScreenRocketInteractor<CollectionScreenInitData>(mRocket) {

    /**
     * Must stay true: provideRocketPage reads mCollectionInfo, a lateinit that throws if read
     * before it is set.
     */
    override fun shouldWaitForDataBeforeImpression(): Boolean = true

    internal lateinit var mCollectionInfo: LightCollectionInfo
    internal var mCatalogInfo: CatalogInfo? = null
    internal var mCurrentSortModel: SortModel? = null

    override fun provideRocketPage(): RocketUIElement {
        val info = mCollectionInfo
        return RocketUiFactory.collectionPage(info.id, info.title)
    }

    /**
     * Catalog and sort may be null; the sort key goes in under filter_sort only when a sort is
     * set.
     */
    override fun provideRocketDetails(): RocketBaseEvent.Details {
        val catalogInfo = mCatalogInfo
        val currentSortModel = mCurrentSortModel
        return CommonRocketUtils.createGenreDetails(Filter(catalogInfo)).apply {
            val sort = currentSortModel
            if (sort != null) {
                putOrSet(sort.key, "filter_sort")
            }
        }
    }


    /**
     * Takes the loaded collection, catalog and sort for the page and its details; the page
     * impression is sent (once) when asked for.
     */
    fun init(
        collectionInfo: LightCollectionInfo,
        catalogInfo: CatalogInfo?,
        currentSortModel: SortModel?,
        isSendImpression: Boolean,
    ) {
        mCollectionInfo = collectionInfo
        mCatalogInfo = catalogInfo
        mCurrentSortModel = currentSortModel
        if (isSendImpression) {
            notifyDataLoadedForImpression()
        }
    }

    /**
     * The banner impression of the collection's first branding, in the collection page. Nothing
     * is sent when the collection has no branding.
     */
    fun sendBrandingImpression(collectionInfo: LightCollectionInfo) {
        val branding = collectionInfo.branding?.firstOrNull() ?: return
        mRocket.sectionImpression(
            RocketUiFactory.banner(branding.id.toString()),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            RocketUiFactory.collectionPage(collectionInfo.id, collectionInfo.title),
        )
    }

    /**
     * Reports the visible items as one section impression: each poster under collection_info,
     * in the collection page, numbered from the first visible position. The details carry the
     * catalog's genres and, when a sort is set, its key under "filter_sort". Nothing is sent
     * before the collection info is loaded.
     */
    fun sendRocketEventForItemsVisible(
        contents: List<LightContent>,
        from: Int,
        catalogInfo: CatalogInfo?,
        sortModel: SortModel?,
        collectionInfo: LightCollectionInfo?,
    ) {
        if (collectionInfo == null) return
        val details = CommonRocketUtils.createGenreDetails(Filter(catalogInfo))
        sortModel?.let { details.putOrSet(it.key, "filter_sort") }
        mRocket.sectionImpression(
            RocketUiFactory.create(UIType.collection_info),
            Array(contents.size) { index -> item(contents[index], from + index) },
            details,
            RocketUiFactory.collectionPage(collectionInfo.id, collectionInfo.title),
        )
    }


    companion object {

        fun item(item: LightContent, position: Int): RocketUIElement {
            // rocket positions are 1-based
            val pos = position + 1
            val shieldType = item.shields.forPoster()?.type
            // With null or empty posters the image id falls back to 0.
            val imageId = item.posters?.firstOrNull()?.id ?: 0

            // kind 2 is a compilation
            return if (item.kind == 2) {
                // The compilation form takes id before position.
                RocketUiFactory.posterCompilation(
                    item.id,
                    pos,
                    imageId,
                    item.title,
                    shieldType
                )
            } else {
                // The content form takes position before id, the reverse of posterCompilation.
                RocketUiFactory.posterContent(
                    pos,
                    item.id,
                    imageId,
                    item.title,
                    shieldType
                )
            }
        }
    }

}
