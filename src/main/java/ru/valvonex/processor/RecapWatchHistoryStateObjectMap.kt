/*
 * Maps a RecapWatchHistoryState, which holds a movies array and a posters array, to and from JSON
 * and a Parcel, and gives it content-based equality, hashing and copying through the ObjectMap
 * contract. JSON fields are read one name at a time. write and read(value, parcel) both move the
 * movies array first and then the posters array, and that order must stay the same on both sides.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.WatchHistoryContent
import ru.valvonex.models.screen.state.unsubscription.recap.RecapWatchHistoryState

@StabilityInferred(parameters = 0)
class RecapWatchHistoryStateObjectMap : ObjectMap<RecapWatchHistoryState> {
    /**
     * Fills one array property from the named JSON field through JacksonJsoner.readArray with its
     * element class and returns true; any other field name returns false.
     */
    override fun read(fieldName: String, value: Any, jp: JsonParser, tree: JsonNode): Boolean {
        value as RecapWatchHistoryState
        when (fieldName) {
            "recentlyWatchedMovies" -> {
                value.recentlyWatchedMovies = JacksonJsoner.readArray<WatchHistoryContent?>(jp, tree, WatchHistoryContent::class.java)
                return true
            }

            "recentlyWatchedMoviesPosters" -> {
                value.recentlyWatchedMoviesPosters = JacksonJsoner.readArray<String?>(jp, tree, String::class.java)
                return true
            }
        }
        return false
    }

    /**
     * Reads the movies with the generic array helper and the posters with the string-specific one,
     * mirroring the two calls in write.
     */
    override fun read(value: Any, parcel: Parcel) {
        value as RecapWatchHistoryState
        value.recentlyWatchedMovies = Serializer.readArray<WatchHistoryContent?>(parcel, WatchHistoryContent::class.java)
        value.recentlyWatchedMoviesPosters = Serializer.readStringArray(parcel)
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Arrays.hashCode hashes the elements rather than the array reference and gives 0 for a null
     * array, so states with equal contents hash alike. With both arrays null, the result is 31 *
     * (31 * 1 + 0) + 0 = 961.
     */
    override fun hashCode(value: BaseValue): Int {
        value as RecapWatchHistoryState
        val prime = 31
        var result = 1
        var hash: Int
        hash = Arrays.hashCode(value.recentlyWatchedMovies)
        result = prime * result + hash
        hash = Arrays.hashCode(value.recentlyWatchedMoviesPosters)
        result = prime * result + hash
        return result
    }

    /**
     * Arrays.equals compares length and then each element with equals. Two null arrays count as
     * equal, and a null array against a non-null one counts as unequal.
     */
    override fun equals(value: BaseValue, object_: Any): Boolean {
        value as RecapWatchHistoryState
        val other = object_ as RecapWatchHistoryState
        if (!Arrays.equals(value.recentlyWatchedMovies, other.recentlyWatchedMovies) || !Arrays.equals(value.recentlyWatchedMoviesPosters, other.recentlyWatchedMoviesPosters)) {
            return false
        }
        return true
    }

    override fun write(value: Any, parcel: Parcel) {
        value as RecapWatchHistoryState
        Serializer.writeArray<WatchHistoryContent?>(parcel, value.recentlyWatchedMovies, WatchHistoryContent::class.java)
        Serializer.writeStringArray(parcel, value.recentlyWatchedMoviesPosters)
    }

    /**
     * Each array goes through Copier.cloneArray together with its element class, and the posters
     * use String::class.java as that class.
     */
    override fun clone(input: Any): Any {
        input as RecapWatchHistoryState
        val result = RecapWatchHistoryState()
        result.recentlyWatchedMovies = Copier.cloneArray<WatchHistoryContent?>(input.recentlyWatchedMovies, WatchHistoryContent::class.java)
        result.recentlyWatchedMoviesPosters = Copier.cloneArray<String?>(input.recentlyWatchedMoviesPosters, String::class.java)
        return result
    }

    override fun create(): Any {
        return RecapWatchHistoryState()
    }

    override fun getCurrentVersion(): Int {
        return 1076102162
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<RecapWatchHistoryState>(size)
    }
}
