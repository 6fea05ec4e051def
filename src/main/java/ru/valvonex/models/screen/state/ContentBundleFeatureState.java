/*
 * Adds no fields or behavior to the landing feature state; each constructor forwards straight to
 * the matching parent constructor.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.models.screen.state.landing.LandingFeatureState;

public class ContentBundleFeatureState extends LandingFeatureState {
    public ContentBundleFeatureState() {
        super();
    }

    /**
     * Passes all four values to the parent unchanged, in the same order.
     */
    public ContentBundleFeatureState(String id, String title, String subtitle, String imageUrl) {
        super(id, title, subtitle, imageUrl);
    }
}
