/*
 * Closed family of player settings events, each a ScreenEvent subtype. The four events with no
 * data keep identity equality, so two separate instances never compare equal. Each remaining event
 * carries one value, and its equals, hashCode and toString depend on that value alone. The
 * show-settings collector passes ShowSettingsEvent unchanged to the controller delegate.
 */
package ru.valvonex.client.screensimpl.player

import ru.valvonex.client.arch.event.ScreenEvent

sealed class SettingsEvent: ScreenEvent() {

    /**
     * This event has no fields and does not override equals, so each instance equals only itself.
     */
    class ForceHorizontalModeEvent : SettingsEvent()

    class MarathonSwitchEvent : SettingsEvent()

    class CloseSettingsEvent : SettingsEvent()

    class ReportButtonEvent : SettingsEvent()

    /**
     * The flag is the only state and alone decides equality, so two events that both ask for audio
     * and subtitles compare equal.
     */
    class ShowSettingsEvent(val isForAudioAndSubtitles: Boolean) : SettingsEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowSettingsEvent) return false

            if (isForAudioAndSubtitles != other.isForAudioAndSubtitles) return false

            return true
        }

        override fun hashCode(): Int {
            return isForAudioAndSubtitles.hashCode()
        }

        override fun toString(): String {
            return "ShowSettingsEvent(isForAudioAndSubtitles=$isForAudioAndSubtitles)"
        }
    }

    /**
     * The position is stored without a bounds check. Equal positions make equal events, so two
     * LanguagePositionSelected(2) instances match.
     */
    class LanguagePositionSelected(val position: Int) : SettingsEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LanguagePositionSelected) return false

            return position == other.position
        }

        override fun hashCode(): Int {
            return position.hashCode()
        }

        override fun toString(): String {
            return "LanguagePositionSelected(position=$position)"
        }
    }

    /**
     * This class has the same shape as LanguagePositionSelected but is a separate class. Because
     * equals checks the class, SubtitlePositionSelected(1) never equals
     * LanguagePositionSelected(1).
     */
    class SubtitlePositionSelected(val position: Int) : SettingsEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SubtitlePositionSelected) return false

            return position == other.position
        }

        override fun hashCode(): Int {
            return position.hashCode()
        }

        override fun toString(): String {
            return "SubtitlePositionSelected(position=$position)"
        }
    }

    /**
     * The class-specific is-check keeps speed events unequal to quality or page events that hold
     * the same position.
     */
    class SpeedPositionSelected(val position: Int) : SettingsEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SpeedPositionSelected) return false

            return position == other.position
        }

        override fun hashCode(): Int {
            return position.hashCode()
        }

        override fun toString(): String {
            return "SpeedPositionSelected(position=$position)"
        }
    }

    class QualityPositionSelected(val position: Int) : SettingsEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is QualityPositionSelected) return false

            return position == other.position
        }

        /**
         * An Int hashes to its own value, so QualityPositionSelected(3) hashes to 3.
         */
        override fun hashCode(): Int {
            return position.hashCode()
        }

        override fun toString(): String {
            return "QualityPositionSelected(position=$position)"
        }
    }

    /**
     * This event follows the same value pattern, with equality and hash taken from the page
     * position only.
     */
    class SettingsPageChangedEvent(val position: Int) : SettingsEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SettingsPageChangedEvent) return false

            return position == other.position
        }

        override fun hashCode(): Int {
            return position.hashCode()
        }

        override fun toString(): String {
            return "SettingsPageChangedEvent(position=$position)"
        }
    }
}
