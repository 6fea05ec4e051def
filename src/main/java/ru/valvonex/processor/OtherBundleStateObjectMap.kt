/*
 * Converts OtherBundleState, made of two integers and two strings, to and from a Parcel and JSON,
 * and gives it field-by-field copying, equality and hashing. Parcel data is positional: write
 * emits count, id, posterUrl and title, and read consumes them in that same sequence. Adding or
 * reordering a field means editing both methods together.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.OtherBundleState

@StabilityInferred(parameters = 1)
class OtherBundleStateObjectMap : ObjectMap<OtherBundleState> {
  override fun read(o: Any, parcel: Parcel) {
    val value = o as OtherBundleState

    value.count = parcel.readInt()
    value.id = parcel.readInt()
    value.posterUrl = parcel.readString()
    value.title = parcel.readString()
  }

  override fun read(key: String, o: Any, parser: JsonParser, node: JsonNode): Boolean {
    val value = o as OtherBundleState

    // Integer keys are parsed with JacksonJsoner.tryParseInteger, while string keys take the
    // parser's text value. Any other key returns false.
    when (key) {
      "count" -> value.count = JacksonJsoner.tryParseInteger(parser)
      "id" -> value.id = JacksonJsoner.tryParseInteger(parser)
      "posterUrl" -> value.posterUrl = parser.valueAsString
      "title" -> value.title = parser.valueAsString
      else -> return false
    }

    return true
  }

  override fun clone(o: Any): Any {
    val value = o as OtherBundleState

    val newValue = OtherBundleState()

    // The Ints are copied by value and the immutable strings by reference, so the copy shares no
    // mutable field with the source.
    newValue.count = value.count
    newValue.id = value.id
    newValue.posterUrl = value.posterUrl
    newValue.title = value.title

    return newValue
  }

  override fun create(): Any = OtherBundleState()

  override fun createArray(size: Int): Array<out Any?> =
    arrayOfNulls<OtherBundleState?>(size)

  override fun equals(value: BaseValue, o: Any): Boolean {
    value as OtherBundleState
    o as OtherBundleState
    return (value.count == o.count)
        && (value.id == o.id)
        && (value.posterUrl == o.posterUrl)
        && (value.title == o.title)
  }

  override fun getCurrentVersion(): Int = -979790600

  override fun getFieldsParameter(): String? = null

  override fun hashCode(value: BaseValue): Int {
    value as OtherBundleState
    // count and id are plain Ints added directly, while a null string adds 0. For count 2, id 5
    // and both strings null, the steps give 33, 1028, 31868 and finally 987908.
    var result = 31 + value.count
    result = 31 * result + value.id
    result = 31 * result + (value.posterUrl?.hashCode() ?: 0)
    return 31 * result + (value.title?.hashCode() ?: 0)
  }

  override fun write(o: Any, parcel: Parcel) {
    val value = o as OtherBundleState

    parcel.writeInt(value.count)
    parcel.writeInt(value.id)
    parcel.writeString(value.posterUrl)
    parcel.writeString(value.title)
  }
}
