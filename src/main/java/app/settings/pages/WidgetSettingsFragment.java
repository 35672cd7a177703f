package app.settings.pages;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.city.StringIds;
import app.layoutids.LayoutIds;
import app.layoutids.ViewIds;
import app.widget2.WidgetRenderer;

import fenvaro.lib.weather.remote_view.app_widgets.BaseWidget;

import media.WidgetUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import widget.SizedWidgetEntry;
import widget.StyleWidgetEntry;
import widget.WidgetRegistry;

/**
 * The widget tab of the settings pagers: the page of the home-screen widget themes
 * (wrv_fragment_widget_theme). It lists the app's widget providers that WidgetRegistry found at
 * start under the title of their kind (the 2x2 widgets, the 5x2 style widget, the auto-size
 * widget), each drawn by its WidgetRenderer at the provider's minimum size with the current city's
 * weather, with a menu item that asks the launcher to add it to the home screen.
 */
public class WidgetSettingsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = (RecyclerView) inflater.inflate(LayoutIds.wrv_fragment_widget_theme, container, false);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new WidgetThemeAdapter(rows(requireContext())));
        return list;
    }

    /**
     * The rows of the list: the installed provider info of each registered widget, in the order of
     * the kinds (the 2x2 kinds, then the 5x2 style and the auto-size widget), and before the first
     * widget of a kind the string id of its title.
     */
    private static List<Object> rows(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        Map<ComponentName, AppWidgetProviderInfo> infos = new HashMap<>();
        for (AppWidgetProviderInfo info : Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                WidgetUtils.getInstalledWidgetProviders(manager, context.getPackageName()) : manager.getInstalledProviders()) {
            infos.put(info.provider, info);
        }
        Object[] entries;
        synchronized (WidgetRegistry.widgets) {
            entries = WidgetRegistry.widgets.toArray();
        }
        Arrays.sort(entries, Comparator.comparingInt(entry -> entry instanceof SizedWidgetEntry
                ? ((SizedWidgetEntry) entry).kind : 4 + ((StyleWidgetEntry) entry).style));
        List<Object> rows = new ArrayList<>();
        int lastTitle = 0;
        for (Object entry : entries) {
            Class<?> widgetClass = entry instanceof SizedWidgetEntry
                    ? ((SizedWidgetEntry) entry).widgetClass : ((StyleWidgetEntry) entry).widgetClass;
            // Removed once listed, so a provider shows once.
            AppWidgetProviderInfo info = infos.remove(new ComponentName(context, widgetClass));
            if (info == null) {
                continue;
            }
            int title = entry instanceof SizedWidgetEntry ? StringIds.co_widget_2x2
                    : ((StyleWidgetEntry) entry).style == 0 ? StringIds.co_widget_style : StringIds.co_widget_auto;
            if (title != lastTitle) {
                rows.add(title);
                lastTitle = title;
            }
            rows.add(info);
        }
        return rows;
    }

    /**
     * Asks the launcher to add a widget of the provider to the home screen; says so when it can't
     * (before Android 8 or when the launcher doesn't support it).
     */
    private static void addToHomeScreen(Context context, ComponentName provider) {
        boolean asked = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && WidgetUtils.requestPinWidget(AppWidgetManager.getInstance(context), provider, null);
        if (!asked) {
            Toast.makeText(context, StringIds.fenvaro_couldnt_add_widget, Toast.LENGTH_SHORT).show();
        }
    }

    /** The list's rows: titles (wrv_fragment_widget_theme_rv_title) and widgets (_rv_item). */
    private static final class WidgetThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<Object> rows;

        WidgetThemeAdapter(List<Object> rows) {
            this.rows = rows;
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        /** 0 for a title, 1 for a widget. */
        @Override
        public int getItemViewType(int position) {
            return rows.get(position) instanceof Integer ? 0 : 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(viewType == 0
                    ? LayoutIds.wrv_fragment_widget_theme_rv_title : LayoutIds.wrv_fragment_widget_theme_rv_item, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Object row = rows.get(position);
            if (row instanceof Integer) {
                ((TextView) holder.itemView).setText((Integer) row);
                return;
            }
            AppWidgetProviderInfo info = (AppWidgetProviderInfo) row;
            BaseWidget provider;
            try {
                provider = (BaseWidget) Class.forName(info.provider.getClassName()).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            // The widget is shown at its provider's minimum size.
            ImageView image = holder.itemView.findViewById(ViewIds.wrv_fg_widget_theme_item_image);
            image.getLayoutParams().width = info.minWidth;
            image.getLayoutParams().height = info.minHeight;
            image.setImageBitmap(new WidgetRenderer(provider.getClass(), provider.getStyle()).draw(info.minWidth, info.minHeight));
            holder.itemView.findViewById(ViewIds.wrv_fg_widget_theme_item_menu)
                    .setOnClickListener(v -> addToHomeScreen(v.getContext(), info.provider));
        }
    }
}
