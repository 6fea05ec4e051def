/*
 * Converts a TutorialState to and from a positional parcel and JSON, and gives it value equality,
 * hashing, cloning and fresh instances. Every method handles the same four fields:
 * currentSliderPos, items, title and updated. A new field therefore has to be added to each
 * method. The items array of TutorialItemState is passed to the Serializer, Copier and
 * JacksonJsoner helpers, while the scalar fields are handled inline.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.TutorialItemState
import ru.valvonex.models.screen.state.TutorialState

@StabilityInferred(parameters = 0)
class TutorialStateObjectMap : ObjectMap<TutorialState> {
    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = -1499550725

    /**
     * Both arguments are cast with as, so a value of another type throws ClassCastException
     * instead of returning false.
     */
    override fun equals(value1: BaseValue, value2: Any): Boolean {
        val state1 = value1 as TutorialState
        val state2 = value2 as TutorialState
        // items uses contentEquals, so arrays match element by element, which agrees with the
        // contentHashCode used for hashing.
        return (state1.currentSliderPos == state2.currentSliderPos) &&
                (state1.items contentEquals state2.items) &&
                (state1.title == state2.title) &&
                (state1.updated == state2.updated)
    }

    override fun hashCode(value: BaseValue): Int {
        val value = value as TutorialState
        // Worked example: currentSliderPos 2 gives 31+2=33, and an empty items array then gives
        // 33*31+1=1024 before title and updated are mixed in; Int overflow simply wraps.
        var hash = 31 + value.currentSliderPos.hashCode()
        hash = hash * 31 + value.items.contentHashCode()
        hash = hash * 31 + value.title.hashCode()
        hash = hash * 31 + value.updated.hashCode()
        return hash
    }

    override fun create() = TutorialState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<TutorialState>(size)

    /**
     * Parcel reads take no key, so fields must be read in exactly the order write emits them.
     */
    override fun read(state: Any, parcel: Parcel) {
        val state = state as TutorialState
        state.currentSliderPos = parcel.readInt()
        state.items = Serializer.readArray(parcel, TutorialItemState::class.java)
        state.title = parcel.readString()
        state.updated = parcel.readBoolean()
    }

    override fun write(state: Any, parcel: Parcel) {
        val state = state as TutorialState
        parcel.writeInt(state.currentSliderPos)
        Serializer.writeArray(parcel, state.items, TutorialItemState::class.java)
        parcel.writeString(state.title)
        parcel.writeBoolean(state.updated)
    }

    override fun clone(value: Any): Any {
        val value = value as TutorialState
        val clone = TutorialState()
        clone.currentSliderPos = value.currentSliderPos
        // items is handed to Copier.cloneArray rather than sharing the source reference; the Int,
        // String and Boolean fields are assigned directly.
        clone.items = Copier.cloneArray(value.items, TutorialItemState::class.java)
        clone.title = value.title
        clone.updated = value.updated

        return clone
    }

    override fun read(
        fieldName: String,
        state: Any,
        jp: JsonParser,
        jnode: JsonNode
    ): Boolean {
        val state = state as TutorialState
        // Unknown names return false with the state untouched, and true is returned only after a
        // listed field is assigned.
        when (fieldName) {
            "currentSliderPos" -> state.currentSliderPos = JacksonJsoner.tryParseInteger(jp)
            "items" -> state.items = JacksonJsoner.readArray(jp, jnode, TutorialItemState::class.java)
            "title" -> state.title = jp.valueAsString
            "updated" -> state.updated = JacksonJsoner.tryParseBoolean(jp)
            else -> return false
        }
        return true
    }
}
