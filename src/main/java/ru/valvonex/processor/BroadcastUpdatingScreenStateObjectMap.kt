/*
 * Maps BroadcastUpdatingScreenState, a holder of three nested states, between Parcel, JSON and
 * copies, with equality and hashing over those three fields. Every field is a nested object, so
 * each method only dispatches to Copier, Serializer or JacksonJsoner with the field's class. write
 * and the Parcel read must both keep the order broadcastButtonState, broadcastStreamStatusState,
 * informerState, because the binary stream is positional. The JSON read matches fields by name and
 * does not depend on order.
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
import ru.valvonex.models.screen.state.BroadcastButtonState
import ru.valvonex.models.screen.state.BroadcastStreamStatusState
import ru.valvonex.models.screen.state.BroadcastUpdatingScreenState
import ru.valvonex.models.screen.state.InformerState

@StabilityInferred(parameters = 0)
class BroadcastUpdatingScreenStateObjectMap : ObjectMap<BroadcastUpdatingScreenState?> {
    /**
     * Creates a new screen state and copies each nested state through Copier.cloneObject with its
     * class. An argument of any other type throws ClassCastException at the cast.
     */
    override fun clone(other: Any): BroadcastUpdatingScreenState {
        val source = other as BroadcastUpdatingScreenState

        val res = BroadcastUpdatingScreenState()
        res.broadcastButtonState = Copier.cloneObject(
            BroadcastButtonState::class.java,
            source.broadcastButtonState
        ) as BroadcastButtonState?
        res.broadcastStreamStatusState = Copier.cloneObject(
            BroadcastStreamStatusState::class.java,
            source.broadcastStreamStatusState
        ) as BroadcastStreamStatusState?
        res.informerState =
            Copier.cloneObject(InformerState::class.java, source.informerState) as InformerState?
        return res
    }

    override fun create(): BroadcastUpdatingScreenState {
        return BroadcastUpdatingScreenState()
    }

    /**
     * Returns an array of nulls of the given size for the caller to fill.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<BroadcastUpdatingScreenState>(size)
    }

    override fun equals(
        _this: BaseValue?,
        _other: Any?
    ): Boolean {
        // Both arguments must be non-null, or the !! throws. Each nested state is compared with
        // Objects.equals, so two nulls count as equal and the result otherwise depends on the
        // nested types' own equals.
        val __this = _this as BroadcastUpdatingScreenState?
        val __other = _other as BroadcastUpdatingScreenState?
        return Objects.equals(
            __this!!.broadcastButtonState,
            __other!!.broadcastButtonState
        ) && Objects.equals(
            __this.broadcastStreamStatusState,
            __other.broadcastStreamStatusState
        ) && Objects.equals(__this.informerState, __other.informerState)
    }

    override fun getCurrentVersion(): Int {
        return 1727588931
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Hashes the three nested states in the same order as equals, counting each null as 0. With
     * all three null: i=1, then 31, then 961, and the return gives 31*961 = 29791.
     */
    override fun hashCode(_obj: BaseValue?): Int {
        var i = 1
        i =
            31 * i + (if ((_obj as BroadcastUpdatingScreenState?)!!.broadcastButtonState != null) _obj.broadcastButtonState.hashCode() else 0)
        i =
            31 * i + (if (_obj.broadcastStreamStatusState != null) _obj.broadcastStreamStatusState.hashCode() else 0)
        return 31 * i + (if (_obj.informerState != null) _obj.informerState.hashCode() else 0)
    }

    /**
     * Reads the three nested states in the exact order write emits them. Reordering either side
     * misaligns every later read. _dest must be non-null.
     */
    override fun read(
        _dest: Any?,
        parcel: Parcel
    ) {
        _dest as BroadcastUpdatingScreenState?
        _dest!!.broadcastButtonState = Serializer.read(
            parcel,
            BroadcastButtonState::class.java
        ) as BroadcastButtonState?
        _dest.broadcastStreamStatusState = Serializer.read(
            parcel,
            BroadcastStreamStatusState::class.java
        ) as BroadcastStreamStatusState?
        _dest.informerState = Serializer.read(
            parcel,
            InformerState::class.java
        ) as InformerState?
    }

    /**
     * Assigns one nested state per call by name, parsed by JacksonJsoner.readObject with root. Any
     * other name, including null, returns false and changes nothing.
     */
    override fun read(
        name: String?,
        _dest: Any?,
        jp: JsonParser,
        root: JsonNode?
    ): Boolean {
        _dest as BroadcastUpdatingScreenState?
        return when (name) {
            "broadcastButtonState" -> {
                _dest!!.broadcastButtonState = JacksonJsoner.readObject(
                    jp, root, BroadcastButtonState::class.java
                ) as BroadcastButtonState?
                true
            }

            "broadcastStreamStatusState" -> {
                _dest!!.broadcastStreamStatusState = JacksonJsoner.readObject(
                    jp, root, BroadcastStreamStatusState::class.java
                ) as BroadcastStreamStatusState?
                true
            }

            "informerState" -> {
                _dest!!.informerState = JacksonJsoner.readObject(
                    jp, root, InformerState::class.java
                ) as InformerState?
                true
            }

            else -> false
        }
    }

    /**
     * Writes the nested states through Serializer in the positional order the Parcel read expects.
     * value must be non-null.
     */
    override fun write(
        value: Any?,
        parcel: Parcel
    ) {
        value as BroadcastUpdatingScreenState?
        Serializer.write(parcel, value!!.broadcastButtonState, BroadcastButtonState::class.java)
        Serializer.write(
            parcel,
            value.broadcastStreamStatusState,
            BroadcastStreamStatusState::class.java
        )
        Serializer.write(parcel, value.informerState, InformerState::class.java)
    }
} // class BroadcastUpdatingScreenStateObjectMap
