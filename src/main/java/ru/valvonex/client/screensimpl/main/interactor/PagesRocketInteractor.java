/*
 * Builds analytics UI elements for the items and blocks of a paged screen and reports clicks and
 * scroll-driven section impressions through the injected Rocket. Callers set the page and section
 * parent elements, which every event carries, and record a visible item range per block. The
 * section methods read those ranges, or a default for the block type, to give each reported item
 * its position. Item and block positions are 0-based here and are passed to RocketUiFactory as
 * 1-based. clear() drops the per-block state but keeps the parents, the visible range and the item
 * count.
 */
package ru.valvonex.client.screensimpl.main.interactor;

import android.support.v4.util.Pair;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import ru.valvonex.models.Block;
import ru.valvonex.models.BlockType;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.Filter;
import ru.valvonex.models.content.Genre;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Person;
import ru.valvonex.models.promo.Promo;
import ru.valvonex.models.tv.TvChannel;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.utils.ParseUtils;

public final class PagesRocketInteractor {
    private final Rocket mRocket;

    /**
     * Per-position flags that clear() empties together with the stored visible ranges; nothing
     * else in this class reads or writes them.
     */
    public final SparseBooleanArray mSectionSendData = new SparseBooleanArray();
    /**
     * Keyed by block position; each pair is an inclusive 0-based range of item positions (first,
     * second), and getBlockItemsVisibleData uses it in preference to the type default.
     */
    private final SparseArray<Pair<Integer, Integer>> mBlockItemsVisibleData = new SparseArray<>();
    /**
     * Item count the default ranges are computed from; with the initial 3, half-width types get
     * (0, 1) and full-width types get (0, 2).
     */
    public int mItemsCountInBlock = 3;

    /**
     * Inclusive range of section positions for isCanSendScrollSection; while it is null, no
     * position qualifies.
     */
    public Pair<Integer, Integer> mVisibleData;
    /**
     * The page and section parents go as they are into every click and impression event, so they
     * should be set before any event is sent.
     */
    public RocketUIElement mPageParent;
    public RocketUIElement mSectionParent;

    public PagesRocketInteractor(final Rocket rocket) {
        mRocket = rocket;
    }

    /**
     * Overwrites any earlier range for the same block position.
     */
    public final void setBlockItemsVisibleData(final int blockPosition, final Pair<Integer, Integer> pair) {
        mBlockItemsVisibleData.put(blockPosition, pair);
    }

    /**
     * A stored range wins; otherwise the type default applies, which is computed on every call
     * because SparseArray.get takes the fallback as a plain argument. Returns null for block types
     * that have no default.
     */
    public final Pair<Integer, Integer> getBlockItemsVisibleData(final BlockType blockType, final int blockPosition) {
        return mBlockItemsVisibleData.get(blockPosition, getDefaultVisibleItemsForBlock(blockType));
    }

    public final boolean isCanSendScrollSection(final int position) {
        // Both bounds are inclusive: with (2, 5), positions 2 and 5 pass and 6 does not.
        return mVisibleData != null && position >= mVisibleData.first && position <= mVisibleData.second;
    }

    // default visible range is chosen by the block type's ordinal
    private Pair<Integer, Integer> getDefaultVisibleItemsForBlock(final BlockType blockType) {
        // Worked values with mItemsCountInBlock = 3: ordinals 1–3 give (0, ceil(1.5) − 1) = (0,
        // 1); ordinals 4–7, 10, 16 and 19 give (0, 2); ordinal 8 gives (0, 1); ordinal 0 gives (0,
        // 0); any other ordinal gives null.
        switch (blockType.ordinal()) {
            case 1:
            case 2:
            case 3:
                return new Pair<>(0, (int) Math.ceil(mItemsCountInBlock / 2f) - 1);

            case 4:
            case 5:
            case 6:
            case 7:
            case 10:
            case 16:
            case 19:
                return new Pair<>(0, mItemsCountInBlock - 1);

            case 8:
                return new Pair<>(0, mItemsCountInBlock - 2);

            case 0:
                return new Pair<>(0, 0);

            default:
                return null;
        }
    }

    //клики
    public final void clickPromoItem(final Promo promo, final int position, final Block block, final int blockPosition) {
        // Shared click flow for the three click methods: the item element is built at its 0-based
        // position, the parent comes from the block type and position, and both go to
        // sendClickEvent.
        final RocketUIElement element = getPromoElement(promo, position);
        sendClickEvent(element, getParentElementForBlock(block, blockPosition));
    }

    public final void clickContentItem(final IContent content, final int position, final Block block, final int blockPosition) {
        final RocketUIElement element = getContentElement(content, position);
        sendClickEvent(element, getParentElementForBlock(block, blockPosition));
    }

    public final void clickFilterItem(final Filter filter, final int position, final Block block, final int blockPosition) {
        final RocketUIElement element = getFilterElement(filter, position);
        sendClickEvent(element, getParentElementForBlock(block, blockPosition));
    }

