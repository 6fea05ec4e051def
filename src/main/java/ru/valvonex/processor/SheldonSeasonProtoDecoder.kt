/*
 * Converts a season between protobuf wire format and SheldonSeason, with tag 1 as seasonId, tag 2
 * as seasonNumber and tag 3 as a nested compilation decoded through
 * SheldonCompilationProtoDecoder. None of the fields is collected as a list, so decode assigns
 * directly and a repeated tag overwrites the earlier value.
 */
package ru.valvonex.processor

import ru.valvonex.mapping.value.BaseValue

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.models.kotlinmodels.sheldon.common.SheldonSeason

object SheldonSeasonProtoDecoder : ProtoDecoder<SheldonSeason> {
    override fun decode(reader: ProtoReader): SheldonSeason {
        val sheldonSeason = SheldonSeason()
        val token = reader.beginMessage()
        var tag: Int
        while (reader.nextTag().also { tag = it } != -1) {
            when (tag) {
                1 -> sheldonSeason.seasonId = ProtoAdapter.INT32.decode(reader)
                2 -> sheldonSeason.seasonNumber = ProtoAdapter.INT32.decode(reader)
                3 -> sheldonSeason.compilation = SheldonCompilationProtoDecoder.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        reader.endMessageAndGetUnknownFields(token)
        return sheldonSeason
    }

    // Returns null when there is nothing to encode
    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = encode(writer, value as SheldonSeason?)

    /**
     * The compilation is written first through SheldonCompilationProtoDecoder, then the two INT32
     * fields; the last call yields Unit, so the result is null only for a null season.
     */
    fun encode(writer: ProtoWriter, sheldonSeason: SheldonSeason?): Unit? = sheldonSeason?.run {
        compilation?.also {
            SheldonCompilationProtoDecoder.encode(writer, it)
        }

        ProtoAdapter.INT32.encodeWithTag(writer, 1, seasonId)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, seasonNumber)
    }
}
