/*
 * Converts PaymentExplanationState, two nullable strings and two flags, to and from a binary
 * Parcel and JSON. It also supplies equality, hashing, copying and instantiation. The Parcel write
 * and read move the fields by position in one shared order. The JSON read handles one named field
 * per call, and hashCode and equals cover all four fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.PaymentExplanationState

class PaymentExplanationStateObjectMap : ObjectMap<PaymentExplanationState> {
   override fun getCurrentVersion() = -857338770

   /**
    * The layout is string, boolean, boolean, string. Because the two booleans sit side by side,
    * swapping isCompilation and isTipGuide on only one side would silently exchange their values
    * rather than fail.
    */
   override fun write(parcelable: Any, parcel: Parcel) {
       parcelable as PaymentExplanationState
      parcel.writeString(parcelable.description)
      parcel.writeBoolean(parcelable.isCompilation)
      parcel.writeBoolean(parcelable.isTipGuide)
      parcel.writeString(parcelable.title)
   }

   /**
    * Must mirror write's order exactly, since the parcel carries no field names.
    */
   override fun read(parcelable: Any, parcel: Parcel) {
       parcelable as PaymentExplanationState
      parcelable.description = parcel.readString()
      parcelable.isCompilation = parcel.readBoolean()
      parcelable.isTipGuide = parcel.readBoolean()
      parcelable.title = parcel.readString()
   }

   /**
    * Flags are parsed through JacksonJsoner.tryParseBoolean, and text fields through
    * valueAsString. Unknown names return false.
    */
   override fun read(fieldName: String, parcelable: Any, parser: JsonParser, node: JsonNode): Boolean {
       parcelable as PaymentExplanationState
      when (fieldName) {
         "description" -> {
            parcelable.description = parser.valueAsString
            return true
         }

         "isCompilation" -> {
            parcelable.isCompilation = JacksonJsoner.tryParseBoolean(parser)
            return true
         }

         "isTipGuide" -> {
            parcelable.isTipGuide = JacksonJsoner.tryParseBoolean(parser)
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
    * description seeds the hash as 31 plus its hash, or 0 if null. Each flag then adds 1231 for
    * true or 1237 for false. For example, a null description with both flags true gives 31, then
    * 961 + 1231 = 2192, then 67952 + 1231 = 69183, before title is folded in.
    */
   override fun hashCode(parcelable: BaseValue): Int {
       parcelable as PaymentExplanationState
      var result = 31 + if (parcelable.description != null) parcelable.description.hashCode() else 0
      result = 31 * result + if (parcelable.isCompilation) 1231 else 1237
      result = 31 * result + if (parcelable.isTipGuide) 1231 else 1237
      result = 31 * result + if (parcelable.title != null) parcelable.title.hashCode() else 0
      return result
   }

   /**
    * Strings use null-safe Objects.equals and the flags use ==. A non-PaymentExplanationState
    * other makes the cast throw.
    */
   override fun equals(parcelable: BaseValue, other: Any): Boolean {
       parcelable as PaymentExplanationState
       return java.util.Objects.equals(parcelable.description, (other as PaymentExplanationState).description) &&
         parcelable.isCompilation == (other as PaymentExplanationState).isCompilation &&
         parcelable.isTipGuide == (other as PaymentExplanationState).isTipGuide &&
         java.util.Objects.equals(parcelable.title, (other as PaymentExplanationState).title)
   }

   /**
    * All four fields are copied as is. The strings are shared by reference, which is harmless only
    * because they are immutable.
    */
   override fun clone(original: Any): PaymentExplanationState {
       original as PaymentExplanationState
      val clone = PaymentExplanationState()
      clone.description = original.description
      clone.isCompilation = original.isCompilation
      clone.isTipGuide = original.isTipGuide
      clone.title = original.title
      return clone
   }
   override fun create(): PaymentExplanationState {
      return PaymentExplanationState()
   }

   override fun createArray(size: Int): Array<out Any?> {
      return arrayOfNulls<PaymentExplanationState>(size)
   }

   override fun getFieldsParameter(): String? {
      return null
   }
}
