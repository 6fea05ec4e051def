/*
 * Loads the people linked to one content item and stores them on the given FullContentInfo in
 * place; run returns nothing, so callers see the result only through that object. Packs with id 3
 * become directors and packs with id 6 become actors. Each person placed there gets a one-element
 * videos array holding its eng_title. Any exception while fetching or processing sends view
 * message 1092 through the Presenter and passes the exception to L.e.
 */
package ru.valvonex.client.model.runnables;

import com.zendevia.asyncmvp.core.Presenter;

import java.io.IOException;

import org.json.JSONException;

import ru.valvonex.client.model.Requester;
import ru.valvonex.framework.model.value.FullContentInfo;
import ru.valvonex.framework.model.value.Person;
import ru.valvonex.framework.model.value.PersonsPack;
import ru.valvonex.framework.utils.L;

public class LoaderVideoPersons implements Runnable {
    /**
     * Shared with whoever created this runnable; run overwrites its directors, actors and their
     * persons' videos.
     */
    private final FullContentInfo mFullContentInfo;

    public LoaderVideoPersons(FullContentInfo fullContentInfo) {
        mFullContentInfo = fullContentInfo;
    }

    @Override
    public void run() {
        try {
            PersonsPack[] personsPacks = getPersonsPacks();
            for (PersonsPack personsPack : personsPacks) {
                // Packs with any other id are skipped. If two packs share id 3 or 6, the later one
                // wins, because each assignment replaces the earlier array.
                if (personsPack.id == 3) {
                    mFullContentInfo.directors = personsPack.persons;
                    // A pack may carry a null persons array; directors is then set to null and no
                    // person is touched. The actors branch below works the same way.
                    if (mFullContentInfo.directors != null) {
                        for (Person person : mFullContentInfo.directors) {
                            person.videos = new String[]{
                                    person.eng_title
                            };
                        }
                    }
                } else if (personsPack.id == 6) {
                    mFullContentInfo.actors = personsPack.persons;
                    if (mFullContentInfo.actors != null) {
                        for (Person person : mFullContentInfo.actors) {
                            person.videos = new String[]{
                                    person.eng_title
                            };
                        }
                    }
                }
            }
        } catch (Exception e) {
            Presenter.getInst().sendViewMessage(1092);
            L.e(e);
        }
    }

    /**
     * The two calls differ only in the boolean flag, which copies isVideo. A null result makes the
     * for loop in run throw a NullPointerException, which is caught there.
     */
    private PersonsPack[] getPersonsPacks() throws JSONException, IOException {
        PersonsPack[] personsPacks;
        if (mFullContentInfo.isVideo) {
            personsPacks = Requester.getVideoPersons(mFullContentInfo.id, true);
        } else {
            personsPacks = Requester.getVideoPersons(mFullContentInfo.id, false);
        }
        return personsPacks;
    }
}
