/*
 * Holds everything the main page can show for one category and genre. Each @Value field is a
 * separate block of content that may be null or empty. The has* methods let the page decide which
 * blocks to render, and the recommendations block can also be filled in later through the listener
 * callback.
 */
package ru.valvonex.client.model;

import ru.valvonex.framework.model.OnRecommendationInfoLister;
import ru.valvonex.framework.model.value.BaseValue;
import ru.valvonex.framework.model.value.CollectionInfo;
import ru.valvonex.framework.model.value.MovieRecommendationInfo;
import ru.valvonex.framework.model.value.Promo;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.Value;
import ru.valvonex.framework.utils.ArrayUtils;

public class MainPageInfo extends BaseValue implements OnRecommendationInfoLister {

    @Value
    public int categoryId = 0;
    @Value
    public int genreId = 0;

	/**
	 * Defaults to true, so a new instance reports that more can be loaded until it is set
	 * otherwise.
	 */
	@Value
	public boolean canLoadElse = true;

    @Value
    public CollectionInfo[] collections;

    @Value
    public Promo[] promos;
    @Value
    public ShortContentInfo[] videosNew;
    @Value
    public ShortContentInfo[] videosPopular;

    @Value
    public ShortContentInfo[] queue;
    @Value
    public ShortContentInfo[] lastWatchedContent;

	@Value
	public MovieRecommendationInfo recommendationInfo = null;
    @Value
    public ShortContentInfo[] oscarAwards = null;
    @Value
    public ShortContentInfo[] cannAwards = null;
    @Value
    public ShortContentInfo[] cassByBoxoffice = null;
    @Value
    public ShortContentInfo[] cassByBudget = null;
    @Value
    public ShortContentInfo[] ratingKp = null;
    @Value
    public ShortContentInfo[] ratingImdb = null;
    @Value
    public ShortContentInfo[] ratingIvi = null;

    @Value
    public ShortContentInfo[] paidContentBlockbusters;
    @Value
    public ShortContentInfo[] paidContentSubscriptions;

    /**
     * The no-argument constructor leaves categoryId and genreId at 0.
     */
    public MainPageInfo(){

    }

    public MainPageInfo(int categoryId, int genre) {
        this.categoryId = categoryId;
        this.genreId = genre;
    }

    public boolean hasPromo() {
        return !ArrayUtils.isEmpty(promos);
    }

    public boolean hasBlockbusters() {
        return !ArrayUtils.isEmpty(paidContentBlockbusters);
    }

    public boolean hasSubscription() {
        return !ArrayUtils.isEmpty(paidContentSubscriptions);
    }

    public boolean hasQueue() {
        return !ArrayUtils.isEmpty(queue);
    }

    public boolean hasLastWatchedContent() {
        // Checks only for null, so an empty array still counts as having last-watched content.
        return null != lastWatchedContent;
    }

    public boolean hasRatings() {
        return !ArrayUtils.isEmpty(ratingImdb)
        || !ArrayUtils.isEmpty(ratingIvi)
        || !ArrayUtils.isEmpty(ratingKp);
    }

    public boolean hasCass() {
        // True when at least one of the two lists is non-empty, which is the same as an OR of the
        // two non-empty checks.
        return !(ArrayUtils.isEmpty(cassByBudget) && ArrayUtils.isEmpty(cassByBoxoffice));
    }

    public boolean hasAwards() {
        return !ArrayUtils.isEmpty(oscarAwards) || !ArrayUtils.isEmpty(cannAwards);
    }

    public boolean hasRecommendations() {
        // Needs both the info object and a non-empty content array.
        return null != recommendationInfo && !ArrayUtils.isEmpty(recommendationInfo.content);
    }

    @Override
    public void onRecommendationInfo(MovieRecommendationInfo info) {
        recommendationInfo = info;
    }
}
