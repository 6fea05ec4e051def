/*
 * A custom on-screen keyboard for D-pad or remote use, built from four Keyboard layouts (English,
 * Russian, symbols, digits). It creates one UiKitKey view per layout key, positioned by the key's
 * x and y. setMode picks a layout, setKeys rebuilds or reuses the key views, and invalidateAllKeys
 * re-tags each view with its Keyboard.Key and restyles it from the shift state, mode and input
 * type. Clicks and hardware key events end in processKey. That method switches mode or shift,
 * fires the action listener, or edits the target EditText's text directly. The target is found by
 * a tree search when the view is attached, unless one was set beforehand.
 */
package ru.valvonex.uikit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;

import ru.valvonex.utils.ResourceUtils;
import ru.valvonex.utils.ViewUtils;

/**
 * Key views are matched to layout keys by list position, and each view's tag holds its
 * Keyboard.Key; later lookups read the key back from the tag.
 */
public final class UiKitKeyboard extends FrameLayout implements View.OnKeyListener {

    public final Keyboard mEnKeyboard;
    public final Keyboard mRuKeyboard;
    public final Keyboard mSymKeyboard;
    public final Keyboard mNumKeyboard;

    /**
     * Must be non-null before setShiftState or invalidateAllKeys run; the constructor guarantees
     * this by calling setMode first.
     */
    public Keyboard mCurrentKeyboard;

    /**
     * Holds UiKitKey views in the same order as mCurrentKeyboard.getKeys(), so index i of one
     * pairs with index i of the other.
     */
    public ArrayList mKeyViews;

    public EditText mTargetView;

    public CharSequence mActionKeyTitle;
    /**
     * The view for the key whose first code is -1, found while key views are created; null until
     * then.
     */
    public UiKitKey mActionKey;

    public boolean mShiftState;

    /**
     * When true and no target is set, attaching to a window searches the view tree for an EditText
     * to type into.
     */
    public boolean mAutoConnect = true;
    /**
     * When true, setTargetView copies the EditText's input type, which restricts the keys that are
     * enabled.
     */
    public boolean mUseTargetInputType = true;

    public Mode mMode;
    /**
     * The mode active before entering SYM, used by the -4 key to return; it is also used to label
     * the switch keys on the symbol layout.
     */
    public Mode mPrevMode;

    public UiKitInputType mInputType;

    public ActionKeyListener mActionKeyListener;

    /**
     * Kept so that rebuilding keys on a layout switch can reapply the action key's enabled state
     * to the new view.
     */
    public boolean mActionKeyEnabled;

    /**
     * NUM and PIN share the digit layout; they differ only in the key that requestFocus tries
     * first ('5' or '1').
     */
    public enum Mode {
        ENG,
        RUS,
        SYM,
        NUM,
        PIN,
    }

    public enum UiKitInputType {
        NONE,
        NUMBER,
        EMAIL
    }

    public UiKitKeyboard(@NonNull Context context) {
        this(context, null);
    }

    public UiKitKeyboard(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UiKitKeyboard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mEnKeyboard = new Keyboard(context, R.xml.ui_kit_keyboard_en);
        mRuKeyboard = new Keyboard(context, R.xml.ui_kit_keyboard_ru);
        mSymKeyboard = new Keyboard(context, R.xml.ui_kit_keyboard_symbols);
        mNumKeyboard = new Keyboard(context, R.xml.ui_kit_keyboard_digits);

        setFocusable(true);
        setFocusableInTouchMode(true);
        setDescendantFocusability(FOCUS_BEFORE_DESCENDANTS);

        TypedArray valueMap = context.obtainStyledAttributes(attrs, R.styleable.UiKitKeyboard, defStyle, 0);
        // The attribute value is used directly as an index into Mode.values(), so it must match
        // the enum order (0 = ENG … 4 = PIN).
        int modeValue = valueMap.getInt(2, 0);
        setMode(Mode.values()[modeValue]);

        // Shift is set after the mode because setShiftState calls setShifted on mCurrentKeyboard,
        // which is only assigned by setMode.
        boolean isShift = valueMap.getBoolean(3, false);
        setShiftState(isShift);

        String actionKeyText = valueMap.getString(1);
        setActionKeyTitle(actionKeyText);

        int inputType = valueMap.getInteger(0, 0);
        setInputType(inputType);
        valueMap.recycle();
    }

    public void setUseTargetInputType(boolean useTargetInputType) {
        mUseTargetInputType = useTargetInputType;
    }

