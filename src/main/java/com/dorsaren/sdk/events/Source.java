package com.dorsaren.sdk.events;

/**
 * Where a segment came from: the peer network (PDN) or the CDN; the names are the page's.
 */
public enum Source {
    PDN,
    CDN
}
