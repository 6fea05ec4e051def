/*
 * Draws a reward card as a Compose row, with an image at the start and a box of three texts:
 * title, winner and nominee. Every size, offset, color, typeface and line limit is looked up in
 * VarReward, keyed by the size, style and composition arguments. One touch-and-focus state drives
 * both an animated fill color, painted behind the row as a rounded rectangle, and the click
 * handling. The same focus requester is used by that state and by the click handling, and it
 * carries the caller's test tag. Each text gets a tag derived from that test tag. The private
 * preview functions call the card with fixed sample texts and different size, style and
 * composition combinations.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius

import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.gravityYToAlignment
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.modifier.reversablePadding

/**
 * The caller supplies all texts and variants. The focus requester provider and the click handler
 * have defaults, so a card with no onClick still takes focus and clicks but does nothing.
 */
@Composable
public fun DreamReward(
    imageUrl: String,
    titleStr: String,
    winnerStr: String,
    nomineeStr: String,
    composition: VarReward.Composition,
    size: VarReward.Size,
    style: VarReward.Style,
    testTag: String,
    modifier: Modifier = Modifier,
	focusRequesterProvider: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
	onClick: () -> Unit = {},
) {

// The state is built from the provider rather than from a requester instance, so the state and the
// code below can each call the provider to get the requester.
val state = rememberTouchAndFocusState(focusRequesterProvider)
// The provider is called on every recomposition, and this requester is the one later passed to
// combinedClickable, so focus movement and clicks act on the same object.
val focusRequester: DpadFocusRequester = focusRequesterProvider()
// The tag is reassigned on every recomposition, so a new testTag argument replaces the old one on
// the existing requester.
focusRequester.aTestTag = testTag

// The returned value is a State. It is read only inside drawBehind, so a color change during the
// animation repaints the background without re-running layout. The transition duration is asked of
// VarReward for each touch-state change.
val rootFillColor = animateTouchFocusColor(
    state = state,
    propName = "fillColor",
    duration = { ts ->
        VarReward.ROOT.transitionDuration(ts)
    },
    inactive = remember(style) {
        {
            // Wrapping this in remember(style) keeps one lambda per style. It is rebuilt only when
            // the style argument changes, and it maps the touch state passed in as it to a fill
            // color.
            VarReward.ROOT.fillColor(
                style = style,
                touchState = it
            )
        }
    }
)

// This component is never laid out mirrored
val mirror: Boolean = remember { false }




// Height comes from the size variant, while width comes from the caller's modifier. The background
// is drawn for the whole modified area, and the click and focus handling are applied after it.
Row(
    modifier = modifier.height(
        height = VarReward.ROOT.height(size)
    ).drawBehind {
    
    // The rounding is a Dp value, converted to pixels here because toPx needs the draw scope's
    // density. It is recomputed on every draw.
    val radius = VarReward.ROOT.rounding(
        size = size
    ).toPx()
    // The same radius is used for both corner axes, giving circular corners. The color is read
    // from the animated state at draw time.
    drawRoundRect(
        color = rootFillColor.value,
        cornerRadius = CornerRadius(radius, radius)
    )
    
}.combinedClickable(
            onClick = onClick,
            focusRequester = focusRequester,
            state = state
),
    verticalAlignment = Alignment.Top,
    horizontalArrangement = Arrangement.Start,
) {
    
    
    // Padding is applied before the fixed height and width, so the start and end offsets add space
    // around the image rather than shrinking it. Align uses RowScope to place the image vertically
    // by VarReward's gravityY.
    Image(
        painter = rememberImageFetcherPainter(
    data = imageUrl,
    percent = 1f
),
        contentDescription = "content description: Reward-image",
        modifier = Modifier.reversablePadding(
    mirror = mirror,
    start = VarReward.image.offsetLeft(
        size = size
    ),
    end = VarReward.image.offsetRight(
        size = size
    )
).height(
    height = VarReward.image.height(
        size = size
    )
).width(
    width = VarReward.image.width(
        size = size
    )
).align(
    alignment = VarReward.image.gravityY.gravityYToAlignment()
)
    )
    
    

    
    
    // Row measures the image first, so fillMaxWidth here takes only the width left after the
    // image. The end padding keeps the texts clear of the card edge.
    Box(
        modifier = Modifier.reversablePadding(
    mirror = mirror,
    end = VarReward.textBlock.offsetRight(
        size = size
    )
).fillMaxHeight(
    fraction = 1f
).fillMaxWidth(
    fraction = 1f
),
        contentAlignment = Alignment.TopStart
    ) {
        
        

        

        
        
        // The title's typeface, color and line limit are fixed. Only its bottom offset varies, and
        // it varies with size.
        DsKitTextView(
            style = VarReward.title.typo,
            color = VarReward.title.textColor,
            text = titleStr,
            maxLines = VarReward.title.lineCount,
            modifier = Modifier.reversablePadding(
    mirror = false,
    bottom = VarReward.title.offsetBottom(
        size = size
    )
),
            testTag = "$testTag-TitleText"
        )
        
        
        
        
        // Three variants act on the winner text: size picks its typeface, style picks its color
        // and composition picks its line limit. This text has no padding of its own.
        DsKitTextView(
            style = VarReward.winner.typo(
                size = size
            ),
            color = VarReward.winner.textColor(
                style = style
            ),
            text = winnerStr,
            maxLines = VarReward.winner.lineCount(
                composition = composition
            ),
            modifier = Modifier,
            testTag = "$testTag-WinnerText"
        )
        
        
        
        
        // The nominee color is fixed, while its top offset and line limit both follow the
        // composition.
        DsKitTextView(
            style = VarReward.nominee.typo(
                size = size
            ),
            color = VarReward.nominee.textColor,
            text = nomineeStr,
            maxLines = VarReward.nominee.lineCount(
                composition = composition
            ),
            modifier = Modifier.reversablePadding(
    mirror = false,
    top = VarReward.nominee.offsetTop(
        composition = composition
    )
),
            testTag = "$testTag-NomineeText"
        )
        
        
    }
    
    
    
}
}

