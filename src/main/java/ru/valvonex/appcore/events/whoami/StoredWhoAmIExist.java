/*
 * STORED_WHO_AM_I event built from a supplied WhoAmI, told apart from StoredWhoAmIAbsent by class.
 */
package ru.valvonex.appcore.events.whoami;

import ru.valvonex.models.WhoAmI;

public class StoredWhoAmIExist extends StoredWhoAmI {

    public StoredWhoAmIExist(WhoAmI whoAmI) {
        super(whoAmI);
    }
}
