/*
 * Presenter for the search screen: it turns query edits into suggestion requests, runs searches
 * and pages through their results, and answers the view's per-position questions about suggestions
 * and result items. Requests go out through sendModelMessage and replies return through
 * handleMessage, which ignores any reply whose SearchRequest is not the current one, then refills
 * mSearchResults and notifies the results and collections listeners. Suggestion lists are swapped
 * in on the UI thread; while the query is empty they come from a short search history kept in
 * preferences as one "@@"-joined string. Most user actions also send a Groot tracking event
 * through runWithVersionInfo, and mAgeRestrict is set only in start.
 */
package ru.valvonex.client.material.presenterimpl.search;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.SearchEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ru.valvonex.client.material.listeners.AutoCompleteListener;
import ru.valvonex.client.material.listeners.CollectionsLoadedListener;
import ru.valvonex.client.material.listeners.QueryChangedListener;
import ru.valvonex.client.material.listeners.SearchResultsListener;
import ru.valvonex.client.material.presenter.search.SearchPresenter;
import ru.valvonex.client.material.presenterimpl.BaseFragmentWithActionBarPresenterImpl;
import ru.valvonex.client.material.viewmodel.MainActivityViewModel;
import ru.valvonex.client.utils.Utils;
import ru.valvonex.framework.AnswersUtils;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.ContentUtils;
import ru.valvonex.models.AutoCompleteItem;
import ru.valvonex.models.SearchRequest;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Person;
import ru.valvonex.models.content.UserlistContent;
import ru.valvonex.models.groot.search.GrootSearchClick;
import ru.valvonex.models.groot.search.GrootSearchInputType;
import ru.valvonex.models.groot.search.GrootSearchPosterClick;
import ru.valvonex.models.groot.search.GrootSearchResults;
import ru.valvonex.models.groot.search.GrootSearchSuggestClick;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.StringUtils;

public final class SearchPresenterImpl extends BaseFragmentWithActionBarPresenterImpl implements Handler.Callback, SearchPresenter {
    /**
     * Age value used when safe mode is off; being null, it leaves SearchRequest.age and the
     * suggestion pair without an age limit value.
     */
    private static final String AGE_RESTRICT_NOT_SAFE = null;

    /**
     * Either "16" or null, recomputed on every start from the safe-mode preference and copied into
     * each new request.
     */
    private String mAgeRestrict;

    /**
     * Set when a search or next page is requested and cleared only when a reply for the current
     * request arrives, so the view can avoid asking for another page while one is in flight.
     */
    private boolean mIsLoading;

    private QueryChangedListener mQueryChangedListener;
    private SearchResultsListener mSearchResultsListener;
    private CollectionsLoadedListener mCollectionsLoadedListener;
    AutoCompleteListener mAutoCompleteListener;

    /**
     * The request whose replies are accepted; replacing it in onSearchQuery makes late replies for
     * the previous search fail the identity check in handleMessage.
     */
    private SearchRequest mSearchRequest;
    /**
     * Holds the current request's result list; each accepted reply replaces the whole contents
     * rather than appending.
     */
    private final List<Object> mSearchResults = new ArrayList<Object>();

    String mQueryString;

    /**
     * Suggestions shown right now, written only inside setAutoCompleteItems' UI-thread runnable;
     * null or empty hides the suggestion list.
     */
    AutoCompleteItem[] mAutoCompleteItems;
    /**
     * Cached history suggestions, loaded from preferences once and then kept in step by
     * addHistoryAutoCompleteItem.
     */
    private AutoCompleteItem[] mHistoryAutoCompleteItems;
    public SearchPresenterImpl() {
    }
    @Override
    public final void start(MainActivityViewModel mainActivityViewModel, boolean restart) {
    	  super.start(mainActivityViewModel, restart);
        // The preference is read on every start, so toggling safe mode takes effect the next time
        // the screen starts.
        final boolean ageRestrictFlag = PreferencesManager.getInst().get("pref_check_safe_mode_search", false);
        mAgeRestrict = ageRestrictFlag ? "16" : AGE_RESTRICT_NOT_SAFE;

        // With no query typed, the history stands in as suggestions; if the stored history is
        // empty, the cache stays null and the list stays hidden.
        if (TextUtils.isEmpty(mQueryString)) {
            if (mHistoryAutoCompleteItems == null) {
                setHistoryAutoCompleteItems(getHistoryItemsArray());
            }
            setAutoCompleteItems(mHistoryAutoCompleteItems);
        }
    }

