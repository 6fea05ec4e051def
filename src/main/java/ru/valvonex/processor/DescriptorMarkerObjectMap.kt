/*
 * Converts DescriptorMarker, a start, a finish and a DescriptorSkipType, between Parcel bytes,
 * JSON fields and copies, and defines its equality and hash. The parcel layout is finish, start,
 * then the enum, and read must follow the order write uses.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.DescriptorMarker
import ru.valvonex.models.content.DescriptorSkipType

class DescriptorMarkerObjectMap : ObjectMap<DescriptorMarker> {
  override fun read(o: Any, parcel: Parcel) {
    val output = o as DescriptorMarker
    output.finish = parcel.readInt()
    output.start = parcel.readInt()
    output.type = Serializer.readEnum(parcel, DescriptorSkipType::class.java)
  }

  override fun read(
    fieldName: String,
    o: Any,
    jp: JsonParser,
    node: JsonNode
  ): Boolean {
    val output = o as DescriptorMarker
    // type is looked up from the value's text through JacksonJsoner.readEnum with the enum class,
    // while finish and start go through tryParseInteger.
    when (fieldName) {
      "finish" -> output.finish = JacksonJsoner.tryParseInteger(jp)
      "start" -> output.start = JacksonJsoner.tryParseInteger(jp)
      "type" -> output.type = JacksonJsoner.readEnum(
        DescriptorSkipType::class.java,
        jp.valueAsString
      )

      else -> return false
    }

    return true
  }

  /**
   * The enum value is shared rather than copied, since each enum constant is a single instance.
   */
  override fun clone(o: Any): Any {
    val value = o as DescriptorMarker
    val output = DescriptorMarker()
    output.finish = value.finish
    output.start = value.start
    output.type = value.type
    return output
  }

  override fun create(): Any {
    return DescriptorMarker()
  }

  override fun createArray(size: Int): Array<out Any?> {
    return arrayOfNulls<DescriptorMarker>(size)
  }

  override fun equals(o1: BaseValue, o2: Any): Boolean {
    val value1 = o1 as DescriptorMarker
    val value2 = o2 as DescriptorMarker
    return (value1.finish == value2.finish && value1.start == value2.start && value1.type == value2.type)
  }

  override fun getCurrentVersion(): Int {
    return 1157018448
  }

  override fun getFieldsParameter(): String {
    return "finish,start,type"
  }

  override fun hashCode(o: BaseValue): Int {
    val value = o as DescriptorMarker
    // Example: finish 10, start 20, type null gives (10 + 31) * 31 = 1271, plus 20 is 1291, times
    // 31 is 40021, plus Objects.hashCode(null) = 0, so 40021.
    return ((value.finish + 31) * 31 + value.start) * 31 + Objects.hashCode(value.type)
  }

  override fun write(o: Any, parcel: Parcel) {
    val value = o as DescriptorMarker
    parcel.writeInt(value.finish)
    parcel.writeInt(value.start)
    Serializer.writeEnum(parcel, value.type)
  }
}
