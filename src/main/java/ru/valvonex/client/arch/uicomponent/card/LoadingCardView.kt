/*
 * Placeholder card that inflates the stub layout, sized by grid ratio or by a fixed height, with
 * nothing to release.
 */
package ru.valvonex.client.arch.uicomponent.card

import android.annotation.SuppressLint
import android.content.Context
import ru.valvonex.arch.R
import ru.valvonex.arch.databinding.UikitItemStubBinding

@SuppressLint("ViewConstructor")
class LoadingCardView : BaseCardView<UikitItemStubBinding> {

    constructor(context: Context?, columnCount: Int, ratio: Float, isEven: Boolean)
            : super(context, columnCount, ratio, isEven)

    override fun getLayoutID(): Int = R.layout.uikit_item_stub

    /**
     * Same arguments as the ratio constructor but with an Int height, which selects the
     * fixed-height base constructor.
     */
    constructor(context: Context?, columnCount: Int, cardHeight: Int, isEven: Boolean)
            : super(context, columnCount, isEven, cardHeight)

    override fun unbind() {
        /*do nothing*/
    }

}
