/*
 * Turns a layout resource id and an inflated root view into the matching data-binding object for
 * the 203 layouts registered in the ru.valvonex.screen module, and answers the reverse lookups
 * from tag to layout and from binding-property id to name. getDataBinder first converts the
 * R.layout id into a dense local id through INTERNAL_LAYOUT_ID_LOOKUP. It then sends local ids 1
 * to 50 to internalGetViewDataBinding0 and handles every higher id in its own switch. In both
 * places the root view's tag string decides between the default binding class and a width- or
 * orientation-specific one. getLayoutId reads the nested InnerLayoutIdLookup table, whose values
 * are the same R.layout ids that getDataBinder accepts, and convertBrIdToString reads
 * InnerBrLookup; all three tables are filled once in static initializers, the methods here only
 * read them, and collectDependencies names three further mappers that the data binding runtime can
 * consult alongside this one.
 */
package ru.valvonex.screen;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.screen.databinding.BlocksCarouselItemBindingImpl;
import ru.valvonex.screen.databinding.BroadcastScreenChannelItemLayoutBindingImpl;
import ru.valvonex.screen.databinding.BundleScreenOtherBundleBindingImpl;
import ru.valvonex.screen.databinding.ChatAcceptSubscriptionInvitationAmountExceedActionLayoutBindingImpl;
import ru.valvonex.screen.databinding.ChatAcceptSubscriptionInvitationPaymentItemBindingImpl;
import ru.valvonex.screen.databinding.CollectionItemBindingImpl;
import ru.valvonex.screen.databinding.ContentCardActionsBlockLayoutBindingImpl;
import ru.valvonex.screen.databinding.ContentCardAdditionalMaterialItemBindingImpl;
import ru.valvonex.screen.databinding.ContentCardAdditionalMaterialsBlockLayoutBindingImpl;
import ru.valvonex.screen.databinding.ContentCardAdditionalMaterialsBlockLayoutBindingW880dpImpl;
import ru.valvonex.screen.databinding.ContentCardAllEpisodesButtonsItemLayoutBindingImpl;
import ru.valvonex.screen.databinding.ContentCardAllEpisodesItemBindingImpl;
import ru.valvonex.screen.databinding.ContentCardBannerBlockLayoutBindingImpl;
import ru.valvonex.screen.databinding.ContentCardBroadcastBlockLayoutBindingImpl;
import ru.valvonex.screen.databinding.ContentCardBroadcastItemBindingImpl;
import ru.valvonex.screen.databinding.ContentCardBundleItemBindingImpl;
import ru.valvonex.screen.databinding.ContentCardBundlesBlockLayoutBindingImpl;
import ru.valvonex.screen.databinding.ContentCardBundlesBlockLayoutBindingW880dpImpl;
import ru.valvonex.screen.databinding.ContentCardButtonsBlockLayoutBindingImpl;
import ru.valvonex.screen.databinding.ContentCardButtonsBlockLayoutBindingW880dpImpl;
import ru.valvonex.screen.databinding.ContentCardCreatorItemBindingImpl;
import ru.valvonex.screen.databinding.ContentCardCreatorsBlockLayoutBindingImpl;
import ru.valvonex.screen.databinding.ContentCardCreatorsBlockLayoutBindingW880dpImpl;
import ru.valvonex.screen.databinding.ContentCardEmptyEpisodesBlockLayoutBindingImpl;
import ru.valvonex.screen.databinding.ContentCardHorizontalEpisodeItemBindingImpl;
import ru.valvonex.screen.databinding.ContentCardHorizontalEpisodesBlockLayoutBindingImpl;
import ru.valvonex.screen.databinding.ContentCardHorizontalEpisodesBlockLayoutBindingW880dpImpl;
import ru.valvonex.screen.databinding.ContentCardLeftBlockLayoutBindingImpl;
import ru.valvonex.screen.databinding.ContentCardMedallionCreatorItemLayoutBindingImpl;
import ru.valvonex.screen.databinding.ContentCardMedallionMatchItemLayoutBindingImpl;
import ru.valvonex.screen.databinding.ContentCardMedallionRatingItemLayoutBindingImpl;
import ru.valvonex.screen.databinding.ContentCardMedallionsBlockLayoutBindingImpl;
import ru.valvonex.screen.databinding.ContentCardMedallionsBlockLayoutBindingW880dpImpl;
import ru.valvonex.screen.databinding.ContentCardMetaBlockLayoutBindingImpl;
import ru.valvonex.screen.databinding.ContentCardPageLayoutBindingImpl;
import ru.valvonex.screen.databinding.ContentCardPageLayoutBindingLandImpl;
import ru.valvonex.screen.databinding.ContentCardPageLayoutBindingW880dpImpl;
import ru.valvonex.screen.databinding.ContentCardRatingBlockLayoutBindingImpl;
import ru.valvonex.screen.databinding.ContentCardRatingBlockLayoutBindingW880dpImpl;
import ru.valvonex.screen.databinding.ContentCardRightBlockLayoutBindingImpl;
import ru.valvonex.screen.databinding.ContentCardSynopsisBlockLayoutBindingImpl;
import ru.valvonex.screen.databinding.ContentCardTechShieldsBlockLayoutBindingImpl;
import ru.valvonex.screen.databinding.ContentCardTitleBlockLayoutBindingImpl;
import ru.valvonex.screen.databinding.ContentCardTrailerItemLayoutBindingImpl;
import ru.valvonex.screen.databinding.ContentCardVerticalEpisodeItemBindingImpl;
import ru.valvonex.screen.databinding.ContentCardVerticalEpisodeItemBindingW880dpImpl;
import ru.valvonex.screen.databinding.ContentCardVerticalEpisodesBlockLayoutBindingImpl;
import ru.valvonex.screen.databinding.ContentCardWatchAlsoBlockLayoutBindingImpl;
import ru.valvonex.screen.databinding.ContentCardWatchAlsoItemLayoutBindingImpl;
import ru.valvonex.screen.databinding.ControlButtonItemLayoutBindingImpl;
import ru.valvonex.screen.databinding.DownloadStartSerialEpisodeLayoutBindingImpl;
import ru.valvonex.screen.databinding.DownloadsCatalogSerialScreenLayoutItemBindingImpl;
import ru.valvonex.screen.databinding.EpisodeItemLayoutBindingImpl;
import ru.valvonex.screen.databinding.FadedEpisodeLayoutBindingImpl;
import ru.valvonex.screen.databinding.FadingEpisodeLayoutBindingImpl;
import ru.valvonex.screen.databinding.FilterControlBlockItemBindingImpl;
import ru.valvonex.screen.databinding.FilterControlItemBindingImpl;
import ru.valvonex.screen.databinding.FilterGenreBlockItemBindingImpl;
import ru.valvonex.screen.databinding.FilterGenreItemBindingImpl;
import ru.valvonex.screen.databinding.FilterTileBlockItemBindingImpl;
import ru.valvonex.screen.databinding.FilterTileItemBindingImpl;
import ru.valvonex.screen.databinding.InterestItemLayoutBindingImpl;
import ru.valvonex.screen.databinding.ListLandingAdvantageLayoutBindingImpl;
import ru.valvonex.screen.databinding.LiveSearchHorizontalItemBindingImpl;
import ru.valvonex.screen.databinding.LiveSearchModernCollectionItemBindingImpl;
import ru.valvonex.screen.databinding.MetaGenreItemLayoutBindingImpl;
import ru.valvonex.screen.databinding.ModernPagesBrandingBlockBindingImpl;
import ru.valvonex.screen.databinding.ModernPagesGridBlockBindingImpl;
import ru.valvonex.screen.databinding.ModernPagesGridLoadingBlockBindingImpl;
import ru.valvonex.screen.databinding.ModernPagesLandingButtonsBlockBindingImpl;
import ru.valvonex.screen.databinding.ModernPagesLandingButtonsLoadingBlockBindingImpl;
import ru.valvonex.screen.databinding.ModernPagesNewContentBlockBindingImpl;
import ru.valvonex.screen.databinding.ModernPagesNewContentLoadingBlockBindingImpl;
import ru.valvonex.screen.databinding.ModernPagesOneColumnBlockBindingImpl;
import ru.valvonex.screen.databinding.ModernPagesOneColumnLoadingBlockBindingImpl;
import ru.valvonex.screen.databinding.ModernPagesPromoBlockBindingImpl;
import ru.valvonex.screen.databinding.ModernPagesPromoLoadingBlockBindingImpl;
import ru.valvonex.screen.databinding.ModernPagesQuickLinksBlockBindingImpl;
import ru.valvonex.screen.databinding.ModernPagesQuickLinksLoadingBlockBindingImpl;
import ru.valvonex.screen.databinding.ModernPagesQuickLinksLoadingBlockBindingW600dpImpl;
import ru.valvonex.screen.databinding.ModernPagesTwoColumnBlockBindingImpl;
import ru.valvonex.screen.databinding.ModernPagesTwoColumnLoadingBlockBindingImpl;
import ru.valvonex.screen.databinding.OfferTileMonthlyBindingImpl;
import ru.valvonex.screen.databinding.OnBoardingItemLayoutBindingImpl;
import ru.valvonex.screen.databinding.PagesAvatarGroupBlockBindingImpl;
import ru.valvonex.screen.databinding.PagesAvatarGroupLoadingBlockBindingImpl;
import ru.valvonex.screen.databinding.PagesAvatarItemBindingImpl;
import ru.valvonex.screen.databinding.PagesBrandingBlockBindingImpl;
import ru.valvonex.screen.databinding.PagesBroadcastItemBindingImpl;
import ru.valvonex.screen.databinding.PagesCarouselBlockBindingImpl;
import ru.valvonex.screen.databinding.PagesCollectionWatchAllItemBindingImpl;
import ru.valvonex.screen.databinding.PagesEmptyBlockBindingImpl;
import ru.valvonex.screen.databinding.PagesEmptyBlockItemBindingImpl;
import ru.valvonex.screen.databinding.PagesFakeCollectionBlockBindingImpl;
import ru.valvonex.screen.databinding.PagesFakeCollectionWithButtonBlockBindingImpl;
import ru.valvonex.screen.databinding.PagesFakeItemBindingImpl;
import ru.valvonex.screen.databinding.PagesFakeLoadingItemBindingImpl;
import ru.valvonex.screen.databinding.PagesFakeWithButtonItemBindingImpl;
import ru.valvonex.screen.databinding.PagesGenreItemBindingImpl;
import ru.valvonex.screen.databinding.PagesGridBlockBindingImpl;
import ru.valvonex.screen.databinding.PagesGridLoadingBlockBindingImpl;
import ru.valvonex.screen.databinding.PagesHorizontalCollectionItemBindingImpl;
import ru.valvonex.screen.databinding.PagesHorizontalCollectionStubItemBindingImpl;
import ru.valvonex.screen.databinding.PagesHorizontalCollectionWatchAllItemBindingImpl;
import ru.valvonex.screen.databinding.PagesLandingButtonsBlockBindingImpl;
import ru.valvonex.screen.databinding.PagesLandingButtonsLoadingBlockBindingImpl;
import ru.valvonex.screen.databinding.PagesMiniPromoItemBindingImpl;
import ru.valvonex.screen.databinding.PagesModernCollectionItemBindingImpl;
import ru.valvonex.screen.databinding.PagesModernCollectionStubItemBindingImpl;
import ru.valvonex.screen.databinding.PagesModernCollectionWatchAllItemBindingImpl;
import ru.valvonex.screen.databinding.PagesModernPromoBlockBindingImpl;
import ru.valvonex.screen.databinding.PagesModernPromoBlockBindingW600dpImpl;
import ru.valvonex.screen.databinding.PagesModernPromoItemBindingImpl;
import ru.valvonex.screen.databinding.PagesModernPromoItemBindingW600dpImpl;
import ru.valvonex.screen.databinding.PagesModernPromoLoadingBlockBindingImpl;
import ru.valvonex.screen.databinding.PagesModernPromoLoadingBlockBindingW600dpImpl;
import ru.valvonex.screen.databinding.PagesModernUnfinishedBlockV2BindingImpl;
import ru.valvonex.screen.databinding.PagesModernUnfinishedItemV2BindingImpl;
import ru.valvonex.screen.databinding.PagesModernUnfinishedLoadingBlockV2BindingImpl;
import ru.valvonex.screen.databinding.PagesModernUnfinishedStubItemV2BindingImpl;
import ru.valvonex.screen.databinding.PagesNewContentBlockBindingImpl;
import ru.valvonex.screen.databinding.PagesNewContentItemBindingImpl;
import ru.valvonex.screen.databinding.PagesNewContentLoadingBlockBindingImpl;
import ru.valvonex.screen.databinding.PagesOneColumnBlockBindingImpl;
import ru.valvonex.screen.databinding.PagesOneColumnLoadingBlockBindingImpl;
import ru.valvonex.screen.databinding.PagesPersonItemBindingImpl;
import ru.valvonex.screen.databinding.PagesPromoBlockBindingImpl;
import ru.valvonex.screen.databinding.PagesPromoItemBindingImpl;
import ru.valvonex.screen.databinding.PagesPromoLoadingBlockBindingImpl;
import ru.valvonex.screen.databinding.PagesQuickLinkFiltersItemBindingImpl;
import ru.valvonex.screen.databinding.PagesQuickLinkItemBindingImpl;
import ru.valvonex.screen.databinding.PagesQuickLinkItemV2BindingImpl;
import ru.valvonex.screen.databinding.PagesQuickLinksBlockBindingImpl;
import ru.valvonex.screen.databinding.PagesQuickLinksLoadingBlockBindingImpl;
import ru.valvonex.screen.databinding.PagesQuickLinksLoadingBlockBindingW600dpImpl;
import ru.valvonex.screen.databinding.PagesSearchEmptyBlockBindingImpl;
import ru.valvonex.screen.databinding.PagesThemeItemBindingImpl;
import ru.valvonex.screen.databinding.PagesTop10BlockBindingImpl;
import ru.valvonex.screen.databinding.PagesTop10BlockBindingW600dpImpl;
import ru.valvonex.screen.databinding.PagesTop10ItemBindingImpl;
import ru.valvonex.screen.databinding.PagesTop10StubItemBindingImpl;
import ru.valvonex.screen.databinding.PagesTvChannelItemBindingImpl;
import ru.valvonex.screen.databinding.PagesTvChannelsSingleBlockBindingImpl;
import ru.valvonex.screen.databinding.PagesTwoColumnBlockBindingImpl;
import ru.valvonex.screen.databinding.PagesTwoColumnLoadingBlockBindingImpl;
import ru.valvonex.screen.databinding.PagesWatchLaterItemBindingImpl;
import ru.valvonex.screen.databinding.PlainTextBlockLayoutBindingImpl;
import ru.valvonex.screen.databinding.PlainTextItemLayoutBindingImpl;
import ru.valvonex.screen.databinding.ProfileScreenAdapterItemBindingImpl;
import ru.valvonex.screen.databinding.ReceiptItemLayoutBindingImpl;
import ru.valvonex.screen.databinding.ReportPlayerProblemItemLayoutBindingImpl;
import ru.valvonex.screen.databinding.SearchPresetItemBindingImpl;
import ru.valvonex.screen.databinding.SearchSuggestItemBindingImpl;
import ru.valvonex.screen.databinding.SegmentedLandingCopyrightItemBindingImpl;
import ru.valvonex.screen.databinding.SegmentedLandingFeatureItemBindingImpl;
import ru.valvonex.screen.databinding.SegmentedLandingFeatureItemBindingW1160dpImpl;
import ru.valvonex.screen.databinding.SegmentedLandingMainItemBindingImpl;
import ru.valvonex.screen.databinding.SegmentedLandingPostersItemBindingImpl;
import ru.valvonex.screen.databinding.SegmentedLandingTimelineItemBindingImpl;
import ru.valvonex.screen.databinding.SegmentedLandingTimelineItemBindingW600dpImpl;
import ru.valvonex.screen.databinding.ContentCardThreeReasonsBlockLayoutBindingImpl;
import ru.valvonex.screen.databinding.ContentCardThreeReasonsBlockLayoutBindingW880dpImpl;
import ru.valvonex.screen.databinding.SuggestionItemLayoutBindingImpl;
import ru.valvonex.screen.databinding.SupportPhonesItemLayoutBindingImpl;
import ru.valvonex.screen.databinding.SupportPhonesStubItemLayoutBindingImpl;
import ru.valvonex.screen.databinding.TableLandingAdvantageLayoutBindingImpl;
import ru.valvonex.screen.databinding.TvChannelPlayerLayoutItemBindingImpl;
import ru.valvonex.screen.databinding.TvChannelProgramItemBindingImpl;
import ru.valvonex.screen.databinding.UpcomingFadingEpisodeLayoutBindingImpl;

