/*
 * Copies MetaRatingItemState objects, moves them through a Parcel, fills them from JSON, and
 * compares and hashes them. The rating field holds a nested RatingInfo that is handled through
 * helpers typed with its class: Copier, Serializer and JacksonJsoner. The other fields use plain
 * assignment and parcel primitives. Parcel reads follow write's order by position. equals and
 * hashCode cover the same six fields.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.RatingInfo
import ru.valvonex.models.screen.state.contentcard.main.MetaRatingItemState

@StabilityInferred(parameters = 0)
class MetaRatingItemStateObjectMap : ObjectMap<MetaRatingItemState> {
    override fun getCurrentVersion(): Int = -1373082127

    /**
     * rating is copied through Copier.cloneObject for the RatingInfo class. The id, flag, float,
     * key and view type are assigned directly.
     */
    override fun clone(o: Any): Any {
        val from = o as MetaRatingItemState
        val to = MetaRatingItemState()
        to.id = from.id
        to.isRatingChartVisible = from.isRatingChartVisible
        to.rating = Copier.cloneObject(RatingInfo::class.java, from.rating)
        to.ratingScoreToShow = from.ratingScoreToShow
        to.recomposeKey = from.recomposeKey
        to.viewType = from.viewType
        return to
    }

    override fun getFieldsParameter(): String? = null

    override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<MetaRatingItemState>(i) as Array<Any>

    override fun create(): Any = MetaRatingItemState()

    /**
     * Reads in write's order: an int, a boolean, a RatingInfo through Serializer, a float, a
     * string and an int. Reordering one side shifts every later value.
     */
    override fun read(o: Any, parcel: Parcel) {
        val object_ = o as MetaRatingItemState
        object_.id = parcel.readInt()
        object_.isRatingChartVisible = parcel.readBoolean()
        object_.rating = Serializer.read(parcel, RatingInfo::class.java)
        object_.ratingScoreToShow = parcel.readFloat()
        object_.recomposeKey = parcel.readString()
        object_.viewType = parcel.readInt()
    }

    override fun read(fieldName: String, o: Any, jp: JsonParser, tree: JsonNode): Boolean {
        val object_ = o as MetaRatingItemState
        when (fieldName) {
            "id" -> {
                object_.id = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "isRatingChartVisible" -> {
                object_.isRatingChartVisible = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "rating" -> {
                // Unlike the scalar fields, the nested object is built by readObject from both the
                // parser and the tree node.
                object_.rating = JacksonJsoner.readObject(jp, tree, RatingInfo::class.java)
                return true
            }
            "ratingScoreToShow" -> {
                object_.ratingScoreToShow = JacksonJsoner.tryParseFloat(jp)
                return true
            }
            "recomposeKey" -> {
                object_.recomposeKey = jp.valueAsString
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
        val object_ = o as MetaRatingItemState
        parcel.writeInt(object_.id)
        parcel.writeBoolean(object_.isRatingChartVisible)
        Serializer.write(parcel, object_.rating, RatingInfo::class.java)
        parcel.writeFloat(object_.ratingScoreToShow)
        parcel.writeString(object_.recomposeKey)
        parcel.writeInt(object_.viewType)
    }

    /**
     * The rating check relies on RatingInfo's own equals, reached through Kotlin's null-safe !=. A
     * different RatingInfo instance with matching contents passes only if that class defines
     * equals.
     */
    override fun equals(`val`: BaseValue, o: Any): Boolean {
        val object_ = `val` as MetaRatingItemState
        val object2 = o as MetaRatingItemState
        if (object_.id != object2.id) return false
        if (object_.isRatingChartVisible != object2.isRatingChartVisible) return false
        if (object_.rating != object2.rating) return false
        if (object_.ratingScoreToShow != object2.ratingScoreToShow) return false
        if (object_.recomposeKey != object2.recomposeKey) return false
        if (object_.viewType != object2.`viewType`) return false
        return true
    }

    override fun hashCode(`val`: BaseValue): Int {
        val object_ = `val` as MetaRatingItemState
        var hash = 1
        hash = 31 * hash + object_.id
        hash = 31 * hash + if (object_.isRatingChartVisible) 1231 else 1237
        hash = 31 * hash + (object_.rating?.hashCode() ?: 0)
        // toInt truncates toward zero, so 4.2f and 4.7f both add 4 and -0.5f adds 0. equals still
        // compares the exact float, so this only makes hashes collide.
        hash = 31 * hash + object_.ratingScoreToShow.toInt()
        hash = 31 * hash + (object_.recomposeKey?.hashCode() ?: 0)
        hash = 31 * hash + object_.viewType
        return hash
    }
}
