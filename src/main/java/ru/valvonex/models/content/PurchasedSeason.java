/*
 * A bought season shown as downloadable content. Its own fields hold the season number, id and
 * title, while nearly every other getter forwards to the wrapping compilation. So getId and
 * getTitle give the compilation's id and title, and the season's own id and title come from
 * getSeasonId and getSeasonTitle. Product options are read from and written to the compilation,
 * which keeps getProductOptions and setProductOptions consistent.
 */
package ru.valvonex.models.content;

import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.processor.Value;

public class PurchasedSeason extends DownloadableContent {
    /**
     * Most getters below dereference compilation without a check, so it must be set before any of
     * them is called.
     */
    @Value(jsonKey = "compilation")
    public CompilationContent compilation;

    @Value(jsonKey = "season")
    public int season = -1;

    @Override
    public final boolean equals(final Object o) {
        // super.equals decides first, and the cast below then assumes o is a Content; two entries
        // match only when their season numbers also agree, so the same item in different seasons
        // differs.
        if (!super.equals(o)) {
            return false;
        }
        final Content content = (Content) o;
        return content.getSeason() == season;
    }

    @Override
    public final AdditionalDataInfo[] getAdditionalDataInfo() {
        return compilation.additional_data;
    }

    @Override
    public final int[] getCategories() {
        return compilation.categories;
    }

    /**
     * Returns null even though a compilation is held; the held one is reached only through the
     * forwarding getters.
     */
    @Override
    public final Compilation getCompilation() {
        return null;
    }

    @Override
    public final String getCompilationTitle() {
        return compilation.title;
    }

    @Override
    public final ContentPaidType[] getContentPaidTypes() {
        return compilation.content_paid_types;
    }

    @Override
    public final String getContentTitle() {
        return compilation.getTitle();
    }

    @Override
    public final int getCountry() {
        return compilation.country;
    }

    @Override
    public final int[] getGenres() {
        return compilation.genres;
    }

    @Override
    public final int getId() {
        return compilation.id;
    }

    @Override
    public final float getIviRating() {
        return compilation.getIviRating();
    }

    @Override
    public final int getKind() {
        return compilation.kind;
    }

    @Override
    public final String getPosterUrl(final String key) {
        return compilation.getPosterUrl(key);
    }

    @Override
    public final ProductOptions getProductOptions() {
        return compilation.productOptions;
    }

    @Override
    public final int getRestrict() {
        return compilation.getRestrict();
    }

    @Override
    public final int getSeason() {
        return season;
    }

    /**
     * The season's own id answers getSeasonId, while getId answers with the compilation's id.
     */
    @Override
    public final int getSeasonId() {
        return id;
    }

    /**
     * The season's own title; getTitle and getCompilationTitle both give the compilation's title.
     */
    @Override
    public final String getSeasonTitle() {
        return title;
    }

    @Override
    public final SeasonExtraInfo[] getSeasons() {
        return compilation.seasons;
    }

    @Override
    public final String getShortDescription() {
        return compilation.short_description;
    }

    @Override
    public final String getSynopsis() {
        return compilation.synopsis;
    }

    @Override
    public final String getThumbUrl(final String key) {
        return compilation.getThumbUrl(key);
    }

    @Override
    public final String getTitle() {
        return compilation.title;
    }

    @Override
    public final int getYear() {
        return compilation.year;
    }

    @Override
    public final int[] getYears() {
        return compilation.years;
    }

    /**
     * Each paid-type check reads the compilation's paid types, the same array getContentPaidTypes
     * returns.
     */
    @Override
    public final boolean hasAvod() {
        return ContentPaidType.hasAvod(compilation.content_paid_types);
    }

    @Override
    public final boolean hasBlockbuster() {
        return ContentPaidType.hasBlockbuster(compilation.content_paid_types);
    }

    @Override
    public final boolean hasEst() {
        return ContentPaidType.hasEst(compilation.content_paid_types);
    }

    @Override
    public final boolean hasFree() {
        return ContentPaidType.hasFree(compilation.content_paid_types);
    }

    @Override
    public final boolean hasPaid() {
        return ContentPaidType.hasPaid(compilation.content_paid_types);
    }

    @Override
    public final boolean hasSeasons() {
        return compilation.hasSeasons();
    }

    /**
     * The category numbers checked here are 15 for serials, 17 for cartoons and 14 for movies.
     */
    @Override
    public final boolean hasSerialCategory() {
        return compilation.hasCategory(15);
    }

    @Override
    public final boolean hasSvod() {
        return ContentPaidType.hasSvod(compilation.content_paid_types);
    }

    @Override
    public final boolean hasTvod() {
        return ContentPaidType.hasTvod(compilation.content_paid_types);
    }

    @Override
    public final boolean isCartoon() {
        return compilation.hasCategory(17);
    }

    @Override
    public final boolean isCompilation() {
        return compilation.isCompilation();
    }

    @Override
    public final boolean isDrmOnly() {
        return compilation.drmOnly;
    }

    @Override
    public final boolean isFake() {
        return compilation.fake;
    }

    @Override
    public final boolean isMovie() {
        return compilation.hasCategory(14);
    }

    @Override
    public final boolean isPreorderable() {
        return compilation.preorderable;
    }

    @Override
    public final boolean isUnavailableOnCurrentSubsite() {
        return compilation.unavailable_on_current_subsite;
    }

    @Override
    public final boolean isVideo() {
        return compilation.isVideo();
    }

    /**
     * Writes into the compilation, so getProductOptions reads back this same object, and the
     * IContent download rules built on it see the change.
     */
    @Override
    public final void setProductOptions(final ProductOptions productOptions) {
        compilation.productOptions = productOptions;
    }
}
