/*
 * Converts a single FavouriteItemState to and from a binary Parcel and JSON, and copies, compares
 * and hashes it for the mapping layer. Its fourteen fields are handled in alphabetical order
 * everywhere. Plain ints, floats and strings go straight through Parcel or the JSON parser. The
 * nested SubscriptionBadgeState and TextBadge objects are delegated to Serializer, JacksonJsoner
 * and Copier together with their class. The FavouriteDownloadState and FavouriteBlockType enums go
 * through dedicated enum helpers. The parcel format is purely positional, so the Parcel read must
 * stay in step with write field for field.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.FavouriteBlockType
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.models.screen.state.FavouriteDownloadState
import ru.valvonex.models.screen.state.FavouriteItemState
import ru.valvonex.models.screen.state.SubscriptionBadgeState

/**
 * Each method casts its untyped argument to FavouriteItemState, so passing any other type throws
 * ClassCastException.
 */
@StabilityInferred(parameters = 0)
class FavouriteItemStateObjectMap : ObjectMap<FavouriteItemState> {

    /**
     * Reads fourteen values in the same order write emits them. Inserting, removing or reordering
     * a line here without the same change in write shifts every later value into the wrong field
     * or type.
     */
    override fun read(`object`: Any?, parcel: Parcel) {
        val result = `object` as FavouriteItemState
        result.ageRating = parcel.readInt()
        // Nested objects are read through Serializer with their class, which decides how the
        // nested value is decoded.
        result.badgeState = Serializer.read<SubscriptionBadgeState?>(parcel, SubscriptionBadgeState::class.java)
        result.details = parcel.readString()
        result.downloadKey = parcel.readString()
        // Enums are read with their class so Serializer.readEnum can map the stored value back to
        // a constant.
        result.downloadStatus = Serializer.readEnum<FavouriteDownloadState?>(parcel, FavouriteDownloadState::class.java)
        result.id = parcel.readInt()
        result.imageUrl = parcel.readString()
        result.progress = parcel.readFloat()
        result.recomposeKey = parcel.readString()
        result.subtitle = parcel.readString()
        result.textBadge = Serializer.read<TextBadge?>(parcel, TextBadge::class.java)
        result.title = parcel.readString()
        result.type = Serializer.readEnum<FavouriteBlockType?>(parcel, FavouriteBlockType::class.java)
        result.viewType = parcel.readInt()
    }

