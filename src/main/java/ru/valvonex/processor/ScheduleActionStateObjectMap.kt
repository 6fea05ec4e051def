/*
 * Maps ScheduleActionState between a Parcel, JSON fields and copies. The state holds four enum
 * arrays, a nested ControlState, an open flag and an option key. Parcel read and write go through
 * the fields in one fixed order: action values, click params, open flag, option key, then the
 * ownership, quality and URL-open-method arrays. Changing the order on only one side would
 * misalign every later field. JSON names are the property names themselves, and equals, hashCode
 * and clone all cover the same seven fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.Action
import ru.valvonex.models.billing.Quality
import ru.valvonex.models.billing.UrlOpenMethod
import ru.valvonex.models.profit.OwnershipType
import ru.valvonex.models.screen.state.developer.sendpushdialog.ControlState
import ru.valvonex.models.screen.state.developer.sendpushdialog.ScheduleActionState

public class ScheduleActionStateObjectMap : ObjectMap<ScheduleActionState?> {
    /**
     * Returns null here, whereas other maps list their JSON names; the JSON read below matches the
     * camelCase property names instead.
     */
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 1506304003
    }

    override fun create(): ScheduleActionState? {
        return ScheduleActionState()
    }

    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<ScheduleActionState>(length)
    }

    /**
     * The order must mirror write exactly, because a Parcel carries no field names and is read in
     * sequence.
     */
    override fun read(obj: Any?, parcel: Parcel?) {
        obj as ScheduleActionState?
        obj!!.actionValues = Serializer.readEnumArray(parcel, Action::class.java)
        obj!!.clickParams = Serializer.read<ControlState?>(parcel, ControlState::class.java)
        obj.isOpened = parcel!!.readBoolean()
        obj.optionKey = parcel.readString()
        // This enum array read, and the quality one below, is cast to the concrete element type
        // before assignment.
        obj.ownershipTypeValues = Serializer.readEnumArray(parcel, OwnershipType::class.java) as Array<OwnershipType>
        obj.qualityValues = Serializer.readEnumArray(parcel, Quality::class.java) as Array<Quality>
        obj.urlOpenMethodValues = Serializer.readEnumArray(parcel, UrlOpenMethod::class.java)
    }

    /**
     * Each matched name reads the parser's current value into one field and returns true. Unknown
     * names, null included, return false and change nothing.
     */
    override fun read(fieldName: String?, obj: Any?, base: JsonParser?, parentNode: JsonNode?): Boolean {
        obj as ScheduleActionState?
        when (fieldName) {
            "actionValues" -> {
                // Enum arrays are read from the parser alone, without parentNode, while
                // clickParams below is read as a nested object.
                obj!!.actionValues = JacksonJsoner.readEnumArray(base, Action::class.java) as Array<Action>
                return true
            }
            "clickParams" -> {
                obj!!.clickParams = JacksonJsoner.readObject<ControlState>(base, parentNode, ControlState::class.java)
                return true
            }
            "isOpened" -> {
                obj!!.isOpened = JacksonJsoner.tryParseBoolean(base)
                return true
            }
            "optionKey" -> {
                // Takes the current token as text through Jackson's getValueAsString.
                obj!!.optionKey = base!!.valueAsString
                return true
            }
            "ownershipTypeValues" -> {
                obj!!.ownershipTypeValues = JacksonJsoner.readEnumArray(base, OwnershipType::class.java) as Array<OwnershipType>
                return true
            }
            "qualityValues" -> {
                obj!!.qualityValues = JacksonJsoner.readEnumArray(base, Quality::class.java) as Array<Quality>
                return true
            }
            "urlOpenMethodValues" -> {
                obj!!.urlOpenMethodValues = JacksonJsoner.readEnumArray(base, UrlOpenMethod::class.java) as Array<UrlOpenMethod>
                return true
            }
        }
        return false
    }

    /**
     * Writes in the order read expects. The boolean and the string go straight to the Parcel; the
     * enum arrays and the nested object go through Serializer.
     */
    override fun write(obj: Any?, parcel: Parcel?) {
        obj as ScheduleActionState?
        Serializer.writeEnumArray(parcel, obj!!.actionValues)
        Serializer.write(parcel, obj!!.clickParams, ControlState::class.java)
        parcel!!.writeBoolean(obj.isOpened)
        parcel!!.writeString(obj.optionKey)
        Serializer.writeEnumArray(parcel, obj!!.ownershipTypeValues)
        Serializer.writeEnumArray(parcel, obj!!.qualityValues)
        Serializer.writeEnumArray(parcel, obj!!.urlOpenMethodValues)
    }

    /**
     * A nullable field matches when both sides are null, or otherwise when the values are equal,
     * with arrays compared element by element; isOpened is compared directly.
     */
    override fun equals(value1: BaseValue?, value2: Any?): Boolean {
        value1 as ScheduleActionState?
        value2 as ScheduleActionState?
        return (if (value1!!.actionValues == null) value2!!.actionValues == null else value1!!.actionValues.contentEquals(value2!!.actionValues))
                && (if (value1!!.clickParams == null) value2!!.clickParams == null else value1!!.clickParams == value2!!.clickParams)
                && value1!!.isOpened == value2!!.isOpened
                && (if (value1!!.optionKey == null) value2!!.optionKey == null else value1!!.optionKey == value2!!.optionKey)
                && (if (value1!!.ownershipTypeValues == null) value2!!.ownershipTypeValues == null else value1!!.ownershipTypeValues.contentEquals(value2!!.ownershipTypeValues))
                && (if (value1!!.qualityValues == null) value2!!.qualityValues == null else value1!!.qualityValues.contentEquals(value2!!.qualityValues))
                && (if (value1!!.urlOpenMethodValues == null) value2!!.urlOpenMethodValues == null else value1!!.urlOpenMethodValues.contentEquals(value2!!.urlOpenMethodValues))
    }

    /**
     * Combines the seven fields in the same order as equals, so states that are equal get the same
     * hash.
     */
    override fun hashCode(value: BaseValue?): Int {
        value as ScheduleActionState?
        var result = 1
        var hashCode: Int
        hashCode = if (value!!.actionValues == null) 0 else value!!.actionValues.contentHashCode()
        result = 31 * result + hashCode
        hashCode = if (value!!.clickParams == null) 0 else value!!.clickParams.hashCode()
        result = 31 * result + hashCode
        // A boolean adds 1231 for true and 1237 for false, the values Java's Boolean.hashCode
        // uses. For example, with the first two fields null the result is 961, and an open state
        // then gives 961 * 31 + 1231 = 31022.
        result = 31 * result + if (value!!.isOpened) 1231 else 1237
        hashCode = if (value!!.optionKey == null) 0 else value!!.optionKey.hashCode()
        result = 31 * result + hashCode
        hashCode = if (value!!.ownershipTypeValues == null) 0 else value!!.ownershipTypeValues.contentHashCode()
        result = 31 * result + hashCode
        hashCode = if (value!!.qualityValues == null) 0 else value!!.qualityValues.contentHashCode()
        result = 31 * result + hashCode
        hashCode = if (value!!.urlOpenMethodValues == null) 0 else value!!.urlOpenMethodValues.contentHashCode()
        return 31 * result + hashCode
    }

    /**
     * isOpened and optionKey are assigned directly, while the four arrays and the nested
     * ControlState are produced by Copier.
     */
    override fun clone(value: Any?): ScheduleActionState? {
        value as ScheduleActionState?
        val clone = ScheduleActionState()
        clone.actionValues = Copier.cloneArray<Action>(Action::class.java, value!!.actionValues)
        clone.clickParams = Copier.cloneObject<ControlState>(ControlState::class.java, value!!.clickParams)
        clone.isOpened = value.isOpened
        clone.optionKey = value.optionKey
        clone.ownershipTypeValues = Copier.cloneArray<OwnershipType>(OwnershipType::class.java, value!!.ownershipTypeValues)
        clone.qualityValues = Copier.cloneArray<Quality>(Quality::class.java, value!!.qualityValues)
        clone.urlOpenMethodValues = Copier.cloneArray<UrlOpenMethod>(UrlOpenMethod::class.java, value!!.urlOpenMethodValues)
        return clone
    }
}
