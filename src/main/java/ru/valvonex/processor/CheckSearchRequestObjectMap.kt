/*
 * Maps CheckSearchRequest, which has a single string field, between JSON, a Parcel and in-memory
 * copies. JSON keys arrive one at a time through read(key, ...). The parcel read/write pair moves
 * taskId as one string, so the two must stay symmetric. equals and hashCode both look only at
 * taskId, which keeps them consistent.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.vibesearch.CheckSearchRequest
import java.util.Objects

class CheckSearchRequestObjectMap : ru.valvonex.mapping.ObjectMap<CheckSearchRequest> {

    override fun create(): CheckSearchRequest {
        return CheckSearchRequest()
    }

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<CheckSearchRequest>(size)

    override fun getCurrentVersion() = 366142910

    override fun read(key: String, obj: Any, parser: JsonParser, objectNode: JsonNode): Boolean {
        obj as CheckSearchRequest
        // Returns true only when the key was consumed. Any other key, such as "status", leaves obj
        // untouched and yields false.
        return when (key) {
            "task_id" -> {
                obj.taskId = parser.valueAsString
                true
            }
            else -> false
        }
    }

    override fun read(`object`: Any, _parcel: ru.valvonex.mapping.Parcel) {
        val obj = `object` as CheckSearchRequest
        obj.taskId = _parcel.readString()
    }

    override fun write(`object`: Any, _parcel: ru.valvonex.mapping.Parcel) {
        val obj = `object` as CheckSearchRequest
        _parcel.writeString(obj.taskId)
    }

    override fun clone(`object`: Any): Any {
        val obj = `object` as CheckSearchRequest
        val cloned: CheckSearchRequest = CheckSearchRequest()
        cloned.taskId = obj.taskId
        return cloned
    }

    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        val aa = obj1 as CheckSearchRequest
        val bb = obj2 as CheckSearchRequest
        return aa.taskId == bb.taskId
    }

    override fun hashCode(`object`: BaseValue): Int {
        val obj = `object` as CheckSearchRequest
        return Objects.hash(obj.taskId)
    }

    override fun getFieldsParameter(): String {
        // Comma-separated JSON keys reported by this map; here it is the single key that read()
        // accepts.
        return "task_id"
    }

}
