/*
 * Maps CompilationVideo between a positional Parcel stream, JSON keys and an independent copy, and
 * gives value equality and hashing over its seven fields. read and write handle the fields in the
 * same alphabetical order of property names, so both must change together. JSON reading maps each
 * snake_case key to one property and reports whether it did. The posters array of BaseImage is the
 * only nested type and goes through Serializer, JacksonJsoner and Copier with its class, while the
 * seasons int array is copied with copyOf.
 */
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
import ru.valvonex.models.kotlinmodels.sheldon.common.BaseImage
import ru.valvonex.models.kotlinmodels.sheldon.common.CompilationVideo

class CompilationVideoObjectMap : ObjectMap<CompilationVideo> {
    /**
     * Positional read: the order must match write exactly, or every later field is taken from the
     * wrong bytes.
     */
    override fun read(item: Any, fis: Parcel) {
        val objectr = item as CompilationVideo
        objectr.compilationId = fis.readInt()
        objectr.compilationTitle = fis.readString()
        objectr.episode = fis.readInt()
        objectr.posters = Serializer.readArray(fis, BaseImage::class.java)
        objectr.season = fis.readInt()
        objectr.seasonTitle = fis.readString()
        objectr.seasons = Serializer.readIntArray(fis)
    }

    /**
     * Sets the property and returns true for the seven known keys, and returns false for any other
     * key without touching the object; string values come from valueAsString, so a JSON null
     * becomes null.
     */
    override fun read(key: String, item: Any, jp: JsonParser, ctxt: JsonNode?): Boolean {
        val obj = item as CompilationVideo
        when (key) {
            "compilation_title" -> {
                obj.compilationTitle = jp.valueAsString
                return true
            }
            "episode" -> {
                obj.episode = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "season" -> {
                obj.season = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "season_title" -> {
                obj.seasonTitle = jp.valueAsString
                return true
            }
            "posters" -> {
                obj.posters = JacksonJsoner.readArray(jp, ctxt, BaseImage::class.java)
                return true
            }
            "compilation_id" -> {
                obj.compilationId = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "seasons" -> {
                obj.seasons = JacksonJsoner.readIntArray(jp)
                return true
            }
        }
        return false
    }

    /**
     * Ints and Strings are shared as they are, posters is passed to Copier, and seasons gets a new
     * array of the same length (null stays null), so edits to the clone's seasons leave the source
     * intact.
     */
    override fun clone(item: Any): Any {
        val objectr = item as CompilationVideo
        val clone = CompilationVideo()
        clone.compilationId = objectr.compilationId
        clone.compilationTitle = objectr.compilationTitle
        clone.episode = objectr.episode
        clone.posters = Copier.cloneArray(objectr.posters, BaseImage::class.java)
        clone.season = objectr.season
        clone.seasonTitle = objectr.seasonTitle
        val seasons = objectr.seasons
        clone.seasons = if (seasons == null) null else seasons.copyOf(seasons.size)
        return clone
    }

    /**
     * Lists exactly the three handled JSON keys that contain an underscore.
     */
    override fun getFieldsParameter(): String {
        return "compilation_id,compilation_title,season_title"
    }

    override fun getCurrentVersion(): Int {
        return 1314528786
    }

    /**
     * Arrays are compared element by element with contentEquals and other fields with ==; a second
     * argument of another type throws on the cast instead of returning false.
     */
    override fun equals(item1: BaseValue, item2: Any): Boolean {
        val object1 = item1 as CompilationVideo
        val object2 = item2 as CompilationVideo
        return (object1.compilationId == object2.compilationId
                && object1.compilationTitle == object2.compilationTitle
                && object1.episode == object2.episode
                && object1.posters contentEquals object2.posters
                && object1.season == object2.season
                && object1.seasonTitle == object2.seasonTitle
                && object1.seasons contentEquals object2.seasons)
    }

    /**
     * Uses the same field order as equals, with Arrays.hashCode on both arrays so equal contents
     * give equal hashes. E.g. seasons = [2, 3] gives Arrays.hashCode = 31*(31*1+2)+3 = 1026, which
     * is added at the last step.
     */
    override fun hashCode(item: BaseValue): Int {
        val objectr = item as CompilationVideo
        var hash = 1
        hash = 31 * hash + Objects.hashCode(objectr.compilationId)
        hash = 31 * hash + Objects.hashCode(objectr.compilationTitle)
        hash = 31 * hash + Objects.hashCode(objectr.episode)
        hash = 31 * hash + Arrays.hashCode(objectr.posters)
        hash = 31 * hash + Objects.hashCode(objectr.season)
        hash = 31 * hash + Objects.hashCode(objectr.seasonTitle)
        hash = 31 * hash + Arrays.hashCode(objectr.seasons)
        return hash
    }

    /**
     * Must mirror read(item, fis) field for field, in the same order.
     */
    override fun write(item: Any, fos: Parcel) {
        val objectr = item as CompilationVideo
        fos.writeInt(objectr.compilationId)
        fos.writeString(objectr.compilationTitle)
        fos.writeInt(objectr.episode)
        Serializer.writeArray(fos, objectr.posters, BaseImage::class.java)
        fos.writeInt(objectr.season)
        fos.writeString(objectr.seasonTitle)
        Serializer.writeIntArray(fos, objectr.seasons)
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<CompilationVideo>(size)
    }

    override fun create(): Any {
        return CompilationVideo()
    }
}
