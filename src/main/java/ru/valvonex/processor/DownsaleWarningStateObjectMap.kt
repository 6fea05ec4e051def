/*
 * Converts DownsaleWarningState between memory, a Parcel and JSON, and also creates, copies,
 * compares and hashes it over fourteen fields. The fields form two parallel button groups, "other"
 * and "primary", each with an Action enum, an ActionParams object and three strings, plus
 * description, iconName, title and uiId. In parcels, enums go through Serializer.readEnum and
 * writeEnum; in JSON, they are looked up from their text. ActionParams goes through Serializer,
 * JacksonJsoner and Copier. Parcel read and write list the fields in the same alphabetical order,
 * and both must keep it.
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
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.screen.state.downsale.DownsaleWarningState

@StabilityInferred(parameters = 0)
class DownsaleWarningStateObjectMap : ObjectMap<DownsaleWarningState> {

    /**
     * Values carry no tags and are read by position, so this list must match write line for line.
     * One misplaced read would shift every later field onto the wrong data.
     */
    override fun read(objectToFill: Any, parcel: Parcel) {
        val `object` = (objectToFill as DownsaleWarningState)
        `object`.description = parcel.readString()
        `object`.iconName = parcel.readString()
        // readEnum receives the Action class, while writeEnum in write receives only the value.
        `object`.otherButtonAction = Serializer.readEnum(parcel,Action::class.java)
        // ActionParams is read through Serializer with its class, at the same positions where
        // write calls Serializer.write.
        `object`.otherButtonActionParams = Serializer.read(parcel, ActionParams::class.java)
        `object`.otherButtonCaption = parcel.readString()
        `object`.otherButtonUiId = parcel.readString()
        `object`.otherButtonUiType = parcel.readString()
        `object`.primaryButtonAction = Serializer.readEnum(parcel,Action::class.java)
        `object`.primaryButtonActionParams = Serializer.read(parcel, ActionParams::class.java)
        `object`.primaryButtonCaption = parcel.readString()
        `object`.primaryButtonUiId = parcel.readString()
        `object`.primaryButtonUiType = parcel.readString()
        `object`.title = parcel.readString()
        `object`.uiId = parcel.readString()
    }


    /**
     * Sets only the field named by key and returns true; any other key returns false and changes
     * nothing.
     */
    override fun read(
        key: String,
        objectToFill: Any,
        parser: JsonParser,
        node: JsonNode
    ): Boolean {
        val `object` = objectToFill as DownsaleWarningState

        return when (key) {
            "description" -> {
                // Jackson's getValueAsString yields null for a JSON null and for objects or
                // arrays, so each string field here can become null.
                `object`.description = parser.getValueAsString()
                true
            }

            "iconName" -> {
                `object`.iconName = parser.getValueAsString()
                true
            }

            "otherButtonAction" -> {
                // The enum constant is looked up from the value's text; for a JSON null, that text
                // is null when it reaches JacksonJsoner.readEnum.
                `object`.otherButtonAction = JacksonJsoner.readEnum(Action::class.java, parser.getValueAsString())
                true
            }

            "otherButtonActionParams" -> {
                // ActionParams is the only nested object type here, and it receives both parser
                // and node in JacksonJsoner.readObject.
                `object`.otherButtonActionParams = JacksonJsoner.readObject(parser, node, ActionParams::class.java)
                true
            }

            "otherButtonCaption" -> {
                `object`.otherButtonCaption = parser.getValueAsString()
                true
            }

            "otherButtonUiId" -> {
                `object`.otherButtonUiId = parser.getValueAsString()
                true
            }

            "otherButtonUiType" -> {
                `object`.otherButtonUiType = parser.getValueAsString()
                true
            }

            "primaryButtonAction" -> {
                `object`.primaryButtonAction = JacksonJsoner.readEnum(Action::class.java, parser.getValueAsString())
                true
            }

            "primaryButtonActionParams" -> {
                `object`.primaryButtonActionParams = JacksonJsoner.readObject(parser, node, ActionParams::class.java)
                true
            }

            "primaryButtonCaption" -> {
                `object`.primaryButtonCaption = parser.getValueAsString()
                true
            }

            "primaryButtonUiId" -> {
                `object`.primaryButtonUiId = parser.getValueAsString()
                true
            }

            "primaryButtonUiType" -> {
                `object`.primaryButtonUiType = parser.getValueAsString()
                true
            }

            "title" -> {
                `object`.title = parser.getValueAsString()
                true
            }

            "uiId" -> {
                `object`.uiId = parser.getValueAsString()
                true
            }

            else -> false
        }

    }


    /**
     * Mirrors the order in read. A new field must go in at the same position in both methods, and
     * must also be added separately to clone, equals and hashCode.
     */
    override fun write(objectToSerialize: Any, parcel: Parcel) {
        val `object` = objectToSerialize as DownsaleWarningState
        parcel.writeString(`object`.description)
        parcel.writeString(`object`.iconName)
        // Unlike readEnum, writeEnum takes no class argument, only the enum value.
        Serializer.writeEnum(parcel, `object`.otherButtonAction)
        Serializer.write(parcel, `object`.otherButtonActionParams, ActionParams::class.java)
        parcel.writeString(`object`.otherButtonCaption)
        parcel.writeString(`object`.otherButtonUiId)
        parcel.writeString(`object`.otherButtonUiType)
        Serializer.writeEnum(parcel, `object`.primaryButtonAction)
        Serializer.write(parcel, `object`.primaryButtonActionParams, ActionParams::class.java)
        parcel.writeString(`object`.primaryButtonCaption)
        parcel.writeString(`object`.primaryButtonUiId)
        parcel.writeString(`object`.primaryButtonUiType)
        parcel.writeString(`object`.title)
        parcel.writeString(`object`.uiId)
    }

    /**
     * Returns an array of the given length with every slot null; a negative size throws
     * NegativeArraySizeException.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<DownsaleWarningState>(size)
    }

    /**
     * Uses the no-argument constructor, so every field starts at the defaults set by
     * DownsaleWarningState itself.
     */
    override fun create(): Any {
        return DownsaleWarningState()
    }

    /**
     * Builds a new instance. Both ActionParams objects go through Copier.cloneObject, while
     * strings and Action values are assigned directly, so the copy holds the same String
     * references and enum constants.
     */
    override fun clone(objectToClone: Any): Any {
        val `object` = objectToClone as DownsaleWarningState
        val result = DownsaleWarningState()
        result.description = `object`.description
        result.iconName = `object`.iconName
        result.otherButtonAction = `object`.otherButtonAction
        result.otherButtonActionParams = Copier.cloneObject(ActionParams::class.java, `object`.otherButtonActionParams)
        result.otherButtonCaption = `object`.otherButtonCaption
        result.otherButtonUiId = `object`.otherButtonUiId
        result.otherButtonUiType = `object`.otherButtonUiType
        result.primaryButtonAction = `object`.primaryButtonAction
        result.primaryButtonActionParams = Copier.cloneObject(ActionParams::class.java, `object`.primaryButtonActionParams)
        result.primaryButtonCaption = `object`.primaryButtonCaption
        result.primaryButtonUiId = `object`.primaryButtonUiId
        result.primaryButtonUiType = `object`.primaryButtonUiType
        result.title = `object`.title
        result.uiId = `object`.uiId
        return result
    }

    /**
     * No fields parameter is given for this type.
     */
    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Returns a fixed constant. Nothing in this class computes it from the field list, so adding
     * or reordering fields does not change it by itself.
     */
    override fun getCurrentVersion(): Int {
        return -97621044
    }


    /**
     * Compares the same fourteen fields that hashCode uses and returns false at the first
     * difference. Kotlin's != calls equals, treats two nulls as equal, and compares enum constants
     * by identity.
     */
    override fun equals(value1: BaseValue, value2: Any): Boolean {
        val object1 = value1 as DownsaleWarningState
        val object2 = (value2 as DownsaleWarningState)
        return if (object1.description != object2.description) false else if (object1.iconName != object2.iconName) false else if (object1.otherButtonAction != object2.otherButtonAction) false else if (object1.otherButtonActionParams != object2.otherButtonActionParams) false else if (object1.otherButtonCaption != object2.otherButtonCaption) false else if (object1.otherButtonUiId != object2.otherButtonUiId) false else if (object1.otherButtonUiType != object2.otherButtonUiType) false else if (object1.primaryButtonAction != object2.primaryButtonAction) false else if (object1.primaryButtonActionParams != object2.primaryButtonActionParams) false else if (object1.primaryButtonCaption != object2.primaryButtonCaption) false else if (object1.primaryButtonUiId != object2.primaryButtonUiId) false else if (object1.primaryButtonUiType != object2.primaryButtonUiType) false else if (object1.title != object2.title) false else object1.uiId == object2.uiId
    }

    /**
     * Uses the 31-multiplier scheme with silent int wrapping, and Objects.hashCode gives 0 for
     * null. For example, if only description is set to a string with hash h, the result is 31^14 +
     * h * 31^13, wrapped to 32 bits.
     */
    override fun hashCode(value: BaseValue): Int {
        val concrete = value as DownsaleWarningState
        val PRIME = 31
        var result = 1
        result = PRIME * result + Objects.hashCode(concrete.description)
        result = PRIME * result + Objects.hashCode(concrete.iconName)
        // An enum's hashCode is its identity hash, so this term, and with it the whole result, can
        // differ between processes even for equal objects.
        result = PRIME * result + Objects.hashCode(concrete.otherButtonAction)
        result = PRIME * result + Objects.hashCode(concrete.otherButtonActionParams)
        result = PRIME * result + Objects.hashCode(concrete.otherButtonCaption)
        result = PRIME * result + Objects.hashCode(concrete.otherButtonUiId)
        result = PRIME * result + Objects.hashCode(concrete.otherButtonUiType)
        result = PRIME * result + Objects.hashCode(concrete.primaryButtonAction)
        result = PRIME * result + Objects.hashCode(concrete.primaryButtonActionParams)
        result = PRIME * result + Objects.hashCode(concrete.primaryButtonCaption)
        result = PRIME * result + Objects.hashCode(concrete.primaryButtonUiId)
        result = PRIME * result + Objects.hashCode(concrete.primaryButtonUiType)
        result = PRIME * result + Objects.hashCode(concrete.title)
        result = PRIME * result + Objects.hashCode(concrete.uiId)
        return result
    }

}
