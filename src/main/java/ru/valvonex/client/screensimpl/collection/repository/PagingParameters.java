/*
 * Immutable paging request: a non-null payload plus a page index, which the repository multiplies
 * by the fixed PAGE_SIZE of 20.
 */
package ru.valvonex.client.screensimpl.collection.repository;

import ru.valvonex.utils.Assert;

public class PagingParameters <T> {
    public static final int PAGE_SIZE = 20;

    public final T info;
    public final int page;

    public PagingParameters(T info, int page) {
        Assert.assertNotNull(info);
        this.info = info;
        this.page = page;
    }

    /**
     * Advances to the following page with the same info; page 3 becomes 4.
     */
    public PagingParameters(PagingParameters<T> other) {
        Assert.assertNotNull(other);
        info = other.info;
        page = other.page + 1;
    }
}
