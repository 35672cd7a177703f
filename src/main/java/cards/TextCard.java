package cards;

/**
 * A card that shows one text downloaded through a request registry
 * (androidx.work.impl.model.e): its callbacks.PressListCallback, of a kind other than 0 to 3,
 * hands the text to androidx.work.f0_2 kind 14, which puts it in binding.textView unless the text
 * shown is as long or longer.
 */
public final class TextCard {
    public final Binding binding;

    public TextCard(Binding binding) {
        this.binding = binding;
    }

    /**
     * The card's views: textView, an AppCompatTextView, shows the text.
     */
    public static final class Binding {
        public final Object textView;

        public Binding(Object textView) {
            this.textView = textView;
        }
    }
}
