/*
 * Maps LocationChangedInitData, which holds two strings and two booleans, to and from a positional
 * Parcel and keyed JSON. It also supplies value equality, hashing, copying and typed array
 * creation for the model. The same four fields, countryCode, hideNavigation, isPopup and region,
 * appear in clone, both read methods, write, equals and hashCode. A field added to the model has
 * to be added to every one of them together.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.LocationChangedInitData

@StabilityInferred(parameters = 0)
class LocationChangedInitDataObjectMap : ObjectMap<LocationChangedInitData> {
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        // A fixed constant. Nothing in this class derives it from the fields, so it stays the same
        // when the field list changes.
        return -857338770
    }

    override fun create(): ru.valvonex.models.screen.initdata.LocationChangedInitData {
        return ru.valvonex.models.screen.initdata.LocationChangedInitData()
    }

    override fun clone(o: Any): ru.valvonex.models.screen.initdata.LocationChangedInitData {
        // Any argument that is not a LocationChangedInitData makes this cast throw, so no partial
        // copy is ever returned.
        val src = o as ru.valvonex.models.screen.initdata.LocationChangedInitData
        val dst = ru.valvonex.models.screen.initdata.LocationChangedInitData()
        dst.countryCode = src.countryCode
        dst.hideNavigation = src.hideNavigation
        dst.isPopup = src.isPopup
        dst.region = src.region
        return dst
    }

    override fun read(obj: Any, parcel: Parcel) {
        val _obj = obj as ru.valvonex.models.screen.initdata.LocationChangedInitData
        // The Parcel carries no field names, so fields are read in exactly the order write emits
        // them: countryCode, hideNavigation, isPopup, region. Swapping two lines here without the
        // same swap in write would shift every later value into the wrong field.
        _obj.countryCode = parcel.readString()
        _obj.hideNavigation = parcel.readBoolean()
        _obj.isPopup = parcel.readBoolean()
        _obj.region = parcel.readString()
    }

    override fun write(obj: Any, parcel: Parcel) {
        val _obj = obj as ru.valvonex.models.screen.initdata.LocationChangedInitData
        parcel.writeString(_obj.countryCode)
        parcel.writeBoolean(_obj.hideNavigation)
        parcel.writeBoolean(_obj.isPopup)
        parcel.writeString(_obj.region)
    }

    override fun read(key: String?, obj: Any, jp: JsonParser, node: JsonNode): Boolean {
        val _obj = obj as ru.valvonex.models.screen.initdata.LocationChangedInitData
        // Each call handles one JSON key. A listed key sets its field from the parser's current
        // value and returns true. Any other key, including null, falls to else and returns false
        // with the object untouched. For the string fields, a JSON null token gives null from
        // valueAsString.
        when (key) {
            "countryCode" -> _obj.countryCode = jp.valueAsString
            "region" -> _obj.region = jp.valueAsString

            "hideNavigation" -> _obj.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
            "isPopup" -> _obj.isPopup = JacksonJsoner.tryParseBoolean(jp)
            else -> {
                return false
            }
        }
        return true
    }

    override fun equals(obj1: BaseValue?, obj2: Any?): Boolean {
        val _obj1 = obj1 as ru.valvonex.models.screen.initdata.LocationChangedInitData
        val _obj2 = obj2 as ru.valvonex.models.screen.initdata.LocationChangedInitData
        // Uses Kotlin's structural != field by field and returns false at the first difference.
        // Both arguments must be this model, because a null or another type fails the cast.
        if (_obj1.countryCode != _obj2.countryCode) return false
        if (_obj1.hideNavigation != _obj2.hideNavigation) return false
        if (_obj1.isPopup != _obj2.isPopup) return false
        if (_obj1.region != _obj2.region) return false
        return true
    }

    override fun hashCode(obj: BaseValue?): Int {
        val _obj = obj as ru.valvonex.models.screen.initdata.LocationChangedInitData
        var result = 1
        // Folds the same four fields that equals compares, with multiplier 31, so equal objects
        // always hash equally. Int overflow simply wraps.
        result = result * 31 + _obj.countryCode.hashCode()
        result = result * 31 + _obj.hideNavigation.hashCode()
        result = result * 31 + _obj.isPopup.hashCode()
        result = result * 31 + _obj.region.hashCode()
        return result
    }

    override fun createArray(count: Int): Array<out Any?> {
        // Returns count empty slots typed for this model. A negative count throws.
        return arrayOfNulls<ru.valvonex.models.screen.initdata.LocationChangedInitData>(count)
    }
}
