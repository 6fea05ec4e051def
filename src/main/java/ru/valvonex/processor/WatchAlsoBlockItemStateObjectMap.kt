/*
 * Maps WatchAlsoBlockItemState to and from JSON fields and a Parcel, and gives it field-wise
 * clone, equality, hash and text form. The type holds three ints, an image URL and a nested
 * TextBadge. The badge is the one field passed to helpers by class: Copier in clone, Serializer
 * for the Parcel, and JacksonJsoner.readObject for JSON, which also receives the source node.
 * write and the Parcel read share the order ageRating, id, imageUrl, textBadge, viewType.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.io.IOException
import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.models.screen.state.contentcard.WatchAlsoBlockItemState

class WatchAlsoBlockItemStateObjectMap : ObjectMap<WatchAlsoBlockItemState> {
    /**
     * The ints and the URL string are assigned directly; only textBadge goes through
     * Copier.cloneObject.
     */
    override fun clone(source: Any): WatchAlsoBlockItemState {
        source as WatchAlsoBlockItemState
        val out = create()
        out.ageRating = source.ageRating
        out.id = source.id
        out.imageUrl = source.imageUrl
        out.textBadge = Copier.cloneObject(source.textBadge, TextBadge::class.java)
        out.viewType = source.viewType
        return out
    }

    override fun create(): WatchAlsoBlockItemState = WatchAlsoBlockItemState()

    override fun getCurrentVersion(): Int = 187746734

    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<WatchAlsoBlockItemState>(count)

    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        obj1 as WatchAlsoBlockItemState
        obj2 as WatchAlsoBlockItemState
        return obj1.ageRating == obj2.ageRating &&
            obj1.id == obj2.id &&
            obj1.imageUrl == obj2.imageUrl &&
            obj1.textBadge == obj2.textBadge &&
            obj1.viewType == obj2.viewType
    }

    /**
     * Uses the same scheme as the other mappers. With every int 0 and a null imageUrl and badge,
     * the steps give 31, 961, 29791, 923521 and finally 28629151.
     */
    override fun hashCode(obj: BaseValue): Int {
        obj as WatchAlsoBlockItemState
        return 31 * (31 * (31 * (31 * (31 + obj.ageRating) + obj.id) + Objects.hashCode(obj.imageUrl)) + Objects.hashCode(obj.textBadge)) + obj.viewType
    }

    override fun toString(obj: WatchAlsoBlockItemState): String =
        StringBuilder("{ _class_=ru.valvonex.models.screen.state.contentcard.WatchAlsoBlockItemState, ageRating=")
            .append(obj.ageRating).append(", id=")
            .append(obj.id).append(", imageUrl=")
            .append(obj.imageUrl).append(", textBadge=")
            .append(Objects.toString(obj.textBadge)).append(", viewType=")
            .append(obj.viewType).append(" }")
            .toString()

    override fun getFieldsParameter(): String? = null

    /**
     * Parcel values carry no names, so this order must match read(obj, parcel) exactly; inserting
     * a field in one method alone shifts every later value.
     */
    override fun write(obj: Any, parcel: Parcel) {
        obj as WatchAlsoBlockItemState
        parcel.writeInt(obj.ageRating)
        parcel.writeInt(obj.id)
        parcel.writeString(obj.imageUrl)
        Serializer.write(parcel, obj.textBadge, TextBadge::class.java)
        parcel.writeInt(obj.viewType)
    }

    @Throws(IOException::class)
    override fun read(fieldName: String, obj: Any, json: JsonParser, source: JsonNode?): Boolean {
        obj as WatchAlsoBlockItemState
        when (fieldName) {
            "ageRating" -> obj.ageRating = JacksonJsoner.tryParseInteger(json)
            "id" -> obj.id = JacksonJsoner.tryParseInteger(json)
            "imageUrl" -> obj.imageUrl = json.getValueAsString()?.intern()
            "textBadge" -> obj.textBadge = JacksonJsoner.readObject(json, source, TextBadge::class.java)
            "viewType" -> obj.viewType = JacksonJsoner.tryParseInteger(json)
            else -> return false
        }
        return true
    }

    /**
     * Mirrors write: int, int, string, badge, int.
     */
    override fun read(obj: Any, parcel: Parcel) {
        obj as WatchAlsoBlockItemState
        obj.ageRating = parcel.readInt()
        obj.id = parcel.readInt()
        obj.imageUrl = parcel.readString()?.intern()
        obj.textBadge = Serializer.read(parcel, TextBadge::class.java)
        obj.viewType = parcel.readInt()
    }
}
