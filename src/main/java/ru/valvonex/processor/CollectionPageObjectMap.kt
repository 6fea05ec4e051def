/*
 * Maps CollectionPage (an array of BasicPageBlock, a nested GrootParams object, an int id and a
 * title) between JSON, a Parcel and copies. The array and the nested object are delegated to the
 * JacksonJsoner, Serializer and Copier helpers, keyed by class, while id and title are handled
 * inline. Both parcel methods use the order blocks, grootParams, id, title.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.papirus.collection.CollectionPage
import java.util.Objects

class CollectionPageObjectMap : ru.valvonex.mapping.ObjectMap<CollectionPage> {

    override fun create(): CollectionPage {
        return CollectionPage()
    }

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<CollectionPage>(size)

    override fun getCurrentVersion() = 1291032944

    override fun read(key: String, obj: Any, parser: JsonParser, objectNode: JsonNode): Boolean {
        obj as CollectionPage
        return when (key) {
            "blocks" -> {
                obj.blocks = ru.valvonex.mapping.JacksonJsoner.readArray<ru.valvonex.models.papirus.basicpage.BasicPageBlock>(parser, objectNode, ru.valvonex.models.papirus.basicpage.BasicPageBlock::class.java)
                true
            }
            "groot_params" -> {
                // readObject reads a single nested object of the given class, unlike the readArray
                // call used for blocks.
                obj.grootParams = ru.valvonex.mapping.JacksonJsoner.readObject<ru.valvonex.models.GrootParams>(parser, objectNode, ru.valvonex.models.GrootParams::class.java)
                true
            }
            "id" -> {
                obj.id = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(parser)
                true
            }
            "title" -> {
                obj.title = parser.valueAsString
                true
            }
            else -> false
        }
    }

    override fun read(`object`: Any, _parcel: ru.valvonex.mapping.Parcel) {
        val obj = `object` as CollectionPage
        obj.blocks = ru.valvonex.mapping.Serializer.readArray(_parcel, ru.valvonex.models.papirus.basicpage.BasicPageBlock::class.java)
        // Serializer.read takes the class so it can rebuild grootParams. This call must follow
        // blocks and precede id, as in write().
        obj.grootParams = ru.valvonex.mapping.Serializer.read(_parcel, ru.valvonex.models.GrootParams::class.java)
        obj.id = _parcel.readInt()
        obj.title = _parcel.readString()
    }

    override fun write(`object`: Any, _parcel: ru.valvonex.mapping.Parcel) {
        val obj = `object` as CollectionPage
        ru.valvonex.mapping.Serializer.writeArray(_parcel, obj.blocks, ru.valvonex.models.papirus.basicpage.BasicPageBlock::class.java)
        ru.valvonex.mapping.Serializer.write(_parcel, obj.grootParams, ru.valvonex.models.GrootParams::class.java)
        _parcel.writeInt(obj.id)
        _parcel.writeString(obj.title)
    }

    override fun clone(`object`: Any): Any {
        val obj = `object` as CollectionPage
        val cloned: CollectionPage = CollectionPage()
        cloned.blocks = ru.valvonex.mapping.Copier.cloneArray(obj.blocks, ru.valvonex.models.papirus.basicpage.BasicPageBlock::class.java)
        // cloneObject takes the class first and the value second, the reverse of cloneArray's
        // argument order.
        cloned.grootParams = ru.valvonex.mapping.Copier.cloneObject(ru.valvonex.models.GrootParams::class.java, obj.grootParams)
        cloned.id = obj.id
        cloned.title = obj.title
        return cloned
    }

    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        val aa = obj1 as CollectionPage
        val bb = obj2 as CollectionPage
        // grootParams is compared with ==, which calls GrootParams' own equals, while blocks are
        // compared element by element.
        return aa.blocks contentEquals bb.blocks && aa.grootParams == bb.grootParams && aa.id == bb.id && aa.title == bb.title
    }

    override fun hashCode(`object`: BaseValue): Int {
        val obj = `object` as CollectionPage
        return Objects.hash(obj.blocks.contentHashCode(), obj.grootParams, obj.id, obj.title)
    }

    override fun getFieldsParameter(): String {
        // Returns only "groot_params", although read() also accepts blocks, id and title.
        return "groot_params"
    }

}
