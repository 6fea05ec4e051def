/*
 * Flattens a creator's PersonModel into display fields: names and video count come from the
 * person, the role comes from the model's title, and the image URL comes from PosterUtils. The
 * caller supplies uniqueId, and the constructor does not derive it from the person.
 */
package ru.valvonex.client.screensimpl.content.state;

import ru.valvonex.client.screensimpl.content.interactor.CreatorsRequestInteractor;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public final class CreatorItemState extends ScreenState {
    @Value
    public CharSequence firstName;
    @Value
    public CharSequence lastName;
    @Value
    public CharSequence role;
    @Value
    public String imageUrl;
    @Value
    public int videoCount;
    @Value
    public int uniqueId;

    public CreatorItemState(final int uniqueId, final CreatorsRequestInteractor.PersonModel personModel) {
        firstName = personModel.person.getFirstName();
        lastName = personModel.person.getLastName();
        role = personModel.title;
        imageUrl = PosterUtils.getPersonUrl(personModel.person);
        videoCount = personModel.person.video_count;
        this.uniqueId = uniqueId;
    }
}
