/*
 * Guidance that adds only a poster URL, passing an empty breadcrumb and a null icon to the base.
 */
package ru.valvonex.client.tv.presentation.model;

import androidx.leanback.widget.GuidanceStylist;

public final class ContentGuidance extends GuidanceStylist.Guidance {

    public final String mPosterUrl;

    public ContentGuidance(final String title,
                           final String description,
                           final String posterUrl) {
        super(title, description, "", null);
        mPosterUrl = posterUrl;
    }
}
