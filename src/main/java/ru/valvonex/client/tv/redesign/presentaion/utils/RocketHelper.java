/*
 * Builds RocketUIElement descriptors for rows and items on screen, all through RocketUiFactory.
 * Row elements come from a BlockType or a numeric movie-detail row id. Item elements come from
 * getRocketUiElement, which picks a factory call by the item's runtime type and hands content
 * items to the private content poster helper. getItemsForBlock and createPosterItems walk a
 * visible slice of a list and turn each index into a 1-based screen position by adding the first
 * visible index. No state is kept; every method is static and returns null where no element
 * applies.
 */
package ru.valvonex.client.tv.redesign.presentaion.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ru.valvonex.client.tv.redesign.presentaion.model.base.LocalBaseModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalActionModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalGenreModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalLastWatchedModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalMiniPromoModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalPersonModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalPromoModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalWatchHistoryModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalWatchLaterModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.menu.LocalMenuModel;
import ru.valvonex.client.tv.redesign.presentaion.model.filter.LocalFilterModel;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.LocalAdditionalInfo;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.LocalEpisode;
import ru.valvonex.models.BlockType;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Person;
import ru.valvonex.models.content.UserlistContent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.utils.Assert;

public final class RocketHelper {

    /**
     * Maps a row's block type to its row element, and rowPosition must not be -1. A BlockType with
     * no case in this switch leaves the result null.
     */
    public static RocketUIElement getRocketUiElementForBlock(BlockType type, int rowPosition, String rowTitle, int collectionId) {
        Assert.assertTrue(rowPosition != -1);

        RocketUIElement model = null;
        switch (type) {
            case PROMO:
                model = RocketUiFactory.promoList(rowPosition);
                break;
            case MINI_PROMO:
                model = RocketUiFactory.miniPromoList(rowPosition, rowTitle);
                break;
            case FAVOURITES:
                model = RocketUiFactory.favourites(rowPosition, rowTitle);
                break;
            case UNFINISHED:
                model = RocketUiFactory.unfinished(rowPosition, rowTitle);
                break;
            case FILTERS:
                model = RocketUiFactory.myFilters(rowPosition, rowTitle);
                break;
            case FILTERS_POPULAR:
                model = RocketUiFactory.filterCollection(rowPosition, rowTitle);
                break;
            case PERSONS:
                model = RocketUiFactory.personCollection(rowPosition, rowTitle);
                break;
            case BUNDLE:
                model = RocketUiFactory.bundleCollection(rowPosition, rowTitle);
                break;
            case GENRES:
                model = RocketUiFactory.genres(rowPosition, rowTitle);
                break;
            case COLLECTION:
                // collectionId is read only in this case; the other block types ignore it.
                model = RocketUiFactory.collection(collectionId, rowPosition, rowTitle);
                break;
        }
        return model;
    }

    /**
     * Unlike createPosterItems, this skips stub models and drops null results, so the returned
     * array can be shorter than visibleItems and its entries need not line up with it by index.
     * Positions stay 1-based from firstVisible: with firstVisible 4, the third item (pos 2) gets
     * position 4 + 2 + 1 = 7. fullListSize is passed on for the promo position split.
     */
    public static RocketUIElement[] getItemsForBlock(int firstVisible, List<?> visibleItems, int fullListSize) {
        Collection<RocketUIElement> items = new ArrayList<>();
        for (int pos = 0; pos < visibleItems.size(); pos++) {
            //пусть модель сама решает нужно ли ее логировать
            if (!(visibleItems.get(pos) instanceof LocalBaseModel) || !((LocalBaseModel)visibleItems.get(pos)).mIsStub) {
                //+1 — позиции нумеруются с 1
                RocketUIElement item = getRocketUiElement(visibleItems.get(pos), firstVisible + pos + 1, fullListSize);
                if (item != null) {
                    items.add(item);
                }
            }
        }
        return items.toArray(new RocketUIElement[0]);
    }

