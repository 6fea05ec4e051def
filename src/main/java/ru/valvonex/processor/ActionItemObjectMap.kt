/*
 * Maps ActionItem, which holds an action, a caption and an image, between a Parcel, a JSON stream
 * and deep copies, and gives null-safe equality and hashing. The nested action and image objects
 * are passed with their class to Serializer, JacksonJsoner and Copier. The caption string is read
 * and written directly. Parcel read and write both use the order action, caption, image.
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
import ru.valvonex.models.beerka.response.DataDS
import ru.valvonex.models.vibesearch.ActionItem
import ru.valvonex.models.vibesearch.VibeButtonAction

class ActionItemObjectMap : ObjectMap<ActionItem> {
    override fun read(`object`: Any, parcel: Parcel?) {
        `object` as ActionItem
        val valT =  `object`
        // The parcel must be non-null by the caption read, where the !! throws otherwise.
        valT.action = Serializer.read(parcel, VibeButtonAction::class.java) as VibeButtonAction?
        valT.caption = parcel!!.readString()
        valT.image = Serializer.read(parcel, DataDS::class.java) as DataDS?
    }

    /**
     * Returns false for any key other than action, caption and image, without touching the object.
     */
    override fun read(key: String, `object`: Any, pr: JsonParser?, jn: JsonNode?): Boolean {
        `object` as ActionItem
        val valT =  `object`
        when (key) {
            "action" -> {
                valT.action = JacksonJsoner.readObject(pr, jn, VibeButtonAction::class.java) as VibeButtonAction?
            }
            "caption" -> {
                valT.caption = pr!!.valueAsString
            }
            "image" -> {
                valT.image = JacksonJsoner.readObject(pr, jn, DataDS::class.java) as DataDS?
            }
            else -> return false
        }
        return true
    }

    override fun clone(`object`: Any): ActionItem {
        `object` as ActionItem
        val valT =  `object`
        val clonedValue = ActionItem()
        // The nested objects are copied through Copier with their class, while the caption string
        // is shared.
        clonedValue.action = Copier.cloneObject(VibeButtonAction::class.java, valT.action) as VibeButtonAction?
        clonedValue.caption = valT.caption
        clonedValue.image = Copier.cloneObject(DataDS::class.java, valT.image) as DataDS?
        return clonedValue
    }

    override fun getCurrentVersion(): Int {
        return 1668581244
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): ActionItem {
        return ActionItem()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ActionItem>(size)
    }

    override fun equals(valT: BaseValue, valV: Any): Boolean {
        valT as ActionItem
        valV as ActionItem
        // All three fields go through Objects.equals, so null on both sides counts as equal and
        // null on one side as unequal.
        return Objects.equals(valT.action, valV.action) && Objects.equals(valT.caption, valV.caption) && Objects.equals(valT.image, valV.image)
    }

    override fun hashCode(`object`: BaseValue): Int {
        `object` as ActionItem
        val valT =  `object`
        var result = 1
        result = 31 * result + Objects.hashCode(valT.action)
        result = 31 * result + Objects.hashCode(valT.caption)
        // With all three fields null, each step adds 0, giving 31*(31*(31*1)) = 29791.
        result = 31 * result + Objects.hashCode(valT.image)
        return result
    }

    override fun write(`object`: Any, parcel: Parcel?) {
        `object` as ActionItem
        val valT =  `object`
        Serializer.write(parcel, valT.action, VibeButtonAction::class.java)
        parcel!!.writeString(valT.caption)
        Serializer.write(parcel, valT.image, DataDS::class.java)
    }
}
