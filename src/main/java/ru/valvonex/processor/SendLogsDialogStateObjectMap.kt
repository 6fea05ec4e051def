/*
 * Maps SendLogsDialogState between JSON, a Parcel stream, copies, equality and hashing, casting
 * every Any or BaseValue argument to SendLogsDialogState first, so any other type throws
 * ClassCastException. The Parcel read and write both take isOpened, optionKey, then options; the
 * stream carries no names, so both sides must keep that order.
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
import ru.valvonex.models.screen.state.developer.OptionState
import ru.valvonex.models.screen.state.developer.SendLogsDialogState

@StabilityInferred(parameters = 0)
class SendLogsDialogStateObjectMap : ObjectMap<SendLogsDialogState> {

    override fun getCurrentVersion(): Int = 1691034307


    override fun create(): Any = SendLogsDialogState()
    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<SendLogsDialogState>(size) as Array<Any?>
    override fun getFieldsParameter(): String? = null

    override fun read(field: String, target: Any, jp: JsonParser, node: JsonNode): Boolean {
        val holder = target as SendLogsDialogState
        // Returns true only for the three known names; any other name returns false and leaves the
        // holder unchanged.
        when (field) {
            "isOpened" -> holder.isOpened = JacksonJsoner.tryParseBoolean(jp)
            "options" -> holder.options = JacksonJsoner.readArray(jp, node, OptionState::class.java)
            "optionKey" -> holder.optionKey = jp.valueAsString
            else -> return false
        }

        return true
    }

    override fun clone(target: Any): Any {
        val source = target as SendLogsDialogState
        val destination = SendLogsDialogState()
        destination.isOpened = source.isOpened
        destination.options = Copier.cloneArray(source.options, OptionState::class.java)
        destination.optionKey = source.optionKey
        return destination
    }

    override fun read(target: Any, `is`: Parcel) {
        val holder = target as SendLogsDialogState
        holder.isOpened = `is`.readBoolean()
        holder.optionKey = `is`.readString()
        holder.options = Serializer.readArray(`is`, OptionState::class.java)
    }

    override fun write(target: Any, os: Parcel) {
        val holder = target as SendLogsDialogState
        os.writeBoolean(holder.isOpened)
        os.writeString(holder.optionKey)
        Serializer.writeArray(os, holder.options, OptionState::class.java)
    }

    override fun equals(value: BaseValue, other: Any): Boolean {
        val holder1 = value as SendLogsDialogState
        val holder2 = other as SendLogsDialogState
        // Arrays.equals compares options element by element with each element's equals and treats
        // two null arrays as equal.
        return holder1.isOpened == holder2.isOpened
                && Objects.equals(holder1.optionKey, holder2.optionKey)
                && Arrays.equals(holder1.options, holder2.options)
    }

    override fun hashCode(value: BaseValue): Int {
        val holder = value as SendLogsDialogState
        var result = 1
        // Booleans add 1231 or 1237, the same as Boolean.hashCode, and nulls add 0: with isOpened
        // true and both references null, the steps are 31+1231=1262, 1262*31=39122, then
        // 39122*31=1212782.
        result = 31 * result + if (holder.isOpened) 1231 else 1237
        result = 31 * result + Objects.hashCode(holder.optionKey)
        result = 31 * result + Arrays.hashCode(holder.options)
        return result
    }

}
