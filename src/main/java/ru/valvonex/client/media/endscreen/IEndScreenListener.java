package ru.valvonex.client.media.endscreen;

import java.util.List;

/**
 * Callbacks from the end-screen parts. One instance in EndScreenController is shared by the
 * rating, deep-rate and play-next parts, so every part reports through the same handlers.
 */
public interface IEndScreenListener {
    //Вызывается когда playProgressbar - закончил заполнение
    void onProgressComplete();

    //Вызывается при выборе на элементе групповой оценки с тегом
    void onCheckBoxChecked(String value);

    //Вызывается при клике пользователя на кнопку: Следующая серия
    void onPlayNextClicked();

    //Вызывается при клике пользователя на кнопку: пропустить
    void onSkipClicked();

    //Вызывается при клике пользователя на название текущего контента
    void onCurrentContentTitleClicked();

    //Вызывается при клике на крестик
    void onCloseClicked();

    //Вызывается при изменении значения звездочной оценки
    void onRatingChanged(int value);

    //Вызывается при нажатии на кнопку отпраки глубокой оценки
    void onDeepRatingChanged(List<String> rates);
}
