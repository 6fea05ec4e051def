/*
 * Maps LightCollectionInfo values between JSON, a Parcel, copies and equality with hashing,
 * handling eight properties in one alphabetical order in every method. The JSON key abstract is
 * stored in abstract_field, and clone, equals, hashCode and the parcel methods all use that
 * property name. branding and images are object arrays handed to Copier, Serializer and
 * JacksonJsoner with their element class. The rest are ints, a boolean and strings.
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
import ru.valvonex.models.SimpleImagePath
import ru.valvonex.models.content.Branding
import ru.valvonex.models.content.LightCollectionInfo

class LightCollectionInfoObjectMap : ObjectMap<LightCollectionInfo> {
    override fun getCurrentVersion(): Int {
        return -1137506259
    }

    /**
     * branding appears twice in the fields string: once for its own hyphen-joined fields and once
     * as branding.files with its nested fields. images asks only for path.
     */
    override fun getFieldsParameter(): String {
        return "abstract,catalog_count,id,images.path,purchasable,sort,title,branding.click_audit-id-link-px_audit,branding.files.content_format-url"
    }

    override fun createArray(count: Int): Array<out Any?> {
        return arrayOfNulls<LightCollectionInfo>(count)
    }

    override fun create(): Any {
        return LightCollectionInfo()
    }

    /**
     * Strings, ints and the boolean are assigned directly, and only the two arrays are passed to
     * Copier.cloneArray with their element classes.
     */
    override fun clone(obj: Any): Any {
        val item = obj as LightCollectionInfo
        val result = LightCollectionInfo()
        result.abstract_field = item.abstract_field
        result.branding = Copier.cloneArray(item.branding, Branding::class.java)
        result.catalog_count = item.catalog_count
        result.id = item.id
        result.images = Copier.cloneArray(item.images, SimpleImagePath::class.java)
        result.purchasable = item.purchasable
        result.sort = item.sort
        result.title = item.title
        return result
    }

    /**
     * Arrays are compared element by element with contentEquals, where two nulls match but null
     * and empty do not. Strings use the null-safe Objects.equals.
     */
    override fun equals(lhsObj: BaseValue, rhsObj: Any): Boolean {
        val lhsValue = lhsObj as LightCollectionInfo
        val rhsValue = rhsObj as LightCollectionInfo
        return (Objects.equals(lhsValue.abstract_field, rhsValue.abstract_field) && lhsValue.branding.contentEquals(rhsValue.branding) && (lhsValue.catalog_count == rhsValue.catalog_count) && (lhsValue.id == rhsValue.id) && lhsValue.images.contentEquals(rhsValue.images) && (lhsValue.purchasable == rhsValue.purchasable) && Objects.equals(lhsValue.sort, rhsValue.sort) && Objects.equals(lhsValue.title, rhsValue.title))
    }

    /**
     * With every property null, zero or false, the steps run 31, 961, 29791, 923521 and 28629151,
     * then 887504918 after adding 1237 for false. The last two multiplications wrap past Int
     * range, first to 1742848682 and finally to -1806265706.
     */
    override fun hashCode(baseValue: BaseValue): Int {
        val value = baseValue as LightCollectionInfo
        var result = 1
        result = 31 * result + Objects.hashCode(value.abstract_field)
        result = 31 * result + Arrays.hashCode(value.branding)
        result = 31 * result + value.catalog_count
        result = 31 * result + value.id
        result = 31 * result + Arrays.hashCode(value.images)
        result = 31 * result + if (value.purchasable) 1231 else 1237
        result = 31 * result + Objects.hashCode(value.sort)
        result = 31 * result + Objects.hashCode(value.title)
        return result
    }

    /**
     * Writes the eight values by position in alphabetical order. Read below must take them in the
     * same order with the matching calls, or every later value is misread.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val `object` = obj as LightCollectionInfo
        parcel.writeString(`object`.abstract_field)
        Serializer.writeArray(parcel, `object`.branding, Branding::class.java)
        parcel.writeInt(`object`.catalog_count)
        parcel.writeInt(`object`.id)
        Serializer.writeArray(parcel, `object`.images, SimpleImagePath::class.java)
        parcel.writeBoolean(`object`.purchasable)
        parcel.writeString(`object`.sort)
        parcel.writeString(`object`.title)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val result = obj as LightCollectionInfo
        result.abstract_field = parcel.readString()
        result.branding = Serializer.readArray(parcel, Branding::class.java)
        result.catalog_count = parcel.readInt()
        result.id = parcel.readInt()
        result.images = Serializer.readArray(parcel, SimpleImagePath::class.java)
        result.purchasable = parcel.readBoolean()
        result.sort = parcel.readString()
        result.title = parcel.readString()
    }

    /**
     * Returns true after storing a value for one of the eight JSON keys. For any other key it
     * returns false and leaves the object unchanged.
     */
    override fun read(i_BindingName: String, obj: Any, i_itemChild: JsonParser, i_jsonNode: JsonNode): Boolean {
        val i_result = obj as LightCollectionInfo
        when (i_BindingName) {
            "abstract" -> { i_result.abstract_field = i_itemChild.valueAsString; return true }
            "branding" -> { i_result.branding = JacksonJsoner.readArray(i_itemChild, i_jsonNode, Branding::class.java); return true }
            "catalog_count" -> { i_result.catalog_count = JacksonJsoner.tryParseInteger(i_itemChild); return true }
            "id" -> { i_result.id = JacksonJsoner.tryParseInteger(i_itemChild); return true }
            "images" -> { i_result.images = JacksonJsoner.readArray(i_itemChild, i_jsonNode, SimpleImagePath::class.java); return true }
            "purchasable" -> { i_result.purchasable = JacksonJsoner.tryParseBoolean(i_itemChild); return true }
            "sort" -> { i_result.sort = i_itemChild.valueAsString; return true }
            "title" -> { i_result.title = i_itemChild.valueAsString; return true }
            else -> return false
        }
    }
}
