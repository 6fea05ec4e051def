/*
 * Maps WhoIsWatchingState objects to and from a Parcel and to and from JSON fields, and also makes
 * copies and computes equality and hashes over the same four fields. Parcel read and write use one
 * fixed field order, so any change to one must be made to the other. The JSON read handles a
 * single field name per call and reports whether it used that name.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.WhoIsWatchingState

class WhoIsWatchingStateObjectMap : ObjectMap<WhoIsWatchingState> {
    /**
     * Reads in the same order that write puts the fields down, extraTitle first and title last;
     * any mismatch would shift every later value into the wrong field.
     */
    override fun read(o: Any?, parcel: Parcel) {
        val state = o as WhoIsWatchingState
        state.extraTitle = parcel.readString()
        state.isShowCloseButton = parcel.readBoolean()
        state.subTitle = parcel.readString()
        state.title = parcel.readString()
    }

    override fun read(
        s: String,
        o: Any?,
        parser: JsonParser,
        jsonNode: JsonNode?
    ): Boolean {
        val state = o as WhoIsWatchingState
        // Sets at most one field from the parser's current value and returns true only when the
        // name matched, so the caller can tell consumed fields from unknown ones.
        when (s) {
            "subTitle" -> {
                state.subTitle = parser.valueAsString
                return true
            }

            "isShowCloseButton" -> {
                // The flag goes through JacksonJsoner.tryParseBoolean, while the three string
                // fields take the parser's text value directly.
                state.isShowCloseButton = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "title" -> {
                state.title = parser.valueAsString
                return true
            }

            "extraTitle" -> {
                state.extraTitle = parser.valueAsString
                return true
            }

            else -> return false
        }
    }

    /**
     * Builds a new state holding the same four values; strings are immutable, so sharing them
     * between original and copy is harmless.
     */
    override fun clone(o: Any?): Any {
        val state = o as WhoIsWatchingState
        val whoIsWatchingState = WhoIsWatchingState()
        whoIsWatchingState.extraTitle = state.extraTitle
        whoIsWatchingState.isShowCloseButton = state.isShowCloseButton
        whoIsWatchingState.subTitle = state.subTitle
        whoIsWatchingState.title = state.title
        return whoIsWatchingState
    }

    override fun create(): Any {
        return WhoIsWatchingState()
    }

    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<WhoIsWatchingState>(i)
    }

    /**
     * o must not be null, because state2!! throws on null before any field is compared.
     */
    override fun equals(value: BaseValue, o: Any?): Boolean {
        val state = value as WhoIsWatchingState
        val state2 = o as WhoIsWatchingState?
        if (!(state.extraTitle == state2!!.extraTitle && state.isShowCloseButton == state2.isShowCloseButton && state.subTitle == state2.subTitle && state.title == state2.title)) {
            return false
        }
        return true
    }

    override fun getCurrentVersion(): Int {
        return -686850483
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Starts from 1 and folds in each field with a multiplier of 31, with the flag counted as 1231
     * or 1237. For example, if extraTitle hashes to 2, the step gives 31*1+2 = 33, and a shown
     * close button then gives 33*31+1231 = 2254.
     */
    override fun hashCode(value: BaseValue): Int {
        val state = value as WhoIsWatchingState
        var hashCode: Int
        var hashCode2: Int
        var hashCode3: Int
        var hashCode4: Int
        var result = 1
        hashCode = state.extraTitle.hashCode()
        hashCode2 = 31 * result + hashCode
        hashCode3 = 31 * hashCode2 + if (state.isShowCloseButton) 1231 else 1237
        hashCode4 = 31 * hashCode3 + state.subTitle.hashCode()
        return hashCode4 * 31 + state.title.hashCode()
    }

    /**
     * This order sets the parcel layout that read(o, parcel) expects.
     */
    override fun write(o: Any?, parcel: Parcel) {
        val state = o as WhoIsWatchingState
        parcel.writeString(state.extraTitle)
        parcel.writeBoolean(state.isShowCloseButton)
        parcel.writeString(state.subTitle)
        parcel.writeString(state.title)
    }
}
