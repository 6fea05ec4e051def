/*
 * Maps DeleteAccountPopupScreenState to and from JSON and a Parcel, and supplies creation,
 * copying, equality and hashing for it over the same two fields, bullets and supportEmail. JSON
 * input arrives one field name at a time through read(field, ...), while the parcel pair
 * write/read moves both fields positionally, bullets first. Every method casts its untyped
 * argument to the state class first, so passing any other type throws ClassCastException.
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
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.Bullet
import ru.valvonex.models.screen.state.DeleteAccountPopupScreenState

@StabilityInferred(parameters = 0)
class DeleteAccountPopupScreenStateObjectMap : ObjectMap<DeleteAccountPopupScreenState> {
    override fun read(
        field: String,
        value: Any,
        parser: JsonParser,
        node: JsonNode?
    ): Boolean {
        value as DeleteAccountPopupScreenState
        when (field) {
            "bullets" -> {
                // Reads the current JSON array into Bullet elements through the shared helper; the
                // node argument is passed along unchanged.
                value.bullets = JacksonJsoner.readArray(parser, node, Bullet::class.java)
                return true
            }
            "supportEmail" -> {
                value.supportEmail = parser.valueAsString
                return true
            }
            else -> {
                // Unrecognized names return false and leave the value untouched.
                return false
            }
        }
    }

    override fun write(value: Any, parcel: Parcel) {
        value as DeleteAccountPopupScreenState
        // No field names go into the parcel, so read below must take bullets and then supportEmail
        // in exactly this order.
        Serializer.writeArray(parcel, value.bullets, Bullet::class.java)
        parcel.writeString(value.supportEmail)
    }

    override fun read(value: Any, parcel: Parcel) {
        value as DeleteAccountPopupScreenState
        value.bullets = Serializer.readArray(parcel, Bullet::class.java)
        value.supportEmail = parcel.readString()
    }

    override fun getCurrentVersion(): Int {
        return 662728272
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): DeleteAccountPopupScreenState {
        return DeleteAccountPopupScreenState()
    }

    override fun clone(value: Any): DeleteAccountPopupScreenState {
        value as DeleteAccountPopupScreenState
        val cloned = DeleteAccountPopupScreenState()
        cloned.bullets = Copier.cloneArray(value.bullets, Bullet::class.java)
        cloned.supportEmail = value.supportEmail
        return cloned
    }

    override fun equals(
        v1: BaseValue,
        v2: Any
    ): Boolean {
        v1 as DeleteAccountPopupScreenState
        v2 as DeleteAccountPopupScreenState
        // Arrays.equals compares bullets element by element and treats two null arrays as equal.
        if (!Arrays.equals(v1.bullets, v2.bullets)) return false
        if (!Objects.equals(v1.supportEmail, v2.supportEmail)) return false
        return true
    }

    override fun hashCode(value: BaseValue): Int {
        value as DeleteAccountPopupScreenState
        var hash = 1
        // Standard 31-multiplier fold; with null bullets and null supportEmail the result is
        // 31*(31*1+0)+0 = 961.
        hash = 31 * hash + Arrays.hashCode(value.bullets)
        hash = 31 * hash + Objects.hashCode(value.supportEmail)
        return hash
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<DeleteAccountPopupScreenState>(size)
    }
}
