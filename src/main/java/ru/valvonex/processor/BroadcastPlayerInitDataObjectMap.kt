/*
 * Implements the ObjectMap operations for BroadcastPlayerInitData, covering four fields:
 * hideNavigation, id, isPopup and title. Equality and hashing use all four, and the parcel write
 * and read walk them in one shared order. The JSON reader switches on the key's String hash and
 * then confirms the exact name. clone assigns the four fields directly onto a new instance.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.HashMap
import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.BroadcastPlayerInitData

@StabilityInferred(parameters = 0)
class BroadcastPlayerInitDataObjectMap : ObjectMap<BroadcastPlayerInitData> {
    /**
     * The two Booleans and the Int id are compared with ==. title is compared with Objects.equals,
     * so two null titles match.
     */
    override fun equals(obj: BaseValue?, obj2: Any?): Boolean {
        val broadcastPlayerInitData = obj as BroadcastPlayerInitData
        val broadcastPlayerInitData2 = obj2 as BroadcastPlayerInitData
        return broadcastPlayerInitData.hideNavigation == broadcastPlayerInitData2.hideNavigation && broadcastPlayerInitData.id == broadcastPlayerInitData2.id &&
                broadcastPlayerInitData.isPopup == broadcastPlayerInitData2.isPopup && Objects.equals(
            broadcastPlayerInitData.title, broadcastPlayerInitData2.title
        )
    }

    override fun getCurrentVersion(): Int {
        return -894972214
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Each Boolean contributes 1231 for true and 1237 for false, the values Boolean.hashCode uses,
     * before the next multiply by 31. Example: with both flags false, id 0 and title null, the
     * result is ((31 + 1237) * 31 * 31 + 1237) * 31 = 37813335.
     */
    override fun hashCode(obj: BaseValue?): Int {
        val broadcastPlayerInitData = obj as BroadcastPlayerInitData?
        return (((31 + (if (broadcastPlayerInitData!!.hideNavigation) 1231 else 1237)) * 31
                + broadcastPlayerInitData.id) * 31 + (if (broadcastPlayerInitData.isPopup) 1231 else 1237)) * 31 + Objects.hashCode(broadcastPlayerInitData.title)
    }

    /**
     * Reads hideNavigation, id, isPopup and title in the same order write emits them; the object
     * and the parcel must be non-null.
     */
    override fun read(obj: Any?, parcel: Parcel?) {
        val broadcastPlayerInitData = obj as BroadcastPlayerInitData?
        // The value itself is not used
        val map: Map<*, *> = Serializer.VERSION_MIGRATION_MAP
        broadcastPlayerInitData!!.hideNavigation = parcel!!.readBoolean()
        broadcastPlayerInitData.id = parcel.readInt()
        broadcastPlayerInitData.isPopup = parcel.readBoolean()
        broadcastPlayerInitData.title = parcel.readString()
    }

    /**
     * Switches on str.hashCode() and then checks the exact string, because different strings can
     * share a hash. A name that matches no case, or matches a hash but not the text, returns false
     * and leaves the object unchanged. The flags and id go through JacksonJsoner's tryParse
     * helpers, and title takes the parser's current value as text.
     */
    override fun read(str: String, obj: Any?, jsonParser: JsonParser?, jsonNode: JsonNode?): Boolean {
        val broadcastPlayerInitData = obj as BroadcastPlayerInitData?
        when (str.hashCode()) {
            2068258210 -> if (str == "isPopup") {
                broadcastPlayerInitData!!.isPopup = JacksonJsoner.tryParseBoolean(jsonParser)
                return true
            }
            3355 -> if (str == "id") {
                broadcastPlayerInitData!!.id = JacksonJsoner.tryParseInteger(jsonParser)
                return true
            }
            110371416 -> if (str == "title") {
                broadcastPlayerInitData!!.title = jsonParser!!.valueAsString
                return true
            }
            995006710 -> if (str == "hideNavigation") {
                broadcastPlayerInitData!!.hideNavigation = JacksonJsoner.tryParseBoolean(jsonParser)
                return true
            }
        }
        return false
    }

    /**
     * hideNavigation is read into a local before the parcel calls, but it is still written first,
     * keeping the order that read(obj, parcel) relies on.
     */
    override fun write(obj: Any?, parcel: Parcel?) {
        val broadcastPlayerInitData = obj as BroadcastPlayerInitData?
        val hideNavigation = broadcastPlayerInitData!!.hideNavigation
        // The value itself is not used
        val map: Map<*, *> = Serializer.VERSION_MIGRATION_MAP
        parcel!!.writeBoolean(hideNavigation)
        parcel.writeInt(broadcastPlayerInitData.id)
        parcel.writeBoolean(broadcastPlayerInitData.isPopup)
        parcel.writeString(broadcastPlayerInitData.title)
    }

    /**
     * Returns a new instance with all four fields assigned directly from the source, which must be
     * non-null.
     */
    override fun clone(valueObj: Any?): Any {
        val broadcastPlayerInitData = valueObj as BroadcastPlayerInitData?
        val broadcastPlayerInitData2 = BroadcastPlayerInitData()
        broadcastPlayerInitData2.hideNavigation = broadcastPlayerInitData!!.hideNavigation
        broadcastPlayerInitData2.id = broadcastPlayerInitData.id
        broadcastPlayerInitData2.isPopup = broadcastPlayerInitData.isPopup
        broadcastPlayerInitData2.title = broadcastPlayerInitData.title
        return broadcastPlayerInitData2
    }

    override fun create(): Any {
        return BroadcastPlayerInitData()
    }

    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<BroadcastPlayerInitData>(i)
    }
}
