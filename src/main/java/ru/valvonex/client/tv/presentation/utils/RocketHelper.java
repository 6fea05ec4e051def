/*
 * Translates presentation models, raw content, detail-page buttons, profiles and page blocks into
 * RocketUIElement descriptors built by RocketUiFactory. getRocketUiElement is the central
 * dispatcher: it picks a factory call by the runtime type of an item. getItemsForBlock and
 * createPosterItems feed it list items with 1-based positions, offset by the filler count or the
 * first visible index. Content-like items are routed to getRocketUiElementForContent, which
 * chooses between episode, compilation and plain content posters. The class holds no state, all
 * methods are static, and several of them return null or an empty array when an input has no
 * matching element.
 */
package ru.valvonex.client.tv.presentation.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ru.valvonex.client.arch.model.LocalBaseModel;
import ru.valvonex.client.arch.model.LocalContent;
import ru.valvonex.client.arch.model.LocalLandingButtonsModel;
import ru.valvonex.client.arch.model.LocalMenuModel;
import ru.valvonex.client.arch.model.LocalPromoModel;
import ru.valvonex.client.tv.presentation.model.common.LocalActionModel;
import ru.valvonex.client.tv.presentation.model.common.LocalGenreModel;
import ru.valvonex.client.tv.presentation.model.common.LocalLastWatchedModel;
import ru.valvonex.client.tv.presentation.model.common.LocalMiniPromoModel;
import ru.valvonex.client.tv.presentation.model.common.LocalPersonModel;
import ru.valvonex.client.tv.presentation.model.common.LocalQuickLinkModel;
import ru.valvonex.client.tv.presentation.model.common.LocalRecommendationModel;
import ru.valvonex.client.tv.presentation.model.common.LocalShowAllModel;
import ru.valvonex.client.tv.presentation.model.common.LocalUpcomingModel;
import ru.valvonex.client.tv.presentation.model.common.LocalWatchHistoryModel;
import ru.valvonex.client.tv.presentation.model.common.LocalWatchLaterModel;
import ru.valvonex.client.tv.presentation.model.moviedetail.LocalAdditionalInfo;
import ru.valvonex.client.tv.presentation.model.moviedetail.LocalEpisode;
import ru.valvonex.client.tv.presentation.model.moviedetail.action.BaseAction;
import ru.valvonex.client.tv.presentation.model.moviedetail.action.DetailActionType;
import ru.valvonex.client.tv.presentation.model.moviedetail.action.FavouriteAction;
import ru.valvonex.client.tv.presentation.model.moviedetail.action.NotifyAction;
import ru.valvonex.client.tv.presentation.model.moviedetail.action.StubAction;
import ru.valvonex.client.tv.presentation.model.profile.LocalProfileModel;
import ru.valvonex.client.tv.presentation.model.profile.LocalProfileType;
import ru.valvonex.client.utils.BroadcastUtils;
import ru.valvonex.models.broadcast.BroadcastInfo;
import ru.valvonex.models.content.AdditionalDataInfo;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.ContentShield;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Person;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.landing.LandingWidget;
import ru.valvonex.models.pages.Block;
import ru.valvonex.models.profile.Profile;
import ru.valvonex.models.promo.Promo;
import ru.valvonex.models.promo.PromoImage;
import ru.valvonex.models.tv.TvChannel;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.CollectionUtils;
import ru.valvonex.utils.ParseUtils;

public final class RocketHelper {

	/**
	 * Picks the page element for a detail screen. The checks run in order, so content that is both
	 * fake-not-booked and preorderable gets "upcoming_card". Anything that is not a video falls
	 * through to a compilation page.
	 */
	public static RocketUIElement getInitiatorForMovieDetail(IContent content) {
		final int contentId = content.getId();
		final String title = content.getTitle();
		if (content.isFakeNotBooked()) {
			return RocketUiFactory.contentPage(contentId, title, "upcoming_card");
		} else if (content.isPreorderable()) {
			return RocketUiFactory.contentPage(contentId, title, "preorder_card");
		} else if (content.isVideo()) {
			return RocketUiFactory.contentPage(contentId, title, "card");
		} else {
			return RocketUiFactory.compilationPage(contentId, title, "card");
		}
	}

