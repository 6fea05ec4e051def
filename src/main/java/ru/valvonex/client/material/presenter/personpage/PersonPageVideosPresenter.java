/*
 * Collections presenter for one person's videos: setPerson supplies the subject, and
 * loadPersonVideos starts loading for that person.
 */
package ru.valvonex.client.material.presenter.personpage;

import ru.valvonex.client.material.presenter.collectionspage.CollectionsPresenter;
import ru.valvonex.models.content.Person;

public interface PersonPageVideosPresenter extends CollectionsPresenter {
    void setPerson(Person person);
    void loadPersonVideos();
}
