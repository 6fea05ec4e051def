/*
 * Maps CatalogItemState instances for the generic mapping layer. It handles blank-instance and
 * array creation, field-wise hashCode and equals, clone, a positional Parcel format and per-field
 * JSON reading. write and read handle the twelve fields in one shared alphabetical order, and read
 * fills an instance it is handed rather than creating one. The JSON read returns false for names
 * it does not know, so the caller can deal with them.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.CatalogItemState

class CatalogItemStateObjectMap : ObjectMap<CatalogItemState> {
    override fun getCurrentVersion(): Int {
        // Returns the same constant on every call; nothing else in this class uses it.
        return 1242639992
    }

    override fun getFieldsParameter(): String? {
        return null
    }


    override fun create(): Any {
        // Returns a blank instance for the Parcel read and the JSON read to populate.
        return CatalogItemState()
    }

    override fun hashCode(baseValue: BaseValue): Int {
        val value = baseValue as CatalogItemState
        // Folds the twelve fields with multiplier 31, starting at 1, over exactly the fields
        // equals compares, so instances that are equal by equals also hash alike.
        var result = 1
        result = (31 * result + value.caption.hashCode())
        result = (31 * result + value.categoryId.hashCode())
        result = (31 * result + value.enabled.hashCode())
        result = (31 * result + value.hasDivider.hashCode())
        result = (31 * result + value.icon.hashCode())
        result = (31 * result + value.id.hashCode())
        result = (31 * result + value.isFunctional.hashCode())
        result = (31 * result + value.picture.hashCode())
        result = (31 * result + value.recomposeKey.hashCode())
        result = (31 * result + value.selected.hashCode())
        result = (31 * result + value.siteSection.hashCode())
        result = (31 * result + value.viewType.hashCode())
        return result
    }

    override fun equals(baseValue: BaseValue, other: Any): Boolean {
        val value1 = baseValue as CatalogItemState
        val value2 = other as CatalogItemState
        // Both casts throw ClassCastException for an argument of another type. Every field,
        // recomposeKey included, takes part in equality, and the comparison stops at the first
        // mismatch.
        return value1.caption == value2.caption &&
                value1.categoryId == value2.categoryId &&
                value1.enabled == value2.enabled &&
                value1.hasDivider == value2.hasDivider &&
                value1.icon == value2.icon &&
                value1.id == value2.id &&
                value1.isFunctional == value2.isFunctional &&
                value1.picture == value2.picture &&
                value1.recomposeKey == value2.recomposeKey &&
                value1.selected == value2.selected &&
                value1.siteSection == value2.siteSection &&
                value1.viewType == value2.viewType
    }

    override fun write(o: Any, dest: Parcel) {
        // The binary layout is this line order. read must match it one-for-one because the Parcel
        // carries no field names, so a new field has to go at the same position in both methods.
        val `object` = o as CatalogItemState
        dest.writeString(`object`.caption)
        dest.writeInt(`object`.categoryId)
        dest.writeBoolean(`object`.enabled)
        dest.writeBoolean(`object`.hasDivider)
        dest.writeString(`object`.icon)
        dest.writeInt(`object`.id)
        dest.writeBoolean(`object`.isFunctional)
        dest.writeString(`object`.picture)
        dest.writeString(`object`.recomposeKey)
        dest.writeBoolean(`object`.selected)
        dest.writeInt(`object`.siteSection)
        dest.writeInt(`object`.viewType)
    }

    override fun read(o: Any, src: Parcel) {
        // Same order as write; reading a String where write put an Int would misalign every later
        // field.
        val `object` = o as CatalogItemState
        `object`.caption = src.readString()
        `object`.categoryId = src.readInt()
        `object`.enabled = src.readBoolean()
        `object`.hasDivider = src.readBoolean()
        `object`.icon = src.readString()
        `object`.id = src.readInt()
        `object`.isFunctional = src.readBoolean()
        `object`.picture = src.readString()
        `object`.recomposeKey = src.readString()
        `object`.selected = src.readBoolean()
        `object`.siteSection = src.readInt()
        `object`.viewType = src.readInt()
    }

    override fun clone(o: Any): Any {
        val `object` = o as CatalogItemState
        // Strings and booleans are assigned directly to the new instance.
        val clone = CatalogItemState()
        clone.caption = `object`.caption
        // categoryId and siteSection go through Copier.cloneObject with the boxed Integer class,
        // unlike id and viewType, which are assigned directly.
        clone.categoryId = Copier.cloneObject(Int::class.javaObjectType, `object`.categoryId)
        clone.enabled = `object`.enabled
        clone.hasDivider = `object`.hasDivider
        clone.icon = `object`.icon
        clone.id = `object`.id
        clone.isFunctional = `object`.isFunctional
        clone.picture = `object`.picture
        clone.recomposeKey = `object`.recomposeKey
        clone.selected = `object`.selected
        clone.siteSection = Copier.cloneObject(Int::class.javaObjectType, `object`.siteSection)
        clone.viewType = `object`.viewType
        return clone
    }

    override fun read(field: String, o: Any, parser: JsonParser, node: JsonNode): Boolean {
        // A matched name sets its field from the parser's current token and then returns true,
        // while unmatched names return false. No case here uses node.
        val `object` = o as CatalogItemState
        when (field) {
            "caption" -> `object`.caption = parser.valueAsString
            "categoryId" -> `object`.categoryId = JacksonJsoner.tryParseInteger(parser)
            "enabled" -> `object`.enabled = JacksonJsoner.tryParseBoolean(parser)
            "hasDivider" -> `object`.hasDivider = JacksonJsoner.tryParseBoolean(parser)
            "icon" -> `object`.icon = parser.valueAsString
            "id" -> `object`.id = JacksonJsoner.tryParseInteger(parser)
            "isFunctional" -> `object`.isFunctional = JacksonJsoner.tryParseBoolean(parser)
            "picture" -> `object`.picture = parser.valueAsString
            "recomposeKey" -> `object`.recomposeKey = parser.valueAsString
            "selected" -> `object`.selected = JacksonJsoner.tryParseBoolean(parser)
            "siteSection" -> `object`.siteSection = JacksonJsoner.tryParseInteger(parser)
            "viewType" -> `object`.viewType = JacksonJsoner.tryParseInteger(parser)
            else -> return false
        }
        return true
    }

    override fun createArray(size: Int): Array<out Any?> {
        // The runtime element type is CatalogItemState, so the result can be cast to that array
        // type; all slots start null.
        return arrayOfNulls<CatalogItemState>(size)
    }
}
