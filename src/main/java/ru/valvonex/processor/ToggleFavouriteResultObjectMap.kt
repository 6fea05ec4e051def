/*
 * Converts ToggleFavouriteResult, which holds a block id, a nullable content id and a favourite
 * flag, between JSON, a binary Parcel, copies and field-wise comparisons. Parcel write and read
 * share the order int, int, boolean. hashCode and equals treat a null contentId consistently as 0
 * and as equal to another null.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.ToggleFavouriteResult

class ToggleFavouriteResultObjectMap : ObjectMap<ToggleFavouriteResult> {
    override fun create(): Any {
        return ToggleFavouriteResult()
    }

    /**
     * Copies the three fields directly. A null contentId stays null in the copy.
     */
    override fun clone(o: Any): Any {
        val inObject = o as ToggleFavouriteResult
        val result = create() as ToggleFavouriteResult
        result.blockId = inObject.blockId
        result.contentId = inObject.contentId
        result.isInFavourite = inObject.isInFavourite
        return result
    }

    /**
     * Returns true only for blockId, contentId and isInFavourite. Any other name returns false
     * with no change.
     */
    override fun read(fieldName: String, o: Any, p: JsonParser, node: JsonNode): Boolean {
        val inObject = o as ToggleFavouriteResult
        when (fieldName) {
            "blockId" -> {
                inObject.blockId = JacksonJsoner.tryParseInteger(p)
                return true
            }
            "contentId" -> {
                inObject.contentId = JacksonJsoner.tryParseInteger(p)
                return true
            }
            "isInFavourite" -> {
                inObject.isInFavourite = JacksonJsoner.tryParseBoolean(p)
                return true
            }
        }
        return false
    }

    /**
     * parcel.readInt always supplies a number, so contentId is never null after this method, even
     * if the object was null-valued before write.
     */
    override fun read(o: Any, parcel: Parcel) {
        val inObject = o as ToggleFavouriteResult
        inObject.blockId = parcel.readInt()
        inObject.contentId = parcel.readInt()
        val map = Serializer.VERSION_MIGRATION_MAP
        inObject.isInFavourite = parcel.readBoolean()
    }

    override fun write(o: Any, parcel: Parcel) {
        val inObject = o as ToggleFavouriteResult
        parcel.writeInt(inObject.blockId)
        // The !! requires contentId to be non-null. When it is null, NullPointerException is
        // thrown after blockId has already been written to the parcel.
        parcel.writeInt(inObject.contentId!!)
        val map = Serializer.VERSION_MIGRATION_MAP
        parcel.writeBoolean(inObject.isInFavourite)
    }

    /**
     * Example: blockId 2, contentId null, isInFavourite true. 1 becomes 31+2 = 33, then 33·31+0 =
     * 1023, then 1023·31+1231 = 32944.
     */
    override fun hashCode(value: BaseValue): Int {
        val value1 = value as ToggleFavouriteResult
        var result = 1
        result = 31 * result + value1.blockId
        result = 31 * result + (value1.contentId ?: 0)
        result = 31 * result + if (value1.isInFavourite) 1231 else 1237
        return result
    }

    /**
     * contentId is compared with == on a nullable Int, so null equals null, while null and 0 are
     * unequal even though both add 0 in hashCode.
     */
    override fun equals(value: BaseValue, o: Any): Boolean {
        val value1 = value as ToggleFavouriteResult
        val value2 = o as ToggleFavouriteResult
        return (value1.blockId == value2.blockId
                && value1.contentId == value2.contentId
                && value1.isInFavourite == value2.isInFavourite)
    }

    override fun getCurrentVersion(): Int {
        return -201733433
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Returns an all-null array of the model type.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ToggleFavouriteResult>(size) as Array<Any?>
    }
}
