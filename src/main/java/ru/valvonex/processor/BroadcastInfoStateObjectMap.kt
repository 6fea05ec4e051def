/*
 * Maps BroadcastInfoState, a container of eleven nested screen states, across Parcel, JSON,
 * copying, equality and hashing. Every operation walks the same eleven fields and hands each one
 * to a shared helper with its class: Serializer for the parcel, JacksonJsoner.readObject for JSON
 * and Copier.cloneObject for copies, while equals and hashCode combine the nested states' own
 * equals and hashCode. ImageState serves two slots, so in the parcel only position tells them
 * apart. Adding a field means touching all six methods.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.BroadcastChannelLogoState
import ru.valvonex.models.screen.state.BroadcastChannelsLogosState
import ru.valvonex.models.screen.state.BroadcastDescriptionState
import ru.valvonex.models.screen.state.BroadcastInfoState
import ru.valvonex.models.screen.state.BroadcastMaterialsState
import ru.valvonex.models.screen.state.BroadcastStartTimeState
import ru.valvonex.models.screen.state.ImageState
import ru.valvonex.models.screen.state.PlaceState
import ru.valvonex.models.screen.state.RefereeState
import ru.valvonex.models.screen.state.StageTournamentState
import ru.valvonex.models.screen.state.TitleState

class BroadcastInfoStateObjectMap : ObjectMap<BroadcastInfoState?> {
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): Any {
        return BroadcastInfoState()
    }

    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<BroadcastInfoState>(i)
    }

    override fun getCurrentVersion(): Int {
        return -569532205
    }

    /**
     * Writes the eleven nested states in a fixed sequence, each passed with its class; that
     * sequence is the parcel format, and read below must follow it exactly.
     */
    override fun write(o: Any, parcel: Parcel) {
        val broadcastInfoState = o as BroadcastInfoState
        // broadcastBackgroundState and teamsLogoState are both written as ImageState, so the class
        // cannot tell them apart on the way back; only their position can.
        Serializer.write(parcel, broadcastInfoState.broadcastBackgroundState, ImageState::class.java)
        Serializer.write(parcel, broadcastInfoState.broadcastDescriptionState, BroadcastDescriptionState::class.java)
        Serializer.write(parcel, broadcastInfoState.broadcastMaterialsState, BroadcastMaterialsState::class.java)
        Serializer.write(parcel, broadcastInfoState.broadcastStartTimeState, BroadcastStartTimeState::class.java)
        Serializer.write(parcel, broadcastInfoState.channelLogoState, BroadcastChannelLogoState::class.java)
        Serializer.write(parcel, broadcastInfoState.channelsLogosState, BroadcastChannelsLogosState::class.java)
        Serializer.write(parcel, broadcastInfoState.placeState, PlaceState::class.java)
        Serializer.write(parcel, broadcastInfoState.refereeState, RefereeState::class.java)
        Serializer.write(parcel, broadcastInfoState.stageTournamentState, StageTournamentState::class.java)
        // Second ImageState slot, tenth in the sequence.
        Serializer.write(parcel, broadcastInfoState.teamsLogoState, ImageState::class.java)
        Serializer.write(parcel, broadcastInfoState.titleState, TitleState::class.java)
    }

    /**
     * Reads in the same sequence as write; if the two ImageState lines were swapped in only one
     * method, nothing would fail, but background and teams logo images would trade places.
     */
    override fun read(o: Any, parcel: Parcel) {
        val broadcastInfoState = o as BroadcastInfoState
        broadcastInfoState.broadcastBackgroundState = Serializer.read(parcel, ImageState::class.java)
        broadcastInfoState.broadcastDescriptionState =
            Serializer.read(parcel, BroadcastDescriptionState::class.java)
        broadcastInfoState.broadcastMaterialsState = Serializer.read(parcel, BroadcastMaterialsState::class.java)
        broadcastInfoState.broadcastStartTimeState = Serializer.read(parcel, BroadcastStartTimeState::class.java)
        broadcastInfoState.channelLogoState = Serializer.read(parcel, BroadcastChannelLogoState::class.java)
        broadcastInfoState.channelsLogosState = Serializer.read(parcel, BroadcastChannelsLogosState::class.java)
        broadcastInfoState.placeState = Serializer.read(parcel, PlaceState::class.java)
        broadcastInfoState.refereeState = Serializer.read(parcel, RefereeState::class.java)
        broadcastInfoState.stageTournamentState = Serializer.read(parcel, StageTournamentState::class.java)
        // Tenth read, matching the tenth write: the teams logo, the second ImageState.
        broadcastInfoState.teamsLogoState = Serializer.read(parcel, ImageState::class.java)
        broadcastInfoState.titleState = Serializer.read(parcel, TitleState::class.java)
    }

    /**
     * Each recognised key reads a nested object through JacksonJsoner.readObject with the parser
     * and node; keys may arrive in any order, and a key absent from the JSON leaves its field as
     * the constructor set it.
     */
    override fun read(s: String, o: Any, parser: JsonParser, node: JsonNode): Boolean {
        var handled = true
        val broadcastInfoState = o as BroadcastInfoState
        when (s) {
            "broadcastBackgroundState" -> {
                // The key, not the class, decides which of the two ImageState fields receives the
                // value; the same holds for teamsLogoState below.
                broadcastInfoState.broadcastBackgroundState =
                    JacksonJsoner.readObject(parser, node, ImageState::class.java)
            }
            "broadcastDescriptionState" -> {
                broadcastInfoState.broadcastDescriptionState =
                    JacksonJsoner.readObject(parser, node, BroadcastDescriptionState::class.java)
            }
            "broadcastMaterialsState" -> {
                broadcastInfoState.broadcastMaterialsState =
                    JacksonJsoner.readObject(parser, node, BroadcastMaterialsState::class.java)
            }
            "broadcastStartTimeState" -> {
                broadcastInfoState.broadcastStartTimeState =
                    JacksonJsoner.readObject(parser, node, BroadcastStartTimeState::class.java)
            }
            "channelLogoState" -> {
                broadcastInfoState.channelLogoState =
                    JacksonJsoner.readObject(parser, node, BroadcastChannelLogoState::class.java)
            }
            "channelsLogosState" -> {
                broadcastInfoState.channelsLogosState =
                    JacksonJsoner.readObject(parser, node, BroadcastChannelsLogosState::class.java)
            }
            "placeState" -> {
                broadcastInfoState.placeState = JacksonJsoner.readObject(parser, node, PlaceState::class.java)
            }
            "refereeState" -> {
                broadcastInfoState.refereeState = JacksonJsoner.readObject(parser, node, RefereeState::class.java)
            }
            "stageTournamentState" -> {
                broadcastInfoState.stageTournamentState =
                    JacksonJsoner.readObject(parser, node, StageTournamentState::class.java)
            }
            "teamsLogoState" -> {
                broadcastInfoState.teamsLogoState = JacksonJsoner.readObject(parser, node, ImageState::class.java)
            }
            "titleState" -> {
                broadcastInfoState.titleState = JacksonJsoner.readObject(parser, node, TitleState::class.java)
            }
            else -> {
                handled = false
            }
        }
        return handled
    }

    /**
     * Builds a new BroadcastInfoState and fills each field through Copier.cloneObject, whose
     * argument order is class first, then value, the reverse of Serializer.write.
     */
    override fun clone(o: Any): Any {
        val broadcastInfoState = o as BroadcastInfoState
        val cloned = BroadcastInfoState()
        // Field order here has no effect on the result, unlike in the parcel methods.
        cloned.broadcastBackgroundState = Copier.cloneObject(ImageState::class.java, broadcastInfoState.broadcastBackgroundState)
        cloned.broadcastDescriptionState =
            Copier.cloneObject(BroadcastDescriptionState::class.java, broadcastInfoState.broadcastDescriptionState)
        cloned.broadcastMaterialsState = Copier.cloneObject(BroadcastMaterialsState::class.java, broadcastInfoState.broadcastMaterialsState)
        cloned.broadcastStartTimeState = Copier.cloneObject(BroadcastStartTimeState::class.java, broadcastInfoState.broadcastStartTimeState)
        cloned.channelLogoState = Copier.cloneObject(BroadcastChannelLogoState::class.java, broadcastInfoState.channelLogoState)
        cloned.channelsLogosState = Copier.cloneObject(BroadcastChannelsLogosState::class.java, broadcastInfoState.channelsLogosState)
        cloned.placeState = Copier.cloneObject(PlaceState::class.java, broadcastInfoState.placeState)
        cloned.refereeState = Copier.cloneObject(RefereeState::class.java, broadcastInfoState.refereeState)
        cloned.stageTournamentState = Copier.cloneObject(StageTournamentState::class.java, broadcastInfoState.stageTournamentState)
        cloned.teamsLogoState = Copier.cloneObject(ImageState::class.java, broadcastInfoState.teamsLogoState)
        cloned.titleState = Copier.cloneObject(TitleState::class.java, broadcastInfoState.titleState)
        return cloned
    }

    /**
     * Kotlin == is null-safe and delegates to each nested state's equals; the chain stops at the
     * first differing field, and two states are equal only when all eleven match.
     */
    override fun equals(value: BaseValue, o: Any): Boolean {
        val broadcastInfoState1 = value as BroadcastInfoState
        val broadcastInfoState2 = o as BroadcastInfoState
        return broadcastInfoState1.broadcastBackgroundState == broadcastInfoState2.broadcastBackgroundState && broadcastInfoState1.broadcastDescriptionState == broadcastInfoState2.broadcastDescriptionState && broadcastInfoState1.broadcastMaterialsState == broadcastInfoState2.broadcastMaterialsState && broadcastInfoState1.broadcastStartTimeState == broadcastInfoState2.broadcastStartTimeState && broadcastInfoState1.channelLogoState == broadcastInfoState2.channelLogoState && broadcastInfoState1.channelsLogosState == broadcastInfoState2.channelsLogosState && broadcastInfoState1.placeState == broadcastInfoState2.placeState && broadcastInfoState1.refereeState == broadcastInfoState2.refereeState && broadcastInfoState1.stageTournamentState == broadcastInfoState2.stageTournamentState && broadcastInfoState1.teamsLogoState == broadcastInfoState2.teamsLogoState && broadcastInfoState1.titleState == broadcastInfoState2.titleState
    }

    /**
     * Folds the same eleven fields that equals checks, in the same order, so equal states hash
     * alike as long as each nested hashCode agrees with its equals; Int arithmetic wraps silently
     * on overflow.
     */
    override fun hashCode(value: BaseValue): Int {
        val broadcastInfoState = value as BroadcastInfoState
        var hash = 1
        // After this step hash is 31 + b, where b is the background's hash; after the next it is
        // (31 + b) * 31 + d = 961 + 31b + d, with d the description's hash.
        hash = hash * 31 + broadcastInfoState.broadcastBackgroundState.hashCode()
        hash = hash * 31 + broadcastInfoState.broadcastDescriptionState.hashCode()
        hash = hash * 31 + broadcastInfoState.broadcastMaterialsState.hashCode()
        hash = hash * 31 + broadcastInfoState.broadcastStartTimeState.hashCode()
        // If a nested state is null, Kotlin's hashCode on a nullable value contributes 0 instead
        // of throwing.
        hash = hash * 31 + broadcastInfoState.channelLogoState.hashCode()
        hash = hash * 31 + broadcastInfoState.channelsLogosState.hashCode()
        hash = hash * 31 + broadcastInfoState.placeState.hashCode()
        hash = hash * 31 + broadcastInfoState.refereeState.hashCode()
        hash = hash * 31 + broadcastInfoState.stageTournamentState.hashCode()
        hash = hash * 31 + broadcastInfoState.teamsLogoState.hashCode()
        // titleState is folded last; any new field needs its own step here as well, and moving an
        // existing step changes the resulting values.
        hash = hash * 31 + broadcastInfoState.titleState.hashCode()
        return hash
    }
}
