/*
 * Maps FlowContentMeta between JSON, a Parcel and in-memory copies, and gives its five fields
 * hashing and equality based on content. JSON arrives one key at a time through read. Parcel read
 * and write must keep the same field order. hashCode and equals walk the same fields, so equal
 * objects hash alike.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.kotlinmodels.flow.response.FlowContentMeta

class FlowContentMetaObjectMap : ObjectMap<FlowContentMeta> {
    override fun create(): FlowContentMeta = FlowContentMeta()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<FlowContentMeta>(size)

    /**
     * content_duration is parsed as an integer, while the other four keys, watch_count included,
     * are kept as strings. Any other key returns false and leaves the object unchanged.
     */
    override fun read(key: String,value:Any ,parser: JsonParser, node: JsonNode ):Boolean {
        value as FlowContentMeta
        when (key) {
            "content_duration" -> {
                value.content_duration = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "content_text" -> {
                value.content_text = parser.valueAsString
                return true
            }
            "primary_meta" -> {
                value.primary_meta = parser.valueAsString
                return true
            }
            "secondary_meta" -> {
                value.secondary_meta = parser.valueAsString
                return true
            }
            "watch_count" -> {
                value.watch_count = parser.valueAsString
                return true
            }
        }
        return false
    }

    /**
     * Reads in the order write emits: content_duration first as an int, then the four strings in
     * the same sequence.
     */
    override fun read(value: Any, parcel: Parcel?) {
        value as FlowContentMeta
        value.content_duration = parcel!!.readInt()
        value.content_text = parcel!!.readString()
        value.primary_meta = parcel!!.readString()
        value.secondary_meta = parcel!!.readString()
        value.watch_count = parcel!!.readString()
    }

    /**
     * The strings are shared with the source because they cannot change. Only the boxed duration
     * goes through Copier, using the Integer class.
     */
    override fun clone(`object`: Any): FlowContentMeta {
        `object` as FlowContentMeta
        val result = FlowContentMeta()
        result.content_duration = Copier.cloneObject(Int::class.javaObjectType, `object`.content_duration)
        result.content_text = `object`.content_text
        result.primary_meta = `object`.primary_meta
        result.secondary_meta = `object`.secondary_meta
        result.watch_count = `object`.watch_count
        return result
    }

    override fun write(`object`: Any?, parcel: Parcel?) {
        // content_duration must be non-null because it is unboxed with !!.toInt(). The four string
        // fields may be null.
        `object` as FlowContentMeta?
        parcel!!.writeInt(`object`!!.content_duration!!.toInt())
        parcel!!.writeString(`object`!!.content_text)
        parcel!!.writeString(`object`!!.primary_meta)
        parcel!!.writeString(`object`!!.secondary_meta)
        parcel!!.writeString(`object`!!.watch_count)
    }

    override fun getFieldsParameter(): String? = null
    override fun getCurrentVersion(): Int = -971866142

    /**
     * With every field null, each step multiplies by 31 and adds 0, so the result is 31^5 =
     * 28629151.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as FlowContentMeta
        var result = 1
        result = 31 * result + (`object`.content_duration?.hashCode() ?: 0)
        result = (31 * result + (`object`.content_text?.hashCode() ?: 0))
        result = (31 * result + (`object`.primary_meta?.hashCode() ?: 0))
        result = (31 * result + (`object`.secondary_meta?.hashCode() ?: 0))
        result = (31 * result + (`object`.watch_count?.hashCode() ?: 0))
        return result
    }

    /**
     * Uses Kotlin == for each field, so two nulls compare equal. other is cast without a check and
     * throws ClassCastException for any other type.
     */
    override fun equals(`object`: BaseValue, other: Any): Boolean {
        `object` as FlowContentMeta
        val another = other as FlowContentMeta
        return `object`.content_duration == another.content_duration
            && `object`.content_text == another.content_text
            && `object`.primary_meta == another.primary_meta
            && `object`.secondary_meta == another.secondary_meta
            && `object`.watch_count == another.watch_count
    }
}
