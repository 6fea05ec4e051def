/*
 * The adapter contract: a title for each position, plus the count.
 */
package ru.valvonex.client.ui.viewpager;

public interface TitleProvider {
  String getTitle(int position);
  int getCount();
}
