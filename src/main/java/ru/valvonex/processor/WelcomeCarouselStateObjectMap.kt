/*
 * Maps WelcomeCarouselState for the mapping layer. It creates and clones instances, compares and
 * hashes them by their three fields, and renders them as text. It also moves them to and from a
 * Parcel or a JSON stream one field at a time. Every method here covers the same three fields, so
 * a field added to the state must be added to each of them. The Parcel write and read must also
 * keep the same field order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.WelcomeCarouselState

class WelcomeCarouselStateObjectMap : ObjectMap<WelcomeCarouselState> {

    override fun getCurrentVersion(): Int {
        return -2025483089
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Builds a fresh instance through create and copies each field by value. The source is cast
     * first, so passing any other type throws ClassCastException.
     */
    override fun clone(source: Any): WelcomeCarouselState {
        source as WelcomeCarouselState
        val target = create()
        target.currentPage = source.currentPage
        target.isPreviousButtonVisible = source.isPreviousButtonVisible
        target.isWithoutFirstScreen = source.isWithoutFirstScreen
        return target
    }

    override fun create(): WelcomeCarouselState {
        return WelcomeCarouselState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<WelcomeCarouselState>(size)
    }

    override fun equals(`object`: BaseValue, other: Any): Boolean {
        `object` as WelcomeCarouselState
        other as WelcomeCarouselState
        return (
                `object`.currentPage == other.currentPage &&
                        `object`.isPreviousButtonVisible == other.isPreviousButtonVisible &&
                        `object`.isWithoutFirstScreen == other.isWithoutFirstScreen
                )
    }

    /**
     * Folds the fields in the same order as equals, using the usual 31 multiplier, with booleans
     * adding 1231 or 1237 as java.lang.Boolean does. For currentPage 2 with both flags false, the
     * value goes 1, then 33, then 2260, then 71297.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as WelcomeCarouselState
        var hashCode = 1
        hashCode = 31 * hashCode + `object`.currentPage
        hashCode = 31 * hashCode + if (`object`.isPreviousButtonVisible) 1231 else 1237
        hashCode = 31 * hashCode + if (`object`.isWithoutFirstScreen) 1231 else 1237
        return hashCode
    }

    override fun toString(`object`: WelcomeCarouselState): String {
        return StringBuilder()
            .append("{ _class_=ru.valvonex.models.screen.state.WelcomeCarouselState")
            .append(", currentPage=").append(`object`.currentPage)
            .append(", isPreviousButtonVisible=").append(`object`.isPreviousButtonVisible)
            .append(", isWithoutFirstScreen=").append(`object`.isWithoutFirstScreen)
            .append(" }").toString()
    }

    /**
     * Writes currentPage, then the two flags. read(object, source) consumes them in this same
     * order, so reordering either side shifts every later value into the wrong field.
     */
    override fun write(`object`: Any, dest: Parcel) {
        `object` as WelcomeCarouselState
        dest.writeInt(`object`.currentPage)
        Serializer.writeBoolean(dest, `object`.isPreviousButtonVisible)
        Serializer.writeBoolean(dest, `object`.isWithoutFirstScreen)
    }

    /**
     * Sets only the property named by field and returns true. Any other name returns false and
     * leaves the object unchanged.
     */
    override fun read(field: String, `object`: Any, json: JsonParser, node: JsonNode?): Boolean {
        `object` as WelcomeCarouselState
        when (field) {
            "currentPage" -> {
                `object`.currentPage = JacksonJsoner.tryParseInteger(json)
                return true
            }
            "isPreviousButtonVisible" -> {
                `object`.isPreviousButtonVisible = JacksonJsoner.tryParseBoolean(json)
                return true
            }
            "isWithoutFirstScreen" -> {
                `object`.isWithoutFirstScreen = JacksonJsoner.tryParseBoolean(json)
                return true
            }
            else -> return false
        }
    }

    override fun read(`object`: Any, source: Parcel) {
        `object` as WelcomeCarouselState
        `object`.currentPage = source.readInt()
        `object`.isPreviousButtonVisible = Serializer.readBoolean(source)
        `object`.isWithoutFirstScreen = Serializer.readBoolean(source)
    }
}
