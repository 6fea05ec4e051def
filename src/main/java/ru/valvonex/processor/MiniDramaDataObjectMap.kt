/*
 * Maps MiniDramaData, which holds two nested objects (catalogue data and a preview image), between
 * a Parcel, JSON and clones, and compares and hashes it by them. Each nested object goes with its
 * class token to Serializer, JacksonJsoner or Copier, so the nested types' own mappings handle
 * their contents. The Parcel write and read both put catalogueData before preview.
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
import ru.valvonex.models.papirus.infinity.InfinityBaseImage
import ru.valvonex.models.papirus.infinity.InfinityCatalogueData
import ru.valvonex.models.papirus.infinity.MiniDramaData

class MiniDramaDataObjectMap : ObjectMap<MiniDramaData> {

    override fun create(): Any {
        return MiniDramaData()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<MiniDramaData>(size) as Array<Any?>
    }

    override fun getCurrentVersion(): Int {
        return 1797801971
    }

    override fun read(o: Any, `in`: Parcel) {
        val value = o as MiniDramaData
        // Either read may yield null, and the nullable cast stores that null as the property
        // value.
        value.catalogueData = Serializer.read(`in`, InfinityCatalogueData::class.java) as InfinityCatalogueData?
        value.preview = Serializer.read(`in`, InfinityBaseImage::class.java) as InfinityBaseImage?
    }

    /**
     * Where other mappings here return null, this returns the snake_case key that the JSON read
     * below uses for catalogueData.
     */
    override fun getFieldsParameter(): String {
        return "catalogue_data"
    }

    override fun read(field: String, o: Any, parser: JsonParser, ctx: JsonNode): Boolean {
        val value = o as MiniDramaData
        // catalogueData arrives under "catalogue_data" while preview uses its own name. Any other
        // name returns false.
        when (field) {
            "catalogue_data" -> value.catalogueData = JacksonJsoner.readObject(
                parser,
                ctx,
                InfinityCatalogueData::class.java
            ) as InfinityCatalogueData?

            "preview" -> value.preview =
                JacksonJsoner.readObject(parser, ctx, InfinityBaseImage::class.java) as InfinityBaseImage?

            else -> return false
        }

        return true
    }

    override fun write(o: Any, out: Parcel) {
        val value = o as MiniDramaData
        Serializer.write(out, value.catalogueData, InfinityCatalogueData::class.java)
        Serializer.write(out, value.preview, InfinityBaseImage::class.java)
    }

    override fun clone(o: Any): Any {
        val original = o as MiniDramaData
        val value = MiniDramaData()
        value.catalogueData =
            Copier.cloneObject(InfinityCatalogueData::class.java, original.catalogueData) as InfinityCatalogueData?
        value.preview = Copier.cloneObject(InfinityBaseImage::class.java, original.preview) as InfinityBaseImage?
        return value
    }

    override fun equals(
        value1: BaseValue,
        value2: Any
    ): Boolean {
        val m1 = value1 as MiniDramaData
        val m2 = value2 as MiniDramaData
        // Objects.equals is true for two nulls and otherwise calls the nested types' equals.
        // hashCode uses the same two fields, so equal values hash alike.
        return Objects.equals(m1.catalogueData, m2.catalogueData) &&
                Objects.equals(m1.preview, m2.preview)
    }

    override fun hashCode(value: BaseValue): Int {
        val m = value as MiniDramaData
        // With both fields null the result is 31, then 31 * 31 + 0 = 961.
        var result = 31 + Objects.hashCode(m.catalogueData)
        result = 31 * result + Objects.hashCode(m.preview)
        return result
    }
}
