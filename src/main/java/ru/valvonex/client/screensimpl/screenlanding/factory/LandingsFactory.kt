package ru.valvonex.client.screensimpl.screenlanding.factory

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.auth.UserController
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.LandingUtils
import ru.valvonex.client.utils.UserUtils
import ru.valvonex.models.Action
import ru.valvonex.models.landing.BlockType
import ru.valvonex.models.landing.DisplayType
import ru.valvonex.models.landing.Landing
import ru.valvonex.models.landing.WidgetType
import ru.valvonex.models.screen.state.landing.LandingState
import ru.valvonex.models.screen.state.landing.ListLandingAdvantageState
import ru.valvonex.models.screen.state.landing.ListLandingState
import ru.valvonex.models.screen.state.landing.SegmentedLandingBlockState
import ru.valvonex.models.screen.state.landing.SegmentedLandingCopyrightBlockState
import ru.valvonex.models.screen.state.landing.SegmentedLandingFeatureBlockState
import ru.valvonex.models.screen.state.landing.SegmentedLandingMainBlockState
import ru.valvonex.models.screen.state.landing.SegmentedLandingPostersBlockState
import ru.valvonex.models.screen.state.landing.SegmentedLandingState
import ru.valvonex.models.screen.state.landing.TableLandingAdvantageState
import ru.valvonex.models.screen.state.landing.TableLandingState
import ru.valvonex.models.screen.state.landing.TabularLandingWarningState
import ru.valvonex.models.screen.state.landing.UpsaleLandingState
import ru.valvonex.utils.Assert
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.UrlSchemeUtils

