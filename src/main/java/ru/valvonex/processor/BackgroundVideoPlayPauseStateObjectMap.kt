/*
 * Maps a BackgroundVideoPlayPauseState, whose only mapped field is the isPaused flag, to a Parcel
 * as one boolean and from JSON under the key "isPaused". The factory, clone, hashCode and equals
 * methods all work on that same single flag.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.contentcard.BackgroundVideoPlayPauseState

class BackgroundVideoPlayPauseStateObjectMap : ObjectMap<BackgroundVideoPlayPauseState> {
    public override fun write(obj: Any, parcel: Parcel) {
        obj as BackgroundVideoPlayPauseState
        // This one boolean is the whole parcel layout, so read() must take exactly one boolean
        // back.
        parcel.writeBoolean(obj.isPaused)
    }

    public override fun read(obj: Any, parcel: Parcel) {
        obj as BackgroundVideoPlayPauseState
        obj.isPaused = parcel.readBoolean()
    }

    override fun getCurrentVersion(): Int {
        return 411999259
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    public override fun create(): BackgroundVideoPlayPauseState {
        return BackgroundVideoPlayPauseState()
    }

    public override fun createArray(length: Int): Array<out Any?> {
        return Array<BackgroundVideoPlayPauseState?>(length) { null }
    }

    public override fun read(
        fieldName: String,
        obj: Any,
        parser: JsonParser,
        node: JsonNode?
    ): Boolean {
        obj as BackgroundVideoPlayPauseState
        // Only "isPaused" is recognised; every other name returns false without touching obj.
        when (fieldName) {
            "isPaused" -> {
                obj.isPaused = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
        }
        return false
    }

    public override fun clone(from: Any): BackgroundVideoPlayPauseState {
        from as BackgroundVideoPlayPauseState
        // A fresh instance is built instead of returning from, so later changes to the copy's flag
        // leave the source as it was.
        val to = BackgroundVideoPlayPauseState()
        to.isPaused = from.isPaused
        return to
    }

    public override fun hashCode(obj: BaseValue): Int {
        obj as BackgroundVideoPlayPauseState
        var result = 1
        // 1231 and 1237 are the values java.lang.Boolean.hashCode gives for true and false. A
        // paused state therefore hashes to 31 + 1231 = 1262, and an unpaused one to 1268.
        result = 31 * result + (if (obj.isPaused) 1231 else 1237)
        return result
    }

    public override fun equals(obj: BaseValue, o: Any?): Boolean {
        obj as BackgroundVideoPlayPauseState
        // o must be a non-null BackgroundVideoPlayPauseState, because a null makes the !! below
        // throw instead of returning false.
        val otherObj = o as BackgroundVideoPlayPauseState?
        if ((obj.isPaused != otherObj!!.isPaused)) {
            return false
        }
        return true
    }
}
