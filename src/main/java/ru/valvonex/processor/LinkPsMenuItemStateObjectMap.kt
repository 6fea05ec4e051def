/*
 * Converts LinkPsMenuItemState to and from a binary Parcel and JSON, and supplies clone, equals
 * and hashCode over its three fields: the caption and two enums. Both enums pass through
 * Serializer for the binary form and through JacksonJsoner for JSON, where they are read from the
 * value's text. Every method covers the same three fields, so a new field must be added to all of
 * them.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.billing.link.LinkPsMenuItemState
import java.util.Objects

class LinkPsMenuItemStateObjectMap : ObjectMap<LinkPsMenuItemState> {
   /**
    * The parcel holds caption, psKey and type in that order, matching write below; both methods
    * must change together.
    */
   override fun read(where: Any, parcel: Parcel) {
      val target = where as LinkPsMenuItemState
      target.caption = parcel.readString()
      target.psKey = Serializer.readEnum(parcel, ru.valvonex.models.billing.PsKey::class.java)
      target.type = Serializer.readEnum(parcel, ru.valvonex.models.screen.state.billing.link.LinkPsMenuItemState.Type::class.java)
   }

   /**
    * Returns false for any property name it does not know, leaving that property to the caller;
    * the enum values are read from the text of the current token.
    */
   override fun read(fieldName: String, where: Any, parser: JsonParser, node: JsonNode): Boolean {
      val target = where as LinkPsMenuItemState
      when (fieldName) {
         "caption" -> target.caption = parser.valueAsString
         "psKey" -> target.psKey = JacksonJsoner.readEnum(ru.valvonex.models.billing.PsKey::class.java, parser.valueAsString)
         "type" -> target.type = JacksonJsoner.readEnum(ru.valvonex.models.screen.state.billing.link.LinkPsMenuItemState.Type::class.java, parser.valueAsString)
         else -> return false
      }
      return true
   }

   /**
    * A new instance gets all three fields by reference, which is harmless because a string and
    * enum values cannot be changed.
    */
   override fun clone(from: Any): Any {
      val source = from as LinkPsMenuItemState
      val target = LinkPsMenuItemState()
      target.caption = source.caption
      target.psKey = source.psKey
      target.type = source.type
      return target
   }

   public override fun create(): Any {
      return LinkPsMenuItemState()
   }

   override fun createArray(size: Int): Array<out Any?> {
      val array = arrayOfNulls<LinkPsMenuItemState>(size)
      return array
   }

   public override fun getCurrentVersion(): Int {
      return -1417048269
   }

   override fun equals(a1: BaseValue, a2: Any): Boolean {
      val self1 = a1 as LinkPsMenuItemState
      val self2 = a2 as LinkPsMenuItemState
      return (Objects.equals(self1.caption, self2.caption)
            && Objects.equals(self1.psKey, self2.psKey))
            && Objects.equals(self1.type, self2.type)
   }

   public override fun getFieldsParameter(): String? {
      return null
   }

   /**
    * With all three fields null, the result goes 1, 31, 961, 29791, since each null adds 0 before
    * the next multiply by 31.
    */
   override fun hashCode(a: BaseValue): Int {
      val value = a as LinkPsMenuItemState
      var result = 1
      result = 31 * result + (value.caption?.hashCode() ?: 0)
      result = 31 * result + (value.psKey?.hashCode() ?: 0)
      result = 31 * result + (value.type?.hashCode() ?: 0)
      return result
   }

   override fun write(where: Any, parcel: Parcel) {
      val source = where as LinkPsMenuItemState
      parcel.writeString(source.caption)
      Serializer.writeEnum(parcel, source.psKey)
      Serializer.writeEnum(parcel, source.type)
   }
}