    @Override
    public final String getCurrentPageGrootName() {
        return "search";
    }

    @Override
    public final void onQueryStringChanged(final CharSequence query) {
        // Repeated notifications with the same text do nothing, so an unchanged query never
        // triggers a second suggestion request.
        if (!TextUtils.equals(mQueryString, query)) {
            // A null query is stored as "", which the next check treats as empty.
            mQueryString = query != null ? query.toString() : "";
            if (TextUtils.isEmpty(mQueryString)) {
                setAutoCompleteItems(null);
            } else {
                // Sends the query together with the age limit, so suggestions follow the same
                // safe-mode setting as full searches.
                sendModelMessage(1045, new Pair<String, String>(mQueryString, mAgeRestrict));
            }
        }
    }

    @Override
    public final void onSearchQuery() {
        // Clearing results and raising the loading flag before notifying lets the view show an
        // empty, loading list at once.
        mSearchResults.clear();
        mIsLoading = true;
        fireSearchResultsUpdate();

        // A fresh object replaces any earlier request, which is what makes replies to the old
        // search be dropped in handleMessage.
        mSearchRequest = new SearchRequest();
        mSearchRequest.age = mAgeRestrict;
        mSearchRequest.query = mQueryString;

        // Analytics logging runs on its own pool, and any Throwable is caught and printed, so a
        // logging failure cannot stop the search below.
        AnswersUtils.EVENTS_POOL.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    final Answers answers = Answers.getInstance();
                    final SearchEvent event = new SearchEvent();
                    event.putQuery(mQueryString);
                    final SearchEvent answersEvent = AnswersUtils.addDefaultParameters(event);
                    answers.logSearch(answersEvent);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });

        requestResults();

        // Hides suggestions once the search is sent; the runnable runs later on the UI thread.
        setAutoCompleteItems(null);
    }

    private void requestResults() {
        mViewModel.showLoadingProgress();
        // Asks for the page after the request's current page, so both the first search and each
        // end-of-list call reuse this one method.
        sendModelMessage(1048, new Pair<SearchRequest, Integer>(mSearchRequest, mSearchRequest.page + 1));
    }

    @Override
    public final void onEndReached$13462e() {
        // Requests the following page of the same mSearchRequest, so its replies still pass the
        // identity check.
        mIsLoading = true;
        requestResults();
    }

    @Override
    public final boolean isLoading() {
        return mIsLoading;
    }

    @Override
    public final void setCollectionsLoadedListener(final CollectionsLoadedListener listener) {
        mCollectionsLoadedListener = listener;
    }

    @Override
    public final void onFirstItemsDisplayed(int firstVisibleItem) {
        // No results event is sent while a load is running, because the list is then empty or
        // stale.
        if (!mIsLoading) {
            final String firstResultTitles;
            if (mSearchResults.isEmpty()) {
                firstResultTitles = "";
            } else {
                final StringBuilder firstResultTitlesBuilder = new StringBuilder();
                // Only the first min(firstVisibleItem, size) results count; with results A and B
                // and firstVisibleItem 5, the loop runs twice and the string becomes "A","B" (each
                // title quoted).
                final int resultsCount = Math.min(firstVisibleItem, mSearchResults.size());
                for (int i = 0; i < resultsCount; i++) {
                    final Object item = mSearchResults.get(i);

                    final String title;
                    if (item instanceof UserlistContent) {
                        final UserlistContent filmServ = (UserlistContent) item;
                        title = filmServ != null ? filmServ.title : "";
                    } else if (item instanceof Person) {
                        final Person person = (Person) item;
                        title = person.name;
                    } else {
                        // Items that are neither content nor a person still add a pair of empty
                        // quotes, so positions in the string match list positions.
                        title = "";
                    }

                    firstResultTitlesBuilder.append("\"").append(title).append("\",");
                }
                // Drops the trailing comma left by the last append.
                if (firstResultTitlesBuilder.length() > 0) firstResultTitlesBuilder.deleteCharAt(firstResultTitlesBuilder.length() - 1);
                firstResultTitles = firstResultTitlesBuilder.toString();
            }

            runWithVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public final void onVersionInfo(final int appVersion, final VersionInfo versionInfo) {
                    GrootHelper.trackGroot(new GrootSearchResults(appVersion, versionInfo.subsite_id, mQueryString, firstResultTitles));
                }
            });
        }
    }

    @Override
    public final void onSearchActionClick() {
        // Captures the suggestions shown at click time, before the listener runs later.
        final String suggestTitles = getSuggestTitles(mAutoCompleteItems);
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public final void onVersionInfo(final int appVersion, final VersionInfo versionInfo) {
                GrootHelper.trackGroot(new GrootSearchClick(appVersion, versionInfo.subsite_id, mQueryString, suggestTitles));
            }
        });
    }

    @Override
    public final boolean handleMessage(final Message msg) {
    	// The base class sees every message first; this switch then handles only the search and
    	// suggestion replies and ignores all others.
    	super.handleMessage(msg);
        switch (msg.what) {
            case 1049:
            case 1050: {
                final SearchRequest request = (SearchRequest) msg.obj;
                // Identity check: a reply built for an older SearchRequest object is ignored
                // completely, leaving results and the loading flag alone.
                if (request == mSearchRequest) {
                    mSearchResults.clear();
                    if (mSearchRequest.result != null) {
                        mSearchResults.addAll(mSearchRequest.result);
                    }
                    // On page 0 the leading UserlistContent items are collected and sent to the
                    // view; the loop stops once the collection has grown past three.
                    if (request.page == 0) {
                        final Collection<UserlistContent> collections = new ArrayList<UserlistContent>();
                        for (int i = 0; i < mSearchResults.size() && collections.size() <= 3; i++) {
                            if (mSearchResults.get(i) instanceof UserlistContent) {
                                collections.add((UserlistContent) mSearchResults.get(i));
                            }
                        }
                      sendViewListing(ArrayUtils.toArray(collections));
                    }
                    // prefetch posters of the found content
                    final List<Object> result = mSearchRequest.result;
                    // Poster URLs of every UserlistContent in the reply are prefetched so list
                    // images can appear without waiting.
                    if (result != null && result.size() > 0) {
                        final Collection<UserlistContent> contents = new ArrayList<UserlistContent>(result.size());
                        final int resultSize = result.size();
                        for (int i = 0; i < resultSize; i++) {
                            final Object item = result.get(i);
                            if (item instanceof UserlistContent) {
                                contents.add((UserlistContent) item);
                            }
                        }
                        final UserlistContent[] contentsArray = ArrayUtils.toArray(contents);
                        prefetchUrls(ContentUtils.getPosterUrls(contentsArray), false);
                    }
                    // The loading flag is cleared before listeners run, so a listener that checks
                    // isLoading sees the finished state.
                    mIsLoading = false;
                    fireSearchResultsUpdate();
                    // Passes the request's page so the listener can tell the first page from later
                    // ones.
                    if (mCollectionsLoadedListener != null) mCollectionsLoadedListener.onCollectionsLoaded(mSearchRequest.page);
                }
            }
            break;

            case 1063: {
                // Message 1063 carries a suggestion array, which is tracked with the current query
                // and then shown.
                final AutoCompleteItem[] items = (AutoCompleteItem[]) msg.obj;
                final String suggestTitles = getSuggestTitles(items);
                runWithVersionInfo(new SimpleVersionInfoListener() {
                    @Override
                    public final void onVersionInfo(final int appVersion, final VersionInfo versionInfo) {
                        GrootHelper.trackGroot(new GrootSearchInputType(appVersion, versionInfo.subsite_id, mQueryString, suggestTitles));
                    }
                });
                setAutoCompleteItems(items);
            }
            break;
        }
        // Always returns false after handling.
        return false;
    }

    private void fireSearchResultsUpdate() {
        if (mSearchResultsListener != null) {
            mSearchResultsListener.onSearchResults();
        }
    }

    @Override
    public final void setSearchResultsListener(final SearchResultsListener listener) {
        mSearchResultsListener = listener;
    }

    private static String[] getHistoryItemsArray() {
        final String historyString = PreferencesManager.getInst().get("pref_history_search", null);
        // Returns null when nothing is stored; otherwise the stored string is split on "@@", so
        // "a@@b" gives {"a","b"}.
        return historyString != null ? historyString.split("@@") : null;
    }

    private void setHistoryAutoCompleteItems(final String[] items) {
        // A null or empty array leaves the cache unchanged, so an earlier history list stays in
        // place.
        if (!ArrayUtils.isEmpty(items)) {
            mHistoryAutoCompleteItems = new AutoCompleteItem[items.length];
            for (int i = 0; i < items.length; i++) {
                mHistoryAutoCompleteItems[i] = new AutoCompleteItem(items[i]);
            }
        }
    }

    private void addHistoryAutoCompleteItem(final String item) {
        // A null title is never recorded.
        if (item == null) return;
        String[] historyItems = getHistoryItemsArray();

        int existIndex = historyItems == null ? -1 : ArrayUtils.indexOf(historyItems, item);
        // A title already in the list swaps places with the first entry: {"a","b","c"} plus "b"
        // gives {"b","a","c"}.
        if (existIndex >= 0) {
            historyItems[existIndex] = historyItems[0];
            historyItems[0] = item;
        } else if (historyItems == null || historyItems.length < 3) {
            historyItems = (historyItems == null) ? new String[] {item} : ArrayUtils.concat(new String[] {item}, historyItems);
        } else {
            // Otherwise the first two entries shift down and the one at index 2 is dropped:
            // {"a","b","c"} plus "d" gives {"d","a","b"}.
            historyItems[2] = historyItems[1];
            historyItems[1] = historyItems[0];
            historyItems[0] = item;
        }

        // Saved back in the same "@@"-joined form that getHistoryItemsArray splits, and the
        // in-memory cache is refreshed to match.
        final String mergedString = StringUtils.concat(historyItems, "@@");
        PreferencesManager.getInst().put("pref_history_search", mergedString);
        setHistoryAutoCompleteItems(historyItems);
    }

    private void setAutoCompleteItems(final AutoCompleteItem[] autoComplete) {
        // Posting to the UI thread keeps the field and listener call on one thread, even when
        // called from start or a message reply.
        BaseUtils.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                mAutoCompleteItems = autoComplete;
                if (mAutoCompleteListener != null) mAutoCompleteListener.onAutoComplete();
            }
        });
    }

    @Override
    public final void setAutoCompleteListener(final AutoCompleteListener listener) {
        mAutoCompleteListener = listener;
    }

    @Override
    public final boolean isAutoCompleteVisible() {
        // Null and zero-length arrays both count as hidden.
        return !ArrayUtils.isEmpty(mAutoCompleteItems);
    }

    @Override
    public final int getAutoCompleteItemsCount() {
        return mAutoCompleteItems == null ? 0 : mAutoCompleteItems.length;
    }

    private AutoCompleteItem getAutoCompleteItem(int position) {
        // Out-of-range positions and a missing list both give null, so the getters below need no
        // bounds checks of their own.
        return (mAutoCompleteItems != null && position >= 0 && position < mAutoCompleteItems.length) ? mAutoCompleteItems[position] : null;
    }

    @Override
    public final int getAutoCompleteItemImageRes(final int position) {
        final AutoCompleteItem item = getAutoCompleteItem(position);
        if (item != null) {
            // Kinds -1 and 3 each have their own icon resource, and every other kind gets a shared
            // default; a missing item gives 0.
            switch (item.kind) {
                case -1:
                    return 2131231137;
                case 3:
                    return 2131231374;
                default:
                    return 2131231188;
            }
        }
        return 0;
    }

    @Override
    public final String getAutoCompleteItemText(final int position) {
        final AutoCompleteItem item = getAutoCompleteItem(position);
        return item != null ? item.title : null;
    }

    @Override
    public final void onAutoCompleteItemClicked(final int position) {
        final AutoCompleteItem item = getAutoCompleteItem(position);
        // The title is tracked in quotes, or as "" when the position is invalid, matching the
        // format of getSuggestTitles.
        final String suggestTitle = item != null ? "\"" + item.title + "\"" : "\"\"";
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public final void onVersionInfo(final int appVersion, final VersionInfo versionInfo) {
                GrootHelper.trackGroot(new GrootSearchSuggestClick(appVersion, versionInfo.subsite_id, mQueryString, suggestTitle));
            }
        });
        // A tap on a suggestion sets the query, tells the view to show the new text, runs a full
        // search, then moves the title to the front of the history.
        if (item != null) {
            mQueryString = item.title;
            if (mQueryChangedListener != null) mQueryChangedListener.onQueryChanged();
            onSearchQuery();
            addHistoryAutoCompleteItem(item.title);
        }
    }

    @Override
    public final void setQueryChangedListener(final QueryChangedListener listener) {
        mQueryChangedListener = listener;
    }

    @Override
    public final String getQuery() {
        return mQueryString;
    }

    @Override
    public final boolean isResultsVisible() {
        // True once onSearchQuery has created a request, even while its results are still empty.
        return mSearchRequest != null;
    }

    @Override
    public final int getResultsItemsCount() {
        return mSearchResults.size();
    }

    @Override
    public final void loadSearchItemImage(int position, ApplyImageToViewCallback c) {
        String imgUrl = null;
        final Object item = getSearchItem(position);
        if (item instanceof UserlistContent) {
            imgUrl = ContentUtils.getPosterUrl((UserlistContent) item);
        } else if (item instanceof Person) {
            final String avatar = ((Person) item).getAvatar();
            // Person avatars get a fixed size suffix and a person placeholder drawable; other item
            // types pass a null URL to the loader.
            imgUrl = avatar != null ? avatar + "/210x323/" : null;
            c.mDefaultDrawableResId = 2131231348;
        }
        ImageFetcher.getInstance().loadImage(imgUrl, c);
    }

    @Override
    public final void onSearchItemClick(final View view, final int position) {
        final Object item = getSearchItem(position);
        // Only content items send a poster-click event, which carries the list position and
        // whether the item is a compilation.
        if (item instanceof UserlistContent) {
            final UserlistContent content = (UserlistContent) item;
            runWithVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public final void onVersionInfo(final int appVersion, final VersionInfo versionInfo) {
                    GrootHelper.trackGroot(new GrootSearchPosterClick(appVersion, versionInfo.subsite_id,
                            mQueryString, position, content.isCompilation(), content.getId()));
                }
            });
        }
        // The block id is set before navigating, whatever the item type; out-of-range positions
        // navigate nowhere.
        GrootHelper.setCurrentBlockId("search_full_results");
        Object mItem = getSearchItem(position);
        if (mItem instanceof UserlistContent) {
            final UserlistContent mContent = (UserlistContent) mItem;
            showFilmSerialPage(mContent, view);
        } else if (mItem instanceof Person) {
            final Person person = (Person) mItem;
            showPerson(person, view);
        }

    }

    @Override
    public final String getSearchItemRestrictText(final int position) {
        final Object item = getSearchItem(position);
        return (item instanceof UserlistContent) ? ((UserlistContent) item).getRestrictText() : null;
    }

    @Override
    public final Drawable getSearchItemBadgeDrawable(Resources resources, int position) {
        Drawable d = null;
        final Object item = getSearchItem(position);
        if (item instanceof UserlistContent) {
            final IContent c = (UserlistContent) item;
            // The badge depends on the item's paid type and the inherited mVersionPaywall value;
            // person items get no badge.
            d = Utils.getContentPaidTypeDrawable(resources, c, mVersionPaywall);
        }
        return d;
    }

    @Override
    public final String getSearchItemTitleText(final int position) {
        final Object item = getSearchItem(position);
        if (item instanceof UserlistContent) {
            final UserlistContent content = (UserlistContent) item;
            return (content != null) ? content.title : null;
        }
        return (item instanceof Person) ? ((Person) item).name : null;
    }

    @Override
    public final String getSearchItemSubtitleTwo(final int position) {
        final Object item = getSearchItem(position);
        // Only Person items have subtitles: a videos title here and eng_title in
        // getSearchItemSubtitle; content items return null.
        if (!(item instanceof UserlistContent) && (item instanceof Person)) {
            final Person person = (Person) item;
            return ContentUtils.getVideosTitle(person.videos);
        }
        return null;
    }

    @Override
    public final String getSearchItemSubtitle(final int position) {
        final Object item = getSearchItem(position);
        if (!(item instanceof UserlistContent) && (item instanceof Person)) {
            final Person person = (Person) item;
            return person.eng_title;
        }
        return null;
    }

    @Override
    public final String getSearchItemDescription(final int position, Resources resources) {
        final Object item = getSearchItem(position);
        // Only content items get a description, built from resources by ContentUtils.
        if (item instanceof UserlistContent) {
            final IContent content = (UserlistContent) item;
            return (content != null) ? ContentUtils.createDescriptionString(resources, content) : null;
        }
        return null;
    }

    private Object getSearchItem(final int position) {
        return (position >= 0 && position < mSearchResults.size()) ? mSearchResults.get(position) : null;
    }

    private static String getSuggestTitles(final AutoCompleteItem[] suggests) {
        final String suggestTitles;
        // Returns "" for null or empty input; {"x","y"} gives "x","y" with each title quoted and
        // no trailing comma.
        if (suggests == null) {
            suggestTitles = "";
        } else {
            final StringBuilder suggestTitlesBuilder = new StringBuilder();
            for (AutoCompleteItem suggest : suggests) {
                suggestTitlesBuilder.append("\"").append(suggest.title).append("\",");
            }
            if (suggestTitlesBuilder.length() > 0) suggestTitlesBuilder.deleteCharAt(suggestTitlesBuilder.length() - 1);
            suggestTitles = suggestTitlesBuilder.toString();
        }
        return suggestTitles;
    }

}
