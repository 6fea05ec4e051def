/*
 * Maps AbTestsWithBucket values to and from a Parcel and a JSON stream, and gives copy, equality
 * and hash operations over its two fields, the ab_tests array and the bucket string. Parcel read
 * and write handle the fields in the same order, array first and then string, so changing one
 * order means changing the other. Each method takes the value as Any or BaseValue and casts it, so
 * passing any other type throws ClassCastException.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays
import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.kotlinmodels.sabacc.AbTest
import ru.valvonex.models.kotlinmodels.sabacc.AbTestsWithBucket

class AbTestsWithBucketObjectMap : ObjectMap<AbTestsWithBucket> {
    /**
     * Fills an existing instance rather than creating one. The parcel must be non-null, since the
     * !! on the string read throws otherwise.
     */
    override fun read(`object`: Any, parcel: Parcel?) {
        `object` as AbTestsWithBucket
        val valT =  `object`
        valT.ab_tests = Serializer.readArray(parcel, AbTest::class.java) as Array<AbTest?>?
        valT.bucket = parcel!!.readString()
    }

    /**
     * Handles one JSON key per call. It returns true after setting a known field, and false for
     * any other key, leaving the object unchanged.
     */
    override fun read(key: String?, `object`: Any, pr: JsonParser?, jn: JsonNode?): Boolean {
        `object` as AbTestsWithBucket
        val valT =  `object`
        when (key) {
            "ab_tests" -> {
                valT.ab_tests = JacksonJsoner.readArray(pr, jn, AbTest::class.java) as Array<AbTest?>?
            }
            "bucket" -> {
                valT.bucket = pr!!.valueAsString
            }
            else -> return false
        }
        return true
    }

    override fun clone(`object`: Any): AbTestsWithBucket {
        `object` as AbTestsWithBucket
        val valT =  `object`
        val clonedValue = AbTestsWithBucket()
        // The array is copied through Copier rather than shared, while the bucket string is shared
        // as is.
        clonedValue.ab_tests = Copier.cloneArray(valT.ab_tests, AbTest::class.java) as Array<AbTest?>?
        clonedValue.bucket = valT.bucket
        return clonedValue
    }

    override fun getCurrentVersion(): Int {
        return -903062414
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): AbTestsWithBucket {
        return AbTestsWithBucket()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<AbTestsWithBucket>(size)
    }

    override fun equals(valT: BaseValue, valV: Any): Boolean {
        valT as AbTestsWithBucket
        valV as AbTestsWithBucket
        return Arrays.equals(valT.ab_tests, valV.ab_tests) && Objects.equals(valT.bucket, valV.bucket)
    }

    override fun hashCode(`object`: BaseValue): Int {
        `object` as AbTestsWithBucket
        val valT =  `object`
        var result = 1
        // Uses the 31-multiplier scheme over the array contents, so it agrees with equals. With
        // both fields null, each step adds 0, giving 31*(31*1+0)+0 = 961.
        result = 31 * result + Arrays.hashCode(valT.ab_tests)
        result = 31 * result + Objects.hashCode(valT.bucket)
        return result
    }

    override fun write(`object`: Any, parcel: Parcel?) {
        `object` as AbTestsWithBucket
        val valT =  `object`
        Serializer.writeArray(parcel, valT.ab_tests, AbTest::class.java)
        parcel!!.writeString(valT.bucket)
    }
}
