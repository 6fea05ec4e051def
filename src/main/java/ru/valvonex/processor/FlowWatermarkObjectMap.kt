/*
 * Maps the FlowWatermark response model for the mapping framework; it holds a duration, a scale
 * factor, a position string and an array of FlowFile items. Cloning routes the numbers and the
 * file array through Copier, and equality and hashing treat the array element by element. The
 * Parcel and JSON paths hand the array to Serializer and JacksonJsoner together with the FlowFile
 * class. Parcel reads must follow the write order exactly.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.flow.response.FlowFile
import ru.valvonex.models.kotlinmodels.flow.response.FlowWatermark
import java.util.Arrays

class FlowWatermarkObjectMap : ObjectMap<FlowWatermark> {
    override fun create(): Any {
        return FlowWatermark()
    }

    override fun clone(o: Any): Any {
        val model = o as FlowWatermark
        val result = FlowWatermark()
        result.duration = ru.valvonex.mapping.Copier.cloneObject(Int::class.javaObjectType, model.duration)
        // The array goes through Copier along with its element class, while position, a String, is
        // assigned directly.
        result.files = ru.valvonex.mapping.Copier.cloneArray(model.files, FlowFile::class.java)
        result.position = model.position
        result.scale_factor = ru.valvonex.mapping.Copier.cloneObject(Int::class.javaObjectType, model.scale_factor)
        return result
    }

    override fun createArray(size: Int): Array<out Any?> {
        @Suppress("UNCHECKED_CAST")
        return arrayOfNulls<FlowWatermark?>(size) as Array<Any?>
    }

    override fun equals(obj1: BaseValue, obj2: Any?): Boolean {
        val o1 = obj1 as FlowWatermark
        val o2 = obj2 as FlowWatermark
        return java.util.Objects.equals(o1.duration, o2.duration) and
                // Arrays.equals compares the files element by element using each FlowFile's
                // equals, and it counts two null arrays as equal.
                Arrays.equals(o1.files, o2.files) and
                java.util.Objects.equals(o1.position, o2.position) and
                java.util.Objects.equals(o1.scale_factor, o2.scale_factor)
    }

    override fun getCurrentVersion(): Int = 984914531

	override fun hashCode(value: BaseValue): Int {
		val v = value as FlowWatermark
		var result = 31 + java.util.Objects.hashCode(v.duration)
		// Arrays.hashCode derives its value from the elements' own hash codes and gives 0 for a
		// null array, which keeps it consistent with the Arrays.equals check.
		result = 31 * result + Arrays.hashCode(v.files)
		result = 31 * result + java.util.Objects.hashCode(v.position)
		result = 31 * result + java.util.Objects.hashCode(v.scale_factor)
		return result
	}
	override fun getFieldsParameter(): String? {
		return null
	}

    override fun read(o: Any, parcel: Parcel) {
        val model = o as FlowWatermark
        model.duration = parcel.readInt()
        // The Serializer result is cast to Array<FlowFile>? without a check. The files sit second,
        // between duration and position, matching the order write uses.
        @Suppress("UNCHECKED_CAST")
        model.files = ru.valvonex.mapping.Serializer.readArray(parcel, FlowFile::class.java) as Array<FlowFile>?
        model.position = parcel.readString()
        model.scale_factor = parcel.readInt()
    }

    override fun write(obj: Any, parcel: Parcel) {
        val model = obj as FlowWatermark
        parcel.writeInt(model.duration)
        ru.valvonex.mapping.Serializer.writeArray(parcel, model.files, FlowFile::class.java)
        parcel.writeString(model.position)
        parcel.writeInt(model.scale_factor)
    }

    override fun read(s: String, obj: Any, p: JsonParser, root: JsonNode?): Boolean {
        val model = obj as FlowWatermark
        when (s) {
            "duration" -> {
                model.duration = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(p)
                return true
            }
            "files" -> {
                // readArray receives the root node along with the parser and the FlowFile class,
                // and its result is cast without a check.
                @Suppress("UNCHECKED_CAST")
                model.files = ru.valvonex.mapping.JacksonJsoner.readArray(p, root, FlowFile::class.java) as Array<FlowFile>?
                return true
            }
            "position" -> {
                model.position = p.getValueAsString()
                return true
            }
            "scale_factor" -> {
                model.scale_factor = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(p)
                return true
            }
        }
        return false
    }

}
