/*
 * Shows a screen for choosing a content quality, with the EST options and the TVOD options each
 * laid out as a horizontally scrolling row of brick tiles. ScreenContent collects the screen and
 * header state flows from the provider and passes them as State objects to Screen. Screen builds a
 * navbar with a back button and a vertically scrolling column. That column shows two placeholder
 * rows while loading, or the two real option rows once loaded. Tile width and gaps come from the
 * grid helper, and the wide-screen check switches tile size, typography and vertical paddings.
 */
package ru.valvonex.client.screensimpl.screenchoosecontentquality

import ru.valvonex.client.R

import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.screensimpl.screenchoosechontentquality.ChooseContentQualityScreenPresenter
import ru.valvonex.client.screensimpl.screenchoosechontentquality.event.ChooseContentQualityOptionClickEvent
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsBrickTile
import ru.valvonex.dskt.generated.organism.DsHeader
import ru.valvonex.dskt.generated.organism.DsNavbar
import ru.valvonex.dskt.generated.organism.DsNavbarControlBlock
import ru.valvonex.dskt.generated.organism.DsNavbarRow
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.choosecontentquality.ChooseContentQualityHeaderState
import ru.valvonex.models.screen.state.choosecontentquality.ChooseContentQualityScreenState
import ru.valvonex.models.screen.state.choosecontentquality.QualityOption
import ru.valvonex.uikit.compose.GridHelperV2
import ru.valvonex.uikit.compose.GridTypeV2
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.onVisibilityChangedByThreshold
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.ds.ControlBlockData
import ru.valvonex.uikit.compose.ds.DsKitNavbar
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.NavBarControlBlockButtonSettings
import ru.valvonex.uikit.compose.ds.NavbarContent
import ru.valvonex.uikit.compose.ds.NavbarHeaderBlock
import ru.valvonex.uikit.compose.ds.RowData
import ru.valvonex.uikit.compose.ds.bricktile.CaptionBlock
import ru.valvonex.uikit.compose.ds.bricktile.DsKitBrickTile
import ru.valvonex.uikit.compose.ds.bricktile.DsKitBrickTileParameters
import ru.valvonex.uikit.compose.ds.bricktile.OptionalCaptionBlock
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Binds this screen to ChooseContentQualityScreenPresenter by passing its class to
 * BaseComposeScreen.
 */
class ChooseContentQualityScreen : BaseComposeScreen(ChooseContentQualityScreenPresenter::class.java) {

	/**
	 * Renders one titled row of option tiles; the caller supplies all sizes so that real rows and
	 * stub rows line up.
	 */
	@Composable
	private fun OptionsRow(
		resources: Resources,
		screenWidth: Dp,
		paddingStartEnd: Dp,
		options: ImmutableArray<QualityOption>,
		brickGap: Dp,
		brickWidth: Dp,
	) {
		// An empty array renders nothing at all, so neither the header nor the spacers appear for
		// that row.
		if (options.array.isNotEmpty()) {
			// The header type is taken from the first option only, so the row's title and icon
			// assume every option in the array shares that type.
			val type = options.array.first().type
			OptionsHeader(resources = resources, screenWidth = screenWidth, type = type, modifier = Modifier.padding(horizontal = paddingStartEnd))
			Row(
				modifier = Modifier
					.padding(top = 16.dp)
					.horizontalScroll(rememberScrollState()),
				horizontalArrangement = Arrangement.spacedBy(brickGap),
				verticalAlignment = Alignment.Top
			) {
				// The spacer is the side offset minus one gap because spacedBy adds a gap after
				// it: with a 16dp offset and an 8dp gap, 8 + 8 = 16dp before the first tile. The
				// Row itself is not padded, so tiles scroll across the full width instead of being
				// clipped at the offset.
				Spacer(modifier = Modifier.width(width = paddingStartEnd - brickGap))
				// The index counts positions within this array only, so the EST row and the TVOD
				// row both start at 0. The test tag and the click event both carry this index.
				options.array.forEachIndexed { index, option ->
					DsKitBrickTile(
						parameters = DsKitBrickTileParameters(
							captionBlock = CaptionBlock(
								caption = option.caption,
								optionalCaptionBlock = OptionalCaptionBlock.WithStrikeoutNote(
									captionStrikeoutNote = option.strikethroughCaption
								)
							),
							title = option.title,
							extra = option.extra
						),
						size = if (isWideScreen(screenWidth)) DsBrickTile.Size.Phine else DsBrickTile.Size.Elnasa,
						style = DsBrickTile.Style.Burrow,
						screenWidth = screenWidth,
						modifier = Modifier.width(width = brickWidth),
						testTag = formatTestTag("option_${option.type.paidTypeName}_${index}"),
						onClick = {
							fireEvent(ChooseContentQualityOptionClickEvent(option.type, option.title, index))
						}
					)
				}
				// This spacer mirrors the leading one, so the last tile can scroll to the same
				// side offset.
				Spacer(modifier = Modifier.width(width = paddingStartEnd - brickGap))
			}
		}
	}

