/*
 * Consumes one UseCaseRedirect.Redirect, performs it, then reports it. It first dismisses all
 * dialogs and then handles the redirect by subtype: a URI goes through UrlSchemeHelper, a shortcut
 * Intent through its action, and a push or intent Bundle through its keys. Along the way it tracks
 * whether a redirect happened and an error text, and success fires the AppStatesGraph REDIRECTED
 * event. Finally it picks LinkData and an optional source for analytics and forwards them to
 * GrootInitializer and the rocket field by LinkData subtype.
 */
package ru.valvonex.client.appcore.usecase;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Map;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.mapi.MapiActionEvent;
import ru.valvonex.appcore.events.mapi.MapiActionEventData;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.PushNotificationsController;
import ru.valvonex.client.groot.GrootInitializer;
import ru.valvonex.groot.Source;
import ru.valvonex.logging.L;
import ru.valvonex.mapping.Serializer;
import ru.valvonex.models.Action;
import ru.valvonex.models.ActionParams;
import ru.valvonex.models.Control;
import ru.valvonex.models.rocket.LinkData;
import ru.valvonex.modelutils.UrlSchemeHelper;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.rocket.RocketDetailsCreator;
import ru.valvonex.tools.imagefetcher.JustLoadCallback;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.StringUtils;
import ru.valvonex.utils.Tracer;
import ru.valvonex.utils.UtmUtils;

public final class RedirectResultConsumer implements Consumer<UseCaseRedirect.Redirect> { // NOSONAR
    /**
     * Supplies mContext and mAppStatesGraph for the push action path, which uses them instead of
     * the graph field.
     */
    public final UseCaseRedirect redirectUseCase;
    public final DialogsController dialogsController;
    public final UrlSchemeHelper.UrlSchemeHandler uriHandler;
    public final Navigator navigator;
    public final AppStatesGraph graph;
    public final PushNotificationsController pushController;
    public final Rocket rocket;

    public RedirectResultConsumer(final UseCaseRedirect redirectUseCase,
                           final DialogsController dialogsController,
                           final UrlSchemeHelper.UrlSchemeHandler uriHandler,
                           final Navigator navigator,
                           final AppStatesGraph graph,
                           final PushNotificationsController pushController,
                           final Rocket rocket) {
        this.redirectUseCase = redirectUseCase;
        this.dialogsController = dialogsController;
        this.uriHandler = uriHandler;
        this.navigator = navigator;
        this.graph = graph;
        this.pushController = pushController;
        this.rocket = rocket;
    }

