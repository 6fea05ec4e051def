/*
 * Builds the Avatar test group by creating six flag combinations for each of ten avatar sizes,
 * which gives 60 tests added in the init block. createTest turns one combination into a UiKitTest
 * object. That object keeps the arguments and builds a fresh UiKitAvatar each time inflate is
 * called.
 */
package ru.valvonex.uikittest.group

import ru.valvonex.uikit.R
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StyleRes
import ru.valvonex.uikit.avatar.UiKitAvatar
import ru.valvonex.uikit.poster.UiKitTextBadge
import ru.valvonex.uikittest.BaseUiKitTestGroup
import ru.valvonex.uikittest.UiKitTest
import ru.valvonex.utils.StringUtils

class AvatarGroup : BaseUiKitTestGroup(
  "Avatar",
  "Квадрат/круг с буквой, обозначающий иконку профиля"
) {
  /**
   * Pairs a style resource id, which is applied through avatar.size, with a label used only in the
   * test title.
   */
  data class Size(@StyleRes val style: Int, val name: String)

  init {
    for (size in arrayOf(
      Size(2132018672, "sheza"),
      Size(2132018671, "rona"),
      Size(2132018670, "raffle"),
      Size(2132018674, "toric"),
      Size(2132018673, "snowey"),
      Size(2132018669, "lugano"),
      Size(2132018663, "athena"),
      Size(2132018664, "cloven"),
      Size(2132018666, "eros"),
      Size(2132018668, "kira")
    )) {
      // The argument order is size, isRounded, hasEditOverlay, isSelected, hasTextBadge, isSolid,
      // color. This line uses all flags off. The next lines are rounded+solid, then
      // rounded+editOverlay+solid, then rounded+selected+solid, then textbadge alone, then
      // rounded+textbadge+solid.
      addTest(createTest(size, false, false, false, false, false, 2131099786))
      addTest(createTest(size, true, false, false, false, true, 2131099786))
      addTest(createTest(size, true, true, false, false, true, R.color.bt400))
      addTest(createTest(size, true, false, true, false, true, R.color.bt400))
      addTest(createTest(size, false, false, false, true, false, R.color.accent100))
      addTest(createTest(size, true, false, false, true, true, R.color.accent100))
    }
  }

  companion object {
    private fun createTest(
      size: Size,
      isRounded: Boolean,
      hasEditOverlay: Boolean,
      isSelected: Boolean,
      hasTextBadge: Boolean,
      isSolid: Boolean,
      avatarColor: Int
    ): UiKitTest {
      val testTitle = StringUtils.concat(
        ", ",
        "size ${size.name}",
        if (isRounded) "rounded" else null,
        if (hasEditOverlay) "editOverlay" else null,
        if (isSelected) "selected" else null,
        if (hasTextBadge) "with textbadge" else null,
        if (isSolid) "solid" else null
      )
      return object : UiKitTest() {
        override val title = testTitle

        override fun inflate(context: Context, layout: FrameLayout): View {
          // hasEditOverlay, isSelected and hasTextBadge go to the constructor here. isSelected is
          // applied again below through setChecked.
          val avatar = UiKitAvatar(
            context,
            null, 0,
            hasEditOverlay, isSelected,
            false, hasTextBadge
          )
          avatar.size = size.style
          avatar.setAvatarSolid(isSolid)
          // avatarColor is loaded into the profile image as a resource, so the image shows that
          // color.
          avatar.getProfileImageView().setImageResource(avatarColor)
          // The badge style and text are set only when the constructor was asked for a text badge.
          if (hasTextBadge) {
            avatar.setBadgeStyle(UiKitTextBadge.Style.HITH)
            avatar.setBadgeText("textbadge")
          }
          avatar.setText("A")
          avatar.setChecked(isSelected)
          avatar.isFullyRounded = isRounded
          // An empty click listener is attached to the avatar.
          avatar.setOnClickListener { }
          return avatar
        }
      }
    }
  }
}
