/*
 * Maps ResultState to and from three forms. For JSON, the read(s, ...) overload receives one
 * property name at a time and sets the matching field. For binary, write fills a sequential Parcel
 * and read(object, input) reads it back. In memory, clone, equals and hashCode copy and compare
 * instances. Every method casts its Any or BaseValue argument to ResultState, so any other type
 * fails with ClassCastException. create supplies the empty instance that the read overloads fill.
 * The Parcel pair shares one field order, alphabetical by name, and the two lists must change
 * together.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.Control
import ru.valvonex.models.SuperVpkOverlay
import ru.valvonex.models.billing.PsType
import ru.valvonex.models.screen.state.ChatContentState
import ru.valvonex.models.screen.state.ResultState
import ru.valvonex.models.screen.state.ResultState.ButtonType
import ru.valvonex.models.screen.state.ResultState.ResultType
import ru.valvonex.models.screen.state.binding.PurchaseOptionsState

@StabilityInferred(parameters = 0)
public class ResultStateObjectMap : ObjectMap<ResultState> {
  /**
   * Returns a new ResultState holding the class's own defaults. The read methods only overwrite
   * fields they handle, so a field that no JSON property names keeps its default.
   */
  public override fun create(): Any {
    return ResultState()
  }

  /**
   * Returns null, so this map offers no field list of its own.
   */
  public override fun getFieldsParameter(): String? {
    return null
  }

  /**
   * Handles one JSON property, where s is the property name and parser sits on its value. A known
   * name sets exactly one field and returns true. Any other name returns false and leaves the
   * object unchanged, so the caller learns the property was not stored. Matching is exact and
   * case-sensitive, as with any when over strings.
   */
  public override fun read(s: String, `object`: Any, parser: JsonParser, node: JsonNode):
      Boolean {
    val value = `object` as ResultState
    when (s) {
      "titleTail" -> {
        value.titleTail = parser.getValueAsString()
        return true
      }
      "secondaryButtonType" -> {
        // Enums arrive as text and are resolved by JacksonJsoner.readEnum against the given enum
        // class. The cast is to a nullable type, so a null result reaches the field as null.
        value.secondaryButtonType = JacksonJsoner.readEnum(ButtonType::class.java,
            parser.getValueAsString()) as ButtonType?
        return true
      }
      "isPrimaryButtonLoading" -> {
        // Booleans are parsed from the parser by tryParseBoolean rather than taken as text with
        // getValueAsString.
        value.isPrimaryButtonLoading = JacksonJsoner.tryParseBoolean(parser)
        return true
      }
      "cardExpiryDate" -> {
        value.cardExpiryDate = parser.getValueAsString()
        return true
      }
      "productOptionsState" -> {
        // Nested objects are built by JacksonJsoner.readObject from both parser and node for the
        // given class. contentState, both controls and superVpkItem are read the same way.
        value.productOptionsState = JacksonJsoner.readObject(parser, node,
            PurchaseOptionsState::class.java) as PurchaseOptionsState?
        return true
      }
      "superVpkItem" -> {
        value.superVpkItem = JacksonJsoner.readObject(parser, node,
            SuperVpkOverlay::class.java) as SuperVpkOverlay?
        return true
      }
      "psType" -> {
        value.psType = JacksonJsoner.readEnum(PsType::class.java, parser.getValueAsString())
            as PsType?
        return true
      }
      "resultType" -> {
        value.resultType = JacksonJsoner.readEnum(ResultType::class.java,
            parser.getValueAsString()) as ResultType?
        return true
      }
      "primaryControl" -> {
        // primaryControl and secondaryControl share the Control type, so only the property name
        // decides which field is set.
        value.primaryControl = JacksonJsoner.readObject(parser, node, Control::class.java) as
            Control?
        return true
      }
      "cardBank" -> {
        value.cardBank = parser.getValueAsString()
        return true
      }
      "subtitleStrikeout" -> {
        value.subtitleStrikeout = parser.getValueAsString()
        return true
      }
      "icon" -> {
        // icon is an Int here; it goes through tryParseInteger and is written to the Parcel with
        // writeInt.
        value.icon = JacksonJsoner.tryParseInteger(parser)
        return true
      }
      "extra" -> {
        value.extra = parser.getValueAsString()
        return true
      }
      "title" -> {
        value.title = parser.getValueAsString()
        return true
      }
      "cardNumber" -> {
        value.cardNumber = parser.getValueAsString()
        return true
      }
      "isPrimaryButtonEnabled" -> {
        value.isPrimaryButtonEnabled = JacksonJsoner.tryParseBoolean(parser)
        return true
      }
      "contentState" -> {
        value.contentState = JacksonJsoner.readObject(parser, node, ChatContentState::class.java)
            as ChatContentState?
        return true
      }
      "secondaryControl" -> {
        value.secondaryControl = JacksonJsoner.readObject(parser, node, Control::class.java) as
            Control?
        return true
      }
      "isSuccess" -> {
        value.isSuccess = JacksonJsoner.tryParseBoolean(parser)
        return true
      }
      "primaryButtonType" -> {
        value.primaryButtonType = JacksonJsoner.readEnum(ButtonType::class.java,
            parser.getValueAsString()) as ButtonType?
        return true
      }
    }
    // Reached only when no branch matched, because every branch returns.
    return false
  }

  public override fun createArray(size: Int): Array<out Any?> {
    // Allocates an array of the given size with every slot null, typed as ResultState. A size of
    // zero gives an empty array, and a negative size throws NegativeArraySizeException.
    return arrayOfNulls<ResultState>(size)
  }

  public override fun getCurrentVersion(): Int {
    return -256300571
  }

  /**
   * Restores fields from the Parcel in exactly the order write emits them. Strings use readString,
   * nested objects use Serializer.read, enums use Serializer.readEnum, and primitives use readInt
   * or readBoolean. The calls pass no field names, so adding, removing or reordering a field here
   * without the same change in write misaligns every later value.
   */
  public override fun read(`object`: Any, input: Parcel) {
    val value = `object` as ResultState
    value.cardBank = input.readString()
    value.cardExpiryDate = input.readString()
    value.cardNumber = input.readString()
    value.contentState = Serializer.read(input, ChatContentState::class.java) as ChatContentState?
    value.extra = input.readString()
    value.icon = input.readInt()
    value.isPrimaryButtonEnabled = input.readBoolean()
    value.isPrimaryButtonLoading = input.readBoolean()
    value.isSuccess = input.readBoolean()
    value.primaryButtonType = Serializer.readEnum(input, ButtonType::class.java) as ButtonType?
    value.primaryControl = Serializer.read(input, Control::class.java) as Control?
    value.productOptionsState = Serializer.read(input, PurchaseOptionsState::class.java) as
        PurchaseOptionsState?
    value.psType = Serializer.readEnum(input, PsType::class.java) as PsType?
    value.resultType = Serializer.readEnum(input, ResultType::class.java) as ResultType?
    value.secondaryButtonType = Serializer.readEnum(input, ButtonType::class.java) as ButtonType?
    value.secondaryControl = Serializer.read(input, Control::class.java) as Control?
    value.subtitleStrikeout = input.readString()
    value.superVpkItem = Serializer.read(input, SuperVpkOverlay::class.java) as SuperVpkOverlay?
    value.title = input.readString()
    value.titleTail = input.readString()
  }

  /**
   * Builds a new ResultState field by field. Strings, numbers, booleans and enums are assigned
   * directly. contentState, both controls, productOptionsState and superVpkItem go through
   * Copier.cloneObject with their class, and the copy takes whatever that call returns.
   */
  public override fun clone(`object`: Any): Any {
    // This cast shadows the parameter. Inside apply, `object` means the source, while bare field
    // names refer to the new instance.
    val `object` = `object` as ResultState
    return ResultState().apply {
        cardBank = `object`.cardBank
        cardExpiryDate = `object`.cardExpiryDate
        cardNumber = `object`.cardNumber
        contentState = Copier.cloneObject(ChatContentState::class.java, `object`.contentState) as
            ChatContentState?
        extra = `object`.extra
        icon = `object`.icon
        isPrimaryButtonEnabled = `object`.isPrimaryButtonEnabled
        isPrimaryButtonLoading = `object`.isPrimaryButtonLoading
        isSuccess = `object`.isSuccess
        primaryButtonType = `object`.primaryButtonType
        primaryControl = Copier.cloneObject(Control::class.java, `object`.primaryControl) as
            Control?
        productOptionsState = Copier.cloneObject(PurchaseOptionsState::class.java,
            `object`.productOptionsState) as PurchaseOptionsState?
        psType = `object`.psType
        resultType = `object`.resultType
        secondaryButtonType = `object`.secondaryButtonType
        secondaryControl = Copier.cloneObject(Control::class.java, `object`.secondaryControl) as
            Control?
        subtitleStrikeout = `object`.subtitleStrikeout
        superVpkItem = Copier.cloneObject(SuperVpkOverlay::class.java, `object`.superVpkItem) as
            SuperVpkOverlay?
        title = `object`.title
        titleTail = `object`.titleTail
      }
  }

  /**
   * Writes the same twenty fields, in the same alphabetical order, that read(object, input)
   * consumes. Nullable enums and nested objects are handed to Serializer.writeEnum and
   * Serializer.write.
   */
  public override fun write(`object`: Any, output: Parcel) {
    val value = `object` as ResultState
    output.writeString(value.cardBank)
    output.writeString(value.cardExpiryDate)
    output.writeString(value.cardNumber)
    Serializer.write(output, value.contentState, ChatContentState::class.java)
    output.writeString(value.extra)
    output.writeInt(value.icon)
    output.writeBoolean(value.isPrimaryButtonEnabled)
    output.writeBoolean(value.isPrimaryButtonLoading)
    output.writeBoolean(value.isSuccess)
    Serializer.writeEnum(output, value.primaryButtonType)
    Serializer.write(output, value.primaryControl, Control::class.java)
    Serializer.write(output, value.productOptionsState, PurchaseOptionsState::class.java)
    Serializer.writeEnum(output, value.psType)
    Serializer.writeEnum(output, value.resultType)
    Serializer.writeEnum(output, value.secondaryButtonType)
    Serializer.write(output, value.secondaryControl, Control::class.java)
    output.writeString(value.subtitleStrikeout)
    Serializer.write(output, value.superVpkItem, SuperVpkOverlay::class.java)
    output.writeString(value.title)
    output.writeString(value.titleTail)
  }

  /**
   * Compares all twenty fields with Objects.equals, which counts two nulls as equal and otherwise
   * calls equals on the first value. Nested objects therefore compare by their own equals, and the
   * && chain stops at the first mismatch.
   */
  public override fun equals(value1: BaseValue, value2: Any): Boolean {
    val value1 = value1 as ResultState
    val value2 = value2 as ResultState
    return Objects.equals(value1.cardBank, value2.cardBank) &&
        Objects.equals(value1.cardExpiryDate, value2.cardExpiryDate) &&
        Objects.equals(value1.cardNumber, value2.cardNumber) &&
        Objects.equals(value1.contentState, value2.contentState) &&
        Objects.equals(value1.extra, value2.extra) && Objects.equals(value1.icon, value2.icon) &&
        Objects.equals(value1.isPrimaryButtonEnabled, value2.isPrimaryButtonEnabled) &&
        Objects.equals(value1.isPrimaryButtonLoading, value2.isPrimaryButtonLoading) &&
        Objects.equals(value1.isSuccess, value2.isSuccess) &&
        Objects.equals(value1.primaryButtonType, value2.primaryButtonType) &&
        Objects.equals(value1.primaryControl, value2.primaryControl) &&
        Objects.equals(value1.productOptionsState, value2.productOptionsState) &&
        Objects.equals(value1.psType, value2.psType) &&
        Objects.equals(value1.resultType, value2.resultType) &&
        Objects.equals(value1.secondaryButtonType, value2.secondaryButtonType) &&
        Objects.equals(value1.secondaryControl, value2.secondaryControl) &&
        Objects.equals(value1.subtitleStrikeout, value2.subtitleStrikeout) &&
        Objects.equals(value1.superVpkItem, value2.superVpkItem) &&
        Objects.equals(value1.title, value2.title) && Objects.equals(value1.titleTail,
        value2.titleTail)
  }

  /**
   * Folds the same twenty fields that equals checks into one Int, so equal objects hash alike. It
   * starts at 1, then for each field multiplies by 31 and adds that field's hash, with overflow
   * wrapping silently. Booleans add 1231 for true and 1237 for false, the values Boolean.hashCode
   * uses. For example, a running result of 1 followed by a true flag gives 31 * 1 + 1231 = 1262.
   */
  public override fun hashCode(value: BaseValue): Int {
    val value = value as ResultState
    var result = 1
    result = 31 * result + Objects.hashCode(value.cardBank)
    result = 31 * result + Objects.hashCode(value.cardExpiryDate)
    result = 31 * result + Objects.hashCode(value.cardNumber)
    result = 31 * result + Objects.hashCode(value.contentState)
    result = 31 * result + Objects.hashCode(value.extra)
    result = 31 * result + Objects.hashCode(value.icon)
    result = 31 * result + (if (value.isPrimaryButtonEnabled) 1231 else 1237)
    result = 31 * result + (if (value.isPrimaryButtonLoading) 1231 else 1237)
    result = 31 * result + (if (value.isSuccess) 1231 else 1237)
    result = 31 * result + Objects.hashCode(value.primaryButtonType)
    result = 31 * result + Objects.hashCode(value.primaryControl)
    result = 31 * result + Objects.hashCode(value.productOptionsState)
    result = 31 * result + Objects.hashCode(value.psType)
    result = 31 * result + Objects.hashCode(value.resultType)
    result = 31 * result + Objects.hashCode(value.secondaryButtonType)
    result = 31 * result + Objects.hashCode(value.secondaryControl)
    result = 31 * result + Objects.hashCode(value.subtitleStrikeout)
    result = 31 * result + Objects.hashCode(value.superVpkItem)
    result = 31 * result + Objects.hashCode(value.title)
    result = 31 * result + Objects.hashCode(value.titleTail)
    return result
  }
}
