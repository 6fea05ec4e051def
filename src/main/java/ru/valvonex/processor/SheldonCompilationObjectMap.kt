/*
 * Gives the generic mapping layer the per-type operations for SheldonCompilation: creation, deep
 * copy, value equality and hashing, a binary Parcel round-trip and JSON field reading. The Parcel
 * write and read methods must visit catalogueData, posters and seasons in the same order, since
 * the stream carries no field names. The JSON reader handles one named field per call and reports
 * whether it recognised the name.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.kotlinmodels.sheldon.common.BaseCatalogueData
import ru.valvonex.models.kotlinmodels.sheldon.common.BaseImage
import ru.valvonex.models.kotlinmodels.sheldon.common.SheldonCompilation

class SheldonCompilationObjectMap : ObjectMap<SheldonCompilation> {
    override fun create(): SheldonCompilation = SheldonCompilation()
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<SheldonCompilation>(size)
    override fun getCurrentVersion(): Int = -330915894
    override fun getFieldsParameter(): String {
        return "catalogue_data"
    }

    /**
     * catalogueData and posters are copied through Copier by their element type, and seasons gets
     * its own IntArray copy; a null seasons stays null through the safe call.
     */
    override fun clone(src: Any): Any {
        src as SheldonCompilation
        return SheldonCompilation().apply{
        catalogueData = Copier.cloneObject(BaseCatalogueData::class.java, src.catalogueData)
        posters = Copier.cloneArray(src.posters, BaseImage::class.java)
        seasons = src.seasons?.clone()
    }
    }

    override fun equals(`object`: BaseValue, o: Any?): Boolean {
        `object` as SheldonCompilation
        o as SheldonCompilation

        val x = `object`
        // Arrays are compared by content, not identity; the nullable contentEquals treats two null
        // arrays as equal and a null array against a non-null one as unequal.
        return x.catalogueData == o.catalogueData
                && x.posters.contentEquals(o.posters)
                && x.seasons.contentEquals(o.seasons)
    }

    override fun hashCode(`object`: BaseValue): Int {
        `object` as SheldonCompilation
        // Objects.hashCode and contentHashCode both give 0 for null, so an all-null compilation
        // hashes to 31, then 961, then 29791.
        var result = Objects.hashCode(`object`.catalogueData) + 31;
        result = result * 31 + `object`.posters.contentHashCode()
        result = result * 31 + `object`.seasons.contentHashCode()

        return result
    }

    override fun write(sheldonCompilation: Any, parcel: Parcel) {
        sheldonCompilation as SheldonCompilation
        // Order here is catalogueData, posters, seasons; read below must consume the parcel in
        // exactly this order or every later field is misread.
        Serializer.write(parcel, sheldonCompilation.catalogueData, BaseCatalogueData::class.java)
        Serializer.writeArray(parcel, sheldonCompilation.posters, BaseImage::class.java)
        Serializer.writeIntArray(parcel, sheldonCompilation.seasons)
    }

    override fun read(sheldonCompilation: Any, parcel: Parcel) {
        sheldonCompilation as SheldonCompilation
        sheldonCompilation.catalogueData = Serializer.read(parcel, BaseCatalogueData::class.java)
        sheldonCompilation.posters = Serializer.readArray(parcel, BaseImage::class.java)
        sheldonCompilation.seasons = Serializer.readIntArray(parcel)
    }

    override fun read(field: String, sheldonCompilation: Any, jp: JsonParser, tree: JsonNode): Boolean {
        sheldonCompilation as SheldonCompilation
        // Returning false for an unrecognised name leaves that field to the caller; true means the
        // value was assigned here.
        when (field) {
            "seasons" -> sheldonCompilation.seasons = JacksonJsoner.readIntArray(jp)
            "posters" -> sheldonCompilation.posters = JacksonJsoner.readArray(jp, tree, BaseImage::class.java)
            "catalogue_data" -> sheldonCompilation.catalogueData = JacksonJsoner.readObject(jp, tree, BaseCatalogueData::class.java)
            else -> return false
        }

        return true
    }
}
