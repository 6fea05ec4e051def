/*
 * Answers Android search-suggestion queries by running a video search through
 * ContentRepositoryImpl and returning the matches as a MatrixCursor laid out in the SearchManager
 * suggestion columns. Because it can run when the app's main component is not set up, query
 * creates any missing process-wide singletons and Requester providers before searching. It keeps
 * the repository and the resolved app version in fields across calls. Only CardlistContent results
 * become rows, each carrying a deep link from createContentDeepLink. Insert, delete and update are
 * refused, and getType accepts only the search URIs.
 */
package ru.valvonex.client.tv.data.search;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.BaseColumns;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.valvonex.appcore.AppKeysInfo;
import ru.valvonex.appcore.appstart.AppKeysUtil;
import ru.valvonex.auth.UserControllerImpl;
import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.utils.ContentUtils;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.modelrepository.rx.ContentRepositoryImpl;
import ru.valvonex.models.WhoAmI;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.ISearchResultItem;
import ru.valvonex.models.user.User;
import ru.valvonex.storage.PersistCache;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.PreferencesManager;

public class SearchVideoProvider extends ContentProvider {

    public static final UriMatcher URI_MATCHER;

    /**
     * query adds each row's values in exactly this column order, so the array and the row built in
     * query must change together.
     */
    public static final String[] SEARCH_COLUMNS = {
            BaseColumns._ID,
            SearchManager.SUGGEST_COLUMN_TEXT_1,
            SearchManager.SUGGEST_COLUMN_TEXT_2,
            SearchManager.SUGGEST_COLUMN_RESULT_CARD_IMAGE,
            SearchManager.SUGGEST_COLUMN_INTENT_DATA,
            SearchManager.SUGGEST_COLUMN_CONTENT_TYPE,
            SearchManager.SUGGEST_COLUMN_PRODUCTION_YEAR,
            SearchManager.SUGGEST_COLUMN_DURATION,
    };

    static {
        // Both patterns map to code 1. A suggestion URI therefore reaches the same branch with or
        // without a trailing query segment, and any other URI matches as NO_MATCH (-1).
        UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI("ru.valvonex.client.tv.data.search", "search/" + SearchManager.SUGGEST_URI_PATH_QUERY, 1);
        uriMatcher.addURI("ru.valvonex.client.tv.data.search", "search/" + SearchManager.SUGGEST_URI_PATH_QUERY + "/*", 1);
        URI_MATCHER = uriMatcher;
    }

    @Nullable
    public ContentRepositoryImpl mContentRepository;
    /**
     * -1 means the version is not resolved yet. query fills it in on its first call and reuses it
     * afterwards.
     */
    public int mActualAppVersion = -1;

    @Override
    public final boolean onCreate() {
        return true;
    }

