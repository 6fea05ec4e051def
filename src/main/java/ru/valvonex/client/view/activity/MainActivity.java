/*
 * Main activity that inherits all behaviour from MaterialMainActivity unchanged.
 */
package ru.valvonex.client.view.activity;

import ru.valvonex.client.material.MaterialMainActivity;

public class MainActivity extends MaterialMainActivity {
}
