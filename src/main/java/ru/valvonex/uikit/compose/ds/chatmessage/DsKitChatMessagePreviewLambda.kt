/*
 * Renders a scrolling preview of chat message variants. A vertical lazy list holds one entry per
 * group from DsKitChatMessageProvider. Each entry shows the group's comment as a heading above a
 * horizontal lazy row of that group's messages. Each message's fields are forwarded unchanged to
 * DsKitChatMessage, which gets the fixed test tag "tag" and a width of at most 304dp.
 */
package ru.valvonex.uikit.compose.ds.chatmessage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.uikit.compose.ds.DsKitTextView

private class DsKitChatMessagePreviewLambda : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    LazyColumn(modifier = Modifier.fillMaxSize().background(color =
        DsColor.metz.color, shape = RectangleShape)) {
      // A new provider is built on each run of the column's content block, and a group becomes one
      // vertical item.
      DsKitChatMessageProvider().values.forEach {
        // The heading and its row share one item, so they scroll together as a single vertical
        // entry.
        item {
          DsKitTextView(DsTypo.melia, DsColor.sofia.color, "",
              modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 10.dp),
              text = it.comment)
          LazyRow(modifier = Modifier.padding(horizontal =
              5.dp), horizontalArrangement = Arrangement.spacedBy(5.dp)) {
            // No key is given, so each message in the row is identified by its position.
            items(it.items.array) { item ->
              DsKitChatMessage(item.style, item.origin, item.truncateTextBlock, "tag",
                  Modifier.padding(start = 0.dp, top = 0.dp, end = 5.dp, bottom = 10.dp)
                      .widthIn(max = 304.dp),
                  item.customFillColor, item.leftIcon, item.withLeftIcon, item.title,
                  item.titleTail, item.subtitleStrikeout, item.subtitleMain, item.bankCardParams,
                  item.noticeParams, item.extras, item.linkTexts, item.badgeParams,
                  item.avatarParams, item.securitySystemBlockParams, item.rightIcon,
                  item.withCounter, item.switcherParams)
            }
          }
        }
      }
    }
  }
}
