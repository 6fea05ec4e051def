/*
 * Pairs each favourite's content with optional ShieldsAndTones and converts a favourites request
 * result into an array of such pairs, all with ShieldsAndTones left null.
 */
package ru.valvonex.pages.interactor.data

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.beerka.response.ShieldsAndTones
import ru.valvonex.models.kotlinmodels.sheldon.favourites.response.FavouriteContent
import ru.valvonex.models.kotlinmodels.sheldon.favourites.response.GetFavouritesResponse

/**
 * As a data class, equality compares both the content and the ShieldsAndTones value.
 */
public data class FavouriteWithBeerkaContent(
    val content: FavouriteContent,
    val shieldsAndTones: ShieldsAndTones? = null
)

// Wraps every favourite of the response without beerka data, keeping the original request result state
internal fun getSameTypeFavouriteDefaultResult(): Function<RequestResult<*>, Any> = Function { result ->
    val contents = (result.get() as GetFavouritesResponse?)?.favouriteContents?.map { content ->
        FavouriteWithBeerkaContent(content)
    }?.toTypedArray()
    /**
     * A null payload, or one with no favouriteContents list, passes null contents on, and a
     * payload of any other type makes the cast throw.
     */
    Requester.getSameTypeRequestResult(result, contents)
}
