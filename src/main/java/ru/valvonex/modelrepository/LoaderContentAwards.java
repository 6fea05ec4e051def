/*
 * Fetches the awards of one content item, groups them into rows keyed by award and year with
 * winner and nominee text kept apart, and posts the rows to the view through the event bus under
 * message 1062. Each person listed in an award is looked up through Requester with the shared
 * PersistCache and written into the text as an inline person tag. Any exception during fetching or
 * building sends message 1092 and then message 1062 with a null payload, so the listener for 1062
 * still gets a reply for that content.
 */
package ru.valvonex.modelrepository;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import ru.valvonex.db.PersistCache;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.AwardForContent;
import ru.valvonex.models.content.ContentAward;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Person;
import ru.valvonex.tools.EventBus;

public final class LoaderContentAwards implements Runnable {
    private final IContent mContent;
    private final int mAppVersion;

    public LoaderContentAwards(final int appVersion, final IContent content) {
        mAppVersion = appVersion;
        mContent = content;
    }

    @Override
    public void run() {
        try {
            final ContentAward[] contentAwards = Requester.getContentAwards(mAppVersion, mContent.getId(),
                    mContent.isVideo(), PersistCache.getInstance());

            // Linked maps keep the order in which each award-and-year key first appears in the
            // response, and that becomes the order of the result rows.
            final Map<String, String> winner = new LinkedHashMap<>();
            final Map<String, String> nominee = new LinkedHashMap<>();

            for (ContentAward contentAward : contentAwards) {
                // The key groups entries by award and year. For example, title "X" in 2010 gives
                // "X, 2010", and all entries with that key are merged into one text.
                final String key = contentAward.award_title + ", " + contentAward.year;
                if (contentAward.is_winner) {
                    final StringBuilder value = new StringBuilder();
                    final String existsValue = winner.get(key);
                    // When the key already has text, the new nomination goes on a new line after
                    // it, so two winning nominations A and B under "X, 2010" yield "A\nB".
                    if (!TextUtils.isEmpty(existsValue)) {
                        value.append(existsValue).append("\n");
                    }
                    value.append(contentAward.nomination_title);
                    if (contentAward.persons != null && contentAward.persons.length > 0) {
                        for (int i = 0; i < contentAward.persons.length; i++) {
                            // Requester.getPerson is called once per listed id, so an id repeated
                            // across nominations is requested again each time.
                            final Person person = Requester.getPerson(mAppVersion,
                                    contentAward.persons[i], PersistCache.getInstance());
                            // Each person is written as (<person:ID>NAME</person>), with ", "
                            // between persons of the same nomination but not after the last one.
                            value.append("(<person:").append(person.id).append(">").append(person.name)
                                    .append("</person>)");
                            if (i < contentAward.persons.length - 1) {
                                value.append(", ");
                            }
                        }
                    }
                    winner.put(key, value.toString());
                } else {
                    // This is the same merging as the winner branch, kept in a separate map so one
                    // key can carry both winner and nominee text.
                    final StringBuilder value = new StringBuilder();
                    final String existsValue = nominee.get(key);
                    if (!TextUtils.isEmpty(existsValue)) {
                        value.append(existsValue).append("\n");
                    }
                    value.append(contentAward.nomination_title);
                    if (contentAward.persons != null && contentAward.persons.length > 0) {
                        for (int i = 0; i < contentAward.persons.length; i++) {
                            final Person person = Requester.getPerson(mAppVersion,
                                    contentAward.persons[i], PersistCache.getInstance());
                            value.append("(<person:").append(person.id).append(">").append(person.name)
                                    .append("</person>)");
                            if (i < contentAward.persons.length - 1) {
                                value.append(", ");
                            }
                        }
                    }
                    nominee.put(key, value.toString());
                }
            }

            // The union puts winner keys first in their order, then nominee-only keys; the
            // LinkedHashSet drops the repeat when a key is in both maps.
            final Collection<String> allKeys = new LinkedHashSet<>();
            allKeys.addAll(winner.keySet());
            allKeys.addAll(nominee.keySet());

            final Collection<AwardForContent> result = new ArrayList<>(allKeys.size());
            for (String key : allKeys) {
                // A key present in only one map gets null from the other map's get, so each
                // AwardForContent may hold a null side.
                result.add(new AwardForContent(key, winner.get(key), nominee.get(key)));
            }

            // The content id and a 1/0 video flag travel with the array so the receiver can match
            // the reply to the content it asked for.
            EventBus.getInst().sendViewMessage(1062,
                    mContent.getId(),
                    mContent.isVideo() ? 1 : 0,
                    result.toArray(new AwardForContent[result.size()]));

        } catch (Exception e) {
            EventBus.getInst().sendViewMessage(1092);
            EventBus.getInst().sendViewMessage(1062,
                    mContent.getId(),
                    mContent.isVideo() ? 1 : 0,
                    null);
            L.e(e);
        }
    }
}
