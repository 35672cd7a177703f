package app.adapter;

/**
 * Source of a TabRecyclerView's tabs: the tab strip asks it, through MultiTypeAdapter kind 0, to
 * create and bind one tab per page of its pager. Subclasses bind the strip to their page owner.
 */
public abstract class TabAdapter {
}
