/*
 * Maps InfinityFlowData to and from a Parcel and JSON, and gives it copy, hash and equality
 * operations. The parcel form is six values in a fixed order with no field names, so write and the
 * parcel read must stay in step. JSON arrives one key at a time: read sets the matching field, or
 * returns false if the key is not one of its six. Clone, equals and hashCode each cover the same
 * six fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.papirus.infinity.InfinityBaseImage
import ru.valvonex.models.papirus.infinity.InfinityFlowData

class InfinityFlowDataObjectMap : ObjectMap<InfinityFlowData> {
    /**
     * Reads positionally in the order compilationId, contentId, finish, markId, preview, start,
     * mirroring write. Changing the order in one method without the other shifts every later value
     * into the wrong field.
     */
    override fun read(o: Any?, parcel: Parcel) {
        val obj = o as InfinityFlowData
        obj.compilationId = parcel.readInt()
        obj.contentId = parcel.readInt()
        obj.finish = parcel.readInt()
        obj.markId = parcel.readInt()
        obj.preview = Serializer.read(parcel, ru.valvonex.models.papirus.infinity.InfinityBaseImage::class.java) as ru.valvonex.models.papirus.infinity.InfinityBaseImage?
        obj.start = parcel.readInt()
    }

    /**
     * Keys are compared exactly, so the snake_case compilation_id matches but compilationId does
     * not. A true result means the value at jp was consumed here.
     */
    override fun read(s: String, o: Any?, jp: JsonParser, jn: JsonNode): Boolean {
        val self = o as InfinityFlowData
        when (s) {
            "finish" -> {
                self.finish = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "preview" -> {
                self.preview =
                    JacksonJsoner.readObject(jp, jn, ru.valvonex.models.papirus.infinity.InfinityBaseImage::class.java) as ru.valvonex.models.papirus.infinity.InfinityBaseImage?
                return true
            }
            "compilation_id" -> {
                self.compilationId = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "start" -> {
                self.start = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "content_id" -> {
                self.contentId = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "mark_id" -> {
                self.markId = JacksonJsoner.tryParseInteger(jp)
                return true
            }
        }
        // An unrecognized key sets nothing, and false tells the caller the key was not consumed.
        return false
    }

    /**
     * Lists three of the six JSON keys as one comma-separated string; finish, start and preview
     * are left out.
     */
    override fun getFieldsParameter(): String? {
        return "compilation_id,content_id,mark_id"
    }

    /**
     * Folds the fields in order with multiplier 31, and a null preview or start adds 0. With every
     * field 0 or null the result is 31^6 = 887503681.
     */
    override fun hashCode(value: BaseValue): Int {
        return (((((31 + (value as InfinityFlowData).compilationId.hashCode()) * 31 +
                    value.contentId.hashCode()) * 31 +
                    value.finish.hashCode()) * 31 +
                    value.markId.hashCode()) * 31 +
                    (value.preview?.hashCode() ?: 0)) * 31 +
                    (value.start?.hashCode() ?: 0)
    }

    override fun write(o: Any?, parcel: Parcel) {
        o as InfinityFlowData
        parcel.writeInt(o.compilationId)
        parcel.writeInt(o.contentId)
        parcel.writeInt(o.finish)
        parcel.writeInt(o.markId)
        Serializer.write(parcel, o.preview, ru.valvonex.models.papirus.infinity.InfinityBaseImage::class.java)
        parcel.writeInt(o.start)
    }

    override fun getCurrentVersion(): Int {
        return 1472731481
    }

    /**
     * All slots start null, and a negative i throws on allocation.
     */
    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<InfinityFlowData>(i)
    }

    /**
     * Each field, the Int ones included, passes through Copier.cloneObject with its class onto a
     * fresh instance.
     */
    override fun clone(o: Any?): Any {
        val value = o as InfinityFlowData
        val obj = InfinityFlowData()
        obj.compilationId = Copier.cloneObject(Int::class.javaObjectType, value.compilationId) as Int?
        obj.contentId = Copier.cloneObject(Int::class.javaObjectType, value.contentId) as Int?
        obj.finish = Copier.cloneObject(Int::class.javaObjectType, value.finish) as Int?
        obj.markId = Copier.cloneObject(Int::class.javaObjectType, value.markId) as Int?
        obj.preview = Copier.cloneObject(ru.valvonex.models.papirus.infinity.InfinityBaseImage::class.java, value.preview) as ru.valvonex.models.papirus.infinity.InfinityBaseImage?
        obj.start = Copier.cloneObject(Int::class.javaObjectType, value.start) as Int?
        return obj
    }

    override fun create(): Any {
        return InfinityFlowData()
    }

    /**
     * Compares the same six fields as hashCode using ==, so two null previews match. A null or
     * other-typed o throws from the cast rather than returning false.
     */
    override fun equals(value: BaseValue, o: Any?): Boolean {
        o as InfinityFlowData
        val self = value as InfinityFlowData
        return self.compilationId == o.compilationId
                && self.contentId == o.contentId
                && self.finish == o.finish
                && self.markId == o.markId
                && self.preview == o.preview
                && self.start == o.start
    }
}
