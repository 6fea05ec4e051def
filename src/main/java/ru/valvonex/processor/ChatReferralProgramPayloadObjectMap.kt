/*
 * Maps ChatReferralProgramPayload objects, which hold three button strings, to and from JSON and a
 * Parcel, with copying, equality, hashing and a text dump over those three fields. Because all
 * three are strings, clone assigns them directly and the JSON reads intern each value. The parcel
 * holds the three strings in alphabetical order, and read takes them back in that same order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.io.IOException
import java.util.Objects

import org.jetbrains.annotations.NotNull
import org.jetbrains.annotations.Nullable

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.ChatReferralProgramPayload

class ChatReferralProgramPayloadObjectMap : ObjectMap<ChatReferralProgramPayload> {
    @NotNull
    override fun clone(@NotNull source: Any): ChatReferralProgramPayload {
        source as ChatReferralProgramPayload
        val dst = create()
        dst.buttonInformer = source.buttonInformer
        dst.buttonTitle = source.buttonTitle
        dst.buttonUiId = source.buttonUiId
        return dst
    }

    @NotNull
    override fun create(): ChatReferralProgramPayload {
        return ChatReferralProgramPayload()
    }

    @NotNull
    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<ChatReferralProgramPayload>(length)
    }

    @Nullable
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return -1764861954
    }

    override fun equals(@NotNull obj1: BaseValue, @NotNull obj2: Any): Boolean {
        obj1 as ChatReferralProgramPayload
        obj2 as ChatReferralProgramPayload
        // buttonInformer and buttonTitle compare with Kotlin == and buttonUiId with
        // Objects.equals. Both forms are null-safe, so two nulls count as equal.
        return (obj1.buttonInformer == obj2.buttonInformer && obj1.buttonTitle == obj2.buttonTitle && Objects.equals(obj1.buttonUiId, obj2.buttonUiId))
    }

    override fun hashCode(@NotNull obj: BaseValue): Int {
        obj as ChatReferralProgramPayload
        var result: Int = 1
        // Example with only buttonTitle set, to a string whose hashCode is h: 31 * 1 + 0 = 31,
        // then 31 * 31 + h = 961 + h, then 31 * (961 + h) + 0 = 29791 + 31h, wrapping on Int
        // overflow.
        result = 31 * result + (if ((obj.buttonInformer == null)) 0 else obj.buttonInformer.hashCode())
        result = 31 * result + (if ((obj.buttonTitle == null)) 0 else obj.buttonTitle.hashCode())
        result = 31 * result + Objects.hashCode(obj.buttonUiId)
        return result
    }

    @NotNull
    override fun toString(@NotNull which: ChatReferralProgramPayload): String {
        val sb: StringBuilder = StringBuilder()
        sb.append("{")
        sb.append(" _class_=ru.valvonex.models.ChatReferralProgramPayload,")
        sb.append(" buttonInformer=").append(which.buttonInformer).append(",")
        sb.append(" buttonTitle=").append(which.buttonTitle).append(",")
        // Objects.toString and a plain append both print a null string as null.
        sb.append(" buttonUiId=").append(Objects.toString(which.buttonUiId)).append("")
        sb.append(" }")
        return sb.toString()
    }

    override fun write(@NotNull dst: Any, @NotNull parcel: Parcel) {
        dst as ChatReferralProgramPayload
        parcel.writeString(dst.buttonInformer)
        parcel.writeString(dst.buttonTitle)
        parcel.writeString(dst.buttonUiId)
    }

    @Throws(IOException::class)
    override fun read(@NotNull name: String, @NotNull dst: Any, @NotNull jp: JsonParser, @Nullable context: JsonNode?): Boolean {
        dst as ChatReferralProgramPayload
        // Returns false for any name not listed, leaving dst unchanged.
        when (name) {
            "buttonInformer" -> {
                dst.buttonInformer = jp.getValueAsString()?.intern()
                return true
            } 
            "buttonTitle" -> {
                dst.buttonTitle = jp.getValueAsString()?.intern()
                return true
            } 
            "buttonUiId" -> {
                dst.buttonUiId = jp.getValueAsString()?.intern()
                return true
            }
        }
        return false
    }

    override fun read(@NotNull dst: Any, @NotNull parcel: Parcel) {
        dst as ChatReferralProgramPayload
        // Reads back the three strings in the order write put them out. A null string stays null
        // and any other string is interned.
        dst.buttonInformer = parcel.readString()?.intern()
        dst.buttonTitle = parcel.readString()?.intern()
        dst.buttonUiId = parcel.readString()?.intern()
    }
}
