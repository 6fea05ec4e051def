/*
 * Info block holding a poster URL, avatar settings and header texts.
 */
package ru.valvonex.uikit.compose.ds

import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ds.personinfoblock.PersonInfoAvatarSettings

/**
 * Headers default to empty; focusRequester is a function producing the requester.
 */
data class NavbarPersonInfoBlock(
    val posterImageUrl: String? = null,
    val avatarSettings: PersonInfoAvatarSettings? = null,
    val headerTitle: String = "",
    val headerSubTitle: String = "",
    val focusRequester: (() -> DpadFocusRequester)? = null,
) : NavBarControlBlockInfoBlock
