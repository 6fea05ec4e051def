/*
 * Maps AbTestsDialogState to and from JSON and a positional Parcel, and supplies copying, equality
 * and hashing over its five fields: bucket, optionKey, testNames, checkedTestNames and isOpened.
 * JSON is read one property at a time by name. The Parcel pair reads and writes the fields in one
 * fixed alphabetical order that both sides must share.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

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
import ru.valvonex.models.screen.state.developer.AbTestsDialogState

/**
 * АБ тесты для диалога
 */
@StabilityInferred(parameters = 1)
public class AbTestsDialogStateObjectMap : ObjectMap<AbTestsDialogState> {
    public override fun create(): AbTestsDialogState = AbTestsDialogState()

    /**
     * Returns true when the property name is one of the five fields and its value has been read.
     * Returns false for any other name, including null, without touching the parser.
     */
    public override fun read(name: String?, obj: Any?, jp: JsonParser, node: JsonNode?): Boolean {
        val value = obj as AbTestsDialogState
        when (name) {
                "bucket"-> {
                    value.`bucket` = jp.valueAsString
                    return true
                }
                "optionKey"-> {
                    value.`optionKey` = jp.valueAsString
                    return true
                }
                "testNames"-> {
                    value.`testNames` = JacksonJsoner.readArray(jp, node, String::class.java) as Array<String>
                    return true
                }
                "checkedTestNames"-> {
                    value.`checkedTestNames` = JacksonJsoner.readArray(jp, node, String::class.java) as Array<String>
                    return true
                }
                "isOpened"-> {
                    value.`isOpened` = JacksonJsoner.tryParseBoolean(jp)
                    return true
                }
            
            else-> return false}
    }

    /**
     * Reads in exactly the order write uses: bucket, checkedTestNames, isOpened, optionKey,
     * testNames. A Parcel carries no field names, so reordering one side shifts every later value.
     */
    public override fun read(obj: Any?, parcel: Parcel): Unit {
        val value = obj as AbTestsDialogState
        value.`bucket` = parcel.readString()
        value.`checkedTestNames` = Serializer.readStringArray(parcel) as Array<String>
        value.`isOpened` = parcel.readBoolean()
        value.`optionKey` = parcel.readString()
        value.`testNames` = Serializer.readStringArray(parcel) as Array<String>
    }

    public override fun write(obj: Any?, parcel: Parcel): Unit {
        val value = obj as AbTestsDialogState
        parcel.writeString(value.`bucket`)
        Serializer.writeStringArray(parcel, value.`checkedTestNames`)
        parcel.writeBoolean(value.`isOpened`)
        parcel.writeString(value.`optionKey`)
        Serializer.writeStringArray(parcel, value.`testNames`)
    }

    public override fun clone(obj: Any?): Any {
        val value = obj as AbTestsDialogState
        val clone = AbTestsDialogState()
        clone.`bucket` = value.`bucket`
        clone.`optionKey` = value.`optionKey`
        // The arrays go through Copier.cloneArray, while the strings and the boolean are assigned
        // directly.
        clone.`testNames` = Copier.cloneArray(value.`testNames`, String::class.java) as Array<String>
        clone.`checkedTestNames` = Copier.cloneArray(value.`checkedTestNames`, String::class.java) as Array<String>
        clone.`isOpened` = value.`isOpened`
        return clone
    }

    /**
     * Arrays are compared by content with Arrays.equals and strings with the null-safe
     * Objects.equals, so two states count as equal when both arrays are null or hold equal
     * elements in separate arrays.
     */
    public override fun equals(value: BaseValue, obj: Any): Boolean {
        val v = value as AbTestsDialogState
        val o = obj as AbTestsDialogState
        return Objects.equals(v.`bucket`, o.`bucket`)
        && Arrays.equals(v.`testNames`, o.`testNames`)
        && Arrays.equals(v.`checkedTestNames`, o.`checkedTestNames`)
        && v.`isOpened` == o.`isOpened`
        && Objects.equals(v.`optionKey`, o.`optionKey`)
    }

    /**
     * Uses the 31-multiplier scheme over the same five fields as equals, in alphabetical order, so
     * equal states hash alike. Example: with every field null or false, the steps give 1, 31, 961,
     * then 961*31+1237 (the hash of false) = 31028, then 961868, then 29817908.
     */
    public override fun hashCode(value: BaseValue): Int {
        val v = value as AbTestsDialogState
        var result = 1
        result = result * 31 + Objects.hashCode(v.`bucket`)
        result = result * 31 + Arrays.hashCode(v.`checkedTestNames`)
        result = result * 31 + v.`isOpened`.hashCode()
        result = result * 31 + Objects.hashCode(v.`optionKey`)
        result = result * 31 + Arrays.hashCode(v.`testNames`)
        return result
    }

    public override fun getFieldsParameter(): String? = null

    public override fun getCurrentVersion(): Int = 526291803

    @Suppress("UNCHECKED_CAST")
    public override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<AbTestsDialogState>(size) as Array<AbTestsDialogState?>
}
