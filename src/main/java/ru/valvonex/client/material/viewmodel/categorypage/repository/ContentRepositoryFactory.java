/*
 * Static factory that returns a new ContentRepositoryImpl on each call, typed as
 * ContentRepository.
 */
package ru.valvonex.client.material.viewmodel.categorypage.repository;

import java.io.Serializable;

public final class ContentRepositoryFactory implements Serializable {
    public static ContentRepository provideContentRepository() {
        return new ContentRepositoryImpl();
    }
}
