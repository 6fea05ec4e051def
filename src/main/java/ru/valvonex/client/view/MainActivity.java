package ru.valvonex.client.view;

import ru.valvonex.client.material.MaterialMainActivity;

/**
 * Главная активити приложения
 */
public class MainActivity extends MaterialMainActivity {
}
