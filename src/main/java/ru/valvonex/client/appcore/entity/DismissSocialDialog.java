/*
 * A RequestResult for a User that reports no server error, no cache origin and no content, and
 * whose get returns null; cacheExpired throws instead of answering.
 */
package ru.valvonex.client.appcore.entity;

import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.models.user.User;

class DismissSocialDialog implements RequestResult<User> {
    public DismissSocialDialog() {
    }

    @Override
    public boolean hasServerError() {
        return false;
    }

    @Override
    public boolean cacheExpired() {
        throw null;
    }

    @Override
    public boolean fromCache() {
        return false;
    }

    @Override
    public boolean notEmpty() {
        return false;
    }

    @Override
    public User get() {
        return null;
    }
}
