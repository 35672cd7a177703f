package holder;

import java.lang.ref.WeakReference;

import cards.BaseCardHolder;

/**
 * Entry of AppState.pageListeners for one attached holder. The holder is held weakly, so it can be
 * collected with its container; WeatherPages.dispatchUpdate then posts TaskRunner kind 14, which
 * removes the entry.
 */
public final class HolderReference {
    public final WeakReference<BaseCardHolder> holderRef;

    public HolderReference(BaseCardHolder holder) {
        this.holderRef = new WeakReference<>(holder);
    }
}
