/*
 * Supplies the mapping operations for PaymentMethodsSberPayCardState, which has the bank-card
 * fields except bank. clone, equals, hashCode, both read methods and write each cover the same
 * seven fields in the same order. equals and hashCode agree on which fields count, and
 * read(fieldName, ...) is driven one JSON field at a time. The Parcel pair round-trips an object
 * only while write and read keep step.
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
import ru.valvonex.models.screen.state.paymentmethods.PaymentMethodsSberPayCardState

@StabilityInferred(parameters = 0)
public class PaymentMethodsSberPayCardStateObjectMap : ObjectMap<PaymentMethodsSberPayCardState> {
  /**
   * Copies all seven fields by reference into a new instance. Later reassigning a field on one
   * copy does not affect the other.
   */
  public override fun clone(fromObj: Any): Any {
    val from = fromObj as PaymentMethodsSberPayCardState
    val to = PaymentMethodsSberPayCardState()
    to.expiryDate = from.expiryDate
    to.id = from.id
    to.isAddCard = from.isAddCard
    to.notice = from.notice
    to.psType = from.psType
    to.title = from.title
    to.withSubscription = from.withSubscription
    return to
  }

  public override fun create(): Any = PaymentMethodsSberPayCardState()

  /**
   * The element type is the state class, not Any, so despite the cast the array rejects other
   * classes at store time. All slots begin null.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<PaymentMethodsSberPayCardState>(size) as Array<Any?>

  public override fun equals(o1: BaseValue, o2: Any): Boolean {
    val obj1 = o1 as PaymentMethodsSberPayCardState
    val obj2 = o2 as PaymentMethodsSberPayCardState
    // The null-aware checks treat two nulls as equal and a null against a value as different. Any
    // mismatch ends the comparison with false, and only a match on all seven fields returns true.
    if (if (obj1.expiryDate != null) obj1.expiryDate != obj2.expiryDate else obj2.expiryDate != null) return false
    if(obj1.id != obj2.id) return false
    if(obj1.isAddCard != obj2.isAddCard) return false
    if (if (obj1.notice != null) obj1.notice != obj2.notice else obj2.notice != null) return false
    if (if (obj1.psType != null) obj1.psType != obj2.psType else obj2.psType != null) return false
    if (if (obj1.title != null) obj1.title != obj2.title else obj2.title != null) return false
    if(obj1.withSubscription != obj2.withSubscription) return false
    return true
  }

  public override fun getCurrentVersion(): Int = 1832497834

  public override fun getFieldsParameter(): String? = null

  public override fun hashCode(o: BaseValue): Int {
    val obj = o as PaymentMethodsSberPayCardState
    var result = 1
    result = 31 * result + (obj.expiryDate?.hashCode() ?: 0)
    // Long.toInt keeps only the low 32 bits of id, so distinct ids can collide here. Colliding
    // objects still differ under equals.
    result = 31 * result + obj.id.toInt()
    result = 31 * result + (if (obj.isAddCard) 1231 else 1237)
    result = 31 * result + (obj.notice?.hashCode() ?: 0)
    result = 31 * result + (obj.psType?.hashCode() ?: 0)
    result = 31 * result + (obj.title?.hashCode() ?: 0)
    result = 31 * result + (if (obj.withSubscription) 1231 else 1237)
    return result
  }

  /**
   * Returns true only for the seven names listed. Anything else, including a null name, returns
   * false with the object unchanged.
   */
  public override fun read(fieldName: String?, obj: Any, jp: JsonParser, node: JsonNode): Boolean {
    val o = obj as PaymentMethodsSberPayCardState
    when(fieldName) {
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
    val o = obj as PaymentMethodsSberPayCardState
    // The order here must mirror write exactly: expiryDate, id, isAddCard, notice, psType, title,
    // withSubscription. Because values carry no names, a shifted read hands each later field the
    // wrong value or type.
    o.expiryDate = parcel.readString()
    o.id = parcel.readLong()
    o.isAddCard = parcel.readBoolean()
    o.notice = parcel.readString()
    o.psType = Serializer.readEnum(parcel,PsType::class.java)
    o.title = parcel.readString()
    o.withSubscription = parcel.readBoolean()
  }

  public override fun write(obj: Any, parcel: Parcel) {
    val o = obj as PaymentMethodsSberPayCardState
    parcel.writeString(o.expiryDate)
    parcel.writeLong(o.id)
    parcel.writeBoolean(o.isAddCard)
    parcel.writeString(o.notice)
    Serializer.writeEnum(parcel,o.psType)
    parcel.writeString(o.title)
    parcel.writeBoolean(o.withSubscription)
  }
}
