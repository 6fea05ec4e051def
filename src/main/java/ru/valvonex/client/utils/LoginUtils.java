/*
 * Holds only the LogoutListener callback interface.
 */
package ru.valvonex.client.utils;

public final class LoginUtils {

    public interface LogoutListener {
        void onLogout();
    }

}
