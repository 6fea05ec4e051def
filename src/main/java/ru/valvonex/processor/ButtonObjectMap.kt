/*
 * Maps a notifications Button, whose only state is caption, through a Parcel, JSON, copying,
 * equality and hashing. Every operation here touches just that one string field.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.notifications.Button

class ButtonObjectMap : ObjectMap<Button> {
    override fun read(v: Any, parcel: Parcel) {
        val value = v as Button
        value.caption = parcel.readString()
    }

    override fun write(v: Any, parcel: Parcel) {
        val value = v as Button
        parcel.writeString(value.caption)
    }

    override fun clone(v: Any): Any {
        val in_ = v as Button
        val out = Button()
        out.caption = in_.caption
        return out
    }

    override fun getCurrentVersion(): Int {
        return 366142910
    }

    override fun equals(v: BaseValue, second: Any?): Boolean {
        val value = v as Button
        val another = second as Button
        return Objects.equals(value.caption, another.caption)
    }

    override fun hashCode(v: BaseValue): Int {
        val value = v as Button
        // A null caption hashes to 31 + 0 = 31, so equal captions, including two nulls, give equal
        // hashes.
        return (31 + Objects.hashCode(value.caption))
    }

    override fun create(): Any {
        return Button()
    }

    override fun read(fieldName: String, v: Any, parser: JsonParser, node: JsonNode): Boolean {
        val value = v as Button
        when (fieldName) {
            "caption" -> {
                value.caption = parser.valueAsString
                return true
            }
        }
        return false
    }

    override fun getFieldsParameter(): String? {
        // Unlike the other maps in this package, which return null here, this one returns the name
        // of the single field it reads from JSON.
        return "caption"
    }

    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<Button?>(length)
    }
}
