package ru.valvonex.client.screensimpl.tvchannels

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.LocalTabBarSettings
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsTabs
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.TvChannelProgramDayState
import ru.valvonex.models.screen.state.TvChannelProgramState
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.ds.DsKitTabs
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.TabsItemData
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.utils.StatusBarHelper

class TvChannelScreen : BaseComposeScreen() {

    @Composable
    fun Program(boxScope: BoxScope, channelProgramState: State<TvChannelProgramState>, channelProgramDaysState: Array<TvChannelProgramDayState>) {
        // Runs in the BoxScope so that matchParentSize is available to the children.
        boxScope.run {
            // Подложка под блоком телепрограммы, забирающая нажатия
            Box(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .matchParentSize()
                    .pointerInput(Unit) { detectTapGestures { } }
            )
            val density = LocalDensity.current
            val statusBarMarginTop = with(density) {
                // With no saved insets the top padding is 0. The inset is in pixels and is
                // converted to dp here.
                val insets = StatusBarHelper.savedInsets
                (insets?.top ?: 0).toDp()
            }
            Column(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .padding(top = statusBarMarginTop)
                    .matchParentSize(),
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // Shared with DsKitTabs and written by the pager collector. Index 0 is the first
                // day.
                val selectedTab = remember { mutableIntStateOf(0) }
                Column(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .fillMaxWidth()
                        .background(DsColor.varna.color.copy(alpha = 0.95f), RectangleShape),
                    verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    //Первая линия в блоке телепрограммы - кнопка закрыть
                    val closePainter = rememberSoleaPainter(SoleaItem(SoleaTypedItem.close_16, SoleaColors.white), 1f)
                    Image(
                        painter = closePainter,
                        contentDescription = "close",
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
                            .wrapContentSize()
                            .align(Alignment.End)
                            .clickable(onClick = { closeProgram() })
                    )

                    //Вторая линяя в блоке телепрограммы - название текущего канала
                    DsKitTextView(
                        DsTypo.thebe,
                        DsColor.sofia.color,
                        "ChannelPlayer_ChannelNameInProgram",
                        Modifier
                            .recomposeTrafficLight()
                            .padding(start = 16.dp, end = 16.dp)
                            .wrapContentHeight(),
                        text = channelProgramState.value.channelName ?: ""
                    )
                }

                //Третья линяя в блоке телепрограммы - таб бар дней недели
                val todayTitle = stringResource(2131955415)
                val daysOfWeek = LocalResources.current.getStringArray(2130903047)
                // Kotlin arrays compare by identity, so the titles are rebuilt only when a new
                // array instance arrives.
                val tvChannelProgramDaysTabs = remember(channelProgramDaysState) {
                    channelProgramDaysState.mapIndexed { index, day ->
                        val dayTitle = if (index == 0) todayTitle else daysOfWeek[day.dayOfWeek - 1]
                        // With a null dayTag the title still ends in ", ", for example "<day>, ".
                        TabsItemData(index, title = "$dayTitle, ${day.dayTag ?: ""}")
                    }
                }
                val coroutineScope = rememberCoroutineScope()
                // The start page is the selected tab, clamped into the page range.
                val fPagerState = rememberPagerState(
                    initialPage = selectedTab.intValue.coerceIn(0, channelProgramDaysState.size - 1),
                    pageCount = { channelProgramDaysState.size }
                )
                // The tab row starts already scrolled to the selected tab.
                val tabsListState = rememberLazyListState(selectedTab.intValue)
                // Пролистывание пейджера переключает выбранный таб
                LaunchedEffect(fPagerState) {
                    // Every page change, whether from a swipe or from the animated scroll that a
                    // tab click starts, is written back to selectedTab, so the pager is the one
                    // source of the selected day.
                    snapshotFlow { fPagerState.currentPage }.collect { page ->
                        selectedTab.intValue = page
                    }
                }
                // Keyed on the day count: when the days array changes size, the pager jumps back
                // to the selected day, clamped into the new range. The emptiness check keeps the
                // range 0..size-1 valid for coerceIn.
                LaunchedEffect(channelProgramDaysState.size) {
                    if (channelProgramDaysState.isNotEmpty()) {
                        fPagerState.scrollToPage(selectedTab.intValue.coerceIn(0, channelProgramDaysState.size - 1))
                    }
                }
                // Scrolls the tab row so the selected day stays visible whenever the selection
                // changes.
                LaunchedEffect(selectedTab.intValue) {
                    tabsListState.animateScrollToItem(selectedTab.intValue)
                }
                DsKitTabs(
                    DsTabs.Style.Fir,
                    DsTabs.Variation.Tordi,
                    selectedTab,
                    tvChannelProgramDaysTabs.toTypedArray(),
                    LocalScreen.current.format("ProgramTabs"),
                    Modifier
                        .recomposeTrafficLight()
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(DsColor.varna.color.copy(alpha = 0.95f), RectangleShape)
                        .padding(start = 16.dp, top = 14.dp, end = 16.dp),
                    onTabClick = { index ->
                        coroutineScope.launch { fPagerState.animateScrollToPage(index) }
                    },
                    isScrollable = true,
                    lazyListState = tabsListState
                )

                //Остальная часть блока телепрограммы - пейджер по дням
                var isFirstPage = true
                val tabBarHeight = LocalTabBarSettings.current.tabBarHeight
                HorizontalPager(
                    state = fPagerState,
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .fillMaxSize()
                        .background(DsColor.metz.color.copy(alpha = 0.95f), RectangleShape),
                    key = { page -> channelProgramDaysState[page].dayTag ?: page }
                ) { pagerPage ->
                    ProgramDay(channelProgramDaysState[pagerPage], isFirstPage, tabBarHeight)
                    // Only the first page composed in this pass gets true. The flag is a plain
                    // local, so it resets to true on every recomposition of this block.
                    isFirstPage = false
                }//HorizontalPager

            }//Column для таб бара и телепрограммы
        }
    }

}
