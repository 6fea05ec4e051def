/*
 * Maps DeviceRestrictions across Parcel, JSON and memory copies. It holds a pagination limit and
 * four nullable arrays: PagesBlockLimit objects, DeviceRestriction objects and two string arrays.
 * Object arrays pass their element class to Serializer, JacksonJsoner and Copier, so those helpers
 * decide how each element is handled. The JSON read() and getFieldsParameter() use the snake_case
 * keys.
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
import ru.valvonex.models.PagesBlockLimit
import ru.valvonex.models.restrictions.DeviceRestriction
import ru.valvonex.models.restrictions.DeviceRestrictions

public class DeviceRestrictionsObjectMap : ObjectMap<DeviceRestrictions> {
  override fun getCurrentVersion(): Int {
    return 1216395765
  }

  /**
   * Top-level keys are separated by commas. For restrictions, the element keys follow a dot and
   * are joined by '-', matching the two keys DeviceRestrictionObjectMap lists. A key added to
   * either JSON read() gets no entry here unless this string is edited too.
   */
  override fun getFieldsParameter(): String? {
    return "pages_blocks_limits,pagination_limit,participate_in_ab_test_brand_model,qualitative_toggles,restrictions.forced_brand_models-restriction"
  }

  override fun create(): Any {
    return DeviceRestrictions()
  }

  override fun createArray(size: Int): Array<out Any?> {
    return arrayOfNulls<DeviceRestrictions>(size)
  }

  /**
   * The order is pagesBlockLimits, pagination_limit, participateInAbTestBrandModel, qualitativeToggles,
   * restrictions. Each slot must use the same kind of call as write(): the typed array pair for
   * objects, the string-array pair for Strings.
   */
  override fun read(objectToSet: Any, parcel: Parcel): Unit {
    val typedObject = objectToSet as DeviceRestrictions
    typedObject.pagesBlockLimits = Serializer.readArray(parcel, PagesBlockLimit::class.java) as Array<PagesBlockLimit>?
    typedObject.pagination_limit = parcel.readInt()
    typedObject.participateInAbTestBrandModel = Serializer.readStringArray(parcel)
    typedObject.qualitativeToggles = Serializer.readStringArray(parcel)
    typedObject.restrictions = Serializer.readArray(parcel, DeviceRestriction::class.java) as Array<DeviceRestriction>?
  }

  /**
   * Only the five listed keys return true. Every array, whether of strings or objects, comes from
   * JacksonJsoner.readArray. Unlike the devices array in DeviceLimiterStateObjectMap, a null
   * result is stored as null.
   */
  override fun read(s: String, objectToSet: Any, parser: JsonParser, root: JsonNode): Boolean {
    val typedObject = objectToSet as DeviceRestrictions
    when (s) {
      "pages_blocks_limits" -> {
        typedObject.pagesBlockLimits = JacksonJsoner.readArray(parser, root, PagesBlockLimit::class.java) as Array<PagesBlockLimit>?
        return true
      }
      "pagination_limit" -> {
        typedObject.pagination_limit = JacksonJsoner.tryParseInteger(parser)
        return true
      }
      "participate_in_ab_test_brand_model" -> {
        typedObject.participateInAbTestBrandModel = JacksonJsoner.readArray(parser, root, String::class.java) as Array<String>?
        return true
      }
      "qualitative_toggles" -> {
        typedObject.qualitativeToggles = JacksonJsoner.readArray(parser, root, String::class.java) as Array<String>?
        return true
      }
      "restrictions" -> {
        typedObject.restrictions = JacksonJsoner.readArray(parser, root, DeviceRestriction::class.java) as Array<DeviceRestriction>?
        return true
      }
      else -> return false
    }
  }

  /**
   * Null arrays are handed straight to the Serializer helpers, so those helpers decide how an
   * absent array is encoded, and read() relies on them to decode it the same way.
   */
  override fun write(objectToWrite: Any, parcel: Parcel): Unit {
    val typedObject = objectToWrite as DeviceRestrictions
    Serializer.writeArray(parcel, typedObject.pagesBlockLimits, PagesBlockLimit::class.java)
    parcel.writeInt(typedObject.pagination_limit)
    Serializer.writeStringArray(parcel, typedObject.participateInAbTestBrandModel)
    Serializer.writeStringArray(parcel, typedObject.qualitativeToggles)
    Serializer.writeArray(parcel, typedObject.restrictions, DeviceRestriction::class.java)
  }

  override fun equals(objectToGet: BaseValue, another: Any?): Boolean {
    val typedObject = objectToGet as DeviceRestrictions
    val typedAnother = another as DeviceRestrictions
    // Each array compares with contentEquals: two nulls match, null versus empty does not, and
    // object elements compare through their own equals.
    return typedObject.pagesBlockLimits.contentEquals(typedAnother.pagesBlockLimits) && typedObject.pagination_limit == typedAnother.pagination_limit && typedObject.participateInAbTestBrandModel.contentEquals(typedAnother.participateInAbTestBrandModel) && typedObject.qualitativeToggles.contentEquals(typedAnother.qualitativeToggles) && typedObject.restrictions.contentEquals(typedAnother.restrictions)
  }

  override fun clone(objectToCopy: Any): Any {
    val typedObject = objectToCopy as DeviceRestrictions
    val clonedObject = DeviceRestrictions()
    // Each array is passed to Copier.cloneArray with its element class, while the Int limit is
    // copied as is.
    clonedObject.pagesBlockLimits = Copier.cloneArray(typedObject.pagesBlockLimits, PagesBlockLimit::class.java) as Array<PagesBlockLimit>?
    clonedObject.pagination_limit = typedObject.pagination_limit
    clonedObject.participateInAbTestBrandModel = Copier.cloneArray(typedObject.participateInAbTestBrandModel, String::class.java) as Array<String>?
    clonedObject.qualitativeToggles = Copier.cloneArray(typedObject.qualitativeToggles, String::class.java) as Array<String>?
    clonedObject.restrictions = Copier.cloneArray(typedObject.restrictions, DeviceRestriction::class.java) as Array<DeviceRestriction>?
    return clonedObject
  }

  /**
   * Arrays use contentHashCode to stay consistent with contentEquals in equals(). Example: with
   * pagesBlockLimits null and pagination_limit 5, the first two steps give 31 and then 31*31+5 =
   * 966.
   */
  override fun hashCode(objectToGet: BaseValue): Int {
    val typedObject = objectToGet as DeviceRestrictions
    var result = 1
    result = 31 * result + (typedObject.pagesBlockLimits?.contentHashCode() ?: 0)
    result = 31 * result + (typedObject.pagination_limit ?: 0)
    result = 31 * result + (typedObject.participateInAbTestBrandModel?.contentHashCode() ?: 0)
    result = 31 * result + (typedObject.qualitativeToggles?.contentHashCode() ?: 0)
    result = 31 * result + (typedObject.restrictions?.contentHashCode() ?: 0)
    return result
  }
}
