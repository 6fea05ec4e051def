package ru.valvonex.client.appcore.entity

import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Интерфейс контроллера, ответственного за чтение СМС-кода
 */
interface SmsRetrieverController {

    fun startSmsRetrieving()

    /**
     * The subject emits only to current subscribers, so subscribe before codes arrive.
     */
    fun readSmsCode(): PublishSubject<String>

    fun stopSmsRetrieving()
}
