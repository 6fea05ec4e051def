/*
 * Maps AuthDomRuByPhoneState, the phone-entry screen's captions, button state and typed text, to
 * and from Parcel and JSON, and gives it equality, hashing and copying. The Parcel order is
 * attemptsCaption, buttonCaption, buttonEnabled, subtitle, title, typedText, and write and read
 * must stay in step on it. read(obj, parcel) fills an instance supplied by the caller, such as one
 * from create(). A null or wrongly typed argument fails at the cast or at !!.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.AuthDomRuByPhoneState

@StabilityInferred(parameters = 0)
class AuthDomRuByPhoneStateObjectMap : ObjectMap<AuthDomRuByPhoneState?> {
    override fun getCurrentVersion(): Int {
        return 761612303
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): AuthDomRuByPhoneState {
        return AuthDomRuByPhoneState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<AuthDomRuByPhoneState>(
            size
        )
    }

    /**
     * The five strings and one boolean are written in this fixed order, with buttonEnabled third.
     * read(obj, parcel) must use the same sequence.
     */
    override fun write(obj: Any?, parcel: Parcel) {
        val entity: AuthDomRuByPhoneState? = obj as AuthDomRuByPhoneState?
        parcel.writeString(entity!!.attemptsCaption)
        parcel.writeString(entity.buttonCaption)
        parcel.writeBoolean(entity.buttonEnabled)
        parcel.writeString(entity.subtitle)
        parcel.writeString(entity.title)
        parcel.writeString(entity.typedText)
    }

    /**
     * This mirrors write field for field. Reading the boolean anywhere other than third would
     * misalign every later string.
     */
    override fun read(obj: Any?, parcel: Parcel) {
        val entity: AuthDomRuByPhoneState? = obj as AuthDomRuByPhoneState?
        entity!!.attemptsCaption = parcel.readString()
        entity.buttonCaption = parcel.readString()
        entity.buttonEnabled = parcel.readBoolean()
        entity.subtitle = parcel.readString()
        entity.title = parcel.readString()
        entity.typedText = parcel.readString()
    }

    /**
     * Objects.equals on the first two fields and == on the rest give the same null-safe result, so
     * both captions and all four strings compare by content.
     */
    override fun equals(value1: BaseValue?, value2: Any?): Boolean {
        val value: AuthDomRuByPhoneState? = value1 as AuthDomRuByPhoneState?
        val another: AuthDomRuByPhoneState? = value2 as AuthDomRuByPhoneState?
        return Objects.equals(
            value!!.attemptsCaption,
            another!!.attemptsCaption
        ) && Objects.equals(
            value.buttonCaption,
            another.buttonCaption
        ) && value.buttonEnabled == another.buttonEnabled && value.subtitle == another.subtitle && value.title == another.title && value.typedText == another.typedText
    }

    /**
     * With every string null and buttonEnabled false, the steps are 31, 961, 31 * 961 + 1237 =
     * 31028, 961868, 29817908 and 924355148.
     */
    override fun hashCode(value: BaseValue?): Int {
        val obj: AuthDomRuByPhoneState? = value as AuthDomRuByPhoneState?
        var result =
            31 + (if (obj!!.attemptsCaption == null) 0 else obj.attemptsCaption.hashCode())
        result = 31 * result + (if (obj.buttonCaption == null) 0 else obj.buttonCaption.hashCode())
        result = 31 * result + (if (obj.buttonEnabled) 1231 else 1237)
        result = 31 * result + (if (obj.subtitle == null) 0 else obj.subtitle.hashCode())
        result = 31 * result + (if (obj.title == null) 0 else obj.title.hashCode())
        return 31 * result + (if (obj.typedText == null) 0 else obj.typedText.hashCode())
    }

    /**
     * All six fields are strings or a boolean, so the copy assigns them directly into a fresh
     * instance.
     */
    override fun clone(o: Any?): Any {
        val src: AuthDomRuByPhoneState? = o as AuthDomRuByPhoneState?
        val dst = AuthDomRuByPhoneState()
        dst.attemptsCaption = src!!.attemptsCaption
        dst.buttonCaption = src.buttonCaption
        dst.buttonEnabled = src.buttonEnabled
        dst.subtitle = src.subtitle
        dst.title = src.title
        dst.typedText = src.typedText
        return dst
    }

    /**
     * This returns true for the six known names. For any other name it returns false without
     * touching the entity.
     */
    override fun read(
        identifier: String?,
        obj: Any?,
        jp: JsonParser,
        node: JsonNode?
    ): Boolean {
        val entity: AuthDomRuByPhoneState? = obj as AuthDomRuByPhoneState?
        when (identifier) {
            "attemptsCaption" -> {
                entity!!.attemptsCaption = jp.getValueAsString()
                return true
            }

            "buttonCaption" -> {
                entity!!.buttonCaption = jp.getValueAsString()
                return true
            }

            "buttonEnabled" -> {
                // buttonEnabled is the only non-string field, so it goes through
                // JacksonJsoner.tryParseBoolean.
                entity!!.buttonEnabled = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "subtitle" -> {
                entity!!.subtitle = jp.getValueAsString()
                return true
            }

            "title" -> {
                entity!!.title = jp.getValueAsString()
                return true
            }

            "typedText" -> {
                entity!!.typedText = jp.getValueAsString()
                return true
            }

            else -> return false
        }
    }
}
