/*
 * Builds the search-result item state for one person from a SearchResultPersonItem. The
 * constructor is private, so instances come only from create, which fills every @Value field.
 */
package ru.valvonex.client.screensimpl.searchresult.state;

import ru.valvonex.client.screens.adapter.ItemScreenState;
import ru.valvonex.client.screens.bindingutils.ImageViewBindings;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.models.content.SearchResultPersonItem;
import ru.valvonex.processor.Value;

public final class PersonItemState extends ItemScreenState {
    @Value
    public CharSequence title = "title";
    @Value
    public CharSequence secondaryTitle = "secondaryTitle";
    @Value
    public CharSequence subTitle = "subtitle";
    @Value
    public String url = "";
    @Value
    public long uniqueId = -1;

    private PersonItemState(int id) {
        // Passes the person id and 0 to ItemScreenState; VideoItemState passes 1 in the same
        // place.
        super(id, 0);
    }

    public static PersonItemState create(SearchResultPersonItem person) {
        PersonItemState contentItem = new PersonItemState(person.id);
        contentItem.title = person.getFirstName();
        contentItem.secondaryTitle = person.getLastName();
        contentItem.subTitle = person.getFirstPersonTypeString();
        // Without an avatar, url holds the ACTOR placeholder's enum name instead of an image
        // address, so whatever reads url must handle both forms.
        if (person.getAvatar() != null) {
            contentItem.url = PosterUtils.getPersonUrl(person);
        } else {
            contentItem.url = ImageViewBindings.Placeholder.ACTOR.name();
        }
        // uniqueId equals the id given to super, which is person.id; unlike VideoItemState, no
        // kind is mixed in.
        contentItem.uniqueId = contentItem.id;
        return contentItem;
    }
}
