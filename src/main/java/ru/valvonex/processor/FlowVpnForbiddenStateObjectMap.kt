/*
 * Maps FlowVpnForbiddenState, a holder of four text fields, for the mapping framework. Instances
 * are created empty, cloned field by field, and compared and hashed over all four texts. They are
 * written to and read from a Parcel as four strings and filled from JSON keys that match the
 * property names. Every method handles the fields in the same order: footer, primaryButtonText,
 * subtitle, title.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.FlowVpnForbiddenState

class FlowVpnForbiddenStateObjectMap : ObjectMap<FlowVpnForbiddenState> {
    override fun create(): Any {
        return FlowVpnForbiddenState()
    }

    override fun clone(o: Any): Any {
        val model = o as FlowVpnForbiddenState
        val result = FlowVpnForbiddenState()
        result.footer = model.footer
        result.primaryButtonText = model.primaryButtonText
        result.subtitle = model.subtitle
        result.title = model.title
        return result
    }

    override fun createArray(size: Int): Array<out Any?> {
        @Suppress("UNCHECKED_CAST")
        return arrayOfNulls<FlowVpnForbiddenState?>(size) as Array<Any?>
    }

    override fun equals(obj1: BaseValue, obj2: Any?): Boolean {
        val o1 = obj1 as FlowVpnForbiddenState
        val o2 = obj2 as FlowVpnForbiddenState
        // Objects.equals treats two nulls as equal, so two empty states compare equal. The
        // non-short-circuit `and` evaluates every comparison even after one fails.
        return java.util.Objects.equals(o1.footer, o2.footer) and
                java.util.Objects.equals(o1.primaryButtonText, o2.primaryButtonText) and
                java.util.Objects.equals(o1.subtitle, o2.subtitle) and
                java.util.Objects.equals(o1.title, o2.title)
    }

    override fun getCurrentVersion(): Int = 1473595660

	override fun hashCode(value: BaseValue): Int {
		val v = value as FlowVpnForbiddenState
		// Objects.hashCode gives 0 for null, so a state with all four texts null steps through 31,
		// 961 and 29791 and ends at 923521.
		var result = 31 + java.util.Objects.hashCode(v.footer)
		result = 31 * result + java.util.Objects.hashCode(v.primaryButtonText)
		result = 31 * result + java.util.Objects.hashCode(v.subtitle)
		result = 31 * result + java.util.Objects.hashCode(v.title)
		return result
	}
	override fun getFieldsParameter(): String? {
		return null
	}

    override fun read(o: Any, parcel: Parcel) {
        val model = o as FlowVpnForbiddenState
        // Strings are read in exactly the order write puts them. Reordering either method without
        // the other would shift each value into the wrong field.
        model.footer = parcel.readString()
        model.primaryButtonText = parcel.readString()
        model.subtitle = parcel.readString()
        model.title = parcel.readString()
    }

    override fun write(obj: Any, parcel: Parcel) {
        val model = obj as FlowVpnForbiddenState
        parcel.writeString(model.footer)
        parcel.writeString(model.primaryButtonText)
        parcel.writeString(model.subtitle)
        parcel.writeString(model.title)
    }

    override fun read(s: String, obj: Any, p: JsonParser, root: JsonNode?): Boolean {
        val model = obj as FlowVpnForbiddenState
        when (s) {
            "footer" -> {
                // getValueAsString takes the current token's text. Keys not listed here fall
                // through to return false.
                model.footer = p.getValueAsString()
                return true
            }
            "primaryButtonText" -> {
                model.primaryButtonText = p.getValueAsString()
                return true
            }
            "subtitle" -> {
                model.subtitle = p.getValueAsString()
                return true
            }
            "title" -> {
                model.title = p.getValueAsString()
                return true
            }
        }
        return false
    }

}