    public void setKeyboardEnabled(boolean enable) {
        for (Object o : mKeyViews) {
            UiKitKey key = (UiKitKey) o;
            key.setEnabled(enable);
        }
    }

    public void setInputType(int inputType) {
        // Reduces Android's input type to three cases; for example TYPE_CLASS_TEXT |
        // TYPE_TEXT_VARIATION_EMAIL_ADDRESS gives EMAIL, any TYPE_CLASS_NUMBER gives NUMBER, and
        // everything else gives NONE.
        final int variation = inputType & InputType.TYPE_MASK_VARIATION;
        final int inputClass = inputType & InputType.TYPE_MASK_CLASS;

        UiKitInputType uiKitInputType = UiKitInputType.NONE;
        if (inputClass == InputType.TYPE_CLASS_NUMBER) {
            uiKitInputType = UiKitInputType.NUMBER;
        } else if (inputClass == InputType.TYPE_CLASS_TEXT && (variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                || variation == InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS)) {
            uiKitInputType = UiKitInputType.EMAIL;
        }
        setInputType(uiKitInputType);
    }

    public void setInputType(UiKitInputType inputType) {
        mInputType = inputType;
        invalidateAllKeys();
    }

    public void setAutoConnect(boolean autoConnect) {
        mAutoConnect = autoConnect;
    }

    public void setMode(Mode mode) {
        if (mode == Mode.SYM) {
            // The previous mode is only saved on entry to SYM, so repeated SYM calls keep the last
            // non-symbol mode; on the very first call mMode is null and ENG is saved.
            mPrevMode = mMode == null ? Mode.ENG : mMode;
        }
        mMode = mode;

        switch (mMode) {
            case ENG:
                setKeyboard(mEnKeyboard);
                break;
            case RUS:
                setKeyboard(mRuKeyboard);
                break;
            case SYM:
                setKeyboard(mSymKeyboard);
                break;
            case NUM:
            case PIN:
                setKeyboard(mNumKeyboard);
                break;

            default:
                break;
        }
    }

    /**
     * Depth-first search for the first enabled, shown EditText; the argument must be a ViewGroup,
     * because it is cast without a check.
     */
    public static View searchForTargetView(View view) {
        final ViewGroup vp = (ViewGroup) view;
        for (int i = 0; i < vp.getChildCount(); i++) {
            final View v = vp.getChildAt(i);
            if (v instanceof EditText && v.isEnabled() && v.isShown()) {
                return v;
            } else if (v instanceof ViewGroup) {
                final View targetView = searchForTargetView(v);
                if (targetView != null) {
                    return targetView;
                }
            }
        }
        return null;
    }

    /**
     * The stored enabled state and title are reapplied because setKeys may have created a new
     * action-key view.
     */
    private void setKeyboard(Keyboard keyboard) {
        mCurrentKeyboard = keyboard;
        setKeys(mCurrentKeyboard.getKeys());
        setActionKeyEnabled(mActionKeyEnabled);
        setActionKeyTitle(mActionKeyTitle);
    }

    private void setKeys(final Collection<Keyboard.Key> keys) {
        // Views are reused when the new layout has the same number of keys, and only retagged and
        // restyled; a different count rebuilds all views and positions them from each key's x, y,
        // width and height.
        if (mKeyViews == null || mKeyViews.size() != keys.size()) {
            mKeyViews = new ArrayList();
            removeAllViews();
            for (final Keyboard.Key key : keys) {
                final UiKitKey keyView = new UiKitKey(getContext());
                keyView.setClickable(true);
                keyView.setFocusable(true);
                keyView.setOnKeyListener(this);

                // The click handler reads the key from the view's tag at click time, so reused
                // views act on whichever key invalidateAllKeys last assigned.
                keyView.setOnClickListener(v -> processKey((Keyboard.Key) v.getTag()));

                keyView.setSize(UiKitKey.Size.MARCETEI);

                final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(key.width, key.height);
                layoutParams.setMargins(key.x, key.y, 0, 0);
                addView(keyView, layoutParams);
                mKeyViews.add(keyView);

                if (key.codes[0] == -1) {
                    mActionKey = keyView;
                }
            }
        }
        invalidateAllKeys();
    }

    /**
     * Returns the first view whose key code matches, or null; it depends on tags that
     * invalidateAllKeys has already set.
     */
    public final UiKitKey findKeyViewWithCode(int code) {
        for (Object o : mKeyViews) {
            UiKitKey v = (UiKitKey) o;
            Keyboard.Key key = (Keyboard.Key) v.getTag();
            int singleCode = key.codes[0];
            // With shift on, a lowercase key also matches its uppercase code, so a typed 'A' (65)
            // finds the 'a' key (97).
            if (singleCode == code || (mShiftState && Character.toUpperCase(singleCode) == code)) {
                return v;
            }
        }
        return null;
    }

