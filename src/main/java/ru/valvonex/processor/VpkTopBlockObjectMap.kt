/*
 * Converts VpkTopBlock objects to and from a Parcel and JSON, and copies, compares and hashes
 * them. Its nested SimpleImageUrl field goes through Serializer, JacksonJsoner and Copier, while
 * the text field is handled directly. write and read(object, parcel) use the same order:
 * background URL first, then text.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.SimpleImageUrl
import ru.valvonex.models.popupnotification.VpkTopBlock

class VpkTopBlockObjectMap : ObjectMap<VpkTopBlock> {
    /**
     * The background URL must be read before the text because write puts it into the parcel first.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        val objCasted = `object` as VpkTopBlock
        objCasted.backgroundUrl = Serializer.read(parcel, SimpleImageUrl::class.java)
        objCasted.text = parcel.readString()
    }

    /**
     * key is nullable here. A null key falls to the else branch and returns false without touching
     * obj.
     */
    override fun read(key: String?, obj: Any?, jp: JsonParser, jn: JsonNode): Boolean {
        val o = obj as VpkTopBlock
        when (key) {
            "background_url" -> {
                // The nested object is read with both the parser and the current node, unlike the
                // plain string fields, which take only jp.valueAsString.
                o.backgroundUrl =
                    JacksonJsoner.readObject(jp, jn, SimpleImageUrl::class.java)
                return true
            }
            "text" -> {
                o.text = jp.valueAsString
                return true
            }
            else -> return false
        }
    }

    override fun create(): Any {
        return VpkTopBlock()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VpkTopBlock>(size)
    }

    override fun equals(src: BaseValue, obj: Any): Boolean {
        val first = src as VpkTopBlock
        val second = obj as VpkTopBlock
        return ((if (first.backgroundUrl != null) first.backgroundUrl == second.backgroundUrl else second.backgroundUrl == null) &&
                if (first.text != null) first.text == second.text else second.text == null)
    }

    override fun getCurrentVersion(): Int {
        return 1640652445
    }

    override fun getFieldsParameter(): String {
        // Lists the top-level keys separated by commas. The background_url entry is followed by a
        // dot and its sub-field names joined with hyphens.
        return "text,background_url.background_img_type-height-type-url-width"
    }

    /**
     * Only backgroundUrl is passed through Copier.cloneObject. text is assigned directly, so both
     * objects share the same String, which cannot be changed.
     */
    override fun clone(obj: Any): Any {
        val source = obj as VpkTopBlock
        val dst: VpkTopBlock = VpkTopBlock()
        dst.backgroundUrl = Copier.cloneObject(
            SimpleImageUrl::class.java,
            source.backgroundUrl
        )
        dst.text = source.text
        return dst
    }

    /**
     * For example, a null backgroundUrl and a null text give 1*31+0 = 31, then 31*31+0 = 961.
     */
    override fun hashCode(value: BaseValue): Int {
        val src = value as VpkTopBlock
        var hash = 1
        hash = hash * 31 + (if (src.backgroundUrl != null) src.backgroundUrl.hashCode() else 0)
        hash = hash * 31 + (if (src.text != null) src.text.hashCode() else 0)
        return hash
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val objCasted = `object` as VpkTopBlock
        Serializer.write(parcel, objCasted.backgroundUrl, SimpleImageUrl::class.java)
        parcel.writeString(objCasted.text)
    }
}
