/*
 * Converts PlayerSettings between a binary Parcel, JSON and in-memory copies, and supplies its
 * equality and hashing, by handling the same twenty-one fields one by one in each method. The
 * binary path is positional. write emits booleans, ints and string arrays in one fixed order, and
 * read consumes them in exactly that order, so the two must always change together. JSON reading
 * is keyed instead: each call handles one field and reports whether the name was recognised.
 * clone, hashCode and equals cover every field that read and write cover, so two settings that
 * compare equal also hash alike.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.player.settings.PlayerSettings

/**
 * Each method receives the instance as Any or BaseValue and casts it to PlayerSettings, so a
 * caller that passes another type gets a ClassCastException rather than a false or empty result.
 */
class PlayerSettingsObjectMap : ObjectMap<PlayerSettings> {
	override fun getCurrentVersion() = 113509756
	override fun getFieldsParameter() = null

	override fun create() = PlayerSettings()

	/**
	 * Returns an array of the requested length with every slot null, for the caller to fill; a
	 * negative size throws NegativeArraySizeException.
	 */
	override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<PlayerSettings>(size)

	override fun read(`object`: Any, parcel: Parcel) {
		val value = `object` as PlayerSettings
		val from = Serializer.VERSION_MIGRATION_MAP
		// Values are taken positionally in this sequence: seven booleans, three ints, four string
		// arrays, four ints, then three booleans. The sequence must match write exactly, since
		// nothing here identifies a value by name and a reordering would feed one field's data
		// into another.
		value.DisableFakeBufsFilter = parcel.readBoolean()
		value.IsDefaultMediaplayer = parcel.readBoolean()
		value.IsExoplayerEnabled = parcel.readBoolean()
		value.IsUhdEnabled = parcel.readBoolean()
		value.IsWidevineSupported = parcel.readBoolean()
		value.allDevicesToReadOnlyCachePolicy = parcel.readBoolean()
		value.applyTunneling = parcel.readBoolean()
		value.backBufferDurationMs = parcel.readInt()
		value.bufferForPlaybackAfterRebufferMs = parcel.readInt()
		value.bufferForPlaybackMs = parcel.readInt()
		// String arrays go through Serializer helpers rather than parcel primitives, and each must
		// sit at the same position as its Serializer.writeStringArray call in write.
		value.devicesToNoCachePolicy = Serializer.readStringArray(parcel)
		value.devicesToReadOnlyCachePolicy = Serializer.readStringArray(parcel)
		value.devicesToWorkaround = Serializer.readStringArray(parcel)
		value.mEnabledFormats = Serializer.readStringArray(parcel)
		value.maxBufferMs = parcel.readInt()
		value.minBufferMs = parcel.readInt()
		value.preferredPeakAudioBitrateForEconomyModeBps = parcel.readInt()
		value.preferredPeakBitrateForEconomyModeBps = parcel.readInt()
		value.useMemoryDependentLoadControl = parcel.readBoolean()
		value.vodUsesModernDecoderFallback = parcel.readBoolean()
		value.vodUsesModernRenderers = parcel.readBoolean()
	}

