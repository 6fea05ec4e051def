/*
 * Converts LinkSbpState to and from a binary Parcel and JSON, and supplies clone, equals and
 * hashCode over its three string fields. It has the same field layout as the LinkSberPayState map
 * and returns the same version constant. Binary read and write share one fixed field order, and
 * the JSON read assigns one named property per call.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.billing.link.LinkSbpState
import java.util.Objects

class LinkSbpStateObjectMap : ObjectMap<LinkSbpState> {
   /**
    * The field order here must mirror write below, because the parcel stores its values by
    * position only.
    */
   override fun read(where: Any, parcel: Parcel) {
      val target = where as LinkSbpState
      target.qrCodeUrl = parcel.readString()
      target.qrDescription = parcel.readString()
      target.qrTitle = parcel.readString()
   }

   /**
    * Returns true only for the three QR property names, and false otherwise so the caller can
    * handle the property.
    */
   override fun read(fieldName: String, where: Any, parser: JsonParser, node: JsonNode): Boolean {
      val target = where as LinkSbpState
      when (fieldName) {
         "qrCodeUrl" -> target.qrCodeUrl = parser.valueAsString
         "qrDescription" -> target.qrDescription = parser.valueAsString
         "qrTitle" -> target.qrTitle = parser.valueAsString
         else -> return false
      }
      return true
   }

   /**
    * The copy is independent of the source because the only fields are immutable strings.
    */
   override fun clone(from: Any): Any {
      val source = from as LinkSbpState
      val target = LinkSbpState()
      target.qrCodeUrl = source.qrCodeUrl
      target.qrDescription = source.qrDescription
      target.qrTitle = source.qrTitle
      return target
   }

   public override fun create(): Any {
      return LinkSbpState()
   }

   override fun createArray(size: Int): Array<out Any?> {
      val array = arrayOfNulls<LinkSbpState>(size)
      return array
   }

   public override fun getCurrentVersion(): Int {
      return -1764861954
   }

   /**
    * Each field is compared with Objects.equals, which accepts nulls on either side.
    */
   override fun equals(a1: BaseValue, a2: Any): Boolean {
      val self1 = a1 as LinkSbpState
      val self2 = a2 as LinkSbpState
      return (Objects.equals(self1.qrCodeUrl, self2.qrCodeUrl)
            && Objects.equals(self1.qrDescription, self2.qrDescription))
            && Objects.equals(self1.qrTitle, self2.qrTitle)
   }

   public override fun getFieldsParameter(): String? {
      return null
   }

   /**
    * When all fields are null, the result is 29791, from 1 multiplied by 31 three times.
    */
   override fun hashCode(a: BaseValue): Int {
      val value = a as LinkSbpState
      var result = 1
      result = 31 * result + (value.qrCodeUrl?.hashCode() ?: 0)
      result = 31 * result + (value.qrDescription?.hashCode() ?: 0)
      result = 31 * result + (value.qrTitle?.hashCode() ?: 0)
      return result
   }

   override fun write(where: Any, parcel: Parcel) {
      val source = where as LinkSbpState
      parcel.writeString(source.qrCodeUrl)
      parcel.writeString(source.qrDescription)
      parcel.writeString(source.qrTitle)
   }
}
