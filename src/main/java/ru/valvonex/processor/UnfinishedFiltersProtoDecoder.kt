/*
 * Decodes UnfinishedFilters from protobuf, where tag 1 is a repeated int32 category id and tag 2
 * is the start position. It also encodes the value back, writing one tag-1 field per id followed
 * by the position.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.sheldon.unfinished.request.UnfinishedFilters

object UnfinishedFiltersProtoDecoder : ProtoDecoder<UnfinishedFilters> {
    /** The decoded value typed as UnfinishedFilters, for the decoders that nest it. */
    fun decode_2(reader: ProtoReader): UnfinishedFilters = decode(reader) as UnfinishedFilters


	override fun decode(reader: ProtoReader): UnfinishedFilters {
		val result = UnfinishedFilters()
		// Repeated field 1 is collected here and stored once the message ends
		val categoryIds = ArrayList<Int>()
		val token = reader.beginMessage()
		var tag = reader.nextTag()
		while (tag != -1) {
			when (tag) {
				1 -> categoryIds.add(ProtoAdapter.INT32.decode(reader))
				2 -> result.positionFrom = ProtoAdapter.INT32.decode(reader)
				else -> reader.readUnknownField(tag)
			}
			tag = reader.nextTag()
		}
		reader.endMessageAndGetUnknownFields(token)
		// With no tag-1 fields, the ids keep whatever UnfinishedFilters() set them to, rather than
		// an empty array. For example, fields 1:4, 1:7 and 2:10 decode to ids [4, 7] and position
		// 10.
		if (categoryIds.isNotEmpty()) {
			result.categoryIds = categoryIds.toIntArray()
		}
		return result
	}

	override fun encode(writer: ProtoWriter, obj: BaseValue?) {
		val instance = obj as UnfinishedFilters?
		if (instance != null) {
			val categoryIdsInstance = instance.categoryIds
			// Null ids write no tag-1 fields, and a null instance writes nothing at all.
			if (categoryIdsInstance != null) {
				for (obj in categoryIdsInstance) {
					ProtoAdapter.INT32.encodeWithTag(writer, 1, obj)
				}
			}
			ProtoAdapter.INT32.encodeWithTag(writer, 2, instance.positionFrom)
		}
	}
}
