/*
 * Maps the ProblemCategory model, which holds an icon, a nullable boxed id and a title, to and
 * from a Parcel and JSON. It also provides equality, hashing and cloning over those three fields.
 * Unlike the screen-state maps in this document, its getFieldsParameter returns the field names
 * rather than null.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.problemcategories.ProblemCategory

class ProblemCategoryObjectMap : ObjectMap<ProblemCategory> {

    override fun create(): Any = ProblemCategory()

    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<ProblemCategory>(length)

    override fun equals(value: BaseValue, other: Any): Boolean {
        value as ProblemCategory
        other as ProblemCategory
        return value.icon == other.icon &&
                value.id == other.id &&
                value.title == other.title
    }

    override fun clone(value: Any): Any {
        value as ProblemCategory
        return ProblemCategory().also {
            it.icon = value.icon
            // id is nullable, so Copier.cloneObject receives the boxed Integer class from
            // javaObjectType rather than the primitive int class.
            it.id = Copier.cloneObject(Int::class.javaObjectType, value.id) as Int?
            it.title = value.title
        }
    }

    override fun hashCode(value: BaseValue): Int {
        value as ProblemCategory
        // Each null field contributes 0. For example, null icon, id 5 and null title give 31 * (31
        // * 31 + 5) + 0 = 31 * 966 = 29946.
        return 31 * (31 * (31 + (value.icon?.hashCode() ?: 0)) +
                (value.id?.hashCode() ?: 0)) +
                (value.title?.hashCode() ?: 0)
    }

    /**
     * Names the same three fields that equals, hashCode and the parcel methods cover,
     * comma-separated with no spaces.
     */
    override fun getFieldsParameter(): String? = "icon,id,title"

    override fun getCurrentVersion(): Int = -581293130

    override fun read(
        value: Any,
        parcel: Parcel
    ) {
        value as ProblemCategory
        value.icon = parcel.readString()
        // Reads icon, id and title in that order, matching write.
        value.id = parcel.readInt()
        value.title = parcel.readString()
    }

    override fun read(
        fieldName: String,
        value: Any,
        parser: JsonParser,
        `object`: JsonNode
    ): Boolean {
        value as ProblemCategory
        // The JSON cases list the fields in a different order from the parcel methods, which is
        // harmless because each is selected by name.
        when (fieldName) {
            "id" -> {
                value.id = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "icon" -> {
                value.icon = parser.valueAsString
                return true
            }

            "title" -> {
                value.title = parser.valueAsString
                return true
            }
        }
        // Unmatched names return false and value stays as it was.
        return false
    }

    override fun write(
        value: Any,
        parcel: Parcel
    ) {
        value as ProblemCategory
        parcel.writeString(value.icon)
        parcel.writeInt(value.id)
        parcel.writeString(value.title)
    }
}
