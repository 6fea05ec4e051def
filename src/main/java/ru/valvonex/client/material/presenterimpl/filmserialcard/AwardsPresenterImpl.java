/*
 * Holds the award list for one film or series card and turns the raw award records from the model
 * layer into grouped lines for display. loadAwards empties any earlier result, tells the listener,
 * and posts request 1073 on the event bus. The reply comes back to handleMessage as message 1074.
 * A background task groups its records by award_id into AwardInfo entries, then publishes the list
 * on the main thread and notifies the listener again. The getters read that list by position, and
 * sendGrootEvent reports a click on the awards block.
 */
package ru.valvonex.client.material.presenterimpl.filmserialcard;

import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import ru.valvonex.client.material.listeners.AwardsListener;
import ru.valvonex.client.material.presenter.filmserialcard.AwardsPresenter;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.IviContext;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.ContentAward;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Person;
import ru.valvonex.models.groot.cardcontent.GrootAwardsClick;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

/**
 * Реализация презентера для фрагмента наград, полученных фильмом или сериалом.
 */
public final class AwardsPresenterImpl extends BaseFilmSerialCardContentPresenter implements Handler.Callback, AwardsPresenter {

    /**
     * Replaced as a whole in onPostExecute: it is the immutable empty list until a result arrives,
     * then the grouped list in order of first-seen award_id.
     */
    List<AwardInfo> mAwards = Collections.emptyList();

    /**
     * Called with no arguments both when old results are cleared and when new ones land, so the
     * listener must read everything back through the getters.
     */
    AwardsListener mAwardsListener = null;

    public AwardsPresenterImpl(IContent content, GrootContentContext grootContentContext) {
        super(content, grootContentContext);
    }

    @Override
    public final void setAwardsListener(AwardsListener listener) {
        mAwardsListener = listener;
    }

