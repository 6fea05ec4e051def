/*
 * Converts PaymentErrorResultSubscriptionData to and from a binary Parcel and JSON, and gives it
 * value equality, hashing, copying and instantiation. The type mixes a boolean, two ints, a float
 * and two strings. renewalPeriod and renewalPrice are nullable boxed values, while subscriptionId
 * is compared and hashed as a plain int. The Parcel write and read share one positional layout, so
 * they must be edited in step. hashCode and equals cover the same six fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.paymentresult.error.PaymentErrorResultSubscriptionData

class PaymentErrorResultSubscriptionDataObjectMap : ObjectMap<PaymentErrorResultSubscriptionData> {
   override fun getCurrentVersion() = -1610168738

   /**
    * The wire layout is boolean, int, float, string, int, string, in this order. read depends on
    * that exact sequence of types.
    */
   override fun write(parcelable: Any, parcel: Parcel) {
       parcelable as PaymentErrorResultSubscriptionData
      parcel.writeBoolean(parcelable.isTrial)
      parcel.writeInt(parcelable.renewalPeriod)
      parcel.writeFloat(parcelable.renewalPrice)
      parcel.writeString(parcelable.renewalPriceCurrencySymbol)
      parcel.writeInt(parcelable.subscriptionId)
      parcel.writeString(parcelable.subscriptionTitle)
   }

   /**
    * Reads back in write's order. A mismatch in type or position misreads every field after it.
    */
   override fun read(parcelable: Any, parcel: Parcel) {
       parcelable as PaymentErrorResultSubscriptionData
      parcelable.isTrial = parcel.readBoolean()
      parcelable.renewalPeriod = parcel.readInt()
      parcelable.renewalPrice = parcel.readFloat()
      parcelable.renewalPriceCurrencySymbol = parcel.readString()
      parcelable.subscriptionId = parcel.readInt()
      parcelable.subscriptionTitle = parcel.readString()
   }

   /**
    * Boolean and numeric fields go through JacksonJsoner's tryParse helpers, and the two text
    * fields use valueAsString. Unmatched names return false without touching the object.
    */
   override fun read(fieldName: String, parcelable: Any, parser: JsonParser, node: JsonNode): Boolean {
       parcelable as PaymentErrorResultSubscriptionData
      when (fieldName) {
         "isTrial" -> {
            parcelable.isTrial = JacksonJsoner.tryParseBoolean(parser)
            return true
         }

         "renewalPeriod" -> {
            parcelable.renewalPeriod = JacksonJsoner.tryParseInteger(parser)
            return true
         }

         "renewalPrice" -> {
            parcelable.renewalPrice = JacksonJsoner.tryParseFloat(parser)
            return true
         }

         "renewalPriceCurrencySymbol" -> {
            parcelable.renewalPriceCurrencySymbol = parser.valueAsString
            return true
         }

         "subscriptionId" -> {
            parcelable.subscriptionId = JacksonJsoner.tryParseInteger(parser)
            return true
         }

         "subscriptionTitle" -> {
            parcelable.subscriptionTitle = parser.valueAsString
            return true
         }
      }
      return false
   }

   /**
    * isTrial contributes 1231 for true or 1237 for false, the same values as
    * java.lang.Boolean.hashCode. For example, true seeds 31 + 1231 = 1262. The nullable
    * renewalPeriod and renewalPrice add 0 when null, and subscriptionId is folded in as its raw
    * int.
    */
   override fun hashCode(parcelable: BaseValue): Int {
       parcelable as PaymentErrorResultSubscriptionData
      var result = 31 + if (parcelable.isTrial) 1231 else 1237
      result = 31 * result + if (parcelable.renewalPeriod != null) parcelable.renewalPeriod!!.hashCode() else 0
      result = 31 * result + if (parcelable.renewalPrice != null) parcelable.renewalPrice!!.hashCode() else 0
      result = 31 * result + if (parcelable.renewalPriceCurrencySymbol != null) parcelable.renewalPriceCurrencySymbol.hashCode() else 0
      result = 31 * result + parcelable.subscriptionId
      result = 31 * result + if (parcelable.subscriptionTitle != null) parcelable.subscriptionTitle.hashCode() else 0
      return result
   }

   /**
    * renewalPrice is compared through boxed Float equality, under which NaN equals NaN and 0.0f
    * differs from -0.0f. isTrial and subscriptionId use plain ==.
    */
   override fun equals(parcelable: BaseValue, other: Any): Boolean {
       parcelable as PaymentErrorResultSubscriptionData
       return parcelable.isTrial == (other as PaymentErrorResultSubscriptionData).isTrial &&
         java.util.Objects.equals(parcelable.renewalPeriod, (other as PaymentErrorResultSubscriptionData).renewalPeriod) &&
         java.util.Objects.equals(parcelable.renewalPrice, (other as PaymentErrorResultSubscriptionData).renewalPrice) &&
         java.util.Objects.equals(parcelable.renewalPriceCurrencySymbol, (other as PaymentErrorResultSubscriptionData).renewalPriceCurrencySymbol) &&
         parcelable.subscriptionId == (other as PaymentErrorResultSubscriptionData).subscriptionId &&
         java.util.Objects.equals(parcelable.subscriptionTitle, (other as PaymentErrorResultSubscriptionData).subscriptionTitle)
   }

   override fun clone(original: Any): PaymentErrorResultSubscriptionData {
       original as PaymentErrorResultSubscriptionData
      val clone = PaymentErrorResultSubscriptionData()
      clone.isTrial = original.isTrial
      // The boxed renewalPeriod and renewalPrice pass through Copier.cloneObject with their Java
      // wrapper classes, and each result is cast back to the nullable Kotlin type. The other
      // fields are assigned directly.
      clone.renewalPeriod = Copier.cloneObject(Int::class.javaObjectType, original.renewalPeriod) as Int?
      clone.renewalPrice = Copier.cloneObject(Float::class.javaObjectType, original.renewalPrice) as Float?
      clone.renewalPriceCurrencySymbol = original.renewalPriceCurrencySymbol
      clone.subscriptionId = original.subscriptionId
      clone.subscriptionTitle = original.subscriptionTitle
      return clone
   }
   override fun create(): PaymentErrorResultSubscriptionData {
      return PaymentErrorResultSubscriptionData()
   }

   override fun createArray(size: Int): Array<out Any?> {
      return arrayOfNulls<PaymentErrorResultSubscriptionData>(size)
   }

   override fun getFieldsParameter(): String? {
      return null
   }
}
