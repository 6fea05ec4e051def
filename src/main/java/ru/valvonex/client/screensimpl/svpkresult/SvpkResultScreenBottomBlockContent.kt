/*
 * Lays out the bottom part of the results screen as ConstraintLayout content made of three stacked
 * blocks: media, info and buttons. Each block is a child constrained through a reference created
 * at the start of every composition, and the title and button constraints are built from the
 * references of the blocks above them. Visible data comes from the observed results state. Layout
 * choices come from the tablet and collection flags fixed at construction. The media block shows
 * looping poster columns or a row when the state asks for posters, and otherwise the screen's
 * image block.
 */
package ru.valvonex.client.screensimpl.svpkresult

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.ConstraintLayoutScope

import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.dskt.generated.organism.DsSubscriptionCard
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.models.SuperVpkCommunicationType
import ru.valvonex.models.screen.state.supervpk.SvpkResultsState
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.custom.loopedpostersscroll.IndexedPosterUrl
import ru.valvonex.uikit.compose.custom.loopedpostersscroll.LoopedHorizontalPostersAutoscroll
import ru.valvonex.uikit.compose.custom.loopedpostersscroll.LoopedVerticalPostersAutoscroll
import ru.valvonex.uikit.compose.drawColumnGradient
import ru.valvonex.uikit.compose.drawRowGradient
import ru.valvonex.uikit.compose.ds.DsKitInfoBlock
import ru.valvonex.uikit.utils.SoleaItem

/**
 * The instance is itself the composable content lambda. Every constructor value is fixed for its
 * lifetime, so only reads of vpkState.value inside invoke make the content recompose when the
 * state changes.
 */
internal class SvpkResultScreenBottomBlockContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val isCollectionScreen: Boolean,
    private val isTablet: Boolean,
    private val vpkState: State<SvpkResultsState>,
    private val screen: SvpkResultScreen,
    private val imageUrl: String?,
    private val density: Density,
    private val showImage: Boolean,
    private val isPromo: Boolean,
    private val itemWidth: Dp,
    private val title: String?,
    private val subTitle: String?,
    private val screenLocals: ScreenLocals
) : @Composable () -> Unit {
    /**
     * Runs in the ConstraintLayout scope. The tracker write, the reset and the ref creation must
     * come before any constrainAs call so the blocks attach to fresh references.
     */
    @Composable
    @Suppress("kotlin:S3776")
    override fun invoke() = with(scope) {
        // Writing the tracker state marks that the content has been composed again, which
        // invalidates whatever reads that state.
        contentTracker.value = Unit
        // Clears references and helpers left from the previous composition so that createRefs
        // starts again from a clean scope.
        reset()
        val (imageBlockRef, titleBlockRef, buttonBlockRef) = createRefs()

        Box(
            modifier = Modifier
                .recomposeTrafficLight()
                .constrainAs(
                    imageBlockRef,
                    remember(isCollectionScreen, isTablet) {
                        // The constraint set is remembered per flag combination, so it is rebuilt
                        // only when the collection or tablet flag changes.
                        tallBlockConstraints(isCollectionScreen, isTablet)
                    },
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            if (vpkState.value.communicationType == SuperVpkCommunicationType.POSTERS) {
                // Pairs each poster URL with its position in the source list. A null poster list
                // becomes an empty array and so takes the default branch below.
                val posters = vpkState.value.posterItems
                    ?.mapIndexed { idx, s -> IndexedPosterUrl(s, idx) }
                    ?.toTypedArray() ?: arrayOf()
                // With the posters type but no posters, the default certificate image is shown,
                // and its last argument is passed as null.
                if (posters.isEmpty()) {
                    screen.DefaultCertificateImageBlock(
                        imageUrl,
                        isTablet,
                        null
                    )
                } else {
                    if (isTablet) {
                        // two vertical columns; the one with the first half of posters is shifted down
                        val splitIndex = posters.size / 2
                        // Integer halving puts the odd poster in the left column: 5 posters give
                        // splitIndex 2, so colRight holds indices 0–1 and colLeft holds 2–4. A
                        // single poster leaves colRight empty.
                        val colRight = ImmutableArray(
                            posters.slice(0 until splitIndex)
                                .toTypedArray()
                        )
                        val colLeft = ImmutableArray(
                            posters.slice(splitIndex until posters.size)
                                .toTypedArray()
                        )

                        // The gradient helper takes pixels, so 48dp is converted with the screen
                        // density; at density 2.0 this gives 96px faded at both the top and the
                        // bottom.
                        val blendHeight = with(density) { 48.dp.toPx() }
                        Row(
                            modifier = Modifier
                                .recomposeTrafficLight()
                                .height(288.dp)
                                .drawColumnGradient(blendHeight, top = true, bottom = true, DsColor.suakin),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            // The left column is emitted first in the Row, so it sits at the left,
                            // even though it holds the second half of the list.
                            LoopedVerticalPostersAutoscroll(
                                postersSet = colLeft,
                                height = 79.dp,
                                type = DsPoster.Type.Poster.Narrow,
                                verticalArrangementSpaceDp = 8.dp,
                                style = DsStub.Style.Vuhed,
                                shape = true,
                                posterAspectRatio = 0.6515151f,
                                roundingMode = DsSubscriptionCard.posterStubRoundingModeData,
                            )
                            // Same settings as the left column plus a 40dp bottom padding
                            // converted to whole pixels. The aspect ratio matches the phone
                            // branch's constant to float precision.
                            LoopedVerticalPostersAutoscroll(
                                postersSet = colRight,
                                height = 79.dp,
                                type = DsPoster.Type.Poster.Narrow,
                                verticalArrangementSpaceDp = 8.dp,
                                style = DsStub.Style.Vuhed,
                                shape = true,
                                posterAspectRatio = 0.6515151f,
                                bottomPadding = with(density) { 40.dp.roundToPx() },
                                roundingMode = DsSubscriptionCard.posterStubRoundingModeData,
                            )
                        }
                    } else {
                        // On phones every poster goes into one horizontal autoscroll instead of
                        // two columns.
                        val aspectRatio = 0.65151515151515151515151515151515f
                        // Fade width for the left and right edges, converted to pixels the same
                        // way as the tablet blend height.
                        val cutoff = with(density) { 48.dp.toPx() }
                        LoopedHorizontalPostersAutoscroll(
                            postersSet = ImmutableArray(posters),
                            width = 176.dp,
                            type = DsPoster.Type.Poster.Narrow,
                            horizontalArrangementSpace = 12.dp,
                            style = DsStub.Style.Vuhed,
                            shape = true,
                            posterAspectRatio = aspectRatio,
                            roundingMode = DsSubscriptionCard.posterStubRoundingModeData,
                            modifier = Modifier
                                .recomposeTrafficLight()
                                .height(176.dp)
                                .drawRowGradient(cutoff, left = true, right = true, DsColor.suakin),
                            step = 40,
                        )
                    }
                }
            } else {
                // Any non-poster communication type falls back to the screen's regular image
                // block, sized by itemWidth.
                screen.ImageBlock(
                    showImage = showImage,
                    imageUrl = imageUrl,
                    isPromo = isPromo,
                    imageWidth = itemWidth,
                )
            }
        }

        // title block: title + subtitle + badge
        Box(
            modifier = Modifier
                .recomposeTrafficLight()
                .constrainAs(
                    titleBlockRef,
                    remember(isCollectionScreen, isTablet, imageBlockRef) {
                        // Depends on imageBlockRef, so the title block is positioned relative to
                        // the media block. The key list includes the ref so a new reference
                        // rebuilds the constraints.
                        titleConstraints(imageBlockRef, isCollectionScreen, isTablet)
                    },
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // The block is shown when either constructor text is non-empty, while the texts it
            // displays come from the state's bottomTitle, where null becomes an empty string, and
            // bottomSubtitle.
            if (!title.isNullOrEmpty() || !subTitle.isNullOrEmpty()) {
                // The icon is tried first and the picture second. The elvis covers the whole first
                // chain, so an icon that iconOf maps to null also falls back to the picture.
                val badgeIcon = vpkState.value.badge?.icon?.let(SoleaItem::iconOf)
                    ?: vpkState.value.badge?.picture?.let(SoleaItem::iconOf)

                // Badge colour and size are lowercased and passed to enum valueOf, which throws
                // IllegalArgumentException unless the result equals a constant name exactly.
                // Tablets get the Limbo size, and only tablet non-collection screens get the Dawn
                // alignment.
                DsKitInfoBlock(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .run {
                            // Only tablets stretch the block to full width. On phones the modifier
                            // chain is passed through unchanged.
                            if (isTablet) fillMaxWidth()
                            else this
                        },
                    contentDescription = screenLocals.format("InfoBlockBottom"),
                    title = vpkState.value.bottomTitle.orEmpty(),
                    subtitle = vpkState.value.bottomSubtitle,
                    badgeTitle = vpkState.value.badge?.title,
                    badgeIcon = badgeIcon,
                    badgeStyle = vpkState.value.badge?.color?.lowercase()?.let(DsTextBadge.Style::valueOf),
                    badgeSize = vpkState.value.badge?.size?.lowercase()?.let(DsTextBadge.Size::valueOf),
                    size = if (isTablet) DsInfoBlock.Size.Limbo else DsInfoBlock.Size.Ghost,
                    align = if (isTablet && !isCollectionScreen) DsInfoBlock.Align.Dawn else DsInfoBlock.Align.Twin,
                )
            }
        }

        // Блок кнопок
        screen.ButtonsBlock(
            vpkState.value.buttons?.let(::ImmutableArray),
            vpkState.value.underButtonsText,
            vpkState.value.noOfferBlock,
            Modifier
                .recomposeTrafficLight()
                .constrainAs(
                    buttonBlockRef,
                    remember(isCollectionScreen, isTablet, titleBlockRef, imageBlockRef) {
                        // The button block is constrained against both the media and the title
                        // references. A null button list stays null instead of being wrapped in an
                        // ImmutableArray.
                        buttonsConstraints(
                            isCollectionScreen,
                            isTablet,
                            imageBlockRef,
                            titleBlockRef
                        )
                    },
                ),
        )
    }
}
