/*
 * Maps CountryFilterItemState, which holds a nested Country beside scalar fields, to and from a
 * Parcel stream and JSON, and gives it clone, equality and hashing. The country is passed, keyed
 * by Country::class.java, to Serializer on the Parcel path, to Copier for cloning and to
 * JacksonJsoner.readObject for JSON. Parcel read and write share one fixed field order: country,
 * id, isEnabled, recomposeKey, viewType.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.Country
import ru.valvonex.models.screen.state.contentcard.CountryFilterItemState

@StabilityInferred(parameters = 0)
class CountryFilterItemStateObjectMap : ObjectMap<CountryFilterItemState> {

    override fun getFieldsParameter(): String? = null

    override fun create(): CountryFilterItemState = CountryFilterItemState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<CountryFilterItemState>(size)

    override fun getCurrentVersion(): Int = 1007539073

    override fun read(o: Any?, dest: Parcel) {
        val countryFilterItemState = o as CountryFilterItemState
        // The country is read first because write emits it first; the primitives and the string
        // then follow in write's order.
        countryFilterItemState.country = Serializer.read(dest, Country::class.java)
        countryFilterItemState.id = dest.readInt()
        countryFilterItemState.isEnabled = dest.readBoolean()
        countryFilterItemState.recomposeKey = dest.readString()
        countryFilterItemState.viewType = dest.readInt()
    }

    override fun write(o: Any?, dest: Parcel) {
        val countryFilterItemState = o as CountryFilterItemState
        Serializer.write(dest, countryFilterItemState.country, Country::class.java)
        dest.writeInt(countryFilterItemState.id)
        dest.writeBoolean(countryFilterItemState.isEnabled)
        dest.writeString(countryFilterItemState.recomposeKey)
        dest.writeInt(countryFilterItemState.viewType)
    }

    override fun clone(o: Any?): CountryFilterItemState {
        val original = o as CountryFilterItemState
        return CountryFilterItemState().apply {
            // The nested Country goes through Copier.cloneObject, while every other field is
            // assigned directly.
            country = Copier.cloneObject(Country::class.java, original.country)
            id = original.id
            isEnabled = original.isEnabled
            recomposeKey = original.recomposeKey
            viewType = original.viewType
        }
    }

    override fun equals(value: BaseValue?, o: Any?): Boolean {
        val model1 = value as CountryFilterItemState
        val model2 = o as CountryFilterItemState
        // The country is compared with ==, so the result rests on Country's own equals.
        return (model1.country == model2.country
            && model1.id == model2.id
            && model1.isEnabled == model2.isEnabled
            && model1.recomposeKey == model2.recomposeKey
            && model1.viewType == model2.viewType)
    }

    override fun hashCode(value: BaseValue?): Int {
        val model = value as CountryFilterItemState
        // Worked example: with country null, id 3, isEnabled true, recomposeKey null and viewType
        // 0, the result runs 31, then 964, then 31115, then 964565, and ends at 29901515.
        var result = 1
        result = result * 31 +
            if (model.country != null) model.country.hashCode() else 0
        result = result * 31 + model.id.hashCode()
        // A Boolean contributes 1231 for true and 1237 for false, the same constants
        // java.lang.Boolean.hashCode uses.
        result = result * 31 +
            if (model.isEnabled) 1231 else 1237
        result = result * 31 +
            if (model.recomposeKey != null) model.recomposeKey.hashCode() else 0
        result = result * 31 + model.viewType.hashCode()
        return result
    }

    override fun read(fieldName: String, o: Any?, jp: JsonParser, ctxt: JsonNode?): Boolean {
        val `object` = o as CountryFilterItemState

        // Nested country JSON is parsed into a Country through readObject, which is given the
        // context node. Any key not listed returns false without touching the object.
        when (fieldName) {
            "country" -> `object`.country = JacksonJsoner.readObject(jp, ctxt, Country::class.java)
            "id" -> `object`.id = JacksonJsoner.tryParseInteger(jp)
            "isEnabled" -> `object`.isEnabled = JacksonJsoner.tryParseBoolean(jp)
            "recomposeKey" -> `object`.recomposeKey = jp.valueAsString
            "viewType" -> `object`.viewType = JacksonJsoner.tryParseInteger(jp)
            else -> return false
        }
        return true
    }
}
