/*
 * Maps SyntheticModel objects to and from two encodings, and supplies the copy, equality and hash
 * operations that the ObjectMap interface asks for. One encoding is binary: write puts fields into
 * a Parcel and the first read takes them back in the same fixed order. The stream carries no field
 * names, so a change to either method must be made to the other. The other encoding is JSON: the
 * caller passes one field name at a time to the second read, and the Boolean result says whether
 * the name was handled. clone, equals and hashCode each cover the same 25 fields.
 */
package ru.valvonex.processor

import android.util.Log

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.databind.JsonNode

import java.io.IOException
import java.util.ArrayList

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.SyntheticEnum
import ru.valvonex.models.SyntheticModel

/**
 * The class holds no state of its own, so one instance can serve any number of models; every
 * method casts its Any argument to SyntheticModel and throws ClassCastException for anything else.
 */
class SyntheticModelObjectMap : ObjectMap<SyntheticModel> {

    /**
     * Builds a new SyntheticModel and copies each field into it, so changing an array in the clone
     * leaves the source unchanged.
     */
    override fun clone(obj: Any): Any {
        val o = obj as SyntheticModel
        val clone = SyntheticModel()
        // copyOf on a primitive array returns a new array of the same length, and a null array
        // stays null through the safe call.
        clone.booleanArrayTest = o.booleanArrayTest?.copyOf()
        clone.booleanTest = o.booleanTest
        clone.byteArrayTest = o.byteArrayTest?.copyOf()
        clone.byteTest = o.byteTest
        clone.charArrayTest = o.charArrayTest?.copyOf()
        clone.charTest = o.charTest
        clone.doubleArrayTest = o.doubleArrayTest?.copyOf()
        clone.doubleTest = o.doubleTest
        clone.enumTest = o.enumTest
        clone.floatArrayTest = o.floatArrayTest?.copyOf()
        clone.floatTest = o.floatTest
        clone.idTest = o.idTest
        clone.intArrayTest = o.intArrayTest?.copyOf()
        // Boxed Long elements and the nullable boxed values below are passed to Copier along with
        // their boxed class, not copied here.
        clone.longArrayTest = ru.valvonex.mapping.Copier.cloneArray(o.longArrayTest, Long::class.javaObjectType)
        clone.longTest = o.longTest
        clone.nullableBooleanTest = ru.valvonex.mapping.Copier.cloneObject(Boolean::class.javaObjectType, o.nullableBooleanTest)
        clone.nullableByteTest = ru.valvonex.mapping.Copier.cloneObject(Byte::class.javaObjectType, o.nullableByteTest)
        clone.nullableCharTest = ru.valvonex.mapping.Copier.cloneObject(Char::class.javaObjectType, o.nullableCharTest)
        clone.nullableDoubleTest = ru.valvonex.mapping.Copier.cloneObject(Double::class.javaObjectType, o.nullableDoubleTest)
        clone.nullableFloatTest = ru.valvonex.mapping.Copier.cloneObject(Float::class.javaObjectType, o.nullableFloatTest)
        clone.nullableIdTest = ru.valvonex.mapping.Copier.cloneObject(Int::class.javaObjectType, o.nullableIdTest)
        clone.nullableLongTest = ru.valvonex.mapping.Copier.cloneObject(Long::class.javaObjectType, o.nullableLongTest)
        // Strings and the enum value are assigned by reference; neither can be changed in place,
        // so the clone and the source can share them.
        clone.nullableStringTest = o.nullableStringTest
        clone.stringArrayTest = ru.valvonex.mapping.Copier.cloneArray(o.stringArrayTest, String::class.java)
        clone.stringTest = o.stringTest
        return clone
    }

    /**
     * Returns an empty model, which either read method can then fill field by field.
     */
    override fun create(): Any {
        return SyntheticModel()
    }

