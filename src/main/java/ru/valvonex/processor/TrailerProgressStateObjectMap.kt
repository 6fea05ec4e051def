/*
 * Maps a TrailerProgressState, which holds two ints, progress and uniqueId, between a Parcel and
 * JSON, and supplies creation, equality, hashing and copying. The parcel layout is progress then
 * uniqueId. Both are ints, so a read in the wrong order would swap the values without any error.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.contentcard.TrailerProgressState

class TrailerProgressStateObjectMap : ObjectMap<TrailerProgressState> {
    override fun getCurrentVersion(): Int {
        return 1789604920
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun write(o: Any?, parcel: Parcel?) {
        val state = o as TrailerProgressState
        parcel!!.writeInt(state.progress)
        parcel.writeInt(state.uniqueId)
    }

    override fun read(o: Any?, parcel: Parcel?) {
        val state = o as TrailerProgressState
        // !! throws if the parcel yields null, since both fields are non-null ints.
        state.progress = parcel!!.readInt()!!
        state.uniqueId = parcel.readInt()!!
    }

    /**
     * Returns true after setting progress or uniqueId, and false for any other or null name.
     */
    override fun read(s: String?, o: Any?, parser: JsonParser?, node: JsonNode?): Boolean {
        val state = o as TrailerProgressState
        when (s) {
            "progress" -> {
                state.progress = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "uniqueId" -> {
                state.uniqueId = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            else -> return false
        }
    }

    override fun create(): Any {
        return TrailerProgressState()
    }

    override fun createArray(i: Int): Array<out Any?> {
        // Every one of the i slots starts as null.
        return arrayOfNulls<TrailerProgressState>(i) as Array<Any?>
    }

    override fun equals(value: BaseValue?, o: Any?): Boolean {
        val state = value as TrailerProgressState
        val state1 = o as TrailerProgressState
        return state.progress == state1.progress && state.uniqueId == state1.uniqueId
    }

    override fun clone(o: Any?): Any {
        val state = o as TrailerProgressState
        val copy = TrailerProgressState()
        copy.progress = state.progress
        copy.uniqueId = state.uniqueId
        return copy
    }

    /**
     * Example: progress 5 and uniqueId 7 give 36, then 1123.
     */
    override fun hashCode(value: BaseValue?): Int {
        val state = value as TrailerProgressState
        var result = 1
        result = 31 * result + state.progress
        result = 31 * result + state.uniqueId
        return result
    }
}
