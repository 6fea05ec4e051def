/*
 * Reports analytics events for the genre catalogue screen through Rocket. The page impression is
 * held back until initializeFromNetworkInitData stores the loaded catalog and sort. After that,
 * provideRocketPage and provideRocketDetails read those fields to describe the page. Grid items
 * shown on screen go through notifyContentsBlockVisible, which turns each content into a poster
 * element with the companion item function and sends them all as one catalogue section impression.
 */
package ru.valvonex.client.screensimpl.genres.interactor

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.utils.CommonRocketUtils
import ru.valvonex.forPoster
import ru.valvonex.models.SortModel
import ru.valvonex.models.content.CatalogInfo
import ru.valvonex.models.content.Filter
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.screen.initdata.GenresScreenInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class GenresRocketInteractor @Inject constructor(internal val mRocket: Rocket, val mStringResourceWrapper: StringResourceWrapper) : BaseScreenRocketInteractor<GenresScreenInitData>(mRocket) {
    /**
     * Must be non-null before provideRocketPage or provideRocketDetails runs, since both read it
     * with !! and would throw otherwise.
     */
    var mCatalogInfo: CatalogInfo? = null

    /**
     * Volatile, so each write is visible to readers on other threads.
     */
    @Volatile
    var mCurrentSortModel: SortModel? = null

    /**
     * Returning true keeps the impression pending until initializeFromNetworkInitData calls
     * notifyDataLoadedForImpression.
     */
    override fun shouldWaitForDataBeforeImpression(): Boolean = true

    /**
     * Takes the catalog and sort the page events describe, once the genre info has loaded, and
     * sends the page impression that was waiting for this data when asked to.
     */
    fun initializeFromNetworkInitData(
        catalogInfo: CatalogInfo?,
        currentSortModel: SortModel?,
        shouldNotifyPageImpression: Boolean,
    ) {
        mCatalogInfo = catalogInfo
        mCurrentSortModel = currentSortModel
        if (shouldNotifyPageImpression) {
            notifyDataLoadedForImpression()
        }
    }
    override fun provideRocketPage(): RocketUIElement = RocketUiFactory.categoryGenre(mCatalogInfo!!.title)
    override fun provideRocketDetails(): RocketBaseEvent.Details {
        val catalogInfo = mCatalogInfo!!
        // The volatile field is read once into a local, so the null check and the use below see
        // the same value.
        val sortModel = mCurrentSortModel

        return CommonRocketUtils.createGenreDetails(Filter(catalogInfo)).apply {
            if (sortModel != null) {
                putOrSet(sortModel.key, "filter_sort")
            }
        }
    }

    /**
     * Reports the catalogue grid items now on screen, each at its list position, on the genre page
     * with the genre and sort details.
     */
    fun notifyContentsBlockVisible(contents: List<LightContent>, firstInboxIndex: Int, catalogInfo: CatalogInfo?, sort: SortModel?) {
        val items = contents.mapIndexed { index, content -> item(content, firstInboxIndex + index) }.toTypedArray()
        val details = CommonRocketUtils.createGenreDetails(Filter(catalogInfo)).apply {
            if (sort != null) putOrSet(sort.key, "filter_sort")
        }
        // Uses the catalog and sort passed in rather than the stored fields, so this call does not
        // depend on initialization having happened.
        mRocket.sectionImpression(RocketUiFactory.justType(UIType.catalogue), items, details, RocketUiFactory.categoryGenre(catalogInfo?.title))
    }

    companion object {
        fun item(item: LightContent, position: Int): RocketUIElement {
            // Positions arrive zero-based and are reported one-based: with firstInboxIndex 10, the
            // first visible item gets 11.
            val pos = position + 1
            // The anchor is the type of the poster shield, or null when the content has none.
            val shield = item.shields.forPoster()
            val anchor = shield?.type

            val posterId = item.posters?.firstOrNull()?.id
            return when (item.kind) {
                // kind 2 marks a compilation
                2 -> RocketUiFactory.posterCompilation(item.id, pos, posterId, item.title, anchor)
                else -> RocketUiFactory.posterContent(pos, item.id, posterId, item.title, anchor)
            }
        }
    }
}
