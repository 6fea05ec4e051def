/*
 * Maps SvpkInputsState, which holds three lists (background image URLs, buttons and fields),
 * between an object, a parcel and JSON, and gives copying, equality and hashing. Each list crosses
 * the parcel as an array. Write converts it with toTypedArray and hands it to Serializer with the
 * element class, and read takes the array back from Serializer and turns it into a list. Both must
 * use the order backgroundImageUrls, buttons, fields. JSON keys are camelCase, and
 * getFieldsParameter supplies no field list.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.Control
import ru.valvonex.models.OrientedImageUrls
import ru.valvonex.models.SuperVpkField
import ru.valvonex.models.screen.state.SvpkInputsState

@StabilityInferred(parameters = 0)
class SvpkInputsStateObjectMap : ObjectMap<SvpkInputsState?>
{
    override fun create(): SvpkInputsState = SvpkInputsState()

    /**
     * Each list becomes an array, goes through Copier.cloneArray with its element class and comes
     * back via toList as a new list. The clone therefore never holds the original's list objects.
     */
    override fun clone(`object`: Any): Any
    {
        val objectOriginal:SvpkInputsState = `object` as SvpkInputsState
        val objectCloned:SvpkInputsState = SvpkInputsState()

        objectCloned.backgroundImageUrls = Copier.cloneArray(objectOriginal.backgroundImageUrls.toTypedArray(), OrientedImageUrls::class.java).toList()
        objectCloned.buttons = Copier.cloneArray(objectOriginal.buttons.toTypedArray(), Control::class.java).toList()
        objectCloned.fields = Copier.cloneArray(objectOriginal.fields.toTypedArray(), SuperVpkField::class.java).toList()
        return objectCloned
    }

    override fun getFieldsParameter(): String? = null

    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<SvpkInputsState>(length)

    override fun getCurrentVersion(): Int = -1135260732

    /**
     * Serializer.readArray must be called with the same element classes in the same order write
     * used; otherwise each array is read with another element class than it was written with.
     */
    override fun read(`object`: Any, parcel: Parcel)
    {
        val readObject:SvpkInputsState = `object` as SvpkInputsState

        readObject.backgroundImageUrls = Serializer.readArray(parcel, OrientedImageUrls::class.java).toList()
        readObject.buttons = Serializer.readArray(parcel, Control::class.java).toList()
        readObject.fields = Serializer.readArray(parcel, SuperVpkField::class.java).toList()
    }

    /**
     * Each matched key replaces the whole list with JacksonJsoner.readList(jp, node) and returns
     * true, and other keys return false. Unlike the parcel path, this call names no element class.
     */
    override fun read(fieldName: String, `object`: Any, jp: JsonParser, node: JsonNode?): Boolean
    {
        val readObject:SvpkInputsState = `object` as SvpkInputsState

        when (fieldName)
        {
            "buttons" -> {
                readObject.buttons = JacksonJsoner.readList(jp, node)
                return true
            }
            "backgroundImageUrls" -> {
                readObject.backgroundImageUrls = JacksonJsoner.readList(jp, node)
                return true
            }
            "fields" -> {
                readObject.fields = JacksonJsoner.readList(jp, node)
                return true
            }
            else -> return false
        }
    }

    override fun write(`object`: Any, parcel: Parcel)
    {
        val writeObject:SvpkInputsState = `object` as SvpkInputsState
        Serializer.writeArray(parcel, writeObject.backgroundImageUrls.toTypedArray(), OrientedImageUrls::class.java)
        Serializer.writeArray(parcel, writeObject.buttons.toTypedArray(), Control::class.java)
        Serializer.writeArray(parcel, writeObject.fields.toTypedArray(), SuperVpkField::class.java)
    }

    /**
     * Lists are compared with !=, which for Kotlin lists means the same size and equal elements in
     * the same order.
     */
    override fun equals(value: BaseValue?, other: Any?): Boolean
    {
        val first:SvpkInputsState = value as SvpkInputsState
        val second:SvpkInputsState = other as SvpkInputsState
        if (first.backgroundImageUrls != second.backgroundImageUrls)
        {
            return false
        }
        if (first.buttons != second.buttons)
        {
            return false
        }
        if (first.fields != second.fields)
        {
            return false
        }
        return true
    }

    /**
     * Three terms of hash*31 + h, where each list's hash depends on its elements in order. Three
     * empty lists each hash to 1: 1*31+1 = 32, 32*31+1 = 993, 993*31+1 = 30784.
     */
    override fun hashCode(value: BaseValue?): Int
    {
        val first:SvpkInputsState = value as SvpkInputsState
        var hash:Int = 1
        hash = hash * 31 + (first.backgroundImageUrls?.hashCode() ?: 0)
        hash = hash * 31 + (first.buttons?.hashCode() ?: 0)
        hash = hash * 31 + (first.fields?.hashCode() ?: 0)
        return hash
    }
}
