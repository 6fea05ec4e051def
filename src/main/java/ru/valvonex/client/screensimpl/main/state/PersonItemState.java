/*
 * Item state for a person tile, built from a Person. It holds the person id, a photo URL from
 * PosterUtils, the first person-type string as the role, and the first and last names as title and
 * secondary title.
 */
package ru.valvonex.client.screensimpl.main.state;

import ru.valvonex.client.screens.adapter.ItemScreenState;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.models.content.Person;
import ru.valvonex.processor.Value;

public final class PersonItemState extends ItemScreenState {
    @Value
    public String imageUrl;
    @Value
    public String role;
    @Value
    public CharSequence title;
    @Value
    public CharSequence secondaryTitle;

    public PersonItemState() {
    }

    public PersonItemState(Person content) {
        id = content.id;
        imageUrl = PosterUtils.getPersonUrl(content);
        role = content.getFirstPersonTypeString();
        title = content.getFirstName();
        secondaryTitle = content.getLastName();
    }
}
