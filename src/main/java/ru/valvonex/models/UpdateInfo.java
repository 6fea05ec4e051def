/*
 * Pairs an OfflineFile with a key and a remove-or-update flag; the key alone decides equality and
 * hash.
 */
package ru.valvonex.models;

import java.util.Objects;

public class UpdateInfo {
    public final OfflineFile file;
    public final String key;
    public final boolean isRemove;

    public UpdateInfo(final OfflineFile file, final String key, final boolean isRemove) {
        this.file = file;
        this.key = key;
        this.isRemove = isRemove;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final UpdateInfo that = (UpdateInfo) o;
        // Only key is compared, so an update and a removal for the same key are equal, and a
        // HashSet keeps just the first one added.
        return Objects.equals(this.key, that.key);
    }

    @Override
    public final int hashCode() {
        // key must be non-null here, although equals accepts two null keys.
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return "{" + (isRemove ? "remove " : "update ") + this.key + '}';
    }
}
