package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

// DO NOT EDIT manually. This code is generated!

@Immutable
object DsPosterSidewardBlock {

    val narrow by lazy {
        Narrow()
    }

    val wide by lazy {
        Wide
    }

    @Immutable
    object RatingStatus {
        @Suppress("UNCHECKED_CAST")
        val all by lazy {
            DsPosterSidewardBlockRatingStatusAll2() as Map<String, BaseRatingStatus>
        }

        @Immutable
        open class BaseRatingStatus(
            val color: Color
        )

        @Immutable
        object Sembla : BaseRatingStatus(
            color = DsColor.dublin.color
        )

        @Immutable
        object Folly : BaseRatingStatus(
            color = DsColor.beirut.color
        )

    }

    @Immutable
    object Style {
        @Suppress("UNCHECKED_CAST")
        val all by lazy {
            DsPosterSidewardBlockStyleAll2() as Map<String, BaseStyle>
        }

        @Immutable
        open class BaseStyle(

            open val focusedImageSectionScaleRatio: Float = 0f,
            open val hoveredImageSectionScaleRatio: Float = 0f,
            open val idleImageSectionScaleRatio: Float = 0f,
            open val touchedImageSectionScaleRatio: Float = 0f,

            open val focusedFillColor: Color = Color.Transparent,
            open val hoveredFillColor: Color = Color.Transparent,
            open val idleFillColor: Color = Color.Transparent,
            open val touchedFillColor: Color = Color.Transparent,

            open val focusedOutlineColor: Color = Color.Transparent,
            open val hoveredOutlineColor: Color = Color.Transparent,
            open val idleOutlineColor: Color = Color.Transparent,
            open val touchedOutlineColor: Color = Color.Transparent,

            open val focusedShadow: DsShadow = DsShadow.NO_SHADOW,
            open val hoveredShadow: DsShadow = DsShadow.NO_SHADOW,
            open val idleShadow: DsShadow = DsShadow.NO_SHADOW,
            open val touchedShadow: DsShadow = DsShadow.NO_SHADOW,

            open val focusedTitleTextColor: Color = Color.Transparent,
            open val hoveredTitleTextColor: Color = Color.Transparent,
            open val idleTitleTextColor: Color = Color.Transparent,
            open val touchedTitleTextColor: Color = Color.Transparent,

            open val focusedDetailsTextOverrideColor: Color = Color.Transparent,
            open val hoveredDetailsTextOverrideColor: Color = Color.Transparent,
            open val idleDetailsTextOverrideColor: Color = Color.Transparent,
            open val touchedDetailsTextOverrideColor: Color = Color.Transparent,

            open val focusedMetaItemTextColor: Color = Color.Transparent,
            open val hoveredMetaItemTextColor: Color = Color.Transparent,
            open val idleMetaItemTextColor: Color = Color.Transparent,
            open val touchedMetaItemTextColor: Color = Color.Transparent,

            open val focusedExtraItemTextColor: Color = Color.Transparent,
            open val hoveredExtraItemTextColor: Color = Color.Transparent,
            open val idleExtraItemTextColor: Color = Color.Transparent,
            open val touchedExtraItemTextColor: Color = Color.Transparent,

            open val focusedExtraSeparatorTextColor: Color = Color.Transparent,
            open val hoveredExtraSeparatorTextColor: Color = Color.Transparent,
            open val idleExtraSeparatorTextColor: Color = Color.Transparent,
            open val touchedExtraSeparatorTextColor: Color = Color.Transparent,

        ) {
            val imageSectionScaleRatioByState: (TouchState) -> Float = { state ->
                when (state) {
                    TouchState.Focused -> focusedImageSectionScaleRatio
                    TouchState.Hovered -> hoveredImageSectionScaleRatio
                    TouchState.Idle -> idleImageSectionScaleRatio
                    TouchState.Touched -> touchedImageSectionScaleRatio
                    else -> touchedImageSectionScaleRatio
                }
            }

            val fillColorByState: (TouchState) -> Color = { state ->
                when (state) {
                    TouchState.Focused -> focusedFillColor
                    TouchState.Hovered -> hoveredFillColor
                    TouchState.Idle -> idleFillColor
                    TouchState.Touched -> touchedFillColor
                    else -> touchedFillColor
                }
            }

            val outlineColorByState: (TouchState) -> Color = { state ->
                when (state) {
                    TouchState.Focused -> focusedOutlineColor
                    TouchState.Hovered -> hoveredOutlineColor
                    TouchState.Idle -> idleOutlineColor
                    TouchState.Touched -> touchedOutlineColor
                    else -> touchedOutlineColor
                }
            }

            val shadowByState: (TouchState) -> DsShadow = { state ->
                when (state) {
                    TouchState.Focused -> focusedShadow
                    TouchState.Hovered -> hoveredShadow
                    TouchState.Idle -> idleShadow
                    TouchState.Touched -> touchedShadow
                    else -> touchedShadow
                }
            }

            val titleTextColorByState: (TouchState) -> Color = { state ->
                when (state) {
                    TouchState.Focused -> focusedTitleTextColor
                    TouchState.Hovered -> hoveredTitleTextColor
                    TouchState.Idle -> idleTitleTextColor
                    TouchState.Touched -> touchedTitleTextColor
                    else -> touchedTitleTextColor
                }
            }

            val detailsTextOverrideColorByState: (TouchState) -> Color = { state ->
                when (state) {
                    TouchState.Focused -> focusedDetailsTextOverrideColor
                    TouchState.Hovered -> hoveredDetailsTextOverrideColor
                    TouchState.Idle -> idleDetailsTextOverrideColor
                    TouchState.Touched -> touchedDetailsTextOverrideColor
                    else -> touchedDetailsTextOverrideColor
                }
            }

            val metaItemTextColorByState: (TouchState) -> Color = { state ->
                when (state) {
                    TouchState.Focused -> focusedMetaItemTextColor
                    TouchState.Hovered -> hoveredMetaItemTextColor
                    TouchState.Idle -> idleMetaItemTextColor
                    TouchState.Touched -> touchedMetaItemTextColor
                    else -> touchedMetaItemTextColor
                }
            }

            val extraItemTextColorByState: (TouchState) -> Color = { state ->
                when (state) {
                    TouchState.Focused -> focusedExtraItemTextColor
                    TouchState.Hovered -> hoveredExtraItemTextColor
                    TouchState.Idle -> idleExtraItemTextColor
                    TouchState.Touched -> touchedExtraItemTextColor
                    else -> touchedExtraItemTextColor
                }
            }

            val extraSeparatorTextColorByState: (TouchState) -> Color = { state ->
                when (state) {
                    TouchState.Focused -> focusedExtraSeparatorTextColor
                    TouchState.Hovered -> hoveredExtraSeparatorTextColor
                    TouchState.Idle -> idleExtraSeparatorTextColor
                    TouchState.Touched -> touchedExtraSeparatorTextColor
                    else -> touchedExtraSeparatorTextColor
                }
            }
        }

