/*
 * Maps SendResultScreenState between JSON, a Parcel stream, copies, equality and hashing. The
 * state has six string fields, two booleans and one SendSubscriptionInvitationResultInitData.Type
 * enum, all handled by plain assignment or enum helpers. Every method casts its argument to
 * SendResultScreenState first, so any other type throws ClassCastException. The Parcel write and
 * read list the fields in the same alphabetical order. The stream has no field names, so a change
 * to one list must be mirrored in the other.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.SendSubscriptionInvitationResultInitData
import ru.valvonex.models.screen.state.sendsubscriptioninvitationresult.SendResultScreenState

@StabilityInferred(parameters = 0)
class SendResultScreenStateObjectMap : ObjectMap<SendResultScreenState> {

    override fun getCurrentVersion(): Int = 563590118


    override fun create(): Any = SendResultScreenState()
    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<SendResultScreenState>(size) as Array<Any?>
    override fun getFieldsParameter(): String? = null

    override fun read(field: String, target: Any, jp: JsonParser, node: JsonNode): Boolean {
        val holder = target as SendResultScreenState
        when (field) {
            "buttonTitle" -> holder.buttonTitle = jp.valueAsString
            "imageUrl" -> holder.imageUrl = jp.valueAsString
            "isNewSuccess" -> holder.isNewSuccess = JacksonJsoner.tryParseBoolean(jp)
            "showVideo" -> holder.showVideo = JacksonJsoner.tryParseBoolean(jp)
            "subtitle" -> holder.subtitle = jp.valueAsString
            "text" -> holder.text = jp.valueAsString
            "title" -> holder.title = jp.valueAsString
            "type" -> holder.type = JacksonJsoner.readEnum(SendSubscriptionInvitationResultInitData.Type::class.java, jp.valueAsString)
            else -> return false
        }

        return true
    }

    override fun clone(target: Any): Any {
        val source = target as SendResultScreenState
        val destination = SendResultScreenState()
        // Every field is assigned directly: strings are immutable and type is an enum constant, so
        // the copy holds no array or nested object shared with the source.
        destination.buttonTitle = source.buttonTitle
        destination.imageUrl = source.imageUrl
        destination.isNewSuccess = source.isNewSuccess
        destination.showVideo = source.showVideo
        destination.subtitle = source.subtitle
        destination.text = source.text
        destination.title = source.title
        destination.type = source.type
        return destination
    }

    override fun read(target: Any, `is`: Parcel) {
        val holder = target as SendResultScreenState
        // This sequence must match write exactly; swapping, say, the two booleans on one side
        // would put showVideo's value into isNewSuccess.
        holder.buttonTitle = `is`.readString()
        holder.imageUrl = `is`.readString()
        holder.isNewSuccess = `is`.readBoolean()
        holder.showVideo = `is`.readBoolean()
        holder.subtitle = `is`.readString()
        holder.text = `is`.readString()
        holder.title = `is`.readString()
        // Unlike the JSON path, the enum comes back through Serializer.readEnum with its class.
        // The matching writeEnum at the end of write is given only the value.
        holder.type = Serializer.readEnum(`is`, SendSubscriptionInvitationResultInitData.Type::class.java)
    }

    override fun write(target: Any, os: Parcel) {
        val holder = target as SendResultScreenState
        os.writeString(holder.buttonTitle)
        os.writeString(holder.imageUrl)
        os.writeBoolean(holder.isNewSuccess)
        os.writeBoolean(holder.showVideo)
        os.writeString(holder.subtitle)
        os.writeString(holder.text)
        os.writeString(holder.title)
        Serializer.writeEnum(os, holder.type)
    }

    override fun equals(value: BaseValue, other: Any): Boolean {
        val holder1 = value as SendResultScreenState
        val holder2 = other as SendResultScreenState
        // Objects.equals is null-safe; for type it ends in enum equality, which is identity.
        return Objects.equals(holder1.buttonTitle, holder2.buttonTitle)
                && Objects.equals(holder1.imageUrl, holder2.imageUrl)
                && holder1.isNewSuccess == holder2.isNewSuccess
                && holder1.showVideo == holder2.showVideo
                && Objects.equals(holder1.subtitle, holder2.subtitle)
                && Objects.equals(holder1.text, holder2.text)
                && Objects.equals(holder1.title, holder2.title)
                && Objects.equals(holder1.type, holder2.type)
    }

    override fun hashCode(value: BaseValue): Int {
        val holder = value as SendResultScreenState
        var result = 1
        result = 31 * result + Objects.hashCode(holder.buttonTitle)
        result = 31 * result + Objects.hashCode(holder.imageUrl)
        // With buttonTitle and imageUrl null and both booleans true, the steps are 1*31+0=31,
        // 31*31+0=961, 961*31+1231=31022, then 31022*31+1231=962913 before the remaining fields.
        result = 31 * result + if (holder.isNewSuccess) 1231 else 1237
        result = 31 * result + if (holder.showVideo) 1231 else 1237
        result = 31 * result + Objects.hashCode(holder.subtitle)
        result = 31 * result + Objects.hashCode(holder.text)
        result = 31 * result + Objects.hashCode(holder.title)
        // Enum hash codes are identity-based, so this term, and with it the result, can differ
        // between process runs.
        result = 31 * result + Objects.hashCode(holder.type)
        return result
    }

}
