/*
 * Builds the shared catalog of UI kit test groups, keyed by each group's title. On the first read
 * of testGroups, the lazy block creates one instance of every listed group and copies them into a
 * map sorted by title, so iterating it yields groups in title order rather than list order. The
 * map is handed out as mutable and is the very object TestGroupProvider later extends with further
 * groups. Reading that provider's map therefore also changes what this one holds.
 */
package ru.valvonex.uikittest

import ru.valvonex.uikittest.group.AccountPlankGroup
import ru.valvonex.uikittest.group.AddMoreGroup
import ru.valvonex.uikittest.group.AltRowButtonGroup
import ru.valvonex.uikittest.group.AmountBadgeGroup
import ru.valvonex.uikittest.group.AnimationsGroup
import ru.valvonex.uikittest.group.AvatarGroup
import ru.valvonex.uikittest.group.AvatarPillarGalleryGroup
import ru.valvonex.uikittest.group.AvatarPillarGroup
import ru.valvonex.uikittest.group.AvatarUprightBlockGroup
import ru.valvonex.uikittest.group.BankCardGroup
import ru.valvonex.uikittest.group.BarTileGroup
import ru.valvonex.uikittest.group.BlankAccountPlankGroup
import ru.valvonex.uikittest.group.BlankBroadPosterBlockGroup
import ru.valvonex.uikittest.group.BlankFilterTileGroup
import ru.valvonex.uikittest.group.BlankSlimPosterBlockGroup
import ru.valvonex.uikittest.group.BlockHeaderGroup
import ru.valvonex.uikittest.group.BroadPosterBlockGroup
import ru.valvonex.uikittest.group.BroadcastOverlayGroup
import ru.valvonex.uikittest.group.BulbGroup
import ru.valvonex.uikittest.group.ButtonGroup
import ru.valvonex.uikittest.group.CaptionedYArrowButtonGroup
import ru.valvonex.uikittest.group.CastControllerGroup
import ru.valvonex.uikittest.group.CheckBarGroup
import ru.valvonex.uikittest.group.CheckBoxGroup
import ru.valvonex.uikittest.group.CodeInputGroup
import ru.valvonex.uikittest.group.ColorBadgeGroup
import ru.valvonex.uikittest.group.ColorGroup
import ru.valvonex.uikittest.group.CompletedOverlayGroup
import ru.valvonex.uikittest.group.ContextButtonGroup
import ru.valvonex.uikittest.group.ControlButtonBlockGroup
import ru.valvonex.uikittest.group.ControlButtonGroup
import ru.valvonex.uikittest.group.CounterGroup
import ru.valvonex.uikittest.group.CurrentContentOverlayGroup
import ru.valvonex.uikittest.group.DiscountBlockGroup
import ru.valvonex.uikittest.group.DiscountWidgetGroup
import ru.valvonex.uikittest.group.FilterTileGroup
import ru.valvonex.uikittest.group.FixedSlimPosterBlockGroup
import ru.valvonex.uikittest.group.FocusOverlayGroup
import ru.valvonex.uikittest.group.GridEvenGroup
import ru.valvonex.uikittest.group.GridGroup
import ru.valvonex.uikittest.group.GridNarrowGroup
import ru.valvonex.uikittest.group.GrowPlankGroup
import ru.valvonex.uikittest.group.HeaderGroup
import ru.valvonex.uikittest.group.IconContainerGroup
import ru.valvonex.uikittest.group.IconGroup
import ru.valvonex.uikittest.group.IconedTextGroup
import ru.valvonex.uikittest.group.InfoBlockGroup
import ru.valvonex.uikittest.group.InformerGroup
import ru.valvonex.uikittest.group.LinkGroup
import ru.valvonex.uikittest.group.MoreTileGroup
import ru.valvonex.uikittest.group.NoPhotoPersonPosterGroup
import ru.valvonex.uikittest.group.NotificationGroup
import ru.valvonex.uikittest.group.OpacityGroup
import ru.valvonex.uikittest.group.OptionGroup
import ru.valvonex.uikittest.group.OptionSelectorGroup
import ru.valvonex.uikittest.group.PaymentTileGroup
import ru.valvonex.uikittest.group.PersonalizerGroup
import ru.valvonex.uikittest.group.PhoneTemplateGroup
import ru.valvonex.uikittest.group.PictureGroup
import ru.valvonex.uikittest.group.PictureTileGroup
import ru.valvonex.uikittest.group.PillarButtonGroup
import ru.valvonex.uikittest.group.PlainControlButtonGroup
import ru.valvonex.uikittest.group.PlankGroup
import ru.valvonex.uikittest.group.PosterPlateGroup
import ru.valvonex.uikittest.group.PosterSidewardBlockGroup
import ru.valvonex.uikittest.group.PosterUprightBlockGroup
import ru.valvonex.uikittest.group.ProgressBarGroup
import ru.valvonex.uikittest.group.RadioButtonGroup
import ru.valvonex.uikittest.group.RateDetailsGroup
import ru.valvonex.uikittest.group.RatingAmpleGroup
import ru.valvonex.uikittest.group.RatingCompactGroup
import ru.valvonex.uikittest.group.RatingGraphGroup
import ru.valvonex.uikittest.group.SeekBarGroup
import ru.valvonex.uikittest.group.SelectOverlayGroup
import ru.valvonex.uikittest.group.ShowcaseGroup
import ru.valvonex.uikittest.group.SimpleTileGroup
import ru.valvonex.uikittest.group.SlimPosterBlockGroup
import ru.valvonex.uikittest.group.StorageBlockGroup
import ru.valvonex.uikittest.group.StubGroup
import ru.valvonex.uikittest.group.SubscriptionBadgeGroup
import ru.valvonex.uikittest.group.SubscriptionBundleTeaserGroup
import ru.valvonex.uikittest.group.SubtitlesGroup
import ru.valvonex.uikittest.group.SuperscriptGroup
import ru.valvonex.uikittest.group.SwitcherGroup
import ru.valvonex.uikittest.group.TabsGroup
import ru.valvonex.uikittest.group.TabsItemGroup
import ru.valvonex.uikittest.group.TeaserBubbleGroup
import ru.valvonex.uikittest.group.TeaserTileGroup
import ru.valvonex.uikittest.group.TextBadgeGroup
import ru.valvonex.uikittest.group.TextBadgeNewGroup
import ru.valvonex.uikittest.group.TileGroup
import ru.valvonex.uikittest.group.TooltipGroup
import ru.valvonex.uikittest.group.TypographyGroup
import ru.valvonex.uikittest.group.UpcomingOverlayGroup
import ru.valvonex.uikittest.group.XArrowButtonGroup
import ru.valvonex.uikittest.group.YArrowButtonGroup

