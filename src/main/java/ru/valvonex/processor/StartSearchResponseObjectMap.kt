/*
 * Converts StartSearchResponse, which holds a single taskId string, to and from a Parcel and
 * Jackson JSON. It also copies, compares and hashes these objects. The JSON key is task_id, the
 * snake_case form of the property, and getFieldsParameter returns that same key. The Parcel side
 * writes and reads just that one string.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.vibesearch.StartSearchResponse

public class StartSearchResponseObjectMap : ObjectMap<StartSearchResponse> {

    override fun getFieldsParameter(): String? = "task_id"

    override fun getCurrentVersion(): Int = 366142910

    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<StartSearchResponse>(count)

    override fun create(): StartSearchResponse = StartSearchResponse()

    override fun read(sesr: Any, parcel: Parcel) {
        sesr as StartSearchResponse
        sesr.taskId = parcel.readString()
    }

    override fun read(field: String, sesr: Any, parser: JsonParser, node: JsonNode): Boolean {
        sesr as StartSearchResponse
        // Any key other than task_id returns false and leaves taskId as it was.
        when (field) {
            "task_id" -> sesr.taskId = parser.valueAsString
            else -> return false
        }
        return true
    }

    override fun write(sesr: Any, parcel: Parcel) {
        sesr as StartSearchResponse
        parcel.writeString(sesr.taskId)
    }

    override fun clone(sesr: Any): StartSearchResponse {
        sesr as StartSearchResponse
        return StartSearchResponse().apply {
        taskId = sesr.taskId
    }
    }

    /**
     * Compares taskId with ==, which in Kotlin handles null, so two responses that both lack a
     * task id are equal.
     */
    override fun equals(lhs: BaseValue, rhs: Any?): Boolean {
        lhs as StartSearchResponse
        rhs as StartSearchResponse?
        return lhs.taskId == rhs!!.taskId
    }

    override fun hashCode(sesr: BaseValue): Int {
        sesr as StartSearchResponse
        return 31 + Objects.hashCode(sesr.taskId)
    }
}