    public static boolean tryFocus(View view) {
        if (view != null && view.isFocusable() && ViewUtils.isVisible(view)) {
            return view.requestFocus();
        }
        return false;
    }

    public void setActionKeyTitle(CharSequence title) {
        mActionKeyTitle = title;
        if (mActionKey != null) {
            mActionKey.setText(title);

            // An empty or null title hides the action key with INVISIBLE, so it still takes up its
            // place in the layout.
            boolean shouldShow = !TextUtils.isEmpty(title);
            ViewUtils.setViewVisible(mActionKey, View.INVISIBLE, shouldShow);
        }
    }

    public void setActionKeyEnabled(boolean enable) {
        mActionKeyEnabled = enable;
        if (mActionKey != null) {
            mActionKey.setEnabled(enable);
            mActionKey.setFocusable(enable);
        }
    }

    public void setShiftState(boolean shift) {
        if (mShiftState != shift) {
            mCurrentKeyboard.setShifted(shift);
            mShiftState = shift;
            invalidateAllKeys();
        }
    }

    public void setActionKeyListener(ActionKeyListener listener) {
        mActionKeyListener = listener;
    }

    public void setTargetView(EditText targetView) {
        mTargetView = targetView;
        if (mTargetView != null) {
            if (mUseTargetInputType) {
                setInputType(mTargetView.getInputType());
            }
            // The field is made non-focusable; text reaches it through processKey, which edits its
            // Editable or dispatches events to it.
            mTargetView.setFocusable(false);
        }
    }

    @Override
    public final boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // Before layout has given the view a size, the key hit-test below cannot work, so the
        // request is retried on a later message and false is returned for now.
        if (getWidth() == 0 || getHeight() == 0) {
            post(() -> requestFocus(direction, previouslyFocusedRect));
            return false;
        }

        if (tryFocus(mActionKey)) {
            return true;
        }

        if (mMode == Mode.NUM) {// TODO: специальная обработка для цифровой клавы пока. Надо чтобы всегда первой выбиралась 5 кнопка.
            UiKitKey view = findKeyViewWithCode('5');
            if (tryFocus(view)) {
                return true;
            }
        }

        if (mMode == Mode.PIN) {// TODO: специальная обработка для цифровой клавы пока. Надо чтобы всегда первой выбиралась 1 кнопка.
            UiKitKey view = findKeyViewWithCode('1');
            if (tryFocus(view)) {
                return true;
            }
        }

        // Falls back to whichever key view covers the keyboard's centre point; for a 600x200
        // keyboard that is the key whose hit rect contains (300, 100).
        final Rect hitRect = new Rect();
        final int keypadX = getWidth() / 2;
        final int keypadY = getHeight() / 2;

        View v = null;
        for (Object o : mKeyViews) {
            View candidate = (UiKitKey) o;
            candidate.getHitRect(hitRect);
            if (hitRect.contains(keypadX, keypadY)) {
                v = candidate;
                break;
            }
        }

        if (tryFocus(v)) {
            return true;
        }

        UiKitKey view = findKeyViewWithCode('6'); // если непонятно, что сфокусировать, то фокус на середине
        if (tryFocus(view)) {
            return true;
        }

