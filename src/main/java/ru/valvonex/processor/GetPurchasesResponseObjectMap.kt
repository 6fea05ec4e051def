/*
 * Maps GetPurchasesResponse to and from a Parcel, JSON and copies, and supplies equality, hashing,
 * a version number and a fields string. The Parcel form is nextPageToken followed by the purchases
 * array, and both read and write use that order. Arrays go through Serializer, JacksonJsoner and
 * Copier with Purchase as the element class, and the results are cast back to Array<Purchase>?.
 * Equality and hashing use java.util.Arrays, so purchases are compared element by element rather
 * than by reference.
 */
@file:Suppress("UNCHECKED_CAST")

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
import ru.valvonex.models.kotlinmodels.sheldon.purchases.response.GetPurchasesResponse
import ru.valvonex.models.kotlinmodels.sheldon.purchases.response.Purchase

class GetPurchasesResponseObjectMap : ObjectMap<GetPurchasesResponse> {

    override fun read(value: Any, parcel: Parcel) {
        val value = value as GetPurchasesResponse
        value.nextPageToken = parcel.readString()
        // Must match the write order: the token string first, then the Purchase array.
        value.purchases =
            Serializer.readArray<Purchase>(parcel, Purchase::class.java) as Array<Purchase>?
    }

    override fun read(
        fieldName: String,
        value: Any,
        parser: JsonParser,
        root: JsonNode
    ): Boolean {
        val result = value as GetPurchasesResponse
        // Both known names fall through to return true; any other name leaves early with false.
        when (fieldName) {
            "next_page_token" -> result.nextPageToken = parser.valueAsString
            "purchases" -> result.purchases =
                JacksonJsoner.readArray<Purchase>(parser, root, Purchase::class.java) as Array<Purchase>?
            else -> return false
        }
        return true
    }

    override fun clone(value: Any): Any {
        val value = value as GetPurchasesResponse
        val objectMap = GetPurchasesResponse()
        objectMap.nextPageToken = value.nextPageToken
        // The purchases array goes through Copier.cloneArray, while the token is assigned
        // directly.
        objectMap.purchases =
            Copier.cloneArray<Purchase?>(value.purchases, Purchase::class.java) as Array<Purchase>?
        return objectMap
    }

    override fun create(): Any {
        return GetPurchasesResponse()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<GetPurchasesResponse>(size) as Array<Any?>
    }

    override fun equals(value: BaseValue, value2: Any): Boolean {
        // Arrays.equals counts two null arrays as equal and otherwise compares the elements
        // pairwise.
        return Objects.equals(
            (value as GetPurchasesResponse).nextPageToken,
            (value2 as GetPurchasesResponse).nextPageToken
        ) && Arrays.equals(value.purchases, value2.purchases)
    }

    override fun getCurrentVersion(): Int {
        // 2137751201 lies within Int range, so toInt keeps it unchanged.
        return VERSION_MODEL.toInt()
    }

    override fun getFieldsParameter(): String {
        return FIELDS_PARAM
    }

    override fun hashCode(value: BaseValue): Int {
        // For example, a null token and null purchases give (0+31)*31+0 = 961.
        return (Objects.hashCode((value as GetPurchasesResponse).nextPageToken) + 31) * 31 + Arrays.hashCode(value.purchases)
    }

    override fun write(value: Any, parcel: Parcel) {
        val value = value as GetPurchasesResponse
        parcel.writeString(value.nextPageToken)
        Serializer.writeArray<Purchase>(
            parcel,
            value.purchases as Array<Purchase?>?,
            Purchase::class.java
        )
    }

    companion object {
        val FIELDS_PARAM = "next_page_token"
        val VERSION_MODEL = 2137751201L
    }
}