	/**
	 * Handles one JSON field per call, with the parser positioned at that field's value. A false
	 * result tells the caller that the name is not one of the twenty-one handled here.
	 */
	override fun read(fieldName: String, `object`: Any, jp: JsonParser, jn: JsonNode): Boolean {
		val value = `object` as PlayerSettings
		// Matching is exact and case-sensitive, so keys must keep spellings such as IsUhdEnabled
		// and mEnabledFormats as written. Branch order does not matter here, unlike the parcel
		// order.
		when (fieldName) {
			"backBufferDurationMs" -> {
				value.backBufferDurationMs = JacksonJsoner.tryParseInteger(jp)
				return true
			}
			"minBufferMs" -> {
				value.minBufferMs = JacksonJsoner.tryParseInteger(jp)
				return true
			}
			"maxBufferMs" -> {
				value.maxBufferMs = JacksonJsoner.tryParseInteger(jp)
				return true
			}
			"bufferForPlaybackMs" -> {
				value.bufferForPlaybackMs = JacksonJsoner.tryParseInteger(jp)
				return true
			}
			"IsDefaultMediaplayer" -> {
				value.IsDefaultMediaplayer = JacksonJsoner.tryParseBoolean(jp)
				return true
			}
			"IsUhdEnabled" -> {
				value.IsUhdEnabled = JacksonJsoner.tryParseBoolean(jp)
				return true
			}
			"IsExoplayerEnabled" -> {
				value.IsExoplayerEnabled = JacksonJsoner.tryParseBoolean(jp)
				return true
			}
			"useMemoryDependentLoadControl" -> {
				value.useMemoryDependentLoadControl = JacksonJsoner.tryParseBoolean(jp)
				return true
			}
			"applyTunneling" -> {
				value.applyTunneling = JacksonJsoner.tryParseBoolean(jp)
				return true
			}
			"vodUsesModernDecoderFallback" -> {
				value.vodUsesModernDecoderFallback = JacksonJsoner.tryParseBoolean(jp)
				return true
			}
			"vodUsesModernRenderers" -> {
				value.vodUsesModernRenderers = JacksonJsoner.tryParseBoolean(jp)
				return true
			}
			"allDevicesToReadOnlyCachePolicy" -> {
				value.allDevicesToReadOnlyCachePolicy = JacksonJsoner.tryParseBoolean(jp)
				return true
			}
			"devicesToNoCachePolicy" -> {
				// Array fields pass both the parser and the tree node to JacksonJsoner.readArray
				// with String as the element type, while scalar fields use only the parser.
				value.devicesToNoCachePolicy = JacksonJsoner.readArray(jp, jn, String::class.java)
				return true
			}
			"devicesToReadOnlyCachePolicy" -> {
				value.devicesToReadOnlyCachePolicy = JacksonJsoner.readArray(jp, jn, String::class.java)
				return true
			}
			"devicesToWorkaround" -> {
				value.devicesToWorkaround = JacksonJsoner.readArray(jp, jn, String::class.java)
				return true
			}
			"IsWidevineSupported" -> {
				value.IsWidevineSupported = JacksonJsoner.tryParseBoolean(jp)
				return true
			}
			"DisableFakeBufsFilter" -> {
				value.DisableFakeBufsFilter = JacksonJsoner.tryParseBoolean(jp)
				return true
			}
			"preferredPeakBitrateForEconomyModeBps" -> {
				value.preferredPeakBitrateForEconomyModeBps = JacksonJsoner.tryParseInteger(jp)
				return true
			}
			"preferredPeakAudioBitrateForEconomyModeBps" -> {
				value.preferredPeakAudioBitrateForEconomyModeBps = JacksonJsoner.tryParseInteger(jp)
				return true
			}
			"bufferForPlaybackAfterRebufferMs" -> {
				value.bufferForPlaybackAfterRebufferMs = JacksonJsoner.tryParseInteger(jp)
				return true
			}
			"mEnabledFormats" -> {
				value.mEnabledFormats = JacksonJsoner.readArray(jp, jn, String::class.java)
				return true
			}
			else -> return false
		}
	}