/**
 * Maps this module's layout resources to their binding classes. Each layout gets a local id from 1
 * to 150, an entry from its R.layout id to that local id, and a case that checks the root view tag
 * and builds the matching binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 150 with no gaps or repeats. 0 is reserved because it is what the
   * lookup returns for an unknown layout. Dispatch also depends on these values: ids 1 to 50 are
   * handled in internalGetViewDataBinding0, and ids 51 to 150 in getDataBinder.
   */
  private static final int LAYOUT_BLOCKSCAROUSELITEM = 1;

  /**
   * Every LAYOUT_ constant is used twice: as a value stored in INTERNAL_LAYOUT_ID_LOOKUP and as a
   * case label in internalGetViewDataBinding0 or in the switch of getDataBinder, so the two uses
   * cannot drift apart. The values run from 1 to 203 without gaps and must stay positive and
   * distinct, because the lookup reports an unregistered layout as 0 and two equal labels in one
   * switch do not compile.
   */
  private static final int LAYOUT_BROADCASTSCREENCHANNELITEMLAYOUT = 2;

  private static final int LAYOUT_BUNDLESCREENOTHERBUNDLE = 3;

  private static final int LAYOUT_CHATACCEPTSUBSCRIPTIONINVITATIONAMOUNTEXCEEDACTIONLAYOUT = 4;

  private static final int LAYOUT_CHATACCEPTSUBSCRIPTIONINVITATIONPAYMENTITEM = 5;

  private static final int LAYOUT_COLLECTIONITEM = 6;

  private static final int LAYOUT_CONTENTCARDACTIONSBLOCKLAYOUT = 7;

  private static final int LAYOUT_CONTENTCARDADDITIONALMATERIALITEM = 8;

  private static final int LAYOUT_CONTENTCARDADDITIONALMATERIALSBLOCKLAYOUT = 9;

  private static final int LAYOUT_CONTENTCARDALLEPISODESBUTTONSITEMLAYOUT = 10;

  private static final int LAYOUT_CONTENTCARDALLEPISODESITEM = 11;

  private static final int LAYOUT_CONTENTCARDBANNERBLOCKLAYOUT = 12;

  private static final int LAYOUT_CONTENTCARDBROADCASTBLOCKLAYOUT = 13;

  private static final int LAYOUT_CONTENTCARDBROADCASTITEM = 14;

  private static final int LAYOUT_CONTENTCARDBUNDLEITEM = 15;

  private static final int LAYOUT_CONTENTCARDBUNDLESBLOCKLAYOUT = 16;

  private static final int LAYOUT_CONTENTCARDBUTTONSBLOCKLAYOUT = 17;

  private static final int LAYOUT_CONTENTCARDCREATORITEM = 18;

  private static final int LAYOUT_CONTENTCARDCREATORSBLOCKLAYOUT = 19;

  private static final int LAYOUT_CONTENTCARDEMPTYEPISODESBLOCKLAYOUT = 20;

  private static final int LAYOUT_CONTENTCARDHORIZONTALEPISODEITEM = 21;

  private static final int LAYOUT_CONTENTCARDHORIZONTALEPISODESBLOCKLAYOUT = 22;

  private static final int LAYOUT_CONTENTCARDLEFTBLOCKLAYOUT = 23;

  private static final int LAYOUT_CONTENTCARDMEDALLIONCREATORITEMLAYOUT = 24;

  private static final int LAYOUT_CONTENTCARDMEDALLIONMATCHITEMLAYOUT = 25;

  private static final int LAYOUT_CONTENTCARDMEDALLIONRATINGITEMLAYOUT = 26;

  private static final int LAYOUT_CONTENTCARDMEDALLIONSBLOCKLAYOUT = 27;

  private static final int LAYOUT_CONTENTCARDMETABLOCKLAYOUT = 28;

  /**
   * Local id 29 is the only layout here with three accepted root tags, from the default folder,
   * the w880dp folder and the land folder; its case in internalGetViewDataBinding0 builds a
   * different binding class for each and throws for any other value.
   */
  private static final int LAYOUT_CONTENTCARDPAGELAYOUT = 29;

  private static final int LAYOUT_CONTENTCARDRATINGBLOCKLAYOUT = 30;

  private static final int LAYOUT_CONTENTCARDRIGHTBLOCKLAYOUT = 31;

  private static final int LAYOUT_CONTENTCARDSYNOPSISBLOCKLAYOUT = 32;

  private static final int LAYOUT_CONTENTCARDTECHSHIELDSBLOCKLAYOUT = 33;

  private static final int LAYOUT_CONTENTCARDTITLEBLOCKLAYOUT = 34;

  private static final int LAYOUT_CONTENTCARDTRAILERITEMLAYOUT = 35;

  private static final int LAYOUT_CONTENTCARDVERTICALEPISODEITEM = 36;

  private static final int LAYOUT_CONTENTCARDVERTICALEPISODESBLOCKLAYOUT = 37;

  private static final int LAYOUT_CONTENTCARDWATCHALSOBLOCKLAYOUT = 38;

  private static final int LAYOUT_CONTENTCARDWATCHALSOITEMLAYOUT = 39;

  private static final int LAYOUT_CONTROLBUTTONITEMLAYOUT = 40;

  private static final int LAYOUT_DOWNLOADSTARTSERIALEPISODELAYOUT = 41;

  private static final int LAYOUT_DOWNLOADSCATALOGSERIALSCREENLAYOUTITEM = 42;

  private static final int LAYOUT_EPISODEITEMLAYOUT = 43;

  private static final int LAYOUT_FADEDEPISODELAYOUT = 44;

  private static final int LAYOUT_FADINGEPISODELAYOUT = 45;

  private static final int LAYOUT_FILTERCONTROLBLOCKITEM = 46;

  private static final int LAYOUT_FILTERCONTROLITEM = 47;

  private static final int LAYOUT_FILTERGENREBLOCKITEM = 48;

  private static final int LAYOUT_FILTERGENREITEM = 49;

  /**
   * Id 50 closes the first group, since (50 - 1) / 50 is 0 in integer division, so its binding is
   * built in internalGetViewDataBinding0. Giving this value to a layout whose case exists only in
   * the getDataBinder switch would make getDataBinder return null for that layout instead of a
   * binding.
   */
  private static final int LAYOUT_FILTERTILEBLOCKITEM = 50;

  /**
   * Id 51 opens the second group: (51 - 1) / 50 is 1, so getDataBinder does not forward it and
   * resolves it in its own switch, where its case sits after those for 151 to 203.
   */
  private static final int LAYOUT_FILTERTILEITEM = 51;

  private static final int LAYOUT_INTERESTITEMLAYOUT = 52;

  private static final int LAYOUT_LISTLANDINGADVANTAGELAYOUT = 53;

  private static final int LAYOUT_LIVESEARCHHORIZONTALITEM = 54;

  private static final int LAYOUT_LIVESEARCHMODERNCOLLECTIONITEM = 55;

  private static final int LAYOUT_METAGENREITEMLAYOUT = 56;

  private static final int LAYOUT_MODERNPAGESBRANDINGBLOCK = 57;

  private static final int LAYOUT_MODERNPAGESGRIDBLOCK = 58;

  private static final int LAYOUT_MODERNPAGESGRIDLOADINGBLOCK = 59;

  private static final int LAYOUT_MODERNPAGESLANDINGBUTTONSBLOCK = 60;

  private static final int LAYOUT_MODERNPAGESLANDINGBUTTONSLOADINGBLOCK = 61;

  private static final int LAYOUT_MODERNPAGESNEWCONTENTBLOCK = 62;

  private static final int LAYOUT_MODERNPAGESNEWCONTENTLOADINGBLOCK = 63;

  private static final int LAYOUT_MODERNPAGESONECOLUMNBLOCK = 64;

  private static final int LAYOUT_MODERNPAGESONECOLUMNLOADINGBLOCK = 65;

  private static final int LAYOUT_MODERNPAGESPROMOBLOCK = 66;

  private static final int LAYOUT_MODERNPAGESPROMOLOADINGBLOCK = 67;

  private static final int LAYOUT_MODERNPAGESQUICKLINKSBLOCK = 68;

  private static final int LAYOUT_MODERNPAGESQUICKLINKSLOADINGBLOCK = 69;

  private static final int LAYOUT_MODERNPAGESTWOCOLUMNBLOCK = 70;

  private static final int LAYOUT_MODERNPAGESTWOCOLUMNLOADINGBLOCK = 71;

  private static final int LAYOUT_OFFERTILEMONTHLY = 72;

  private static final int LAYOUT_ONBOARDINGITEMLAYOUT = 73;

  private static final int LAYOUT_PAGESAVATARGROUPBLOCK = 74;

  private static final int LAYOUT_PAGESAVATARGROUPLOADINGBLOCK = 75;

  private static final int LAYOUT_PAGESAVATARITEM = 76;

  private static final int LAYOUT_PAGESBRANDINGBLOCK = 77;

  private static final int LAYOUT_PAGESBROADCASTITEM = 78;

  private static final int LAYOUT_PAGESCAROUSELBLOCK = 79;

  private static final int LAYOUT_PAGESCOLLECTIONWATCHALLITEM = 80;

  private static final int LAYOUT_PAGESEMPTYBLOCK = 81;

  private static final int LAYOUT_PAGESFAKECOLLECTIONBLOCK = 82;

  private static final int LAYOUT_PAGESFAKECOLLECTIONWITHBUTTONBLOCK = 83;

  private static final int LAYOUT_PAGESFAKEITEM = 84;

  private static final int LAYOUT_PAGESFAKELOADINGITEM = 85;

  private static final int LAYOUT_PAGESFAKEWITHBUTTONITEM = 86;

  private static final int LAYOUT_PAGESGENREITEM = 87;

  private static final int LAYOUT_PAGESGRIDBLOCK = 88;

  private static final int LAYOUT_PAGESGRIDLOADINGBLOCK = 89;

  private static final int LAYOUT_PAGESHORIZONTALCOLLECTIONITEM = 90;

  private static final int LAYOUT_PAGESHORIZONTALCOLLECTIONSTUBITEM = 91;

  private static final int LAYOUT_PAGESHORIZONTALCOLLECTIONWATCHALLITEM = 92;

  private static final int LAYOUT_PAGESLANDINGBUTTONSBLOCK = 93;

  private static final int LAYOUT_PAGESLANDINGBUTTONSLOADINGBLOCK = 94;

  private static final int LAYOUT_PAGESMINIPROMOITEM = 95;

  private static final int LAYOUT_PAGESMODERNCOLLECTIONITEM = 96;

  private static final int LAYOUT_PAGESMODERNCOLLECTIONSTUBITEM = 97;

  private static final int LAYOUT_PAGESMODERNCOLLECTIONWATCHALLITEM = 98;

  private static final int LAYOUT_PAGESMODERNPROMOBLOCK = 99;

  private static final int LAYOUT_PAGESMODERNPROMOITEM = 100;

  private static final int LAYOUT_PAGESMODERNPROMOLOADINGBLOCK = 101;

  private static final int LAYOUT_PAGESMODERNUNFINISHEDBLOCKV2 = 102;

  private static final int LAYOUT_PAGESMODERNUNFINISHEDITEMV2 = 103;

  private static final int LAYOUT_PAGESMODERNUNFINISHEDLOADINGBLOCKV2 = 104;

  private static final int LAYOUT_PAGESMODERNUNFINISHEDSTUBITEMV2 = 105;

  private static final int LAYOUT_PAGESNEWCONTENTBLOCK = 106;

  private static final int LAYOUT_PAGESNEWCONTENTITEM = 107;

  private static final int LAYOUT_PAGESNEWCONTENTLOADINGBLOCK = 108;

  private static final int LAYOUT_PAGESONECOLUMNBLOCK = 109;

  private static final int LAYOUT_PAGESONECOLUMNLOADINGBLOCK = 110;

  private static final int LAYOUT_PAGESPERSONITEM = 111;

  private static final int LAYOUT_PAGESPROMOBLOCK = 112;

  private static final int LAYOUT_PAGESPROMOITEM = 113;

  private static final int LAYOUT_PAGESPROMOLOADINGBLOCK = 114;

  private static final int LAYOUT_PAGESQUICKLINKFILTERSITEM = 115;

  private static final int LAYOUT_PAGESQUICKLINKITEM = 116;

  private static final int LAYOUT_PAGESQUICKLINKITEMV2 = 117;

  private static final int LAYOUT_PAGESQUICKLINKSBLOCK = 118;

  private static final int LAYOUT_PAGESQUICKLINKSLOADINGBLOCK = 119;

  private static final int LAYOUT_PAGESSEARCHEMPTYBLOCK = 120;

  private static final int LAYOUT_PAGESTHEMEITEM = 121;

  private static final int LAYOUT_PAGESTOP10BLOCK = 122;

  private static final int LAYOUT_PAGESTOP10ITEM = 123;

  private static final int LAYOUT_PAGESTOP10STUBITEM = 124;

  private static final int LAYOUT_PAGESTVCHANNELITEM = 125;

  private static final int LAYOUT_PAGESTVCHANNELSSINGLEBLOCK = 126;

  private static final int LAYOUT_PAGESTWOCOLUMNBLOCK = 127;

  private static final int LAYOUT_PAGESTWOCOLUMNLOADINGBLOCK = 128;

  private static final int LAYOUT_PAGESWATCHLATERITEM = 129;

  private static final int LAYOUT_PLAINTEXTBLOCKLAYOUT = 130;

  private static final int LAYOUT_PLAINTEXTITEMLAYOUT = 131;

  private static final int LAYOUT_PROFILESCREENADAPTERITEM = 132;

  private static final int LAYOUT_RECEIPTITEMLAYOUT = 133;

  private static final int LAYOUT_REPORTPLAYERPROBLEMITEMLAYOUT = 134;

  private static final int LAYOUT_SEARCHPRESETITEM = 135;

  private static final int LAYOUT_SEARCHSUGGESTITEM = 136;

  private static final int LAYOUT_SEGMENTEDLANDINGCOPYRIGHTITEM = 137;

  private static final int LAYOUT_SEGMENTEDLANDINGFEATUREITEM = 138;

  private static final int LAYOUT_SEGMENTEDLANDINGMAINITEM = 139;

  private static final int LAYOUT_SEGMENTEDLANDINGPOSTERSITEM = 140;

  private static final int LAYOUT_SUGGESTIONITEMLAYOUT = 141;

  private static final int LAYOUT_SUPPORTPHONESITEMLAYOUT = 142;

  private static final int LAYOUT_SUPPORTPHONESSTUBITEMLAYOUT = 143;

  private static final int LAYOUT_TABLELANDINGADVANTAGELAYOUT = 144;

  private static final int LAYOUT_TVCHANNELPLAYERLAYOUTITEM = 145;

  private static final int LAYOUT_TVCHANNELPROGRAMITEM = 146;

  private static final int LAYOUT_UPCOMINGFADINGEPISODELAYOUT = 147;

  private static final int LAYOUT_SEGMENTEDLANDINGTIMELINEITEM = 148;

  private static final int LAYOUT_CONTENTCARDTHREEREASONSBLOCKLAYOUT = 149;

  /**
   * After 150 the numbering carries on without a gap up to 203. Every id from 51 upward lands in
   * the same getDataBinder switch, because its quotient (id - 1) / 50 is 1, 2, 3 or 4, and only a
   * quotient of 0 sends an id out of that method.
   */
  private static final int LAYOUT_PAGESEMPTYBLOCKITEM = 150;
  /**
   * Ids 151 to 203 have their cases at the top of the getDataBinder switch, and their binding
   * classes are written with the full package path. Case order in a Java switch has no effect on
   * which case matches, so this placement changes nothing at run time.
   */
  private static final int LAYOUT_CHATCERTIFICATEAMOUNTEXCEEDACTIONLAYOUT = 151;
  private static final int LAYOUT_CHATCERTIFICATEPAYMENTMETHODLAYOUT = 152;
  private static final int LAYOUT_CHATCHOOSEPAYMENTITEMLAYOUT = 153;
  private static final int LAYOUT_CHATPAYMENTAMOUNTEXCEEDACTIONLAYOUT = 154;
  private static final int LAYOUT_CONTENTBUNDLEFEATURELAYOUT = 155;
  private static final int LAYOUT_CONTENTCARDEPISODEITEM = 156;
  private static final int LAYOUT_CONTENTCARDEPISODESBLOCKLAYOUT = 157;
  private static final int LAYOUT_CONTENTCARDPOSTERITEMLAYOUT = 158;
  private static final int LAYOUT_FILTERCHECKBOXITEM = 159;
  private static final int LAYOUT_FILTERRADIOBUTTONITEM = 160;
  private static final int LAYOUT_NOTIFICATIONITEMLAYOUT = 161;
  private static final int LAYOUT_OFFERTILEPERIOD = 162;
  private static final int LAYOUT_PAGESBUNDLEITEM = 163;
  private static final int LAYOUT_PAGESCATEGORYBLOCKITEM = 164;
  private static final int LAYOUT_PAGESCATEGORYITEM = 165;
  private static final int LAYOUT_PAGESCONTINUEWATCHITEM = 166;
  private static final int LAYOUT_PAGESEMPTYSPORTPROMOBLOCKITEM = 167;
  private static final int LAYOUT_PAGESERRORSPORTPROMOBLOCKITEM = 168;
  private static final int LAYOUT_PAGESFILTERITEM = 169;
  private static final int LAYOUT_PAGESLANDINGBUTTONSLOADING = 170;
  private static final int LAYOUT_PAGESMODERNPROMOLOADINGBLOCKLAYOUT = 171;
  private static final int LAYOUT_PAGESNEWCONTENTBLOCKITEM = 172;
  private static final int LAYOUT_PAGESONECOLUMNBLOCKITEM = 173;
  private static final int LAYOUT_PAGESPROMOBLOCKITEM = 174;
  private static final int LAYOUT_PAGESPROMOBROADCASTITEM = 175;
  private static final int LAYOUT_PAGESPROMOBROADCASTSBLOCKITEM = 176;
  private static final int LAYOUT_PAGESPROMOBROADCASTSLOADINGBLOCKLAYOUT = 177;
  private static final int LAYOUT_PAGESPROMOLOADINGBLOCKLAYOUT = 178;
  private static final int LAYOUT_PAGESQUICKLINKSLOADINGBLOCKLAYOUT = 179;
  private static final int LAYOUT_PAGESSEARCHPRESETITEM = 180;
  private static final int LAYOUT_PAGESSEARCHPRESETSBLOCKLAYOUT = 181;
  private static final int LAYOUT_PAGESTWOCOLUMNBLOCKITEM = 182;
  private static final int LAYOUT_PROMOTIONFILTERITEMLAYOUT = 183;
  private static final int LAYOUT_PROMOTIONITEMLAYOUT = 184;
  private static final int LAYOUT_PROPERTYFILTERITEM = 185;
  private static final int LAYOUT_SEGMENTEDLANDINGTARIFFITEM = 186;
  private static final int LAYOUT_SUBSCRIPTIONOPTIONLAYOUT = 187;
  private static final int LAYOUT_SUBSCRIPTIONSMANAGEMENTCATEGORYITEM = 188;
  private static final int LAYOUT_SUBSCRIPTIONSMANAGEMENTSUBSCRIPTIONITEM = 189;
  private static final int LAYOUT_UPCOMINGEPISODEITEMLAYOUT = 190;
  private static final int LAYOUT_WATCHLATERLAYOUTITEM = 191;
  private static final int LAYOUT_PAGESAVATARGROUPBLOCKITEM = 192;
  private static final int LAYOUT_PAGESAVATARGROUPLOADINGBLOCKLAYOUT = 193;
  private static final int LAYOUT_PAGESCAROUSELBLOCKLAYOUT = 194;
  private static final int LAYOUT_PAGESFAKECOLLECTIONWITHBUTTONBLOCKITEM = 195;
  private static final int LAYOUT_PAGESFAKESTUBITEM = 196;
  private static final int LAYOUT_PAGESFILTERTUNEITEM = 197;
  private static final int LAYOUT_PAGESGRIDLOADINGBLOCKLAYOUT = 198;
  private static final int LAYOUT_PAGESONECOLUMNLOADINGBLOCKLAYOUT = 199;
  private static final int LAYOUT_PAGESQUICKLINKSBLOCKITEM = 200;
  private static final int LAYOUT_PAGESSEARCHBLOCKITEM = 201;
  private static final int LAYOUT_PAGESSEARCHEMPTYBLOCKITEM = 202;
  /**
   * 203 is the highest id, so 203 layouts are registered. A new layout would take 204, and because
   * (204 - 1) / 50 is 4 its case would go in the getDataBinder switch; it would also need one put
   * in INTERNAL_LAYOUT_ID_LOOKUP and one put per tag form in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_PAGESTWOCOLUMNLOADINGBLOCKLAYOUT = 203;

  /**
   * Keyed by R.layout id, valued by local id. Capacity 150 gives one slot per layout constant.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(150);

  static {
    // Runs once, during the class's static initialization, which the JVM completes before any
    // thread can call getDataBinder, so readers never see a partly filled table. The capacity
    // given to the SparseIntArray is only a starting size; it grows as needed, so all 203 puts are
    // kept. A repeated key would replace the earlier value, and each layout name appears exactly
    // once in this block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.blocks_carousel_item, LAYOUT_BLOCKSCAROUSELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.broadcast_screen_channel_item_layout, LAYOUT_BROADCASTSCREENCHANNELITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.bundle_screen_other_bundle, LAYOUT_BUNDLESCREENOTHERBUNDLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.chat_accept_subscription_invitation_amount_exceed_action_layout, LAYOUT_CHATACCEPTSUBSCRIPTIONINVITATIONAMOUNTEXCEEDACTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.chat_accept_subscription_invitation_payment_item, LAYOUT_CHATACCEPTSUBSCRIPTIONINVITATIONPAYMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.collection_item, LAYOUT_COLLECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.content_card_actions_block_layout, LAYOUT_CONTENTCARDACTIONSBLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.content_card_additional_material_item, LAYOUT_CONTENTCARDADDITIONALMATERIALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.content_card_additional_materials_block_layout, LAYOUT_CONTENTCARDADDITIONALMATERIALSBLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.content_card_all_episodes_buttons_item_layout, LAYOUT_CONTENTCARDALLEPISODESBUTTONSITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.content_card_all_episodes_item, LAYOUT_CONTENTCARDALLEPISODESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.content_card_banner_block_layout, LAYOUT_CONTENTCARDBANNERBLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.content_card_broadcast_block_layout, LAYOUT_CONTENTCARDBROADCASTBLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.content_card_broadcast_item, LAYOUT_CONTENTCARDBROADCASTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.content_card_bundle_item, LAYOUT_CONTENTCARDBUNDLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.content_card_bundles_block_layout, LAYOUT_CONTENTCARDBUNDLESBLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.content_card_buttons_block_layout, LAYOUT_CONTENTCARDBUTTONSBLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.content_card_creator_item, LAYOUT_CONTENTCARDCREATORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.content_card_creators_block_layout, LAYOUT_CONTENTCARDCREATORSBLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.content_card_empty_episodes_block_layout, LAYOUT_CONTENTCARDEMPTYEPISODESBLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.content_card_horizontal_episode_item, LAYOUT_CONTENTCARDHORIZONTALEPISODEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.content_card_horizontal_episodes_block_layout, LAYOUT_CONTENTCARDHORIZONTALEPISODESBLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.content_card_left_block_layout, LAYOUT_CONTENTCARDLEFTBLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.content_card_medallion_creator_item_layout, LAYOUT_CONTENTCARDMEDALLIONCREATORITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.content_card_medallion_match_item_layout, LAYOUT_CONTENTCARDMEDALLIONMATCHITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.content_card_medallion_rating_item_layout, LAYOUT_CONTENTCARDMEDALLIONRATINGITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.content_card_medallions_block_layout, LAYOUT_CONTENTCARDMEDALLIONSBLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.content_card_meta_block_layout, LAYOUT_CONTENTCARDMETABLOCKLAYOUT);
    // A single entry serves all three tag forms of this layout: the folder variants share one
    // R.layout id, and only the tag read later chooses among the three binding classes.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.content_card_page_layout, LAYOUT_CONTENTCARDPAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.content_card_rating_block_layout, LAYOUT_CONTENTCARDRATINGBLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.content_card_right_block_layout, LAYOUT_CONTENTCARDRIGHTBLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.content_card_synopsis_block_layout, LAYOUT_CONTENTCARDSYNOPSISBLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.content_card_tech_shields_block_layout, LAYOUT_CONTENTCARDTECHSHIELDSBLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.content_card_title_block_layout, LAYOUT_CONTENTCARDTITLEBLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.content_card_trailer_item_layout, LAYOUT_CONTENTCARDTRAILERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.content_card_vertical_episode_item, LAYOUT_CONTENTCARDVERTICALEPISODEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.content_card_vertical_episodes_block_layout, LAYOUT_CONTENTCARDVERTICALEPISODESBLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.content_card_watch_also_block_layout, LAYOUT_CONTENTCARDWATCHALSOBLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.content_card_watch_also_item_layout, LAYOUT_CONTENTCARDWATCHALSOITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.control_button_item_layout, LAYOUT_CONTROLBUTTONITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.download_start_serial_episode_layout, LAYOUT_DOWNLOADSTARTSERIALEPISODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.downloads_catalog_serial_screen_layout_item, LAYOUT_DOWNLOADSCATALOGSERIALSCREENLAYOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.episode_item_layout, LAYOUT_EPISODEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.faded_episode_layout, LAYOUT_FADEDEPISODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.fading_episode_layout, LAYOUT_FADINGEPISODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.filter_control_block_item, LAYOUT_FILTERCONTROLBLOCKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.filter_control_item, LAYOUT_FILTERCONTROLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.filter_genre_block_item, LAYOUT_FILTERGENREBLOCKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.filter_genre_item, LAYOUT_FILTERGENREITEM);
    // Gets id 50, the last layout whose binding is built in internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.filter_tile_block_item, LAYOUT_FILTERTILEBLOCKITEM);
    // Gets id 51, so it is the first layout resolved by the switch inside getDataBinder rather
    // than by internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.filter_tile_item, LAYOUT_FILTERTILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.interest_item_layout, LAYOUT_INTERESTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.list_landing_advantage_layout, LAYOUT_LISTLANDINGADVANTAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.live_search_horizontal_item, LAYOUT_LIVESEARCHHORIZONTALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.live_search_modern_collection_item, LAYOUT_LIVESEARCHMODERNCOLLECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.meta_genre_item_layout, LAYOUT_METAGENREITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.modern_pages_branding_block, LAYOUT_MODERNPAGESBRANDINGBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.modern_pages_grid_block, LAYOUT_MODERNPAGESGRIDBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.modern_pages_grid_loading_block, LAYOUT_MODERNPAGESGRIDLOADINGBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.modern_pages_landing_buttons_block, LAYOUT_MODERNPAGESLANDINGBUTTONSBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.modern_pages_landing_buttons_loading_block, LAYOUT_MODERNPAGESLANDINGBUTTONSLOADINGBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.modern_pages_new_content_block, LAYOUT_MODERNPAGESNEWCONTENTBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.modern_pages_new_content_loading_block, LAYOUT_MODERNPAGESNEWCONTENTLOADINGBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.modern_pages_one_column_block, LAYOUT_MODERNPAGESONECOLUMNBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.modern_pages_one_column_loading_block, LAYOUT_MODERNPAGESONECOLUMNLOADINGBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.modern_pages_promo_block, LAYOUT_MODERNPAGESPROMOBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.modern_pages_promo_loading_block, LAYOUT_MODERNPAGESPROMOLOADINGBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.modern_pages_quick_links_block, LAYOUT_MODERNPAGESQUICKLINKSBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.modern_pages_quick_links_loading_block, LAYOUT_MODERNPAGESQUICKLINKSLOADINGBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.modern_pages_two_column_block, LAYOUT_MODERNPAGESTWOCOLUMNBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.modern_pages_two_column_loading_block, LAYOUT_MODERNPAGESTWOCOLUMNLOADINGBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.offer_tile_monthly, LAYOUT_OFFERTILEMONTHLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.on_boarding_item_layout, LAYOUT_ONBOARDINGITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_avatar_group_block, LAYOUT_PAGESAVATARGROUPBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_avatar_group_loading_block, LAYOUT_PAGESAVATARGROUPLOADINGBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_avatar_item, LAYOUT_PAGESAVATARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_branding_block, LAYOUT_PAGESBRANDINGBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_broadcast_item, LAYOUT_PAGESBROADCASTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_carousel_block, LAYOUT_PAGESCAROUSELBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_collection_watch_all_item, LAYOUT_PAGESCOLLECTIONWATCHALLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_empty_block, LAYOUT_PAGESEMPTYBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_fake_collection_block, LAYOUT_PAGESFAKECOLLECTIONBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_fake_collection_with_button_block, LAYOUT_PAGESFAKECOLLECTIONWITHBUTTONBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_fake_item, LAYOUT_PAGESFAKEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_fake_loading_item, LAYOUT_PAGESFAKELOADINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_fake_with_button_item, LAYOUT_PAGESFAKEWITHBUTTONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_genre_item, LAYOUT_PAGESGENREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_grid_block, LAYOUT_PAGESGRIDBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_grid_loading_block, LAYOUT_PAGESGRIDLOADINGBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_horizontal_collection_item, LAYOUT_PAGESHORIZONTALCOLLECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_horizontal_collection_stub_item, LAYOUT_PAGESHORIZONTALCOLLECTIONSTUBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_horizontal_collection_watch_all_item, LAYOUT_PAGESHORIZONTALCOLLECTIONWATCHALLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_landing_buttons_block, LAYOUT_PAGESLANDINGBUTTONSBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_landing_buttons_loading_block, LAYOUT_PAGESLANDINGBUTTONSLOADINGBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_mini_promo_item, LAYOUT_PAGESMINIPROMOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_modern_collection_item, LAYOUT_PAGESMODERNCOLLECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_modern_collection_stub_item, LAYOUT_PAGESMODERNCOLLECTIONSTUBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_modern_collection_watch_all_item, LAYOUT_PAGESMODERNCOLLECTIONWATCHALLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_modern_promo_block, LAYOUT_PAGESMODERNPROMOBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_modern_promo_item, LAYOUT_PAGESMODERNPROMOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_modern_promo_loading_block, LAYOUT_PAGESMODERNPROMOLOADINGBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_modern_unfinished_block_v2, LAYOUT_PAGESMODERNUNFINISHEDBLOCKV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_modern_unfinished_item_v2, LAYOUT_PAGESMODERNUNFINISHEDITEMV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_modern_unfinished_loading_block_v2, LAYOUT_PAGESMODERNUNFINISHEDLOADINGBLOCKV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_modern_unfinished_stub_item_v2, LAYOUT_PAGESMODERNUNFINISHEDSTUBITEMV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_new_content_block, LAYOUT_PAGESNEWCONTENTBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_new_content_item, LAYOUT_PAGESNEWCONTENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_new_content_loading_block, LAYOUT_PAGESNEWCONTENTLOADINGBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_one_column_block, LAYOUT_PAGESONECOLUMNBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_one_column_loading_block, LAYOUT_PAGESONECOLUMNLOADINGBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_person_item, LAYOUT_PAGESPERSONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_promo_block, LAYOUT_PAGESPROMOBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_promo_item, LAYOUT_PAGESPROMOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_promo_loading_block, LAYOUT_PAGESPROMOLOADINGBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_quick_link_filters_item, LAYOUT_PAGESQUICKLINKFILTERSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_quick_link_item, LAYOUT_PAGESQUICKLINKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_quick_link_item_v2, LAYOUT_PAGESQUICKLINKITEMV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_quick_links_block, LAYOUT_PAGESQUICKLINKSBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_quick_links_loading_block, LAYOUT_PAGESQUICKLINKSLOADINGBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_search_empty_block, LAYOUT_PAGESSEARCHEMPTYBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_theme_item, LAYOUT_PAGESTHEMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_top10_block, LAYOUT_PAGESTOP10BLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_top10_item, LAYOUT_PAGESTOP10ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_top10_stub_item, LAYOUT_PAGESTOP10STUBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_tv_channel_item, LAYOUT_PAGESTVCHANNELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_tv_channels_single_block, LAYOUT_PAGESTVCHANNELSSINGLEBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_two_column_block, LAYOUT_PAGESTWOCOLUMNBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_two_column_loading_block, LAYOUT_PAGESTWOCOLUMNLOADINGBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_watch_later_item, LAYOUT_PAGESWATCHLATERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.plain_text_block_layout, LAYOUT_PLAINTEXTBLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.plain_text_item_layout, LAYOUT_PLAINTEXTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.profile_screen_adapter_item, LAYOUT_PROFILESCREENADAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.receipt_item_layout, LAYOUT_RECEIPTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.report_player_problem_item_layout, LAYOUT_REPORTPLAYERPROBLEMITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.search_preset_item, LAYOUT_SEARCHPRESETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.search_suggest_item, LAYOUT_SEARCHSUGGESTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.segmented_landing_copyright_item, LAYOUT_SEGMENTEDLANDINGCOPYRIGHTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.segmented_landing_feature_item, LAYOUT_SEGMENTEDLANDINGFEATUREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.segmented_landing_main_item, LAYOUT_SEGMENTEDLANDINGMAINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.segmented_landing_posters_item, LAYOUT_SEGMENTEDLANDINGPOSTERSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.suggestion_item_layout, LAYOUT_SUGGESTIONITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.support_phones_item_layout, LAYOUT_SUPPORTPHONESITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.support_phones_stub_item_layout, LAYOUT_SUPPORTPHONESSTUBITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.table_landing_advantage_layout, LAYOUT_TABLELANDINGADVANTAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.tv_channel_player_layout_item, LAYOUT_TVCHANNELPLAYERLAYOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.tv_channel_program_item, LAYOUT_TVCHANNELPROGRAMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.upcoming_fading_episode_layout, LAYOUT_UPCOMINGFADINGEPISODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.segmented_landing_timeline_item, LAYOUT_SEGMENTEDLANDINGTIMELINEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.content_card_three_reasons_block_layout, LAYOUT_CONTENTCARDTHREEREASONSBLOCKLAYOUT);
    // Gets id 150; the entries from here on take 151 to 203 in the same table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_empty_block_item, LAYOUT_PAGESEMPTYBLOCKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.chat_certificate_amount_exceed_action_layout, LAYOUT_CHATCERTIFICATEAMOUNTEXCEEDACTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.chat_certificate_payment_method_layout, LAYOUT_CHATCERTIFICATEPAYMENTMETHODLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.chat_choose_payment_item_layout, LAYOUT_CHATCHOOSEPAYMENTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.chat_payment_amount_exceed_action_layout, LAYOUT_CHATPAYMENTAMOUNTEXCEEDACTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.content_bundle_feature_layout, LAYOUT_CONTENTBUNDLEFEATURELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.content_card_episode_item, LAYOUT_CONTENTCARDEPISODEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.content_card_episodes_block_layout, LAYOUT_CONTENTCARDEPISODESBLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.content_card_poster_item_layout, LAYOUT_CONTENTCARDPOSTERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.filter_checkbox_item, LAYOUT_FILTERCHECKBOXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.filter_radio_button_item, LAYOUT_FILTERRADIOBUTTONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.notification_item_layout, LAYOUT_NOTIFICATIONITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.offer_tile_period, LAYOUT_OFFERTILEPERIOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_bundle_item, LAYOUT_PAGESBUNDLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_category_block_item, LAYOUT_PAGESCATEGORYBLOCKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_category_item, LAYOUT_PAGESCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_continue_watch_item, LAYOUT_PAGESCONTINUEWATCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_empty_sport_promo_block_item, LAYOUT_PAGESEMPTYSPORTPROMOBLOCKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_error_sport_promo_block_item, LAYOUT_PAGESERRORSPORTPROMOBLOCKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_filter_item, LAYOUT_PAGESFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_landing_buttons_loading, LAYOUT_PAGESLANDINGBUTTONSLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_modern_promo_loading_block_layout, LAYOUT_PAGESMODERNPROMOLOADINGBLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_new_content_block_item, LAYOUT_PAGESNEWCONTENTBLOCKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_one_column_block_item, LAYOUT_PAGESONECOLUMNBLOCKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_promo_block_item, LAYOUT_PAGESPROMOBLOCKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_promo_broadcast_item, LAYOUT_PAGESPROMOBROADCASTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_promo_broadcasts_block_item, LAYOUT_PAGESPROMOBROADCASTSBLOCKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_promo_broadcasts_loading_block_layout, LAYOUT_PAGESPROMOBROADCASTSLOADINGBLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_promo_loading_block_layout, LAYOUT_PAGESPROMOLOADINGBLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_quick_links_loading_block_layout, LAYOUT_PAGESQUICKLINKSLOADINGBLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_search_preset_item, LAYOUT_PAGESSEARCHPRESETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_search_presets_block_layout, LAYOUT_PAGESSEARCHPRESETSBLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_two_column_block_item, LAYOUT_PAGESTWOCOLUMNBLOCKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.promotion_filter_item_layout, LAYOUT_PROMOTIONFILTERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.promotion_item_layout, LAYOUT_PROMOTIONITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.property_filter_item, LAYOUT_PROPERTYFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.segmented_landing_tariff_item, LAYOUT_SEGMENTEDLANDINGTARIFFITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.subscription_option_layout, LAYOUT_SUBSCRIPTIONOPTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.subscriptions_management_category_item, LAYOUT_SUBSCRIPTIONSMANAGEMENTCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.subscriptions_management_subscription_item, LAYOUT_SUBSCRIPTIONSMANAGEMENTSUBSCRIPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.upcoming_episode_item_layout, LAYOUT_UPCOMINGEPISODEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.watch_later_layout_item, LAYOUT_WATCHLATERLAYOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_avatar_group_block_item, LAYOUT_PAGESAVATARGROUPBLOCKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_avatar_group_loading_block_layout, LAYOUT_PAGESAVATARGROUPLOADINGBLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_carousel_block_layout, LAYOUT_PAGESCAROUSELBLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_fake_collection_with_button_block_item, LAYOUT_PAGESFAKECOLLECTIONWITHBUTTONBLOCKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_fake_stub_item, LAYOUT_PAGESFAKESTUBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_filter_tune_item, LAYOUT_PAGESFILTERTUNEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_grid_loading_block_layout, LAYOUT_PAGESGRIDLOADINGBLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_one_column_loading_block_layout, LAYOUT_PAGESONECOLUMNLOADINGBLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_quick_links_block_item, LAYOUT_PAGESQUICKLINKSBLOCKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_search_block_item, LAYOUT_PAGESSEARCHBLOCKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_search_empty_block_item, LAYOUT_PAGESSEARCHEMPTYBLOCKITEM);
    // Last entry, id 203. A layout with no entry in this block gets 0 from the lookup, and
    // getDataBinder then returns null for it without reading the view's tag, even if a matching
    // case exists in a switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screen.R.layout.pages_two_column_loading_block_layout, LAYOUT_PAGESTWOCOLUMNLOADINGBLOCKLAYOUT);
  }

  /**
   * Builds the binding object for one inflated root view. The R.layout id is first converted to a
   * local id; 0 means the layout is not registered here and the result is null. For a registered
   * layout the root must carry a tag, and that tag must equal one of the strings its case accepts,
   * or an exception is thrown. Example: R.layout.pages_top10_block maps to 122, (122 - 1) / 50 is
   * 2, so the switch below handles it, and the tag layout-w600dp/pages_top10_block_0 selects
   * PagesTop10BlockBindingW600dpImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so any id outside this module's
    // table, for instance a layout served by one of the mappers from collectDependencies, comes
    // back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values were stored, so this test separates registered layouts from all others.
    // When it fails the view is never touched, so an unregistered layout returns null even if the
    // view is null.
    if(localizedLayoutId > 0) {
      // The view must be non-null from here on, since getTag is called on it. The tag is typed
      // Object; a tag that is not a String never equals any expected string and ends in the
      // IllegalArgumentException of the matching case.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag fails before any case runs. The wrong-tag failures below throw
        // IllegalArgumentException, which extends RuntimeException, so a caller catching
        // RuntimeException receives both kinds of failure.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50; the first group lives in its own method
      if ((localizedLayoutId - 1) / 50 == 0) {
        // Integer division puts ids 1 to 50 in group 0: id 1 gives 0 / 50 = 0, id 50 gives 49 / 50
        // = 0, and id 51 gives 50 / 50 = 1. The tag already read is passed along, so the view is
        // not queried a second time.
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      // This switch holds ids 51 to 150 only. Lower ids never reach it because of the split above.
      switch(localizedLayoutId) {
        // Id 151. Every case here follows one pattern: compare the tag with an exact string,
        // return a new binding built from the given component and root view, and otherwise throw
        // an IllegalArgumentException naming the layout and the tag received. No case falls
        // through to the next, because each path ends in return or throw.
        case LAYOUT_CHATCERTIFICATEAMOUNTEXCEEDACTIONLAYOUT: {
          if ("layout/chat_certificate_amount_exceed_action_layout_0".equals(tag)) {
            // The package path is written out because this class is not among the imports at the
            // top; the same holds for every case from 151 to 203.
            return new ru.valvonex.screen.databinding.ChatCertificateAmountExceedActionLayoutBindingImpl(component, view);
          }
          // String concatenation prints a null tag as the text null and any other object through
          // its toString, so building this message cannot fail; coming from the check above,
          // though, a null tag was already rejected with a RuntimeException.
          throw new IllegalArgumentException("The tag for chat_certificate_amount_exceed_action_layout is invalid. Received: " + tag);
        }
        // Id 152, (152 - 1) / 50 = 3. Only the default-folder tag is accepted; a root inflated
        // from any of the other chat layouts throws here.
        case LAYOUT_CHATCERTIFICATEPAYMENTMETHODLAYOUT: {
          if ("layout/chat_certificate_payment_method_layout_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.ChatCertificatePaymentMethodLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_certificate_payment_method_layout is invalid. Received: " + tag);
        }
        // Id 153. The string compared includes the folder prefix and the trailing _0, so a tag
        // that names this layout in any other form still throws.
        case LAYOUT_CHATCHOOSEPAYMENTITEMLAYOUT: {
          if ("layout/chat_choose_payment_item_layout_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.ChatChoosePaymentItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_choose_payment_item_layout is invalid. Received: " + tag);
        }
        // Id 154. This entry and chat_accept_subscription_invitation_amount_exceed_action_layout,
        // id 4, are separate layouts with separate cases, so a root from one passed under the
        // other's id fails the tag check.
        case LAYOUT_CHATPAYMENTAMOUNTEXCEEDACTIONLAYOUT: {
          if ("layout/chat_payment_amount_exceed_action_layout_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.ChatPaymentAmountExceedActionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_payment_amount_exceed_action_layout is invalid. Received: " + tag);
        }
        // Id 155. A new binding object is created on every call; nothing is cached in this mapper,
        // so two calls for the same view return two different objects.
        case LAYOUT_CONTENTBUNDLEFEATURELAYOUT: {
          if ("layout/content_bundle_feature_layout_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.ContentBundleFeatureLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_bundle_feature_layout is invalid. Received: " + tag);
        }
        // Id 156. content_card_episode_item is distinct from the horizontal and vertical episode
        // items, ids 21 and 36, and from episode_item_layout, id 43; each has its own R.layout
        // entry and its own expected tag.
        case LAYOUT_CONTENTCARDEPISODEITEM: {
          if ("layout/content_card_episode_item_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.ContentCardEpisodeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_card_episode_item is invalid. Received: " + tag);
        }
        // Id 157. Block and item layouts never share a case, so the item tag of id 156 never
        // satisfies this block's check.
        case LAYOUT_CONTENTCARDEPISODESBLOCKLAYOUT: {
          if ("layout/content_card_episodes_block_layout_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.ContentCardEpisodesBlockLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_card_episodes_block_layout is invalid. Received: " + tag);
        }
        // Id 158. (158 - 1) / 50 = 3, so like every id above 50 this case is reached only after
        // the group test in getDataBinder has failed.
        case LAYOUT_CONTENTCARDPOSTERITEMLAYOUT: {
          if ("layout/content_card_poster_item_layout_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.ContentCardPosterItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_card_poster_item_layout is invalid. Received: " + tag);
        }
        // Id 159. The filter checkbox and radio button items, 159 and 160, each accept a single
        // default-folder tag and have no width-specific class.
        case LAYOUT_FILTERCHECKBOXITEM: {
          if ("layout/filter_checkbox_item_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.FilterCheckboxItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_checkbox_item is invalid. Received: " + tag);
        }
        // Id 160. A wrong tag here throws instead of returning null, so this method cannot be used
        // to probe whether a view belongs to a layout.
        case LAYOUT_FILTERRADIOBUTTONITEM: {
          if ("layout/filter_radio_button_item_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.FilterRadioButtonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_radio_button_item is invalid. Received: " + tag);
        }
        // Id 161. As in every case, the component argument is passed to the binding constructor
        // unchanged; this mapper neither reads nor checks it.
        case LAYOUT_NOTIFICATIONITEMLAYOUT: {
          if ("layout/notification_item_layout_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.NotificationItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_item_layout is invalid. Received: " + tag);
        }
        // Id 162, separate from offer_tile_monthly at id 72 even though the names are close; the
        // two are resolved in different parts of this switch.
        case LAYOUT_OFFERTILEPERIOD: {
          if ("layout/offer_tile_period_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.OfferTilePeriodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for offer_tile_period is invalid. Received: " + tag);
        }
        // Id 163. The class name is the layout name in camel case followed by BindingImpl, as in
        // the neighbouring cases.
        case LAYOUT_PAGESBUNDLEITEM: {
          if ("layout/pages_bundle_item_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.PagesBundleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_bundle_item is invalid. Received: " + tag);
        }
        // Id 164. The category block item and the category item, 164 and 165, are separate
        // layouts; a category item root passed with the block's id throws.
        case LAYOUT_PAGESCATEGORYBLOCKITEM: {
          if ("layout/pages_category_block_item_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.PagesCategoryBlockItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_category_block_item is invalid. Received: " + tag);
        }
        // Id 165, (165 - 1) / 50 = 3. Reaching the return needs a String tag equal to the expected
        // text; any other value throws just below.
        case LAYOUT_PAGESCATEGORYITEM: {
          if ("layout/pages_category_item_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.PagesCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_category_item is invalid. Received: " + tag);
        }
        // Id 166. The expected text is compared with String.equals called on the literal, so a
        // null tag could not cause a NullPointerException even if this switch were reached with
        // one.
        case LAYOUT_PAGESCONTINUEWATCHITEM: {
          if ("layout/pages_continue_watch_item_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.PagesContinueWatchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_continue_watch_item is invalid. Received: " + tag);
        }
        // Id 167. The empty and error sport promo items, 167 and 168, are told apart only by their
        // R.layout ids and tags; no other state in this mapper distinguishes them.
        case LAYOUT_PAGESEMPTYSPORTPROMOBLOCKITEM: {
          if ("layout/pages_empty_sport_promo_block_item_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.PagesEmptySportPromoBlockItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_empty_sport_promo_block_item is invalid. Received: " + tag);
        }
        // Id 168. The exception message shows the received tag, so passing an empty sport promo
        // root under this id prints that other layout's name.
        case LAYOUT_PAGESERRORSPORTPROMOBLOCKITEM: {
          if ("layout/pages_error_sport_promo_block_item_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.PagesErrorSportPromoBlockItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_error_sport_promo_block_item is invalid. Received: " + tag);
        }
        // Id 169. pages_filter_item and pages_filter_tune_item, id 197, are separate entries; a
        // tune item root passed with this id fails the exact-match test.
        case LAYOUT_PAGESFILTERITEM: {
          if ("layout/pages_filter_item_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.PagesFilterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_filter_item is invalid. Received: " + tag);
        }
        // Id 170, pages_landing_buttons_loading. It differs from
        // pages_landing_buttons_loading_block, id 94, only by the missing _block suffix, so a
        // mix-up between the two surfaces as the exception below.
        case LAYOUT_PAGESLANDINGBUTTONSLOADING: {
          if ("layout/pages_landing_buttons_loading_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.PagesLandingButtonsLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_landing_buttons_loading is invalid. Received: " + tag);
        }
        // Id 171, the _layout form of the modern promo loading block. The plain
        // pages_modern_promo_loading_block is id 101 and has a w600dp variant; this one accepts
        // only its default tag.
        case LAYOUT_PAGESMODERNPROMOLOADINGBLOCKLAYOUT: {
          if ("layout/pages_modern_promo_loading_block_layout_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.PagesModernPromoLoadingBlockLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_modern_promo_loading_block_layout is invalid. Received: " + tag);
        }
        // Id 172. pages_new_content_block_item is distinct from pages_new_content_block, id 106,
        // and pages_new_content_item, id 107.
        case LAYOUT_PAGESNEWCONTENTBLOCKITEM: {
          if ("layout/pages_new_content_block_item_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.PagesNewContentBlockItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_new_content_block_item is invalid. Received: " + tag);
        }
        // Id 173, the _item form of the one-column block, separate from pages_one_column_block at
        // id 109.
        case LAYOUT_PAGESONECOLUMNBLOCKITEM: {
          if ("layout/pages_one_column_block_item_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.PagesOneColumnBlockItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_one_column_block_item is invalid. Received: " + tag);
        }
        // Id 174, separate from pages_promo_block at 112 and pages_promo_item at 113.
        case LAYOUT_PAGESPROMOBLOCKITEM: {
          if ("layout/pages_promo_block_item_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.PagesPromoBlockItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_promo_block_item is invalid. Received: " + tag);
        }
        // Id 175, separate from pages_broadcast_item at id 78 and content_card_broadcast_item at
        // 14.
        case LAYOUT_PAGESPROMOBROADCASTITEM: {
          if ("layout/pages_promo_broadcast_item_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.PagesPromoBroadcastItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_promo_broadcast_item is invalid. Received: " + tag);
        }
        // Id 176, listed between the promo broadcast item at 175 and the promo broadcasts loading
        // layout at 177; all three are separate layouts with separate tags.
        case LAYOUT_PAGESPROMOBROADCASTSBLOCKITEM: {
          if ("layout/pages_promo_broadcasts_block_item_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.PagesPromoBroadcastsBlockItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_promo_broadcasts_block_item is invalid. Received: " + tag);
        }
        // Id 177, (177 - 1) / 50 = 3. Only the default tag is known for this layout, so any tag
        // with a folder prefix other than layout/ throws here.
        case LAYOUT_PAGESPROMOBROADCASTSLOADINGBLOCKLAYOUT: {
          if ("layout/pages_promo_broadcasts_loading_block_layout_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.PagesPromoBroadcastsLoadingBlockLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_promo_broadcasts_loading_block_layout is invalid. Received: " + tag);
        }
        // Id 178, the _layout form; pages_promo_loading_block, id 114, is a different entry with
        // its own case.
        case LAYOUT_PAGESPROMOLOADINGBLOCKLAYOUT: {
          if ("layout/pages_promo_loading_block_layout_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.PagesPromoLoadingBlockLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_promo_loading_block_layout is invalid. Received: " + tag);
        }
        // Id 179. pages_quick_links_loading_block, id 119, accepts a w600dp variant, but this
        // _layout form accepts only the default tag.
        case LAYOUT_PAGESQUICKLINKSLOADINGBLOCKLAYOUT: {
          if ("layout/pages_quick_links_loading_block_layout_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.PagesQuickLinksLoadingBlockLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_quick_links_loading_block_layout is invalid. Received: " + tag);
        }
        // Id 180, pages_search_preset_item, separate from search_preset_item at id 135; the pages_
        // prefix is part of the expected text.
        case LAYOUT_PAGESSEARCHPRESETITEM: {
          if ("layout/pages_search_preset_item_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.PagesSearchPresetItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_search_preset_item is invalid. Received: " + tag);
        }
        // Id 181. The plural presets in the name is part of the expected text, so the item tag of
        // id 180 never matches here.
        case LAYOUT_PAGESSEARCHPRESETSBLOCKLAYOUT: {
          if ("layout/pages_search_presets_block_layout_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.PagesSearchPresetsBlockLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_search_presets_block_layout is invalid. Received: " + tag);
        }
        // Id 182, separate from pages_two_column_block at 127; the _item suffix is part of the
        // expected text.
        case LAYOUT_PAGESTWOCOLUMNBLOCKITEM: {
          if ("layout/pages_two_column_block_item_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.PagesTwoColumnBlockItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_two_column_block_item is invalid. Received: " + tag);
        }
        // Id 183. Promotion filter and promotion item, 183 and 184, have no variants; each case
        // has one comparison and then the throw.
        case LAYOUT_PROMOTIONFILTERITEMLAYOUT: {
          if ("layout/promotion_filter_item_layout_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.PromotionFilterItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for promotion_filter_item_layout is invalid. Received: " + tag);
        }
        // Id 184, (184 - 1) / 50 = 3. A successful match returns at once, so the throw below runs
        // only when the single comparison fails.
        case LAYOUT_PROMOTIONITEMLAYOUT: {
          if ("layout/promotion_item_layout_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.PromotionItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for promotion_item_layout is invalid. Received: " + tag);
        }
        // Id 185, property_filter_item; no other layout shares its tag, so only a root from this
        // layout passes.
        case LAYOUT_PROPERTYFILTERITEM: {
          if ("layout/property_filter_item_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.PropertyFilterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for property_filter_item is invalid. Received: " + tag);
        }
        // Id 186. Of the segmented landing layouts, the feature item (138) and the timeline item
        // (148) have width variants; this tariff item accepts only the default tag.
        case LAYOUT_SEGMENTEDLANDINGTARIFFITEM: {
          if ("layout/segmented_landing_tariff_item_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.SegmentedLandingTariffItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for segmented_landing_tariff_item is invalid. Received: " + tag);
        }
        // Id 187, subscription_option_layout; the subscriptions management layouts at 188 and 189
        // have their own cases.
        case LAYOUT_SUBSCRIPTIONOPTIONLAYOUT: {
          if ("layout/subscription_option_layout_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.SubscriptionOptionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subscription_option_layout is invalid. Received: " + tag);
        }
        // Id 188, the category item of subscriptions management; 189 below is the subscription
        // item of the same group.
        case LAYOUT_SUBSCRIPTIONSMANAGEMENTCATEGORYITEM: {
          if ("layout/subscriptions_management_category_item_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.SubscriptionsManagementCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subscriptions_management_category_item is invalid. Received: " + tag);
        }
        // Id 189. Like every case in this switch it either returns a non-null binding or throws,
        // so the null at the end of the method comes only from an unregistered layout.
        case LAYOUT_SUBSCRIPTIONSMANAGEMENTSUBSCRIPTIONITEM: {
          if ("layout/subscriptions_management_subscription_item_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.SubscriptionsManagementSubscriptionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subscriptions_management_subscription_item is invalid. Received: " + tag);
        }
        // Id 190, upcoming_episode_item_layout, separate from upcoming_fading_episode_layout at id
        // 147.
        case LAYOUT_UPCOMINGEPISODEITEMLAYOUT: {
          if ("layout/upcoming_episode_item_layout_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.UpcomingEpisodeItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for upcoming_episode_item_layout is invalid. Received: " + tag);
        }
        // Id 191, watch_later_layout_item; pages_watch_later_item, id 129, is a different layout
        // with a different expected tag.
        case LAYOUT_WATCHLATERLAYOUTITEM: {
          if ("layout/watch_later_layout_item_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.WatchLaterLayoutItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for watch_later_layout_item is invalid. Received: " + tag);
        }
        // Id 192, the _item form of the avatar group block; pages_avatar_group_block itself is id
        // 74.
        case LAYOUT_PAGESAVATARGROUPBLOCKITEM: {
          if ("layout/pages_avatar_group_block_item_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.PagesAvatarGroupBlockItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_avatar_group_block_item is invalid. Received: " + tag);
        }
        // Id 193. pages_avatar_group_loading_block, id 75, and this _layout form are distinct
        // entries with distinct tags.
        case LAYOUT_PAGESAVATARGROUPLOADINGBLOCKLAYOUT: {
          if ("layout/pages_avatar_group_loading_block_layout_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.PagesAvatarGroupLoadingBlockLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_avatar_group_loading_block_layout is invalid. Received: " + tag);
        }
        // Id 194, separate from pages_carousel_block at id 79 and from blocks_carousel_item at id
        // 1.
        case LAYOUT_PAGESCAROUSELBLOCKLAYOUT: {
          if ("layout/pages_carousel_block_layout_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.PagesCarouselBlockLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_carousel_block_layout is invalid. Received: " + tag);
        }
        // Id 195, the _item form of the fake collection with button block; the block itself is id
        // 83.
        case LAYOUT_PAGESFAKECOLLECTIONWITHBUTTONBLOCKITEM: {
          if ("layout/pages_fake_collection_with_button_block_item_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.PagesFakeCollectionWithButtonBlockItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_fake_collection_with_button_block_item is invalid. Received: " + tag);
        }
        // Id 196, distinct from pages_fake_item (84), pages_fake_loading_item (85) and
        // pages_fake_with_button_item (86).
        case LAYOUT_PAGESFAKESTUBITEM: {
          if ("layout/pages_fake_stub_item_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.PagesFakeStubItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_fake_stub_item is invalid. Received: " + tag);
        }
        // Id 197, (197 - 1) / 50 = 3. A tag for pages_filter_item, id 169, does not match here.
        case LAYOUT_PAGESFILTERTUNEITEM: {
          if ("layout/pages_filter_tune_item_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.PagesFilterTuneItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_filter_tune_item is invalid. Received: " + tag);
        }
        // Id 198, the _layout form of the grid loading block; pages_grid_loading_block is id 89
        // and modern_pages_grid_loading_block is id 59.
        case LAYOUT_PAGESGRIDLOADINGBLOCKLAYOUT: {
          if ("layout/pages_grid_loading_block_layout_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.PagesGridLoadingBlockLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_grid_loading_block_layout is invalid. Received: " + tag);
        }
        // Id 199, separate from pages_one_column_loading_block at 110 and
        // modern_pages_one_column_loading_block at 65.
        case LAYOUT_PAGESONECOLUMNLOADINGBLOCKLAYOUT: {
          if ("layout/pages_one_column_loading_block_layout_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.PagesOneColumnLoadingBlockLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_one_column_loading_block_layout is invalid. Received: " + tag);
        }
        // Id 200, (200 - 1) / 50 = 3, the last id with quotient 3; pages_quick_links_block itself
        // is id 118.
        case LAYOUT_PAGESQUICKLINKSBLOCKITEM: {
          if ("layout/pages_quick_links_block_item_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.PagesQuickLinksBlockItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_quick_links_block_item is invalid. Received: " + tag);
        }
        // Id 201, (201 - 1) / 50 = 4. The quotient differs from its neighbours, but only 0 changes
        // the route, so 201 to 203 are still handled in this switch.
        case LAYOUT_PAGESSEARCHBLOCKITEM: {
          if ("layout/pages_search_block_item_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.PagesSearchBlockItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_search_block_item is invalid. Received: " + tag);
        }
        // Id 202, the _item form; pages_search_empty_block is id 120 and expects a different tag.
        case LAYOUT_PAGESSEARCHEMPTYBLOCKITEM: {
          if ("layout/pages_search_empty_block_item_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.PagesSearchEmptyBlockItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_search_empty_block_item is invalid. Received: " + tag);
        }
        // Id 203, the highest local id. pages_two_column_loading_block at 128 and
        // modern_pages_two_column_loading_block at 71 are separate entries.
        case LAYOUT_PAGESTWOCOLUMNLOADINGBLOCKLAYOUT: {
          if ("layout/pages_two_column_loading_block_layout_0".equals(tag)) {
            return new ru.valvonex.screen.databinding.PagesTwoColumnLoadingBlockLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_two_column_loading_block_layout is invalid. Received: " + tag);
        }
        // Id 51, the lowest id this switch handles. Its case comes after those for 151 to 203,
        // which is harmless because a switch jumps straight to the matching label. From here on
        // the binding classes are named by their imported simple names.
        case  LAYOUT_FILTERTILEITEM: {
          if ("layout/filter_tile_item_0".equals(tag)) {
            return new FilterTileItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_tile_item is invalid. Received: " + tag);
        }
        // Id 52, (52 - 1) / 50 = 1; one default tag only.
        case  LAYOUT_INTERESTITEMLAYOUT: {
          if ("layout/interest_item_layout_0".equals(tag)) {
            return new InterestItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for interest_item_layout is invalid. Received: " + tag);
        }
        // Id 53, list_landing_advantage_layout; table_landing_advantage_layout is id 144 and has
        // its own tag.
        case  LAYOUT_LISTLANDINGADVANTAGELAYOUT: {
          if ("layout/list_landing_advantage_layout_0".equals(tag)) {
            return new ListLandingAdvantageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_landing_advantage_layout is invalid. Received: " + tag);
        }
        // Id 54. The live search horizontal item and modern collection item, 54 and 55, each
        // accept one default tag.
        case  LAYOUT_LIVESEARCHHORIZONTALITEM: {
          if ("layout/live_search_horizontal_item_0".equals(tag)) {
            return new LiveSearchHorizontalItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_search_horizontal_item is invalid. Received: " + tag);
        }
        // Id 55, separate from pages_modern_collection_item at 96 and collection_item at 6.
        case  LAYOUT_LIVESEARCHMODERNCOLLECTIONITEM: {
          if ("layout/live_search_modern_collection_item_0".equals(tag)) {
            return new LiveSearchModernCollectionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_search_modern_collection_item is invalid. Received: " + tag);
        }
        // Id 56, meta_genre_item_layout, separate from content_card_meta_block_layout (28),
        // filter_genre_item (49) and pages_genre_item (87).
        case  LAYOUT_METAGENREITEMLAYOUT: {
          if ("layout/meta_genre_item_layout_0".equals(tag)) {
            return new MetaGenreItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for meta_genre_item_layout is invalid. Received: " + tag);
        }
        // Id 57, modern_pages_branding_block; pages_branding_block is id 77. The modern_pages_ and
        // pages_ names run side by side throughout this switch, and each name maps only to its own
        // class.
        case  LAYOUT_MODERNPAGESBRANDINGBLOCK: {
          if ("layout/modern_pages_branding_block_0".equals(tag)) {
            return new ModernPagesBrandingBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for modern_pages_branding_block is invalid. Received: " + tag);
        }
        // Id 58, modern_pages_grid_block; the pages_ grid block is id 88.
        case  LAYOUT_MODERNPAGESGRIDBLOCK: {
          if ("layout/modern_pages_grid_block_0".equals(tag)) {
            return new ModernPagesGridBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for modern_pages_grid_block is invalid. Received: " + tag);
        }
        // Id 59, the modern grid loading block; its pages_ counterparts are 89 and the _layout
        // form at 198.
        case  LAYOUT_MODERNPAGESGRIDLOADINGBLOCK: {
          if ("layout/modern_pages_grid_loading_block_0".equals(tag)) {
            return new ModernPagesGridLoadingBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for modern_pages_grid_loading_block is invalid. Received: " + tag);
        }
        // Id 60, modern landing buttons block; pages_landing_buttons_block is 93.
        case  LAYOUT_MODERNPAGESLANDINGBUTTONSBLOCK: {
          if ("layout/modern_pages_landing_buttons_block_0".equals(tag)) {
            return new ModernPagesLandingButtonsBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for modern_pages_landing_buttons_block is invalid. Received: " + tag);
        }
        // Id 61. Three landing buttons loading layouts exist, at 61, 94 and 170, each checked
        // against its own exact tag.
        case  LAYOUT_MODERNPAGESLANDINGBUTTONSLOADINGBLOCK: {
          if ("layout/modern_pages_landing_buttons_loading_block_0".equals(tag)) {
            return new ModernPagesLandingButtonsLoadingBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for modern_pages_landing_buttons_loading_block is invalid. Received: " + tag);
        }
        // Id 62, modern new content block; pages_new_content_block is 106.
        case  LAYOUT_MODERNPAGESNEWCONTENTBLOCK: {
          if ("layout/modern_pages_new_content_block_0".equals(tag)) {
            return new ModernPagesNewContentBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for modern_pages_new_content_block is invalid. Received: " + tag);
        }
        // Id 63; pages_new_content_loading_block is 108.
        case  LAYOUT_MODERNPAGESNEWCONTENTLOADINGBLOCK: {
          if ("layout/modern_pages_new_content_loading_block_0".equals(tag)) {
            return new ModernPagesNewContentLoadingBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for modern_pages_new_content_loading_block is invalid. Received: " + tag);
        }
        // Id 64, modern one column block; pages_one_column_block is 109.
        case  LAYOUT_MODERNPAGESONECOLUMNBLOCK: {
          if ("layout/modern_pages_one_column_block_0".equals(tag)) {
            return new ModernPagesOneColumnBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for modern_pages_one_column_block is invalid. Received: " + tag);
        }
        // Id 65; the pages_ one column loading layouts are 110 and 199.
        case  LAYOUT_MODERNPAGESONECOLUMNLOADINGBLOCK: {
          if ("layout/modern_pages_one_column_loading_block_0".equals(tag)) {
            return new ModernPagesOneColumnLoadingBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for modern_pages_one_column_loading_block is invalid. Received: " + tag);
        }
        // Id 66, modern_pages_promo_block, which accepts only the default tag, unlike
        // pages_modern_promo_block at id 99.
        case  LAYOUT_MODERNPAGESPROMOBLOCK: {
          if ("layout/modern_pages_promo_block_0".equals(tag)) {
            return new ModernPagesPromoBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for modern_pages_promo_block is invalid. Received: " + tag);
        }
        // Id 67; the pages_promo loading layouts are 114 and 178.
        case  LAYOUT_MODERNPAGESPROMOLOADINGBLOCK: {
          if ("layout/modern_pages_promo_loading_block_0".equals(tag)) {
            return new ModernPagesPromoLoadingBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for modern_pages_promo_loading_block is invalid. Received: " + tag);
        }
        // Id 68, modern quick links block; pages_quick_links_block is 118.
        case  LAYOUT_MODERNPAGESQUICKLINKSBLOCK: {
          if ("layout/modern_pages_quick_links_block_0".equals(tag)) {
            return new ModernPagesQuickLinksBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for modern_pages_quick_links_block is invalid. Received: " + tag);
        }
        // Id 69. Two tags are accepted: the w600dp form builds the W600dp class and the default
        // form builds the plain class. The w600dp check comes first, but since both are exact
        // comparisons against different strings, the order does not affect which class is built.
        case  LAYOUT_MODERNPAGESQUICKLINKSLOADINGBLOCK: {
          if ("layout-w600dp/modern_pages_quick_links_loading_block_0".equals(tag)) {
            return new ModernPagesQuickLinksLoadingBlockBindingW600dpImpl(component, view);
          }
          if ("layout/modern_pages_quick_links_loading_block_0".equals(tag)) {
            return new ModernPagesQuickLinksLoadingBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for modern_pages_quick_links_loading_block is invalid. Received: " + tag);
        }
        // Id 70, modern two column block; pages_two_column_block is 127.
        case  LAYOUT_MODERNPAGESTWOCOLUMNBLOCK: {
          if ("layout/modern_pages_two_column_block_0".equals(tag)) {
            return new ModernPagesTwoColumnBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for modern_pages_two_column_block is invalid. Received: " + tag);
        }
        // Id 71, (71 - 1) / 50 = 1, default tag only.
        case  LAYOUT_MODERNPAGESTWOCOLUMNLOADINGBLOCK: {
          if ("layout/modern_pages_two_column_loading_block_0".equals(tag)) {
            return new ModernPagesTwoColumnLoadingBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for modern_pages_two_column_loading_block is invalid. Received: " + tag);
        }
        // Id 72, offer_tile_monthly, (72 - 1) / 50 = 1; offer_tile_period is id 162 in the same
        // switch.
        case  LAYOUT_OFFERTILEMONTHLY: {
          if ("layout/offer_tile_monthly_0".equals(tag)) {
            return new OfferTileMonthlyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for offer_tile_monthly is invalid. Received: " + tag);
        }
        // Id 73, on_boarding_item_layout; the class name keeps the split On and Boarding from the
        // layout name.
        case  LAYOUT_ONBOARDINGITEMLAYOUT: {
          if ("layout/on_boarding_item_layout_0".equals(tag)) {
            return new OnBoardingItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for on_boarding_item_layout is invalid. Received: " + tag);
        }
        // Id 74; the _item form of this block is id 192.
        case  LAYOUT_PAGESAVATARGROUPBLOCK: {
          if ("layout/pages_avatar_group_block_0".equals(tag)) {
            return new PagesAvatarGroupBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_avatar_group_block is invalid. Received: " + tag);
        }
        // Id 75; its _layout form is id 193.
        case  LAYOUT_PAGESAVATARGROUPLOADINGBLOCK: {
          if ("layout/pages_avatar_group_loading_block_0".equals(tag)) {
            return new PagesAvatarGroupLoadingBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_avatar_group_loading_block is invalid. Received: " + tag);
        }
        // Id 76, the avatar item, default tag only.
        case  LAYOUT_PAGESAVATARITEM: {
          if ("layout/pages_avatar_item_0".equals(tag)) {
            return new PagesAvatarItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_avatar_item is invalid. Received: " + tag);
        }
        // Id 77, pages_branding_block; modern_pages_branding_block is 57.
        case  LAYOUT_PAGESBRANDINGBLOCK: {
          if ("layout/pages_branding_block_0".equals(tag)) {
            return new PagesBrandingBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_branding_block is invalid. Received: " + tag);
        }
        // Id 78, (78 - 1) / 50 = 1.
        case  LAYOUT_PAGESBROADCASTITEM: {
          if ("layout/pages_broadcast_item_0".equals(tag)) {
            return new PagesBroadcastItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_broadcast_item is invalid. Received: " + tag);
        }
        // Id 79, pages_carousel_block; its _layout form is 194.
        case  LAYOUT_PAGESCAROUSELBLOCK: {
          if ("layout/pages_carousel_block_0".equals(tag)) {
            return new PagesCarouselBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_carousel_block is invalid. Received: " + tag);
        }
        // Id 80. The watch all items for plain, horizontal and modern collections are 80, 92 and
        // 98, each with its own tag.
        case  LAYOUT_PAGESCOLLECTIONWATCHALLITEM: {
          if ("layout/pages_collection_watch_all_item_0".equals(tag)) {
            return new PagesCollectionWatchAllItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_collection_watch_all_item is invalid. Received: " + tag);
        }
        // Id 81, pages_empty_block; pages_empty_block_item is id 150 and pages_search_empty_block
        // is id 120.
        case  LAYOUT_PAGESEMPTYBLOCK: {
          if ("layout/pages_empty_block_0".equals(tag)) {
            return new PagesEmptyBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_empty_block is invalid. Received: " + tag);
        }
        // Id 82, fake collection block; the with-button block is 83.
        case  LAYOUT_PAGESFAKECOLLECTIONBLOCK: {
          if ("layout/pages_fake_collection_block_0".equals(tag)) {
            return new PagesFakeCollectionBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_fake_collection_block is invalid. Received: " + tag);
        }
        // Id 83; its _item form is 195.
        case  LAYOUT_PAGESFAKECOLLECTIONWITHBUTTONBLOCK: {
          if ("layout/pages_fake_collection_with_button_block_0".equals(tag)) {
            return new PagesFakeCollectionWithButtonBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_fake_collection_with_button_block is invalid. Received: " + tag);
        }
        // Id 84; the stub form pages_fake_stub_item is 196.
        case  LAYOUT_PAGESFAKEITEM: {
          if ("layout/pages_fake_item_0".equals(tag)) {
            return new PagesFakeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_fake_item is invalid. Received: " + tag);
        }
        // Id 85, fake loading item, default tag only.
        case  LAYOUT_PAGESFAKELOADINGITEM: {
          if ("layout/pages_fake_loading_item_0".equals(tag)) {
            return new PagesFakeLoadingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_fake_loading_item is invalid. Received: " + tag);
        }
        // Id 86, fake with button item.
        case  LAYOUT_PAGESFAKEWITHBUTTONITEM: {
          if ("layout/pages_fake_with_button_item_0".equals(tag)) {
            return new PagesFakeWithButtonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_fake_with_button_item is invalid. Received: " + tag);
        }
        // Id 87, pages_genre_item.
        case  LAYOUT_PAGESGENREITEM: {
          if ("layout/pages_genre_item_0".equals(tag)) {
            return new PagesGenreItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_genre_item is invalid. Received: " + tag);
        }
        // Id 88, pages_grid_block.
        case  LAYOUT_PAGESGRIDBLOCK: {
          if ("layout/pages_grid_block_0".equals(tag)) {
            return new PagesGridBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_grid_block is invalid. Received: " + tag);
        }
        // Id 89; the _layout form of this name is 198.
        case  LAYOUT_PAGESGRIDLOADINGBLOCK: {
          if ("layout/pages_grid_loading_block_0".equals(tag)) {
            return new PagesGridLoadingBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_grid_loading_block is invalid. Received: " + tag);
        }
        // Id 90. Horizontal collection item, stub item and watch all item are 90, 91 and 92.
        case  LAYOUT_PAGESHORIZONTALCOLLECTIONITEM: {
          if ("layout/pages_horizontal_collection_item_0".equals(tag)) {
            return new PagesHorizontalCollectionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_horizontal_collection_item is invalid. Received: " + tag);
        }
        // Id 91, the horizontal collection stub item.
        case  LAYOUT_PAGESHORIZONTALCOLLECTIONSTUBITEM: {
          if ("layout/pages_horizontal_collection_stub_item_0".equals(tag)) {
            return new PagesHorizontalCollectionStubItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_horizontal_collection_stub_item is invalid. Received: " + tag);
        }
        // Id 92.
        case  LAYOUT_PAGESHORIZONTALCOLLECTIONWATCHALLITEM: {
          if ("layout/pages_horizontal_collection_watch_all_item_0".equals(tag)) {
            return new PagesHorizontalCollectionWatchAllItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_horizontal_collection_watch_all_item is invalid. Received: " + tag);
        }
        // Id 93, pages landing buttons block.
        case  LAYOUT_PAGESLANDINGBUTTONSBLOCK: {
          if ("layout/pages_landing_buttons_block_0".equals(tag)) {
            return new PagesLandingButtonsBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_landing_buttons_block is invalid. Received: " + tag);
        }
        // Id 94; pages_landing_buttons_loading without _block is 170.
        case  LAYOUT_PAGESLANDINGBUTTONSLOADINGBLOCK: {
          if ("layout/pages_landing_buttons_loading_block_0".equals(tag)) {
            return new PagesLandingButtonsLoadingBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_landing_buttons_loading_block is invalid. Received: " + tag);
        }
        // Id 95, mini promo item, separate from pages_promo_item at 113.
        case  LAYOUT_PAGESMINIPROMOITEM: {
          if ("layout/pages_mini_promo_item_0".equals(tag)) {
            return new PagesMiniPromoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_mini_promo_item is invalid. Received: " + tag);
        }
        // Id 96. Modern collection item, stub item and watch all item are 96, 97 and 98.
        case  LAYOUT_PAGESMODERNCOLLECTIONITEM: {
          if ("layout/pages_modern_collection_item_0".equals(tag)) {
            return new PagesModernCollectionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_modern_collection_item is invalid. Received: " + tag);
        }
        // Id 97.
        case  LAYOUT_PAGESMODERNCOLLECTIONSTUBITEM: {
          if ("layout/pages_modern_collection_stub_item_0".equals(tag)) {
            return new PagesModernCollectionStubItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_modern_collection_stub_item is invalid. Received: " + tag);
        }
        // Id 98, (98 - 1) / 50 = 1.
        case  LAYOUT_PAGESMODERNCOLLECTIONWATCHALLITEM: {
          if ("layout/pages_modern_collection_watch_all_item_0".equals(tag)) {
            return new PagesModernCollectionWatchAllItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_modern_collection_watch_all_item is invalid. Received: " + tag);
        }
        // Id 99. Here the default tag is tested before the w600dp tag, the reverse of ids 100 and
        // 101; with exact string comparison each tag matches at most one branch, so the result is
        // the same either way. Android picks the w600dp folder when the available width is at
        // least 600dp, so which class is built follows the configuration the view was inflated in.
        case  LAYOUT_PAGESMODERNPROMOBLOCK: {
          if ("layout/pages_modern_promo_block_0".equals(tag)) {
            return new PagesModernPromoBlockBindingImpl(component, view);
          }
          if ("layout-w600dp/pages_modern_promo_block_0".equals(tag)) {
            return new PagesModernPromoBlockBindingW600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_modern_promo_block is invalid. Received: " + tag);
        }
        // Id 100. (100 - 1) / 50 = 1, so 100 still belongs to the same quotient as 51; only 101
        // and up have quotient 2, and both quotients are handled in this same switch.
        case  LAYOUT_PAGESMODERNPROMOITEM: {
          if ("layout-w600dp/pages_modern_promo_item_0".equals(tag)) {
            return new PagesModernPromoItemBindingW600dpImpl(component, view);
          }
          if ("layout/pages_modern_promo_item_0".equals(tag)) {
            return new PagesModernPromoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_modern_promo_item is invalid. Received: " + tag);
        }
        // Id 101, (101 - 1) / 50 = 2. Two tags are accepted; the _layout form of this name is a
        // separate layout at id 171 with only a default tag.
        case  LAYOUT_PAGESMODERNPROMOLOADINGBLOCK: {
          if ("layout-w600dp/pages_modern_promo_loading_block_0".equals(tag)) {
            return new PagesModernPromoLoadingBlockBindingW600dpImpl(component, view);
          }
          if ("layout/pages_modern_promo_loading_block_0".equals(tag)) {
            return new PagesModernPromoLoadingBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_modern_promo_loading_block is invalid. Received: " + tag);
        }
        // Id 102. The _v2 belongs to the layout name, so the expected tag ends in _v2_0; the same
        // applies to ids 103 to 105.
        case  LAYOUT_PAGESMODERNUNFINISHEDBLOCKV2: {
          if ("layout/pages_modern_unfinished_block_v2_0".equals(tag)) {
            return new PagesModernUnfinishedBlockV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_modern_unfinished_block_v2 is invalid. Received: " + tag);
        }
        // Id 103, the unfinished item.
        case  LAYOUT_PAGESMODERNUNFINISHEDITEMV2: {
          if ("layout/pages_modern_unfinished_item_v2_0".equals(tag)) {
            return new PagesModernUnfinishedItemV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_modern_unfinished_item_v2 is invalid. Received: " + tag);
        }
        // Id 104, the unfinished loading block.
        case  LAYOUT_PAGESMODERNUNFINISHEDLOADINGBLOCKV2: {
          if ("layout/pages_modern_unfinished_loading_block_v2_0".equals(tag)) {
            return new PagesModernUnfinishedLoadingBlockV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_modern_unfinished_loading_block_v2 is invalid. Received: " + tag);
        }
        // Id 105, the unfinished stub item.
        case  LAYOUT_PAGESMODERNUNFINISHEDSTUBITEMV2: {
          if ("layout/pages_modern_unfinished_stub_item_v2_0".equals(tag)) {
            return new PagesModernUnfinishedStubItemV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_modern_unfinished_stub_item_v2 is invalid. Received: " + tag);
        }
        // Id 106; its _item form is 172 and modern_pages_new_content_block is 62.
        case  LAYOUT_PAGESNEWCONTENTBLOCK: {
          if ("layout/pages_new_content_block_0".equals(tag)) {
            return new PagesNewContentBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_new_content_block is invalid. Received: " + tag);
        }
        // Id 107, the new content item.
        case  LAYOUT_PAGESNEWCONTENTITEM: {
          if ("layout/pages_new_content_item_0".equals(tag)) {
            return new PagesNewContentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_new_content_item is invalid. Received: " + tag);
        }
        // Id 108, new content loading block.
        case  LAYOUT_PAGESNEWCONTENTLOADINGBLOCK: {
          if ("layout/pages_new_content_loading_block_0".equals(tag)) {
            return new PagesNewContentLoadingBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_new_content_loading_block is invalid. Received: " + tag);
        }
        // Id 109; its _item form is 173.
        case  LAYOUT_PAGESONECOLUMNBLOCK: {
          if ("layout/pages_one_column_block_0".equals(tag)) {
            return new PagesOneColumnBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_one_column_block is invalid. Received: " + tag);
        }
        // Id 110; the _layout form is 199.
        case  LAYOUT_PAGESONECOLUMNLOADINGBLOCK: {
          if ("layout/pages_one_column_loading_block_0".equals(tag)) {
            return new PagesOneColumnLoadingBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_one_column_loading_block is invalid. Received: " + tag);
        }
        // Id 111, pages_person_item.
        case  LAYOUT_PAGESPERSONITEM: {
          if ("layout/pages_person_item_0".equals(tag)) {
            return new PagesPersonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_person_item is invalid. Received: " + tag);
        }
        // Id 112; its _item form is 174.
        case  LAYOUT_PAGESPROMOBLOCK: {
          if ("layout/pages_promo_block_0".equals(tag)) {
            return new PagesPromoBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_promo_block is invalid. Received: " + tag);
        }
        // Id 113, promo item.
        case  LAYOUT_PAGESPROMOITEM: {
          if ("layout/pages_promo_item_0".equals(tag)) {
            return new PagesPromoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_promo_item is invalid. Received: " + tag);
        }
        // Id 114; the _layout form is 178.
        case  LAYOUT_PAGESPROMOLOADINGBLOCK: {
          if ("layout/pages_promo_loading_block_0".equals(tag)) {
            return new PagesPromoLoadingBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_promo_loading_block is invalid. Received: " + tag);
        }
        // Id 115, quick link filters item.
        case  LAYOUT_PAGESQUICKLINKFILTERSITEM: {
          if ("layout/pages_quick_link_filters_item_0".equals(tag)) {
            return new PagesQuickLinkFiltersItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_quick_link_filters_item is invalid. Received: " + tag);
        }
        // Id 116. The quick link item and its _v2 form, 116 and 117, are separate layouts with
        // separate classes.
        case  LAYOUT_PAGESQUICKLINKITEM: {
          if ("layout/pages_quick_link_item_0".equals(tag)) {
            return new PagesQuickLinkItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_quick_link_item is invalid. Received: " + tag);
        }
        // Id 117.
        case  LAYOUT_PAGESQUICKLINKITEMV2: {
          if ("layout/pages_quick_link_item_v2_0".equals(tag)) {
            return new PagesQuickLinkItemV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_quick_link_item_v2 is invalid. Received: " + tag);
        }
        // Id 118; its _item form is 200.
        case  LAYOUT_PAGESQUICKLINKSBLOCK: {
          if ("layout/pages_quick_links_block_0".equals(tag)) {
            return new PagesQuickLinksBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_quick_links_block is invalid. Received: " + tag);
        }
        // Id 119. Accepts the default and the w600dp tag; the _layout form at id 179 is separate
        // and has no w600dp branch.
        case  LAYOUT_PAGESQUICKLINKSLOADINGBLOCK: {
          if ("layout/pages_quick_links_loading_block_0".equals(tag)) {
            return new PagesQuickLinksLoadingBlockBindingImpl(component, view);
          }
          if ("layout-w600dp/pages_quick_links_loading_block_0".equals(tag)) {
            return new PagesQuickLinksLoadingBlockBindingW600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_quick_links_loading_block is invalid. Received: " + tag);
        }
        // Id 120; its _item form is 202.
        case  LAYOUT_PAGESSEARCHEMPTYBLOCK: {
          if ("layout/pages_search_empty_block_0".equals(tag)) {
            return new PagesSearchEmptyBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_search_empty_block is invalid. Received: " + tag);
        }
        // Id 121, theme item.
        case  LAYOUT_PAGESTHEMEITEM: {
          if ("layout/pages_theme_item_0".equals(tag)) {
            return new PagesThemeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_theme_item is invalid. Received: " + tag);
        }
        // Id 122: (122 - 1) / 50 is 2, the default tag builds PagesTop10BlockBindingImpl and the
        // w600dp tag builds PagesTop10BlockBindingW600dpImpl. The item and stub item layouts at
        // 123 and 124 have no variant.
        case  LAYOUT_PAGESTOP10BLOCK: {
          if ("layout/pages_top10_block_0".equals(tag)) {
            return new PagesTop10BlockBindingImpl(component, view);
          }
          if ("layout-w600dp/pages_top10_block_0".equals(tag)) {
            return new PagesTop10BlockBindingW600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_top10_block is invalid. Received: " + tag);
        }
        // Id 123.
        case  LAYOUT_PAGESTOP10ITEM: {
          if ("layout/pages_top10_item_0".equals(tag)) {
            return new PagesTop10ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_top10_item is invalid. Received: " + tag);
        }
        // Id 124.
        case  LAYOUT_PAGESTOP10STUBITEM: {
          if ("layout/pages_top10_stub_item_0".equals(tag)) {
            return new PagesTop10StubItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_top10_stub_item is invalid. Received: " + tag);
        }
        // Id 125, the tv channel item; the tv channel player and program layouts are 145 and 146.
        case  LAYOUT_PAGESTVCHANNELITEM: {
          if ("layout/pages_tv_channel_item_0".equals(tag)) {
            return new PagesTvChannelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_tv_channel_item is invalid. Received: " + tag);
        }
        // Id 126.
        case  LAYOUT_PAGESTVCHANNELSSINGLEBLOCK: {
          if ("layout/pages_tv_channels_single_block_0".equals(tag)) {
            return new PagesTvChannelsSingleBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_tv_channels_single_block is invalid. Received: " + tag);
        }
        // Id 127; its _item form is 182.
        case  LAYOUT_PAGESTWOCOLUMNBLOCK: {
          if ("layout/pages_two_column_block_0".equals(tag)) {
            return new PagesTwoColumnBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_two_column_block is invalid. Received: " + tag);
        }
        // Id 128; its _layout form is 203.
        case  LAYOUT_PAGESTWOCOLUMNLOADINGBLOCK: {
          if ("layout/pages_two_column_loading_block_0".equals(tag)) {
            return new PagesTwoColumnLoadingBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_two_column_loading_block is invalid. Received: " + tag);
        }
        // Id 129; watch_later_layout_item is 191.
        case  LAYOUT_PAGESWATCHLATERITEM: {
          if ("layout/pages_watch_later_item_0".equals(tag)) {
            return new PagesWatchLaterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_watch_later_item is invalid. Received: " + tag);
        }
        // Id 130. Plain text block and plain text item, 130 and 131, are separate layouts.
        case  LAYOUT_PLAINTEXTBLOCKLAYOUT: {
          if ("layout/plain_text_block_layout_0".equals(tag)) {
            return new PlainTextBlockLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plain_text_block_layout is invalid. Received: " + tag);
        }
        // Id 131.
        case  LAYOUT_PLAINTEXTITEMLAYOUT: {
          if ("layout/plain_text_item_layout_0".equals(tag)) {
            return new PlainTextItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plain_text_item_layout is invalid. Received: " + tag);
        }
        // Id 132, profile screen adapter item.
        case  LAYOUT_PROFILESCREENADAPTERITEM: {
          if ("layout/profile_screen_adapter_item_0".equals(tag)) {
            return new ProfileScreenAdapterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_screen_adapter_item is invalid. Received: " + tag);
        }
        // Id 133, receipt item.
        case  LAYOUT_RECEIPTITEMLAYOUT: {
          if ("layout/receipt_item_layout_0".equals(tag)) {
            return new ReceiptItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_item_layout is invalid. Received: " + tag);
        }
        // Id 134, report player problem item.
        case  LAYOUT_REPORTPLAYERPROBLEMITEMLAYOUT: {
          if ("layout/report_player_problem_item_layout_0".equals(tag)) {
            return new ReportPlayerProblemItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_player_problem_item_layout is invalid. Received: " + tag);
        }
        // Id 135, search_preset_item; pages_search_preset_item is 180.
        case  LAYOUT_SEARCHPRESETITEM: {
          if ("layout/search_preset_item_0".equals(tag)) {
            return new SearchPresetItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_preset_item is invalid. Received: " + tag);
        }
        // Id 136, search suggest item; suggestion_item_layout is 141.
        case  LAYOUT_SEARCHSUGGESTITEM: {
          if ("layout/search_suggest_item_0".equals(tag)) {
            return new SearchSuggestItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_suggest_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEGMENTEDLANDINGCOPYRIGHTITEM: {
          if ("layout/segmented_landing_copyright_item_0".equals(tag)) {
            return new SegmentedLandingCopyrightItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for segmented_landing_copyright_item is invalid. Received: " + tag);
        }
        // Id 138. The w1160dp folder is the only one with that width qualifier in this mapper; its
        // tag builds the W1160dp class, the default tag builds the plain one, and any other folder
        // prefix throws.
        case  LAYOUT_SEGMENTEDLANDINGFEATUREITEM: {
          if ("layout/segmented_landing_feature_item_0".equals(tag)) {
            return new SegmentedLandingFeatureItemBindingImpl(component, view);
          }
          if ("layout-w1160dp/segmented_landing_feature_item_0".equals(tag)) {
            return new SegmentedLandingFeatureItemBindingW1160dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for segmented_landing_feature_item is invalid. Received: " + tag);
        }
        // Id 139.
        case  LAYOUT_SEGMENTEDLANDINGMAINITEM: {
          if ("layout/segmented_landing_main_item_0".equals(tag)) {
            return new SegmentedLandingMainItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for segmented_landing_main_item is invalid. Received: " + tag);
        }
        // Id 140.
        case  LAYOUT_SEGMENTEDLANDINGPOSTERSITEM: {
          if ("layout/segmented_landing_posters_item_0".equals(tag)) {
            return new SegmentedLandingPostersItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for segmented_landing_posters_item is invalid. Received: " + tag);
        }
        // Id 141.
        case  LAYOUT_SUGGESTIONITEMLAYOUT: {
          if ("layout/suggestion_item_layout_0".equals(tag)) {
            return new SuggestionItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for suggestion_item_layout is invalid. Received: " + tag);
        }
        // Id 142. Support phones item and stub item, 142 and 143, each have one tag.
        case  LAYOUT_SUPPORTPHONESITEMLAYOUT: {
          if ("layout/support_phones_item_layout_0".equals(tag)) {
            return new SupportPhonesItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for support_phones_item_layout is invalid. Received: " + tag);
        }
        // Id 143.
        case  LAYOUT_SUPPORTPHONESSTUBITEMLAYOUT: {
          if ("layout/support_phones_stub_item_layout_0".equals(tag)) {
            return new SupportPhonesStubItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for support_phones_stub_item_layout is invalid. Received: " + tag);
        }
        // Id 144, table landing advantage.
        case  LAYOUT_TABLELANDINGADVANTAGELAYOUT: {
          if ("layout/table_landing_advantage_layout_0".equals(tag)) {
            return new TableLandingAdvantageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for table_landing_advantage_layout is invalid. Received: " + tag);
        }
        // Id 145.
        case  LAYOUT_TVCHANNELPLAYERLAYOUTITEM: {
          if ("layout/tv_channel_player_layout_item_0".equals(tag)) {
            return new TvChannelPlayerLayoutItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tv_channel_player_layout_item is invalid. Received: " + tag);
        }
        // Id 146.
        case  LAYOUT_TVCHANNELPROGRAMITEM: {
          if ("layout/tv_channel_program_item_0".equals(tag)) {
            return new TvChannelProgramItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tv_channel_program_item is invalid. Received: " + tag);
        }
        // Id 147; upcoming_episode_item_layout is 190.
        case  LAYOUT_UPCOMINGFADINGEPISODELAYOUT: {
          if ("layout/upcoming_fading_episode_layout_0".equals(tag)) {
            return new UpcomingFadingEpisodeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for upcoming_fading_episode_layout is invalid. Received: " + tag);
        }
        // Id 148, (148 - 1) / 50 = 2. Accepts the w600dp and default tags.
        case  LAYOUT_SEGMENTEDLANDINGTIMELINEITEM: {
          if ("layout-w600dp/segmented_landing_timeline_item_0".equals(tag)) {
            return new SegmentedLandingTimelineItemBindingW600dpImpl(component, view);
          }
          if ("layout/segmented_landing_timeline_item_0".equals(tag)) {
            return new SegmentedLandingTimelineItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for segmented_landing_timeline_item is invalid. Received: " + tag);
        }
        // Id 149, with a w880dp variant; every other w880dp layout has an id up to 50 and is
        // handled by internalGetViewDataBinding0.
        case  LAYOUT_CONTENTCARDTHREEREASONSBLOCKLAYOUT: {
          if ("layout-w880dp/content_card_three_reasons_block_layout_0".equals(tag)) {
            return new ContentCardThreeReasonsBlockLayoutBindingW880dpImpl(component, view);
          }
          if ("layout/content_card_three_reasons_block_layout_0".equals(tag)) {
            return new ContentCardThreeReasonsBlockLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_card_three_reasons_block_layout is invalid. Received: " + tag);
        }
        // Id 150, (150 - 1) / 50 = 2. As with pages_empty_block at 81, only the default tag is
        // accepted.
        case  LAYOUT_PAGESEMPTYBLOCKITEM: {
          if ("layout/pages_empty_block_item_0".equals(tag)) {
            return new PagesEmptyBlockItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_empty_block_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not registered, because every registered id above 50 has
    // a case that returns or throws, and ids up to 50 were already returned from the call above.
    return null;
  }

  /**
   * Handles a layout inflated as several root views. It reads only the first view's tag, and only
   * to insist that a registered layout's first root is tagged; no case builds a binding from
   * several roots, so whenever this method returns, it returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty array returns null before the lookup. A null array is not handled and throws
    // NullPointerException at views.length.
    if(views.length == 0) {
      return null;
    }
    // Same conversion as in the single-view method, giving 0 for a layout not registered here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; later entries may be untagged or null without effect. A null
      // first element throws NullPointerException when getTag is called.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both registered and unregistered layouts end here once the tag check passes.
    return null;
  }

  /**
   * Builds the binding for local ids 1 to 50 with the same tag rules as the switch in
   * getDataBinder. It is public and static, so it can be called directly; the tag is passed in
   * rather than read from the view, and an id outside 1 to 50 skips the switch and returns null. A
   * null tag is not rejected here: it fails every comparison and ends in the
   * IllegalArgumentException of its case.
   */
  public static ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Every case returns a new binding or throws, so control leaves the switch only for an id
    // without a case.
    switch(localizedLayoutId) {
      // Id 1, blocks_carousel_item; pages_carousel_block (79) and pages_carousel_block_layout
      // (194) are separate layouts in the other switch.
      case  LAYOUT_BLOCKSCAROUSELITEM: {
        if ("layout/blocks_carousel_item_0".equals(tag)) {
          return new BlocksCarouselItemBindingImpl(component, view);
        }
        // When this method is called directly with a null tag, the concatenation prints null here;
        // coming from getDataBinder, a null tag was already rejected with a RuntimeException.
        throw new IllegalArgumentException("The tag for blocks_carousel_item is invalid. Received: " + tag);
      }
      // Id 2, broadcast screen channel item.
      case  LAYOUT_BROADCASTSCREENCHANNELITEMLAYOUT: {
        if ("layout/broadcast_screen_channel_item_layout_0".equals(tag)) {
          return new BroadcastScreenChannelItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for broadcast_screen_channel_item_layout is invalid. Received: " + tag);
      }
      // Id 3, separate from content_card_bundle_item (15) and pages_bundle_item (163).
      case  LAYOUT_BUNDLESCREENOTHERBUNDLE: {
        if ("layout/bundle_screen_other_bundle_0".equals(tag)) {
          return new BundleScreenOtherBundleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bundle_screen_other_bundle is invalid. Received: " + tag);
      }
      // Id 4; the chat_payment amount exceed layout is 154 and the chat_certificate one is 151.
      case  LAYOUT_CHATACCEPTSUBSCRIPTIONINVITATIONAMOUNTEXCEEDACTIONLAYOUT: {
        if ("layout/chat_accept_subscription_invitation_amount_exceed_action_layout_0".equals(tag)) {
          return new ChatAcceptSubscriptionInvitationAmountExceedActionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_accept_subscription_invitation_amount_exceed_action_layout is invalid. Received: " + tag);
      }
      // Id 5; the other chat payment layouts are 152 and 153.
      case  LAYOUT_CHATACCEPTSUBSCRIPTIONINVITATIONPAYMENTITEM: {
        if ("layout/chat_accept_subscription_invitation_payment_item_0".equals(tag)) {
          return new ChatAcceptSubscriptionInvitationPaymentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_accept_subscription_invitation_payment_item is invalid. Received: " + tag);
      }
      // Id 6, collection_item, separate from pages_modern_collection_item (96) and
      // live_search_modern_collection_item (55).
      case  LAYOUT_COLLECTIONITEM: {
        if ("layout/collection_item_0".equals(tag)) {
          return new CollectionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for collection_item is invalid. Received: " + tag);
      }
      // Id 7, content card actions block.
      case  LAYOUT_CONTENTCARDACTIONSBLOCKLAYOUT: {
        if ("layout/content_card_actions_block_layout_0".equals(tag)) {
          return new ContentCardActionsBlockLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_card_actions_block_layout is invalid. Received: " + tag);
      }
      // Id 8, the additional material item; the block at 9 has a width variant, this item does
      // not.
      case  LAYOUT_CONTENTCARDADDITIONALMATERIALITEM: {
        if ("layout/content_card_additional_material_item_0".equals(tag)) {
          return new ContentCardAdditionalMaterialItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_card_additional_material_item is invalid. Received: " + tag);
      }
      // Id 9, with two tag forms. Android chooses the w880dp folder when the available width is at
      // least 880dp; its tag builds the W880dp class and the default tag builds the plain one.
      case  LAYOUT_CONTENTCARDADDITIONALMATERIALSBLOCKLAYOUT: {
        if ("layout/content_card_additional_materials_block_layout_0".equals(tag)) {
          return new ContentCardAdditionalMaterialsBlockLayoutBindingImpl(component, view);
        }
        if ("layout-w880dp/content_card_additional_materials_block_layout_0".equals(tag)) {
          return new ContentCardAdditionalMaterialsBlockLayoutBindingW880dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_card_additional_materials_block_layout is invalid. Received: " + tag);
      }
      // Id 10; the all episodes item is 11.
      case  LAYOUT_CONTENTCARDALLEPISODESBUTTONSITEMLAYOUT: {
        if ("layout/content_card_all_episodes_buttons_item_layout_0".equals(tag)) {
          return new ContentCardAllEpisodesButtonsItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_card_all_episodes_buttons_item_layout is invalid. Received: " + tag);
      }
      // Id 11.
      case  LAYOUT_CONTENTCARDALLEPISODESITEM: {
        if ("layout/content_card_all_episodes_item_0".equals(tag)) {
          return new ContentCardAllEpisodesItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_card_all_episodes_item is invalid. Received: " + tag);
      }
      // Id 12, banner block.
      case  LAYOUT_CONTENTCARDBANNERBLOCKLAYOUT: {
        if ("layout/content_card_banner_block_layout_0".equals(tag)) {
          return new ContentCardBannerBlockLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_card_banner_block_layout is invalid. Received: " + tag);
      }
      // Id 13, broadcast block; the broadcast item is 14.
      case  LAYOUT_CONTENTCARDBROADCASTBLOCKLAYOUT: {
        if ("layout/content_card_broadcast_block_layout_0".equals(tag)) {
          return new ContentCardBroadcastBlockLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_card_broadcast_block_layout is invalid. Received: " + tag);
      }
      // Id 14.
      case  LAYOUT_CONTENTCARDBROADCASTITEM: {
        if ("layout/content_card_broadcast_item_0".equals(tag)) {
          return new ContentCardBroadcastItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_card_broadcast_item is invalid. Received: " + tag);
      }
      // Id 15, the bundle item; the bundles block at 16 has a w880dp form.
      case  LAYOUT_CONTENTCARDBUNDLEITEM: {
        if ("layout/content_card_bundle_item_0".equals(tag)) {
          return new ContentCardBundleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_card_bundle_item is invalid. Received: " + tag);
      }
      // Id 16. Here the w880dp test comes first and the default second, the other way round from
      // id 9. The strings differ in their folder prefix, so each tag can match only one branch and
      // the order never changes the outcome.
      case  LAYOUT_CONTENTCARDBUNDLESBLOCKLAYOUT: {
        if ("layout-w880dp/content_card_bundles_block_layout_0".equals(tag)) {
          return new ContentCardBundlesBlockLayoutBindingW880dpImpl(component, view);
        }
        if ("layout/content_card_bundles_block_layout_0".equals(tag)) {
          return new ContentCardBundlesBlockLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_card_bundles_block_layout is invalid. Received: " + tag);
      }
      // Id 17, the same two tag forms as id 16; the item layouts nearby, such as 15 and 18, have
      // only the default form.
      case  LAYOUT_CONTENTCARDBUTTONSBLOCKLAYOUT: {
        if ("layout-w880dp/content_card_buttons_block_layout_0".equals(tag)) {
          return new ContentCardButtonsBlockLayoutBindingW880dpImpl(component, view);
        }
        if ("layout/content_card_buttons_block_layout_0".equals(tag)) {
          return new ContentCardButtonsBlockLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_card_buttons_block_layout is invalid. Received: " + tag);
      }
      // Id 18, the creator item.
      case  LAYOUT_CONTENTCARDCREATORITEM: {
        if ("layout/content_card_creator_item_0".equals(tag)) {
          return new ContentCardCreatorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_card_creator_item is invalid. Received: " + tag);
      }
      // Id 19, creators block, default and w880dp; the creator item at 18 and the medallion
      // creator item at 24 accept only their default tags.
      case  LAYOUT_CONTENTCARDCREATORSBLOCKLAYOUT: {
        if ("layout-w880dp/content_card_creators_block_layout_0".equals(tag)) {
          return new ContentCardCreatorsBlockLayoutBindingW880dpImpl(component, view);
        }
        if ("layout/content_card_creators_block_layout_0".equals(tag)) {
          return new ContentCardCreatorsBlockLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_card_creators_block_layout is invalid. Received: " + tag);
      }
      // Id 20, the empty episodes block.
      case  LAYOUT_CONTENTCARDEMPTYEPISODESBLOCKLAYOUT: {
        if ("layout/content_card_empty_episodes_block_layout_0".equals(tag)) {
          return new ContentCardEmptyEpisodesBlockLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_card_empty_episodes_block_layout is invalid. Received: " + tag);
      }
      // Id 21, the horizontal episode item.
      case  LAYOUT_CONTENTCARDHORIZONTALEPISODEITEM: {
        if ("layout/content_card_horizontal_episode_item_0".equals(tag)) {
          return new ContentCardHorizontalEpisodeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_card_horizontal_episode_item is invalid. Received: " + tag);
      }
      // Id 22. The horizontal episodes block has a w880dp form while the horizontal episode item
      // at 21 does not; for the vertical pair it is the reverse, the item at 36 has the variant
      // and the block at 37 does not.
      case  LAYOUT_CONTENTCARDHORIZONTALEPISODESBLOCKLAYOUT: {
        if ("layout/content_card_horizontal_episodes_block_layout_0".equals(tag)) {
          return new ContentCardHorizontalEpisodesBlockLayoutBindingImpl(component, view);
        }
        if ("layout-w880dp/content_card_horizontal_episodes_block_layout_0".equals(tag)) {
          return new ContentCardHorizontalEpisodesBlockLayoutBindingW880dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_card_horizontal_episodes_block_layout is invalid. Received: " + tag);
      }
      // Id 23, left block; right block is 31.
      case  LAYOUT_CONTENTCARDLEFTBLOCKLAYOUT: {
        if ("layout/content_card_left_block_layout_0".equals(tag)) {
          return new ContentCardLeftBlockLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_card_left_block_layout is invalid. Received: " + tag);
      }
      // Id 24. The medallion creator, match and rating items are 24 to 26.
      case  LAYOUT_CONTENTCARDMEDALLIONCREATORITEMLAYOUT: {
        if ("layout/content_card_medallion_creator_item_layout_0".equals(tag)) {
          return new ContentCardMedallionCreatorItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_card_medallion_creator_item_layout is invalid. Received: " + tag);
      }
      // Id 25.
      case  LAYOUT_CONTENTCARDMEDALLIONMATCHITEMLAYOUT: {
        if ("layout/content_card_medallion_match_item_layout_0".equals(tag)) {
          return new ContentCardMedallionMatchItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_card_medallion_match_item_layout is invalid. Received: " + tag);
      }
      // Id 26.
      case  LAYOUT_CONTENTCARDMEDALLIONRATINGITEMLAYOUT: {
        if ("layout/content_card_medallion_rating_item_layout_0".equals(tag)) {
          return new ContentCardMedallionRatingItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_card_medallion_rating_item_layout is invalid. Received: " + tag);
      }
      // Id 27, medallions block, default and w880dp; the three medallion item layouts at 24 to 26
      // are default only.
      case  LAYOUT_CONTENTCARDMEDALLIONSBLOCKLAYOUT: {
        if ("layout/content_card_medallions_block_layout_0".equals(tag)) {
          return new ContentCardMedallionsBlockLayoutBindingImpl(component, view);
        }
        if ("layout-w880dp/content_card_medallions_block_layout_0".equals(tag)) {
          return new ContentCardMedallionsBlockLayoutBindingW880dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_card_medallions_block_layout is invalid. Received: " + tag);
      }
      // Id 28, meta block; meta_genre_item_layout is 56.
      case  LAYOUT_CONTENTCARDMETABLOCKLAYOUT: {
        if ("layout/content_card_meta_block_layout_0".equals(tag)) {
          return new ContentCardMetaBlockLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_card_meta_block_layout is invalid. Received: " + tag);
      }
      // Id 29, three tags. The w880dp, default and land tags are tested in that order, each
      // building its own class; since the comparisons are exact, a tag matches at most one of
      // them, and anything else throws. The land folder is the one Android uses in landscape
      // orientation.
      case  LAYOUT_CONTENTCARDPAGELAYOUT: {
        if ("layout-w880dp/content_card_page_layout_0".equals(tag)) {
          return new ContentCardPageLayoutBindingW880dpImpl(component, view);
        }
        if ("layout/content_card_page_layout_0".equals(tag)) {
          return new ContentCardPageLayoutBindingImpl(component, view);
        }
        if ("layout-land/content_card_page_layout_0".equals(tag)) {
          return new ContentCardPageLayoutBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_card_page_layout is invalid. Received: " + tag);
      }
      // Id 30, rating block, default and w880dp; the medallion rating item at 26 is a separate
      // layout.
      case  LAYOUT_CONTENTCARDRATINGBLOCKLAYOUT: {
        if ("layout/content_card_rating_block_layout_0".equals(tag)) {
          return new ContentCardRatingBlockLayoutBindingImpl(component, view);
        }
        if ("layout-w880dp/content_card_rating_block_layout_0".equals(tag)) {
          return new ContentCardRatingBlockLayoutBindingW880dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_card_rating_block_layout is invalid. Received: " + tag);
      }
      // Id 31, right block.
      case  LAYOUT_CONTENTCARDRIGHTBLOCKLAYOUT: {
        if ("layout/content_card_right_block_layout_0".equals(tag)) {
          return new ContentCardRightBlockLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_card_right_block_layout is invalid. Received: " + tag);
      }
      // Id 32, synopsis block.
      case  LAYOUT_CONTENTCARDSYNOPSISBLOCKLAYOUT: {
        if ("layout/content_card_synopsis_block_layout_0".equals(tag)) {
          return new ContentCardSynopsisBlockLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_card_synopsis_block_layout is invalid. Received: " + tag);
      }
      // Id 33, tech shields block.
      case  LAYOUT_CONTENTCARDTECHSHIELDSBLOCKLAYOUT: {
        if ("layout/content_card_tech_shields_block_layout_0".equals(tag)) {
          return new ContentCardTechShieldsBlockLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_card_tech_shields_block_layout is invalid. Received: " + tag);
      }
      // Id 34, title block.
      case  LAYOUT_CONTENTCARDTITLEBLOCKLAYOUT: {
        if ("layout/content_card_title_block_layout_0".equals(tag)) {
          return new ContentCardTitleBlockLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_card_title_block_layout is invalid. Received: " + tag);
      }
      // Id 35, trailer item.
      case  LAYOUT_CONTENTCARDTRAILERITEMLAYOUT: {
        if ("layout/content_card_trailer_item_layout_0".equals(tag)) {
          return new ContentCardTrailerItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_card_trailer_item_layout is invalid. Received: " + tag);
      }
      // Id 36, the only item-level layout in this group with a w880dp form; the w880dp tag is
      // tested first.
      case  LAYOUT_CONTENTCARDVERTICALEPISODEITEM: {
        if ("layout-w880dp/content_card_vertical_episode_item_0".equals(tag)) {
          return new ContentCardVerticalEpisodeItemBindingW880dpImpl(component, view);
        }
        if ("layout/content_card_vertical_episode_item_0".equals(tag)) {
          return new ContentCardVerticalEpisodeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_card_vertical_episode_item is invalid. Received: " + tag);
      }
      // Id 37.
      case  LAYOUT_CONTENTCARDVERTICALEPISODESBLOCKLAYOUT: {
        if ("layout/content_card_vertical_episodes_block_layout_0".equals(tag)) {
          return new ContentCardVerticalEpisodesBlockLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_card_vertical_episodes_block_layout is invalid. Received: " + tag);
      }
      // Id 38, watch also block; the watch also item is 39.
      case  LAYOUT_CONTENTCARDWATCHALSOBLOCKLAYOUT: {
        if ("layout/content_card_watch_also_block_layout_0".equals(tag)) {
          return new ContentCardWatchAlsoBlockLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_card_watch_also_block_layout is invalid. Received: " + tag);
      }
      // Id 39.
      case  LAYOUT_CONTENTCARDWATCHALSOITEMLAYOUT: {
        if ("layout/content_card_watch_also_item_layout_0".equals(tag)) {
          return new ContentCardWatchAlsoItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_card_watch_also_item_layout is invalid. Received: " + tag);
      }
      // Id 40, control button item.
      case  LAYOUT_CONTROLBUTTONITEMLAYOUT: {
        if ("layout/control_button_item_layout_0".equals(tag)) {
          return new ControlButtonItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for control_button_item_layout is invalid. Received: " + tag);
      }
      // Id 41; downloads catalog serial screen item is 42.
      case  LAYOUT_DOWNLOADSTARTSERIALEPISODELAYOUT: {
        if ("layout/download_start_serial_episode_layout_0".equals(tag)) {
          return new DownloadStartSerialEpisodeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for download_start_serial_episode_layout is invalid. Received: " + tag);
      }
      // Id 42.
      case  LAYOUT_DOWNLOADSCATALOGSERIALSCREENLAYOUTITEM: {
        if ("layout/downloads_catalog_serial_screen_layout_item_0".equals(tag)) {
          return new DownloadsCatalogSerialScreenLayoutItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for downloads_catalog_serial_screen_layout_item is invalid. Received: " + tag);
      }
      // Id 43, episode_item_layout; content_card_episode_item (156) and
      // upcoming_episode_item_layout (190) are separate layouts handled in getDataBinder.
      case  LAYOUT_EPISODEITEMLAYOUT: {
        if ("layout/episode_item_layout_0".equals(tag)) {
          return new EpisodeItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for episode_item_layout is invalid. Received: " + tag);
      }
      // Id 44. faded_episode_layout and fading_episode_layout at 45 differ only inside one word,
      // and the exact comparison keeps a root from one from passing as the other;
      // upcoming_fading_episode_layout is 147.
      case  LAYOUT_FADEDEPISODELAYOUT: {
        if ("layout/faded_episode_layout_0".equals(tag)) {
          return new FadedEpisodeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for faded_episode_layout is invalid. Received: " + tag);
      }
      // Id 45.
      case  LAYOUT_FADINGEPISODELAYOUT: {
        if ("layout/fading_episode_layout_0".equals(tag)) {
          return new FadingEpisodeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fading_episode_layout is invalid. Received: " + tag);
      }
      // Id 46; filter control item is 47.
      case  LAYOUT_FILTERCONTROLBLOCKITEM: {
        if ("layout/filter_control_block_item_0".equals(tag)) {
          return new FilterControlBlockItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_control_block_item is invalid. Received: " + tag);
      }
      // Id 47.
      case  LAYOUT_FILTERCONTROLITEM: {
        if ("layout/filter_control_item_0".equals(tag)) {
          return new FilterControlItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_control_item is invalid. Received: " + tag);
      }
      // Id 48; filter genre item is 49.
      case  LAYOUT_FILTERGENREBLOCKITEM: {
        if ("layout/filter_genre_block_item_0".equals(tag)) {
          return new FilterGenreBlockItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_genre_block_item is invalid. Received: " + tag);
      }
      // Id 49.
      case  LAYOUT_FILTERGENREITEM: {
        if ("layout/filter_genre_item_0".equals(tag)) {
          return new FilterGenreItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_genre_item is invalid. Received: " + tag);
      }
      // Id 50, the highest id this switch serves; filter_tile_item at 51 is resolved in
      // getDataBinder, so the block and item filter tile layouts live in different methods.
      case  LAYOUT_FILTERTILEBLOCKITEM: {
        if ("layout/filter_tile_block_item_0".equals(tag)) {
          return new FilterTileBlockItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_tile_block_item is invalid. Received: " + tag);
      }
    }
    // Reached only for ids without a case here, that is anything outside 1 to 50 when the method
    // is called directly; getDataBinder never forwards such an id.
    return null;
  }

  /**
   * Mappers for the listed dependencies. This mapper's own tables cover only
   * ru.valvonex.screen.R.layout ids.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a new list on every call, sized for its three entries, each holding a freshly
    // created mapper. The data binding runtime's merged mapper adds the dependencies it receives,
    // so their layouts and property names can be resolved alongside this module's.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Mapper of the androidx data binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Written with its full package path because a class of the same simple name, this one, lives
    // in ru.valvonex.screen.
    result.add(new ru.valvonex.arch.DataBinderMapperImpl());
    // Same naming rule as the entry above, for the ru.valvonex.uikit package.
    result.add(new ru.valvonex.uikit.DataBinderMapperImpl());
    return result;
  }

  /** The name of binding property id [localId] (see InnerBrLookup), null for an unknown id. */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup, whose static block fills the array before this read.
    // SparseArray.get handles any int key, so negative or large ids need no bounds check before
    // the call.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Maps a root tag string back to its R.layout id, the value getDataBinder takes as layoutId.
   * Variant tags map to the same id as the default, so the tag alone later picks the class.
   * Example: layout-land/content_card_page_layout_0 returns R.layout.content_card_page_layout,
   * which INTERNAL_LAYOUT_ID_LOOKUP turns into 29.
   */
  @Override
  public int getLayoutId(String tag) {
    // No null key is stored, so a null tag would get 0 from the map path too; returning early just
    // skips the lookup.
    if (tag == null) {
      return 0;
    }
    // The first access loads InnerLayoutIdLookup and runs its static block, so the table is
    // complete before this read. A tag not in the table, such as one for a layout of another
    // module, gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw, so null is turned into 0 first; 0 is the value for an
    // unknown tag, matching what INTERNAL_LAYOUT_ID_LOOKUP returns for an unknown layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Table from tag to layout. It holds 169 entries for 150 layouts because 19 layouts also have
   * variant tags (w600dp, w880dp, w1160dp, land). Every variant tag maps to the same R.layout id
   * as its default.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Capacity 169 equals the number of put calls below. A layout or variant added without its
     * entry here makes getLayoutId return 0 for that tag.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(169);

    static  {
      // Keys are full tag strings of the form folder/name_0, values are R.layout ids. The map
      // holds 222 entries: one default tag for each of the 203 layouts plus 19 variant tags
      // belonging to 18 layouts, since content_card_page_layout has two. The HashMap capacity is
      // only a starting size; the map resizes as entries are added.
      sKeys.put("layout/blocks_carousel_item_0", ru.valvonex.screen.R.layout.blocks_carousel_item);
      sKeys.put("layout/broadcast_screen_channel_item_layout_0", ru.valvonex.screen.R.layout.broadcast_screen_channel_item_layout);
      sKeys.put("layout/bundle_screen_other_bundle_0", ru.valvonex.screen.R.layout.bundle_screen_other_bundle);
      sKeys.put("layout/chat_accept_subscription_invitation_amount_exceed_action_layout_0", ru.valvonex.screen.R.layout.chat_accept_subscription_invitation_amount_exceed_action_layout);
      sKeys.put("layout/chat_accept_subscription_invitation_payment_item_0", ru.valvonex.screen.R.layout.chat_accept_subscription_invitation_payment_item);
      sKeys.put("layout/collection_item_0", ru.valvonex.screen.R.layout.collection_item);
      sKeys.put("layout/content_card_actions_block_layout_0", ru.valvonex.screen.R.layout.content_card_actions_block_layout);
      sKeys.put("layout/content_card_additional_material_item_0", ru.valvonex.screen.R.layout.content_card_additional_material_item);
      sKeys.put("layout/content_card_additional_materials_block_layout_0", ru.valvonex.screen.R.layout.content_card_additional_materials_block_layout);
      // First variant tag: the w880dp form points to the same R.layout id as the default key
      // above, because both folders define one resource.
      sKeys.put("layout-w880dp/content_card_additional_materials_block_layout_0", ru.valvonex.screen.R.layout.content_card_additional_materials_block_layout);
      sKeys.put("layout/content_card_all_episodes_buttons_item_layout_0", ru.valvonex.screen.R.layout.content_card_all_episodes_buttons_item_layout);
      sKeys.put("layout/content_card_all_episodes_item_0", ru.valvonex.screen.R.layout.content_card_all_episodes_item);
      sKeys.put("layout/content_card_banner_block_layout_0", ru.valvonex.screen.R.layout.content_card_banner_block_layout);
      sKeys.put("layout/content_card_broadcast_block_layout_0", ru.valvonex.screen.R.layout.content_card_broadcast_block_layout);
      sKeys.put("layout/content_card_broadcast_item_0", ru.valvonex.screen.R.layout.content_card_broadcast_item);
      sKeys.put("layout/content_card_bundle_item_0", ru.valvonex.screen.R.layout.content_card_bundle_item);
      // A variant key put before its default; order does not matter in a HashMap, and the two keys
      // differ, so neither overwrites the other.
      sKeys.put("layout-w880dp/content_card_bundles_block_layout_0", ru.valvonex.screen.R.layout.content_card_bundles_block_layout);
      sKeys.put("layout/content_card_bundles_block_layout_0", ru.valvonex.screen.R.layout.content_card_bundles_block_layout);
      sKeys.put("layout-w880dp/content_card_buttons_block_layout_0", ru.valvonex.screen.R.layout.content_card_buttons_block_layout);
      sKeys.put("layout/content_card_buttons_block_layout_0", ru.valvonex.screen.R.layout.content_card_buttons_block_layout);
      sKeys.put("layout/content_card_creator_item_0", ru.valvonex.screen.R.layout.content_card_creator_item);
      sKeys.put("layout-w880dp/content_card_creators_block_layout_0", ru.valvonex.screen.R.layout.content_card_creators_block_layout);
      sKeys.put("layout/content_card_creators_block_layout_0", ru.valvonex.screen.R.layout.content_card_creators_block_layout);
      sKeys.put("layout/content_card_empty_episodes_block_layout_0", ru.valvonex.screen.R.layout.content_card_empty_episodes_block_layout);
      sKeys.put("layout/content_card_horizontal_episode_item_0", ru.valvonex.screen.R.layout.content_card_horizontal_episode_item);
      sKeys.put("layout/content_card_horizontal_episodes_block_layout_0", ru.valvonex.screen.R.layout.content_card_horizontal_episodes_block_layout);
      sKeys.put("layout-w880dp/content_card_horizontal_episodes_block_layout_0", ru.valvonex.screen.R.layout.content_card_horizontal_episodes_block_layout);
      sKeys.put("layout/content_card_left_block_layout_0", ru.valvonex.screen.R.layout.content_card_left_block_layout);
      sKeys.put("layout/content_card_medallion_creator_item_layout_0", ru.valvonex.screen.R.layout.content_card_medallion_creator_item_layout);
      sKeys.put("layout/content_card_medallion_match_item_layout_0", ru.valvonex.screen.R.layout.content_card_medallion_match_item_layout);
      sKeys.put("layout/content_card_medallion_rating_item_layout_0", ru.valvonex.screen.R.layout.content_card_medallion_rating_item_layout);
      sKeys.put("layout/content_card_medallions_block_layout_0", ru.valvonex.screen.R.layout.content_card_medallions_block_layout);
      sKeys.put("layout-w880dp/content_card_medallions_block_layout_0", ru.valvonex.screen.R.layout.content_card_medallions_block_layout);
      sKeys.put("layout/content_card_meta_block_layout_0", ru.valvonex.screen.R.layout.content_card_meta_block_layout);
      // content_card_page_layout has three keys here, w880dp, default and land, all mapping to one
      // R.layout id.
      sKeys.put("layout-w880dp/content_card_page_layout_0", ru.valvonex.screen.R.layout.content_card_page_layout);
      sKeys.put("layout/content_card_page_layout_0", ru.valvonex.screen.R.layout.content_card_page_layout);
      // The landscape key still resolves to the same R.layout id; getDataBinder's case for id 29
      // then builds the Land class from the tag.
      sKeys.put("layout-land/content_card_page_layout_0", ru.valvonex.screen.R.layout.content_card_page_layout);
      sKeys.put("layout/content_card_rating_block_layout_0", ru.valvonex.screen.R.layout.content_card_rating_block_layout);
      sKeys.put("layout-w880dp/content_card_rating_block_layout_0", ru.valvonex.screen.R.layout.content_card_rating_block_layout);
      sKeys.put("layout/content_card_right_block_layout_0", ru.valvonex.screen.R.layout.content_card_right_block_layout);
      sKeys.put("layout/content_card_synopsis_block_layout_0", ru.valvonex.screen.R.layout.content_card_synopsis_block_layout);
      sKeys.put("layout/content_card_tech_shields_block_layout_0", ru.valvonex.screen.R.layout.content_card_tech_shields_block_layout);
      sKeys.put("layout/content_card_title_block_layout_0", ru.valvonex.screen.R.layout.content_card_title_block_layout);
      sKeys.put("layout/content_card_trailer_item_layout_0", ru.valvonex.screen.R.layout.content_card_trailer_item_layout);
      sKeys.put("layout-w880dp/content_card_vertical_episode_item_0", ru.valvonex.screen.R.layout.content_card_vertical_episode_item);
      sKeys.put("layout/content_card_vertical_episode_item_0", ru.valvonex.screen.R.layout.content_card_vertical_episode_item);
      sKeys.put("layout/content_card_vertical_episodes_block_layout_0", ru.valvonex.screen.R.layout.content_card_vertical_episodes_block_layout);
      sKeys.put("layout/content_card_watch_also_block_layout_0", ru.valvonex.screen.R.layout.content_card_watch_also_block_layout);
      sKeys.put("layout/content_card_watch_also_item_layout_0", ru.valvonex.screen.R.layout.content_card_watch_also_item_layout);
      sKeys.put("layout/control_button_item_layout_0", ru.valvonex.screen.R.layout.control_button_item_layout);
      sKeys.put("layout/download_start_serial_episode_layout_0", ru.valvonex.screen.R.layout.download_start_serial_episode_layout);
      sKeys.put("layout/downloads_catalog_serial_screen_layout_item_0", ru.valvonex.screen.R.layout.downloads_catalog_serial_screen_layout_item);
      sKeys.put("layout/episode_item_layout_0", ru.valvonex.screen.R.layout.episode_item_layout);
      sKeys.put("layout/faded_episode_layout_0", ru.valvonex.screen.R.layout.faded_episode_layout);
      sKeys.put("layout/fading_episode_layout_0", ru.valvonex.screen.R.layout.fading_episode_layout);
      sKeys.put("layout/filter_control_block_item_0", ru.valvonex.screen.R.layout.filter_control_block_item);
      sKeys.put("layout/filter_control_item_0", ru.valvonex.screen.R.layout.filter_control_item);
      sKeys.put("layout/filter_genre_block_item_0", ru.valvonex.screen.R.layout.filter_genre_block_item);
      sKeys.put("layout/filter_genre_item_0", ru.valvonex.screen.R.layout.filter_genre_item);
      sKeys.put("layout/filter_tile_block_item_0", ru.valvonex.screen.R.layout.filter_tile_block_item);
      sKeys.put("layout/filter_tile_item_0", ru.valvonex.screen.R.layout.filter_tile_item);
      sKeys.put("layout/interest_item_layout_0", ru.valvonex.screen.R.layout.interest_item_layout);
      sKeys.put("layout/list_landing_advantage_layout_0", ru.valvonex.screen.R.layout.list_landing_advantage_layout);
      sKeys.put("layout/live_search_horizontal_item_0", ru.valvonex.screen.R.layout.live_search_horizontal_item);
      sKeys.put("layout/live_search_modern_collection_item_0", ru.valvonex.screen.R.layout.live_search_modern_collection_item);
      sKeys.put("layout/meta_genre_item_layout_0", ru.valvonex.screen.R.layout.meta_genre_item_layout);
      sKeys.put("layout/modern_pages_branding_block_0", ru.valvonex.screen.R.layout.modern_pages_branding_block);
      sKeys.put("layout/modern_pages_grid_block_0", ru.valvonex.screen.R.layout.modern_pages_grid_block);
      sKeys.put("layout/modern_pages_grid_loading_block_0", ru.valvonex.screen.R.layout.modern_pages_grid_loading_block);
      sKeys.put("layout/modern_pages_landing_buttons_block_0", ru.valvonex.screen.R.layout.modern_pages_landing_buttons_block);
      sKeys.put("layout/modern_pages_landing_buttons_loading_block_0", ru.valvonex.screen.R.layout.modern_pages_landing_buttons_loading_block);
      sKeys.put("layout/modern_pages_new_content_block_0", ru.valvonex.screen.R.layout.modern_pages_new_content_block);
      sKeys.put("layout/modern_pages_new_content_loading_block_0", ru.valvonex.screen.R.layout.modern_pages_new_content_loading_block);
      sKeys.put("layout/modern_pages_one_column_block_0", ru.valvonex.screen.R.layout.modern_pages_one_column_block);
      sKeys.put("layout/modern_pages_one_column_loading_block_0", ru.valvonex.screen.R.layout.modern_pages_one_column_loading_block);
      sKeys.put("layout/modern_pages_promo_block_0", ru.valvonex.screen.R.layout.modern_pages_promo_block);
      sKeys.put("layout/modern_pages_promo_loading_block_0", ru.valvonex.screen.R.layout.modern_pages_promo_loading_block);
      sKeys.put("layout/modern_pages_quick_links_block_0", ru.valvonex.screen.R.layout.modern_pages_quick_links_block);
      // First w600dp key, for modern_pages_quick_links_loading_block.
      sKeys.put("layout-w600dp/modern_pages_quick_links_loading_block_0", ru.valvonex.screen.R.layout.modern_pages_quick_links_loading_block);
      sKeys.put("layout/modern_pages_quick_links_loading_block_0", ru.valvonex.screen.R.layout.modern_pages_quick_links_loading_block);
      sKeys.put("layout/modern_pages_two_column_block_0", ru.valvonex.screen.R.layout.modern_pages_two_column_block);
      sKeys.put("layout/modern_pages_two_column_loading_block_0", ru.valvonex.screen.R.layout.modern_pages_two_column_loading_block);
      sKeys.put("layout/offer_tile_monthly_0", ru.valvonex.screen.R.layout.offer_tile_monthly);
      sKeys.put("layout/on_boarding_item_layout_0", ru.valvonex.screen.R.layout.on_boarding_item_layout);
      sKeys.put("layout/pages_avatar_group_block_0", ru.valvonex.screen.R.layout.pages_avatar_group_block);
      sKeys.put("layout/pages_avatar_group_loading_block_0", ru.valvonex.screen.R.layout.pages_avatar_group_loading_block);
      sKeys.put("layout/pages_avatar_item_0", ru.valvonex.screen.R.layout.pages_avatar_item);
      sKeys.put("layout/pages_branding_block_0", ru.valvonex.screen.R.layout.pages_branding_block);
      sKeys.put("layout/pages_broadcast_item_0", ru.valvonex.screen.R.layout.pages_broadcast_item);
      sKeys.put("layout/pages_carousel_block_0", ru.valvonex.screen.R.layout.pages_carousel_block);
      sKeys.put("layout/pages_collection_watch_all_item_0", ru.valvonex.screen.R.layout.pages_collection_watch_all_item);
      sKeys.put("layout/pages_empty_block_0", ru.valvonex.screen.R.layout.pages_empty_block);
      sKeys.put("layout/pages_fake_collection_block_0", ru.valvonex.screen.R.layout.pages_fake_collection_block);
      sKeys.put("layout/pages_fake_collection_with_button_block_0", ru.valvonex.screen.R.layout.pages_fake_collection_with_button_block);
      sKeys.put("layout/pages_fake_item_0", ru.valvonex.screen.R.layout.pages_fake_item);
      sKeys.put("layout/pages_fake_loading_item_0", ru.valvonex.screen.R.layout.pages_fake_loading_item);
      sKeys.put("layout/pages_fake_with_button_item_0", ru.valvonex.screen.R.layout.pages_fake_with_button_item);
      sKeys.put("layout/pages_genre_item_0", ru.valvonex.screen.R.layout.pages_genre_item);
      sKeys.put("layout/pages_grid_block_0", ru.valvonex.screen.R.layout.pages_grid_block);
      sKeys.put("layout/pages_grid_loading_block_0", ru.valvonex.screen.R.layout.pages_grid_loading_block);
      sKeys.put("layout/pages_horizontal_collection_item_0", ru.valvonex.screen.R.layout.pages_horizontal_collection_item);
      sKeys.put("layout/pages_horizontal_collection_stub_item_0", ru.valvonex.screen.R.layout.pages_horizontal_collection_stub_item);
      sKeys.put("layout/pages_horizontal_collection_watch_all_item_0", ru.valvonex.screen.R.layout.pages_horizontal_collection_watch_all_item);
      sKeys.put("layout/pages_landing_buttons_block_0", ru.valvonex.screen.R.layout.pages_landing_buttons_block);
      sKeys.put("layout/pages_landing_buttons_loading_block_0", ru.valvonex.screen.R.layout.pages_landing_buttons_loading_block);
      sKeys.put("layout/pages_mini_promo_item_0", ru.valvonex.screen.R.layout.pages_mini_promo_item);
      sKeys.put("layout/pages_modern_collection_item_0", ru.valvonex.screen.R.layout.pages_modern_collection_item);
      sKeys.put("layout/pages_modern_collection_stub_item_0", ru.valvonex.screen.R.layout.pages_modern_collection_stub_item);
      sKeys.put("layout/pages_modern_collection_watch_all_item_0", ru.valvonex.screen.R.layout.pages_modern_collection_watch_all_item);
      sKeys.put("layout/pages_modern_promo_block_0", ru.valvonex.screen.R.layout.pages_modern_promo_block);
      // The pages_modern_promo block, item and loading block each have a w600dp key beside their
      // default key, six keys for three layouts.
      sKeys.put("layout-w600dp/pages_modern_promo_block_0", ru.valvonex.screen.R.layout.pages_modern_promo_block);
      sKeys.put("layout-w600dp/pages_modern_promo_item_0", ru.valvonex.screen.R.layout.pages_modern_promo_item);
      sKeys.put("layout/pages_modern_promo_item_0", ru.valvonex.screen.R.layout.pages_modern_promo_item);
      sKeys.put("layout-w600dp/pages_modern_promo_loading_block_0", ru.valvonex.screen.R.layout.pages_modern_promo_loading_block);
      sKeys.put("layout/pages_modern_promo_loading_block_0", ru.valvonex.screen.R.layout.pages_modern_promo_loading_block);
      sKeys.put("layout/pages_modern_unfinished_block_v2_0", ru.valvonex.screen.R.layout.pages_modern_unfinished_block_v2);
      sKeys.put("layout/pages_modern_unfinished_item_v2_0", ru.valvonex.screen.R.layout.pages_modern_unfinished_item_v2);
      sKeys.put("layout/pages_modern_unfinished_loading_block_v2_0", ru.valvonex.screen.R.layout.pages_modern_unfinished_loading_block_v2);
      sKeys.put("layout/pages_modern_unfinished_stub_item_v2_0", ru.valvonex.screen.R.layout.pages_modern_unfinished_stub_item_v2);
      sKeys.put("layout/pages_new_content_block_0", ru.valvonex.screen.R.layout.pages_new_content_block);
      sKeys.put("layout/pages_new_content_item_0", ru.valvonex.screen.R.layout.pages_new_content_item);
      sKeys.put("layout/pages_new_content_loading_block_0", ru.valvonex.screen.R.layout.pages_new_content_loading_block);
      sKeys.put("layout/pages_one_column_block_0", ru.valvonex.screen.R.layout.pages_one_column_block);
      sKeys.put("layout/pages_one_column_loading_block_0", ru.valvonex.screen.R.layout.pages_one_column_loading_block);
      sKeys.put("layout/pages_person_item_0", ru.valvonex.screen.R.layout.pages_person_item);
      sKeys.put("layout/pages_promo_block_0", ru.valvonex.screen.R.layout.pages_promo_block);
      sKeys.put("layout/pages_promo_item_0", ru.valvonex.screen.R.layout.pages_promo_item);
      sKeys.put("layout/pages_promo_loading_block_0", ru.valvonex.screen.R.layout.pages_promo_loading_block);
      sKeys.put("layout/pages_quick_link_filters_item_0", ru.valvonex.screen.R.layout.pages_quick_link_filters_item);
      sKeys.put("layout/pages_quick_link_item_0", ru.valvonex.screen.R.layout.pages_quick_link_item);
      sKeys.put("layout/pages_quick_link_item_v2_0", ru.valvonex.screen.R.layout.pages_quick_link_item_v2);
      sKeys.put("layout/pages_quick_links_block_0", ru.valvonex.screen.R.layout.pages_quick_links_block);
      sKeys.put("layout/pages_quick_links_loading_block_0", ru.valvonex.screen.R.layout.pages_quick_links_loading_block);
      // w600dp key for pages_quick_links_loading_block; the _layout form of that name has only a
      // default key, further down.
      sKeys.put("layout-w600dp/pages_quick_links_loading_block_0", ru.valvonex.screen.R.layout.pages_quick_links_loading_block);
      sKeys.put("layout/pages_search_empty_block_0", ru.valvonex.screen.R.layout.pages_search_empty_block);
      sKeys.put("layout/pages_theme_item_0", ru.valvonex.screen.R.layout.pages_theme_item);
      sKeys.put("layout/pages_top10_block_0", ru.valvonex.screen.R.layout.pages_top10_block);
      // w600dp key for pages_top10_block; without it getLayoutId would return 0 for that tag even
      // though getDataBinder can build its class.
      sKeys.put("layout-w600dp/pages_top10_block_0", ru.valvonex.screen.R.layout.pages_top10_block);
      sKeys.put("layout/pages_top10_item_0", ru.valvonex.screen.R.layout.pages_top10_item);
      sKeys.put("layout/pages_top10_stub_item_0", ru.valvonex.screen.R.layout.pages_top10_stub_item);
      sKeys.put("layout/pages_tv_channel_item_0", ru.valvonex.screen.R.layout.pages_tv_channel_item);
      sKeys.put("layout/pages_tv_channels_single_block_0", ru.valvonex.screen.R.layout.pages_tv_channels_single_block);
      sKeys.put("layout/pages_two_column_block_0", ru.valvonex.screen.R.layout.pages_two_column_block);
      sKeys.put("layout/pages_two_column_loading_block_0", ru.valvonex.screen.R.layout.pages_two_column_loading_block);
      sKeys.put("layout/pages_watch_later_item_0", ru.valvonex.screen.R.layout.pages_watch_later_item);
      sKeys.put("layout/plain_text_block_layout_0", ru.valvonex.screen.R.layout.plain_text_block_layout);
      sKeys.put("layout/plain_text_item_layout_0", ru.valvonex.screen.R.layout.plain_text_item_layout);
      sKeys.put("layout/profile_screen_adapter_item_0", ru.valvonex.screen.R.layout.profile_screen_adapter_item);
      sKeys.put("layout/receipt_item_layout_0", ru.valvonex.screen.R.layout.receipt_item_layout);
      sKeys.put("layout/report_player_problem_item_layout_0", ru.valvonex.screen.R.layout.report_player_problem_item_layout);
      sKeys.put("layout/search_preset_item_0", ru.valvonex.screen.R.layout.search_preset_item);
      sKeys.put("layout/search_suggest_item_0", ru.valvonex.screen.R.layout.search_suggest_item);
      sKeys.put("layout/segmented_landing_copyright_item_0", ru.valvonex.screen.R.layout.segmented_landing_copyright_item);
      // The only w1160dp key, for segmented_landing_feature_item.
      sKeys.put("layout-w1160dp/segmented_landing_feature_item_0", ru.valvonex.screen.R.layout.segmented_landing_feature_item);
      sKeys.put("layout/segmented_landing_feature_item_0", ru.valvonex.screen.R.layout.segmented_landing_feature_item);
      sKeys.put("layout/segmented_landing_main_item_0", ru.valvonex.screen.R.layout.segmented_landing_main_item);
      sKeys.put("layout/segmented_landing_posters_item_0", ru.valvonex.screen.R.layout.segmented_landing_posters_item);
      sKeys.put("layout/suggestion_item_layout_0", ru.valvonex.screen.R.layout.suggestion_item_layout);
      sKeys.put("layout/support_phones_item_layout_0", ru.valvonex.screen.R.layout.support_phones_item_layout);
      sKeys.put("layout/support_phones_stub_item_layout_0", ru.valvonex.screen.R.layout.support_phones_stub_item_layout);
      sKeys.put("layout/table_landing_advantage_layout_0", ru.valvonex.screen.R.layout.table_landing_advantage_layout);
      sKeys.put("layout/tv_channel_player_layout_item_0", ru.valvonex.screen.R.layout.tv_channel_player_layout_item);
      sKeys.put("layout/tv_channel_program_item_0", ru.valvonex.screen.R.layout.tv_channel_program_item);
      sKeys.put("layout/upcoming_fading_episode_layout_0", ru.valvonex.screen.R.layout.upcoming_fading_episode_layout);
      // w600dp key for segmented_landing_timeline_item, mapped to the same id as its default key
      // below.
      sKeys.put("layout-w600dp/segmented_landing_timeline_item_0", ru.valvonex.screen.R.layout.segmented_landing_timeline_item);
      sKeys.put("layout/segmented_landing_timeline_item_0", ru.valvonex.screen.R.layout.segmented_landing_timeline_item);
      // w880dp key for content_card_three_reasons_block_layout, the one w880dp layout whose local
      // id, 149, is above 50.
      sKeys.put("layout-w880dp/content_card_three_reasons_block_layout_0", ru.valvonex.screen.R.layout.content_card_three_reasons_block_layout);
      sKeys.put("layout/content_card_three_reasons_block_layout_0", ru.valvonex.screen.R.layout.content_card_three_reasons_block_layout);
      // Last key for layouts with local ids up to 150; the keys after it belong to ids 151 to 203.
      sKeys.put("layout/pages_empty_block_item_0", ru.valvonex.screen.R.layout.pages_empty_block_item);
      // From here each layout has only its default key, matching the single-comparison cases at
      // the top of the getDataBinder switch.
      sKeys.put("layout/chat_certificate_amount_exceed_action_layout_0", ru.valvonex.screen.R.layout.chat_certificate_amount_exceed_action_layout);
      sKeys.put("layout/chat_certificate_payment_method_layout_0", ru.valvonex.screen.R.layout.chat_certificate_payment_method_layout);
      sKeys.put("layout/chat_choose_payment_item_layout_0", ru.valvonex.screen.R.layout.chat_choose_payment_item_layout);
      sKeys.put("layout/chat_payment_amount_exceed_action_layout_0", ru.valvonex.screen.R.layout.chat_payment_amount_exceed_action_layout);
      sKeys.put("layout/content_bundle_feature_layout_0", ru.valvonex.screen.R.layout.content_bundle_feature_layout);
      sKeys.put("layout/content_card_episode_item_0", ru.valvonex.screen.R.layout.content_card_episode_item);
      sKeys.put("layout/content_card_episodes_block_layout_0", ru.valvonex.screen.R.layout.content_card_episodes_block_layout);
      sKeys.put("layout/content_card_poster_item_layout_0", ru.valvonex.screen.R.layout.content_card_poster_item_layout);
      sKeys.put("layout/filter_checkbox_item_0", ru.valvonex.screen.R.layout.filter_checkbox_item);
      sKeys.put("layout/filter_radio_button_item_0", ru.valvonex.screen.R.layout.filter_radio_button_item);
      sKeys.put("layout/notification_item_layout_0", ru.valvonex.screen.R.layout.notification_item_layout);
      sKeys.put("layout/offer_tile_period_0", ru.valvonex.screen.R.layout.offer_tile_period);
      sKeys.put("layout/pages_bundle_item_0", ru.valvonex.screen.R.layout.pages_bundle_item);
      sKeys.put("layout/pages_category_block_item_0", ru.valvonex.screen.R.layout.pages_category_block_item);
      sKeys.put("layout/pages_category_item_0", ru.valvonex.screen.R.layout.pages_category_item);
      sKeys.put("layout/pages_continue_watch_item_0", ru.valvonex.screen.R.layout.pages_continue_watch_item);
      sKeys.put("layout/pages_empty_sport_promo_block_item_0", ru.valvonex.screen.R.layout.pages_empty_sport_promo_block_item);
      sKeys.put("layout/pages_error_sport_promo_block_item_0", ru.valvonex.screen.R.layout.pages_error_sport_promo_block_item);
      sKeys.put("layout/pages_filter_item_0", ru.valvonex.screen.R.layout.pages_filter_item);
      sKeys.put("layout/pages_landing_buttons_loading_0", ru.valvonex.screen.R.layout.pages_landing_buttons_loading);
      sKeys.put("layout/pages_modern_promo_loading_block_layout_0", ru.valvonex.screen.R.layout.pages_modern_promo_loading_block_layout);
      sKeys.put("layout/pages_new_content_block_item_0", ru.valvonex.screen.R.layout.pages_new_content_block_item);
      sKeys.put("layout/pages_one_column_block_item_0", ru.valvonex.screen.R.layout.pages_one_column_block_item);
      sKeys.put("layout/pages_promo_block_item_0", ru.valvonex.screen.R.layout.pages_promo_block_item);
      sKeys.put("layout/pages_promo_broadcast_item_0", ru.valvonex.screen.R.layout.pages_promo_broadcast_item);
      sKeys.put("layout/pages_promo_broadcasts_block_item_0", ru.valvonex.screen.R.layout.pages_promo_broadcasts_block_item);
      sKeys.put("layout/pages_promo_broadcasts_loading_block_layout_0", ru.valvonex.screen.R.layout.pages_promo_broadcasts_loading_block_layout);
      sKeys.put("layout/pages_promo_loading_block_layout_0", ru.valvonex.screen.R.layout.pages_promo_loading_block_layout);
      sKeys.put("layout/pages_quick_links_loading_block_layout_0", ru.valvonex.screen.R.layout.pages_quick_links_loading_block_layout);
      sKeys.put("layout/pages_search_preset_item_0", ru.valvonex.screen.R.layout.pages_search_preset_item);
      sKeys.put("layout/pages_search_presets_block_layout_0", ru.valvonex.screen.R.layout.pages_search_presets_block_layout);
      sKeys.put("layout/pages_two_column_block_item_0", ru.valvonex.screen.R.layout.pages_two_column_block_item);
      sKeys.put("layout/promotion_filter_item_layout_0", ru.valvonex.screen.R.layout.promotion_filter_item_layout);
      sKeys.put("layout/promotion_item_layout_0", ru.valvonex.screen.R.layout.promotion_item_layout);
      sKeys.put("layout/property_filter_item_0", ru.valvonex.screen.R.layout.property_filter_item);
      sKeys.put("layout/segmented_landing_tariff_item_0", ru.valvonex.screen.R.layout.segmented_landing_tariff_item);
      sKeys.put("layout/subscription_option_layout_0", ru.valvonex.screen.R.layout.subscription_option_layout);
      sKeys.put("layout/subscriptions_management_category_item_0", ru.valvonex.screen.R.layout.subscriptions_management_category_item);
      sKeys.put("layout/subscriptions_management_subscription_item_0", ru.valvonex.screen.R.layout.subscriptions_management_subscription_item);
      sKeys.put("layout/upcoming_episode_item_layout_0", ru.valvonex.screen.R.layout.upcoming_episode_item_layout);
      sKeys.put("layout/watch_later_layout_item_0", ru.valvonex.screen.R.layout.watch_later_layout_item);
      sKeys.put("layout/pages_avatar_group_block_item_0", ru.valvonex.screen.R.layout.pages_avatar_group_block_item);
      sKeys.put("layout/pages_avatar_group_loading_block_layout_0", ru.valvonex.screen.R.layout.pages_avatar_group_loading_block_layout);
      sKeys.put("layout/pages_carousel_block_layout_0", ru.valvonex.screen.R.layout.pages_carousel_block_layout);
      sKeys.put("layout/pages_fake_collection_with_button_block_item_0", ru.valvonex.screen.R.layout.pages_fake_collection_with_button_block_item);
      sKeys.put("layout/pages_fake_stub_item_0", ru.valvonex.screen.R.layout.pages_fake_stub_item);
      sKeys.put("layout/pages_filter_tune_item_0", ru.valvonex.screen.R.layout.pages_filter_tune_item);
      sKeys.put("layout/pages_grid_loading_block_layout_0", ru.valvonex.screen.R.layout.pages_grid_loading_block_layout);
      sKeys.put("layout/pages_one_column_loading_block_layout_0", ru.valvonex.screen.R.layout.pages_one_column_loading_block_layout);
      sKeys.put("layout/pages_quick_links_block_item_0", ru.valvonex.screen.R.layout.pages_quick_links_block_item);
      sKeys.put("layout/pages_search_block_item_0", ru.valvonex.screen.R.layout.pages_search_block_item);
      sKeys.put("layout/pages_search_empty_block_item_0", ru.valvonex.screen.R.layout.pages_search_empty_block_item);
      // Last key, for local id 203. A tag missing from this block makes getLayoutId return 0, even
      // when getDataBinder has a case for it.
      sKeys.put("layout/pages_two_column_loading_block_layout_0", ru.valvonex.screen.R.layout.pages_two_column_loading_block_layout);
    }

    /**
     * Private constructor: the class only holds the static table and is never instantiated.
     */
    private InnerLayoutIdLookup() {
    }
  }
  /**
   * Holds the names of the binding property ids 0 to 10 read by convertBrIdToString. Its static
   * block runs on first use, so the table is filled before the first lookup returns.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 11 matches the 11 puts below. The field has package access, so outside
     * ru.valvonex.screen it is reached only through convertBrIdToString.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Local alias for the static field; puts through it fill the same array.
      SparseArray<String> keys = sKeys;
      // Id 0 names _all, stored like any other property id.
      keys.put(0, "_all");
      // Ids 1 to 10 follow the alphabetical order of the property names.
      keys.put(1, "contentInfoState");
      keys.put(2, "episode");
      keys.put(3, "item");
      keys.put(4, "itemState");
      keys.put(5, "progressState");
      keys.put(6, "showAgeRating");
      keys.put(7, "state");
      keys.put(8, "tileState");
      keys.put(9, "tvChannelItemState");
      // Id 10, the highest, so convertBrIdToString returns null for 11 and above.
      keys.put(10, "tvChannelProgramItemState");
    }

    /**
     * Private constructor: only the static table is used.
     */
    private InnerBrLookup() {
    }
  }
}
