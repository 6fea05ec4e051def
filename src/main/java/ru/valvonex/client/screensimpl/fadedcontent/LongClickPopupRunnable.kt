/*
 * When run, opens the long-click popup for a content item. It builds rocket parents from the
 * item's page and a similar-section element titled with the see-also interactor's section title.
 * It then passes the content, the long-click view properties and those parents to navigation as
 * LongClickContentScreenInitData.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import ru.valvonex.client.arch.event.CollectionItemLongClickEvent
import ru.valvonex.client.arch.screen.popupparents.PopupRocketParents
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.initdata.LongClickContentScreenInitData
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.Optional

internal class LongClickPopupRunnable(
    private val presenter: FadingContentScreenPresenter,
    private val optional: Optional<*>,
    private val event: CollectionItemLongClickEvent,
) : Runnable {

    override fun run() {
        val parents = PopupRocketParents()
        // optional.mValue must be an IContent. It is cast here and again below, so a null or other
        // value throws.
        parents.add(presenter.mRocketContentPage.getPage(optional.mValue as IContent))
        // mSectionTitle holds whatever title was last written to it, for example by
        // SeeAlsoItemsVisibleConsumer, so it reflects the latest see-also visibility event.
        parents.add(RocketUiFactory.similar(presenter.mSeeAlsoRocketInteractor.mSectionTitle))
        presenter.mNavigationInteractor.doBusinessLogic(
            LongClickContentScreenInitData(optional.mValue as IContent,
                event.viewProperties, parents.buildRocketParents()))
    }
}
