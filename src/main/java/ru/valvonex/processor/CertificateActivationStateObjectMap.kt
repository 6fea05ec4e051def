/*
 * Maps CertificateActivationState, made up of seven strings and two boolean flags, to and from a
 * Parcel and JSON, and provides clone, equals and hashCode over those nine fields. write stores
 * the fields in alphabetical order and read(obj, parcel) pulls them back in the same order, so the
 * two methods must change together. The JSON read sets one field per recognised key and returns
 * false for any other key.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.certificate.CertificateActivationState
import java.util.Objects

class CertificateActivationStateObjectMap : ObjectMap<CertificateActivationState> {
    override fun read(
        obj: Any,
        parcel: Parcel
    ) {
        val value = obj as CertificateActivationState
        // Each readString call takes the next value in write's sequence. certificate and
        // formattedCertificate are separate strings, and neither is derived from the other here.
        value.buttonCaption = parcel.readString()
        value.certificate = parcel.readString()
        value.formattedCertificate = parcel.readString()
        value.inputCaption = parcel.readString()
        value.inputPlaceholder = parcel.readString()
        val map = Serializer.VERSION_MIGRATION_MAP
        // The two flags use readBoolean in the same slots where write puts writeBoolean, between
        // inputPlaceholder and rulesButtonCaption.
        value.isAutoActivate = parcel.readBoolean()
        value.isHidden = parcel.readBoolean()
        value.rulesButtonCaption = parcel.readString()
        value.title = parcel.readString()
    }

    override fun read(
        fieldName: String,
        obj: Any,
        parser: JsonParser,
        node: JsonNode
    ): Boolean {
        val value = obj as CertificateActivationState
        // One key is handled per call; a matching key assigns its field and returns true, and an
        // unmatched key returns false with the object untouched.
        return when (fieldName) {
            "formattedCertificate" -> {
                value.formattedCertificate = parser.valueAsString
                true
            }
            "isHidden" -> {
                // Both flags are parsed with tryParseBoolean, while every string field takes
                // parser.valueAsString.
                value.isHidden = JacksonJsoner.tryParseBoolean(parser)
                true
            }
            "inputPlaceholder" -> {
                value.inputPlaceholder = parser.valueAsString
                true
            }
            "title" -> {
                value.title = parser.valueAsString
                true
            }
            "rulesButtonCaption" -> {
                value.rulesButtonCaption = parser.valueAsString
                true
            }
            "inputCaption" -> {
                value.inputCaption = parser.valueAsString
                true
            }
            "isAutoActivate" -> {
                value.isAutoActivate = JacksonJsoner.tryParseBoolean(parser)
                true
            }
            "buttonCaption" -> {
                value.buttonCaption = parser.valueAsString
                true
            }
            "certificate" -> {
                value.certificate = parser.valueAsString
                true
            }
            else -> false
        }
    }

    override fun clone(obj: Any): Any {
        val source = obj as CertificateActivationState
        // clone copies every field by plain assignment, since all of them are strings or booleans.
        val value = CertificateActivationState()
        value.buttonCaption = source.buttonCaption
        value.certificate = source.certificate
        value.formattedCertificate = source.formattedCertificate
        value.inputCaption = source.inputCaption
        value.inputPlaceholder = source.inputPlaceholder
        value.isAutoActivate = source.isAutoActivate
        value.isHidden = source.isHidden
        value.rulesButtonCaption = source.rulesButtonCaption
        value.title = source.title
        return value
    }

    override fun create(): Any {
        return CertificateActivationState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<CertificateActivationState>(size) as Array<Any?>
    }

    override fun equals(
        obj: BaseValue,
        obj2: Any
    ): Boolean {
        val value = obj as CertificateActivationState
        val value2 = obj2 as CertificateActivationState
        // All nine fields must match. String comparisons with == are null-safe, so null equals
        // null.
        return ((((((((value.buttonCaption == value2.buttonCaption)
                && value.certificate == value2.certificate)
                && value.formattedCertificate == value2.formattedCertificate)
                && value.inputCaption == value2.inputCaption)
                && value.inputPlaceholder == value2.inputPlaceholder)
                && value.isAutoActivate == value2.isAutoActivate)
                && value.isHidden == value2.isHidden)
                && value.rulesButtonCaption == value2.rulesButtonCaption)
                && value.title == value2.title
    }

    override fun getCurrentVersion(): Int {
        return 1974778652
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(obj: BaseValue): Int {
        val obj = obj as CertificateActivationState
        // Booleans contribute 1231 for true and 1237 for false, the same values
        // java.lang.Boolean.hashCode uses, folded into the 31 chain. If only isAutoActivate flips
        // from false to true, that step's sum drops by 6 before the later multiplications.
        return ((((((((31 + Objects.hashCode(obj.buttonCaption)) * 31 +
            Objects.hashCode(obj.certificate)) * 31 +
            Objects.hashCode(obj.formattedCertificate)) * 31 +
            Objects.hashCode(obj.inputCaption)) * 31 +
            Objects.hashCode(obj.inputPlaceholder)) * 31 +
            (if (obj.isAutoActivate) 1231 else 1237)) * 31 +
            (if (obj.isHidden) 1231 else 1237)) * 31 +
            Objects.hashCode(obj.rulesButtonCaption)) * 31 +
            Objects.hashCode(obj.title)
    }

    override fun write(
        obj: Any,
        parcel: Parcel
    ) {
        val value = obj as CertificateActivationState
        // This order fixes the parcel layout that read(obj, parcel) expects.
        parcel.writeString(value.buttonCaption)
        parcel.writeString(value.certificate)
        parcel.writeString(value.formattedCertificate)
        parcel.writeString(value.inputCaption)
        parcel.writeString(value.inputPlaceholder)
        val isAutoActivate = value.isAutoActivate
        val map = Serializer.VERSION_MIGRATION_MAP
        // isAutoActivate is written before isHidden, matching the order of the two readBoolean
        // calls in read.
        parcel.writeBoolean(isAutoActivate)
        parcel.writeBoolean(value.isHidden)
        parcel.writeString(value.rulesButtonCaption)
        parcel.writeString(value.title)
    }
}
