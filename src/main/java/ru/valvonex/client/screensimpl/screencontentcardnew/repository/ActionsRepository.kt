package ru.valvonex.client.screensimpl.screencontentcardnew.repository

import javax.inject.Inject
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.FavouritesRepository
import ru.valvonex.client.material.di.BasePresenterScope
import kotlinx.coroutines.flow.Flow
import ru.valvonex.models.screen.ContentParams

/**
 * One instance is shared within BasePresenterScope.
 */
@BasePresenterScope
class ActionsRepository @Inject constructor(
    private val favouritesRepository: FavouritesRepository,
) {

    /**
     * Whether the card's content (a video or a compilation) is in the user's favourites.
     */
    fun checkFavourites(params: ContentParams): Flow<Boolean> =
        favouritesRepository.checkFavourites(params.contentId, params.isVideo)

    /**
     * Removes a favourite and adds anything else; once the request is done the new state is
     * emitted: the negation of isFavorite on success, isFavorite itself on failure.
     */
    fun toggleFavorite(isFavorite: Boolean, params: ContentParams): Flow<Boolean> =
        ActionsRepositoryToggleFavoriteFlow(
            favouritesRepository.changeFavourite(params.contentId, !isFavorite, params.isVideo),
            isFavorite,
        )
}
