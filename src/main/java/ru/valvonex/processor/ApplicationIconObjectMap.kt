/*
 * Maps ApplicationIcon, which holds an Int icon, an IconType enum and a title string, to and from
 * Parcel and JSON, with hashing, equality and copying over those three fields. The enum passes
 * through Serializer.writeEnum, Serializer.readEnum and JacksonJsoner.readEnum. Both read paths
 * require a non-null enum result.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.ApplicationIcon
import ru.valvonex.models.IconType

/**
 * Иконка приложения
 *
 * @version 1828749242
 * @see ObjectMap
 */
class ApplicationIconObjectMap : ObjectMap<ApplicationIcon> {

    override fun getCurrentVersion(): Int = 1828749242

    override fun getFieldsParameter(): String? = null

     override fun hashCode(value: BaseValue): Int {
         val v = value as ApplicationIcon

        var result = 1
        result = 31 * result + (v).icon.hashCode()
        // Enum hashCode is identity-based, so this value can differ between processes for the same
        // constant, while equality below compares the constants directly.
        result = 31 * result + (v).iconType.hashCode()
        result = 31 * result + (v).title.hashCode()
        return result
    }

    override fun equals(value1: BaseValue, value2: Any): Boolean {
        val v1 = value1 as ApplicationIcon
        val v2 = value2 as ApplicationIcon

        if((v1).icon != (v2).icon) return false
        if((v1).iconType != (v2).iconType) return false
        if((v1).title != (v2).title) return false
        return true
}

    override fun create(): Any = ApplicationIcon()

    override fun createArray(size : Int) : Array<*> = arrayOfNulls<ApplicationIcon>(size)

    /**
     * The order icon, iconType, title must match write. The !! throws NullPointerException when
     * readEnum yields null, so iconType is never assigned null here.
     */
    override fun read(objectInstance: Any, parcel: Parcel) {
         val v = objectInstance as ApplicationIcon

        (v).icon = parcel.readInt()
        (v).iconType = (Serializer.readEnum(parcel, IconType::class.java) as IconType?)!!
        (v).title = parcel.readString()
    }

    /**
     * The iconType case reads the token as text and resolves it with readEnum, and a null result
     * throws through !!. Any name other than the three cases returns false.
     */
    override fun read(fieldName: String, objectInstance: Any, jp: JsonParser, node : JsonNode) : Boolean {
         val v = objectInstance as ApplicationIcon

        when (fieldName) {
             "icon" -> {
                (v).icon = JacksonJsoner.tryParseInteger(jp)
                return true
            }
             "iconType" -> {
                (v).iconType = (JacksonJsoner.readEnum(IconType::class.java, jp.valueAsString) as IconType?)!!
                return true
            }
             "title" -> {
                (v).title = jp.valueAsString
                return true
            }
            else -> return false
        }
    }

    override fun write(objectInstance: Any, parcel: Parcel) {
         val v = objectInstance as ApplicationIcon
        parcel.writeInt((v).icon)
        Serializer.writeEnum(parcel, (v).iconType)
        parcel.writeString((v).title)
    }

    /**
     * All three fields are copied by assignment. Enum constants are singletons, so the copy shares
     * the same constant.
     */
    override fun clone(objectInstance: Any) : Any {
         val v = objectInstance as ApplicationIcon

         val v2 = ApplicationIcon()
         v2.icon = (v).icon
         v2.iconType = (v).iconType
         v2.title = (v).title

        return v2
    }
}