    //показы с прокруткой страницы
    public final void sectionPromoBlock(final Promo bestPromo, final Block block, final int blockPosition) {
        // The single best promo is reported at the last index of the block's visible range, so a
        // range of (0, 1) puts it at position 2 in the event.
        final RocketUIElement element = getPromoElement(bestPromo, getBlockItemsVisibleData(block.type, blockPosition).second);
        sendSectionImpressionEvent(getParentElementForBlock(block, blockPosition), new RocketUIElement[]{element}, null);
    }

    public final void sectionMiniPromoBlock(final Promo[] miniPromos, final Block block, final int blockPosition) {
        // Same pattern in each list section method below: item i is reported at range.first + i,
        // so for a range of (0, 2) three items get event positions 1, 2 and 3. The array must not
        // hold more items than the range covers, because positionFrom1 is indexed by i; fewer
        // items simply leave positions unused.
        final Pair<Integer, Integer> visibleData = getBlockItemsVisibleData(block.type, blockPosition);
        final int[] positionFrom1 = positionsToRange(visibleData.first, visibleData.second);
        final RocketUIElement[] elements = new RocketUIElement[miniPromos.length];
        for (int i = 0; i < miniPromos.length; i++) {
            elements[i] = getPromoElement(miniPromos[i], positionFrom1[i]);
        }
        // No subparent is given for block sections.
        sendSectionImpressionEvent(getParentElementForBlock(block, blockPosition), elements, null);
    }

    public final void sectionContentBlock(final IContent[] contents, final Block block, final int blockPosition) {
        final Pair<Integer, Integer> visibleData = getBlockItemsVisibleData(block.type, blockPosition);
        final int[] positionFrom1 = positionsToRange(visibleData.first, visibleData.second);
        final RocketUIElement[] elements = new RocketUIElement[contents.length];
        for (int i = 0; i < contents.length; i++) {
            elements[i] = getContentElement(contents[i], positionFrom1[i]);
        }
        sendSectionImpressionEvent(getParentElementForBlock(block, blockPosition), elements, null);
    }

    public final void sectionPersonBlock(final Person[] persons, final Block block, final int blockPosition) {
        final Pair<Integer, Integer> visibleData = getBlockItemsVisibleData(block.type, blockPosition);
        final int[] positionFrom1 = positionsToRange(visibleData.first, visibleData.second);
        final RocketUIElement[] elements = new RocketUIElement[persons.length];
        for (int i = 0; i < persons.length; i++) {
            elements[i] = getPersonElement(persons[i], positionFrom1[i]);
        }
        sendSectionImpressionEvent(getParentElementForBlock(block, blockPosition), elements, null);
    }

    public final void sectionFilterBlock(final Filter[] filters, final Block block, final int blockPosition) {
        final Pair<Integer, Integer> visibleData = getBlockItemsVisibleData(block.type, blockPosition);
        final int[] positionFrom1 = positionsToRange(visibleData.first, visibleData.second);
        final RocketUIElement[] elements = new RocketUIElement[filters.length];
        for (int i = 0; i < filters.length; i++) {
            elements[i] = getFilterElement(filters[i], positionFrom1[i]);
        }
        sendSectionImpressionEvent(getParentElementForBlock(block, blockPosition), elements, null);
    }

    public final void sectionGenreBlock(final Genre[] genres, final Block block, final int blockPosition) {
        final Pair<Integer, Integer> visibleData = getBlockItemsVisibleData(block.type, blockPosition);
        final int[] positionFrom1 = positionsToRange(visibleData.first, visibleData.second);
        final RocketUIElement[] elements = new RocketUIElement[genres.length];
        for (int i = 0; i < genres.length; i++) {
            elements[i] = getGenreElement(genres[i], positionFrom1[i]);
        }
        sendSectionImpressionEvent(getParentElementForBlock(block, blockPosition), elements, null);
    }

    public final void sectionBundleBlock(final CollectionInfo[] collections, final Block block, final int blockPosition) {
        final Pair<Integer, Integer> visibleData = getBlockItemsVisibleData(block.type, blockPosition);
        final int[] positionFrom1 = positionsToRange(visibleData.first, visibleData.second);
        final RocketUIElement[] elements = new RocketUIElement[collections.length];
        for (int i = 0; i < collections.length; i++) {
            elements[i] = getBundleElement(collections[i], positionFrom1[i]);
        }
        sendSectionImpressionEvent(getParentElementForBlock(block, blockPosition), elements, null);
    }

    public final void sectionTvChannelsBlock(final TvChannel[] tvChannels, final Block block, final int blockPosition) {
        final Pair<Integer, Integer> visibleData = getBlockItemsVisibleData(block.type, blockPosition);
        final int[] positionFrom1 = positionsToRange(visibleData.first, visibleData.second);
        final RocketUIElement[] elements = new RocketUIElement[tvChannels.length];
        for (int i = 0; i < tvChannels.length; i++) {
            elements[i] = getTvChannelElement(tvChannels[i], positionFrom1[i]);
        }
        sendSectionImpressionEvent(getParentElementForBlock(block, blockPosition), elements, null);
    }

