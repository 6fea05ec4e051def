/*
 * Maps UnfinishedContent, which holds optional watch metrics, a new-episode count and a video,
 * between JSON, a Parcel and copies. It also gives the type equals and hashCode over those three
 * fields. Nested WatchMetrics and SheldonVideo values are handed to Serializer, JacksonJsoner and
 * Copier together with their class. The count is handled here as a plain int.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.kotlinmodels.sheldon.common.SheldonVideo
import ru.valvonex.models.kotlinmodels.sheldon.common.WatchMetrics
import ru.valvonex.models.kotlinmodels.sheldon.unfinished.response.UnfinishedContent

public class UnfinishedContentObjectMap : ObjectMap<UnfinishedContent> {

	override fun getCurrentVersion(): Int {
		return -1607135310
	}

	override fun getFieldsParameter(): String? {
		// Names only new_episodes_count, one of the three JSON keys that read accepts; metrics and
		// video are not listed.
		return "new_episodes_count"
	}

	override fun create(): UnfinishedContent {
		return UnfinishedContent()
	}

	override fun createArray(i: Int): Array<out Any?> {
		return arrayOfNulls<UnfinishedContent>(i)
	}

	override fun hashCode(obj: BaseValue): Int {
	    obj as UnfinishedContent
		var result = 31 + (obj.metrics?.hashCode() ?: 0)
		// A null count adds 0, so a null count and a count of 0 hash the same while equals still
		// tells them apart.
		result = 31 * result + (obj.newEpisodesCount ?: 0)
		result = 31 * result + (obj.video?.hashCode() ?: 0)
		return result
	}

	override fun equals(obj: BaseValue, obj2: Any): Boolean {
	    obj as UnfinishedContent
	    obj2 as UnfinishedContent
		var equals = true
		if (obj === obj2) {
			return equals
		}
		if (obj.metrics != obj2.metrics) {
			return false
		}
		if (obj.newEpisodesCount != obj2.newEpisodesCount) {
			return false
		}
		if (obj.video != obj2.video) {
			return false
		}
		return equals
	}

	override fun read(field: String, obj: Any, p: JsonParser, ctxt: JsonNode): Boolean {
	    obj as UnfinishedContent
		// Nested objects are read through JacksonJsoner.readObject with their class. The count
		// uses tryParseInteger under the snake_case name new_episodes_count.
		when (field) {
			"metrics" -> obj.metrics = JacksonJsoner.readObject(p, ctxt, WatchMetrics::class.java) as WatchMetrics?
			"new_episodes_count" -> obj.newEpisodesCount = JacksonJsoner.tryParseInteger(p)
			"video" -> obj.video = JacksonJsoner.readObject(p, ctxt, SheldonVideo::class.java) as SheldonVideo?
			else -> return false
		}
		return true
	}

	override fun read(obj: Any, parcel: Parcel) {
	    obj as UnfinishedContent
		// The order here is metrics, count, video, and it must match write below.
		obj.metrics = Serializer.read(parcel, WatchMetrics::class.java) as WatchMetrics?
		obj.newEpisodesCount = parcel.readInt()
		obj.video = Serializer.read(parcel, SheldonVideo::class.java) as SheldonVideo?
	}

	override fun write(obj: Any, parcel: Parcel) {
	    obj as UnfinishedContent
		Serializer.write(parcel, obj.metrics, WatchMetrics::class.java)
		// write requires newEpisodesCount to be non-null; the !! throws otherwise.
		parcel.writeInt(obj.newEpisodesCount!!)
		Serializer.write(parcel, obj.video, SheldonVideo::class.java)
	}

	override fun clone(obj: Any): UnfinishedContent {
	    obj as UnfinishedContent
		val result = UnfinishedContent()
		// The nested objects go through Copier.cloneObject with their class, while the Int? count
		// is assigned directly.
		result.metrics = Copier.cloneObject(WatchMetrics::class.java, obj.metrics) as WatchMetrics?
		result.newEpisodesCount = obj.newEpisodesCount
		result.video = Copier.cloneObject(SheldonVideo::class.java, obj.video) as SheldonVideo?
		return result
	}
}
