/*
 * Maps PlayerPlaybackTypeState, which holds two flags plus a PlaybackType and an
 * IPlayerView.ViewMode enum, between JSON, a Parcel, copies and value comparison. JSON reading
 * dispatches on the key name and turns the enum fields from their string value through
 * JacksonJsoner.readEnum, while the parcel form uses the Serializer enum helpers. The parcel
 * layout is positional and ordered by field name (hasOtherEpisodes, hasSeeAlso, playbackType,
 * viewMode), which differs from the JSON key order, and read must keep exactly the order write
 * uses. hashCode and equals go through java.util.Objects, so they tolerate null enum fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.player.PlayerPlaybackTypeState
import ru.valvonex.player.model.PlaybackType
import ru.valvonex.player.view.IPlayerView

class PlayerPlaybackTypeStateObjectMap : ObjectMap<PlayerPlaybackTypeState> {
    override fun getCurrentVersion(): Int = -1659517756

    override fun getFieldsParameter(): String? = null

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<PlayerPlaybackTypeState>(size)

    override fun create(): PlayerPlaybackTypeState = PlayerPlaybackTypeState()

    override fun read(key: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        obj as PlayerPlaybackTypeState
        return when (key) {
            "hasSeeAlso" -> {
                obj.hasSeeAlso = JacksonJsoner.tryParseBoolean(parser)
                true
            }
            "hasOtherEpisodes" -> {
                obj.hasOtherEpisodes = JacksonJsoner.tryParseBoolean(parser)
                true
            }
            "viewMode" -> {
                // Enums arrive in JSON as text, so the current token's string value is resolved
                // against the IPlayerView.ViewMode class by readEnum.
                obj.viewMode = JacksonJsoner.readEnum(
                    IPlayerView.ViewMode::class.java,
                    parser.valueAsString
                )
                true
            }
            "playbackType" -> {
                obj.playbackType = JacksonJsoner.readEnum(
                    PlaybackType::class.java,
                    parser.valueAsString
                )
                true
            }
            else -> false
        }
    }

    /**
     * Booleans come first and enums after. Swapping any two lines here without doing the same in
     * read would shift every later value.
     */
    override fun write(obj: Any, parcel: Parcel) {
        obj as PlayerPlaybackTypeState
        parcel.writeBoolean(obj.hasOtherEpisodes)
        parcel.writeBoolean(obj.hasSeeAlso)
        Serializer.writeEnum(parcel, obj.playbackType)
        Serializer.writeEnum(parcel, obj.viewMode)
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as PlayerPlaybackTypeState
        obj.hasOtherEpisodes = parcel.readBoolean()
        obj.hasSeeAlso = parcel.readBoolean()
        obj.playbackType = Serializer.readEnum(parcel, PlaybackType::class.java)
        obj.viewMode = Serializer.readEnum(parcel, IPlayerView.ViewMode::class.java)
    }

    override fun clone(obj: Any): PlayerPlaybackTypeState {
        obj as PlayerPlaybackTypeState
        val clonedObj = create()
        clonedObj.hasOtherEpisodes = obj.hasOtherEpisodes
        clonedObj.hasSeeAlso = obj.hasSeeAlso
        // Enum constants are shared instances, so copying the reference gives a full copy.
        clonedObj.playbackType = obj.playbackType
        clonedObj.viewMode = obj.viewMode
        return clonedObj
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as PlayerPlaybackTypeState
        var result = 1
        result = 31 * result + if (obj.hasOtherEpisodes) 1231 else 1237
        result = 31 * result + if (obj.hasSeeAlso) 1231 else 1237
        // Objects.hashCode gives 0 for null. For example, both flags false give 40545, and with
        // both enums null the steps continue 40545 * 31 = 1256895, then 1256895 * 31 = 38963745.
        result = 31 * result + Objects.hashCode(obj.playbackType)
        result = 31 * result + Objects.hashCode(obj.viewMode)
        return result
    }

    override fun equals(obj1: BaseValue?, obj2: Any?): Boolean {
        obj1 as PlayerPlaybackTypeState
        obj2 as PlayerPlaybackTypeState
        return obj1.hasOtherEpisodes == obj2.hasOtherEpisodes &&
                obj1.hasSeeAlso == obj2.hasSeeAlso &&
                Objects.equals(obj1.playbackType, obj2.playbackType) &&
                Objects.equals(obj1.viewMode, obj2.viewMode)
    }
}
