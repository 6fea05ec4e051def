/*
 * Maps a FavouriteState to and from a Parcel and JSON, and supplies copy, hash and equality for
 * it. A FavouriteState holds two arrays of nested states plus texts and flags. The nested
 * CollectionItemState and FavouriteItemsState arrays are handed to Serializer, JacksonJsoner and
 * Copier together with their element class. The Parcel read and write both go in one fixed order:
 * collectionItems, favouriteBlocks, the two button texts, isEmptyTextVisible, isLoading,
 * timeStamp, withAuth. Changing one side without the other shifts every later field.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.FavouriteItemsState
import ru.valvonex.models.screen.state.FavouriteState

class FavouriteStateObjectMap : ObjectMap<FavouriteState> {
    override fun create(): Any {
        return FavouriteState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        @Suppress("UNCHECKED_CAST")
        return arrayOfNulls<FavouriteState>(size) as Array<Any?>
    }

    //---------read, write-----------//
    override fun read(o: Any, source: Parcel) {
        val value = o as FavouriteState
        value.collectionItems = Serializer.readArray(source, CollectionItemState::class.java)
        value.favouriteBlocks = Serializer.readArray(source, FavouriteItemsState::class.java)
        value.goToCatalogButtonText = source.readString()
        value.goUpButtonText = source.readString()
        value.isEmptyTextVisible = source.readBoolean()
        value.isLoading = source.readBoolean()
        value.timeStamp = source.readLong()
        value.withAuth = source.readBoolean()
    }

    @Throws(java.io.IOException::class)
    override fun read(fieldName: String, o: Any, parser: JsonParser, node: JsonNode?): Boolean {
        val value = o as FavouriteState
        when (fieldName) {
            "favouriteBlocks" -> {
                value.favouriteBlocks=JacksonJsoner.readArray(
                    parser,
                    node,
                    FavouriteItemsState::class.java
                )
                return true
            }
            "isEmptyTextVisible" -> {value.isEmptyTextVisible=JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "isLoading" -> {
                value.isLoading=JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "collectionItems" -> {value.collectionItems=JacksonJsoner.readArray(
                parser,
                node,
                CollectionItemState::class.java
            )
                return true
            }
            "goToCatalogButtonText" -> {value.goToCatalogButtonText=parser.valueAsString
                return true
            }
            "goUpButtonText" -> {
                value.goUpButtonText=parser.valueAsString
                return true
            }
            "timeStamp" -> {
                value.timeStamp=JacksonJsoner.tryParseLong(parser)
                return true
            }
            "withAuth" -> {value.withAuth=JacksonJsoner.tryParseBoolean(parser)
                return true
            }
        }
        return false
    }

    override fun write(o: Any, dest: Parcel) {
        val value = o as FavouriteState
        Serializer.writeArray(dest, value.collectionItems, CollectionItemState::class.java)
        Serializer.writeArray(dest, value.favouriteBlocks, FavouriteItemsState::class.java)
        dest.writeString(value.goToCatalogButtonText)
        dest.writeString(value.goUpButtonText)
        dest.writeBoolean(value.isEmptyTextVisible)
        dest.writeBoolean(value.isLoading)
        dest.writeLong(value.timeStamp)
        dest.writeBoolean(value.withAuth)
    }

    //---------clone-----------//
    override fun clone(o: Any): Any {
        val src = o as FavouriteState
        val dst = FavouriteState()
        // The arrays go through Copier.cloneArray with their element class instead of being
        // assigned directly like the strings and flags below.
        dst.collectionItems=Copier.cloneArray(src.collectionItems, CollectionItemState::class.java)
        dst.favouriteBlocks=Copier.cloneArray(src.favouriteBlocks, FavouriteItemsState::class.java)
        dst.goToCatalogButtonText=src.goToCatalogButtonText
        dst.goUpButtonText=src.goUpButtonText
        dst.isEmptyTextVisible=src.isEmptyTextVisible
        dst.isLoading=src.isLoading
        dst.timeStamp=src.timeStamp
        dst.withAuth=src.withAuth
        return dst
    }

    //---------hash-----------//
    override fun hashCode(baseValue: BaseValue): Int {
        val value = baseValue as FavouriteState
        var hash = 1
        // Arrays.hashCode folds in each element's own hashCode and yields 0 for a null array. An
        // empty array yields 1, so null and empty arrays hash differently.
        hash = 31 * hash + Arrays.hashCode(value.collectionItems)
        hash = 31 * hash + Arrays.hashCode(value.favouriteBlocks)
        hash = 31 * hash + Objects.hashCode(value.goToCatalogButtonText)
        hash = 31 * hash + Objects.hashCode(value.goUpButtonText)
        hash = 31 * hash + (if (value.isEmptyTextVisible) 1231 else 1237)
        hash = 31 * hash + (if (value.isLoading) 1231 else 1237)
        // Only the low 32 bits of timeStamp enter the hash, unlike Long.hashCode, which mixes in
        // the high half; timeStamp 4294967296 and 0 both add 0 here. equals still compares the
        // full long, so equal objects keep equal hashes.
        hash = 31 * hash + value.timeStamp.toInt()
        hash = 31 * hash + (if (value.withAuth) 1231 else 1237)
        return hash
    }

    //---------equals-----------//
    override fun equals(baseValue: BaseValue, o: Any): Boolean {
        val first = baseValue as FavouriteState
        val second = o as FavouriteState
        // Arrays.equals treats two null arrays as equal and otherwise compares elements pairwise
        // with their own equals. The nested states therefore decide equality through their own
        // equals.
        if (!Arrays.equals(first.collectionItems, second.collectionItems))
            return false
        if (!Arrays.equals(first.favouriteBlocks, second.favouriteBlocks))
            return false
        if (!Objects.equals(first.goToCatalogButtonText, second.goToCatalogButtonText))
            return false
        if (!Objects.equals(first.goUpButtonText, second.goUpButtonText))
            return false
        // The checks run in field order and stop at the first difference.
        if (first.isEmptyTextVisible != second.isEmptyTextVisible)
            return false
        if (first.isLoading != second.isLoading)
            return false
        if (first.timeStamp != second.timeStamp)
            return false
        if (first.withAuth != second.withAuth)
            return false
        return true
    }

    override fun getCurrentVersion(): Int = -1583093848

    override fun getFieldsParameter(): String? = null
}
