/*
 * Maps a TrailerContentInfoState to and from a Parcel and JSON, and supplies creation, equality,
 * hashing and copying. The state holds two nested states, a string and an id. The nested states
 * are handed, with their class, to Serializer, JacksonJsoner and Copier, which do the work for
 * them. The Parcel read must take fields in exactly the order write puts them: content shield,
 * partner shield, tech shields, uniqueId.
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
import ru.valvonex.models.screen.state.contentcard.ContentShieldItemState
import ru.valvonex.models.screen.state.contentcard.TrailerContentInfoState
import ru.valvonex.models.screen.state.contentcard.TrailerTechShieldsItemState

class TrailerContentInfoStateObjectMap : ObjectMap<TrailerContentInfoState> {
    override fun getCurrentVersion(): Int {
        return -1179831493
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun write(o: Any?, parcel: Parcel?) {
        val state = o as TrailerContentInfoState
        // A nested state is written through Serializer together with its class, which the matching
        // Serializer.read call in the Parcel read also passes.
        Serializer.write(parcel, state.contentShieldItemState, ContentShieldItemState::class.java)
        parcel!!.writeString(state.partnerShield)
        Serializer.write(parcel, state.trailerTechShieldsItemState, TrailerTechShieldsItemState::class.java)
        parcel.writeInt(state.uniqueId)
    }

    override fun read(o: Any?, parcel: Parcel?) {
        val state = o as TrailerContentInfoState
        // The cast is to a nullable type, so a null nested state comes back as null rather than
        // failing the read.
        state.contentShieldItemState = Serializer.read(parcel, ContentShieldItemState::class.java) as ContentShieldItemState?
        state.partnerShield = parcel!!.readString()
        state.trailerTechShieldsItemState = Serializer.read(parcel, TrailerTechShieldsItemState::class.java) as TrailerTechShieldsItemState?
        state.uniqueId = parcel.readInt()!!
    }

    /**
     * Returns true after setting the named field and false for any other or null name. The two
     * nested fields are parsed with readObject, which receives both the parser and the node.
     */
    override fun read(s: String?, o: Any?, parser: JsonParser?, node: JsonNode?): Boolean {
        val state = o as TrailerContentInfoState
        when (s) {
            "contentShieldItemState" -> {
                state.contentShieldItemState = JacksonJsoner.readObject(parser, node, ContentShieldItemState::class.java) as ContentShieldItemState?
                return true
            }
            "partnerShield" -> {
                state.partnerShield = parser!!.valueAsString
                return true
            }
            "trailerTechShieldsItemState" -> {
                state.trailerTechShieldsItemState = JacksonJsoner.readObject(parser, node, TrailerTechShieldsItemState::class.java) as TrailerTechShieldsItemState?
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
        return TrailerContentInfoState()
    }

    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<TrailerContentInfoState>(i) as Array<Any?>
    }

    override fun equals(value: BaseValue?, o: Any?): Boolean {
        val state = value as TrailerContentInfoState
        val state1 = o as TrailerContentInfoState
        // Nested states are compared with Objects.equals, so two nulls count as equal; otherwise
        // the nested type's own equals decides.
        return java.util.Objects.equals(state.contentShieldItemState, state1.contentShieldItemState) && java.util.Objects.equals(state.partnerShield, state1.partnerShield) && java.util.Objects.equals(state.trailerTechShieldsItemState, state1.trailerTechShieldsItemState) && state.uniqueId == state1.uniqueId
    }

    override fun clone(o: Any?): Any {
        val state = o as TrailerContentInfoState
        val copy = TrailerContentInfoState()
        // Nested states go through Copier.cloneObject with their class, while partnerShield, a
        // String, is assigned directly.
        copy.contentShieldItemState = Copier.cloneObject(ContentShieldItemState::class.java, state.contentShieldItemState) as ContentShieldItemState?
        copy.partnerShield = state.partnerShield
        copy.trailerTechShieldsItemState = Copier.cloneObject(TrailerTechShieldsItemState::class.java, state.trailerTechShieldsItemState) as TrailerTechShieldsItemState?
        copy.uniqueId = state.uniqueId
        return copy
    }

    override fun hashCode(value: BaseValue?): Int {
        val state = value as TrailerContentInfoState
        var result = 1
        // Objects.hashCode adds 0 for null. With all three references null and uniqueId 4, the
        // steps give 31, 961, 29791 and then 923525.
        result = 31 * result + java.util.Objects.hashCode(state.contentShieldItemState)
        result = 31 * result + java.util.Objects.hashCode(state.partnerShield)
        result = 31 * result + java.util.Objects.hashCode(state.trailerTechShieldsItemState)
        result = 31 * result + state.uniqueId
        return result
    }
}
