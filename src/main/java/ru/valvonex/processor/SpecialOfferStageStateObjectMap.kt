/*
 * Maps SpecialOfferStageState to and from two forms: a positional Parcel stream and JSON fields
 * read one name at a time. It also clones, compares and hashes instances field by field. The
 * Parcel read and write methods must visit the same 14 properties in the same order, because
 * nothing in the stream marks where one value ends. Strings go through Parcel directly. The two
 * Action enums go through Serializer.readEnum and writeEnum, and the two ActionParams objects go
 * through Serializer, JacksonJsoner and Copier as nested types. The class holds no state of its
 * own.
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
import ru.valvonex.models.screen.state.SpecialOfferStageState

/**
 * Declares no fields, so every call works only on the object passed in, which each method casts to
 * SpecialOfferStageState; any other type fails with ClassCastException.
 */
@StabilityInferred(parameters = 0)
public class SpecialOfferStageStateObjectMap : ObjectMap<SpecialOfferStageState> {
    /**
     * Fills an existing instance from the stream in the exact order that write lays it down. If a
     * property is added, its read and write must go in at the same position, or every later value
     * is read into the wrong property.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        val `object` = `object` as SpecialOfferStageState
        `object`.description = parcel.readString()
        `object`.imageUrl = parcel.readString()
        // An enum read can produce null, so the result is cast to the nullable Action? rather than
        // Action.
        `object`.otherButtonAction = Serializer.readEnum(parcel, Action::class.java) as Action?
        `object`.otherButtonActionParams = Serializer.read(parcel, ActionParams::class.java) as ActionParams?
        `object`.otherButtonCaption = parcel.readString()
        `object`.otherButtonUiId = parcel.readString()
        `object`.otherButtonUiType = parcel.readString()
        `object`.primaryButtonAction = Serializer.readEnum(parcel, Action::class.java) as Action?
        `object`.primaryButtonActionParams = Serializer.read(parcel, ActionParams::class.java) as ActionParams?
        `object`.primaryButtonCaption = parcel.readString()
        `object`.primaryButtonUiId = parcel.readString()
        `object`.primaryButtonUiType = parcel.readString()
        `object`.title = parcel.readString()
        `object`.uiId = parcel.readString()
    }

    /**
     * Handles one JSON property whose value the parser is expected to be positioned on. It returns
     * true when the name is one of the 14 known keys and false otherwise, so the caller can deal
     * with unknown names itself. Only the ActionParams branches use node.
     */
    override fun read(
        field: String,
        `object`: Any,
        jParser: JsonParser,
        node: JsonNode?
    ): Boolean {
        val `object` = `object` as SpecialOfferStageState
        when (field) {
            "description" -> {
                `object`.description = jParser.getValueAsString()
                return true
            }

            "imageUrl" -> {
                `object`.imageUrl = jParser.getValueAsString()
                return true
            }

            "otherButtonAction" -> {
                // The enum is looked up from the value's string form, and the result is cast to
                // Action?, so the property may end up null.
                `object`.otherButtonAction = JacksonJsoner.readEnum(Action::class.java, jParser.getValueAsString()) as Action?
                return true
            }

            "otherButtonActionParams" -> {
                // Nested objects receive both the streaming parser and the optional tree node,
                // unlike the plain string fields, which read only the parser's current value.
                `object`.otherButtonActionParams = JacksonJsoner.readObject(
                    jParser, node,
                    ActionParams::class.java
                ) as ActionParams?
                return true
            }

            "otherButtonCaption" -> {
                `object`.otherButtonCaption = jParser.getValueAsString()
                return true
            }

            "otherButtonUiId" -> {
                `object`.otherButtonUiId = jParser.getValueAsString()
                return true
            }

            "otherButtonUiType" -> {
                `object`.otherButtonUiType = jParser.getValueAsString()
                return true
            }

            "primaryButtonAction" -> {
                `object`.primaryButtonAction = JacksonJsoner.readEnum(Action::class.java, jParser.getValueAsString()) as Action?
                return true
            }

            "primaryButtonActionParams" -> {
                `object`.primaryButtonActionParams = JacksonJsoner.readObject(
                    jParser, node,
                    ActionParams::class.java
                ) as ActionParams?
                return true
            }

            "primaryButtonCaption" -> {
                `object`.primaryButtonCaption = jParser.getValueAsString()
                return true
            }

            "primaryButtonUiId" -> {
                `object`.primaryButtonUiId = jParser.getValueAsString()
                return true
            }

            "primaryButtonUiType" -> {
                `object`.primaryButtonUiType = jParser.getValueAsString()
                return true
            }

            "title" -> {
                `object`.title = jParser.getValueAsString()
                return true
            }

            "uiId" -> {
                `object`.uiId = jParser.getValueAsString()
                return true
            }
        }
        // No branch matched, so the property is left untouched and the false result tells the
        // caller this map did not consume the field.
        return false
    }

