/*
 * Maps PromoCatalogFilters, a set of catalog filter values made of integer codes, strings and an
 * array of ContentPaidType enum values, between objects, a Parcel and JSON. clone copies scalars
 * directly but gives the paid type array its own copy through Copier, and equals and hashCode
 * treat that array by content rather than by reference. write and read walk the same fourteen
 * fields in the same order, with the enum array handled by Serializer, so the two must change
 * together. The JSON read sets one field per recognised key and reports whether it consumed the
 * key.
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
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.content.PromoCatalogFilters

/**
 * Mapping for [PromoCatalogFilters] instances.
 */
class PromoCatalogFiltersObjectMap : ObjectMap<PromoCatalogFilters?> {
    override fun getCurrentVersion(): Int {
        return -711373615
    }

    override fun getFieldsParameter(): String? {
        // The list names the JSON key paid_type, which the JSON read stores into paid_types; every
        // other name matches its property.
        return "age,category,country,description,gender,genre,hd_available,id,meta_genre,paid_type,sort,title,year_from,year_to"
    }

    override fun create(): PromoCatalogFilters {
        return PromoCatalogFilters()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return kotlin.arrayOfNulls<PromoCatalogFilters>(size)
    }

    override fun clone(value: Any): PromoCatalogFilters {
        value as PromoCatalogFilters
        val model = PromoCatalogFilters()
        model.age = value.age
        model.category = value.category
        model.country = value.country
        model.description = value.description
        model.gender = value.gender
        model.genre = value.genre
        model.hd_available = value.hd_available
        model.id = value.id
        model.meta_genre = value.meta_genre
        // The array is copied through Copier so that the clone and the source do not share one
        // array instance.
        model.paid_types = Copier.cloneArray(value.paid_types, ru.valvonex.models.content.ContentPaidType::class.java) as Array<ContentPaidType?>?
        model.sort = value.sort
        model.title = value.title
        model.year_from = value.year_from
        model.year_to = value.year_to
        return model
    }

    override fun equals(lhs: BaseValue?, rhs: Any?): Boolean {
        // Both sides must be non-null or the !! throws. paid_types uses contentEquals, so two
        // distinct arrays with the same enum values in the same order count as equal, and two null
        // arrays also match.
        lhs as PromoCatalogFilters?
        return lhs!!.age == (rhs as PromoCatalogFilters?)!!.age && lhs.category == rhs.category && lhs.country == rhs.country && lhs.description == rhs.description &&
                lhs.gender == rhs.gender && lhs.genre == rhs.genre && lhs.hd_available == rhs.hd_available && lhs.id == rhs.id && lhs.meta_genre == rhs.meta_genre &&
                lhs.paid_types.contentEquals(rhs.paid_types) && lhs.sort == rhs.sort && lhs.title == rhs.title && lhs.year_from == rhs.year_from && lhs.year_to == rhs.year_to
    }

    override fun hashCode(value: BaseValue): Int {
        value as PromoCatalogFilters
        var result = 31
        // Each field is added to the running value and the result multiplied by 31, and year_to is
        // added last with no multiply. Null strings and a null paid_types array add 0, and the
        // array uses contentHashCode so that the hash agrees with equals.
        result = 31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (result + value.age) +
                value.category) + value.country) + (if ((value.description != null)) value.description.hashCode() else 0)) + value.gender) + value.genre) +
                value.hd_available) + value.id) + value.meta_genre) + (if ((value.paid_types != null)) value.paid_types.contentHashCode() else 0)) +
                (if ((value.sort != null)) value.sort.hashCode() else 0)) + (if ((value.title != null)) value.title.hashCode() else 0)) + value.year_from) + value.year_to
        return result
    }

    override fun write(value: Any, parcel: Parcel) {
        value as PromoCatalogFilters
        // The integers are written as plain ints in declaration order, and read must consume the
        // same sequence.
        parcel.writeInt(value.age)
        parcel.writeInt(value.category)
        parcel.writeInt(value.country)
        parcel.writeString(value.description)
        parcel.writeInt(value.gender)
        parcel.writeInt(value.genre)
        parcel.writeInt(value.hd_available)
        parcel.writeInt(value.id)
        parcel.writeInt(value.meta_genre)
        // The enum array sits between meta_genre and sort in the Parcel layout, so readEnumArray
        // in read must stay at the same position.
        Serializer.writeEnumArray(parcel, value.paid_types)
        parcel.writeString(value.sort)
        parcel.writeString(value.title)
        parcel.writeInt(value.year_from)
        parcel.writeInt(value.year_to)
    }

    override fun read(instance: Any, parcel: Parcel) {
        instance as PromoCatalogFilters
        instance.age = parcel.readInt()
        instance.category = parcel.readInt()
        instance.country = parcel.readInt()
        instance.description = parcel.readString()
        instance.gender = parcel.readInt()
        instance.genre = parcel.readInt()
        instance.hd_available = parcel.readInt()
        instance.id = parcel.readInt()
        instance.meta_genre = parcel.readInt()
        instance.paid_types = Serializer.readEnumArray(parcel, ru.valvonex.models.content.ContentPaidType::class.java) as Array<ContentPaidType?>?
        instance.sort = parcel.readString()
        instance.title = parcel.readString()
        instance.year_from = parcel.readInt()
        instance.year_to = parcel.readInt()
    }

    override fun read(key: String?, instance: Any, parser: JsonParser, root: JsonNode?): Boolean {
        instance as PromoCatalogFilters
        // Unknown keys and a null key fall through to false and leave the instance untouched, so
        // the caller can handle or skip them.
        when (key) {
            "age" -> {
                // Integer fields all go through JacksonJsoner.tryParseInteger, while description,
                // sort and title take the parser's text value.
                instance.age = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "category" -> {
                instance.category = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "country" -> {
                instance.country = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "description" -> {
                instance.description = parser.valueAsString
                return true
            }

            "gender" -> {
                instance.gender = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "genre" -> {
                instance.genre = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "hd_available" -> {
                instance.hd_available = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "id" -> {
                instance.id = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "meta_genre" -> {
                instance.meta_genre = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "paid_type" -> {
                // The JSON key is singular while the property is plural. The value is read as an
                // array of ContentPaidType through JacksonJsoner, and the cast expects exactly
                // that array type.
                instance.paid_types = JacksonJsoner.readEnumArray(parser, ru.valvonex.models.content.ContentPaidType::class.java) as Array<ContentPaidType?>?
                return true
            }

            "sort" -> {
                instance.sort = parser.valueAsString
                return true
            }

            "title" -> {
                instance.title = parser.valueAsString
                return true
            }

            "year_from" -> {
                instance.year_from = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "year_to" -> {
                instance.year_to = JacksonJsoner.tryParseInteger(parser)
                return true
            }
        }
        return false
    }
}
