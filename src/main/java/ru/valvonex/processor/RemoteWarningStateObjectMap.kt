/*
 * Maps RemoteWarningState, five nullable strings for a warning screen, between the object and the
 * mapping library's parcel and JSON forms, with copying, equality and hashing over the same five
 * fields. The parcel write and read walk the fields in one fixed alphabetical order:
 * buttonCaption, imageUrl, subscriptionBadgeTitle, subscriptionTextTitle, title. The JSON read
 * matches keys against the property names exactly as written, in camelCase.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.RemoteWarningState

@StabilityInferred(parameters = 0)
class RemoteWarningStateObjectMap : ObjectMap<RemoteWarningState> {

    override fun create(): Any = RemoteWarningState()

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<RemoteWarningState>(size) as Array<Any?>

    /**
     * Copies all five strings into a new default instance; strings are immutable, so sharing them
     * between copy and source is harmless.
     */
    override fun clone(baseValue: Any): Any {
        val o = baseValue as RemoteWarningState
        val prefix = RemoteWarningState()
        prefix.buttonCaption = o.buttonCaption
        prefix.imageUrl = o.imageUrl
        prefix.subscriptionBadgeTitle = o.subscriptionBadgeTitle
        prefix.subscriptionTextTitle = o.subscriptionTextTitle
        prefix.title = o.title
        return prefix
    }

    /**
     * Positional format: five strings with no names or count, so the order here is the only thing
     * tying each value to its field.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as RemoteWarningState
        parcel.writeString(o.buttonCaption)
        parcel.writeString(o.imageUrl)
        parcel.writeString(o.subscriptionBadgeTitle)
        parcel.writeString(o.subscriptionTextTitle)
        parcel.writeString(o.title)
    }

    /**
     * Must consume strings in the same order write produced them; a swap would silently exchange,
     * for example, the two subscription titles.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as RemoteWarningState
        o.buttonCaption = parcel.readString()
        o.imageUrl = parcel.readString()
        o.subscriptionBadgeTitle = parcel.readString()
        o.subscriptionTextTitle = parcel.readString()
        o.title = parcel.readString()
    }

    override fun getCurrentVersion(): Int = 1374181950

    override fun equals(value: BaseValue, o: Any): Boolean {
        val current = value as RemoteWarningState
        val other = o as RemoteWarningState
        // All five equality checks run and are combined with and; null fields match only null.
        var localEquals = other.buttonCaption == current.buttonCaption
        localEquals = localEquals and (other.imageUrl == current.imageUrl)
        localEquals = localEquals and (other.subscriptionBadgeTitle == current.subscriptionBadgeTitle)
        localEquals = localEquals and (other.subscriptionTextTitle == current.subscriptionTextTitle)
        localEquals = localEquals and (other.title == current.title)
        return localEquals
    }

    override fun hashCode(value: BaseValue): Int {
        val current = value as RemoteWarningState
        // With every field null the result is 31 * 31^4 = 28629151; each non-null string shifts it
        // through Objects.hashCode.
        var h = 31 + Objects.hashCode(current.buttonCaption)
        h = h * 31 + Objects.hashCode(current.imageUrl)
        h = h * 31 + Objects.hashCode(current.subscriptionBadgeTitle)
        h = h * 31 + Objects.hashCode(current.subscriptionTextTitle)
        h = h * 31 + Objects.hashCode(current.title)
        return h
    }

    /**
     * Returns null rather than a key list.
     */
    override fun getFieldsParameter(): String? = null

    override fun read(name: String, `object`: Any, jp: JsonParser, tree: JsonNode?): Boolean {
        val o = `object` as RemoteWarningState

        // Keys are case-sensitive camelCase, so an image_url key would fall through to false.
        when(name) {
            "imageUrl" -> { o.imageUrl = jp.valueAsString; return true }
            "subscriptionTextTitle" -> { o.subscriptionTextTitle = jp.valueAsString; return true }
            "title" -> { o.title = jp.valueAsString; return true }
            "subscriptionBadgeTitle" -> { o.subscriptionBadgeTitle = jp.valueAsString; return true }
            "buttonCaption" -> { o.buttonCaption = jp.valueAsString; return true }
        }
        // Returning false leaves unmatched keys to the caller.
        return false
    }
}
