package ru.valvonex.abtest

import ru.valvonex.processor.AbTest

/**
 * Показ внутреннего экрана оценки приложения для эвод пользователей
 */
@AbTest
class ShowInAppReviewAvodAbTest
