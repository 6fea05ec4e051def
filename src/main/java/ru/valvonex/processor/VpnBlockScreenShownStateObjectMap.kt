/*
 * Converts VpnBlockScreenShownState to and from JSON and a Parcel, makes copies of it, and
 * compares and hashes it by its single isShown flag. The JSON key is the camelCase property name
 * itself. The Parcel holds one boolean, written and read with no key.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.VpnBlockScreenShownState

class VpnBlockScreenShownStateObjectMap : ObjectMap<VpnBlockScreenShownState> {
    override fun getCurrentVersion(): Int = 411999259

    override fun create(): VpnBlockScreenShownState = VpnBlockScreenShownState()

    override fun createArray(size: Int): Array<out Any?> =
        arrayOfNulls<VpnBlockScreenShownState>(size)

    /**
     * Only the key isShown is accepted, parsed with tryParseBoolean; any other key returns false
     * and sets nothing.
     */
    override fun read(key: String, o: Any, jp: JsonParser, node: JsonNode?): Boolean {
        val obj = o as VpnBlockScreenShownState
        return when (key) {
            "isShown" -> {
                obj.isShown = JacksonJsoner.tryParseBoolean(jp)
                true
            }

            else -> false
        }
    }

    override fun read(o: Any, parcel: Parcel) {
        val obj = o as VpnBlockScreenShownState
        val map = Serializer.VERSION_MIGRATION_MAP
        // Reads the single boolean that write stores with writeBoolean.
        obj.isShown = parcel.readBoolean()
    }

    override fun write(o: Any, parcel: Parcel) {
        val shown = (o as VpnBlockScreenShownState).isShown
        val map = Serializer.VERSION_MIGRATION_MAP
        parcel.writeBoolean(shown)
    }

    override fun clone(o: Any): VpnBlockScreenShownState {
        val obj = o as VpnBlockScreenShownState
        return VpnBlockScreenShownState().also {
            it.isShown = obj.isShown
        }
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val obj = value as VpnBlockScreenShownState
        val obj1 = o as VpnBlockScreenShownState
        return obj.isShown == obj1.isShown
    }

    /**
     * Returns null rather than a list of keys.
     */
    override fun getFieldsParameter(): String? = null

    /**
     * Only two results are possible: true gives 31 * 1 + 1231 = 1262, and false gives 31 * 1 +
     * 1237 = 1268.
     */
    override fun hashCode(value: BaseValue): Int {
        val obj = value as VpnBlockScreenShownState
        val hash = 1
        return 31 * hash + if (obj.isShown) 1231 else 1237
    }
}
