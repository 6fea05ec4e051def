/*
 * Maps DownloadStartState for the mapping layer. It covers creation of instances and arrays,
 * field-by-field copying, value equality and hashing, a Parcel round trip and key-by-key JSON
 * filling. All seven fields are strings or booleans, so nothing is delegated to nested mappers.
 * equals and hashCode cover the same seven fields, and write and read must keep the same field
 * order for a round trip to restore the object.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.DownloadStartState

class DownloadStartStateObjectMap : ObjectMap<DownloadStartState> {
    override fun getFieldsParameter(): String? = null

    /**
     * Every field is a string or a boolean and is assigned directly, so the copy shares the same
     * String instances as the original.
     */
    override fun clone(`val`: Any): Any {
        `val` as DownloadStartState
        val result = DownloadStartState()
        result.buttonSubtitle = `val`.buttonSubtitle
        result.buttonTitle = `val`.buttonTitle
        result.isChooseQualityEnable = `val`.isChooseQualityEnable
        result.isDownloadEnabled = `val`.isDownloadEnabled
        result.isNoFreeMemoryInformerVisible = `val`.isNoFreeMemoryInformerVisible
        result.qualityText = `val`.qualityText
        result.title = `val`.title
        return result
    }

    override fun create(): Any {
        return DownloadStartState()
    }

    /**
     * The slots start as null, and a negative size throws NegativeArraySizeException.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<DownloadStartState>(size)
    }

    /**
     * Both casts throw on a foreign type. The three booleans are compared first, then the four
     * strings with Objects.equals, which treats two nulls as equal and a null as unequal to any
     * string.
     */
    override fun equals(`val`: BaseValue, to: Any): Boolean {
        `val` as DownloadStartState
        to as DownloadStartState
        return ((`val`.isChooseQualityEnable == to.isChooseQualityEnable && `val`.isDownloadEnabled == to.isDownloadEnabled
                && `val`.isNoFreeMemoryInformerVisible == to.isNoFreeMemoryInformerVisible && Objects.equals(
            `val`.buttonSubtitle,
            to.buttonSubtitle
        ) && Objects.equals(`val`.buttonTitle, to.buttonTitle) && Objects.equals(`val`.qualityText, to.qualityText) && Objects.equals(
            `val`.title,
            to.title
        )))
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash. Null strings add 0, and booleans
     * add 1231 or 1237. For example, with both leading strings null and isChooseQualityEnable
     * false, the result goes 1, 31, 961, then 961*31+1237 = 31028.
     */
    override fun hashCode(`val`: BaseValue): Int {
        `val` as DownloadStartState
        var result = 1
        result = 31 * result + Objects.hashCode(`val`.buttonSubtitle)
        result = 31 * result + Objects.hashCode(`val`.buttonTitle)
        result = 31 * result + (if (`val`.isChooseQualityEnable) 1231 else 1237)
        result = 31 * result + (if (`val`.isDownloadEnabled) 1231 else 1237)
        result = 31 * result + (if (`val`.isNoFreeMemoryInformerVisible) 1231 else 1237)
        result = 31 * result + Objects.hashCode(`val`.qualityText)
        result = 31 * result + Objects.hashCode(`val`.title)
        return result
    }

    /**
     * The order is buttonSubtitle, buttonTitle, the three flags, qualityText, then title, and it
     * must match write step for step.
     */
    override fun read(`val`: Any, parcel: Parcel) {
        `val` as DownloadStartState
        `val`.buttonSubtitle = parcel.readString()
        `val`.buttonTitle = parcel.readString()
        `val`.isChooseQualityEnable = parcel.readBoolean()
        `val`.isDownloadEnabled = parcel.readBoolean()
        `val`.isNoFreeMemoryInformerVisible = parcel.readBoolean()
        `val`.qualityText = parcel.readString()
        `val`.title = parcel.readString()
    }

    /**
     * Mirrors the order in read. Inserting a field in only one of the two methods breaks every
     * later field.
     */
    override fun write(`val`: Any, parcel: Parcel) {
        `val` as DownloadStartState
        parcel.writeString(`val`.buttonSubtitle)
        parcel.writeString(`val`.buttonTitle)
        parcel.writeBoolean(`val`.isChooseQualityEnable)
        parcel.writeBoolean(`val`.isDownloadEnabled)
        parcel.writeBoolean(`val`.isNoFreeMemoryInformerVisible)
        parcel.writeString(`val`.qualityText)
        parcel.writeString(`val`.title)
    }

    /**
     * Returns true only for the seven known field names and false for anything else, including a
     * null id, without touching the state.
     */
    override fun read(id: String?, `val`: Any, parser: JsonParser, parent: JsonNode?): Boolean {
        `val` as DownloadStartState
        when (id) {
            "isChooseQualityEnable" -> {
                `val`.isChooseQualityEnable = JacksonJsoner.tryParseBoolean(parser)
            }
            "isDownloadEnabled" -> {
                `val`.isDownloadEnabled = JacksonJsoner.tryParseBoolean(parser)
            }
            "isNoFreeMemoryInformerVisible" -> {
                `val`.isNoFreeMemoryInformerVisible = JacksonJsoner.tryParseBoolean(parser)
            }
            "buttonSubtitle" -> {
                // A JSON null sets the field to null, because valueAsString returns null for it.
                `val`.buttonSubtitle = parser.valueAsString
            }
            "buttonTitle" -> {
                `val`.buttonTitle = parser.valueAsString
            }
            "qualityText" -> {
                `val`.qualityText = parser.valueAsString
            }
            "title" -> {
                `val`.title = parser.valueAsString
            }
            else -> {
                return false
            }
        }
        return true
    }

    override fun getCurrentVersion(): Int {
        return 1223929337
    }
}
