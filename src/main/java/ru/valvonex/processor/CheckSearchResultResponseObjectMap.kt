/*
 * Maps CheckSearchResultResponse (a blocks array, a taskId string and a taskStatus enum) between
 * JSON, a Parcel and copies. JSON reading dispatches on the key name and hands arrays and enums to
 * JacksonJsoner helpers. Parcel reading and writing go field by field in the fixed order blocks,
 * taskId, taskStatus. clone, equals and hashCode each cover all three fields and treat blocks by
 * content.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.vibesearch.CheckSearchResultResponse
import java.util.Objects

class CheckSearchResultResponseObjectMap : ru.valvonex.mapping.ObjectMap<CheckSearchResultResponse> {

    override fun create(): CheckSearchResultResponse {
        return CheckSearchResultResponse()
    }

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<CheckSearchResultResponse>(size)

    override fun getCurrentVersion() = 349635785

    override fun read(key: String, obj: Any, parser: JsonParser, objectNode: JsonNode): Boolean {
        obj as CheckSearchResultResponse
        return when (key) {
            "task_status" -> {
                // The enum is resolved from the token's string value by JacksonJsoner.readEnum,
                // given the enum class.
                obj.taskStatus = ru.valvonex.mapping.JacksonJsoner.readEnum<ru.valvonex.models.vibesearch.TaskStatusEnum>(ru.valvonex.models.vibesearch.TaskStatusEnum::class.java, parser.valueAsString)
                true
            }
            "blocks" -> {
                obj.blocks = ru.valvonex.mapping.JacksonJsoner.readArray<ru.valvonex.models.vibesearch.VibeSearchBlock>(parser, objectNode, ru.valvonex.models.vibesearch.VibeSearchBlock::class.java)
                true
            }
            "task_id" -> {
                obj.taskId = parser.valueAsString
                true
            }
            else -> false
        }
    }

    override fun read(`object`: Any, _parcel: ru.valvonex.mapping.Parcel) {
        val obj = `object` as CheckSearchResultResponse
        // The order must match write(): blocks, then taskId, then taskStatus. Reading out of order
        // would decode the string from where the array was written.
        obj.blocks = ru.valvonex.mapping.Serializer.readArray(_parcel, ru.valvonex.models.vibesearch.VibeSearchBlock::class.java)
        obj.taskId = _parcel.readString()
        obj.taskStatus = ru.valvonex.mapping.Serializer.readEnum(_parcel, ru.valvonex.models.vibesearch.TaskStatusEnum::class.java)
    }

    override fun write(`object`: Any, _parcel: ru.valvonex.mapping.Parcel) {
        val obj = `object` as CheckSearchResultResponse
        ru.valvonex.mapping.Serializer.writeArray(_parcel, obj.blocks, ru.valvonex.models.vibesearch.VibeSearchBlock::class.java)
        _parcel.writeString(obj.taskId)
        ru.valvonex.mapping.Serializer.writeEnum(_parcel, obj.taskStatus)
    }

    override fun clone(`object`: Any): Any {
        val obj = `object` as CheckSearchResultResponse
        val cloned: CheckSearchResultResponse = CheckSearchResultResponse()
        // blocks goes through Copier.cloneArray, while the enum and the string are assigned
        // directly.
        cloned.blocks = ru.valvonex.mapping.Copier.cloneArray(obj.blocks, ru.valvonex.models.vibesearch.VibeSearchBlock::class.java)
        cloned.taskId = obj.taskId
        cloned.taskStatus = obj.taskStatus
        return cloned
    }

    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        val aa = obj1 as CheckSearchResultResponse
        val bb = obj2 as CheckSearchResultResponse
        // contentEquals compares blocks element by element, so separately built arrays with equal
        // elements still count as equal.
        return aa.blocks contentEquals bb.blocks && aa.taskId == bb.taskId && aa.taskStatus == bb.taskStatus
    }

    override fun hashCode(`object`: BaseValue): Int {
        val obj = `object` as CheckSearchResultResponse
        // contentHashCode mirrors contentEquals, so objects that are equal under equals() hash to
        // the same value.
        return Objects.hash(obj.blocks.contentHashCode(), obj.taskId, obj.taskStatus)
    }

    override fun getFieldsParameter(): String {
        return "blocks,task_id,task_status"
    }

}
