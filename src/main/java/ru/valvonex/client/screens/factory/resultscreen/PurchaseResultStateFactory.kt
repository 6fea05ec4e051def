/*
 * Chooses a string resource for a caption from the kind of content and resolves it through the
 * wrapper.
 */
package ru.valvonex.client.screens.factory.resultscreen

import ru.valvonex.client.screens.R
import ru.valvonex.models.content.IContent
import ru.valvonex.tools.StringResourceWrapper

object PurchaseResultStateFactory {

  @JvmStatic
  fun buildContentCaption(
    stringResourceWrapper: StringResourceWrapper,
    content: IContent
  ): String {
    // The first matching check wins, so content that is both a movie and a cartoon gets the movie
    // caption.
    val stringResourceId = when {
      content.isMovie -> 2131954317
      content.hasSerialCategory() -> R.string.quality_1080p
      content.isCartoon -> 2131954315
      content.isBroadcast -> 2131954314
      else -> 2131954316
    }
    return stringResourceWrapper.getString(stringResourceId)
  }
}
