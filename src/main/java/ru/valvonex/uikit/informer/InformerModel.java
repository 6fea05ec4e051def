package ru.valvonex.uikit.informer;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import ru.valvonex.uikit.utils.SoleaItem;
import ru.valvonex.utils.Assert;

/**
 * Data for one informer. Instances come only from Builder, and identity is the tag alone: two
 * models with equal tags are equal whatever their content.
 */
public final class InformerModel {
    @NonNull
    public String tag;
    /**
     * Идентификатор ресурса иконки.
     */
    public int iconId;
    /**
     * Иконка Солеа.
     */
    @Nullable
    public SoleaItem soleaIcon;
    /**
     * Заголовок.
     */
    @Nullable
    public CharSequence title;
    /**
     * Подзаголовок.
     */
    @Nullable
    public CharSequence subtitle;
    /**
     * Ссылка на фоновое изображение.
     */
    @Nullable
    public String backgroundImage;
    /**
     * Стиль кнопки если она есть.
     */
    public int buttonStyle;
    /**
     * Текст на кнопке.
     */
    @Nullable
    public String buttonTitle;
    /**
     * прогресс
     */
    public int progress;
    /**
     * Колбек, который сработает при нажатии на кнопку.
     */
    @Nullable
    public Runnable buttonClickEvent;
    /**
     * Колбек, который сработает при нажатии на информер.
     */
    @Nullable
    public Runnable notificationClickEvent;
    /**
     * Колбек, когда информер будет убран.
     */
    @Nullable
    public Runnable dismissEvent;
    /**
     * Показывает нефиксированность информера
     */
    public boolean isOngoing;
    /**
     * Включить кликабельность.
     */
    public boolean isLinkable;
    /**
     * Ошибка.
     */
    public boolean isError;
    /**
     * Есть кнопка?
     */
    public boolean hasButton;
    /**
     * Есть иконка?
     */
    public boolean hasIcon;
    /**
     * Тип для информера.
     */
    public UiKitInformer.Status informerType;
    /**
     * Кастомный стиль кнопки.
     */
    public boolean hasButtonStyle;
    /**
     * Есть фоновая картинка?
     */
    public boolean hasBackgroundImage;
    /**
     * Нельзя обновлять.
     */
    public boolean canNotUpdate;
    /**
     * Видимость информера
     */
    public boolean isVisible = true;

    /**
     * Private so that Builder.build() is the only place the fields get filled.
     */
    private InformerModel() {
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Relies on tag being non-null. No content field takes part, so a model changed under the
        // same tag stays equal to the old one.
        return o instanceof InformerModel && ((InformerModel)o).tag.equals(tag);
    }

    @Override
    public int hashCode() {
        // Hashes the tag only, matching equals.
        return tag.hashCode();
    }

    /**
     * Fields are public and set directly. withButton and withLink add the rule that a button and a
     * link are never enabled together.
     */
    public static class Builder {
        public final String mTag;
        /**
         * Идентификатор ресурса иконки.
         */
        @DrawableRes
        public int mIconId = 0;
        /**
         * Иконка Солеа.
         * Может быть null.
         */
        @Nullable
        public SoleaItem mSoleaItem = null;
        /**
         * Заголовок.
         */
        @Nullable
        public CharSequence mTitle = null;
        /**
         * Подзаголовок.
         */
        @Nullable
        public CharSequence mSubtitle = null;
        /**
         * Текст на кнопке.
         */
        @Nullable
        public String mButtonTitle = null;
        /**
         * Стиль кнопки если она есть.
         */
        @StyleRes
        public int mButtonStyle = 0;
        /**
         * Ссылка на фоновое изображение.
         */
        @Nullable
        public String mBackgroundImage = null;
        /**
         * прогресс
         */
        public int mProgress = 0;
        /**
         * Включить кликабельность.
         */
        public boolean mIsLinkable = false;

        public boolean mIsOngoing = false;
        /**
         * Ошибка.
         */
        public boolean mIsError = false;
        /**
         * Есть кнопка?
         */
        public boolean mHasButton = false;
        /**
         * Есть ли кастомный стиль кнопки?
         */
        public boolean mHasButtonStyle = false;
        /**
         * Есть ли фоновая картинка
         */
        public boolean mHasBackgroundImage = false;
        /**
         * Есть ли иконка?
         */
        public boolean mHasIcon = false;
        /**
         * Колбек, который сработает при нажатии на кнопку.
         */
        @Nullable
        public Runnable mButtonClickEvent = null;
        /**
         * Колбек, который сработает при нажатии на информер в нотификации
         */
        @Nullable
        public Runnable mNotificationClickEvent = null;
        /**
         * Колбек, который сработает когда информер дисмистнется
         */
        @Nullable
        public Runnable mDismissEvent = null;
        /**
         * статус для информера
         */
        public UiKitInformer.Status mInformerType = UiKitInformer.Status.DEFAULT;

