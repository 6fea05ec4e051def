/*
 * Converts UserProfile to and from protobuf wire form using Wire's ProtoReader and ProtoWriter.
 * decode maps tags 1 to 6 onto uid, master_uid, kind, nick, avatar_info and in_transfer, and hands
 * the nested avatar to AvatarInfoProtoDecoder. encode writes the same fields back under those tag
 * numbers.
 */
package ru.valvonex.processor

import ru.valvonex.mapping.value.BaseValue

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.models.kotlinmodels.godfather.UserProfile

object UserProfileProtoDecoder : ProtoDecoder<UserProfile> {

    /**
     * Reads tags until nextTag returns -1, which marks the end of the message opened by
     * beginMessage. Fields may therefore arrive in any order, and a repeated tag overwrites the
     * earlier value. Tags outside 1 to 6 are skipped with readUnknownField. The token closes the
     * message through endMessageAndGetUnknownFields, and the unknown fields it returns are
     * dropped.
     */
    @Throws(
        IOException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun decode(protoReader: ProtoReader): UserProfile {
        val builder = UserProfile()
        val token = protoReader.beginMessage()
        var nextTag = protoReader.nextTag()
        while (nextTag != -1) {
            when (nextTag) {
                1 -> {
                    builder.uid = ProtoAdapter.INT64.decode(protoReader)
                }

                2 -> {
                    builder.master_uid = ProtoAdapter.INT64.decode(protoReader)
                }

                3 -> {
                    builder.kind = ProtoAdapter.STRING.decode(protoReader)
                }

                4 -> {
                    builder.nick = ProtoAdapter.STRING.decode(protoReader)
                }

                5 -> {
                    builder.avatar_info = AvatarInfoProtoDecoder.decode(protoReader)
                }

                6 -> {
                    builder.in_transfer = ProtoAdapter.BOOL.decode(protoReader)
                }

                else -> protoReader.readUnknownField(nextTag)
            }
            nextTag = protoReader.nextTag()
        }
        protoReader.endMessageAndGetUnknownFields(token)
        return builder
    }

    /**
     * Bridge for the generic interface: it casts the value to UserProfile before delegating, so a
     * non-null value of any other type throws ClassCastException.
     */
    @Throws(IOException::class)
    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = encode(writer, value as UserProfile?)

    /**
     * Returns null for a null profile and Unit otherwise. The avatar is passed on only when
     * present, followed by tags 6, 3, 2, 4 and 1. decode matches fields by tag rather than by
     * position, so this order does not need to follow the tag numbers.
     */
    fun encode(protoWriter: ProtoWriter, userProfile: UserProfile?): Unit? {
        if (userProfile == null) return null
        val avatarInfo = userProfile.avatar_info
        if (avatarInfo != null) {
            AvatarInfoProtoDecoder.encode(protoWriter, avatarInfo)
        }
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 6, userProfile.in_transfer)
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, userProfile.kind)
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 2, userProfile.master_uid)
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, userProfile.nick)
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, userProfile.uid)
        return Unit
    }
}
