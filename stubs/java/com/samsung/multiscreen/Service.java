/*
 * Stand-in for com.samsung.multiscreen.Service of the Samsung Smart View SDK (a device-discovery and
 * TV-connection service that no registry serves): no device answers here, so a search finds none
 * and a connection is never made. Only the members the project calls; no canned answers.
 */
package com.samsung.multiscreen;

import android.content.Context;
import android.net.Uri;

/** A device found by a search: its id, name and address. */
public class Service {
    private final String id;
    private final String name;
    private final Uri uri;

    /** A new search for devices on the local network (start it to search). */
    public static Search search(Context context) {
        return new Search(context);
    }

    public Service(String id, String name, Uri uri) {
        this.id = id;
        this.name = name;
        this.uri = uri;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Uri getUri() {
        return uri;
    }

    @Override
    public String toString() {
        return "Service{id=" + id + ", name=" + name + ", uri=" + uri + "}";
    }
}