	override fun write(`object`: Any, parcel: Parcel) {
		val value = `object` as PlayerSettings
		val to = Serializer.VERSION_MIGRATION_MAP
		// Mirrors read field for field. A new field must go in at the same position in both
		// methods, and also into clone, hashCode and equals.
		parcel.writeBoolean(value.DisableFakeBufsFilter)
		parcel.writeBoolean(value.IsDefaultMediaplayer)
		parcel.writeBoolean(value.IsExoplayerEnabled)
		parcel.writeBoolean(value.IsUhdEnabled)
		parcel.writeBoolean(value.IsWidevineSupported)
		parcel.writeBoolean(value.allDevicesToReadOnlyCachePolicy)
		parcel.writeBoolean(value.applyTunneling)
		parcel.writeInt(value.backBufferDurationMs)
		parcel.writeInt(value.bufferForPlaybackAfterRebufferMs)
		parcel.writeInt(value.bufferForPlaybackMs)
		Serializer.writeStringArray(parcel, value.devicesToNoCachePolicy)
		Serializer.writeStringArray(parcel, value.devicesToReadOnlyCachePolicy)
		Serializer.writeStringArray(parcel, value.devicesToWorkaround)
		Serializer.writeStringArray(parcel, value.mEnabledFormats)
		parcel.writeInt(value.maxBufferMs)
		parcel.writeInt(value.minBufferMs)
		parcel.writeInt(value.preferredPeakAudioBitrateForEconomyModeBps)
		parcel.writeInt(value.preferredPeakBitrateForEconomyModeBps)
		parcel.writeBoolean(value.useMemoryDependentLoadControl)
		parcel.writeBoolean(value.vodUsesModernDecoderFallback)
		parcel.writeBoolean(value.vodUsesModernRenderers)
	}

	override fun clone(`object`: Any): Any {
		val value = `object` as PlayerSettings
		val result = PlayerSettings()
		// Builds a fresh PlayerSettings and assigns booleans and ints directly, while the four
		// string arrays below go through Copier.cloneArray instead of plain assignment.
		result.DisableFakeBufsFilter = value.DisableFakeBufsFilter
		result.IsDefaultMediaplayer = value.IsDefaultMediaplayer
		result.IsExoplayerEnabled = value.IsExoplayerEnabled
		result.IsUhdEnabled = value.IsUhdEnabled
		result.IsWidevineSupported = value.IsWidevineSupported
		result.allDevicesToReadOnlyCachePolicy = value.allDevicesToReadOnlyCachePolicy
		result.applyTunneling = value.applyTunneling
		result.backBufferDurationMs = value.backBufferDurationMs
		result.bufferForPlaybackAfterRebufferMs = value.bufferForPlaybackAfterRebufferMs
		result.bufferForPlaybackMs = value.bufferForPlaybackMs
		result.devicesToNoCachePolicy = Copier.cloneArray(value.devicesToNoCachePolicy, String::class.java)
		result.devicesToReadOnlyCachePolicy = Copier.cloneArray(value.devicesToReadOnlyCachePolicy, String::class.java)
		result.devicesToWorkaround = Copier.cloneArray(value.devicesToWorkaround, String::class.java)
		result.mEnabledFormats = Copier.cloneArray(value.mEnabledFormats, String::class.java)
		result.maxBufferMs = value.maxBufferMs
		result.minBufferMs = value.minBufferMs
		result.preferredPeakAudioBitrateForEconomyModeBps = value.preferredPeakAudioBitrateForEconomyModeBps
		result.preferredPeakBitrateForEconomyModeBps = value.preferredPeakBitrateForEconomyModeBps
		result.useMemoryDependentLoadControl = value.useMemoryDependentLoadControl
		result.vodUsesModernDecoderFallback = value.vodUsesModernDecoderFallback
		result.vodUsesModernRenderers = value.vodUsesModernRenderers
		return result
	}