        @Immutable
        object Gulnud : BaseStyle(

                // imageSectionScaleRatio
                focusedImageSectionScaleRatio = 1.0f,
                hoveredImageSectionScaleRatio = 1.0f,
                idleImageSectionScaleRatio = 1.0f,
                touchedImageSectionScaleRatio = 1.0f,

                // fillColor
                focusedFillColor = DsColor.erbil.color,
                hoveredFillColor = DsColor.erbil.color,
                idleFillColor = Color(0x00333333),
                touchedFillColor = DsColor.erbil.color,

                // outlineColor
                focusedOutlineColor = Color(0x00000000),
                hoveredOutlineColor = Color(0x00000000),
                idleOutlineColor = Color(0x00000000),
                touchedOutlineColor = Color(0x00000000),

                // shadow
                focusedShadow = object : DsShadow() {
                            override val blurRadius = 16.dp
                            override val color = Color(0x3d000000)
                            override val offsetX = (0).dp
                            override val offsetY = (8).dp
                        },
                hoveredShadow = object : DsShadow() {
                            override val blurRadius = 16.dp
                            override val color = Color(0x3d000000)
                            override val offsetX = (0).dp
                            override val offsetY = (8).dp
                        },
                idleShadow = DsShadow.NO_SHADOW,
                touchedShadow = object : DsShadow() {
                            override val blurRadius = 16.dp
                            override val color = Color(0x3d000000)
                            override val offsetX = (0).dp
                            override val offsetY = (8).dp
                        },

                // titleTextColor
                focusedTitleTextColor = DsColor.sofia.color,
                hoveredTitleTextColor = DsColor.sofia.color,
                idleTitleTextColor = DsColor.sofia.color,
                touchedTitleTextColor = DsColor.sofia.color,

                // detailsTextOverrideColor
                focusedDetailsTextOverrideColor = DsColor.sofia.color,
                hoveredDetailsTextOverrideColor = DsColor.sofia.color,
                idleDetailsTextOverrideColor = Color(0x00000000),
                touchedDetailsTextOverrideColor = DsColor.sofia.color,

                // metaItemTextColor
                focusedMetaItemTextColor = DsColor.sofia.color,
                hoveredMetaItemTextColor = DsColor.sofia.color,
                idleMetaItemTextColor = DsColor.axum.color,
                touchedMetaItemTextColor = DsColor.sofia.color,

                // extraItemTextColor
                focusedExtraItemTextColor = DsColor.sofia.color,
                hoveredExtraItemTextColor = DsColor.sofia.color,
                idleExtraItemTextColor = DsColor.axum.color,
                touchedExtraItemTextColor = DsColor.sofia.color,

                // extraSeparatorTextColor
                focusedExtraSeparatorTextColor = DsColor.sofia.color,
                hoveredExtraSeparatorTextColor = DsColor.sofia.color,
                idleExtraSeparatorTextColor = DsColor.axum.color,
                touchedExtraSeparatorTextColor = DsColor.sofia.color,

        )

