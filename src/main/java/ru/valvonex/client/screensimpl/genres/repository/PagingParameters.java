package ru.valvonex.client.screensimpl.genres.repository;

import ru.valvonex.utils.Assert;

/**
 * Указание текущей страницы для загрузки
 **/
public class PagingParameters<T> {
    /**
     * Every catalog request asks for this many items per page.
     */
    public static final int PAGE_SIZE = 20;

    public final T info;
    public final int page;

    /**
     * @param page индекс страницы
     */
    public PagingParameters(T info, int page) {
        // A null catalog info is rejected here, so info is never null for later requests.
        Assert.assertNotNull(info);
        this.info = info;
        this.page = page;
    }

    /**
     * Получить следующий PagingParameters.
     * @param originalPagingParameters исходный PagingParameters
     */
    public PagingParameters(PagingParameters<T> originalPagingParameters) {
        Assert.assertNotNull(originalPagingParameters);
        this.info = originalPagingParameters.info;
        // Moves to the next page, for example from 2 to 3. The same info object is kept.
        this.page = originalPagingParameters.page + 1;
    }
}
