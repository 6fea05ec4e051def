/*
 * Turns taps, visibility and errors on page blocks into Rocket analytics events. Each public
 * method builds a RocketUIElement for the item, button or banner involved and hands it to Rocket.
 * Alongside it go the page and section parent elements set beforehand, and usually an element
 * describing the block. Section impression methods work out which item positions are on screen
 * from a per-block range, either stored by setBlockItemsVisibleData or derived from the block type
 * and mItemsCountInBlock, and pair those positions with the visible items passed in. Section
 * repeats are limited by a flag per section position: setVisibleData records the visible section
 * range and clears the flags of sections outside it, isCanSendVisibleSection checks both, and
 * clear resets the flags and stored item ranges. Events read the page and section parents at call
 * time, so events sent before the setters run carry null there.
 */
package ru.valvonex.pages.interactor.old;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import javax.inject.Inject;

import ru.valvonex.client.utils.BroadcastUtils;
import ru.valvonex.models.Block;
import ru.valvonex.models.Control;
import ru.valvonex.models.SearchPreset;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.broadcast.BroadcastInfo;
import ru.valvonex.models.content.CategoryInfo;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.ContentShield;
import ru.valvonex.models.content.Filter;
import ru.valvonex.models.content.Genre;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Person;
import ru.valvonex.models.promo.Promo;
import ru.valvonex.models.tv.TvChannel;
import ru.valvonex.pages.R;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.rocket.RocketElementsCreator;
import ru.valvonex.rocket.RocketEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ParseUtils;
import ru.valvonex.utils.StringUtils;

/**
 * Item and block positions are treated as zero-based, as the default ranges start at 0; most
 * element helpers add one before calling RocketUiFactory, so reported positions start at 1.
 */
public final class PagesRocketInteractor {
    private final Rocket mRocket;
    private final StringResourceWrapper mStringResourceWrapper;
    /**
     * Context elements attached to events as the page and section parents; both stay null until
     * their setters are called and are read anew at each event.
     */
    private RocketUIElement mPageParent, mSectionParent;
    /**
     * Keyed by section position and true once a section impression has been marked as sent.
     * Missing keys read as false in SparseBooleanArray, so a section never seen counts as not
     * sent.
     */
    private final SparseBooleanArray mSectionSendData = new SparseBooleanArray();
    /**
     * Visible item range per block position, both ends inclusive, as reported by
     * setBlockItemsVisibleData; it takes precedence over the type-based default in
     * getBlockItemsVisibleData.
     */
    private final SparseArray<Pair<Integer, Integer>> mBlockItemsVisibleData = new SparseArray<>();
    /**
     * Number of items a block is assumed to show when no range was stored; every type-based
     * default range is derived from it.
     */
    private int mItemsCountInBlock = 3;
    /**
     * Inclusive range of section positions currently visible; null until setVisibleData runs,
     * which makes every section check fail.
     */
    private Pair<Integer, Integer> mVisibleData;

    /**
     * Both dependencies come from the injector; Rocket receives every event and the string wrapper
     * supplies the localized captions of the filters quick link and the watch-all button.
     */
    @Inject
    public PagesRocketInteractor(Rocket rocket,
            StringResourceWrapper stringResourceWrapper
    ) {
        mRocket = rocket;
        mStringResourceWrapper = stringResourceWrapper;
    }

    public final void setPageParentRocketElement(RocketUIElement pageParentRocketElement) {
        mPageParent = pageParentRocketElement;
    }

    public final void setSectionParentRocketElement(RocketUIElement sectionParentRocketElement) {
        mSectionParent = sectionParentRocketElement;
    }

    /**
     * Clears the sent flag of every tracked section now outside the range, so scrolling a section
     * away and back lets its impression go out again. Example: flags set for 0 to 5 and a new
     * range (3, 8) reset 0, 1 and 2, leaving 3 to 5 marked. Overwriting an existing key keeps the
     * array's size and key order, so iterating by index while writing is sound.
     */
    public final void setVisibleData(Pair<Integer, Integer> visibleData) {
        mVisibleData = visibleData;
        for (int i = 0; i < mSectionSendData.size(); i++) {
            final int p = mSectionSendData.keyAt(i);
            if (p < visibleData.first || p > visibleData.second) {
                setVisibleSectionEventSent(false, p);
            }
        }
    }

