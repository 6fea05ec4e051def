/*
 * Maps SuperVpkResultsStartAnimationState, whose only field is the startAnimation flag, between
 * JSON, a Parcel and in-memory copies. The JSON read fills an object made by create() one key at a
 * time. The Parcel read and write move that single boolean, and clone, equals and hashCode all
 * look at the flag alone.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.supervpk.SuperVpkResultsStartAnimationState

class SuperVpkResultsStartAnimationStateObjectMap : ObjectMap<SuperVpkResultsStartAnimationState> {
    override fun create(): Any {
        return SuperVpkResultsStartAnimationState()
    }

    /**
     * Returns true only for the key startAnimation, whose value goes through
     * JacksonJsoner.tryParseBoolean; any other key returns false and leaves the object unchanged.
     */
    override fun read(fieldName: String?, `object`: Any?, jsonParser: JsonParser, jsonNode: JsonNode?): Boolean = when (fieldName) {
        "startAnimation" -> {
            (`object` as SuperVpkResultsStartAnimationState).startAnimation = JacksonJsoner.tryParseBoolean(jsonParser)
            true
        }
        else -> false
    }

    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = 411999259

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<SuperVpkResultsStartAnimationState>(size)

    override fun read(obj: Any?, parcel: Parcel) {
        val o = obj as SuperVpkResultsStartAnimationState
        val map = Serializer.VERSION_MIGRATION_MAP
        // Reads exactly one boolean, matching the single writeBoolean in write, so both sides stay
        // in step.
        o.startAnimation = parcel.readBoolean()
    }

    override fun write(obj: Any?, parcel: Parcel) {
        val o = obj as SuperVpkResultsStartAnimationState
        val map = Serializer.VERSION_MIGRATION_MAP
        parcel.writeBoolean(o.startAnimation)
    }

    override fun clone(obj: Any?): Any {
        val o = obj as SuperVpkResultsStartAnimationState
        return SuperVpkResultsStartAnimationState().apply {
            startAnimation = o.startAnimation
        }
    }

    override fun equals(value: BaseValue?, other: Any?): Boolean {
        val o = value as SuperVpkResultsStartAnimationState
        val o1 = other as SuperVpkResultsStartAnimationState
        return o.startAnimation == o1.startAnimation
    }

    override fun hashCode(value: BaseValue?): Int {
        val o = value as SuperVpkResultsStartAnimationState
        var result = 1
        // Uses the same 1231/1237 pair as java.lang.Boolean.hashCode, so a true flag gives 31 +
        // 1231 = 1262 and false gives 31 + 1237 = 1268.
        result = result * 31 + (if (o.startAnimation) 1231 else 1237)
        return result
    }
}
