/*
 * Reports person items as person posters built from their id, name and position. The hook is
 * final, so subclasses cannot change this mapping.
 */
package ru.valvonex.pages.interactor.rocket

import ru.valvonex.models.content.Person
import ru.valvonex.models.pages.Block
import ru.valvonex.pages.RocketParents
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

open class PersonRocketPagesInteractor(block: Block, rocket: Rocket, rocketParents: RocketParents) :
    BaseRocketPagesBlockInteractor<Person>(block, rocket, rocketParents) {

    final override fun getRocketItemInitiator(position: Int, data: Any?): RocketUIElement? {
        // Null data gives no element, so the base class skips that item.
        return (data as Person?)?.let { RocketUiFactory.personPoster(it.id, position, it.name) }
    }
}
