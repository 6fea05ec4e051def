/*
 * Maps SendResultVideoState, whose one field is the isFailed flag, through JSON, Parcel, cloning,
 * equality and hashing. Each method casts its argument to SendResultVideoState, throwing
 * ClassCastException otherwise. The Parcel format is that single boolean, and a clone is a fresh
 * instance with the same flag.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.sendsubscriptioninvitationresult.SendResultVideoState

@StabilityInferred(parameters = 0)
class SendResultVideoStateObjectMap : ObjectMap<SendResultVideoState> {

    override fun getCurrentVersion(): Int = 411999259


    override fun create(): Any = SendResultVideoState()
    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<SendResultVideoState>(size) as Array<Any?>
    override fun getFieldsParameter(): String? = null

    override fun read(field: String, target: Any, jp: JsonParser, node: JsonNode): Boolean {
        val holder = target as SendResultVideoState
        when (field) {
            "isFailed" -> holder.isFailed = JacksonJsoner.tryParseBoolean(jp)
            else -> return false
        }

        return true
    }

    override fun clone(target: Any): Any {
        val source = target as SendResultVideoState
        val destination = SendResultVideoState()
        destination.isFailed = source.isFailed
        return destination
    }

    override fun read(target: Any, `is`: Parcel) {
        val holder = target as SendResultVideoState
        // Must stay the mirror of write, which puts only this boolean on the stream.
        holder.isFailed = `is`.readBoolean()
    }

    override fun write(target: Any, os: Parcel) {
        val holder = target as SendResultVideoState
        os.writeBoolean(holder.isFailed)
    }

    override fun equals(value: BaseValue, other: Any): Boolean {
        val holder1 = value as SendResultVideoState
        val holder2 = other as SendResultVideoState
        return holder1.isFailed == holder2.isFailed
    }

    override fun hashCode(value: BaseValue): Int {
        val holder = value as SendResultVideoState
        var result = 1
        // true gives 31*1+1231 = 1262 and false gives 31+1237 = 1268, so equal flags always hash
        // alike and different flags never collide.
        result = 31 * result + if (holder.isFailed) 1231 else 1237
        return result
    }

}
