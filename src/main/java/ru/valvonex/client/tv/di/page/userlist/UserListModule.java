/*
 * Empty module whose instance is passed to both presenter factories.
 */
package ru.valvonex.client.tv.di.page.userlist;

public final class UserListModule {
}