    /**
     * The array's runtime type is SyntheticModel[] even though it is returned as Array<Any?>, so
     * storing any other kind of object in it throws ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SyntheticModel>(size) as Array<Any?>
    }

    /**
     * Compares the same fields as hashCode. Arrays are compared by content through Arrays.equals,
     * where two nulls are equal but null and an empty array are not. The enum is compared by
     * identity, which works because each constant has exactly one instance. The nullable Double
     * and Float go through Objects.equals, which uses Double.equals and Float.equals, so NaN
     * equals NaN there and 0.0 differs from -0.0.
     */
    override fun equals(value: BaseValue, obj: Any): Boolean {
        val left = value as SyntheticModel
        val right = obj as SyntheticModel
        return java.util.Arrays.equals(left.booleanArrayTest, right.booleanArrayTest)
                && left.booleanTest == right.booleanTest
                && java.util.Arrays.equals(left.byteArrayTest, right.byteArrayTest)
                && left.byteTest == right.byteTest
                && java.util.Arrays.equals(left.charArrayTest, right.charArrayTest)
                && left.charTest == right.charTest
                && java.util.Arrays.equals(left.doubleArrayTest, right.doubleArrayTest)
                && left.doubleTest == right.doubleTest
                && left.enumTest === right.enumTest
                && java.util.Arrays.equals(left.floatArrayTest, right.floatArrayTest)
                && left.floatTest == right.floatTest
                && left.idTest == right.idTest
                && java.util.Arrays.equals(left.intArrayTest, right.intArrayTest)
                && java.util.Arrays.equals(left.longArrayTest, right.longArrayTest)
                && left.longTest == right.longTest
                && left.nullableBooleanTest == right.nullableBooleanTest
                && left.nullableByteTest == right.nullableByteTest
                && left.nullableCharTest == right.nullableCharTest
                && java.util.Objects.equals(left.nullableDoubleTest, right.nullableDoubleTest)
                && java.util.Objects.equals(left.nullableFloatTest, right.nullableFloatTest)
                && left.nullableIdTest == right.nullableIdTest
                && left.nullableLongTest == right.nullableLongTest
                && left.nullableStringTest == right.nullableStringTest
                && java.util.Arrays.equals(left.stringArrayTest, right.stringArrayTest)
                && left.stringTest == right.stringTest
    }

