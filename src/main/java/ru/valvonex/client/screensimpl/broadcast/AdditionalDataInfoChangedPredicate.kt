/*
 * Lets a result through only when its AdditionalDataInfo array differs, element by element, from
 * the additional_data stored on the presenter's init data.
 */
package ru.valvonex.client.screensimpl.broadcast

import io.reactivex.rxjava3.functions.Predicate

import java.util.Arrays

import ru.valvonex.models.content.AdditionalDataInfo

internal class AdditionalDataInfoChangedPredicate(private val presenter: BroadcastScreenPresenter) : Predicate<Any> {

    override fun test(
            result: Any
    ): Boolean =
        !Arrays.equals(
            (result as Array<AdditionalDataInfo>),
            presenter.mInitData.broadcastInfo.additional_data
        )
}