        @Immutable
        object Lisir : BaseStyle(

                // imageSectionScaleRatio
                focusedImageSectionScaleRatio = 1.0f,
                hoveredImageSectionScaleRatio = 1.0f,
                idleImageSectionScaleRatio = 1.0f,
                touchedImageSectionScaleRatio = 1.0f,

                // fillColor
                focusedFillColor = DsColor.erbil.color,
                hoveredFillColor = DsColor.erbil.color,
                idleFillColor = Color(0x00333333),
                touchedFillColor = DsColor.erbil.color,

                // outlineColor
                focusedOutlineColor = Color(0x00000000),
                hoveredOutlineColor = Color(0x00000000),
                idleOutlineColor = Color(0x00000000),
                touchedOutlineColor = Color(0x00000000),

                // shadow
                focusedShadow = object : DsShadow() {
                            override val blurRadius = 16.dp
                            override val color = Color(0x3d000000)
                            override val offsetX = (0).dp
                            override val offsetY = (8).dp
                        },
                hoveredShadow = object : DsShadow() {
                            override val blurRadius = 16.dp
                            override val color = Color(0x3d000000)
                            override val offsetX = (0).dp
                            override val offsetY = (8).dp
                        },
                idleShadow = DsShadow.NO_SHADOW,
                touchedShadow = object : DsShadow() {
                            override val blurRadius = 16.dp
                            override val color = Color(0x3d000000)
                            override val offsetX = (0).dp
                            override val offsetY = (8).dp
                        },

                // titleTextColor
                focusedTitleTextColor = DsColor.sofia.color,
                hoveredTitleTextColor = DsColor.sofia.color,
                idleTitleTextColor = Color(0xB7FFFFFF),
                touchedTitleTextColor = DsColor.sofia.color,

                // detailsTextOverrideColor
                focusedDetailsTextOverrideColor = DsColor.sofia.color,
                hoveredDetailsTextOverrideColor = DsColor.sofia.color,
                idleDetailsTextOverrideColor = Color(0x00000000),
                touchedDetailsTextOverrideColor = DsColor.sofia.color,

                // metaItemTextColor
                focusedMetaItemTextColor = DsColor.sofia.color,
                hoveredMetaItemTextColor = DsColor.sofia.color,
                idleMetaItemTextColor = DsColor.axum.color,
                touchedMetaItemTextColor = DsColor.sofia.color,

                // extraItemTextColor
                focusedExtraItemTextColor = DsColor.sofia.color,
                hoveredExtraItemTextColor = DsColor.sofia.color,
                idleExtraItemTextColor = DsColor.axum.color,
                touchedExtraItemTextColor = DsColor.sofia.color,

                // extraSeparatorTextColor
                focusedExtraSeparatorTextColor = DsColor.sofia.color,
                hoveredExtraSeparatorTextColor = DsColor.sofia.color,
                idleExtraSeparatorTextColor = DsColor.axum.color,
                touchedExtraSeparatorTextColor = DsColor.sofia.color,

        )

