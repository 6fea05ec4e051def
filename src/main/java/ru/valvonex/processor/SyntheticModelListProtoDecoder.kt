/*
 * Converts a SyntheticModelList to and from protobuf wire data through Wire's reader and writer,
 * and hands each element to SyntheticModelProtoDecoder. Decoding gathers field 1 elements into
 * nullableSyntheticArrayTest and field 2 elements into syntheticArrayTest. Encoding walks the two
 * arrays in that same order.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.SyntheticModel
import ru.valvonex.models.SyntheticModelList

object SyntheticModelListProtoDecoder : ProtoDecoder<SyntheticModelList> {

    /**
     * The cast throws if value is null or is not a SyntheticModelList, so callers must pass the
     * matching type.
     */
    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = encode(writer, value as SyntheticModelList)

    /**
     * Returns Unit only when syntheticArrayTest is present. A null first array is skipped without
     * affecting the result.
     */
    fun encode(protoWriter: ProtoWriter, syntheticModelList: SyntheticModelList): Unit? {
        var i: Int
        var length: Int
        val nullableSyntheticArrayTest = syntheticModelList.nullableSyntheticArrayTest
        if (nullableSyntheticArrayTest != null) {
            length = nullableSyntheticArrayTest.size
            i = 0
            while (i < length) {
                val syntheticModel = nullableSyntheticArrayTest[i]
                SyntheticModelProtoDecoder.encode(protoWriter, syntheticModel)
                i++
            }
        }
        // Without the second array nothing more is written and the result is null
        val syntheticArrayTest = syntheticModelList.syntheticArrayTest ?: return null
        length = syntheticArrayTest.size
        i = 0
        while (i < length) {
            val syntheticModel2 = syntheticArrayTest[i]
            SyntheticModelProtoDecoder.encode(protoWriter, syntheticModel2)
            i++
        }
        return Unit
    }

    override fun decode(protoReader: ProtoReader): SyntheticModelList {
        val syntheticModelList = SyntheticModelList()
        val arrayList = arrayListOf<SyntheticModel>()
        val arrayList2 = arrayListOf<SyntheticModel>()
        // The token from beginMessage must be passed back to endMessageAndGetUnknownFields so the
        // reader closes this nested message at its own length.
        val endMessageAndGetUnknownFields = protoReader.beginMessage()
        var nextTag = protoReader.nextTag()
        // nextTag returns -1 once the message's fields are used up.
        while (nextTag != -1) {
            // Any tag other than 1 or 2 is read and discarded, so unexpected fields do not stop
            // decoding.
            when (nextTag) {
                // Repeated entries append in wire order. For example, tags 1,2,1 give two elements
                // in the first list and one in the second.
                1 -> arrayList.add(SyntheticModelProtoDecoder.decode(protoReader))
                2 -> arrayList2.add(SyntheticModelProtoDecoder.decode(protoReader))
                else -> protoReader.readUnknownField(nextTag)
            }
            nextTag = protoReader.nextTag()
        }
        protoReader.endMessageAndGetUnknownFields(endMessageAndGetUnknownFields)
        // An empty list leaves the property as SyntheticModelList() set it, so a message with no
        // tag 1 never produces an empty array.
        if (arrayList.isNotEmpty()) {
            syntheticModelList.nullableSyntheticArrayTest = arrayList.toTypedArray()
        }
        if (arrayList2.isNotEmpty()) {
            syntheticModelList.syntheticArrayTest = arrayList2.toTypedArray()
        }
        return syntheticModelList

    }
}
