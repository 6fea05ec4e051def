/*
 * Maps SheldonVideo objects for the mapping layer: it creates instances and arrays, copies them,
 * compares and hashes them field by field, fills them from JSON one field name at a time, and
 * moves them to and from a Parcel. Each of those methods covers the same nine properties, so a new
 * property has to be added to clone, equals, hashCode, both read methods and write together.
 * Parcel reading and writing depend on one fixed field order that both sides must keep.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.sheldon.common.SheldonVideo

class SheldonVideoObjectMap : ObjectMap<SheldonVideo> {

    /**
     * Returns a new SheldonVideo with its constructor defaults, typed as Any; the read methods
     * then fill it in place.
     */
    override fun create(): Any = SheldonVideo()

    /**
     * Every slot starts as null; size is used as given, so a negative size throws
     * NegativeArraySizeException.
     */
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<SheldonVideo>(size)

    /**
     * Returns a fixed constant; nothing in this class reads or derives it.
     */
    override fun getCurrentVersion(): Int = 1022067846

    /**
     * Comma-separated JSON names; each of these four is also a case in read(field, ...), while
     * duration, fake, kind, posters and thumb are not listed.
     */
    override fun getFieldsParameter(): String = "catalogue_data,compilation_data,ivi_release_date_interval_max,ivi_release_date_interval_min"

    /**
     * Builds a new instance and leaves the argument unchanged. The nested objects and the posters
     * array go through Copier with their declared class, while the Int, Boolean, String and enum
     * values are assigned directly.
     */
    override fun clone(_object: Any): Any {
        // Smart-casts the argument; any other type throws ClassCastException before anything is
        // copied.
        _object as SheldonVideo
        return SheldonVideo().apply {
            catalogueData = ru.valvonex.mapping.Copier.cloneObject(ru.valvonex.models.kotlinmodels.sheldon.common.BaseCatalogueData::class.java, _object.catalogueData)
            compilationData = ru.valvonex.mapping.Copier.cloneObject(ru.valvonex.models.kotlinmodels.sheldon.common.CompilationVideo::class.java, _object.compilationData)
            duration = _object.duration
            fake = _object.fake
            iviReleaseDateIntervalMax = _object.iviReleaseDateIntervalMax
            iviReleaseDateIntervalMin = _object.iviReleaseDateIntervalMin
            kind = _object.kind
            posters = ru.valvonex.mapping.Copier.cloneArray(_object.posters, ru.valvonex.models.kotlinmodels.sheldon.common.BaseImage::class.java)
            thumb = ru.valvonex.mapping.Copier.cloneObject(ru.valvonex.models.kotlinmodels.sheldon.common.BaseImage::class.java, _object.thumb)
        }
    }

    /**
     * Both sides are cast, so an rhs of another type throws instead of returning false. posters
     * uses Arrays.equals because == on Kotlin arrays compares references; two arrays with equal
     * elements in the same order match, and two null arrays also match.
     */
    override fun equals(lhs: BaseValue, rhs: Any): Boolean =
            (lhs as SheldonVideo).catalogueData == (rhs as SheldonVideo).catalogueData
                    && lhs.compilationData == rhs.compilationData
                    && lhs.duration == rhs.duration
                    && lhs.fake == rhs.fake
                    && lhs.iviReleaseDateIntervalMax == rhs.iviReleaseDateIntervalMax
                    && lhs.iviReleaseDateIntervalMin == rhs.iviReleaseDateIntervalMin
                    && lhs.kind == rhs.kind
                    && java.util.Arrays.equals(lhs.posters, rhs.posters)
                    && lhs.thumb == rhs.thumb

    /**
     * Folds the same nine properties as equals with the usual 31 multiplier, so equal objects hash
     * alike. A null property adds 0: with every property null the result is 31 to the ninth power,
     * wrapped to Int.
     */
    override fun hashCode(_object: BaseValue): Int {
        _object as SheldonVideo
        var hash = 1
        hash = 31 * hash + _object.catalogueData.hashCode()
        hash = 31 * hash + _object.compilationData.hashCode()
        hash = 31 * hash + (_object.duration ?: 0)
        // Uses 1231 for true and 1237 for false, the same values as java.lang.Boolean.hashCode,
        // and 0 when fake is null.
        hash = 31 * hash + (_object.fake?.let { if (it) 1231 else 1237 } ?: 0)
        hash = 31 * hash + _object.iviReleaseDateIntervalMax.hashCode()
        hash = 31 * hash + _object.iviReleaseDateIntervalMin.hashCode()
        hash = 31 * hash + _object.kind.hashCode()
        hash = 31 * hash + java.util.Arrays.hashCode(_object.posters)
        hash = 31 * hash + _object.thumb.hashCode()
        return hash
    }

    /**
     * Handles one JSON field whose name the parser has just read. A known name stores the parsed
     * value on the object and returns true; any other name returns false and leaves the object
     * untouched. Scalars come from the current token, while nested objects and arrays go through
     * JacksonJsoner with treeNode passed along.
     */
    override fun read(field: String, _object: Any, parser: JsonParser, treeNode: JsonNode?): Boolean {
        _object as SheldonVideo
        return when (field) {
            "duration" -> {
                // The tryParseInteger result is stored as is; duration is nullable, as the null
                // check in hashCode shows.
                _object.duration = JacksonJsoner.tryParseInteger(parser)
                true
            }
            "catalogue_data" -> {
                _object.catalogueData = JacksonJsoner.readObject(parser, treeNode, ru.valvonex.models.kotlinmodels.sheldon.common.BaseCatalogueData::class.java)
                true
            }
            "ivi_release_date_interval_max" -> {
                _object.iviReleaseDateIntervalMax = parser.valueAsString
                true
            }
            "ivi_release_date_interval_min" -> {
                _object.iviReleaseDateIntervalMin = parser.valueAsString
                true
            }
            "compilation_data" -> {
                _object.compilationData = JacksonJsoner.readObject(parser, treeNode, ru.valvonex.models.kotlinmodels.sheldon.common.CompilationVideo::class.java)
                true
            }
            "posters" -> {
                _object.posters = JacksonJsoner.readArray(parser, treeNode, ru.valvonex.models.kotlinmodels.sheldon.common.BaseImage::class.java)
                true
            }
            "fake" -> {
                _object.fake = JacksonJsoner.tryParseBoolean(parser)
                true
            }
            "kind" -> {
                // kind arrives as text and is turned into a ContentKind by readEnum.
                _object.kind = JacksonJsoner.readEnum(ru.valvonex.models.kotlinmodels.sheldon.common.ContentKind::class.java, parser.valueAsString)
                true
            }
            "thumb" -> {
                _object.thumb = JacksonJsoner.readObject(parser, treeNode, ru.valvonex.models.kotlinmodels.sheldon.common.BaseImage::class.java)
                true
            }
            else -> false

        }
    }

    /**
     * Reads in exactly the order write emits: catalogueData, compilationData, duration, fake, the
     * max interval, the min interval, kind, posters, thumb. Reordering either method on its own
     * shifts every later value onto the wrong property.
     */
    override fun read(_object: Any, parcel: Parcel) {
        _object as SheldonVideo
        _object.catalogueData = ru.valvonex.mapping.Serializer.read(parcel, ru.valvonex.models.kotlinmodels.sheldon.common.BaseCatalogueData::class.java)
        _object.compilationData = ru.valvonex.mapping.Serializer.read(parcel, ru.valvonex.models.kotlinmodels.sheldon.common.CompilationVideo::class.java)
        _object.duration = parcel.readInt()
        _object.fake = parcel.readBoolean()
        _object.iviReleaseDateIntervalMax = parcel.readString()
        _object.iviReleaseDateIntervalMin = parcel.readString()
        _object.kind = ru.valvonex.mapping.Serializer.readEnum(parcel, ru.valvonex.models.kotlinmodels.sheldon.common.ContentKind::class.java)
        _object.posters = ru.valvonex.mapping.Serializer.readArray<ru.valvonex.models.kotlinmodels.sheldon.common.BaseImage>(parcel, ru.valvonex.models.kotlinmodels.sheldon.common.BaseImage::class.java)
        _object.thumb = ru.valvonex.mapping.Serializer.read(parcel, ru.valvonex.models.kotlinmodels.sheldon.common.BaseImage::class.java)
    }

    /**
     * Nested objects, the enum and the array go through Serializer with their declared class;
     * plain Int, Boolean and String values use the Parcel's own write calls.
     */
    override fun write(_object: Any, parcel: Parcel) {
        _object as SheldonVideo
        ru.valvonex.mapping.Serializer.write(parcel, _object.catalogueData, ru.valvonex.models.kotlinmodels.sheldon.common.BaseCatalogueData::class.java)
        ru.valvonex.mapping.Serializer.write(parcel, _object.compilationData, ru.valvonex.models.kotlinmodels.sheldon.common.CompilationVideo::class.java)
        parcel.writeInt(_object.duration)
        parcel.writeBoolean(_object.fake)
        parcel.writeString(_object.iviReleaseDateIntervalMax)
        parcel.writeString(_object.iviReleaseDateIntervalMin)
        ru.valvonex.mapping.Serializer.writeEnum(parcel, _object.kind)
        ru.valvonex.mapping.Serializer.writeArray(parcel, _object.posters, ru.valvonex.models.kotlinmodels.sheldon.common.BaseImage::class.java)
        ru.valvonex.mapping.Serializer.write(parcel, _object.thumb, ru.valvonex.models.kotlinmodels.sheldon.common.BaseImage::class.java)
    }

}
