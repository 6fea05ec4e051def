/*
 * Supplies the creators list to the shared list rocket logic of its base class. It also builds the
 * rocket UI elements for the creators section and for each poster in it. Every lookup goes through
 * the data interactor, so it reflects whatever list is held there at call time.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.creators

import ru.valvonex.client.R

import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseListRocketInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.CreatorsDataInteractor
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class CreatorsRocketInteractor @Inject constructor(
    rocket: Rocket,
    contentCardRocketInteractor: ContentCardRocketInteractor,
    private val mDataInteractor: CreatorsDataInteractor,
    private val mStrings: StringResourceWrapper,
) : BaseListRocketInteractor<CreatorModel>(rocket, contentCardRocketInteractor) {

    override fun getAllData(): List<CreatorModel>? = mDataInteractor.creatorsModel

    /**
     * Returns null when the data interactor finds no creator at that position.
     */
    override fun getDataAtPosition(position: Int): CreatorModel? = mDataInteractor.findByPosition(position)

    override fun createItemInitiator(model: CreatorModel, uiPosition: UiPosition): RocketUIElement {
        // Destructuring follows component order, so only the third property, person, is taken.
        val (_, _, person) = model
        // The position is sent 1-based: the item at list position 0 is reported as 1, position 4
        // as 5.
        return RocketUiFactory.personPoster(person.id, uiPosition.position + 1, person.name)
    }

    /**
     * The section is labelled with the localized creators title from string resources.
     */
    override fun createSectionInitiator(): RocketUIElement =
        RocketUiFactory.persons(mStrings.getString(R.string.main_screen_preloads_horizontal_creators))
}