        /**
         * The tag becomes the model's identity in equals and hashCode.
         */
        public Builder(final String tag) {
            mTag = tag;
        }

        /**
         * A clash with an enabled link is reported through Assert.fail. If that call returns, the
         * button is still enabled.
         */
        public final Builder withButton(final String buttonTitle) {
            if (mIsLinkable) {
                Assert.fail("informer cannot have link and button at the same time");
            }
            mHasButton = true;
            mButtonTitle = buttonTitle;
            return this;
        }

        /**
         * A button with its click callback.
         */
        public final Builder withButton(final String buttonTitle, final Runnable buttonClickEvent) {
            mButtonClickEvent = buttonClickEvent;
            return withButton(buttonTitle);
        }

        /**
         * Turning the link off is always allowed. Turning it on while a button exists is reported
         * the same way as in withButton.
         */
        public final Builder withLink(final boolean linkable) {
            if (mHasButton && linkable) {
                Assert.fail("informer cannot have link and button at the same time");
            }
            mIsLinkable = linkable;
            return this;
        }

        // The setters below each fill the field of their name and return the builder, so calls
        // chain; the with* and set* names stand for the same fields.

        public final Builder withTitle(final CharSequence title) {
            mTitle = title;
            return this;
        }

        public final Builder setTitle(final CharSequence title) {
            return withTitle(title);
        }

        public final Builder withSubtitle(final CharSequence subtitle) {
            mSubtitle = subtitle;
            return this;
        }

        public final Builder setSubtitle(final CharSequence subtitle) {
            return withSubtitle(subtitle);
        }

        public final Builder withType(final UiKitInformer.Status informerType) {
            mInformerType = informerType;
            return this;
        }

        public final Builder withInformerType(final UiKitInformer.Status informerType) {
            return withType(informerType);
        }

        public final Builder setInformerType(final UiKitInformer.Status informerType) {
            return withType(informerType);
        }

        public final Builder withOngoing(final boolean isOngoing) {
            mIsOngoing = isOngoing;
            return this;
        }

        public final Builder setIsOngoing(final boolean isOngoing) {
            return withOngoing(isOngoing);
        }

        public final Builder setIsError(final boolean isError) {
            mIsError = isError;
            return this;
        }

        public final Builder withProgress(final int progress) {
            mProgress = progress;
            return this;
        }

        /**
         * An icon by drawable resource; it marks the informer as having an icon.
         */
        public final Builder withIcon(@DrawableRes final int iconId) {
            mIconId = iconId;
            mHasIcon = true;
            return this;
        }

        public final Builder setSoleaItem(@Nullable final SoleaItem item) {
            mSoleaItem = item;
            return this;
        }

        public final Builder withButtonStyle(@StyleRes final int buttonStyle) {
            mButtonStyle = buttonStyle;
            mHasButtonStyle = true;
            return this;
        }

        public final Builder withButtonClickEvent(@Nullable final Runnable buttonClickEvent) {
            mButtonClickEvent = buttonClickEvent;
            return this;
        }

        /**
         * The callback of a click on the informer itself.
         */
        public final Builder withNotificationClickEvent(@Nullable final Runnable notificationClickEvent) {
            mNotificationClickEvent = notificationClickEvent;
            return this;
        }

        public final Builder withClickEvent(@Nullable final Runnable clickEvent) {
            return withNotificationClickEvent(clickEvent);
        }

        public final Builder withDismissEvent(@Nullable final Runnable dismissEvent) {
            mDismissEvent = dismissEvent;
            return this;
        }

        public final Builder setDismissEvent(@Nullable final Runnable dismissEvent) {
            return withDismissEvent(dismissEvent);
        }

        /**
         * References are copied, so callbacks and texts are shared with whatever the builder
         * holds. canNotUpdate and isVisible are not set here and keep false and true.
         */
        public final InformerModel build() {
            final InformerModel result = new InformerModel();
            result.tag = mTag;
            result.iconId = mIconId;
            result.soleaIcon = mSoleaItem;
            result.title = mTitle;
            result.subtitle = mSubtitle;
            result.backgroundImage = mBackgroundImage;
            result.buttonStyle = mButtonStyle;
            result.buttonTitle = mButtonTitle;
            result.progress = mProgress;
            result.buttonClickEvent = mButtonClickEvent;
            result.notificationClickEvent = mNotificationClickEvent;
            result.dismissEvent = mDismissEvent;
            result.isOngoing = mIsOngoing;
            result.isLinkable = mIsLinkable;
            result.isError = mIsError;
            result.hasButton = mHasButton;
            result.hasIcon = mHasIcon;
            result.informerType = mInformerType;
            result.hasButtonStyle = mHasButtonStyle;
            result.hasBackgroundImage = mHasBackgroundImage;

            return result;
        }
    }
}
