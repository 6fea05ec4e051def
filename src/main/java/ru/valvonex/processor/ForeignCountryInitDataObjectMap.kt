/*
 * Maps ForeignCountryInitData, a country name and two flags, between a Parcel, JSON and copies.
 * The parcel form is countryName, then hideNavigation, then isPopup, written and read in that
 * order with no keys, so both methods must change together.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.ForeignCountryInitData

@StabilityInferred(parameters = 0)
class ForeignCountryInitDataObjectMap : ObjectMap<ForeignCountryInitData> {

    override fun getCurrentVersion() = 256867548

    override fun read(receiver: Any, parcel: Parcel) {
        val r = receiver as ForeignCountryInitData
        r.countryName = parcel.readString()
        r.hideNavigation = parcel.readBoolean()
        r.isPopup = parcel.readBoolean()
    }

    override fun write(receiver: Any, parcel: Parcel) {
        val r = receiver as ForeignCountryInitData
        parcel.writeString(r.countryName)
        parcel.writeBoolean(r.hideNavigation)
        parcel.writeBoolean(r.isPopup)
    }

    /**
     * Both flags go through JacksonJsoner.tryParseBoolean and the name through valueAsString. Any
     * other key returns false.
     */
    override fun read(key: String, receiver: Any, jp: JsonParser, node: JsonNode?): Boolean {
        val r = receiver as ForeignCountryInitData
        when (key) {
            "countryName" -> r.countryName = jp.valueAsString
            "hideNavigation" -> r.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
            "isPopup" -> r.isPopup = JacksonJsoner.tryParseBoolean(jp)
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = null

    /**
     * Booleans use the Boolean.hashCode constants 1231 and 1237. With a null name (hash 0),
     * hideNavigation true and isPopup false, the steps are 31, then 31*31 + 1231 = 2192, then
     * 2192*31 + 1237 = 69189.
     */
    override fun hashCode(v: BaseValue): Int {
        val value = v as ForeignCountryInitData
        var result = 31 + value.countryName.hashCode()
        result = 31 * result + if (value.hideNavigation) 1231 else 1237
        result = 31 * result + if (value.isPopup) 1231 else 1237
        return result
    }

    override fun equals(v: BaseValue, o: Any): Boolean {
        val value = v as ForeignCountryInitData
        val other = o as ForeignCountryInitData
        return value.countryName == other.countryName
                && value.hideNavigation == other.hideNavigation
                && value.isPopup == other.isPopup
    }

    /**
     * The name is assigned directly and shared with the source, and the two flags are copied by
     * value.
     */
    override fun clone(from: Any): Any {
        val value = from as ForeignCountryInitData
        val result = ForeignCountryInitData()
        result.countryName = value.countryName
        result.hideNavigation = value.hideNavigation
        result.isPopup = value.isPopup
        return result
    }

    override fun create(): Any = ForeignCountryInitData()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<ForeignCountryInitData>(size) as Array<Any?>
}
