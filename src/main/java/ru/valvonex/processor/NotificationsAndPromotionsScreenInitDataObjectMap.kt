/*
 * Handles four properties of NotificationsAndPromotionsScreenInitData: three booleans
 * (hideNavigation, isPopup and isStartFromPromotionsNeeded) and the Int promotionCategoryId. All
 * four are primitives, so clone assigns them and equals compares them directly. The Parcel holds
 * the three booleans followed by one int. The JSON reader parses the booleans with tryParseBoolean
 * and the id with tryParseInteger.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.NotificationsAndPromotionsScreenInitData

/**
 * Maps NotificationsAndPromotionsScreenInitData to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class NotificationsAndPromotionsScreenInitDataObjectMap : ObjectMap<NotificationsAndPromotionsScreenInitData> {
    override fun create(): Any = NotificationsAndPromotionsScreenInitData()

    override fun createArray(size: Int): Array<NotificationsAndPromotionsScreenInitData?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as NotificationsAndPromotionsScreenInitData
        val c = NotificationsAndPromotionsScreenInitData()
        c.hideNavigation = o.hideNavigation
        c.isPopup = o.isPopup
        c.isStartFromPromotionsNeeded = o.isStartFromPromotionsNeeded
        c.promotionCategoryId = o.promotionCategoryId
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as NotificationsAndPromotionsScreenInitData
        val other = obj as NotificationsAndPromotionsScreenInitData
        return o.hideNavigation == other.hideNavigation
                && o.isPopup == other.isPopup
                && o.isStartFromPromotionsNeeded == other.isStartFromPromotionsNeeded
                && o.promotionCategoryId == other.promotionCategoryId
    }

    /**
     * Example: with all flags false and promotionCategoryId 0, the running result goes 1268,
     * 40545, 1258132 and finally 39002092. Each step is the previous result times 31 plus the next
     * hash, where false hashes to 1237 and an Int to itself.
     */
    override fun hashCode(value: BaseValue): Int {
        val o = value as NotificationsAndPromotionsScreenInitData
        var result = 1
        result = result * 31 + o.hideNavigation.hashCode()
        result = result * 31 + o.isPopup.hashCode()
        result = result * 31 + o.isStartFromPromotionsNeeded.hashCode()
        result = result * 31 + o.promotionCategoryId.hashCode()
        return result
    }

    /**
     * The three booleans come first and the int last, and read repeats this exact order.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as NotificationsAndPromotionsScreenInitData
        parcel.writeBoolean(o.hideNavigation)
        parcel.writeBoolean(o.isPopup)
        parcel.writeBoolean(o.isStartFromPromotionsNeeded)
        parcel.writeInt(o.promotionCategoryId)
    }

    /**
     * A reader that took the int earlier would consume the booleans' data as the id, so this
     * sequence must track write line for line.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as NotificationsAndPromotionsScreenInitData
        o.hideNavigation = parcel.readBoolean()
        o.isPopup = parcel.readBoolean()
        o.isStartFromPromotionsNeeded = parcel.readBoolean()
        o.promotionCategoryId = parcel.readInt()
    }

    /**
     * Each known key sets one property and returns true; unknown keys return false and leave obj
     * untouched.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as NotificationsAndPromotionsScreenInitData
        when (name) {
            "hideNavigation" -> o.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
            "isPopup" -> o.isPopup = JacksonJsoner.tryParseBoolean(parser)
            "isStartFromPromotionsNeeded" -> o.isStartFromPromotionsNeeded = JacksonJsoner.tryParseBoolean(parser)
            "promotionCategoryId" -> o.promotionCategoryId = JacksonJsoner.tryParseInteger(parser)
            else -> return false
        }
        return true
    }

    /**
     * Names the four properties in the same order that write and read use.
     */
    override fun getFieldsParameter(): String? = "hideNavigation,isPopup,isStartFromPromotionsNeeded,promotionCategoryId"

    override fun getCurrentVersion(): Int = -1162884895
}
