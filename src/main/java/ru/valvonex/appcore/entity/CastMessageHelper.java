package ru.valvonex.appcore.entity;

import androidx.annotation.Keep;

/**
 * Поддержка отправки сообщений на устройство благодаря CastMessageHelper создает
 * стороннее приложение, а тут просто методы
 *
 */

@Keep
public interface CastMessageHelper {
    /**
     * Send custom message to registered device
     * @param message text for sending to device
     * @return true - success, false - fail
     */
    boolean sendCustomMessage(String message);
}
