/*
 * A named tree node with a depth level, child nodes and the cities filed under it. getOrAddChild
 * returns an existing child with the given name or appends a new one a level deeper, so repeated
 * paths share nodes.
 */
package app.city;

import model.CityInfo;

import java.util.ArrayList;

public final class CityNode {
    public final String name;
    public final int level;
    public final ArrayList<CityNode> children = new ArrayList<>();
    public final ArrayList<CityInfo> cities = new ArrayList<>();

    public CityNode(String name, int level) {
        this.name = name;
        this.level = level;
    }

    public final CityNode getOrAddChild(String name) {
        ArrayList<CityNode> children = this.children;

        for (CityNode it : children) {
            // A child with a null name never matches, so passing a null name always appends a new
            // child.
            if (it.name != null && it.name.equals(name)) {
                return it;
            }
        }

        CityNode child = new CityNode(name, this.level + 1);

        children.add(child);

        return child;
    }
}
