/*
 * Maps VerticalSeriesUnavailabilityParams, two date-interval strings plus a title and subtitle, to
 * and from a Parcel and JSON. It also gives the type copying, equality and hashing over the same
 * four fields. Parcel order is dateIntervalMax, dateIntervalMin, subtitle, title on both write and
 * read. The date fields use snake_case JSON keys, while subtitle and title keep their property
 * names.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.verticalseries.VerticalSeriesUnavailabilityParams

/**
 * VerticalSeriesUnavailabilityParamsObjectMap
 * ru.valvonex.models.kotlinmodels.verticalseries.VerticalSeriesUnavailabilityParams
 */
class VerticalSeriesUnavailabilityParamsObjectMap : ObjectMap<VerticalSeriesUnavailabilityParams> {

	override fun getCurrentVersion() = 1473595660

	/**
	 * Returns the snake_case JSON keys of the two date fields as one comma-separated string.
	 * Subtitle and title are not included.
	 */
	override fun getFieldsParameter(): String? = "date_interval_max,date_interval_min"

	override fun create() = VerticalSeriesUnavailabilityParams()

	override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<VerticalSeriesUnavailabilityParams?>(size)

	/**
	 * All four fields are strings, so they are assigned directly into the new instance.
	 */
	override fun clone(cloneable: Any) = (cloneable as VerticalSeriesUnavailabilityParams).let { src ->
			(create() as VerticalSeriesUnavailabilityParams).also {
				it.dateIntervalMax = src.dateIntervalMax
				it.dateIntervalMin = src.dateIntervalMin
				it.subtitle = src.subtitle
				it.title = src.title
			}
		}


	/**
	 * Uses == on each string, which compares content and treats two nulls as equal.
	 */
	override fun equals(left: BaseValue, right: Any): Boolean =
		 	(left as VerticalSeriesUnavailabilityParams).let { l ->
			(right as VerticalSeriesUnavailabilityParams) .let { r -> 
					l.dateIntervalMax == r.dateIntervalMax && l.dateIntervalMin == r.dateIntervalMin && l.subtitle == r.subtitle && l.title == r.title
		}
		}

	/**
	 * Starts at 31, then adds each field's Objects.hashCode and multiplies by 31 after every field
	 * but title. Objects.hashCode gives 0 for null, so with all four fields null the steps are
	 * 961, 29791 and 923521, and the result stays 923521.
	 */
	override fun hashCode(value: BaseValue) = (value as VerticalSeriesUnavailabilityParams).let {
				v -> 	var hashCode = 31
				hashCode = (hashCode + Objects.hashCode(v.dateIntervalMax)) * 31
				hashCode = (hashCode + Objects.hashCode(v.dateIntervalMin)) * 31
				hashCode = (hashCode + Objects.hashCode(v.subtitle)) * 31
				hashCode = Objects.hashCode(v.title) + hashCode
		 hashCode
		}

	/**
	 * Reads four strings in the same order write produced them.
	 */
	override fun read(cloneable: Any, parcel: Parcel) {
		(cloneable as VerticalSeriesUnavailabilityParams).also {
			it.dateIntervalMax = parcel.readString()
			it.dateIntervalMin = parcel.readString()
			it.subtitle = parcel.readString()
			it.title = parcel.readString()
		
		}
	}

	/**
	 * Every known key is read with getValueAsString, so scalar JSON values are stored as their
	 * text. Unknown keys return false.
	 */
	override fun read(fieldName: String, cloneable: Any, parser: JsonParser, node: JsonNode): Boolean {
		(cloneable as VerticalSeriesUnavailabilityParams).let { receiver -> 
			when(fieldName) {
				"subtitle" -> { receiver.subtitle = parser.getValueAsString() }
				"date_interval_max" -> { receiver.dateIntervalMax = parser.getValueAsString() }
				"date_interval_min" -> { receiver.dateIntervalMin = parser.getValueAsString() }
				"title" -> { receiver.title = parser.getValueAsString() }
			else -> return false 
			}
			return true
		}
	}

	/**
	 * Fields go out in alphabetical order of property name, and read(parcel) mirrors that order.
	 */
	override fun write(cloneable: Any, parcel: Parcel) {
		(cloneable as VerticalSeriesUnavailabilityParams).also {
			parcel.writeString(it.dateIntervalMax)
			parcel.writeString(it.dateIntervalMin)
			parcel.writeString(it.subtitle)
			parcel.writeString(it.title)
		}
	}

}
