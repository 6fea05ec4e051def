/*
 * Maps ForeignCountryTitleState, which carries only a title string, between a Parcel, JSON and
 * copies. The parcel form is that one string, and equals, hashCode and clone all work on the title
 * alone.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.ForeignCountryTitleState

@StabilityInferred(parameters = 0)
class ForeignCountryTitleStateObjectMap : ObjectMap<ForeignCountryTitleState> {

    override fun getCurrentVersion() = 366142910

    override fun read(receiver: Any, parcel: Parcel) {
        val r = receiver as ForeignCountryTitleState
        r.title = parcel.readString()
    }

    override fun write(receiver: Any, parcel: Parcel) {
        val r = receiver as ForeignCountryTitleState
        parcel.writeString(r.title)
    }

    /**
     * Only the title key is taken, as a string. Every other key returns false.
     */
    override fun read(key: String, receiver: Any, jp: JsonParser, node: JsonNode?): Boolean {
        val r = receiver as ForeignCountryTitleState
        when (key) {
            "title" -> r.title = jp.valueAsString
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = null

    /**
     * Yields 31 plus the title's hash, or exactly 31 when title is null.
     */
    override fun hashCode(v: BaseValue): Int {
        val value = v as ForeignCountryTitleState
        val result = 31 + value.title.hashCode()
        return result
    }

    override fun equals(v: BaseValue, o: Any): Boolean {
        val value = v as ForeignCountryTitleState
        val other = o as ForeignCountryTitleState
        return value.title == other.title
    }

    /**
     * The clone holds the same title string reference as the source.
     */
    override fun clone(from: Any): Any {
        val value = from as ForeignCountryTitleState
        val result = ForeignCountryTitleState()
        result.title = value.title
        return result
    }

    override fun create(): Any = ForeignCountryTitleState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<ForeignCountryTitleState>(size) as Array<Any?>
}
