/*
 * Maps Promotion objects to and from three forms: a binary Parcel stream, JSON tokens from a
 * Jackson parser, and in-memory copies. It also gives value equality, hashing and a text dump over
 * the same fourteen properties. The Parcel read and write walk those properties in one fixed
 * order, so data written by write can only be read back by read in that exact order. JSON reading
 * is driven by the caller one key at a time, and strings from the Parcel and JSON sources are
 * interned. equals and hashCode use the same fields, with arrays compared by content, so equal
 * promotions produce equal hashes.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.Control
import ru.valvonex.models.promotions.Promotion

public final class PromotionObjectMap : ObjectMap<Promotion> {
    /**
     * Comma-separated list of the snake_case JSON keys this map handles, followed by dotted
     * entries under button; when a property is added to the JSON read method, its key belongs here
     * too.
     */
    override fun getFieldsParameter(): String? =
            "available_platforms,category,category_id,description,discount_program_id,finish_time,id,image_url,own_page,short_description,start_time,title,weight,button.action-caption-groot_identifier,button.action_params.auto-buy-certificate_key-code-genre-id-is_trial-n_campaign-n_content-n_medium-n_source-ownership_type-page_id-paid_type-play-purchasable-purchase_options-quality-rate-resumeTime-season-season_id-sort-start_at-trailer-trailer_id-tvchannel_title-type-url"

    override fun create(): Promotion = Promotion()

    /**
     * Returns an array of count nulls typed as Promotion, e.g. count 3 gives [null, null, null];
     * count goes straight to arrayOfNulls, so a negative count throws.
     */
    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<Promotion>(count)

    override fun clone(source: Any): Promotion {
        // The cast throws ClassCastException for any source that is not a Promotion.
        source as Promotion
        val objectTo: Promotion = create()
        // The string array and the nested Control go through Copier, while the remaining
        // properties are immutable strings or primitives and are assigned directly.
        objectTo.availablePlatforms = Copier.cloneArray(source.availablePlatforms, String::class.java)
        objectTo.button = Copier.cloneObject(source.button, Control::class.java)
        objectTo.category = source.category
        objectTo.categoryId = source.categoryId
        objectTo.description = source.description
        objectTo.discountProgramId = source.discountProgramId
        objectTo.finishTime = source.finishTime
        objectTo.id = source.id
        objectTo.imageUrl = source.imageUrl
        objectTo.ownPage = source.ownPage
        objectTo.shortDescription = source.shortDescription
        objectTo.startTime = source.startTime
        objectTo.title = source.title
        objectTo.weight = source.weight
        return objectTo
    }

    /**
     * Consumes values in exactly the order write emits them; each call takes the next value from
     * the parcel, so adding or reordering a line here without the same change in write shifts
     * every later field.
     */
    override fun read(obj: Any, parcel: Parcel) {
        obj as Promotion
        obj.availablePlatforms = Serializer.readStringArray(parcel)
        obj.button = Serializer.read(parcel, Control::class.java)
        // Interning lets equal strings from many parcels share one instance; a null string stays
        // null.
        obj.category = parcel.readString()?.intern()
        obj.categoryId = parcel.readInt()
        obj.description = parcel.readString()?.intern()
        obj.discountProgramId = parcel.readInt()
        obj.finishTime = parcel.readString()?.intern()
        obj.id = parcel.readInt()
        obj.imageUrl = parcel.readString()?.intern()
        obj.ownPage = Serializer.readBoolean(parcel)
        obj.shortDescription = parcel.readString()?.intern()
        // startTime is the only Long in the stream, so readLong here must pair with writeLong in
        // write.
        obj.startTime = parcel.readLong()
        obj.title = parcel.readString()?.intern()
        obj.weight = parcel.readInt()
    }

    /**
     * Emits properties in alphabetical order of their Kotlin names, the same order read consumes
     * them; the string array and the boolean go through Serializer helpers instead of direct
     * Parcel calls.
     */
    override fun write(obj: Any, parcel: Parcel) {
        obj as Promotion
        Serializer.writeStringArray(parcel, obj.availablePlatforms)
        Serializer.write(parcel, obj.button, Control::class.java)
        parcel.writeString(obj.category)
        parcel.writeInt(obj.categoryId)
        parcel.writeString(obj.description)
        parcel.writeInt(obj.discountProgramId)
        parcel.writeString(obj.finishTime)
        parcel.writeInt(obj.id)
        parcel.writeString(obj.imageUrl)
        Serializer.writeBoolean(parcel, obj.ownPage)
        parcel.writeString(obj.shortDescription)
        parcel.writeLong(obj.startTime)
        parcel.writeString(obj.title)
        parcel.writeInt(obj.weight)
    }

    /**
     * Called once per JSON key and reads the value at the parser's current token; it sets the
     * matching property and returns true, or returns false for any unlisted key and leaves obj
     * unchanged. Keys are snake_case and differ from the Kotlin property names.
     */
    @Throws(IOException::class)
    override fun read(fieldName: String, obj: Any, json: JsonParser, source: JsonNode?): Boolean {
        obj as Promotion
        return when (fieldName) {
                "available_platforms" -> {
                    obj.availablePlatforms = JacksonJsoner.readArray(json, source, String::class.java)
                    true
                }
                "category_id" -> {
                    // Numeric values go through the tryParse helpers instead of plain Jackson
                    // getters, and the result is stored straight into the property.
                    obj.categoryId = JacksonJsoner.tryParseInteger(json)
                    true
                }
                "category" -> {
                    obj.category = json.valueAsString?.intern()
                    true
                }
                "finish_time" -> {
                    obj.finishTime = json.valueAsString?.intern()
                    true
                }
                "title" -> {
                    obj.title = json.valueAsString?.intern()
                    true
                }
                "id" -> {
                    obj.id = JacksonJsoner.tryParseInteger(json)
                    true
                }
                "short_description" -> {
                    obj.shortDescription = json.valueAsString?.intern()
                    true
                }
                "button" -> {
                    obj.button = JacksonJsoner.readObject(json, source, Control::class.java)
                    true
                }
                "description" -> {
                    obj.description = json.valueAsString?.intern()
                    true
                }
                "discount_program_id" -> {
                    obj.discountProgramId = JacksonJsoner.tryParseInteger(json)
                    true
                }
                "image_url" -> {
                    obj.imageUrl = json.valueAsString?.intern()
                    true
                }
                "own_page" -> {
                    obj.ownPage = JacksonJsoner.tryParseBoolean(json)
                    true
                }
                "start_time" -> {
                    obj.startTime = JacksonJsoner.tryParseLong(json)
                    true
                }
                "weight" -> {
                    obj.weight = JacksonJsoner.tryParseInteger(json)
                    true
                }
                else -> false
            }
    }

    /**
     * Combines the same fourteen properties that equals compares with the usual multiply-by-31
     * pattern, so equal promotions hash alike; a null string adds 0 through Kotlin's nullable
     * hashCode.
     */
    override fun hashCode(obj: BaseValue): Int {
        obj as Promotion
        var hashCode = 1
        // contentHashCode hashes the array by its elements, so two separate arrays holding the
        // same strings contribute the same value.
        hashCode = hashCode * 31 + obj.availablePlatforms.contentHashCode()
        hashCode = hashCode * 31 + obj.button.hashCode()
        hashCode = hashCode * 31 + obj.category.hashCode()
        hashCode = hashCode * 31 + obj.categoryId
        hashCode = hashCode * 31 + obj.description.hashCode()
        hashCode = hashCode * 31 + obj.discountProgramId
        hashCode = hashCode * 31 + obj.finishTime.hashCode()
        hashCode = hashCode * 31 + obj.id
        hashCode = hashCode * 31 + obj.imageUrl.hashCode()
        // 1231 and 1237 are the values java.lang.Boolean.hashCode gives for true and false.
        hashCode = hashCode * 31 + if (obj.ownPage) 1231 else 1237
        hashCode = hashCode * 31 + obj.shortDescription.hashCode()
        // toInt keeps only the low 32 bits, e.g. startTime 4294967297 (2^32 + 1) contributes 1,
        // the same as startTime 1; equals still compares the full Long, so this only adds
        // collisions.
        hashCode = hashCode * 31 + obj.startTime.toInt()
        hashCode = hashCode * 31 + obj.title.hashCode()
        hashCode = hashCode * 31 + obj.weight
        return hashCode
    }

    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        obj1 as Promotion
        obj2 as Promotion
        // The array is compared element by element, and the other properties with ==, which treats
        // two nulls as equal; the first mismatch returns false.
        if (!obj1.availablePlatforms.contentEquals(obj2.availablePlatforms)) return false
        if (obj1.button != obj2.button) return false
        if (obj1.category != obj2.category) return false
        if (obj1.categoryId != obj2.categoryId) return false
        if (obj1.description != obj2.description) return false
        if (obj1.discountProgramId != obj2.discountProgramId) return false
        if (obj1.finishTime != obj2.finishTime) return false
        if (obj1.id != obj2.id) return false
        if (obj1.imageUrl != obj2.imageUrl) return false
        if (obj1.ownPage != obj2.ownPage) return false
        if (obj1.shortDescription != obj2.shortDescription) return false
        if (obj1.startTime != obj2.startTime) return false
        if (obj1.title != obj2.title) return false
        if (obj1.weight != obj2.weight) return false
        return true
    }

    /**
     * Produces a single line such as { _class_=ru.valvonex.models.promotions.Promotion,
     * availablePlatforms=[...], ..., weight=0 }, with null strings shown as the text null.
     */
    override fun toString(obj: Promotion): String {
        val sb = StringBuilder()
                .append("{ ")
                .append("_class_=ru.valvonex.models.promotions.Promotion, ")
                .append("availablePlatforms=").append(obj.availablePlatforms.contentToString()).append(", ")
                .append("button=").append(obj.button.toString()).append(", ")
                .append("category=").append(obj.category).append(", ")
                .append("categoryId=").append(obj.categoryId.toString()).append(", ")
                .append("description=").append(obj.description).append(", ")
                .append("discountProgramId=").append(obj.discountProgramId.toString()).append(", ")
                .append("finishTime=").append(obj.finishTime).append(", ")
                .append("id=").append(obj.id.toString()).append(", ")
                .append("imageUrl=").append(obj.imageUrl).append(", ")
                .append("ownPage=").append(obj.ownPage.toString()).append(", ")
                .append("shortDescription=").append(obj.shortDescription).append(", ")
                .append("startTime=").append(obj.startTime.toString()).append(", ")
                .append("title=").append(obj.title).append(", ")
                .append("weight=").append(obj.weight).append(" }")
        return sb.toString()
    }

    override fun getCurrentVersion(): Int = -1565410774
}
