/*
 * Fetches one person through the shared PersistCache and posts it under message 3032, with the
 * person id and 0 as arguments. A null person or any exception sends 1092, and exceptions are
 * logged as well.
 */
package ru.valvonex.modelrepository;

import ru.valvonex.db.PersistCache;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.content.Person;
import ru.valvonex.tools.EventBus;

public final class LoaderPersonInfo implements Runnable {

    private final int mAppVersion;
    private final int mPersonId;

    public LoaderPersonInfo(final int appVersion, final int personId) {
        mAppVersion = appVersion;
        mPersonId = personId;
    }

    @Override
    public void run() {
        try {
            final Person person = Requester.getPerson(mAppVersion, mPersonId, PersistCache.getInstance());
            if (person != null) {
                EventBus.getInst().sendViewMessage(3032,
                        mPersonId,
                        0,
                        person);
            } else {
                EventBus.getInst().sendViewMessage(1092);
            }
        } catch (Exception e) {
            EventBus.getInst().sendViewMessage(1092);
            L.e(e);
        }
    }
}
