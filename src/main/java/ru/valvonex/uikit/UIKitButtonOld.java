/*
 * Deprecated composite button: a RelativeLayout that inflates a child layout holding an icon, a
 * title, a subtitle and a spinner. init reads each styled attribute either as a resource reference
 * or as a literal value. It stores color, radius and border in fields, sizes the icon and spinner,
 * and then uses the button style to build the text color state lists and one of two backgrounds.
 * showLoader and hideLoader swap the text and icon for the spinner and toggle clickability, and
 * isInLoadState reads that back from the spinner's visibility. setFillColor and setBorderColor
 * update the stored color and rebuild the matching background.
 */
package ru.valvonex.uikit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.ColorUtils;

/**
 * Кнопка с {@link UIKitButtonOld#mIcon иконкой}, {@link UIKitButtonOld#mSecondLine надписью с пояснением} и
 * спинером (progressBar) для состояния загрузки. Feedback на клики реализован при помощи
 * state листа, в зависимости от актуального цвета кнопки
 */
@Deprecated()
public class UIKitButtonOld extends RelativeLayout {

    /**
     * Used when no attributes are given or iviButtonColor is absent; as an ARGB int it is opaque
     * red.
     */
    public static final int DEFAULT_BUTTON_COLOR = 0xFFFF0000;

    // Порядок состояний: нажата, выключена, в фокусе, обычное
    public static final int[][] STATES = {{android.R.attr.state_pressed}, {-android.R.attr.state_enabled},
            {android.R.attr.state_focused}, new int[0]};

    /**
     * Child views are looked up once in init and are never null after construction; every other
     * method relies on that.
     */
    public ImageView mIcon;
    public TextView mFirstLine;
    public TextView mSecondLine;
    public ProgressBar mProgress;
    public boolean mIsVisibleSecondLine = false;
    /**
     * Fill, border color, border width and radius are kept so that initBackgroundFill,
     * initBackgroundBorder and the color setters can rebuild the background later.
     */
    public int mButtonColor;
    /**
     * Corner radius in pixels, read in init with getDimensionPixelOffset.
     */
    public int mCornerRadios;
    public int mBorderWidth;
    public int mBorderColor;

    /**
     * Each constructor runs init; with null attrs every value falls back to the defaults declared
     * in init.
     */
    public UIKitButtonOld(Context context) {
        super(context);
        init(context, null);
    }

