/*
 * Maps NewMainBlockState for the ru.valvonex.mapping framework. It creates instances and arrays,
 * copies, compares and hashes all thirteen fields, fills one field from JSON per call, and writes
 * the state to a Parcel or reads it back. Eight fields are strings, three are booleans and one,
 * index, is an int, all handled directly. tags is the only array, so it alone goes through Copier,
 * JacksonJsoner.readArray and the Serializer string-array calls, and it is compared with Arrays
 * methods. The file-wide suppression covers the unchecked casts to Array<String>.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.newcontentcard.main.NewMainBlockState

class NewMainBlockStateObjectMap : ObjectMap<NewMainBlockState> {
    override fun create(): NewMainBlockState = NewMainBlockState()

    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<NewMainBlockState>(length)

    override fun getCurrentVersion() = -45768933

    override fun getFieldsParameter(): String? = null

    /**
     * Strings, booleans and index are assigned directly, so the target holds the same String
     * references as the source. Only tags goes through Copier.cloneArray. An array assigned
     * directly would be one object shared by both states.
     */
    override fun clone(source: Any): NewMainBlockState {
        source as NewMainBlockState
        val target = NewMainBlockState()
        target.description = source.description
        target.duration = source.duration
        target.highlightRating = source.highlightRating
        target.index = source.index
        target.isLoading = source.isLoading
        target.isVisible = source.isVisible
        target.rating = source.rating
        target.restriction = source.restriction
        target.synopsis = source.synopsis
        target.tags = Copier.cloneArray(source.tags, java.lang.String::class.java) as Array<String>
        target.title = source.title
        target.titleImageUrl = source.titleImageUrl
        target.years = source.years
        return target
    }

    /**
     * tags uses Arrays.equals because == on arrays compares references. For example, two states
     * holding separate arrays ["a", "b"] would be unequal under == but are equal here.
     * Arrays.equals also counts two null arrays as equal.
     */
    override fun equals(obj: BaseValue, obj2: Any): Boolean {
        obj as NewMainBlockState
        val left = obj
        val right = obj2 as NewMainBlockState
        return (left.description == right.description
                && left.duration == right.duration
                && left.highlightRating == right.highlightRating
                && left.index == right.index
                && left.isLoading == right.isLoading
                && left.isVisible == right.isVisible
                && left.rating == right.rating
                && left.restriction == right.restriction
                && left.synopsis == right.synopsis
                && java.util.Arrays.equals(left.tags, right.tags)
                && left.title == right.title
                && left.titleImageUrl == right.titleImageUrl
                && left.years == right.years)
    }

    /**
     * Arrays.hashCode hashes tags by content to match equals. An identity-based hash would give
     * different values to equal states. The chain starts at 1, so a null description adds 0 and
     * the first step yields 31.
     */
    override fun hashCode(obj: BaseValue): Int {
        obj as NewMainBlockState
        var result = 1
        result = 31 * result + java.util.Objects.hashCode(obj.description)
        result = 31 * result + java.util.Objects.hashCode(obj.duration)
        result = 31 * result + obj.highlightRating.hashCode()
        result = 31 * result + obj.index.hashCode()
        result = 31 * result + obj.isLoading.hashCode()
        result = 31 * result + obj.isVisible.hashCode()
        result = 31 * result + java.util.Objects.hashCode(obj.rating)
        result = 31 * result + java.util.Objects.hashCode(obj.restriction)
        result = 31 * result + java.util.Objects.hashCode(obj.synopsis)
        result = 31 * result + java.util.Arrays.hashCode(obj.tags)
        result = 31 * result + java.util.Objects.hashCode(obj.title)
        result = 31 * result + java.util.Objects.hashCode(obj.titleImageUrl)
        return (31 * result + java.util.Objects.hashCode(obj.years))
    }

    /**
     * Handles one field per call. The chain rules out names one at a time in field order and
     * returns false for any name it does not list. String fields take getValueAsString of the
     * current token. A JSON number therefore arrives as its text, and a JSON null arrives as null.
     */
    override fun read(fieldName: String, obj: Any, jp: JsonParser, jsonObject: JsonNode): Boolean {
        obj as NewMainBlockState
        if ("description" != fieldName) {
            if ("duration" != fieldName) {
                if ("highlightRating" != fieldName) {
                    if ("index" != fieldName) {
                        if ("isLoading" != fieldName) {
                            if ("isVisible" != fieldName) {
                                if ("rating" != fieldName) {
                                    if ("restriction" != fieldName) {
                                        if ("synopsis" != fieldName) {
                                            if ("tags" != fieldName) {
                                                if ("title" != fieldName) {
                                                    if ("titleImageUrl" != fieldName) {
                                                        if ("years" != fieldName) {
                                                            return false
                                                        }
                                                        obj.years = jp.valueAsString
                                                        return true
                                                    }
                                                    obj.titleImageUrl = jp.valueAsString
                                                    return true
                                                }
                                                obj.title = jp.valueAsString
                                                return true
                                            }
                                            // Reads tags as an array of java.lang.String and casts
                                            // it to Array<String>; the file-level suppression
                                            // covers this cast.
                                            obj.tags = JacksonJsoner.readArray(jp, jsonObject, java.lang.String::class.java) as Array<String>
                                            return true
                                        }
                                        obj.synopsis = jp.valueAsString
                                        return true
                                    }
                                    obj.restriction = jp.valueAsString
                                    return true
                                }
                                obj.rating = jp.valueAsString
                                return true
                            }
                            obj.isVisible = JacksonJsoner.tryParseBoolean(jp)
                            return true
                        }
                        obj.isLoading = JacksonJsoner.tryParseBoolean(jp)
                        return true
                    }
                    obj.index = JacksonJsoner.tryParseInteger(jp)
                    return true
                }
                obj.highlightRating = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            obj.duration = jp.valueAsString
            return true
        }
        obj.description = jp.valueAsString
        return true
    }

    /**
     * Reads back in the order write uses: two strings, then highlightRating, index, the two flags,
     * three more strings, tags through readStringArray, and the last three strings. Because eight
     * fields share the String type, a misordered read would still succeed but would shift text
     * between fields.
     */
    override fun read(obj: Any, parcel: Parcel) {
        obj as NewMainBlockState
        obj.description = parcel.readString()
        obj.duration = parcel.readString()
        obj.highlightRating = parcel.readBoolean()
        obj.index = parcel.readInt()
        obj.isLoading = parcel.readBoolean()
        obj.isVisible = parcel.readBoolean()
        obj.rating = parcel.readString()
        obj.restriction = parcel.readString()
        obj.synopsis = parcel.readString()
        obj.tags = Serializer.readStringArray(parcel)
        obj.title = parcel.readString()
        obj.titleImageUrl = parcel.readString()
        obj.years = parcel.readString()
    }

    /**
     * Writes every field in the same order read(obj, parcel) consumes them. tags goes through
     * writeStringArray, paired with readStringArray on the read side.
     */
    override fun write(obj: Any, parcel: Parcel) {
        obj as NewMainBlockState
        parcel.writeString(obj.description)
        parcel.writeString(obj.duration)
        parcel.writeBoolean(obj.highlightRating)
        parcel.writeInt(obj.index)
        parcel.writeBoolean(obj.isLoading)
        parcel.writeBoolean(obj.isVisible)
        parcel.writeString(obj.rating)
        parcel.writeString(obj.restriction)
        parcel.writeString(obj.synopsis)
        Serializer.writeStringArray(parcel, obj.tags)
        parcel.writeString(obj.title)
        parcel.writeString(obj.titleImageUrl)
        parcel.writeString(obj.years)
    }
}
