package weather.base.app.ui.main.view.page;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import weathercore.app.base.data.city.City;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the older main screen, one WeatherPageFragment per saved city. A city keeps its page
 * across list changes; its item id is the city id.
 */
public class CityPagerAdapter extends FragmentPagerAdapter {

    public final ArrayList<WeatherPageFragment> pages = new ArrayList<>();

    public CityPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * Shows these cities in this order, reusing the page of a city that was already shown.
     */
    public void setCities(List<City> cities) {
        ArrayList<WeatherPageFragment> newPages = new ArrayList<>();
        for (int i = 0; i < cities.size(); i++) {
            City city = cities.get(i);
            WeatherPageFragment page = null;
            for (WeatherPageFragment old : pages) {
                if (old.getCity().getCityId() == city.getCityId()) {
                    page = old;
                    break;
                }
            }
            if (page == null) {
                page = WeatherPageFragment.newInstance(city);
            }
            page.position = i;
            newPages.add(page);
        }
        pages.clear();
        pages.addAll(newPages);
        notifyDataSetChanged();
    }

    /**
     * Also reloads each page that has its view, so a changed unit or format shows at once.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        for (WeatherPageFragment page : pages) {
            page.refresh();
        }
    }

    /**
     * The page at the position.
     */
    public WeatherPageFragment getPage(int position) {
        return pages.get(position);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return pages.get(position).getCity().getCityId();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = pages.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    /**
     * The city's name.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).getCity().getCityEntity().getName();
    }
}
