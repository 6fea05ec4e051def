/*
 * Maps CheckBoxOptionState, two booleans and four strings, for the ObjectMap serializer: a Parcel
 * form, a JSON reader for one named field at a time, and field-wise equals, hashCode and clone.
 * The Parcel form carries no names, so read and write must list the fields in the same order:
 * isChecked, isEnabled, key, summaryOff, summaryOn, title. Adding a field means adding it at the
 * same position in both methods. JSON reading matches by name, so the order of JSON fields does
 * not matter.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.developer.CheckBoxOptionState

class CheckBoxOptionStateObjectMap : ObjectMap<CheckBoxOptionState> {
    override fun getFieldsParameter(): String? {
        // No list of JSON field names is given for this type.
        return null
    }

    override fun getCurrentVersion(): Int {
        // This constant, as a string, is also the VERSION_MIGRATION_MAP key used in read and
        // write, so the two must stay identical.
        return -282626262
    }

    override fun create(): Any? {
        return CheckBoxOptionState()
    }

    override fun createArray(size: kotlin.Int): Array<CheckBoxOptionState?> {
        return arrayOfNulls(size)
    }

    override fun read(obj: Any?, parcel: Parcel) {
        val value: CheckBoxOptionState = obj as CheckBoxOptionState
        var i_tempVersion: kotlin.Int? = 0
        i_tempVersion = Serializer.VERSION_MIGRATION_MAP["-282626262"]
        if (i_tempVersion == null) {
            i_tempVersion = 0
        }
        // The order from here on is the Parcel layout and mirrors write exactly; swapping two of
        // the string reads would load one value into another field with no error, since all four
        // are strings.
        value.isChecked = (if (parcel.readBoolean()) true else false)
        value.isEnabled = (if (parcel.readBoolean()) true else false)
        value.key = parcel.readString()
        value.summaryOff = parcel.readString()
        value.summaryOn = parcel.readString()
        value.title = parcel.readString()
    }

    override fun read(name: kotlin.String, obj: Any?, jsonParser: JsonParser, rootJsonNode: JsonNode): kotlin.Boolean {
        val value: CheckBoxOptionState = obj as CheckBoxOptionState
        val jsonField = name.hashCode()
        // Each case constant is the hash of the name tested inside it, and the exact string check
        // rules out another name with the same hash; unmatched names return false so the caller
        // can handle or skip them.
        when(jsonField) {
            110371416 -> {
                if (name == "title") {
                    // For a JSON null token Jackson's valueAsString yields null, so any of the
                    // four string fields can end up null.
                    value.title = jsonParser.valueAsString
                    return true
                }
            }
            106079 -> {
                if (name == "key") {
                    value.key = jsonParser.valueAsString
                    return true
                }
            }
            162535197 -> {
                if (name == "isChecked") {
                    // The booleans go through JacksonJsoner.tryParseBoolean rather than Jackson
                    // directly, the same helper every map here uses for boolean fields.
                    value.isChecked = JacksonJsoner.tryParseBoolean(jsonParser)
                    return true
                }
            }
            2105594551 -> {
                if (name == "isEnabled") {
                    value.isEnabled = JacksonJsoner.tryParseBoolean(jsonParser)
                    return true
                }
            }
            1513840677 -> {
                if (name == "summaryOn") {
                    value.summaryOn = jsonParser.valueAsString
                    return true
                }
            }
            -315579415 -> {
                if (name == "summaryOff") {
                    value.summaryOff = jsonParser.valueAsString
                    return true
                }
            }
        }
        return false
    }

    override fun write(obj: Any?, parcel: Parcel) {
        val value: CheckBoxOptionState = obj as CheckBoxOptionState
        var i_tempVersion: kotlin.Int? = 0
        i_tempVersion = Serializer.VERSION_MIGRATION_MAP["-282626262"]
        if (i_tempVersion == null) {
            i_tempVersion = 0
        }
        parcel.writeBoolean(value.isChecked)
        parcel.writeBoolean(value.isEnabled)
        parcel.writeString(value.key)
        parcel.writeString(value.summaryOff)
        parcel.writeString(value.summaryOn)
        parcel.writeString(value.title)
    }

    override fun equals(baseFirstValue: BaseValue?, baseSecondValue: Any?): kotlin.Boolean {
        val firstValue: CheckBoxOptionState = baseFirstValue as CheckBoxOptionState
        val secondValue: CheckBoxOptionState = baseSecondValue as CheckBoxOptionState
        // The booleans compare by value; the strings below compare with Kotlin ==, which is by
        // content and null-safe, so two nulls count as equal.
        if (firstValue.isChecked != secondValue.isChecked) {
            return false
        }
        if (firstValue.isEnabled != secondValue.isEnabled) {
            return false
        }
        if (firstValue.key != secondValue.key) {
            return false
        }
        if (firstValue.summaryOff != secondValue.summaryOff) {
            return false
        }
        if (firstValue.summaryOn != secondValue.summaryOn) {
            return false
        }
        if (firstValue.title != secondValue.title) {
            return false
        }
        return true
    }

    override fun hashCode(baseValue: BaseValue): kotlin.Int {
        val i_value: CheckBoxOptionState = baseValue as CheckBoxOptionState
        var objResult: kotlin.Int = 1
        // Accumulates 31*previous plus each field's hash in field order, with booleans as 1231 or
        // 1237 and null strings as 0; with both booleans false the first two steps give 31+1237 =
        // 1268 and 31*1268+1237 = 40545, and later steps wrap around on Int overflow.
        objResult = 31 * objResult + (if (i_value.isChecked) 1231 else 1237)
        objResult = 31 * objResult + (if (i_value.isEnabled) 1231 else 1237)
        objResult = 31 * objResult + (i_value.key?.hashCode() ?: 0)
        objResult = 31 * objResult + (i_value.summaryOff?.hashCode() ?: 0)
        objResult = 31 * objResult + (i_value.summaryOn?.hashCode() ?: 0)
        objResult = 31 * objResult + (i_value.title?.hashCode() ?: 0)
        return objResult
    }

    override fun clone(obj: Any?): Any? {
        val result: CheckBoxOptionState = obj as CheckBoxOptionState
        val copy: CheckBoxOptionState? = create() as CheckBoxOptionState
        // Strings are immutable, so sharing their references gives a copy that cannot be changed
        // through the source.
        copy!!.isChecked = result.isChecked
        copy.isEnabled = result.isEnabled
        copy.key = result.key
        copy.summaryOff = result.summaryOff
        copy.summaryOn = result.summaryOn
        copy.title = result.title
        return copy
    }
}
