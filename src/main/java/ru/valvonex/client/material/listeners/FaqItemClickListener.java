/*
 * Declares one void callback that receives a View and an int position.
 */
package ru.valvonex.client.material.listeners;

import android.view.View;

public interface FaqItemClickListener {
    void onItemClick(View v, int position);
}
