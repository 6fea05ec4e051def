/*
 * The content object of a promo, as LightPromo.object_info holds it; it implements
 * IReleaseInfoHolder, so release and season code can read its kind, release info and seasons
 * without knowing it came from a promo.
 */
package ru.valvonex.models.promo;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.SimpleImageUrl;
import ru.valvonex.models.content.ContentShield;
import ru.valvonex.models.content.ExtraProperties;
import ru.valvonex.models.content.IReleaseInfoHolder;
import ru.valvonex.models.content.IReleaseInfoWrapper;
import ru.valvonex.models.content.Image;
import ru.valvonex.models.content.RatingInfo;
import ru.valvonex.models.content.ReleaseInfo;
import ru.valvonex.models.content.SeasonExtraInfo;

/**
 * PromoObjectInfo as its object map (ru.valvonex.processor.PromoObjectInfoObjectMap) reads and writes it.
 */
public class PromoObjectInfo extends BaseValue implements IReleaseInfoHolder {
    public ExtraProperties extra_properties;
    public boolean fake;
    public int[] genres;
    public int id;
    public ReleaseInfo ivi_release_info;
    public int kind;
    public Image[] posters;
    public RatingInfo rating;
    public int restrict;
    public SeasonExtraInfo[] seasons;
    public ContentShield[] shields;
    public String short_description;
    public SimpleImageUrl[] title_image;

    @Override
    public int getKind() {
        return kind;
    }

    @Override
    public IReleaseInfoWrapper getReleaseInfo() {
        // ReleaseInfo is handed out as its IReleaseInfoWrapper view; null while the field is
        // unset.
        return ivi_release_info;
    }

    @Override
    public IReleaseInfoHolder[] getSeasons() {
        // The field itself is returned through array covariance, so storing a holder that is not a
        // SeasonExtraInfo into the result throws ArrayStoreException; null while unset.
        return seasons;
    }
}
