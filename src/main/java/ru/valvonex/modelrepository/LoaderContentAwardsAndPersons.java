/*
 * Fetches a content item's awards and the distinct people named in them, then posts both together
 * as a Pair under message 1074. If the awards request fails, it logs the error, sends 1092, posts
 * 1074 with a null payload and stops. A person lookup that fails or returns null just drops that
 * person, so the map sent can be shorter than the set of ids, or empty.
 */
package ru.valvonex.modelrepository;

import android.util.Pair;
import android.util.SparseArray;

import java.io.IOException;

import ru.valvonex.db.PersistCache;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.content.ContentAward;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Person;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.ArrayUtils;

public final class LoaderContentAwardsAndPersons implements Runnable {

    private final int mAppVersion;
    private final IContent mContent;

    public LoaderContentAwardsAndPersons(int appVersion, IContent content) {
        mAppVersion = appVersion;
        mContent = content;
    }

    @Override
    public void run() {
        ContentAward[] contentAwards = null;
        // Only IOException is handled here; any other exception leaves run without a 1074 reply.
        try {
            contentAwards = Requester.getContentAwards(mAppVersion, mContent.getId(),
                    mContent.isVideo(), PersistCache.getInstance());
        } catch (IOException ex) {
            L.e(ex);
            EventBus.getInst().sendViewMessage(1092);
            // даже если получение не удалось, всё равно посылаем сообщение
            EventBus.getInst().sendViewMessage(1074,
                    mContent.getId(),
                    mContent.isVideo() ? 1 : 0,
                    null);
            return;
        }

        // составляем список участвующих в создании контента персоналий,
        // но чтобы избежать дублей, используем SparseArray, в который предварительно назначаем
        // null, и подставляем уже реальные значения только когда загружаем Person
        SparseArray<Person> persons = new SparseArray<>();
        // A null awards array or null entries add no ids, and the Pair later still carries the
        // array as it came.
        if (contentAwards != null) {
            for (int i = 0, contentAwardsLength = contentAwards.length; i < contentAwardsLength; i++) {
                ContentAward contentAward = contentAwards[i];
                if (contentAward != null && !ArrayUtils.isEmpty(contentAward.persons)) {
                    for (int id : contentAward.persons) {
                        // SparseArray.append with a key already present replaces the value instead
                        // of adding a second slot, so each person id appears once and the keys
                        // stay sorted.
                        persons.append(id, null);
                    }
                }
            }
        }

        // получаем всех участников контента
        for (int i = 0; i < persons.size();) {
            Person person = null;
            try {
                person = Requester.getPerson(mAppVersion, persons.keyAt(i),
                        PersistCache.getInstance());
            } catch (IOException e) {
                L.e(e);
            }
            // The index advances only after a successful fill. removeAt shifts the next key into
            // slot i, so the loop reads the same index again. For example, with keys [5,7,9] and 7
            // failing, slot 0 is filled, slot 1 is removed, and 9 moves to slot 1 and is fetched
            // next.
            if (person != null) {
                persons.setValueAt(i, person);
                i++;
            } else {
                persons.removeAt(i);
            }
        }

        EventBus.getInst().sendViewMessage(1074,
                mContent.getId(), mContent.isVideo() ? 1 : 0,
                new Pair<>(contentAwards, persons));
    }
}