object LandingsFactory {
    /**
     * Stateless singleton; JvmStatic lets Java callers use create as a plain static method.
     */
    @JvmStatic
    fun create(
        landing: Landing,
        controller: UserController,
        wrapper: ResourcesWrapper,
    ): LandingState {
        val landingState = LandingState()
        landingState.title = landing.title
        landingState.grootId = landing.grootIdentifier
        // The display type is read once, then both stored and switched on, so a null or unlisted
        // value falls through to the else branch.
        val displayType = landing.displayType
        landingState.displayType = displayType
        when (displayType) {
            DisplayType.TABLE_LANDING -> {
                // Read once up front; in this branch only the authorization link's visibility
                // depends on it.
                val isCurrentUserIvi = controller.isCurrentUserIvi
                val tableLandingState = TableLandingState()
                val mainBlock = landing.getMainBlock()
                // Without a main block the table state keeps its defaults but is still attached to
                // the result at the end of this branch.
                if (mainBlock != null) {
                    tableLandingState.title = mainBlock.title
                    tableLandingState.subtitle = mainBlock.subtitle
                    // Advantages
                    val advantages = mutableListOf<TableLandingAdvantageState>()
                    // Each entry of the LIST widget becomes one advantage paired with the
                    // landing's paywall; a missing widget or an empty list yields an empty array
                    // rather than null.
                    mainBlock.getWidgetByType(WidgetType.LIST)?.let { listState ->
                        if (listState.lists.size != 0) {
                            for (i in 0 until listState.lists.size) {
                                advantages.add(TableLandingAdvantageState(listState.lists[i], landing.paywall))
                            }
                        }
                    }
                    tableLandingState.advantages = advantages.toTypedArray()
                    // Button
                    mainBlock.getWidgetByType(WidgetType.BUTTON)?.let { buttonWidget ->
                        tableLandingState.buttonTitle = buttonWidget.caption
                        tableLandingState.buttonAction = buttonWidget.action
                        tableLandingState.buttonActionParams = buttonWidget.actionParams
                    }
                    // ButtonInfo (warning text)
                    mainBlock.getWidgetByType(WidgetType.INFO)?.let { warningTextState ->
                        tableLandingState.buttonInfo = warningTextState.text
                    }
                    // Links
                    mainBlock.getWidgetByTypeAndAction(WidgetType.LINK, Action.USER_CERTIFICATE)?.let {
                        tableLandingState.certLinkTitle = it.caption
                    }
                    mainBlock.getWidgetByTypeAndAction(WidgetType.LINK, Action.USER_AUTHORIZATION)?.let {
                        tableLandingState.authLinkTitle = it.caption
                    }
                    // The authorization link shows only for non-Ivi users with a non-blank
                    // caption, the certificate link whenever its caption is non-blank, and the
                    // links block if either shows; e.g. an Ivi user with both captions gets
                    // showAuthLink false, showCertLink true and showLinksBlock true.
                    tableLandingState.showAuthLink = !isCurrentUserIvi && !tableLandingState.authLinkTitle.isNullOrBlank()
                    tableLandingState.showCertLink = !tableLandingState.certLinkTitle.isNullOrBlank()
                    tableLandingState.showLinksBlock = tableLandingState.showAuthLink || tableLandingState.showCertLink
                }
                landingState.tableLandingState = tableLandingState
            }
            DisplayType.LIST_LANDING -> {
                val isCurrentUserIvi = controller.isCurrentUserIvi
                // Same extraction as the table layout, except that advantages carry no paywall and
                // this layout also takes background images, a parsed ADVANTAGE widget and a
                // deactivation warning.
                val listLandingState = ListLandingState()
                val mainBlock = landing.getMainBlock()
                if (mainBlock != null) {
                    listLandingState.title = mainBlock.title
                    listLandingState.subtitle = mainBlock.subtitle
                    // Advantages
                    val advantages = mutableListOf<ListLandingAdvantageState>()
                    mainBlock.getWidgetByType(WidgetType.LIST)?.let { listState ->
                        if (listState.lists.size != 0) {
                            for (i in 0 until listState.lists.size) {
                                advantages.add(ListLandingAdvantageState(listState.lists[i]))
                            }
                        }
                    }
                    listLandingState.advantages = advantages.toTypedArray()
                    // Button
                    mainBlock.getWidgetByType(WidgetType.BUTTON)?.let { buttonWidget ->
                        listLandingState.buttonTitle = buttonWidget.caption
                        listLandingState.buttonAction = buttonWidget.action
                        listLandingState.buttonActionParams = buttonWidget.actionParams
                    }
                    // ButtonInfo (warning text)
                    mainBlock.getWidgetByType(WidgetType.INFO)?.let { warningTextState ->
                        listLandingState.buttonInfo = warningTextState.text
                    }
                    // Links
                    mainBlock.getWidgetByTypeAndAction(WidgetType.LINK, Action.USER_CERTIFICATE)?.let {
                        listLandingState.certLinkTitle = it.caption
                    }
                    mainBlock.getWidgetByTypeAndAction(WidgetType.LINK, Action.USER_AUTHORIZATION)?.let {
                        listLandingState.authLinkTitle = it.caption
                    }
                    listLandingState.showAuthLink = !isCurrentUserIvi && !listLandingState.authLinkTitle.isNullOrBlank()
                    listLandingState.showCertLink = !listLandingState.certLinkTitle.isNullOrBlank()
                    listLandingState.showLinksBlock = listLandingState.showAuthLink || listLandingState.showCertLink
                    listLandingState.backgroundImage = mainBlock.backgroundImage
                    listLandingState.backgroundImageNarrow = mainBlock.backgroundImageNarrow
                    // The ADVANTAGE lookup may be null and is passed to LandingUtils as is, not
                    // wrapped in let like the other widget lookups.
                    listLandingState.advantageState = LandingUtils.parseAdvantageWidget(mainBlock.getWidgetByType(WidgetType.ADVANTAGE))
                    mainBlock.getWidgetByType(WidgetType.WARNING_ABOUT_DEACTIVATE)?.let {
                        // The warning keeps the widget's text, color and icon unparsed, unlike the
                        // upsale layout, which keeps only the parsed text.
                        listLandingState.warningState = TabularLandingWarningState(
                            it.text,
                            it.color,
                            it.icon)
                    }
                }
                landingState.listLandingState = listLandingState
            }
            DisplayType.SEGMENTED_LANDING -> {
                val isCurrentUserIvi = controller.isCurrentUserIvi
                val segmentedLandingState = SegmentedLandingState()
                val blocks = mutableListOf<SegmentedLandingBlockState?>()
                var segmentedLandingMainBlockState: SegmentedLandingMainBlockState? = null
                var segmentedLandingPostersBlockState: SegmentedLandingPostersBlockState? = null
                var segmentedLandingCopyrightBlockState: SegmentedLandingCopyrightBlockState? = null
                // Title, subtitle, button caption and the text under the button go through
                // StringUtils.parseLandingText, while link captions are copied raw.
                segmentedLandingMainBlockState = landing.getMainBlock()?.let {
                    SegmentedLandingMainBlockState().apply {
                        title = StringUtils.parseLandingText(it.title)
                        grootId = it.grootIdentifier
                        subtitle = StringUtils.parseLandingText(it.subtitle)
                        it.getWidgetByType(WidgetType.BUTTON)?.let { bwState ->
                            buttonTitle = StringUtils.parseLandingText(bwState.caption)
                            buttonAction = bwState.action
                            buttonActionParams = bwState.actionParams
                        }
                        // The text under the button is matched by hru here, not by INFO type as in
                        // the table and list layouts.
                        it.getWidgetByHru("text_under_the_button")?.let { bwState ->
                            buttonInfo = StringUtils.parseLandingText(bwState.text)
                        }
                        it.getWidgetByTypeAndAction(WidgetType.LINK, Action.USER_CERTIFICATE)?.let { bwState ->
                            certificateLinkCaption = bwState.caption
                        }
                        it.getWidgetByTypeAndAction(WidgetType.LINK, Action.USER_AUTHORIZATION)?.let { bwState ->
                            authorizationLinkCaption = bwState.caption
                        }
                        it.getWidgetByHru("link_to_videos_and_covers")?.let { wState ->
                            albumVideoLink = with(UrlSchemeUtils) { wState.albumVideoLink.replaceToHttpsIfNeeded() }
                            portraitVideoLink = with(UrlSchemeUtils) { wState.portraitVideoLink.replaceToHttpsIfNeeded() }
                            albumVideoPreviewUrl = wState.albumVideoPreviewImage?.url
                            portraitVideoPreviewUrl = wState.portraitVideoPreviewImage?.url
                        }
                    }
                }
                // The top-level state mirrors the main block's button and link fields. With no
                // main block they keep their defaults, and the block list starts with the first
                // feature block.
                segmentedLandingMainBlockState?.let { mainBlockState ->
                    segmentedLandingState.buttonTitle = mainBlockState.buttonTitle
                    segmentedLandingState.buttonAction = mainBlockState.buttonAction
                    segmentedLandingState.buttonActionParams = mainBlockState.buttonActionParams
                    segmentedLandingState.buttonInfo = mainBlockState.buttonInfo
                    val authLink = mainBlockState.authorizationLinkCaption
                    segmentedLandingState.authLinkTitle = authLink
                    segmentedLandingState.certLinkTitle = mainBlockState.certificateLinkCaption
                    // Same visibility rule as in the table layout: hidden for Ivi users or a blank
                    // caption.
                    segmentedLandingState.showAuthLink = !isCurrentUserIvi && !authLink.isNullOrBlank()
                    segmentedLandingState.showCertLink = !segmentedLandingState.certLinkTitle.isNullOrBlank()
                    blocks.add(segmentedLandingMainBlockState)
                }
                // Tutorial blocks, or null when there are none
                val tutorialBlocks = landing.blocks
                    ?.filter { block -> block != null && block.blockType == BlockType.TUTORIAL }
                    ?.takeIf { it.isNotEmpty() }
                // The index counts only the filtered tutorial blocks, so other block types don't
                // affect the alternation; e.g. three tutorial blocks get directions 2, 1, 2.
                val featureBlockStates = tutorialBlocks?.mapIndexedNotNull { index, block ->
                    block?.let {
                        SegmentedLandingFeatureBlockState().apply {
                            title = StringUtils.parseLandingText(it.title)
                            subtitle = StringUtils.parseLandingText(it.subtitle)
                            grootId = it.grootIdentifier
                            // Even blocks get direction 2, odd ones direction 1
                            directionType = if (index % 2 == 0) 2 else 1
                            it.getWidgetByHru("image_tutorial")?.let { imageWidget ->
                                imageUrl = imageWidget.backgroundImage?.url
                            }
                        }
                    }
                }
                featureBlockStates?.let {
                    if (it.isNotEmpty()) {
                        // Every feature block borrows the main block's button title as its TV
                        // caption, which is null when there is no main block or no BUTTON widget.
                        featureBlockStates.forEach { featureBlock ->
                            featureBlock.tvButtonCaption = segmentedLandingMainBlockState?.buttonTitle
                        }
                        blocks.addAll(featureBlockStates)
                    }
                }
                // The posters block is found by hru: the wide and narrow posters give the mobile
                // image URLs and the plain poster gives the TV image.
                landing.getBlockByHru("posters_block")?.let {
                    segmentedLandingPostersBlockState = SegmentedLandingPostersBlockState().apply {
                        title = StringUtils.parseLandingText(it.title)
                        grootId = it.grootIdentifier
                        it.getWidgetByHru("poster_wide")?.let { posterWideWidget ->
                            mobileImageWideUrl = posterWideWidget.backgroundImage?.url
                        }
                        it.getWidgetByHru("poster_narrow")?.let { posterNarrowWidget ->
                            mobileImageNarrowUrl = posterNarrowWidget.backgroundImage?.url
                        }
                        it.getWidgetByHru("poster")?.let { posterWidget ->
                            tvImageUrl = posterWidget.backgroundImage?.url
                        }
                    }
                }
                // Like the feature blocks, the posters block reuses the main button title for TV.
                segmentedLandingPostersBlockState?.let { postersBlock ->
                    postersBlock.tvButtonCaption = segmentedLandingMainBlockState?.buttonTitle
                    blocks.add(postersBlock)
                }
                landing.getBlockByHru("copyright_block")?.let {
                    segmentedLandingCopyrightBlockState = SegmentedLandingCopyrightBlockState().apply {
                        title = StringUtils.parseLandingText(it.title)
                        grootId = it.grootIdentifier
                        copyright = StringUtils.parseLandingText(it.mainText)
                        it.getWidgetByTypeAndAction(WidgetType.LINK, Action.USER_AUTHORIZATION)?.let { ubWidget ->
                            authLinkTitle = ubWidget.caption
                        }
                        it.getWidgetByTypeAndAction(WidgetType.LINK, Action.USER_CERTIFICATE)?.let { certLinkWidget ->
                            certLinkTitle = certLinkWidget.caption
                        }
                    }
                }
                segmentedLandingCopyrightBlockState?.let {
                    // Link visibility for this block is set on the block itself, using the same
                    // Ivi rule as the top-level links.
                    it.showAuthLink = !isCurrentUserIvi && !it.authLinkTitle.isNullOrBlank()
                    it.showCertLink = !it.certLinkTitle.isNullOrBlank()
                    blocks.add(it)
                }
                // Ids are 1-based positions
                blocks.forEachIndexed { index, blockState ->
                    blockState?.id = index + 1
                }
                segmentedLandingState.blocks = blocks.toTypedArray()
                landingState.segmentedLandingState = segmentedLandingState
            }
            DisplayType.UPSALE_LANDING -> {
                val upsaleLandingState = UpsaleLandingState()
                landing.getMainBlock()?.let { mainBlock ->
                    upsaleLandingState.imageUrl = mainBlock.backgroundImage.url
                    // TEXTS_LIST maps by position: text1 is the current subscription description,
                    // text2 its name and text3 the general description.
                    mainBlock.getWidgetByType(WidgetType.TEXTS_LIST)?.let {
                        upsaleLandingState.currentSubscriptionDescription = StringUtils.parseLandingText(it.text1)
                        upsaleLandingState.currentSubscriptionName = StringUtils.parseLandingText(it.text2)
                        upsaleLandingState.description = StringUtils.parseLandingText(it.text3)
                    }
                    upsaleLandingState.titlePart1 = StringUtils.parseLandingText(mainBlock.title)
                    upsaleLandingState.titlePart2 = StringUtils.parseLandingText(mainBlock.subtitle)
                    // Only the first and last ICON_LIST widgets are used: one widget fills group 1
                    // only, two fill both groups, and with three the middle one is skipped.
                    mainBlock.getWidgetsByType(WidgetType.ICON_LIST)?.let { widgets ->
                        val count = widgets.size
                        if (count > 0) {
                            val groupHead = widgets.first()
                            upsaleLandingState.iconGroup1Description = StringUtils.parseLandingText(groupHead.group_name)
                            upsaleLandingState.iconGroup1 = groupHead.icons
                        }
                        if (count > 1) {
                            val groupTail = widgets.last()
                            upsaleLandingState.iconGroup2Description = StringUtils.parseLandingText(groupTail.group_name)
                            upsaleLandingState.iconGroup2 = groupTail.icons
                        }
                    }
                    // Avatar and name are set only when there is both a current user and an active
                    // profile; the name comes from UserUtils using the resources wrapper.
                    controller.currentUser?.activeProfile?.let {
                        upsaleLandingState.profileAvatar = it.avatar_info
                        upsaleLandingState.profileName = UserUtils.getProfileName(it, wrapper)
                    }
                    upsaleLandingState.advantageState = LandingUtils.parseAdvantageWidget(mainBlock.getWidgetByType(WidgetType.ADVANTAGE))
                    mainBlock.getWidgetByType(WidgetType.BUTTON)?.let {
                        upsaleLandingState.buttonCaption = StringUtils.parseLandingText(it.caption)
                        upsaleLandingState.buttonAction = it.action
                        upsaleLandingState.buttonActionParams = it.actionParams
                    }
                    mainBlock.getWidgetByType(WidgetType.WARNING_ABOUT_DEACTIVATE)?.let {
                        // The parsed text of the deactivation warning becomes the description
                        // under the button.
                        upsaleLandingState.buttonDescription = StringUtils.parseLandingText(it.text)
                    }
                }
                landingState.upsaleLandingState = upsaleLandingState
            }
            else -> {
                // Any other display type, null included, goes to Assert.fail; if that call
                // returns, the result carries only the common fields.
                Assert.fail("LandingsFactory -> displayType not supported!")
            }
        }
        return landingState
    }
}
