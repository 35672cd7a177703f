package toggles;

/**
 * Answers whether a feature is switched on.
 */
public interface EnabledCheck {

    /** True while the feature is on. */
    boolean isEnabled();
}