/**
 * This preview and the next five pair each of the three compositions with the sizes alak and
 * hamin, all in style krawa and with identical texts.
 */
@Composable
private fun DreamRewardPreview0() {
	DreamReward(
		imageUrl = "https://images.example/pages/nebula/thumbs/girl.png",
		titleStr = "Золотой глобус · 2012",
		winnerStr = "Победы: Лучший оригинальный сценарий, лучшая история любви,\nлучший актёр второго плана, лучшая люстра в зале висела кароч",
		nomineeStr = "Номинации: Лучший оригинальный сценарий, лучший саундтрек, лучшая история любви,\nлучший актёр второго плана, лучший актёр сорок второго плана, лучшая люстра в зале висела кароч",
		composition = VarReward.Composition.rodas,
		size = VarReward.Size.alak,
		style = VarReward.Style.krawa,
		testTag = "testTag",
	)
}

@Composable
private fun DreamRewardPreview1() {
	DreamReward(
		imageUrl = "https://images.example/pages/nebula/thumbs/girl.png",
		titleStr = "Золотой глобус · 2012",
		winnerStr = "Победы: Лучший оригинальный сценарий, лучшая история любви,\nлучший актёр второго плана, лучшая люстра в зале висела кароч",
		nomineeStr = "Номинации: Лучший оригинальный сценарий, лучший саундтрек, лучшая история любви,\nлучший актёр второго плана, лучший актёр сорок второго плана, лучшая люстра в зале висела кароч",
		composition = VarReward.Composition.jarocol,
		size = VarReward.Size.alak,
		style = VarReward.Style.krawa,
		testTag = "testTag",
	)
}

