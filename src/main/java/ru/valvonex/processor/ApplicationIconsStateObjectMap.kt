/*
 * Maps ApplicationIconsState, which holds an array of ApplicationIcon plus isVisible and
 * selectedIconIndex, to and from Parcel and JSON, with hashing, equality and copying. The icons
 * array is handed to Serializer, JacksonJsoner and Copier with ApplicationIcon::class.java as the
 * element type, while the flag and the index are plain values. The parcel order is icons,
 * isVisible, selectedIconIndex in both directions.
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
import ru.valvonex.models.ApplicationIcon
import ru.valvonex.models.screen.state.ApplicationIconsState

/**
 * Стейт с иконками приложения
 *
 * @version 643224839
 * @see ObjectMap
 */
class ApplicationIconsStateObjectMap : ObjectMap<ApplicationIconsState> {

    override fun getCurrentVersion(): Int = 643224839

    override fun getFieldsParameter(): String? = null

     override fun hashCode(value: BaseValue): Int {
         val v = value as ApplicationIconsState

        var result = 1
        // The array hash is content-based, and Boolean.hashCode is 1231 for true and 1237 for
        // false. For example, an empty icons array (content hash 1), visible, with index 0, gives
        // 32, then 32*31+1231 = 2223, then 2223*31+0 = 68913.
        result = 31 * result + (v).icons.contentHashCode()
        result = 31 * result + (v).isVisible.hashCode()
        result = 31 * result + (v).selectedIconIndex.hashCode()
        return result
    }

    override fun equals(value1: BaseValue, value2: Any): Boolean {
        val v1 = value1 as ApplicationIconsState
        val v2 = value2 as ApplicationIconsState

        // Arrays are compared element by element, so equal icons in distinct arrays still match.
        if(! (v1).icons.contentEquals((v2).icons)) return false
        if((v1).isVisible != (v2).isVisible) return false
        if((v1).selectedIconIndex != (v2).selectedIconIndex) return false
        return true
}

    override fun create(): Any = ApplicationIconsState()

    override fun createArray(size : Int) : Array<*> = arrayOfNulls<ApplicationIconsState>(size)

    /**
     * The !! means a null icons array from the parcel throws NullPointerException instead of being
     * stored. The flag and the index follow in write's order.
     */
    override fun read(objectInstance: Any, parcel: Parcel) {
         val v = objectInstance as ApplicationIconsState

        (v).icons = (Serializer.readArray(parcel, ApplicationIcon::class.java) as Array<ApplicationIcon>?)!!
        (v).isVisible = parcel.readBoolean()
        (v).selectedIconIndex = parcel.readInt()
    }

    /**
     * Each recognised name returns true. isVisible is read through tryParseBoolean and
     * selectedIconIndex through tryParseInteger, and icons carries the same !! assertion as the
     * parcel path.
     */
    override fun read(fieldName: String, objectInstance: Any, jp: JsonParser, node : JsonNode) : Boolean {
         val v = objectInstance as ApplicationIconsState

        when (fieldName) {
             "icons" -> {
                (v).icons = (JacksonJsoner.readArray(jp, node, ApplicationIcon::class.java) as Array<ApplicationIcon>?)!!
                return true
            }
             "isVisible" -> {
                (v).isVisible = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
             "selectedIconIndex" -> {
                (v).selectedIconIndex = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            else -> return false
        }
    }

    override fun write(objectInstance: Any, parcel: Parcel) {
         val v = objectInstance as ApplicationIconsState
        Serializer.writeArray(parcel, (v).icons, ApplicationIcon::class.java)
        parcel.writeBoolean((v).isVisible)
        parcel.writeInt((v).selectedIconIndex)
    }

    override fun clone(objectInstance: Any) : Any {
         val v = objectInstance as ApplicationIconsState

         val v2 = ApplicationIconsState()
         // icons comes from Copier.cloneArray rather than the source's array reference, while the
         // flag and the index are copied directly.
         v2.icons = (Copier.cloneArray((v).icons, ApplicationIcon::class.java) as Array<ApplicationIcon>?)!!
         v2.isVisible = (v).isVisible
         v2.selectedIconIndex = (v).selectedIconIndex

        return v2
    }
}
