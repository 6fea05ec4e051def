package ru.valvonex.client.screensimpl.genres.factory

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.collection.factory.CollectionHeaderStateFactory
import ru.valvonex.models.content.CatalogInfo
import ru.valvonex.models.content.Category
import ru.valvonex.models.screen.state.BannerState
import ru.valvonex.models.screen.state.HeaderState
import ru.valvonex.modelutils.CategoriesGenresHolder
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.models.content.GenreInfo

object GenresHeaderStateFactory {

    /**
     * The genre banner, picked as the collection header picks its branding: windows at least
     * 600dp wide take the 1640x560 image, narrower ones the 600x600 one, from the first branding
     * entry only. Without such an image the banner state has no URL, which clears the banner.
     */
    fun createBannerState(info: GenreInfo, resources: ResourcesWrapper): BannerState {
        return BannerState().apply {
            imageUrl = CollectionHeaderStateFactory.brandingImageUrl(info.branding, resources)
        }
    }

    fun createHeader(mStrings: StringResourceWrapper, catalogInfo: CatalogInfo) :  HeaderState {
        val headerState = HeaderState()

        // Precedence: a non-empty catalog title wins, then the category's title, then the fallback
        // string.
        val overrideTitle = catalogInfo.title

        headerState.title = if (overrideTitle.isNullOrEmpty()) {
            val categoryId = catalogInfo.category
            // A negative category id means there is no category to look up.
            if (categoryId >= 0) {
                // Reads CATEGORIES while holding that object's monitor. The key is widened to
                // Long, and a missing entry or title falls back to the default string.
                val category: Category? = synchronized(CategoriesGenresHolder.CATEGORIES) {
                    CategoriesGenresHolder.CATEGORIES[categoryId.toLong()]
                }
                category?.title ?: mStrings.getString(2131951723)
            } else {
                mStrings.getString(2131951723)
            }
        } else {
            overrideTitle
        }

        return headerState
    }
}
