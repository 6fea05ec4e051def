/*
 * Supplies SuperVpkStoryTimerState's mapping hooks for its single Float field, timerProgress.
 * clone copies it onto a fresh instance, equals and hashCode are built from it, and the Parcel
 * pair moves it as one float. The JSON reader sets it when the key is timerProgress and reports
 * every other key as unhandled.
 */
package ru.valvonex.processor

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
import ru.valvonex.models.screen.state.SuperVpkStoryTimerState

/**
 * Maps SuperVpkStoryTimerState to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class SuperVpkStoryTimerStateObjectMap : ObjectMap<SuperVpkStoryTimerState> {
    override fun create(): Any = SuperVpkStoryTimerState()

    override fun createArray(size: Int): Array<SuperVpkStoryTimerState?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as SuperVpkStoryTimerState
        // Built with the no-argument constructor first, then timerProgress is assigned.
        val c = SuperVpkStoryTimerState()
        c.timerProgress = o.timerProgress
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as SuperVpkStoryTimerState
        val other = obj as SuperVpkStoryTimerState
        return o.timerProgress == other.timerProgress
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as SuperVpkStoryTimerState
        var result = 1
        // A Float hashes by its bit pattern. For example, 0.0f gives 31, and 1.0f gives 31 +
        // 1065353216 = 1065353247.
        result = result * 31 + o.timerProgress.hashCode()
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as SuperVpkStoryTimerState
        // Writes one float. read below pulls one float back from the same position, so a Parcel
        // written here must be read back with this map's read.
        parcel.writeFloat(o.timerProgress)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as SuperVpkStoryTimerState
        o.timerProgress = parcel.readFloat()
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as SuperVpkStoryTimerState
        // Only the timerProgress key is consumed, parsed through tryParseFloat. Every other key
        // returns false.
        when (name) {
            "timerProgress" -> o.timerProgress = JacksonJsoner.tryParseFloat(parser)
            else -> return false
        }
        return true
    }

    /**
     * Names the single JSON key that the reader above accepts.
     */
    override fun getFieldsParameter(): String? = "timerProgress"

    override fun getCurrentVersion(): Int = 1171747839
}
