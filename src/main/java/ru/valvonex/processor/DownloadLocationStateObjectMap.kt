/*
 * Maps a DownloadLocationState, whose only mapped field is title, to and from a Parcel and JSON,
 * and supplies copying, equality and hashing for it. Because write and the Parcel read each handle
 * just that one string, their formats stay matched as long as both touch only title.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.DownloadLocationState

@StabilityInferred(parameters = 0)
class DownloadLocationStateObjectMap : ObjectMap<DownloadLocationState> {
    override fun read(`object`: Any, parcel: Parcel) {
        val objectTyped = `object` as DownloadLocationState
        objectTyped.title = parcel.readString()
    }

    override fun read(fieldName: String, `object`: Any, parser: JsonParser, parent: JsonNode?): Boolean {
        val objectTyped = `object` as DownloadLocationState
        // Only the title key is consumed; any other name returns false so the caller can deal with
        // it.
        if (fieldName == "title") {
            objectTyped.title = parser.valueAsString
            return true
        }
        return false
    }

    override fun clone(`object`: Any): Any {
        val objectTyped = `object` as DownloadLocationState
        // The copy shares the title reference, which is fine for an immutable string, so the two
        // states stay independent.
        val stateClone = DownloadLocationState()
        stateClone.title = objectTyped.title
        return stateClone
    }

    override fun create(): Any = DownloadLocationState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<DownloadLocationState>(size)

    override fun equals(value: BaseValue, parameter: Any?): Boolean {
        val firstObj = value as DownloadLocationState
        val secondObj = parameter as DownloadLocationState
        return Objects.equals(firstObj.title, secondObj.title)
    }

    override fun getCurrentVersion(): Int = 366142910

    override fun getFieldsParameter(): String? = null

    override fun hashCode(value: BaseValue): Int {
        val objectTyped = value as DownloadLocationState
        var result = Objects.hashCode(objectTyped.title)
        // A null title hashes to 0, giving 31, and equal titles always give equal results, in step
        // with equals.
        result += 31
        return result
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val objectTyped = `object` as DownloadLocationState
        parcel.writeString(objectTyped.title)
    }
}
