package shared.app.weather.ui.common.pages.airquality;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import model.AirQualityIndex;

import weathercore.app.base.data.city.City;

/**
 * The air quality of one city: the index in its band colour, the band name and description, and
 * the pollutant readings. The city comes in the city field, or from the "cityId" argument when
 * the fragment is recreated. Missing data is requested and shown when it arrives.
 */
public class AirQualityFragment extends Fragment {

    /**
     * The city shown.
     */
    public City city;

    public TextView indexText;
    public TextView categoryText;
    public TextView descriptionText;
    public TextView pollutantText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (city == null && getArguments() != null) {
            city = City.getCity(getArguments().getInt("cityId", -1));
        }
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        ScrollView scrollView = new ScrollView(inflater.getContext());
        LinearLayout content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        scrollView.addView(content);
        indexText = addText(content, 48);
        categoryText = addText(content, 20);
        descriptionText = addText(content, 14);
        pollutantText = addText(content, 14);
        return scrollView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (city == null) {
            return;
        }
        bind();
        city.manager.favoriteTask.liveData.observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(Object state) {
                bind();
            }
        });
        if (city.manager.getWeatherData() == null) {
            city.manager.dispatchUpdate(64);
        }
    }

    /**
     * Shows the city's current air quality, or "--" while there is none.
     */
    public void bind() {
        AirQualityIndex air = city.manager.getWeatherData();
        if (air == null || air.index <= 0) {
            indexText.setText("--");
            indexText.setTextColor(AirQualityIndex.colorFor(-1));
            categoryText.setText("");
            descriptionText.setText("");
            pollutantText.setText("");
            return;
        }
        indexText.setText(String.valueOf(Math.round(air.index)));
        indexText.setTextColor(air.color);
        categoryText.setText(air.category);
        descriptionText.setText(air.description);
        pollutantText.setText("PM2.5  " + AirQualityIndex.formatValue(air.pm25)
                + "\nPM10  " + AirQualityIndex.formatValue(air.pm10)
                + "\nO3  " + AirQualityIndex.formatValue(air.o3)
                + "\nNO2  " + AirQualityIndex.formatValue(air.no2)
                + "\nSO2  " + AirQualityIndex.formatValue(air.so2)
                + "\nCO  " + AirQualityIndex.formatValue(air.co));
    }

    private static TextView addText(LinearLayout parent, float sizeSp) {
        TextView text = new TextView(parent.getContext());
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        text.setTextColor(0xFFFFFFFF);
        parent.addView(text);
        return text;
    }
}
