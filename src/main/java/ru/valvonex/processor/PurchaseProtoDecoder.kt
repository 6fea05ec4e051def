/*
 * Decodes and encodes Purchase as a protobuf message with Wire's ProtoReader and ProtoWriter. The
 * four nested media objects are delegated to their own decoder objects. decode fills a fresh
 * Purchase tag by tag until the reader reports the end of the message, and encode writes only what
 * the value holds.
 */
package ru.valvonex.processor

import ru.valvonex.mapping.value.BaseValue

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.models.kotlinmodels.sheldon.purchases.response.Purchase

object PurchaseProtoDecoder : ProtoDecoder<Purchase> {
    /** The decoded value typed as Purchase, for the decoders that nest it. */
    fun decode_2(reader: ProtoReader): Purchase = decode(reader) as Purchase


    /**
     * Tags 1 to 4 carry the nested objects and tags 5 to 9 the strings. Unknown tags are read and
     * skipped so that extra fields do not stop decoding. Fields that never appear keep the
     * Purchase constructor's defaults.
     */
    override fun decode(reader: ProtoReader): Purchase {

		val value = Purchase()

        val unknownFieldsToken: Long = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            when (tag) {
                // -1 marks the end of the message
                -1 -> break
                1 -> value.video = SheldonVideoProtoDecoder.decode(reader)
                2 -> value.compilation = SheldonCompilationProtoDecoder.decode(reader)
                3 -> value.season = SheldonSeasonProtoDecoder.decode(reader)
                4 -> value.collection = SheldonCollectionProtoDecoder.decode(reader)
                5 -> value.price = ProtoAdapter.STRING.decode(reader)
                6 -> value.purchaseTime = ProtoAdapter.STRING.decode(reader)
                7 -> value.startTime = ProtoAdapter.STRING.decode(reader)
                8 -> value.finishTime = ProtoAdapter.STRING.decode(reader)
                9 -> value.firstWatchTime = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        // Closes the message opened by beginMessage. The unknown fields it returns are discarded.
        reader.endMessageAndGetUnknownFields(unknownFieldsToken)

        return value
    }

    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = encode(writer, value as Purchase?)

    /**
     * Returns null and writes nothing for a null purchase, and Unit otherwise. Nested objects are
     * skipped when null, and null strings are skipped by encodeWithTag.
     */
    fun encode(writer: ProtoWriter, value: Purchase?): Unit? {
        if (value == null) return null
        value.collection?.let{SheldonCollectionProtoDecoder.encode(writer, it)}
        value.compilation?.let{SheldonCompilationProtoDecoder.encode(writer, it)}
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.finishTime)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.firstWatchTime)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.price)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.purchaseTime)
        value.season?.let{SheldonSeasonProtoDecoder.encode(writer, it)}
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.startTime)
        value.video?.let{SheldonVideoProtoDecoder.encode(writer, it)}
        return Unit
    }
}
