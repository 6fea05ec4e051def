/*
 * Maps TabularLandingWarningState's three string fields, color, icon and text, between the object
 * and two forms. One is a binary Parcel, which write fills and read empties in the same fixed
 * order. The other is JSON, where read is called once per field name and returns true only when it
 * consumed that field. clone, equals and hashCode cover the same three fields, so two states that
 * compare equal also hash equal. create and createArray supply a blank instance and a null-filled
 * array of the type.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.landing.TabularLandingWarningState

@StabilityInferred(parameters = 0)
class TabularLandingWarningStateObjectMap : ObjectMap<TabularLandingWarningState> {
    /**
     * Reads color, icon, text in the exact order write emits them; reordering either side shifts
     * every string into the wrong field.
     */
    override fun read(o: Any, parcel: Parcel) {
        val state = o as TabularLandingWarningState
        state.color = parcel.readString()
        state.icon = parcel.readString()
        state.text = parcel.readString()
    }

    override fun read(field: String, o: Any, parser: JsonParser, root: JsonNode?): Boolean {
        val state = o as TabularLandingWarningState
        // Each case label is the String hash of the name compared just after it, so the switch
        // narrows quickly and the equality check rejects any other name that happens to share the
        // hash.
        when (field.hashCode()) {
            3226745 -> if (field == "icon") {
                state.icon = parser.valueAsString
                return true
            }
            94842723 -> if (field == "color") {
                state.color = parser.valueAsString
                return true
            }
            3556653 -> if (field == "text") {
                state.text = parser.valueAsString
                return true
            }

            else -> {}
        }
        // False tells the caller the field is not one of the three, including a name whose hash
        // matches a label but whose text does not.
        return false
    }

    override fun clone(o: Any): Any {
        val from = o as TabularLandingWarningState
        val to = TabularLandingWarningState()
        to.color = from.color
        to.icon = from.icon
        to.text = from.text
        return to
    }

    override fun create(): Any {
        return TabularLandingWarningState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<TabularLandingWarningState>(size)
    }

    override fun equals(from: BaseValue, to: Any): Boolean {
        from as TabularLandingWarningState
        to as TabularLandingWarningState
        return from.color == to.color && from.icon == to.icon && from.text == to.text
    }

    override fun getCurrentVersion(): Int {
        return -1764861954
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(o: BaseValue): Int {
        o as TabularLandingWarningState
        // Null fields add 0, so a state with all three fields null hashes to 29791 (1, then 31,
        // 961, 29791).
        var result = 1
        result = 31 * result + if (o.color != null) o.color.hashCode() else 0
        result = 31 * result + if (o.icon != null) o.icon.hashCode() else 0
        result = 31 * result + Objects.hashCode(o.text)
        return result
    }

    override fun write(o: Any, parcel: Parcel) {
        o as TabularLandingWarningState
        parcel.writeString(o.color)
        parcel.writeString(o.icon)
        parcel.writeString(o.text)
    }
}
