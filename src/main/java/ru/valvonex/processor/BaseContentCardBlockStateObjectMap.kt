/*
 * Converts BaseContentCardBlockState to and from a Parcel and JSON, and gives the copy, equality,
 * hash and instance-creation operations for it. The parcel read and write both handle index,
 * isLoading and isVisible in that same order, because the stream holds only values and no field
 * names. The JSON read sets one field per call, chosen by name, and returns false for any name it
 * does not know. equals and hashCode cover the same three fields, so objects that compare equal
 * also hash alike.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.newcontentcard.BaseContentCardBlockState

@StabilityInferred(parameters = 0)
class BaseContentCardBlockStateObjectMap: ObjectMap<BaseContentCardBlockState?> {
  @Throws(Exception::class)
  override fun read(
    baseValue: Any?,
    parcel: Parcel?,
  ) {
    baseValue as BaseContentCardBlockState
    // parcel!! throws if no parcel is given; the read order must stay in step with write below, or
    // values land in the wrong fields.
    baseValue.index = parcel!!.readInt()
    baseValue.isLoading = parcel.readBoolean()
    baseValue.isVisible = parcel.readBoolean()
  }

  @Throws(Exception::class)
  override fun read(
    name: String?,
    baseValue: Any?,
    jsonParser: JsonParser?,
    jsonNode: JsonNode?,
  ): Boolean {
    baseValue as BaseContentCardBlockState
    // Returning true means the name was consumed here; an unknown name leaves the object
    // unchanged.
    when (name) {
      "isLoading" -> {
        baseValue.isLoading = JacksonJsoner.tryParseBoolean(jsonParser)
        return true
      }
      "isVisible" -> {
        baseValue.isVisible = JacksonJsoner.tryParseBoolean(jsonParser)
        return true
      }
      "index" -> {
        baseValue.index = JacksonJsoner.tryParseInteger(jsonParser)
        return true
      }
      else -> {
        return false
      }
    }
  }

  override fun clone(baseValue: Any?): Any {
    baseValue as BaseContentCardBlockState
    // Every field is an Int or a Boolean, so the copy shares no mutable state with the source.
    val clone = BaseContentCardBlockState()
    clone.index = baseValue.index
    clone.isLoading = baseValue.isLoading
    clone.isVisible = baseValue.isVisible
    return clone
  }

  override fun create(): Any = BaseContentCardBlockState()

  /**
   * The slots start as null; callers fill them.
   */
  override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<BaseContentCardBlockState>(size)

  override fun equals(
    baseValue: BaseValue?,
    other: Any?,
  ): Boolean {
    baseValue as BaseContentCardBlockState
    other as BaseContentCardBlockState
    return baseValue.index == other.index
        && baseValue.isLoading == other.isLoading
        && baseValue.isVisible == other.isVisible
  }

  override fun getCurrentVersion(): Int = -1803698048

  override fun getFieldsParameter(): String? = null

  override fun hashCode(baseValue: BaseValue?): Int {
    baseValue as BaseContentCardBlockState
    var hash = 1
    hash = hash * 31 + baseValue.index
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false. For index 2, loading
    // true and visible false: (1*31+2)*31+1231 = 2254, then 2254*31+1237 = 71111.
    hash = hash * 31 + if (baseValue.isLoading) 1231 else 1237
    hash = hash * 31 + if (baseValue.isVisible) 1231 else 1237
    return hash
  }

  @Throws(Exception::class)
  override fun write(
    baseValue: Any?,
    parcel: Parcel?,
  ) {
    baseValue as BaseContentCardBlockState
    // The same field order as the parcel read above.
    parcel!!.writeInt(baseValue.index)
    parcel.writeBoolean(baseValue.isLoading)
    parcel.writeBoolean(baseValue.isVisible)
  }
}
