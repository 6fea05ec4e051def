/*
 * Maps DeleteAccountResultInitData, two booleans plus a Type enum, between JSON fields, a Parcel
 * and in-memory copies. JSON reading dispatches on the field name and converts booleans and the
 * enum through JacksonJsoner helpers, while the parcel path writes hideNavigation, isPopup and
 * type in a fixed order that read must replay. Equality and hashing cover the same three fields,
 * so two values that compare equal also hash alike.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.initdata.DeleteAccountResultInitData

@StabilityInferred(parameters = 0)
class DeleteAccountResultInitDataObjectMap : ObjectMap<DeleteAccountResultInitData> {
    override fun read(
        field: String,
        value: Any,
        parser: JsonParser,
        node: JsonNode?
    ): Boolean {
        value as DeleteAccountResultInitData
        when (field) {
            "hideNavigation" -> {
                value.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "isPopup" -> {
                value.isPopup = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "type" -> {
                // The enum is resolved from the token's string form against
                // DeleteAccountResultInitData.Type.
                value.type = JacksonJsoner.readEnum(
                        DeleteAccountResultInitData.Type::class.java,
                        parser.valueAsString
                    )
                return true
            }
            else -> {
                return false
            }
        }
    }

    override fun write(value: Any, parcel: Parcel) {
        value as DeleteAccountResultInitData
        parcel.writeBoolean(value.hideNavigation)
        parcel.writeBoolean(value.isPopup)
        // Both booleans are written positionally before the enum; reordering these calls without
        // changing read below would misalign every field it reads.
        Serializer.writeEnum(parcel, value.type)
    }

    override fun read(value: Any, parcel: Parcel) {
        value as DeleteAccountResultInitData
        value.hideNavigation = parcel.readBoolean()
        value.isPopup = parcel.readBoolean()
        value.type = Serializer.readEnum(
                parcel,
                DeleteAccountResultInitData.Type::class.java
            )
    }

    override fun getCurrentVersion(): Int {
        return -807632090
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): DeleteAccountResultInitData {
        return DeleteAccountResultInitData()
    }

    override fun clone(value: Any): DeleteAccountResultInitData {
        value as DeleteAccountResultInitData
        val cloned = DeleteAccountResultInitData()
        cloned.hideNavigation = value.hideNavigation
        cloned.isPopup = value.isPopup
        // Enum constants are singletons, so sharing the reference gives an equivalent copy.
        cloned.type = value.type
        return cloned
    }

    override fun equals(
        v1: BaseValue,
        v2: Any
    ): Boolean {
        v1 as DeleteAccountResultInitData
        v2 as DeleteAccountResultInitData
        if (v1.hideNavigation != v2.hideNavigation) return false
        if (v1.isPopup != v2.isPopup) return false
        // Objects.equals lets a null type match only another null type.
        if (!Objects.equals(v1.type, v2.type)) return false
        return true
    }

    override fun hashCode(value: BaseValue): Int {
        value as DeleteAccountResultInitData
        var hash = 1
        // 1231 and 1237 are the values java.lang.Boolean.hashCode uses for true and false; with
        // both flags true and type null the result is 31*(31*(31+1231)+1231)+0 = 1250943.
        hash = 31 * hash + (if (value.hideNavigation) 1231 else 1237)
        hash = 31 * hash + (if (value.isPopup) 1231 else 1237)
        hash = 31 * hash + Objects.hashCode(value.type)
        return hash
    }

    override fun createArray(size: Int): Array<out Any?> {
        // Returns an array of the requested length filled with nulls; a negative size throws
        // NegativeArraySizeException.
        return arrayOfNulls<DeleteAccountResultInitData>(size)
    }
}
