/*
 * A User subclass whose only change is a toString printing the session in braces; for a session
 * "s" it gives VerimatrixUser{s}.
 */
package ru.valvonex.models.user;

import ru.valvonex.processor.Value;

@SuppressWarnings("UnusedDeclaration")
@Value
public final class VerimatrixUser extends User {
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("VerimatrixUser{");
        sb.append(session);
        sb.append('}');
        return sb.toString();
    }
}
