/*
 * Converts SendSubscriptionInvitationScreenState to and from a Parcel and JSON, and copies,
 * compares and hashes it. The state holds eleven strings, two booleans and a nested ProfileAvatar.
 * Every method walks the fields in the same alphabetical order, and that shared order keeps the
 * positional parcel format consistent between write and read(to, parcel). ProfileAvatar is the
 * only field handed to other helpers: Serializer for the parcel, JacksonJsoner.readObject for JSON
 * and Copier.cloneObject for clone. equals and hashCode use the avatar's own equals and hashCode.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.auth.ProfileAvatar
import ru.valvonex.models.screen.state.SendSubscriptionInvitationScreenState

class SendSubscriptionInvitationScreenStateObjectMap : ObjectMap<SendSubscriptionInvitationScreenState> {
    
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SendSubscriptionInvitationScreenState>(size)
    }
    
    override fun create(): Any {
        return SendSubscriptionInvitationScreenState()
    }
    
    /**
     * The read order must match the write order exactly: five strings, two booleans, the avatar,
     * then six strings. If a field is inserted only here or only in write, every later value lands
     * in the wrong field.
     */
    override fun read(to: Any, parcel: Parcel) {
        val m = to as SendSubscriptionInvitationScreenState
        m.accountSubscriptionText = parcel.readString()
        m.buttonCaption = parcel.readString()
        m.headerSubtitle = parcel.readString()
        m.headerTitle = parcel.readString()
        m.independentAccountText = parcel.readString()
        // The two booleans sit between string fields. readBoolean must take exactly what
        // writeBoolean stored, or the avatar and all later strings are read from the wrong place.
        m.isLoading = parcel.readBoolean()
        m.isNewActivation = parcel.readBoolean()
        // The avatar sits mid-stream. The six strings after it are read correctly only if
        // Serializer.read here consumes exactly what Serializer.write emits for it in write.
        m.profileAvatar = Serializer.read(parcel, ProfileAvatar::class.java)
        m.profileNick = parcel.readString()
        m.scanQrSubtitle = parcel.readString()
        m.scanQrTitle = parcel.readString()
        m.scanQrWithPhoneText = parcel.readString()
        m.textBadgeText = parcel.readString()
        m.viewingHistoryPreservedText = parcel.readString()
    }
    
    /**
     * Sets at most one field per call and returns true. Any unlisted name returns false and leaves
     * the instance unchanged. String fields use Jackson's valueAsString, which gives null for a
     * JSON null, object or array, and the text of a number or boolean.
     */
    override fun read(fieldName: String, to: Any, parser: JsonParser, node: JsonNode): Boolean {
        val m = to as SendSubscriptionInvitationScreenState
        when (fieldName) {
            "accountSubscriptionText" -> {
                m.accountSubscriptionText = parser.valueAsString
                return true
            }
            "buttonCaption" -> {
                m.buttonCaption = parser.valueAsString
                return true
            }
            "headerSubtitle" -> {
                m.headerSubtitle = parser.valueAsString
                return true
            }
            "headerTitle" -> {
                m.headerTitle = parser.valueAsString
                return true
            }
            "independentAccountText" -> {
                m.independentAccountText = parser.valueAsString
                return true
            }
            "isLoading" -> {
                m.isLoading = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "isNewActivation" -> {
                m.isNewActivation = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "profileAvatar" -> {
                // The avatar is a nested object rather than a scalar, so both the parser and the
                // current node go to JacksonJsoner.readObject together with the ProfileAvatar
                // class.
                m.profileAvatar = JacksonJsoner.readObject(parser, node, ProfileAvatar::class.java)
                return true
            }
            "profileNick" -> {
                m.profileNick = parser.valueAsString
                return true
            }
            "scanQrSubtitle" -> {
                m.scanQrSubtitle = parser.valueAsString
                return true
            }
            "scanQrTitle" -> {
                m.scanQrTitle = parser.valueAsString
                return true
            }
            "scanQrWithPhoneText" -> {
                m.scanQrWithPhoneText = parser.valueAsString
                return true
            }
            "textBadgeText" -> {
                m.textBadgeText = parser.valueAsString
                return true
            }
            "viewingHistoryPreservedText" -> {
                m.viewingHistoryPreservedText = parser.valueAsString
                return true
            }
        }
        return false
    }
    
    /**
     * A null string or avatar adds 0, and the booleans add 1231 or 1237 as
     * java.lang.Boolean.hashCode does. Over fourteen fields the running value wraps as JVM Int
     * arithmetic does, and equal states still wrap to the same result.
     */
    override fun hashCode(v: BaseValue): Int {
        val value = v as SendSubscriptionInvitationScreenState
        var res = 1
        res = res * 31 + (if (value.accountSubscriptionText == null) 0 else value.accountSubscriptionText.hashCode())
        res = res * 31 + (if (value.buttonCaption == null) 0 else value.buttonCaption.hashCode())
        res = res * 31 + (if (value.headerSubtitle == null) 0 else value.headerSubtitle.hashCode())
        res = res * 31 + (if (value.headerTitle == null) 0 else value.headerTitle.hashCode())
        res = res * 31 + (if (value.independentAccountText == null) 0 else value.independentAccountText.hashCode())
        res = res * 31 + (if (value.isLoading) 1231 else 1237)
        res = res * 31 + (if (value.isNewActivation) 1231 else 1237)
        // Uses ProfileAvatar's own hashCode, which must agree with ProfileAvatar.equals, since
        // equals below compares avatars through Objects.equals.
        res = res * 31 + (if (value.profileAvatar == null) 0 else value.profileAvatar.hashCode())
        res = res * 31 + (if (value.profileNick == null) 0 else value.profileNick.hashCode())
        res = res * 31 + (if (value.scanQrSubtitle == null) 0 else value.scanQrSubtitle.hashCode())
        res = res * 31 + (if (value.scanQrTitle == null) 0 else value.scanQrTitle.hashCode())
        res = res * 31 + (if (value.scanQrWithPhoneText == null) 0 else value.scanQrWithPhoneText.hashCode())
        res = res * 31 + (if (value.textBadgeText == null) 0 else value.textBadgeText.hashCode())
        res = res * 31 + (if (value.viewingHistoryPreservedText == null) 0 else value.viewingHistoryPreservedText.hashCode())
        return res
    }
    override fun equals(v1: BaseValue?, v2: Any?): Boolean {
        val value1 = v1 as SendSubscriptionInvitationScreenState
        val value2 = v2 as SendSubscriptionInvitationScreenState
        return Objects.equals(value1.accountSubscriptionText, value2.accountSubscriptionText)
        && Objects.equals(value1.buttonCaption, value2.buttonCaption)
        && Objects.equals(value1.headerSubtitle, value2.headerSubtitle)
        && Objects.equals(value1.headerTitle, value2.headerTitle)
        && Objects.equals(value1.independentAccountText, value2.independentAccountText)
        && value1.isLoading == value2.isLoading
        && value1.isNewActivation == value2.isNewActivation
        && Objects.equals(value1.profileAvatar, value2.profileAvatar)
        && Objects.equals(value1.profileNick, value2.profileNick)
        && Objects.equals(value1.scanQrSubtitle, value2.scanQrSubtitle)
        && Objects.equals(value1.scanQrTitle, value2.scanQrTitle)
        && Objects.equals(value1.scanQrWithPhoneText, value2.scanQrWithPhoneText)
        && Objects.equals(value1.textBadgeText, value2.textBadgeText)
        && Objects.equals(value1.viewingHistoryPreservedText, value2.viewingHistoryPreservedText)
    }
    
    /**
     * Strings and booleans are assigned directly. JVM strings are immutable, so sharing them does
     * not tie the copy to the source.
     */
    override fun clone(from: Any): Any {
        val fromQuestion = from as SendSubscriptionInvitationScreenState
        val to = SendSubscriptionInvitationScreenState()
        to.accountSubscriptionText = fromQuestion.accountSubscriptionText
        to.buttonCaption = fromQuestion.buttonCaption
        to.headerSubtitle = fromQuestion.headerSubtitle
        to.headerTitle = fromQuestion.headerTitle
        to.independentAccountText = fromQuestion.independentAccountText
        to.isLoading = fromQuestion.isLoading
        to.isNewActivation = fromQuestion.isNewActivation
        // The avatar is the only field passed through Copier.cloneObject with its class, rather
        // than assigned directly like every other field.
        to.profileAvatar = Copier.cloneObject(ProfileAvatar::class.java, fromQuestion.profileAvatar)
        to.profileNick = fromQuestion.profileNick
        to.scanQrSubtitle = fromQuestion.scanQrSubtitle
        to.scanQrTitle = fromQuestion.scanQrTitle
        to.scanQrWithPhoneText = fromQuestion.scanQrWithPhoneText
        to.textBadgeText = fromQuestion.textBadgeText
        to.viewingHistoryPreservedText = fromQuestion.viewingHistoryPreservedText
        return to
    }
    
    override fun write(from: Any, parcel: Parcel) {
        val m = from as SendSubscriptionInvitationScreenState
        parcel.writeString(m.accountSubscriptionText)
        parcel.writeString(m.buttonCaption)
        parcel.writeString(m.headerSubtitle)
        parcel.writeString(m.headerTitle)
        parcel.writeString(m.independentAccountText)
        parcel.writeBoolean(m.isLoading)
        parcel.writeBoolean(m.isNewActivation)
        // Together with the lines around it, write fixes the parcel layout that read(to, parcel)
        // replays. The avatar is written with its class token to match the Serializer.read call
        // there.
        Serializer.write(parcel, m.profileAvatar, ProfileAvatar::class.java)
        parcel.writeString(m.profileNick)
        parcel.writeString(m.scanQrSubtitle)
        parcel.writeString(m.scanQrTitle)
        parcel.writeString(m.scanQrWithPhoneText)
        parcel.writeString(m.textBadgeText)
        parcel.writeString(m.viewingHistoryPreservedText)
    }
    
    override fun getFieldsParameter(): String? {
        return null
    }
    override fun getCurrentVersion(): Int {
        return -259954221
    }
}
