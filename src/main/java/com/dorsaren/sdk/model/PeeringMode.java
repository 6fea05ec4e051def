package com.dorsaren.sdk.model;

/**
 * Peering mode the page reports; the page sends it as an ordinal, so the order is the page's.
 */
public enum PeeringMode {
    OFF,
    DOWNLOAD,
    UPLOAD,
    FULL
}
