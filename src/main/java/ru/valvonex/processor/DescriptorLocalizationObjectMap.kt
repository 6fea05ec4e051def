/*
 * Maps DescriptorLocalization between a binary Parcel stream, JSON fields parsed with Jackson, and
 * in-memory copies, and supplies the equality and hashing used for it. Scalar fields are handled
 * directly. The nested localization type, storyboard, markers, qualities and subtitles are passed
 * to Serializer, JacksonJsoner or Copier together with their class. The parcel stream carries no
 * field names, so read and write must visit the fourteen fields in the same order. JSON is read
 * one key at a time: the caller passes each key and the map reports whether it knew it.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.DescriptorLocalization
import ru.valvonex.models.content.DescriptorMarker
import ru.valvonex.models.content.LocalizationType
import ru.valvonex.models.content.Quality
import ru.valvonex.models.content.Storyboard
import ru.valvonex.models.content.Subtitle

class DescriptorLocalizationObjectMap : ObjectMap<DescriptorLocalization> {
  /**
   * Fills an instance already made by create; a non-DescriptorLocalization argument makes the cast
   * throw ClassCastException. The order mirrors write exactly: moving restricted before qualities,
   * for instance, would make every later read consume bytes meant for another field.
   */
  override fun read(o: Any, parcel: Parcel) {
    val output = o as DescriptorLocalization
    output.audioType = parcel.readString()
    output.available = parcel.readBoolean()
    output.comment = parcel.readString()
    output.credits_begin_time = parcel.readInt()
    output.defaultBigScreenQualityKey = parcel.readString()
    output.defaultSmallScreenQualityKey = parcel.readString()
    output.duration = parcel.readInt()
    output.isDownloaded = parcel.readBoolean()
    output.localizationType = Serializer.read(parcel, LocalizationType::class.java)
    output.markers = Serializer.readArray(parcel, DescriptorMarker::class.java)
    output.qualities = Serializer.readArray(parcel, Quality::class.java)
    output.restricted = parcel.readString()
    output.storyboard = Serializer.read(parcel, Storyboard::class.java)
    output.subtitles = Serializer.readArray(parcel, Subtitle::class.java)
  }

  /**
   * Called once per JSON key with the parser on that key's value; returns true when the key was
   * consumed and false for unknown keys, leaving them to the caller.
   */
  override fun read(
    fieldName: String,
    o: Any,
    jp: JsonParser,
    node: JsonNode
  ): Boolean {
    val output = o as DescriptorLocalization
    // Keys use the JSON spelling, mostly snake_case, but isDownloaded is matched in camelCase;
    // ints and booleans go through the tryParse helpers instead of raw parser getters.
    when (fieldName) {
      "audio_type" -> output.audioType = jp.valueAsString
      "available" -> output.available = JacksonJsoner.tryParseBoolean(jp)
      "comment" -> output.comment = jp.valueAsString
      "credits_begin_time" ->
        output.credits_begin_time = JacksonJsoner.tryParseInteger(jp)

      "default_big_screen_quality_key" ->
        output.defaultBigScreenQualityKey = jp.valueAsString

      "default_small_screen_quality_key" ->
        output.defaultSmallScreenQualityKey = jp.valueAsString

      "duration" -> output.duration = JacksonJsoner.tryParseInteger(jp)
      "isDownloaded" -> output.isDownloaded = JacksonJsoner.tryParseBoolean(jp)
      "localization_type" ->
        output.localizationType = JacksonJsoner.readObject(
          jp,
          node,
          LocalizationType::class.java
        )

      "markers" ->
        output.markers = JacksonJsoner.readArray(jp, node, DescriptorMarker::class.java)

      "qualities" -> output.qualities = JacksonJsoner.readArray(jp, node, Quality::class.java)
      "restricted" -> output.restricted = jp.valueAsString
      "storyboard" ->
        output.storyboard = JacksonJsoner.readObject(
          jp,
          node,
          Storyboard::class.java
        )

      "subtitles" -> output.subtitles = JacksonJsoner.readArray(jp, node, Subtitle::class.java)
      else -> return false
    }

    return true
  }

  /**
   * Strings and primitives are assigned directly, while nested objects and arrays are handed to
   * Copier with their class, so how deep those copies go is decided there.
   */
  override fun clone(o: Any): Any {
    val value = o as DescriptorLocalization
    val output = DescriptorLocalization()
    output.audioType = value.audioType
    output.available = value.available
    output.comment = value.comment
    output.credits_begin_time = value.credits_begin_time
    output.defaultBigScreenQualityKey = value.defaultBigScreenQualityKey
    output.defaultSmallScreenQualityKey = value.defaultSmallScreenQualityKey
    output.duration = value.duration
    output.isDownloaded = value.isDownloaded
    output.localizationType =
      Copier.cloneObject(LocalizationType::class.java, value.localizationType)
    output.markers = Copier.cloneArray(value.markers, DescriptorMarker::class.java)
    output.qualities = Copier.cloneArray(value.qualities, Quality::class.java)
    output.restricted = value.restricted
    output.storyboard = Copier.cloneObject(Storyboard::class.java, value.storyboard)
    output.subtitles = Copier.cloneArray(value.subtitles, Subtitle::class.java)
    return output
  }

  override fun create(): Any {
    return DescriptorLocalization()
  }

  /**
   * Returns a null-filled array of the given length for the caller to fill; a negative size throws
   * NegativeArraySizeException.
   */
  override fun createArray(size: Int): Array<out Any?> {
    return arrayOfNulls<DescriptorLocalization>(size)
  }

  /**
   * Arrays compare with contentEquals, so separate arrays holding equal elements match; nested
   * objects compare with ==, which calls their equals.
   */
  override fun equals(o1: BaseValue, o2: Any): Boolean {
    val value1 = o1 as DescriptorLocalization
    val value2 = o2 as DescriptorLocalization
    return (value1.audioType == value2.audioType && value1.available == value2.available && value1.comment == value2.comment && value1.credits_begin_time == value2.credits_begin_time && value1.defaultBigScreenQualityKey == value2.defaultBigScreenQualityKey && value1.defaultSmallScreenQualityKey == value2.defaultSmallScreenQualityKey && value1.duration == value2.duration && value1.isDownloaded == value2.isDownloaded && value1.localizationType == value2.localizationType && value1.markers.contentEquals(value2.markers) && value1.qualities.contentEquals(value2.qualities) && value1.restricted == value2.restricted && value1.storyboard == value2.storyboard && value1.subtitles.contentEquals(value2.subtitles))
  }

  override fun getCurrentVersion(): Int {
    return 588921304
  }

  /**
   * Comma-separated field list where a nested type is a dotted path plus dash-joined subfields,
   * e.g. markers.finish-start-type requests those three marker fields; isDownloaded, which the
   * JSON reader accepts, is not listed.
   */
  override fun getFieldsParameter(): String {
    return "audio_type,available,comment,credits_begin_time,default_big_screen_quality_key,default_small_screen_quality_key,duration,restricted,localization_type.description-id-short_title-title,localization_type.lang.id-name-selfname-title,markers.finish-start-type,qualities.available-dynamic_range_type-is_3d-modification_title-quality-quality_key-resolution_group-resolution_title-restricted-size_in_bytes-title,qualities.files.content_format-drm_asset_id-id-is_adaptive-licence_server_url-mdrm_asset_id-size_in_bytes-url,storyboard.content_format-height-id-url-width,subtitles.available-comment-force-id-restricted-url,subtitles.localization_type.description-id-short_title-title,subtitles.localization_type.lang.id-name-selfname-title,subtitles.subtitle_type.description-id-short_title-title,subtitles.subtitle_type.lang.id-name-selfname-title"
  }

  /**
   * Folds the fields in the same order as equals with multiplier 31, using 1231 and 1237 for true
   * and false as Boolean.hashCode does and contentHashCode for arrays, so values equal under
   * equals hash alike.
   */
  override fun hashCode(o: BaseValue): Int {
    val value = o as DescriptorLocalization
    return (((((((((((((31 + Objects.hashCode(value.audioType)) * 31 + (if (value.available) 1231 else 1237)) * 31 + Objects.hashCode(value.comment)) * 31 + value.credits_begin_time) * 31 + Objects.hashCode(value.defaultBigScreenQualityKey)) * 31 + Objects.hashCode(value.defaultSmallScreenQualityKey)) * 31 + value.duration) * 31 + (if (value.isDownloaded) 1231 else 1237)) * 31 + Objects.hashCode(value.localizationType)) * 31 + value.markers.contentHashCode()) * 31 + value.qualities.contentHashCode()) * 31 + Objects.hashCode(value.restricted)) * 31 + Objects.hashCode(value.storyboard)) * 31 + value.subtitles.contentHashCode()
  }

  /**
   * Any new field must be added at the same position here and in read.
   */
  override fun write(o: Any, parcel: Parcel) {
    val value = o as DescriptorLocalization
    parcel.writeString(value.audioType)
    parcel.writeBoolean(value.available)
    parcel.writeString(value.comment)
    parcel.writeInt(value.credits_begin_time)
    parcel.writeString(value.defaultBigScreenQualityKey)
    parcel.writeString(value.defaultSmallScreenQualityKey)
    parcel.writeInt(value.duration)
    parcel.writeBoolean(value.isDownloaded)
    Serializer.write(parcel, value.localizationType, LocalizationType::class.java)
    Serializer.writeArray(parcel, value.markers, DescriptorMarker::class.java)
    Serializer.writeArray(parcel, value.qualities, Quality::class.java)
    parcel.writeString(value.restricted)
    Serializer.write(parcel, value.storyboard, Storyboard::class.java)
    Serializer.writeArray(parcel, value.subtitles, Subtitle::class.java)
  }
}
