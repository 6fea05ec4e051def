/*
 * Maps AcceptSubscriptionInvitationPaymentMethodState and its three fields (id, psMethod and
 * title) onto a binary Parcel and onto JSON fields read one name at a time, and also provides
 * copy, equality and hashing for it. create and createArray give empty holders that the two read
 * methods then fill. write and the Parcel read handle the same three fields in the same
 * alphabetical order, so a parcel written here reads back field for field.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.screen.state.acceptsubscriptioninvitation.AcceptSubscriptionInvitationPaymentMethodState

@StabilityInferred(parameters = 0)
class AcceptSubscriptionInvitationPaymentMethodStateObjectMap : ObjectMap<AcceptSubscriptionInvitationPaymentMethodState> {
    /**
     * Reads in exactly the order write uses: the long id, then the enum, then the string. Changing
     * either side alone shifts every later value.
     */
    override fun read(__obj: Any, parcel: Parcel) {
        val __obj_cast = __obj as AcceptSubscriptionInvitationPaymentMethodState
        __obj_cast.id = parcel.readLong()
        __obj_cast.psMethod = Serializer.readEnum(parcel, PsMethod::class.java)
        __obj_cast.title = parcel.readString()
    }

    /**
     * Called once per JSON field name. It sets the matching field and returns true; for any other
     * name it returns false and leaves the object unchanged. The currNode argument is not used
     * here.
     */
    override fun read(fieldName: String, __obj: Any, jp: JsonParser, currNode: JsonNode): Boolean {
        val __obj_cast = __obj as AcceptSubscriptionInvitationPaymentMethodState
        when (fieldName) {
            "psMethod" -> {
                __obj_cast.psMethod = JacksonJsoner.readEnum(PsMethod::class.java, jp.valueAsString)
                return true
            }
            "id" -> {
                __obj_cast.id = JacksonJsoner.tryParseLong(jp)
                return true
            }
            "title" -> {
                __obj_cast.title = jp.valueAsString
                return true
            }
        }
        return false
    }

    override fun clone(__obj: Any?): Any {
        val __obj_cast = __obj as AcceptSubscriptionInvitationPaymentMethodState
        // All three fields are assigned directly, so the clone and the source hold the same title
        // string and the same enum constant.
        val clone = AcceptSubscriptionInvitationPaymentMethodState()
        clone.id = __obj_cast.id
        clone.psMethod = __obj_cast.psMethod
        clone.title = __obj_cast.title
        return clone
    }

    override fun create(): Any {
        return AcceptSubscriptionInvitationPaymentMethodState()
    }

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> {
        // The array's runtime type stays AcceptSubscriptionInvitationPaymentMethodState[], so
        // storing any other type in it throws ArrayStoreException despite the Array<Any?> cast.
        return arrayOfNulls<AcceptSubscriptionInvitationPaymentMethodState>(size) as Array<Any?>
    }

    override fun equals(__obj: BaseValue, other: Any): Boolean {
        val __obj_cast = __obj as AcceptSubscriptionInvitationPaymentMethodState
        val other_cast = other as AcceptSubscriptionInvitationPaymentMethodState
        return (__obj_cast.id == other_cast.id
                && (__obj_cast.psMethod == other_cast.psMethod)
                && (__obj_cast.title == other_cast.title))
    }

    override fun getCurrentVersion(): Int {
        return 1788877775
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(__obj: BaseValue): Int {
        val __obj_cast = __obj as AcceptSubscriptionInvitationPaymentMethodState
        var hash = 1
        // id.toInt() keeps only the low 32 bits. With hash 1 and id 7 this step gives 38, and ids
        // that differ only above bit 31 add the same amount.
        hash = hash * 31 + __obj_cast.id.toInt()
        hash = hash * 31 + __obj_cast.psMethod.hashCode()
        hash = hash * 31 + __obj_cast.title.hashCode()
        return hash
    }

    override fun write(__obj: Any, parcel: Parcel) {
        val __obj_cast = __obj as AcceptSubscriptionInvitationPaymentMethodState
        parcel.writeLong(__obj_cast.id)
        Serializer.writeEnum(parcel, __obj_cast.psMethod)
        parcel.writeString(__obj_cast.title)
    }
}
