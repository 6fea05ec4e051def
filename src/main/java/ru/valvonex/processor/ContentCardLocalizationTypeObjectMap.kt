/*
 * Converts ContentCardLocalizationType, whose only field is the nested lang object, between
 * Jackson JSON, a Parcel and copies, and supplies ObjectMap equality and hashing. Every operation
 * forwards lang with the ContentCardLocalizationLang class to JacksonJsoner, Copier or Serializer,
 * so the content of lang is handled by whatever those helpers do for that class.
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
import ru.valvonex.models.content.ContentCardLocalizationLang
import ru.valvonex.models.content.ContentCardLocalizationType

class ContentCardLocalizationTypeObjectMap : ObjectMap<ContentCardLocalizationType> {
    override fun getCurrentVersion(): Int {
        return -487406796
    }

    override fun getFieldsParameter(): String {
        // lang is a nested object, so its id, name and title are listed as hyphen-joined siblings
        // after the dotted path.
        return "lang.id-name-title"
    }

    override fun create(): Any {
        return ContentCardLocalizationType()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ContentCardLocalizationType>(size)
    }

    override fun read(s: String, o: Any, parser: JsonParser, child: JsonNode): Boolean {
        val `object` = o as ContentCardLocalizationType
        when (s) {
            "lang" -> `object`.lang = JacksonJsoner.readObject(
                parser, child,
                ContentCardLocalizationLang::class.java
            )

            else -> return false
        }
        return true
    }

    override fun clone(o: Any): Any {
        val `object` = o as ContentCardLocalizationType
        val r = ContentCardLocalizationType()
        r.lang = Copier.cloneObject(
            ContentCardLocalizationLang::class.java,
            `object`.lang
        )
        return r
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val lhs = value as ContentCardLocalizationType
        val rhs = o as ContentCardLocalizationType
        // Kotlin == is null-safe: two types with a null lang are equal, and otherwise
        // ContentCardLocalizationLang's equals decides.
        return lhs.lang == rhs.lang
    }

    override fun hashCode(value: BaseValue): Int {
        val `object` = value as ContentCardLocalizationType
        // Objects.hashCode gives 0 for a null lang, so a type without lang hashes to 31.
        val result = Objects.hashCode(`object`.lang) + 31
        return result
    }

    override fun write(o: Any, parcel: Parcel) {
        // The parcel form holds only the serialized lang, and read(o, parcel) below reads it back
        // with the same class.
        Serializer.write(parcel, (o as ContentCardLocalizationType).lang, ContentCardLocalizationLang::class.java)
    }

    override fun read(o: Any, parcel: Parcel) {
        (o as ContentCardLocalizationType).lang = Serializer.read(
            parcel,
            ContentCardLocalizationLang::class.java
        )
    }
}
