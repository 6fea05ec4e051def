/*
 * Maps SendPushDialogState, a holder of fourteen fields: four enum arrays, three nested
 * ControlState objects, five strings, one Int and one Boolean. It moves them through JSON dispatch
 * by field name, Copier-based cloning, Parcel write and read, and value equality and hashing.
 * Every method casts its argument to SendPushDialogState, so any other type throws
 * ClassCastException. All paths list the fields in alphabetical order, and only the Parcel pair
 * depends on that order. The stream has no names, so write and read must stay in step.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.Action
import ru.valvonex.models.billing.Quality
import ru.valvonex.models.billing.UrlOpenMethod
import ru.valvonex.models.profit.OwnershipType
import ru.valvonex.models.screen.state.developer.sendpushdialog.ControlState
import ru.valvonex.models.screen.state.developer.sendpushdialog.SendPushDialogState

@StabilityInferred(parameters = 0)
class SendPushDialogStateObjectMap : ObjectMap<SendPushDialogState> {

    override fun getCurrentVersion(): Int = 984003763


    override fun create(): Any = SendPushDialogState()
    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<SendPushDialogState>(size) as Array<Any?>
    override fun getFieldsParameter(): String? = null

    override fun read(field: String, target: Any, jp: JsonParser, node: JsonNode): Boolean {
        val holder = target as SendPushDialogState
        // Each case consumes the current value. Enum arrays use readEnumArray with only the
        // parser, ControlState fields use readObject, which also gets the tree node, and strings
        // take valueAsString. Unknown names return false without touching the holder.
        when (field) {
            "actionValues" -> holder.actionValues = JacksonJsoner.readEnumArray(jp, Action::class.java)
            "clickParams" -> holder.clickParams = JacksonJsoner.readObject(jp, node, ControlState::class.java)
            "contentTitle" -> holder.contentTitle = jp.valueAsString
            "control1Params" -> holder.control1Params = JacksonJsoner.readObject(jp, node, ControlState::class.java)
            "control2Params" -> holder.control2Params = JacksonJsoner.readObject(jp, node, ControlState::class.java)
            "count" -> holder.count = JacksonJsoner.tryParseInteger(jp)
            "imageUrl" -> holder.imageUrl = jp.valueAsString
            "isOpened" -> holder.isOpened = JacksonJsoner.tryParseBoolean(jp)
            "message" -> holder.message = jp.valueAsString
            "optionKey" -> holder.optionKey = jp.valueAsString
            "ownershipTypeValues" -> holder.ownershipTypeValues = JacksonJsoner.readEnumArray(jp, OwnershipType::class.java)
            "qualityValues" -> holder.qualityValues = JacksonJsoner.readEnumArray(jp, Quality::class.java)
            "subtext" -> holder.subtext = jp.valueAsString
            "urlOpenMethodValues" -> holder.urlOpenMethodValues = JacksonJsoner.readEnumArray(jp, UrlOpenMethod::class.java)
            else -> return false
        }

        return true
    }

    override fun clone(target: Any): Any {
        val source = target as SendPushDialogState
        val destination = SendPushDialogState()
        // Strings, count and isOpened are assigned directly. The enum arrays and ControlState
        // fields are passed to Copier together with their class; note that cloneArray takes the
        // array first while cloneObject takes the class first.
        destination.actionValues = Copier.cloneArray(source.actionValues, Action::class.java)
        destination.clickParams = Copier.cloneObject(ControlState::class.java, source.clickParams)
        destination.contentTitle = source.contentTitle
        destination.control1Params = Copier.cloneObject(ControlState::class.java, source.control1Params)
        destination.control2Params = Copier.cloneObject(ControlState::class.java, source.control2Params)
        destination.count = source.count
        destination.imageUrl = source.imageUrl
        destination.isOpened = source.isOpened
        destination.message = source.message
        destination.optionKey = source.optionKey
        destination.ownershipTypeValues = Copier.cloneArray(source.ownershipTypeValues, OwnershipType::class.java)
        destination.qualityValues = Copier.cloneArray(source.qualityValues, Quality::class.java)
        destination.subtext = source.subtext
        destination.urlOpenMethodValues = Copier.cloneArray(source.urlOpenMethodValues, UrlOpenMethod::class.java)
        return destination
    }

    override fun read(target: Any, `is`: Parcel) {
        val holder = target as SendPushDialogState
        // The reads follow the exact sequence used by write. Adding, removing or reordering a
        // field on only one side would make every later read pick up another field's bytes, for
        // example readInt consuming what was written for a string.
        holder.actionValues = Serializer.readEnumArray(`is`, Action::class.java)
        holder.clickParams = Serializer.read(`is`, ControlState::class.java)
        holder.contentTitle = `is`.readString()
        holder.control1Params = Serializer.read(`is`, ControlState::class.java)
        holder.control2Params = Serializer.read(`is`, ControlState::class.java)
        holder.count = `is`.readInt()
        holder.imageUrl = `is`.readString()
        holder.isOpened = `is`.readBoolean()
        holder.message = `is`.readString()
        holder.optionKey = `is`.readString()
        holder.ownershipTypeValues = Serializer.readEnumArray(`is`, OwnershipType::class.java)
        holder.qualityValues = Serializer.readEnumArray(`is`, Quality::class.java)
        holder.subtext = `is`.readString()
        holder.urlOpenMethodValues = Serializer.readEnumArray(`is`, UrlOpenMethod::class.java)
    }

    override fun write(target: Any, os: Parcel) {
        val holder = target as SendPushDialogState
        // writeEnumArray is given no class, while the matching readEnumArray needs the enum class
        // to rebuild the values.
        Serializer.writeEnumArray(os, holder.actionValues)
        Serializer.write(os, holder.clickParams, ControlState::class.java)
        os.writeString(holder.contentTitle)
        Serializer.write(os, holder.control1Params, ControlState::class.java)
        Serializer.write(os, holder.control2Params, ControlState::class.java)
        os.writeInt(holder.count)
        os.writeString(holder.imageUrl)
        os.writeBoolean(holder.isOpened)
        os.writeString(holder.message)
        os.writeString(holder.optionKey)
        Serializer.writeEnumArray(os, holder.ownershipTypeValues)
        Serializer.writeEnumArray(os, holder.qualityValues)
        os.writeString(holder.subtext)
        Serializer.writeEnumArray(os, holder.urlOpenMethodValues)
    }

    override fun equals(value: BaseValue, other: Any): Boolean {
        val holder1 = value as SendPushDialogState
        val holder2 = other as SendPushDialogState
        // Enum arrays compare element by element. The ControlState fields compare with their own
        // equals through null-safe Objects.equals.
        return Arrays.equals(holder1.actionValues, holder2.actionValues)
                && Objects.equals(holder1.clickParams, holder2.clickParams)
                && Objects.equals(holder1.contentTitle, holder2.contentTitle)
                && Objects.equals(holder1.control1Params, holder2.control1Params)
                && Objects.equals(holder1.control2Params, holder2.control2Params)
                && holder1.count == holder2.count
                && Objects.equals(holder1.imageUrl, holder2.imageUrl)
                && holder1.isOpened == holder2.isOpened
                && Objects.equals(holder1.message, holder2.message)
                && Objects.equals(holder1.optionKey, holder2.optionKey)
                && Arrays.equals(holder1.ownershipTypeValues, holder2.ownershipTypeValues)
                && Arrays.equals(holder1.qualityValues, holder2.qualityValues)
                && Objects.equals(holder1.subtext, holder2.subtext)
                && Arrays.equals(holder1.urlOpenMethodValues, holder2.urlOpenMethodValues)
    }

    override fun hashCode(value: BaseValue): Int {
        val holder = value as SendPushDialogState
        var result = 1
        // In Java, enum hash codes are identity-based, so the enum-array terms, and with them the
        // result, can change between process runs. Compare these hashes only within one run.
        result = 31 * result + Arrays.hashCode(holder.actionValues)
        result = 31 * result + Objects.hashCode(holder.clickParams)
        result = 31 * result + Objects.hashCode(holder.contentTitle)
        result = 31 * result + Objects.hashCode(holder.control1Params)
        result = 31 * result + Objects.hashCode(holder.control2Params)
        // count enters unchanged; with count = 5, that 5 is multiplied by 31 eight more times as
        // later fields are mixed in, and Int arithmetic wraps on overflow without error.
        result = 31 * result + holder.count
        result = 31 * result + Objects.hashCode(holder.imageUrl)
        result = 31 * result + if (holder.isOpened) 1231 else 1237
        result = 31 * result + Objects.hashCode(holder.message)
        result = 31 * result + Objects.hashCode(holder.optionKey)
        result = 31 * result + Arrays.hashCode(holder.ownershipTypeValues)
        result = 31 * result + Arrays.hashCode(holder.qualityValues)
        result = 31 * result + Objects.hashCode(holder.subtext)
        result = 31 * result + Arrays.hashCode(holder.urlOpenMethodValues)
        return result
    }

}
