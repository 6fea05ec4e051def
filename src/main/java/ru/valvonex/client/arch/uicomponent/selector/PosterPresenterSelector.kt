/*
 * Chooses the poster card presenter for content items in Leanback rows and forwards long-click
 * settings to the presenters it holds. All five presenters are built once in init from the
 * injected context, strings and subscription controller. getPresenter dispatches on the item type
 * and, for LocalContent, on its gridType. The two setters apply one value across the four
 * presenters that getPresenters reports.
 */
package ru.valvonex.client.arch.uicomponent.selector

import android.content.Context
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import javax.inject.Inject
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.arch.fragment.OnItemLongClickListener
import ru.valvonex.client.arch.model.LocalContent
import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.arch.uicomponent.presenter.OpacityPosterViewPresenter
import ru.valvonex.client.arch.uicomponent.presenter.PosterUprightBlockViewPresenter
import ru.valvonex.client.arch.uicomponent.presenter.PosterViewPresenter
import ru.valvonex.models.content.IContent
import ru.valvonex.tools.StringResourceWrapper

class PosterPresenterSelector @Inject constructor(
    context: Context?,
    strings: StringResourceWrapper,
    subscriptionController: SubscriptionController,
) : PresenterSelector() {
    val mPosterViewPresenter: PosterViewPresenter
    val mPosterViewPresenterNoExtra: PosterViewPresenter
    val mPosterUprightBlockViewPresenterEven: PosterUprightBlockViewPresenter
    val mPosterUprightBlockViewPresenterStb8Columns: PosterUprightBlockViewPresenter
    val mOpacityPosterViewPresenter: OpacityPosterViewPresenter

    init {
        // A null context throws a NullPointerException here, so construction fails before any
        // presenter exists.
        mPosterUprightBlockViewPresenterEven =
            PosterUprightBlockViewPresenter(context!!, subscriptionController, 2)
        // The value 10 passed here matches the gridType value routed to this presenter in
        // getPresenter.
        mPosterUprightBlockViewPresenterStb8Columns =
            PosterUprightBlockViewPresenter(context!!, subscriptionController, 10)
        mPosterViewPresenter = PosterViewPresenter(context!!, strings, true, subscriptionController)
        mPosterViewPresenterNoExtra = PosterViewPresenter(context!!, strings, false, subscriptionController)
        mOpacityPosterViewPresenter = OpacityPosterViewPresenter(context!!, strings, subscriptionController, true)
    }

    /**
     * The LocalContent branch is checked before IContent, so an item matching both types goes to
     * an upright block presenter. Any other type throws RuntimeException.
     */
    override fun getPresenter(o: Any): Presenter? {
        return when (o) {
            is LocalContent -> {
                val gridType = o.gridType
                // Only gridType values 2 and 10 are told apart: 10 selects the ten-column
                // presenter, while 2 or any other value, such as 5, selects the presenter built
                // with 2.
                when (gridType) {
                    2 -> mPosterUprightBlockViewPresenterEven as BaseCardPresenter<*, *>
                    10 -> mPosterUprightBlockViewPresenterStb8Columns as BaseCardPresenter<*, *>
                    else -> mPosterUprightBlockViewPresenterEven as BaseCardPresenter<*, *>
                }
            }
            is IContent -> {
                mPosterViewPresenter as BaseCardPresenter<*, *>
            }
            else -> {
                throw RuntimeException("The PresenterSelector only supports data items of type LocalContent or IContent")
            }
        }
    }

    override fun getPresenters(): Array<Presenter?> {
        return arrayOf<Presenter?>(
            mPosterViewPresenter,
            mPosterViewPresenterNoExtra,
            mPosterUprightBlockViewPresenterEven,
            mPosterUprightBlockViewPresenterStb8Columns
        )
    }

    /**
     * Sets the same flag on each presenter listed by getPresenters, so all of them behave alike
     * whichever one getPresenter picks.
     */
    fun setIsNeedCallLongClick(isNeedCallLongClick: Boolean) {
        mPosterViewPresenter.isNeedCallLongClick = isNeedCallLongClick
        mPosterViewPresenterNoExtra.isNeedCallLongClick = isNeedCallLongClick
        mPosterUprightBlockViewPresenterEven.isNeedCallLongClick = isNeedCallLongClick
        mPosterUprightBlockViewPresenterStb8Columns.isNeedCallLongClick = isNeedCallLongClick
    }

    /**
     * The same listener instance is shared by the four presenters, so its callback receives long
     * clicks from every poster layout this selector returns.
     */
    fun setOnLongClickListener(onLongClickListener: OnItemLongClickListener) {
        mPosterViewPresenter.onLongClickListener = onLongClickListener
        mPosterViewPresenterNoExtra.onLongClickListener = onLongClickListener
        mPosterUprightBlockViewPresenterEven.onLongClickListener = onLongClickListener
        mPosterUprightBlockViewPresenterStb8Columns.onLongClickListener = onLongClickListener
    }
}
