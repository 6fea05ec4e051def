/*
 * Converts ValvoroDegradationValues objects between their Kotlin form, a binary Parcel and JSON,
 * and supplies copy, hash and equality operations for them. The Parcel read and write handle the
 * four ints by position, in one fixed order. The JSON read fills one field per call from a
 * snake_case name. clone, hashCode and equals each touch all four fields, so a copy compares equal
 * to its source and hashes alike.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.ValvoroDegradationValues

/**
 * Maps ValvoroDegradationValues, which has four int fields, to and from a Parcel and JSON.
 */
class ValvoroDegradationValuesObjectMap : ObjectMap<ValvoroDegradationValues> {

    override fun getCurrentVersion(): Int = -1794967836

    override fun create(): Any = ValvoroDegradationValues()

    override fun createArray(size: Int): Array<out Any?> {
        // The array is created with element type ValvoroDegradationValues and only cast to
        // Array<Any?>, so storing an object of another type in it throws ArrayStoreException at
        // runtime.
        @Suppress("UNCHECKED_CAST")
        return arrayOfNulls<ValvoroDegradationValues>(size) as Array<Any?>
    }

    /**
     * Reads the four ints in exactly the order write emits them; reordering or adding a field in
     * one method without the other shifts every later value into the wrong field.
     */
    override fun read(value: Any, `is`: Parcel) {
        val `object`: ValvoroDegradationValues = value as ValvoroDegradationValues
        `object`.valvoroBufSec = `is`.readInt()
        `object`.valvoroBufWeakSec = `is`.readInt()
        `object`.valvoroInitSec = `is`.readInt()
        `object`.valvoroInitWeakSec = `is`.readInt()
    }

    override fun write(value: Any, os: Parcel) {
        val `object`: ValvoroDegradationValues = value as ValvoroDegradationValues
        os.writeInt(`object`.valvoroBufSec)
        os.writeInt(`object`.valvoroBufWeakSec)
        os.writeInt(`object`.valvoroInitSec)
        os.writeInt(`object`.valvoroInitWeakSec)
    }

    override fun clone(value: Any): Any {
        val containerSrc: ValvoroDegradationValues = value as ValvoroDegradationValues
        val copy: ValvoroDegradationValues = ValvoroDegradationValues()
        copy.valvoroBufSec = containerSrc.valvoroBufSec
        copy.valvoroBufWeakSec = containerSrc.valvoroBufWeakSec
        copy.valvoroInitSec = containerSrc.valvoroInitSec
        copy.valvoroInitWeakSec = containerSrc.valvoroInitWeakSec
        return copy
    }

    /**
     * Handles one JSON field per call: a known name sets its int through
     * JacksonJsoner.tryParseInteger and returns true, while any other name changes nothing and
     * returns false.
     */
    override fun read(fieldName: String, value: Any, jp: JsonParser, node: JsonNode): Boolean {
        val `object`: ValvoroDegradationValues = value as ValvoroDegradationValues
        when (fieldName) {
            "valvoro_buf_sec" -> {
                `object`.valvoroBufSec = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "valvoro_buf_weak_sec" -> {
                `object`.valvoroBufWeakSec = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "valvoro_init_sec" -> {
                `object`.valvoroInitSec = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "valvoro_init_weak_sec" -> {
                `object`.valvoroInitWeakSec = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            else -> return false
        }
    }

    override fun getFieldsParameter(): String {
        return "valvoro_buf_sec,valvoro_buf_weak_sec,valvoro_init_sec,valvoro_init_weak_sec"
    }

    /**
     * Folds the four ints with the multiplier 31 in field order; for example, values 1, 2, 3 and 4
     * give ((32*31+2)*31+3)*31+4 = 955331, and larger values wrap around on Int overflow.
     */
    override fun hashCode(value: BaseValue?): Int {
        val `object`: ValvoroDegradationValues = value as ValvoroDegradationValues
        return (((31 + `object`.valvoroBufSec) * 31 + `object`.valvoroBufWeakSec) * 31 + `object`.valvoroInitSec) * 31 + `object`.valvoroInitWeakSec
    }

    override fun equals(value1: BaseValue?, value2: Any): Boolean {
        val `object`: ValvoroDegradationValues = value1 as ValvoroDegradationValues
        val objectValvoroDegradationValues: ValvoroDegradationValues = value2 as ValvoroDegradationValues
        return `object`.valvoroBufSec == objectValvoroDegradationValues.valvoroBufSec && `object`.valvoroBufWeakSec == objectValvoroDegradationValues.valvoroBufWeakSec && `object`.valvoroInitSec == objectValvoroDegradationValues.valvoroInitSec && `object`.valvoroInitWeakSec == objectValvoroDegradationValues.valvoroInitWeakSec
    }
}
