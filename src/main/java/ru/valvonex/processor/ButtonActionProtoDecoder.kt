/*
 * Decodes a ButtonAction protobuf message in which tag 1 is the action string and tags 2 to 10
 * each hold a nested parameter message, parsed by that type's own decode_2 into its matching
 * property. The instance encode forwards to the static encode, which writes action and then the
 * fields of each parameter object that is not null.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.homer.ButtonAction

object ButtonActionProtoDecoder : ProtoDecoder<ButtonAction>
{
    override fun encode(protoWriter: ProtoWriter, result: BaseValue?)
    {
        encode(protoWriter, result as ButtonAction)
    }

    override fun decode(protoReader: ProtoReader): ButtonAction
    {
        return decode_2(protoReader)
    }

    @JvmStatic
    fun decode_2(protoReader: ProtoReader): ButtonAction
    {
        val res = ButtonAction()
        val token = protoReader.beginMessage()
        var v: Int
        // Loops until nextTag returns -1; a repeated tag overwrites the earlier value, and
        // unrecognised tags are read and dropped.
        while (protoReader.nextTag().also { v = it } != -1)
        {
            when (v)
            {
                1 -> res.action = ProtoAdapter.STRING.decode(protoReader)
                2 -> res.movie_open = ButtonActionMovieOpenParamsProtoDecoder.decode_2(protoReader)
                3 -> res.user_subscription = ButtonActionUserSubscriptionParamsProtoDecoder.decode_2(protoReader)
                4 -> res.preorder_cancel = ButtonActionPreorderCancelParamsProtoDecoder.decode_2(protoReader)
                // Tags 5 and 6 share one decoder but fill different properties, movie_favourite
                // and compilation_favourite.
                5 -> res.movie_favourite = ButtonActionFavouriteParamsProtoDecoder.decode_2(protoReader)
                6 -> res.compilation_favourite = ButtonActionFavouriteParamsProtoDecoder.decode_2(protoReader)
                7 -> res.user_subscription_bundle = ButtonActionUserSubscriptionBundleParamsProtoDecoder.decode_2(protoReader)
                8 -> res.cancel_renewal = ButtonActionSubscriptionCancelAutoRenewalProtoDecoder.decode_2(protoReader)
                9 -> res.user_certificate = ButtonActionUserCertificateParamsProtoDecoder.decode_2(protoReader)
                10 -> res.user_subscription_force_renew = ButtonActionUserSubscriptionForceRenewParamsProtoDecoder.decode_2(protoReader)
                else -> protoReader.readUnknownField(v)
            }
        }
        protoReader.endMessageAndGetUnknownFields(token)
        return res
    }

    @JvmStatic
    fun encode(protoWriter: ProtoWriter, value: ButtonAction?): Unit? = value?.run {
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, this.action)
        // For cancel_renewal and preorder_cancel, purchase_id is written inline as INT64 tag 1,
        // the same bytes their own decoders' encode produces.
        cancel_renewal?.run {
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, this.purchase_id)
        }
        compilation_favourite?.run {
            ButtonActionFavouriteParamsProtoDecoder.encode(protoWriter, this)
        }
        movie_favourite?.run {
            ButtonActionFavouriteParamsProtoDecoder.encode(protoWriter, this)
        }
        movie_open?.run {
            ButtonActionMovieOpenParamsProtoDecoder.encode(protoWriter, this)
        }
        preorder_cancel?.run{
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, this.purchase_id)
        }
        user_certificate?.run{
            ButtonActionUserCertificateParamsProtoDecoder.encode(protoWriter, this)
        }
        user_subscription?.run{
            ButtonActionUserSubscriptionParamsProtoDecoder.encode(protoWriter, this)
        }
        user_subscription_bundle?.run{
            ButtonActionUserSubscriptionBundleParamsProtoDecoder.encode(protoWriter, this)
        }
        // subscription_id is written inline as INT32 tag 1.
        user_subscription_force_renew?.run{
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 1, this.subscription_id)
        }
        // Makes run yield Unit for a non-null value, giving the expression its Unit? type.
        Unit
    }
}
