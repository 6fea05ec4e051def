/*
 * One bundle item row built from a CardlistContent: poster URL, title and age rating, plus a
 * subtitle of meta info with one genre, resolved through string resources. Instances come only
 * from create, because the constructor is private.
 */
package ru.valvonex.client.screensimpl.bundle.states;

import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.client.utils.ContentUtils;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.processor.Value;
import ru.valvonex.tools.StringResourceWrapper;

public class BundleItemState extends ScreenState {
    @Value
    public String imageUrl;
    @Value
    public String title;
    @Value
    public String subtitle;
    @Value
    public int ageRating;
    /**
     * The constructor never sets position, so it stays 0 until it is assigned.
     */
    @Value
    public int position;

    private BundleItemState(StringResourceWrapper stringResourceWrapper, CardlistContent from) {
        imageUrl = PosterUtils.getContentPosterUrl(from);
        title = from.title;
        subtitle = ContentUtils.getMetaInfoWithOneGenreString(stringResourceWrapper, from);
        ageRating = from.restrict;
    }

    public static BundleItemState create(StringResourceWrapper stringResourceWrapper, CardlistContent from) {
        return new BundleItemState(stringResourceWrapper, from);
    }
}
