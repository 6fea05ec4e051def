/*
 * Encodes and decodes Exposures for protobuf through Wire, handing each item to
 * ExposureProtoDecoder.
 */
package ru.valvonex.processor

import ru.valvonex.mapping.value.BaseValue

import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.models.kotlinmodels.sabacc.Exposure
import ru.valvonex.models.kotlinmodels.sabacc.Exposures

object ExposuresProtoDecoder : ProtoDecoder<Exposures> {
    // Returns null when there are no items
    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = encode(writer, value as Exposures?)

    /**
     * The !! makes a null value throw NullPointerException before any item is written.
     */
    fun encode(writer: ProtoWriter, value: Exposures?): Unit? =
        value!!.items?.forEach { item -> ExposureProtoDecoder.encode(writer, item) }

    override fun decode(reader: ProtoReader): Exposures =
        Exposures().let { model ->
            val token = reader.beginMessage()
            val list: MutableList<Exposure> = ArrayList()
            var tag = reader.nextTag()
            // Each tag 1 decodes one Exposure into the list. If no items arrive, items is left as
            // the Exposures constructor set it.
            while (tag != -1) {
                when (tag) {
                    1 -> list.add(ExposureProtoDecoder.decode(reader))
                    else -> reader.readUnknownField(tag)
                }
                tag = reader.nextTag()
            }
            reader.endMessageAndGetUnknownFields(token)
            if (list.isNotEmpty()) model.items = list.toTypedArray()
            model
        }
}
