/*
 * Declares the main activity, inheriting all behaviour from BaseMainActivity.
 */
package ru.valvonex.client.activity;

public class MainActivity extends BaseMainActivity {
}
