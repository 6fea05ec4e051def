/*
 * Holds one notification setting as three public, mutable integers: a message category id, a
 * delivery category id and a state value.
 */
package ru.valvonex.models.notificationscontrol;

public final class NotificationsControlUserData {
    public int messageCategoryId;
    public int deliveryCategoryId;
    public int state;

    public NotificationsControlUserData(int messageCategoryId, int deliveryCategoryId, int state) {
        this.messageCategoryId = messageCategoryId;
        this.deliveryCategoryId = deliveryCategoryId;
        this.state = state;
    }
}
