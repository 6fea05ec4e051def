/*
 * Maps FlowViewItem, which has four integer fields (compilation_id, content_id, mark_id and
 * watch_time) plus a watchid string. hashCode reads the integer properties with null-safe calls,
 * and clone copies them through Copier with the boxed Int class, so they are handled as nullable
 * Int. The hash, Parcel and JSON paths all take the fields in the same order, and the Parcel
 * reader must keep that order to match write.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.flow.request.FlowViewItem

class FlowViewItemObjectMap : ObjectMap<FlowViewItem> {
    override fun getFieldsParameter(): String? = null
    override fun getCurrentVersion(): Int = 1528709478

    override fun hashCode(`object`: BaseValue): Int {
        val object1: FlowViewItem = (`object` as FlowViewItem)
        var result = 1
        // Each null field contributes 0. For example, compilation_id 7 with every other field null
        // gives 31+7 = 38, then 1178, 36518, 1132058 and finally 35093798.
        result = 31 * result + (object1.compilation_id?.hashCode() ?: 0)
        result = 31 * result + (object1.content_id?.hashCode() ?: 0)
        result = 31 * result + (object1.mark_id?.hashCode() ?: 0)
        result = 31 * result + (object1.watch_time?.hashCode() ?: 0)
        result = 31 * result + (object1.watchid?.hashCode() ?: 0)
        return result
    }

    override fun equals(`object`: BaseValue, second: Any?): Boolean {
        val object1: FlowViewItem = (`object` as FlowViewItem)
        val object2: FlowViewItem = (second as FlowViewItem)
        // Kotlin == on Int? is null-aware, so two nulls compare equal and null never equals a
        // number.
        return true &&
            object1.compilation_id == object2.compilation_id &&
            object1.content_id == object2.content_id &&
            object1.mark_id == object2.mark_id &&
            object1.watch_time == object2.watch_time &&
            (if (object1.watchid != null) object1.watchid == object2.watchid else object2.watchid == null)
    }

    override fun read(outObject: Any, parcel: Parcel) {
        val result: FlowViewItem = (outObject as FlowViewItem)
        // The order must mirror write: the four ints first, then watchid last.
        result.compilation_id = parcel.readInt()
        result.content_id = parcel.readInt()
        result.mark_id = parcel.readInt()
        result.watch_time = parcel.readInt()
        result.watchid = parcel.readString()
    }

    override fun write(outObject: Any, parcel: Parcel) {
        val obj: FlowViewItem = (outObject as FlowViewItem)
        parcel.writeInt(obj.compilation_id)
        parcel.writeInt(obj.content_id)
        parcel.writeInt(obj.mark_id)
        parcel.writeInt(obj.watch_time)
        parcel.writeString(obj.watchid)
    }

    override fun read(fieldName: String, result: Any, parser: JsonParser, node: JsonNode): Boolean {
        val result: FlowViewItem = (result as FlowViewItem)
        when (fieldName) {
            "compilation_id" -> {
                result.compilation_id = JacksonJsoner.tryParseInteger(parser)
            }

            "content_id" -> {
                result.content_id = JacksonJsoner.tryParseInteger(parser)
            }

            "mark_id" -> {
                result.mark_id = JacksonJsoner.tryParseInteger(parser)
            }

            "watch_time" -> {
                result.watch_time = JacksonJsoner.tryParseInteger(parser)
            }

            "watchid" -> {
                // watchid takes Jackson's string value directly, while the four integer fields go
                // through tryParseInteger.
                result.watchid = parser.valueAsString
            }

            else -> return false
        }
        return true
    }

    override fun create(): Any {
        return FlowViewItem()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<FlowViewItem>(size) as Array<Any?>
    }

    override fun clone(clone: Any): Any {
        val clone: FlowViewItem = (clone as FlowViewItem)
        val ret: FlowViewItem = FlowViewItem()
        val src: FlowViewItem = clone
        val dst: FlowViewItem = ret
        // Copier.cloneObject receives Int::class.javaObjectType, the boxed java.lang.Integer
        // class, matching the nullable Int field type.
        dst.compilation_id =
            Copier.cloneObject(
                Int::class.javaObjectType, src.compilation_id
            ) as Int?
        dst.content_id =
            Copier.cloneObject(
                Int::class.javaObjectType, src.content_id
            ) as Int?
        dst.mark_id =
            Copier.cloneObject(
                Int::class.javaObjectType, src.mark_id
            ) as Int?
        dst.watch_time =
            Copier.cloneObject(
                Int::class.javaObjectType, src.watch_time
            ) as Int?
        dst.watchid = src.watchid
        // The copy is a new FlowViewItem, so later changes to it do not touch the source.
        return ret
    }
}