@Composable
private fun DreamRewardPreview2() {
	DreamReward(
		imageUrl = "https://images.example/pages/nebula/thumbs/girl.png",
		titleStr = "Золотой глобус · 2012",
		winnerStr = "Победы: Лучший оригинальный сценарий, лучшая история любви,\nлучший актёр второго плана, лучшая люстра в зале висела кароч",
		nomineeStr = "Номинации: Лучший оригинальный сценарий, лучший саундтрек, лучшая история любви,\nлучший актёр второго плана, лучший актёр сорок второго плана, лучшая люстра в зале висела кароч",
		composition = VarReward.Composition.sevecen,
		size = VarReward.Size.alak,
		style = VarReward.Style.krawa,
		testTag = "testTag",
	)
}

@Composable
private fun DreamRewardPreview3() {
	DreamReward(
		imageUrl = "https://images.example/pages/nebula/thumbs/girl.png",
		titleStr = "Золотой глобус · 2012",
		winnerStr = "Победы: Лучший оригинальный сценарий, лучшая история любви,\nлучший актёр второго плана, лучшая люстра в зале висела кароч",
		nomineeStr = "Номинации: Лучший оригинальный сценарий, лучший саундтрек, лучшая история любви,\nлучший актёр второго плана, лучший актёр сорок второго плана, лучшая люстра в зале висела кароч",
		composition = VarReward.Composition.rodas,
		size = VarReward.Size.hamin,
		style = VarReward.Style.krawa,
		testTag = "testTag",
	)
}

@Composable
private fun DreamRewardPreview4() {
	DreamReward(
		imageUrl = "https://images.example/pages/nebula/thumbs/girl.png",
		titleStr = "Золотой глобус · 2012",
		winnerStr = "Победы: Лучший оригинальный сценарий, лучшая история любви,\nлучший актёр второго плана, лучшая люстра в зале висела кароч",
		nomineeStr = "Номинации: Лучший оригинальный сценарий, лучший саундтрек, лучшая история любви,\nлучший актёр второго плана, лучший актёр сорок второго плана, лучшая люстра в зале висела кароч",
		composition = VarReward.Composition.jarocol,
		size = VarReward.Size.hamin,
		style = VarReward.Style.krawa,
		testTag = "testTag",
	)
}

@Composable
private fun DreamRewardPreview5() {
	DreamReward(
		imageUrl = "https://images.example/pages/nebula/thumbs/girl.png",
		titleStr = "Золотой глобус · 2012",
		winnerStr = "Победы: Лучший оригинальный сценарий, лучшая история любви,\nлучший актёр второго плана, лучшая люстра в зале висела кароч",
		nomineeStr = "Номинации: Лучший оригинальный сценарий, лучший саундтрек, лучшая история любви,\nлучший актёр второго плана, лучший актёр сорок второго плана, лучшая люстра в зале висела кароч",
		composition = VarReward.Composition.sevecen,
		size = VarReward.Size.hamin,
		style = VarReward.Style.krawa,
		testTag = "testTag",
	)
}

@Composable
private fun DreamRewardPreview6() {
	// Only this call uses size sorsid and style paypo, and its winner text omits the prefix used
	// in the other previews.
	DreamReward(
		imageUrl = "https://images.example/pages/nebula/thumbs/girl.png",
		titleStr = "Золотой глобус · 2012",
		winnerStr = "Лучший оригинальный сценарий, лучшая история любви,\nлучший актёр второго плана, лучшая люстра в зале висела кароч",
		nomineeStr = "Номинации: Лучший оригинальный сценарий, лучший саундтрек, лучшая история любви,\nлучший актёр второго плана, лучший актёр сорок второго плана, лучшая люстра в зале висела кароч",
		composition = VarReward.Composition.jarocol,
		size = VarReward.Size.sorsid,
		style = VarReward.Style.paypo,
		testTag = "testTag",
	)
}
