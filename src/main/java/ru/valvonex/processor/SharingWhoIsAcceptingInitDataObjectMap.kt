/*
 * Converts SharingWhoIsAcceptingInitData, which holds two booleans and a token string, between a
 * binary Parcel, JSON and copies, and gives it field-based hashing and equality. The parcel read
 * and write walk the properties in the same order (hideNavigation, isPopup, token) and must stay
 * aligned. The JSON reader sets one property per recognised name and returns false for any other
 * name.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.SharingWhoIsAcceptingInitData

class SharingWhoIsAcceptingInitDataObjectMap : ObjectMap<SharingWhoIsAcceptingInitData> {
    override fun read(
        value: Any,
        parcel: Parcel
    ) {
        val data = value as SharingWhoIsAcceptingInitData
        val map = Serializer.VERSION_MIGRATION_MAP
        data.hideNavigation = parcel.readBoolean()
        data.isPopup = parcel.readBoolean()
        data.token = parcel.readString()
    }

    override fun write(
        value: Any,
        parcel: Parcel
    ) {
        val data = value as SharingWhoIsAcceptingInitData
        val map = Serializer.VERSION_MIGRATION_MAP
        parcel.writeBoolean(data.hideNavigation)
        parcel.writeBoolean(data.isPopup)
        parcel.writeString(data.token)
    }

    override fun clone(
        value: Any
    ): Any {
        val data = value as SharingWhoIsAcceptingInitData
        // All three properties are booleans or an immutable string, so plain assignment gives a
        // copy that later reassignments on the source cannot reach.
        val copy = SharingWhoIsAcceptingInitData()
        copy.hideNavigation = data.hideNavigation
        copy.isPopup = data.isPopup
        copy.token = data.token
        return copy
    }

    override fun create(): Any {
        return SharingWhoIsAcceptingInitData()
    }

    override fun hashCode(
        value: BaseValue
    ): Int {
        val data = value as SharingWhoIsAcceptingInitData
        // Booleans contribute 1231 or 1237, the same values Boolean.hashCode uses. For
        // hideNavigation true, isPopup false and a null token, 1 becomes 31 + 1231 = 1262, then 31
        // * 1262 + 1237 = 40359, then 31 * 40359 + 0 = 1251129.
        var hash = 1
        hash = 31 * hash + if (data.hideNavigation) 1231 else 1237
        hash = 31 * hash + if (data.isPopup) 1231 else 1237
        hash = 31 * hash + if (data.token == null) 0 else data.token.hashCode()
        return hash
    }

    override fun equals(
        value: BaseValue,
        objectData: Any
    ): Boolean {
        val data = value as SharingWhoIsAcceptingInitData
        val other = objectData as SharingWhoIsAcceptingInitData
        // The comparison covers the same three properties as hashCode, so equal instances always
        // hash alike. A null token equals only another null token.
        return (data.hideNavigation == other.hideNavigation &&
            data.isPopup == other.isPopup &&
            data.token == other.token)
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SharingWhoIsAcceptingInitData>(size)
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 836183776
    }

    override fun read(
        name: String,
        value: Any,
        jp: JsonParser,
        root: JsonNode
    ): Boolean {
        val data = value as SharingWhoIsAcceptingInitData
        when (name) {
            "token" -> {
                data.token = jp.valueAsString
                return true
            }
            "hideNavigation" -> {
                // Booleans are parsed through JacksonJsoner.tryParseBoolean rather than taken as
                // the token's string value the way token is.
                data.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "isPopup" -> {
                data.isPopup = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
        }
        return false
    }

}