    override fun getCurrentVersion(): Int {
        return -101069112
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Folds each field into an Int with the usual multiply-by-31 step, starting from 1; overflow
     * wraps silently. Worked example: a null booleanArrayTest hashes to 0, giving 31*1+0 = 31, and
     * a true booleanTest then gives 31*31+1231 = 2192. Double, float and long fields are cut down
     * with toInt, so 2.7 and 2.2 both add 2; values that equals treats as equal still give equal
     * hashes.
     */
    override fun hashCode(value: BaseValue): Int {
        val o = value as SyntheticModel
        var result = 1
        result = 31 * result + java.util.Arrays.hashCode(o.booleanArrayTest)
        result = 31 * result + (if (o.booleanTest) 1231 else 1237)
        result = 31 * result + java.util.Arrays.hashCode(o.byteArrayTest)
        result = 31 * result + o.byteTest.toInt()
        result = 31 * result + java.util.Arrays.hashCode(o.charArrayTest)
        result = 31 * result + o.charTest.code
        result = 31 * result + java.util.Arrays.hashCode(o.doubleArrayTest)
        result = 31 * result + o.doubleTest.toInt()
        result = 31 * result + java.util.Objects.hashCode(o.enumTest)
        result = 31 * result + java.util.Arrays.hashCode(o.floatArrayTest)
        result = 31 * result + o.floatTest.toInt()
        result = 31 * result + o.idTest
        result = 31 * result + java.util.Arrays.hashCode(o.intArrayTest)
        result = 31 * result + java.util.Arrays.hashCode(o.longArrayTest)
        result = 31 * result + o.longTest.toInt()
        // A null Boolean adds 0, true adds 1231 and false adds 1237, the same numbers that
        // Boolean.hashCode uses.
        result = 31 * result + (if (o.nullableBooleanTest != null) if (o.nullableBooleanTest == true) 1231 else 1237 else 0)
        result = 31 * result + java.util.Objects.hashCode(o.nullableByteTest)
        result = 31 * result + java.util.Objects.hashCode(o.nullableCharTest)
        result = 31 * result + java.util.Objects.hashCode(o.nullableDoubleTest)
        result = 31 * result + java.util.Objects.hashCode(o.nullableFloatTest)
        result = 31 * result + java.util.Objects.hashCode(o.nullableIdTest)
        result = 31 * result + java.util.Objects.hashCode(o.nullableLongTest)
        result = 31 * result + java.util.Objects.hashCode(o.nullableStringTest)
        result = 31 * result + java.util.Arrays.hashCode(o.stringArrayTest)
        result = 31 * result + java.util.Objects.hashCode(o.stringTest)
        return result
    }

    /**
     * Reads fields in exactly the order write puts them; reading even one field out of step shifts
     * every field after it.
     */
    override fun read(obj: Any, `is`: Parcel) {
        val o = obj as SyntheticModel
        val tmpbooleanArrayTest = ru.valvonex.mapping.Serializer.readBooleanArray(`is`)
        o.booleanArrayTest = tmpbooleanArrayTest
        val tmpbooleanTest = `is`.readBoolean()
        o.booleanTest = tmpbooleanTest
        val tmpbyteArrayTest: ByteArray?
        val byteArrayLen = `is`.readInt()
        if (byteArrayLen == -25) {
            tmpbyteArrayTest = null
        } else {
            // A failure while building or filling the array, such as NegativeArraySizeException
            // for another negative length, is logged, the field is left null, and reading
            // continues with the next field.
            tmpbyteArrayTest = try {
                val tmp = ByteArray(byteArrayLen)
                `is`.readByteArray(tmp)
                tmp
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                Log.e("serializer", "readByteArray: " + throwable.message)
                null
            }
        }
        o.byteArrayTest = tmpbyteArrayTest
        val tmpbyteTest = `is`.readByte()
        o.byteTest = tmpbyteTest
        val tmpcharArrayTest: CharArray?
        val charArrayLen = `is`.readInt()
        if (charArrayLen == -25) {
            tmpcharArrayTest = null
        } else {
            tmpcharArrayTest = try {
                val tmp = CharArray(charArrayLen)
                if (charArrayLen > 0) for (i in 0 until charArrayLen) {
                    tmp[i] = (try {
                        if (`is`.mStreamIn.readBoolean()) null else `is`.mStreamIn.readChar()
                    } catch (e: java.io.IOException) {
                        e.printStackTrace()
                        throw RuntimeException(e)
                    })!!
                }
                tmp
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                Log.e("serializer", "readCharArray: " + throwable.message)
                null
            }
        }
        o.charArrayTest = tmpcharArrayTest
        // charTest goes through Serializer.read with the boxed Char class, mirroring the
        // Serializer.write call in write.
        val tmpcharTest = ru.valvonex.mapping.Serializer.read(`is`, Char::class.javaObjectType)
        o.charTest = tmpcharTest
        val tmpdoubleArrayTest: DoubleArray?
        val doubleArrayLen = `is`.readInt()
        if (doubleArrayLen == null || doubleArrayLen == -25) {
            tmpdoubleArrayTest = null
        } else {
            tmpdoubleArrayTest = try {
                val tmp = DoubleArray(doubleArrayLen)
                if (doubleArrayLen > 0) for (i in 0 until doubleArrayLen) tmp[i] = `is`.readDouble()
                tmp
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                Log.e("serializer", "readDoubleArray: " + throwable.message)
                null
            }
        }
        o.doubleArrayTest = tmpdoubleArrayTest
        val tmpdoubleTest = `is`.readDouble()
        o.doubleTest = tmpdoubleTest
        // The enum is read through Serializer.readEnum and cast to SyntheticEnum?, matching
        // writeEnum in write.
        val tmpenumTest: SyntheticEnum? = ru.valvonex.mapping.Serializer.readEnum(`is`, SyntheticEnum::class.java) as SyntheticEnum?
        o.enumTest = tmpenumTest
        val tmpfloatArrayTest: FloatArray?
        val floatArrayLen = `is`.readInt()
        if (floatArrayLen == null || floatArrayLen == -25) {
            tmpfloatArrayTest = null
        } else {
            tmpfloatArrayTest = try {
                val tmp = FloatArray(floatArrayLen)
                if (floatArrayLen > 0) for (i in 0 until floatArrayLen) tmp[i] = `is`.readFloat()
                tmp
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                Log.e("serializer", "readFloatArray: " + throwable.message)
                null
            }
        }
        o.floatArrayTest = tmpfloatArrayTest
        val tmpfloatTest = `is`.readFloat()
        o.floatTest = tmpfloatTest
        val tmpidTest = `is`.readInt()
        o.idTest = tmpidTest
        // The int and long arrays use Serializer helpers whose formats are paired with
        // writeIntArray and writeLongWArray in write.
        val tmpintArrayTest = ru.valvonex.mapping.Serializer.readIntArray(`is`)
        o.intArrayTest = tmpintArrayTest
        val tmplongArrayTest = ru.valvonex.mapping.Serializer.readLongArrayW(`is`)
        o.longArrayTest = tmplongArrayTest
        val tmplongTest = `is`.readLong()
        o.longTest = tmplongTest
        // write sends a null Boolean as false and a null Byte as 0, so after a round trip these
        // two fields hold false or 0, not null.
        val tmpnullableBooleanTest = `is`.readBoolean()
        o.nullableBooleanTest = tmpnullableBooleanTest
        val tmpnullableByteTest = `is`.readByte()
        o.nullableByteTest = tmpnullableByteTest
        // Unlike the other nullable fields, the nullable char goes through the same
        // Serializer.read path as charTest.
        val tmpnullableCharTest: Char? = ru.valvonex.mapping.Serializer.read(`is`, Char::class.javaObjectType)
        o.nullableCharTest = tmpnullableCharTest
        val tmpnullableDoubleTest = `is`.readDouble()
        o.nullableDoubleTest = tmpnullableDoubleTest
        val tmpnullableFloatTest = `is`.readFloat()
        o.nullableFloatTest = tmpnullableFloatTest
        val tmpnullableIdTest = `is`.readInt()
        o.nullableIdTest = tmpnullableIdTest
        val tmpnullableLongTest = `is`.readLong()
        o.nullableLongTest = tmpnullableLongTest
        val tmpnullableStringTest = `is`.readString()
        o.nullableStringTest = tmpnullableStringTest
        val tmpstringArrayTest: Array<String>? = ru.valvonex.mapping.Serializer.readStringArray(`is`)
        o.stringArrayTest = tmpstringArrayTest
        val tmpstringTest = `is`.readString()
        o.stringTest = tmpstringTest
    }

    /**
     * Handles the field whose JSON name is given and stores its value on the model. It returns
     * true when the name is one of the model's fields and false for any other name, leaving that
     * value to the caller.
     */
    @Throws(IOException::class)
    override fun read(name: String, obj: Any, jp: JsonParser, node: JsonNode): Boolean {
        val o = obj as SyntheticModel
        when (name) {
    "booleanArrayTest" -> {
        val tmpbooleanArrayTest = ru.valvonex.mapping.JacksonJsoner.readBooleanArray(jp)
        o.booleanArrayTest = tmpbooleanArrayTest
        return true
    }
    "booleanTest" -> {
        val tmpbooleanTest = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(jp)
        o.booleanTest = tmpbooleanTest
        return true
    }
    "byteArrayTest" -> {
        // Starting from an empty array means a JSON null or an array with no numbers leaves
        // byteArrayTest empty, not null. Inside an array, only integer tokens are kept, so [1,
        // "x", 2] gives {1, 2}.
        var tmpbyteArrayTest = ru.valvonex.utils.ArrayUtils.EMPTY_BYTE_ARRAY
        ru.valvonex.mapping.JacksonJsoner.moveToToken(jp)
        // a single value in place of an array is read once
        val returned = jp.currentToken != JsonToken.START_ARRAY
        val isNull = jp.currentToken == JsonToken.VALUE_NULL
        if (!isNull) {
            val tmp: MutableList<Byte?> = ArrayList()
            var currentToken: JsonToken? = jp.currentToken
            while (currentToken != null && currentToken != JsonToken.END_ARRAY) {
                if (currentToken == JsonToken.VALUE_NUMBER_INT) {
                    tmp.add(ru.valvonex.mapping.JacksonJsoner.tryParseByte(jp))
                }
                if (returned) break
                currentToken = jp.nextToken()
            }
            if (!tmp.isEmpty()) {
                tmpbyteArrayTest = ByteArray(tmp.size)
                for (i in tmp.indices) tmpbyteArrayTest[i] = tmp[i]!!
            }
        }
        o.byteArrayTest = tmpbyteArrayTest
        return true
    }
    "byteTest" -> {
        val tmpbyteTest = ru.valvonex.mapping.JacksonJsoner.tryParseByte(jp)
        o.byteTest = tmpbyteTest
        return true
    }
    "charArrayTest" -> {
        // Same scanning rule as for bytes: a JSON null or an array with no integers gives an empty
        // CharArray.
        var tmpcharArrayTest = CharArray(0)
        ru.valvonex.mapping.JacksonJsoner.moveToToken(jp)
        val returned = jp.currentToken != JsonToken.START_ARRAY
        val isNull = jp.currentToken == JsonToken.VALUE_NULL
        if (!isNull) {
            val tmp: MutableList<Int?> = ArrayList()
            var currentToken: JsonToken? = jp.currentToken
            while (currentToken != null && currentToken != JsonToken.END_ARRAY) {
                if (currentToken == JsonToken.VALUE_NUMBER_INT) {
                    // Each number is parsed as an Int and becomes the char with that code. For
                    // example, 65 gives 'A'.
                    tmp.add(ru.valvonex.mapping.JacksonJsoner.tryParseInteger(jp))
                }
                if (returned) break
                currentToken = jp.nextToken()
            }
            if (!tmp.isEmpty()) {
                tmpcharArrayTest = CharArray(tmp.size)
                for (i in tmp.indices) tmpcharArrayTest[i] = tmp[i]!!.toChar()
            }
        }
        o.charArrayTest = tmpcharArrayTest
        return true
    }
    "charTest" -> {
        // A null from readObject makes the !! on the next line throw NullPointerException, which
        // leaves this method; charTest keeps its old value.
        val tmpcharTest: Char? = ru.valvonex.mapping.JacksonJsoner.readObject(jp, node, Char::class.javaObjectType)
        o.charTest = tmpcharTest!!
        return true
    }
    "doubleArrayTest" -> {
        var tmpdoubleArrayTest = DoubleArray(0)
        ru.valvonex.mapping.JacksonJsoner.moveToToken(jp)
        val returned = jp.currentToken != JsonToken.START_ARRAY
        val isNull = jp.currentToken == JsonToken.VALUE_NULL
        if (!isNull) {
            val tmp: MutableList<Double?> = ArrayList()
            var currentToken: JsonToken? = jp.currentToken
            while (currentToken != null && currentToken != JsonToken.END_ARRAY) {
                // Both VALUE_NUMBER_FLOAT and VALUE_NUMBER_INT tokens are kept, so [1.5, 3]
                // gives {1.5, 3.0}.
                if (currentToken == JsonToken.VALUE_NUMBER_FLOAT || currentToken == JsonToken.VALUE_NUMBER_INT) {
                    tmp.add(ru.valvonex.mapping.JacksonJsoner.tryParseDouble(jp))
                }
                if (returned) break
                currentToken = jp.nextToken()
            }
            if (!tmp.isEmpty()) {
                tmpdoubleArrayTest = DoubleArray(tmp.size)
                for (i in tmp.indices) tmpdoubleArrayTest[i] = tmp[i]!!
            }
        }
        o.doubleArrayTest = tmpdoubleArrayTest
        return true
    }
    "doubleTest" -> {
        val tmpdoubleTest = ru.valvonex.mapping.JacksonJsoner.tryParseDouble(jp)
        o.doubleTest = tmpdoubleTest
        return true
    }
    "enumTest" -> {
        // The enum is looked up from the token's text through readEnum, so a JSON string naming a
        // constant selects that constant.
        val tmp_enumTest: Enum<*>? = ru.valvonex.mapping.JacksonJsoner.readEnum(SyntheticEnum::class.java, jp.valueAsString)
        val tmpenumTest: SyntheticEnum? = tmp_enumTest as SyntheticEnum?
        o.enumTest = tmpenumTest
        return true
    }
    "floatArrayTest" -> {
        var tmpfloatArrayTest = FloatArray(0)
        ru.valvonex.mapping.JacksonJsoner.moveToToken(jp)
        val returned = jp.currentToken != JsonToken.START_ARRAY
        val isNull = jp.currentToken == JsonToken.VALUE_NULL
        if (!isNull) {
            val tmp: MutableList<Float?> = ArrayList()
            var currentToken: JsonToken? = jp.currentToken
            while (currentToken != null && currentToken != JsonToken.END_ARRAY) {
                // Same rule as for doubles: integer tokens and tokens with a fraction or
                // exponent are both kept.
                if (currentToken == JsonToken.VALUE_NUMBER_FLOAT || currentToken == JsonToken.VALUE_NUMBER_INT) {
                    tmp.add(ru.valvonex.mapping.JacksonJsoner.tryParseFloat(jp))
                }
                if (returned) break
                currentToken = jp.nextToken()
            }
            if (!tmp.isEmpty()) {
                tmpfloatArrayTest = FloatArray(tmp.size)
                for (i in tmp.indices) tmpfloatArrayTest[i] = tmp[i]!!
            }
        }
        o.floatArrayTest = tmpfloatArrayTest
        return true
    }
    "floatTest" -> {
        val tmpfloatTest = ru.valvonex.mapping.JacksonJsoner.tryParseFloat(jp)
        o.floatTest = tmpfloatTest
        return true
    }
    "idTest" -> {
        val tmpidTest = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(jp)
        o.idTest = tmpidTest
        return true
    }
    "intArrayTest" -> {
        // The int and long arrays are read entirely by JacksonJsoner helpers.
        val tmpintArrayTest = ru.valvonex.mapping.JacksonJsoner.readIntArray(jp)
        o.intArrayTest = tmpintArrayTest
        return true
    }
    "longArrayTest" -> {
        val tmplongArrayTest = ru.valvonex.mapping.JacksonJsoner.readLongArrayW(jp)
        o.longArrayTest = tmplongArrayTest
        return true
    }
    "longTest" -> {
        val tmplongTest = ru.valvonex.mapping.JacksonJsoner.tryParseLong(jp)
        o.longTest = tmplongTest
        return true
    }
    "nullableBooleanTest" -> {
        val tmpnullableBooleanTest = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(jp)
        o.nullableBooleanTest = tmpnullableBooleanTest
        return true
    }
    "nullableByteTest" -> {
        val tmpnullableByteTest = ru.valvonex.mapping.JacksonJsoner.tryParseByte(jp)
        o.nullableByteTest = tmpnullableByteTest
        return true
    }
    "nullableCharTest" -> {
        val tmpnullableCharTest: Char? = ru.valvonex.mapping.JacksonJsoner.readObject(jp, node, Char::class.javaObjectType)
        o.nullableCharTest = tmpnullableCharTest
        return true
    }
    "nullableDoubleTest" -> {
        val tmpnullableDoubleTest = ru.valvonex.mapping.JacksonJsoner.tryParseDouble(jp)
        o.nullableDoubleTest = tmpnullableDoubleTest
        return true
    }
    "nullableFloatTest" -> {
        val tmpnullableFloatTest = ru.valvonex.mapping.JacksonJsoner.tryParseFloat(jp)
        o.nullableFloatTest = tmpnullableFloatTest
        return true
    }
    "nullableIdTest" -> {
        val tmpnullableIdTest = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(jp)
        o.nullableIdTest = tmpnullableIdTest
        return true
    }
    "nullableLongTest" -> {
        val tmpnullableLongTest = ru.valvonex.mapping.JacksonJsoner.tryParseLong(jp)
        o.nullableLongTest = tmpnullableLongTest
        return true
    }
    "nullableStringTest" -> {
        // With Jackson, valueAsString gives null for a JSON null, an object or an array, and gives
        // the text of a number or Boolean, so 5 is stored as "5".
        val tmpnullableStringTest: String? = jp.valueAsString
        o.nullableStringTest = tmpnullableStringTest
        return true
    }
    "stringArrayTest" -> {
        val tmpstringArrayTest: Array<String>? = ru.valvonex.mapping.JacksonJsoner.readArray(jp, node, String::class.java)
        o.stringArrayTest = tmpstringArrayTest
        return true
    }
    "stringTest" -> {
        // The !! on the next line throws NullPointerException when valueAsString is null, for
        // example on a JSON null; stringTest then keeps its old value.
        val tmpstringTest: String? = jp.valueAsString
        o.stringTest = (tmpstringTest)!!
        return true
    }
}
        // Reached only for names that no branch matches; the model is left as it was.
        return false
    }

    /**
     * Writes the fields in the order the Parcel read expects them. Each array is written as its
     * length, or -25 when null, followed by its elements.
     */
    override fun write(obj: Any, os: Parcel) {
        val o = obj as SyntheticModel
        ru.valvonex.mapping.Serializer.writeBooleanArray(os, o.booleanArrayTest)
        os.writeBoolean(o.booleanTest)
        run {
            // The bytes go straight to mStreamOut after the length. An IOException is rethrown as
            // RuntimeException and stops the write, while the matching read logs the error and
            // keeps going.
            val arrayLen = if (o.byteArrayTest == null) -25 else o.byteArrayTest!!.size
            os.writeInt(arrayLen)
            if (o.byteArrayTest != null) try {
                os.mStreamOut.write(o.byteArrayTest!!)
            } catch (e: java.io.IOException) {
                e.printStackTrace()
                throw RuntimeException(e)
            }
        }
        os.writeByte(o.byteTest)
        run {
            val arrayLen = if (o.charArrayTest == null) -25 else o.charArrayTest!!.size
            os.writeInt(arrayLen)
            // Every char is preceded by a false flag, which the read loop checks. For example
            // {'A', 'B'} is written as length 2, then false and 65, then false and 66.
            if (o.charArrayTest != null && o.charArrayTest!!.size > 0) for (i in o.charArrayTest!!) {
                try {
                    os.mStreamOut.writeBoolean(false)
                    os.mStreamOut.writeChar(i.code)
                } catch (e: java.io.IOException) {
                    e.printStackTrace()
                    throw RuntimeException(e)
                }
            }
        }
        ru.valvonex.mapping.Serializer.write(os, o.charTest, Char::class.javaObjectType)
        run {
            val arrayLen = if (o.doubleArrayTest == null) -25 else o.doubleArrayTest!!.size
            os.writeInt(arrayLen)
            // Doubles are written one by one after the length, as the read loop expects.
            if (o.doubleArrayTest != null && o.doubleArrayTest!!.size > 0) for (i in o.doubleArrayTest!!) os.writeDouble(i)
        }
        os.writeDouble(o.doubleTest)
        ru.valvonex.mapping.Serializer.writeEnum(os, o.enumTest)
        run {
            // The test is written the other way round from the arrays above, but the result is the
            // same: -25 for null, otherwise the size.
            val arrayLen = if (o.floatArrayTest != null) o.floatArrayTest!!.size else -25
            os.writeInt(arrayLen)
            if (o.floatArrayTest != null && o.floatArrayTest!!.size > 0) for (i in o.floatArrayTest!!) os.writeFloat(i)
        }
        os.writeFloat(o.floatTest)
        os.writeInt(o.idTest)
        ru.valvonex.mapping.Serializer.writeIntArray(os, o.intArrayTest)
        ru.valvonex.mapping.Serializer.writeLongWArray(os, o.longArrayTest)
        os.writeLong(o.longTest)
        // A null Boolean is written as false and a null Byte as 0.
        os.writeBoolean(o.nullableBooleanTest == true)
        os.writeByte(o.nullableByteTest ?: 0)
        ru.valvonex.mapping.Serializer.write(os, o.nullableCharTest, Char::class.javaObjectType)
        os.writeDouble(o.nullableDoubleTest)
        os.writeFloat(o.nullableFloatTest)
        os.writeInt(o.nullableIdTest)
        os.writeLong(o.nullableLongTest)
        // The nullable string is written with the same writeString call as stringTest, second to
        // last and last in the stream, with the string array between them.
        os.writeString(o.nullableStringTest)
        ru.valvonex.mapping.Serializer.writeStringArray(os, o.stringArrayTest)
        os.writeString(o.stringTest)
    }
}
