/*
 * Copies MiniPromoItemState objects, moves them through a Parcel, fills them from JSON, and
 * compares and hashes them, all over the same five Int and String fields. Each method assigns or
 * compares the fields directly. The Parcel reader depends on position, so its order must stay in
 * step with write.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.MiniPromoItemState

@StabilityInferred(parameters = 0)
class MiniPromoItemStateObjectMap : ObjectMap<MiniPromoItemState> {
    override fun getCurrentVersion(): Int = 1440215486

    /**
     * Every field is an Int or an immutable String, so direct assignment gives a copy whose later
     * changes don't reach the original.
     */
    override fun clone(o: Any): Any {
        val from = o as MiniPromoItemState
        val to = MiniPromoItemState()
        to.id = from.id
        to.imageUrl = from.imageUrl
        to.recomposeKey = from.recomposeKey
        to.title = from.title
        to.viewType = from.viewType
        return to
    }

    override fun getFieldsParameter(): String? = null

    override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<MiniPromoItemState>(i) as Array<Any>

    override fun create(): Any = MiniPromoItemState()

    /**
     * Reads in write's order: an int, three strings and an int. A mismatch puts every later value
     * in the wrong field.
     */
    override fun read(o: Any, parcel: Parcel) {
        val object_ = o as MiniPromoItemState
        object_.id = parcel.readInt()
        object_.imageUrl = parcel.readString()
        object_.recomposeKey = parcel.readString()
        object_.title = parcel.readString()
        object_.viewType = parcel.readInt()
    }

    /**
     * Takes one JSON field per call from the current token. The two ints go through
     * tryParseInteger and the strings through jp.valueAsString. Unknown names return false and
     * leave the object as it was.
     */
    override fun read(fieldName: String, o: Any, jp: JsonParser, tree: JsonNode): Boolean {
        val object_ = o as MiniPromoItemState
        when (fieldName) {
            "id" -> {
                object_.id = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "imageUrl" -> {
                object_.imageUrl = jp.valueAsString
                return true
            }
            "recomposeKey" -> {
                object_.recomposeKey = jp.valueAsString
                return true
            }
            "title" -> {
                object_.title = jp.valueAsString
                return true
            }
            "viewType" -> {
                object_.viewType = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            else -> return false
        }
    }

    override fun write(o: Any, parcel: Parcel) {
        val object_ = o as MiniPromoItemState
        parcel.writeInt(object_.id)
        parcel.writeString(object_.imageUrl)
        parcel.writeString(object_.recomposeKey)
        parcel.writeString(object_.title)
        parcel.writeInt(object_.viewType)
    }

    /**
     * Stops at the first differing field, checking the same five fields that hashCode combines.
     */
    override fun equals(`val`: BaseValue, o: Any): Boolean {
        val object_ = `val` as MiniPromoItemState
        val object2 = o as MiniPromoItemState
        if (object_.id != object2.id) return false
        if (object_.imageUrl != object2.imageUrl) return false
        if (object_.recomposeKey != object2.recomposeKey) return false
        if (object_.title != object2.title) return false
        if (object_.viewType != object2.`viewType`) return false
        return true
    }

    /**
     * Starts at 1, then multiplies by 31 and adds each field in turn, with 0 for a null string.
     * Example: id 2 with a null imageUrl gives 31+2 = 33, then 31*33 = 1023.
     */
    override fun hashCode(`val`: BaseValue): Int {
        val object_ = `val` as MiniPromoItemState
        var hash = 1
        hash = 31 * hash + object_.id
        hash = 31 * hash + (object_.imageUrl?.hashCode() ?: 0)
        hash = 31 * hash + (object_.recomposeKey?.hashCode() ?: 0)
        hash = 31 * hash + (object_.title?.hashCode() ?: 0)
        hash = 31 * hash + object_.viewType
        return hash
    }
}
