/*
 * Renders a form screen with a background image, a column of text fields built from
 * SvpkInputsState.fields, and a stack of action buttons pinned to the bottom. ScreenContent
 * collects three presenter flows (form state, validation state and start/stop state) and passes
 * them as State holders to Screen. Screen picks one of three width-specific layouts and lays
 * ButtonsBlock over it. Every layout calls FieldsBlock, and all of them share one inputData list,
 * created in Screen, that holds what the user typed at each field index. A button click sends a
 * ButtonClickEvent with a copy of that list, and incoming validation state marks the field at
 * onErrorInputIndex as invalid.
 */
package ru.valvonex.client.screensimpl.svpkinputs

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.compose.rememberImageFetcherPainter
import ru.valvonex.client.screensimpl.svpkinputs.event.SvpkInputsEvents
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsInput
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.organism.DsTextarea
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.SvpkInputsState
import ru.valvonex.models.screen.state.SvpkInputsValidationState
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.GridHelperV2
import ru.valvonex.uikit.compose.GridTypeV2
import ru.valvonex.uikit.compose.screenHeightDp
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.statusBarHeightDp
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.input.DsKitInput
import ru.valvonex.uikit.compose.ds.input.DsKitInputParams
import ru.valvonex.uikit.compose.ds.input.DsKitInputSettings
import ru.valvonex.uikit.compose.ds.input.ValidationType
import ru.valvonex.uikit.compose.ds.input.Validity
import ru.valvonex.uikit.compose.ds.simplecontrolbutton.DsKitSimpleControlButton
import ru.valvonex.uikit.compose.ds.textarea.DsKitTextArea
import ru.valvonex.uikit.compose.ds.textarea.DsKitTextAreaSettings

/**
 * Экран ввода
 *
 * Вёрстка зависит от ширины экрана:
 * - до 600dp: изображение во всю ширину, под ним поля ввода;
 * - от 600dp до 1159dp: изображение по центру, поля ввода поверх него;
 * - от 1160dp: фон с радиальным градиентом, изображение по сетке, поля ввода поверх него.
 * Кнопки закреплены внизу экрана.
 */
class SvpkInputsScreen : BaseComposeScreen(SvpkInputsScreenPresenter::class.java) {
    /**
     * Each flow is filtered by state class and collected with a default value, so the first frame
     * renders from an empty SvpkInputsState, an empty validation state and
     * OnStartStopScreenState(0, 0) until the presenter emits.
     */
    @Composable
    override fun ScreenContent(flowProvider: BaseComposeScreen.FlowProvider) {
        // The State holders themselves are passed down, not their values, so .value is read inside
        // the child composables and a new emission recomposes the parts that read it.
        Screen(
            state = flowProvider.ofType(SvpkInputsState::class.java)
                .collectAsState(SvpkInputsState()),
            validationState = flowProvider.ofType(SvpkInputsValidationState::class.java)
                .collectAsState(SvpkInputsValidationState()),
            onStartStopState = flowProvider.ofType(OnStartStopScreenState::class.java)
                .collectAsState(OnStartStopScreenState(0, 0))
        )
    }

    /**
     * Back arrow control used by all three layouts; a tap passes ToolBarBackClickEvent to
     * fireEvent, and the test tag is built from the current LocalScreen.
     */
    @Composable
    fun CloseButton(modifier: Modifier) {
        DsKitSimpleControlButton(
            iconName = SoleaTypedItem.arrowLeft_8x20,
            styleIn = DsSimpleControlButton.Style.Mox,
            sizeIn = DsSimpleControlButton.Size.Acor,
            testTag = LocalScreen.current.format("BackButton"),
            modifier = modifier,
            onClick = { fireEvent(ToolBarBackClickEvent()) },
        )
    }

