/*
 * Maps VerticalSeriesShowInformerState, an item index plus three show flags, to and from a binary
 * Parcel and JSON fields, and gives it field-by-field copying, equality and hashing. Parcel
 * writing and reading follow the same fixed order: itemIdx, then the pip, speed and start flags.
 * Both sides must change together. JSON reading handles one named field per call and reports
 * unknown names back to the caller.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesShowInformerState

/**
 * VerticalSeriesShowInformerStateObjectMap
 * ru.valvonex.models.screen.state.verticalseries.VerticalSeriesShowInformerState
 */
@StabilityInferred(parameters = 0)
class VerticalSeriesShowInformerStateObjectMap : ObjectMap<VerticalSeriesShowInformerState> {

	override fun getCurrentVersion() = -822425841

	override fun getFieldsParameter(): String? = null

	override fun create() = VerticalSeriesShowInformerState()

	override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<VerticalSeriesShowInformerState?>(size)

	/**
	 * Builds a fresh instance through create() and copies all four fields. They are an Int and
	 * three Booleans, so the copy shares no mutable state with the source.
	 */
	override fun clone(cloneable: Any) = (cloneable as VerticalSeriesShowInformerState).let { src ->
			(create() as VerticalSeriesShowInformerState).also {
				it.itemIdx = src.itemIdx
				it.shouldShowPipInformer = src.shouldShowPipInformer
				it.shouldShowSpeedInformer = src.shouldShowSpeedInformer
				it.shouldShowStartInformer = src.shouldShowStartInformer
			}
		}


	/**
	 * Compares all four fields. Both arguments are cast, so a value of another type throws
	 * ClassCastException instead of returning false.
	 */
	override fun equals(left: BaseValue, right: Any): Boolean =
		 	(left as VerticalSeriesShowInformerState).let { l ->
			(right as VerticalSeriesShowInformerState) .let { r -> 
  l.itemIdx == r.itemIdx &&  l.shouldShowPipInformer == r.shouldShowPipInformer &&  l.shouldShowSpeedInformer == r.shouldShowSpeedInformer &&  l.shouldShowStartInformer == r.shouldShowStartInformer
		}
		}

	/**
	 * Uses a 31-multiplier hash with 1231 for true and 1237 for false, the same constants as
	 * java.lang.Boolean. For example, itemIdx 2 with all flags true steps through 33, 2254 and
	 * 71105, then ends at 2205486.
	 */
	override fun hashCode(value: BaseValue) = (value as VerticalSeriesShowInformerState).let {
				v -> 	var result = 1
				result = 31 * result + v.itemIdx
				result = 31 * result + (if(v.shouldShowPipInformer) 1231 else 1237)
				result = 31 * result + (if(v.shouldShowSpeedInformer) 1231 else 1237)
				result = 31 * result + (if(v.shouldShowStartInformer) 1231 else 1237)
		 result
		}

	/**
	 * Reads the fields in exactly the order write emits them. A parcel written in any other order
	 * would put the flags into the wrong properties.
	 */
	override fun read(cloneable: Any, parcel: Parcel) {
		(cloneable as VerticalSeriesShowInformerState).also {
			it.itemIdx = parcel.readInt()
			val version = Serializer.VERSION_MIGRATION_MAP
			it.shouldShowPipInformer = parcel.readBoolean()
			it.shouldShowSpeedInformer = parcel.readBoolean()
			it.shouldShowStartInformer = parcel.readBoolean()
		
		}
	}

	/**
	 * Handles one JSON field whose value the parser is positioned on. It returns true for the four
	 * known keys and false for any other name, leaving the receiver unchanged.
	 */
	override fun read(fieldName: String, cloneable: Any, parser: JsonParser, node: JsonNode): Boolean {
		(cloneable as VerticalSeriesShowInformerState).let { receiver -> 
			when(fieldName) {
				"shouldShowStartInformer" -> { receiver.shouldShowStartInformer = JacksonJsoner.tryParseBoolean(parser) }
				"shouldShowSpeedInformer" -> { receiver.shouldShowSpeedInformer = JacksonJsoner.tryParseBoolean(parser) }
				"shouldShowPipInformer" -> { receiver.shouldShowPipInformer = JacksonJsoner.tryParseBoolean(parser) }
				"itemIdx" -> { receiver.itemIdx = JacksonJsoner.tryParseInteger(parser) }
			else -> return false 
			}
			return true
		}
	}

	/**
	 * Writes itemIdx as an int, then the pip, speed and start flags, which is the order
	 * read(parcel) consumes.
	 */
	override fun write(cloneable: Any, parcel: Parcel) {
		(cloneable as VerticalSeriesShowInformerState).also {
			parcel.writeInt(it.itemIdx)
			val version = Serializer.VERSION_MIGRATION_MAP
			parcel.writeBoolean(it.shouldShowPipInformer)
			parcel.writeBoolean(it.shouldShowSpeedInformer)
			parcel.writeBoolean(it.shouldShowStartInformer)
		}
	}

}
