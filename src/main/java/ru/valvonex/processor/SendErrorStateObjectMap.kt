/*
 * Maps SendErrorState, whose only property is the isError flag, between JSON, a Parcel and
 * in-memory copies. Its equality and hashing depend on that flag alone.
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
import ru.valvonex.models.screen.state.sendsubscriptioninvitation.SendErrorState

@StabilityInferred(parameters = 0)
class SendErrorStateObjectMap : ObjectMap<SendErrorState> {
    override fun create(): Any {
        return SendErrorState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SendErrorState>(size) as Array<Any?>
    }

    override fun getCurrentVersion(): Int {
        return 411999259
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Only the isError key is recognised. Every other key returns false and leaves the state
     * unchanged.
     */
    override fun read(fieldName: String, o: Any, jp: JsonParser, node: JsonNode?): Boolean {
        val state = o as SendErrorState
        when (fieldName) {
            "isError" -> {
                state.isError = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
        }
        return false
    }

    override fun read(o: Any, parcel: Parcel) {
        val state = o as SendErrorState
        val map = Serializer.VERSION_MIGRATION_MAP
        // The Parcel holds just this one boolean, in the same position write puts it.
        state.isError = parcel.readBoolean()
    }

    override fun write(o: Any, parcel: Parcel) {
        val isError = (o as SendErrorState).isError
        val map = Serializer.VERSION_MIGRATION_MAP
        parcel.writeBoolean(isError)
    }

    //Copier
    override fun clone(o: Any): Any {
        val state = o as SendErrorState
        val cloned = SendErrorState()
        cloned.isError = state.isError
        return cloned
    }

    //Equals
    override fun hashCode(o: BaseValue): Int {
        val value = o as SendErrorState
        var result = 1
        // 1231 and 1237 are the values java.lang.Boolean.hashCode uses for true and false. The
        // result is 31 * 1 + 1231 = 1262 for true and 31 * 1 + 1237 = 1268 for false.
        result = 31 * result + if (value.isError) 1231 else 1237
        return result
    }

    /**
     * Two states are equal exactly when their isError flags match. A second argument of another
     * type throws ClassCastException.
     */
    override fun equals(_b1: BaseValue, _b2: Any): Boolean {
        val b1 = _b1 as SendErrorState
        val b2 = _b2 as SendErrorState
        if (b1.isError != b2.isError) return false
        return true
    }
}
