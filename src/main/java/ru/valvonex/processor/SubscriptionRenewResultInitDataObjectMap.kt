/*
 * Maps SubscriptionRenewResultInitData between JSON, a Parcel and copies, and supplies value
 * equality and hashing over its five fields. Besides an error code and two flags it carries a
 * nested RenewSubscriptionResultData, handled through JacksonJsoner.readObject, Serializer and
 * Copier, and a ResultType enum, handled through readEnum and writeEnum. JSON keys are applied one
 * per call to an existing instance. The Parcel layout written by write is read back in the same
 * order.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.constants.ResultType
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.SubscriptionRenewResultInitData
import ru.valvonex.models.screen.paymentresult.RenewSubscriptionResultData

@StabilityInferred(parameters = 0)
class SubscriptionRenewResultInitDataObjectMap :
    ObjectMap<SubscriptionRenewResultInitData?> {
    override fun getFieldsParameter(): String? = null

    override fun create(): Any {
        return SubscriptionRenewResultInitData()
    }

    override fun createArray(size: Int): Array<out Any?> {
        @Suppress("UNCHECKED_CAST")
        return arrayOfNulls<SubscriptionRenewResultInitData>(size) as Array<Any?>
    }

    override fun read(path: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val value = obj as SubscriptionRenewResultInitData
        when (path) {
            "subscriptionData" -> {
                // Hands the whole nested value to JacksonJsoner.readObject with the
                // RenewSubscriptionResultData class and the current node, instead of reading a
                // single scalar.
                value.subscriptionData =
                    JacksonJsoner.readObject(parser, node, RenewSubscriptionResultData::class.java) as RenewSubscriptionResultData?
                return true
            }

            "type" -> {
                // If readEnum yields null for the string, the elvis keeps the type the object
                // already holds instead of storing null.
                value.type =
                    (JacksonJsoner.readEnum(ResultType::class.java, parser.valueAsString) as ResultType?) as ResultType? ?: value.type
                return true
            }

            "errorCode" -> {
                value.errorCode = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "hideNavigation" -> {
                value.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "isPopup" -> {
                value.isPopup = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
        }
        return false
    }

    /**
     * Order is errorCode, hideNavigation, isPopup, subscriptionData, type, matching write. The
     * nested object and the enum come last and go through Serializer, and any new field must be
     * inserted at the same position on both sides. As in the JSON path, a null from
     * Serializer.readEnum keeps the existing type.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val value = obj as SubscriptionRenewResultInitData
        value.errorCode = parcel.readInt()
        value.hideNavigation = parcel.readBoolean()
        value.isPopup = parcel.readBoolean()
        value.subscriptionData =
            Serializer.read(parcel, RenewSubscriptionResultData::class.java) as RenewSubscriptionResultData?
        value.type = Serializer.readEnum(parcel, ResultType::class.java) as ResultType? ?: value.type
    }

    override fun clone(obj: Any): Any {
        val from = obj as SubscriptionRenewResultInitData
        val to = SubscriptionRenewResultInitData()
        to.errorCode = from.errorCode
        to.hideNavigation = from.hideNavigation
        to.isPopup = from.isPopup
        // Unlike the other fields, subscriptionData is passed through Copier.cloneObject instead
        // of having the source reference assigned.
        to.subscriptionData = Copier.cloneObject(
            RenewSubscriptionResultData::class.java,
            from.subscriptionData
        ) as RenewSubscriptionResultData?
        to.type = from.type
        return to
    }

    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        val value1 = obj1 as SubscriptionRenewResultInitData
        val value2 = obj2 as SubscriptionRenewResultInitData
        return value1.errorCode == value2.errorCode && value1.hideNavigation == value2.hideNavigation && value1.isPopup == value2.isPopup && Objects.equals(
            value1.subscriptionData,
            value2.subscriptionData
        ) && Objects.equals(value1.type, value2.type)
    }

    /**
     * Hashes the five fields equals compares, with each null contributing 0 and each flag 1231 or
     * 1237. Example: errorCode null, both flags false and the rest null gives 31, then 31*31+1237
     * = 2198, then 31*2198+1237 = 69375, then 2150625, and finally 66669375.
     */
    override fun hashCode(value: BaseValue): Int {
        val s: SubscriptionRenewResultInitData = (value as SubscriptionRenewResultInitData)
        var result = 1
        result = 31 * result + (if (s.errorCode == null) 0 else s.errorCode.hashCode())
        result = 31 * result + (if (s.hideNavigation) 1231 else 1237)
        result = 31 * result + (if (s.isPopup) 1231 else 1237)
        result =
            31 * result + (if (s.subscriptionData == null) 0 else s.subscriptionData.hashCode())
        result = 31 * result + (if (s.type == null) 0 else s.type.hashCode())
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val value = obj as SubscriptionRenewResultInitData
        parcel.writeInt(value.errorCode)
        parcel.writeBoolean(value.hideNavigation)
        parcel.writeBoolean(value.isPopup)
        Serializer.write(parcel, value.subscriptionData, RenewSubscriptionResultData::class.java)
        Serializer.writeEnum(parcel, value.type)
    }

    override fun getCurrentVersion() = 592796288
}
