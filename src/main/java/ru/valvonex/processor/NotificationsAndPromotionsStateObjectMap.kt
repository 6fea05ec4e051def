/*
 * Gives NotificationsAndPromotionsState its ObjectMap behaviour: copying, equality, hashing, a
 * text form, JSON key reading, and Parcel writing and reading. The state holds two flags and three
 * strings, and clone, equals, hashCode, toString and both read paths each handle all five. The
 * Parcel write and read must keep the same field order, since values are stored without names.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.io.IOException

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.NotificationsAndPromotionsState

class NotificationsAndPromotionsStateObjectMap : ObjectMap<NotificationsAndPromotionsState> {
    /**
     * Creates the copy through create and assigns all five fields, so the copy shares the same
     * string instances as origin.
     */
    override fun clone(origin: Any): NotificationsAndPromotionsState {
        origin as NotificationsAndPromotionsState
        val result = create()
        result.hasCustomFilter = origin.hasCustomFilter
        result.hasPromotionTab = origin.hasPromotionTab
        result.notificationsPageTitle = origin.notificationsPageTitle
        result.promotionsPageTitle = origin.promotionsPageTitle
        result.title = origin.title
        return result
    }

    override fun create(): NotificationsAndPromotionsState {
        return NotificationsAndPromotionsState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<NotificationsAndPromotionsState>(size)
    }

    /**
     * title is checked by identity first, then by its nullable equals. When object.title is null,
     * the elvis branch yields true only if other.title is also null. The outcome matches == on the
     * other fields: null equals only null.
     */
    override fun equals(`object`: BaseValue, other: Any): Boolean {
        `object` as NotificationsAndPromotionsState
        other as NotificationsAndPromotionsState
        return (`object`.hasCustomFilter == other.hasCustomFilter && `object`.hasPromotionTab == other.hasPromotionTab && `object`.notificationsPageTitle == other.notificationsPageTitle && `object`.promotionsPageTitle == other.promotionsPageTitle && (`object`.title === other.title || `object`.title?.equals(other.title) ?: (other.title == null)))
    }

    /**
     * Example: with both flags false and all three titles null, 1*31+1237 gives 1268, then
     * 1268*31+1237 gives 40545, and three nulls adding 0 give 40545*31*31*31 = 1207876095.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as NotificationsAndPromotionsState
        var result = 1
        result = result * 31 + (if (`object`.hasCustomFilter) 1231 else 1237)
        result = result * 31 + (if (`object`.hasPromotionTab) 1231 else 1237)
        result = result * 31 + (`object`.notificationsPageTitle?.hashCode() ?: 0)
        result = result * 31 + (`object`.promotionsPageTitle?.hashCode() ?: 0)
        result = result * 31 + (`object`.title?.hashCode() ?: 0)
        return result
    }

    override fun toString(`object`: NotificationsAndPromotionsState): String {
        val sb = StringBuilder()
        sb.append("{ _class_=ru.valvonex.models.screen.state")
        sb.append(".NotificationsAndPromotionsState")
        sb.append(", hasCustomFilter=")
        sb.append(`object`.hasCustomFilter)
        sb.append(", hasPromotionTab=")
        sb.append(`object`.hasPromotionTab)
        sb.append(", notificationsPageTitle=")
        sb.append(`object`.notificationsPageTitle)
        sb.append(", promotionsPageTitle=")
        sb.append(`object`.promotionsPageTitle)
        sb.append(", title=")
        sb.append(`object`.title)
        sb.append(" }")
        return sb.toString()
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Flags are written before strings. read(Object, Parcel) relies on this exact order: two
     * booleans, then notificationsPageTitle, promotionsPageTitle and title.
     */
    override fun write(`object`: Any, out: Parcel) {
        `object` as NotificationsAndPromotionsState
        Serializer.writeBoolean(out, `object`.hasCustomFilter)
        Serializer.writeBoolean(out, `object`.hasPromotionTab)
        out.writeString(`object`.notificationsPageTitle)
        out.writeString(`object`.promotionsPageTitle)
        out.writeString(`object`.title)
    }

    /**
     * Returns false for any key outside the five fields so the caller can deal with it. String
     * values are interned so identical titles share one instance, and a null from valueAsString
     * sets the property to null.
     */
    @Throws(IOException::class)
    override fun read(name: String, `object`: Any, jp: JsonParser, attributes: JsonNode?): Boolean {
        `object` as NotificationsAndPromotionsState
        when (name) {
            "hasCustomFilter" -> {
                `object`.hasCustomFilter = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "hasPromotionTab" -> {
                `object`.hasPromotionTab = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "notificationsPageTitle" -> {
                `object`.notificationsPageTitle = jp.valueAsString?.intern()
                return true
            }
            "promotionsPageTitle" -> {
                `object`.promotionsPageTitle = jp.valueAsString?.intern()
                return true
            }
            "title" -> {
                `object`.title = jp.valueAsString?.intern()
                return true
            }
        }
        return false
    }

    /**
     * Consumes the stream in the order write produced it; a Parcel written with another layout
     * would assign fields wrongly.
     */
    override fun read(`object`: Any, `in`: Parcel) {
        `object` as NotificationsAndPromotionsState
        `object`.hasCustomFilter = Serializer.readBoolean(`in`)
        `object`.hasPromotionTab = Serializer.readBoolean(`in`)
        `object`.notificationsPageTitle = `in`.readString()?.intern()
        `object`.promotionsPageTitle = `in`.readString()?.intern()
        `object`.title = `in`.readString()?.intern()
    }

    override fun getCurrentVersion(): Int {
        return -717301634
    }
}
