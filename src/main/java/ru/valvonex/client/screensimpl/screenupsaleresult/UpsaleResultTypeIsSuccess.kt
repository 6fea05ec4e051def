package ru.valvonex.client.screensimpl.screenupsaleresult

import ru.valvonex.models.screen.initdata.UpsaleResultInitData

/**
 * Whether an upsale result type is a success: the discount and the gift successes.
 */
fun UpsaleResultInitData.Type.Companion.isSuccess(type: UpsaleResultInitData.Type): Boolean =
    type == UpsaleResultInitData.Type.DISCOUNT_SUCCESS || type == UpsaleResultInitData.Type.GIFT_SUCCESS
