package ru.valvonex.client.media

interface LanguageAdapterPresenter {
    /**
     * Number of language rows. The position arguments of the other methods index these rows.
     */
    fun getLanguageCount(): Int

    fun isLanguageSelected(position: Int): Boolean

    fun isLanguageUnavailable(position: Int): Boolean

    fun getLanguageName(position: Int): String

    /**
     * Dubbing info.
     *
     * @return something like this: "оригинал" or "одноголосый"
     */
    fun getAudioSuperscript(position: Int): String?

    /**
     * Описание аудио, если присутствует.
     *
     * @return описание аудио, если оно есть. Если его нет, то null
     */
    fun getAudioFootnote(position: Int): String?

    fun onLanguageClick(position: Int)
}
