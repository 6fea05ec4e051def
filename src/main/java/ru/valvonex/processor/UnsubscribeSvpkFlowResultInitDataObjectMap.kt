/*
 * Maps UnsubscribeSvpkFlowResultInitData to and from JSON and a Parcel, and also creates, copies,
 * compares and hashes it. JSON input arrives one field name at a time through read(s, o, parser,
 * node). The Parcel is written by write and read back by read(o, parcel), and both walk the same
 * twenty-one fields in one fixed order. clone, equals and hashCode cover those same fields, so a
 * field added to the model has to be added to every method here.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.screen.initdata.UnsubscribeSvpkFlowResultInitData

@StabilityInferred(parameters = 0)
public class UnsubscribeSvpkFlowResultInitDataObjectMap : ObjectMap<UnsubscribeSvpkFlowResultInitData> {
  /**
   * Returns a new default instance, so every field starts at whatever value the model class gives
   * it.
   */
  public override fun create(): UnsubscribeSvpkFlowResultInitData = UnsubscribeSvpkFlowResultInitData()

  /**
   * Returns an array of the given size with every slot null, and a negative size throws
   * NegativeArraySizeException.
   */
  public override fun createArray(size: Int): Array<out Any?> =
      arrayOfNulls<UnsubscribeSvpkFlowResultInitData?>(size)

  /**
   * Handles one JSON field: s is its name and parser sits on its value. A listed name sets one
   * property and returns true, while any other name returns false and leaves the object untouched.
   * The cast throws ClassCastException if o is another type.
   */
  public override fun read(s: String, o: Any, parser: JsonParser, node: JsonNode): Boolean {
    val data = o as UnsubscribeSvpkFlowResultInitData
    when (s) {
      "errorMessage" -> {
        // For string fields, getValueAsString gives null when the current token is JSON null, an
        // object or an array, so such input clears the field.
        data.errorMessage = parser.getValueAsString()
        return true
      }
      "hideNavigation" -> {
        // Boolean fields go through JacksonJsoner.tryParseBoolean, and the two int ids go through
        // tryParseInteger, instead of reading the parser directly.
        data.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
        return true
      }
      "iconStyle" -> {
        data.iconStyle = parser.getValueAsString()
        return true
      }
      "isPopup" -> {
        data.isPopup = JacksonJsoner.tryParseBoolean(parser)
        return true
      }
      "needToShowMainPageAfterClick" -> {
        data.needToShowMainPageAfterClick = JacksonJsoner.tryParseBoolean(parser)
        return true
      }
      "otherButtonAction" -> {
        // The enum is looked up from the value's text with JacksonJsoner.readEnum, so the JSON
        // carries the Action constant as a string.
        data.otherButtonAction = JacksonJsoner.readEnum(Action::class.java, parser.getValueAsString())
        return true
      }
      "otherButtonActionParams" -> {
        // The nested ActionParams object is handed to JacksonJsoner.readObject together with both
        // the parser and the node.
        data.otherButtonActionParams = JacksonJsoner.readObject(parser, node, ActionParams::class.java)
        return true
      }
      "otherButtonCaption" -> {
        data.otherButtonCaption = parser.getValueAsString()
        return true
      }
      "otherButtonUiId" -> {
        data.otherButtonUiId = parser.getValueAsString()
        return true
      }
      "parentPageUiId" -> {
        data.parentPageUiId = parser.getValueAsString()
        return true
      }
      "parentPageUiTitle" -> {
        data.parentPageUiTitle = parser.getValueAsString()
        return true
      }
      "primaryButtonAction" -> {
        data.primaryButtonAction = JacksonJsoner.readEnum(Action::class.java, parser.getValueAsString())
        return true
      }
      "primaryButtonActionParams" -> {
        data.primaryButtonActionParams = JacksonJsoner.readObject(parser, node, ActionParams::class.java)
        return true
      }
      "primaryButtonCaption" -> {
        data.primaryButtonCaption = parser.getValueAsString()
        return true
      }
      "primaryButtonUiId" -> {
        data.primaryButtonUiId = parser.getValueAsString()
        return true
      }
      "ruleId" -> {
        data.ruleId = JacksonJsoner.tryParseInteger(parser)
        return true
      }
      "subscriptionId" -> {
        data.subscriptionId = JacksonJsoner.tryParseInteger(parser)
        return true
      }
      "subtitle" -> {
        data.subtitle = parser.getValueAsString()
        return true
      }
      "title" -> {
        data.title = parser.getValueAsString()
        return true
      }
      "uiId" -> {
        data.uiId = parser.getValueAsString()
        return true
      }
      "uiType" -> {
        data.uiType = parser.getValueAsString()
        return true
      }
      else -> return false
    }
  }

  /**
   * Reads the fields in exactly the order write stores them. If write swapped iconStyle and
   * isPopup but this method did not, readString would consume the boolean's bytes, and every field
   * after it would come from the wrong position.
   */
  public override fun read(o: Any, parcel: Parcel) {
    val data = o as UnsubscribeSvpkFlowResultInitData
    data.errorMessage = parcel.readString()
    data.hideNavigation = parcel.readBoolean()
    data.iconStyle = parcel.readString()
    data.isPopup = parcel.readBoolean()
    data.needToShowMainPageAfterClick = parcel.readBoolean()
    // Enums and ActionParams are read through Serializer, mirroring Serializer.writeEnum and
    // Serializer.write in write.
    data.otherButtonAction = Serializer.readEnum(parcel, Action::class.java)
    data.otherButtonActionParams = Serializer.read(parcel, ActionParams::class.java)
    data.otherButtonCaption = parcel.readString()
    data.otherButtonUiId = parcel.readString()
    data.parentPageUiId = parcel.readString()
    data.parentPageUiTitle = parcel.readString()
    data.primaryButtonAction = Serializer.readEnum(parcel, Action::class.java)
    data.primaryButtonActionParams = Serializer.read(parcel, ActionParams::class.java)
    data.primaryButtonCaption = parcel.readString()
    data.primaryButtonUiId = parcel.readString()
    // The ids are read as plain ints, matching writeInt in write.
    data.ruleId = parcel.readInt()
    data.subscriptionId = parcel.readInt()
    data.subtitle = parcel.readString()
    data.title = parcel.readString()
    data.uiId = parcel.readString()
    data.uiType = parcel.readString()
  }

  public override fun getCurrentVersion(): Int = -1785421897

  public override fun getFieldsParameter(): String? = null

  /**
   * Builds a new instance. Strings, booleans and enums are assigned directly, so the copy shares
   * those references. Both ActionParams fields and both int ids go through Copier.cloneObject, and
   * the ids use Int::class.javaObjectType, the boxed Integer class.
   */
  public override fun clone(o: Any): UnsubscribeSvpkFlowResultInitData {
    val src = o as UnsubscribeSvpkFlowResultInitData
    val dst = UnsubscribeSvpkFlowResultInitData()
    dst.errorMessage = src.errorMessage
    dst.hideNavigation = src.hideNavigation
    dst.iconStyle = src.iconStyle
    dst.isPopup = src.isPopup
    dst.needToShowMainPageAfterClick = src.needToShowMainPageAfterClick
    dst.otherButtonAction = src.otherButtonAction
    dst.otherButtonActionParams = Copier.cloneObject(ActionParams::class.java, src.otherButtonActionParams)
    dst.otherButtonCaption = src.otherButtonCaption
    dst.otherButtonUiId = src.otherButtonUiId
    dst.parentPageUiId = src.parentPageUiId
    dst.parentPageUiTitle = src.parentPageUiTitle
    dst.primaryButtonAction = src.primaryButtonAction
    dst.primaryButtonActionParams = Copier.cloneObject(ActionParams::class.java, src.primaryButtonActionParams)
    dst.primaryButtonCaption = src.primaryButtonCaption
    dst.primaryButtonUiId = src.primaryButtonUiId
    dst.ruleId = Copier.cloneObject(Int::class.javaObjectType, src.ruleId)
    dst.subscriptionId = Copier.cloneObject(Int::class.javaObjectType, src.subscriptionId)
    dst.subtitle = src.subtitle
    dst.title = src.title
    dst.uiId = src.uiId
    dst.uiType = src.uiType
    return dst
  }

  /**
   * Compares all twenty-one fields with Kotlin's ==, which calls equals and treats two nulls as
   * equal, so ActionParams fields match by their own equals. Keep this list in step with hashCode
   * so that equal objects hash alike.
   */
  public override fun equals(value: BaseValue, other: Any): Boolean {
    val l = value as UnsubscribeSvpkFlowResultInitData
    val r = other as UnsubscribeSvpkFlowResultInitData
    return l.errorMessage == r.errorMessage &&
        l.hideNavigation == r.hideNavigation &&
        l.iconStyle == r.iconStyle &&
        l.isPopup == r.isPopup &&
        l.needToShowMainPageAfterClick == r.needToShowMainPageAfterClick &&
        l.otherButtonAction == r.otherButtonAction &&
        l.otherButtonActionParams == r.otherButtonActionParams &&
        l.otherButtonCaption == r.otherButtonCaption &&
        l.otherButtonUiId == r.otherButtonUiId &&
        l.parentPageUiId == r.parentPageUiId &&
        l.parentPageUiTitle == r.parentPageUiTitle &&
        l.primaryButtonAction == r.primaryButtonAction &&
        l.primaryButtonActionParams == r.primaryButtonActionParams &&
        l.primaryButtonCaption == r.primaryButtonCaption &&
        l.primaryButtonUiId == r.primaryButtonUiId &&
        l.ruleId == r.ruleId &&
        l.subscriptionId == r.subscriptionId &&
        l.subtitle == r.subtitle &&
        l.title == r.title &&
        l.uiId == r.uiId &&
        l.uiType == r.uiType
  }

  /**
   * Folds each field's hash in the same order as equals using result = 31 * result + h, and Int
   * overflow simply wraps. For example, from 1 the errorMessage hash h1 gives 31 + h1, and adding
   * the hideNavigation hash h2 gives 961 + 31 * h1 + h2.
   */
  public override fun hashCode(value: BaseValue): Int {
    val o = (value as UnsubscribeSvpkFlowResultInitData)
    var result = 1
    result = 31 * result + o.errorMessage.hashCode()
    result = 31 * result + o.hideNavigation.hashCode()
    result = 31 * result + o.iconStyle.hashCode()
    result = 31 * result + o.isPopup.hashCode()
    result = 31 * result + o.needToShowMainPageAfterClick.hashCode()
    result = 31 * result + o.otherButtonAction.hashCode()
    result = 31 * result + o.otherButtonActionParams.hashCode()
    result = 31 * result + o.otherButtonCaption.hashCode()
    result = 31 * result + o.otherButtonUiId.hashCode()
    result = 31 * result + o.parentPageUiId.hashCode()
    result = 31 * result + o.parentPageUiTitle.hashCode()
    result = 31 * result + o.primaryButtonAction.hashCode()
    result = 31 * result + o.primaryButtonActionParams.hashCode()
    result = 31 * result + o.primaryButtonCaption.hashCode()
    result = 31 * result + o.primaryButtonUiId.hashCode()
    result = 31 * result + o.ruleId.hashCode()
    result = 31 * result + o.subscriptionId.hashCode()
    result = 31 * result + o.subtitle.hashCode()
    result = 31 * result + o.title.hashCode()
    result = 31 * result + o.uiId.hashCode()
    result = 31 * result + o.uiType.hashCode()
    return result
  }

  /**
   * Writes in the order read(o, parcel) expects. Enums go through Serializer.writeEnum,
   * ActionParams through Serializer.write with its class, and the ids through writeInt.
   */
  public override fun write(o: Any, parcel: Parcel) {
    val data = o as UnsubscribeSvpkFlowResultInitData
    parcel.writeString(data.errorMessage)
    parcel.writeBoolean(data.hideNavigation)
    parcel.writeString(data.iconStyle)
    parcel.writeBoolean(data.isPopup)
    parcel.writeBoolean(data.needToShowMainPageAfterClick)
    Serializer.writeEnum(parcel, data.otherButtonAction)
    Serializer.write(parcel, data.otherButtonActionParams, ActionParams::class.java)
    parcel.writeString(data.otherButtonCaption)
    parcel.writeString(data.otherButtonUiId)
    parcel.writeString(data.parentPageUiId)
    parcel.writeString(data.parentPageUiTitle)
    Serializer.writeEnum(parcel, data.primaryButtonAction)
    Serializer.write(parcel, data.primaryButtonActionParams, ActionParams::class.java)
    parcel.writeString(data.primaryButtonCaption)
    parcel.writeString(data.primaryButtonUiId)
    parcel.writeInt(data.ruleId)
    parcel.writeInt(data.subscriptionId)
    parcel.writeString(data.subtitle)
    parcel.writeString(data.title)
    parcel.writeString(data.uiId)
    parcel.writeString(data.uiType)
  }
}
