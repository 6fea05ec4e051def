/*
 * Reports a click on a similar-content poster to Rocket. The report holds the clicked content with
 * its position, the see-also section title, and the presenter's own content as page and
 * monetization details.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import androidx.core.util.Pair
import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.rocket.RocketElementsCreator
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.Optional

internal class SeeAlsoClickConsumer(
    private val presenter: FadingContentScreenPresenter,
) : Consumer<Any?> {

    override fun accept(t: Any?) {
        val pair = t as Pair<Optional<CardlistContent>, Int>
        // Page and details describe the content this screen shows, not the clicked poster, which
        // only supplies the poster element.
        val content = presenter.content

        val interactor = presenter.mSeeAlsoRocketInteractor
        // Poster positions are reported to Rocket starting from 1
        interactor.mRocket.click(
            RocketElementsCreator.createContentPosterWithId(pair.first.mValue, pair.second.toInt() + 1),
            presenter.mRocketContentPage.getEventDetails(content),
            presenter.mRocketContentPage.getPage(content),
            RocketUiFactory.similar(interactor.mSectionTitle)
        )
    }
}
