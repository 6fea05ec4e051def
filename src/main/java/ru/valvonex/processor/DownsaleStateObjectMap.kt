/*
 * Converts DownsaleState, which holds two nested states (activateState and warningState), between
 * memory, a Parcel and JSON, and also creates, copies, compares and hashes it. Every method hands
 * both fields on: parcels go through Serializer, JSON through JacksonJsoner, copies through
 * Copier, and equality and hashing through the nested types' own equals and hashCode. Parcel read
 * and write both handle activateState first and then warningState, and that order must match on
 * both sides.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.downsale.DownsaleActivateState
import ru.valvonex.models.screen.state.downsale.DownsaleState
import ru.valvonex.models.screen.state.downsale.DownsaleWarningState

@StabilityInferred(parameters = 0)
class DownsaleStateObjectMap : ObjectMap<DownsaleState> {

    /**
     * Reads by position in the same order as write; swapping the two lines would hand each nested
     * reader the other object's bytes.
     */
    override fun read(objectToFill: Any, parcel: Parcel) {
        val `object` = (objectToFill as DownsaleState)
        `object`.activateState = Serializer.read(parcel, DownsaleActivateState::class.java)
        `object`.warningState = Serializer.read(parcel, DownsaleWarningState::class.java)
    }


    override fun read(
        key: String,
        objectToFill: Any,
        parser: JsonParser,
        node: JsonNode
    ): Boolean {
        val `object` = objectToFill as DownsaleState

        // Only the two keys below are accepted; any other key returns false without touching the
        // object.
        return when (key) {
            "activateState" -> {
                `object`.activateState = JacksonJsoner.readObject(parser, node, DownsaleActivateState::class.java)
                true
            }

            "warningState" -> {
                `object`.warningState = JacksonJsoner.readObject(parser, node, DownsaleWarningState::class.java)
                true
            }

            else -> false
        }

    }


    override fun write(objectToSerialize: Any, parcel: Parcel) {
        val `object` = objectToSerialize as DownsaleState
        Serializer.write(parcel, `object`.activateState, DownsaleActivateState::class.java)
        Serializer.write(parcel, `object`.warningState, DownsaleWarningState::class.java)
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<DownsaleState>(size)
    }

    override fun create(): Any {
        return DownsaleState()
    }

    /**
     * Both nested states go through Copier.cloneObject instead of being assigned directly.
     */
    override fun clone(objectToClone: Any): Any {
        val `object` = objectToClone as DownsaleState
        val result = DownsaleState()
        result.activateState = Copier.cloneObject(DownsaleActivateState::class.java, `object`.activateState)
        result.warningState = Copier.cloneObject(DownsaleWarningState::class.java, `object`.warningState)
        return result
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return -419025945
    }


    /**
     * Kotlin's != and == call the nested equals and treat two nulls as equal, so two instances
     * whose fields are both null compare equal.
     */
    override fun equals(value1: BaseValue, value2: Any): Boolean {
        val object1 = value1 as DownsaleState
        val object2 = (value2 as DownsaleState)
        return if (object1.activateState != object2.activateState) false else object1.warningState == object2.warningState
    }

    /**
     * With both fields null, Objects.hashCode gives 0 for each, so the result is 31 * (31 * 1 + 0)
     * + 0 = 961.
     */
    override fun hashCode(value: BaseValue): Int {
        val concrete = value as DownsaleState
        val PRIME = 31
        var result = 1
        result = PRIME * result + Objects.hashCode(concrete.activateState)
        result = PRIME * result + Objects.hashCode(concrete.warningState)
        return result
    }

}