    /**
     * Chooses the element by the first matching runtime type, top to bottom, so branch order
     * matters: the specific model types must stay above the general IContent branch at the end.
     * uiPosition is the 1-based screen position, and listSize matters only for LocalPromoModel. A
     * type with no branch yields null.
     */
    public static RocketUIElement getRocketUiElement(Object item, int uiPosition, int listSize) {
        Assert.assertNotNull(item);
        Assert.assertTrue(uiPosition != -1);
        RocketUIElement model = null;

        if (item == null) {
            model = null;
        } else if (item instanceof LocalMenuModel && ((LocalMenuModel)item).mRocketId != null) {
            model = RocketUiFactory.menuSection(((LocalMenuModel)item).mRocketId, ((LocalMenuModel)item).mRocketTitle);
        } else if (item instanceof LocalPromoModel) {
            //во второй половине списка позиция сдвигается на половину его длины
            final int rocketPosition = (uiPosition <= (listSize / 2)) ? uiPosition : uiPosition - (listSize / 2);
            final String rocketTitle = ((LocalPromoModel)item).mPromo.getTitle();
            final int rocketPromoId = ((LocalPromoModel)item).mPromo.id;

            // Content or compilation is tested before collection and season, the same order
            // ClickHelper uses, and the object id sent is the IContent id of the promo's user-list
            // content.
            if (((LocalPromoModel)item).mPromo.isContentOrCompilation()) {
                IContent content = (IContent)((LocalPromoModel)item).mPromo.objectInfoUserListContent;
                if (content.isCompilation()) {
                    model = RocketUiFactory.promoElementCompilation(rocketPromoId, rocketPosition, rocketTitle, content.getId());
                } else {
                    model = RocketUiFactory.promoElementContent(rocketPromoId, rocketPosition, rocketTitle, content.getId());
                }
            } else if (((LocalPromoModel)item).mPromo.isCollection()) {
                CollectionInfo collection = ((LocalPromoModel)item).mPromo.objectInfoCollectionInfo;
                model = RocketUiFactory.promoElementCollection(rocketPromoId, rocketPosition, rocketTitle, collection.id);
            } else if (((LocalPromoModel)item).mPromo.isSeason()) {
                UserlistContent promoBase = ((LocalPromoModel)item).mPromo.objectInfoUserListContent;
                model = RocketUiFactory.promoElementSeason(rocketPromoId, rocketPosition, rocketTitle, promoBase.id);
            } else {
                model = RocketUiFactory.promoElement(rocketPromoId, rocketPosition, rocketTitle);
            }
        } else if (item instanceof LocalMiniPromoModel) {
            // Mini promos use uiPosition as is, with no half-list shift.
            model = RocketUiFactory.promoElement(((LocalMiniPromoModel)item).mPromo.id, uiPosition, (((LocalMiniPromoModel)item).mPromo.getTitle()));
        } else if (item instanceof LocalLastWatchedModel || item instanceof LocalWatchLaterModel || item instanceof LocalWatchHistoryModel) {
            // These three wrappers hold their content in mModel, which is cast to IContent, so a
            // wrapped object of another type throws ClassCastException.
            model = getRocketUiElementForContent((IContent)((LocalBaseModel)item).mModel, uiPosition);
        } else if (item instanceof CardlistContent) {
            model = getRocketUiElementForContent((IContent)item, uiPosition);
        } else if (item instanceof LocalActionModel) {
            model = RocketUiFactory.subscriptionButton(((LocalActionModel)item).mButtonText.toString());
        } else if (item instanceof LocalGenreModel) {
            model = RocketUiFactory.genreThumb(((LocalGenreModel)item).mGenreID, uiPosition, ((LocalGenreModel)item).mGenreTitle);
        } else if (item instanceof LocalFilterModel) {
            model = RocketUiFactory.filterThumb(((LocalFilterModel)item).getRocketId(), uiPosition);
        } else if (item instanceof CollectionInfo) {
            // Only purchasable collections get a bundle poster. A non-purchasable one yields null,
            // which getItemsForBlock drops but createPosterItems keeps as a null slot.
            if (((CollectionInfo)item).purchasable) {
                model = RocketUiFactory.bundlePoster(((CollectionInfo)item).id, uiPosition, ((CollectionInfo)item).title);
            }
        } else if (item instanceof Person) {
            model = RocketUiFactory.personPoster(((Person)item).id, uiPosition, ((Person)item).name);
        } else if (item instanceof LocalPersonModel) {
            model = RocketUiFactory.personPoster(((LocalPersonModel)item).mModel.id, uiPosition, ((LocalPersonModel)item).mModel.name);
        } else if (item instanceof LocalAdditionalInfo) {
            model = RocketUiFactory.additionalDataPoster(((LocalAdditionalInfo)item).mAdditionalDataInfo.additional_data_id, uiPosition, ((LocalAdditionalInfo)item).mAdditionalDataInfo.title);
        } else if (item instanceof LocalEpisode) {
            model = RocketUiFactory.episodePoster(((LocalEpisode)item).mVideo.title, uiPosition);
        } else if (item instanceof IContent) {
            model = getRocketUiElementForContent((IContent)item, uiPosition);
        }
        return model;
    }

