/*
 * Redirect URI event subtype sharing RedirectUriEvent's REDIRECT_URI type and Uri data.
 */
package ru.valvonex.appcore.events.redirect;

import android.net.Uri;

public class RedirectUriAppsflyerEvent extends RedirectUriEvent {

    public RedirectUriAppsflyerEvent(Uri uri) {
        super(uri);
    }
}