	/**
	 * Placeholder for OptionsRow with exactly two stub tiles; the row is padded rather than
	 * scrollable. The stub height is 120dp on wide screens and 104dp otherwise.
	 */
	@Composable
	private fun OptionsRowStub(
		screenWidth: Dp,
		paddingStartEnd: Dp,
		brickWidth: Dp,
		brickGap: Dp,
	) {
		OptionsHeaderStub(screenWidth = screenWidth, modifier = Modifier.padding(horizontal = paddingStartEnd))
		Row(
			modifier = Modifier
				.padding(top = 16.dp)
				.padding(horizontal = paddingStartEnd),
			horizontalArrangement = Arrangement.spacedBy(brickGap),
			verticalAlignment = Alignment.Top
		) {
			DsKitStub(
				"",
				modifier = Modifier
					.width(width = brickWidth)
					.height(height = if (isWideScreen(screenWidth)) 120.dp else 104.dp),
				style = DsStub.Style.Rodi,
				roundingMode = DsStub.RoundingMode.Chorq
			)
			DsKitStub(
				"",
				modifier = Modifier
					.width(width = brickWidth)
					.height(height = if (isWideScreen(screenWidth)) 120.dp else 104.dp),
				style = DsStub.Style.Rodi,
				roundingMode = DsStub.RoundingMode.Chorq
			)
		}

	}

	/**
	 * Draws the row title with a leading icon. EST gets the payment icon and the EST title, while
	 * any other type falls back to the rent icon and the TVOD title.
	 */
	@Composable
	fun CustomIconedText(
		screenWidth: Dp,
		resources: Resources,
		type: QualityOption.Type,
	) {
		Row(
			modifier = Modifier,
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.CenterVertically
		) {
			val icon = when (type) {
				QualityOption.Type.EST -> SoleaTypedItem.payment_20
				else -> SoleaTypedItem.rent_20
			}
			val painter = rememberSoleaPainter(SoleaItem(icon, SoleaColors.axum), 1f)
			// The image, together with its 4dp end padding, is only composed once the painter
			// reports it is loaded; until then the text starts at the row's start.
			if (painter.isLoaded) {
				Image(
					painter = painter,
					contentDescription = null,
					modifier = Modifier
						.padding(end = 4.dp)
						.size(20.dp)
				)
			}
			DsKitTextView(
				typo = if (isWideScreen(screenWidth)) DsTypo.echo else DsTypo.rhetia,
				color = DsColor.sofia.color,
				text = when (type) {
					QualityOption.Type.EST -> resources.getString(R.string.cq_options_est_title)
					else -> resources.getString(R.string.cq_options_tvod_title)
				},
				testTag = formatTestTag("header_text_${type.paidTypeName}")
			)
		}
	}

