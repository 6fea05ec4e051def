/*
 * Maps PromotionCategories, whose only data is an array of PromotionCategory. Each operation on
 * that array goes through a helper given PromotionCategory::class.java: Copier for cloning,
 * Serializer for the Parcel and JacksonJsoner for JSON. Equality, hashing and printing use
 * java.util.Arrays instead. The JSON key is categories, while the property is promotionCategories.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.io.IOException
import java.util.Arrays

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.promotions.PromotionCategories
import ru.valvonex.models.promotions.PromotionCategory

class PromotionCategoriesObjectMap : ObjectMap<PromotionCategories> {
  override fun create(): PromotionCategories = PromotionCategories()

  override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<PromotionCategories>(size)

  override fun clone(objectFrom: Any): PromotionCategories {
      objectFrom as PromotionCategories
    val objectTo = create()
    objectTo.promotionCategories = Copier.cloneArray(objectFrom.promotionCategories, PromotionCategory::class.java)
    return objectTo
  }

  /**
   * Arrays.equals compares element by element with each element's equals. Two null arrays are
   * equal, but a null array and an empty one are not.
   */
  override fun equals(obj1: BaseValue, obj2: Any): Boolean {
      obj1 as PromotionCategories
      obj2 as PromotionCategories
    var eq = Arrays.equals(obj1.promotionCategories, obj2.promotionCategories)
    return eq
  }

  /**
   * Arrays.hashCode gives 0 for a null array and 1 for an empty one. In those cases the result is
   * 31 or 32.
   */
  override fun hashCode(obj: BaseValue): Int {
      obj as PromotionCategories
    var hash = 1
    hash = (hash * 31) + Arrays.hashCode(obj.promotionCategories)
    return hash
  }

  override fun toString(obj: PromotionCategories): String {
    val sb = StringBuilder()
    sb.append("{ ")
    sb.append("_class_=ru.valvonex.models.promotions.PromotionCategories").append(", ")
    sb.append("promotionCategories=").append(Arrays.toString(obj.promotionCategories))
    sb.append(" }")
    return sb.toString()
  }

  override fun write(obj: Any, parcel: Parcel) {
      obj as PromotionCategories
    Serializer.writeArray(parcel, obj.promotionCategories, ru.valvonex.models.promotions.PromotionCategory::class.java)
  }

  @Throws(IOException::class)
  override fun read(fieldName: String, obj: Any, jp: JsonParser, source: JsonNode?): Boolean {
      obj as PromotionCategories
    when (fieldName) {
      "categories" -> {
        obj.promotionCategories = JacksonJsoner.readArray(jp,source, ru.valvonex.models.promotions.PromotionCategory::class.java)
        return true
      }
    }
    return false
  }

  override fun read(obj: Any, parcel: Parcel) {
      obj as PromotionCategories
    obj.promotionCategories = Serializer.readArray(parcel, ru.valvonex.models.promotions.PromotionCategory::class.java)
  }

  override fun getCurrentVersion(): Int = 1486594218

  /**
   * Names the categories key, followed by the element fields id, title and weight. These are the
   * same three names that PromotionCategoryObjectMap reads and lists.
   */
  override fun getFieldsParameter(): String? = "categories.id-title-weight"
}
