package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.vibesearch.StartSearchResponse

/**
 * Parcel and JSON mapping for StartSearchResponse, whose only field is taskId.
 */
public class StartSearchResponseObjectMap : ObjectMap<StartSearchResponse> {

    /**
     * Names task_id, the only JSON key this map reads.
     */
    override fun getFieldsParameter(): String? = "task_id"

    override fun getCurrentVersion(): Int = 366142910

    override fun createArray(count: Int): Array<StartSearchResponse?> = arrayOfNulls(count)

    override fun create(): StartSearchResponse = StartSearchResponse()

    override fun read(sesr: StartSearchResponse, parcel: Parcel) {
        sesr.taskId = parcel.readString()
    }

    /**
     * The snake_case key task_id fills taskId. Any other key returns false.
     */
    override fun read(field: String, sesr: StartSearchResponse, parser: JsonParser, node: JsonNode): Boolean {
        when (field) {
            "task_id" -> sesr.taskId = parser.valueAsString
            else -> return false
        }
        return true
    }

    override fun write(sesr: StartSearchResponse, parcel: Parcel) {
        parcel.writeString(sesr.taskId)
    }

    override fun clone(sesr: StartSearchResponse): StartSearchResponse = StartSearchResponse().apply {
        taskId = sesr.taskId
    }

    /**
     * rhs!! throws NullPointerException when rhs is null. Two null ids are equal.
     */
    override fun equals(lhs: StartSearchResponse, rhs: StartSearchResponse?): Boolean = lhs.taskId == rhs!!.taskId

    /**
     * A null taskId hashes to 31, since Objects.hashCode(null) is 0.
     */
    override fun hashCode(sesr: StartSearchResponse): Int = 31 + Objects.hashCode(sesr.taskId)
}
