/*
 * STORED_WHO_AM_I event built with null data, marking no stored WhoAmI.
 */
package ru.valvonex.appcore.events.whoami;

public class StoredWhoAmIAbsent extends StoredWhoAmI {

    public StoredWhoAmIAbsent() {
        super(null);
    }
}
