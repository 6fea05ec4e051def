/*
 * Maps CheckableFilterItemState between JSON, a binary Parcel and in-memory copies, and supplies
 * value equality and hashing for it. JSON input arrives one field at a time through the
 * string-keyed read. write and the Parcel read move all twelve fields by position, so those two
 * methods must list the fields in the same order. clone, equals and hashCode cover the same twelve
 * fields, so a copy equals its source and equal objects hash alike.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.filter.FilterType
import ru.valvonex.models.screen.state.CheckableFilterItemState

class CheckableFilterItemStateObjectMap : ObjectMap<CheckableFilterItemState?> {
    /**
     * Called once per JSON field, with the parser positioned on that field's value. Returns true
     * when the name is one of the twelve known fields and the value was stored, and false
     * otherwise. obj must be a non-null CheckableFilterItemState, since every branch dereferences
     * it with !!.
     */
    override fun read(
        fieldName: String,
        obj: Any?,
        jp: JsonParser,
        oc: JsonNode
    ): Boolean {
        obj as CheckableFilterItemState?
        when (fieldName) {
            "checked" -> {
                obj!!.checked = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "enabled" -> {
                obj!!.enabled = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "focused" -> {
                obj!!.focused = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "genreIcon" -> {
                obj!!.genreIcon = jp.valueAsString
                return true
            }

            "genre_ids" -> {
                // genre_ids is read as a whole int array in one helper call, unlike the scalar
                // fields around it.
                obj!!.genre_ids = JacksonJsoner.readIntArray(jp)
                return true
            }

            "id" -> {
                obj!!.id = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "intValue" -> {
                obj!!.intValue = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "loading" -> {
                obj!!.loading = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "stringValue" -> {
                obj!!.stringValue = jp.valueAsString
                return true
            }

            "title" -> {
                obj!!.title = jp.valueAsString
                return true
            }

            "type" -> {
                // Enums arrive as their name string and are resolved against the FilterType class
                // by readEnum, then cast to the nullable type.
                obj!!.type = JacksonJsoner.readEnum(FilterType::class.java, jp.valueAsString) as FilterType?
                return true
            }

            "viewType" -> {
                obj!!.viewType = JacksonJsoner.readEnum(
                    CheckableFilterItemState.ViewType::class.java,
                    jp.valueAsString
                ) as CheckableFilterItemState.ViewType?
                return true
            }

            else -> {
                // Unrecognised names leave obj unchanged, and the false result tells the caller
                // that this map did not consume the field.
                return false
            }
        }
    }

    override fun getFieldsParameter(): String? = null
    override fun getCurrentVersion(): Int = -2093022032

    override fun create(): CheckableFilterItemState {
        return CheckableFilterItemState()
    }

    /**
     * Every slot starts as null; no CheckableFilterItemState instances are created here.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<CheckableFilterItemState>(size)
    }

    /**
     * Writes in a fixed sequence: checked, enabled, focused, genreIcon, genre_ids, id, intValue,
     * loading, stringValue, title, type, viewType. The Parcel carries no field names. Reordering,
     * adding or removing a write without the same change in read(object, src) shifts every later
     * value onto the wrong field.
     */
    override fun write(`object`: Any?, dest: Parcel?) {
        `object` as CheckableFilterItemState?
        dest!!.writeBoolean(`object`!!.checked)
        dest.writeBoolean(`object`.enabled)
        dest.writeBoolean(`object`.focused)
        dest.writeString(`object`.genreIcon)
        Serializer.writeIntArray(dest, `object`.genre_ids)
        dest.writeInt(`object`.id)
        dest.writeInt(`object`.intValue)
        dest.writeBoolean(`object`.loading)
        dest.writeString(`object`.stringValue)
        dest.writeString(`object`.title)
        Serializer.writeEnum(dest, `object`.type)
        Serializer.writeEnum(dest, `object`.viewType)
    }

    /**
     * Overwrites each field of an object that already exists, reading in exactly the order write
     * produced. Both the object and src must be non-null.
     */
    override fun read(`object`: Any?, src: Parcel?) {
        `object` as CheckableFilterItemState?
        `object`!!.checked = src!!.readBoolean()
        `object`.enabled = src.readBoolean()
        `object`.focused = src.readBoolean()
        `object`.genreIcon = src.readString()
        `object`.genre_ids = Serializer.readIntArray(src)
        `object`.id = src.readInt()
        `object`.intValue = src.readInt()
        `object`.loading = src.readBoolean()
        `object`.stringValue = src.readString()
        `object`.title = src.readString()
        `object`.type = Serializer.readEnum(src, FilterType::class.java) as FilterType?
        `object`.viewType = Serializer.readEnum(
            src,
            CheckableFilterItemState.ViewType::class.java
        ) as CheckableFilterItemState.ViewType?
    }

    override fun clone(`object`: Any?): CheckableFilterItemState {
        `object` as CheckableFilterItemState?
        val clone = CheckableFilterItemState()
        clone.checked = `object`!!.checked
        clone.enabled = `object`.enabled
        clone.focused = `object`.focused
        clone.genreIcon = `object`.genreIcon
        // The int array is cloned so the copy and the original never share one mutable array.
        // Strings and enum values are shared by reference.
        clone.genre_ids =
            if (`object`.genre_ids == null) null else `object`.genre_ids!!.clone()
        clone.id = `object`.id
        clone.intValue = `object`.intValue
        clone.loading = `object`.loading
        clone.stringValue = `object`.stringValue
        clone.title = `object`.title
        clone.type = `object`.type
        clone.viewType = `object`.viewType
        return clone
    }

    /**
     * Compares all twelve fields: genre_ids by element content through Arrays.equals, and nullable
     * references through the null-safe Objects.equals. Both arguments must be non-null
     * CheckableFilterItemStates, because the casts and !! throw otherwise.
     */
    override fun equals(left: BaseValue?, right: Any?): Boolean {
        left as CheckableFilterItemState?
        right as CheckableFilterItemState?
        return left!!.checked == right!!.checked && left.enabled == right.enabled && left.focused == right.focused && Objects.equals(
            left.genreIcon,
            right.genreIcon
        ) && Arrays.equals(left.genre_ids, right.genre_ids) && left.id == right.id && left.intValue == right.intValue && left.loading == right.loading && Objects.equals(
            left.stringValue,
            right.stringValue
        ) && Objects.equals(left.title, right.title) && Objects.equals(left.type, right.type) && Objects.equals(
            left.viewType,
            right.viewType
        )
    }

    /**
     * Folds the same twelve fields into a hash with multiplier 31; booleans contribute 1231 or
     * 1237, the values java.lang.Boolean.hashCode uses. Example: checked true gives 31 + 1231 =
     * 1262, then enabled false gives 31 * 1262 + 1237 = 40359. Later steps wrap around on Int
     * overflow without error.
     */
    override fun hashCode(`object`: BaseValue?): Int {
        `object` as CheckableFilterItemState?
        var result = 31 + if (`object`!!.checked) 1231 else 1237
        result = 31 * result + if (`object`.enabled) 1231 else 1237
        result = 31 * result + if (`object`.focused) 1231 else 1237
        result = 31 * result + Objects.hashCode(`object`.genreIcon)
        result = 31 * result + Arrays.hashCode(`object`.genre_ids)
        result = 31 * result + `object`.id
        result = 31 * result + `object`.intValue
        result = 31 * result + if (`object`.loading) 1231 else 1237
        result = 31 * result + Objects.hashCode(`object`.stringValue)
        result = 31 * result + Objects.hashCode(`object`.title)
        result = 31 * result + Objects.hashCode(`object`.type)
        result = 31 * result + Objects.hashCode(`object`.viewType)
        return result
    }
}
