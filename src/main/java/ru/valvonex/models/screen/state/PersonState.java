/*
 * Person header state: the no-argument constructor marks it as loading, and the two-argument
 * constructor sets name and avatar and clears loading.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.client.screens.bindingutils.ImageViewBindings;
import ru.valvonex.processor.Value;

public class PersonState extends ScreenState {

    public PersonState() {
        isLoading = true;
    }

    public PersonState(String name, String avatarUrl) {
        this.name = name;
        // A null avatar URL is replaced by the name of the ACTOR placeholder enum constant, so
        // this constructor never leaves avatarUrl null.
        this.avatarUrl = avatarUrl == null ? ImageViewBindings.Placeholder.ACTOR.name() : avatarUrl;
        isLoading = false;
    }

    @Value
    public String name;

    @Value
    public String avatarUrl;

    @Value
    public boolean isLoading;
}
