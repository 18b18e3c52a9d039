/*
 * Implementations choose what refresh reloads; the interface asks nothing else.
 */
package unnamed;

/** Something the periodic ticker refreshes. */
public interface RefreshTarget {
    void refresh();
}