        @Immutable
        object Tegez : BaseStyle(

                // imageSectionScaleRatio
                focusedImageSectionScaleRatio = 1.0f,
                hoveredImageSectionScaleRatio = 1.0f,
                idleImageSectionScaleRatio = 1.0f,
                touchedImageSectionScaleRatio = 1.0f,

                // fillColor
                focusedFillColor = Color(0xB707050E),
                hoveredFillColor = Color(0xB707050E),
                idleFillColor = Color(0x5107050E),
                touchedFillColor = Color(0xB707050E),

                // outlineColor
                focusedOutlineColor = Color(0x00000000),
                hoveredOutlineColor = Color(0x00000000),
                idleOutlineColor = Color(0x00000000),
                touchedOutlineColor = Color(0x00000000),

                // shadow
                focusedShadow = DsShadow.NO_SHADOW,
                hoveredShadow = DsShadow.NO_SHADOW,
                idleShadow = DsShadow.NO_SHADOW,
                touchedShadow = DsShadow.NO_SHADOW,

                // titleTextColor
                focusedTitleTextColor = DsColor.sofia.color,
                hoveredTitleTextColor = DsColor.sofia.color,
                idleTitleTextColor = DsColor.sofia.color,
                touchedTitleTextColor = DsColor.sofia.color,

                // detailsTextOverrideColor
                focusedDetailsTextOverrideColor = Color(0xB7FFFFFF),
                hoveredDetailsTextOverrideColor = Color(0xB7FFFFFF),
                idleDetailsTextOverrideColor = Color(0x00000000),
                touchedDetailsTextOverrideColor = Color(0xB7FFFFFF),

                // metaItemTextColor
                focusedMetaItemTextColor = Color(0xB7FFFFFF),
                hoveredMetaItemTextColor = Color(0xB7FFFFFF),
                idleMetaItemTextColor = Color(0xB7FFFFFF),
                touchedMetaItemTextColor = Color(0xB7FFFFFF),

                // extraItemTextColor
                focusedExtraItemTextColor = Color(0xB7FFFFFF),
                hoveredExtraItemTextColor = Color(0xB7FFFFFF),
                idleExtraItemTextColor = Color(0xB7FFFFFF),
                touchedExtraItemTextColor = Color(0xB7FFFFFF),

                // extraSeparatorTextColor
                focusedExtraSeparatorTextColor = Color(0xB7FFFFFF),
                hoveredExtraSeparatorTextColor = Color(0xB7FFFFFF),
                idleExtraSeparatorTextColor = Color(0xB7FFFFFF),
                touchedExtraSeparatorTextColor = Color(0xB7FFFFFF),

        )

        @Immutable
        object Gusux : BaseStyle(

                // imageSectionScaleRatio
                focusedImageSectionScaleRatio = 1.0f,
                hoveredImageSectionScaleRatio = 1.0f,
                idleImageSectionScaleRatio = 1.0f,
                touchedImageSectionScaleRatio = 1.0f,

                // fillColor
                focusedFillColor = Color(0x00000000),
                hoveredFillColor = Color(0x00000000),
                idleFillColor = Color(0x00000000),
                touchedFillColor = Color(0x00000000),

                // outlineColor
                focusedOutlineColor = Color(0x00000000),
                hoveredOutlineColor = Color(0x00000000),
                idleOutlineColor = Color(0x00000000),
                touchedOutlineColor = Color(0x00000000),

                // shadow
                focusedShadow = DsShadow.NO_SHADOW,
                hoveredShadow = DsShadow.NO_SHADOW,
                idleShadow = DsShadow.NO_SHADOW,
                touchedShadow = DsShadow.NO_SHADOW,

                // titleTextColor
                focusedTitleTextColor = DsColor.tbilisi.color,
                hoveredTitleTextColor = DsColor.tbilisi.color,
                idleTitleTextColor = DsColor.sofia.color,
                touchedTitleTextColor = DsColor.tbilisi.color,

                // detailsTextOverrideColor
                focusedDetailsTextOverrideColor = Color(0x00000000),
                hoveredDetailsTextOverrideColor = Color(0x00000000),
                idleDetailsTextOverrideColor = Color(0x00000000),
                touchedDetailsTextOverrideColor = Color(0x00000000),

                // metaItemTextColor
                focusedMetaItemTextColor = Color(0xB7FFFFFF),
                hoveredMetaItemTextColor = Color(0xB7FFFFFF),
                idleMetaItemTextColor = Color(0xB7FFFFFF),
                touchedMetaItemTextColor = Color(0xB7FFFFFF),

                // extraItemTextColor
                focusedExtraItemTextColor = Color(0xB7FFFFFF),
                hoveredExtraItemTextColor = Color(0xB7FFFFFF),
                idleExtraItemTextColor = Color(0xB7FFFFFF),
                touchedExtraItemTextColor = Color(0xB7FFFFFF),

                // extraSeparatorTextColor
                focusedExtraSeparatorTextColor = Color(0xB7FFFFFF),
                hoveredExtraSeparatorTextColor = Color(0xB7FFFFFF),
                idleExtraSeparatorTextColor = Color(0xB7FFFFFF),
                touchedExtraSeparatorTextColor = Color(0xB7FFFFFF),

        )

