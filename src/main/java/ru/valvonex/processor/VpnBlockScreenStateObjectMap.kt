/*
 * Converts VpnBlockScreenState to and from JSON and a Parcel, makes copies of it, and compares and
 * hashes it by three strings: imageUrl, subtitle and title. The keyed read matches camelCase keys
 * that are the property names themselves. The Parcel methods use the same three-string order, and
 * clone, equals and hashCode all cover the same three properties.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.VpnBlockScreenState

class VpnBlockScreenStateObjectMap : ObjectMap<VpnBlockScreenState> {
    override fun getCurrentVersion(): Int = -1764861954

    override fun create(): VpnBlockScreenState = VpnBlockScreenState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<VpnBlockScreenState>(size)

    /**
     * Stores the token text for a known key and returns true; returns false for any other key
     * without changing the state.
     */
    override fun read(key: String, o: Any, jp: JsonParser, node: JsonNode?): Boolean {
        val obj = o as VpnBlockScreenState
        return when (key) {
            "imageUrl" -> {
                obj.imageUrl = jp.valueAsString
                true
            }

            "subtitle" -> {
                obj.subtitle = jp.valueAsString
                true
            }

            "title" -> {
                obj.title = jp.valueAsString
                true
            }

            else -> false
        }
    }

    /**
     * Reads the strings in the order write stores them: imageUrl, subtitle, title.
     */
    override fun read(o: Any, parcel: Parcel) {
        val obj = o as VpnBlockScreenState
        obj.imageUrl = parcel.readString()
        obj.subtitle = parcel.readString()
        obj.title = parcel.readString()
    }

    /**
     * The parcel has no keys, so this order must stay the same as in the Parcel read above.
     */
    override fun write(o: Any, parcel: Parcel) {
        val obj = o as VpnBlockScreenState
        parcel.writeString(obj.imageUrl)
        parcel.writeString(obj.subtitle)
        parcel.writeString(obj.title)
    }

    /**
     * A new state gets the same three string references, which is a full copy because String
     * values are immutable.
     */
    override fun clone(o: Any): VpnBlockScreenState {
        val obj = o as VpnBlockScreenState
        return VpnBlockScreenState().also {
            it.imageUrl = obj.imageUrl
            it.subtitle = obj.subtitle
            it.title = obj.title
        }
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val obj = value as VpnBlockScreenState
        val obj1 = o as VpnBlockScreenState
        return obj.imageUrl == obj1.imageUrl &&
                obj.subtitle == obj1.subtitle &&
                obj.title == obj1.title
    }

    /**
     * Returns null rather than a list of keys, as the shown-state map does.
     */
    override fun getFieldsParameter(): String? = null

    /**
     * Each null string adds 0, so a state with all three strings null hashes to 29791 (1, then 31,
     * then 961, then 29791).
     */
    override fun hashCode(value: BaseValue): Int {
        val obj = value as VpnBlockScreenState
        var hash = 1
        hash = 31 * hash + Objects.hashCode(obj.imageUrl)
        hash = 31 * hash + Objects.hashCode(obj.subtitle)
        hash = 31 * hash + Objects.hashCode(obj.title)
        return hash
    }
}
