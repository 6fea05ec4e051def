/*
 * Maps HtmlTextScreenTitleState, whose only field is screenTitle, between a Parcel, JSON and
 * in-memory copies. Parcel read and write each handle that single string, and equals, hashCode and
 * clone compare, hash and copy only that field.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.HtmlTextScreenTitleState

class HtmlTextScreenTitleStateObjectMap : ObjectMap<HtmlTextScreenTitleState> {
    override fun read(`object`: Any, parcel: Parcel) {
        val obj = `object` as HtmlTextScreenTitleState
        obj.screenTitle = parcel.readString()
    }

    /**
     * Only the screenTitle key is consumed; every other key returns false and leaves the object
     * unchanged for the caller to deal with.
     */
    override fun read(key: String, `object`: Any, jp: JsonParser, jn: JsonNode): Boolean {
        val obj = `object` as HtmlTextScreenTitleState
        when (key) {
            "screenTitle" -> obj.screenTitle = jp.valueAsString
            else -> return false
        }
        return true
    }

    override fun equals(copy: BaseValue, origin: Any?): Boolean {
        val obj = copy as HtmlTextScreenTitleState
        val other = origin as HtmlTextScreenTitleState
        return obj.screenTitle == other.screenTitle
    }

    /**
     * With a null screenTitle, Objects.hashCode gives 0, so the result is 31 * 1 + 0 = 31; equal
     * titles always yield equal hashes.
     */
    override fun hashCode(value: BaseValue): Int {
        val obj = value as HtmlTextScreenTitleState
        var result = 1
        result = 31 * result + java.util.Objects.hashCode(obj.screenTitle)
        return result
    }

    override fun clone(`object`: Any): Any {
        val obj = `object` as HtmlTextScreenTitleState
        val result = HtmlTextScreenTitleState()
        result.screenTitle = obj.screenTitle
        return result
    }

    override fun create(): Any {
        return HtmlTextScreenTitleState()
    }

    /**
     * Writes the one string that the parcel read takes back out.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        val obj = `object` as HtmlTextScreenTitleState
        parcel.writeString(obj.screenTitle)
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<HtmlTextScreenTitleState>(size)
    }

    override fun getCurrentVersion(): Int {
        return 366142910
    }

    override fun getFieldsParameter(): String? {
        return null
    }
}
