/*
 * Maps ChangePaymentMethodResultInitData to and from JSON and a Parcel, and gives it copy,
 * equality and hashing over its six properties. JSON arrives as one named field per call to
 * read(field, ...), while the parcel pair moves every property at once in name order. clone copies
 * each property by plain assignment, with no Copier step.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.constants.NavigationContext
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.ChangePaymentMethodResultInitData

class ChangePaymentMethodResultInitDataObjectMap : ObjectMap<ChangePaymentMethodResultInitData> {
    override fun create(): ChangePaymentMethodResultInitData {
        return ChangePaymentMethodResultInitData()
    }

    override fun createArray(n: Int): Array<out Any?> {
        return arrayOfNulls<ChangePaymentMethodResultInitData>(n)
    }

    /**
     * Unknown names return false without touching the object. type and navigationContext are
     * resolved from the token text through readEnum, and the rest go through the tryParse helpers.
     */
    override fun read(field: String, o: Any, jp: JsonParser, ctxt: JsonNode): Boolean {
        val `object` = o as ChangePaymentMethodResultInitData
        when (field) {
            "isBind" -> `object`.isBind = JacksonJsoner.tryParseBoolean(jp)
            "type" -> `object`.type = JacksonJsoner.readEnum(ChangePaymentMethodResultInitData.Type::class.java, jp.valueAsString)
            "hideNavigation" -> `object`.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
            "navigationContext" -> `object`.navigationContext = JacksonJsoner.readEnum(NavigationContext::class.java, jp.valueAsString)
            "subscriptionId" -> `object`.subscriptionId = JacksonJsoner.tryParseInteger(jp)
            "isPopup" -> `object`.isPopup = JacksonJsoner.tryParseBoolean(jp)
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = null

    /**
     * Every property is assigned directly, so the clone refers to the same enum constants as o.
     */
    override fun clone(o: Any): Any {
        val `object` = o as ChangePaymentMethodResultInitData
        val clone = ChangePaymentMethodResultInitData()
        clone.hideNavigation = `object`.hideNavigation
        clone.isBind = `object`.isBind
        clone.isPopup = `object`.isPopup
        clone.navigationContext = `object`.navigationContext
        clone.subscriptionId = `object`.subscriptionId
        clone.type = `object`.type
        return clone
    }

    /**
     * The booleans and subscriptionId compare with ==, and the two enums through Objects.equals,
     * so nulls on both sides match.
     */
    override fun equals(value: BaseValue, o: Any): Boolean {
        val lhs = value as ChangePaymentMethodResultInitData
        val rhs = o as ChangePaymentMethodResultInitData
        return lhs.hideNavigation == rhs.hideNavigation &&
                lhs.isBind == rhs.isBind &&
                lhs.isPopup == rhs.isPopup &&
                Objects.equals(lhs.navigationContext, rhs.navigationContext) &&
                lhs.subscriptionId == rhs.subscriptionId &&
                Objects.equals(lhs.type, rhs.type)
    }

    override fun getCurrentVersion(): Int = -251707991

    /**
     * Same 31-multiplier fold as the other maps, in name order; for example, hideNavigation false
     * gives 31*1+1237 = 1268 before isBind is added.
     */
    override fun hashCode(value: BaseValue): Int {
        val `object` = value as ChangePaymentMethodResultInitData
        var result = 1
        result = 31 * result + java.lang.Boolean.hashCode(`object`.hideNavigation)
        result = 31 * result + java.lang.Boolean.hashCode(`object`.isBind)
        result = 31 * result + java.lang.Boolean.hashCode(`object`.isPopup)
        result = 31 * result + Objects.hashCode(`object`.navigationContext)
        result = 31 * result + `object`.subscriptionId
        result = 31 * result + Objects.hashCode(`object`.type)
        return result
    }

    /**
     * Order mirrors write exactly: three booleans, navigationContext, subscriptionId, then type.
     */
    override fun read(o: Any, parcel: Parcel) {
        val `object` = o as ChangePaymentMethodResultInitData
        `object`.hideNavigation = parcel.readBoolean()
        `object`.isBind = parcel.readBoolean()
        `object`.isPopup = parcel.readBoolean()
        `object`.navigationContext = Serializer.readEnum(parcel, NavigationContext::class.java)
        `object`.subscriptionId = parcel.readInt()
        `object`.type = Serializer.readEnum(parcel, ChangePaymentMethodResultInitData.Type::class.java)
    }

    /**
     * Writes in name order; read depends on this order, so the two must change together.
     */
    override fun write(o: Any, parcel: Parcel) {
        val `object` = o as ChangePaymentMethodResultInitData
        parcel.writeBoolean(`object`.hideNavigation)
        parcel.writeBoolean(`object`.isBind)
        parcel.writeBoolean(`object`.isPopup)
        Serializer.writeEnum(parcel, `object`.navigationContext)
        parcel.writeInt(`object`.subscriptionId)
        Serializer.writeEnum(parcel, `object`.type)
    }
}
