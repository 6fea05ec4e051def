/*
 * Maps PaymentMethodsBaseItemState, the five-field variant without bank, expiryDate or isAddCard.
 * create and createArray give blank storage. clone, equals and hashCode walk the fields in one
 * fixed order, and the JSON and Parcel methods fill or emit them. Parcel write and read carry
 * values by position only, so both must list the fields in the same order.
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
import ru.valvonex.models.screen.state.paymentmethods.PaymentMethodsBaseItemState

@StabilityInferred(parameters = 0)
public class PaymentMethodsBaseItemStateObjectMap : ObjectMap<PaymentMethodsBaseItemState> {
  /**
   * This is a shallow copy: each field reference goes into a new instance, and nothing it points
   * to is copied.
   */
  public override fun clone(fromObj: Any): Any {
    val from = fromObj as PaymentMethodsBaseItemState
    val to = PaymentMethodsBaseItemState()
    to.id = from.id
    to.notice = from.notice
    to.psType = from.psType
    to.title = from.title
    to.withSubscription = from.withSubscription
    return to
  }

  public override fun create(): Any = PaymentMethodsBaseItemState()

  @Suppress("UNCHECKED_CAST")
  public override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<PaymentMethodsBaseItemState>(size) as Array<Any?>

  public override fun equals(o1: BaseValue, o2: Any): Boolean {
    val obj1 = o1 as PaymentMethodsBaseItemState
    val obj2 = o2 as PaymentMethodsBaseItemState
    // id and withSubscription are compared directly. For the nullable fields, null on both sides
    // counts as a match. The first mismatch returns false.
    if(obj1.id != obj2.id) return false
    if (if (obj1.notice != null) obj1.notice != obj2.notice else obj2.notice != null) return false
    if (if (obj1.psType != null) obj1.psType != obj2.psType else obj2.psType != null) return false
    if (if (obj1.title != null) obj1.title != obj2.title else obj2.title != null) return false
    if(obj1.withSubscription != obj2.withSubscription) return false
    return true
  }

  public override fun getCurrentVersion(): Int = 549239949

  public override fun getFieldsParameter(): String? = null

  public override fun hashCode(o: BaseValue): Int {
    val obj = o as PaymentMethodsBaseItemState
    // The hash starts at 1 and folds in each field as result = 31 * result + fieldHash. With id 5,
    // null notice, psType and title, and withSubscription false, the steps give 36, 1116, 34596,
    // 1072476 and finally 33247993. Larger inputs simply wrap on Int overflow.
    var result = 1
    result = 31 * result + obj.id.toInt()
    result = 31 * result + (obj.notice?.hashCode() ?: 0)
    result = 31 * result + (obj.psType?.hashCode() ?: 0)
    result = 31 * result + (obj.title?.hashCode() ?: 0)
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so the two flag
    // states feed different amounts into the sum.
    result = 31 * result + (if (obj.withSubscription) 1231 else 1237)
    return result
  }

  /**
   * A null or unrecognised fieldName falls through the when and returns false without changing the
   * object. Each recognised name reads the parser's current value into the matching field.
   */
  public override fun read(fieldName: String?, obj: Any, jp: JsonParser, node: JsonNode): Boolean {
    val o = obj as PaymentMethodsBaseItemState
    when(fieldName) {
      "id"           -> { o.id = JacksonJsoner.tryParseLong(jp); return true }
      "notice"       -> { o.notice = jp.valueAsString; return true }
      "psType"       -> { o.psType = JacksonJsoner.readEnum(ru.valvonex.models.billing.PsType::class.java,jp.valueAsString); return true }
      "title"        -> { o.title = jp.valueAsString; return true }
      "withSubscription" -> { o.withSubscription = JacksonJsoner.tryParseBoolean(jp); return true }
    }
    return false
  }

  public override fun read(obj: Any, parcel: Parcel) {
    val o = obj as PaymentMethodsBaseItemState
    // These reads pair one for one with write below (id, notice, psType, title, withSubscription).
    // Reordering either side breaks the round trip.
    o.id = parcel.readLong()
    o.notice = parcel.readString()
    o.psType = Serializer.readEnum(parcel,PsType::class.java)
    o.title = parcel.readString()
    o.withSubscription = parcel.readBoolean()
  }

  public override fun write(obj: Any, parcel: Parcel) {
    val o = obj as PaymentMethodsBaseItemState
    parcel.writeLong(o.id)
    parcel.writeString(o.notice)
    Serializer.writeEnum(parcel,o.psType)
    parcel.writeString(o.title)
    parcel.writeBoolean(o.withSubscription)
  }
}
