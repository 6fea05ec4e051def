/*
 * Maps Icons, which holds one string icon_32 under the JSON key "32", between JSON, a Parcel,
 * copies, equality and hashing. Strings read from JSON or from the Parcel are interned, and a null
 * stays null through the safe call.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.content.Icons
import java.util.Objects

class IconsObjectMap : ObjectMap<Icons> {
    override fun getCurrentVersion() = 366142910
    override fun getFieldsParameter() = "32"
    override fun create() = Icons()
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<Icons>(size)

    override fun read(fieldKey: String, `object`: Any, parser: JsonParser, _src: JsonNode?): Boolean {
        `object` as Icons
        when (fieldKey.hashCode()) {
            // 1631 is the String hashCode of "32": '3' is 51 and '2' is 50, so 51 × 31 + 50 =
            // 1631.
            1631 -> {
                if (fieldKey == "32") {
                    // valueAsString may give null, which is stored as null without interning.
                    `object`.icon_32 = parser.valueAsString?.intern()
                    return true
                }
            }
        }
        return false
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as Icons
        // writeString in write is mirrored here by readString, and a null written there comes back
        // as null.
        `object`.icon_32 = parcel.readString()?.intern()
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as Icons
        parcel.writeString(`object`.icon_32)
    }

    override fun clone(src: Any): Any {
        src as Icons
        return create().apply {
        // The copy shares the same String instance as the source.
        icon_32 = src.icon_32
    }
    }


    override fun equals(value: BaseValue, obj: Any): Boolean {
        val a = value as Icons
        val b = obj as Icons
        return Objects.deepEquals(a.icon_32, b.icon_32)
    }
    override fun hashCode(`object`: BaseValue): Int {
        `object` as Icons
        return Objects.hashCode(`object`.icon_32)
    }
}
