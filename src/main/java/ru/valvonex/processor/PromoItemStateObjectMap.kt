/*
 * Maps the screen state PromoItemState, which holds the integers ageRating, id and viewType and
 * the strings imageUrl, recomposeKey and title, between objects, a Parcel and JSON.
 * getFieldsParameter returns null, so no field list is supplied. clone, equals and hashCode each
 * cover all six fields, so a clone compares equal to its source. The Parcel write and read share
 * one fixed field order that both must keep, while the JSON read matches fields by their camelCase
 * key.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.PromoItemState

/**
 * Mapping for [PromoItemState] instances.
 */
@StabilityInferred(parameters = 0)
class PromoItemStateObjectMap : ObjectMap<PromoItemState> {
    override fun getCurrentVersion(): Int {
        return 1333529512
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): PromoItemState {
        return PromoItemState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return kotlin.arrayOfNulls<PromoItemState>(size)
    }

    override fun clone(value: Any): PromoItemState {
        value as PromoItemState
        val model = PromoItemState()
        model.ageRating = value.ageRating
        model.id = value.id
        model.imageUrl = value.imageUrl
        model.recomposeKey = value.recomposeKey
        model.title = value.title
        model.viewType = value.viewType
        return model
    }

    override fun equals(lhs: BaseValue?, rhs: Any?): Boolean {
        // Both arguments must be non-null PromoItemState values or the !! throws; the strings
        // compare by value with ==.
        lhs as PromoItemState?
        return lhs!!.ageRating == (rhs as PromoItemState?)!!.ageRating && lhs.id == rhs.id && lhs.imageUrl == rhs.imageUrl &&              lhs.recomposeKey == rhs.recomposeKey && lhs.title == rhs.title && lhs.viewType == rhs.viewType
    }

    override fun hashCode(value: BaseValue): Int {
        value as PromoItemState
        var result = 31
        // ageRating and id enter as raw ints, and each string enters as its hash, or 0 when null.
        // With zero ints and null strings the value here is 31^5 = 28629151, and viewType is added
        // after one more multiply by 31.
        result = 31 * (31 * (31 * (31 * (result + value.ageRating) + value.id) + (if ((value.imageUrl != null)) value.imageUrl.hashCode() else 0)) +
        (if ((value.recomposeKey != null)) value.recomposeKey.hashCode() else 0)) + (if ((value.title != null)) value.title.hashCode() else 0)
        result = value.viewType + result * 31
        return result
    }

    override fun write(value: Any, parcel: Parcel) {
        value as PromoItemState
        // The Parcel layout is ageRating, id, imageUrl, recomposeKey, title, viewType, and read
        // consumes the fields in that same order.
        parcel.writeInt(value.ageRating)
        parcel.writeInt(value.id)
        parcel.writeString(value.imageUrl)
        parcel.writeString(value.recomposeKey)
        parcel.writeString(value.title)
        parcel.writeInt(value.viewType)
    }

    override fun read(instance: Any, parcel: Parcel) {
        instance as PromoItemState
        instance.ageRating = parcel.readInt()
        instance.id = parcel.readInt()
        instance.imageUrl = parcel.readString()
        instance.recomposeKey = parcel.readString()
        instance.title = parcel.readString()
        instance.viewType = parcel.readInt()
    }

    override fun read(key: String?, instance: Any, parser: JsonParser, root: JsonNode?): Boolean {
        instance as PromoItemState
        // JSON keys are the camelCase property names; unknown or null keys return false and leave
        // the instance unchanged.
        when (key) {
            "ageRating" -> {
                // ageRating, id and viewType go through JacksonJsoner.tryParseInteger, while the
                // string fields take the parser's text value.
                instance.ageRating = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "id" -> {
                instance.id = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "imageUrl" -> {
                instance.imageUrl = parser.valueAsString
                return true
            }

            "recomposeKey" -> {
                instance.recomposeKey = parser.valueAsString
                return true
            }

            "title" -> {
                instance.title = parser.valueAsString
                return true
            }

            "viewType" -> {
                instance.viewType = JacksonJsoner.tryParseInteger(parser)
                return true
            }
        }
        return false
    }
}
