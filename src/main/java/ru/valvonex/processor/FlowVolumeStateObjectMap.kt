/*
 * Adapts FlowVolumeState, whose only state is the isVolumeOn flag, to the mapping framework's
 * ObjectMap contract. It builds empty instances and arrays, and it copies, compares and hashes the
 * flag. It moves the flag through a Parcel as a single boolean and fills it from a JSON field of
 * the same name.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.FlowVolumeState

class FlowVolumeStateObjectMap : ObjectMap<FlowVolumeState> {
    override fun create(): Any {
        return FlowVolumeState()
    }

    override fun clone(o: Any): Any {
        val model = o as FlowVolumeState
        val result = FlowVolumeState()
        result.isVolumeOn = model.isVolumeOn
        return result
    }

    override fun createArray(size: Int): Array<out Any?> {
        @Suppress("UNCHECKED_CAST")
        return arrayOfNulls<FlowVolumeState?>(size) as Array<Any?>
    }

    override fun equals(obj1: BaseValue, obj2: Any?): Boolean {
        val o1 = obj1 as FlowVolumeState
        val o2 = obj2 as FlowVolumeState
        return o1.isVolumeOn == o2.isVolumeOn
    }

    override fun getCurrentVersion(): Int = 411999259

	override fun hashCode(value: BaseValue): Int {
		val v = value as FlowVolumeState
		// Adds 1231 for true and 1237 for false, the values java.lang.Boolean.hashCode uses. The
		// result is 1262 when the volume is on and 1268 when it is off.
		var result = 31 + (if (v.isVolumeOn) 1231 else 1237)
		return result
	}
	override fun getFieldsParameter(): String? {
		return null
	}

    override fun read(o: Any, parcel: Parcel) {
        val model = o as FlowVolumeState
        model.isVolumeOn = parcel.readBoolean()
    }

    override fun write(obj: Any, parcel: Parcel) {
        val model = obj as FlowVolumeState
        parcel.writeBoolean(model.isVolumeOn)
    }

    /**
     * Handles only the key isVolumeOn and returns true for it; any other key returns false and
     * leaves the model unchanged.
     */
    override fun read(s: String, obj: Any, p: JsonParser, root: JsonNode?): Boolean {
        val model = obj as FlowVolumeState
        when (s) {
            "isVolumeOn" -> {
                model.isVolumeOn = JacksonJsoner.tryParseBoolean(p)
                return true
            }
        }
        return false
    }

}
