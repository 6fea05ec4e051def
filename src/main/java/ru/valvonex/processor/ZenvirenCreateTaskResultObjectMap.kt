/*
 * Maps a ZenvirenCreateTaskResult, which carries one string taskId, between a Parcel and JSON, and
 * gives it copying, equality and hashing. In JSON the value appears under the key task_id while
 * the property is taskId. read matches the same string that getFieldsParameter returns.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.zenviren.ZenvirenCreateTaskResult

class ZenvirenCreateTaskResultObjectMap : ObjectMap<ZenvirenCreateTaskResult?> {
    override fun write(obj: Any, parcel: Parcel) {
        val obj = obj as ZenvirenCreateTaskResult

        parcel.writeString(obj.taskId)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val obj = obj as ZenvirenCreateTaskResult

        obj.taskId = parcel.readString()
    }

    /**
     * getValueAsString turns a JSON null or a non-scalar value such as an object into a null
     * taskId. Any other key returns false.
     */
    override fun read(name: String?, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val obj = obj as ZenvirenCreateTaskResult

        return when (name) {
            "task_id" -> {
                obj.taskId = parser.valueAsString
                true
            }
            else -> false
        }
    }

    override fun clone(obj: Any): ZenvirenCreateTaskResult? {
        val obj = obj as ZenvirenCreateTaskResult

        return ZenvirenCreateTaskResult().also {
            it.taskId = obj.taskId
        }
    }

    override fun create(): ZenvirenCreateTaskResult {
        return ZenvirenCreateTaskResult()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ZenvirenCreateTaskResult>(size)
    }

    /**
     * Objects.equals makes two null taskIds equal. obj itself must be a non-null
     * ZenvirenCreateTaskResult, or the cast throws.
     */
    override fun equals(lhs: BaseValue, obj: Any?): Boolean {
        lhs as ZenvirenCreateTaskResult
        obj as ZenvirenCreateTaskResult

        return Objects.equals(lhs.taskId, obj.taskId)
    }

    override fun getCurrentVersion(): Int {
        return 366142910
    }

    override fun getFieldsParameter(): String? {
        return "task_id"
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as ZenvirenCreateTaskResult

        // A null taskId adds 0, giving 31; otherwise the result is 31 plus the string's hashCode.
        var hash = 1 // seed
        hash = 31 * hash + Objects.hashCode(obj.taskId)
        return hash
    }
}
