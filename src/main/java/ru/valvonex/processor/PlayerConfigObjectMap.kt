/*
 * Maps a PlayerConfig, with two Int bitrate settings and three Boolean decoder and renderer flags,
 * between a Parcel, snake_case JSON keys and copies, and defines equality and hashing over those
 * five fields. JSON keys are translated to camelCase properties one branch at a time, while the
 * Parcel keeps its own fixed order shared by read and write. clone and hashCode treat the values
 * as possibly null: clone routes each one through Copier.cloneObject with the boxed Java class,
 * and a null Boolean flag hashes to 0.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.PlayerConfig

public class PlayerConfigObjectMap: ObjectMap<PlayerConfig> {

	public override fun getCurrentVersion(): Int {
		return -1203805354
	}

	/**
	 * The five snake_case keys the JSON reader accepts; the properties use camelCase. Renaming a
	 * key means changing both this string and the matching when branch.
	 */
	public override fun getFieldsParameter(): String? {
		return "embedded_dynamic_content_optimizations,preferred_peak_audio_bitrate_for_economy_mode_bps,preferred_peak_bitrate_for_economy_mode_bps,vod_uses_modern_decoder_fallback,vod_uses_modern_renderers"
	}

	public override fun createArray(size: Int): Array<out Any?> {
		return arrayOfNulls<PlayerConfig>(size) as Array<PlayerConfig>
	}

	public override fun create(): PlayerConfig {
		return PlayerConfig()
	}

	/**
	 * Two Ints, then three Booleans, in the same order as write.
	 */
	public override fun read(obj: Any, p: Parcel) {
	    obj as PlayerConfig
		val value = obj
		value.preferredPeakAudioBitrateForEconomyModeBps = p.readInt()
		value.preferredPeakBitrateForEconomyModeBps = p.readInt()
		value.vodUsesModernDecoderFallback = p.readBoolean()
		value.vodUsesModernRenderers = p.readBoolean()
		value.embeddedDynamicContentOptimizations = p.readBoolean()
	}

	/**
	 * Each recognised key parses its value into the matching camelCase property. The when order
	 * differs from the Parcel order, which is harmless because JSON fields are matched by name.
	 * Unknown keys return false.
	 */
	public override fun read(fieldName: String,
							obj: Any,
							pp: JsonParser,
							node: JsonNode): Boolean {
	    obj as PlayerConfig
		val value = obj
		val parser = pp
		var parsed = false

		when (fieldName) {
			"preferred_peak_bitrate_for_economy_mode_bps" -> {
				value.preferredPeakBitrateForEconomyModeBps = JacksonJsoner.tryParseInteger(parser)
				parsed = true
			}

			"preferred_peak_audio_bitrate_for_economy_mode_bps" -> {
				value.preferredPeakAudioBitrateForEconomyModeBps = JacksonJsoner.tryParseInteger(parser)
				parsed = true
			}

			"vod_uses_modern_renderers" -> {
				value.vodUsesModernRenderers = JacksonJsoner.tryParseBoolean(parser)
				parsed = true
			}

			"vod_uses_modern_decoder_fallback" -> {
				value.vodUsesModernDecoderFallback = JacksonJsoner.tryParseBoolean(parser)
				parsed = true
			}

			"embedded_dynamic_content_optimizations" -> {
				value.embeddedDynamicContentOptimizations = JacksonJsoner.tryParseBoolean(parser)
				parsed = true
			}
		}

		return parsed
	}

	public override fun clone(original: Any): PlayerConfig {
	    original as PlayerConfig
		val clone = PlayerConfig()
		// Int::class.javaObjectType is the boxed java.lang.Integer class and
		// Boolean::class.javaObjectType is java.lang.Boolean, so Copier.cloneObject receives the
		// boxed type. Each result is cast back to a nullable Kotlin type.
		clone.preferredPeakAudioBitrateForEconomyModeBps = Copier.cloneObject(Int::class.javaObjectType, original.preferredPeakAudioBitrateForEconomyModeBps) as Int?
		clone.preferredPeakBitrateForEconomyModeBps = Copier.cloneObject(Int::class.javaObjectType, original.preferredPeakBitrateForEconomyModeBps) as Int?
		clone.vodUsesModernDecoderFallback = Copier.cloneObject(Boolean::class.javaObjectType, original.vodUsesModernDecoderFallback) as Boolean?
		clone.vodUsesModernRenderers = Copier.cloneObject(Boolean::class.javaObjectType, original.vodUsesModernRenderers) as Boolean?
		clone.embeddedDynamicContentOptimizations = Copier.cloneObject(Boolean::class.javaObjectType, original.embeddedDynamicContentOptimizations) as Boolean?
		return clone
	}

	/**
	 * Writes the two Ints before the three Booleans. Reordering these lines without reordering
	 * read would pair each value with the wrong property.
	 */
	public override fun write(obj: Any, p: Parcel) {
	    obj as PlayerConfig
		val value = obj
		p.writeInt(value.preferredPeakAudioBitrateForEconomyModeBps)
		p.writeInt(value.preferredPeakBitrateForEconomyModeBps)
		p.writeBoolean(value.vodUsesModernDecoderFallback)
		p.writeBoolean(value.vodUsesModernRenderers)
		p.writeBoolean(value.embeddedDynamicContentOptimizations)
	}

	/**
	 * Each Boolean flag adds 0 when null and 1231 or 1237 otherwise. For example, audio bitrate 0,
	 * bitrate 0 and three null flags move result through 31, 961, 29791 and 923521 to 28629151.
	 */
	public override fun hashCode(value: BaseValue): Int {
	    value as PlayerConfig
		var result = 1
		result = 31 * result + value.preferredPeakAudioBitrateForEconomyModeBps.hashCode()
		result = 31 * result + value.preferredPeakBitrateForEconomyModeBps.hashCode()
		result = 31 * result + (value.vodUsesModernDecoderFallback?.hashCode() ?: 0)
		result = 31 * result + (value.vodUsesModernRenderers?.hashCode() ?: 0)
		result = 31 * result + (value.embeddedDynamicContentOptimizations?.hashCode() ?: 0)

		return result
	}

	/**
	 * Kotlin's != on these nullable values compares with equals and treats two nulls as equal, so
	 * two configs with the same missing flags still match.
	 */
	public override fun equals(value1: BaseValue, value2: Any): Boolean {
	    value1 as PlayerConfig
	    value2 as PlayerConfig
		if (value1.preferredPeakAudioBitrateForEconomyModeBps != value2.preferredPeakAudioBitrateForEconomyModeBps) return false
		if (value1.preferredPeakBitrateForEconomyModeBps != value2.preferredPeakBitrateForEconomyModeBps) return false
		if (value1.vodUsesModernDecoderFallback != value2.vodUsesModernDecoderFallback) return false
		if (value1.vodUsesModernRenderers != value2.vodUsesModernRenderers) return false
		if (value1.embeddedDynamicContentOptimizations != value2.embeddedDynamicContentOptimizations) return false

		return true
	}
}
