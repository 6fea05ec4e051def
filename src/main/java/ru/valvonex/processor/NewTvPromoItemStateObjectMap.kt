/*
 * Maps NewTvPromoItemState across a Parcel, a JSON stream, copies, equality and hashing. The state
 * has twelve string properties and two Int properties, id and viewType. write and the Parcel read
 * must agree field for field on order and type. Because twelve of the fourteen fields are strings,
 * a misordered pair would not throw; it would put text into the wrong property. equals, hashCode
 * and clone go through the same fourteen fields, and the JSON read fills one property per call.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.NewTvPromoItemState

class NewTvPromoItemStateObjectMap : ObjectMap<NewTvPromoItemState> {
    override fun getCurrentVersion(): Int = 1663540408

    /**
     * This sequence is the binary layout: id is the fifth value and viewType the last. read(obj,
     * src) reads them back at exactly those positions.
     */
    override fun write(obj: Any, dest: Parcel) {
        val src = obj as NewTvPromoItemState
        dest.writeString(src.ageRatingString)
        dest.writeString(src.buttonText)
        dest.writeString(src.dateShieldText)
        dest.writeString(src.dsColorName)
        dest.writeInt(src.id)
        dest.writeString(src.imageUrl)
        dest.writeString(src.logotypeUrl)
        dest.writeString(src.matchShieldText)
        dest.writeString(src.recomposeKey)
        dest.writeString(src.shieldText)
        dest.writeString(src.synopsis)
        dest.writeString(src.textColor)
        dest.writeString(src.title)
        dest.writeInt(src.viewType)
    }

    /**
     * Stops at the first unequal field. Strings compare with ==, so two nulls count as equal, and
     * null never equals a non-null string.
     */
    override fun equals(src: BaseValue, dest: Any): Boolean {
        val val1 = src as NewTvPromoItemState
        val val2 = dest as NewTvPromoItemState
        return !(!(val1.ageRatingString == val2.ageRatingString) || !(val1.buttonText == val2.buttonText) || !(val1.dateShieldText == val2.dateShieldText) || !(val1.dsColorName == val2.dsColorName) || !(val1.id == val2.id) || !(val1.imageUrl == val2.imageUrl) || !(val1.logotypeUrl == val2.logotypeUrl) || !(val1.matchShieldText == val2.matchShieldText) || !(val1.recomposeKey == val2.recomposeKey) || !(val1.shieldText == val2.shieldText) || !(val1.synopsis == val2.synopsis) || !(val1.textColor == val2.textColor) || !(val1.title == val2.title) || !(val1.viewType == val2.viewType))
    }

    /**
     * Nothing here checks field names, so a correct result depends entirely on matching the order
     * used in write.
     */
    override fun read(obj: Any, src: Parcel) {
        val dest = obj as NewTvPromoItemState
        dest.ageRatingString = src.readString()
        dest.buttonText = src.readString()
        dest.dateShieldText = src.readString()
        dest.dsColorName = src.readString()
        dest.id = src.readInt()
        dest.imageUrl = src.readString()
        dest.logotypeUrl = src.readString()
        dest.matchShieldText = src.readString()
        dest.recomposeKey = src.readString()
        dest.shieldText = src.readString()
        dest.synopsis = src.readString()
        dest.textColor = src.readString()
        dest.title = src.readString()
        dest.viewType = src.readInt()
    }

    override fun getFieldsParameter() = null

    /**
     * Uses the same 31-based fold and field order as equals. id and viewType are added as raw Int
     * values, and a null string adds 0. Because this reads the same fields as equals, instances
     * that equals accepts always get the same hash. Overflow wraps silently.
     */
    override fun hashCode(src: BaseValue): Int {
        val value1 = src as NewTvPromoItemState
        var result = 1
        result = 31 * result + (value1.ageRatingString?.hashCode() ?: 0)
        result = 31 * result + (value1.buttonText?.hashCode() ?: 0)
        result = 31 * result + (value1.dateShieldText?.hashCode() ?: 0)
        result = 31 * result + (value1.dsColorName?.hashCode() ?: 0)
        result = 31 * result + value1.id
        result = 31 * result + (value1.imageUrl?.hashCode() ?: 0)
        result = 31 * result + (value1.logotypeUrl?.hashCode() ?: 0)
        result = 31 * result + (value1.matchShieldText?.hashCode() ?: 0)
        result = 31 * result + (value1.recomposeKey?.hashCode() ?: 0)
        result = 31 * result + (value1.shieldText?.hashCode() ?: 0)
        result = 31 * result + (value1.synopsis?.hashCode() ?: 0)
        result = 31 * result + (value1.textColor?.hashCode() ?: 0)
        result = 31 * result + (value1.title?.hashCode() ?: 0)
        result = 31 * result + value1.viewType
        return result
    }

    override fun create(): NewTvPromoItemState = NewTvPromoItemState()

    /**
     * Returns false, leaving dest untouched, for any key outside the fourteen handled. String
     * values come from parser.valueAsString, which gives null for a JSON null, and the two Int
     * values come from tryParseInteger.
     */
    override fun read(name: String, dest: Any, parser: JsonParser, ctxt: JsonNode): Boolean {
        val result = dest as NewTvPromoItemState
        when (name) {
            "ageRatingString" -> result.ageRatingString = parser.valueAsString
            "buttonText" -> result.buttonText = parser.valueAsString
            "dateShieldText" -> result.dateShieldText = parser.valueAsString
            "dsColorName" -> result.dsColorName = parser.valueAsString
            "id" -> result.id = JacksonJsoner.tryParseInteger(parser)
            "imageUrl" -> result.imageUrl = parser.valueAsString
            "logotypeUrl" -> result.logotypeUrl = parser.valueAsString
            "matchShieldText" -> result.matchShieldText = parser.valueAsString
            "recomposeKey" -> result.recomposeKey = parser.valueAsString
            "shieldText" -> result.shieldText = parser.valueAsString
            "synopsis" -> result.synopsis = parser.valueAsString
            "textColor" -> result.textColor = parser.valueAsString
            "title" -> result.title = parser.valueAsString
            "viewType" -> result.viewType = JacksonJsoner.tryParseInteger(parser)
            else -> return false
        }
        return true
    }

    /**
     * All fourteen fields are plain assignments, so the copy shares source's string instances.
     * With no arrays or nested objects here, nothing goes through Copier, unlike the block-state
     * map.
     */
    override fun clone(cloneable: Any): Any {
        val source = cloneable as NewTvPromoItemState
        val copy = NewTvPromoItemState()
        copy.ageRatingString = source.ageRatingString
        copy.buttonText = source.buttonText
        copy.dateShieldText = source.dateShieldText
        copy.dsColorName = source.dsColorName
        copy.id = source.id
        copy.imageUrl = source.imageUrl
        copy.logotypeUrl = source.logotypeUrl
        copy.matchShieldText = source.matchShieldText
        copy.recomposeKey = source.recomposeKey
        copy.shieldText = source.shieldText
        copy.synopsis = source.synopsis
        copy.textColor = source.textColor
        copy.title = source.title
        copy.viewType = source.viewType
        return copy
    }

    /**
     * Returns a null-filled array of the requested size whose runtime element type is
     * NewTvPromoItemState.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<NewTvPromoItemState>(size)
    }
}
