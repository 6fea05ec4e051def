/*
 * Converts DownloadsOnboardingPageState, which holds five strings and one flag, to and from a
 * Parcel and JSON, and gives it copying, equality and hashing. No field is nested, so every method
 * works on plain values only. write and the Parcel read share the alphabetical order buttonTitle,
 * imageNarrowUrl, infoTitle, isCloseButtonVisible, subtitle, title. Each JSON read call handles
 * one property, so the JSON names may arrive in any order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.DownloadsOnboardingPageState

class DownloadsOnboardingPageStateObjectMap : ObjectMap<DownloadsOnboardingPageState> {

    override fun getCurrentVersion(): Int = -1671626611

    override fun getFieldsParameter(): String? = null

    override fun create(): Any = DownloadsOnboardingPageState()

    /**
     * The strings are assigned as they are; only the flag passes through Copier.cloneObject, using
     * the boxed Boolean class.
     */
    override fun clone(src: Any): Any {
        val value = src as DownloadsOnboardingPageState
        val dst = DownloadsOnboardingPageState()

        dst.buttonTitle = value.buttonTitle
        dst.imageNarrowUrl = value.imageNarrowUrl
        dst.infoTitle = value.infoTitle
        dst.isCloseButtonVisible = (Copier.cloneObject(Boolean::class.javaObjectType, value.isCloseButtonVisible) as Boolean?)!!
        dst.subtitle = value.subtitle
        dst.title = value.title

        return dst
    }

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<DownloadsOnboardingPageState>(size)

    /**
     * Six reads in the order write uses. The single boolean sits fourth, so moving any read
     * misaligns the flag with the strings around it.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        val result = `object` as DownloadsOnboardingPageState

        result.buttonTitle = parcel.readString()
        result.imageNarrowUrl = parcel.readString()
        result.infoTitle = parcel.readString()
        result.isCloseButtonVisible = parcel.readBoolean()
        result.subtitle = parcel.readString()
        result.title = parcel.readString()
    }

    /**
     * Takes the value for one property by name. The five strings use parser.valueAsString and the
     * flag uses tryParseBoolean; unknown names return false and change nothing.
     */
    override fun read(name: String, value: Any, parser: JsonParser, parentNode: JsonNode): Boolean {
        val casted = value as DownloadsOnboardingPageState
        when (name) {
            "subtitle" -> casted.subtitle = parser.valueAsString
            "buttonTitle" -> casted.buttonTitle = parser.valueAsString
            "isCloseButtonVisible" -> casted.isCloseButtonVisible = JacksonJsoner.tryParseBoolean(parser)
            "title" -> casted.title = parser.valueAsString
            "imageNarrowUrl" -> casted.imageNarrowUrl = parser.valueAsString
            "infoTitle" -> casted.infoTitle = parser.valueAsString
            else -> return false
        }
        return true
    }

    override fun write(value: Any, parcel: Parcel) {
        val casted = value as DownloadsOnboardingPageState
        parcel.writeString(casted.buttonTitle)
        parcel.writeString(casted.imageNarrowUrl)
        parcel.writeString(casted.infoTitle)
        parcel.writeBoolean(casted.isCloseButtonVisible)
        parcel.writeString(casted.subtitle)
        parcel.writeString(casted.title)
    }

    /**
     * Compares the six fields in write order and returns false at the first difference.
     */
    override fun equals(lhs: BaseValue, rhs: Any): Boolean {
        val value = lhs as DownloadsOnboardingPageState
        val other = rhs as DownloadsOnboardingPageState
        return if (value.buttonTitle != other.buttonTitle) false
        else if (value.imageNarrowUrl != other.imageNarrowUrl) false
        else if (value.infoTitle != other.infoTitle) false
        else if (value.isCloseButtonVisible != other.isCloseButtonVisible) false
        else if (value.subtitle != other.subtitle) false
        else if (value.title != other.title) false
        else true
    }

    /**
     * Uses a 31-based fold over the same six fields as equals, with 0 for null strings, so equal
     * values get equal hashes.
     */
    override fun hashCode(value: BaseValue): Int {
        val casted = value as DownloadsOnboardingPageState
        var result = 1
        result = 31 * result + (casted.buttonTitle?.hashCode() ?: 0)
        result = 31 * result + (casted.imageNarrowUrl?.hashCode() ?: 0)
        result = 31 * result + (casted.infoTitle?.hashCode() ?: 0)
        result = 31 * result + (casted.isCloseButtonVisible?.hashCode() ?: 0)
        result = 31 * result + (casted.subtitle?.hashCode() ?: 0)
        result = 31 * result + (casted.title?.hashCode() ?: 0)
        return result
    }
}
