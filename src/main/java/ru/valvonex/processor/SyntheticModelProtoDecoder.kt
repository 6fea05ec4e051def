/*
 * Converts SyntheticModel objects to and from protobuf wire data through Wire's ProtoReader and
 * ProtoWriter, serving as the ProtoDecoder for that model. Encoding writes each scalar property
 * under its own tag. Each array element is written as a separate entry under a shared tag, so
 * repeated values go out unpacked. Decoding walks the tags of one message and sets scalars
 * directly on a fresh SyntheticModel. It gathers repeated entries in per-field lists and turns
 * each non-empty list into the property's array only after the message ends. Bytes travel as
 * INT32, chars as one-character strings and the enum as its numValue, and each decoder branch
 * reverses that mapping.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.SyntheticEnum
import ru.valvonex.models.SyntheticModel

object SyntheticModelProtoDecoder : ProtoDecoder<SyntheticModel> {

    override fun decode(reader: ProtoReader): SyntheticModel = decodeSyntheticModel(reader)

    /**
     * Bridges the generic BaseValue contract to the typed overload. A value that is not a
     * SyntheticModel fails the cast with ClassCastException, while null passes through and yields
     * null.
     */
    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = encode(writer, value as SyntheticModel?)

    /**
     * Returns Unit after writing, or null when model is null, in which case nothing is written.
     * Fields are emitted in property-name order rather than tag order, which the decoder tolerates
     * because it dispatches on each tag. Wire's encodeWithTag writes nothing for a null value, so
     * an unset nullable property produces no entry.
     */
    fun encode(writer: ProtoWriter, model: SyntheticModel?): Unit? {
        if (model != null) {
            // Each element gets its own tag 18 entry. A null array and an empty array both write
            // nothing, so the decoder cannot tell the two apart.
            model.booleanArrayTest?.forEach {
                ProtoAdapter.BOOL.encodeWithTag(writer, 18, it)
            }
            ProtoAdapter.BOOL.encodeWithTag(writer, 6, model.booleanTest)
            model.byteArrayTest?.forEach {
                // Bytes widen to Int for the varint, so a byte of -1 is sent as INT32 -1, which
                // the decoder narrows back with toByte.
                ProtoAdapter.INT32.encodeWithTag(writer, 20, it.toInt())
            }
            ProtoAdapter.INT32.encodeWithTag(writer, 16, model.byteTest.toInt())
            model.charArrayTest?.forEach {
                ProtoAdapter.STRING.encodeWithTag(writer, 19, it.toString())
            }
            ProtoAdapter.STRING.encodeWithTag(writer, 14, model.charTest.toString())
            model.doubleArrayTest?.forEach {
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 24, it)
            }
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 12, model.doubleTest)
            // The enum goes out as its numValue. When enumTest is null the safe call passes null,
            // and no tag 25 entry is written.
            ProtoAdapter.INT32.encodeWithTag(writer, 25, model.enumTest?.numValue)
            model.floatArrayTest?.forEach {
                ProtoAdapter.FLOAT.encodeWithTag(writer, 23, it)
            }
            ProtoAdapter.FLOAT.encodeWithTag(writer, 10, model.floatTest)
            ProtoAdapter.INT32.encodeWithTag(writer, 2, model.idTest)
            model.intArrayTest?.forEach {
                ProtoAdapter.INT32.encodeWithTag(writer, 21, it)
            }
            model.longArrayTest?.forEach {
                ProtoAdapter.INT64.encodeWithTag(writer, 22, it)
            }
            ProtoAdapter.INT64.encodeWithTag(writer, 8, model.longTest)
            ProtoAdapter.BOOL.encodeWithTag(writer, 5, model.nullableBooleanTest)
            ProtoAdapter.INT32.encodeWithTag(writer, 15, model.nullableByteTest?.toInt())
            ProtoAdapter.STRING.encodeWithTag(writer, 13, model.nullableCharTest?.toString())
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 11, model.nullableDoubleTest)
            ProtoAdapter.FLOAT.encodeWithTag(writer, 9, model.nullableFloatTest)
            ProtoAdapter.INT32.encodeWithTag(writer, 1, model.nullableIdTest)
            ProtoAdapter.INT64.encodeWithTag(writer, 7, model.nullableLongTest)
            ProtoAdapter.STRING.encodeWithTag(writer, 3, model.nullableStringTest)
            model.stringArrayTest?.forEach {
                ProtoAdapter.STRING.encodeWithTag(writer, 17, it)
            }
            ProtoAdapter.STRING.encodeWithTag(writer, 4, model.stringTest)
            return Unit
        }
        return null
    }


    /**
     * Starts from a default-constructed SyntheticModel, so a field absent from the message keeps
     * whatever SyntheticModel() assigns. A scalar tag seen twice is overwritten by its last value.
     */
    private fun decodeSyntheticModel(reader: ProtoReader): SyntheticModel {
        val t = SyntheticModel()
        // Repeated entries may arrive interleaved with other tags, so they are buffered here and
        // converted to arrays only after the whole message has been read.
        val stringArrayTestList = ArrayList<String>()
        val booleanArrayTestList = ArrayList<Boolean>()
        val charArrayTestList = ArrayList<Char>()
        val byteArrayTestList = ArrayList<Byte>()
        val intArrayTestList = ArrayList<Int>()
        val longArrayTestList = ArrayList<Long>()
        val floatArrayTestList = ArrayList<Float>()
        val doubleArrayTestList = ArrayList<Double>()

        // The token from beginMessage must be handed back to endMessageAndGetUnknownFields after
        // the loop. nextTag returns -1 once the message's bytes are used up.
        val token = reader.beginMessage()
        var tag: Int = reader.nextTag()

        while (tag != -1) {
            when (tag) {
                1 -> t.nullableIdTest = ProtoAdapter.INT32.decode(reader)
                2 -> t.idTest = ProtoAdapter.INT32.decode(reader)
                3 -> t.nullableStringTest = ProtoAdapter.STRING.decode(reader)
                4 -> t.stringTest = ProtoAdapter.STRING.decode(reader)
                5 -> t.nullableBooleanTest = ProtoAdapter.BOOL.decode(reader)
                6 -> t.booleanTest = ProtoAdapter.BOOL.decode(reader)
                7 -> t.nullableLongTest = ProtoAdapter.INT64.decode(reader)
                8 -> t.longTest = ProtoAdapter.INT64.decode(reader)
                9 -> t.nullableFloatTest = ProtoAdapter.FLOAT.decode(reader)
                10 -> t.floatTest = ProtoAdapter.FLOAT.decode(reader)
                11 -> t.nullableDoubleTest = ProtoAdapter.DOUBLE.decode(reader)
                12 -> t.doubleTest = ProtoAdapter.DOUBLE.decode(reader)
                // first() takes the first character of the decoded string, so "ab" becomes 'a',
                // and an empty string makes first() throw NoSuchElementException.
                13 -> t.nullableCharTest = ProtoAdapter.STRING.decode(reader).first()
                14 -> t.charTest = ProtoAdapter.STRING.decode(reader).first()
                // toByte keeps only the low 8 bits, so a decoded 300 becomes 44, while values from
                // -128 to 127 come back unchanged.
                15 -> t.nullableByteTest = ProtoAdapter.INT32.decode(reader).toByte()
                16 -> t.byteTest = ProtoAdapter.INT32.decode(reader).toByte()
                17 -> stringArrayTestList.add(ProtoAdapter.STRING.decode(reader))
                18 -> booleanArrayTestList.add(ProtoAdapter.BOOL.decode(reader))
                19 -> charArrayTestList.add(ProtoAdapter.STRING.decode(reader).first())
                20 -> byteArrayTestList.add(ProtoAdapter.INT32.decode(reader).toByte())
                21 -> intArrayTestList.add(ProtoAdapter.INT32.decode(reader))
                22 -> longArrayTestList.add(ProtoAdapter.INT64.decode(reader))
                23 -> floatArrayTestList.add(ProtoAdapter.FLOAT.decode(reader))
                24 -> doubleArrayTestList.add(ProtoAdapter.DOUBLE.decode(reader))
                25 -> {
                    // Reads the raw varint directly rather than through an adapter, then matches
                    // it against each constant's numValue.
                    val enumVal = reader.readVarint32()
                    val selectedEnumVal = SyntheticEnum.values().firstOrNull {
                        it.numValue == enumVal
                    }
                    // Unknown numeric values fall back to the first constant
                    t.enumTest = selectedEnumVal ?: SyntheticEnum.values().first()
                }
                else -> reader.readUnknownField(tag)
            }
            tag = reader.nextTag()
        }
        // Closes the message; the unknown fields it returns are not stored on the model.
        reader.endMessageAndGetUnknownFields(token)

        // An empty list leaves the array property untouched rather than setting an empty array.
        if (stringArrayTestList.isNotEmpty()) {
            t.stringArrayTest = stringArrayTestList.toTypedArray()
        }

        if (booleanArrayTestList.isNotEmpty()) {
            t.booleanArrayTest = booleanArrayTestList.toBooleanArray()
        }

        if (charArrayTestList.isNotEmpty()) {
            val array = CharArray(charArrayTestList.size)
            for ((i: Int, entity: Char) in charArrayTestList.withIndex()) {
                array[i] = entity
            }
            t.charArrayTest = array
        }

        if (byteArrayTestList.isNotEmpty()) {
            val array = ByteArray(byteArrayTestList.size)
            for ((i: Int, entity: Byte) in byteArrayTestList.withIndex()) {
                array[i] = entity
            }
            t.byteArrayTest = array
        }

        if (intArrayTestList.isNotEmpty()) {
            t.intArrayTest = intArrayTestList.toIntArray()
        }

        if (longArrayTestList.isNotEmpty()) {
            // Longs become a boxed Array<Long> via toTypedArray, not a primitive LongArray like
            // the int and float results.
            t.longArrayTest = longArrayTestList.toTypedArray()
        }

        if (floatArrayTestList.isNotEmpty()) {
            t.floatArrayTest = floatArrayTestList.toFloatArray()
        }

        if (doubleArrayTestList.isNotEmpty()) {
            val array = DoubleArray(doubleArrayTestList.size)
            for ((i: Int, entity: Double) in doubleArrayTestList.withIndex()) {
                array[i] = entity
            }
            t.doubleArrayTest = array
        }

        return t
    }

}
