/*
 * Converts PaymentErrorResultScreenState, which holds five nullable text fields, to and from a
 * binary Parcel and JSON. It also supplies value equality, hashing, copying and instantiation for
 * that type. The Parcel write and read move the same five strings in one fixed order, so the two
 * methods must change together. The JSON read handles one field name per call and fills one
 * property. hashCode and equals cover the same five fields, so equal objects hash alike.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.paymentresult.PaymentErrorResultScreenState

class PaymentErrorResultScreenStateObjectMap : ObjectMap<PaymentErrorResultScreenState> {
   override fun getCurrentVersion() = 1374181950

   /**
    * Each property is written as a string in a fixed sequence, and nothing marks which value is
    * which, so position alone identifies it.
    */
   override fun write(parcelable: Any, parcel: Parcel) {
       parcelable as PaymentErrorResultScreenState
      parcel.writeString(parcelable.badgeText)
      parcel.writeString(parcelable.otherButtonCaption)
      parcel.writeString(parcelable.primaryButtonCaption)
      parcel.writeString(parcelable.subtitle)
      parcel.writeString(parcelable.title)
   }

   /**
    * Strings are consumed in exactly the order write produced them. Adding, removing or reordering
    * a field on only one side shifts every later value into the wrong property.
    */
   override fun read(parcelable: Any, parcel: Parcel) {
       parcelable as PaymentErrorResultScreenState
      parcelable.badgeText = parcel.readString()
      parcelable.otherButtonCaption = parcel.readString()
      parcelable.primaryButtonCaption = parcel.readString()
      parcelable.subtitle = parcel.readString()
      parcelable.title = parcel.readString()
   }

   /**
    * Assigns the parser's current value to the property named by fieldName and returns true. Any
    * other name returns false and leaves the object untouched. Jackson's valueAsString yields null
    * for a JSON null token.
    */
   override fun read(fieldName: String, parcelable: Any, parser: JsonParser, node: JsonNode): Boolean {
       parcelable as PaymentErrorResultScreenState
      when (fieldName) {
         "badgeText" -> {
            parcelable.badgeText = parser.valueAsString
            return true
         }

         "otherButtonCaption" -> {
            parcelable.otherButtonCaption = parser.valueAsString
            return true
         }

         "primaryButtonCaption" -> {
            parcelable.primaryButtonCaption = parser.valueAsString
            return true
         }

         "subtitle" -> {
            parcelable.subtitle = parser.valueAsString
            return true
         }

         "title" -> {
            parcelable.title = parser.valueAsString
            return true
         }
      }
      return false
   }

   /**
    * Starts at 31 and folds in each field as 31 * result plus the field's hash, with 0 for null.
    * With all five fields null, the result runs 31, 961, 29791, 923521, 28629151.
    */
   override fun hashCode(parcelable: BaseValue): Int {
       parcelable as PaymentErrorResultScreenState
      var result = 31 + if (parcelable.badgeText != null) parcelable.badgeText.hashCode() else 0
      result = 31 * result + if (parcelable.otherButtonCaption != null) parcelable.otherButtonCaption.hashCode() else 0
      result = 31 * result + if (parcelable.primaryButtonCaption != null) parcelable.primaryButtonCaption.hashCode() else 0
      result = 31 * result + if (parcelable.subtitle != null) parcelable.subtitle.hashCode() else 0
      result = 31 * result + if (parcelable.title != null) parcelable.title.hashCode() else 0
      return result
   }

   /**
    * Objects.equals counts two nulls as equal. other must be a PaymentErrorResultScreenState or
    * the cast throws, and the comparison stops at the first field that differs.
    */
   override fun equals(parcelable: BaseValue, other: Any): Boolean {
       parcelable as PaymentErrorResultScreenState
       return java.util.Objects.equals(parcelable.badgeText, (other as PaymentErrorResultScreenState).badgeText) &&
         java.util.Objects.equals(parcelable.otherButtonCaption, (other as PaymentErrorResultScreenState).otherButtonCaption) &&
         java.util.Objects.equals(parcelable.primaryButtonCaption, (other as PaymentErrorResultScreenState).primaryButtonCaption) &&
         java.util.Objects.equals(parcelable.subtitle, (other as PaymentErrorResultScreenState).subtitle) &&
         java.util.Objects.equals(parcelable.title, (other as PaymentErrorResultScreenState).title)
   }

   /**
    * Strings are shared by reference. Kotlin strings are immutable, so reassigning a field on
    * either object later does not change the other.
    */
   override fun clone(original: Any): PaymentErrorResultScreenState {
       original as PaymentErrorResultScreenState
      val clone = PaymentErrorResultScreenState()
      clone.badgeText = original.badgeText
      clone.otherButtonCaption = original.otherButtonCaption
      clone.primaryButtonCaption = original.primaryButtonCaption
      clone.subtitle = original.subtitle
      clone.title = original.title
      return clone
   }
   override fun create(): PaymentErrorResultScreenState {
      return PaymentErrorResultScreenState()
   }

   override fun createArray(size: Int): Array<out Any?> {
      return arrayOfNulls<PaymentErrorResultScreenState>(size)
   }

   override fun getFieldsParameter(): String? {
      return null
   }
}
