/*
 * Maps a BackgroundVideoProgressState, which holds a single int, currentPosition, to and from a
 * Parcel and from JSON. Its factory, copy, hash and equality behaviour are also based only on that
 * int. The parcel layout is one int, so write and read must stay symmetric.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.contentcard.BackgroundVideoProgressState

class BackgroundVideoProgressStateObjectMap : ObjectMap<BackgroundVideoProgressState> {
    public override fun write(obj: Any, parcel: Parcel) {
        obj as BackgroundVideoProgressState
        parcel.writeInt(obj.currentPosition)
    }

    public override fun read(obj: Any, parcel: Parcel) {
        obj as BackgroundVideoProgressState
        // This reads back the single int that write() stored; an extra or missing parcel call on
        // either side would shift every value after it in the stream.
        obj.currentPosition = parcel.readInt()
    }

    override fun getCurrentVersion(): Int {
        return -2133280414
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    public override fun create(): BackgroundVideoProgressState {
        return BackgroundVideoProgressState()
    }

    public override fun createArray(length: Int): Array<out Any?> {
        // Every slot starts as null; no instances are created here, unlike create().
        return Array<BackgroundVideoProgressState?>(length) { null }
    }

    public override fun read(
        fieldName: String,
        obj: Any,
        parser: JsonParser,
        node: JsonNode?
    ): Boolean {
        obj as BackgroundVideoProgressState
        // Only the "currentPosition" key is handled; any other name returns false and leaves obj
        // unchanged.
        when (fieldName) {
            "currentPosition" -> {
                obj.currentPosition = JacksonJsoner.tryParseInteger(parser)
                return true
            }
        }
        return false
    }

    public override fun clone(from: Any): BackgroundVideoProgressState {
        from as BackgroundVideoProgressState
        val to = BackgroundVideoProgressState()
        to.currentPosition = from.currentPosition
        return to
    }

    public override fun hashCode(obj: BaseValue): Int {
        obj as BackgroundVideoProgressState
        var result = 1
        // The hash is 31 plus the position, so position 7 gives 38. A negative position gives a
        // value below 31, and very large positions wrap around as Int arithmetic does.
        result = 31 * result + obj.currentPosition
        return result
    }

    public override fun equals(obj: BaseValue, o: Any?): Boolean {
        obj as BackgroundVideoProgressState
        // o must be a non-null BackgroundVideoProgressState, because the cast throws on any other
        // type and the !! below throws on null.
        val otherObj = o as BackgroundVideoProgressState?
        if ((obj.currentPosition != otherObj!!.currentPosition)) {
            return false
        }
        return true
    }
}