	/**
	 * Builds elements for a block's items. The list is raw, so items of any type are accepted and
	 * dispatched by getRocketUiElement; types with no mapping yield null and are left out of the
	 * returned array.
	 */
	public static RocketUIElement[] getItemsForBlock(ArrayList items, int fillerItemsCount, int scrollCount) {
		final ArrayList<RocketUIElement> result = new ArrayList<>();
		RocketUIElement rocketItem;
		Object item;
		for (int i = 0; i < items.size(); i++) {
			item = items.get(i);
			// Stub models are skipped, but the index still advances, so the items after a stub
			// keep the positions they would have had without it.
			if (item instanceof LocalBaseModel) {
				if (((LocalBaseModel)item).isStub) {
					continue;
				}
			}
			// Position is index plus filler count plus one. For example, with fillerItemsCount 2,
			// the item at index 0 gets position 3 and the item at index 4 gets position 7.
			rocketItem = getRocketUiElement(i + fillerItemsCount + 1, scrollCount, items.get(i));
			
			if (rocketItem != null) {
				result.add(rocketItem);
			}
		}
		return result.toArray(new RocketUIElement[0]);
	}

	/**
	 * Splits detail buttons into two groups. With favButtons true only favourite and notify
	 * buttons are kept; with false every other mapped button is kept. Elements must be BaseAction
	 * instances, or the cast throws ClassCastException.
	 */
	public static RocketUIElement[] getItemsForButtons(ArrayList buttonsItems, boolean favButtons) {
		// Only the first element is tested for StubAction; a stub there means the whole list
		// yields no buttons.
		if (CollectionUtils.isEmpty(buttonsItems) || buttonsItems.get(0) instanceof StubAction) {
			return RocketUIElement.EMPTY_ARRAY;
		}
		RocketUIElement item;
		final ArrayList<RocketUIElement> result = new ArrayList<>();
		String title;
		for (int i = 0; i < buttonsItems.size(); i++) {
			BaseAction btnItem = (BaseAction) buttonsItems.get(i);
			// A null title becomes an empty string before reaching the factory.
			title = btnItem.mTitle == null ? "" : btnItem.mTitle.toString();
			item = null;
			DetailActionType type = btnItem.mType;

			// Buy and preorder both map to purchaseEstButton. Cancel-preorder, unavailable and any
			// unlisted type map to otherButton. Positions are i + 1 over the full list, so buttons
			// later filtered out by group still use up a position.
			if (type == DetailActionType.ACTION_BUY) {
				item = RocketUiFactory.purchaseEstButton(i + 1, title);
			} else if (type == DetailActionType.ACTION_BUY_SVOD) {
				item = RocketUiFactory.subscriptionButton(i + 1, title);
			} else if (type == DetailActionType.ACTION_CANCEL_PREORDER) {
				item = RocketUiFactory.otherButton(i + 1, title);
			} else if (type == DetailActionType.ACTION_FAVORITE) {
				// The cast relies on every ACTION_FAVORITE item being a FavouriteAction, just as
				// ACTION_NOTIFY relies on NotifyAction below.
				item = RocketUiFactory.addToFavoritesButton(i + 1, title, ((FavouriteAction) btnItem).mIsInFavorite);
			} else if (type == DetailActionType.ACTION_UNAVAILABLE) {
				item = RocketUiFactory.otherButton(i + 1, title);
			} else if (type == DetailActionType.ACTION_WATCH) {
				item = RocketUiFactory.goToPlayerButton(i + 1, title);
			} else if (type == DetailActionType.ACTION_PREORDER) {
				item = RocketUiFactory.purchaseEstButton(i + 1, title);
			} else if (type == DetailActionType.ACTION_NOTIFY) {
				item = RocketUiFactory.notifyButton(i + 1, title, ((NotifyAction) btnItem).mIsInNotify);
			} else if (type == DetailActionType.ACTION_FUTURE_TEXT) {
				//no element for this action
			}
			else {
				item = RocketUiFactory.otherButton(i + 1, title);
			}
			// Keeps a button only when favButtons matches whether its type is favourite or notify.
			// For example, with favButtons false, ACTION_WATCH gives false == false and is added,
			// while ACTION_FAVORITE gives false == true and is dropped. ACTION_FUTURE_TEXT never
			// passes, because its item stays null.
			if (item != null &&
					favButtons == (type == DetailActionType.ACTION_FAVORITE || type == DetailActionType.ACTION_NOTIFY)) {
				result.add(item);
			}
		}

		// An empty result returns the shared EMPTY_ARRAY instead of a new zero-length array.
		return (result.size() > 0 ? result.toArray(new RocketUIElement[0]) : RocketUIElement.EMPTY_ARRAY);
	}

