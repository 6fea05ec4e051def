/*
 * Maps GetFavouritesResponse, an array of FavouriteContent plus a next page token, between JSON, a
 * Parcel and copies, and gives it value equality and hashing. The array is never walked here. JSON
 * reading, Parcel transfer and cloning pass it with FavouriteContent::class.java to
 * JacksonJsoner.readArray, Serializer.writeArray, Serializer.readArray and Copier.cloneArray, and
 * cast each result back to Array<FavouriteContent>?.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.kotlinmodels.sheldon.favourites.response.FavouriteContent
import ru.valvonex.models.kotlinmodels.sheldon.favourites.response.GetFavouritesResponse

class GetFavouritesResponseObjectMap : ObjectMap<GetFavouritesResponse> {
    override fun getCurrentVersion(): Int {
        return -186619762
    }

    override fun create(): GetFavouritesResponse {
        return GetFavouritesResponse()
    }

    /**
     * favourite_contents is read as a whole array through JacksonJsoner.readArray, and
     * next_page_token takes the parser's string value. Other keys return false.
     */
    override fun read(
        field: String,
        `object`: Any,
        parser: JsonParser,
        node: JsonNode
    ): Boolean {
        `object` as GetFavouritesResponse
        return when (field) {
            "favourite_contents" -> {
                `object`.favouriteContents = JacksonJsoner.readArray(
                    parser,
                    node,
                    FavouriteContent::class.java
                ) as Array<FavouriteContent>?
                true
            }
            "next_page_token" -> {
                `object`.nextPageToken = parser.valueAsString
                true
            }
            else -> false
        }
    }

    /**
     * The array goes before the token, and read must take them in the same order, because the
     * Parcel carries no names.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        `object` as GetFavouritesResponse
        Serializer.writeArray(parcel, `object`.favouriteContents, FavouriteContent::class.java)
        parcel.writeString(`object`.nextPageToken)
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as GetFavouritesResponse
        `object`.favouriteContents =
            Serializer.readArray(parcel, FavouriteContent::class.java) as Array<FavouriteContent>?
        `object`.nextPageToken = parcel.readString()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<GetFavouritesResponse>(size)
    }

    /**
     * Returns both keys that read accepts, joined by a comma with no space.
     */
    override fun getFieldsParameter(): String {
        return "favourite_contents,next_page_token"
    }

    /**
     * The array goes through Copier.cloneArray rather than being assigned, while the immutable
     * token string is shared.
     */
    override fun clone(`object`: Any): GetFavouritesResponse {
        `object` as GetFavouritesResponse
        val clone = GetFavouritesResponse()
        clone.favouriteContents = Copier.cloneArray(
            `object`.favouriteContents,
            FavouriteContent::class.java
        ) as Array<FavouriteContent>?
        clone.nextPageToken = `object`.nextPageToken
        return clone
    }

    /**
     * contentEquals compares the arrays element by element using each FavouriteContent's equals.
     * It treats two null arrays as equal, and a null array against a non-null one as unequal.
     * Plain == would compare array references instead.
     */
    override fun equals(`object`: BaseValue, other: Any): Boolean {
        `object` as GetFavouritesResponse
        other as GetFavouritesResponse
        return `object`.favouriteContents.contentEquals(other.favouriteContents)
                && `object`.nextPageToken == other.nextPageToken
    }

    /**
     * contentHashCode is 0 for a null array and otherwise hashes the elements in order. Equal
     * contents therefore give equal hashes, which matches equals above.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as GetFavouritesResponse
        var result = 1
        result = 31 * result + `object`.favouriteContents.contentHashCode()
        result = 31 * result + (`object`.nextPageToken?.hashCode() ?: 0)
        return result
    }
}
