/*
 * Fetches a content item's awards, then the person record for each person id those awards mention.
 * Both are posted to the view as message 1074, keyed by content id and a 1/0 video flag. If the
 * awards request fails, message 1092 is sent, followed by an empty 1074 reply. A person that fails
 * to load is dropped instead of failing the whole result.
 */
package ru.valvonex.client.model.runnables;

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

    public LoaderContentAwardsAndPersons(final int appVersion, final IContent content) {
        mAppVersion = appVersion;
        mContent = content;
    }

    @Override
    public final void run() {
        ContentAward[] awards = null;
        try {
            awards = Requester.getContentAwards(mAppVersion, mContent.getId(), mContent.isVideo(), PersistCache.getInstance());
        } catch (IOException e) {
            L.e(e);
            EventBus.getInst().sendViewMessage(1092);
            EventBus.getInst().sendViewMessage(1074, mContent.getId(), mContent.isVideo() ? 1 : 0, null);
            return;
        }

        // Keys are person ids, and values start as null. SparseArray.append falls back to put for
        // an out-of-order or repeated key, so an id named by several awards is fetched only once.
        final SparseArray<Person> persons = new SparseArray<Person>();
        if (awards != null) {
            for (int i = 0; i < awards.length; i++) {
                final ContentAward contentAward = awards[i];
                if (contentAward != null && !ArrayUtils.isEmpty(contentAward.persons)) {
                    for (int id : contentAward.persons) {
                        persons.append(id, null);
                    }
                }
            }
        }

        // The index advances only on success, because removeAt shifts the next entry into slot i.
        // With keys 5, 7, 9 and a failed 7, slot 1 then holds 9 and the loop ends at size 2.
        for (int i = 0; i < persons.size(); ) {
            Person person = null;
            try {
                person = Requester.getPerson(mAppVersion, persons.keyAt(i), PersistCache.getInstance());
            } catch (IOException e) {
                L.e(e);
            }
            if (person != null) {
                persons.setValueAt(i, person);
                i++;
            } else {
                persons.removeAt(i);
            }
        }

        EventBus.getInst().sendViewMessage(1074, mContent.getId(), mContent.isVideo() ? 1 : 0, Pair.create(awards, persons));
    }
}
