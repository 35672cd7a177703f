package app.adapter;

/**
 * One section of a card that builds and fills its own views inside the card (the themes of the
 * main screen's top card). card is the holder the section belongs to.
 */
public abstract class RecyclerAdapterBase {
    public final Object card;
    /**
     * Variant number of the section; sections pass 3, and nothing reads it.
     */
    public final int variant;

    public RecyclerAdapterBase(Object card, int variant) {
        this.card = card;
        this.variant = variant;
    }

    /**
     * Puts the section's views into the card, building them on first use. A section whose card
     * builds its views itself does nothing here.
     */
    public void createViewHolder() {
    }

    /**
     * Draws the card's data into the section's views. A section whose card draws it itself does
     * nothing here.
     */
    public void bind() {
    }
}
