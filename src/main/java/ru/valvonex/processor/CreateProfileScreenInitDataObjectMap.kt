/*
 * Converts CreateProfileScreenInitData, two boolean flags plus a CreateProfileType enum, between
 * its object form, a Parcel stream and JSON keyed by field name, with a field-wise clone, equality
 * and hash. The booleans go straight to the Parcel, while the enum goes through the enum helpers
 * of Serializer in both directions. From JSON, the enum is resolved from its string value by
 * JacksonJsoner.readEnum.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.CreateProfileType
import ru.valvonex.models.screen.initdata.CreateProfileScreenInitData

/**
 * Maps CreateProfileScreenInitData to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class CreateProfileScreenInitDataObjectMap : ObjectMap<CreateProfileScreenInitData> {
    override fun create(): Any = CreateProfileScreenInitData()

    override fun createArray(size: Int): Array<CreateProfileScreenInitData?> = arrayOfNulls(size)

    /**
     * Enum constants are single shared instances, so copying the reference is all a clone of
     * profileType needs.
     */
    override fun clone(obj: Any): Any {
        val o = obj as CreateProfileScreenInitData
        val c = CreateProfileScreenInitData()
        c.hideNavigation = o.hideNavigation
        c.isPopup = o.isPopup
        c.profileType = o.profileType
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as CreateProfileScreenInitData
        val other = obj as CreateProfileScreenInitData
        return o.hideNavigation == other.hideNavigation
                && o.isPopup == other.isPopup
                && o.profileType == other.profileType
    }

    /**
     * Objects.hashCode keeps a null profileType from throwing and adds 0 for it. With both flags
     * false, the value before the enum step is (31+1237)*31+1237 = 40545, since Boolean.hashCode
     * of false is 1237.
     */
    override fun hashCode(value: BaseValue): Int {
        val o = value as CreateProfileScreenInitData
        var result = 1
        result = result * 31 + o.hideNavigation.hashCode()
        result = result * 31 + o.isPopup.hashCode()
        result = result * 31 + Objects.hashCode(o.profileType)
        return result
    }

    /**
     * The enum comes last in the stream, after the two flags, and read must take it in that same
     * position.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as CreateProfileScreenInitData
        parcel.writeBoolean(o.hideNavigation)
        parcel.writeBoolean(o.isPopup)
        // Written by Serializer and read back with the CreateProfileType class, so the class
        // passed to readEnum must stay the field's declared enum type.
        Serializer.writeEnum(parcel, o.profileType)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as CreateProfileScreenInitData
        o.hideNavigation = parcel.readBoolean()
        o.isPopup = parcel.readBoolean()
        o.profileType = Serializer.readEnum(parcel, CreateProfileType::class.java)
    }

    /**
     * profileType is taken as text and resolved against CreateProfileType; the boolean keys go
     * through tryParseBoolean, and unknown keys return false.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as CreateProfileScreenInitData
        when (name) {
            "hideNavigation" -> o.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
            "isPopup" -> o.isPopup = JacksonJsoner.tryParseBoolean(parser)
            "profileType" -> o.profileType = JacksonJsoner.readEnum(CreateProfileType::class.java, parser.valueAsString)
            else -> return false
        }
        return true
    }

    /**
     * Key names match the field names and the when branches, in the same order.
     */
    override fun getFieldsParameter(): String? = "hideNavigation,isPopup,profileType"

    override fun getCurrentVersion(): Int = -351094043
}
