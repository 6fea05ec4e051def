/*
 * Converts AddPsAccount between JSON and a sequential Parcel form, and copies, compares and hashes
 * it, using its two string fields psProviderKey and redirectUrl. The Parcel writer and reader must
 * keep one order, key then URL, because fields carry no names there.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.AddPsAccount

class AddPsAccountObjectMap : ObjectMap<AddPsAccount> {

    override fun create(): AddPsAccount {
        return AddPsAccount()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<AddPsAccount>(size)
    }

    override fun write(obj: Any, parcel: Parcel) {
        val objectIn = obj as AddPsAccount
        parcel.writeString(objectIn.psProviderKey)
        parcel.writeString(objectIn.redirectUrl)
    }

    /**
     * Handles one JSON field by its snake_case key and returns true once the value is stored. Any
     * other key returns false and leaves the object untouched.
     */
    override fun read(fieldName: String, obj: Any, parser: JsonParser, container: JsonNode): Boolean {
        val objectIn = obj as AddPsAccount
        when (fieldName) {
            "ps_provider_key" -> objectIn.psProviderKey = parser.valueAsString
            "redirect_url" -> objectIn.redirectUrl = parser.valueAsString
            else -> return false
        }
        return true
    }

    override fun read(obj: Any, parcel: Parcel) {
        val objectOut = obj as AddPsAccount
        objectOut.psProviderKey = parcel.readString()
        objectOut.redirectUrl = parcel.readString()
    }

    override fun clone(obj: Any): AddPsAccount {
        val objectIn = obj as AddPsAccount
        val objectOut = AddPsAccount()
        objectOut.psProviderKey = objectIn.psProviderKey
        objectOut.redirectUrl = objectIn.redirectUrl
        return objectOut
    }

    override fun equals(objectValue: BaseValue, objectForCompare: Any): Boolean {
        val aValue = objectValue as AddPsAccount
        val aForCompare = objectForCompare as AddPsAccount
        return ((java.util.Objects.equals(aValue.psProviderKey, aForCompare.psProviderKey)
                && java.util.Objects.equals(aValue.redirectUrl, aForCompare.redirectUrl)))
    }

    /**
     * Starts at 1 and folds each field as 31 * hash + fieldHash, with null counting as 0. With
     * both fields null the result is 31 * (31 * 1 + 0) + 0 = 961.
     */
    override fun hashCode(value: BaseValue): Int {
        val aValue = value as AddPsAccount
        var hash = 1
        hash = (31 * hash) + java.util.Objects.hashCode(aValue.psProviderKey)
        hash = (31 * hash) + java.util.Objects.hashCode(aValue.redirectUrl)
        return hash
    }

    override fun getCurrentVersion(): Int {
        return -185892020
    }

    /**
     * Lists the same JSON keys that read accepts, joined by commas.
     */
    override fun getFieldsParameter(): String {
        return "ps_provider_key,redirect_url"
    }

}
