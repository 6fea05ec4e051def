package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.contentcard.BackgroundVideoProgressState

class BackgroundVideoProgressStateObjectMap : ObjectMap<BackgroundVideoProgressState> {
    /**
     * Only currentPosition is parcelled, so read must consume exactly one int to stay aligned with
     * this writer.
     */
    public override fun write(obj: BackgroundVideoProgressState, parcel: Parcel) {
        parcel.writeInt(obj.currentPosition)
    }

    public override fun read(obj: BackgroundVideoProgressState, parcel: Parcel) {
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

    public override fun createArray(length: Int): Array<BackgroundVideoProgressState?> {
        return Array<BackgroundVideoProgressState?>(length) { null }
    }

    public override fun read(
        fieldName: String,
        obj: BackgroundVideoProgressState,
        parser: JsonParser,
        node: JsonNode?
    ): Boolean {
        // Keys are matched by name, so their order in the JSON does not matter. Unknown keys yield
        // false.
        when (fieldName) {
            "currentPosition" -> {
                obj.currentPosition = JacksonJsoner.tryParseInteger(parser)
                return true
            }
        }
        return false
    }

    public override fun clone(from: BackgroundVideoProgressState): BackgroundVideoProgressState {
        val to = BackgroundVideoProgressState()
        to.currentPosition = from.currentPosition
        return to
    }

    public override fun hashCode(obj: BackgroundVideoProgressState): Int {
        var result = 1
        // With a single int field the hash is 31 + currentPosition, e.g. 31 + 120 = 151. Large
        // positions simply wrap around in Int arithmetic.
        result = 31 * result + obj.currentPosition
        return result
    }

    public override fun equals(obj: BackgroundVideoProgressState, o: Any?): Boolean {
        val otherObj = o as BackgroundVideoProgressState?
        if ((obj.currentPosition != otherObj!!.currentPosition)) {
            return false
        }
        return true
    }
}
