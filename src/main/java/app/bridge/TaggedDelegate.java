package app.bridge;

/**
 * A callback object of the given kind standing for its owner. Kind 21 is the city-search screen's
 * handle on a city it asked to add: the add's outcome is reported back to owner.
 */
public final class TaggedDelegate {
    /**
     * What this callback stands for; the city-search activity for kind 21.
     */
    public final Object owner;
    public final int kind;

    public TaggedDelegate(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
