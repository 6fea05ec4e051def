/*
 * Maps CollectionState, which holds about, image and title strings, a backgroundColor int and an
 * isLoading flag, to and from a parcel and JSON. It also supplies copy, equality and hashing over
 * all five fields. Every field is a string or a primitive, so clone uses plain assignment
 * throughout. The parcel write and read share one field order, and the JSON read fills a single
 * field per call, keyed by property name.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.CollectionState

class CollectionStateObjectMap : ObjectMap<CollectionState> {
    override fun create(): Any = CollectionState()

    override fun createArray(arraySize: Int): Array<out Any?> = arrayOfNulls<CollectionState>(arraySize)

    override fun getCurrentVersion(): Int = -57646107

    override fun getFieldsParameter(): String? = null

    override fun clone(from: Any): Any {
        val source = from as CollectionState
        val to = CollectionState()
        to.about = source.about
        to.backgroundColor = source.backgroundColor
        to.image = source.image
        to.isLoading = source.isLoading
        to.title = source.title
        return to
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val first = value as CollectionState
        val second = o as CollectionState
        // In Kotlin, == on the strings calls equals and treats two nulls as equal.
        return (first.about == second.about) && first.backgroundColor == second.backgroundColor && (first.image == second.image) && first.isLoading == second.isLoading && (first.title == second.title)
    }

    override fun hashCode(value: BaseValue): Int {
        val obj = value as CollectionState
        var result = 1
        // Fields enter the hash in a fixed order, each step multiplying the running value by 31. A
        // null string adds 0, and isLoading adds 1231 or 1237 as java.lang.Boolean.hashCode does.
        // Example with all strings null, backgroundColor 0 and isLoading false: 31, 961, 29791,
        // 31*29791+1237=924758, then 28667498.
        result = 31 * result + (obj.about?.hashCode() ?: 0)
        result = 31 * result + obj.backgroundColor
        result = 31 * result + (obj.image?.hashCode() ?: 0)
        result = 31 * result + (if (obj.isLoading) 1231 else 1237)
        result = 31 * result + (obj.title?.hashCode() ?: 0)
        return result
    }

    override fun read(o: Any, parcel: Parcel) {
        val result = o as CollectionState
        // The order string, int, string, boolean, string must match write exactly. about, image
        // and title are all strings, so swapping any two of them on one side reads without error
        // but exchanges their values.
        result.about = parcel.readString()
        result.backgroundColor = parcel.readInt()
        result.image = parcel.readString()
        result.isLoading = parcel.readBoolean()
        result.title = parcel.readString()
    }

    override fun read(property: String, to: Any, parser: JsonParser, node: JsonNode): Boolean {
        val target = to as CollectionState
        // Each of the five known names sets its field and returns true. Any other name returns
        // false with the target untouched.
        when (property) {
            "about" -> {
                target.about = parser.valueAsString
                return true
            }
            "backgroundColor" -> {
                target.backgroundColor = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "image" -> {
                target.image = parser.valueAsString
                return true
            }
            "isLoading" -> {
                target.isLoading = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "title" -> {
                target.title = parser.valueAsString
                return true
            }
            else -> return false
        }
    }

    override fun write(o: Any, parcel: Parcel) {
        val source = o as CollectionState
        parcel.writeString(source.about)
        parcel.writeInt(source.backgroundColor)
        parcel.writeString(source.image)
        parcel.writeBoolean(source.isLoading)
        parcel.writeString(source.title)
    }
}
