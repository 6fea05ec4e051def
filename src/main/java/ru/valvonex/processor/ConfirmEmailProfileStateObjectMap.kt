/*
 * Maps ConfirmEmailProfileState, which holds a nested ProfileAvatar together with email and nick
 * strings, between JSON, a Parcel stream and copies. It gives the state equality and hashing over
 * those three fields. Unlike the two strings, the avatar is handed to shared helpers, each given
 * ProfileAvatar::class.java: JacksonJsoner.readObject for JSON, Serializer for the Parcel and
 * Copier for cloning. The Parcel order is avatar, email, nick in both write and read.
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
import ru.valvonex.models.auth.ProfileAvatar
import ru.valvonex.models.screen.state.ConfirmEmailProfileState

class ConfirmEmailProfileStateObjectMap : ObjectMap<ConfirmEmailProfileState> {
    override fun getCurrentVersion(): Int {
        return -2137258237
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): Any {
        return ConfirmEmailProfileState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ConfirmEmailProfileState>(size)
    }

    /**
     * Only the avatar branch uses node, passing it with jp to readObject. The result is cast to a
     * nullable ProfileAvatar, so a null avatar is accepted.
     */
    override fun read(label: String, parent: Any, jp: JsonParser, node: JsonNode): Boolean {
        run {
            when (label) {
                "avatar" -> {
                    (parent as ConfirmEmailProfileState).avatar = JacksonJsoner.readObject(
                        jp, node, ProfileAvatar::class.java
                    ) as ProfileAvatar?
                    return true
                }

                "email" -> {
                    (parent as ConfirmEmailProfileState).email = jp.valueAsString
                    return true
                }

                "nick" -> {
                    (parent as ConfirmEmailProfileState).nick = jp.valueAsString
                    return true
                }
            }
            return false
        }
    }

    override fun write(objToStore: Any, parcel: Parcel) {
        Serializer.write(parcel, (objToStore as ConfirmEmailProfileState).avatar, ProfileAvatar::class.java)
        parcel.writeString(objToStore.email)
        parcel.writeString(objToStore.nick)
    }

    override fun read(objToLoad: Any, parcel: Parcel) {
        (objToLoad as ConfirmEmailProfileState).avatar =
            Serializer.read(parcel, ProfileAvatar::class.java) as ProfileAvatar?
        objToLoad.email = parcel.readString()
        objToLoad.nick = parcel.readString()
    }

    /**
     * email and nick are shared String references. avatar goes through Copier.cloneObject rather
     * than a direct assignment, which would leave one avatar object shared by source and clone.
     */
    override fun clone(value: Any): Any {
        val clone: ConfirmEmailProfileState = ConfirmEmailProfileState()
        clone.avatar = Copier.cloneObject(
            ProfileAvatar::class.java,
            (value as ConfirmEmailProfileState).avatar
        ) as ProfileAvatar?
        clone.email = value.email
        clone.nick = value.nick
        return clone
    }

    /**
     * Avatars are compared with Objects.equals, which uses ProfileAvatar's own equals when both
     * are non-null and treats two nulls as equal.
     */
    override fun equals(lhs: BaseValue, rhs: Any): Boolean {
        return java.util.Objects.equals(
            (lhs as ConfirmEmailProfileState).avatar,
            (rhs as ConfirmEmailProfileState).avatar
        ) && java.util.Objects.equals(lhs.email, rhs.email) && java.util.Objects.equals(
            lhs.nick,
            rhs.nick
        )
    }

    override fun hashCode(value: BaseValue): Int {
        var result = 1
        result = 31 * result + java.util.Objects.hashCode(
            (value as ConfirmEmailProfileState).avatar
        )
        result = 31 * result + java.util.Objects.hashCode(value.email)
        result = 31 * result + java.util.Objects.hashCode(value.nick)
        return result
    }
}
