/*
 * Holds a drawable and a string resource wrapper as public final fields for other code to read,
 * with no behaviour of its own.
 */
package ru.valvonex.client.screensimpl.search.repository;

import ru.valvonex.tools.DrawableResourceWrapper;
import ru.valvonex.tools.StringResourceWrapper;

public final class DefaultSearchPresetRepository {

    public final DrawableResourceWrapper mDrawableResourceWrapper;
    public final StringResourceWrapper mStringResourceWrapper;

    /**
     * Package-private, so instances come from the factory or other code in this package.
     */
    DefaultSearchPresetRepository(DrawableResourceWrapper drawableResourceWrapper,
                                 StringResourceWrapper stringResourceWrapper) {
        mDrawableResourceWrapper = drawableResourceWrapper;
        mStringResourceWrapper = stringResourceWrapper;
    }
}
