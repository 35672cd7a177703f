package androidx.appcompat.app;

import android.content.Context;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import cards.BaseCardHolder;
import fenvaro.weather.ui.AppState;
import holder.HolderReference;

/**
 * Base of a page kind: n builds the kind's holder into a container, f attaches it, c shows a city
 * in it, q stops it and o styles it. It is also the base of app.loader.ContextClassHolder, which
 * only keeps a context and a data class.
 */
public abstract class g0 {
    /**
     * Key naming the page kind, for example "RadarPage".
     */
    public String a;
    /**
     * The holder built for each container. Keys and values are weak and the container keeps its
     * holder as its tag, so a holder goes away with its container; nothing removes entries by
     * hand. A plain value would keep its own key, as the holder's root view sits in the container.
     */
    public WeakHashMap<ViewGroup, WeakReference<BaseCardHolder>> b;
    /**
     * Context kept by the ContextClassHolder variant; null for page kinds.
     */
    public Context context;
    /**
     * Data class kept by the ContextClassHolder variant; null for page kinds.
     */
    public Class dataClass;

    /**
     * Page-kind variant; page kinds pass 0, and nothing reads the number. The subclass sets a and b itself.
     */
    public g0(int variant) {
    }

    /**
     * ContextClassHolder variant: keeps the context and the data class.
     */
    public g0(Context context, Class dataClass) {
        this.context = context;
        this.dataClass = dataClass;
    }

    /**
     * Builds this kind's holder. The holder inflates its layout and adds it to container itself.
     * lifecycle may be null (RadarActivity passes null).
     */
    public abstract BaseCardHolder n(ViewGroup container, Lifecycle lifecycle);

    /**
     * Attaches a new holder to container: builds it with n, which also puts its view into the
     * container, keeps it in b and in the container's tag, and registers it in
     * AppState.pageListeners so that WeatherPages.dispatchUpdate reaches it. Only the weak
     * HolderReference is registered, so the set never keeps a holder alive.
     */
    public final void f(ViewGroup container, Lifecycle lifecycle) {
        BaseCardHolder holder = n(container, lifecycle);
        container.setTag(holder);
        b.put(container, new WeakReference<>(holder));
        AppState.pageListeners.add(new HolderReference(holder));
    }

    /**
     * Shows the city with cityId in the holder attached to container, then starts the holder. The
     * city is bound while resumed is still false, so a holder can hold work back until onStart.
     * f must have run for container first.
     */
    public final void c(ViewGroup container, int cityId) {
        BaseCardHolder holder = b.get(container).get();
        holder.setWeatherData(cityId);
        holder.resumed = true;
        holder.onStart();
    }

    /**
     * Stops the holder attached to container. The holder stays in b, so a later c shows it again;
     * it is released with its container. A container that never got a holder (a screen that closed
     * before building its page) has nothing to stop.
     */
    public final void q(ViewGroup container) {
        WeakReference<BaseCardHolder> reference = b.get(container);
        if (reference == null) {
            return;
        }
        BaseCardHolder holder = reference.get();
        holder.resumed = false;
        holder.onStop();
    }

    /**
     * Gives the text scale and the main and secondary text colours to every live holder whose root
     * view sits directly in container. It reads no page kind, so it is static and finds the holders
     * through AppState.pageListeners.
     */
    public static void o(ViewGroup container, int mainColor, int subColor, float fontScale) {
        for (Object entry : AppState.pageListeners) {
            BaseCardHolder holder = ((HolderReference) entry).holderRef.get();
            if (holder != null && holder.rootView != null && holder.rootView.getParent() == container) {
                holder.applyTextStyle(fontScale, mainColor, subColor);
            }
        }
    }
}
