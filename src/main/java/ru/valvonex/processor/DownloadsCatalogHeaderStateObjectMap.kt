/*
 * Maps DownloadsCatalogHeaderState, a single boolean isLeftButtonVisible, between JSON, a Parcel,
 * copies, equality and hashing. With no nested values, every method reads or writes that one flag
 * directly, and getFieldsParameter returns null, giving no field list.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.DownloadsCatalogHeaderState
import java.util.Objects

class DownloadsCatalogHeaderStateObjectMap : ObjectMap<DownloadsCatalogHeaderState> {
    override fun getCurrentVersion() = 64711720
    override fun getFieldsParameter(): String? = null
    override fun create() = DownloadsCatalogHeaderState()
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<DownloadsCatalogHeaderState>(size)

    override fun read(fieldKey: String, `object`: Any, parser: JsonParser, _src: JsonNode?): Boolean {
        `object` as DownloadsCatalogHeaderState
        when (fieldKey.hashCode()) {
            // The label is the String hashCode of isLeftButtonVisible, and the text check guards
            // against another key with the same hash.
            1437156367 -> {
                if (fieldKey == "isLeftButtonVisible") {
                    // tryParseBoolean reads the current JSON token as the flag's value.
                    `object`.isLeftButtonVisible = JacksonJsoner.tryParseBoolean(parser)
                    return true
                }
            }
        }
        return false
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as DownloadsCatalogHeaderState
        // Serializer.readBoolean mirrors Serializer.writeBoolean in write. Reading the flag any
        // other way would not line up with the bytes written.
        `object`.isLeftButtonVisible = Serializer.readBoolean(parcel)
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as DownloadsCatalogHeaderState
        Serializer.writeBoolean(parcel, `object`.isLeftButtonVisible)
    }

    override fun clone(src: Any): Any {
        src as DownloadsCatalogHeaderState
        return create().apply {
        // A boolean is a plain value, so assignment is the whole copy.
        isLeftButtonVisible = src.isLeftButtonVisible
    }
    }


    override fun equals(value: BaseValue, obj: Any): Boolean {
        val a = value as DownloadsCatalogHeaderState
        val b = obj as DownloadsCatalogHeaderState
        // deepEquals on two booleans reduces to plain value equality after boxing.
        return Objects.deepEquals(a.isLeftButtonVisible, b.isLeftButtonVisible)
    }
    override fun hashCode(`object`: BaseValue): Int {
        `object` as DownloadsCatalogHeaderState
        // Objects.hashCode of the boxed flag gives Boolean's own hash, so equal flags hash alike.
        return Objects.hashCode(`object`.isLeftButtonVisible)
    }
}
