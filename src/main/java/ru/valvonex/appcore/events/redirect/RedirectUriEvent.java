/*
 * Event wrapping a redirect Uri as its data, tagged with AppStatesGraph's REDIRECT_URI state type.
 */
package ru.valvonex.appcore.events.redirect;

import android.net.Uri;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.SimpleDataEvent;

public class RedirectUriEvent extends SimpleDataEvent<Uri> {

    public RedirectUriEvent(Uri redirectUri) {
        super(AppStatesGraph.Type.REDIRECT_URI, redirectUri);
    }
}
