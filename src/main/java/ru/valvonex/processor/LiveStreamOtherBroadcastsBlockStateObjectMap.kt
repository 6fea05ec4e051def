/*
 * Maps a LiveStreamOtherBroadcastsBlockState to and from a Parcel, reads it from JSON by key, and
 * clones, compares and hashes it. The state holds an array of LiveStreamBroadcastItemState entries
 * plus a loading flag, a recompose key, a subtitle and a title. Parcel write and read both go
 * broadcasts, isLoading, recomposeKey, subtitle, title, so any change must keep the two aligned.
 * The broadcasts array is handled with its element class through Serializer, JacksonJsoner and
 * Copier; the other fields are handled directly.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.livestream.LiveStreamBroadcastItemState
import ru.valvonex.models.screen.state.livestream.LiveStreamOtherBroadcastsBlockState

@StabilityInferred(parameters = 0)
class LiveStreamOtherBroadcastsBlockStateObjectMap : ObjectMap<LiveStreamOtherBroadcastsBlockState> {
    override fun getCurrentVersion() = -763791800

    override fun getFieldsParameter() = null

    override fun write(obj: Any?, parcel: Parcel) {
        obj as LiveStreamOtherBroadcastsBlockState
        // The array comes first, so Serializer.readArray must consume exactly what writeArray
        // wrote; otherwise the four fields after it are read from the wrong place.
        Serializer.writeArray(parcel, obj.broadcasts, LiveStreamBroadcastItemState::class.java)
        parcel.writeBoolean(obj.isLoading)
        parcel.writeString(obj.recomposeKey)
        parcel.writeString(obj.subtitle)
        parcel.writeString(obj.title)
    }

    override fun create() = LiveStreamOtherBroadcastsBlockState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<LiveStreamOtherBroadcastsBlockState?>(size)

    override fun read(
        obj: Any?,
        parcel: Parcel,
    ) {
        obj as LiveStreamOtherBroadcastsBlockState
        obj.broadcasts = Serializer.readArray(parcel, LiveStreamBroadcastItemState::class.java)
        obj.isLoading = parcel.readBoolean()
        obj.recomposeKey = parcel.readString()
        obj.subtitle = parcel.readString()
        obj.title = parcel.readString()
    }

    override fun read(
        jsonFieldName: String?,
        obj: Any?,
        jp: JsonParser,
        tree: JsonNode?,
    ): Boolean {
        // One key per call. A known key sets its field and returns true; any other key returns
        // false with obj unchanged.
        obj as LiveStreamOtherBroadcastsBlockState
        when (jsonFieldName) {
            "subtitle" -> {
                obj.subtitle = jp.valueAsString; return true
            }

            "isLoading" -> {
                obj.isLoading = JacksonJsoner.tryParseBoolean(jp); return true
            }

            "title" -> {
                obj.title = jp.valueAsString; return true
            }

            "recomposeKey" -> {
                obj.recomposeKey = jp.valueAsString; return true
            }

            "broadcasts" -> {
                obj.broadcasts = JacksonJsoner.readArray(jp, tree, LiveStreamBroadcastItemState::class.java); return true
            }
        }
        return false
    }

    override fun clone(fromObj: Any?): Any {
        fromObj as LiveStreamOtherBroadcastsBlockState
        return LiveStreamOtherBroadcastsBlockState().also {
            // The array is cloned through Copier.cloneArray with its element class; the four other
            // fields are assigned directly.
            it.broadcasts = Copier.cloneArray(fromObj.broadcasts, LiveStreamBroadcastItemState::class.java)
            it.isLoading = fromObj.isLoading
            it.recomposeKey = fromObj.recomposeKey
            it.subtitle = fromObj.subtitle
            it.title = fromObj.title
        }
    }

    override fun equals(src: BaseValue?, otherObject: Any?): Boolean {
        src as LiveStreamOtherBroadcastsBlockState
        otherObject as LiveStreamOtherBroadcastsBlockState
        // contentEquals compares the arrays element by element and treats two null arrays as
        // equal, matching Arrays.hashCode in hashCode below.
        return (((src.broadcasts contentEquals otherObject.broadcasts && src.isLoading == otherObject.isLoading)
            && src.recomposeKey == otherObject.recomposeKey) && src.subtitle == otherObject.subtitle)
            && src.title == otherObject.title
    }

    override fun hashCode(obj: BaseValue?): Int {
        obj as LiveStreamOtherBroadcastsBlockState
        var result = 1
        result = 31 * result + Arrays.hashCode(obj.broadcasts)
        // false adds 1237 and true adds 1231, as java.lang.Boolean.hashCode does.
        result = 31 * result + if (obj.isLoading) 1231 else 1237
        result = 31 * result + Objects.hashCode(obj.recomposeKey)
        result = 31 * result + Objects.hashCode(obj.subtitle)
        result = 31 * result + Objects.hashCode(obj.title)
        return result
    }
}
