/*
 * Maps SeasonObjectInfo values between JSON, a binary Parcel and in-memory copies, and gives them
 * field-wise equality and hashing. JSON input arrives one key at a time through read(fieldName,
 * ...), which sets the matching property and reports whether it handled the name. Parcel input and
 * output walk all nine properties in one fixed order, and read and write must share that order.
 * clone, hashCode and equals visit the same nine properties. The nested compilation object and the
 * contentPaidTypes array go through Copier, Serializer and Arrays helpers instead of being
 * assigned directly.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.promo.objectinfo.CompilationObjectInfo
import ru.valvonex.models.promo.objectinfo.SeasonObjectInfo

class SeasonObjectInfoObjectMap : ObjectMap<SeasonObjectInfo> {
    override fun create(): Any {
        return SeasonObjectInfo()
    }

    override fun createArray(size: Int): Array<out Any?> {
        // Returns an array of the given length with every slot null. The cast only widens the
        // static type: the runtime element type stays SeasonObjectInfo, so storing any other type
        // in it throws ArrayStoreException.
        return arrayOfNulls<SeasonObjectInfo>(size) as Array<Any?>
    }

    override fun getCurrentVersion(): Int {
        return -826220821
    }

    override fun getFieldsParameter(): String? {
        // Lists two of the JSON keys that read(fieldName, ...) handles, separated by a comma with
        // no spaces.
        return "compilation_id,content_paid_types"
    }

    /**
     * Called once per JSON key, with the parser already on that key's value. It sets one property
     * and returns true, or returns false for any other name and leaves the object untouched. Keys
     * match case-sensitively and may come in any order. A key repeated in the input overwrites the
     * earlier value.
     */
    override fun read(fieldName: String, o: Any, jp: JsonParser, node: JsonNode?): Boolean {
        val info = o as SeasonObjectInfo
        when (fieldName) {
            "compilation" -> {
                // The nested object is parsed from the parser and node together. The scalar keys
                // below read only the parser's current token.
                info.compilation = JacksonJsoner.readObject(jp, node, CompilationObjectInfo::class.java)
                return true
            }
            "description" -> {
                // valueAsString yields the current token as text, and Jackson returns null for a
                // JSON null.
                info.description = jp.valueAsString
                return true
            }
            "season" -> {
                info.season = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "content_paid_types" -> {
                // readEnumArray returns an untyped array, so it needs the unchecked cast that the
                // file-level Suppress covers.
                info.contentPaidTypes = JacksonJsoner.readEnumArray(jp, ContentPaidType::class.java) as Array<ContentPaidType>?
                return true
            }
            "compilation_id" -> {
                info.compilationId = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "id" -> {
                info.id = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "hru" -> {
                info.hru = jp.valueAsString
                return true
            }
            "title" -> {
                info.title = jp.valueAsString
                return true
            }
            "purchasable" -> {
                info.purchasable = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
        }
        return false
    }

    override fun read(o: Any, parcel: Parcel) {
        val info = o as SeasonObjectInfo
        // Reads in exactly the order write emits, which is the property names in alphabetical
        // order. Changing either side alone would shift every later value onto the wrong property.
        info.compilation = Serializer.read(parcel, CompilationObjectInfo::class.java)
        info.compilationId = parcel.readInt()
        info.contentPaidTypes = Serializer.readEnumArray(parcel, ContentPaidType::class.java) as Array<ContentPaidType>?
        info.description = parcel.readString()
        info.hru = parcel.readString()
        info.id = parcel.readInt()
        info.purchasable = parcel.readBoolean()
        info.season = parcel.readInt()
        info.title = parcel.readString()
    }

    override fun write(o: Any, parcel: Parcel) {
        val info = o as SeasonObjectInfo
        Serializer.write(parcel, info.compilation, CompilationObjectInfo::class.java)
        // compilationId, purchasable and season are nullable, and the !! makes write throw
        // NullPointerException when any of them is null. Those three must be set before writing.
        // id is written without a check.
        parcel.writeInt(info.compilationId!!)
        Serializer.writeEnumArray(parcel, info.contentPaidTypes)
        parcel.writeString(info.description)
        parcel.writeString(info.hru)
        parcel.writeInt(info.id)
        parcel.writeBoolean(info.purchasable!!)
        parcel.writeInt(info.season!!)
        parcel.writeString(info.title)
    }

    //Copier
    override fun clone(o: Any): Any {
        val info = o as SeasonObjectInfo
        val cloned = SeasonObjectInfo()
        // Only compilation and contentPaidTypes get fresh copies through Copier. The strings and
        // numbers are assigned directly, so the clone shares those references with the source.
        cloned.compilation = Copier.cloneObject(CompilationObjectInfo::class.java, info.compilation)
        cloned.compilationId = info.compilationId
        cloned.contentPaidTypes = Copier.cloneArray(info.contentPaidTypes, ContentPaidType::class.java) as Array<ContentPaidType>?
        cloned.description = info.description
        cloned.hru = info.hru
        cloned.id = info.id
        cloned.purchasable = info.purchasable
        cloned.season = info.season
        cloned.title = info.title
        return cloned
    }

    //Equals
    override fun hashCode(o: BaseValue): Int {
        val value = o as SeasonObjectInfo
        // Starts at 1 and folds in each property as 31 * result + hash, in the same order equals
        // compares them. Arrays.hashCode hashes the enum array by content, matching Arrays.equals
        // below. A null property contributes 0, and id is added as its raw Int value.
        var result = 1
        result = 31 * result + Objects.hashCode(value.compilation)
        result = 31 * result + Objects.hashCode(value.compilationId)
        result = 31 * result + Arrays.hashCode(value.contentPaidTypes)
        result = 31 * result + Objects.hashCode(value.description)
        result = 31 * result + Objects.hashCode(value.hru)
        result = 31 * result + value.id
        result = 31 * result + Objects.hashCode(value.purchasable)
        result = 31 * result + Objects.hashCode(value.season)
        result = 31 * result + Objects.hashCode(value.title)
        return result
    }

    /**
     * Casts both arguments, so a second argument of another type throws ClassCastException.
     * Returns false at the first property that differs, and compares the enum array element by
     * element.
     */
    override fun equals(_b1: BaseValue, _b2: Any): Boolean {
        val b1 = _b1 as SeasonObjectInfo
        val b2 = _b2 as SeasonObjectInfo
        if (!Objects.equals(b1.compilation, b2.compilation)) return false
        if (!Objects.equals(b1.compilationId, b2.compilationId)) return false
        if (!Arrays.equals(b1.contentPaidTypes, b2.contentPaidTypes)) return false
        if (!Objects.equals(b1.description, b2.description)) return false
        if (!Objects.equals(b1.hru, b2.hru)) return false
        if (b1.id != b2.id) return false
        if (!Objects.equals(b1.purchasable, b2.purchasable)) return false
        if (!Objects.equals(b1.season, b2.season)) return false
        if (!Objects.equals(b1.title, b2.title)) return false
        return true
    }
}
