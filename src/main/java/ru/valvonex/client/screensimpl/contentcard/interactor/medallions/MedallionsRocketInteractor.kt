/*
 * Describes the medallion block to the Rocket layer: the base list rocket interactor reads
 * medallions through the data interactor and asks this class for a section element and one badge
 * element per medallion. Each badge carries a name for its subtype and, for rating and match, the
 * same caption text the screen shows. Extended details add the match percentage taken from the
 * match interactor.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.medallions

import ru.valvonex.client.screensimpl.contentcard.interactor.BaseListRocketInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.MatchDataInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.medallions.MedallionItemModel.Creator
import ru.valvonex.client.screensimpl.contentcard.interactor.medallions.MedallionItemModel.Match
import ru.valvonex.client.screensimpl.contentcard.interactor.medallions.MedallionItemModel.Rating
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.StringResourceWrapper
import java.util.Collections
import javax.inject.Inject

class MedallionsRocketInteractor @Inject constructor(
    rocket: Rocket, contentCardRocketInteractor: ContentCardRocketInteractor,
    private val mDataInteractor: MedallionsDataInteractor,
    private val mMatchDataInteractor: MatchDataInteractor,
    private val mStrings: StringResourceWrapper,
) : BaseListRocketInteractor<MedallionItemModel>(rocket, contentCardRocketInteractor) {
    override fun getAllData(): List<MedallionItemModel>? = mDataInteractor.data

    override fun getDataAtPosition(position: Int): MedallionItemModel? = mDataInteractor.getData(position)

    override fun createSectionInitiator(): RocketUIElement = RocketUiFactory.justType(UIType.content_badges)

    override fun createItemInitiator(
        content: MedallionItemModel,
        position: BaseListRocketInteractor.UiPosition,
    ): RocketUIElement {
        // The when has no else branch, so a new subtype must be added to both whens below.
        val item = content
        val initiatorName = when (item) {
            is Rating -> "content_rating"
            is Creator -> "person_poster"
            is Match -> "content_match_percent"
        }

        // Creators have no title; a match of 87 gives "87%".
        val initiatorTitle = when (item) {
            is Rating -> MedallionsStateInteractor.getRatingCaption(
                item.content.rating?.ready?.main ?: item.content.ivi_rating_10
            )
            is Creator -> null
            is Match -> mStrings.format("%d%%", item.content.match)
        }
        // Badge indices are 1-based: the first medallion, at position 0, is sent as 1.
        return RocketUiFactory.badge(position.position + 1, initiatorName, initiatorTitle)
    }

    override fun createExtendedDetails(): Map<String, Any>? {
        // Read straight from the match interactor, so the percentage is reported even when Turk
        // dizi mode keeps the match medallion out of the list; a match of 64 gives
        // {match_percentage=64}, and no data or a match of 0 gives null.
        val model = mMatchDataInteractor.data ?: return null
        return if (model.match != 0) {
            Collections.singletonMap("match_percentage", model.match)
        } else {
            null
        }
    }

}
