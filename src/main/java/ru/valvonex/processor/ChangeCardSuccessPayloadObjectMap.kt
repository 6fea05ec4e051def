/*
 * Adapts ChangeCardSuccessPayload to the ObjectMap contract. It handles the binary Parcel form and
 * the JSON form, and it also creates, deep-copies, compares and hashes the payload. Every method
 * covers the same three fields: bankCard, isTitleLink and purchase. The nested BankCardState and
 * IviPurchase values are passed, with their class, to Serializer, JacksonJsoner or Copier. The
 * parcel carries no field names, so write and the Parcel read must keep the same field order.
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
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.screen.ChangeCardSuccessPayload
import ru.valvonex.models.screen.state.BankCardState

@StabilityInferred(parameters = 0)
class ChangeCardSuccessPayloadObjectMap : ObjectMap<ChangeCardSuccessPayload> {
    /**
     * Reads the fields in the same order that write emits them: card, then flag, then purchase.
     * Changing the order in only one of the two methods misreads every field that follows.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val message: ChangeCardSuccessPayload = obj as ChangeCardSuccessPayload
        message.bankCard = Serializer.read(parcel, BankCardState::class.java)
        message.isTitleLink = parcel.readBoolean()
        message.purchase = Serializer.read(parcel, IviPurchase::class.java)
    }

    /**
     * Handles one JSON field per call and returns true once a known name has been stored. Any
     * other name returns false and leaves the object unchanged, so the caller can deal with it.
     */
    override fun read(
        fieldName: String,
        obj: Any,
        parser: JsonParser?,
        node: JsonNode?,
    ): Boolean {
        val message: ChangeCardSuccessPayload = obj as ChangeCardSuccessPayload
        when (fieldName) {
            "bankCard" -> {
                message.bankCard = JacksonJsoner.readObject(parser, node, BankCardState::class.java)
                return true
            }
            "isTitleLink" -> {
                message.isTitleLink = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "purchase" -> {
                message.purchase = JacksonJsoner.readObject(parser, node, IviPurchase::class.java)
                return true
            }
        }
        return false
    }

    /**
     * The card and the purchase are copied through Copier.cloneObject, so the copy does not reuse
     * the original's nested objects.
     */
    override fun clone(obj: Any): Any {
        val original: ChangeCardSuccessPayload = obj as ChangeCardSuccessPayload
        val copy: ChangeCardSuccessPayload = ChangeCardSuccessPayload()
        copy.bankCard = Copier.cloneObject(BankCardState::class.java, original.bankCard)
        copy.isTitleLink = original.isTitleLink
        copy.purchase = Copier.cloneObject(IviPurchase::class.java, original.purchase)
        return copy
    }

    override fun create(): Any {
        return ChangeCardSuccessPayload()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ChangeCardSuccessPayload>(size) as Array<Any?>
    }

    /**
     * Objects.equals treats two null cards or two null purchases as equal. If either argument is
     * another type, the cast throws ClassCastException.
     */
    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        val m1 = obj1 as ChangeCardSuccessPayload
        val m2 = obj2 as ChangeCardSuccessPayload
        return Objects.equals(m1.bankCard, m2.bankCard) && m1.isTitleLink == m2.isTitleLink && Objects.equals(m1.purchase, m2.purchase)
    }

    override fun getCurrentVersion(): Int {
        return -1221771661
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Applies the multiply-by-31 scheme in the same field order that equals uses, and a null field
     * adds 0. Example: a null card gives 31, isTitleLink true gives 31*31+1231=2192, and a null
     * purchase gives 31*2192=67952.
     */
    override fun hashCode(obj: BaseValue): Int {
        var result = 1
        val message: ChangeCardSuccessPayload = obj as ChangeCardSuccessPayload
        result = 31 * result + Objects.hashCode(message.bankCard)
        result = 31 * result + (if (message.isTitleLink) 1231 else 1237)
        result = 31 * result + Objects.hashCode(message.purchase)
        return result
    }

    /**
     * The order here must match the Parcel read.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val message: ChangeCardSuccessPayload = obj as ChangeCardSuccessPayload
        Serializer.write(parcel, message.bankCard, BankCardState::class.java)
        parcel.writeBoolean(message.isTitleLink)
        Serializer.write(parcel, message.purchase, IviPurchase::class.java)
    }
}
