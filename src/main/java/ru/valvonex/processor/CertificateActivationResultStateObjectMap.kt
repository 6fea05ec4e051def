/*
 * Converts CertificateActivationResultState between binary Parcel form, JSON fields and copies,
 * and supplies equality and hashing over the same fifteen fields. write emits the fields in
 * alphabetical order: strings and ints directly, Control and PurchaseOptionsState through
 * Serializer.write, and enums through Serializer.writeEnum. read(obj, parcel) consumes them in
 * exactly that order into an existing instance. The JSON read handles one field per call and
 * reports whether the name was recognised. clone, equals and hashCode walk the same field list, so
 * a new field must be added to every method.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.constants.ResultType
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.Control
import ru.valvonex.models.screen.state.binding.PurchaseOptionsState
import ru.valvonex.models.screen.state.certificate.CertificateActivationResultState
import java.util.Objects

class CertificateActivationResultStateObjectMap : ObjectMap<CertificateActivationResultState> {
    override fun read(
        obj: Any,
        parcel: Parcel
    ) {
        // Reads must follow the order in write exactly, because a Parcel carries no field names;
        // swapping two lines would shift every later value into the wrong field.
        val value = obj as CertificateActivationResultState
        value.description = parcel.readString()
        // Nested Control objects are decoded through Serializer.read with Control as the target
        // class, and the result may be null.
        value.errorPrimaryButton = Serializer.read(parcel, Control::class.java) as Control?
        value.imageUrl = parcel.readString()
        value.primaryButton = Serializer.read(parcel, Control::class.java) as Control?
        value.primaryButtonCaption = parcel.readString()
        value.purchaseOptionsState = Serializer.read(parcel, PurchaseOptionsState::class.java) as PurchaseOptionsState?
        value.replacementButtonCaption = parcel.readString()
        value.shortCertificate = parcel.readString()
        value.subtype = Serializer.readEnum(
            parcel,
            CertificateActivationResultState.Subtype::class.java
        ) as CertificateActivationResultState.Subtype?
        value.superVpkRuleId = parcel.readInt()
        value.superVpkText = parcel.readString()
        value.superVpkTitle = parcel.readString()
        value.title = parcel.readString()
        // When the enum read yields null, the current value of type is kept, so a parcel never
        // clears type. subtype has no such fallback and can become null.
        value.type = Serializer.readEnum(
            parcel,
            ResultType::class.java
        ) as ResultType? ?: value.type
        // withReplacementStage is read last, matching its position at the end of write.
        value.withReplacementStage = parcel.readInt()
    }

    override fun read(
        fieldName: String,
        obj: Any,
        parser: JsonParser,
        node: JsonNode
    ): Boolean {
        val value = obj as CertificateActivationResultState
        // Each branch consumes the current token's value for one key and returns true. Unknown
        // keys fall to else and return false without touching the object.
        return when (fieldName) {
            "withReplacementStage" -> {
                // The two int fields use tryParseInteger instead of parser.valueAsString.
                value.withReplacementStage = JacksonJsoner.tryParseInteger(parser)
                true
            }
            "subtype" -> {
                // subtype is resolved from the token text by JacksonJsoner.readEnum against the
                // Subtype enum class.
                value.subtype = JacksonJsoner.readEnum(
                    CertificateActivationResultState.Subtype::class.java,
                    parser.valueAsString
                ) as CertificateActivationResultState.Subtype?
                true
            }
            "description" -> {
                value.description = parser.valueAsString
                true
            }
            "superVpkText" -> {
                value.superVpkText = parser.valueAsString
                true
            }
            "primaryButtonCaption" -> {
                value.primaryButtonCaption = parser.valueAsString
                true
            }
            "primaryButton" -> {
                // Object-valued keys are built by JacksonJsoner.readObject from the parser and
                // node, here for Control and below for errorPrimaryButton and
                // purchaseOptionsState.
                value.primaryButton = JacksonJsoner.readObject(parser, node, Control::class.java) as Control?
                true
            }
            "imageUrl" -> {
                value.imageUrl = parser.valueAsString
                true
            }
            "purchaseOptionsState" -> {
                value.purchaseOptionsState = JacksonJsoner.readObject(
                    parser,
                    node,
                    PurchaseOptionsState::class.java
                ) as PurchaseOptionsState?
                true
            }
            "superVpkTitle" -> {
                value.superVpkTitle = parser.valueAsString
                true
            }
            "type" -> {
                // As in the parcel read, a null enum result keeps the previous type instead of
                // overwriting it.
                value.type = JacksonJsoner.readEnum(
                    ResultType::class.java,
                    parser.valueAsString
                ) as ResultType? ?: value.type
                true
            }
            "title" -> {
                value.title = parser.valueAsString
                true
            }
            "superVpkRuleId" -> {
                value.superVpkRuleId = JacksonJsoner.tryParseInteger(parser)
                true
            }
            "shortCertificate" -> {
                value.shortCertificate = parser.valueAsString
                true
            }
            "errorPrimaryButton" -> {
                value.errorPrimaryButton = JacksonJsoner.readObject(parser, node, Control::class.java) as Control?
                true
            }
            "replacementButtonCaption" -> {
                value.replacementButtonCaption = parser.valueAsString
                true
            }
            else -> false
        }
    }

    override fun clone(obj: Any): Any {
        val source = obj as CertificateActivationResultState
        // clone builds a fresh instance. The Control and PurchaseOptionsState members go through
        // Copier.cloneObject, while strings, enums and ints are assigned directly since those
        // values are immutable.
        val value = CertificateActivationResultState()
        value.description = source.description
        value.errorPrimaryButton = Copier.cloneObject(Control::class.java, source.errorPrimaryButton) as Control?
        value.imageUrl = source.imageUrl
        value.primaryButton = Copier.cloneObject(Control::class.java, source.primaryButton) as Control?
        value.primaryButtonCaption = source.primaryButtonCaption
        value.purchaseOptionsState = Copier.cloneObject(PurchaseOptionsState::class.java, source.purchaseOptionsState) as PurchaseOptionsState?
        value.replacementButtonCaption = source.replacementButtonCaption
        value.shortCertificate = source.shortCertificate
        value.subtype = source.subtype
        value.superVpkRuleId = source.superVpkRuleId
        value.superVpkText = source.superVpkText
        value.superVpkTitle = source.superVpkTitle
        value.title = source.title
        value.type = source.type
        value.withReplacementStage = source.withReplacementStage
        return value
    }

    override fun create(): Any {
        return CertificateActivationResultState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<CertificateActivationResultState>(size) as Array<Any?>
    }

    override fun equals(
        obj: BaseValue,
        obj2: Any
    ): Boolean {
        val value = obj as CertificateActivationResultState
        val value2 = obj2 as CertificateActivationResultState
        // Requires all fifteen fields to match using Kotlin ==, which is null-safe, so two null
        // captions count as equal. obj2 is cast directly, so it must be a
        // CertificateActivationResultState.
        return ((((((((((((value.description == value2.description
                && value.errorPrimaryButton == value2.errorPrimaryButton)
                && value.imageUrl == value2.imageUrl
                && value.primaryButton == value2.primaryButton)
                && value.primaryButtonCaption == value2.primaryButtonCaption)
                && value.purchaseOptionsState == value2.purchaseOptionsState)
                && value.replacementButtonCaption == value2.replacementButtonCaption)
                && value.shortCertificate == value2.shortCertificate)
                && value.subtype == value2.subtype)
                && value.superVpkRuleId == value2.superVpkRuleId)
                && value.superVpkText == value2.superVpkText)
                && value.superVpkTitle == value2.superVpkTitle)
                && value.title == value2.title)
                && value.type == value2.type)
                && value.withReplacementStage == value2.withReplacementStage
    }

    override fun getCurrentVersion(): Int {
        return 540493852
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(obj: BaseValue): Int {
        val obj = obj as CertificateActivationResultState
        // Folds the fields with the usual 31 multiplier: it starts at 31 plus the first field's
        // hash, then repeatedly multiplies by 31 and adds the next field. Objects.hashCode gives 0
        // for null, and Int overflow wraps silently. For description "a" (hash 97), the first step
        // gives 31 + 97 = 128 before the next multiplication.
        return ((((((((((((((31 + Objects.hashCode(obj.description)) * 31 +
            Objects.hashCode(obj.errorPrimaryButton)) * 31 +
            Objects.hashCode(obj.imageUrl)) * 31 +
            Objects.hashCode(obj.primaryButton)) * 31 +
            Objects.hashCode(obj.primaryButtonCaption)) * 31 +
            Objects.hashCode(obj.purchaseOptionsState)) * 31 +
            Objects.hashCode(obj.replacementButtonCaption)) * 31 +
            Objects.hashCode(obj.shortCertificate)) * 31 +
            Objects.hashCode(obj.subtype)) * 31 +
            obj.superVpkRuleId) * 31 +
            Objects.hashCode(obj.superVpkText)) * 31 +
            Objects.hashCode(obj.superVpkTitle)) * 31 +
            Objects.hashCode(obj.title)) * 31 +
            Objects.hashCode(obj.type)) * 31 +
            obj.withReplacementStage
    }

    override fun write(
        obj: Any,
        parcel: Parcel
    ) {
        val value = obj as CertificateActivationResultState
        // The field order here defines the wire format that read(obj, parcel) reads back, so
        // change both methods together.
        parcel.writeString(value.description)
        Serializer.write(parcel, value.errorPrimaryButton, Control::class.java)
        parcel.writeString(value.imageUrl)
        Serializer.write(parcel, value.primaryButton, Control::class.java)
        parcel.writeString(value.primaryButtonCaption)
        Serializer.write(parcel, value.purchaseOptionsState, PurchaseOptionsState::class.java)
        parcel.writeString(value.replacementButtonCaption)
        parcel.writeString(value.shortCertificate)
        // Enums go through Serializer.writeEnum, which read reverses with Serializer.readEnum and
        // the enum class.
        Serializer.writeEnum(parcel, value.subtype)
        parcel.writeInt(value.superVpkRuleId)
        parcel.writeString(value.superVpkText)
        parcel.writeString(value.superVpkTitle)
        parcel.writeString(value.title)
        Serializer.writeEnum(parcel, value.type)
        // withReplacementStage is the last value in the parcel for this type.
        parcel.writeInt(value.withReplacementStage)
    }
}
