/*
 * Holds one external widget as an immutable value, with equality, copy and destructuring generated
 * by the data class.
 */
package ru.evlatix.partner.widgets.models

import ru.evlatix.partner.widgets.enums.ExternalWidgetType

/**
 * Only id, type, deeplink and imageModelUrl must be given; every other field defaults to null.
 */
data class ExternalWidget(
    val id: String,
    val type: ExternalWidgetType,
    val title: String? = null,
    val subtitle: String? = null,
    val deeplink: String,
    val imageModelUrl: String,
    val backdropTitle: String? = null,
    val backdropLogoText: String? = null,
    val backdropLogoImageModelUrl: String? = null,
    val backdropDescriptionText: String? = null,
    val backdropImageModelUrl: String? = null,
    val backdropPrerollUrl: String? = null
)