	/**
	 * STUB profiles give null. A PROFILE with a model uses its numeric id as a string. A PROFILE
	 * without a model uses "create_kid_profile" or "create_profile", depending on isFakeChild.
	 * Every other type uses "create_profile".
	 */
	public static RocketUIElement getProfileElement(LocalProfileModel localProfile) {
		final LocalProfileType type = localProfile.getProfileType();
		RocketUIElement result = null;

		if (type == LocalProfileType.STUB) {
			//do nothing
		} else if (type == LocalProfileType.PROFILE) {
			if (localProfile.model != null) {
				final Profile profile = localProfile.model;
				result = RocketUiFactory.profileIcon(Long.toString(profile.id));
			} else {
				result = RocketUiFactory.profileIcon(localProfile.isFakeChild() ?
						"create_kid_profile" : "create_profile");
			}
		} else {
			result = RocketUiFactory.profileIcon("create_profile");
		}
		return result;
	}

	/**
	 * One element per visible poster, in order; positions are numbered from 1 after firstVisible.
	 */
	public static RocketUIElement[] createPosterItems(final int firstVisible, final List<?> visibleItems) {
		final RocketUIElement[] items = new RocketUIElement[visibleItems.size()];
		for (int pos = 0; pos < visibleItems.size(); pos++) {
			// Passes scrollCount -1, so in the promo branch base is -1 / 2 = 0 under Java's
			// truncating division and the position is left unchanged. Unlike getItemsForBlock,
			// stubs are not skipped here, and unmapped items leave null slots in the array.
			items[pos] = getRocketUiElement(firstVisible + pos + 1, -1, visibleItems.get(pos));
		}
		return items;
	}

