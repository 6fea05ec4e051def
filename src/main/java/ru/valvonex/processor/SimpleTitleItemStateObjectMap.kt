/*
 * Copies, compares, hashes and serializes SimpleTitleItemState over five fields: id, recomposeKey,
 * selected, title and viewType. write() and the Parcel read() share the order int, string,
 * boolean, string, int. The JSON read() uses the property names unchanged as keys.
 * getFieldsParameter() returns null for this type. equals and hashCode cover all five fields.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.SimpleTitleItemState

@StabilityInferred(parameters = 0)
class SimpleTitleItemStateObjectMap : ObjectMap<SimpleTitleItemState?> {
    override fun getCurrentVersion(): Int = 409171849

    override fun getFieldsParameter(): String? = null

    /**
     * Each of the five fields is assigned into a new instance, so the copy equals o under equals()
     * below.
     */
    override fun clone(o: Any): Any {
        val obj = o as SimpleTitleItemState
        val copy = SimpleTitleItemState()
        copy.id = obj.id
        copy.recomposeKey = obj.recomposeKey
        copy.selected = obj.selected
        copy.title = obj.title
        copy.viewType = obj.viewType
        return copy
    }

    override fun create(): SimpleTitleItemState = SimpleTitleItemState()

    override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<SimpleTitleItemState>(i)

    /**
     * Both arguments are cast with as, so passing another type throws rather than returning false.
     */
    override fun equals(value: BaseValue, o: Any): Boolean {
        val thatValue = value as SimpleTitleItemState
        val that = o as SimpleTitleItemState
        return thatValue.id == that.id
                && thatValue.recomposeKey == that.recomposeKey
                && thatValue.selected == that.selected
                && thatValue.title == that.title
                && thatValue.viewType == that.viewType
    }

    override fun hashCode(value: BaseValue): Int {
        val value = value as SimpleTitleItemState
        // Null strings add 0, and selected adds 1231 when true or 1237 when false. Example: id 5,
        // null strings, selected false and viewType 0 gives 31*36 = 1116, then 1116*31 + 1237 =
        // 35833, then 35833*31 = 1110823, then 1110823*31 = 34435513.
        val result = 31 * (31 + value.id)
        val result2 =
            (result + if (value.recomposeKey == null) 0 else value.recomposeKey.hashCode()) * 31 + if (value.selected) 1231 else 1237
        val result3 =
            31 * result2 + (if (value.title == null) 0 else value.title.hashCode())
        return 31 * result3 + value.viewType
    }

    /**
     * Reads in the order id, recomposeKey, selected, title, viewType, the same sequence write()
     * produces.
     */
    override fun read(o: Any, `in`: Parcel) {
        val o = o as SimpleTitleItemState
        o.id = `in`.readInt()
        o.recomposeKey = `in`.readString()
        val map = Serializer.VERSION_MIGRATION_MAP
        o.selected = `in`.readBoolean()
        o.title = `in`.readString()
        o.viewType = `in`.readInt()
    }

    /**
     * Ints and booleans go through the JacksonJsoner tryParse helpers, and strings come from
     * getValueAsString. A null or unknown name returns false and leaves o unchanged.
     */
    override fun read(name: String?, o: Any, `in`: JsonParser, tree: JsonNode?): Boolean {
        val o = o as SimpleTitleItemState
        when (name) {
            "id" -> {
                o.id = JacksonJsoner.tryParseInteger(`in`)
                return true
            }

            "recomposeKey" -> {
                o.recomposeKey = `in`.getValueAsString()
                return true
            }

            "selected" -> {
                o.selected = JacksonJsoner.tryParseBoolean(`in`)
                return true
            }

            "title" -> {
                o.title = `in`.getValueAsString()
                return true
            }

            "viewType" -> {
                o.viewType = JacksonJsoner.tryParseInteger(`in`)
                return true
            }
        }
        return false
    }

    /**
     * This order defines the Parcel layout. A change here needs the same change in the Parcel
     * read().
     */
    override fun write(o: Any, out: Parcel) {
        val o = o as SimpleTitleItemState
        out.writeInt(o.id)
        out.writeString(o.recomposeKey)
        val map = Serializer.VERSION_MIGRATION_MAP
        out.writeBoolean(o.selected)
        out.writeString(o.title)
        out.writeInt(o.viewType)
    }
}
