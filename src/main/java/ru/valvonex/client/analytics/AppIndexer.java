/*
 * Tracks which content item is on screen and reports it to Firebase App Indexing as an indexable
 * document plus a VIEW user action. When the content id changes, startIndexing first ends the
 * previous action through stopIndexing and then starts a new one. stopIndexing ends the current
 * action and resets the tracked id, hru and title. Both methods build their web and app URIs from
 * the same id and hru, so the start and end of an action refer to the same object. start and stop
 * only connect and disconnect the app-indexing API client created in the constructor.
 */
package ru.valvonex.client.analytics;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.appindexing.AndroidAppUri;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.google.firebase.appindexing.Indexable;
import com.google.firebase.appindexing.builders.Indexables;

import ru.valvonex.models.content.IContent;
import ru.valvonex.utils.Assert;

public class AppIndexer {
    public final GoogleApiClient mClient;
    /**
     * -1 means nothing is being indexed, and every branch that reports to Firebase checks for it.
     */
    public int mContentId = -1;
    public String mHru = null;
    public final String mPackageId;
    public final String mUrlScheme;
    public final String mMovieAuthority;
    public final String mCompilationAuthority;
    public final String mPath;

    public String mTitle;

    public AppIndexer(final Context context,
                      final String urlScheme,
                      final String movieAuthority,
                      final String compilationAuthority,
                      final String path) {
        Assert.assertNotNull("context == null : 4028818A557D35F5015582699DC60002", context);
        Assert.assertFalse("TextUtils.isEmpty(urlScheme) : 4028818A557D35F501558269DE510003", TextUtils.isEmpty(urlScheme));
        Assert.assertFalse("TextUtils.isEmpty(movieAuthority) : 4028818A557D35F501558269FE7A0004", TextUtils.isEmpty(movieAuthority));
        Assert.assertFalse("TextUtils.isEmpty(compilationAuthority) : 4028818A557D35F50155826A1BDD0005", TextUtils.isEmpty(compilationAuthority));
        Assert.assertFalse("TextUtils.isEmpty(path) : 4028818A557D35F50155826A448B0006", TextUtils.isEmpty(path));

        // The package name becomes the authority of the app URIs built by buildAppUri.
        mPackageId = context.getPackageName();

        mUrlScheme = urlScheme;
        mMovieAuthority = movieAuthority;
        mCompilationAuthority = compilationAuthority;
        mPath = path;
        mClient = new GoogleApiClient.Builder(context).addApi(AppIndex.API).build();
    }

    /**
     * Returns null for id -1. Otherwise the path is watch plus the hru, or, when hru is null,
     * watch plus the numeric id plus description. For example, id 42 with no hru gives the path
     * watch/42/description, while the hru abc gives watch/abc.
     */
    public static Uri buildWebUri(final int contentId, final String hru) {
        if (contentId != -1) {
            final Uri.Builder builder = new Uri.Builder();
            builder.scheme("http").
                    authority("www.media-portal.example").
                    appendPath("watch").
                    appendPath(hru == null ? Integer.toString(contentId) : hru);
            if (hru == null) {
                builder.appendPath("description");
            }
            return builder.build();
        }
        return null;
    }

    /**
     * Prefers the parcelable EXTRA_REFERRER Uri and falls back to parsing the EXTRA_REFERRER_NAME
     * string; a parse exception is printed and treated as no referrer.
     */
    public static Uri getReferer(final Intent intent) {
        if (intent != null) {
            final Uri app = intent.getParcelableExtra(Intent.EXTRA_REFERRER);
            if (app != null) {
                return app;
            }

            final String referrer = intent.getStringExtra(Intent.EXTRA_REFERRER_NAME);
            if (referrer != null) {
                try {
                    return Uri.parse(referrer);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    /**
     * True only when the referrer has the android-app scheme and its package name equals the
     * search app package compared below. Any other scheme, or no referrer at all, leaves scheme
     * null and yields false.
     */
    public static boolean isGoogleQuickSearchBox(final Intent intent) {
        String scheme = null;
        final Bundle extras = intent.getExtras();
        if (extras != null || intent.getData() != null) {
            final Uri referer = getReferer(intent);
            if (referer != null) {
                if ("android-app".equals(referer.getScheme())) {
                    scheme = AndroidAppUri.newAndroidAppUri(referer).getPackageName();
                }
            }
        }
        return "com.google.android.googlequicksearchbox".equals(scheme);
    }

    public final Uri buildAppUri(final int contentId, final String hru) {
        return contentId == -1 ?
                null :
                new Uri.Builder().scheme("android-app").
                        authority(mPackageId).appendPath(mUrlScheme).appendPath(hru == null ? mMovieAuthority : mCompilationAuthority).
                        appendPath(mPath).appendPath(Integer.toString(contentId)).build();
    }

    public void start() {
        mClient.connect();
    }

    public void startIndexing(final IContent content) {
        int newContentId = -1;
        String title = null;
        String newHru = null;

        // Video content never carries an hru, so it is indexed with the movie authority and the
        // id-based web path.
        if (content != null) {
            newContentId = content.getId();
            if (!content.isVideo()) {
                newHru = content.getHru();
            }
            title = content.getTitle();
        }

        // Passing the same id again does nothing, so calling this on every screen refresh does not
        // restart the action.
        if (newContentId != mContentId) {
            stopIndexing();

            // With an empty title the indexer stays reset after stopIndexing, so null or untitled
            // content ends any current action without starting another.
            if (!TextUtils.isEmpty(title)) {
                mContentId = newContentId;
                mHru = mContentId == -1 ? null : newHru;
                mTitle = title;

                if (mContentId != -1) {
                    final String webUrl = buildWebUri(mContentId, mHru).toString();
                    final String appUri = buildAppUri(mContentId, mHru).toString();
                    final Indexable noteDigitalDocument = Indexables.noteDigitalDocumentBuilder()
                            .setName(mTitle)
                            .setText(mHru)
                            .setUrl(webUrl).build();
                    FirebaseAppIndex.getInstance().update(noteDigitalDocument);
                    FirebaseUserActions.getInstance().start(new Action.Builder(Action.Builder.VIEW_ACTION)
                            .setObject(mTitle, appUri, webUrl).build());
                }
            }
        }
    }

    public void stop() {
        mClient.disconnect();
    }

    public void stopIndexing() {
        if (mContentId != -1) {
            final Uri appUri = buildAppUri(mContentId, mHru);
            Assert.assertNotNull(appUri);
            final Uri url = buildWebUri(mContentId, mHru);
            Assert.assertNotNull(url);
            // Ends the action with the same title and URIs that startIndexing used, because they
            // are rebuilt from the same unchanged fields.
            FirebaseUserActions.getInstance().end(new Action.Builder(Action.Builder.VIEW_ACTION)
                    .setObject(mTitle, appUri.toString(), url.toString()).build());
        }

        mContentId = -1;
        mHru = null;
        mTitle = null;
    }
}