    //Другие элементы и универсальные методы
    public static RocketUIElement getGenreElement(final Genre genre, final int position) {
        // Each element builder adds 1 to turn the 0-based position into the event's position.
        return RocketUiFactory.genreThumb(genre.id, position + 1, genre.title);
    }

    public static RocketUIElement getBundleElement(final CollectionInfo collection, final int position) {
        return RocketUiFactory.bundlePoster(collection.id, position + 1, collection.title);
    }

    private static RocketUIElement getTvChannelElement(final TvChannel tvChannel, final int position) {
        // tvChannelThumb, like posterContent, takes the position before the id, unlike the other
        // factory calls here.
        return RocketUiFactory.tvChannelThumb(position + 1, tvChannel.id, tvChannel.title);
    }

    public static RocketUIElement getPersonElement(final Person person, final int position) {
        return RocketUiFactory.personPoster(person.id, position + 1, person.name);
    }

    private static RocketUIElement getContentElement(final IContent content, final int position) {
        // Compilations are keyed by getContentId() and plain content by getId(); the two factory
        // calls also take position and id in opposite order.
        return (content.isCompilation() ?
                RocketUiFactory.posterCompilation(content.getContentId(), position + 1, content.getTitle())
                :
                RocketUiFactory.posterContent(position + 1, content.getId(), content.getTitle())
        );
    }

    private static RocketUIElement getPromoElement(final Promo promo, final int position) {
        return RocketUiFactory.promoElement(promo.id, position + 1, promo.getTitle());
    }

    private static RocketUIElement getFilterElement(final Filter filter, final int position) {
        // A filter without an id is reported under the literal id "popular".
        return filter.id == null
                ? RocketUiFactory.filterThumb("popular", position + 1)
                : RocketUiFactory.filterThumb(filter.id, position + 1);
    }

    public final void sendClickEvent(final RocketUIElement element, final RocketUIElement parentElement) {
        // Page and section parents come from the fields; the block parent is the per-call
        // argument.
        mRocket.click(element, mPageParent, mSectionParent, parentElement);
    }

    public final void sendSectionImpressionEvent(final RocketUIElement element, final RocketUIElement[] items, final RocketUIElement subparent) {
        // Details are always EMPTY here; the subparent is whatever the caller passes.
        mRocket.sectionImpression(element, items, RocketBaseEvent.Details.EMPTY, mPageParent, mSectionParent, subparent);
    }

    public static RocketUIElement getParentElementForBlock(final Block block, final int blockPosition) {
        // A block type with no case below returns null.
        RocketUIElement parent = null;
        switch (block.type) {
            case PROMO:
                // Block positions are sent 1-based, so the first block (position 0) is sent as 1.
                parent = RocketUiFactory.promoList(blockPosition + 1);
                break;
            case MINI_PROMO:
                parent = RocketUiFactory.miniPromoList(blockPosition + 1, block.title);
                break;
            case COLLECTION:
            case FAKE_COLLECTION:
                // The collection id is the "id" request parameter (0 when absent), as the
                // collection navigation reads it
                parent = RocketUiFactory.collection(
                        ParseUtils.tryParseInt(0, block.request_params == null ? null : block.request_params.get("id")),
                        blockPosition + 1, block.title);
                break;
            case FILTERS:
                parent = RocketUiFactory.myFilters(blockPosition + 1, block.title);
                break;
            case FILTERS_POPULAR:
                parent = RocketUiFactory.filterCollection(blockPosition + 1, block.title);
                break;
            case GENRES:
                parent = RocketUiFactory.genres(blockPosition + 1, block.title);
                break;
            case PERSONS:
                parent = RocketUiFactory.personCollection(blockPosition + 1, block.title);
                break;
            case BUNDLE:
                parent = RocketUiFactory.bundleCollection(blockPosition + 1, block.title);
                break;
            case UNFINISHED:
                parent = RocketUiFactory.unfinished(blockPosition + 1, block.title);
                break;
            case TV_CHANNELS_CATEGORY:
                // Only this parent also carries the block's hru field.
                parent = RocketUiFactory.tvChannelsCategory(blockPosition + 1, block.hru, block.title);
                break;
            case FAVOURITES:
                parent = RocketUiFactory.favourites(blockPosition + 1, block.title);
                break;
        }
        return parent;
    }

    private static int[] positionsToRange(int from, int to) {
        // Inclusive: (0, 2) yields [0, 1, 2], (3, 3) yields [3] and (0, -1) yields an empty array.
        // A range with to < from − 1, such as (0, -2) from the ordinal-8 default with an item
        // count of 0, makes the size negative and throws NegativeArraySizeException.
        final int[] result = new int[to - from + 1];
        for (int i = 0; i < result.length; i++) {
            result[i] = i + from;
        }
        return result;
    }

    public final void clear() {
        // Resets only the per-position maps; mVisibleData, both parents and mItemsCountInBlock
        // keep their values.
        mSectionSendData.clear();
        mBlockItemsVisibleData.clear();
    }
}
