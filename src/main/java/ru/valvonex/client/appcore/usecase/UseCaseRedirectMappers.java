/*
 * Maps values flowing through redirect streams, one mapping per classId: unwrapping request
 * results, turning connection events into flags, and, for id 0, classifying a launch Intent into a
 * Redirect. That classification first derives a LinkData describing where the link came from
 * (shortcut, push, scheme or web URL). It then picks the Redirect subtype from the intent's data,
 * extras and action, and attaches that same LinkData whichever subtype wins.
 */
package ru.valvonex.client.appcore.usecase;

import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.core.util.Pair;

import io.reactivex.rxjava3.functions.Function;

import java.util.Collections;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.SimpleDataEvent;
import ru.valvonex.appcore.events.connection.Connected;
import ru.valvonex.appcore.events.profiles.ProfilesUpdatedData;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.models.CountryResult;
import ru.valvonex.models.content.VideoWatchtime;
import ru.valvonex.models.rocket.LinkData;
import ru.valvonex.modelutils.UrlSchemeHelper;
import ru.valvonex.utils.UrlSchemeUtils;

public final /* synthetic */ class UseCaseRedirectMappers
implements Function {
    public final /* synthetic */ int classId;

    public /* synthetic */ UseCaseRedirectMappers(int n) {
        this.classId = n;
    }

    @Override
    public final Object apply(Object object) {
        boolean bl;
        switch (this.classId) {
            default: {
                // Default calls get() with no emptiness check, unlike id 5.
                return (CountryResult)((RequestResult)object).get();
            }
            case 6: {
                return (String)object;
            }
            case 5: {
                RequestResult requestResult = (RequestResult)object;
                // An empty result maps to a fresh VideoWatchtime, so this path never emits null.
                if (requestResult.notEmpty()) {
                    return (VideoWatchtime)requestResult.get();
                }
                return new VideoWatchtime();
            }
            case 4: {
                AppStatesGraph.StateEvent stateEvent = (AppStatesGraph.StateEvent)object;
                // Yields (is Connected, connected flag); any other event gives (false, false),
                // while a Connected event carrying false gives (true, false).
                bl = stateEvent instanceof Connected;
                boolean connectedData;
                if (bl) {
                    connectedData = ((Boolean)((SimpleDataEvent)stateEvent).mData).booleanValue();
                } else {
                    connectedData = false;
                }
                return new Pair<>(bl, connectedData);
            }
            case 3: {
                AppStatesGraph.StateEvent stateEvent = (AppStatesGraph.StateEvent)object;
                return stateEvent instanceof Connected;
            }
            case 2: {
                AppStatesGraph.StateEvent stateEvent = (AppStatesGraph.StateEvent)object;
                // The event is dropped and replaced by an empty profiles update with the flag
                // false.
                return new ProfilesUpdatedData(Collections.EMPTY_LIST, false);
            }
            case 1: {
                Uri uri = (Uri)object;
                return new UseCaseRedirect.Redirect.RedirectUri(uri);
            }
            case 0: 
        }
        // Reached only for id 0.
        Intent intent = (Intent)object;
        Uri uri = intent.getData();
        Bundle bundle = intent.getExtras();
        String uriString;
        // Missing data becomes the empty string so the string checks below never see null.
        if (uri == null || (uriString = uri.toString()) == null) {
            uriString = "";
        }
        String referrer = "";
        if (bundle != null) {
            // The com.android.referrer extra is tried first; only when it is empty does the
            // EXTRA_REFERRER Uri fill in, and referrer stays empty when neither is present.
            referrer = bundle.getString("com.android.referrer", "");
            if (referrer == null) {
                referrer = "";
            }
            if (referrer.length() == 0) {
                Uri referrerUri = (Uri)bundle.getParcelable("android.intent.extra.REFERRER");
                if (referrerUri != null && (referrer = referrerUri.toString()) == null) {
                    referrer = "";
                }
            }
        }
        String action = intent.getAction();
        String shortcut;
        // Four shortcut actions map to short names; any other or missing action leaves shortcut
        // empty, which sends control to the non-shortcut branch below.
        if (action != null) {
            switch (action) {
                case "android.intent.action.SHORTCUT_SEARCH": {
                    shortcut = "search";
                    break;
                }
                case "android.intent.action.SHORTCUT_DOWNLOADS": {
                    shortcut = "downloads";
                    break;
                }
                case "android.intent.action.WATCH_LATER": {
                    shortcut = "watch_later";
                    break;
                }
                case "android.intent.action.SHORTCUT_COLLECTION": {
                    shortcut = "new_collection";
                    break;
                }
                default: {
                    shortcut = "";
                    break;
                }
            }
        } else {
            shortcut = "";
        }
        LinkData linkData;
        // Source precedence is shortcut, then the from_push extra, then a URI passing both scheme
        // checks, then a handled URI whose host passes hasValidIviHost; otherwise linkData stays
        // null. A push carrying a web link therefore becomes Push, not Url, because the push check
        // runs first.
        if (shortcut.length() > 0) {
            linkData = new LinkData.Shortcut(shortcut, uriString);
        } else {
            boolean bl2 = bundle != null ? bundle.getBoolean("from_push", false) : false;
            if (bl2) {
                linkData = new LinkData.Push(uriString);
            } else if (UrlSchemeHelper.canHandleUri(uri) && UrlSchemeUtils.isIviScheme(uriString)) {
                linkData = new LinkData.Scheme(uriString);
            } else if (UrlSchemeHelper.canHandleUri(uri)) {
                String host = uri != null ? uri.getHost() : null;
                linkData = UrlSchemeUtils.hasValidIviHost(host != null ? host : "") ? new LinkData.Url(uriString, referrer) : null;
            } else {
                linkData = null;
            }
        }
        // The Redirect type follows its own order, separate from linkData: redirect-scheme data,
        // then an ivi_deeplink extra parsed as a Uri, then a shortcut action, and otherwise the
        // raw extras, which may be null.
        if (UrlSchemeUtils.hasRedirectUrlScheme(intent.getData())) {
            return new UseCaseRedirect.Redirect.RedirectUri(intent.getData(), linkData);
        }
        BaseBundle extras = intent.getExtras();
        bl = extras != null && extras.containsKey("ivi_deeplink");
        if (bl) {
            return new UseCaseRedirect.Redirect.RedirectUri(Uri.parse(intent.getStringExtra("ivi_deeplink")), linkData);
        }
        if (UseCaseRedirect.hasShortcutAction(intent)) {
            return new UseCaseRedirect.Redirect.RedirectShortcut(intent, linkData);
        }
        return new UseCaseRedirect.Redirect.RedirectIntentData(intent.getExtras(), linkData);
    }
}
