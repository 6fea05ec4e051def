/*
 * Maps SendResultAnimationState through JSON, Parcel, cloning, equality and hashing, using its
 * single startAnimation flag. Each method casts its argument to SendResultAnimationState and
 * throws ClassCastException for any other type. The Parcel format is just that one boolean, and a
 * clone is a fresh instance carrying the same flag.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.sendsubscriptioninvitationresult.SendResultAnimationState

@StabilityInferred(parameters = 0)
class SendResultAnimationStateObjectMap : ObjectMap<SendResultAnimationState> {

    override fun getCurrentVersion(): Int = 411999259


    override fun create(): Any = SendResultAnimationState()
    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<SendResultAnimationState>(size) as Array<Any?>
    override fun getFieldsParameter(): String? = null

    override fun read(field: String, target: Any, jp: JsonParser, node: JsonNode): Boolean {
        val holder = target as SendResultAnimationState
        when (field) {
            "startAnimation" -> holder.startAnimation = JacksonJsoner.tryParseBoolean(jp)
            else -> return false
        }

        return true
    }

    override fun clone(target: Any): Any {
        val source = target as SendResultAnimationState
        val destination = SendResultAnimationState()
        destination.startAnimation = source.startAnimation
        return destination
    }

    override fun read(target: Any, `is`: Parcel) {
        val holder = target as SendResultAnimationState
        // Reads back the single boolean that write puts on the stream, so nothing else may be
        // inserted on either side alone.
        holder.startAnimation = `is`.readBoolean()
    }

    override fun write(target: Any, os: Parcel) {
        val holder = target as SendResultAnimationState
        os.writeBoolean(holder.startAnimation)
    }

    override fun equals(value: BaseValue, other: Any): Boolean {
        val holder1 = value as SendResultAnimationState
        val holder2 = other as SendResultAnimationState
        return holder1.startAnimation == holder2.startAnimation
    }

    override fun hashCode(value: BaseValue): Int {
        val holder = value as SendResultAnimationState
        var result = 1
        // true gives 31*1+1231 = 1262 and false gives 31+1237 = 1268, so the two states always
        // hash differently.
        result = 31 * result + if (holder.startAnimation) 1231 else 1237
        return result
    }

}
