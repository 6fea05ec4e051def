package ru.valvonex.client.screensimpl.infinity

import javax.inject.Inject
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.FavouritesRepository
import ru.valvonex.client.material.di.BasePresenterScope
import kotlinx.coroutines.flow.Flow

@BasePresenterScope
public class InfinityFavouritesRepository @Inject constructor(
    private val favouritesRepository: FavouritesRepository,
) {

    // Flips the favourite state and emits the new state for every upstream result (the old state
    // when the change failed)
    public fun toggleFavorite(id: Int, isFavorite: Boolean, contentType: Boolean): Flow<Boolean> {
        // The request carries the opposite of isFavorite; contentType is passed through unchanged.
        val flow = favouritesRepository
            .changeFavourite(
                id,
                !isFavorite,
                contentType
            )
        // An upstream that completes without emitting yields nothing here, and upstream errors
        // propagate as they are.
        return ToggleFavoriteFlow(flow, isFavorite)
    }
}
