/*
 * Immutable request key plus zero-based page number that BasePagingCollectionInteractor uses to
 * pick the page to load.
 */
package ru.valvonex.client.screensimpl.semanticsearch.interactor;

import ru.valvonex.utils.Assert;

public class PagingParameters<T> {

    public final T info;
    public final int page;

    public PagingParameters(T info, int page) {
        Assert.assertNotNull(info);
        this.info = info;
        this.page = page;
    }

    /**
     * Copy that moves on to the following page, e.g. page 2 becomes 3.
     */
    public PagingParameters(PagingParameters<T> parameters) {
        Assert.assertNotNull(parameters);
        this.info = parameters.info;
        this.page = parameters.page + 1;
    }
}
