/*
 * Value model for one promo content object: id, titles and title images, kind, release and rating
 * info, flags, genres, posters, shields, tones and season data. Through IReleaseInfoHolder it
 * exposes its kind and release info, and getSeasons offers the season entries under that same
 * interface.
 */
package ru.valvonex.models.promo.objectinfo;

import androidx.annotation.Nullable;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.SimpleImageUrl;
import ru.valvonex.models.beerka.response.BeerkaShield;
import ru.valvonex.models.beerka.response.BeerkaTone;
import ru.valvonex.models.content.ContentShield;
import ru.valvonex.models.content.ExtraProperties;
import ru.valvonex.models.content.IReleaseInfoHolder;
import ru.valvonex.models.content.IReleaseInfoWrapper;
import ru.valvonex.models.content.Image;
import ru.valvonex.models.content.RatingInfo;
import ru.valvonex.models.content.ReleaseInfo;
import ru.valvonex.models.content.SeasonExtraInfo;
import ru.valvonex.processor.Value;

public final class PromoObjectInfo extends BaseValue implements IReleaseInfoHolder {

    @Value
    public int id;

    @Value
    @Nullable
    public String title;

    @Value
    public SimpleImageUrl[] title_image;

    @Nullable
    @Value
    public String short_description;

    @Value
    public int kind;

    @Value
    public ReleaseInfo ivi_release_info;

    /**
     * Boxed Integer rather than int, so a missing duration stays null instead of reading as 0;
     * check it before unboxing.
     */
    @Nullable
    @Value
    public Integer duration;

    @Value
    public RatingInfo rating;

    @Value
    public boolean fake;

    @Value
    public boolean is_favourite;

    @Nullable
    @Value
    public Image[] posters;

    @Nullable
    @Value
    public ContentShield[] shields;

    @Nullable
    @Value
    public BeerkaShield[] beerka_shields;

    @Nullable
    @Value
    public BeerkaTone[] tones;

    @Value
    public int[] genres;

    /**
     * Also boxed, so it can be null, and unboxing a null here throws NullPointerException.
     */
    @Nullable
    @Value
    public Integer restrict;

    @Value
    public ExtraProperties extra_properties;

    @Value
    public SeasonExtraInfo[] seasons;

    @Override
    public int getKind() {
        return kind;
    }

    @Override
    public IReleaseInfoWrapper getReleaseInfo() {
        return ivi_release_info;
    }

    /**
     * Returns the seasons field itself, not a copy, seen as IReleaseInfoHolder[] through array
     * covariance. Storing a holder that is not a SeasonExtraInfo into it throws
     * ArrayStoreException.
     */
    public IReleaseInfoHolder[] getSeasons() {
        return seasons;
    }
}
