/*
 * Gathers autocomplete results of several kinds into one list and moves them to and from JSON and
 * a parcel. Parcel writing stores a count, then for each item its class name, a null marker byte
 * and the item's serialized form. Parcel reading takes these back in the same order and loads each
 * class by name. Equality and hash use only the list.
 */
package ru.valvonex.models

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.BaseJsonNode
import com.fasterxml.jackson.databind.node.TreeTraversingParser
import ru.valvonex.mapping.CustomJsonable
import ru.valvonex.mapping.CustomSerializable
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.JsonableReader
import ru.valvonex.mapping.JsonableWriter
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.SerializableReader
import ru.valvonex.mapping.SerializableWriter
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.ISearchResultItem
import ru.valvonex.models.content.Person
import ru.valvonex.models.content.SearchResultSemanticQuery
import ru.valvonex.processor.Value

@Value
class AutoCompleteResults : BaseValue(), CustomJsonable, CustomSerializable {
    @JvmField
    val items: ArrayList<ISearchResultItem> = ArrayList()

    /**
     * Expects a JSON array. One tree parser over the whole array serves every element, and both
     * compilation and video elements become CardlistContent.
     */
    override fun read(reader: JsonableReader) {
        val data = reader.mData as JsonNode
        val parser = TreeTraversingParser(data as BaseJsonNode)

        for (i in 0 until data.size()) {
            val item = data[i]
            val objectType = item["object_type"]
            var obj: Any?

            obj = when (objectType?.textValue()) {
                "person" -> JacksonJsoner.readObject(parser, item, Person::class.java)
                "compilation" -> JacksonJsoner.readObject(parser, item, CardlistContent::class.java)
                "collection" -> JacksonJsoner.readObject(parser, item, CollectionInfo::class.java)
                "video" -> JacksonJsoner.readObject(parser, item, CardlistContent::class.java)
                "semantic_query" -> JacksonJsoner.readObject(parser, item, SearchResultSemanticQuery::class.java)
                else -> null
            }
            // A missing or unknown object_type leaves the element out, so the list can be shorter
            // than the array.
            obj?.let { items.add(obj as ISearchResultItem) }
        }
    }

    /**
     * Writes nothing, so these results have no JSON form.
     */
    override fun write(writer: JsonableWriter) =
        Unit

    override fun write(writer: SerializableWriter) {
        val size = items.size
        writer.startWriteField("size")
        val parcel = writer.mData as Parcel
        parcel.writeInt(size)
        writer.endWriteField()

        // Field names carry the index: the third item uses type2 and value2, which are the names
        // read asks for.
        for (i in 0 until items.size) {
            writer.startWriteField("type$i")
            parcel.writeString(items[i].javaClass.name)
            writer.endWriteField()

            val value: Any? = items[i]
            writer.startWriteField("value$i")
            // a marker byte tells whether a value follows (-24) or it is null (-23)
            parcel.writeByte(if (value == null) (-23).toByte() else (-24).toByte())
            if (value != null) {
                Serializer.write(parcel, value, value.javaClass)
            }
            writer.endWriteField()
        }
    }

    override fun read(reader: SerializableReader) {
        var size = 0
        if (reader.startReadField("size")) {
            size = reader.readIntSafe()
        }
        // A missing size field leaves size at 0, so nothing is read.
        for (i in 0 until size) {
            try {
                val type = reader.readString("type$i")
                val key = "value$i"
                val classType = Class.forName(type)
                val obj = if (reader.startReadField(key)) {
                    val parcel = reader.mData as Parcel
                    // The null marker yields null; any other byte reads the value as the named
                    // class.
                    if (parcel.readByte() == (-23).toByte()) null else Serializer.read(parcel, classType)
                } else null
                // Nulls and objects that are not search result items are skipped.
                if (obj is ISearchResultItem)
                    items.add(obj)
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as AutoCompleteResults
        return if (items != that.items) false else true
    }

    override fun hashCode(): Int = items.hashCode()
}
