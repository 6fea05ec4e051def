/*
 * Cycles through rows of words, showing one row at a time and fading its words in one after
 * another, then out again, before moving to the next row and wrapping back to the first.
 * AnimatedWordsMatrix owns the row index and one visibility flag that every word of the row
 * shares. animateWord turns that flag into each word's alpha. Only the last word hides the row
 * after a pause and, once its fade-out ends, advances the index, which the index-keyed effect then
 * makes visible again.
 */
package ru.valvonex.uikit.compose.custom

import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.delay
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.tweenIfSupported
import ru.valvonex.uikit.compose.ds.DsKitTextView

@Composable
fun AnimatedWordsMatrix(
    settings: WordsMatrixSettings,
    finishAnimation: Boolean,
    modifier: Modifier,
) {
    // Reset to the first row whenever either finish flag changes.
    val currentStringIndex = remember(settings.finishAnimation.value, finishAnimation) {
        mutableIntStateOf(0)
    }
    val startWithVisibleState = settings.startWithVisibleState
    // One flag for the whole row, which every word animates toward with its own stagger; it is
    // reset only when finishAnimation changes.
    val isWordVisible = remember(finishAnimation) { mutableStateOf(startWithVisibleState) }
    // Starts false when words start visible, so the first hide waits settings.initialDelay instead
    // of the computed appear time.
    val firstAnimationShown = remember(finishAnimation) { mutableStateOf(startWithVisibleState.not()) }

    // After a row change the flag is still false from the fade-out, so setting it true starts the
    // new row's fade-in; on first launch it also reveals words that started hidden.
    LaunchedEffect(currentStringIndex.intValue, finishAnimation) {
        if (isWordVisible.value.not()) {
            isWordVisible.value = true
        }
    }

    FlowRow(
        modifier = modifier,
        maxLines = settings.maxLines
    ) {
        // An empty matrix or an out-of-range index renders nothing.
        val wordArr = settings.wordsMatrix.array.getOrNull(currentStringIndex.intValue)
        wordArr?.array?.forEachIndexed { index, s ->
            DsKitTextView(
                typo = settings.wordStyle?.typo ?: DsTypo.amphiris,
                color = settings.wordStyle?.color ?: DsColor.sofiaTesa.color,
                text = AnnotatedString(s),
                "String_${currentStringIndex.intValue}_Word_${index}",
                modifier = Modifier
                    .recomposeTrafficLight()
                    .conditional(
                        condition = !finishAnimation && !settings.finishAnimation.value,
                        onTrue = {
                            animateWord(
                                isVisible = isWordVisible,
                                settings = settings,
                                wordIndex = index,
                                isLastWord = index == wordArr.lastIndex,
                                onFinish = {
                                    currentStringIndex.intValue = if (
                                        currentStringIndex.intValue
                                        < settings.wordsMatrix.lastIndex
                                    ) {
                                        // Example: with three rows (lastIndex 2) the index goes 0,
                                        // 1, 2, then back to 0.
                                        currentStringIndex.intValue + 1
                                    } else {
                                        0
                                    }
                                },
                                isFirstAnimationShown = firstAnimationShown
                            )
                        },
                        onFalse = null
                    )
            )
        }
    }
}

// Fades a word in or out; the last word of a string hides the string after a pause and reports when it has faded out.
private fun Modifier.animateWord(
    isVisible: MutableState<Boolean>,
    settings: WordsMatrixSettings,
    wordIndex: Int,
    isLastWord: Boolean,
    onFinish: () -> Unit,
    isFirstAnimationShown: MutableState<Boolean>,
): Modifier = composed {
    val alpha by animateFloatAsState(
        if (isVisible.value) 1f else 0f,
        animationSpec = tweenIfSupported(
            durationMillis = if (isVisible.value) {
                settings.appearTime
            } else {
                settings.disappearTime
            },
            delayMillis = if (isVisible.value) {
                // Stagger by position; with an appearDelay of 100, word 3 starts 300 ms after word
                // 0. The last word has the largest disappear delay and all words share one
                // duration, so its fade-out ends last when disappearDelay is not negative.
                settings.appearDelay * wordIndex
            } else {
                settings.disappearDelay * wordIndex
            },
            easing = EaseIn
        ),
        finishedListener = {
            if (isLastWord && isVisible.value.not()) {
                // The row advances only after the last word fades out, not after it fades in.
                onFinish()
            }
        }
    )

    LaunchedEffect(isVisible.value) {
        if (isLastWord && isVisible.value) {
            // Example: last word index 3, appearDelay 100, appearTime 300 and delayBetweenStates
            // 1000 wait 300 + 300 + 1000 = 1600 ms, until the last word is fully shown plus the
            // pause.
            delay(
                timeMillis = (if (!isFirstAnimationShown.value) {
                    settings.initialDelay
                } else {
                    (wordIndex * settings.appearDelay) +
                            settings.appearTime + settings.delayBetweenStates
                }).toLong()
            )
            // Set before hiding so that later rows use the computed wait instead of initialDelay.
            isFirstAnimationShown.value = true
            isVisible.value = false
        }
    }

    Modifier
        .recomposeTrafficLight()
        .alpha(alpha)
}

/**
 * Splits each row on single spaces and appends a space to each word, so "ab cd" becomes "ab " and
 * "cd ".
 */
internal fun Array<String>.mapToWordsMatrixImmutableArray() = ImmutableArray(
    array = map { row ->
        ImmutableArray(
            array = row.split(" ").map { "$it " }.toTypedArray()
        )
    }.toTypedArray()
)