	/**
	 * Header above an option row: the iconed title, then a subtitle 8dp below it. The top padding
	 * is 32dp on wide screens and 24dp otherwise, matching OptionsHeaderStub so the layout does
	 * not shift when loading ends.
	 */
	@Composable
	fun OptionsHeader(
		resources: Resources,
		screenWidth: Dp,
		type: QualityOption.Type,
		modifier: Modifier = Modifier,
	) {
		Column(
			modifier = modifier
				.fillMaxWidth()
				.padding(top = if (isWideScreen(screenWidth)) 32.dp else 24.dp),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			CustomIconedText(screenWidth = screenWidth, resources = resources, type = type)
			DsKitTextView(
				typo = if (isWideScreen(screenWidth)) DsTypo.metioche else DsTypo.kleodora,
				color = DsColor.axum.color,
				text = when (type) {
					QualityOption.Type.EST -> resources.getString(R.string.cq_options_est_subtitle)
					else -> resources.getString(R.string.cq_options_tvod_subtitle)
				},
				modifier = Modifier.padding(top = 8.dp),
				testTag = formatTestTag("header_description_text_${type.paidTypeName}")
			)
		}
	}

	/**
	 * Two stubs sized like the header text: 120dp wide at 28/24dp high, then 200dp wide at 20/16dp
	 * high, both depending on screen width.
	 */
	@Composable
	fun OptionsHeaderStub(
		screenWidth: Dp,
		modifier: Modifier = Modifier,
	) {
		Column(
			modifier = modifier
				.fillMaxWidth()
				.padding(top = if (isWideScreen(screenWidth)) 32.dp else 24.dp),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			DsKitStub(
				"",
				modifier = Modifier.size(120.dp, if (isWideScreen(screenWidth)) 28.dp else 24.dp),
				style = DsStub.Style.Rodi,
				roundingMode = DsStub.RoundingMode.Ardal
			)
			DsKitStub(
				"",
				modifier = Modifier
					.padding(top = 8.dp)
					.size(200.dp, if (isWideScreen(screenWidth)) 20.dp else 16.dp),
				style = DsStub.Style.Rodi,
				roundingMode = DsStub.RoundingMode.Ardal
			)
		}
	}

