/*
 * Maps LocalizationType between a Parcel, JSON keys and copies, with matching equality and hash.
 * Its one nested value, lang, is a Lang object handed to Copier, Serializer and JacksonJsoner with
 * Lang as the target class. Parcel write and read both use the order description, id, lang,
 * shortTitle, title. The JSON key short_title fills the shortTitle property, which matches the
 * name used in getFieldsParameter.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.Lang
import ru.valvonex.models.content.LocalizationType

class LocalizationTypeObjectMap : ObjectMap<LocalizationType> {
    override fun clone(o: Any): Any =
        LocalizationType().apply {
            with(o as LocalizationType) {
                this@apply.description = this@with.description
                this@apply.id = this@with.id
                // Unlike the string fields, lang goes through Copier.cloneObject instead of plain
                // assignment; the nullable cast lets a null result through.
                this@apply.lang = Copier.cloneObject(Lang::class.java, this@with.lang) as Lang?
                this@apply.shortTitle = this@with.shortTitle
                this@apply.title = this@with.title
            }
        }

    override fun create(): Any = LocalizationType()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<LocalizationType>(size)

    override fun equals(o1: BaseValue, o: Any): Boolean =
        o1.let {
            it as LocalizationType
            o as LocalizationType
            // lang is compared with Lang's own equals, so this result depends on how Lang defines
            // equality.
            it.description?.equals(o.description) ?: (o.description == null) &&
            it.id == o.id &&
            it.lang?.equals(o.lang) ?: (o.lang == null) &&
            it.shortTitle?.equals(o.shortTitle) ?: (o.shortTitle == null) &&
            it.title?.equals(o.title) ?: (o.title == null)
        }

    override fun getCurrentVersion(): Int = -2028363534

    override fun getFieldsParameter(): String? = "description,id,short_title,title,lang.id-name-selfname-title"

    /**
     * Worked example: description, lang, shortTitle and title all null with id 5 gives (31 + 0) *
     * 31 + 5 = 966, then 29946, 928326 and finally 28778106.
     */
    override fun hashCode(o: BaseValue): Int =
        o.let {
            it as LocalizationType
            (
                (
                    (
                        (
                            (31 + (it.description?.hashCode() ?: 0)) * 31 + it.id
                        ) * 31 + (it.lang?.hashCode() ?: 0)
                    ) * 31 + (it.shortTitle?.hashCode() ?: 0)
                ) * 31
            ) + (it.title?.hashCode() ?: 0)
        }

    /**
     * This must match write's order; lang sits between id and shortTitle and is read through
     * Serializer.read as a Lang.
     */
    public override fun read(o: Any, parcel: Parcel) {
        o as LocalizationType
        o.description = parcel.readString()
        o.id = parcel.readInt()
        o.lang = Serializer.read(parcel, Lang::class.java) as Lang?
        o.shortTitle = parcel.readString()
        o.title = parcel.readString()
    }

    /**
     * lang is parsed as a whole nested object by JacksonJsoner.readObject with the shared context
     * node. Any key other than the five listed returns false.
     */
    override fun read(
        identifier: String,
        o: Any,
        parser: JsonParser,
        context: JsonNode
    ): Boolean {
        var result = true
        o as LocalizationType
        when (identifier) {
            "title" -> {
                o.title = parser.valueAsString
            }
            "lang" -> {
                o.lang = JacksonJsoner.readObject(parser, context, Lang::class.java) as Lang?
            }
            "id" -> {
                o.id = JacksonJsoner.tryParseInteger(parser)
            }
            "description" -> {
                o.description = parser.valueAsString
            }
            "short_title" -> {
                o.shortTitle = parser.valueAsString
            }
            else -> {
                result = false
            }
        }
        return result
    }

    /**
     * Keep this order in step with read(o, parcel): string, int, nested Lang, string, string.
     */
    public override fun write(o: Any, parcel: Parcel) {
        o as LocalizationType
        parcel.writeString(o.description)
        parcel.writeInt(o.id)
        Serializer.write(parcel, o.lang, Lang::class.java)
        parcel.writeString(o.shortTitle)
        parcel.writeString(o.title)
    }
}
