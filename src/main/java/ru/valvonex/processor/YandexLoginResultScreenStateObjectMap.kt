/*
 * Implements ObjectMap for YandexLoginResultScreenState, mapping three strings, buttonCaption,
 * subtitle and title, plus the ResultType enum type. write stores them in that order, with the
 * enum going through Serializer.writeEnum, and read(parcel) takes them back in the same order. The
 * JSON read matches by field name instead, so its branch order is free. Apart from the JSON read
 * with an unhandled name, each method taking val throws when it is null.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.constants.ResultType
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.billing.link.YandexLoginResultScreenState

class YandexLoginResultScreenStateObjectMap : ObjectMap<YandexLoginResultScreenState?> {
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 1365309697
    }

    override fun write(`val`: Any?, parcel: Parcel) {
        `val` as YandexLoginResultScreenState?
        parcel.writeString(`val`!!.buttonCaption)
        parcel.writeString(`val`.subtitle)
        parcel.writeString(`val`.title)
        Serializer.writeEnum(parcel, `val`.type)
    }

    override fun create(): YandexLoginResultScreenState {
        return YandexLoginResultScreenState()
    }

    /**
     * Reads in write() order. A type name that matches no constant reads as null, and then type
     * keeps its value.
     */
    override fun read(`val`: Any?, parcel: Parcel) {
        `val` as YandexLoginResultScreenState?
        `val`!!.buttonCaption = parcel.readString()
        `val`.subtitle = parcel.readString()
        `val`.title = parcel.readString()
        `val`.type = Serializer.readEnum(parcel, ResultType::class.java) as ResultType? ?: `val`.type
    }

    /**
     * Strings and the enum are immutable, so direct assignment leaves the clone independent of the
     * source.
     */
    override fun clone(`val`: Any?): YandexLoginResultScreenState {
        `val` as YandexLoginResultScreenState?
        val clone = YandexLoginResultScreenState()
        clone.buttonCaption = `val`!!.buttonCaption
        clone.subtitle = `val`.subtitle
        clone.title = `val`.title
        clone.type = `val`.type
        return clone
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<YandexLoginResultScreenState>(size)
    }

    override fun read(
        fieldName: String,
        `val`: Any?,
        parser: JsonParser,
        node: JsonNode?
    ): Boolean {
        // Strings come from parser.valueAsString, and type comes from JacksonJsoner.readEnum on
        // that string. Unknown names return false with no change, and node is unused.
        `val` as YandexLoginResultScreenState?
        when (fieldName) {
            "subtitle" -> {
                `val`!!.subtitle = parser.valueAsString
                return true
            }

            "type" -> {
                `val`!!.type =
                    JacksonJsoner.readEnum(ResultType::class.java, parser.valueAsString)
                return true
            }

            "title" -> {
                `val`!!.title = parser.valueAsString
                return true
            }

            "buttonCaption" -> {
                `val`!!.buttonCaption = parser.valueAsString
                return true
            }

            else -> return false
        }
    }

    /**
     * Folds the four hashes with multiplier 31, with nulls counting as 0. With every field null
     * the result is 31 * (31 * (31 * (31 + 0) + 0) + 0) + 0 = 923521. A non-null type adds its
     * identity-based enum hash, which can change between runs.
     */
    override fun hashCode(`val`: BaseValue?): Int {
        val __result = 31
        val __buttonCaptionHash = (`val` as YandexLoginResultScreenState?)!!.buttonCaption?.hashCode() ?: 0
        val __valueSecond__result = 31 * (__result + __buttonCaptionHash)
        val __subtitleHash = `val`!!.subtitle?.hashCode() ?: 0
        val __valueThird__result = 31 * (__valueSecond__result + __subtitleHash)
        val __titleHash = `val`.title?.hashCode() ?: 0
        val __valueFourth__result = 31 * (__valueThird__result + __titleHash)
        val __typeHash = `val`.type?.hashCode() ?: 0
        return __valueFourth__result + __typeHash
    }

    /**
     * other must be a YandexLoginResultScreenState or the cast throws ClassCastException.
     */
    override fun equals(`val`: BaseValue?, other: Any): Boolean {
        val first = `val` as YandexLoginResultScreenState
        val second = other as YandexLoginResultScreenState
        return first.buttonCaption == second.buttonCaption
                && first.subtitle == second.subtitle
                && first.title == second.title
                && first.type == second.type
    }
}