	/**
	 * Dispatches on the item's runtime type, so branch order matters. CardlistContent and the
	 * local wrapper models are tested before the generic IContent branch, and an item matching an
	 * earlier branch never reaches a later one. Unmatched types, a menu without rocketId and a
	 * non-purchasable CollectionInfo all return null.
	 */
	public static RocketUIElement getRocketUiElement(int position, int scrollCount,  Object item) {

		Assert.assertNotNull(item);
		Assert.assertTrue(position != -1);

		if (item == null) {
			return null;
		}

		if (item instanceof LocalMenuModel) {
			final String rocketSectionId = ((LocalMenuModel) item).rocketId;
			// A menu entry without a rocket section id has no element and is dropped by
			// getItemsForBlock.
			if (rocketSectionId != null) {
				return RocketUiFactory.menuSection(rocketSectionId, null);
			}
			return null;

		} else if (item instanceof LocalPromoModel) {

			final LocalPromoModel localPromo = (LocalPromoModel)item;
			final Promo promo = localPromo.model;
			final String title = promo.getTitle();
			Integer imageId = null;
			final int promoId = promo.id;
			// When the promo has no image under this key, imageId stays null and is passed to the
			// factory as null.
			final PromoImage image = promo.getImage("MobilePromo-1536x468");
			if (image != null) {
				imageId = image.id;
			}

			// Positions above half of scrollCount are shifted down by that half. For example, with
			// scrollCount 10, base is 5, so position 8 becomes 3 while position 4 stays 4.
			final int base = scrollCount / 2;
			if (position > base) {
				position = position - base;
			}

			// Content-or-compilation promos pick their factory method from the linked content's
			// isCompilation. Collection and season promos pass the linked object's id. All other
			// promos use the generic promoElement, whose argument order differs.
			if (promo.isContentOrCompilation()) {
				final Content contentInfo = promo.objectInfoUserListContent;
				if (contentInfo.isCompilation()) {
					return RocketUiFactory.promoElementCompilation(title, promoId, imageId, position, contentInfo.id);
				} else {
					return RocketUiFactory.promoElementContent(title, promoId, imageId, position, contentInfo.id);
				}
			} else if (promo.isCollection()) {
				final CollectionInfo collectionInfo = promo.objectInfoCollectionInfo;
				return RocketUiFactory.promoElementCollection(title, promoId, imageId, position, collectionInfo.id);

			} else if (promo.isSeason()) {
				return RocketUiFactory.promoElementSeason(title, promoId, imageId, position, promo.objectInfoUserListContent.id);

			} else {
				return RocketUiFactory.promoElement(promoId, position, title, imageId);
			}
		}
		else if (item instanceof LocalMiniPromoModel) {
			final LocalMiniPromoModel localMiniPromoModel = (LocalMiniPromoModel)item;
			final Promo promo = localMiniPromoModel.model;
			// Both image ids are looked up before the version check, and either one is null when
			// the promo lacks that size.
			final PromoImage image996 = promo.getImage("MobilePromo-996x669");
			Integer imageId = (image996 != null) ? image996.id : null;
			final PromoImage image854 = promo.getImage("MobilePromo-854x408");
			final Integer imageId854 = (image854 != null) ? image854.id : null;
			// block version 4 uses the large image
			imageId = (localMiniPromoModel.mBlockVersion != 4) ? imageId854 : imageId;
			return RocketUiFactory.promoElement(promo.id, position, promo.getTitle(), imageId);
		}
		else if (item instanceof LocalLastWatchedModel
				|| item instanceof LocalWatchLaterModel
				|| item instanceof LocalWatchHistoryModel
				|| item instanceof LocalUpcomingModel
				) {
			// These four wrapper types carry their content in model, which is cast to IContent and
			// rendered as a regular poster.
			final LocalBaseModel localBaseModel = (LocalBaseModel)item;
			return getRocketUiElementForContent((IContent)localBaseModel.model, position);

		} else if (item instanceof CardlistContent) {
			return getRocketUiElementForContent((IContent)item, position);

		} else if (item instanceof LocalContent) {
			return getRocketUiElementForContent(((LocalContent)item).model, position);

		} else if (item instanceof LocalActionModel) {
			final LocalActionModel localActionModel = (LocalActionModel)item;
			// The subscription button built here carries the button title but no position.
			return RocketUiFactory.subscriptionButton(localActionModel.mButtonTitle.toString());

		} else if (item instanceof LocalGenreModel) {
			final LocalGenreModel genre = (LocalGenreModel)item;
			final String genreName = genre.mGenreTitle;
			return RocketUiFactory.genreThumb(genre.mGenreID, position, genreName);

		} else if (item instanceof CollectionInfo) {
			final CollectionInfo bundle = (CollectionInfo) item;
			// A collection that is not purchasable falls out of the chain and reaches the final
			// return null.
			if (bundle.purchasable) {
				return RocketUiFactory.bundlePoster(bundle.id, position, bundle.title);
			}

		} else if (item instanceof Person) {
			final Person person = (Person) item;
			return RocketUiFactory.personPoster(person.id, position, person.name);

		} else if (item instanceof LocalPersonModel) {
			final Person person = ((LocalPersonModel)item).model;
			return RocketUiFactory.personPoster(person.id, position, person.name);

		} else if (item instanceof LocalAdditionalInfo) {
			final AdditionalDataInfo data = ((LocalAdditionalInfo) item).mAdditionalDataInfo;
			return RocketUiFactory.additionalDataPoster(data.additional_data_id, position, data.title);
		} else if (item instanceof LocalEpisode) {
			final LocalEpisode episode = (LocalEpisode) item;
			return RocketUiFactory.episodePoster(position, episode.mVideo.title);
		} else if (item instanceof TvChannel) {
			final TvChannel channel = (TvChannel) item;
			return RocketUiFactory.tvChannelThumb(position, channel.id, channel.title);
		} else if (item instanceof LocalRecommendationModel) {

			// Mirrors getRocketUiElementForContent's three poster kinds with a disabled flag,
			// which is the inverse of isChecked. The episode variant also passes the compilation
			// and season ids.
			RocketUIElement element = null;
			final LocalRecommendationModel recommendationModel = (LocalRecommendationModel)item;

			final IContent content = (IContent)recommendationModel.model;
			final boolean disabled = !recommendationModel.isChecked();

			Assert.assertNotNull(content);
			Assert.assertTrue(position != -1);

			if (content != null) {

				if (content.isVideoFromCompilation()) {

					final String title = content.getTitle();
					element = RocketUiFactory.posterEpisodeRecommendation(position
							, content.getId()
							, content.getCompilationId()
							, content.getSeasonId()
							, title
							, disabled);

				} else if (content.isCompilation()) {
					element = RocketUiFactory.posterCompilationRecommendation(content.getContentId(), position, content.getTitle(), disabled);
				} else {
					final String title = content.getTitle();
					element = RocketUiFactory.posterContentRecommendation(position, content.getContentId(), title, disabled);
				}
			}
			return element;
		} else if (item instanceof BroadcastInfo) {
			final BroadcastInfo broadcast = (BroadcastInfo) item;
			// The broadcast UI id comes from BroadcastUtils, called with the flag set to true.
			final String broadcastUiId = BroadcastUtils.getBroadcastUiId(broadcast, true);
			return RocketUiFactory.broadcastThumb(
					broadcast.id, position, broadcast.name, broadcastUiId);
		} else if (item instanceof IContent) {
			// The catch-all for content types not matched above.
			return getRocketUiElementForContent((IContent)item, position);
		} else if (item instanceof LocalShowAllModel) {
			return RocketUiFactory.otherButton(position, "go_to_collection", ((LocalShowAllModel) item).mCaption);
		} else if (item instanceof LocalQuickLinkModel) {
			CollectionInfo collectionInfo = ((LocalQuickLinkModel) item).model;
			// A collection id of 0 gives "set_filters"; any other id gives "preset".
			final String rocketName = collectionInfo.id == 0 ? "set_filters" : "preset";
			return RocketUiFactory.quickLink(position, rocketName, collectionInfo.title);
		} else if (item instanceof LocalLandingButtonsModel) {
			LocalLandingButtonsModel landingButtonsModel = (LocalLandingButtonsModel) item;
			LandingWidget button = landingButtonsModel.getButton();
			// When the model has no button, both the resource name and the caption are passed to
			// the factory as null.
			String grootResourceName = button != null ? button.grootIdentifier : null;
			button = landingButtonsModel.getButton();
			String caption = button != null ? button.caption : null;
			return RocketUiFactory.subscriptionButton(grootResourceName, caption);
		}
		return null;
	}

