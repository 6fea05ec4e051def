/*
 * Fetches one person by id and posts it to the view as message 1095, with the id as the first
 * argument. Failures are only logged and post nothing.
 */
package ru.valvonex.client.model.runnables;

import android.support.annotation.NonNull;

import ru.valvonex.client.model.Requester;
import ru.valvonex.framework.model.Presenter;
import ru.valvonex.framework.model.value.Person;
import ru.valvonex.framework.utils.L;

public class LoaderPerson implements Runnable {
    private final int mAppVersion;
    private final int mPersonId;

    public LoaderPerson(int appVersion, int personId) {
        mAppVersion = appVersion;
        mPersonId = personId;
    }

    /**
     * Only the person's id is kept; person must not be null because its id is read here.
     */
    public LoaderPerson(int appVersion, @NonNull Person person) {
        mAppVersion = appVersion;
        mPersonId = person.id;
    }

    @Override
    public void run() {
        try {
            final Person person = Requester.getPerson(mAppVersion, mPersonId);
            Presenter.getInst().sendViewMessage(1095, mPersonId, 0, person);
        } catch (Exception e) {
            L.e(e);
        }
    }
}
