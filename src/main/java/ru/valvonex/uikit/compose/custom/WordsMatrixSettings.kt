package ru.valvonex.uikit.compose.custom

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import ru.valvonex.uikit.compose.ImmutableArray

/**
 * Delays and durations are plain Ints. maxLines of Int.MAX_VALUE leaves lines unlimited, and
 * finishAnimation is a State so later changes can be observed.
 */
data class WordsMatrixSettings(
    val wordsMatrix: ImmutableArray<ImmutableArray<String>>,
    val wordStyle: WordStyle? = null,
    val finishAnimation: State<Boolean> = mutableStateOf(false),
    val startWithVisibleState: Boolean = true,
    val maxLines: Int = Int.MAX_VALUE,
    val delayBetweenStates: Int = 2000,
    val initialDelay: Int = 1000,
    val appearDelay: Int = 300,
    val disappearDelay: Int = 150,
    val appearTime: Int = 2000,
    val disappearTime: Int = 750,
) {
    /** Words that stay still unless [animated]: the first line shows and is kept. */
    constructor(
        wordsMatrix: ImmutableArray<ImmutableArray<String>>,
        wordStyle: WordStyle?,
        animated: Boolean,
    ) : this(wordsMatrix, wordStyle, finishAnimation = mutableStateOf(!animated))

    /**
     * Placeholder tips: the lines of [words] take turns while [showTipsAnimation] holds true, in a
     * random order when [shuffled].
     */
    constructor(
        words: ImmutableArray<ImmutableArray<String>>,
        wordStyle: WordStyle?,
        showTipsAnimation: State<Boolean>,
        shuffled: Boolean,
    ) : this(
        if (shuffled) ImmutableArray(words.array.copyOf().apply { shuffle() }) else words,
        wordStyle,
        finishAnimation = derivedStateOf { !showTipsAnimation.value },
    )
}