    /**
     * Stores the visible item range for the block at position, replacing any earlier one; it stays
     * until clear runs.
     */
    public final void setBlockItemsVisibleData(int position, Pair<Integer, Integer> visibleData) {
        mBlockItemsVisibleData.put(position, visibleData);
    }

    /**
     * Returns the stored range for position if there is one, else a default chosen by block type
     * and mItemsCountInBlock. With the default count of 3: ordinals 0, 24 and 9 give (0, 0),
     * full-count types give (0, 2), and half-count types give (0, ceil(3 / 2) - 1) = (0, 1).
     * Unlisted types with no stored range yield null, and the section methods that read first or
     * second would then throw NullPointerException.
     */
    public final Pair<Integer, Integer> getBlockItemsVisibleData(Block block, int position) {
        final SparseArray<Pair<Integer, Integer>> blockItemsVisibleData = mBlockItemsVisibleData;
        final Pair<Integer, Integer> result;
        // block types are matched by their position in the block type enum
        switch (block.type.ordinal()) {
            case 0:
            case 24:
            case 9:
                result = new Pair<>(0, 0);
                break;
            case 1:
                // Ordinal 1 uses the full count for version 2 and half of it otherwise; ordinal 18
                // below does the reverse.
                if (block.version == 2) {
                    result = new Pair<>(0, mItemsCountInBlock - 1);
                } else {
                    // Math.ceil over a float division rounds odd counts up: 5 items give ceil(2.5)
                    // - 1 = 2, so the range is (0, 2).
                    result = new Pair<>(0, (int) Math.ceil(mItemsCountInBlock / 2f) - 1);
                }
                break;
            case 2:
            case 3:
            case 23:
            case 27:
                // Ordinals 2, 3, 23 and 27 use half of the count whatever the version.
                result = new Pair<>(0, (int) Math.ceil(mItemsCountInBlock / 2f) - 1);
                break;
            case 18:
                if (block.version == 2) {
                    result = new Pair<>(0, (int) Math.ceil(mItemsCountInBlock / 2f) - 1);
                } else {
                    result = new Pair<>(0, mItemsCountInBlock - 1);
                }
                break;
            case 5:
            case 6:
            case 4:
            case 7:
            case 10:
            case 16:
            case 11:
            case 12:
            case 14:
            case 13:
            case 19:
                result = new Pair<>(0, mItemsCountInBlock - 1);
                break;
            case 8:
                // Ordinal 8 covers one item fewer than the count: 3 items give (0, 1).
                result = new Pair<>(0, mItemsCountInBlock - 2);
                break;
            default:
                result = null;
                break;
        }
        // SparseArray.get with a fallback returns the stored pair when the key exists, so the
        // default computed above is only used for blocks without a stored range.
        return blockItemsVisibleData.get(position, result);
    }

    /**
     * Both bounds are inclusive; the result is false while no visible range has been set.
     */
    public final boolean isCanSendScrollSection(final int position) {
        return mVisibleData != null && position >= mVisibleData.first && position <= mVisibleData.second;
    }

    /**
     * A section qualifies only while it is in the visible range and not yet marked sent. Marking
     * it with setVisibleSectionEventSent(true, position) blocks repeats until setVisibleData moves
     * it out of range or clear runs.
     */
    public final boolean isCanSendVisibleSection(final int position) {
        return !(mSectionSendData.get(position)) && isCanSendScrollSection(position);
    }

    /**
     * The sent state is recorded here; setVisibleData also calls this with false to re-arm
     * sections that left the screen.
     */
    public final void setVisibleSectionEventSent(boolean sent, final int position) {
        mSectionSendData.put(position, sent);
    }

    /**
     * Affects only defaults computed afterwards; ranges already stored per block are unchanged.
     */
    public final void setItemsCountInBlock(int itemsCountInBlock) {
        this.mItemsCountInBlock = itemsCountInBlock;
    }

