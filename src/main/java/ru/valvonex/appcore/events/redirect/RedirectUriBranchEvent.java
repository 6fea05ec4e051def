/*
 * Redirect event for a Uri, adding nothing to RedirectUriEvent's handling.
 */
package ru.valvonex.appcore.events.redirect;

import android.net.Uri;

public final class RedirectUriBranchEvent extends RedirectUriEvent {

    public RedirectUriBranchEvent(Uri uri) {
        super(uri);
    }
}
