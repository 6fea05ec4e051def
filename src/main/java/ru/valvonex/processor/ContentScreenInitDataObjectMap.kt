/*
 * Maps ContentScreenInitData, which holds four boolean flags, onto the ObjectMap contract: value
 * equality, hashing, copying, creation, a binary Parcel round trip and field-by-field JSON
 * parsing. Each method casts its untyped argument with `as`, so passing null or another type
 * throws instead of returning a result. The Parcel writer and reader must keep the same field
 * order (hideNavigation, isInFavourite, isPopup, isSubscribedOnNewSeries) because the Parcel
 * carries no field names.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.ContentScreenInitData

@StabilityInferred(parameters = 0)
class ContentScreenInitDataObjectMap : ObjectMap<ContentScreenInitData> {
    override fun getCurrentVersion(): Int = 1830089672
    override fun getFieldsParameter(): String? = null
    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<ContentScreenInitData>(count)
    /**
     * Compares the same four flags that hashCode mixes, so entities that are equal here always get
     * equal hashes.
     */
    override fun equals(any1: BaseValue, any2: Any?): Boolean {
        val entity1 = any1 as ContentScreenInitData
        val entity2 = any2 as ContentScreenInitData
        return (entity1.hideNavigation == entity2.hideNavigation
                && entity1.isInFavourite == entity2.isInFavourite
                && entity1.isPopup == entity2.isPopup
                && entity1.isSubscribedOnNewSeries == entity2.isSubscribedOnNewSeries)
    }

    /**
     * The flags are plain Boolean values, so assigning them gives a copy that shares nothing with
     * the source.
     */
    override fun clone(from: Any?): Any? {
        val fromEntity = from as ContentScreenInitData
        val to = ContentScreenInitData()
        to.hideNavigation = fromEntity.hideNavigation
        to.isInFavourite = fromEntity.isInFavourite
        to.isPopup = fromEntity.isPopup
        to.isSubscribedOnNewSeries = fromEntity.isSubscribedOnNewSeries
        return to
    }

    /**
     * Each flag adds 1231 for true or 1237 for false to a running hash that is multiplied by 31 at
     * each step. With all four flags false, the steps give 1268, 40545, 1258132 and 39003329.
     */
    override fun hashCode(any: BaseValue): Int {
        val value = any as ContentScreenInitData
        var hash = 1
        hash = hash * 31 + if (value.hideNavigation) 1231 else 1237
        hash = hash * 31 + if (value.isInFavourite) 1231 else 1237
        hash = hash * 31 + if (value.isPopup) 1231 else 1237
        hash = hash * 31 + if (value.isSubscribedOnNewSeries) 1231 else 1237
        return hash
    }

    override fun create(): Any {
        return ContentScreenInitData()
    }

    /**
     * Writes the flags in a fixed order with no names, and read(any, parcel) consumes them in
     * exactly this order. Reordering only one side shifts every later flag into the wrong field.
     */
    override fun write(any: Any, parcel: Parcel) {
        val entity = any as ContentScreenInitData
        val map = Serializer.VERSION_MIGRATION_MAP
        parcel.writeBoolean(entity.hideNavigation)
        parcel.writeBoolean(entity.isInFavourite)
        parcel.writeBoolean(entity.isPopup)
        parcel.writeBoolean(entity.isSubscribedOnNewSeries)
    }

    override fun read(any: Any, parcel: Parcel) {
        val entity = any as ContentScreenInitData
        val map = Serializer.VERSION_MIGRATION_MAP
        entity.hideNavigation = parcel.readBoolean()
        entity.isInFavourite = parcel.readBoolean()
        entity.isPopup = parcel.readBoolean()
        entity.isSubscribedOnNewSeries = parcel.readBoolean()
    }

    /**
     * Sets at most one field per call from the current JSON value, so the order of keys in the
     * JSON does not matter. Returns false for any name other than the four flags and leaves the
     * entity unchanged.
     */
    override fun read(name: String, any: Any, parser: JsonParser, node: JsonNode): Boolean {
        val entity = any as ContentScreenInitData
        if (name == "isInFavourite") {
            entity.isInFavourite = JacksonJsoner.tryParseBoolean(parser)
            return true
        }
        if (name == "isSubscribedOnNewSeries") {
            entity.isSubscribedOnNewSeries = JacksonJsoner.tryParseBoolean(parser)
            return true
        }
        if (name == "hideNavigation") {
            entity.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
            return true
        }
        if (name == "isPopup") {
            entity.isPopup = JacksonJsoner.tryParseBoolean(parser)
            return true
        }
        return false
    }
}
