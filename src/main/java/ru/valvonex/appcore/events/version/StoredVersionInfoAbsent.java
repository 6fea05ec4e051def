/*
 * STORED_VERSION_INFO event built with null data, marking no stored pair.
 */
package ru.valvonex.appcore.events.version;

public class StoredVersionInfoAbsent extends StoredVersionInfo {

    public StoredVersionInfoAbsent() {
        super(null);
    }
}