/**
 * Holds no instance state; everything is reached through the companion, so no provider object ever
 * needs to be created.
 */
class BaseTestGroupProvider {

    companion object {

        /**
         * Kotlin's default lazy is synchronized, so the list is built once even if two threads
         * read it at the same moment, and every later read returns that same map. Every group
         * constructor runs here, so the first read pays for building all of them at once.
         */
        val testGroups: MutableMap<String, UiKitTestGroup> by lazy {
            // The order of this list does not decide display order, because the map below re-sorts
            // by title. It matters only when two entries share a title, since the later one wins
            // at the put. For example, a group listed twice keeps only its second instance.
            val baseTestGroups = arrayListOf(
                AccountPlankGroup(),
                ColorGroup(),
                OpacityGroup(),
                IconGroup(),
                PictureGroup(),
                TypographyGroup(),
                AddMoreGroup(),
                AvatarGroup(),
                AvatarPillarGroup(),
                AvatarUprightBlockGroup(),
                CodeInputGroup(),
                CounterGroup(),
                IconedTextGroup(),
                NoPhotoPersonPosterGroup(),
                TextBadgeGroup(),
                TextBadgeNewGroup(),
                BlankSlimPosterBlockGroup(),
                BlankBroadPosterBlockGroup(),
                BlankFilterTileGroup(),
                HeaderGroup(),
                SuperscriptGroup(),
                ColorBadgeGroup(),
                MoreTileGroup(),
                ControlButtonGroup(),
                ControlButtonBlockGroup(),
                ProgressBarGroup(),
                PosterPlateGroup(),
                TeaserBubbleGroup(),
                CheckBoxGroup(),
                RadioButtonGroup(),
                SwitcherGroup(),
                PictureTileGroup(),
                SeekBarGroup(),
                CheckBarGroup(),
                RateDetailsGroup(),
                RatingAmpleGroup(),
                RatingCompactGroup(),
                RatingGraphGroup(),
                InformerGroup(),
                ButtonGroup(),
                SlimPosterBlockGroup(),
                SelectOverlayGroup(),
                GridGroup(),
                GridEvenGroup(),
                GridNarrowGroup(),
                SubtitlesGroup(),
                BroadcastOverlayGroup(),
                SubtitlesGroup(),
                CaptionedYArrowButtonGroup(),
                ContextButtonGroup(),
                DiscountBlockGroup(),
                XArrowButtonGroup(),
                YArrowButtonGroup(),
                AmountBadgeGroup(),
                NotificationGroup(),
                GrowPlankGroup(),
                TileGroup(),
                FilterTileGroup(),
                BarTileGroup(),
                StubGroup(),
                TooltipGroup(),
                FixedSlimPosterBlockGroup(),
                PlankGroup(),
                BroadPosterBlockGroup(),
                OptionGroup(),
                OptionSelectorGroup(),
                AnimationsGroup(),
                FocusOverlayGroup(),
                SubscriptionBadgeGroup(),
                SubscriptionBundleTeaserGroup(),
                CastControllerGroup(),
                ShowcaseGroup(),
                UpcomingOverlayGroup(),
                CurrentContentOverlayGroup(),
                CompletedOverlayGroup(),
                SimpleTileGroup(),
                PhoneTemplateGroup(),
                StorageBlockGroup(),
                PillarButtonGroup(),
                AvatarPillarGalleryGroup(),
                BlockHeaderGroup(),
                TabsItemGroup(),
                TabsGroup(),
                PersonalizerGroup(),
                DiscountWidgetGroup(),
                AltRowButtonGroup(),
                BlankAccountPlankGroup(),
                AltRowButtonGroup(),
                PosterSidewardBlockGroup(),
                PlainControlButtonGroup(),
                BulbGroup(),
                TeaserTileGroup(),
                PosterUprightBlockGroup(),
                IconContainerGroup(),
                LinkGroup(),
                InfoBlockGroup(),
                BankCardGroup(),
                PaymentTileGroup(),
            )

            // sortedMapOf orders String keys naturally, comparing UTF-16 code units. For example,
            // "Zebra" sorts before "avatar" because uppercase letters come first, and "Button"
            // sorts before "ButtonGroup" because a prefix sorts first.
            val map = sortedMapOf<String, UiKitTestGroup>()
            // Putting by title means the map can hold fewer entries than the list: a repeated
            // title overwrites the earlier entry instead of adding one, and nothing signals the
            // collision.
            baseTestGroups.forEach { group -> map[group.title] = group }
            // The map itself is returned, not a copy, so any caller holding this reference sees
            // groups added to it later.
            map
        }
    }

}
