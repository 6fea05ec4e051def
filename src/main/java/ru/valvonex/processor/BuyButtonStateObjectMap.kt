/*
 * Maps BuyButtonState, which holds two strings and a BuyButtonType, for Parcel storage, JSON
 * reading, copying, equality and hashing. Parcel write and read handle subtitle, title and type in
 * the same order, and they must keep that order. The type field accepts no null: both readers
 * apply !! to the enum they decode.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.BuyButtonState
import ru.valvonex.models.screen.state.BuyButtonType

class BuyButtonStateObjectMap : ObjectMap<BuyButtonState> {

    override fun getCurrentVersion(): Int = -1295223494

    override fun getFieldsParameter(): String? = null

    override fun create(): Any = BuyButtonState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<BuyButtonState>(size) as Array<Any?>

    /**
     * Order is subtitle, title, type, and read below takes them in this sequence.
     */
    override fun write(`object`: Any, dest: Parcel) {
        val data = `object` as BuyButtonState
        dest.writeString(data.subtitle)
        dest.writeString(data.title)
        Serializer.writeEnum(dest, data.type)
    }

    override fun read(`object`: Any, src: Parcel) {
        val data = `object` as BuyButtonState
        data.subtitle = src.readString()
        data.title = src.readString()
        // If the Parcel yields null for the enum, !! throws NullPointerException and the object is
        // not filled.
        data.type = (Serializer.readEnum(src, BuyButtonType::class.java) as BuyButtonType?)!!
    }

    override fun read(key: String, `object`: Any, parser: JsonParser, node: JsonNode?): Boolean {
        val data = `object` as BuyButtonState
        when (key) {
            "subtitle" -> data.subtitle = parser.getValueAsString()
            "title" -> data.title = parser.getValueAsString()
            "type" -> data.type = (JacksonJsoner.readEnum(BuyButtonType::class.java, parser.getValueAsString()) as BuyButtonType?)!!
            else -> return false
        }
        return true
    }

    /**
     * A field-by-field copy is enough here: strings are immutable and the enum constant is shared.
     */
    override fun clone(o: Any): Any {
        val data = o as BuyButtonState
        val result = BuyButtonState()
        result.subtitle = data.subtitle
        result.title = data.title
        result.type = data.type
        return result
    }

    override fun equals(a: BaseValue?, b: Any?): Boolean {
        val first = a as BuyButtonState
        val second = b as BuyButtonState
        if (!java.util.Objects.equals(first.subtitle, second.subtitle)) return false
        if (!java.util.Objects.equals(first.title, second.title)) return false
        if (!java.util.Objects.equals(first.type, second.type)) return false
        return true
    }

    /**
     * Objects.hashCode gives 0 for a null string, so unset titles do not throw.
     */
    override fun hashCode(value: BaseValue?): Int {
        val data = value as BuyButtonState
        var result = 1
        result = 31 * result + java.util.Objects.hashCode(data.subtitle)
        result = 31 * result + java.util.Objects.hashCode(data.title)
        result = 31 * result + java.util.Objects.hashCode(data.type)
        return result
    }
}
