/*
 * Adapts AutoCompleteResults to the ObjectMap contract with no mapped fields. Parcel reads and
 * writes transfer nothing, and every JSON key is reported as unhandled. Clone and create both
 * return a fresh default instance. Equality defers to the model class, while hashCode is the
 * constant 1, so all instances share one hash value.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.AutoCompleteResults

class AutoCompleteResultsObjectMap : ObjectMap<AutoCompleteResults> {
    override fun read(obj: Any?, parcel: Parcel) {
        val `object` = obj as AutoCompleteResults
    }

    override fun read(value: String?, obj: Any?, jp: JsonParser?, jn: JsonNode?): Boolean {
        val `object` = obj as AutoCompleteResults
        // Returning false for every key, including a null key, tells the caller that no JSON
        // property is consumed here.
        return false
    }

    override fun clone(obj: Any?): Any {
        val `object` = obj as AutoCompleteResults
        val result = AutoCompleteResults()
        return result
    }

    override fun create(): Any {
        val `object` = AutoCompleteResults()
        return `object`
    }

    override fun createArray(obj: Int): Array<out Any?> {
        return arrayOfNulls<AutoCompleteResults>(obj)
    }

    override fun equals(obj: BaseValue, rhs: Any?): Boolean {
        val `object` = obj as AutoCompleteResults
        val rhsObject = rhs as AutoCompleteResults
        // The items are not mapped fields, so AutoCompleteResults.equals compares them.
        return `object` == rhsObject
    }

    override fun getCurrentVersion(): Int {
        return 0
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(obj: BaseValue): Int {
        val `object` = obj as AutoCompleteResults
        // A constant hash stays consistent with any equals result, because equal objects must hash
        // alike.
        return 1
    }

    override fun write(obj: Any?, parcel: Parcel) {
        val `object` = obj as AutoCompleteResults
    }

}
