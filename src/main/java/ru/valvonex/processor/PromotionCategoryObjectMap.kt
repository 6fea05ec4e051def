/*
 * Maps PromotionCategory, made of an Int id, a String title and an Int weight, for copying,
 * comparison, hashing, printing, Parcel transfer and JSON filling. The Parcel holds the fields in
 * the order id, title, weight, with no names, so write and the Parcel read must keep that order.
 * Titles read from either source are interned, so equal titles share one String instance.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.io.IOException
import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.promotions.PromotionCategory

class PromotionCategoryObjectMap : ObjectMap<PromotionCategory> {
  override fun create(): PromotionCategory = PromotionCategory()

  override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<PromotionCategory>(size)

  override fun clone(objectFrom: Any): PromotionCategory {
      objectFrom as PromotionCategory
    val objectTo = create()
    objectTo.id = objectFrom.id
    objectTo.title = objectFrom.title
    objectTo.weight = objectFrom.weight
    return objectTo
  }

  override fun equals(obj1: BaseValue, obj2: Any): Boolean {
      obj1 as PromotionCategory
      obj2 as PromotionCategory
    var eq = obj1.id == obj2.id
    eq = eq && Objects.equals(obj1.title, obj2.title)
    eq = eq && obj1.weight == obj2.weight
    return eq
  }

  /**
   * The Ints are added as they are, and the sum wraps on overflow. For id 2, a null title and
   * weight 5, the steps give 33, then 1023, then 31718.
   */
  override fun hashCode(obj: BaseValue): Int {
      obj as PromotionCategory
    var hash = 1
    hash = (hash * 31) + obj.id
    hash = (hash * 31) + Objects.hashCode(obj.title)
    hash = (hash * 31) + obj.weight
    return hash
  }

  override fun toString(obj: PromotionCategory): String {
    val sb = StringBuilder()
    sb.append("{ ")
    sb.append("_class_=ru.valvonex.models.promotions.PromotionCategory").append(", ")
    sb.append("id=").append(obj.id).append(", ")
    sb.append("title=").append(obj.title).append(", ")
    sb.append("weight=").append(obj.weight)
    sb.append(" }")
    return sb.toString()
  }

  override fun write(obj: Any, parcel: Parcel) {
      obj as PromotionCategory
    parcel.writeInt(obj.id)
    parcel.writeString(obj.title)
    parcel.writeInt(obj.weight)
  }

  @Throws(IOException::class)
  override fun read(fieldName: String, obj: Any, jp: JsonParser, source: JsonNode?): Boolean {
      obj as PromotionCategory
    when (fieldName) {
      "id" -> {
        obj.id = JacksonJsoner.tryParseInteger(jp)
        return true
      }

      "title" -> {
        // getValueAsString yields null for a JSON null or for an object or array value. In that
        // case the ?. skips intern and title becomes null.
        obj.title = jp.getValueAsString()?.intern()
        return true
      }

      "weight" -> {
        obj.weight = JacksonJsoner.tryParseInteger(jp)
        return true
      }
    }
    return false
  }

  override fun read(obj: Any, parcel: Parcel) {
      obj as PromotionCategory
    obj.id = parcel.readInt()
    obj.title = parcel.readString()?.intern()
    obj.weight = parcel.readInt()
  }

  override fun getCurrentVersion(): Int = 1076070880

  /**
   * These are the same three names that the JSON read handles.
   */
  override fun getFieldsParameter(): String? = "id,title,weight"
}
