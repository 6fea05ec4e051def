/*
 * Describes each kind of block a content card can show as a singleton that pairs a builder for the
 * block's default state, the RecyclerView view type used to display it, and an integer priority.
 * Because the class is sealed and every subtype is an object declared here, code elsewhere can
 * list or match over the fixed set of blocks, create a fresh state through factory, and read the
 * matching view type without casts. Fourteen objects describe the ordinary card blocks and two
 * describe the left and right containers named for wide tablets.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor

import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.contentcard.ActionsBlockState
import ru.valvonex.models.screen.state.contentcard.AdditionalMaterialsBlockState
import ru.valvonex.models.screen.state.contentcard.BannerBlockState
import ru.valvonex.models.screen.state.contentcard.BundleBlockState
import ru.valvonex.models.screen.state.contentcard.ButtonsBlockState
import ru.valvonex.models.screen.state.contentcard.ContentCardBlockState
import ru.valvonex.models.screen.state.contentcard.CreatorsBlockState
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockState
import ru.valvonex.models.screen.state.contentcard.LeftBlockState
import ru.valvonex.models.screen.state.contentcard.MedallionBlockState
import ru.valvonex.models.screen.state.contentcard.MetaBlockState
import ru.valvonex.models.screen.state.contentcard.RatingBlockState
import ru.valvonex.models.screen.state.contentcard.RightBlockState
import ru.valvonex.models.screen.state.contentcard.SynopsisBlockState
import ru.valvonex.models.screen.state.contentcard.TechShieldsBlockState
import ru.valvonex.models.screen.state.contentcard.TitleBlockState
import ru.valvonex.models.screen.state.contentcard.WatchAlsoBlockState

/**
 * The State parameter binds factory's return type to the block, so Title.factory() is typed as
 * TitleBlockState rather than the base ContentCardBlockState. Each factory call runs the
 * constructor again and so returns a new instance, while the objects themselves hold only these
 * three read-only values.
 */
sealed class ContentCardBlockType<State : ContentCardBlockState>(
    val factory: () -> State,
    val viewTypeImpl: RecyclerViewTypeImpl,
    val priority: Int,
) {

    /**
     * Ordinary block priorities start here at 10 and rise by 10 in declaration order up to 140,
     * leaving nine free integers between neighbours; for example, 65 would fall between Synopsis
     * at 60 and Episodes at 70.
     */
    object Actions : ContentCardBlockType<ActionsBlockState>(factory = { ActionsBlockState() },
        viewTypeImpl = RecyclerViewTypeImpl.CONTENT_CARD_BLOCK_ACTIONS,
        priority = 10)

    object Title : ContentCardBlockType<TitleBlockState>(factory = { TitleBlockState() },
        viewTypeImpl = RecyclerViewTypeImpl.CONTENT_CARD_BLOCK_TITLE,
        priority = 20)

    object Meta : ContentCardBlockType<MetaBlockState>(factory = { MetaBlockState() },
        viewTypeImpl = RecyclerViewTypeImpl.CONTENT_CARD_BLOCK_META,
        priority = 30)

    object Medallions : ContentCardBlockType<MedallionBlockState>(factory = { MedallionBlockState() },
        viewTypeImpl = RecyclerViewTypeImpl.CONTENT_CARD_BLOCK_MEDALLIONS,
        priority = 40)

    object Buttons : ContentCardBlockType<ButtonsBlockState>(factory = { ButtonsBlockState() },
        viewTypeImpl = RecyclerViewTypeImpl.CONTENT_CARD_BLOCK_BUTTONS,
        priority = 50)

    object Synopsis : ContentCardBlockType<SynopsisBlockState>(factory = { SynopsisBlockState() },
        viewTypeImpl = RecyclerViewTypeImpl.CONTENT_CARD_BLOCK_SYNOPSIS,
        priority = 60)

    object Episodes : ContentCardBlockType<EpisodesBlockState>(factory = { EpisodesBlockState() },
        viewTypeImpl = RecyclerViewTypeImpl.CONTENT_CARD_BLOCK_EPISODES,
        priority = 70)

    object Rating : ContentCardBlockType<RatingBlockState>(factory = { RatingBlockState() },
        viewTypeImpl = RecyclerViewTypeImpl.CONTENT_CARD_BLOCK_RATING,
        priority = 80)

    object TechShields : ContentCardBlockType<TechShieldsBlockState>(factory = { TechShieldsBlockState() },
        viewTypeImpl = RecyclerViewTypeImpl.CONTENT_CARD_BLOCK_TECH_SHIELDS,
        priority = 90)

    object Creators : ContentCardBlockType<CreatorsBlockState>(factory = { CreatorsBlockState() },
        viewTypeImpl = RecyclerViewTypeImpl.CONTENT_CARD_BLOCK_CREATORS,
        priority = 100)

    object AdditionalMaterials : ContentCardBlockType<AdditionalMaterialsBlockState>(factory = { AdditionalMaterialsBlockState() },
        viewTypeImpl = RecyclerViewTypeImpl.CONTENT_CARD_BLOCK_ADDITIONAL_MATERIALS,
        priority = 110)

    object Bundles : ContentCardBlockType<BundleBlockState>(factory = { BundleBlockState() },
        viewTypeImpl = RecyclerViewTypeImpl.CONTENT_CARD_BLOCK_BUNDLES,
        priority = 120)

    object Banner : ContentCardBlockType<BannerBlockState>(factory = { BannerBlockState() },
        viewTypeImpl = RecyclerViewTypeImpl.CONTENT_CARD_BLOCK_BANNER,
        priority = 130)

    /**
     * WatchAlso closes the ordinary sequence with the largest priority in the set, 140.
     */
    object WatchAlso : ContentCardBlockType<WatchAlsoBlockState>(factory = { WatchAlsoBlockState() },
        viewTypeImpl = RecyclerViewTypeImpl.CONTENT_CARD_BLOCK_WATCH_ALSO,
        priority = 140)

    /**
     * The two container types restart their priorities at 10 and 20, the same values as Actions
     * and Title, so priority alone does not tell a container from an ordinary block; the view type
     * does, since these two use their own CONTENT_CARD_LEFT_BLOCK and CONTENT_CARD_RIGHT_BLOCK
     * values.
     */
    object WideTabletLeftContainer : ContentCardBlockType<LeftBlockState>(factory = { LeftBlockState() },
        viewTypeImpl = RecyclerViewTypeImpl.CONTENT_CARD_LEFT_BLOCK,
        priority = 10)

    object WideTabletRightContainer : ContentCardBlockType<RightBlockState>(factory = { RightBlockState() },
        viewTypeImpl = RecyclerViewTypeImpl.CONTENT_CARD_RIGHT_BLOCK,
        priority = 20)
}
