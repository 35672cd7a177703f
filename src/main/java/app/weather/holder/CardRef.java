package app.weather.holder;

/**
 * Holds a {@link HourlyForecastCard} instance.
 */
public final class CardRef {
    /**
     * Set once at construction; the reference never changes.
     */
    public final HourlyForecastCard card;

    public CardRef(HourlyForecastCard card) {
        this.card = card;
    }
}