    @Throws(IOException::class)
    override fun read(fieldName: String?, `object`: Any?, jp: JsonParser?, node: JsonNode?): Boolean {
        val result = `object` as FavouriteItemState

        when (fieldName) {
            "ageRating" -> {
                // The int fields ageRating, id and viewType all go through tryParseInteger rather
                // than reading the token directly.
                result.ageRating = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "badgeState" -> {
                // Nested objects are parsed by JacksonJsoner.readObject from the parser and node,
                // then cast to the field's nullable type.
                result.badgeState = JacksonJsoner.readObject(jp, node, SubscriptionBadgeState::class.java) as SubscriptionBadgeState?
                return true
            }
            "details" -> {
                // Jackson's getValueAsString returns null for a JSON null token, so each string
                // field can become null. The !! throws NullPointerException if no parser was
                // passed.
                result.details = jp!!.valueAsString
                return true
            }
            "downloadKey" -> {
                result.downloadKey = jp!!.valueAsString
                return true
            }
            "downloadStatus" -> {
                // The enum constant is looked up from the token's string value via readEnum with
                // the enum class.
                result.downloadStatus = JacksonJsoner.readEnum<FavouriteDownloadState?>(FavouriteDownloadState::class.java, jp!!.valueAsString)
                return true
            }
            "id" -> {
                result.id = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "imageUrl" -> {
                result.imageUrl = jp!!.valueAsString
                return true
            }
            "progress" -> {
                // progress is parsed as a float through tryParseFloat.
                result.progress = JacksonJsoner.tryParseFloat(jp)
                return true
            }
            "recomposeKey" -> {
                result.recomposeKey = jp!!.valueAsString
                return true
            }
            "subtitle" -> {
                result.subtitle = jp!!.valueAsString
                return true
            }
            "textBadge" -> {
                result.textBadge = JacksonJsoner.readObject(jp, node, TextBadge::class.java) as TextBadge?
                return true
            }
            "title" -> {
                result.title = jp!!.valueAsString
                return true
            }
            "type" -> {
                result.type = JacksonJsoner.readEnum<FavouriteBlockType?>(FavouriteBlockType::class.java, jp!!.valueAsString)
                return true
            }
            "viewType" -> {
                result.viewType = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            else -> return false
        }
    }

    /**
     * Builds a fresh instance. The two nested objects go through Copier.cloneObject with their
     * class, while ints, the float, strings and enum constants are assigned directly.
     */
    override fun clone(`object`: Any?): Any {
        val src = `object` as FavouriteItemState
        val dst = FavouriteItemState()
        dst.ageRating = src.ageRating
        dst.badgeState = Copier.cloneObject<SubscriptionBadgeState?>(SubscriptionBadgeState::class.java, src.badgeState)
        dst.details = src.details
        dst.downloadKey = src.downloadKey
        dst.downloadStatus = src.downloadStatus
        dst.id = src.id
        dst.imageUrl = src.imageUrl
        dst.progress = src.progress
        dst.recomposeKey = src.recomposeKey
        dst.subtitle = src.subtitle
        dst.textBadge = Copier.cloneObject<TextBadge?>(TextBadge::class.java, src.textBadge)
        dst.title = src.title
        dst.type = src.type
        dst.viewType = src.viewType
        return dst
    }

    override fun create(): Any {
        return FavouriteItemState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<FavouriteItemState>(size)
    }

    /**
     * Every field must match. Ints, the float and the enums compare by value. Strings and the two
     * nested objects use null-safe ==, which calls their equals when non-null and lets two nulls
     * match.
     */
    override fun equals(val1: BaseValue?, val2: Any?): Boolean {
        val object1 = val1 as FavouriteItemState
        val object2 = val2 as FavouriteItemState
        return ((object1.ageRating == object2.ageRating)
                && (object1.badgeState == object2.badgeState || object1.badgeState != null && object1.badgeState == object2.badgeState)
                && (object1.details == object2.details || object1.details != null && object1.details == object2.details)
                && (object1.downloadKey == object2.downloadKey || object1.downloadKey != null && object1.downloadKey == object2.downloadKey)
                && (object1.downloadStatus == object2.downloadStatus)
                && (object1.id == object2.id)
                && (object1.imageUrl == object2.imageUrl || object1.imageUrl != null && object1.imageUrl == object2.imageUrl)
                && (object1.progress == object2.progress)
                && (object1.recomposeKey == object2.recomposeKey || object1.recomposeKey != null && object1.recomposeKey == object2.recomposeKey)
                && (object1.subtitle == object2.subtitle || object1.subtitle != null && object1.subtitle == object2.subtitle)
                && (object1.textBadge == object2.textBadge || object1.textBadge != null && object1.textBadge == object2.textBadge)
                && (object1.title == object2.title || object1.title != null && object1.title == object2.title)
                && (object1.type == object2.type)
                && (object1.viewType == object2.viewType))
    }

    override fun getCurrentVersion(): Int {
        return 1923764576
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Folds all fourteen fields as 31 * result + part in wrapping Int arithmetic, with 0 for null
     * references. Ints are added as they are, so ageRating 18 as the only non-zero field gives 31
     * + 18 = 49 before the next step multiplies by 31.
     */
    override fun hashCode(`object`: BaseValue?): Int {
        var result = 1
        val `val` = `object` as FavouriteItemState
        result = 31 * result + (`val`.ageRating)
        result = 31 * result + (if (`val`.badgeState == null) 0 else `val`.badgeState.hashCode())
        result = 31 * result + (if (`val`.details == null) 0 else `val`.details.hashCode())
        result = 31 * result + (if (`val`.downloadKey == null) 0 else `val`.downloadKey.hashCode())
        // Enum hashCode is identity-based, so hashes involving downloadStatus or type can differ
        // between processes and should only be compared within one run.
        result = 31 * result + (if (`val`.downloadStatus == null) 0 else `val`.downloadStatus.hashCode())
        result = 31 * result + (`val`.id)
        result = 31 * result + (if (`val`.imageUrl == null) 0 else `val`.imageUrl.hashCode())
        // toInt truncates toward zero, so progress 0.25 and 0.75 both add 0 and 1.9 adds 1. Items
        // differing only within one integer step of progress collide here, while equals still
        // tells them apart.
        result = 31 * result + (`val`.progress).toInt()
        result = 31 * result + (if (`val`.recomposeKey == null) 0 else `val`.recomposeKey.hashCode())
        result = 31 * result + (if (`val`.subtitle == null) 0 else `val`.subtitle.hashCode())
        result = 31 * result + (if (`val`.textBadge == null) 0 else `val`.textBadge.hashCode())
        result = 31 * result + (if (`val`.title == null) 0 else `val`.title.hashCode())
        result = 31 * result + (if (`val`.type == null) 0 else `val`.type.hashCode())
        result = 31 * result + (`val`.viewType)
        return result
    }

    /**
     * Writes the fields positionally in alphabetical order. This order is the parcel layout the
     * Parcel read above depends on.
     */
    override fun write(`object`: Any?, parcel: Parcel) {
        val `val` = `object` as FavouriteItemState
        parcel.writeInt(`val`.ageRating)
        // Nested objects are written with their class so Serializer.read can rebuild the same
        // type.
        Serializer.write(parcel, `val`.badgeState, SubscriptionBadgeState::class.java)
        parcel.writeString(`val`.details)
        parcel.writeString(`val`.downloadKey)
        // Enums go through Serializer.writeEnum and come back through readEnum with the enum
        // class.
        Serializer.writeEnum(parcel, `val`.downloadStatus)
        parcel.writeInt(`val`.id)
        parcel.writeString(`val`.imageUrl)
        parcel.writeFloat(`val`.progress)
        parcel.writeString(`val`.recomposeKey)
        parcel.writeString(`val`.subtitle)
        Serializer.write(parcel, `val`.textBadge, TextBadge::class.java)
        parcel.writeString(`val`.title)
        Serializer.writeEnum(parcel, `val`.type)
        parcel.writeInt(`val`.viewType)
    }
}