        @Immutable
        object Kotenic : BaseStyle(

                // imageSectionScaleRatio
                focusedImageSectionScaleRatio = 1.0f,
                hoveredImageSectionScaleRatio = 1.0f,
                idleImageSectionScaleRatio = 1.0f,
                touchedImageSectionScaleRatio = 1.0f,

                // fillColor
                focusedFillColor = Color(0x00000000),
                hoveredFillColor = Color(0x00000000),
                idleFillColor = Color(0x00000000),
                touchedFillColor = Color(0x00000000),

                // outlineColor
                focusedOutlineColor = Color(0x00000000),
                hoveredOutlineColor = Color(0x00000000),
                idleOutlineColor = Color(0x00000000),
                touchedOutlineColor = Color(0x00000000),

                // shadow
                focusedShadow = DsShadow.NO_SHADOW,
                hoveredShadow = DsShadow.NO_SHADOW,
                idleShadow = DsShadow.NO_SHADOW,
                touchedShadow = DsShadow.NO_SHADOW,

                // titleTextColor
                focusedTitleTextColor = DsColor.tbilisi.color,
                hoveredTitleTextColor = DsColor.tbilisi.color,
                idleTitleTextColor = DsColor.sofia.color,
                touchedTitleTextColor = DsColor.tbilisi.color,

                // detailsTextOverrideColor
                focusedDetailsTextOverrideColor = Color(0x00000000),
                hoveredDetailsTextOverrideColor = Color(0x00000000),
                idleDetailsTextOverrideColor = Color(0x00000000),
                touchedDetailsTextOverrideColor = Color(0x00000000),

                // metaItemTextColor
                focusedMetaItemTextColor = Color(0x7AFFFFFF),
                hoveredMetaItemTextColor = Color(0x7AFFFFFF),
                idleMetaItemTextColor = Color(0x7AFFFFFF),
                touchedMetaItemTextColor = Color(0x7AFFFFFF),

                // extraItemTextColor
                focusedExtraItemTextColor = Color(0x7AFFFFFF),
                hoveredExtraItemTextColor = Color(0x7AFFFFFF),
                idleExtraItemTextColor = Color(0x7AFFFFFF),
                touchedExtraItemTextColor = Color(0x7AFFFFFF),

                // extraSeparatorTextColor
                focusedExtraSeparatorTextColor = Color(0x7AFFFFFF),
                hoveredExtraSeparatorTextColor = Color(0x7AFFFFFF),
                idleExtraSeparatorTextColor = Color(0x7AFFFFFF),
                touchedExtraSeparatorTextColor = Color(0x7AFFFFFF),

        )

    }

    @Immutable
    object Status {
        @Suppress("UNCHECKED_CAST")
        val all by lazy {
            DsPosterSidewardBlockStatusAll2() as Map<String, BaseStatus>
        }

        @Immutable
        open class BaseStatus(
            val color: Color
        )

        @Immutable
        object Default : BaseStatus(
            color = DsColor.axum.color
        )

        @Immutable
        object Paid : BaseStatus(
            color = DsColor.alexandria.color
        )

        @Immutable
        object Subscription : BaseStatus(
            color = DsColor.madrid.color
        )

        @Immutable
        object Program : BaseStatus(
            color = Color(0x7AFFFFFF)
        )

    }

    @Immutable
    object Type {
        @Suppress("UNCHECKED_CAST")
        val all by lazy {
            DsPosterSidewardBlockTypeAll2() as Map<String, BaseType>
        }

        @Immutable
        open class BaseType(
            open val posterTypeData: DsPoster.Type.BaseType? = null
        )

        @Immutable
        object Poster : BaseType(
            posterTypeData = DsPoster.Type.Poster.Narrow
        )

        @Immutable
        object Thumb : BaseType(
            posterTypeData = DsPoster.Type.Thumb.Narrow
        )

        @Immutable
        object HorizontalPoster : BaseType(
            posterTypeData = DsPoster.Type.HorizontalPoster.Narrow
        )

        @Immutable
        object BroadcastThumb : BaseType(
            posterTypeData = DsPoster.Type.BroadcastThumb.Narrow
        )

        @Immutable
        object HorizontalPosterAlt : BaseType(
            posterTypeData = DsPoster.Type.HorizontalPosterAlt.Narrow
        )

    }