    /**
     * The zero-based position becomes one-based here, as in the other element helpers below.
     */
    private static RocketUIElement getBundleElement(final CollectionInfo collectionInfo, int position) {
        return RocketUiFactory.bundlePoster(collectionInfo.id, position + 1, collectionInfo.title);
    }

    private static RocketUIElement getGenreElement(final Genre genre, int position) {
        return RocketUiFactory.genreThumb(genre.id, position + 1, genre.title);
    }

    /**
     * A filter with no id is reported under the fixed id popular.
     */
    private static RocketUIElement getFilterElement(Filter filter, int position) {
        return filter.id == null ?
                RocketUiFactory.filterThumb("popular", position + 1) :
                RocketUiFactory.filterThumb(filter.id, position + 1);
    }

    private static RocketUIElement getPersonElement(Person currentPerson, int position) {
        return RocketUiFactory.personPoster(currentPerson.id, position + 1, currentPerson.name);
    }

    private static RocketUIElement getPromoElement(Promo promo, int position) {
        return RocketUiFactory.promoElement(promo.id, position + 1, promo.getTitle());
    }

    private static RocketUIElement getPromoElement(Promo promo, int position, String blockType) {
        return RocketUiFactory.promoElement(promo.id, position + 1, promo.getTitle(), blockType);
    }

    private static RocketUIElement getSportPromoElement(BroadcastInfo broadcastInfo, int position) {
        final String status = BroadcastUtils.getBroadcastUiId(broadcastInfo, true);
        return RocketUiFactory.sportPromoItem(broadcastInfo.id, position + 1, broadcastInfo.name, status);
    }

    private static RocketUIElement getBroadcastElement(BroadcastInfo broadcastInfo, int position) {
        final String status = BroadcastUtils.getBroadcastUiId(broadcastInfo, true);
        return RocketUiFactory.broadcastThumb(broadcastInfo.id, position + 1, broadcastInfo.name, status);
    }

    /**
     * A null collection stands for the set_filters quick link, captioned by the localized filters
     * string; any other collection is a preset link named by its title. sectionQuickLinks relies
     * on the null form for its leading item.
     */
    private RocketUIElement getQuickLinkElement(@Nullable final CollectionInfo collectionInfo, int position) {
        return collectionInfo == null ?
                RocketUiFactory.quickLink(position + 1, "set_filters", mStringResourceWrapper.getString(R.string.filters)) :
                RocketUiFactory.quickLink(position + 1, "preset", collectionInfo.title);
    }

    /**
     * A content's poster: a compilation's or a content's, with the poster shield's type as the
     * anchor (the form of RocketElementsCreator.createContentPosterWithId).
     */
    private static RocketUIElement contentPoster(IContent content, int position) {
        // The shield is optional; when it is missing, null is passed as the shield type.
        final ContentShield shield = content.getPosterShield();
        return RocketElementsCreator.createContentPoster(content.getId(), content.isCompilation(), content.getTitle(),
                position, shield != null ? shield.type : null, content.getPosterId());
    }

    /**
     * Wraps a message, which may be null, in the error payload that Rocket.error takes.
     */
    private static RocketEvent.Error error(String message) {
        final RocketEvent.Error error = new RocketEvent.Error();
        error.mMessage = message;
        return error;
    }

    /**
     * Every click carries the page and section parents in force at call time, followed by the
     * given parent element, which may be null as for banners.
     */
    private void sendClickEvent(RocketUIElement targetElement, RocketUIElement parentElement) {
        mRocket.click(targetElement, mPageParent, mSectionParent, parentElement);
    }

    /**
     * Impressions carry empty details; location is an extra context element that the search
     * sections set to a full-results element and the others leave null.
     */
    private void sendSectionImpressionEvent(RocketUIElement targetElement, RocketUIElement[] elements,
            @Nullable RocketUIElement location) {
        mRocket.sectionImpression(targetElement, elements, RocketBaseEvent.Details.EMPTY, mPageParent, mSectionParent, location);
    }

    /**
     * The three promo clicks differ only in the block type string: none for a regular promo,
     * promo_empty_picture for the imageless variant and promo_trailer for the trailer.
     */
    public final void clickPromoItem(final Promo promo, int position, Block block, int blockPosition) {
        sendClickEvent(getPromoElement(promo, position), getParentElementForBlock(block, blockPosition));
    }

