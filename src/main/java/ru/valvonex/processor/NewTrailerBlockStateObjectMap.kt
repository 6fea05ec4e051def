/*
 * Maps NewTrailerBlockState between three forms: a sequential Parcel stream, JSON fields taken one
 * at a time from a Jackson parser, and in-memory copies, with equality and hashes built over the
 * same five fields. write and the Parcel read walk the fields in the same order. create supplies
 * the blank instance that both read methods fill. Every method casts its Any or BaseValue argument
 * to NewTrailerBlockState, so passing another type throws ClassCastException.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.newcontentcard.trailer.NewTrailerBlockState

class NewTrailerBlockStateObjectMap : ObjectMap<NewTrailerBlockState> {
    override fun create(): Any {
        return NewTrailerBlockState()
    }

    /**
     * Reads in exactly the order write emits (imageUrl, index, isLoading, isVisible, uniqueId);
     * moving a line here or in write without the other shifts every later value into the wrong
     * field.
     */
    override fun read(instance: Any, parcel: Parcel) {
        val obj = instance as NewTrailerBlockState
        obj.imageUrl = parcel.readString()
        obj.index = parcel.readInt()
        obj.isLoading = parcel.readBoolean()
        obj.isVisible = parcel.readBoolean()
        obj.uniqueId = parcel.readInt()
    }

    override fun write(instance: Any, parcel: Parcel) {
        val obj = instance as NewTrailerBlockState
        parcel.writeString(obj.imageUrl)
        parcel.writeInt(obj.index)
        parcel.writeBoolean(obj.isLoading)
        parcel.writeBoolean(obj.isVisible)
        parcel.writeInt(obj.uniqueId)
    }

    override fun getCurrentVersion(): Int {
        return CURRENT_VERSION
    }

    override fun equals(value: BaseValue, other: Any): Boolean {
        val obj = value as NewTrailerBlockState
        val parcelable = other as NewTrailerBlockState
        // Uses == on every field, which is null-safe for the imageUrl string.
        return (obj.imageUrl == parcelable.imageUrl
                && obj.index == parcelable.index
                && obj.isLoading == parcelable.isLoading
                && obj.isVisible == parcelable.isVisible
                && obj.uniqueId == parcelable.uniqueId)
    }

    override fun hashCode(value: BaseValue): Int {
        val obj = value as NewTrailerBlockState
        // Folds fields left to right as result = 31 * result + hash, seeded with 31 + imageUrl's
        // hash; Int hashes are the value itself and Boolean hashes are 1231 for true and 1237 for
        // false, e.g. an imageUrl hash of 0 then index 2 gives 31 * 31 + 2 = 963; Int overflow
        // wraps silently.
        var result = 31 + obj.imageUrl.hashCode()
        result = 31 * result + obj.index.hashCode()
        result = 31 * result + obj.isLoading.hashCode()
        result = 31 * result + obj.isVisible.hashCode()
        result = 31 * result + obj.uniqueId.hashCode()
        return result
    }

    override fun clone(instance: Any): Any {
        val original = instance as NewTrailerBlockState
        // Every field is a primitive or an immutable string, so plain assignment gives a copy that
        // shares nothing mutable with the original.
        val copy = NewTrailerBlockState()
        copy.imageUrl = original.imageUrl
        copy.index = original.index
        copy.isLoading = original.isLoading
        copy.isVisible = original.isVisible
        copy.uniqueId = original.uniqueId
        return copy
    }
    
    /**
     * Assigns only the named field from the parser's current value and returns true; any other
     * name returns false and leaves the instance untouched.
     */
    override fun read(fieldName: String, instance: Any, parser: JsonParser, context: JsonNode): Boolean {
        val obj = instance as NewTrailerBlockState
        when (fieldName) {
            "imageUrl" -> obj.imageUrl = parser.valueAsString
            "index" -> obj.index = JacksonJsoner.tryParseInteger(parser)
            "isLoading" -> obj.isLoading = JacksonJsoner.tryParseBoolean(parser)
            "isVisible" -> obj.isVisible = JacksonJsoner.tryParseBoolean(parser)
            "uniqueId" -> obj.uniqueId = JacksonJsoner.tryParseInteger(parser)
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun createArray(size: Int): Array<out Any?> {
        // Every slot starts null; a negative size throws NegativeArraySizeException.
        return arrayOfNulls<NewTrailerBlockState>(size)
    }

    companion object {

        
        val CURRENT_VERSION = -554174328
    }
}