    @Immutable
    object Size {
        @Suppress("UNCHECKED_CAST")
        val all by lazy {
            DsPosterSidewardBlockSizeAll2() as Map<String, BaseSize>
        }

        @Immutable
        open class BaseSize(

            open val posterPlateWidth: Dp = 0.dp,

            open val rounding: Dp = 0.dp,

            open val outlineOffset: Dp = 0.dp,

            open val imageSectionOffsetRight: Dp = 0.dp,

            open val padTop: Dp = 0.dp,

            open val padRight: Dp = 0.dp,

            open val padBottom: Dp = 0.dp,

            open val padLeft: Dp = 0.dp,

            open val titleRowOffsetRight: Dp = 0.dp,

            open val titleLineCountMax: Int = 0,

            open val titleRowHeightMax: Dp = 0.dp,

            open val titleTypo: DsTypo? = null,

            open val metaRowHeight: Dp = 0.dp,

            open val metaRowOffsetTop: Dp = 0.dp,

            open val metaItemTypo: DsTypo? = null,

        )

        @Immutable
        object Love : BaseSize(

                // posterPlateWidth
                posterPlateWidth = 112.dp,

                // rounding
                rounding = 16.dp,

                // outlineOffset
                outlineOffset = 0.dp,

                // imageSectionOffsetRight
                imageSectionOffsetRight = 12.dp,

                // padding
                padTop = 8.dp,
                padRight = 8.dp,
                padBottom = 8.dp,
                padLeft = 8.dp,

                // titleRowOffsetRight
                titleRowOffsetRight = 0.dp,

                // titleLineCountMax
                titleLineCountMax = 1,

                // titleRowHeightMax
                titleRowHeightMax = 16.dp,

                // titleTypo
                titleTypo = DsTypo.kleodora,

                // metaRowHeight
                metaRowHeight = 20.dp,

                // metaRowOffsetTop
                metaRowOffsetTop = 0.dp,

                // metaItemTypo
                metaItemTypo = DsTypo.amphiris,

        )

        @Immutable
        object Fido : BaseSize(

                // posterPlateWidth
                posterPlateWidth = 116.dp,

                // rounding
                rounding = 32.dp,

                // outlineOffset
                outlineOffset = 0.dp,

                // imageSectionOffsetRight
                imageSectionOffsetRight = 24.dp,

                // padding
                padTop = 0.dp,
                padRight = 0.dp,
                padBottom = 0.dp,
                padLeft = 0.dp,

                // titleRowOffsetRight
                titleRowOffsetRight = 116.dp,

                // titleLineCountMax
                titleLineCountMax = 3,

                // titleRowHeightMax
                titleRowHeightMax = 72.dp,

                // titleTypo
                titleTypo = DsTypo.rhetia,

                // metaRowHeight
                metaRowHeight = 20.dp,

                // metaRowOffsetTop
                metaRowOffsetTop = 6.dp,

                // metaItemTypo
                metaItemTypo = DsTypo.metioche,

        )

        @Immutable
        object Amora : BaseSize(

                // posterPlateWidth
                posterPlateWidth = 62.dp,

                // rounding
                rounding = 20.dp,

                // outlineOffset
                outlineOffset = 0.dp,

                // imageSectionOffsetRight
                imageSectionOffsetRight = 12.dp,

                // padding
                padTop = 0.dp,
                padRight = 0.dp,
                padBottom = 0.dp,
                padLeft = 0.dp,

                // titleRowOffsetRight
                titleRowOffsetRight = 0.dp,

                // titleLineCountMax
                titleLineCountMax = 1,

                // titleRowHeightMax
                titleRowHeightMax = 20.dp,

                // titleTypo
                titleTypo = DsTypo.amphiris,

                // metaRowHeight
                metaRowHeight = 16.dp,

                // metaRowOffsetTop
                metaRowOffsetTop = 2.dp,

                // metaItemTypo
                metaItemTypo = DsTypo.kleodora,

        )

        @Immutable
        object Moe : BaseSize(

                // posterPlateWidth
                posterPlateWidth = 114.dp,

                // rounding
                rounding = 20.dp,

                // outlineOffset
                outlineOffset = 0.dp,

                // imageSectionOffsetRight
                imageSectionOffsetRight = 12.dp,

                // padding
                padTop = 0.dp,
                padRight = 0.dp,
                padBottom = 0.dp,
                padLeft = 0.dp,

                // titleRowOffsetRight
                titleRowOffsetRight = 0.dp,

                // titleLineCountMax
                titleLineCountMax = 1,

                // titleRowHeightMax
                titleRowHeightMax = 24.dp,

                // titleTypo
                titleTypo = DsTypo.melia,

                // metaRowHeight
                metaRowHeight = 16.dp,

                // metaRowOffsetTop
                metaRowOffsetTop = 4.dp,

                // metaItemTypo
                metaItemTypo = DsTypo.kleodora,

        )