    public final void clickEmptyPromoItem(final Promo promo, int position, Block block, int blockPosition) {
        sendClickEvent(getPromoElement(promo, position, "promo_empty_picture"), getParentElementForBlock(block, blockPosition));
    }

    public final void clickPromoTrailerItem(final Promo promo, int position, Block block, int blockPosition) {
        sendClickEvent(getPromoElement(promo, position, "promo_trailer"), getParentElementForBlock(block, blockPosition));
    }

    /**
     * One is added here since contentPoster passes the position through as given.
     */
    public final void clickContentItem(final IContent element, int position, Block block, int blockPosition) {
        sendClickEvent(contentPoster(element, position + 1), getParentElementForBlock(block, blockPosition));
    }

    /**
     * A trailer start is reported as a section impression of the trailer element with no child
     * items, located in the block.
     */
    public final void onStartPromoTrailer(final Promo promo, int position, Block block, int blockPosition) {
        sendSectionImpressionEvent(getPromoElement(promo, position, "promo_trailer"), RocketUIElement.EMPTY_ARRAY, getParentElementForBlock(block, blockPosition));
    }

    /**
     * A null throwable yields a null message. This error carries the page parent and the block
     * element but not the section parent, unlike sectionErrorSportPromo.
     */
    public final void onErrorPromoTrailer(final Promo promo, int position, Block block, int blockPosition, Throwable exc) {
        mRocket.error(getPromoElement(promo, position, "promo_trailer"), error(exc != null ? exc.getMessage() : null), RocketBaseEvent.Details.EMPTY, mPageParent, getParentElementForBlock(block, blockPosition));
    }

    public final void clickPersonItem(final Person person, int position, Block block, int blockPosition) {
        sendClickEvent(getPersonElement(person, position), getParentElementForBlock(block, blockPosition));
    }

    public final void clickGenreItem(final Genre genre, int position, Block block, int blockPosition) {
        sendClickEvent(getGenreElement(genre, position), getParentElementForBlock(block, blockPosition));
    }

    public final void clickFilterItem(final Filter filter, int position, Block block, int blockPosition) {
        sendClickEvent(getFilterElement(filter, position), getParentElementForBlock(block, blockPosition));
    }

    public final void clickBundleItem(final CollectionInfo info, int position, Block block, int blockPosition) {
        sendClickEvent(getBundleElement(info, position), getParentElementForBlock(block, blockPosition));
    }

    public final void clickQuickLinkItem(final CollectionInfo collectionInfo, int position, Block block, int blockPosition) {
        sendClickEvent(getQuickLinkElement(collectionInfo, position), getParentElementForBlock(block, blockPosition));
    }

    /**
     * The position goes to otherButton as received, without the one the item helpers add.
     */
    public final void clickWatchAllButton(int position, Block block, int blockPosition) {
        sendClickEvent(RocketUiFactory.otherButton(
                position,
                "go_to_broadcast",
                mStringResourceWrapper.getString(R.string.watch_all)
        ), getParentElementForBlock(block, blockPosition));
    }

    /**
     * Reported as a filter thumb with the fixed id set_filters at the one-based position.
     */
    public final void clickSetFiltersButton(int position, Block block, int blockPosition) {
        sendClickEvent(RocketUiFactory.filterThumb(
                "set_filters",
                position + 1
        ), getParentElementForBlock(block, blockPosition));
    }

    /**
     * Uses the caption of the block's first control, so block.controls needs at least one entry;
     * sectionControlButton builds the same element from a given control.
     */
    public final void clickSubscriptionButton(Block block, int position) {
        sendClickEvent(RocketUiFactory.subscriptionButton(
                6,
                block.controls[0].caption,
                ObjectType.SUBSCRIPTION.getToken()
        ), getParentElementForBlock(block, position));
    }

    public final void clickTvChannel(TvChannel tvChannel, int position, Block block, int blockPosition) {
        sendClickEvent(RocketUiFactory.tvChannelThumb(position + 1, tvChannel.id, tvChannel.title), getParentElementForBlock(block, blockPosition));
    }