    @Override
    public final void loadAwards(Context context, int versionCode, VersionInfo versionInfo) {
        // A non-empty mAwards can only be the ArrayList built in doInBackground, so clear() always
        // acts on a mutable list here. Clearing in place and notifying lets the view drop stale
        // rows before the new reply arrives.
        if (!mAwards.isEmpty()) {
            mAwards.clear();
            if (mAwardsListener != null) {
                mAwardsListener.onAwards$13462e();
            }
        }
        IviContext iviContext = new IviContext(context, versionCode, versionInfo, mContent);
        // The reply to this request reaches handleMessage as message 1074.
        EventBus.getInst().sendModelMessage(1073, iviContext);
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Base handling runs first for every message; this method then returns false whatever the
        // message was.
        super.handleMessage(message);
        switch (message.what) {
            case 1074:
                if (message.obj != null) {
                    // The payload pairs the award records with person objects keyed by person id;
                    // a null payload leaves mAwards unchanged.
                    final Pair<ContentAward[], SparseArray<Person>> obj = (Pair<ContentAward[], SparseArray<Person>>)message.obj;
                    Assert.assertNotNull("awardsAndPersons == null : 4028818A54BE37E30154BE37E3630000", obj);
                    // Grouping runs on the shared thread pool, and onPostExecute runs back on the
                    // main thread, so mAwards is only ever assigned there.
                    new AsyncTask<Void, Void, List<AwardInfo>>() {
                        @Override
                        protected List<AwardInfo> doInBackground(Void... params) {
                            final ContentAward[] awards = obj.first;
                            final SparseArray<Person> persons = obj.second;
                            final List<AwardInfo> result;
                            if (!ArrayUtils.isEmpty(awards)) {
                                // Records sharing an award_id merge into one AwardInfo, whose
                                // title and year come from the first record with that id;
                                // insertion order keeps awards in the order they first appear.
                                final Map<Integer, AwardInfo> awardsInfo = new LinkedHashMap<Integer, AwardInfo>(awards.length);
                                for (ContentAward award : awards) {
                                    AwardInfo info = awardsInfo.get(award.award_id);
                                    if (info == null) {
                                        info = new AwardInfo(award.award_title, award.year);
                                        awardsInfo.put(award.award_id, info);
                                    }
                                    // Builds the person suffix: persons [7, 9] where only 7 has a
                                    // named entry "P7" gives " (P7)", two named persons give "
                                    // (P7, P9)", and with no usable names it stays empty with no
                                    // parentheses.
                                    final StringBuilder persBuilder = new StringBuilder();
                                    if (persons != null && !ArrayUtils.isEmpty(award.persons)) {
                                        for (int personId : award.persons) {
                                            final Person person = persons.get(personId);
                                            if (person != null && !TextUtils.isEmpty(person.name)) {
                                                if (persBuilder.length() == 0) {
                                                    persBuilder.append(" (");
                                                } else {
                                                    persBuilder.append(", ");
                                                }
                                                persBuilder.append(person.name);
                                            }
                                        }
                                    }
                                    if (persBuilder.length() > 0) {
                                        persBuilder.append(")");
                                    }
                                    // The label prefix prefers the nomination title and falls back
                                    // to the award title; with neither, the label is just the
                                    // suffix, possibly empty. For example, nomination "Best Score"
                                    // with suffix " (P7)" yields "Best Score (P7)".
                                    if (award.nomination_id > 0 && !TextUtils.isEmpty(award.nomination_title)) {
                                        persBuilder.insert(0, award.nomination_title);
                                    } else if (award.award_id > 0 && !TextUtils.isEmpty(award.award_title)) {
                                        persBuilder.insert(0, award.award_title);
                                    }
                                    // is_winner picks the target set; identical labels collapse
                                    // into one entry because the sets are LinkedHashSets.
                                    if (award.is_winner) {
                                        info.Wins.add(persBuilder.toString());
                                    } else {
                                        info.Nominations.add(persBuilder.toString());
                                    }
                                }
                                result = new ArrayList<AwardInfo>(awardsInfo.values());
                            } else {
                                // An empty or missing award array yields null, which onPostExecute
                                // maps to the empty list so the count becomes 0.
                                result = null;
                            }
                            return result;
                        }

                        @Override
                        protected void onPostExecute(List<AwardInfo> awards) {
                            mAwards = (awards == null) ? Collections.<AwardInfo>emptyList() : awards;
                            if (mAwardsListener != null) {
                                mAwardsListener.onAwards$13462e();
                            }
                        }

                    }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public final int getAwardsCount() {
        return mAwards.size();
    }

    @Override
    public final String getAwardTitle(int position, Resources res) {
        String title;
        // Positions at or past the end return null instead of throwing, which covers the window
        // after loadAwards has cleared the list.
        if (position >= mAwards.size()) {
            title = null;
        } else {
            AwardInfo awardInfo = mAwards.get(position);
            // A positive year is formatted into a string resource together with the title; a year
            // of 0 or less shows the bare title.
            if (awardInfo.Year > 0) {
                title = res.getString(2131820667, awardInfo.Title, awardInfo.Year);
            } else {
                title = awardInfo.Title;
            }
        }
        return title;
    }

    @Override
    public final Collection<String> getAwardWins(int position) {
        // Returns the stored set itself, in insertion order, not a copy.
        return (position < mAwards.size()) ? mAwards.get(position).Wins : null;
    }

    @Override
    public final Collection<String> getAwardNominations(int position) {
        return (position < mAwards.size()) ? mAwards.get(position).Nominations : null;
    }

    @Override
    public final void sendGrootEvent() {
        // The event is built only once version info is available; it carries the subsite, the
        // content context (or a fallback one) and whether the content has reviews and a trailer.
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(int versionCode, VersionInfo versionInfo) {
                GrootHelper.trackGroot(new GrootAwardsClick(versionCode, versionInfo.subsite_id, getGrootContentContext(), mContent.hasReviews(), mContent.hasTrailer()));
            }
        });
    }

    /**
     * One award with its title and year; Wins and Nominations hold the formatted labels in the
     * order they were added.
     */
    private final static class AwardInfo {
        final Collection<String> Wins = new LinkedHashSet<>();
        final Collection<String> Nominations = new LinkedHashSet<>();
        public final String Title;
        public final int Year;

        private AwardInfo(String title, int year) {
            Title = title;
            Year = year;
        }
    }
}
