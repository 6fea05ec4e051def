/*
 * Maps BlockSubs, a holder of four strings, to and from a positional Parcel and JSON, and gives
 * copying, equality and hashing over those same four fields. write and read share one field order,
 * and read depends on that order to decode correctly.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.landing.BlockSubs

class BlockSubsObjectMap : ObjectMap<BlockSubs> {
    override fun create(): Any = BlockSubs()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<BlockSubs>(size)

    /**
     * read relies on this exact order; swapping two writes here without swapping them there would
     * swap those values on read.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val sourceObject = obj as BlockSubs
        parcel.writeString(sourceObject.icon)
        parcel.writeString(sourceObject.iconStyle)
        parcel.writeString(sourceObject.price)
        parcel.writeString(sourceObject.subtitle)
    }

    override fun read(`object`: Any, parcel: Parcel) {
        val destinationObject = `object` as BlockSubs
        destinationObject.icon = parcel.readString()
        destinationObject.iconStyle = parcel.readString()
        destinationObject.price = parcel.readString()
        destinationObject.subtitle = parcel.readString()
    }

    /**
     * A plain field copy gives an independent object here because every field is a String
     * reference.
     */
    override fun clone(obj: Any): Any {
        val sourceObject = obj as BlockSubs
        val clonedObj = BlockSubs()
        clonedObj.icon = sourceObject.icon
        clonedObj.iconStyle = sourceObject.iconStyle
        clonedObj.price = sourceObject.price
        clonedObj.subtitle = sourceObject.subtitle
        return clonedObj
    }

    override fun equals(value1: BaseValue, value2: Any): Boolean {
        val sourceObject = value1 as BlockSubs
        val destinationObject = value2 as BlockSubs
        return Objects.equals(sourceObject.icon, destinationObject.icon)
                && Objects.equals(sourceObject.iconStyle, destinationObject.iconStyle)
                && Objects.equals(sourceObject.price, destinationObject.price)
                && Objects.equals(sourceObject.subtitle, destinationObject.subtitle)
    }

    /**
     * When all four fields are null, the running value goes 31, 961, 29791 and ends at 923521,
     * because Objects.hashCode of null is 0.
     */
    override fun hashCode(value: BaseValue): Int {
        val sourceObject = value as BlockSubs
        var result = 31 + Objects.hashCode(sourceObject.icon)
        result = result * 31 + Objects.hashCode(sourceObject.iconStyle)
        result = result * 31 + Objects.hashCode(sourceObject.price)
        return result * 31 + Objects.hashCode(sourceObject.subtitle)
    }

    /**
     * The JSON key icon_style fills the iconStyle property, and the other keys match the property
     * names. Any unknown key returns false and changes nothing.
     */
    override fun read(name: String, obj: Any, jsonParser: JsonParser, jsonNode: JsonNode): Boolean {
        val destinationObject = obj as BlockSubs
        when (name) {
            "icon" -> {
                destinationObject.icon = jsonParser.valueAsString
                return true
            }

            "icon_style" -> {
                destinationObject.iconStyle = jsonParser.valueAsString
                return true
            }

            "price" -> {
                destinationObject.price = jsonParser.valueAsString
                return true
            }

            "subtitle" -> {
                destinationObject.subtitle = jsonParser.valueAsString
                return true
            }
        }
        return false
    }

    /**
     * Comma-separated list of exactly the JSON keys handled above, including the snake_case form
     * icon_style.
     */
    override fun getFieldsParameter(): String? = "icon,icon_style,price,subtitle"

    override fun getCurrentVersion(): Int = 1473595660
}
