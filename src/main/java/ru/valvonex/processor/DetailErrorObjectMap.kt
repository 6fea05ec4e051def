/*
 * Moves DetailError, a response error with a code, a user message and an account id and title,
 * between Parcel bytes, JSON fields and copies, and supplies equality and hashing for it. The
 * parcel holds an int, a long and two strings in that order, and read and write must agree on it.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.response.DetailError

class DetailErrorObjectMap : ObjectMap<DetailError> {
  override fun read(o: Any, parcel: Parcel) {
    val output = o as DetailError
    output.code = parcel.readInt()
    output.psAccountId = parcel.readLong()
    output.psAccountTitle = parcel.readString()
    output.user_message = parcel.readString()
  }

  override fun read(
    fieldName: String,
    o: Any,
    jp: JsonParser,
    node: JsonNode
  ): Boolean {
    val output = o as DetailError
    // JSON keys are snake_case here, so ps_account_id fills psAccountId, parsed as a long through
    // tryParseLong.
    when (fieldName) {
      "code" -> output.code = JacksonJsoner.tryParseInteger(jp)
      "ps_account_id" -> output.psAccountId = JacksonJsoner.tryParseLong(jp)
      "ps_account_title" -> output.psAccountTitle = jp.valueAsString
      "user_message" -> output.user_message = jp.valueAsString
      else -> return false
    }

    return true
  }

  override fun clone(o: Any): Any {
    val value = o as DetailError
    val output = DetailError()
    output.code = value.code
    output.psAccountId = value.psAccountId
    output.psAccountTitle = value.psAccountTitle
    output.user_message = value.user_message
    return output
  }

  override fun create(): Any {
    return DetailError()
  }

  override fun createArray(size: Int): Array<out Any?> {
    return arrayOfNulls<DetailError>(size)
  }

  override fun equals(o1: BaseValue, o2: Any): Boolean {
    val value1 = o1 as DetailError
    val value2 = o2 as DetailError
    return (value1.code == value2.code && value1.psAccountId == value2.psAccountId && value1.psAccountTitle == value2.psAccountTitle && value1.user_message == value2.user_message)
  }

  override fun getCurrentVersion(): Int {
    return 1104147155
  }

  override fun getFieldsParameter(): String {
    return "code,ps_account_id,ps_account_title,user_message"
  }

  override fun hashCode(o: BaseValue): Int {
    val value = o as DetailError
    // psAccountId.toInt() keeps only the low 32 bits, so ids differing only above them hash alike
    // while equals still tells them apart. Example: code 1, id 1, null strings gives 32 * 31 + 1 =
    // 993, then 993 * 31 = 30783, then 30783 * 31 = 954273.
    return (((value.code + 31) * 31 + value.psAccountId.toInt()) * 31 + Objects.hashCode(value.psAccountTitle)) * 31 + Objects.hashCode(value.user_message)
  }

  override fun write(o: Any, parcel: Parcel) {
    val value = o as DetailError
    parcel.writeInt(value.code)
    parcel.writeLong(value.psAccountId)
    parcel.writeString(value.psAccountTitle)
    parcel.writeString(value.user_message)
  }
}
