/*
 * Serves as the ObjectMap for OtherButtonState, which has two flags, needMovingToItem and
 * showDefaultTitle, and a title string. Every method covers all three fields. The two flags go
 * through the parcel first, followed by the title, and read must take them back in that order. In
 * JSON the flags are parsed with JacksonJsoner.tryParseBoolean, and title is read as the parser's
 * text value.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.unsubscription.OtherButtonState

@StabilityInferred(parameters = 0)
class OtherButtonStateObjectMap : ObjectMap<OtherButtonState> {
    
    override fun getCurrentVersion(): Int = 836183776
    
    override fun getFieldsParameter(): String? = null
    
    override fun create(): Any = OtherButtonState()
    
    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<OtherButtonState>(size) as Array<Any?>
    
    override fun clone(_obj: Any?): Any {
        val obj = _obj as OtherButtonState
        val copy = OtherButtonState()
        copy.needMovingToItem = obj.needMovingToItem
        copy.showDefaultTitle = obj.showDefaultTitle
        copy.title = obj.title
        return copy
    }
    
    override fun equals(value: BaseValue?, _obj: Any?): Boolean {
        val value = value as OtherButtonState
        val obj = _obj as OtherButtonState
        // The flags are compared with ==. Objects.equals matches the titles, and two null titles
        // count as equal.
        return value.needMovingToItem == obj.needMovingToItem
            && value.showDefaultTitle == obj.showDefaultTitle
            && java.util.Objects.equals(value.title, obj.title)
    }
    
    override fun read(obj: Any?, parcel: Parcel) {
        val obj = obj as OtherButtonState
        // The order is needMovingToItem, showDefaultTitle, title, exactly as write emits them.
        // Reordering either side alone would shift the fields.
        obj.needMovingToItem = parcel.readBoolean()
        obj.showDefaultTitle = parcel.readBoolean()
        obj.title = parcel.readString()
    }
    
    override fun write(obj: Any?, parcel: Parcel) {
        val obj = obj as OtherButtonState
        parcel.writeBoolean(obj.needMovingToItem)
        parcel.writeBoolean(obj.showDefaultTitle)
        parcel.writeString(obj.title)
    }
    
    override fun hashCode(value: BaseValue?): Int {
        val value = value as OtherButtonState
        var hash = 1
        // Suppose both flags are false and title is null. The hash then goes 1 → 1268 → 40545 →
        // 1256895. Setting only needMovingToItem to true changes the 1237 in the first step to
        // 1231.
        hash = 31 * hash + (if (value.needMovingToItem) 1231 else 1237)
        hash = 31 * hash + (if (value.showDefaultTitle) 1231 else 1237)
        hash = 31 * hash + java.util.Objects.hashCode(value.title)
        return hash
    }
    
    /**
     * Returns true only for the three known keys. Any other key, or a null key, returns false
     * without touching obj.
     */
    override fun read(key: String?, _obj: Any?, jp: JsonParser?, root: JsonNode?): Boolean {
        val obj = _obj as OtherButtonState
        when (key) {
            "needMovingToItem" -> {
                obj.needMovingToItem = JacksonJsoner.tryParseBoolean(jp)
            }
            "showDefaultTitle" -> {
                obj.showDefaultTitle = JacksonJsoner.tryParseBoolean(jp)
            }
            "title" -> {
                obj.title = jp!!.valueAsString
            }
            else -> {
                return false
            }
        }
        return true
    }
}