	/**
	 * Builds a poster for a single content item. Episodes inside a compilation use getId and a
	 * shield type that is "new_episode" only for a Video flagged as a new episode. Compilations
	 * and other content use getContentId and the poster shield's type. A missing shield gives an
	 * empty string.
	 */
	public static RocketUIElement getRocketUiElementForContent(IContent content, int position) {

		RocketUIElement element = null;

		Assert.assertNotNull(content);
		Assert.assertTrue(position != -1);

		if (content != null) {
			// The shield is fetched up front, but only the non-episode branches read it.
			final ContentShield contentShield = content.getPosterShield();
			if (content.isVideoFromCompilation()) {

				final String contentShieldType = content instanceof Video && ((Video) content).isNewEpisode() ? "new_episode" : "";
				final String title = content.getTitle();
				final int contentId = content.getId();

				element = RocketUiFactory.posterEpisode(position, contentId, contentShieldType, title);

			} else {
				if (content.isCompilation()) {
					final String contentShieldType = (contentShield != null) ? contentShield.type : "";
					final String title = content.getTitle();
					final int contentId = content.getContentId();
					element = RocketUiFactory.posterCompilation(contentId, contentShieldType, title, position);
				} else {
					final String contentShieldType = (contentShield != null) ? contentShield.type : "";
					final String title = content.getTitle();
					final int contentId = content.getContentId();
					element = RocketUiFactory.posterContent(position, contentShieldType, title, contentId);
				}
			}
		}
		return element;
	}

