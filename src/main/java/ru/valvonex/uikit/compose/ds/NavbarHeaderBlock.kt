package ru.valvonex.uikit.compose.ds

/**
 * hasSubtitle is a separate flag, so supplying a subtitle alone does not set it.
 */
data class NavbarHeaderBlock(
    val title: String,
    val subtitle: String = "",
    val hasSubtitle: Boolean = false,
) : NavBarControlBlockInfoBlock

/**
 * The header block under the names screens give its texts: title (text, headerText, header,
 * label) and subtitle (description, subTitle, subheader). A subtitle given this way is shown
 * unless hasSubtitle says otherwise.
 */
fun NavbarHeaderBlock(
    title: String? = null,
    subtitle: String? = null,
    hasSubtitle: Boolean? = null,
    text: String? = null,
    headerText: String? = null,
    header: String? = null,
    label: String? = null,
    description: String? = null,
    subTitle: String? = null,
    subheader: String? = null,
): NavbarHeaderBlock {
    val subtitleText = subtitle ?: description ?: subTitle ?: subheader
    return NavbarHeaderBlock(
        title = title ?: text ?: headerText ?: header ?: label ?: "",
        subtitle = subtitleText.orEmpty(),
        hasSubtitle = hasSubtitle ?: !subtitleText.isNullOrEmpty(),
    )
}
