/*
 * Converts WatchLaterItemState between a Parcel, JSON and in-memory copies, and supplies the
 * equality and hash used through the ObjectMap contract. Plain fields go through the Parcel's
 * string, int and boolean calls. The nested badgeState, posterFooter and textBadge go through
 * Serializer, JacksonJsoner and Copier, with their class passed explicitly. write() and the parcel
 * read() walk the same fourteen fields in alphabetical order, so a change to one must be mirrored
 * in the other. equals() and hashCode() also cover all fourteen fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.PosterFooter
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.models.screen.state.SubscriptionBadgeState
import ru.valvonex.models.screen.state.WatchLaterItemState

class WatchLaterItemStateObjectMap : ObjectMap<WatchLaterItemState?> {
    /**
     * Reads the fields back in exactly write()'s order. Nested objects come from Serializer.read
     * given their class, and the cast to a nullable type lets that call hand back null. obj must
     * be non-null, or to!! throws.
     */
    override fun read(obj: Any?, parcel: Parcel) {
        val to = obj as WatchLaterItemState?
        to!!.badgeState = Serializer.read(parcel, SubscriptionBadgeState::class.java) as SubscriptionBadgeState?
        to.details = parcel.readString()
        to.id = parcel.readInt().toInt()
        to.imageUrl = parcel.readString()
        to.isEnabled = parcel.readBoolean()
        to.isFunctional = parcel.readBoolean()
        to.isPreloading = parcel.readBoolean()
        to.posterFooter = Serializer.read(parcel, PosterFooter::class.java) as PosterFooter?
        to.recomposeKey = parcel.readString()
        to.restrict = parcel.readInt()
        to.subtitle = parcel.readString()
        to.textBadge = Serializer.read(parcel, TextBadge::class.java) as TextBadge?
        to.title = parcel.readString()
        to.viewType = parcel.readInt().toInt()
    }

    /**
     * Keys are matched exactly as written here, in camelCase. Integers go through
     * JacksonJsoner.tryParseInteger and flags through tryParseBoolean. Nested objects are handed
     * both the parser and the node by JacksonJsoner.readObject. An unknown key returns false
     * without touching obj.
     */
    override fun read(
        fieldName: String,
        obj: Any?,
        jp: JsonParser,
        node: JsonNode?
    ): Boolean {
        val to = obj as WatchLaterItemState?
        var ret = true
        when (fieldName) {
            "badgeState" -> to!!.badgeState = JacksonJsoner.readObject(jp, node, SubscriptionBadgeState::class.java) as SubscriptionBadgeState?
            "details" -> to!!.details = jp.valueAsString
            "id" -> to!!.id = JacksonJsoner.tryParseInteger(jp)
            "imageUrl" -> to!!.imageUrl = jp.valueAsString
            "isEnabled" -> to!!.isEnabled = JacksonJsoner.tryParseBoolean(jp)
            "isFunctional" -> to!!.isFunctional = JacksonJsoner.tryParseBoolean(jp)
            "isPreloading" -> to!!.isPreloading = JacksonJsoner.tryParseBoolean(jp)
            "posterFooter" -> to!!.posterFooter = JacksonJsoner.readObject(jp, node, PosterFooter::class.java) as PosterFooter?
            "recomposeKey" -> to!!.recomposeKey = jp.valueAsString
            "restrict" -> to!!.restrict = JacksonJsoner.tryParseInteger(jp)
            "subtitle" -> to!!.subtitle = jp.valueAsString
            "textBadge" -> to!!.textBadge = JacksonJsoner.readObject(jp, node, TextBadge::class.java) as TextBadge?
            "title" -> to!!.title = jp.valueAsString
            "viewType" -> to!!.viewType = JacksonJsoner.tryParseInteger(jp)
            else -> return false
        }
        return ret
    }

    /**
     * Strings and primitives are assigned directly. badgeState, posterFooter, textBadge and also
     * restrict pass through Copier.cloneObject with their class; restrict uses Int's boxed class
     * through javaObjectType.
     */
    override fun clone(obj: Any?): Any? {
        val from = obj as WatchLaterItemState?
        val to = WatchLaterItemState()
        to.badgeState = Copier.cloneObject(SubscriptionBadgeState::class.java, from!!.badgeState) as SubscriptionBadgeState?
        to.details = from.details
        to.id = from.id
        to.imageUrl = from.imageUrl
        to.isEnabled = from.isEnabled
        to.isFunctional = from.isFunctional
        to.isPreloading = from.isPreloading
        to.posterFooter = Copier.cloneObject(PosterFooter::class.java, from.posterFooter) as PosterFooter?
        to.recomposeKey = from.recomposeKey
        to.restrict = Copier.cloneObject(Int::class.javaObjectType, from.restrict) as Int?
        to.subtitle = from.subtitle
        to.textBadge = Copier.cloneObject(TextBadge::class.java, from.textBadge) as TextBadge?
        to.title = from.title
        to.viewType = from.viewType
        return to
    }

    override fun create(): Any? {
        return WatchLaterItemState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<WatchLaterItemState>(size)
    }

    /**
     * Walks the fields in write() order and returns false at the first difference. For each
     * nullable field, a null on the first side matches only a null on the second; otherwise that
     * field's equals decides. id, restrict, viewType and the three flags are compared directly.
     * Both arguments must be non-null.
     */
    override fun equals(value: BaseValue?, in_other: Any?): Boolean {
        val first = value as WatchLaterItemState?
        val second = in_other as WatchLaterItemState?
        if (first!!.badgeState == null) {
            if (second!!.badgeState !== null) {
                return false
            }
        } else {
            if (second!!.badgeState != first.badgeState) {
                return false
            }
        }
        if (first.details == null) {
            if (second!!.details != null) {
                return false
            }
        } else {
            if (second!!.details != first.details) {
                return false
            }
        }
        if (first.id != second.id) {
            return false
        }
        if (first.imageUrl == null) {
            if (second!!.imageUrl != null) {
                return false
            }
        } else {
            if (second!!.imageUrl != first.imageUrl) {
                return false
            }
        }
        if (first.isEnabled != second.isEnabled) {
            return false
        }
        if (first.isFunctional != second.isFunctional) {
            return false
        }
        if (first.isPreloading != second.isPreloading) {
            return false
        }
        if (first.posterFooter == null) {
            if (second!!.posterFooter != null) {
                return false
            }
        } else {
            if (second!!.posterFooter != first.posterFooter) {
                return false
            }
        }
        if (first.recomposeKey == null) {
            if (second!!.recomposeKey != null) {
                return false
            }
        } else {
            if (second!!.recomposeKey != first.recomposeKey) {
                return false
            }
        }
        if (first.restrict != second.restrict) {
            return false
        }
        if (first.subtitle == null) {
            if (second!!.subtitle != null) {
                return false
            }
        } else {
            if (second!!.subtitle != first.subtitle) {
                return false
            }
        }
        if (first.textBadge == null) {
            if (second!!.textBadge != null) {
                return false
            }
        } else {
            if (second!!.textBadge != first.textBadge) {
                return false
            }
        }
        if (first.title == null) {
            if (second!!.title != null) {
                return false
            }
        } else {
            if (second!!.title != first.title) {
                return false
            }
        }
        return if (first.viewType != second.viewType) false else true
    }

    override fun getCurrentVersion(): Int {
        return -1448492014
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Folds the fields in write() order with the multiplier 31. A true flag adds 1231, a false one
     * adds 1237, and each null object adds 0 through Objects.hashCode. Example: badgeState null,
     * details null and id 5 give 31*31=961, then (0+961)*31+5=29796, and times 31 that is 923676
     * before imageUrl is added. The Int arithmetic wraps silently on overflow.
     */
    override fun hashCode(value: BaseValue?): Int {
        val state = value as WatchLaterItemState?
        val prime = (Objects.hashCode(state!!.badgeState) + 31) * 31
        val variable10 = ((Objects.hashCode(state.details) + prime) * 31 + state.id) * 31
        val variable11 = ((((Objects.hashCode(state.imageUrl) + variable10) * 31 +
                (if (state.isEnabled) 1231 else 1237)) * 31 +
                (if (state.isFunctional) 1231 else 1237)) * 31 +
                (if (state.isPreloading) 1231 else 1237)) * 31
        val variable17 = ((Objects.hashCode(state.posterFooter) + variable11) * 31 +
                Objects.hashCode(state.recomposeKey)) * 31
        val variable18 = (Objects.hashCode(state.restrict) + variable17) * 31
        val variable20 = (Objects.hashCode(state.subtitle) + variable18) * 31
        val variable21 = (Objects.hashCode(state.textBadge) + variable20) * 31
        return (Objects.hashCode(state.title) + variable21) * 31 + state.viewType
    }

    /**
     * Nested values go through Serializer.write with their class, matching the Serializer.read
     * calls in the parcel read(). id, restrict and viewType are written as ints.
     */
    override fun write(obj: Any?, parcel: Parcel) {
        val from = obj as WatchLaterItemState?
        Serializer.write(parcel, from!!.badgeState, SubscriptionBadgeState::class.java)
        parcel.writeString(from.details)
        parcel.writeInt(from.id)
        parcel.writeString(from.imageUrl)
        parcel.writeBoolean(from.isEnabled)
        parcel.writeBoolean(from.isFunctional)
        parcel.writeBoolean(from.isPreloading)
        Serializer.write(parcel, from.posterFooter, PosterFooter::class.java)
        parcel.writeString(from.recomposeKey)
        parcel.writeInt(from.restrict)
        parcel.writeString(from.subtitle)
        Serializer.write(parcel, from.textBadge, TextBadge::class.java)
        parcel.writeString(from.title)
        parcel.writeInt(from.viewType)
    }
}