        @Immutable
        object Ami : BaseSize(

                // posterPlateWidth
                posterPlateWidth = 302.dp,

                // rounding
                rounding = 32.dp,

                // outlineOffset
                outlineOffset = 0.dp,

                // imageSectionOffsetRight
                imageSectionOffsetRight = 32.dp,

                // padding
                padTop = 0.dp,
                padRight = 0.dp,
                padBottom = 0.dp,
                padLeft = 0.dp,

                // titleRowOffsetRight
                titleRowOffsetRight = 124.dp,

                // titleLineCountMax
                titleLineCountMax = 2,

                // titleRowHeightMax
                titleRowHeightMax = 56.dp,

                // titleTypo
                titleTypo = DsTypo.crephusa,

                // metaRowHeight
                metaRowHeight = 20.dp,

                // metaRowOffsetTop
                metaRowOffsetTop = 6.dp,

                // metaItemTypo
                metaItemTypo = DsTypo.metioche,

        )

        @Immutable
        object Chi : BaseSize(

                // posterPlateWidth
                posterPlateWidth = 79.dp,

                // rounding
                rounding = 32.dp,

                // outlineOffset
                outlineOffset = 0.dp,

                // imageSectionOffsetRight
                imageSectionOffsetRight = 16.dp,

                // padding
                padTop = 16.dp,
                padRight = 16.dp,
                padBottom = 16.dp,
                padLeft = 16.dp,

                // titleRowOffsetRight
                titleRowOffsetRight = 48.dp,

                // titleLineCountMax
                titleLineCountMax = 3,

                // titleRowHeightMax
                titleRowHeightMax = 72.dp,

                // titleTypo
                titleTypo = DsTypo.rhetia,

                // metaRowHeight
                metaRowHeight = 20.dp,

                // metaRowOffsetTop
                metaRowOffsetTop = 6.dp,

                // metaItemTypo
                metaItemTypo = DsTypo.metioche,

        )

        @Immutable
        object Myron : BaseSize(

                // posterPlateWidth
                posterPlateWidth = 55.dp,

                // rounding
                rounding = 24.dp,

                // outlineOffset
                outlineOffset = 0.dp,

                // imageSectionOffsetRight
                imageSectionOffsetRight = 12.dp,

                // padding
                padTop = 12.dp,
                padRight = 12.dp,
                padBottom = 12.dp,
                padLeft = 12.dp,

                // titleRowOffsetRight
                titleRowOffsetRight = 40.dp,

                // titleLineCountMax
                titleLineCountMax = 2,

                // titleRowHeightMax
                titleRowHeightMax = 44.dp,

                // titleTypo
                titleTypo = DsTypo.eralato,

                // metaRowHeight
                metaRowHeight = 20.dp,

                // metaRowOffsetTop
                metaRowOffsetTop = 6.dp,

                // metaItemTypo
                metaItemTypo = DsTypo.metioche,

        )

        @Immutable
        object Dewy : BaseSize(

                // posterPlateWidth
                posterPlateWidth = 116.dp,

                // rounding
                rounding = 20.dp,

                // outlineOffset
                outlineOffset = 0.dp,

                // imageSectionOffsetRight
                imageSectionOffsetRight = 12.dp,

                // padding
                padTop = 8.dp,
                padRight = 16.dp,
                padBottom = 8.dp,
                padLeft = 16.dp,

                // titleRowOffsetRight
                titleRowOffsetRight = 0.dp,

                // titleLineCountMax
                titleLineCountMax = 1,

                // titleRowHeightMax
                titleRowHeightMax = 20.dp,

                // titleTypo
                titleTypo = DsTypo.amphiris,

                // metaRowHeight
                metaRowHeight = 16.dp,

                // metaRowOffsetTop
                metaRowOffsetTop = 0.dp,

                // metaItemTypo
                metaItemTypo = DsTypo.kleodora,

        )

