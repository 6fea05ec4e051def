/*
 * Maps SendContactState, which holds a name, a phone string and a Long timeStamp, between JSON, a
 * Parcel and in-memory copies. It also gives that state field-wise equality and hashing. The
 * Parcel read and write share the order name, phone, timeStamp.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.sendsubscriptioninvitationresult.SendContactState

@StabilityInferred(parameters = 0)
class SendContactStateObjectMap : ObjectMap<SendContactState> {
    override fun create(): Any {
        return SendContactState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SendContactState>(size) as Array<Any?>
    }

    override fun getCurrentVersion(): Int {
        return -1141713495
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Keys may come in any order. timeStamp is parsed as a Long, and any unknown key returns
     * false.
     */
    override fun read(fieldName: String, o: Any, jp: JsonParser, node: JsonNode?): Boolean {
        val state = o as SendContactState
        when (fieldName) {
            "name" -> {
                state.name = jp.valueAsString
                return true
            }
            "timeStamp" -> {
                state.timeStamp = JacksonJsoner.tryParseLong(jp)
                return true
            }
            "phone" -> {
                state.phone = jp.valueAsString
                return true
            }
        }
        return false
    }

    override fun read(o: Any, parcel: Parcel) {
        val state = o as SendContactState
        state.name = parcel.readString()
        state.phone = parcel.readString()
        // timeStamp comes last and as a Long, matching writeLong in write. Reading it as an Int
        // would misalign the Parcel.
        state.timeStamp = parcel.readLong()
    }

    override fun write(o: Any, parcel: Parcel) {
        val state = o as SendContactState
        parcel.writeString(state.name)
        parcel.writeString(state.phone)
        parcel.writeLong(state.timeStamp)
    }

    //Copier
    override fun clone(o: Any): Any {
        val state = o as SendContactState
        // All three properties are assigned directly. The clone shares the source's strings and
        // copies the Long value.
        val cloned = SendContactState()
        cloned.name = state.name
        cloned.phone = state.phone
        cloned.timeStamp = state.timeStamp
        return cloned
    }

    //Equals
    override fun hashCode(o: BaseValue): Int {
        val value = o as SendContactState
        var result = 1
        result = 31 * result + Objects.hashCode(value.name)
        result = 31 * result + Objects.hashCode(value.phone)
        // toInt keeps only the low 32 bits of timeStamp, so stamps that differ only in their upper
        // bits hash alike, while equals still tells them apart. Example: name and phone null with
        // timeStamp 5 give 31 * 1 = 31, then 31 * 31 = 961, then 31 * 961 + 5 = 29796.
        result = 31 * result + value.timeStamp.toInt()
        return result
    }

    override fun equals(_b1: BaseValue, _b2: Any): Boolean {
        val b1 = _b1 as SendContactState
        val b2 = _b2 as SendContactState
        if (!Objects.equals(b1.name, b2.name)) return false
        if (!Objects.equals(b1.phone, b2.phone)) return false
        // Compares the full 64-bit timeStamp, not the truncated value used in hashCode.
        if (b1.timeStamp != b2.timeStamp) return false
        return true
    }
}
