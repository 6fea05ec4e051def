/*
 * Decodes and encodes AbTestsWithBucket in protobuf wire format through Wire's reader and writer.
 * Decoding walks tags until the reader reports the end of the message. It takes tag 1 as the
 * bucket string and each tag 2 as one more AbTest, collecting the tests in a list and storing them
 * as an array at the end. Encoding writes the tests through AbTestProtoDecoder and then the bucket
 * with tag 1.
 */
package ru.valvonex.processor

import ru.valvonex.mapping.value.BaseValue

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import java.io.IOException
import java.lang.reflect.InvocationTargetException

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.models.kotlinmodels.sabacc.AbTest
import ru.valvonex.models.kotlinmodels.sabacc.AbTestsWithBucket

object AbTestsWithBucketProtoDecoder : ProtoDecoder<AbTestsWithBucket> {

    @Throws(
        IOException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun decode(reader: ProtoReader): AbTestsWithBucket {
        val valT = AbTestsWithBucket()
        val ab_tests: ArrayList<AbTest> = ArrayList()

        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            // nextTag returns -1 once the message's bytes are used up, which ends the loop.
            if (tag == -1) break
            when (tag) {
                1 -> valT.bucket = ProtoAdapter.STRING.decode(reader)
                2 -> ab_tests.add(AbTestProtoDecoder.decode_2(reader))
                else -> {
                    // Fields with any other tag are read and dropped, so the reader stays aligned
                    // on the next tag.
                    reader.readUnknownField(tag)
                    continue
                }
            }
        }
        reader.endMessageAndGetUnknownFields(token)
        // With no tag 2 fields, ab_tests keeps whatever the constructor set, rather than becoming
        // an empty array.
        if (ab_tests.isNotEmpty()) valT.ab_tests = ab_tests.toTypedArray()
        return valT
    }

    @Throws(IOException::class)
    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = encode(writer, value as AbTestsWithBucket)

    fun encode(writer: ProtoWriter, valT: AbTestsWithBucket) {
        val abTests = valT.ab_tests
        if (abTests != null) for (valueI in abTests) {
            AbTestProtoDecoder.encode(writer, valueI)
        }
        ProtoAdapter.STRING.encodeWithTag(writer, 1, valT.bucket)
    }
}
