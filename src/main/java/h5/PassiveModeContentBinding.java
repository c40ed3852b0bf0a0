/*
 * Keeps six view references of one inflated layout typed as Object, so each reader must cast a
 * field to its real view class before using it.
 */
package h5;

/** RecentFragment's views (layout fragment_recent); the fragment casts each one. */
public final class PassiveModeContentBinding {
    public final Object root;
    public final Object button48;
    public final Object emptyList;
    public final Object recentList;
    public final Object swipeRefresh;
    public final Object textEmptyHelp2;

    /**
     * Arguments are stored in order and unchecked; a null or wrongly typed view shows up only when
     * a caller casts it.
     */
    public PassiveModeContentBinding(Object root, Object button48, Object emptyList, Object recentList,
            Object swipeRefresh, Object textEmptyHelp2) {
        this.root = root;
        this.button48 = button48;
        this.emptyList = emptyList;
        this.recentList = recentList;
        this.swipeRefresh = swipeRefresh;
        this.textEmptyHelp2 = textEmptyHelp2;
    }
}
