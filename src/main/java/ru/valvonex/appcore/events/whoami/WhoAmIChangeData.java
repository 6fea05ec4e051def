/*
 * Immutable holder of the new and old WhoAmI values carried by WhoAmIChangeEvent.
 */
package ru.valvonex.appcore.events.whoami;

import ru.valvonex.models.WhoAmI;

public class WhoAmIChangeData {

    public final WhoAmI NewWhoAmI;
    public final WhoAmI OldWhoAmI;

    public WhoAmIChangeData(WhoAmI newWhoAmI, WhoAmI oldWhoAmI) {
        this.NewWhoAmI = newWhoAmI;
        this.OldWhoAmI = oldWhoAmI;
    }

    /**
     * Either value may be null; string concatenation prints it as "null".
     */
    @Override
    public final String toString() {
        return "WhoAmIChangeData{" +
                "NewWhoAmI=" + NewWhoAmI +
                ", OldWhoAmI=" + OldWhoAmI +
                '}';
    }
}
