/*
 * Maps FilterScreenInitData between an object, a keyless positional Parcel stream, JSON keyed by
 * the property names themselves, and an independent copy. It also provides value equality and
 * hashing over the seven properties. write and read(_object, source) share one fixed order because
 * the stream has no keys. catalogInfo is the only nested object and goes through Serializer,
 * JacksonJsoner.readObject and Copier.cloneObject; the rest are an int, a string and four
 * booleans.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.CatalogInfo
import ru.valvonex.models.screen.initdata.FilterScreenInitData

@StabilityInferred(parameters = 0)
class FilterScreenInitDataObjectMap : ObjectMap<FilterScreenInitData> {
    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<FilterScreenInitData>(i)
    }

    override fun create(): Any {
        return FilterScreenInitData()
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return -520082075
    }

    /**
     * Writes catalogInfo first through Serializer with its class, then the remaining properties in
     * the order read expects. Reordering here alone would shift every later value in read.
     */
    override fun write(_object: Any, dest: Parcel) {
        _object as FilterScreenInitData
        dest.run {
            Serializer.write(this, _object.catalogInfo, CatalogInfo::class.java)
            writeInt(_object.collectionId)
            writeString(_object.collectionTitle)
            writeBoolean(_object.hideNavigation)
            writeBoolean(_object.isPopup)
            writeBoolean(_object.navigateToGenreScreen)
            writeBoolean(_object.showSausages)
        }
    }

    /**
     * Reads in write's order; catalogInfo must come first, because Serializer.read consumes the
     * nested object's data before the int for collectionId.
     */
    override fun read(_object: Any, source: Parcel) {
        _object as FilterScreenInitData
        _object.catalogInfo = Serializer.read(source, CatalogInfo::class.java)
        _object.collectionId = source.readInt()
        _object.collectionTitle = source.readString()
        _object.hideNavigation = source.readBoolean()
        _object.isPopup = source.readBoolean()
        _object.navigateToGenreScreen = source.readBoolean()
        _object.showSausages = source.readBoolean()
    }

    /**
     * Returns true after assigning the value of a known key and false for any other key, leaving
     * the object unchanged. Keys match the property names exactly, including isPopup.
     */
    override fun read(token: String, _object: Any, parser: JsonParser, ctxt: JsonNode): Boolean {
        _object as FilterScreenInitData
        return when (token) {
            "catalogInfo" -> {
                _object.catalogInfo = JacksonJsoner.readObject(parser, ctxt, CatalogInfo::class.java)
                true
            }

            "collectionId" -> {
                _object.collectionId = JacksonJsoner.tryParseInteger(parser)
                true
            }

            "collectionTitle" -> {
                _object.collectionTitle = parser.getValueAsString()
                true
            }

            "hideNavigation" -> {
                _object.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
                true
            }

            "isPopup" -> {
                _object.isPopup = JacksonJsoner.tryParseBoolean(parser)
                true
            }

            "navigateToGenreScreen" -> {
                _object.navigateToGenreScreen = JacksonJsoner.tryParseBoolean(parser)
                true
            }

            "showSausages" -> {
                _object.showSausages = JacksonJsoner.tryParseBoolean(parser)
                true
            }

            else -> false
        }
    }

    /**
     * Creates a new instance in which catalogInfo is copied through Copier.cloneObject and the
     * other six properties are assigned directly.
     */
    override fun clone(_object: Any): Any {
        return (_object as FilterScreenInitData).run {
            FilterScreenInitData().apply {
                catalogInfo = Copier.cloneObject(CatalogInfo::class.java, this@run.catalogInfo)
                collectionId = this@run.collectionId
                collectionTitle = this@run.collectionTitle
                hideNavigation = this@run.hideNavigation
                // this.isPopup names the new instance's property explicitly, while the right side
                // reads the source object through the this@run label.
                this.isPopup = this@run.isPopup
                navigateToGenreScreen = this@run.navigateToGenreScreen
                showSausages = this@run.showSausages
            }
        }
    }

    /**
     * Compares all seven properties; catalogInfo and collectionTitle go through Objects.equals, so
     * two nulls compare equal.
     */
    override fun equals(v1: BaseValue, v2: Any): Boolean {
        v1 as FilterScreenInitData
        v2 as FilterScreenInitData
        return Objects.equals(v1.catalogInfo, v2.catalogInfo) &&
                v1.collectionId == v2.collectionId &&
                Objects.equals(v1.collectionTitle, v2.collectionTitle) &&
                v1.hideNavigation == v2.hideNavigation &&
                v1.isPopup == v2.isPopup &&
                v1.navigateToGenreScreen == v2.navigateToGenreScreen &&
                v1.showSausages == v2.showSausages
    }

    /**
     * Combines the seven properties in equals' order, with booleans adding 1231 for true or 1237
     * for false. Example with catalogInfo null, collectionId 7 and collectionTitle null: 31, then
     * 31*31 + 7 = 968, then 31*968 + 0 = 30008.
     */
    override fun hashCode(value: BaseValue): Int {
        value as FilterScreenInitData
        val hash = 31 + Objects.hashCode(value.catalogInfo)
        val hash2 = 31 * hash + value.collectionId
        val hash3 = 31 * hash2 + Objects.hashCode(value.collectionTitle)
        val hash4 = 31 * hash3 + (if (value.hideNavigation) 1231 else 1237)
        val hash5 = 31 * hash4 + (if (value.isPopup) 1231 else 1237)
        val hash6 = 31 * hash5 + (if (value.navigateToGenreScreen) 1231 else 1237)
        return 31 * hash6 + (if (value.showSausages) 1231 else 1237)
    }
}
