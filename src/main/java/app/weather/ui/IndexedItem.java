/*
 * Holds an int index and a BaseLoadingFragment, both final and set once at construction.
 */
package app.weather.ui;

import app.ui.BaseLoadingFragment;

public final class IndexedItem {
	public final int index;
	public final BaseLoadingFragment item;
	public IndexedItem(int index, BaseLoadingFragment item) {
		this.index = index;
		this.item = item;
	}
}