    public final void clickSearchPresetItem(final SearchPreset searchPreset, int position, Block block, int blockPosition) {
        sendClickEvent(RocketUiFactory.searchPreset(searchPreset.query, position + 1), getParentElementForBlock(block, blockPosition));
    }

    public final void clickSportPromo(final BroadcastInfo broadcastInfo, int position, Block block, int blockPosition) {
        sendClickEvent(getSportPromoElement(broadcastInfo, position), getParentElementForBlock(block, blockPosition));
    }

    /**
     * Calls Rocket directly because the sport promo element is added as a further context after
     * the block element, which sendClickEvent cannot pass.
     */
    public final void clickSportPromoButton(final BroadcastInfo broadcastInfo, int position, Block block, int blockPosition) {
        mRocket.click(
                RocketUiFactory.primaryButton("go_to_broadcast"),
                mPageParent,
                mSectionParent,
                getParentElementForBlock(block, blockPosition),
                getSportPromoElement(broadcastInfo, position)
        );
    }

    /**
     * Same arguments in the same order as sendClickEvent would pass, with a primary try_again
     * button as target.
     */
    public final void clickTryAgainButton(Block block, int position) {
        mRocket.click(
                RocketUiFactory.primaryButton("try_again"),
                mPageParent,
                mSectionParent,
                getParentElementForBlock(block, position)
        );
    }

    public final void clickBroadcast(final BroadcastInfo broadcastInfo, int position, Block block, int blockPosition) {
        sendClickEvent(getBroadcastElement(broadcastInfo, position), getParentElementForBlock(block, blockPosition));
    }

    /**
     * Does nothing when there is no category or no branding; the click has no block element, only
     * the page and section parents.
     */
    public final void clickBanner(CategoryInfo categoryInfo) {
        if (categoryInfo != null && categoryInfo.brandingForUse != null) {
            sendClickEvent(RocketUiFactory.banner(String.valueOf(categoryInfo.brandingForUse.id)), null);
        }
    }

    /**
     * Reports one promo at the end of the block's visible range; with a range of (0, 0) that is
     * position 0, sent as 1. isFullSize picks the regular element over the promo_empty_picture
     * one.
     */
    public final void sectionPromoBlock(final Promo promo, Block block, int position, boolean isFullSize) {
        final Pair<Integer, Integer> visibleData = getBlockItemsVisibleData(block, position);
        sendSectionImpressionEvent(getParentElementForBlock(block, position), new RocketUIElement[]{
                isFullSize ?
                        getPromoElement(promo, visibleData.second) :
                        getPromoElement(promo, visibleData.second, "promo_empty_picture")
        }, null);
    }

    /**
     * The promos array holds just the visible items in order, and range[i] is the block position
     * of promos[i]; more promos than range entries would throw ArrayIndexOutOfBoundsException.
     * Example: range (2, 4) and three promos report positions 3, 4 and 5.
     */
    public final void sectionMiniPromoBlock(Promo[] promos, Block block, int position) {
        final Pair<Integer, Integer> visibleData = getBlockItemsVisibleData(block, position);
        final int[] range = positionsToRange(visibleData.first, visibleData.second);
        final RocketUIElement[] elements = new RocketUIElement[promos.length];
        for (int i = 0; i < promos.length; i++) {
            elements[i] = getPromoElement(promos[i], range[i]);
        }
        sendSectionImpressionEvent(getParentElementForBlock(block, position), elements, null);
    }

    /**
     * Same pairing as sectionMiniPromoBlock: elements[i] takes position range[i].
     */
    public final void sectionContentBlock(IContent[] elements, Block block, int position) {
        final Pair<Integer, Integer> visibleData = getBlockItemsVisibleData(block, position);
        final int[] range = positionsToRange(visibleData.first, visibleData.second);
        final RocketUIElement[] rocketElements = new RocketUIElement[elements.length];
        for (int i = 0; i < elements.length; i++) {
            // contentPoster receives the position already converted to one-based, unlike the
            // helper methods that add one themselves.
            rocketElements[i] = contentPoster(elements[i], range[i] + 1);
        }
        sendSectionImpressionEvent(getParentElementForBlock(block, position), rocketElements, null);
    }

