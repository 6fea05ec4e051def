/*
 * Implements the ObjectMap operations for BroadcastScreenState, a container of four nested state
 * models: broadcastInfoState, broadcastShareButtonState, broadcastUpdatingScreenState and
 * loadingState. No field is handled inline. Every operation passes each model, with its class
 * where needed, to Objects, Serializer, JacksonJsoner or Copier. The four models appear in the
 * same order in equals, hashCode, the parcel write and read, and clone, and the parcel pair only
 * works while those two orders match.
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
import ru.valvonex.models.screen.state.BroadcastInfoState
import ru.valvonex.models.screen.state.BroadcastScreenState
import ru.valvonex.models.screen.state.BroadcastShareButtonState
import ru.valvonex.models.screen.state.BroadcastUpdatingScreenState
import ru.valvonex.models.screen.state.LoadingState

@StabilityInferred(parameters = 0)
class BroadcastScreenStateObjectMap : ObjectMap<BroadcastScreenState> {
    /**
     * True only when all four nested states are equal by Objects.equals. The result therefore
     * depends on those classes' own equals, and matching nulls count as equal. Both arguments must
     * be non-null.
     */
    override fun equals(obj: BaseValue?, obj2: Any?): Boolean {
        val broadcastScreenState = obj as BroadcastScreenState
        val broadcastScreenState2 = obj2 as BroadcastScreenState
        return Objects.equals(
            broadcastScreenState.broadcastInfoState, broadcastScreenState2.broadcastInfoState
        ) && Objects.equals(
            broadcastScreenState.broadcastShareButtonState,
            broadcastScreenState2.broadcastShareButtonState
        ) && Objects.equals(
            broadcastScreenState.broadcastUpdatingScreenState,
            broadcastScreenState2.broadcastUpdatingScreenState
        ) && Objects.equals(
            broadcastScreenState.loadingState, broadcastScreenState2.loadingState
        )
    }

    override fun getCurrentVersion(): Int {
        return -515540210
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Seeds with 31 plus the hash of broadcastInfoState, then multiplies by 31 before adding each
     * remaining state's hash. Nulls contribute 0, so an instance whose four states are all null
     * hashes to 31 * 31 * 31 * 31 = 923521.
     */
    override fun hashCode(obj: BaseValue?): Int {
        val broadcastScreenState = obj as BroadcastScreenState?
        val hashCode = Objects.hashCode(broadcastScreenState!!.broadcastInfoState) + 31

        return (((hashCode * 31 + Objects.hashCode(broadcastScreenState.broadcastShareButtonState)) * 31 +
                Objects.hashCode(broadcastScreenState.broadcastUpdatingScreenState)) * 31 +
                Objects.hashCode(broadcastScreenState.loadingState))
    }

    /**
     * Reads the four states in the order write emits them, each through Serializer.read with its
     * class. Moving one read without the matching write hands every later state the wrong bytes.
     * The object must be non-null.
     */
    override fun read(obj: Any?, parcel: Parcel?) {
        val broadcastScreenState = obj as BroadcastScreenState?
        broadcastScreenState!!.broadcastInfoState =
            Serializer.read<BroadcastInfoState>(parcel, BroadcastInfoState::class.java)
        broadcastScreenState.broadcastShareButtonState = Serializer.read<BroadcastShareButtonState>(
            parcel,
            BroadcastShareButtonState::class.java
        )
        broadcastScreenState.broadcastUpdatingScreenState =
            Serializer.read<BroadcastUpdatingScreenState>(
                parcel,
                BroadcastUpdatingScreenState::class.java
            )
        broadcastScreenState.loadingState =
            Serializer.read<LoadingState>(parcel, LoadingState::class.java)
    }

    /**
     * Sets the one state named by the key through JacksonJsoner.readObject, using the parser, the
     * node and that state's class, and returns true. Any other key returns false and leaves the
     * object unchanged.
     */
    override fun read(fieldName: String, valueObj: Any?, jp: JsonParser?, node: JsonNode?): Boolean {
        val broadcastScreenState = valueObj as BroadcastScreenState?
        when (fieldName) {
            "broadcastShareButtonState" -> {
                broadcastScreenState!!.broadcastShareButtonState =
                    JacksonJsoner.readObject<BroadcastShareButtonState>(
                        jp,
                        node,
                        BroadcastShareButtonState::class.java
                    )
                return true
            }
            "broadcastInfoState" -> {
                broadcastScreenState!!.broadcastInfoState =
                    JacksonJsoner.readObject<BroadcastInfoState>(
                        jp,
                        node,
                        BroadcastInfoState::class.java
                    )
                return true
            }
            "broadcastUpdatingScreenState" -> {
                broadcastScreenState!!.broadcastUpdatingScreenState =
                    JacksonJsoner.readObject<BroadcastUpdatingScreenState>(
                        jp,
                        node,
                        BroadcastUpdatingScreenState::class.java
                    )
                return true
            }
            "loadingState" -> {
                broadcastScreenState!!.loadingState =
                    JacksonJsoner.readObject<LoadingState>(jp, node, LoadingState::class.java)
                return true
            }
        }
        return false
    }

    /**
     * Emits the four states in the order read(obj, parcel) expects, each through Serializer.write
     * with its class. Changing the order here without changing read misplaces every later state on
     * the way back in.
     */
    override fun write(obj: Any?, parcel: Parcel?) {
        val broadcastScreenState = obj as BroadcastScreenState?
        Serializer.write<BroadcastInfoState>(
            parcel,
            broadcastScreenState!!.broadcastInfoState,
            BroadcastInfoState::class.java
        )
        Serializer.write<BroadcastShareButtonState>(
            parcel,
            broadcastScreenState.broadcastShareButtonState,
            BroadcastShareButtonState::class.java
        )
        Serializer.write<BroadcastUpdatingScreenState>(
            parcel,
            broadcastScreenState.broadcastUpdatingScreenState,
            BroadcastUpdatingScreenState::class.java
        )
        Serializer.write<LoadingState>(
            parcel,
            broadcastScreenState.loadingState,
            LoadingState::class.java
        )
    }

    /**
     * Builds a new container in which each of the four states comes from Copier.cloneObject with
     * the matching class. The source must be non-null.
     */
    override fun clone(valueObj: Any?): Any {
        val broadcastScreenState = valueObj as BroadcastScreenState?
        val broadcastScreenState2 = BroadcastScreenState()
        broadcastScreenState2.broadcastInfoState = Copier.cloneObject<BroadcastInfoState>(
            BroadcastInfoState::class.java,
            broadcastScreenState!!.broadcastInfoState
        )
        broadcastScreenState2.broadcastShareButtonState =
            Copier.cloneObject<BroadcastShareButtonState>(
                BroadcastShareButtonState::class.java,
                broadcastScreenState.broadcastShareButtonState
            )
        broadcastScreenState2.broadcastUpdatingScreenState =
            Copier.cloneObject<BroadcastUpdatingScreenState>(
                BroadcastUpdatingScreenState::class.java,
                broadcastScreenState.broadcastUpdatingScreenState
            )
        broadcastScreenState2.loadingState = Copier.cloneObject<LoadingState>(
            LoadingState::class.java,
            broadcastScreenState.loadingState
        )
        return broadcastScreenState2
    }

    override fun create(): Any {
        return BroadcastScreenState()
    }

    /**
     * Returns a BroadcastScreenState array of length i filled with nulls; a negative i throws
     * NegativeArraySizeException.
     */
    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<BroadcastScreenState>(i)
    }
}
