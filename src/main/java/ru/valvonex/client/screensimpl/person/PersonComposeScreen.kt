/*
 * Renders a person profile screen: a navbar showing the person's name and avatar, a sticky tab
 * row, and a pager with the content of each tab. ScreenContent collects two state flows from the
 * provider and hands their State holders to Screen. Inside Screen, currentPagePos from
 * PersonTabsAndContent drives the pager position, the selected tab index and every tab's selected
 * flag. User actions leave the screen only as events through fireEvent: back clicks, tab clicks,
 * and whatever PersonPager sends through the callback it is given.
 */
package ru.valvonex.client.screensimpl.person

import ru.valvonex.client.R

import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.event.ViewPagerChangeEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.screensimpl.person.blocks.PersonPager
import ru.valvonex.dskt.generated.organism.DsNavbar
import ru.valvonex.dskt.generated.organism.DsNavbarControlBlock
import ru.valvonex.dskt.generated.organism.DsNavbarRow
import ru.valvonex.dskt.generated.organism.DsPersonInfoBlock
import ru.valvonex.dskt.generated.organism.DsTabs
import ru.valvonex.models.screen.state.PersonState
import ru.valvonex.models.screen.state.PersonTabsAndContent
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.ds.ControlBlockData
import ru.valvonex.uikit.compose.ds.DsKitNavbar
import ru.valvonex.uikit.compose.ds.NavBarControlBlockButtonSettings
import ru.valvonex.uikit.compose.ds.NavbarContent
import ru.valvonex.uikit.compose.ds.NavbarPersonInfoBlock
import ru.valvonex.uikit.compose.ds.RowData
import ru.valvonex.uikit.compose.ds.TabsItemData
import ru.valvonex.uikit.compose.isWideScreen

class PersonComposeScreen : BaseComposeScreen(PersonScreenPresenter::class.java) {

    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        // The default PersonState() supplies the name and avatar shown until the flow first emits.
        val personData = provider.ofType(PersonState::class.java).collectAsState(
            PersonState()
        )
        // Until the flow emits, the tab titles, the page count and the starting page all come from
        // this default instance.
        val personTabsAndContent = provider.ofType(PersonTabsAndContent::class.java).collectAsState(
            PersonTabsAndContent()
        )
        // Passing the State holders rather than their values defers the .value reads into Screen
        // and into the lambdas it builds.
        Screen(personData, personTabsAndContent)
    }

    @Composable
    private fun Screen(personData: State<PersonState>, personTabsAndContent: State<PersonTabsAndContent>) {
        // This scope is tied to Screen's place in the composition, so coroutines started in it are
        // cancelled when Screen leaves.
        val coroutineScope = rememberCoroutineScope()
        val context = LocalContext.current
        val density = LocalDensity.current
        // GridHelper returns a margin in pixels, and toDp divides it by the current density; for
        // example, 32 px at density 2.0 becomes 16 dp.
        val paddingStartEnd = with(density) {
            GridHelper.getStartEndColumnMargin(UiKitGridType.MODERN_PAGES.value, context).toDp()
        }
        // This value is used only when the pager state is first created, because
        // rememberPagerState ignores later changes to initialPage, so later moves go through the
        // LaunchedEffect below.
        val initialPage = personTabsAndContent.value.currentPagePos
        // The page-count lambda reads tabsContent each time it is called, so the pager follows
        // changes in the list size without being recreated.
        val pagerState = rememberPagerState(initialPage = initialPage) {
            personTabsAndContent.value.tabsContent.size
        }
        // Keyed on currentPagePos, the effect restarts each time the reported position changes,
        // and it also runs on the first composition, scrolling to the page the pager already
        // starts on. The animation runs in the screen-wide scope rather than the effect's own, so
        // it outlives a restart of the effect.
        LaunchedEffect(personTabsAndContent.value.currentPagePos) {
            coroutineScope.launch {
                pagerState.animateScrollToPage(personTabsAndContent.value.currentPagePos)
            }
        }
        val currentPagePos = personTabsAndContent.value.currentPagePos
        // A new holder is created whenever currentPagePos changes, so any value written into it in
        // between by the tabs or the pager is replaced by the reported position.
        val selectedTabIndex = remember(currentPagePos) {
            mutableIntStateOf(
                personTabsAndContent.value.currentPagePos
            )
        }
        // One item is built per tab, with the index taken from its place in the list. isSelected
        // is remembered against the selectedTabIndex holder, so it is recomputed only when that
        // holder is replaced. For example, currentPagePos 1 with three tabs gives false, true,
        // false.
        val tabsItems = ImmutableArray(personTabsAndContent.value.tabsContent.mapIndexed { index, item ->
            TabsItemData(
                index = index,
                isSelected = remember(selectedTabIndex) { mutableStateOf(selectedTabIndex.intValue == index) },
                captionText = item.title
            )
        }.toTypedArray()
        )
        // Providing null for the overscroll configuration turns off the overscroll effect for the
        // navbar and the pager inside it.
        CompositionLocalProvider(
            LocalOverscrollConfiguration provides null
        ) {
            // Tab clicks here only fire ViewPagerChangeEvent. The pager moves once a new
            // currentPagePos comes back. The declared person row and tabs take no content
            // description or fixed tab width.
            DsKitNavbar(
                // The declared control block data has no cacheable flag.
                controlBlock = ControlBlockData(
                    style = DsNavbarControlBlock.Style.Bigral,
                    composition = DsNavbarControlBlock.Composition.Frostnova,
                    leftButtonSettings = NavBarControlBlockButtonSettings(
                        onClick = {
                            fireEvent(ToolBarBackClickEvent())
                        }
                    ),
                    personInfoBlock = NavbarPersonInfoBlock(
                        headerTitle = personData.value.name,
                        posterImageUrl = personData.value.avatarUrl
                    )
                ),
                style = DsNavbar.Style.Blut,
                contentTestTag = LocalScreen.current.format("Navbar"),
                navbarRows = ImmutableArray(
                    arrayOf(
                        NavbarContent.PersonInfo(
                            type = DsPersonInfoBlock.Type.Fashion,
                            title = personData.value.name,
                            posterImageUrl = personData.value.avatarUrl,
                            rowData = RowData(
                                xSpace = DsNavbarRow.XSpace.Ariq.Narrow,
                                ySpace = DsNavbarRow.YSpace.Cobalt
                            )
                        )
                    )
                ),
                stickyNavbarRows = ImmutableArray(
                    arrayOf(
                        NavbarContent.Tabs(
                            style = DsTabs.Style.Fir,
                            variation = DsTabs.Variation.Tordi,
                            selectedIndex = selectedTabIndex,
                            items = tabsItems,
                            onClick = {
                                fireEvent(ViewPagerChangeEvent(it, true))
                            },
                            rowData = RowData(
                                xSpace = DsNavbarRow.XSpace.Ariq.Narrow,
                                ySpace = DsNavbarRow.YSpace.Tin
                            )
                        )
                    )
                ),
                content = { innerPadding ->
                    // Верхний отступ пейджера зависит от ширины экрана.
                    val blockHeaderPadding = if (isWideScreen()) 12.dp else 8.dp
                    PersonPager(
                        state = pagerState,
                        selectedPage = selectedTabIndex,
                        paddingStartEnd = paddingStartEnd,
                        paddingTop = innerPadding.calculateTopPadding() + blockHeaderPadding,
                        tabsAndContent = personTabsAndContent,
                        fireEvent = { event -> fireEvent(event) }
                    )
                }
            )
        }
    }
}