    /**
     * The person, filter, genre and bundle sections follow the same pattern, each with its own
     * element helper adding one to the range position.
     */
    public final void sectionPersonBlock(Person[] persons, Block block, int position) {
        final Pair<Integer, Integer> visibleData = getBlockItemsVisibleData(block, position);
        final int[] range = positionsToRange(visibleData.first, visibleData.second);
        final RocketUIElement[] rocketElements = new RocketUIElement[persons.length];
        for (int i = 0; i < persons.length; i++) {
            rocketElements[i] = getPersonElement(persons[i], range[i]);
        }
        sendSectionImpressionEvent(getParentElementForBlock(block, position), rocketElements, null);
    }

    public final void sectionFilterBlock(Filter[] filters, Block block, int position) {
        final Pair<Integer, Integer> visibleData = getBlockItemsVisibleData(block, position);
        final int[] range = positionsToRange(visibleData.first, visibleData.second);
        final RocketUIElement[] rocketElements = new RocketUIElement[filters.length];
        for (int i = 0; i < filters.length; i++) {
            rocketElements[i] = getFilterElement(filters[i], range[i]);
        }
        sendSectionImpressionEvent(getParentElementForBlock(block, position), rocketElements, null);
    }

    public final void sectionGenreBlock(Genre[] elements, Block block, int position) {
        final Pair<Integer, Integer> visibleData = getBlockItemsVisibleData(block, position);
        final int[] range = positionsToRange(visibleData.first, visibleData.second);
        final RocketUIElement[] rocketElements = new RocketUIElement[elements.length];
        for (int i = 0; i < elements.length; i++) {
            rocketElements[i] = getGenreElement(elements[i], range[i]);
        }
        sendSectionImpressionEvent(getParentElementForBlock(block, position), rocketElements, null);
    }

    public final void sectionBundleBlock(CollectionInfo[] bundles, Block block, int position) {
        final Pair<Integer, Integer> visibleData = getBlockItemsVisibleData(block, position);
        final int[] range = positionsToRange(visibleData.first, visibleData.second);
        final RocketUIElement[] rocketElements = new RocketUIElement[bundles.length];
        for (int i = 0; i < bundles.length; i++) {
            rocketElements[i] = getBundleElement(bundles[i], range[i]);
        }
        sendSectionImpressionEvent(getParentElementForBlock(block, position), rocketElements, null);
    }

    public final void sectionControlButton(final Control control, Block block, int position) {
        sendSectionImpressionEvent(RocketUiFactory.subscriptionButton(
                6,
                control.caption,
                ObjectType.SUBSCRIPTION.getToken()
        ), RocketUIElement.EMPTY_ARRAY, getParentElementForBlock(block, position));
    }

    /**
     * Channel thumbs take the position as their first argument, so one is added inline here rather
     * than in a helper.
     */
    public final void sectionTvChannelsBlock(TvChannel[] tvChannels, Block block, int position) {
        final Pair<Integer, Integer> visibleData = getBlockItemsVisibleData(block, position);
        final int[] range = positionsToRange(visibleData.first, visibleData.second);
        final RocketUIElement[] elements = new RocketUIElement[tvChannels.length];
        for (int i = 0; i < tvChannels.length; i++) {
            TvChannel tvChannel = tvChannels[i];
            elements[i] = RocketUiFactory.tvChannelThumb(range[i] + 1, tvChannel.id, tvChannel.title);
        }
        sendSectionImpressionEvent(getParentElementForBlock(block, position), elements, null);
    }

    /**
     * The search sections attach a full-results element built from the block title as the
     * impression location; otherwise they match the content and person sections.
     */
    public final void sectionSearchSemantic(IContent[] elements, Block block, int position) {
        final Pair<Integer, Integer> visibleData = getBlockItemsVisibleData(block, position);
        final int[] range = positionsToRange(visibleData.first, visibleData.second);
        final RocketUIElement[] rocketElements = new RocketUIElement[elements.length];
        for (int i = 0; i < elements.length; i++) {
            rocketElements[i] = contentPoster(elements[i], range[i] + 1);
        }
        sendSectionImpressionEvent(getParentElementForBlock(block, position), rocketElements, RocketUiFactory.searchFullResults(block.title));
    }

