package ru.valvonex.models.user;

/**
 * Read access to the signed-in user's active profile (UserController gives the rest).
 */
public interface ICurrentUserProvider {

    long getActiveProfileId();

    boolean isActiveProfileChild();
}
