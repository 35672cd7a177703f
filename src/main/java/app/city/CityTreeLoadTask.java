/*
 * Loads city data and hands it to the main thread by posting to a Handler on the main Looper. Mode
 * 0 builds a region tree from a bundled JSON list, but only when the default locale's language is
 * Japanese; otherwise it posts a null root. Other modes post the top-city list from
 * CityRepository. The target is kept as a WeakReference, and each result is posted together with
 * this task in an f0_2, using code 27 for the tree and 26 for top cities.
 */
package app.city;

import android.os.Handler;
import android.os.Looper;

import app.dispatch.DispatchHolder;
import model.CityInfo;

import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.weather_data_api.bean.top_city._JsonLocalTopCityBean;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;

public final class CityTreeLoadTask implements Runnable {
    public final int mode; // 0 = 지역별 도시 트리 / 그 외 = 인기 도시 목록
    public final WeakReference targetRef;

    public CityTreeLoadTask(int mode, WeakReference targetRef) {
        this.mode = mode;
        this.targetRef = targetRef;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                WeatherAppBase app = WeatherContext.appContext;
                // getLanguage returns a language code such as "ja", so the check below compares
                // languages, not countries.
                String countryCode = Locale.getDefault().getLanguage();
                CityNode root = null;
                String title;
                int listRes;

                // 지역별 도시 목록은 일본어에만 있음
                if (!countryCode.equals("ja")) {
                    title = null;
                    listRes = 0;
                } else {
                    listRes = CityListIds.japan_city_list;
                    title = "都道府県市町村選択";
                }

                // A listRes of 0 means no bundled list exists for this language, so no stream is
                // opened and root stays null.
                if (listRes != 0) {
                    InputStream stream = WeatherContext.appContext.getResources().openRawResource(listRes);
                    // The JSON is read as an ArrayList of _JsonLocalTopCityBean through the type
                    // token.
                    ArrayList list = (ArrayList) new DispatchHolder(new TopCityListTypeToken2()).readJsonStream(stream);
                    // The root sits at level 0 with the heading title; nodes created under it get
                    // levels 1 to 3.
                    root = new CityNode(title, 0);
                    if (list != null) {
                        // index 0..2 = 3단계 지역 경로, 각 단계 노드에 도시 추가
                        for (_JsonLocalTopCityBean bean : (ArrayList<_JsonLocalTopCityBean>) list) {
                            // Each bean needs at least three index entries. A city indexed [A, B,
                            // C] is added to root, A, A/B and A/B/C, so every node lists all
                            // cities beneath it, and shared names reuse the same nodes.
                            CityNode level1 = root.getOrAddChild(bean.index.get(0));
                            CityNode level2 = level1.getOrAddChild(bean.index.get(1));
                            CityNode level3 = level2.getOrAddChild(bean.index.get(2));
                            CityInfo city = BundledCityConverter.toCityInfo(bean);
                            root.cities.add(city);
                            level1.cities.add(city);
                            level2.cities.add(city);
                            level3.cities.add(city);
                        }
                    }
                }

                // The post happens even when root is null, which happens for non-Japanese locales,
                // so the receiver must accept null.
                new Handler(Looper.getMainLooper()).post(new androidx.work.f0_2(27, this, root));
                return;
            }

            default: {
                // Top cities are fetched here and delivered on the main thread with code 26.
                ArrayList top = CityRepository.getTopCities();
                new Handler(Looper.getMainLooper()).post(new androidx.work.f0_2(26, this, top));
                return;
            }
        }
    }
}
