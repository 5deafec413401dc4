// Stand-in for BGABadgeView's BGADragDismissDelegate (not served here): told when a badge is
// dragged away. Badges here are not draggable.
package app.ui.shatter;

public interface DragDismissDelegate {
}