    /**
     * отрисовка полей ввода
     * первые два поля - инпуты, остальные - текстовые области
     */
    @Composable
    fun FieldsBlock(
        state: State<SvpkInputsState>,
        validationtate: State<SvpkInputsValidationState>,
        inputData: SnapshotStateList<SvpkInputsEvents.InputData>,
    ) {
        // One iteration per field; the remember calls inside are tied to their position in this
        // loop, so the validity state belongs to the field index, not to the field object.
        state.value.fields.forEachIndexed { index, inputState ->
            val validation = remember { mutableStateOf<Validity>(Validity.Valid) }
            // An entry is appended only when none exists at this index, and because the loop runs
            // in index order the new entry lands at position index: on the first composition with
            // three fields the list grows to 0, 1, 2. On later recompositions the existing
            // entries, with whatever the user typed, are kept. A new entry is seeded with the
            // field's undeletableText (or an empty string), its validation type and its required
            // flag.
            inputData.getOrNull(index) ?: inputData.add(
                SvpkInputsEvents.InputData(
                    "",
                    inputState.undeletableText ?: "",
                    ValidationType.safeValueOf(inputState.validationRequired),
                    inputState.required
                )
            )

            // подписка на изменения, вызванные событиями приходящими извне
            LaunchedEffect(validationtate.value) {
                // Runs on first composition and again whenever a validation state that differs
                // from the last one arrives; an equal value does not rerun it. Only the field
                // whose index equals onErrorInputIndex turns invalid, and every other field is set
                // back to valid, so an error reported on field 1 clears one earlier shown on field
                // 0.
                validation.value =
                    if (validationtate.value.onErrorInputIndex == index) {
                        Validity.Invalid
                    } else Validity.Valid
            }
            // Indexes 0 and 1 become single-line inputs and every later index becomes a text area,
            // so four fields give two inputs and two text areas. Style and type names are
            // lowercased for the DsInput map lookups, falling back to Kleber and Frere when null
            // or not found. The input's text holder is remembered once from inputData, so later
            // changes to inputData do not overwrite what it shows. onValueChanged writes the text
            // into inputData and marks a required field invalid while it is empty, which shows the
            // error at once.
            if (index < 2) {
                // список инпутов
                    DsKitInput(
                        params = DsKitInputParams(
                            DsInput.Style.all[inputState.inputStyle.orEmpty()
                                .lowercase()] ?: DsInput.Style.Kleber,
                            DsInput.Type.all[inputState.inputType.orEmpty()
                                .lowercase()] ?: DsInput.Type.Frere,
                            DsInput.IconType.NoneSmall
                        ),
                        // присываеваем тег для автотестов
                        testTag = LocalScreen.current.format("Input_${index}_"),
                        input = remember { mutableStateOf(inputData[index].text) },
                        settings = DsKitInputSettings(
                            placeholder = inputState.placeholder.orEmpty()
                        ),
                        // The field shows its error while its validity is invalid.
                        isError = remember(validation.value) { mutableStateOf(validation.value == Validity.Invalid) },
                        onValueChanged = {
                            inputData[index] = inputData[index].copy(text = it)
                            validation.value =
                                if (inputState.required && it.isEmpty()) Validity.Invalid
                                else Validity.Valid
                        },
                        onFocusChanged = InputClickListener(this@SvpkInputsScreen, inputState),
                    )
            } else {
                // значение текстовой области сохраняется при пересоздании экрана
                val textAreaValueState = rememberSaveable {
                    // The saved value is seeded from inputData only the first time; after the
                    // screen is recreated the restored text takes precedence over what inputData
                    // holds.
                    mutableStateOf(inputData[index].text)
                }
                // Copies the text area's value into inputData on first composition and after every
                // change, which is how a restored value also reaches inputData and so the
                // ButtonClickEvent payload.
                LaunchedEffect(textAreaValueState.value) {
                    inputData[index] = inputData[index].copy(text = textAreaValueState.value)
                }
                // Style and size names are lowercased for the lookup, falling back to Sayed and
                // Glacia. Every text area gets the same test tag without an index, and each focus
                // change is handed to a new InputClickListener built for this field's state.
                DsKitTextArea(
                    style = DsTextarea.Style.all[inputState.textAreaStyle.orEmpty()
                        .lowercase()] ?: DsTextarea.Style.Sayed,
                    size = DsTextarea.Size.all[inputState.textAreaSize.orEmpty()
                        .lowercase()] ?: DsTextarea.Size.Glacia,
                    value = textAreaValueState,
                    testTag = LocalScreen.current.format("TextArea"),
                    settings = DsKitTextAreaSettings(inputState.placeholder.orEmpty()),
                    onFocusChange = {
                        InputClickListener(this@SvpkInputsScreen, inputState).invoke(it)
                    }
                )
            }
        }
    }

