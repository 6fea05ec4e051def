/*
 * clone builds a new object from copies of the country list and the selected country, then copies
 * the two flags. equals and hashCode also cover the countries array and selectedCountry, but
 * Parcel and JSON transfer move only hideNavigation and isPopup. An object read back from a Parcel
 * therefore keeps whatever countries and selection the receiving instance already had.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.ChooseCountryInitData
import ru.valvonex.models.screen.state.auth.AuthCountryInfo

/**
 * Maps ChooseCountryInitData to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class ChooseCountryInitDataObjectMap : ObjectMap<ChooseCountryInitData> {
    override fun create(): Any = ChooseCountryInitData()

    override fun createArray(size: Int): Array<ChooseCountryInitData?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as ChooseCountryInitData
        // countries goes through Copier.cloneArray and selectedCountry through Copier.cloneObject,
        // both with AuthCountryInfo as the element type.
        val c = ChooseCountryInitData(
            countries = Copier.cloneArray(o.countries, AuthCountryInfo::class.java),
            selectedCountry = Copier.cloneObject(o.selectedCountry, AuthCountryInfo::class.java),
        )
        // The flags are set after construction because they are not among the constructor
        // arguments used here.
        c.hideNavigation = o.hideNavigation
        c.isPopup = o.isPopup
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as ChooseCountryInitData
        val other = obj as ChooseCountryInitData
        // Arrays.equals compares countries element by element, and two null arrays count as equal,
        // so two separately built but matching lists compare equal.
        return Arrays.equals(o.countries, other.countries)
                && o.hideNavigation == other.hideNavigation
                && o.isPopup == other.isPopup
                && o.selectedCountry == other.selectedCountry
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as ChooseCountryInitData
        var result = 1
        // Arrays.hashCode pairs with the Arrays.equals above; hashing the array itself would give
        // identity-based values and break the rule that equal objects hash alike.
        result = result * 31 + Arrays.hashCode(o.countries)
        result = result * 31 + o.hideNavigation.hashCode()
        result = result * 31 + o.isPopup.hashCode()
        result = result * 31 + Objects.hashCode(o.selectedCountry)
        return result
    }

    /**
     * Writes only the two booleans, hideNavigation first.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as ChooseCountryInitData
        parcel.writeBoolean(o.hideNavigation)
        parcel.writeBoolean(o.isPopup)
    }

    /**
     * Must read the booleans in write's order; countries and selectedCountry on obj are left
     * unchanged.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as ChooseCountryInitData
        o.hideNavigation = parcel.readBoolean()
        o.isPopup = parcel.readBoolean()
    }

    /**
     * Returns false for every key except the two flags, which tells the caller the key was not
     * consumed here.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as ChooseCountryInitData
        when (name) {
            "hideNavigation" -> o.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
            "isPopup" -> o.isPopup = JacksonJsoner.tryParseBoolean(parser)
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = "hideNavigation,isPopup"

    override fun getCurrentVersion(): Int = 1052741576
}
