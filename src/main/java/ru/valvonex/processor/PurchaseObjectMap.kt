/*
 * Maps the Purchase response model, which holds four nested media objects and five strings, to and
 * from JSON and a Parcel, and also compares, hashes and copies it. Nested objects are delegated,
 * each given its concrete class: JacksonJsoner.readObject handles them for JSON, Serializer for
 * the parcel and Copier for clones. The strings are handled directly. The parcel layout is the
 * nine fields in alphabetical property order, which write and the parcel read share.
 * getFieldsParameter exposes four of the time-related JSON keys as one comma-separated string.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.sheldon.common.SheldonCollection
import ru.valvonex.models.kotlinmodels.sheldon.common.SheldonCompilation
import ru.valvonex.models.kotlinmodels.sheldon.common.SheldonSeason
import ru.valvonex.models.kotlinmodels.sheldon.common.SheldonVideo
import ru.valvonex.models.kotlinmodels.sheldon.purchases.response.Purchase

class PurchaseObjectMap : ObjectMap<Purchase> {

    override fun getCurrentVersion(): Int = -2089976559

    override fun create(): Any = Purchase()

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<Purchase>(size) as Array<Any?>
    }

    /**
     * JSON keys are snake_case and are mapped onto camelCase properties here, for example
     * finish_time to finishTime. Nested keys consume a whole object through JacksonJsoner, with
     * the root node passed along. An unrecognised key returns false without touching the purchase.
     */
    override fun read(key: String, obj: Any, parser: JsonParser, root: JsonNode): Boolean {
        val purchase: Purchase = obj as Purchase
        when (key) {
            "collection" -> purchase.collection = JacksonJsoner.readObject(parser, root, SheldonCollection::class.java)
            "compilation" -> purchase.compilation = JacksonJsoner.readObject(parser, root, SheldonCompilation::class.java)
            "finish_time" -> purchase.finishTime = parser.valueAsString
            "first_watch_time" -> purchase.firstWatchTime = parser.valueAsString
            "price" -> purchase.price = parser.valueAsString
            "purchase_time" -> purchase.purchaseTime = parser.valueAsString
            "season" -> purchase.season = JacksonJsoner.readObject(parser, root, SheldonSeason::class.java)
            "start_time" -> purchase.startTime = parser.valueAsString
            "video" -> purchase.video = JacksonJsoner.readObject(parser, root, SheldonVideo::class.java)
            else -> return false
        }
        return true
    }

    /**
     * Reads the nine fields in the same order write emits them. The nested ones come back from
     * Serializer untyped and are cast to nullable types, so a null result from Serializer.read is
     * stored as null rather than failing the cast.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val artist: Purchase = obj as Purchase
        artist.collection = Serializer.read(parcel, SheldonCollection::class.java) as SheldonCollection?
        artist.compilation = Serializer.read(parcel, SheldonCompilation::class.java) as SheldonCompilation?
        artist.finishTime = parcel.readString()
        artist.firstWatchTime = parcel.readString()
        artist.price = parcel.readString()
        artist.purchaseTime = parcel.readString()
        artist.season = Serializer.read(parcel, SheldonSeason::class.java) as SheldonSeason?
        artist.startTime = parcel.readString()
        artist.video = Serializer.read(parcel, SheldonVideo::class.java) as SheldonVideo?
    }

    override fun getFieldsParameter(): String = "finish_time,first_watch_time,purchase_time,start_time"

    /**
     * Nested objects are compared through their own equals via !=, and strings by content. Any
     * single difference returns false.
     */
    override fun equals(value1: BaseValue, value2: Any): Boolean {
        val purchase1: Purchase = value1 as Purchase
        val purchase2: Purchase = value2 as Purchase
        if (purchase1.collection != purchase2.collection || 
            purchase1.compilation != purchase2.compilation || 
            purchase1.finishTime != purchase2.finishTime || 
            purchase1.firstWatchTime != purchase2.firstWatchTime || 
            purchase1.price != purchase2.price || 
            purchase1.purchaseTime != purchase2.purchaseTime || 
            purchase1.season != purchase2.season || 
            purchase1.startTime != purchase2.startTime || 
            purchase1.video != purchase2.video
        ) {
            return false
        }
        return true
    }

    override fun write(obj: Any, parcel: Parcel) {
        val value: Purchase = obj as Purchase
        Serializer.write(parcel, value.collection, SheldonCollection::class.java)
        Serializer.write(parcel, value.compilation, SheldonCompilation::class.java)
        parcel.writeString(value.finishTime)
        parcel.writeString(value.firstWatchTime)
        parcel.writeString(value.price)
        parcel.writeString(value.purchaseTime)
        Serializer.write(parcel, value.season, SheldonSeason::class.java)
        parcel.writeString(value.startTime)
        Serializer.write(parcel, value.video, SheldonVideo::class.java)
    }

    /**
     * Uses a 31-multiplier fold over the nine fields in alphabetical order, with null fields
     * contributing 0. Int arithmetic wraps on overflow, which is expected here. With every field
     * null the result is 31 raised to the ninth power, wrapped to Int, so every all-empty purchase
     * shares that hash.
     */
    override fun hashCode(value: BaseValue): Int {
        val purchase: Purchase = value as Purchase
        return ((((((((31 + (purchase.collection?.hashCode() ?: 0)) * 31 +
                (purchase.compilation?.hashCode() ?: 0)) * 31 +
                (purchase.finishTime?.hashCode() ?: 0)) * 31 +
                (purchase.firstWatchTime?.hashCode() ?: 0)) * 31 +
                (purchase.price?.hashCode() ?: 0)) * 31 +
                (purchase.purchaseTime?.hashCode() ?: 0)) * 31 +
                (purchase.season?.hashCode() ?: 0)) * 31 +
                (purchase.startTime?.hashCode() ?: 0)) * 31 +
                (purchase.video?.hashCode() ?: 0)
    }

    /**
     * Strings are assigned from the source directly because they are immutable. Each nested object
     * is instead passed through Copier.cloneObject with its class, and the result is cast back to
     * the nullable type.
     */
    override fun clone(obj: Any): Any {
        val value: Purchase = obj as Purchase
        val newObj = Purchase().apply {
            collection = Copier.cloneObject(SheldonCollection::class.java, value.collection) as SheldonCollection?
            compilation = Copier.cloneObject(SheldonCompilation::class.java, value.compilation) as SheldonCompilation?
            finishTime = value.finishTime
            firstWatchTime = value.firstWatchTime
            price = value.price
            purchaseTime = value.purchaseTime
            season = Copier.cloneObject(SheldonSeason::class.java, value.season) as SheldonSeason?
            startTime = value.startTime
            video = Copier.cloneObject(SheldonVideo::class.java, value.video) as SheldonVideo?
        }
        return newObj
    }
}
