/*
 * Maps SubscriptionInitData, which holds two flags, two enums and an integer subscription id,
 * between a Parcel, JSON, copies and value equality. The parcel layout is fixed as hideNavigation,
 * isPopup, navigationContext, pincodeType, subscriptionId, with the enums passed through
 * Serializer. read must consume exactly what write produced, in that order. The JSON read maps
 * each known name to one field and returns false for any other. clone, hashCode and equals each
 * cover all five fields, which keeps equality and hashing in step.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.constants.NavigationContext
import ru.valvonex.constants.PincodeType
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.SubscriptionInitData

@StabilityInferred(parameters = 0)
class SubscriptionInitDataObjectMap : ObjectMap<SubscriptionInitData> {

    override fun getCurrentVersion(): Int = 739361031
    override fun getFieldsParameter(): String? = null

    override fun read(obj: Any, parcel: Parcel) {
        obj as SubscriptionInitData
        obj.hideNavigation = parcel.readBoolean()
        obj.isPopup = parcel.readBoolean()
        // Enums are read through Serializer rather than directly from the parcel, mirroring the
        // writeEnum calls at the same positions in write.
        obj.navigationContext = Serializer.readEnum(parcel, NavigationContext::class.java)
        obj.pincodeType = Serializer.readEnum(parcel, PincodeType::class.java)
        obj.subscriptionId = parcel.readInt()
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode?): Boolean {
        obj as SubscriptionInitData
        return when (name) {
            "hideNavigation" -> {
                obj.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
                true
            }
            "isPopup" -> {
                obj.isPopup = JacksonJsoner.tryParseBoolean(parser)
                true
            }
            "navigationContext" -> {
                // Enum values arrive as their JSON text and are turned into constants by
                // JacksonJsoner.readEnum with the matching enum class.
                obj.navigationContext = JacksonJsoner.readEnum(NavigationContext::class.java, parser.valueAsString)
                true
            }
            "pincodeType" -> {
                obj.pincodeType = JacksonJsoner.readEnum(PincodeType::class.java, parser.valueAsString)
                true
            }
            "subscriptionId" -> {
                obj.subscriptionId = JacksonJsoner.tryParseInteger(parser)
                true
            }
            else -> false
        }
    }

    override fun clone(valueSrc: Any): Any? {
        valueSrc as SubscriptionInitData
        // Enum constants and primitive fields can be shared as they are, so plain field assignment
        // produces a full copy.
        val cloneValue = SubscriptionInitData()
        cloneValue.hideNavigation = valueSrc.hideNavigation
        cloneValue.isPopup = valueSrc.isPopup
        cloneValue.navigationContext = valueSrc.navigationContext
        cloneValue.pincodeType = valueSrc.pincodeType
        cloneValue.subscriptionId = valueSrc.subscriptionId
        return cloneValue
    }

    override fun createArray(len: Int): Array<out Any?> = arrayOfNulls<SubscriptionInitData>(len)
    override fun create(): Any? = SubscriptionInitData()

    override fun write(obj: Any, parcel: Parcel) {
        parcel.writeBoolean((obj as SubscriptionInitData).hideNavigation)
        parcel.writeBoolean(obj.isPopup)
        Serializer.writeEnum(parcel, obj.navigationContext)
        Serializer.writeEnum(parcel, obj.pincodeType)
        parcel.writeInt(obj.subscriptionId)
    }

    override fun hashCode(value: BaseValue?): Int {
        var result = 1
        // Take hideNavigation true, isPopup false, both enums null and subscriptionId 5. The steps
        // give 1262, then 40359, 1251129, 38784999 and finally 1202334974. Larger inputs simply
        // wrap around in Int arithmetic.
        result = 31 * result + if ((value as SubscriptionInitData).hideNavigation) 1231 else 1237
        result = 31 * result + if (value.isPopup) 1231 else 1237
        result = 31 * result + Objects.hashCode(value.navigationContext)
        result = 31 * result + Objects.hashCode(value.pincodeType)
        result = 31 * result + value.subscriptionId
        return result
    }

    override fun equals(value: BaseValue?, value1: Any?): Boolean {
        value as SubscriptionInitData
        value1 as SubscriptionInitData
        // Checks run in field order and stop at the first difference. Both arguments must be
        // non-null SubscriptionInitData, or the casts throw.
        if (value.hideNavigation != value1.hideNavigation) return false
        if (value.isPopup != value1.isPopup) return false
        if (!Objects.equals(value.navigationContext, value1.navigationContext)) return false
        if (!Objects.equals(value.pincodeType, value1.pincodeType)) return false
        return value.subscriptionId == value1.subscriptionId
    }
}
