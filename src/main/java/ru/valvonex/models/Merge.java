package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

/**
 * A user merge: the session kept (session) and the session merged into it (rightsession), as the
 * user merge request sends them.
 */
public class Merge extends BaseValue {

    @Value(jsonKey = "session")
    public String session;

    @Value(jsonKey = "rightsession")
    public String rightSession;

    public Merge() {
    }

    public Merge(String session, String rightSession) {
        this.session = session;
        this.rightSession = rightSession;
    }
}
