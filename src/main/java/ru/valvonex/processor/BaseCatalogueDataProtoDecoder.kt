/*
 * Decodes and encodes BaseCatalogueData in the protobuf wire format using Wire's ProtoReader and
 * ProtoWriter, with the fields numbered 1 to 15. decode reads tags until the message ends and sets
 * scalar fields directly. It collects repeated fields in lists and turns them into arrays only
 * after the loop. Nested images, shields and subscription entries are delegated to their own
 * decoders. encode writes the fields back and skips null ones. It can be reached through the
 * BaseValue override or called directly with a typed value.
 */
package ru.valvonex.processor

import ru.valvonex.mapping.value.BaseValue

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.models.kotlinmodels.sheldon.common.BaseCatalogueData
import ru.valvonex.models.kotlinmodels.sheldon.common.BaseImage
import ru.valvonex.models.kotlinmodels.sheldon.common.Shield
import ru.valvonex.models.kotlinmodels.sheldon.common.SubscriptionInfo

object BaseCatalogueDataProtoDecoder : ProtoDecoder<BaseCatalogueData> {
    /** The decoded value typed as BaseCatalogueData, for the decoders that nest it. */
    fun decode_2(reader: ProtoReader): BaseCatalogueData = decode(reader) as BaseCatalogueData

    /**
     * A scalar tag that appears more than once overwrites the earlier value, so the last
     * occurrence wins. Each occurrence of a repeated tag appends one element instead.
     */
    override fun decode(reader: ProtoReader): BaseCatalogueData {
        val o: BaseCatalogueData = BaseCatalogueData()
        // Repeated fields are collected here and assigned once the message has been read.
        var genres: MutableList<Int>? = null
        var years: MutableList<Int>? = null
        var content_paid_types: MutableList<String>? = null
        var subscription_names: MutableList<SubscriptionInfo>? = null
        var promo_images: MutableList<BaseImage>? = null
        var shields: MutableList<Shield>? = null

        // The token from beginMessage must be passed to endMessageAndGetUnknownFields after the
        // loop. That call closes this message so that an enclosing decoder can continue reading.
        val token = reader.beginMessage()
        var fieldNumber: Int
        // nextTag returns -1 at the end of the message. Any field number not listed is consumed by
        // readUnknownField, so an unexpected field does not stop decoding.
        while (reader.nextTag().also { fieldNumber = it } != -1) {
            when (fieldNumber) {
                1 -> o.id = ProtoAdapter.INT32.decode(reader)
                2 -> o.title = ProtoAdapter.STRING.decode(reader)
                3 -> {
                    if (genres == null) genres = ArrayList()
                    genres!!.add(ProtoAdapter.INT32.decode(reader))
                }
                4 -> {
                    if (years == null) years = ArrayList()
                    years!!.add(ProtoAdapter.INT32.decode(reader))
                }
                5 -> o.hru = ProtoAdapter.STRING.decode(reader)
                6 -> o.restrict = ProtoAdapter.INT32.decode(reader)
                7 -> o.iviRating = ProtoAdapter.FLOAT.decode(reader)
                8 -> o.country = ProtoAdapter.INT32.decode(reader)
                9 -> {
                    if (content_paid_types == null) content_paid_types =
                        ArrayList()
                    content_paid_types!!.add(ProtoAdapter.STRING.decode(reader))
                }
                10 -> {
                    if (subscription_names == null) subscription_names =
                        ArrayList()
                    subscription_names!!.add(
                        SubscriptionInfoProtoDecoder.decode(reader)
                    )
                }
                11 -> o.isVertical = ProtoAdapter.BOOL.decode(reader)
                12 -> {
                    if (promo_images == null) promo_images = ArrayList()
                    promo_images!!.add(
                        BaseImageProtoDecoder.decode(reader)
                    )
                }
                13 -> o.shareLink = ProtoAdapter.STRING.decode(reader)
                14 -> {
                    if (shields == null) shields = ArrayList()
                    shields!!.add(
                        ShieldProtoDecoder.decode(reader)
                    )
                }
                15 -> o.isAudio = ProtoAdapter.BOOL.decode(reader)
                else -> reader.readUnknownField(fieldNumber)
            }
        }
        // The unknown fields this returns are discarded; the call is still needed to close the
        // message.
        reader.endMessageAndGetUnknownFields(token)
        // A repeated field with no occurrences leaves its list null, so the property keeps the
        // value the constructor gave it. Example: tag 3 read twice, with 5 and then 7, gives
        // genres = [5, 7].
        if (genres != null) o.genres = genres.toIntArray()
        if (years != null) o.years = years.toIntArray()
        if (content_paid_types != null)
            o.contentPaidTypes = content_paid_types.toTypedArray()
        if (subscription_names != null)
            o.subscriptionNames = subscription_names.toTypedArray()
        if (promo_images != null)
            o.promoImages = promo_images.toTypedArray()
        if (shields != null)
            o.shields = shields.toTypedArray()
        return o
    }

    /**
     * The cast throws ClassCastException for a BaseValue of another type. A null value passes
     * through, and the typed overload then writes nothing.
     */
    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = encode(writer, value as BaseCatalogueData?)

    fun encode(writer: ProtoWriter, o: BaseCatalogueData?) {
        // Fields are written in alphabetical order of property name, not in tag order. Protobuf
        // readers accept fields in any order, and decode above does not depend on the order
        // either.
        if (o == null) return
        if (o.contentPaidTypes != null)
            for (element1 in o.contentPaidTypes!!) {
                ProtoAdapter.STRING.encodeWithTag(writer, 9, element1)
            }
        // Wire's encodeWithTag writes nothing for a null value, so unset scalar fields are left
        // out of the output.
        ProtoAdapter.INT32.encodeWithTag(writer, 8, o.country)
        if (o.genres != null)
            for (element2 in o.genres!!) {
                ProtoAdapter.INT32.encodeWithTag(writer, 3, element2)
            }
        ProtoAdapter.STRING.encodeWithTag(writer, 5, o.hru)
        ProtoAdapter.INT32.encodeWithTag(writer, 1, o.id)
        ProtoAdapter.BOOL.encodeWithTag(writer, 15, o.isAudio)
        ProtoAdapter.BOOL.encodeWithTag(writer, 11, o.isVertical)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 7, o.iviRating)
        if (o.promoImages != null)
            for (element3 in o.promoImages!!) {
                BaseImageProtoDecoder.encode(writer, element3)
            }
        ProtoAdapter.INT32.encodeWithTag(writer, 6, o.restrict)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, o.shareLink)
        if (o.shields != null)
            for (element4 in o.shields!!) {
                ShieldProtoDecoder.encode(writer, element4)
            }
        if (o.subscriptionNames != null)
            for (element41 in o.subscriptionNames!!) {
                SubscriptionInfoProtoDecoder.encode(writer, element41)
            }
        ProtoAdapter.STRING.encodeWithTag(writer, 2, o.title)
        if (o.years != null)
            for (element5 in o.years!!) {
                ProtoAdapter.INT32.encodeWithTag(writer, 4, element5)
            }
    }
}
