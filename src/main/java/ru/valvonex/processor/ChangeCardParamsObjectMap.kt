/*
 * Maps ChatInitData.ChangeCardParams objects, which hold a nested PaymentOption, a boolean and a
 * title, to and from JSON and a Parcel, and supplies copying, equality, hashing and a text dump
 * over those three fields. The nested option is passed to the Copier, JacksonJsoner and Serializer
 * helpers with PaymentOption as its class, while the boolean and the string are handled in place.
 * Parcel write and read must keep the same field order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.io.IOException
import java.util.Objects

import org.jetbrains.annotations.NotNull
import org.jetbrains.annotations.Nullable

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.screen.initdata.ChatInitData

class ChangeCardParamsObjectMap : ObjectMap<ChatInitData.ChangeCardParams> {
    @NotNull
    override fun clone(@NotNull source: Any): ChatInitData.ChangeCardParams {
        source as ChatInitData.ChangeCardParams
        val dst = create()
        // The nested option goes through Copier.cloneObject rather than being assigned, unlike the
        // flag and the title. What the clone shares with source therefore depends on that helper.
        dst.cardPaymentOption = Copier.cloneObject(source.cardPaymentOption, PaymentOption::class.java)
        dst.isTitleLinkCard = source.isTitleLinkCard
        dst.title = source.title
        return dst
    }

    @NotNull
    override fun create(): ChatInitData.ChangeCardParams {
        return ChatInitData.ChangeCardParams()
    }

    @NotNull
    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<ChatInitData.ChangeCardParams>(length)
    }

    @Nullable
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return -1204401033
    }

    override fun equals(@NotNull obj1: BaseValue, @NotNull obj2: Any): Boolean {
        obj1 as ChatInitData.ChangeCardParams
        obj2 as ChatInitData.ChangeCardParams
        // Objects.equals treats two nulls as equal and calls the option's own equals otherwise.
        return (Objects.equals(obj1.cardPaymentOption, obj2.cardPaymentOption) && obj1.isTitleLinkCard == obj2.isTitleLinkCard && Objects.equals(obj1.title, obj2.title))
    }

    override fun hashCode(@NotNull obj: BaseValue): Int {
        obj as ChatInitData.ChangeCardParams
        var result: Int = 1
        // Objects.hashCode gives 0 for null. Example with both objects null and the flag false: 31
        // * 1 + 0 = 31, then 31 * 31 + 1237 = 2198, then 31 * 2198 + 0 = 68138.
        result = 31 * result + Objects.hashCode(obj.cardPaymentOption)
        result = 31 * result + (if (obj.isTitleLinkCard) 1231 else 1237)
        result = 31 * result + Objects.hashCode(obj.title)
        return result
    }

    @NotNull
    override fun toString(@NotNull which: ChatInitData.ChangeCardParams): String {
        val sb: StringBuilder = StringBuilder()
        sb.append("{")
        sb.append(" _class_=ru.valvonex.models.screen.initdata.ChatInitData.ChangeCardParams,")
        sb.append(" cardPaymentOption=").append(Objects.toString(which.cardPaymentOption)).append(",")
        sb.append(" isTitleLinkCard=").append(which.isTitleLinkCard).append(",")
        sb.append(" title=").append(which.title).append("")
        sb.append(" }")
        return sb.toString()
    }

    override fun write(@NotNull dst: Any, @NotNull parcel: Parcel) {
        dst as ChatInitData.ChangeCardParams
        // Written in the same order that read(dst, parcel) consumes them: option, flag, title.
        Serializer.write(parcel, dst.cardPaymentOption, PaymentOption::class.java)
        Serializer.writeBoolean(parcel, dst.isTitleLinkCard)
        parcel.writeString(dst.title)
    }

    @Throws(IOException::class)
    override fun read(@NotNull name: String, @NotNull dst: Any, @NotNull jp: JsonParser, @Nullable context: JsonNode?): Boolean {
        dst as ChatInitData.ChangeCardParams
        when (name) {
            "cardPaymentOption" -> {
                // The option is read as a whole nested JSON value through JacksonJsoner, with the
                // caller's context node passed along.
                dst.cardPaymentOption = JacksonJsoner.readObject(jp, context, PaymentOption::class.java)
                return true
            } 
            "isTitleLinkCard" -> {
                dst.isTitleLinkCard = JacksonJsoner.tryParseBoolean(jp)
                return true
            } 
            "title" -> {
                dst.title = jp.getValueAsString()?.intern()
                return true
            }
        }
        return false
    }

    override fun read(@NotNull dst: Any, @NotNull parcel: Parcel) {
        dst as ChatInitData.ChangeCardParams
        dst.cardPaymentOption = Serializer.read(parcel, PaymentOption::class.java)
        dst.isTitleLinkCard = Serializer.readBoolean(parcel)
        dst.title = parcel.readString()?.intern()
    }
}