    /**
     * Maps every visible item, stubs included, into an array of the same length, so index pos in
     * the result matches index pos in visibleItems and null results stay in place. listSize is -1
     * here, which leaves promo positions unshifted.
     */
    public static RocketUIElement[] createPosterItems(final int firstVisible,
                                                   final List<Object> visibleItems) {
        RocketUIElement[] items = new RocketUIElement[visibleItems.size()];
        for (int pos = 0; pos < visibleItems.size(); pos++) {
            //+1 — позиции нумеруются с 1
            items[pos] = getRocketUiElement(visibleItems.get(pos), firstVisible + pos + 1, -1);
        }
        return items;
    }

    /**
     * Checked in order: an episode of a compilation gets an episode poster built from its own
     * getId, compilation and season id. After that, compilations and plain content use
     * getContentId rather than getId.
     */
    private static RocketUIElement getRocketUiElementForContent(IContent content, int rowPosition) {
        RocketUIElement model = null;
        Assert.assertNotNull(content);
        Assert.assertTrue(rowPosition != -1);

        if (content == null) {
            model = null;
        } else if (content.isVideoFromCompilation()) {
            model = RocketUiFactory.posterEpisode(rowPosition, content.getTitle(), content.getId(), content.getCompilation(), content.getSeasonId());
        } else if (content.isCompilation()) {
            model = RocketUiFactory.posterCompilation(content.getContentId(), rowPosition, content.getTitle());
        } else {
            model = RocketUiFactory.posterContent(rowPosition, content.getContentId(), content.getTitle());
        }
        return model;
    }

    /**
     * Row ids other than the four handled here yield null.
     */
    public static RocketUIElement getUiElementForBlockMovieDetail(int rowId, int rowPosition, String rowTitle) {

        RocketUIElement model = null;
        switch (rowId) {
            case 110:
                model = RocketUiFactory.persons(rowPosition, rowTitle);
                break;
            case 111:
                model = RocketUiFactory.additionalInfo(rowPosition, rowTitle);
                break;
            case 112:
                model = RocketUiFactory.bundles(rowPosition, rowTitle);
                break;
            case 113:
                model = RocketUiFactory.similar(rowPosition, rowTitle);
                break;
        }
        return model;
    }

    /**
     * Preorderable content is checked first, so it gets a content page tagged preorder_card even
     * when it is not a video. Otherwise videos get a content page and everything else a
     * compilation page, both tagged card.
     */
    public static RocketUIElement getInitiatorForMovieDetail(IContent content) {
        if (content.isPreorderable()) {
            return RocketUiFactory.contentPage(content.getId(), content.getTitle(), "preorder_card");
        } else if (content.isVideo()) {
            return RocketUiFactory.contentPage(content.getId(), content.getTitle(), "card");
        } else {
            return RocketUiFactory.compilationPage(content.getId(), content.getTitle(), "card");
        }
    }
}
