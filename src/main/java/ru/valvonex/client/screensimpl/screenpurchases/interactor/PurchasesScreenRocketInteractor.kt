/*
 * Supplies the Rocket page and section for the "My purchases" screen. The page is a profile page
 * built from the purchases UI id token and the purchases title, and the section uses the same
 * title. makePoster builds the Rocket element for one purchased poster and turns a zero-based list
 * position into a one-based one. Callers can use it without an interactor instance.
 */
package ru.valvonex.client.screensimpl.screenpurchases.interactor

import ru.valvonex.client.R

import javax.inject.Inject
import ru.valvonex.client.appcore.RocketUiIds
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.screen.initdata.PurchasesInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

/**
 * Интерактор Ракеты для экрана "Мои покупки"
 *
 */
@BasePresenterScope
class PurchasesScreenRocketInteractor @Inject constructor(
    internal val mRocket: Rocket,
    internal val mStrings: StringResourceWrapper,
) : BaseScreenRocketInteractor<PurchasesInitData>(
    mRocket = mRocket,
) {
    /**
     * The page and the section both read the title string on every call rather than keeping it.
     */
    public override fun provideRocketPage(): RocketUIElement {
        return RocketUiFactory.profilePage(
            RocketUiIds.PURCHASES_UI_ID.token,
            mStrings.getString(R.string.purchases_title),
        )
    }

    public override fun provideRocketSection(): RocketUIElement {
        return RocketUiFactory.purchases(mStrings.getString(R.string.purchases_title))
    }

    companion object {
        /**
         * For example, position 0 for a CONTENT item gives posterContent(1, id, title), and
         * position 4 for a COLLECTION gives posterCollection(5, id, title).
         */
        fun makePoster(
            objectType: ObjectType?,
            id: Int,
            title: String,
            position: Int,
        ): RocketUIElement {
            // Null and any object type other than CONTENT or COLLECTION yield
            // RocketUIElement.EMPTY. RocketUiFactory is Java: its static forms take their
            // arguments by position (position, id, title).
            return when (objectType) {
                ObjectType.CONTENT ->
                    RocketUiFactory.posterContent(position + 1, id, title)
                ObjectType.COLLECTION ->
                    RocketUiFactory.posterCollection(position + 1, id, title)
                else -> RocketUIElement.EMPTY
            }
        }
    }

}
