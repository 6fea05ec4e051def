/*
 * Fills the directors and actors arrays of a FullContentInfo from the server when either one is
 * empty. It then sends view message 1052 with the FullContentInfo, whether or not a request was
 * made. The persons reply arrives as packs keyed by id, and only packs 3 and 6 are used. Errors
 * are logged and reported as view message 1092, and in that case 1052 is not sent.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.db.Database;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.content.FullContentInfo;
import ru.valvonex.models.content.Person;
import ru.valvonex.models.content.PersonsPack;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.ArrayUtils;

public class LoaderContentCreators implements Runnable {
    private final int mAppVersion;
    private final FullContentInfo mFullContentInfo;

    public LoaderContentCreators(int appVersion, FullContentInfo fullContentInfo) {
        mAppVersion = appVersion;
        mFullContentInfo = fullContentInfo;
    }

    @Override
    public void run() {
        try {
            // Both lists are requested together even if only one is missing, and an existing
            // non-empty list is overwritten when the reply contains that pack.
            if (ArrayUtils.isEmpty(mFullContentInfo.actors) || ArrayUtils.isEmpty(mFullContentInfo.directors)) {
                final PersonsPack[] packs = Requester.getContentPersons(mAppVersion, mFullContentInfo.id, mFullContentInfo.isVideo, Database.getInstance());
                if (!ArrayUtils.isEmpty(packs)) {

                    boolean directorsFilled = false;
                    boolean actorsFilled = false;

                    for (PersonsPack pack : packs) {
                        final Person[] persons = pack.persons;
                        // 3 - режиссёры, 6 - актёры
                        if (pack.id == 3) {
                            fillPersonsVideos(persons);
                            mFullContentInfo.directors = persons;
                            directorsFilled = true;

                        } else if (pack.id == 6) {
                            fillPersonsVideos(persons);
                            mFullContentInfo.actors = persons;
                            actorsFilled = true;
                        }

                        // Scanning stops once both packs are found. If a pack is absent from the
                        // reply, its field keeps its previous value.
                        if (directorsFilled && actorsFilled) {
                            break;
                        }
                    }
                }
            }
            EventBus.getInst().sendViewMessage(1052, mFullContentInfo);
        } catch (Exception e) {
            EventBus.getInst().sendViewMessage(1092);
            L.e(e);
        }
    }


    /**
     * Sets each person's videos to a one-element array holding their eng_title. Null or empty
     * arrays are skipped.
     */
    private static void fillPersonsVideos(Person[] persons) {
        if (!ArrayUtils.isEmpty(persons)) {
            for (Person person : persons) {
                person.videos = new String[]{person.eng_title};
            }
        }
    }

}