    @Override
    public void accept(final UseCaseRedirect.Redirect redirect) {
        final UseCaseRedirect useCase = redirectUseCase;

        dialogsController.dismissAll();
        // error is set only for an expand authority, an unparsable URI or an unknown shortcut
        // action. A non-empty error later replaces all other link data in the analytics step.
        boolean redirected = false;
        String error = "";
        final boolean redirectUri = redirect instanceof UseCaseRedirect.Redirect.RedirectUri;
        if (redirectUri) {
            final Uri uri = (Uri) redirect.data;
            L.l1("redirect uri: ", uri);
            // A URI with authority expand is refused without parsing. For example, such a URI
            // leaves redirected false and sets error to the expand message followed by the URI,
            // which is later sent as LinkData.Error.
            if ("expand".equals(uri.getAuthority())) {
                error = "Authority is expand, the URI is: " + uri;
            } else {
                // The boolean from parseAndInvoke becomes redirected, and false records a parse
                // error.
                redirected = UrlSchemeHelper.parseAndInvoke(uri, uriHandler);
                if (!redirected) {
                    error = "Cannot parse the URI: " + uri;
                }
            }
        } else if (redirect instanceof UseCaseRedirect.Redirect.RedirectShortcut) {
            final Intent shortcutIntent = (Intent) redirect.data;
            L.l1("redirect shortcut: ", shortcutIntent);
            boolean proceedShortcutAction = true;
            // A String switch throws NullPointerException if the intent has no action. Any known
            // action keeps proceedShortcutAction true even when it does nothing; for example, a
            // collection shortcut with no extras still counts as redirected.
            switch (shortcutIntent.getAction()) {
                case "android.intent.action.SHORTCUT_DOWNLOADS":
                    // Downloads, search and watch-later each run one UseCaseRedirectTransaction in
                    // one navigator transaction, with ids 7, 6 and 8.
                    navigator.doInOneTransaction(new UseCaseRedirectTransaction(7));
                    break;
                case "android.intent.action.SHORTCUT_COLLECTION":
                    final Bundle extras = shortcutIntent.getExtras();
                    if (extras != null) {
                        // A missing extra_action passes null to Action.fromString. Only
                        // COLLECTION_OPEN yields a Control, so any other action sends no event.
                        final Action action = Action.fromString(extras.getString("extra_action", null));
                        final Control control = getControlByAction(action, extras);
                        if (control != null) {
                            graph.notifyEvent(new MapiActionEvent(new MapiActionEventData(control.action, control.action_params)));
                        }
                    }
                    break;
                case "android.intent.action.SHORTCUT_SEARCH":
                    navigator.doInOneTransaction(new UseCaseRedirectTransaction(6));
                    break;
                case "android.intent.action.WATCH_LATER":
                    navigator.doInOneTransaction(new UseCaseRedirectTransaction(8));
                    break;
                default:
                    proceedShortcutAction = false;
                    break;
            }

            if (!proceedShortcutAction) {
                error = "Wrong shortcut action" + shortcutIntent.getAction();
            }
            redirected = proceedShortcutAction;
        } else if (redirect instanceof UseCaseRedirect.Redirect.RedirectIntentData) {
            //Данные из пуш уведомлений или действий по intent.
            final Bundle extras = (Bundle) redirect.data;
            L.l1("redirect extras: ", extras);

            Assert.assertNotNull(extras);

            // A message push shows its text and leaves redirected false. A bundle with neither
            // key_message true nor page_type does nothing and records no error.
            if (extras.getBoolean("key_message", false)) {
                final String messageText = extras.getString("key_message_text");
                dialogsController.showPushMessage(messageText);
            } else if (extras.containsKey("page_type")) {
                final int typeId = extras.getInt("page_type");
                final Bundle bundle = extras.getBundle("args");
                // Bundle.getInt returns 0 for a missing key, so a type 5 push without
                // notification_id cancels notification 0.
                final int id = extras.getInt("notification_id");
                // page type 5 carries an action with serialized params instead of a page
                if (typeId == 5) {
                    // The whole action path sits in one try block. A null args bundle, a failed
                    // read of action_params or a null notification service throws, is caught, and
                    // leaves redirected false. On success the event fires, the notification is
                    // cancelled and the push bitmap is cleared, yet redirected still stays false.
                    try {
                        final Action action = Action.fromString(bundle.getString("key_action"));
                        final ActionParams actionParams = Serializer.read(bundle.getByteArray("action_params"), ActionParams.class);
                        if (action != null && actionParams != null) {
                            useCase.mAppStatesGraph.notifyEvent(new MapiActionEvent(new MapiActionEventData(action, actionParams)));
                            final NotificationManager notificationManager = (NotificationManager) useCase.mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                            notificationManager.cancel(id);
                            JustLoadCallback.clearBitmap(pushController.getBitmapRef().get());
                        }
                    } catch (Exception e) {
                        L.e(e);
                    }
                } else {
                    // For other page types, the boolean from showPage decides redirected.
                    redirected = navigator.showPage(typeId);
                }
            }
        }

        Tracer.logCallStack("redirected: ", redirected);
        if (redirected) {
            graph.notifyEvent(AppStatesGraph.Type.REDIRECTED);
        }
        //Аналитика.
        LinkData data = null;
        Source source = null;
        Object sourceData = null;
        // An error takes precedence over everything else; otherwise the redirect subtype picks
        // data, source and sourceData. A shortcut sets no source, so initAppStart never runs for
        // it.
        if (!StringUtils.isEmpty(error)) {
            data = new LinkData.Error(error);
        } else if (redirectUri) {
            UseCaseRedirect.Redirect.RedirectUri uriData = (UseCaseRedirect.Redirect.RedirectUri) redirect;
            // When this flag is set, data stays null, so the redirect sends no analytics at all.
            if (uriData.appsFlyerRedirect) {
                sourceData = null;
            } else {
                source = Source.URL;
                sourceData = UtmUtils.getUtmParams(uriData.data);
                // An empty UTM map becomes null so that initAppStart is skipped. For example, a
                // URI with no UTM parameters still sends its link data but no app-start source.
                if (((Map<?, ?>) sourceData).isEmpty()) {
                    sourceData = null;
                }
                data = uriData.mLinkData;
            }
        } else if (redirect instanceof UseCaseRedirect.Redirect.RedirectIntentData) {
            UseCaseRedirect.Redirect.RedirectIntentData shortcutData = (UseCaseRedirect.Redirect.RedirectIntentData) redirect;
            data = shortcutData.mLinkData;
            source = Source.PUSH;
            // For intent data the source data is the raw Bundle, so initAppStart runs whenever
            // mLinkData and the bundle are both non-null.
            sourceData = shortcutData.data;
        } else if (redirect instanceof UseCaseRedirect.Redirect.RedirectShortcut) {
            UseCaseRedirect.Redirect.RedirectShortcut shortcutData = (UseCaseRedirect.Redirect.RedirectShortcut) redirect;
            data = shortcutData.mLinkData;
        }

        if (data != null) {
            if (source != null && sourceData != null) {
                GrootInitializer.getInstance().initAppStart(null, source, sourceData);
            }
            // Each LinkData subtype builds its own details. Url adds the url and any non-empty
            // referrer, Scheme and Push pass their urlScheme, Shortcut adds its content and uses
            // linkDataShortcut, and Error sends only the message. Any other subtype sends nothing.
            if (data instanceof LinkData.Url) {
                LinkData.Url url = (LinkData.Url) data;
                final RocketBaseEvent.Details details = RocketDetailsCreator.createForLinkData(url.source, null);
                details.put(url.url, "url");
                if (!StringUtils.isEmpty(url.urlReferrer)) {
                    details.put(url.urlReferrer, "url_referrer");
                }
                rocket.linkData(details);
            } else if (data instanceof LinkData.Scheme) {
                LinkData.Scheme uri = (LinkData.Scheme) data;
                rocket.linkData(RocketDetailsCreator.createForLinkData(uri.source, uri.urlScheme));
            } else if (data instanceof LinkData.Push) {
                LinkData.Push push = (LinkData.Push) data;

                final RocketBaseEvent.Details details = RocketDetailsCreator.createForLinkData(push.source, push.urlScheme);

                rocket.linkData(details);
            } else if (data instanceof LinkData.Shortcut) {
                LinkData.Shortcut shortcut = (LinkData.Shortcut) data;
                final RocketBaseEvent.Details details = RocketDetailsCreator
                        .createForLinkData(shortcut.source, shortcut.urlScheme);
                details.put(shortcut.content, "launch_shortcut");
                rocket.linkDataShortcut(shortcut.content, details);
            } else if (data instanceof LinkData.Error) {
                LinkData.Error error1 = (LinkData.Error) data;
                rocket.linkDataWithError(error1.errorMessage);
            }
        }

    }

    /**
     * Only COLLECTION_OPEN maps to a Control, built with ActionParams read from the shortcut
     * extras and two null trailing arguments. Every other action, null included, returns null.
     */
    @Nullable
    private Control getControlByAction(final Action action, final Bundle extras) {
        if (action == Action.COLLECTION_OPEN) {
            final ActionParams actionParams = new ActionParams(extras);
            return new Control(Action.COLLECTION_OPEN, actionParams, null, null);
        }
        return null;
    }

}
