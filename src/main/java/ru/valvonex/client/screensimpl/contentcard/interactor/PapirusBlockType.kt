/*
 * Defines a closed catalogue of content-card block kinds, each a singleton object built on one
 * generic base. Each object pairs a factory that builds a fresh state of its own block-state type
 * with a recycler view type, an integer priority and a block category that defaults to Empty. The
 * objects hold no mutable state and need no call order. Priorities are neither unique nor in
 * declaration order, and several objects share a view type or category.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor

import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.contentcard.ActionsBlockState
import ru.valvonex.models.screen.state.contentcard.AdditionalMaterialsBlockState
import ru.valvonex.models.screen.state.contentcard.BannerBlockState
import ru.valvonex.models.screen.state.contentcard.BlockType
import ru.valvonex.models.screen.state.contentcard.BroadcastsBlockState
import ru.valvonex.models.screen.state.contentcard.BundleBlockState
import ru.valvonex.models.screen.state.contentcard.ButtonsBlockState
import ru.valvonex.models.screen.state.contentcard.ButtonsRowBlockState
import ru.valvonex.models.screen.state.contentcard.CreatorsBlockState
import ru.valvonex.models.screen.state.contentcard.DetailsBlockState
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockState
import ru.valvonex.models.screen.state.contentcard.LeftBlockState
import ru.valvonex.models.screen.state.contentcard.MedallionBlockState
import ru.valvonex.models.screen.state.contentcard.MetaBlockState
import ru.valvonex.models.screen.state.contentcard.NewSeasonsBlockState
import ru.valvonex.models.screen.state.contentcard.PapirusBlockState
import ru.valvonex.models.screen.state.contentcard.RatingBlockState
import ru.valvonex.models.screen.state.contentcard.RightBlockState
import ru.valvonex.models.screen.state.contentcard.SeasonsBlockState
import ru.valvonex.models.screen.state.contentcard.SynopsisBlockState
import ru.valvonex.models.screen.state.contentcard.TechShieldsBlockState
import ru.valvonex.models.screen.state.contentcard.TitleBlockState
import ru.valvonex.models.screen.state.contentcard.WatchAlsoBlockState
import ru.valvonex.models.screen.state.contentcard.main.MainBlockState
import ru.valvonex.models.screen.state.contentcard.persons.PersonsBlockState

sealed class PapirusBlockType<State : PapirusBlockState>(
    @JvmField val factory: () -> State,
    @JvmField val viewTypeImpl: RecyclerViewTypeImpl,
    @JvmField val priority: Int,
    @JvmField val blockType: BlockType = BlockType.Empty
) {

    /**
     * Main has the lowest priority here, 0, and uses the EMPTY view type while carrying its own
     * Main category; every object that passes no blockType gets BlockType.Empty.
     */
    object Main : PapirusBlockType<MainBlockState>(
        factory = { MainBlockState() },
        viewTypeImpl = RecyclerViewTypeImpl.EMPTY,
        priority = 0,
        blockType = BlockType.Main
    )

    /**
     * Title's priority of 20 is higher than that of Actions, declared below with 10, so
     * declaration order and priority order differ.
     */
    object Title : PapirusBlockType<TitleBlockState>(
        factory = { TitleBlockState() },
        viewTypeImpl = RecyclerViewTypeImpl.CONTENT_CARD_BLOCK_TITLE,
        priority = 20
    )

    object Meta : PapirusBlockType<MetaBlockState>(
        factory = { MetaBlockState() },
        viewTypeImpl = RecyclerViewTypeImpl.CONTENT_CARD_BLOCK_META,
        priority = 30
    )

    /**
     * Synopsis is declared before Buttons but has the higher priority, 60 against 50.
     */
    object Synopsis : PapirusBlockType<SynopsisBlockState>(
        factory = { SynopsisBlockState() },
        viewTypeImpl = RecyclerViewTypeImpl.CONTENT_CARD_BLOCK_SYNOPSIS,
        priority = 60
    )

    object Buttons : PapirusBlockType<ButtonsBlockState>(
        factory = { ButtonsBlockState() },
        viewTypeImpl = RecyclerViewTypeImpl.CONTENT_CARD_BLOCK_BUTTONS,
        priority = 50
    )

    /**
     * Each factory lambda constructs a new state object on every call, so two calls on the same
     * singleton never return the same instance.
     */
    object Actions : PapirusBlockType<ActionsBlockState>(
        factory = { ActionsBlockState() },
        viewTypeImpl = RecyclerViewTypeImpl.CONTENT_CARD_BLOCK_ACTIONS,
        priority = 10
    )

    object Medallions : PapirusBlockType<MedallionBlockState>(
        factory = { MedallionBlockState() },
        viewTypeImpl = RecyclerViewTypeImpl.CONTENT_CARD_BLOCK_MEDALLIONS,
        priority = 40
    )

    object Rating : PapirusBlockType<RatingBlockState>(
        factory = { RatingBlockState() },
        viewTypeImpl = RecyclerViewTypeImpl.CONTENT_CARD_BLOCK_RATING,
        priority = 80
    )

    object TechShields : PapirusBlockType<TechShieldsBlockState>(
        factory = { TechShieldsBlockState() },
        viewTypeImpl = RecyclerViewTypeImpl.CONTENT_CARD_BLOCK_TECH_SHIELDS,
        priority = 90
    )

    object Creators : PapirusBlockType<CreatorsBlockState>(
        factory = { CreatorsBlockState() },
        viewTypeImpl = RecyclerViewTypeImpl.CONTENT_CARD_BLOCK_CREATORS,
        priority = 100
    )

    object Bundles : PapirusBlockType<BundleBlockState>(
        factory = { BundleBlockState() },
        viewTypeImpl = RecyclerViewTypeImpl.CONTENT_CARD_BLOCK_BUNDLES,
        priority = 120
    )

    object Banner : PapirusBlockType<BannerBlockState>(
        factory = { BannerBlockState() },
        viewTypeImpl = RecyclerViewTypeImpl.CONTENT_CARD_BLOCK_BANNER,
        priority = 130
    )

    object AdditionalMaterials : PapirusBlockType<AdditionalMaterialsBlockState>(
        factory = { AdditionalMaterialsBlockState() },
        viewTypeImpl = RecyclerViewTypeImpl.CONTENT_CARD_BLOCK_ADDITIONAL_MATERIALS,
        priority = 110,
        blockType = BlockType.AdditionalMaterials
    )

    /**
     * Broadcasts at 72 sits just above the group of season and episode blocks that share priority
     * 71.
     */
    object Broadcasts : PapirusBlockType<BroadcastsBlockState>(
        factory = { BroadcastsBlockState() },
        viewTypeImpl = RecyclerViewTypeImpl.CONTENT_CARD_BLOCK_BROADCASTS,
        priority = 72
    )

    /**
     * VerticalEpisodes and HorizontalEpisodes both build EpisodesBlockState but differ in view
     * type, priority (70 against 71) and category (Empty against Seasons).
     */
    object VerticalEpisodes :
        PapirusBlockType<EpisodesBlockState>(
            factory = { EpisodesBlockState() },
            viewTypeImpl = RecyclerViewTypeImpl.CONTENT_CARD_BLOCK_VERTICAL_EPISODES,
            priority = 70
        )

    /**
     * HorizontalSeasons, TvSeasons and HorizontalEpisodes all use
     * CONTENT_CARD_BLOCK_HORIZONTAL_EPISODES and priority 71, so neither value alone tells them
     * apart; the state type and category do.
     */
    object HorizontalSeasons : PapirusBlockType<SeasonsBlockState>(
        factory = { SeasonsBlockState() },
        viewTypeImpl = RecyclerViewTypeImpl.CONTENT_CARD_BLOCK_HORIZONTAL_EPISODES,
        priority = 71,
        blockType = BlockType.Seasons
    )

    object TvSeasons : PapirusBlockType<NewSeasonsBlockState>(
        factory = { NewSeasonsBlockState() },
        viewTypeImpl = RecyclerViewTypeImpl.CONTENT_CARD_BLOCK_HORIZONTAL_EPISODES,
        priority = 71,
        blockType = BlockType.NewSeasons
    )

    /**
     * HorizontalEpisodes carries the same Seasons category as HorizontalSeasons, so code that
     * looks only at blockType cannot distinguish the two.
     */
    object HorizontalEpisodes : PapirusBlockType<EpisodesBlockState>(
        factory = { EpisodesBlockState() },
        viewTypeImpl = RecyclerViewTypeImpl.CONTENT_CARD_BLOCK_HORIZONTAL_EPISODES,
        priority = 71,
        blockType = BlockType.Seasons
    )

    // широкий планшет
    object WideTabletLeftContainer : PapirusBlockType<LeftBlockState>(
        factory = { LeftBlockState() },
        viewTypeImpl = RecyclerViewTypeImpl.CONTENT_CARD_LEFT_BLOCK,
        priority = 10
    )

    /**
     * The wide-tablet left and right containers take priorities 10 and 20, the same values as
     * Actions and Title, so within the full set these priorities collide.
     */
    object WideTabletRightContainer : PapirusBlockType<RightBlockState>(
        factory = { RightBlockState() },
        viewTypeImpl = RecyclerViewTypeImpl.CONTENT_CARD_RIGHT_BLOCK,
        priority = 20
    )

    /**
     * WatchAlso has the highest priority in the set, 140.
     */
    object WatchAlso : PapirusBlockType<WatchAlsoBlockState>(
        factory = { WatchAlsoBlockState() },
        viewTypeImpl = RecyclerViewTypeImpl.CONTENT_CARD_BLOCK_WATCH_ALSO,
        priority = 140,
        blockType = BlockType.WatchAlso
    )

    /**
     * Persons, Details and ButtonsRow use the EMPTY view type like Main and are identified by
     * their explicit categories instead.
     */
    object Persons : PapirusBlockType<PersonsBlockState>(
        factory = { PersonsBlockState() },
        viewTypeImpl = RecyclerViewTypeImpl.EMPTY,
        priority = 76,
        blockType = BlockType.Persons
    )

    object Details : PapirusBlockType<DetailsBlockState>(
        factory = { DetailsBlockState() },
        viewTypeImpl = RecyclerViewTypeImpl.EMPTY,
        priority = 75,
        blockType = BlockType.Details
    )

    /**
     * ButtonsRow shares priority 50 with Buttons but has its own state type and the ButtonsRow
     * category rather than Empty.
     */
    object ButtonsRow : PapirusBlockType<ButtonsRowBlockState>(
        factory = { ButtonsRowBlockState() },
        viewTypeImpl = RecyclerViewTypeImpl.EMPTY,
        priority = 50,
        blockType = BlockType.ButtonsRow
    )
}
