/*
 * Handles SuperVpkVideoPromoAnimationState, a single startAnimation flag, for JSON parsing, Parcel
 * storage, cloning, equality and hashing. The JSON read sets the flag on an object made by
 * create(). Parcel read and write each move exactly one boolean in step, and clone, equals and
 * hashCode consider nothing else.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.SuperVpkVideoPromoAnimationState

class SuperVpkVideoPromoAnimationStateObjectMap : ObjectMap<SuperVpkVideoPromoAnimationState> {
    override fun create(): Any {
        return SuperVpkVideoPromoAnimationState()
    }

    /**
     * Returns true only for startAnimation, parsed with JacksonJsoner.tryParseBoolean; other keys
     * yield false and change nothing.
     */
    override fun read(fieldName: String?, `object`: Any?, jsonParser: JsonParser, jsonNode: JsonNode?): Boolean = when (fieldName) {
        "startAnimation" -> {
            (`object` as SuperVpkVideoPromoAnimationState).startAnimation = JacksonJsoner.tryParseBoolean(jsonParser)
            true
        }
        else -> false
    }

    /**
     * Returns null rather than a list of JSON key names.
     */
    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = 411999259

    /**
     * Creates an array of nulls of the requested size, typed as SuperVpkVideoPromoAnimationState.
     */
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<SuperVpkVideoPromoAnimationState>(size)

    override fun read(obj: Any?, parcel: Parcel) {
        val o = obj as SuperVpkVideoPromoAnimationState
        val map = Serializer.VERSION_MIGRATION_MAP
        o.startAnimation = parcel.readBoolean()
    }

    override fun write(obj: Any?, parcel: Parcel) {
        val o = obj as SuperVpkVideoPromoAnimationState
        val map = Serializer.VERSION_MIGRATION_MAP
        parcel.writeBoolean(o.startAnimation)
    }

    override fun clone(obj: Any?): Any {
        val o = obj as SuperVpkVideoPromoAnimationState
        return SuperVpkVideoPromoAnimationState().apply {
            startAnimation = o.startAnimation
        }
    }

    override fun equals(value: BaseValue?, other: Any?): Boolean {
        val o = value as SuperVpkVideoPromoAnimationState
        val o1 = other as SuperVpkVideoPromoAnimationState
        return o.startAnimation == o1.startAnimation
    }

    override fun hashCode(value: BaseValue?): Int {
        val o = value as SuperVpkVideoPromoAnimationState
        var result = 1
        // Same values as java.lang.Boolean.hashCode: true gives 1262, false gives 1268.
        result = result * 31 + (if (o.startAnimation) 1231 else 1237)
        return result
    }
}
