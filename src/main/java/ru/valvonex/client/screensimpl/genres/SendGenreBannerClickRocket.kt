/*
 * Reports a genre banner click to rocket analytics, using the first branding entry's id and the
 * genre title.
 */
package ru.valvonex.client.screensimpl.genres

import ru.valvonex.client.screensimpl.genres.event.GenreBannerClickEvent
import ru.valvonex.client.screensimpl.genres.interactor.GenresRocketInteractor
import ru.valvonex.rocket.RocketUiFactory

internal suspend fun GenresScreenPresenter.sendGenreBannerClickRocket(event: GenreBannerClickEvent) {
    // Nothing is sent when branding is null or empty; mGenreInfo and mCatalogInfo must be
    // non-null, or the assertions throw.
    this@sendGenreBannerClickRocket.mGenreInfo!!.branding
            ?.let { branding -> if (branding.isEmpty()) null else branding[0] }
            ?.let { branding ->
                this@sendGenreBannerClickRocket.mRocketInteractor.mRocket.click(
                        RocketUiFactory.banner(branding.id.toString()),
                        RocketUiFactory.categoryGenre(this@sendGenreBannerClickRocket.mCatalogInfo!!.title)
                )
            }
}
