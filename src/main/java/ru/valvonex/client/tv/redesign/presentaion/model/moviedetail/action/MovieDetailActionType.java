package ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action;

/**
 * Defines all types of actions, available in Movie Detail.
 * And holds their mapping to integer values.
 */

public final class MovieDetailActionType {
    /**
     * Types run 1 to 13 with no gaps, so 0 matches no action.
     */
    public static final int ACTION_BUY_SVOD = 1;
    public static final int ACTION_PREORDER = 2;
    public static final int ACTION_CANCEL_PREORDER = 3;
    public static final int ACTION_BUY = 4;
    public static final int ACTION_WATCH = 5;            //Watch action
    public static final int ACTION_INTRODUCTION = 6;
    public static final int ACTION_UNAVAILABLE = 7;      //Action for sign "unavailable"
    public static final int ACTION_FAVORITE = 8;         //Action to add/remove content to/from favourites.
    public static final int ACTION_DISCOUNT = 9;         //Action to show discount
    public static final int ACTION_NOTIFY = 10;           //Action to add/remove content to notifications

    public static final int ACTION_OPEN_CONTENT_CARD = 11;      //Action to open content card
    public static final int ACTION_OPEN_MAIN_SCREEN = 12;

    public static final int ACTION_STUB = 13;

    /**
     * A new type constant must also be added here, or values() will not return it.
     */
    private static final int[] VALUES = new int[]{ACTION_BUY_SVOD, ACTION_PREORDER, ACTION_CANCEL_PREORDER,
            ACTION_BUY, ACTION_WATCH, ACTION_INTRODUCTION, ACTION_UNAVAILABLE,
            ACTION_FAVORITE, ACTION_DISCOUNT, ACTION_NOTIFY,
            ACTION_OPEN_CONTENT_CARD, ACTION_OPEN_MAIN_SCREEN, ACTION_STUB};

    public static int[] values() {
        // Returns a copy so callers cannot change the shared array.
        return VALUES.clone();
    }

    protected MovieDetailActionType() {
    }
}
