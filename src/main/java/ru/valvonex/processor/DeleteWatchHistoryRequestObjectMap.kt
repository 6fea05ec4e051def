/*
 * Converts DeleteWatchHistoryRequest, with nullable contentId, compilationId and force, between
 * JSON, a positional Parcel format and copies, and supplies its hash and null-aware equality.
 * Write and the Parcel read follow the order compilationId, contentId, force. The JSON read takes
 * keys by name, so its order does not matter.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.sheldon.unfinished.request.DeleteWatchHistoryRequest

class DeleteWatchHistoryRequestObjectMap : ObjectMap<DeleteWatchHistoryRequest> {
    override fun create(): Any {
        return DeleteWatchHistoryRequest()
    }

    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<DeleteWatchHistoryRequest>(i)
    }

    override fun getCurrentVersion(): Int {
        return -201733433
    }

    override fun getFieldsParameter(): String? {
        return "compilation_id,content_id"
    }

    override fun read(s: String, `object`: Any, parser: JsonParser, jsonNode: JsonNode): Boolean {
        val o = `object` as DeleteWatchHistoryRequest
        // content_id and compilation_id go through tryParseInteger and force goes through
        // tryParseBoolean. Any other key returns false.
        when (s) {
            "content_id" -> o.contentId = JacksonJsoner.tryParseInteger(parser)
            "compilation_id" -> o.compilationId = JacksonJsoner.tryParseInteger(parser)
            "force" -> o.force = JacksonJsoner.tryParseBoolean(parser)
            else -> return false
        }
        return true
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val o = `object` as DeleteWatchHistoryRequest
        // The Parcel gets plain ints and a boolean with no null marker, so each !! requires its
        // field to be set. A null here throws.
        parcel.writeInt(o.compilationId!!)
        parcel.writeInt(o.contentId!!)
        parcel.writeBoolean(o.force!!)
    }

    override fun read(`object`: Any, parcel: Parcel) {
        val o = `object` as DeleteWatchHistoryRequest
        // Values read from a Parcel are never null, so every field is set after this read.
        o.compilationId = parcel.readInt()
        o.contentId = parcel.readInt()
        o.force = parcel.readBoolean()
    }

    override fun clone(`object`: Any): Any {
        val src = `object` as DeleteWatchHistoryRequest
        val dest = DeleteWatchHistoryRequest()
        dest.compilationId = src.compilationId
        dest.contentId = src.contentId
        dest.force = src.force
        return dest
    }

    override fun hashCode(`object`: BaseValue): Int {
        val o = `object` as DeleteWatchHistoryRequest
        var result = 1
        // A null adds 0 and an int adds itself; force adds 1231 for true and 1237 for false.
        // Example with compilationId 5, contentId 7 and force true: 36, 1123, 36044.
        result = 31 * result + (o.compilationId ?: 0)
        result = 31 * result + (o.contentId ?: 0)
        result = 31 * result + if (o.force == null) 0 else if (o.force == true) 1231 else 1237
        return result
    }

    override fun equals(value: BaseValue, other: Any): Boolean {
        val o0 = value as DeleteWatchHistoryRequest
        val o1 = other as DeleteWatchHistoryRequest
        // Two nulls count as equal and a null against a value does not; otherwise the boxed values
        // are compared with !=. The first mismatch returns false.
        if (if (o0.compilationId == null) o1.compilationId != null else o0.compilationId != o1.compilationId) {
            return false
        }
        if (if (o0.contentId == null) o1.contentId != null else o0.contentId != o1.contentId) {
            return false
        }
        return if (if (o0.force == null) o1.force != null else o0.force != o1.force) {
            false
        } else true
    }
}