    public UIKitButtonOld(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public UIKitButtonOld(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Метод возвращает текст заголовка
     */
    public String getTitle() {
        return mFirstLine.getText().toString();
    }

    /**
     * Метод прячет спинер, но следует помнить, что он устанавливает clickable в true при каждом вызове. Поэтому если необходимо по состоянию кнопки блокировать
     * нажатия на нее - переопределяйте состояние кликабельности
     */
    public void hideLoader() {
        // Views set to GONE stay GONE, so a subtitle or icon disabled by configuration does not
        // reappear. Views made INVISIBLE by showLoader become VISIBLE again.
        mFirstLine.setVisibility(View.VISIBLE);
        if (mSecondLine.getVisibility() != View.GONE) {
            mSecondLine.setVisibility(View.VISIBLE);
        }
        if (mIcon.getVisibility() != View.GONE) {
            mIcon.setVisibility(View.VISIBLE);
        }
        mProgress.setVisibility(View.GONE);
        setClickable(true);
    }

    /**
     * Метод инициализирует кнопку:
     * <ol>
     *     <li>задает цвета, скругление и рамку и по стилю кнопки подготавливает скины state листа;</li>
     *     <li>задает заголовок, его цвет и стиль, сабтайтл;</li>
     *     <li>иконка, ее размеры и позиция в кнопке;</li>
     *     <li>размер и цвет спинера.</li>
     * </ol>
     */
    public final void init(Context context, AttributeSet attrs) {
        // Inflating with this as root attaches the children directly to this layout, so v is this
        // view itself.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.uikit_button_old, this);
        mIcon = (ImageView) v.findViewById(R.id.icon);
        mFirstLine = (TextView) v.findViewById(R.id.first_line);
        mSecondLine = (TextView) v.findViewById(R.id.second_line);
        mProgress = (ProgressBar) v.findViewById(R.id.progress);

        // A color default of -1 is 0xFFFFFFFF, opaque white. An iconImage of -1 makes setIcon hide
        // the icon. A progressSize of 0 keeps the spinner's layout size.
        int buttonColor = DEFAULT_BUTTON_COLOR;
        int firstLineTextColor = -1;
        int progressColor = -1;
        int iconImage = -1;
        int progressSize = 0;
        int radiosSize = 0;
        int borderWidth = 0;
        int buttonStyle = 0;
        // The icon size defaults to 0 and is always written to the icon's layout params, so
        // without iviIconSize the icon takes up no space.
        int width = 0;
        int imageTopPadding = 0;
        int imageRightPadding = 0;
        int borderColor = -1;

        // ta.getString returns null when the attribute is absent, so these may end up null and be
        // passed to setText.
        String headerText = "";
        String subHeaderText = "";
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.UIKitButtonOld);
            try {
                // Each attribute uses this pattern: getResourceId yields an id only for a
                // reference such as @color/x, which is resolved through resources; a literal such
                // as #00FF00 falls through to the direct getter.
                int buttonColorResId = ta.getResourceId(R.styleable.UIKitButtonOld_iviButtonColor, -1);
                if(buttonColorResId != -1){
                    buttonColor = ContextCompat.getColor(context, buttonColorResId);
                } else{
                    buttonColor = ta.getColor(R.styleable.UIKitButtonOld_iviButtonColor, DEFAULT_BUTTON_COLOR);
                }
                int radiusSizeResId = ta.getResourceId(R.styleable.UIKitButtonOld_iviCornerRadius, -1);
                if(radiusSizeResId != -1){
                    // getDimensionPixelOffset truncates while getDimensionPixelSize rounds, so a
                    // radius of 4.6 px becomes 4 here but 5 through the literal branch.
                    radiosSize = context.getResources().getDimensionPixelOffset(radiusSizeResId);
                } else{
                    radiosSize = ta.getDimensionPixelSize(R.styleable.UIKitButtonOld_iviCornerRadius, 0);
                }
                int borderColorResId = ta.getResourceId(R.styleable.UIKitButtonOld_iviBorderColor, -1);
                if(borderColorResId != -1){
                    borderColor = ContextCompat.getColor(context, borderColorResId);
                } else{
                    borderColor = ta.getColor(R.styleable.UIKitButtonOld_iviBorderColor, -1);
                }
                int borderSizeResId = ta.getResourceId(R.styleable.UIKitButtonOld_iviBorderWidth, -1);
                if(borderSizeResId != -1){
                    borderWidth = context.getResources().getDimensionPixelSize(borderSizeResId);
                } else{
                    borderWidth = ta.getDimensionPixelSize(R.styleable.UIKitButtonOld_iviBorderWidth, 0);
                }
                // 0 selects the fill style and 1 the border style. Any other value keeps the plain
                // text colors from below and sets no background here.
                buttonStyle = ta.getInt(R.styleable.UIKitButtonOld_iviButtonStyle, 0);
                //Читаем и задаем стили текстовых полей
                int titleTextStyleId = ta.getResourceId(R.styleable.UIKitButtonOld_iviTitleTextStyle, -1);
                if(titleTextStyleId != -1){
                    readAndSetTextAttrs(mFirstLine, titleTextStyleId);
                }
                int subTitleTextStyleId = ta.getResourceId(R.styleable.UIKitButtonOld_iviSubTitleTextStyle, -1);
                if(subTitleTextStyleId != -1){
                    readAndSetTextAttrs(mSecondLine, subTitleTextStyleId);
                }
                int firstLineColorResId = ta.getResourceId(R.styleable.UIKitButtonOld_iviTextColor, -1);
                if(firstLineColorResId != -1){
                    firstLineTextColor = ContextCompat.getColor(getContext(), firstLineColorResId);
                } else{
                    firstLineTextColor = ta.getColor(R.styleable.UIKitButtonOld_iviTextColor, -1);
                }

                int resId = ta.getResourceId(R.styleable.UIKitButtonOld_iviTitleText, -1);
                if(resId != -1){
                    headerText =  context.getString(resId);
                } else{
                    headerText = ta.getString(R.styleable.UIKitButtonOld_iviTitleText);
                }
                resId = ta.getResourceId(R.styleable.UIKitButtonOld_iviSubTitleText, -1);
                if(resId != -1){
                    subHeaderText =  context.getString(resId);
                } else{
                    subHeaderText = ta.getString(R.styleable.UIKitButtonOld_iviSubTitleText);
                }
                // Defaults to false, so the subtitle is GONE unless it is enabled explicitly.
                mIsVisibleSecondLine = ta.getBoolean(R.styleable.UIKitButtonOld_iviSubTitleVisible, false);
                int iconSizeResId = ta.getResourceId(R.styleable.UIKitButtonOld_iviIconSize, -1);
                if(iconSizeResId != -1){
                    width = context.getResources().getDimensionPixelSize(iconSizeResId);
                } else{
                    width = ta.getDimensionPixelSize(R.styleable.UIKitButtonOld_iviIconSize, 0);
                }
                int iconRightPaddingResId = ta.getResourceId(R.styleable.UIKitButtonOld_iviIconRightPadding, -1);
                if(iconRightPaddingResId != -1){
                    imageRightPadding = context.getResources().getDimensionPixelSize(iconRightPaddingResId);
                } else{
                    imageRightPadding = ta.getDimensionPixelSize(R.styleable.UIKitButtonOld_iviIconRightPadding, 0);
                }
                int iconTopPaddingResId = ta.getResourceId(R.styleable.UIKitButtonOld_iviIconTopPadding, -1);
                if(iconTopPaddingResId != -1){
                    imageTopPadding = context.getResources().getDimensionPixelSize(iconTopPaddingResId);
                } else{
                    imageTopPadding = ta.getDimensionPixelSize(R.styleable.UIKitButtonOld_iviIconTopPadding, 0);
                }
                // Only a drawable reference is accepted; the raw id goes to setIcon(int).
                iconImage = ta.getResourceId(R.styleable.UIKitButtonOld_iviIcon, -1);
                int progressSizeResId = ta.getResourceId(R.styleable.UIKitButtonOld_iviProgressSize, -1);
                if(progressSizeResId != -1){
                    progressSize = context.getResources().getDimensionPixelSize(progressSizeResId);
                } else{
                    progressSize = ta.getDimensionPixelSize(R.styleable.UIKitButtonOld_iviProgressSize, 0);
                }
                int progressColorResId = ta.getResourceId(R.styleable.UIKitButtonOld_iviProgressColor, -1);
                if(progressColorResId != -1){
                    progressColor = ContextCompat.getColor(getContext(), progressColorResId);
                } else{
                    progressColor = ta.getColor(R.styleable.UIKitButtonOld_iviProgressColor, -1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                ta.recycle();
            }
        }

        mBorderColor = borderColor;
        mBorderWidth = borderWidth;
        mButtonColor = buttonColor;
        mCornerRadios = radiosSize;

        // The left and bottom margins from the layout are kept; only the top and right margins
        // come from the attributes.
        MarginLayoutParams layoutParams = (MarginLayoutParams) mIcon.getLayoutParams();
        layoutParams.height = width;
        layoutParams.width = width;
        layoutParams.setMargins(layoutParams.leftMargin, imageTopPadding, imageRightPadding, layoutParams.bottomMargin);
        mIcon.setLayoutParams(layoutParams);
        setIcon(iconImage);

        // SRC_IN replaces the spinner's color with progressColor while keeping its shape, so with
        // the default the spinner is white.
        mProgress.getIndeterminateDrawable().setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);
        // Only a positive size overrides the spinner's layout dimensions.
        if (progressSize > 0) {
            ViewGroup.LayoutParams progressSizeParams = mProgress.getLayoutParams();
            progressSizeParams.height = progressSize;
            progressSizeParams.width = progressSize;
            mProgress.setLayoutParams(progressSizeParams);
        }
        mFirstLine.setTextColor(firstLineTextColor);
        mFirstLine.setText(headerText);
        // Alpha 179 of 255 is about 70%, so white gives 0xB3FFFFFF. These plain colors stay in
        // effect only when buttonStyle matches no case.
        mSecondLine.setTextColor(ColorUtils.setAlphaComponent(firstLineTextColor, 179));
        mSecondLine.setText(subHeaderText);
        mSecondLine.setVisibility(mIsVisibleSecondLine ? View.VISIBLE : View.GONE);

        switch (buttonStyle) {
            case 0:
                // setAlphaComponent replaces the alpha rather than multiplying it. The disabled
                // title gets alpha 85 (about a third); every other state keeps the full text
                // color.
                ColorStateList buttonTextStateList = new ColorStateList(STATES, new int[]{
                        firstLineTextColor,
                        ColorUtils.setAlphaComponent(firstLineTextColor, 85),
                        firstLineTextColor,
                        firstLineTextColor,
                });
                mFirstLine.setTextColor(buttonTextStateList);
                // The subtitle keeps its 179 dimming in the pressed, focused and default states
                // and drops to 127 when disabled.
                buttonTextStateList = new ColorStateList(STATES, new int[]{
                        ColorUtils.setAlphaComponent(firstLineTextColor, 179),
                        ColorUtils.setAlphaComponent(firstLineTextColor, 127),
                        ColorUtils.setAlphaComponent(firstLineTextColor, 179),
                        ColorUtils.setAlphaComponent(firstLineTextColor, 179),
                });
                mSecondLine.setTextColor(buttonTextStateList);
                initBackgroundFill();
                break;
            case 1:
                // In the border style both lines share one list, so the subtitle loses its 179
                // dimming and matches the title, with alpha 127 when disabled.
                buttonTextStateList = new ColorStateList(STATES, new int[]{
                        firstLineTextColor,
                        ColorUtils.setAlphaComponent(firstLineTextColor, 127),
                        firstLineTextColor,
                        firstLineTextColor,
                });
                mFirstLine.setTextColor(buttonTextStateList);
                mSecondLine.setTextColor(buttonTextStateList);
                initBackgroundBorder();
                break;
        }
    }

    /**
     * Every color is derived from mBorderColor alone. Calling this replaces any current
     * background, including a fill one.
     */
    public final void initBackgroundBorder() {
        // In backgroundState only index 0 gets a faint tint (alpha 21, about 8%); the other three
        // entries are transparent.
        int normal = ColorUtils.setAlphaComponent(mBorderColor, 21);
        int disabled = Color.TRANSPARENT;
        int[] backgroundState = new int[]{normal, disabled, disabled, disabled};

        // borderState holds alpha 179, 39, 179 and 77 of the border color by position, and is
        // passed with the radius and border width to the ViewStateHelper in this package.
        int pressed = ColorUtils.setAlphaComponent(mBorderColor, 179);
        normal = ColorUtils.setAlphaComponent(mBorderColor, 39);
        disabled = ColorUtils.setAlphaComponent(mBorderColor, 179);
        int focused = ColorUtils.setAlphaComponent(mBorderColor, 77);
        int[] borderState = new int[]{pressed, normal, disabled, focused};

        setBackground(ViewStateHelper.generateBorderButtonStateListOld(backgroundState, borderState, mCornerRadios, mBorderWidth));
    }

    /**
     * Uses mButtonColor and mCornerRadius only and builds its background through the
     * ViewStateHelper in the tools.view package.
     */
    public final void initBackgroundFill() {
        // The first and third entries are mButtonColor adjusted through correctColorLightness by
        // -0.08f and 0.07f. The second is mButtonColor at alpha 85, and the last is the unchanged
        // color.
        int pressed = ru.valvonex.tools.view.ViewStateHelper.correctColorLightness(mButtonColor, -0.08f);
        int disabled = ColorUtils.setAlphaComponent(mButtonColor, 85);
        int normal = ru.valvonex.tools.view.ViewStateHelper.correctColorLightness(mButtonColor, 0.07f);
        int[] colors = new int[]{pressed, disabled, normal, mButtonColor};

        setBackground(ru.valvonex.tools.view.ViewStateHelper.generateFillButtonStateList(colors, mCornerRadios));
    }

    /**
     * Метод проверяет, что кнопка в данный момент в состоянии загрузки, по коду видимости ProgressBar
     *
     * @return true - загрузка, false - нет.
     */
    public boolean isInLoadState() {
        // Any code that makes mProgress visible also counts as loading here.
        return mProgress.getVisibility() == View.VISIBLE;
    }

    /**
     * Метод вычитывает из стиля размер текста, шрифт и высоту строки и применяет их к текстовому полю.
     */
    @SuppressLint("ResourceType")
    public final void readAndSetTextAttrs(TextView tv, @StyleRes int attrs) {
        // These defaults stand if the style lacks an attribute or reading fails. The 16 is taken
        // as pixels, not sp.
        int size = 16;
        int lineHeight = 0;
        int fontId = R.font.ivisans_medium_normal;
        // TypedArray indexes 0, 1 and 2 below follow the order of this array, so reordering it
        // breaks the reads.
        int[] SET = {android.R.attr.textSize, android.R.attr.fontFamily, R.attr.lineHeight};
        TypedArray ta = tv.getContext().obtainStyledAttributes(attrs, SET);
        try {

            size = ta.getDimensionPixelSize(0, 16);
            fontId = ta.getResourceId(1, fontId);
            // Line height follows the same reference-or-literal pattern as init and stays 0 when
            // absent.
            int resourceId = ta.getResourceId(2, -1);
            if (resourceId != -1) {
                lineHeight = getResources().getDimensionPixelSize(resourceId);
            } else {
                lineHeight = ta.getDimensionPixelSize(2, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ta.recycle();
        }
        Typeface tf = null;
        // getFont can throw for a missing font, so Throwable is caught. A null typeface leaves the
        // current one untouched.
        try {
            tf = ResourcesCompat.getFont(getContext(), fontId);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (tf != null) tv.setTypeface(tf);
        // Size is applied in raw pixels because getDimensionPixelSize has already converted it.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        // Line height is set only on CustomFontTextView, and it is set even when it is 0.
        if(tv instanceof CustomFontTextView){
            ((CustomFontTextView) tv).setLineHeight(lineHeight);
        }
    }

    public void setBorderColor(@ColorRes int borderColor) {
        // Resources.getColor(int) resolves without a theme. The text colors are left unchanged.
        mBorderColor = getResources().getColor(borderColor);
        // The background switches to the border style even on a fill button.
        initBackgroundBorder();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The disabled state is passed to the children so that their ColorStateLists pick the
        // disabled entry. The spinner is not changed.
        super.setEnabled(enabled);
        mIcon.setEnabled(enabled);
        mFirstLine.setEnabled(enabled);
        mSecondLine.setEnabled(enabled);
    }

    public void setFillColor(@ColorRes int fillColor) {
        // Rebuilds the fill background even on a border-style button.
        mButtonColor = getResources().getColor(fillColor);
        initBackgroundFill();
    }

    public void setIcon(Drawable drawable) {
        // The icon's visibility is not changed, so an icon hidden in init stays GONE until
        // setIconVisibility is called.
        mIcon.setImageDrawable(drawable);
    }

    public void setIconVisibility(int visibility) {
        mIcon.setVisibility(visibility);
    }

    public void setSubTitle(CharSequence title) {
        // The subtitle's visibility is not changed; it shows only if iviSubTitleVisible was true
        // or its visibility is set elsewhere.
        mSecondLine.setText(title);
    }

    public void setTitle(CharSequence title) {
        mFirstLine.setText(title);
    }

    /**
     * Метод прячет заголовок, сабтайтл и иконку и показывает спинер.
     */
    public void showLoader() {
        // INVISIBLE rather than GONE keeps the text's space, so the button keeps its size while
        // the spinner shows.
        mFirstLine.setVisibility(View.INVISIBLE);
        if (mSecondLine.getVisibility() != View.GONE) {
            mSecondLine.setVisibility(View.INVISIBLE);
        }
        if (mIcon.getVisibility() != View.GONE) {
            mIcon.setVisibility(View.INVISIBLE);
        }
        mProgress.setVisibility(View.VISIBLE);
        setClickable(false);
    }

    public void setIcon(@DrawableRes int icon) {
        // Valid resource ids are positive, so 0 or the -1 default from init hides the icon.
        if (icon <= 0) {
            mIcon.setVisibility(View.GONE);
        } else {
            mIcon.setImageResource(icon);
            mIcon.setVisibility(View.VISIBLE);
        }
    }

    public void setSubTitle(@StringRes int title) {
        // The id is resolved by TextView.setText(int).
        mSecondLine.setText(title);
    }

    public void setTitle(@StringRes int title) {
        mFirstLine.setText(title);
    }
}
