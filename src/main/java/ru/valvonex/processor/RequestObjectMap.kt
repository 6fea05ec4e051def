/*
 * Maps Request objects between three forms: a binary Parcel, JSON fields read through Jackson, and
 * in-memory copies. It also gives Request value equality and hashing. The parcel read and write
 * methods walk the same six fields in the same order, so read rebuilds field for field a value
 * that write produced. The JSON read handles one key per call and reports through its Boolean
 * whether it knew the key. clone, equals and hashCode all cover the same six fields.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.flow.request.FlowQueryItem
import ru.valvonex.models.kotlinmodels.flow.request.FlowQueueItem
import ru.valvonex.models.kotlinmodels.flow.request.FlowViewItem
import ru.valvonex.models.kotlinmodels.flow.request.Request

class RequestObjectMap : ObjectMap<Request> {
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return -1898007130
    }

    /**
     * Reads fields in exactly the order write emits them: long_cool_down, query, queue,
     * short_cool_down, uid, viewed. The parcel carries no field markers, so reordering either side
     * alone misaligns every later field.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as Request
        o.long_cool_down = parcel.readInt()
        o.query = Serializer.readArray(parcel, FlowQueryItem::class.java) as Array<FlowQueryItem?>?
        o.queue = Serializer.readArray(parcel, FlowQueueItem::class.java) as Array<FlowQueueItem?>?
        o.short_cool_down = parcel.readInt()
        o.uid = parcel.readString()
        o.viewed = Serializer.readArray(parcel, FlowViewItem::class.java) as Array<FlowViewItem?>?
    }

    /**
     * Called once per JSON key with the parser positioned on that key's value. Returning false
     * tells the caller the key is not one of Request's fields, so the caller can deal with it.
     */
    override fun read(key: String, obj: Any, jp: JsonParser, root: JsonNode): Boolean {
        val o = obj as Request
        when (key) {
            "long_cool_down" -> {
                o.long_cool_down = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "query" -> {
                o.query = JacksonJsoner.readArray(jp, root, FlowQueryItem::class.java) as Array<FlowQueryItem?>?
                return true
            }
            "queue" -> {
                o.queue = JacksonJsoner.readArray(jp, root, FlowQueueItem::class.java) as Array<FlowQueueItem?>?
                return true
            }
            "short_cool_down" -> {
                o.short_cool_down = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "uid" -> {
                o.uid = jp.valueAsString
                return true
            }
            "viewed" -> {
                o.viewed = JacksonJsoner.readArray(jp, root, FlowViewItem::class.java) as Array<FlowViewItem?>?
                return true
            }
            else -> return false
        }
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as Request
        parcel.writeInt(o.long_cool_down)
        Serializer.writeArray(parcel, o.query, FlowQueryItem::class.java)
        Serializer.writeArray(parcel, o.queue, FlowQueueItem::class.java)
        parcel.writeInt(o.short_cool_down)
        parcel.writeString(o.uid)
        Serializer.writeArray(parcel, o.viewed, FlowViewItem::class.java)
    }

    override fun create(): Any {
        return Request()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<Request>(size)
    }

    /**
     * Builds a fresh Request and copies the arrays through Copier.cloneArray for each element
     * type. uid keeps the same String reference, since a JVM String cannot be changed in place.
     */
    override fun clone(obj: Any): Any {
        val o = obj as Request
        val r = Request()
        r.long_cool_down = Copier.cloneObject(Int::class.javaObjectType, o.long_cool_down)
        r.query = Copier.cloneArray(o.query, FlowQueryItem::class.java)
        r.queue = Copier.cloneArray(o.queue, FlowQueueItem::class.java)
        r.short_cool_down = Copier.cloneObject(Int::class.javaObjectType, o.short_cool_down)
        r.uid = o.uid
        r.viewed = Copier.cloneArray(o.viewed, FlowViewItem::class.java)
        return r
    }

    /**
     * Compares array fields by content rather than by identity, so two requests holding distinct
     * but element-equal arrays are equal. Two null arrays also count as equal.
     */
    override fun equals(value1: BaseValue, value2: Any): Boolean {
        val one = value1 as Request
        val two = value2 as Request
        return one.long_cool_down == two.long_cool_down
                && one.query.contentEquals(two.query)
                && one.queue.contentEquals(two.queue)
                && one.short_cool_down == two.short_cool_down
                && one.uid == two.uid
                && one.viewed.contentEquals(two.viewed)
    }

    /**
     * Combines fields with the usual multiplier of 31 and treats null Ints as 0. The nullable
     * contentHashCode and hashCode calls likewise give 0 for null, so a Request with every field
     * null hashes to 31 multiplied by 31 five more times, which is 887503681.
     */
    override fun hashCode(value: BaseValue): Int {
        val o = value as Request
        var hash = 31 + (o.long_cool_down ?: 0)
        hash = 31 * hash + o.query.contentHashCode()
        hash = 31 * hash + o.queue.contentHashCode()
        hash = 31 * hash + (o.short_cool_down ?: 0)
        hash = 31 * hash + o.uid.hashCode()
        hash = 31 * hash + o.viewed.contentHashCode()
        return hash
    }
}