	/**
	 * Maps a page block's type to a block-level element positioned at blockPos. PROMO,
	 * SEARCH_TEXT, QUICK_LINKS, TUNE_RECOMMENDATIONS and LANDING_BUTTONS_BLOCK ignore initiatorId.
	 * Types not listed in the switch return null.
	 */
	public static RocketUIElement getRocketUiElementForBlock(Block block, int blockPos, String initiatorId) {
		switch (block.type) {
			case PROMO:
				return RocketUiFactory.promoList(blockPos);
			case MINI_PROMO:
				return RocketUiFactory.miniPromoList(blockPos, initiatorId);
			case FAVOURITES:
				return RocketUiFactory.favourites(blockPos, initiatorId);
			case UNFINISHED:
				return RocketUiFactory.unfinished(blockPos, initiatorId);
			case FILTERS:
				return RocketUiFactory.myFilters(blockPos, initiatorId);
			case FILTERS_POPULAR:
				return RocketUiFactory.filterCollection(blockPos, initiatorId);
			case GENRES:
				return RocketUiFactory.genres(blockPos, initiatorId);
			case PERSONS:
				return RocketUiFactory.personCollection(blockPos, initiatorId);
			case BUNDLE:
				return RocketUiFactory.bundleCollection(blockPos, initiatorId);
			case COLLECTION:
			case FAKE_COLLECTION:
				// The collection id comes from the request parameter "id", with -1 as the fallback
				// passed to ParseUtils.tryParseInt. When the block has no parameters at all, the
				// id stays -1. For example, "id" mapped to "123" gives 123.
				int rocketColId = -1;
				final Map<String, String> params = block.request_params;
				if (params != null) {
					rocketColId = ParseUtils.tryParseInt(-1, params.get("id"));
				}
				return RocketUiFactory.collection(rocketColId, blockPos, initiatorId);

			case SEARCH_TEXT:
				return RocketUiFactory.searchByName(blockPos);

			case SEARCH_SEMANTIC:
				return RocketUiFactory.searchBySemantic(blockPos, initiatorId);

			case SEARCH_RECOMMENDATIONS:
				return RocketUiFactory.searchRecommendation(blockPos, initiatorId);

			case SEARCH_PERSONS:
				return RocketUiFactory.searchPersons(blockPos, initiatorId);

			case TV_CHANNELS_CATEGORY:
				// TV_CHANNELS_CATEGORY, LANDING_BUTTONS_BLOCK and HYDRA_BLOCK read groot_params,
				// so a block of these types with null groot_params throws NullPointerException.
				return RocketUiFactory.tvChannelsCategory(blockPos, block.groot_params.ui_id, initiatorId);
			case TUNE_RECOMMENDATIONS:
				return RocketUiFactory.tuneRecommendationsBlock(blockPos, block.title);
			case SPORT_BROADCASTS:
				return RocketUiFactory.broadcastCollection(blockPos, initiatorId);
			case QUICK_LINKS:
				return RocketUiFactory.quickLinkCollection(blockPos);
			case LANDING_BUTTONS_BLOCK:
				return RocketUiFactory.subscriptionButton(block.groot_params.ui_id, block.title);
			case HYDRA_BLOCK:
				return RocketUiFactory.create(blockPos, block.groot_params.ui_type, block.groot_params.ui_id, initiatorId);
		}
		return null;
	}
}
