/*
 * Converts SubscriptionManagementInitData between a positional Parcel stream and named JSON
 * fields, and supplies field-by-field clone, equals and hashCode. The binary layout is two
 * booleans, an enum and an int, in the order write emits them, and read must consume them in that
 * same order. Each JSON call sets at most one of the four fields, so a partial JSON object leaves
 * the rest at whatever values the instance already had.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.mapping.value.BaseValue
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.constants.PincodeType
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.initdata.SubscriptionManagementInitData

@StabilityInferred(parameters = 0)
class SubscriptionManagementInitDataObjectMap : ObjectMap<SubscriptionManagementInitData> {
    /**
     * The order of these calls is the wire format. Inserting a field in the middle shifts every
     * later read.
     */
    public override fun write(`object`: Any, serializer: Parcel) {
        val o: SubscriptionManagementInitData = `object` as SubscriptionManagementInitData
        Serializer.VERSION_MIGRATION_MAP.let {
            serializer.writeBoolean(o.hideNavigation)
            serializer.writeBoolean(o.isPopup)
            Serializer.writeEnum(serializer, o.pincodeType)
            serializer.writeInt(o.subscriptionId)
        }
    }

    public override fun read(o: Any, serializer: Parcel) {
        val o: SubscriptionManagementInitData = o as SubscriptionManagementInitData
        Serializer.VERSION_MIGRATION_MAP.let {
            o.hideNavigation = serializer.readBoolean()
            o.isPopup = serializer.readBoolean()
            // pincodeType goes through Serializer.readEnum with its enum class; it is the only
            // field not read directly off the Parcel.
            o.pincodeType = Serializer.readEnum(serializer, PincodeType::class.java)
            o.subscriptionId = serializer.readInt()
        }
    }

    public override fun getCurrentVersion(): Int {
        return -1732211436
    }

    public override fun create(): Any {
        return SubscriptionManagementInitData()
    }

    public override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SubscriptionManagementInitData>(size) as Array<Any>
    }

    /**
     * Returns false for any name outside the four known fields. The match is exact and
     * case-sensitive, as with any Kotlin when over strings.
     */
    public override fun read(fieldName: String, `object`: Any, jsonp: JsonParser, jsonNode: JsonNode): Boolean {
        val o: SubscriptionManagementInitData = `object` as SubscriptionManagementInitData
        return when (fieldName) {
            "hideNavigation" -> {
                o.hideNavigation = JacksonJsoner.tryParseBoolean(jsonp)
                true
            }
            "isPopup" -> {
                o.isPopup = JacksonJsoner.tryParseBoolean(jsonp)
                true
            }
            "pincodeType" -> {
                o.pincodeType = JacksonJsoner.readEnum(PincodeType::class.java, jsonp.valueAsString)
                true
            }
            "subscriptionId" -> {
                // tryParseInteger works on the parser's current token, in the same way as the
                // boolean fields above.
                o.subscriptionId = JacksonJsoner.tryParseInteger(jsonp)
                true
            }
            else -> false
        }
    }

    /**
     * A flat copy: every field is a primitive or an enum, so the two objects share nothing that
     * could later change underneath either one.
     */
    public override fun clone(`object`: Any): Any {
        val o: SubscriptionManagementInitData = `object` as SubscriptionManagementInitData
        val r: SubscriptionManagementInitData = SubscriptionManagementInitData()
        r.hideNavigation = o.hideNavigation
        r.isPopup = o.isPopup
        r.pincodeType = o.pincodeType
        r.subscriptionId = o.subscriptionId
        return r
    }

    public override fun equals(object1: BaseValue, object2: Any): Boolean {
        val r1: SubscriptionManagementInitData = object1 as SubscriptionManagementInitData
        val r2: SubscriptionManagementInitData = object2 as SubscriptionManagementInitData
        return r1.hideNavigation == r2.hideNavigation && r1.isPopup == r2.isPopup && Objects.equals(r1.pincodeType, r2.pincodeType) && r1.subscriptionId == r2.subscriptionId
    }

    /**
     * Accumulates h = h * 31 + fieldHash in write order, with booleans as 1231 or 1237 and a null
     * pincodeType as 0. Example: hideNavigation false gives 31 + 1237 = 1268, then isPopup true
     * gives 1268 * 31 + 1231 = 40539. Once the product leaves Int range it wraps without error.
     */
    public override fun hashCode(`object`: BaseValue): Int {
        val o: SubscriptionManagementInitData = `object` as SubscriptionManagementInitData
        var h: Int = 31 + if (o.hideNavigation) 1231 else 1237
        h = h * 31 + if (o.isPopup) 1231 else 1237
        h = h * 31 + Objects.hashCode(o.pincodeType)
        h = h * 31 + o.subscriptionId
        return h
    }

    public override fun getFieldsParameter(): String? {
        return null;
    }
}
