/*
 * Maps GodFatherCreateInvitationRequest, with two strings and one long, to and from JSON and a
 * Parcel, and copies and compares it. Each read call matches one of the JSON names contact, token
 * and uid_to_transfer. The write and read(obj, parcel) methods pass contact, then token, then the
 * long, in matching order. The clone, equals and hashCode methods cover the same three fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.kotlinmodels.godfather.GodFatherCreateInvitationRequest

class GodFatherCreateInvitationRequestObjectMap : ObjectMap<GodFatherCreateInvitationRequest> {
    override fun create(): GodFatherCreateInvitationRequest {
        return GodFatherCreateInvitationRequest()
    }

    /**
     * uid_to_transfer is parsed through JacksonJsoner.tryParseLong, while the two string fields
     * use getValueAsString. Any unmatched name returns false without touching obj.
     */
    override fun read(
        name: String, obj: Any,
        parser: JsonParser, node: JsonNode): Boolean {
        obj as GodFatherCreateInvitationRequest
        when (name) {
            "contact" -> {
                obj.contact = parser.valueAsString
                return true
            }
            "token" -> {
                obj.token = parser.valueAsString
                return true
            }
            "uid_to_transfer" -> {
                obj.uid_to_transfer = JacksonJsoner.tryParseLong(parser)
                return true
            }
            else -> return false
        }
    }

    /**
     * The two strings come first, then writeLong. read(obj, parcel) below must keep exactly this
     * order and these types, or the fields are misread.
     */
    override fun write(obj: Any, parcel: Parcel) {
        obj as GodFatherCreateInvitationRequest
        parcel.writeString(obj.contact)
        parcel.writeString(obj.token)
        parcel.writeLong(obj.uid_to_transfer)
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as GodFatherCreateInvitationRequest
        obj.contact = parcel.readString()
        obj.token = parcel.readString()
        obj.uid_to_transfer = parcel.readLong()
    }

    override fun getCurrentVersion(): Int {
        return -1141713495
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * The strings can be shared because they are immutable. The long goes through
     * Copier.cloneObject with the boxed Long class, and !! throws if that call returns null.
     */
    override fun clone(obj: Any): Any {
        obj as GodFatherCreateInvitationRequest
        val clone = GodFatherCreateInvitationRequest()
        clone.contact = obj.contact
        clone.token = obj.token
        clone.uid_to_transfer = Copier.cloneObject(Long::class.javaObjectType, obj.uid_to_transfer)!!
        return clone
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<GodFatherCreateInvitationRequest>(size)
    }

    /**
     * obj2 is cast without a check, so callers pass two requests. Null string fields compare equal
     * to each other.
     */
    override fun equals(obj1: BaseValue, obj2: Any?): Boolean {
        obj1 as GodFatherCreateInvitationRequest
        val other = obj2 as GodFatherCreateInvitationRequest
        return ((Objects.equals(obj1.contact, other.contact))
                && (Objects.equals(obj1.token, other.token))
                && (Objects.equals(obj1.uid_to_transfer, other.uid_to_transfer)))
    }

    /**
     * Uses the same 31-based fold as the other maps. For example, with contact and token null and
     * uid_to_transfer 5: 1 becomes 31, then 961, then 961*31+5 = 29796.
     */
    override fun hashCode(obj: BaseValue): Int {
        obj as GodFatherCreateInvitationRequest
        var result = 1
        result = 31 * result + Objects.hashCode(obj.contact)
        result = 31 * result + Objects.hashCode(obj.token)
        result = 31 * result + Objects.hashCode(obj.uid_to_transfer)
        return result
    }
}
