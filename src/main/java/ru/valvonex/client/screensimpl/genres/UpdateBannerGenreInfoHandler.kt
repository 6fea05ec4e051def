/*
 * Applies loaded genre info to the presenter: it stores the info, fills in the catalog category
 * and title, redraws the header when the title changes, then starts rocket analytics from the
 * screen's init data and current sort.
 */
package ru.valvonex.client.screensimpl.genres

import ru.valvonex.models.content.GenreInfo
import ru.valvonex.models.screen.initdata.GenresScreenInitData

class UpdateBannerGenreInfoHandler(
    private val presenter: GenresScreenPresenter,
    private val shouldNotifyPageImpression: Boolean,
) : suspend (GenreInfo) -> Unit {

    override suspend operator fun invoke(info: GenreInfo) = with(presenter) {
        mGenreInfo = info
        // Fill in the category and title from the loaded genre info when they are missing
        if (mCatalogInfo!!.category <= 0) {
            mCatalogInfo!!.category = info.category?.id ?: -1
        }

        // The header is redrawn only here, because only this branch changes the title.
        if (mCatalogInfo!!.title.isNullOrEmpty()) {
            mCatalogInfo!!.title = info.category?.title
            presenter.updateHeader()
        }

        // Needs non-null GenresScreenInitData; shouldNotifyPageImpression, fixed at construction,
        // decides whether a page impression is reported.
        mRocketInteractor.initializeFromNetworkInitData(
            catalogInfo = (initData as GenresScreenInitData?)!!.mCatalogInfo,
            currentSortModel = mCurrentSortModel,
            shouldNotifyPageImpression = shouldNotifyPageImpression
        )
    }
}
