/*
 * Declares an empty public class with no members.
 */
package androidx.compose.ui.draganddrop

public class DragAndDropKt {
}
