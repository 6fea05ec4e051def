/*
 * Maps PaymentMethodsBankCardState for the mapping layer. It makes blank and cloned instances,
 * compares and hashes them field by field, fills them from JSON one named field at a time, and
 * moves them to and from a Parcel. The same eight fields appear in every method except create and
 * createArray, so a new field on the state has to be added to each of them.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.mapping.value.BaseValue
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.billing.PsType
import ru.valvonex.models.screen.state.paymentmethods.PaymentMethodsBankCardState

@StabilityInferred(parameters = 0)
public class PaymentMethodsBankCardStateObjectMap : ObjectMap<PaymentMethodsBankCardState> {
  /**
   * Builds a fresh instance and copies all eight fields across. Referenced values such as the
   * psType constant are shared with the source, not duplicated.
   */
  public override fun clone(fromObj: Any): Any {
    val from = fromObj as PaymentMethodsBankCardState
    val to = PaymentMethodsBankCardState()
    to.bank = from.bank
    to.expiryDate = from.expiryDate
    to.id = from.id
    to.isAddCard = from.isAddCard
    to.notice = from.notice
    to.psType = from.psType
    to.title = from.title
    to.withSubscription = from.withSubscription
    return to
  }

  public override fun create(): Any = PaymentMethodsBankCardState()

  /**
   * The array is created with the state's own element type and then cast. Callers see Array<Any?>,
   * but storing an object of another class in it throws ArrayStoreException on the JVM. Every slot
   * starts as null.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<PaymentMethodsBankCardState>(size) as Array<Any?>

  public override fun equals(o1: BaseValue, o2: Any): Boolean {
    val obj1 = o1 as PaymentMethodsBankCardState
    val obj2 = o2 as PaymentMethodsBankCardState
    // A nullable field counts as equal when both sides are null or both hold equal values. The
    // method returns false at the first field that differs and returns true only after all eight
    // match. An argument of another class fails the cast with ClassCastException.
    if (if (obj1.bank != null) obj1.bank != obj2.bank else obj2.bank != null) return false
    if (if (obj1.expiryDate != null) obj1.expiryDate != obj2.expiryDate else obj2.expiryDate != null) return false
    if(obj1.id != obj2.id) return false
    if(obj1.isAddCard != obj2.isAddCard) return false
    if (if (obj1.notice != null) obj1.notice != obj2.notice else obj2.notice != null) return false
    if (if (obj1.psType != null) obj1.psType != obj2.psType else obj2.psType != null) return false
    if (if (obj1.title != null) obj1.title != obj2.title else obj2.title != null) return false
    if(obj1.withSubscription != obj2.withSubscription) return false
    return true
  }

  public override fun getCurrentVersion(): Int = -1955685156

  public override fun getFieldsParameter(): String? = null

  public override fun hashCode(o: BaseValue): Int {
    val obj = o as PaymentMethodsBankCardState
    var result = 1
    result = 31 * result + (obj.bank?.hashCode() ?: 0)
    result = 31 * result + (obj.expiryDate?.hashCode() ?: 0)
    // id is a Long cut to its low 32 bits, so ids 5 and 4294967301 add the same amount here.
    // equals still tells them apart, which keeps equal objects hashing alike.
    result = 31 * result + obj.id.toInt()
    result = 31 * result + (if (obj.isAddCard) 1231 else 1237)
    result = 31 * result + (obj.notice?.hashCode() ?: 0)
    result = 31 * result + (obj.psType?.hashCode() ?: 0)
    result = 31 * result + (obj.title?.hashCode() ?: 0)
    result = 31 * result + (if (obj.withSubscription) 1231 else 1237)
    return result
  }

  /**
   * Each call handles a single JSON field. A known name stores the parser's current value and
   * returns true. An unknown or null name leaves the object untouched and returns false.
   */
  public override fun read(fieldName: String?, obj: Any, jp: JsonParser, node: JsonNode): Boolean {
    val o = obj as PaymentMethodsBankCardState
    when(fieldName) {
      "bank"         -> { o.bank = jp.valueAsString; return true }
      "expiryDate"   -> { o.expiryDate = jp.valueAsString; return true }
      "id"           -> { o.id = JacksonJsoner.tryParseLong(jp); return true }
      "isAddCard"    -> { o.isAddCard = JacksonJsoner.tryParseBoolean(jp); return true }
      "notice"       -> { o.notice = jp.valueAsString; return true }
      "psType"       -> { o.psType = JacksonJsoner.readEnum(ru.valvonex.models.billing.PsType::class.java,jp.valueAsString); return true }
      "title"        -> { o.title = jp.valueAsString; return true }
      "withSubscription" -> { o.withSubscription = JacksonJsoner.tryParseBoolean(jp); return true }
    }
    return false
  }

  public override fun read(obj: Any, parcel: Parcel) {
    val o = obj as PaymentMethodsBankCardState
    // The parcel carries no field names, so these reads must keep write's order: bank, expiryDate,
    // id, isAddCard, notice, psType, title, withSubscription. Moving one line on either side
    // shifts every later value onto the wrong field.
    o.bank = parcel.readString()
    o.expiryDate = parcel.readString()
    o.id = parcel.readLong()
    o.isAddCard = parcel.readBoolean()
    o.notice = parcel.readString()
    o.psType = Serializer.readEnum(parcel,PsType::class.java)
    o.title = parcel.readString()
    o.withSubscription = parcel.readBoolean()
  }

  public override fun write(obj: Any, parcel: Parcel) {
    val o = obj as PaymentMethodsBankCardState
    parcel.writeString(o.bank)
    parcel.writeString(o.expiryDate)
    parcel.writeLong(o.id)
    parcel.writeBoolean(o.isAddCard)
    parcel.writeString(o.notice)
    Serializer.writeEnum(parcel,o.psType)
    parcel.writeString(o.title)
    parcel.writeBoolean(o.withSubscription)
  }
}
