/*
 * Turns a Genre into a GenreItemState with its id, title, view type and, when one can be resolved,
 * an icon name.
 */
package ru.valvonex.pages.factory

import kotlin.jvm.JvmStatic
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.content.Genre
import ru.valvonex.models.screen.state.GenreItemState
import ru.valvonex.uikit.generated.UiKitIcon

class GenreItemStateFactory {
  companion object {
    @JvmStatic
    fun create(genre: Genre): GenreItemState {
      val state = GenreItemState()
      state.id = genre.id
      state.viewType = RecyclerViewTypeImpl.GENRE_ITEM.viewType
      state.title = genre.title

      val icons = genre.icons
      // With no icons or no icon_32, iconName keeps its default. Otherwise the name gets a
      // "ui_kit_" prefix (e.g. "star" becomes "ui_kit_star"), and it is kept only if
      // UiKitIcon.ITEMS has that key.
      icons?.icon_32?.let { srcName ->
        val drawableName = "ui_kit_$srcName"
        val hasIcon = UiKitIcon.ITEMS.containsKey(drawableName)
        if (hasIcon) {
          state.iconName = drawableName
        }
      }

      return state
    }
  }
}
