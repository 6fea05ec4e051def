/*
 * Converts LinkSberPayState to and from a binary Parcel and JSON, and supplies clone, equals and
 * hashCode over its three string fields for a QR code's URL, title and description. Binary read
 * and write use one fixed order, and JSON is read one named property at a time. Because every
 * field is a string, each method is a direct per-field copy or compare with no helper calls.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.billing.link.LinkSberPayState
import java.util.Objects

class LinkSberPayStateObjectMap : ObjectMap<LinkSberPayState> {
   /**
    * Reads qrCodeUrl, qrDescription and qrTitle in the same order that write emits them; the two
    * must change together.
    */
   override fun read(where: Any, parcel: Parcel) {
      val target = where as LinkSberPayState
      target.qrCodeUrl = parcel.readString()
      target.qrDescription = parcel.readString()
      target.qrTitle = parcel.readString()
   }

   /**
    * A name outside the three known ones returns false and leaves the target untouched.
    */
   override fun read(fieldName: String, where: Any, parser: JsonParser, node: JsonNode): Boolean {
      val target = where as LinkSberPayState
      when (fieldName) {
         "qrCodeUrl" -> target.qrCodeUrl = parser.valueAsString
         "qrDescription" -> target.qrDescription = parser.valueAsString
         "qrTitle" -> target.qrTitle = parser.valueAsString
         else -> return false
      }
      return true
   }

   override fun clone(from: Any): Any {
      val source = from as LinkSberPayState
      val target = LinkSberPayState()
      target.qrCodeUrl = source.qrCodeUrl
      target.qrDescription = source.qrDescription
      target.qrTitle = source.qrTitle
      return target
   }

   public override fun create(): Any {
      return LinkSberPayState()
   }

   override fun createArray(size: Int): Array<out Any?> {
      val array = arrayOfNulls<LinkSberPayState>(size)
      return array
   }

   public override fun getCurrentVersion(): Int {
      return -1764861954
   }

   /**
    * Objects.equals treats two nulls as equal, so states whose fields are all unset compare equal.
    */
   override fun equals(a1: BaseValue, a2: Any): Boolean {
      val self1 = a1 as LinkSberPayState
      val self2 = a2 as LinkSberPayState
      return (Objects.equals(self1.qrCodeUrl, self2.qrCodeUrl)
            && Objects.equals(self1.qrDescription, self2.qrDescription))
            && Objects.equals(self1.qrTitle, self2.qrTitle)
   }

   public override fun getFieldsParameter(): String? {
      return null
   }

   /**
    * A null field adds 0, so a state with only qrTitle set hashes to 961 plus that string's hash.
    */
   override fun hashCode(a: BaseValue): Int {
      val value = a as LinkSberPayState
      var result = 1
      result = 31 * result + (value.qrCodeUrl?.hashCode() ?: 0)
      result = 31 * result + (value.qrDescription?.hashCode() ?: 0)
      result = 31 * result + (value.qrTitle?.hashCode() ?: 0)
      return result
   }

   override fun write(where: Any, parcel: Parcel) {
      val source = where as LinkSberPayState
      parcel.writeString(source.qrCodeUrl)
      parcel.writeString(source.qrDescription)
      parcel.writeString(source.qrTitle)
   }
}
