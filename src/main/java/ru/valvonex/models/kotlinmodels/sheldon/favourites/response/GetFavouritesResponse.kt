/*
 * Holds one page of favourite entries together with the token for requesting the following page.
 * Both fields are nullable.
 */
package ru.valvonex.models.kotlinmodels.sheldon.favourites.response

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class GetFavouritesResponse : BaseValue() {
    @Value(jsonKey = "favourite_contents")
    @JvmField
    var favouriteContents: Array<FavouriteContent>? = null

    @Value(jsonKey = "next_page_token")
    @JvmField
    var nextPageToken: String? = null
}