    public final void sectionSearchByName(IContent[] searchByName, Block block, int position) {
        final Pair<Integer, Integer> visibleData = getBlockItemsVisibleData(block, position);
        final int[] range = positionsToRange(visibleData.first, visibleData.second);
        final RocketUIElement[] elements = new RocketUIElement[searchByName.length];
        for (int i = 0; i < searchByName.length; i++) {
            elements[i] = contentPoster(searchByName[i], range[i] + 1);
        }
        sendSectionImpressionEvent(getParentElementForBlock(block, position), elements, RocketUiFactory.searchFullResults(block.title));
    }

    public final void sectionSearchRecommendation(IContent[] elements, Block block, int position) {
        final Pair<Integer, Integer> visibleData = getBlockItemsVisibleData(block, position);
        final int[] range = positionsToRange(visibleData.first, visibleData.second);
        final RocketUIElement[] rocketElements = new RocketUIElement[elements.length];
        for (int i = 0; i < elements.length; i++) {
            rocketElements[i] = contentPoster(elements[i], range[i] + 1);
        }
        sendSectionImpressionEvent(getParentElementForBlock(block, position), rocketElements, RocketUiFactory.searchFullResults(block.title));
    }

    public final void sectionSearchPerson(Person[] persons, Block block, int position) {
        final Pair<Integer, Integer> visibleData = getBlockItemsVisibleData(block, position);
        final int[] range = positionsToRange(visibleData.first, visibleData.second);
        final RocketUIElement[] rocketElements = new RocketUIElement[persons.length];
        for (int i = 0; i < persons.length; i++) {
            rocketElements[i] = getPersonElement(persons[i], range[i]);
        }
        sendSectionImpressionEvent(getParentElementForBlock(block, position), rocketElements, RocketUiFactory.searchFullResults(block.title));
    }

    /**
     * Presets ignore the visible range: positions come from the array index, so presets[0] is
     * reported at 1.
     */
    public final void sectionSearchPopularPresets(SearchPreset[] presets, Block block, int position) {
        final RocketUIElement[] elements = new RocketUIElement[presets.length];
        for (int i = 0; i < presets.length; i++) {
            elements[i] = RocketUiFactory.searchPreset(presets[i].query, i + 1);
        }
        sendSectionImpressionEvent(getParentElementForBlock(block, position), elements, null);
    }

    /**
     * The elements array is sized by the range, not by collections. When the range starts at 0,
     * slot 0 is the set_filters link and collections shift by one. Example: range (0, 2) gives the
     * filters link at 1 and collections[0] and [1] at 2 and 3; range (2, 4) gives collections[0]
     * to [2] at 3 to 5. A null collections array leaves every collection slot null, and an empty
     * range makes range[0] throw.
     */
    public final void sectionQuickLinks(CollectionInfo[] collections, Block block, int position) {
        final Pair<Integer, Integer> visibleData = getBlockItemsVisibleData(block, position);
        final int[] range = positionsToRange(visibleData.first, visibleData.second);
        final RocketUIElement[] rocketElements = new RocketUIElement[range.length];
        boolean hasDoAction = range[0] == 0;
        if (hasDoAction) {
            rocketElements[0] = getQuickLinkElement(null, 0);
            for (int i = 1; i < range.length; i++) {
                if (collections != null) {
                    rocketElements[i] = getQuickLinkElement(collections[i - 1], range[i]);
                }
            }
        } else {
            for (int i = 0; i < range.length; i++) {
                if (collections != null) {
                    rocketElements[i] = getQuickLinkElement(collections[i], range[i]);
                }
            }
        }
        sendSectionImpressionEvent(getParentElementForBlock(block, position), rocketElements, null);
    }

    /**
     * An empty search is still reported as an impression of the block, with no items.
     */
    public final void sectionSearchEmpty(Block block, int position) {
        sendSectionImpressionEvent(getParentElementForBlock(block, position), RocketUIElement.EMPTY_ARRAY, null);
    }

