/*
 * Converts SpecialOfferState between a positional Parcel stream and named JSON fields, and
 * provides field-by-field clone, equality and hashing. Eight properties are handled: six Strings,
 * a DisplayType enum and the integer icon. The Parcel write and read methods must keep one shared
 * order, because values are read back purely by position. The JSON reader instead dispatches on
 * the key name, so the order of keys in the input does not matter.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.landing.DisplayType
import ru.valvonex.models.screen.state.SpecialOfferState

@StabilityInferred(parameters = 0)
public class SpecialOfferStateObjectMap : ObjectMap<SpecialOfferState> {
    /**
     * Reads in the same order as write: description, displayType, icon, then the four remaining
     * strings. Swapping any two of these without changing write as well shifts every later value.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        val `object` = `object` as SpecialOfferState
        `object`.description = parcel.readString()
        // The enum comes back through Serializer.readEnum and is cast to DisplayType?, so it may
        // be null.
        `object`.displayType = Serializer.readEnum(parcel, DisplayType::class.java) as DisplayType?
        `object`.icon = parcel.readInt()
        `object`.imageUrl = parcel.readString()
        `object`.otherButtonCaption = parcel.readString()
        `object`.primaryButtonCaption = parcel.readString()
        `object`.subtitle = parcel.readString()
        `object`.title = parcel.readString()
    }

    /**
     * Returns true for each of the eight known keys after storing the parsed value, and false for
     * any other name, leaving the object unchanged. The node argument is accepted but not used
     * here.
     */
    override fun read(
        field: String,
        `object`: Any,
        jParser: JsonParser,
        node: JsonNode?
    ): Boolean {
        val `object` = `object` as SpecialOfferState
        when (field) {
            "description" -> {
                `object`.description = jParser.getValueAsString()
                return true
            }

            "displayType" -> {
                // Maps the value's string to a DisplayType constant; the cast to DisplayType? lets
                // a null result be stored.
                `object`.displayType = JacksonJsoner.readEnum(DisplayType::class.java, jParser.getValueAsString()) as DisplayType?
                return true
            }

            "icon" -> {
                // Integers go through JacksonJsoner.tryParseInteger rather than getValueAsString,
                // so the value is parsed as a number.
                `object`.icon = JacksonJsoner.tryParseInteger(jParser)
                return true
            }

            "imageUrl" -> {
                `object`.imageUrl = jParser.getValueAsString()
                return true
            }

            "otherButtonCaption" -> {
                `object`.otherButtonCaption = jParser.getValueAsString()
                return true
            }

            "primaryButtonCaption" -> {
                `object`.primaryButtonCaption = jParser.getValueAsString()
                return true
            }

            "subtitle" -> {
                `object`.subtitle = jParser.getValueAsString()
                return true
            }

            "title" -> {
                `object`.title = jParser.getValueAsString()
                return true
            }
        }
        return false
    }

    /**
     * Copies every property into a new instance. Only icon goes through Copier.cloneObject, with
     * the boxed Integer class as its type; the rest are immutable Strings or enum constants and
     * are assigned directly.
     */
    override fun clone(`object`: Any): Any {
        val `object` = `object` as SpecialOfferState
        val newVersion = SpecialOfferState()
        newVersion.description = `object`.description
        newVersion.displayType = `object`.displayType
        newVersion.icon = Copier.cloneObject(
            Int::class.javaObjectType,
            `object`.icon
        ) as Int?
        newVersion.imageUrl = `object`.imageUrl
        newVersion.otherButtonCaption = `object`.otherButtonCaption
        newVersion.primaryButtonCaption = `object`.primaryButtonCaption
        newVersion.subtitle = `object`.subtitle
        newVersion.title = `object`.title
        return newVersion
    }

    override fun create(): Any {
        return SpecialOfferState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SpecialOfferState>(size)
    }

    /**
     * Compares all eight properties with Objects.equals, which is null-safe and returns on the
     * first difference.
     */
    override fun equals(thisObject: BaseValue, thatObject: Any): Boolean {
        val thisObject = thisObject as SpecialOfferState
        val thatObject = thatObject as SpecialOfferState
        return Objects.equals(thisObject.description, thatObject.description) &&
                Objects.equals(thisObject.displayType, thatObject.displayType) &&
                Objects.equals(thisObject.icon, thatObject.icon) &&
                Objects.equals(thisObject.imageUrl, thatObject.imageUrl) &&
                Objects.equals(thisObject.otherButtonCaption, thatObject.otherButtonCaption) &&
                Objects.equals(thisObject.primaryButtonCaption, thatObject.primaryButtonCaption) &&
                Objects.equals(thisObject.subtitle, thatObject.subtitle) &&
                Objects.equals(thisObject.title, thatObject.title)
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 1638832680
    }

    /**
     * Uses the same property order as equals, each step computing result * 31 + hash with null
     * counting as 0. For example, if description is null and displayType is null, the first two
     * steps give 31, then 961.
     */
    override fun hashCode(`object`: BaseValue): Int {
        val `object` = `object` as SpecialOfferState
        var result = 31 + Objects.hashCode(`object`.description)
        result = result * 31 + Objects.hashCode(`object`.displayType)
        result = result * 31 + Objects.hashCode(`object`.icon)
        result = result * 31 + Objects.hashCode(`object`.imageUrl)
        result = result * 31 + Objects.hashCode(`object`.otherButtonCaption)
        result = result * 31 + Objects.hashCode(`object`.primaryButtonCaption)
        result = result * 31 + Objects.hashCode(`object`.subtitle)
        result = result * 31 + Objects.hashCode(`object`.title)
        return result
    }

    /**
     * Must stay in step with read(Object, Parcel) above; the enum is written through
     * Serializer.writeEnum so it can be read back with Serializer.readEnum.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        val `object` = `object` as SpecialOfferState
        parcel.writeString(`object`.description)
        Serializer.writeEnum(parcel, `object`.displayType)
        parcel.writeInt(`object`.icon)
        parcel.writeString(`object`.imageUrl)
        parcel.writeString(`object`.otherButtonCaption)
        parcel.writeString(`object`.primaryButtonCaption)
        parcel.writeString(`object`.subtitle)
        parcel.writeString(`object`.title)
    }

}