    @Nullable
    @Override
    public final Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        if (URI_MATCHER.match(uri) != 1) {
            throw new IllegalArgumentException("Unknown uri: " + uri);
        }
        if (selectionArgs == null) {
            throw new IllegalArgumentException("selectionArgs must be provided for the Uri: " + uri);
        }
        // The search text is taken from the first selection argument. This line is outside the try
        // block, so an empty array throws here instead of returning an empty cursor.
        String searchString = selectionArgs[0];
        // The repository is created on the first query and kept for later ones.
        if (mContentRepository == null) {
            mContentRepository = new ContentRepositoryImpl(null);
        }
        // The EventBus and PreferencesManager singletons are created only if absent, so instances
        // already made by the running app are left alone.
        if (EventBus.sInstance == null) {
            Context context = getContext();
            EventBus.sInstance = new EventBus(context);
        }
        if (PreferencesManager.sInstance == null) {
            PreferencesManager.initInstance(getContext());
        }
        // The user is captured once, when the provider is installed. The session provider below
        // keeps returning this user's sessions, or empty strings when there was no user, until it
        // is cleared.
        final User user = UserControllerImpl.getInstance().getCurrentUser();
        if (Requester.sSessionProvider == null) {
            Requester.sSessionProvider = new Requester.UserSessionProvider() {
                @Override
                public String provideMasterSession() {
                    return user != null ? user.getMasterSession() : "";
                }

                @Override
                public String provideSession() {
                    return user != null ? user.getSession() : "";
                }
            };
        }
        if (Requester.sAgeRestrictionProvider == null) {
            Requester.sAgeRestrictionProvider = ContentUtils::getContentAgeRestrictionNullable;
        }
        // Resolved only once. It uses the stored WhoAmI's actual_app_version when one is present,
        // and otherwise, or if reading it throws, the TV app version from AppKeysInfo.
        if (mActualAppVersion == -1) {
            try {
                final WhoAmI whoAmI = AppKeysUtil.readStoredWhoAmI(PersistCache.Companion.getInstance());
                if (whoAmI != null) {
                    mActualAppVersion = whoAmI.actual_app_version;
                } else {
                    mActualAppVersion = AppKeysInfo.TV.appVersion;
                }
            } catch (Exception e) {
                mActualAppVersion = AppKeysInfo.TV.appVersion;
            }
        }
        MatrixCursor cursor = new MatrixCursor(SEARCH_COLUMNS);
        try {
            // blockingFirst blocks the calling thread until the first result array arrives. Any
            // exception from the search or the row building falls into the catch below, and the
            // cursor keeps whatever rows were already added.
            final ISearchResultItem[] results = mContentRepository.searchVideo(mActualAppVersion, searchString).blockingFirst();
            final List<ISearchResultItem> resultsList = new ArrayList<>(Arrays.asList(results));
            for (ISearchResultItem resultItem : resultsList) {
                // Results of any other type are skipped and produce no row.
                if (resultItem instanceof CardlistContent) {
                    final CardlistContent result = (CardlistContent) resultItem;
                    // A duration of zero minutes becomes 3,600,000 ms (one hour). Otherwise
                    // minutes are converted to milliseconds, so 95 minutes gives 5,700,000.
                    final long durationInMills = result.getDurationMinutes() == 0 ? 3600000 : TimeUnit.MINUTES.toMillis(result.getDurationMinutes());
                    // The values follow SEARCH_COLUMNS: id, title, an empty second text line, the
                    // poster URL, the deep link, the content type, the year and the duration.
                    cursor.addRow(new Object[]{
                            result.id,
                            result.title,
                            "",
                            result.getPosterUrl("/308x474/" +
                                    PosterUtils.getImageCompressionLevel(true)),
                            createContentDeepLink(result),
                            "video/mp4",
                            result.year,
                            durationInMills
                    });
                }
            }

            // Drop the providers set up here when the app itself is not running
            if (AppComponentHolder.getInstance().mMainComponent == null) {
                // This clearing runs only when the search succeeds. If the search throws, the
                // catch skips it and the providers set above remain in place.
                Requester.sSessionProvider = null;
                Requester.sAgeRestrictionProvider = null;
            }
        } catch (Exception ex) {
            L.e(ex);
        }
        // The cursor is returned even after a failure, so the caller gets empty or partial results
        // instead of an exception.
        return cursor;
    }

    @Nullable
    @Override
    public final String getType(@NonNull Uri uri) {
        // Unknown URIs throw UnsupportedOperationException here, whereas query throws
        // IllegalArgumentException for the same case.
        if (URI_MATCHER.match(uri) != 1) {
            throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
        return SearchManager.SUGGEST_MIME_TYPE;
    }

    @Nullable
    @Override
    public final Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        // The provider is read-only: insert, delete and update all throw without looking at their
        // arguments.
        throw new UnsupportedOperationException();
    }

    @Override
    public final int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    public static String createContentDeepLink(CardlistContent result) {
        Uri.Builder builder = new Uri.Builder()
                .scheme("ruiviclient")
                .authority(result.isCompilation() ? "compilation" : "movie")
                .path("open")
                .appendPath(String.valueOf(result.id));
        return builder.build().toString();
    }
}