	override fun hashCode(`object`: BaseValue): Int {
		val value = `object` as PlayerSettings
		var result = 1
		// Follows the 31-multiplier scheme of java.util.Arrays.hashCode, with booleans
		// contributing 1231 or 1237 as java.lang.Boolean.hashCode does; Int overflow wraps
		// silently. Example: DisableFakeBufsFilter false gives 31 * 1 + 1237 = 1268 after this
		// first step.
		result = 31 * result + if (value.DisableFakeBufsFilter) 1231 else 1237
		result = 31 * result + if (value.IsDefaultMediaplayer) 1231 else 1237
		result = 31 * result + if (value.IsExoplayerEnabled) 1231 else 1237
		result = 31 * result + if (value.IsUhdEnabled) 1231 else 1237
		result = 31 * result + if (value.IsWidevineSupported) 1231 else 1237
		result = 31 * result + if (value.allDevicesToReadOnlyCachePolicy) 1231 else 1237
		result = 31 * result + if (value.applyTunneling) 1231 else 1237
		result = 31 * result + value.backBufferDurationMs
		result = 31 * result + value.bufferForPlaybackAfterRebufferMs
		result = 31 * result + value.bufferForPlaybackMs
		// Arrays.hashCode gives 0 for a null array and 1 for an empty one. null and empty
		// therefore hash differently, which fits equals, where Arrays.equals also tells them
		// apart.
		result = 31 * result + Arrays.hashCode(value.devicesToNoCachePolicy)
		result = 31 * result + Arrays.hashCode(value.devicesToReadOnlyCachePolicy)
		result = 31 * result + Arrays.hashCode(value.devicesToWorkaround)
		result = 31 * result + Arrays.hashCode(value.mEnabledFormats)
		result = 31 * result + value.maxBufferMs
		result = 31 * result + value.minBufferMs
		result = 31 * result + value.preferredPeakAudioBitrateForEconomyModeBps
		result = 31 * result + value.preferredPeakBitrateForEconomyModeBps
		result = 31 * result + if (value.useMemoryDependentLoadControl) 1231 else 1237
		result = 31 * result + if (value.vodUsesModernDecoderFallback) 1231 else 1237
		result = 31 * result + if (value.vodUsesModernRenderers) 1231 else 1237
		return result
	}

	/**
	 * Checks fields in the same order as hashCode and returns false at the first difference. other
	 * must be a PlayerSettings, or the cast throws.
	 */
	override fun equals(`object`: BaseValue, other: Any): Boolean {
		val value = `object` as PlayerSettings
		val another = other as PlayerSettings
		if (value.DisableFakeBufsFilter != another.DisableFakeBufsFilter)
			return false
		if (value.IsDefaultMediaplayer != another.IsDefaultMediaplayer)
			return false
		if (value.IsExoplayerEnabled != another.IsExoplayerEnabled)
			return false
		if (value.IsUhdEnabled != another.IsUhdEnabled)
			return false
		if (value.IsWidevineSupported != another.IsWidevineSupported)
			return false
		if (value.allDevicesToReadOnlyCachePolicy != another.allDevicesToReadOnlyCachePolicy)
			return false
		if (value.applyTunneling != another.applyTunneling)
			return false
		if (value.backBufferDurationMs != another.backBufferDurationMs)
			return false
		if (value.bufferForPlaybackAfterRebufferMs != another.bufferForPlaybackAfterRebufferMs)
			return false
		if (value.bufferForPlaybackMs != another.bufferForPlaybackMs)
			return false
		// Arrays.equals compares element by element. Two distinct arrays holding the same strings
		// in the same order match, two nulls match, and null against an empty array does not.
		if (!Arrays.equals(value.devicesToNoCachePolicy, another.devicesToNoCachePolicy))
			return false
		if (!Arrays.equals(value.devicesToReadOnlyCachePolicy, another.devicesToReadOnlyCachePolicy))
			return false
		if (!Arrays.equals(value.devicesToWorkaround, another.devicesToWorkaround))
			return false
		if (!Arrays.equals(value.mEnabledFormats, another.mEnabledFormats))
			return false
		if (value.maxBufferMs != another.maxBufferMs)
			return false
		if (value.minBufferMs != another.minBufferMs)
			return false
		if (value.preferredPeakAudioBitrateForEconomyModeBps != another.preferredPeakAudioBitrateForEconomyModeBps)
			return false
		if (value.preferredPeakBitrateForEconomyModeBps != another.preferredPeakBitrateForEconomyModeBps)
			return false
		if (value.useMemoryDependentLoadControl != another.useMemoryDependentLoadControl)
			return false
		if (value.vodUsesModernDecoderFallback != another.vodUsesModernDecoderFallback)
			return false
		if (value.vodUsesModernRenderers != another.vodUsesModernRenderers)
			return false
		// Reached only when all twenty-one fields agree.
		return true
	}
}