    /**
     * Draws the button stack, one button per entry in state.buttons, inside the caller's BoxScope.
     * Each button keeps its own loading flag; a click turns it on and sends the typed values, and
     * outside state changes are handed to buttonsBlockLoadingReset.
     */
    @Composable
    fun ButtonsBlock(
        scope: BoxScope,
        state: State<SvpkInputsState>,
        onStartStopState: State<OnStartStopScreenState>,
        validationState: State<SvpkInputsValidationState>,
        inputData: SnapshotStateList<SvpkInputsEvents.InputData>,
        modifier: Modifier
    ){
        // isImeOverButtons compares the keyboard's bottom inset in pixels with the height of the
        // whole stack, estimated as the Goro button height times the button count. With a Goro
        // height of 100 px and three buttons, an inset above 300 px sets it, and the buttons after
        // the first are then hidden.
        val density = LocalDensity.current
        // клавиатура выше, чем стопка кнопок
        val isImeOverButtons = WindowInsets.ime.getBottom(density) >
                with(density) { DsButton.Size.Goro.height.toPx() } * state.value.buttons.size
        // with(scope) gives access to BoxScope.align, which places the stack at the bottom of the
        // parent Box however far the content is scrolled.
        with(scope) {
            // Full-width wrapper whose vertical gradient runs from transparent at the top to metz
            // at the bottom, behind the buttons.
            Column(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(
                        Brush.verticalGradient(
                            listOf(Color.Transparent, DsColor.metz.color)
                        )
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
            // The caller's modifier comes first, so its width rule (full width on narrow screens,
            // padded half width otherwise) applies before the 16/32/16 dp padding; the block is
            // then centered in the wrapper.
            Column(
                modifier = modifier
                    .padding(
                        start = 16.dp,
                        top = 32.dp,
                        end = 16.dp
                    )
                    .align(Alignment.CenterHorizontally),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // One button per item in list order; only index 0 gets the Merce size and the
                // Kioshi style, every other index gets Goro and Makoto.
                state.value.buttons
                    .forEachIndexed { index, buttonItem ->
                        val isLoadingState = remember { mutableStateOf(false) }
                        // The flag is remembered per loop position and starts false. The holder
                        // itself, not just its value, is passed to buttonsBlockLoadingReset so
                        // that function can write it; the effect reruns only when the start/stop
                        // value or the validation value differs from the previous one.
                        var isLoading by isLoadingState
                        // подписка на изменения, вызванные событиями приходящими извне
                        LaunchedEffect(onStartStopState.value, validationState.value) {
                            // The loader goes off once the screen has stopped as often as it
                            // started, or when a field fails validation.
                            buttonsBlockLoadingReset(onStartStopState, validationState, isLoadingState)
                        }
                        // Only the first button gets imePadding, so the space under it grows by
                        // the keyboard height; the buttons after it are made fully transparent
                        // once isImeOverButtons is true. Bottom padding is 12 dp between buttons
                        // and 8 dp under the last, so three buttons get 12, 12 and 8. A click sets
                        // the loading flag, which disables the button, shows only a loader and
                        // blanks the sub caption, then fires ButtonClickEvent with the item, its
                        // index and inputData.toList(), a copy taken at click time.
                        Box(
                            modifier = Modifier
                                .recomposeTrafficLight()
                                .conditional(index == 0, { imePadding() }, null)
                                .conditional(index > 0 && isImeOverButtons, { alpha(0f) }, null)
                                .padding(
                                    bottom =
                                        // если это последняя с/б, отступ меньше
                                        if (index != state.value.buttons.size - 1) 12.dp
                                        else 8.dp
                                ),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // кнопка действия
                            DsKitButton(
                                onClick = {
                                    isLoading = true
                                    fireEvent(
                                        SvpkInputsEvents.ButtonClickEvent(
                                            buttonItem,
                                            index,
                                            inputData.toList()
                                        )
                                    )
                                },
                                aTestTag = LocalScreen.current.format("ActionButton"),
                                modifier = Modifier
                                    .recomposeTrafficLight()
                                    .fillMaxWidth(),
                                text = AnnotatedString(buttonItem.caption),
                                secondaryText =
                                    if (isLoading) ""
                                    else buttonItem.subCaption,
                                enabled = !isLoading,
                                iconMode =
                                    if (isLoading) DsButton.IconMode.OnlyLoader
                                    else DsButton.IconMode.NoIcon,
                                size =
                                    // первая кнопка крупнее
                                    if (index < 1) DsButton.Size.Merce
                                    else DsButton.Size.Goro,
                                style =
                                    // первая кнопка - основная
                                    if (index < 1) DsButton.Style.Kioshi
                                    else DsButton.Style.Makoto,
                                textAlign = DsButton.TextAlign.Center,
                            )
                        }
                    }
            }
            }
        }
    }

    /**
     * Root layout. inputData is created here once and shared by FieldsBlock, which fills it, and
     * ButtonsBlock, which sends it; it is held with remember, not rememberSaveable, so it starts
     * empty again after the screen is recreated.
     */
    @Composable
    fun Screen(
        state: State<SvpkInputsState>,
        validationState: State<SvpkInputsValidationState>,
        onStartStopState: State<OnStartStopScreenState>,
    ) {
        // введённые пользователем значения полей
        val inputData = remember { mutableStateListOf<SvpkInputsEvents.InputData>() }

        // Outer Box painted with metzSedra over the whole screen; its two children are the scroll
        // area and the buttons, drawn in that order.
        Box(
            modifier = Modifier
                .recomposeTrafficLight()
                .background(DsColor.metzSedra.color, RectangleShape)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Only the layout content scrolls; ButtonsBlock is a sibling of this Box, so it stays
            // at the bottom while the content moves.
            Box(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                contentAlignment = Alignment.TopStart
            ) {
                // Layout is chosen by width in dp: 360 dp takes ScreenWidth0Dp, 600 dp and 1159 dp
                // take ScreenWidth600Dp, and 1160 dp or more takes ScreenWidth1160Dp. Each
                // receives this BoxScope so it can align its children inside the scrolling Box.
                val screenWidthDp = screenWidthDp()
                when {
                    screenWidthDp in 0.dp..599.dp -> {
                        ScreenWidth0Dp(this, state, validationState, inputData)
                    }
                    screenWidthDp in 600.dp..1159.dp -> {
                        ScreenWidth600Dp(this, state, validationState, inputData)
                    }
                    else -> {
                        ScreenWidth1160Dp(this, state, validationState, inputData)
                    }
                }
            }
            // Drawn after the scrolling Box, so it lies over the content. The width rule uses the
            // same 600 dp split as the layouts: below it the buttons span the full width;
            // otherwise 160 dp is taken off each side and the stack takes half of what remains, so
            // a 1000 dp screen leaves 680 dp and the buttons get 340 dp.
            ButtonsBlock(
                this,
                state,
                onStartStopState,
                validationState,
                inputData,
                modifier =
                    Modifier
                        .recomposeTrafficLight()
                        .conditional(
                            screenWidthDp() < 600.dp,
                            { fillMaxWidth() },
                            {
                                padding(
                                    horizontal = 160.dp,
                                    vertical = 0.dp
                                )
                                    .fillMaxWidth(0.5f)
                            }
                        )
            )
        }
    }

    /**
     * адаптивное отображение экрана
     * "до 600 dp, мобилка", по фотке на экран, под ней инпут и кнопка
     */
    @Composable
    fun ScreenWidth0Dp(
        scope: BoxScope,
        state: State<SvpkInputsState>,
        validationState: State<SvpkInputsValidationState>,
        inputData: SnapshotStateList<SvpkInputsEvents.InputData>,
    ) {
        // фото на экран шириной
        val size = remember { mutableStateOf(IntSize.Zero) }
        // Only the first entry of backgroundImageUrls is used, and here its vertical URL, or an
        // empty string when there is none. size starts at IntSize.Zero and is filled by
        // onSizeChanged below; the painter receives the holder, so it can read the measured size
        // once layout has run.
        val urls = state.value.backgroundImageUrls.firstOrNull()
        val orientatedImgUrl =
            urls?.verticalImgUrl ?: ""

        // вычисляем необходимое сжатие
        val imagePainter =
            rememberImageFetcherPainter(
                holderOrUrl = orientatedImgUrl,
                placeholderRatio = 0.5625f,
                size = size,
            )

        // The image is aligned to the top of the scrolling Box at full width, and FillWidth scales
        // it to that width.
        with(scope) {
            Image(
                painter = imagePainter,
                contentDescription = null,
                modifier = Modifier
                    .recomposeTrafficLight()
                    .align(Alignment.TopCenter)
                    .fillMaxWidth()
                    // скругляем нижние углы
                    .clip(
                        RoundedCornerShape(
                            bottomStart = 32.dp,
                            bottomEnd = 32.dp
                        )
                    )
                    .onSizeChanged {
                        // The measured size in pixels is written on every size change into the
                        // same holder the painter was given.
                        size.value = it
                    },
                contentScale = ContentScale.FillWidth
            )
        }

        // контент и отступы на его зоне сверху от скрина
        Column(
            modifier = Modifier
                .recomposeTrafficLight()
                .fillMaxWidth()
                .padding(
                    top = statusBarHeightDp().dp,
                    bottom = 0.dp
                ), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // This column is the Box's second child, so it is drawn over the image, starting below
            // the status bar; it holds the back button, a 12 dp gap and the fields inset by 24 dp
            // on each side.
            CloseButton(modifier = Modifier
                .recomposeTrafficLight()
                .align(Alignment.Start))
            Spacer(modifier = Modifier
                .recomposeTrafficLight()
                .height(12.dp))
            Column(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
                // The same inputData is passed by every layout, so after a width change switches
                // the layout the new fields are seeded from what was already typed.
                FieldsBlock(state,validationState, inputData)
            }
        }
    }

    /**
     * адаптивное отображение экрана
     * "до 1160 dp, средненький десктоп", фото по центру, поверх него строки ввода
     */
    @Composable
    fun ScreenWidth600Dp(
        scope: BoxScope,
        state: State<SvpkInputsState>,
        validationState: State<SvpkInputsValidationState>,
        inputData: SnapshotStateList<SvpkInputsEvents.InputData>,
    ) {
        // фото на экран шириной
        val size = remember { mutableStateOf(IntSize.Zero) }
        // Same image choice as the narrow layout (first entry, vertical URL) but with a 0.8
        // placeholder ratio; here the size holder is filled by the 512 dp card around the image,
        // not by the image itself.
        val urls = state.value.backgroundImageUrls.firstOrNull()
        val orientatedImgUrl =
            urls?.verticalImgUrl ?: ""

        // вычисляем необходимое сжатие
        val imagePainter =
            rememberImageFetcherPainter(
                holderOrUrl = orientatedImgUrl,
                placeholderRatio = 0.8f,
                size = size,
            )
        // контент и отступы на его зоне сверху от скрина
        Column(
            // BoxScope.align is a member extension, so it is called within the scope
            modifier = with(scope) {
                Modifier
                    .recomposeTrafficLight()
                    .fillMaxSize()
                    .align(Alignment.TopCenter)
            }
                .padding(
                    top = statusBarHeightDp().dp,
                ), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            CloseButton(modifier = Modifier
                .recomposeTrafficLight()
                .align(Alignment.Start))
            Spacer(modifier = Modifier
                .recomposeTrafficLight()
                .height(12.dp))
            // A 512 dp wide card centered in the column; its height is the screen height minus 216
            // dp, with a 640 dp floor, so a 900 dp screen gives 684 dp while an 800 dp screen
            // gives 584 dp, raised to 640 dp.
            Box(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .width(512.dp)
                    .height(
                        // не меньше 640dp
                        maxOf(
                                screenHeightDp() - 216.dp, 640.dp
                            )
                        )
                    .align(Alignment.CenterHorizontally)
                    .onSizeChanged {
                        // The card's pixel size is what the painter receives.
                        size.value = it
                    }
            ) {
                // Fills the card with the default Fit scaling and 32 dp rounded corners; the
                // fields column that follows is drawn over it.
                Image(
                    painter = imagePainter,
                    contentDescription = null,
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .fillMaxSize()
                        .clip(RoundedCornerShape(32.dp)),
                )
                // Fields sit over the image with a wider 96 dp right inset and a 60 dp bottom
                // inset; imePadding adds the keyboard height to the bottom inset while the
                // keyboard is shown.
                Column(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .fillMaxWidth()
                        .padding(
                            start = 24.dp,
                            top = 24.dp,
                            end = 96.dp,
                            bottom = 60.dp
                        )
                        .imePadding(),
                    verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
                ) {
                    FieldsBlock(state, validationState, inputData)
                }
            }
        }
    }

    /**
     * адаптивное отображение экрана
     * "от 1160 dp, десктоп", фото по сетке, поверх него строки ввода
     */
    @Composable
    fun ScreenWidth1160Dp(
        scope: BoxScope,
        state: State<SvpkInputsState>,
        validationState: State<SvpkInputsValidationState>,
        inputData: SnapshotStateList<SvpkInputsEvents.InputData>,
    ) {
        // Every grid value below comes from GridHelperV2 for the current context and the
        // MOBILE_EVEN_GRID type.
        val context = LocalContext.current
        // рассчитываем размеры колонн
        val columnsCount =
            GridHelperV2.getColumnCount(context, GridTypeV2.MOBILE_EVEN_GRID)
        // The image container spans all columns but two.
        val columnsAmountLeft = columnsCount - 2
        val leftColWidth = GridHelperV2.getColumnWidth(
            context, GridTypeV2.MOBILE_EVEN_GRID
        )
        val colGap = GridHelperV2.getColGap(
            context, GridTypeV2.MOBILE_EVEN_GRID
        )
        // Width of columnsCount - 2 columns plus the columnsCount - 3 gaps between them; for
        // example, 12 columns of 60 dp with 20 dp gaps give 10 × 60 + 9 × 20 = 780 dp.
        val containerWidth =
            leftColWidth * columnsAmountLeft + (columnsCount - 3) * colGap
        // Height is two thirds of the width, so a 780 dp wide container is 520 dp high.
        val horizontalHeightSize = containerWidth * 2 / 3

        // The fields column spans half of those columns plus the gaps between them; with 10
        // columns that is 5 × 60 + 4 × 20 = 380 dp.
        val rightColumnAmount = columnsAmountLeft / 2
        val rightColWidth =
            leftColWidth * rightColumnAmount + (rightColumnAmount - 1) * colGap

        val size = remember { mutableStateOf(IntSize.Zero) }
        // Unlike the narrower layouts, this one uses the horizontal image URL, and its 2/3
        // placeholder ratio matches the container's height-to-width proportion.
        val urls = state.value.backgroundImageUrls.firstOrNull()
        val orientedImgUrls =
            urls?.horizontalImgUrl ?: ""
        val imagePainter =
            rememberImageFetcherPainter(
                holderOrUrl = orientedImgUrls,
                placeholderRatio = 2f / 3f,
                size = size,
            )

        // радиальный градиент на весь экран
        val radialGradientBrush = with(LocalDensity.current) {
            // The gradient circle has a 636 dp radius and its center lies at half the screen width
            // and one radius down, so the circle reaches the top edge; it fades from a color with
            // alpha 60 of 255 to full transparency.
            val radialGradientRadius = 636.dp.toPx()
            Brush.radialGradient(
                colors =
                    listOf(
                        Color(169, 134, 213, 60),
                        Color(254, 135, 183, 0)
                    ),
                center =
                    Offset(
                        screenWidthDp().toPx() / 2,
                        radialGradientRadius
                    ),
                radius = radialGradientRadius
            )
        }
        // A full-width, screen-high Box painted with that gradient; it is the first child of the
        // scrolling Box, so the column that follows is drawn over it.
        Box(
            modifier =
                Modifier
                    .recomposeTrafficLight()
                    .fillMaxWidth()
                    .height(screenHeightDp())
                    .background(radialGradientBrush)
        )
        // контент и отступы на его зоне сверху от скрина
        with(scope) {
            // Top-centered column starting below the status bar; the back button row takes the
            // full width and is followed by a 64 dp gap.
            Column(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxSize()
                    .align(Alignment.TopCenter)
                    .padding(top = statusBarHeightDp().dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                CloseButton(modifier = Modifier
                    .recomposeTrafficLight()
                    .align(Alignment.Start)
                    .fillMaxWidth())
                Spacer(modifier = Modifier
                    .recomposeTrafficLight()
                    .height(64.dp))

                // Container sized from the grid values and centered horizontally; its measured
                // pixel size reaches the painter through size.
                Box(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .size(
                            containerWidth.dp,
                            horizontalHeightSize.dp
                        )
                        .align(Alignment.CenterHorizontally)
                        .onSizeChanged {
                            size.value = it
                        }
                ) {
                    // The image is aligned to the top center, so any room left by scaling stays
                    // below it, and it has 24 dp rounded corners.
                    Image(
                        painter = imagePainter,
                        contentDescription = null,
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .fillMaxSize()
                            .clip(RoundedCornerShape(24.dp)),
                        alignment = Alignment.TopCenter,
                    )
                    // The fields column sits at the container's top-start corner and is
                    // rightColWidth wide including its 24 dp side padding, so 380 dp leaves 332 dp
                    // for the fields.
                    Column(
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .width(rightColWidth.dp)
                            .padding(
                                start = 24.dp,
                                top = 24.dp,
                                end = 24.dp,
                                bottom = 60.dp
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        FieldsBlock(state, validationState, inputData)
                    }
                }
            }
        }
    }
}