        @Immutable
        object Nova : BaseSize(

                // posterPlateWidth
                posterPlateWidth = 302.dp,

                // rounding
                rounding = 32.dp,

                // outlineOffset
                outlineOffset = 0.dp,

                // imageSectionOffsetRight
                imageSectionOffsetRight = 32.dp,

                // padding
                padTop = 0.dp,
                padRight = 0.dp,
                padBottom = 0.dp,
                padLeft = 0.dp,

                // titleRowOffsetRight
                titleRowOffsetRight = 124.dp,

                // titleLineCountMax
                titleLineCountMax = 2,

                // titleRowHeightMax
                titleRowHeightMax = 48.dp,

                // titleTypo
                titleTypo = DsTypo.melia,

                // metaRowHeight
                metaRowHeight = 20.dp,

                // metaRowOffsetTop
                metaRowOffsetTop = 6.dp,

                // metaItemTypo
                metaItemTypo = DsTypo.metioche,

        )

        @Immutable
        object Puffins : BaseSize(

                // posterPlateWidth
                posterPlateWidth = 116.dp,

                // rounding
                rounding = 20.dp,

                // outlineOffset
                outlineOffset = 0.dp,

                // imageSectionOffsetRight
                imageSectionOffsetRight = 12.dp,

                // padding
                padTop = 8.dp,
                padRight = 16.dp,
                padBottom = 8.dp,
                padLeft = 16.dp,

                // titleRowOffsetRight
                titleRowOffsetRight = 0.dp,

                // titleLineCountMax
                titleLineCountMax = 1,

                // titleRowHeightMax
                titleRowHeightMax = 20.dp,

                // titleTypo
                titleTypo = DsTypo.amphiris,

                // metaRowHeight
                metaRowHeight = 16.dp,

                // metaRowOffsetTop
                metaRowOffsetTop = 0.dp,

                // metaItemTypo
                metaItemTypo = DsTypo.kleodora,

        )

    }

    @Immutable
    object Availability {
        @Suppress("UNCHECKED_CAST")
        val all by lazy {
            DsPosterSidewardBlockAvailabilityAll2() as Map<String, BaseAvailability>
        }

        @Immutable
        open class BaseAvailability(

        )

        @Immutable
        object Available : BaseAvailability(
        )

        @Immutable
        object Unavailable : BaseAvailability(
        )

    }

    @Immutable
    open class Narrow(

        // idleTransitionDuration
        open val idleTransitionDuration: Int = 400,

        // touchedTransitionDuration
        open val touchedTransitionDuration: Int = 80,

        // focusedTransitionDuration
        open val focusedTransitionDuration: Int = 80,

        // hoveredTransitionDuration
        open val hoveredTransitionDuration: Int = 80,

        // outlineRounding
        open val outlineRounding: Dp = 18.dp,

        // outlineThickness
        open val outlineThickness: Dp = 0.dp,

        // idleScaleRatio
        open val idleScaleRatio: Float = 1.0f,

        // touchedScaleRatio
        open val touchedScaleRatio: Float = 1.0f,

        // focusedScaleRatio
        open val focusedScaleRatio: Float = 1.0f,

        // hoveredScaleRatio
        open val hoveredScaleRatio: Float = 1.0f,

    ) {

        val transitionDurationByState: (TouchState) -> Int = { state ->
            when (state) {
                TouchState.Focused -> focusedTransitionDuration
                TouchState.Hovered -> hoveredTransitionDuration
                TouchState.Idle -> idleTransitionDuration
                TouchState.Touched -> touchedTransitionDuration
                else -> touchedTransitionDuration
            }
        }
        val scaleRatioByState: (TouchState) -> Float = { state ->
            when (state) {
                TouchState.Focused -> focusedScaleRatio
                TouchState.Hovered -> hoveredScaleRatio
                TouchState.Idle -> idleScaleRatio
                TouchState.Touched -> touchedScaleRatio
                else -> touchedScaleRatio
            }
        }
    }

    @Immutable
    object Wide: Narrow(

            // idleTransitionDuration
            idleTransitionDuration = 400,

            // touchedTransitionDuration
            touchedTransitionDuration = 80,

            // focusedTransitionDuration
            focusedTransitionDuration = 80,

            // hoveredTransitionDuration
            hoveredTransitionDuration = 80,

            // outlineRounding
            outlineRounding = 18.dp,

            // outlineThickness
            outlineThickness = 0.dp,

            // idleScaleRatio
            idleScaleRatio = 1.0f,

            // touchedScaleRatio
            touchedScaleRatio = 1.0f,

            // focusedScaleRatio
            focusedScaleRatio = 1.0f,

            // hoveredScaleRatio
            hoveredScaleRatio = 1.0f,

    )

}
