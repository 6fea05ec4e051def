/*
 * Converts PaymentErrorState, a visibility flag plus a title and subtitle, to and from a binary
 * Parcel and JSON. It also provides equality, hashing, copying and instantiation for the type. The
 * Parcel write and read rely on the same field order, and hashCode and equals use the same three
 * fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.billing.payment.PaymentErrorState

class PaymentErrorStateObjectMap : ObjectMap<PaymentErrorState> {
   override fun getCurrentVersion() = 2000178587

   /**
    * isVisible goes first as a boolean, then subtitle and title as strings. read must consume them
    * in the same sequence.
    */
   override fun write(parcelable: Any, parcel: Parcel) {
       parcelable as PaymentErrorState
      parcel.writeBoolean(parcelable.isVisible)
      parcel.writeString(parcelable.subtitle)
      parcel.writeString(parcelable.title)
   }

   override fun read(parcelable: Any, parcel: Parcel) {
       parcelable as PaymentErrorState
      parcelable.isVisible = parcel.readBoolean()
      parcelable.subtitle = parcel.readString()
      parcelable.title = parcel.readString()
   }

   /**
    * Only these three names are recognised. Each returns true after assigning, and any other name
    * returns false with the object unchanged.
    */
   override fun read(fieldName: String, parcelable: Any, parser: JsonParser, node: JsonNode): Boolean {
       parcelable as PaymentErrorState
      when (fieldName) {

         "isVisible" -> {
            parcelable.isVisible = JacksonJsoner.tryParseBoolean(parser)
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
    * With isVisible false and both strings null, the result runs 31 + 1237 = 1268, then 39308,
    * then 1218548.
    */
   override fun hashCode(parcelable: BaseValue): Int {
       parcelable as PaymentErrorState
      var result = 31 + if (parcelable.isVisible) 1231 else 1237
      result = 31 * result + if (parcelable.subtitle != null) parcelable.subtitle.hashCode() else 0
      result = 31 * result + if (parcelable.title != null) parcelable.title.hashCode() else 0
      return result
   }

   /**
    * The comparison short-circuits at the first differing field, and two null strings count as
    * equal.
    */
   override fun equals(parcelable: BaseValue, other: Any): Boolean {
       parcelable as PaymentErrorState
       return parcelable.isVisible == (other as PaymentErrorState).isVisible &&
         java.util.Objects.equals(parcelable.subtitle, (other as PaymentErrorState).subtitle) &&
         java.util.Objects.equals(parcelable.title, (other as PaymentErrorState).title)
   }

   override fun clone(original: Any): PaymentErrorState {
       original as PaymentErrorState
      val clone = PaymentErrorState()
      clone.isVisible = original.isVisible
      clone.subtitle = original.subtitle
      clone.title = original.title
      return clone
   }
   override fun create(): PaymentErrorState {
      return PaymentErrorState()
   }

   /**
    * Returns an all-null array of the requested length. A negative size throws
    * NegativeArraySizeException.
    */
   override fun createArray(size: Int): Array<out Any?> {
      return arrayOfNulls<PaymentErrorState>(size)
   }

   override fun getFieldsParameter(): String? {
      return null
   }
}