    /**
     * As in sectionPromoBlock, the single broadcast is placed at the end of the visible range.
     */
    public final void sectionSportPromoList(final BroadcastInfo broadcastInfo, Block block, int position) {
        final Pair<Integer, Integer> visibleData = getBlockItemsVisibleData(block, position);
        sendSectionImpressionEvent(getParentElementForBlock(block, position), new RocketUIElement[]{
                getSportPromoElement(broadcastInfo, visibleData.second)
        }, null);
    }

    /**
     * Broadcasts pair with range positions as in the other list sections; each element carries the
     * status id from BroadcastUtils.
     */
    public final void sectionBroadcastCollection(BroadcastInfo[] broadcastInfos, Block block, int position) {
        final Pair<Integer, Integer> visibleData = getBlockItemsVisibleData(block, position);
        final int[] range = positionsToRange(visibleData.first, visibleData.second);
        final RocketUIElement[] elements = new RocketUIElement[broadcastInfos.length];
        for (int i = 0; i < broadcastInfos.length; i++) {
            elements[i] = getBroadcastElement(broadcastInfos[i], range[i]);
        }
        sendSectionImpressionEvent(getParentElementForBlock(block, position), elements, null);
    }

    public final void sectionEmptySportPromo(Block block, int position) {
        sendSectionImpressionEvent(getParentElementForBlock(block, position), RocketUIElement.EMPTY_ARRAY, null);
    }

    /**
     * Here the block element is the error target and the page and section parents are the context;
     * StringUtils.tryToString supplies the message text from the throwable.
     */
    public final void sectionErrorSportPromo(Block block, int position, final Throwable error) {
        mRocket.error(
                getParentElementForBlock(block, position),
                error(StringUtils.tryToString(error)),
                RocketBaseEvent.Details.EMPTY,
                mPageParent,
                mSectionParent
        );
    }

    /**
     * Skipped without a category or branding. The banner, identified by the branding id as a
     * string, is the impression target, with no items and no location.
     */
    public final void sectionBanner(CategoryInfo categoryInfo) {
        if (categoryInfo != null && categoryInfo.brandingForUse != null) {
            sendSectionImpressionEvent(RocketUiFactory.banner(String.valueOf(categoryInfo.brandingForUse.id)), RocketUIElement.EMPTY_ARRAY, null);
        }
    }

    /**
     * Builds the block's context element at the one-based block position, so position 0 becomes 1.
     * It uses the ui_type and ui_id of groot_params when present and null otherwise.
     */
    private static RocketUIElement getParentElementForBlock(Block block, int position) {
        final int blockPosition = position + 1;
        final String blockSthref = block.groot_params != null ? block.groot_params.ui_type : null;
        final String blockId = block.groot_params != null ? block.groot_params.ui_id : null;
        final String blockTitle = block.title;
        // Unlike getBlockItemsVisibleData, this switch uses the named constants. Collection blocks
        // also report a numeric id read from request_params under the key id and parsed by
        // ParseUtils.tryParseInt with 0, so request_params must be present for them.
        switch (block.type) {
            case FAKE_COLLECTION:
            case COLLECTION:
                return RocketUiFactory.createPagesBlock(
                        blockPosition,
                        ParseUtils.tryParseInt(0, block.request_params.get("id")),
                        blockSthref,
                        blockTitle,
                        blockId
                );
            default:
                return RocketUiFactory.createPagesBlock(blockPosition, blockSthref, blockTitle, blockId);
        }
    }

    /**
     * Lists every integer from start to end inclusive: (0, 2) gives [0, 1, 2] and (2, 4) gives [2,
     * 3, 4]. An end of start - 1 gives an empty array; anything lower makes the size negative and
     * throws NegativeArraySizeException. Ordinal 8 with mItemsCountInBlock of 1 yields (0, -1) and
     * so an empty range.
     */
    private static int[] positionsToRange(final int start, final int end) {
        final int[] result = new int[end - start + 1];
        for (int i = 0; i < result.length; i++) {
            result[i] = start + i;
        }
        return result;
    }

    /**
     * Drops the sent flags and stored item ranges but keeps the visible section range, the parents
     * and the item count, so sections in the current range can be reported again at once.
     */
    public final void clear() {
        mSectionSendData.clear();
        mBlockItemsVisibleData.clear();
    }
}
