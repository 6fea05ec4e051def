/*
 * Declares the one injection method the person component offers for PersonFragment.
 */
package ru.valvonex.client.tv.di.person;

import ru.valvonex.client.tv.redesign.ui.fragment.person.PersonFragment;

public interface PersonComponent {

    void inject(PersonFragment fragment);

}
