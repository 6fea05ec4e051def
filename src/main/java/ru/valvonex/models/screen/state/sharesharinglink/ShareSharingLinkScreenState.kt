/*
 * Holds the share-link screen's optional title, subtitle and buttons, all null by default.
 */
package ru.valvonex.models.screen.state.sharesharinglink

import ru.valvonex.models.screen.state.ScreenState

class ShareSharingLinkScreenState(
    val title: String? = null,
    val subtitle: String? = null,
    val buttons: Array<ShareSharingLinkButton>? = null
) :
    ScreenState()
