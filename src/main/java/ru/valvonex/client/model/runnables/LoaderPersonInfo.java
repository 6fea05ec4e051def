/*
 * Loads one person's details and posts them as message 3032, with the person id as the first
 * argument.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.db.PersistCache;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.content.Person;
import ru.valvonex.tools.EventBus;

public final class LoaderPersonInfo implements Runnable {
    private final int mAppVersion;
    private final int mPersonId;

    public LoaderPersonInfo(final int appVersion, final int person_id) {

        mAppVersion = appVersion;
        mPersonId = person_id;
    }

    @Override
    public final void run() {
        try {
            final Person person = Requester.getPerson(mAppVersion, mPersonId, PersistCache.getInstance());
            // A null person is handled like an exception: message 1092 is sent, so the caller
            // receives either 3032 or 1092.
            if (person != null) {
                EventBus.getInst().sendViewMessage(3032, mPersonId, 0, person);
            } else {
                EventBus.getInst().sendViewMessage(1092);
            }
        } catch (Exception e) {
            EventBus.getInst().sendViewMessage(1092);
            L.e(e);
        }
    }

}