	@Composable
	fun Screen(
		headerState: State<ChooseContentQualityHeaderState>,
		screenState: State<ChooseContentQualityScreenState>
	) {
		val context = LocalContext.current
		val resources = context.resources
		// The grid type is fixed, so the when below always resolves to gridMobileEvenGridCols; the
		// other branches keep it exhaustive.
		val gridType = GridTypeV2.MOBILE_EVEN_GRID
		val sideOffset = GridHelperV2.getSideOffset(context, gridType).dp
		val screenWidth = screenWidthDp()
		// narrowScreen uses its own 600dp threshold and only drives the brick width; other size
		// choices go through isWideScreen.
		val narrowScreen = screenWidth < 600.dp
		val columnsCount =
			context.resources.getInteger(
				when (gridType) {
					GridTypeV2.MOBILE_GRID -> R.integer.gridMobileGridCols
					GridTypeV2.MOBILE_EVEN_GRID -> R.integer.gridMobileEvenGridCols
					GridTypeV2.MOBILE_NARROW_GRID -> R.integer.gridMobileNarrowGridCols
					GridTypeV2.STB_GRID -> R.integer.gridStbGridCols
					GridTypeV2.STB_GRID_ALT -> R.integer.gridStbGridAltCols
					GridTypeV2.STB_EVEN_GRID -> R.integer.gridStbEvenGridCols
					GridTypeV2.STB_EVEN_GRID_ALT -> R.integer.gridStbEvenGridAltCols
				}
			)
		// Width of one grid column, doubled on wide screens
		val brickWidth = ((context.resources.configuration.screenWidthDp.dp - GridHelperV2.getSideOffset(context, gridType).dp * 2 - GridHelperV2.getColGap(context, gridType).dp * (columnsCount - 1)) / columnsCount).value.toInt() * (if (narrowScreen) 1 else 2)
		// On narrow screens the tile is one column wide. On wide screens it is two columns plus
		// the gap between them. For example, an 800dp configuration width, a 24dp offset, a 16dp
		// gap and 6 columns give (800 - 48 - 80) / 6 = 112, doubled to 224, plus 16 = 240dp. The
		// value is truncated to an integer before doubling. It is based on
		// configuration.screenWidthDp, not on screenWidth.
		val brickWidthDp = GridHelperV2.getColGap(context, gridType).dp * (if (narrowScreen) 0 else 1) + brickWidth.dp
		val brickGap = GridHelperV2.getColGap(context, gridType).dp

		// isScrollable starts false, so vertical scrolling is disabled until the visibility
		// callback below turns it on.
		val scrollState = rememberScrollState()
		val isScrollable = remember { mutableStateOf(false) }

		DsKitNavbar(
			style = DsNavbar.Style.Blut,
			navbarContent = ImmutableArray(
				arrayOf(
					NavbarContent.Header(
						size = DsHeader.Size.Igmut,
						style = DsHeader.Style.Ernie,
						textTruncateMode = DsHeader.TextTruncateMode.Unlimited,
						textAlignMode = DsHeader.TextAlignMode.Left,
						title = headerState.value.title,
						rowData = RowData(
							xSpace = DsNavbarRow.XSpace.Ariq.Narrow,
							ySpace = DsNavbarRow.YSpace.Cobalt,
						)
					)
				)
			),
			controlBlockData = ControlBlockData(
				style = DsNavbarControlBlock.Style.Bigral,
				composition = DsNavbarControlBlock.Composition.Frostnova,
				hasBackButton = true,
				backButtonSettings = NavBarControlBlockButtonSettings(
					onClick = { fireEvent(ToolBarBackClickEvent()) }
				),
				infoBlock = NavbarHeaderBlock(headerState.value.title)
			),
			testTag = LocalScreen.current.format("Navbar"),
			content = { paddingValues ->
				Column(
					modifier = Modifier
						.fillMaxSize()
						.verticalScroll(scrollState, isScrollable.value)
						.conditional(
							isScrollable.value,
							{ this },
							{
								// While scrolling is disabled, the flag is set to the negation of
								// the callback's value. Once it becomes true, the conditional
								// switches to the identity branch and drops this callback, so the
								// modifier stops changing the flag and scrolling stays enabled.
								onVisibilityChangedByThreshold {
									isScrollable.value = !it
								}
							}
						)
						.padding(top = paddingValues.calculateTopPadding())
				) {
					// Two stub rows stand in for the two real rows, so the loading layout matches
					// the loaded one in count and spacing.
					if (screenState.value.isLoading) {
						OptionsRowStub(screenWidth = screenWidth, paddingStartEnd = sideOffset, brickWidth = brickWidthDp, brickGap = brickGap)
						OptionsRowStub(screenWidth = screenWidth, paddingStartEnd = sideOffset, brickWidth = brickWidthDp, brickGap = brickGap)
					} else {
						// The EST row is always placed above the TVOD row; either row disappears
						// if its options are empty.
						OptionsRow(
							resources = resources,
							screenWidth = screenWidth,
							paddingStartEnd = sideOffset,
							options = ImmutableArray(screenState.value.estOptions),
							brickGap = brickGap,
							brickWidth = brickWidthDp
						)
						OptionsRow(
							resources = resources,
							screenWidth = screenWidth,
							paddingStartEnd = sideOffset,
							options = ImmutableArray(screenState.value.tvodOptions),
							brickGap = brickGap,
							brickWidth = brickWidthDp
						)
					}
					// Bottom spacing after the last row: 32dp on wide screens and 24dp otherwise,
					// matching the header top padding.
					Spacer(modifier = Modifier.height(if (isWideScreen(screenWidth)) 32.dp else 24.dp))
				}
			})
	}

	/**
	 * Entry point called with the flow provider. It subscribes to the two state types and forwards
	 * the resulting State holders unchanged.
	 */
	@Composable
	override fun ScreenContent(
		provider: FlowProvider
	) {
		// Default-constructed states are used until the flows emit, so the first composition
		// already has values. Screen reads .value only inside composition, so each emission
		// recomposes just what depends on it.
		val screenState = provider.ofType(ChooseContentQualityScreenState::class.java).collectAsState(ChooseContentQualityScreenState())
		val headerState = provider.ofType(ChooseContentQualityHeaderState::class.java).collectAsState(ChooseContentQualityHeaderState())

		Screen(
			headerState, screenState
		)
	}
}
