/*
 * Maps FlowOnboardingState, three booleans for the favorites, next and seek-to-start guides,
 * between a Parcel, JSON, new instances, equality and hashing. The parcel form is three booleans
 * in a fixed order, favorites then next then seek-to-start. write puts them there and read takes
 * them back in that order. JSON reading matches each field by its exact property name, and clone,
 * equals and hashCode cover all three flags.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.flowonboarding.FlowOnboardingState

class FlowOnboardingStateObjectMap : ObjectMap<FlowOnboardingState?> {
    /**
     * This order must stay in step with write, since the parcel carries no field names; swapping
     * two lines would load one flag into another.
     */
    override fun read(`object`: Any?, parcel: Parcel) {
        val value = `object` as FlowOnboardingState
        value.showFavoritesGuide = parcel.readBoolean()
        value.showNextGuide = parcel.readBoolean()
        value.showSeekToStartGuide = parcel.readBoolean()
    }

    override fun read(key: String?, `object`: Any?, jp: JsonParser?, item: JsonNode?): Boolean {
        val value = `object` as FlowOnboardingState
        // Keys are matched case-sensitively against the property names; any other key returns
        // false and changes nothing.
        return when (key) {
            "showSeekToStartGuide" -> {
                value.showSeekToStartGuide = JacksonJsoner.tryParseBoolean(jp)
                true
            }

            "showNextGuide" -> {
                value.showNextGuide = JacksonJsoner.tryParseBoolean(jp)
                true
            }

            "showFavoritesGuide" -> {
                value.showFavoritesGuide = JacksonJsoner.tryParseBoolean(jp)
                true
            }

            else -> false
        }
    }

    override fun clone(`object`: Any?): Any {
        val src = `object` as FlowOnboardingState
        val copy = FlowOnboardingState()
        copy.showFavoritesGuide = src.showFavoritesGuide
        copy.showNextGuide = src.showNextGuide
        copy.showSeekToStartGuide = src.showSeekToStartGuide
        return copy
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 2098364217
    }

    override fun create(): Any {
        return FlowOnboardingState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<FlowOnboardingState>(size)
    }

    override fun equals(value1: BaseValue?, value2: Any?): Boolean {
        val compare1 = value1 as FlowOnboardingState
        val compare2 = value2 as FlowOnboardingState
        return compare1.showFavoritesGuide == compare2.showFavoritesGuide
                && compare1.showNextGuide == compare2.showNextGuide
                && compare1.showSeekToStartGuide == compare2.showSeekToStartGuide
    }

    override fun hashCode(value: BaseValue?): Int {
        val hash = value as FlowOnboardingState
        // Each flag adds 1231 for true or 1237 for false, so with all three false the result is
        // ((31 + 1237) * 31 + 1237) * 31 + 1237 = 1258132.
        var result = 1
        result = 31 * result + if (hash.showFavoritesGuide) 1231 else 1237
        result = 31 * result + if (hash.showNextGuide) 1231 else 1237
        result = 31 * result + if (hash.showSeekToStartGuide) 1231 else 1237
        return result
    }

    override fun write(`object`: Any?, parcel: Parcel) {
        // A null object fails at the non-null assertion before anything is written.
        val value: FlowOnboardingState? = `object` as FlowOnboardingState?
        parcel.writeBoolean(value!!.showFavoritesGuide)
        parcel.writeBoolean(value.showNextGuide)
        parcel.writeBoolean(value.showSeekToStartGuide)
    }
}
