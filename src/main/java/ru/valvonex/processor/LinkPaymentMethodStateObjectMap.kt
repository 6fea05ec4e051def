/*
 * Converts LinkPaymentMethodState to and from a binary Parcel and JSON, and gives it copy,
 * equality and hash operations over the same eight fields. The binary read and write walk the
 * fields in one fixed alphabetical order and hand the menu-item array and the type enum to
 * Serializer. The JSON read handles one named property per call. clone, equals and hashCode cover
 * the same field set, so a field added to the state must be added to every one of these methods to
 * keep them in agreement.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.billing.link.LinkPaymentMethodState
import java.util.Arrays
import java.util.Objects

class LinkPaymentMethodStateObjectMap : ObjectMap<LinkPaymentMethodState> {
   /**
    * Consumes values in exactly the order write emits them, alphabetical by field name. Parcel
    * values carry no names, so reordering this method or write without the other shifts every
    * later value onto the wrong property.
    */
   override fun read(where: Any, parcel: Parcel) {
      val target = where as LinkPaymentMethodState
      target.certificateRulesOfUse = parcel.readString()
      target.description = parcel.readString()
      target.linkPsMenuItems = Serializer.readArray(parcel, ru.valvonex.models.screen.state.billing.link.LinkPsMenuItemState::class.java)
      target.linkTitle = parcel.readString()
      target.selectedPsMenuItemIndex = parcel.readInt()
      target.termOfUse = parcel.readString()
      target.title = parcel.readString()
      target.type = Serializer.readEnum(parcel, ru.valvonex.models.screen.initdata.LinkPaymentMethodInitData.Type::class.java)
   }

   /**
    * Takes one JSON property per call, with the parser already on that property's value. Matches
    * the name exactly and case-sensitively, then returns true after assigning the value. Returns
    * false for any other name so the caller can handle it.
    */
   override fun read(fieldName: String, where: Any, parser: JsonParser, node: JsonNode): Boolean {
      val target = where as LinkPaymentMethodState
      when (fieldName) {
         "selectedPsMenuItemIndex" -> target.selectedPsMenuItemIndex = JacksonJsoner.tryParseInteger(parser)
         "description" -> target.description = parser.valueAsString
         "linkTitle" -> target.linkTitle = parser.valueAsString
         "linkPsMenuItems" -> target.linkPsMenuItems = JacksonJsoner.readArray(parser, node, ru.valvonex.models.screen.state.billing.link.LinkPsMenuItemState::class.java)
         "type" -> target.type = JacksonJsoner.readEnum(ru.valvonex.models.screen.initdata.LinkPaymentMethodInitData.Type::class.java, parser.valueAsString)
         "title" -> target.title = parser.valueAsString
         "certificateRulesOfUse" -> target.certificateRulesOfUse = parser.valueAsString
         "termOfUse" -> target.termOfUse = parser.valueAsString
         else -> return false
      }
      return true
   }

   /**
    * Strings and the enum value are immutable and so are shared with the source, while the item
    * array and the index pass through Copier.
    */
   override fun clone(from: Any): Any {
      val source = from as LinkPaymentMethodState
      val target = LinkPaymentMethodState()
      target.certificateRulesOfUse = source.certificateRulesOfUse
      target.description = source.description
      target.linkPsMenuItems = Copier.cloneArray(source.linkPsMenuItems, ru.valvonex.models.screen.state.billing.link.LinkPsMenuItemState::class.java)
      target.linkTitle = source.linkTitle
      target.selectedPsMenuItemIndex = Copier.cloneObject(Int::class.javaObjectType, source.selectedPsMenuItemIndex)
      target.termOfUse = source.termOfUse
      target.title = source.title
      target.type = source.type
      return target
   }

   public override fun create(): Any {
      return LinkPaymentMethodState()
   }

   override fun createArray(size: Int): Array<out Any?> {
      val array = arrayOfNulls<LinkPaymentMethodState>(size)
      return array
   }

   public override fun getCurrentVersion(): Int {
      return -1904448907
   }

   /**
    * Equal only when all eight fields match. Arrays.equals compares the item arrays element by
    * element, so two distinct arrays holding equal items, or two null arrays, still match.
    */
   override fun equals(a1: BaseValue, a2: Any): Boolean {
      val self1 = a1 as LinkPaymentMethodState
      val self2 = a2 as LinkPaymentMethodState
      return (((((((Objects.equals(self1.certificateRulesOfUse, self2.certificateRulesOfUse)
            && Objects.equals(self1.description, self2.description))
            && Arrays.equals(self1.linkPsMenuItems, self2.linkPsMenuItems))
            && Objects.equals(self1.linkTitle, self2.linkTitle))
            && Objects.equals(self1.selectedPsMenuItemIndex, self2.selectedPsMenuItemIndex))
            && Objects.equals(self1.termOfUse, self2.termOfUse))
            && Objects.equals(self1.title, self2.title))
            && Objects.equals(self1.type, self2.type))
   }

   public override fun getFieldsParameter(): String? {
      return null
   }

   /**
    * Uses the same fields in the same order as equals, so equal states hash alike. A null field
    * adds 0, and the array is hashed by its contents, not its identity.
    */
   override fun hashCode(a: BaseValue): Int {
      val value = a as LinkPaymentMethodState
      var result = 1
      result = 31 * result + (value.certificateRulesOfUse?.hashCode() ?: 0)
      result = 31 * result + (value.description?.hashCode() ?: 0)
      result = 31 * result + (value.linkPsMenuItems?.contentHashCode() ?: 0)
      result = 31 * result + (value.linkTitle?.hashCode() ?: 0)
      result = 31 * result + (value.selectedPsMenuItemIndex ?: 0)
      result = 31 * result + (value.termOfUse?.hashCode() ?: 0)
      result = 31 * result + (value.title?.hashCode() ?: 0)
      result = 31 * result + (value.type?.hashCode() ?: 0)
      return result
   }

   /**
    * The write order must stay in step with read(parcel) above.
    */
   override fun write(where: Any, parcel: Parcel) {
      val source = where as LinkPaymentMethodState
      parcel.writeString(source.certificateRulesOfUse)
      parcel.writeString(source.description)
      Serializer.writeArray(parcel, source.linkPsMenuItems, ru.valvonex.models.screen.state.billing.link.LinkPsMenuItemState::class.java)
      parcel.writeString(source.linkTitle)
      parcel.writeInt(source.selectedPsMenuItemIndex)
      parcel.writeString(source.termOfUse)
      parcel.writeString(source.title)
      Serializer.writeEnum(parcel, source.type)
   }
}
