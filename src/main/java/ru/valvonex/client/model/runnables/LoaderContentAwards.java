/*
 * Builds award summaries for a content item, keyed by award title and year, with wins kept apart
 * from nominations. Each entry adds its nomination title to the text already stored under its key,
 * one nomination per line, followed by its persons. The persons are fetched one by one and wrapped
 * in person markup. The two maps are then merged, in first-seen order, into AwardForContent
 * objects and posted as message 1062 with the content id and the video flag. On failure, message
 * 1092 is posted, followed by 1062 with null.
 */
package ru.valvonex.client.model.runnables;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import ru.valvonex.client.model.AwardForContent;
import ru.valvonex.db.PersistCache;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.content.ContentAward;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Person;
import ru.valvonex.tools.EventBus;

public final class LoaderContentAwards implements Runnable {
    private final int mAppVersion;
    private final IContent mContent;

    public LoaderContentAwards(int appVersion, IContent content) {
        mAppVersion = appVersion;
        mContent = content;
    }

    @Override
    public final void run() {
        try {
            final ContentAward[] contentAwards = Requester.getContentAwards(mAppVersion, mContent.getId(), mContent.isVideo(), PersistCache.getInstance());
            // LinkedHashMap keeps keys in the order the awards arrive, and that order carries
            // through to the posted array.
            final Map<String, String> wins = new LinkedHashMap<>();
            final Map<String, String> nominations = new LinkedHashMap<>();

            for (ContentAward award : contentAwards) {
                // The key joins title and year, so title T in year Y becomes "T, Y". The same
                // award in different years gives separate entries.
                final String awardTitle = award.award_title + ", " + award.year;
                if (award.is_winner) {
                    final StringBuilder builder = new StringBuilder();
                    final String prevText = wins.get(awardTitle);
                    // Earlier text under the same key is kept, and the new nomination starts a new
                    // line, so two wins of one award in one year become two lines.
                    if (!TextUtils.isEmpty(prevText)) {
                        builder.append(prevText).append("\n");
                    }
                    builder.append(award.nomination_title);
                    if (award.persons != null && award.persons.length > 0) {
                        for (int i = 0; i < award.persons.length; i++) {
                            // This makes one getPerson request per person, on this thread. Each
                            // person becomes "(<person:ID>NAME</person>)", and persons are
                            // separated by ", ".
                            Person person = Requester.getPerson(mAppVersion, award.persons[i], PersistCache.getInstance());
                            builder.append("(").append("<person:").append(person.id).append(">").append(person.name).append("</person>").append(")");
                            if (i < award.persons.length - 1) {
                                builder.append(", ");
                            }
                        }
                    }
                    wins.put(awardTitle, builder.toString());
                } else {
                    final StringBuilder builder = new StringBuilder();
                    final String prevText = nominations.get(awardTitle);
                    if (!TextUtils.isEmpty(prevText)) {
                        builder.append(prevText).append("\n");
                    }
                    builder.append(award.nomination_title);
                    if (award.persons != null && award.persons.length > 0) {
                        for (int i = 0; i < award.persons.length; i++) {
                            Person person = Requester.getPerson(mAppVersion, award.persons[i], PersistCache.getInstance());
                            builder.append("(").append("<person:").append(person.id).append(">").append(person.name).append("</person>").append(")");
                            if (i < award.persons.length - 1) {
                                builder.append(", ");
                            }
                        }
                    }
                    nominations.put(awardTitle, builder.toString());
                }
            }

            // LinkedHashSet merges the keys without duplicates. Win keys come first in arrival
            // order, then keys that appear only among nominations.
            final Collection<String> titles = new LinkedHashSet<>();
            titles.addAll(wins.keySet());
            titles.addAll(nominations.keySet());
            final Collection<AwardForContent> contentAwardsInfo = new ArrayList<>(titles.size());
            for (String title : titles) {
                // A key present in only one map gets null for the other text.
                contentAwardsInfo.add(new AwardForContent(title, wins.get(title), nominations.get(title)));
            }
            EventBus.getInst().sendViewMessage(1062, mContent.getId(), mContent.isVideo() ? 1 : 0, contentAwardsInfo.toArray(new AwardForContent[contentAwardsInfo.size()]));
        } catch (Exception exc) {
            EventBus.getInst().sendViewMessage(1092);
            // After 1092, message 1062 is still sent with null awards, so the view gets a 1062
            // reply for this content even on failure.
            EventBus.getInst().sendViewMessage(1062, mContent.getId(), mContent.isVideo() ? 1 : 0, null);
            L.e(exc);
        }
    }
}
