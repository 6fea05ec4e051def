/*
 * Copies a person model's names, role title, actor flag and image URL into a new CreatorItemState
 * tagged with the caller's unique id.
 */
package ru.valvonex.client.screensimpl.content.state;

import ru.valvonex.client.screensimpl.content.interactor.CreatorsRequestInteractor;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.models.screen.state.CreatorItemState;

public class CreatorItemStateFactory {

    public static CreatorItemState create(int uniqueId, CreatorsRequestInteractor.PersonModel model) {
        final CreatorItemState creator = new CreatorItemState();
        // model.person must be non-null, because its names are read directly and it is also passed
        // to PosterUtils.
        creator.firstName = model.person.getFirstName();
        creator.lastName = model.person.getLastName();
        creator.role = model.title;
        creator.isActor = model.isActor();
        creator.imageUrl = PosterUtils.getPersonUrl(model.person);
        creator.uniqueId = uniqueId;
        return creator;
    }

}
