/*
 * Maps PromotionItemState, a screen item with nine fields: the Action enum action, a nested
 * ActionParams object, four Strings, the Int fields id and viewType, and the boolean ownPage. Only
 * actionParams goes to type-aware helpers: Copier.cloneObject, Serializer.write and read, and
 * JacksonJsoner.readObject, each given ActionParams::class.java. The other fields are copied,
 * compared and transferred directly. The Parcel carries values in the order action, actionParams,
 * badge, iconUrl, id, ownPage, shortDescription, title, viewType, and the Parcel read relies on
 * exactly that order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.io.IOException
import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.PromotionItemState

class PromotionItemStateObjectMap : ObjectMap<PromotionItemState> {
  override fun create(): PromotionItemState = PromotionItemState()

  override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<PromotionItemState>(size)

  /**
   * action holds an enum constant and the four Strings are immutable, so sharing those references
   * is enough. actionParams is the one field passed through Copier.
   */
  override fun clone(objectFrom: Any): PromotionItemState {
      objectFrom as PromotionItemState
    val objectTo = create()
    objectTo.action = objectFrom.action
    objectTo.actionParams = Copier.cloneObject(objectFrom.actionParams, ru.valvonex.models.ActionParams::class.java)
    objectTo.badge = objectFrom.badge
    objectTo.iconUrl = objectFrom.iconUrl
    objectTo.id = objectFrom.id
    objectTo.ownPage = objectFrom.ownPage
    objectTo.shortDescription = objectFrom.shortDescription
    objectTo.title = objectFrom.title
    objectTo.viewType = objectFrom.viewType
    return objectTo
  }

  /**
   * Once a field differs, eq stays false and the remaining comparisons are skipped. actionParams
   * is compared through its own equals, and Objects.equals treats two nulls as equal.
   */
  override fun equals(obj1: BaseValue, obj2: Any): Boolean {
      obj1 as PromotionItemState
      obj2 as PromotionItemState
    var eq = Objects.equals(obj1.action, obj2.action)
    eq = eq && Objects.equals(obj1.actionParams, obj2.actionParams)
    eq = eq && Objects.equals(obj1.badge, obj2.badge)
    eq = eq && Objects.equals(obj1.iconUrl, obj2.iconUrl)
    eq = eq && obj1.id == obj2.id
    eq = eq && obj1.ownPage == obj2.ownPage
    eq = eq && Objects.equals(obj1.shortDescription, obj2.shortDescription)
    eq = eq && Objects.equals(obj1.title, obj2.title)
    eq = eq && obj1.viewType == obj2.viewType
    return eq
  }

  /**
   * There are nine 31-multiplier terms, in the same order as equals. Null fields add 0, ownPage
   * adds 1231 or 1237, and the Ints add their value, wrapping on overflow.
   */
  override fun hashCode(obj: BaseValue): Int {
      obj as PromotionItemState
    var hash = 1
    hash = (hash * 31) + Objects.hashCode(obj.action)
    hash = (hash * 31) + Objects.hashCode(obj.actionParams)
    hash = (hash * 31) + Objects.hashCode(obj.badge)
    hash = (hash * 31) + Objects.hashCode(obj.iconUrl)
    hash = (hash * 31) + obj.id
    hash = (hash * 31) + (if(obj.ownPage) 1231 else 1237)
    hash = (hash * 31) + Objects.hashCode(obj.shortDescription)
    hash = (hash * 31) + Objects.hashCode(obj.title)
    hash = (hash * 31) + obj.viewType
    return hash
  }

  /**
   * The enum and the nested object go through Objects.toString, and the Strings go through
   * StringBuilder.append. Both print a null value as the text null.
   */
  override fun toString(obj: PromotionItemState): String {
    val sb = StringBuilder()
    sb.append("{ ")
    sb.append("_class_=ru.valvonex.models.screen.state.PromotionItemState").append(", ")
    sb.append("action=").append(Objects.toString(obj.action)).append(", ")
    sb.append("actionParams=").append(Objects.toString(obj.actionParams)).append(", ")
    sb.append("badge=").append(obj.badge).append(", ")
    sb.append("iconUrl=").append(obj.iconUrl).append(", ")
    sb.append("id=").append(obj.id).append(", ")
    sb.append("ownPage=").append(obj.ownPage).append(", ")
    sb.append("shortDescription=").append(obj.shortDescription).append(", ")
    sb.append("title=").append(obj.title).append(", ")
    sb.append("viewType=").append(obj.viewType)
    sb.append(" }")
    return sb.toString()
  }

  /**
   * Any line added, removed or reordered here needs the same change in read(obj, parcel), because
   * values are read back purely by position.
   */
  override fun write(obj: Any, parcel: Parcel) {
      obj as PromotionItemState
    Serializer.writeEnum(parcel, obj.action)
    Serializer.write(parcel, obj.actionParams, ru.valvonex.models.ActionParams::class.java)
    parcel.writeString(obj.badge)
    parcel.writeString(obj.iconUrl)
    parcel.writeInt(obj.id)
    Serializer.writeBoolean(parcel, obj.ownPage)
    parcel.writeString(obj.shortDescription)
    parcel.writeString(obj.title)
    parcel.writeInt(obj.viewType)
  }

  @Throws(IOException::class)
  override fun read(fieldName: String, obj: Any, jp: JsonParser, source: JsonNode?): Boolean {
      obj as PromotionItemState
    when (fieldName) {
      "action" -> {
        // JacksonJsoner looks up the enum from the field's text value, using the Action class.
        obj.action = JacksonJsoner.readEnum(jp.getValueAsString(), ru.valvonex.models.Action::class.java)
        return true
      }

      "actionParams" -> {
        // JacksonJsoner parses the nested object and is also given source, the JsonNode, which may
        // be null.
        obj.actionParams = JacksonJsoner.readObject(jp, source, ru.valvonex.models.ActionParams::class.java)
        return true
      }

      "badge" -> {
        // Strings are interned when present. A JSON null or a non-scalar value leaves the field
        // null.
        obj.badge = jp.getValueAsString()?.intern()
        return true
      }

      "iconUrl" -> {
        obj.iconUrl = jp.getValueAsString()?.intern()
        return true
      }

      "id" -> {
        obj.id = JacksonJsoner.tryParseInteger(jp)
        return true
      }

      "ownPage" -> {
        obj.ownPage = JacksonJsoner.tryParseBoolean(jp)
        return true
      }

      "shortDescription" -> {
        obj.shortDescription = jp.getValueAsString()?.intern()
        return true
      }

      "title" -> {
        obj.title = jp.getValueAsString()?.intern()
        return true
      }

      "viewType" -> {
        obj.viewType = JacksonJsoner.tryParseInteger(jp)
        return true
      }
    }
    // Unknown names fall through to false and leave obj unchanged.
    return false
  }

  /**
   * Mirrors write: values are read back in the same nine-step order, and Strings are interned as
   * on the JSON path.
   */
  override fun read(obj: Any, parcel: Parcel) {
      obj as PromotionItemState
    obj.action = Serializer.readEnum(parcel, ru.valvonex.models.Action::class.java)
    obj.actionParams = Serializer.read(parcel, ru.valvonex.models.ActionParams::class.java)
    obj.badge = parcel.readString()?.intern()
    obj.iconUrl = parcel.readString()?.intern()
    obj.id = parcel.readInt()
    obj.ownPage = Serializer.readBoolean(parcel)
    obj.shortDescription = parcel.readString()?.intern()
    obj.title = parcel.readString()?.intern()
    obj.viewType = parcel.readInt()
  }

  override fun getCurrentVersion(): Int = -12203986

  override fun getFieldsParameter(): String? = null
}