        return super.requestFocus(direction, previouslyFocusedRect);
    }

    /**
     * While unfocused the keyboard offers only itself as a focus target, so focus entering it goes
     * through requestFocus above; once focused, its key views take part in navigation.
     */
    @Override
    public final void addFocusables(ArrayList<View> views, int direction, int focusableMode) {
        if (!hasFocus()) {
            views.add(this);
        } else {
            super.addFocusables(views, direction, focusableMode);
        }
    }

    /**
     * Auto-connects only when no target was set earlier; the cast assumes the search result is an
     * EditText or null.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoConnect && mTargetView == null) {
            setTargetView((EditText) searchForTargetView(getRootView()));
        }
    }

    /**
     * Confirm keys act on the focused key view. Other keys, on release, are mapped to a matching
     * on-screen key, which is then focused and pressed so hardware typing goes through the same
     * path.
     */
    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_NUMPAD_ENTER:
                Keyboard.Key key = (Keyboard.Key) v.getTag();
                // Repeatable keys fire on every ACTION_DOWN, so a held key repeats; the others
                // fire once on ACTION_UP.
                if ((key.repeatable && event.getAction() == KeyEvent.ACTION_DOWN) ||
                        (!key.repeatable && event.getAction() == KeyEvent.ACTION_UP)) {
                    processKey(key);
                    return true;
                }
                return false;
            default:
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    UiKitKey keyView = null;
                    // Delete is matched by its key code, since it has no unicode character; this
                    // relies on the delete key's first code being KeyEvent.KEYCODE_DEL.
                    if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                        keyView = findKeyViewWithCode(event.getKeyCode());
                    } else {
                        int codePoint = event.getUnicodeChar();
                        if (codePoint > 0) {
                            // An uppercase char turns shift on first, so both the key match and
                            // the inserted char are uppercase. A lowercase char turns it off.
                            if (Character.isUpperCase(codePoint) && !mShiftState) {
                                setShiftState(true);
                            } else if (Character.isLowerCase(codePoint) && mShiftState) {
                                setShiftState(false);
                            }
                            keyView = findKeyViewWithCode(codePoint);
                        }
                    }
                    if (keyView != null) {
                        tryFocus(keyView);
                        processKey((Keyboard.Key) keyView.getTag());
                        return true;
                    }
                }
        }
        return false;
    }

    /**
     * The first code of the key decides the action, and every branch that edits text does nothing
     * when there is no target view.
     */
    public final void processKey(Keyboard.Key key) {
        switch (key.codes[0]) {
            case Keyboard.KEYCODE_MODE_CHANGE: { // ru, en mode
                // The language key toggles between RUS and ENG; from SYM or NUM it goes to RUS.
                Mode mode = mMode == Mode.RUS ? Mode.ENG : Mode.RUS;
                setMode(mode);
                // After a layout switch the key views are retagged, so focus is moved to the
                // matching switch key on the new layout.
                tryFocus(findKeyViewWithCode(Keyboard.KEYCODE_MODE_CHANGE));
                break;
            }

            case -3: { // symbols mode
                setMode(Mode.SYM);
                tryFocus(findKeyViewWithCode(-4));
                break;
            }

            case -4: { // back from symbols mode
                setMode(mPrevMode);
                tryFocus(findKeyViewWithCode(-3));
                break;
            }

            case KeyEvent.KEYCODE_DEL: {
                final EditText targetView = mTargetView;
                if (targetView == null) {
                    break;
                }
                targetView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                targetView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
                break;
            }

            case -1: { // action key
                if (mActionKeyListener != null) {
                    mActionKeyListener.onAction(mActionKey);
                }
                break;
            }

            case -6: { // shift
                setShiftState(!mShiftState);
                break;
            }

            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT: {
                final EditText targetView = mTargetView;
                if (targetView != null) {
                    mTargetView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key.codes[0]));
                    mTargetView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key.codes[0]));
                }
                break;
            }

            default: {
                final EditText targetView = mTargetView;
                if (targetView == null) {
                    break;
                }

                // The selected range is replaced; with no selection start equals end and the text
                // is inserted at the cursor. For example, selection 2..5 with shift on and key 'a'
                // replaces those three characters with "A".
                final Editable editable = targetView.getText();
                int start = targetView.getSelectionStart();
                int end = targetView.getSelectionEnd();
                if (key.text != null) {
                    editable.replace(start, end, key.text);
                } else {
                    // Keys without a text value insert their first code as one char, uppercased
                    // only while shift is on.
                    char ch = (char) key.codes[0];
                    if (mShiftState) {
                        ch = Character.toUpperCase(ch);
                    }
                    editable.replace(start, end, Character.toString(ch));
                }
                break;
            }
        }
    }

    /**
     * Reapplies the current layout to the views by position: each view gets its key as tag, an id,
     * a fill, a colour, an icon, text and an enabled state from the current mode, shift and input
     * type. It assumes mKeyViews has at least as many entries as the layout has keys.
     */
    public final void invalidateAllKeys() {
        for (int i = 0; i < mCurrentKeyboard.getKeys().size(); i++) {
            UiKitKey keyView = (UiKitKey) mKeyViews.get(i);
            Keyboard.Key keyData = mCurrentKeyboard.getKeys().get(i);
            keyView.setTag(keyData);
            int id;
            switch (keyData.codes[0]) {
                case -1:
                    id = R.id.uiKitKeyboard_key_action;
                    break;
                case -3:
                    id = R.id.uiKitKeyboard_key_mode_sym;
                    break;
                case Keyboard.KEYCODE_MODE_CHANGE:
                    id = R.id.uiKitKeyboard_key_mode_ru_en;
                    break;
                case -6:
                    id = 2131429130;
                    break;

                case KeyEvent.KEYCODE_DEL:
                    id = R.id.uiKitKeyboard_key_delete;
                    break;
                case ' ':
                    id = R.id.uiKitKeyboard_key_space;
                    break;

                default:
                    id = View.NO_ID;
                    break;
            }

            keyView.setId(id);

            // Digit keys, the symbol-return key (-4), and the shift key (-6) while shift is on get
            // the YUKKA fill; all other keys get KAUSTUS.
            if (Character.isDigit(keyData.codes[0])) {
                keyView.setFill(UiKitKey.Fill.YUKKA);
            } else if ((keyData.codes[0] == -6 && mShiftState)
                    || keyData.codes[0] == -4) {
                keyView.setFill(UiKitKey.Fill.YUKKA);
            } else {
                keyView.setFill(UiKitKey.Fill.KAUSTUS);
            }

            switch (keyData.codes[0]) {
                case ' ':
                    keyView.setColor(UiKitKey.Color.RITRI);
                    break;
                case Keyboard.KEYCODE_MODE_CHANGE:
                    keyView.setColor(UiKitKey.Color.GRASIN);
                    break;
                case KeyEvent.KEYCODE_DEL:
                    keyView.setColor(UiKitKey.Color.MIRID);
                    break;
                default:
                    keyView.setColor(UiKitKey.Color.MIRY);
                    break;
            }

            // The shift key's icon follows the shift state instead of the layout's icon.
            if (keyData.codes[0] == -6) {
                int res = mShiftState ? R.drawable.ui_kit_keyboard_shift_on_icon : R.drawable.ui_kit_keyboard_shift_off_icon;
                Drawable drawable = ResourceUtils.getDrawable(getContext(), res);
                keyView.setIcon(drawable);
            } else {
                keyView.setIcon(keyData.icon);
            }

            // The action key is skipped here, so its text and enabled state come only from
            // setActionKeyTitle and setActionKeyEnabled.
            if (keyData.codes[0] != -1) {
                CharSequence text = null;
                // On the symbol layout the language key names the language opposite to the saved
                // mode, e.g. "Рус" when mPrevMode is ENG, and the return key shows that mode's
                // alphabet.
                if (mMode == Mode.SYM && keyData.codes[0] == Keyboard.KEYCODE_MODE_CHANGE) {
                    text = mPrevMode == Mode.ENG ? "Рус" : "Eng";
                } else if (mMode == Mode.SYM && keyData.codes[0] == -4) {
                    text = mPrevMode == Mode.ENG ? "ABC" : "АБВ";
                } else if (keyData.label != null) {
                    text = keyData.label;
                    // Only short lowercase labels are uppercased under shift: "a" becomes "A",
                    // while a label of three or more characters is left as is.
                    if (mShiftState && text.length() < 3 && Character.isLowerCase(text.charAt(0))) {
                        text = text.toString().toUpperCase();
                    }
                }
                keyView.setText(text);

                boolean enable = false;
                switch (keyData.codes[0]) {
                    case KeyEvent.KEYCODE_DEL: {
                        enable = true;
                        break;
                    }
                    // The language key is disabled on the symbol layout; on the other layouts it
                    // falls through to the default rules.
                    case Keyboard.KEYCODE_MODE_CHANGE: {
                        if (mCurrentKeyboard == mSymKeyboard) {
                            enable = false;
                            break;
                        }
                    }
                    // falls through
                    default: {
                        // Outside EMAIL input, the '@' key and any key that inserts a text string
                        // are enabled only if their label is exactly "@"; in EMAIL input they skip
                        // this rule.
                        if (!((mInputType == UiKitInputType.EMAIL)) && (keyData.codes[0] == '@' || keyData.text != null)) {
                            enable = keyData.label != null && "@".contentEquals(keyData.label);
                            break;
                        }
                        // NUMBER input enables only keys whose first code is a digit.
                        if ((mInputType == UiKitInputType.NUMBER)) {
                            enable = Character.isDigit(keyData.codes[0]);
                            break;
                        }
                        enable = true;
                        break;
                    }

                }
                keyView.setEnabled(enable);
                // Focusability follows the enabled state, so D-pad navigation skips keys that are
                // disabled.
                keyView.setFocusable(keyView.isEnabled());
            }
        }
    }

    /**
     * Слушатель нажатия на клавишу действия.
     */
    public interface ActionKeyListener {
        /**
         * Вызывается при нажатии на клавишу действия.
         */
        void onAction(UiKitKey button);
    }
}
