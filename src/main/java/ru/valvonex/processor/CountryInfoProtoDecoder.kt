/*
 * Reads and writes CountryInfo in protobuf wire format through Wire's ProtoReader and ProtoWriter.
 * The field numbers are 1 for phoneCode, 2 for letterCode and 3 for fullName. decodeInfo loops
 * over tagged fields until the message ends and fills a fresh CountryInfo. encode writes the three
 * fields with their tags.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import java.io.IOException
import java.lang.reflect.InvocationTargetException

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.auth.CountryInfo

object CountryInfoProtoDecoder : ProtoDecoder<CountryInfo> {

	@Throws(
		IOException::class,
		IllegalAccessException::class,
		InstantiationException::class,
		NoSuchMethodException::class,
		InvocationTargetException::class
	)
	override fun decode(reader: ProtoReader): CountryInfo {
		return decodeInfo(reader)
	}

	@Throws(IOException::class)
	override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? {
		return encode(writer, value as CountryInfo)
	}

	@JvmStatic
	@Throws(
		IOException::class,
		IllegalAccessException::class,
		InstantiationException::class,
		NoSuchMethodException::class,
		InvocationTargetException::class
	)
	fun decodeInfo(reader: ProtoReader): CountryInfo {
		val value = CountryInfo()
		// The token from beginMessage must be passed to endMessageAndGetUnknownFields below to
		// close this message's bounds.
		val token = reader.beginMessage()
		var tag: Int = reader.nextTag()
		// nextTag returns -1 when the message is exhausted; fields not present keep CountryInfo's
		// defaults.
		while (tag != -1) {
			when (tag) {
				1 -> value.phoneCode = ProtoAdapter.INT32.decode(reader)
				2 -> value.letterCode = ProtoAdapter.STRING.decode(reader)
				// Dispatch is by tag, so fields decode correctly in any order, including the 3, 2,
				// 1 order that encode writes.
				3 -> value.fullName = ProtoAdapter.STRING.decode(reader)
				else -> reader.readUnknownField(tag)
			}
			tag = reader.nextTag()
		}
		reader.endMessageAndGetUnknownFields(token)
		return value
	}

	@JvmStatic
	@Throws(IOException::class)
	fun encode(writer: ProtoWriter, value: CountryInfo?): Unit? {
		// A null value writes nothing and returns null instead of Unit.
		if (value == null) return null
		ProtoAdapter.STRING.encodeWithTag(writer, 3, value.fullName)
		ProtoAdapter.STRING.encodeWithTag(writer, 2, value.letterCode)
		ProtoAdapter.INT32.encodeWithTag(writer, 1, value.phoneCode)
		return Unit
	}
}
