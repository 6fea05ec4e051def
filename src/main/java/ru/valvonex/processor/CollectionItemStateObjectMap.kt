/*
 * Handles CollectionItemState, a holder of twenty screen fields, for the mapping layer: creating
 * instances and arrays, copying, field-wise equality and hashing, Parcel transfer and per-field
 * JSON reading. Every method walks the fields in alphabetical order except the JSON dispatch,
 * whose order carries no meaning. write and read must list the same fields in the same order with
 * matching value kinds, because the Parcel holds bare values. The three nested objects,
 * badgeState, posterFooter and textBadge, go through Copier and Serializer with their classes, and
 * JSON fills them through JacksonJsoner.readObject.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.PosterFooter
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.SubscriptionBadgeState

class CollectionItemStateObjectMap : ObjectMap<CollectionItemState> {
    override fun getCurrentVersion() = 2023721259
    /**
     * Returns null: no JSON field list is declared for this type.
     */
    override fun getFieldsParameter(): String? = null


    /**
     * Strings and primitives are assigned directly; contentId and imageId pass through
     * Copier.cloneObject with the boxed Integer class, and the three nested objects are handed to
     * Copier with their own classes instead of being assigned. The cast throws ClassCastException
     * for any other type.
     */
    override fun clone(from: Any): CollectionItemState {
        from as CollectionItemState
        return CollectionItemState().also {
            it.ageRating = from.ageRating
            it.alpha = from.alpha
            it.badgeState = Copier.cloneObject(SubscriptionBadgeState::class.java, from.badgeState)
            it.contentId = Copier.cloneObject(Int::class.javaObjectType, from.contentId)
            it.dateBadge = from.dateBadge
            it.id = from.id
            it.imageId = Copier.cloneObject(Int::class.javaObjectType, from.imageId)
            it.imageUrl = from.imageUrl
            it.isChecked = from.isChecked
            it.isCompilation = from.isCompilation
            it.isFunctional = from.isFunctional
            it.posterFooter = Copier.cloneObject(PosterFooter::class.java, from.posterFooter)
            it.progress = from.progress
            it.recomposeKey = from.recomposeKey
            it.releaseDate = from.releaseDate
            it.subTitle = from.subTitle
            it.textBadge = Copier.cloneObject(TextBadge::class.java, from.textBadge)
            it.title = from.title
            it.titleImageUrl = from.titleImageUrl
            it.viewType = from.viewType
        }
    }

    override fun create(): CollectionItemState {
        return CollectionItemState()
    }

    override fun createArray(count: Int): Array<out Any?> {
        return arrayOfNulls<CollectionItemState>(count)
    }

    override fun equals(src1: BaseValue, src2: Any): Boolean {
        src1 as CollectionItemState
        src2 as CollectionItemState
        // All twenty fields must match; nested objects compare with their own equals and nullable
        // strings compare equal when both are null.
        return (src1.ageRating == src2.ageRating
                && src1.alpha == src2.alpha
                && src1.badgeState == src2.badgeState
                && src1.contentId == src2.contentId
                && src1.dateBadge == src2.dateBadge
                && src1.id == src2.id
                && src1.imageId == src2.imageId
                && src1.imageUrl == src2.imageUrl
                && src1.isChecked == src2.isChecked
                && src1.isCompilation == src2.isCompilation
                && src1.isFunctional == src2.isFunctional
                && src1.posterFooter == src2.posterFooter
                && src1.progress == src2.progress
                && src1.recomposeKey == src2.recomposeKey
                && src1.releaseDate == src2.releaseDate
                && src1.subTitle == src2.subTitle
                && src1.textBadge == src2.textBadge
                && src1.title == src2.title
                && src1.titleImageUrl == src2.titleImageUrl
                && src1.viewType == src2.viewType)
    }

    override fun hashCode(src: BaseValue): Int {
        src as CollectionItemState
        // The same 31-based fold over the same twenty fields as equals; null references add 0 and
        // each Boolean adds 1231 for true or 1237 for false.
        var result = 1
        // Example: ageRating 18 makes this first step 1*31+18 = 49. Further down, alpha values 0.4
        // and 0.9 both truncate to 0 and so hash alike, which is allowed because equals still
        // tells them apart.
        result = result * 31 + src.ageRating
        // alpha is hashed by its truncated integer value
        result = result * 31 + src.alpha.toInt()
        result = result * 31 + (src.badgeState?.hashCode() ?: 0)
        result = result * 31 + (src.contentId?.hashCode() ?: 0)
        result = result * 31 + (src.dateBadge?.hashCode() ?: 0)
        result = result * 31 + src.id
        result = result * 31 + (src.imageId?.hashCode() ?: 0)
        result = result * 31 + (src.imageUrl?.hashCode() ?: 0)
        result = result * 31 + (if (src.isChecked) 1231 else 1237)
        result = result * 31 + (if (src.isCompilation) 1231 else 1237)
        result = result * 31 + (if (src.isFunctional) 1231 else 1237)
        result = result * 31 + (src.posterFooter?.hashCode() ?: 0)
        result = result * 31 + src.progress
        result = result * 31 + (src.recomposeKey?.hashCode() ?: 0)
        result = result * 31 + (src.releaseDate?.hashCode() ?: 0)
        result = result * 31 + (src.subTitle?.hashCode() ?: 0)
        result = result * 31 + (src.textBadge?.hashCode() ?: 0)
        result = result * 31 + (src.title?.hashCode() ?: 0)
        result = result * 31 + (src.titleImageUrl?.hashCode() ?: 0)
        result = result * 31 + src.viewType
        return result
    }

    override fun write(src: Any, parcel: Parcel) {
        src as CollectionItemState
        // Only values go into the Parcel, in the alphabetical field order used throughout, so read
        // must mirror this sequence exactly; any mismatch shifts every later value and misreads it
        // as another field.
        parcel.writeInt(src.ageRating)
        parcel.writeFloat(src.alpha)
        // Each nested object goes through Serializer.write with its class, the same class read
        // passes back to Serializer.read.
        Serializer.write(parcel, src.badgeState, SubscriptionBadgeState::class.java)
        parcel.writeInt(src.contentId)
        parcel.writeString(src.dateBadge)
        parcel.writeInt(src.id)
        parcel.writeInt(src.imageId)
        parcel.writeString(src.imageUrl)
        parcel.writeBoolean(src.isChecked)
        parcel.writeBoolean(src.isCompilation)
        parcel.writeBoolean(src.isFunctional)
        Serializer.write(parcel, src.posterFooter, PosterFooter::class.java)
        parcel.writeInt(src.progress)
        parcel.writeString(src.recomposeKey)
        parcel.writeString(src.releaseDate)
        parcel.writeString(src.subTitle)
        Serializer.write(parcel, src.textBadge, TextBadge::class.java)
        parcel.writeString(src.title)
        parcel.writeString(src.titleImageUrl)
        parcel.writeInt(src.viewType)
    }

    override fun read(src: Any, parcel: Parcel) {
        src as CollectionItemState
        src.ageRating = parcel.readInt()
        src.alpha = parcel.readFloat()
        // The cast to SubscriptionBadgeState? accepts a null result from Serializer.read; a value
        // of another type would throw ClassCastException.
        src.badgeState = Serializer.read(parcel, SubscriptionBadgeState::class.java) as SubscriptionBadgeState?
        src.contentId = parcel.readInt()
        src.dateBadge = parcel.readString()
        src.id = parcel.readInt()
        src.imageId = parcel.readInt()
        src.imageUrl = parcel.readString()
        src.isChecked = parcel.readBoolean()
        src.isCompilation = parcel.readBoolean()
        src.isFunctional = parcel.readBoolean()
        src.posterFooter = Serializer.read(parcel, PosterFooter::class.java) as PosterFooter?
        src.progress = parcel.readInt()
        src.recomposeKey = parcel.readString()
        src.releaseDate = parcel.readString()
        src.subTitle = parcel.readString()
        src.textBadge = Serializer.read(parcel, TextBadge::class.java) as TextBadge?
        src.title = parcel.readString()
        src.titleImageUrl = parcel.readString()
        src.viewType = parcel.readInt()
    }

    override fun read(fieldName: String, src: Any, jp: JsonParser,
                      node: JsonNode?): Boolean {
        src as CollectionItemState
        // Keys match the Kotlin property names exactly, case included; an unknown key returns
        // false without touching the parser or the object.
        when (fieldName) {
            "isFunctional" -> {
                src.isFunctional = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "subTitle" -> {
                src.subTitle = jp.valueAsString
                return true
            }
            "textBadge" -> {
                src.textBadge = JacksonJsoner.readObject(jp, node, TextBadge::class.java)
                return true
            }
            "progress" -> {
                src.progress = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "imageUrl" -> {
                src.imageUrl = jp.valueAsString
                return true
            }
            "posterFooter" -> {
                src.posterFooter = JacksonJsoner.readObject(jp, node, PosterFooter::class.java)
                return true
            }
            "contentId" -> {
                src.contentId = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "dateBadge" -> {
                src.dateBadge = jp.valueAsString
                return true
            }
            "id" -> {
                src.id = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "alpha" -> {
                // alpha is the only Float field in this type, so it alone goes through
                // tryParseFloat.
                src.alpha = JacksonJsoner.tryParseFloat(jp)
                return true
            }
            "title" -> {
                src.title = jp.valueAsString
                return true
            }
            "isChecked" -> {
                src.isChecked = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "releaseDate" -> {
                src.releaseDate = jp.valueAsString
                return true
            }
            "recomposeKey" -> {
                src.recomposeKey = jp.valueAsString
                return true
            }
            "titleImageUrl" -> {
                src.titleImageUrl = jp.valueAsString
                return true
            }
            "isCompilation" -> {
                src.isCompilation = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "badgeState" -> {
                // As with the other nested fields, readObject receives both the parser and the
                // optional node.
                src.badgeState = JacksonJsoner.readObject(jp, node, SubscriptionBadgeState::class.java)
                return true
            }
            "viewType" -> {
                src.viewType = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "ageRating" -> {
                src.ageRating = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "imageId" -> {
                src.imageId = JacksonJsoner.tryParseInteger(jp)
                return true
            }
        }
        return false
    }

}
