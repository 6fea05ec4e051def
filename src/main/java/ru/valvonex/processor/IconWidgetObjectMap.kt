/*
 * Maps IconWidget between a Parcel, JSON and in-memory copies: four string fields plus a type of
 * IconWidgetType. The enum is stored with Serializer.readEnum and writeEnum in the parcel, and its
 * JSON text is converted with JacksonJsoner.readEnum. Read and write process the fields in the
 * same alphabetical order, and getFieldsParameter returns those same names as one comma-separated
 * string.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.landing.IconWidget
import ru.valvonex.models.landing.IconWidgetType

class IconWidgetObjectMap : ObjectMap<IconWidget> {
    override fun read(`object`: Any, parcel: Parcel) {
        val obj = `object` as IconWidget
        obj.icon_name = parcel.readString()
        obj.picture_name = parcel.readString()
        obj.subscription_badge_brand = parcel.readString()
        obj.subscription_badge_style = parcel.readString()
        // type is read last because write emits it last; any new field must be placed at the same
        // position on both sides.
        obj.type = Serializer.readEnum(parcel, IconWidgetType::class.java)
    }

    override fun read(key: String, `object`: Any, jp: JsonParser, jn: JsonNode): Boolean {
        val obj = `object` as IconWidget
        when (key) {
            "icon_name" -> obj.icon_name = jp.valueAsString
            "picture_name" -> obj.picture_name = jp.valueAsString
            "type" -> obj.type = JacksonJsoner.readEnum(IconWidgetType::class.java, jp.valueAsString)
            "subscription_badge_brand" -> obj.subscription_badge_brand = jp.valueAsString
            "subscription_badge_style" -> obj.subscription_badge_style = jp.valueAsString
            else -> return false
        }
        return true
    }

    override fun equals(copy: BaseValue, origin: Any?): Boolean {
        val obj = copy as IconWidget
        val other = origin as IconWidget
        // For enum values, == compares whether both hold the same constant.
        return obj.icon_name == other.icon_name && obj.picture_name == other.picture_name && obj.subscription_badge_brand == other.subscription_badge_brand && obj.subscription_badge_style == other.subscription_badge_style && obj.type == other.type
    }

    override fun hashCode(value: BaseValue): Int {
        val obj = value as IconWidget
        var result = 1
        result = 31 * result + java.util.Objects.hashCode(obj.icon_name)
        result = 31 * result + java.util.Objects.hashCode(obj.picture_name)
        result = 31 * result + java.util.Objects.hashCode(obj.subscription_badge_brand)
        result = 31 * result + java.util.Objects.hashCode(obj.subscription_badge_style)
        // Objects.hashCode gives 0 when type is null, so a missing type does not throw here.
        result = 31 * result + java.util.Objects.hashCode(obj.type)
        return result
    }

    override fun clone(`object`: Any): Any {
        val obj = `object` as IconWidget
        val result = IconWidget()
        result.icon_name = obj.icon_name
        result.picture_name = obj.picture_name
        result.subscription_badge_brand = obj.subscription_badge_brand
        result.subscription_badge_style = obj.subscription_badge_style
        // The enum reference is copied directly along with the strings.
        result.type = obj.type
        return result
    }

    override fun create(): Any {
        return IconWidget()
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val obj = `object` as IconWidget
        parcel.writeString(obj.icon_name)
        parcel.writeString(obj.picture_name)
        parcel.writeString(obj.subscription_badge_brand)
        parcel.writeString(obj.subscription_badge_style)
        Serializer.writeEnum(parcel, obj.type)
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<IconWidget>(size)
    }

    override fun getCurrentVersion(): Int {
        return -450720043
    }

    override fun getFieldsParameter(): String? {
        // Names the same five fields, in the same order, that read and write process.
        return "icon_name,picture_name,subscription_badge_brand,subscription_badge_style,type"
    }
}