    /**
     * Builds a new instance and assigns Strings and enum values directly, since both are immutable
     * and can be shared. Only the two ActionParams properties are passed through
     * Copier.cloneObject instead of being shared by reference.
     */
    override fun clone(`object`: Any): Any {
        val `object` = `object` as SpecialOfferStageState
        val newVersion = SpecialOfferStageState()
        newVersion.description = `object`.description
        newVersion.imageUrl = `object`.imageUrl
        newVersion.otherButtonAction = `object`.otherButtonAction
        newVersion.otherButtonActionParams = Copier.cloneObject(
            ActionParams::class.java,
            `object`.otherButtonActionParams
        ) as ActionParams?
        newVersion.otherButtonCaption = `object`.otherButtonCaption
        newVersion.otherButtonUiId = `object`.otherButtonUiId
        newVersion.otherButtonUiType = `object`.otherButtonUiType
        newVersion.primaryButtonAction = `object`.primaryButtonAction
        newVersion.primaryButtonActionParams = Copier.cloneObject(
            ActionParams::class.java,
            `object`.primaryButtonActionParams
        ) as ActionParams?
        newVersion.primaryButtonCaption = `object`.primaryButtonCaption
        newVersion.primaryButtonUiId = `object`.primaryButtonUiId
        newVersion.primaryButtonUiType = `object`.primaryButtonUiType
        newVersion.title = `object`.title
        newVersion.uiId = `object`.uiId
        return newVersion
    }

    /**
     * Returns an empty instance whose properties hold only the defaults of SpecialOfferStageState,
     * ready for one of the read methods to fill in.
     */
    override fun create(): Any {
        return SpecialOfferStageState()
    }

    /**
     * Returns an array of the requested length with every slot null; a negative size throws
     * NegativeArraySizeException.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SpecialOfferStageState>(size)
    }

    /**
     * Compares all 14 properties with the null-safe Objects.equals, stopping at the first
     * mismatch. ActionParams values are compared through their own equals. The property list
     * matches hashCode's, which keeps equal objects' hashes equal.
     */
    override fun equals(thisObject: BaseValue, thatObject: Any): Boolean {
        val thisObject = thisObject as SpecialOfferStageState
        val thatObject = thatObject as SpecialOfferStageState
        return Objects.equals(thisObject.description, thatObject.description) &&
                Objects.equals(thisObject.imageUrl, thatObject.imageUrl) &&
                Objects.equals(thisObject.otherButtonAction, thatObject.otherButtonAction) &&
                Objects.equals(thisObject.otherButtonActionParams, thatObject.otherButtonActionParams) &&
                Objects.equals(thisObject.otherButtonCaption, thatObject.otherButtonCaption) &&
                Objects.equals(thisObject.otherButtonUiId, thatObject.otherButtonUiId) &&
                Objects.equals(thisObject.otherButtonUiType, thatObject.otherButtonUiType) &&
                Objects.equals(thisObject.primaryButtonAction, thatObject.primaryButtonAction) &&
                Objects.equals(thisObject.primaryButtonActionParams, thatObject.primaryButtonActionParams) &&
                Objects.equals(thisObject.primaryButtonCaption, thatObject.primaryButtonCaption) &&
                Objects.equals(thisObject.primaryButtonUiId, thatObject.primaryButtonUiId) &&
                Objects.equals(thisObject.primaryButtonUiType, thatObject.primaryButtonUiType) &&
                Objects.equals(thisObject.title, thatObject.title) &&
                Objects.equals(thisObject.uiId, thatObject.uiId)
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return -97621044
    }

    /**
     * Folds each property's hash into the running total as result * 31 + hash, with a null
     * contributing 0 and Int overflow wrapping silently. For example, if description is "a" (hash
     * 97) and imageUrl is null, the steps are 31 + 97 = 128, then 128 * 31 = 3968.
     */
    override fun hashCode(`object`: BaseValue): Int {
        val `object` = `object` as SpecialOfferStageState
        var result = 31 + Objects.hashCode(`object`.description)
        result = result * 31 + Objects.hashCode(`object`.imageUrl)
        result = result * 31 + Objects.hashCode(`object`.otherButtonAction)
        result = result * 31 + Objects.hashCode(`object`.otherButtonActionParams)
        result = result * 31 + Objects.hashCode(`object`.otherButtonCaption)
        result = result * 31 + Objects.hashCode(`object`.otherButtonUiId)
        result = result * 31 + Objects.hashCode(`object`.otherButtonUiType)
        result = result * 31 + Objects.hashCode(`object`.primaryButtonAction)
        result = result * 31 + Objects.hashCode(`object`.primaryButtonActionParams)
        result = result * 31 + Objects.hashCode(`object`.primaryButtonCaption)
        result = result * 31 + Objects.hashCode(`object`.primaryButtonUiId)
        result = result * 31 + Objects.hashCode(`object`.primaryButtonUiType)
        result = result * 31 + Objects.hashCode(`object`.title)
        result = result * 31 + Objects.hashCode(`object`.uiId)
        return result
    }

    /**
     * Writes properties in the order read(Object, Parcel) expects, with enums and nested
     * ActionParams going through Serializer so they can be read back with the matching Serializer
     * calls.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        val `object` = `object` as SpecialOfferStageState
        parcel.writeString(`object`.description)
        parcel.writeString(`object`.imageUrl)
        Serializer.writeEnum(parcel, `object`.otherButtonAction)
        Serializer.write(
            parcel, `object`.otherButtonActionParams,
            ActionParams::class.java
        )
        parcel.writeString(`object`.otherButtonCaption)
        parcel.writeString(`object`.otherButtonUiId)
        parcel.writeString(`object`.otherButtonUiType)
        Serializer.writeEnum(parcel, `object`.primaryButtonAction)
        Serializer.write(
            parcel, `object`.primaryButtonActionParams,
            ActionParams::class.java
        )
        parcel.writeString(`object`.primaryButtonCaption)
        parcel.writeString(`object`.primaryButtonUiId)
        parcel.writeString(`object`.primaryButtonUiType)
        parcel.writeString(`object`.title)
        parcel.writeString(`object`.uiId)
    }

}
