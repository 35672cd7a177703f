/*
 * Exposes Android string resource IDs as public static int fields, each copied from the R.string
 * field with the same name, so other code can refer to text through StringIds as well as through
 * R. The class holds no other state, and its only constructor is private, so it is never
 * instantiated and serves purely as a table of IDs. Every field is assigned once, in the static
 * initializer the compiler builds from these declarations, when the class is first initialized. A
 * caller turns an ID into text with a Resources or Context getString call, which picks the
 * translation for the current configuration. The names appear in character-code order, so
 * uppercase letters (0x41–0x5A) sort before the underscore (0x5F), and the underscore sorts before
 * lowercase letters (0x61–0x7A).
 */
package app.city;

/**
 * String resource IDs.
 */
public final class StringIds {

    /**
     * R is written without a package or import, so it resolves to app.city.R in this same package.
     * Each initializer copies one int when StringIds is first initialized. Because the field is
     * not final, the compiler cannot inline it, so each later use reads the field's current value
     * at runtime. The name on the left must match the R.string name character for character, and a
     * name that R.string lacks stops the class from compiling.
     */
    public static int Accu_ALocationIsRequiredToUseThisApplication = R.string.Accu_ALocationIsRequiredToUseThisApplication;


    /**
     * Since these fields are not compile-time constants, none of them can appear as a switch case
     * label or as an annotation argument, both of which require constant expressions. Code that
     * needs that must use the R.string field directly or compare with if/else.
     */
    public static int Accu_AddLocation = R.string.Accu_AddLocation;


    public static int Accu_AirQuality = R.string.Accu_AirQuality;


    public static int Accu_AirQualityAlert = R.string.Accu_AirQualityAlert;


    public static int Accu_AirQualityCO = R.string.Accu_AirQualityCO;


    public static int Accu_AirQualityDescription = R.string.Accu_AirQualityDescription;


    public static int Accu_AirQualityIndex = R.string.Accu_AirQualityIndex;


    public static int Accu_AirQualityNO2 = R.string.Accu_AirQualityNO2;


    public static int Accu_AirQualityPM10 = R.string.Accu_AirQualityPM10;


    public static int Accu_AirQualityPM25 = R.string.Accu_AirQualityPM25;


    public static int Accu_AirQualitySO2 = R.string.Accu_AirQualitySO2;


    /**
     * Accu_Alert comes before Accu_Alerts_On because a name that is a prefix of another sorts
     * first. The two are independent resources with separate IDs.
     */
    public static int Accu_Alert = R.string.Accu_Alert;


    public static int Accu_Alerts_On = R.string.Accu_Alerts_On;


    /**
     * Accu_AllOtherDataProvidedByAccuWeather follows Accu_Alerts_On because, after the shared
     * "Al", 'e' (0x65) sorts before 'l' (0x6C).
     */
    public static int Accu_AllOtherDataProvidedByAccuWeather = R.string.Accu_AllOtherDataProvidedByAccuWeather;


    public static int Accu_Automatic = R.string.Accu_Automatic;


    public static int Accu_Bullet_RelativeHumidity = R.string.Accu_Bullet_RelativeHumidity;


    public static int Accu_ChanceRain = R.string.Accu_ChanceRain;


    public static int Accu_ChanceSnow = R.string.Accu_ChanceSnow;


    public static int Accu_CloudCover = R.string.Accu_CloudCover;


    public static int Accu_CurrentLocation = R.string.Accu_CurrentLocation;


    public static int Accu_CurrentWeather = R.string.Accu_CurrentWeather;


    /**
     * Accu_Daily is a prefix of Accu_DailyForecast_Abbr20, so it sorts first, and the shorter and
     * longer names refer to different resources.
     */
    public static int Accu_Daily = R.string.Accu_Daily;


    public static int Accu_DailyForecast_Abbr20 = R.string.Accu_DailyForecast_Abbr20;


    /**
     * Accu_Dark_Brightness precedes Accu_DateFormat because, after "Da", 'r' (0x72) sorts before
     * 't' (0x74). The underscore later in the name plays no part in that comparison.
     */
    public static int Accu_Dark_Brightness = R.string.Accu_Dark_Brightness;


    public static int Accu_DateFormat = R.string.Accu_DateFormat;


    public static int Accu_Day = R.string.Accu_Day;


    public static int Accu_EditLocations = R.string.Accu_EditLocations;


    public static int Accu_EndColon = R.string.Accu_EndColon;


    public static int Accu_Excellent = R.string.Accu_Excellent;


    public static int Accu_FindMeGPS = R.string.Accu_FindMeGPS;


    public static int Accu_Good = R.string.Accu_Good;


    public static int Accu_GrassPollen = R.string.Accu_GrassPollen;


    public static int Accu_Gusts = R.string.Accu_Gusts;


    public static int Accu_Hourly = R.string.Accu_Hourly;


    public static int Accu_HourlyForecast = R.string.Accu_HourlyForecast;


    public static int Accu_Ice = R.string.Accu_Ice;


    public static int Accu_Jacket = R.string.Accu_Jacket;


    /**
     * The Jacket entries run JacketAndUmbrellaNotification, JacketNotification, JacketSettings,
     * JacketUmbrellaSettings, ordered by the letter after "Jacket": 'A' < 'N' < 'S' < 'U'. The
     * bare Accu_Jacket comes first as their common prefix.
     */
    public static int Accu_JacketAndUmbrellaNotification = R.string.Accu_JacketAndUmbrellaNotification;


    public static int Accu_JacketNotification = R.string.Accu_JacketNotification;


    public static int Accu_JacketSettings = R.string.Accu_JacketSettings;


    public static int Accu_JacketUmbrellaSettings = R.string.Accu_JacketUmbrellaSettings;


    public static int Accu_LatestVersionIsAvailable = R.string.Accu_LatestVersionIsAvailable;


    public static int Accu_LightPollution = R.string.Accu_LightPollution;


    /**
     * Accu_Light_Brightness follows Accu_LightPollution because, at the first difference after
     * "Light", 'P' (0x50) sorts before '_' (0x5F). A new "Light" name with an uppercase letter
     * after "Light" would go above this line.
     */
    public static int Accu_Light_Brightness = R.string.Accu_Light_Brightness;


    public static int Accu_Loading = R.string.Accu_Loading;


    public static int Accu_LocationManagement = R.string.Accu_LocationManagement;


    /**
     * Accu_Locations follows Accu_LocationManagement because, after "Location", 'M' (0x4D) sorts
     * before 's' (0x73).
     */
    public static int Accu_Locations = R.string.Accu_Locations;


    public static int Accu_ModeratePollution = R.string.Accu_ModeratePollution;


    public static int Accu_Mold = R.string.Accu_Mold;


    public static int Accu_Moonrise = R.string.Accu_Moonrise;


    public static int Accu_Moonset = R.string.Accu_Moonset;


    public static int Accu_MoreForecasts = R.string.Accu_MoreForecasts;


    public static int Accu_NetworkConnectionError = R.string.Accu_NetworkConnectionError;


    public static int Accu_Night = R.string.Accu_Night;


    public static int Accu_PhraseNoDataIsAvailable = R.string.Accu_PhraseNoDataIsAvailable;


    public static int Accu_PollutionSource = R.string.Accu_PollutionSource;


    public static int Accu_PostedBy = R.string.Accu_PostedBy;


    /**
     * Accu_Precip is a prefix of Accu_Precipitation and therefore sorts first. The two are
     * separate resources with separate IDs.
     */
    public static int Accu_Precip = R.string.Accu_Precip;


    public static int Accu_Precipitation = R.string.Accu_Precipitation;


    public static int Accu_PrepareForDay = R.string.Accu_PrepareForDay;


    public static int Accu_PrepareForDayJacketSettings = R.string.Accu_PrepareForDayJacketSettings;


    public static int Accu_PrepareForDayNotification = R.string.Accu_PrepareForDayNotification;


    public static int Accu_PrepareForDaySettings = R.string.Accu_PrepareForDaySettings;


    public static int Accu_PrepareForDayUmbrellaSettings = R.string.Accu_PrepareForDayUmbrellaSettings;


    /**
     * Accu_Pressure follows the whole PrepareForDay run because, after "Pre", 'p' (0x70) sorts
     * before 's' (0x73). Accu_PrivacyPolicy then follows because 'e' sorts before 'i'.
     */
    public static int Accu_Pressure = R.string.Accu_Pressure;


    public static int Accu_PrivacyPolicy = R.string.Accu_PrivacyPolicy;


    public static int Accu_Radar = R.string.Accu_Radar;


    public static int Accu_RagweedPollen = R.string.Accu_RagweedPollen;


    public static int Accu_Rain = R.string.Accu_Rain;


    public static int Accu_Rainfall = R.string.Accu_Rainfall;


    public static int Accu_RateThisApp = R.string.Accu_RateThisApp;


    public static int Accu_RealFeel = R.string.Accu_RealFeel;


    public static int Accu_RealFeelShade = R.string.Accu_RealFeelShade;


    public static int Accu_RefreshInterval = R.string.Accu_RefreshInterval;


    public static int Accu_Region = R.string.Accu_Region;


    public static int Accu_SearchForCityOrLocationName = R.string.Accu_SearchForCityOrLocationName;


    /**
     * Accu_SearchingCurrentLocation follows Accu_SearchForCityOrLocationName because, after
     * "Search", 'F' (0x46) sorts before 'i' (0x69).
     */
    public static int Accu_SearchingCurrentLocation = R.string.Accu_SearchingCurrentLocation;


    public static int Accu_SeriousPollution = R.string.Accu_SeriousPollution;


    public static int Accu_Severe = R.string.Accu_Severe;


    public static int Accu_SeverePollution = R.string.Accu_SeverePollution;


    public static int Accu_SevereWeatherAlerts = R.string.Accu_SevereWeatherAlerts;


    public static int Accu_Share = R.string.Accu_Share;


    public static int Accu_Snow = R.string.Accu_Snow;


    public static int Accu_SnowfallTotals = R.string.Accu_SnowfallTotals;


    public static int Accu_Source_Colon_SourceName = R.string.Accu_Source_Colon_SourceName;


    public static int Accu_StartColon = R.string.Accu_StartColon;


    public static int Accu_Sunrise = R.string.Accu_Sunrise;


    public static int Accu_Sunset = R.string.Accu_Sunset;


    /**
     * Accu_TStorms heads the T names because its second character 'S' (0x53) is uppercase and so
     * sorts before the lowercase 'a' (0x61) of Accu_TapToAddLocation.
     */
    public static int Accu_TStorms = R.string.Accu_TStorms;


    public static int Accu_TapToAddLocation = R.string.Accu_TapToAddLocation;


    public static int Accu_Temperature = R.string.Accu_Temperature;


    public static int Accu_ThisAfternoon = R.string.Accu_ThisAfternoon;


    public static int Accu_ThisEvening = R.string.Accu_ThisEvening;


    public static int Accu_ThisFeatureNeedsToAccessYourDeviceLocation = R.string.Accu_ThisFeatureNeedsToAccessYourDeviceLocation;


    public static int Accu_TimeAndDate = R.string.Accu_TimeAndDate;


    public static int Accu_TimeFormat = R.string.Accu_TimeFormat;


    public static int Accu_Tomorrow = R.string.Accu_Tomorrow;


    public static int Accu_TreePollen = R.string.Accu_TreePollen;


    /**
     * Accu_TwelveHour precedes Accu_TwentyFourHour because, after "Twe", 'l' (0x6C) sorts before
     * 'n' (0x6E).
     */
    public static int Accu_TwelveHour = R.string.Accu_TwelveHour;


    public static int Accu_TwentyFourHour = R.string.Accu_TwentyFourHour;


    public static int Accu_UVIndex = R.string.Accu_UVIndex;


    /**
     * The Accu_UV_ severity names follow Accu_UVIndex because 'I' (0x49) sorts before '_' (0x5F).
     * Within the group they run Extreme, High, Low, Moderate, VeryHigh, which is alphabetical
     * order, not an order of severity.
     */
    public static int Accu_UV_Extreme = R.string.Accu_UV_Extreme;


    public static int Accu_UV_High = R.string.Accu_UV_High;


    public static int Accu_UV_Low = R.string.Accu_UV_Low;


    public static int Accu_UV_Moderate = R.string.Accu_UV_Moderate;


    public static int Accu_UV_VeryHigh = R.string.Accu_UV_VeryHigh;


    /**
     * Accu_Umbrella follows Accu_UV_VeryHigh because its second letter 'm' (0x6D) is lowercase and
     * sorts after 'V' (0x56).
     */
    public static int Accu_Umbrella = R.string.Accu_Umbrella;


    public static int Accu_UmbrellaNotification = R.string.Accu_UmbrellaNotification;


    public static int Accu_UmbrellaSettings = R.string.Accu_UmbrellaSettings;


    public static int Accu_UpdatedAt = R.string.Accu_UpdatedAt;


    public static int Accu_Upgrade = R.string.Accu_Upgrade;


    public static int Accu_UpgradeToPlatinum = R.string.Accu_UpgradeToPlatinum;


    public static int Accu_Visibility = R.string.Accu_Visibility;


    public static int Accu_WeWillTargetWeather = R.string.Accu_WeWillTargetWeather;


    /**
     * Accu_WeatherInStatusBar follows Accu_WeWillTargetWeather because, after "We", 'W' (0x57)
     * sorts before 'a' (0x61).
     */
    public static int Accu_WeatherInStatusBar = R.string.Accu_WeatherInStatusBar;


    public static int Accu_WhyAds = R.string.Accu_WhyAds;


    public static int Accu_WhyAdsExplanation = R.string.Accu_WhyAdsExplanation;


    public static int Accu_WhyAdsNegative = R.string.Accu_WhyAdsNegative;


    public static int Accu_WindSpeed = R.string.Accu_WindSpeed;


    /**
     * Accu_WindsFromThe follows Accu_WindSpeed because, after "Wind", 'S' (0x53) sorts before 's'
     * (0x73).
     */
    public static int Accu_WindsFromThe = R.string.Accu_WindsFromThe;


    public static int Accu_YourSubmissionHelpsMakeForecastMoreAccurate = R.string.Accu_YourSubmissionHelpsMakeForecastMoreAccurate;


    /**
     * The Accu_ names whose part after the prefix starts with a lowercase letter (exo_, gdpr_,
     * ua_, units) come after every capitalized Accu_ name, since all lowercase codes are above all
     * uppercase ones.
     */
    public static int Accu_exo_download_completed = R.string.Accu_exo_download_completed;


    public static int Accu_exo_download_downloading = R.string.Accu_exo_download_downloading;


    public static int Accu_exo_download_failed = R.string.Accu_exo_download_failed;


    public static int Accu_exo_track_selection_auto = R.string.Accu_exo_track_selection_auto;


    public static int Accu_gdpr_allow_location_phrase = R.string.Accu_gdpr_allow_location_phrase;


    public static int Accu_ua_default_channel_name = R.string.Accu_ua_default_channel_name;


    public static int Accu_units = R.string.Accu_units;


    /**
     * The Wech_ group follows all Accu_ names because 'W' (0x57) sorts after 'A' (0x41). It also
     * precedes Yahoo_ because 'W' sorts before 'Y' (0x59).
     */
    public static int Wech_air_quality_details_subtitle = R.string.Wech_air_quality_details_subtitle;


    public static int Wech_air_quality_details_title = R.string.Wech_air_quality_details_title;


    public static int Wech_alert_activation_page_address_hint = R.string.Wech_alert_activation_page_address_hint;


    public static int Wech_alert_display_summary = R.string.Wech_alert_display_summary;


    public static int Wech_aqi_no_data = R.string.Wech_aqi_no_data;


    public static int Wech_at_least_one_location_required_msg = R.string.Wech_at_least_one_location_required_msg;


    public static int Wech_bb_card_title_sunmoon = R.string.Wech_bb_card_title_sunmoon;


    public static int Wech_bb_moon_layout_title = R.string.Wech_bb_moon_layout_title;


    public static int Wech_bb_nextFull_label = R.string.Wech_bb_nextFull_label;


    public static int Wech_bb_nextNew_label = R.string.Wech_bb_nextNew_label;


    public static int Wech_bb_sun_layout_title = R.string.Wech_bb_sun_layout_title;


    public static int Wech_bb_today_tab_title = R.string.Wech_bb_today_tab_title;


    public static int Wech_chart_now = R.string.Wech_chart_now;


    public static int Wech_chart_tabs_tonight = R.string.Wech_chart_tabs_tonight;


    public static int Wech_daily_card_premium_ad_background_content_desc = R.string.Wech_daily_card_premium_ad_background_content_desc;


    public static int Wech_daily_subscriptions = R.string.Wech_daily_subscriptions;


    /**
     * Wech_dewPoint is placed by its first differing character only ('d' after 'c' of the
     * preceding chart and daily names). The uppercase 'P' inside the name affects ordering only
     * against another name sharing "dew".
     */
    public static int Wech_dewPoint = R.string.Wech_dewPoint;


    public static int Wech_display_stale_data_toast = R.string.Wech_display_stale_data_toast;


    public static int Wech_edgemode_provider_severe_empty = R.string.Wech_edgemode_provider_severe_empty;


    public static int Wech_english_units = R.string.Wech_english_units;


    public static int Wech_feels_like = R.string.Wech_feels_like;


    public static int Wech_generic_more_details = R.string.Wech_generic_more_details;


    public static int Wech_health_activities = R.string.Wech_health_activities;


    public static int Wech_hybrid_units = R.string.Wech_hybrid_units;


    public static int Wech_lbs_disabled_dialog_text = R.string.Wech_lbs_disabled_dialog_text;


    public static int Wech_location_permission_rationalization = R.string.Wech_location_permission_rationalization;


    public static int Wech_max_favorites_prompt = R.string.Wech_max_favorites_prompt;


    public static int Wech_metric_units = R.string.Wech_metric_units;


    public static int Wech_moon_phase = R.string.Wech_moon_phase;


    public static int Wech_report_illness_no_location = R.string.Wech_report_illness_no_location;


    public static int Wech_search_cannot_find_location = R.string.Wech_search_cannot_find_location;


    public static int Wech_search_check_spelling = R.string.Wech_search_check_spelling;


    public static int Wech_search_offline = R.string.Wech_search_offline;


    public static int Wech_seasonal_hub_about_text_uv = R.string.Wech_seasonal_hub_about_text_uv;


    public static int Wech_settings_alerts_settings_text = R.string.Wech_settings_alerts_settings_text;


    public static int Wech_toolbar_trending_conditions = R.string.Wech_toolbar_trending_conditions;


    public static int Wech_typhoon = R.string.Wech_typhoon;


    public static int Wech_unable_to_find_location = R.string.Wech_unable_to_find_location;


    public static int Wech_updatingData = R.string.Wech_updatingData;


    public static int Wech_video_autoplay_mobile_data_and_wifi = R.string.Wech_video_autoplay_mobile_data_and_wifi;


    public static int Wech_visibility = R.string.Wech_visibility;


    public static int Wech_widget_setup_title = R.string.Wech_widget_setup_title;


    public static int Wech_wind = R.string.Wech_wind;


    /**
     * The Yahoo_ group follows Wech_ because 'Y' (0x59) sorts after 'W' (0x57). It still precedes
     * every name that starts with a lowercase letter.
     */
    public static int Yahoo_daily_notification_title_label = R.string.Yahoo_daily_notification_title_label;


    /**
     * Yahoo_hockeykit_staus_text_success is spelled exactly as in R.string. Changing the spelling
     * here alone breaks compilation, so any rename has to happen in the string resource and in
     * this line together.
     */
    public static int Yahoo_hockeykit_staus_text_success = R.string.Yahoo_hockeykit_staus_text_success;


    public static int Yahoo_location_limit_hit = R.string.Yahoo_location_limit_hit;


    public static int Yahoo_network_unavailable_error = R.string.Yahoo_network_unavailable_error;


    public static int Yahoo_pick_location_title = R.string.Yahoo_pick_location_title;


    public static int Yahoo_remove_current_location_label = R.string.Yahoo_remove_current_location_label;


    public static int Yahoo_searching_location = R.string.Yahoo_searching_location;


    public static int Yahoo_setting_weather_notification_title = R.string.Yahoo_setting_weather_notification_title;


    public static int Yahoo_severe_weather_notification_description = R.string.Yahoo_severe_weather_notification_description;


    public static int Yahoo_sidebar_more_apps = R.string.Yahoo_sidebar_more_apps;


    public static int Yahoo_speak_highest_temperature_is = R.string.Yahoo_speak_highest_temperature_is;


    public static int Yahoo_speak_lowest_temperature_is = R.string.Yahoo_speak_lowest_temperature_is;


    public static int Yahoo_temperature_change_notification_cooler = R.string.Yahoo_temperature_change_notification_cooler;


    public static int Yahoo_temperature_change_notification_description = R.string.Yahoo_temperature_change_notification_description;


    public static int Yahoo_temperature_change_notification_message = R.string.Yahoo_temperature_change_notification_message;


    public static int Yahoo_temperature_change_notification_warmer = R.string.Yahoo_temperature_change_notification_warmer;


    /**
     * Yahoo_temperture_change_notification_settings_row_label follows every Yahoo_temperature_
     * name because, after "temper", 'a' (0x61) sorts before 't' (0x74). The name is kept exactly
     * as it appears in R.string.
     */
    public static int Yahoo_temperture_change_notification_settings_row_label = R.string.Yahoo_temperture_change_notification_settings_row_label;


    public static int Yahoo_tutorial_widget = R.string.Yahoo_tutorial_widget;


    /**
     * The east names run east, east_north_east, east_south_east: the bare name first as a prefix,
     * then 'n' before 's'. Yahoo_weather_effects follows because, after "e", 'a' sorts before 'f'.
     */
    public static int Yahoo_weather_east = R.string.Yahoo_weather_east;


    public static int Yahoo_weather_east_north_east = R.string.Yahoo_weather_east_north_east;


    public static int Yahoo_weather_east_south_east = R.string.Yahoo_weather_east_south_east;


    public static int Yahoo_weather_effects = R.string.Yahoo_weather_effects;


    /**
     * The moon phase names are numbered 0 through 7 with single digits, so their character order
     * and numeric order agree. A two-digit suffix such as 10 would sort between 1 and 2.
     */
    public static int Yahoo_weather_moonphase_0 = R.string.Yahoo_weather_moonphase_0;


    public static int Yahoo_weather_moonphase_1 = R.string.Yahoo_weather_moonphase_1;


    public static int Yahoo_weather_moonphase_2 = R.string.Yahoo_weather_moonphase_2;


    public static int Yahoo_weather_moonphase_3 = R.string.Yahoo_weather_moonphase_3;


    public static int Yahoo_weather_moonphase_4 = R.string.Yahoo_weather_moonphase_4;


    public static int Yahoo_weather_moonphase_5 = R.string.Yahoo_weather_moonphase_5;


    public static int Yahoo_weather_moonphase_6 = R.string.Yahoo_weather_moonphase_6;


    public static int Yahoo_weather_moonphase_7 = R.string.Yahoo_weather_moonphase_7;


    public static int Yahoo_weather_network_unreachable_dialog_title = R.string.Yahoo_weather_network_unreachable_dialog_title;


    public static int Yahoo_weather_no_location_message = R.string.Yahoo_weather_no_location_message;


    /**
     * The north names run north, north_east, north_north_east, north_north_west, north_west. This
     * order is alphabetical, not around the compass, so code that needs a compass sequence has to
     * build its own ordering rather than rely on field order.
     */
    public static int Yahoo_weather_north = R.string.Yahoo_weather_north;


    public static int Yahoo_weather_north_east = R.string.Yahoo_weather_north_east;


    public static int Yahoo_weather_north_north_east = R.string.Yahoo_weather_north_north_east;


    public static int Yahoo_weather_north_north_west = R.string.Yahoo_weather_north_north_west;


    public static int Yahoo_weather_north_west = R.string.Yahoo_weather_north_west;


    /**
     * The south names follow the same rule as north: south, south_east, south_south_east,
     * south_south_west, south_west.
     */
    public static int Yahoo_weather_south = R.string.Yahoo_weather_south;


    public static int Yahoo_weather_south_east = R.string.Yahoo_weather_south_east;


    public static int Yahoo_weather_south_south_east = R.string.Yahoo_weather_south_south_east;


    public static int Yahoo_weather_south_south_west = R.string.Yahoo_weather_south_south_west;


    public static int Yahoo_weather_south_west = R.string.Yahoo_weather_south_west;


    /**
     * The west names run west, west_north_west, west_south_west. The bare name comes first as the
     * shared prefix, and 'n' sorts before 's'.
     */
    public static int Yahoo_weather_west = R.string.Yahoo_weather_west;


    public static int Yahoo_weather_west_north_west = R.string.Yahoo_weather_west_north_west;


    public static int Yahoo_weather_west_south_west = R.string.Yahoo_weather_west_south_west;


    /**
     * Yahoo_widget_configuration_title follows all Yahoo_weather_ names because, after "w", 'e'
     * (0x65) sorts before 'i' (0x69).
     */
    public static int Yahoo_widget_configuration_title = R.string.Yahoo_widget_configuration_title;


    public static int Yahoo_yahoo_videosdk_network_unavailable = R.string.Yahoo_yahoo_videosdk_network_unavailable;


    /**
     * The abc_ group starts the lowercase-initial names because 'a' (0x61) sorts after every
     * uppercase letter, including the 'Y' of Yahoo_.
     */
    public static int abc_action_bar_home_description = R.string.abc_action_bar_home_description;


    public static int abc_action_bar_up_description = R.string.abc_action_bar_up_description;


    public static int abc_action_menu_overflow_description = R.string.abc_action_menu_overflow_description;


    public static int abc_action_mode_done = R.string.abc_action_mode_done;


    public static int abc_activity_chooser_view_see_all = R.string.abc_activity_chooser_view_see_all;


    public static int abc_activitychooserview_choose_application = R.string.abc_activitychooserview_choose_application;


    public static int abc_capital_off = R.string.abc_capital_off;


    public static int abc_capital_on = R.string.abc_capital_on;


    /**
     * The abc_menu_*_shortcut_label names are ordered by their middle word: alt, ctrl, delete,
     * enter, function, meta, shift, space, sym.
     */
    public static int abc_menu_alt_shortcut_label = R.string.abc_menu_alt_shortcut_label;


    public static int abc_menu_ctrl_shortcut_label = R.string.abc_menu_ctrl_shortcut_label;


    public static int abc_menu_delete_shortcut_label = R.string.abc_menu_delete_shortcut_label;


    public static int abc_menu_enter_shortcut_label = R.string.abc_menu_enter_shortcut_label;


    public static int abc_menu_function_shortcut_label = R.string.abc_menu_function_shortcut_label;


    public static int abc_menu_meta_shortcut_label = R.string.abc_menu_meta_shortcut_label;


    public static int abc_menu_shift_shortcut_label = R.string.abc_menu_shift_shortcut_label;


    public static int abc_menu_space_shortcut_label = R.string.abc_menu_space_shortcut_label;


    public static int abc_menu_sym_shortcut_label = R.string.abc_menu_sym_shortcut_label;


    public static int abc_prepend_shortcut_label = R.string.abc_prepend_shortcut_label;


    public static int abc_search_hint = R.string.abc_search_hint;


    public static int abc_searchview_description_clear = R.string.abc_searchview_description_clear;


    public static int abc_searchview_description_query = R.string.abc_searchview_description_query;


    public static int abc_searchview_description_search = R.string.abc_searchview_description_search;


    public static int abc_searchview_description_submit = R.string.abc_searchview_description_submit;


    public static int abc_searchview_description_voice = R.string.abc_searchview_description_voice;


    public static int abc_shareactionprovider_share_with = R.string.abc_shareactionprovider_share_with;


    public static int abc_shareactionprovider_share_with_application = R.string.abc_shareactionprovider_share_with_application;


    public static int abc_toolbar_collapse_description = R.string.abc_toolbar_collapse_description;


    /**
     * The app_base_ names follow abc_ because, after "a", 'b' (0x62) sorts before 'p' (0x70).
     */
    public static int app_base_permission_msg_allow_location_explain = R.string.app_base_permission_msg_allow_location_explain;


    public static int app_base_permission_msg_allow_location_explain_jump = R.string.app_base_permission_msg_allow_location_explain_jump;


    public static int app_base_permission_msg_allow_overlay = R.string.app_base_permission_msg_allow_overlay;


    public static int app_base_permission_msg_network_unavailable = R.string.app_base_permission_msg_network_unavailable;


    public static int app_base_permission_msg_open_location_service = R.string.app_base_permission_msg_open_location_service;


    /**
     * app_name follows app_base_ because, after "app_", 'b' sorts before 'n'.
     */
    public static int app_name = R.string.app_name;


    /**
     * The co_ group starts with its digit-led names because digits (0x30–0x39) sort below all
     * letters. co_10_days precedes co_10d_forecast because '_' (0x5F) sorts before 'd' (0x64).
     */
    public static int co_10_days = R.string.co_10_days;


    public static int co_10d_forecast = R.string.co_10d_forecast;


    /**
     * co_12 is a prefix of co_12_hours and sorts first. Both precede co_15d_forecast because '2'
     * sorts before '5'.
     */
    public static int co_12 = R.string.co_12;


    public static int co_12_hours = R.string.co_12_hours;


    public static int co_15d_forecast = R.string.co_15d_forecast;


    /**
     * co_24, co_24_hours and co_24_hours_forecast follow the prefix rule. co_25d_style follows
     * them because '4' sorts before '5'.
     */
    public static int co_24 = R.string.co_24;


    public static int co_24_hours = R.string.co_24_hours;


    public static int co_24_hours_forecast = R.string.co_24_hours_forecast;


    public static int co_25d_style = R.string.co_25d_style;


    /**
     * The ordering is by characters, not by numeric value: co_3_days_free_trial follows
     * co_25d_style because '2' sorts before '3'. By the same rule, a 100 entry would sort before
     * 25.
     */
    public static int co_3_days_free_trial = R.string.co_3_days_free_trial;


    public static int co_48_hours = R.string.co_48_hours;


    public static int co_6_days = R.string.co_6_days;


    public static int co_72_hours = R.string.co_72_hours;


    /**
     * co_about follows co_72_hours because every digit code sorts below every lowercase letter.
     */
    public static int co_about = R.string.co_about;


    public static int co_add_city = R.string.co_add_city;


    public static int co_add_to_apply = R.string.co_add_to_apply;


    public static int co_add_to_home_screen = R.string.co_add_to_home_screen;


    /**
     * co_add_wg_step1 to step4 are single-digit steps, so field order and step order agree for
     * these four.
     */
    public static int co_add_wg_step1 = R.string.co_add_wg_step1;


    public static int co_add_wg_step2 = R.string.co_add_wg_step2;


    public static int co_add_wg_step3 = R.string.co_add_wg_step3;


    public static int co_add_wg_step4 = R.string.co_add_wg_step4;


    /**
     * co_after_days follows the co_add_ names because, after "a", 'd' (0x64) sorts before 'f'
     * (0x66).
     */
    public static int co_after_days = R.string.co_after_days;


    public static int co_after_hours = R.string.co_after_hours;


    public static int co_ago_days = R.string.co_ago_days;


    public static int co_ago_hours = R.string.co_ago_hours;


    public static int co_agree_privacy = R.string.co_agree_privacy;


    public static int co_air_detail_good = R.string.co_air_detail_good;


    public static int co_air_detail_hazardous = R.string.co_air_detail_hazardous;


    public static int co_air_detail_moderate = R.string.co_air_detail_moderate;


    public static int co_air_detail_unhealthy = R.string.co_air_detail_unhealthy;


    public static int co_air_detail_unhealthy_to_sensitive_people = R.string.co_air_detail_unhealthy_to_sensitive_people;


    public static int co_air_detail_very_unhealthy = R.string.co_air_detail_very_unhealthy;


    public static int co_air_general = R.string.co_air_general;


    public static int co_air_good = R.string.co_air_good;


    /**
     * The co_air_info_ ranges are in character order, not numeric order: 0_50, 101_150, 151_200,
     * 201_250, 251_300, then 51_100. Code mapping an index value to one of these IDs has to select
     * by range explicitly rather than by position in this list.
     */
    public static int co_air_info_0_50 = R.string.co_air_info_0_50;


    public static int co_air_info_101_150 = R.string.co_air_info_101_150;


    public static int co_air_info_151_200 = R.string.co_air_info_151_200;


    public static int co_air_info_201_250 = R.string.co_air_info_201_250;


    public static int co_air_info_251_300 = R.string.co_air_info_251_300;


    /**
     * co_air_info_51_100 sits after co_air_info_251_300 because its first character '5' sorts
     * above '2'. Numerically, though, it covers the second range.
     */
    public static int co_air_info_51_100 = R.string.co_air_info_51_100;


    /**
     * The word-named co_air_info_ entries (dangerous through very_unhealthy) follow all digit-led
     * ones because letters sort above digits.
     */
    public static int co_air_info_dangerous = R.string.co_air_info_dangerous;


    public static int co_air_info_good = R.string.co_air_info_good;


    public static int co_air_info_medium = R.string.co_air_info_medium;


    public static int co_air_info_not_good_to_sensitive_people = R.string.co_air_info_not_good_to_sensitive_people;


    public static int co_air_info_unhealthy = R.string.co_air_info_unhealthy;


    public static int co_air_info_very_unhealthy = R.string.co_air_info_very_unhealthy;


    /**
     * co_air_level_1 to co_air_level_6 are single digits, so their numeric and field order agree.
     */
    public static int co_air_level_1 = R.string.co_air_level_1;


    public static int co_air_level_2 = R.string.co_air_level_2;


    public static int co_air_level_3 = R.string.co_air_level_3;


    public static int co_air_level_4 = R.string.co_air_level_4;


    public static int co_air_level_5 = R.string.co_air_level_5;


    public static int co_air_level_6 = R.string.co_air_level_6;


    /**
     * co_air_poor precedes co_air_pressure because, after "p", 'o' (0x6F) sorts before 'r' (0x72).
     */
    public static int co_air_poor = R.string.co_air_poor;


    public static int co_air_pressure = R.string.co_air_pressure;


    public static int co_air_quality = R.string.co_air_quality;


    public static int co_air_quality_index = R.string.co_air_quality_index;


    public static int co_air_quality_o3 = R.string.co_air_quality_o3;


    public static int co_alarm = R.string.co_alarm;


    public static int co_alert_title = R.string.co_alert_title;


    public static int co_allow_alert = R.string.co_allow_alert;


    public static int co_allow_notification_background = R.string.co_allow_notification_background;


    public static int co_already_notify_remind = R.string.co_already_notify_remind;


    public static int co_always_ready = R.string.co_always_ready;


    public static int co_always_ready_desc = R.string.co_always_ready_desc;


    public static int co_animation = R.string.co_animation;


    /**
     * co_app_name comes first as a prefix of its numbered variants, which run 14, 14_2, 16, 17,
     * 21, 27. 14_2 follows 14 as a longer name with the same start.
     */
    public static int co_app_name = R.string.co_app_name;


    public static int co_app_name_14 = R.string.co_app_name_14;


    public static int co_app_name_14_2 = R.string.co_app_name_14_2;


    public static int co_app_name_16 = R.string.co_app_name_16;


    public static int co_app_name_17 = R.string.co_app_name_17;


    public static int co_app_name_21 = R.string.co_app_name_21;


    public static int co_app_name_27 = R.string.co_app_name_27;


    public static int co_apply_success = R.string.co_apply_success;


    public static int co_area = R.string.co_area;


    public static int co_atm = R.string.co_atm;


    public static int co_attention = R.string.co_attention;


    public static int co_automatic = R.string.co_automatic;


    public static int co_automatic_describe = R.string.co_automatic_describe;


    public static int co_background_notification = R.string.co_background_notification;


    public static int co_background_opacity = R.string.co_background_opacity;


    public static int co_background_source = R.string.co_background_source;


    /**
     * co_bar precedes co_black_style because, after "b", 'a' sorts before 'l'.
     */
    public static int co_bar = R.string.co_bar;


    public static int co_black_style = R.string.co_black_style;


    public static int co_cancel = R.string.co_cancel;


    public static int co_cant_get_satillite_cloud_photograph = R.string.co_cant_get_satillite_cloud_photograph;


    public static int co_ceiling = R.string.co_ceiling;


    public static int co_ceiling_unit = R.string.co_ceiling_unit;


    /**
     * The co_chance_of_ names are ordered by their last word (cloudy, fog, high_temp, ice, rain,
     * remdry, snow, sunny, windy), not grouped by weather type.
     */
    public static int co_chance_of_cloudy = R.string.co_chance_of_cloudy;


    public static int co_chance_of_fog = R.string.co_chance_of_fog;


    public static int co_chance_of_high_temp = R.string.co_chance_of_high_temp;


    public static int co_chance_of_ice = R.string.co_chance_of_ice;


    public static int co_chance_of_rain = R.string.co_chance_of_rain;


    public static int co_chance_of_remdry = R.string.co_chance_of_remdry;


    public static int co_chance_of_snow = R.string.co_chance_of_snow;


    public static int co_chance_of_sunny = R.string.co_chance_of_sunny;


    public static int co_chance_of_windy = R.string.co_chance_of_windy;


    /**
     * co_change_notification_theme follows every co_chance_of_ name because, after "chan", 'c'
     * (0x63) sorts before 'g' (0x67).
     */
    public static int co_change_notification_theme = R.string.co_change_notification_theme;


    /**
     * co_cities precedes the co_city_ names because, after "cit", 'i' (0x69) sorts before 'y'
     * (0x79).
     */
    public static int co_cities = R.string.co_cities;


    public static int co_city_exists = R.string.co_city_exists;


    public static int co_city_has_removed = R.string.co_city_has_removed;


    public static int co_city_name = R.string.co_city_name;


    public static int co_city_no_found = R.string.co_city_no_found;


    public static int co_city_not_searched = R.string.co_city_not_searched;


    public static int co_clear = R.string.co_clear;


    public static int co_clear_read_which = R.string.co_clear_read_which;


    public static int co_click_to_select = R.string.co_click_to_select;


    public static int co_cloud_cover = R.string.co_cloud_cover;


    /**
     * co_cloudy follows co_cloud_cover because, after "cloud", '_' (0x5F) sorts before 'y' (0x79).
     */
    public static int co_cloudy = R.string.co_cloudy;


    public static int co_cm = R.string.co_cm;


    /**
     * co_co_sub_title precedes co_coat because, after "co_co", '_' (0x5F) sorts before 'a' (0x61).
     */
    public static int co_co_sub_title = R.string.co_co_sub_title;


    public static int co_coat = R.string.co_coat;


    public static int co_coat_equipment = R.string.co_coat_equipment;


    public static int co_cold = R.string.co_cold;


    public static int co_common = R.string.co_common;


    public static int co_confirm_delete = R.string.co_confirm_delete;


    public static int co_confirm_skip_upgrade = R.string.co_confirm_skip_upgrade;


    public static int co_cooling = R.string.co_cooling;


    public static int co_cooling_remind = R.string.co_cooling_remind;


    public static int co_curation = R.string.co_curation;


    public static int co_current = R.string.co_current;


    public static int co_current_conditions = R.string.co_current_conditions;


    public static int co_current_used = R.string.co_current_used;


    public static int co_daily = R.string.co_daily;


    public static int co_daily_push = R.string.co_daily_push;


    public static int co_daily_weather = R.string.co_daily_weather;


    public static int co_dark = R.string.co_dark;


    public static int co_data_upgrade_failed = R.string.co_data_upgrade_failed;


    public static int co_data_upgrading = R.string.co_data_upgrading;


    public static int co_datasource_problem = R.string.co_datasource_problem;


    public static int co_date_format = R.string.co_date_format;


    public static int co_day = R.string.co_day;


    public static int co_day_light = R.string.co_day_light;


    public static int co_delete = R.string.co_delete;


    public static int co_deploy = R.string.co_deploy;


    public static int co_depth = R.string.co_depth;


    public static int co_des_ice = R.string.co_des_ice;


    public static int co_des_rain = R.string.co_des_rain;


    public static int co_des_snow = R.string.co_des_snow;


    public static int co_detail = R.string.co_detail;


    public static int co_dew_point = R.string.co_dew_point;


    public static int co_disable_24_date_format = R.string.co_disable_24_date_format;


    /**
     * co_disallow_alert follows co_disable_24_date_format because, after "disa", 'b' sorts before
     * 'l'. co_display follows both because 'a' sorts before 'p'.
     */
    public static int co_disallow_alert = R.string.co_disallow_alert;


    public static int co_disallow_notification_background = R.string.co_disallow_notification_background;


    public static int co_display = R.string.co_display;


    public static int co_don_show_again = R.string.co_don_show_again;


    /**
     * co_done follows co_don_show_again because, after "don", '_' sorts before 'e'. co_dont_remind
     * follows co_done because 'e' sorts before 't'.
     */
    public static int co_done = R.string.co_done;


    public static int co_dont_remind = R.string.co_dont_remind;


    public static int co_download_completed = R.string.co_download_completed;


    public static int co_download_failed = R.string.co_download_failed;


    public static int co_download_weather_pro = R.string.co_download_weather_pro;


    /**
     * co_downloading follows co_download_completed, co_download_failed and co_download_weather_pro
     * because '_' sorts before 'i'.
     */
    public static int co_downloading = R.string.co_downloading;


    public static int co_dynamic_wallpaper = R.string.co_dynamic_wallpaper;


    public static int co_earth_style = R.string.co_earth_style;


    public static int co_earthquake = R.string.co_earthquake;


    public static int co_edit_location = R.string.co_edit_location;


    public static int co_enable_24_date_format = R.string.co_enable_24_date_format;


    public static int co_end_time = R.string.co_end_time;


    public static int co_error_sys_time_error = R.string.co_error_sys_time_error;


    public static int co_excellent = R.string.co_excellent;


    public static int co_exit = R.string.co_exit;


    public static int co_feels_like = R.string.co_feels_like;


    public static int co_find_my_location = R.string.co_find_my_location;


    public static int co_flurries = R.string.co_flurries;


    public static int co_fog = R.string.co_fog;


    public static int co_forecast = R.string.co_forecast;


    public static int co_freezing_rain = R.string.co_freezing_rain;


    public static int co_fri = R.string.co_fri;


    public static int co_frozen = R.string.co_frozen;


    public static int co_frozen_probability = R.string.co_frozen_probability;


    public static int co_game_center = R.string.co_game_center;


    public static int co_game_center_desc = R.string.co_game_center_desc;


    public static int co_game_center_title = R.string.co_game_center_title;


    public static int co_grant_overlay = R.string.co_grant_overlay;


    public static int co_green_city_style = R.string.co_green_city_style;


    public static int co_guss_blur_background = R.string.co_guss_blur_background;


    public static int co_hazy_moonlight = R.string.co_hazy_moonlight;


    public static int co_hazy_sunshine = R.string.co_hazy_sunshine;


    public static int co_health_life_index = R.string.co_health_life_index;


    public static int co_heat_index_temp = R.string.co_heat_index_temp;


    public static int co_heating = R.string.co_heating;


    public static int co_heating_remind = R.string.co_heating_remind;


    public static int co_history = R.string.co_history;


    /**
     * The co_horoscope_ names with an uppercase letter after the prefix (Career_Horoscope through
     * Wealth_Horoscope) come before color_, fortune_ and the other lowercase sections, since
     * uppercase codes sort lower.
     */
    public static int co_horoscope_Career_Horoscope = R.string.co_horoscope_Career_Horoscope;


    public static int co_horoscope_General_Horoscope = R.string.co_horoscope_General_Horoscope;


    public static int co_horoscope_Health_Horoscope = R.string.co_horoscope_Health_Horoscope;


    public static int co_horoscope_Love_Horoscope = R.string.co_horoscope_Love_Horoscope;


    public static int co_horoscope_Lucky_Color = R.string.co_horoscope_Lucky_Color;


    public static int co_horoscope_Lucky_Item = R.string.co_horoscope_Lucky_Item;


    public static int co_horoscope_Lucky_Number = R.string.co_horoscope_Lucky_Number;


    public static int co_horoscope_Wealth_Horoscope = R.string.co_horoscope_Wealth_Horoscope;


    /**
     * The co_horoscope_color_ names are in alphabetical order of the color word. Selecting a color
     * by index would therefore follow this alphabetical order.
     */
    public static int co_horoscope_color_apricot = R.string.co_horoscope_color_apricot;


    public static int co_horoscope_color_black = R.string.co_horoscope_color_black;


    public static int co_horoscope_color_blue = R.string.co_horoscope_color_blue;


    public static int co_horoscope_color_brown = R.string.co_horoscope_color_brown;


    public static int co_horoscope_color_green = R.string.co_horoscope_color_green;


    public static int co_horoscope_color_grey = R.string.co_horoscope_color_grey;


    public static int co_horoscope_color_orange = R.string.co_horoscope_color_orange;


    public static int co_horoscope_color_pink = R.string.co_horoscope_color_pink;


    public static int co_horoscope_color_purples = R.string.co_horoscope_color_purples;


    public static int co_horoscope_color_red = R.string.co_horoscope_color_red;


    public static int co_horoscope_color_sky = R.string.co_horoscope_color_sky;


    public static int co_horoscope_color_tea = R.string.co_horoscope_color_tea;


    public static int co_horoscope_color_white = R.string.co_horoscope_color_white;


    public static int co_horoscope_color_yellow = R.string.co_horoscope_color_yellow;


    /**
     * The co_horoscope_fortune_ names follow color_ because 'c' sorts before 'f'. Their
     * capitalized last words run Bad, Fair, Great, Lucky, Normal, alphabetical rather than by
     * rank.
     */
    public static int co_horoscope_fortune_Bad = R.string.co_horoscope_fortune_Bad;


    public static int co_horoscope_fortune_Fair = R.string.co_horoscope_fortune_Fair;


    public static int co_horoscope_fortune_Great = R.string.co_horoscope_fortune_Great;


    public static int co_horoscope_fortune_Lucky = R.string.co_horoscope_fortune_Lucky;


    public static int co_horoscope_fortune_Normal = R.string.co_horoscope_fortune_Normal;


    public static int co_horoscope_match_sign = R.string.co_horoscope_match_sign;


    public static int co_horoscope_ranking_list = R.string.co_horoscope_ranking_list;


    /**
     * The co_horoscope_sign_ names are alphabetical by sign name, not in calendar order. Code that
     * needs calendar order has to map the signs itself.
     */
    public static int co_horoscope_sign_Aquarius = R.string.co_horoscope_sign_Aquarius;


    public static int co_horoscope_sign_Aries = R.string.co_horoscope_sign_Aries;


    public static int co_horoscope_sign_Cancer = R.string.co_horoscope_sign_Cancer;


    /**
     * co_horoscope_sign_Capricornus follows Cancer because, after "Ca", 'n' (0x6E) sorts before
     * 'p' (0x70).
     */
    public static int co_horoscope_sign_Capricornus = R.string.co_horoscope_sign_Capricornus;


    public static int co_horoscope_sign_Gemini = R.string.co_horoscope_sign_Gemini;


    public static int co_horoscope_sign_Leo = R.string.co_horoscope_sign_Leo;


    public static int co_horoscope_sign_Libra = R.string.co_horoscope_sign_Libra;


    public static int co_horoscope_sign_Pisces = R.string.co_horoscope_sign_Pisces;


    public static int co_horoscope_sign_Sagittarius = R.string.co_horoscope_sign_Sagittarius;


    public static int co_horoscope_sign_Scorpio = R.string.co_horoscope_sign_Scorpio;


    public static int co_horoscope_sign_Taurus = R.string.co_horoscope_sign_Taurus;


    public static int co_horoscope_sign_Virgo = R.string.co_horoscope_sign_Virgo;


    public static int co_horoscope_switch_sign = R.string.co_horoscope_switch_sign;


    public static int co_horoscope_this_month = R.string.co_horoscope_this_month;


    public static int co_horoscope_this_week = R.string.co_horoscope_this_week;


    public static int co_horoscope_zodiac = R.string.co_horoscope_zodiac;


    /**
     * co_hot follows all co_horoscope_ names because, after "ho", 'r' (0x72) sorts before 't'
     * (0x74).
     */
    public static int co_hot = R.string.co_hot;


    /**
     * co_hour comes before co_hour_of_precipitation as a prefix. Both precede co_hourly because
     * '_' (0x5F) sorts before 'l' (0x6C).
     */
    public static int co_hour = R.string.co_hour;


    public static int co_hour_of_precipitation = R.string.co_hour_of_precipitation;


    public static int co_hourly = R.string.co_hourly;


    public static int co_hourly_weather = R.string.co_hourly_weather;


    /**
     * The co_hours_of_ names follow co_hourly_weather because, after "hour", 'l' sorts before 's'.
     */
    public static int co_hours_of_frozen = R.string.co_hours_of_frozen;


    public static int co_hours_of_rainfall = R.string.co_hours_of_rainfall;


    public static int co_hours_of_snowfall = R.string.co_hours_of_snowfall;


    public static int co_how_add_widget = R.string.co_how_add_widget;


    /**
     * co_hpa follows co_how_add_widget because, after "h", 'o' sorts before 'p'.
     */
    public static int co_hpa = R.string.co_hpa;


    public static int co_humidity = R.string.co_humidity;


    public static int co_humidity_wd = R.string.co_humidity_wd;


    public static int co_ice_probability = R.string.co_ice_probability;


    public static int co_illustration_style = R.string.co_illustration_style;


    public static int co_in_queue = R.string.co_in_queue;


    public static int co_index = R.string.co_index;


    public static int co_index_forecast = R.string.co_index_forecast;


    public static int co_intermittent_clouds = R.string.co_intermittent_clouds;


    public static int co_japanese_style = R.string.co_japanese_style;


    public static int co_jma_maps = R.string.co_jma_maps;


    public static int co_jma_report = R.string.co_jma_report;


    public static int co_jma_typhoon = R.string.co_jma_typhoon;


    public static int co_jma_volcano_earthquake = R.string.co_jma_volcano_earthquake;


    /**
     * co_km, co_kmph and co_kpa are ordered by the prefix rule and then 'm' before 'p'.
     */
    public static int co_km = R.string.co_km;


    public static int co_kmph = R.string.co_kmph;


    public static int co_kpa = R.string.co_kpa;


    /**
     * The co_level_ word names run five, four, one, three, two, which is alphabetical order. Code
     * that needs the numeric order must list them by value rather than by position here.
     */
    public static int co_level = R.string.co_level;


    public static int co_level_five = R.string.co_level_five;


    public static int co_level_four = R.string.co_level_four;


    public static int co_level_one = R.string.co_level_one;


    public static int co_level_three = R.string.co_level_three;


    public static int co_level_two = R.string.co_level_two;


    public static int co_light = R.string.co_light;


    /**
     * co_loading_1 and co_loading_2 are separate resources. Their digits sort in numeric order.
     */
    public static int co_loading_1 = R.string.co_loading_1;


    public static int co_loading_2 = R.string.co_loading_2;


    public static int co_locating = R.string.co_locating;


    public static int co_locating_failure = R.string.co_locating_failure;


    public static int co_locating_success = R.string.co_locating_success;


    public static int co_location = R.string.co_location;


    public static int co_location_permission = R.string.co_location_permission;


    public static int co_location_permission_explain = R.string.co_location_permission_explain;


    public static int co_magnitude = R.string.co_magnitude;


    public static int co_manage_city = R.string.co_manage_city;


    public static int co_map_auto_style = R.string.co_map_auto_style;


    public static int co_map_pale_style = R.string.co_map_pale_style;


    public static int co_map_style = R.string.co_map_style;


    public static int co_marker_style = R.string.co_marker_style;


    public static int co_mars_weather = R.string.co_mars_weather;


    /**
     * co_max_city_number precedes co_maximum because, after "max", '_' (0x5F) sorts before 'i'
     * (0x69). co_mb follows both since 'a' sorts before 'b'.
     */
    public static int co_max_city_number = R.string.co_max_city_number;


    public static int co_maximum = R.string.co_maximum;


    public static int co_mb = R.string.co_mb;


    public static int co_metal_style = R.string.co_metal_style;


    public static int co_mileph = R.string.co_mileph;


    public static int co_miles = R.string.co_miles;


    public static int co_minimum = R.string.co_minimum;


    public static int co_mm = R.string.co_mm;


    /**
     * co_mon precedes co_monthly as a prefix, and co_mm precedes both because 'm' sorts before
     * 'o'.
     */
    public static int co_mon = R.string.co_mon;


    public static int co_monthly = R.string.co_monthly;


    /**
     * The co_moon_ names with an uppercase letter after the prefix (AzimuthAngle through
     * VerticalAngle) come before co_moon_phase, since uppercase codes sort below lowercase ones.
     */
    public static int co_moon_AzimuthAngle = R.string.co_moon_AzimuthAngle;


    public static int co_moon_Distance = R.string.co_moon_Distance;


    public static int co_moon_Luminance = R.string.co_moon_Luminance;


    public static int co_moon_Moonage = R.string.co_moon_Moonage;


    public static int co_moon_ObservingIndex = R.string.co_moon_ObservingIndex;


    public static int co_moon_VerticalAngle = R.string.co_moon_VerticalAngle;


    public static int co_moon_phase = R.string.co_moon_phase;


    /**
     * The co_moon_phase_ names start with 1st_quarter because '1' sorts before every letter. The
     * others follow alphabetically, not in the order of the lunar cycle.
     */
    public static int co_moon_phase_1st_quarter = R.string.co_moon_phase_1st_quarter;


    public static int co_moon_phase_full_moon = R.string.co_moon_phase_full_moon;


    public static int co_moon_phase_last_quarter = R.string.co_moon_phase_last_quarter;


    public static int co_moon_phase_new_moon = R.string.co_moon_phase_new_moon;


    public static int co_moon_phase_waning_crescent = R.string.co_moon_phase_waning_crescent;


    public static int co_moon_phase_waning_gibbous = R.string.co_moon_phase_waning_gibbous;


    public static int co_moon_phase_waxing_crescent = R.string.co_moon_phase_waxing_crescent;


    public static int co_moon_phase_waxing_gibbous = R.string.co_moon_phase_waxing_gibbous;


    /**
     * co_moonfall follows every co_moon_ name because, after "moon", '_' sorts before 'f'. The
     * rise and set names then follow alphabetically.
     */
    public static int co_moonfall = R.string.co_moonfall;


    public static int co_moonrise = R.string.co_moonrise;


    public static int co_moonrise_moonset = R.string.co_moonrise_moonset;


    public static int co_moonset = R.string.co_moonset;


    public static int co_more = R.string.co_more;


    public static int co_more_apps = R.string.co_more_apps;


    /**
     * The co_mostly_cloudy_ variants follow the bare co_mostly_cloudy as a prefix, then run
     * flurries, showers, snow, storms.
     */
    public static int co_mostly_clear = R.string.co_mostly_clear;


    public static int co_mostly_cloudy = R.string.co_mostly_cloudy;


    public static int co_mostly_cloudy_flurries = R.string.co_mostly_cloudy_flurries;


    public static int co_mostly_cloudy_showers = R.string.co_mostly_cloudy_showers;


    public static int co_mostly_cloudy_snow = R.string.co_mostly_cloudy_snow;


    public static int co_mostly_cloudy_storms = R.string.co_mostly_cloudy_storms;


    public static int co_mostly_sunny = R.string.co_mostly_sunny;


    /**
     * co_mps follows co_mostly_sunny because, after "m", 'o' sorts before 'p'.
     */
    public static int co_mps = R.string.co_mps;


    public static int co_multi_datasource = R.string.co_multi_datasource;


    public static int co_my_membership = R.string.co_my_membership;


    public static int co_name_current = R.string.co_name_current;


    public static int co_name_daily_list = R.string.co_name_daily_list;


    public static int co_name_hourly_list = R.string.co_name_hourly_list;


    /**
     * co_name_notification_1 to _4 are single digits, so field order and number agree.
     */
    public static int co_name_notification_1 = R.string.co_name_notification_1;


    public static int co_name_notification_2 = R.string.co_name_notification_2;


    public static int co_name_notification_3 = R.string.co_name_notification_3;


    public static int co_name_notification_4 = R.string.co_name_notification_4;


    public static int co_need_coat = R.string.co_need_coat;


    public static int co_need_sunscreen = R.string.co_need_sunscreen;


    public static int co_need_umbrella = R.string.co_need_umbrella;


    public static int co_need_umbrella_coat = R.string.co_need_umbrella_coat;


    public static int co_need_update = R.string.co_need_update;


    public static int co_network = R.string.co_network;


    public static int co_network_not_available = R.string.co_network_not_available;


    public static int co_news_load_failed = R.string.co_news_load_failed;


    public static int co_news_load_more_data = R.string.co_news_load_more_data;


    public static int co_news_load_no_result = R.string.co_news_load_no_result;


    public static int co_news_load_succeed = R.string.co_news_load_succeed;


    public static int co_news_title = R.string.co_news_title;


    public static int co_night_light = R.string.co_night_light;


    /**
     * co_no_2_sub_title precedes co_no_cities because the digit '2' sorts before 'c'.
     * co_note_style follows both because, after "no", '_' sorts before 't'.
     */
    public static int co_no_2_sub_title = R.string.co_no_2_sub_title;


    public static int co_no_cities = R.string.co_no_cities;


    public static int co_note_style = R.string.co_note_style;


    public static int co_notification = R.string.co_notification;


    public static int co_notification_style = R.string.co_notification_style;


    public static int co_notification_weather = R.string.co_notification_weather;


    public static int co_notifications_upper = R.string.co_notifications_upper;


    public static int co_notify_remind = R.string.co_notify_remind;


    public static int co_now = R.string.co_now;


    /**
     * co_nowadays follows co_now as a longer name with the same start.
     */
    public static int co_nowadays = R.string.co_nowadays;


    /**
     * co_o_3_sub_title precedes co_ok because, after "o", '_' sorts before 'k'.
     */
    public static int co_o_3_sub_title = R.string.co_o_3_sub_title;


    public static int co_ok = R.string.co_ok;


    public static int co_on_going_notification = R.string.co_on_going_notification;


    public static int co_open_app_settings = R.string.co_open_app_settings;


    public static int co_open_location_mode = R.string.co_open_location_mode;


    public static int co_open_location_permission = R.string.co_open_location_permission;


    public static int co_open_location_service = R.string.co_open_location_service;


    public static int co_other = R.string.co_other;


    public static int co_overcast = R.string.co_overcast;


    public static int co_overview = R.string.co_overview;


    public static int co_pa = R.string.co_pa;


    public static int co_particle_pollution = R.string.co_particle_pollution;


    public static int co_partly_cloudy = R.string.co_partly_cloudy;


    public static int co_partly_cloudy_showers = R.string.co_partly_cloudy_showers;


    public static int co_partly_cloudy_storms = R.string.co_partly_cloudy_storms;


    public static int co_partly_sunny = R.string.co_partly_sunny;


    public static int co_partly_sunny_flurries = R.string.co_partly_sunny_flurries;


    public static int co_partly_sunny_showers = R.string.co_partly_sunny_showers;


    public static int co_partly_sunny_storms = R.string.co_partly_sunny_storms;


    public static int co_past_24_hour_of_max_temperature = R.string.co_past_24_hour_of_max_temperature;


    public static int co_past_24_hour_of_min_temperature = R.string.co_past_24_hour_of_min_temperature;


    public static int co_past_24_hours_of_precipitation = R.string.co_past_24_hours_of_precipitation;


    /**
     * The co_photographic_ names all have an uppercase letter after the prefix and run
     * CapturePreciousMoments, Evening, Morning, PerfectPhotographicLight.
     */
    public static int co_photographic_CapturePreciousMoments = R.string.co_photographic_CapturePreciousMoments;


    public static int co_photographic_Evening = R.string.co_photographic_Evening;


    public static int co_photographic_Morning = R.string.co_photographic_Morning;


    public static int co_photographic_PerfectPhotographicLight = R.string.co_photographic_PerfectPhotographicLight;


    public static int co_pick_city = R.string.co_pick_city;


    /**
     * The co_platinum_ names with an uppercase letter after the prefix come first (AdFree,
     * PlatinumEdition, PlatinumEdition_feature, Purchase, PurchasePlatinumEdition). promotion_27
     * and the rendering_ names follow because lowercase sorts above uppercase.
     */
    public static int co_platinum_AdFree = R.string.co_platinum_AdFree;


    public static int co_platinum_PlatinumEdition = R.string.co_platinum_PlatinumEdition;


    public static int co_platinum_PlatinumEdition_feature = R.string.co_platinum_PlatinumEdition_feature;


    public static int co_platinum_Purchase = R.string.co_platinum_Purchase;


    public static int co_platinum_PurchasePlatinumEdition = R.string.co_platinum_PurchasePlatinumEdition;


    public static int co_platinum_promotion_27 = R.string.co_platinum_promotion_27;


    public static int co_platinum_rendering_ItRainsWeekend = R.string.co_platinum_rendering_ItRainsWeekend;


    public static int co_platinum_rendering_NewYork = R.string.co_platinum_rendering_NewYork;


    public static int co_platinum_rendering_StPetersburg = R.string.co_platinum_rendering_StPetersburg;


    public static int co_platinum_rendering_Sunny = R.string.co_platinum_rendering_Sunny;


    public static int co_platinum_rendering_Tokyo = R.string.co_platinum_rendering_Tokyo;


    public static int co_please_wait = R.string.co_please_wait;


    public static int co_please_wait_download = R.string.co_please_wait_download;


    /**
     * co_pm_10_sub_title precedes co_pm_25_sub_title because '1' sorts before '2'.
     */
    public static int co_pm_10_sub_title = R.string.co_pm_10_sub_title;


    public static int co_pm_25_sub_title = R.string.co_pm_25_sub_title;


    public static int co_popular_cities = R.string.co_popular_cities;


    /**
     * co_post_delete_tv_d and co_post_delete_tv_s are separate resources told apart only by their
     * last letter.
     */
    public static int co_post_delete_tv_d = R.string.co_post_delete_tv_d;


    public static int co_post_delete_tv_s = R.string.co_post_delete_tv_s;


    /**
     * co_prec_in_12hours precedes co_precipitation because, after "prec", '_' sorts before 'i'.
     */
    public static int co_prec_in_12hours = R.string.co_prec_in_12hours;


    public static int co_precipitation = R.string.co_precipitation;


    public static int co_precipitation_probavility = R.string.co_precipitation_probavility;


    public static int co_precipitation_unit = R.string.co_precipitation_unit;


    /**
     * The co_premium_ names follow the precipitation names because, after "pre", 'c' sorts before
     * 'm'. The co_prepare_ names come next because 'm' sorts before 'p'.
     */
    public static int co_premium_free_trial = R.string.co_premium_free_trial;


    public static int co_premium_subscribe_to_premium = R.string.co_premium_subscribe_to_premium;


    public static int co_premium_unlock_datasource = R.string.co_premium_unlock_datasource;


    public static int co_premium_unlock_earthquake = R.string.co_premium_unlock_earthquake;


    public static int co_premium_unlock_features = R.string.co_premium_unlock_features;


    public static int co_premium_unlock_radar = R.string.co_premium_unlock_radar;


    public static int co_prepare_coat = R.string.co_prepare_coat;


    public static int co_prepare_coat_umbrella = R.string.co_prepare_coat_umbrella;


    public static int co_prepare_sunscreens = R.string.co_prepare_sunscreens;


    public static int co_prepare_umbrella = R.string.co_prepare_umbrella;


    public static int co_pressure = R.string.co_pressure;


    public static int co_pressure_tendency = R.string.co_pressure_tendency;


    public static int co_pressure_unit = R.string.co_pressure_unit;


    /**
     * co_preview_ClickSwitchDatasource follows the co_pressure_ names because, after "pre", 's'
     * sorts before 'v'.
     */
    public static int co_preview_ClickSwitchDatasource = R.string.co_preview_ClickSwitchDatasource;


    public static int co_privacy_policy = R.string.co_privacy_policy;


    public static int co_privacy_policy_underline = R.string.co_privacy_policy_underline;


    public static int co_probability = R.string.co_probability;


    public static int co_probability_rainfall = R.string.co_probability_rainfall;


    public static int co_probability_to_rain = R.string.co_probability_to_rain;


    public static int co_push = R.string.co_push;


    public static int co_radar_map = R.string.co_radar_map;


    /**
     * co_rain is the prefix of every co_rain_ name and sorts first. co_rainfall comes after all of
     * them because '_' sorts before 'f'.
     */
    public static int co_rain = R.string.co_rain;


    public static int co_rain_and_snow = R.string.co_rain_and_snow;


    public static int co_rain_intermittently = R.string.co_rain_intermittently;


    /**
     * co_rain_keep_6h, co_rain_start_in_6h and co_rain_stop_in_6h are ordered by their middle
     * word, not by the shared 6h suffix.
     */
    public static int co_rain_keep_6h = R.string.co_rain_keep_6h;


    public static int co_rain_no_rain = R.string.co_rain_no_rain;


    public static int co_rain_probability = R.string.co_rain_probability;


    public static int co_rain_start_in_6h = R.string.co_rain_start_in_6h;


    public static int co_rain_stop_in_6h = R.string.co_rain_stop_in_6h;


    public static int co_rain_up_coming = R.string.co_rain_up_coming;


    public static int co_rainfall = R.string.co_rainfall;


    public static int co_rainfall_value = R.string.co_rainfall_value;


    public static int co_rate_comments = R.string.co_rate_comments;


    public static int co_rate_for_us = R.string.co_rate_for_us;


    public static int co_ready_jacket = R.string.co_ready_jacket;


    public static int co_ready_sunscreens = R.string.co_ready_sunscreens;


    public static int co_ready_umbrella = R.string.co_ready_umbrella;


    public static int co_ready_which = R.string.co_ready_which;


    public static int co_real_feel = R.string.co_real_feel;


    public static int co_real_feel_temp = R.string.co_real_feel_temp;


    public static int co_real_time_push_alert = R.string.co_real_time_push_alert;


    public static int co_real_time_push_alert_notify = R.string.co_real_time_push_alert_notify;


    public static int co_realistic_style = R.string.co_realistic_style;


    public static int co_recommended = R.string.co_recommended;


    public static int co_relative_humidity = R.string.co_relative_humidity;


    public static int co_remove_city = R.string.co_remove_city;


    public static int co_remove_city_msg = R.string.co_remove_city_msg;


    public static int co_restart = R.string.co_restart;


    public static int co_sat = R.string.co_sat;


    public static int co_sceneries = R.string.co_sceneries;


    public static int co_search = R.string.co_search;


    public static int co_search_empty_tip = R.string.co_search_empty_tip;


    public static int co_searching = R.string.co_searching;


    /**
     * The co_seismic_intensity_ names run 0, 1, 2, 3, 4, 5, 5plus, 6, 6plus, 7. Each plus entry
     * follows its base digit as a longer name with the same start, which here matches the numeric
     * order.
     */
    public static int co_seismic_intensity = R.string.co_seismic_intensity;


    public static int co_seismic_intensity_0 = R.string.co_seismic_intensity_0;


    public static int co_seismic_intensity_1 = R.string.co_seismic_intensity_1;


    public static int co_seismic_intensity_2 = R.string.co_seismic_intensity_2;


    public static int co_seismic_intensity_3 = R.string.co_seismic_intensity_3;


    public static int co_seismic_intensity_4 = R.string.co_seismic_intensity_4;


    public static int co_seismic_intensity_5 = R.string.co_seismic_intensity_5;


    public static int co_seismic_intensity_5plus = R.string.co_seismic_intensity_5plus;


    public static int co_seismic_intensity_6 = R.string.co_seismic_intensity_6;


    public static int co_seismic_intensity_6plus = R.string.co_seismic_intensity_6plus;


    public static int co_seismic_intensity_7 = R.string.co_seismic_intensity_7;


    public static int co_select_widgets = R.string.co_select_widgets;


    public static int co_serious_pollution = R.string.co_serious_pollution;


    public static int co_set_notify_success = R.string.co_set_notify_success;


    public static int co_settings = R.string.co_settings;


    /**
     * co_settings_drag_to_adjust_sort_components and co_settings_set_priority_to_day_night follow
     * co_settings as longer names, ordered by 'd' before 's'.
     */
    public static int co_settings_drag_to_adjust_sort_components = R.string.co_settings_drag_to_adjust_sort_components;


    public static int co_settings_set_priority_to_day_night = R.string.co_settings_set_priority_to_day_night;


    public static int co_severe_weather_alerts = R.string.co_severe_weather_alerts;


    public static int co_share = R.string.co_share;


    public static int co_show_animated_weather = R.string.co_show_animated_weather;


    public static int co_showers = R.string.co_showers;


    public static int co_skip = R.string.co_skip;


    public static int co_skip_upgrade_to_app = R.string.co_skip_upgrade_to_app;


    public static int co_sleet = R.string.co_sleet;


    public static int co_sleet_probability = R.string.co_sleet_probability;


    public static int co_snow = R.string.co_snow;


    public static int co_snow_probability = R.string.co_snow_probability;


    public static int co_snowfall = R.string.co_snowfall;


    public static int co_so_2_sub_title = R.string.co_so_2_sub_title;


    public static int co_source = R.string.co_source;


    public static int co_splash_start = R.string.co_splash_start;


    public static int co_stamp_style = R.string.co_stamp_style;


    public static int co_start_time = R.string.co_start_time;


    public static int co_storage_insufficient = R.string.co_storage_insufficient;


    public static int co_storms = R.string.co_storms;


    /**
     * The co_style_ names run circular, cute_3d, flat_landscape, simple, square, alphabetical by
     * their first word.
     */
    public static int co_style_circular = R.string.co_style_circular;


    public static int co_style_cute_3d = R.string.co_style_cute_3d;


    public static int co_style_flat_landscape = R.string.co_style_flat_landscape;


    public static int co_style_simple = R.string.co_style_simple;


    public static int co_style_square = R.string.co_style_square;


    public static int co_subscription_disable_ads = R.string.co_subscription_disable_ads;


    public static int co_summary = R.string.co_summary;


    public static int co_summer_style = R.string.co_summer_style;


    public static int co_sun = R.string.co_sun;


    /**
     * The co_sun_moon_ names come before co_sunny because, after "sun", '_' (0x5F) sorts before
     * 'n' (0x6E). Within them, uppercase initials keep BlueHour ahead of its _details variant, as
     * a prefix.
     */
    public static int co_sun_moon_BlueHour = R.string.co_sun_moon_BlueHour;


    public static int co_sun_moon_BlueHour_details = R.string.co_sun_moon_BlueHour_details;


    public static int co_sun_moon_Dawn = R.string.co_sun_moon_Dawn;


    public static int co_sun_moon_Dusk = R.string.co_sun_moon_Dusk;


    public static int co_sun_moon_GoldenHour = R.string.co_sun_moon_GoldenHour;


    public static int co_sun_moon_GoldenHour_details = R.string.co_sun_moon_GoldenHour_details;


    public static int co_sun_moon_Maritime = R.string.co_sun_moon_Maritime;


    public static int co_sun_moon_Moon = R.string.co_sun_moon_Moon;


    public static int co_sun_moon_Onshore = R.string.co_sun_moon_Onshore;


    public static int co_sun_moon_Photography = R.string.co_sun_moon_Photography;


    public static int co_sun_moon_Sun = R.string.co_sun_moon_Sun;


    public static int co_sunny = R.string.co_sunny;


    public static int co_sunrise = R.string.co_sunrise;


    public static int co_sunrise_sunset = R.string.co_sunrise_sunset;


    public static int co_sunscreens = R.string.co_sunscreens;


    public static int co_sunscreens_equipment = R.string.co_sunscreens_equipment;


    public static int co_sunset = R.string.co_sunset;


    /**
     * co_t_air_quality, co_t_max_temp and co_t_min_temp precede co_technological_style because,
     * after "t", '_' sorts before 'e'.
     */
    public static int co_t_air_quality = R.string.co_t_air_quality;


    public static int co_t_max_temp = R.string.co_t_max_temp;


    public static int co_t_min_temp = R.string.co_t_min_temp;


    public static int co_technological_style = R.string.co_technological_style;


    public static int co_temp = R.string.co_temp;


    /**
     * co_temp10d precedes co_temp5d because '1' sorts before '5'. The numbered day names therefore
     * read 10d, 5d, 6d, 7d, 8d, 9d, not in numeric order.
     */
    public static int co_temp10d = R.string.co_temp10d;


    public static int co_temp5d = R.string.co_temp5d;


    public static int co_temp6d = R.string.co_temp6d;


    public static int co_temp7d = R.string.co_temp7d;


    public static int co_temp8d = R.string.co_temp8d;


    public static int co_temp9d = R.string.co_temp9d;


    /**
     * co_temp_c follows co_temp9d because '9' (0x39) sorts before '_' (0x5F).
     * co_temperature_drop_range comes after all co_temp_ names since '_' sorts before 'e'.
     */
    public static int co_temp_c = R.string.co_temp_c;


    public static int co_temp_f = R.string.co_temp_f;


    public static int co_temp_remind = R.string.co_temp_remind;


    public static int co_temp_short = R.string.co_temp_short;


    public static int co_temp_unit = R.string.co_temp_unit;


    public static int co_temperature_drop_range = R.string.co_temperature_drop_range;


    public static int co_tendency = R.string.co_tendency;


    public static int co_text = R.string.co_text;


    /**
     * co_text_FontSize precedes co_text_copied because 'F' (0x46) sorts before 'c' (0x63).
     */
    public static int co_text_FontSize = R.string.co_text_FontSize;


    public static int co_text_copied = R.string.co_text_copied;


    /**
     * The co_text_scale_ names run Default, Large, LargeVery, Largest, MatchSystem, Normal, Small,
     * Standard. LargeVery precedes Largest because 'V' sorts before 's'. This is not an order of
     * size, so code that maps a scale level to a name has to do so by value.
     */
    public static int co_text_scale_Default = R.string.co_text_scale_Default;


    public static int co_text_scale_Large = R.string.co_text_scale_Large;


    public static int co_text_scale_LargeVery = R.string.co_text_scale_LargeVery;


    public static int co_text_scale_Largest = R.string.co_text_scale_Largest;


    public static int co_text_scale_MatchSystem = R.string.co_text_scale_MatchSystem;


    public static int co_text_scale_Normal = R.string.co_text_scale_Normal;


    public static int co_text_scale_Small = R.string.co_text_scale_Small;


    public static int co_text_scale_Standard = R.string.co_text_scale_Standard;


    public static int co_text_temps_for_days = R.string.co_text_temps_for_days;


    public static int co_the_data_has_expired_tips = R.string.co_the_data_has_expired_tips;


    public static int co_theme = R.string.co_theme;


    /**
     * The co_theme_ names follow co_theme as a prefix and run alphabetically. co_theme_style sits
     * between rural and universe because 'r' < 's' < 'u'.
     */
    public static int co_theme_animals = R.string.co_theme_animals;


    public static int co_theme_default = R.string.co_theme_default;


    public static int co_theme_flowers = R.string.co_theme_flowers;


    public static int co_theme_food = R.string.co_theme_food;


    public static int co_theme_ocean = R.string.co_theme_ocean;


    public static int co_theme_pure_color = R.string.co_theme_pure_color;


    public static int co_theme_random = R.string.co_theme_random;


    public static int co_theme_rural = R.string.co_theme_rural;


    public static int co_theme_style = R.string.co_theme_style;


    public static int co_theme_universe = R.string.co_theme_universe;


    public static int co_theme_vehicles = R.string.co_theme_vehicles;


    public static int co_thu = R.string.co_thu;


    public static int co_thunder = R.string.co_thunder;


    public static int co_thunderstorm_probability = R.string.co_thunderstorm_probability;


    public static int co_time = R.string.co_time;


    public static int co_time_format = R.string.co_time_format;


    public static int co_tips = R.string.co_tips;


    /**
     * co_title_humidity precedes co_title_humidity_short as a prefix.
     */
    public static int co_title_humidity = R.string.co_title_humidity;


    public static int co_title_humidity_short = R.string.co_title_humidity_short;


    public static int co_title_ice = R.string.co_title_ice;


    public static int co_title_rain = R.string.co_title_rain;


    public static int co_title_snow = R.string.co_title_snow;


    public static int co_today = R.string.co_today;


    public static int co_today_detail = R.string.co_today_detail;


    public static int co_today_index = R.string.co_today_index;


    public static int co_tomorrow = R.string.co_tomorrow;


    public static int co_trend = R.string.co_trend;


    public static int co_try_again = R.string.co_try_again;


    public static int co_tue = R.string.co_tue;


    public static int co_two_day_forecast = R.string.co_two_day_forecast;


    /**
     * The co_ultraviolet_ names run high, intensity, level_text, low, mid, very_high. This is
     * alphabetical, not an order of intensity.
     */
    public static int co_ultraviolet = R.string.co_ultraviolet;


    public static int co_ultraviolet_high = R.string.co_ultraviolet_high;


    public static int co_ultraviolet_intensity = R.string.co_ultraviolet_intensity;


    public static int co_ultraviolet_level_text = R.string.co_ultraviolet_level_text;


    public static int co_ultraviolet_low = R.string.co_ultraviolet_low;


    public static int co_ultraviolet_mid = R.string.co_ultraviolet_mid;


    public static int co_ultraviolet_very_high = R.string.co_ultraviolet_very_high;


    public static int co_umbrella = R.string.co_umbrella;


    public static int co_umbrella_equipment = R.string.co_umbrella_equipment;


    public static int co_unit = R.string.co_unit;


    public static int co_unlock = R.string.co_unlock;


    /**
     * co_unlock_10_days precedes co_unlock_48_hours because '1' sorts before '4'. Both come before
     * the word-named co_unlock_ entries because digits sort below letters.
     */
    public static int co_unlock_10_days = R.string.co_unlock_10_days;


    public static int co_unlock_48_hours = R.string.co_unlock_48_hours;


    public static int co_unlock_daily_weather = R.string.co_unlock_daily_weather;


    public static int co_unlock_hourly_weather = R.string.co_unlock_hourly_weather;


    /**
     * co_unlock_hourly_weather_72 follows co_unlock_hourly_weather as a longer name with the same
     * start.
     */
    public static int co_unlock_hourly_weather_72 = R.string.co_unlock_hourly_weather_72;


    public static int co_unlock_over_widget = R.string.co_unlock_over_widget;


    public static int co_update_radar_map_failed = R.string.co_update_radar_map_failed;


    public static int co_update_to_vip = R.string.co_update_to_vip;


    public static int co_update_to_vip_remind = R.string.co_update_to_vip_remind;


    public static int co_update_weather_fail = R.string.co_update_weather_fail;


    public static int co_update_weather_success = R.string.co_update_weather_success;


    public static int co_update_weather_up_to_date = R.string.co_update_weather_up_to_date;


    /**
     * co_update_weather_up_to_date_at_hours_ago precedes the minutes_ago variant because 'h' sorts
     * before 'm'.
     */
    public static int co_update_weather_up_to_date_at_hours_ago = R.string.co_update_weather_up_to_date_at_hours_ago;


    public static int co_update_weather_up_to_date_at_minutes_ago = R.string.co_update_weather_up_to_date_at_minutes_ago;


    public static int co_updated_on = R.string.co_updated_on;


    public static int co_updating_radar_map = R.string.co_updating_radar_map;


    public static int co_updating_weather = R.string.co_updating_weather;


    public static int co_use_24_date_format = R.string.co_use_24_date_format;


    public static int co_using_failure = R.string.co_using_failure;


    public static int co_uv = R.string.co_uv;


    public static int co_uv_index = R.string.co_uv_index;


    public static int co_visibility = R.string.co_visibility;


    public static int co_visibility_unit = R.string.co_visibility_unit;


    public static int co_warm_cabin_style = R.string.co_warm_cabin_style;


    public static int co_warming_range = R.string.co_warming_range;


    /**
     * co_weather_10day precedes co_weather_72hour because '1' sorts before '7'.
     */
    public static int co_weather_10day = R.string.co_weather_10day;


    public static int co_weather_72hour = R.string.co_weather_72hour;


    public static int co_weather_alert_push = R.string.co_weather_alert_push;


    public static int co_weather_alert_push_dialog = R.string.co_weather_alert_push_dialog;


    public static int co_weather_alert_push_notification = R.string.co_weather_alert_push_notification;


    public static int co_weather_bgm = R.string.co_weather_bgm;


    public static int co_weather_bgm_t_storms_only = R.string.co_weather_bgm_t_storms_only;


    public static int co_weather_datasource = R.string.co_weather_datasource;


    public static int co_weather_datasource_watch_video = R.string.co_weather_datasource_watch_video;


    public static int co_weather_pro_no_ads = R.string.co_weather_pro_no_ads;


    public static int co_weather_pro_radar_map = R.string.co_weather_pro_radar_map;


    public static int co_wed = R.string.co_wed;


    public static int co_wet_bulb_temp = R.string.co_wet_bulb_temp;


    /**
     * co_widget_2x2 comes first among the co_widget_ names because '2' sorts below every letter.
     */
    public static int co_widget_2x2 = R.string.co_widget_2x2;


    public static int co_widget_auto = R.string.co_widget_auto;


    public static int co_widget_download_fail_retry = R.string.co_widget_download_fail_retry;


    public static int co_widget_download_now = R.string.co_widget_download_now;


    public static int co_widget_error = R.string.co_widget_error;


    public static int co_widget_n_notification = R.string.co_widget_n_notification;


    public static int co_widget_no_resource = R.string.co_widget_no_resource;


    public static int co_widget_no_storage = R.string.co_widget_no_storage;


    public static int co_widget_only_be_one = R.string.co_widget_only_be_one;


    public static int co_widget_retry_download = R.string.co_widget_retry_download;


    public static int co_widget_settings = R.string.co_widget_settings;


    public static int co_widget_style = R.string.co_widget_style;


    public static int co_widget_update_to_vip = R.string.co_widget_update_to_vip;


    public static int co_widget_update_to_vip_remind = R.string.co_widget_update_to_vip_remind;


    public static int co_widget_updating = R.string.co_widget_updating;


    public static int co_widget_using_content = R.string.co_widget_using_content;


    public static int co_widgets = R.string.co_widgets;


    public static int co_widgets_upper = R.string.co_widgets_upper;


    public static int co_wind = R.string.co_wind;


    public static int co_wind_angle = R.string.co_wind_angle;


    public static int co_wind_chill_temp = R.string.co_wind_chill_temp;


    /**
     * The co_wind_class_ names are in character order, not numeric order: 1, 10, 11, 12, 13, 2, 3,
     * and so on up to 9. Looking one up by class number needs an explicit mapping, not a position
     * in this list.
     */
    public static int co_wind_class_1 = R.string.co_wind_class_1;


    public static int co_wind_class_10 = R.string.co_wind_class_10;


    public static int co_wind_class_11 = R.string.co_wind_class_11;


    public static int co_wind_class_12 = R.string.co_wind_class_12;


    public static int co_wind_class_13 = R.string.co_wind_class_13;


    /**
     * co_wind_class_2 follows co_wind_class_13 because its first digit '2' sorts above '1'.
     */
    public static int co_wind_class_2 = R.string.co_wind_class_2;


    public static int co_wind_class_3 = R.string.co_wind_class_3;


    public static int co_wind_class_4 = R.string.co_wind_class_4;


    public static int co_wind_class_5 = R.string.co_wind_class_5;


    public static int co_wind_class_6 = R.string.co_wind_class_6;


    public static int co_wind_class_7 = R.string.co_wind_class_7;


    public static int co_wind_class_8 = R.string.co_wind_class_8;


    public static int co_wind_class_9 = R.string.co_wind_class_9;


    public static int co_wind_condition = R.string.co_wind_condition;


    public static int co_wind_direction = R.string.co_wind_direction;


    /**
     * The one- to three-letter co_wind_ direction names (e, ese, n, ne, nne, nnw, nw, s, se, sse,
     * ssw, sw, w, wnw, wsw) are spread alphabetically among the other co_wind_ names. They are not
     * in compass order.
     */
    public static int co_wind_e = R.string.co_wind_e;


    public static int co_wind_ese = R.string.co_wind_ese;


    public static int co_wind_force = R.string.co_wind_force;


    public static int co_wind_force_list = R.string.co_wind_force_list;


    public static int co_wind_gust = R.string.co_wind_gust;


    public static int co_wind_gust_direction = R.string.co_wind_gust_direction;


    /**
     * The co_wind_level_ names run 0, 1, 10, 11, 12, 2, 3, and so on up to 9, character order
     * rather than numeric order. A level needs an explicit mapping to its ID.
     */
    public static int co_wind_level_0 = R.string.co_wind_level_0;


    public static int co_wind_level_1 = R.string.co_wind_level_1;


    public static int co_wind_level_10 = R.string.co_wind_level_10;


    public static int co_wind_level_11 = R.string.co_wind_level_11;


    public static int co_wind_level_12 = R.string.co_wind_level_12;


    public static int co_wind_level_2 = R.string.co_wind_level_2;


    public static int co_wind_level_3 = R.string.co_wind_level_3;


    public static int co_wind_level_4 = R.string.co_wind_level_4;


    public static int co_wind_level_5 = R.string.co_wind_level_5;


    public static int co_wind_level_6 = R.string.co_wind_level_6;


    public static int co_wind_level_7 = R.string.co_wind_level_7;


    public static int co_wind_level_8 = R.string.co_wind_level_8;


    public static int co_wind_level_9 = R.string.co_wind_level_9;


    public static int co_wind_level_title = R.string.co_wind_level_title;


    public static int co_wind_n = R.string.co_wind_n;


    public static int co_wind_ne = R.string.co_wind_ne;


    public static int co_wind_nne = R.string.co_wind_nne;


    public static int co_wind_nnw = R.string.co_wind_nnw;


    public static int co_wind_nw = R.string.co_wind_nw;


    public static int co_wind_s = R.string.co_wind_s;


    public static int co_wind_se = R.string.co_wind_se;


    /**
     * co_wind_speed sits between co_wind_se and co_wind_sse because, after "s", 'e' < 'p' < 's'.
     * co_wind_speed_unit follows it as a longer name.
     */
    public static int co_wind_speed = R.string.co_wind_speed;


    public static int co_wind_speed_unit = R.string.co_wind_speed_unit;


    public static int co_wind_sse = R.string.co_wind_sse;


    public static int co_wind_ssw = R.string.co_wind_ssw;


    public static int co_wind_sw = R.string.co_wind_sw;


    public static int co_wind_w = R.string.co_wind_w;


    public static int co_wind_wnw = R.string.co_wind_wnw;


    public static int co_wind_wsw = R.string.co_wind_wsw;


    /**
     * co_windy follows every co_wind_ name because, after "wind", '_' (0x5F) sorts before 'y'
     * (0x79).
     */
    public static int co_windy = R.string.co_windy;


    public static int co_world_scenery = R.string.co_world_scenery;


    /**
     * The common_ group follows all co_ names because, after "co", '_' (0x5F) sorts before 'm'
     * (0x6D).
     */
    public static int common_google_play_services_enable_button = R.string.common_google_play_services_enable_button;


    public static int common_google_play_services_enable_text = R.string.common_google_play_services_enable_text;


    public static int common_google_play_services_enable_title = R.string.common_google_play_services_enable_title;


    public static int common_google_play_services_install_button = R.string.common_google_play_services_install_button;


    public static int common_google_play_services_install_text = R.string.common_google_play_services_install_text;


    public static int common_google_play_services_install_title = R.string.common_google_play_services_install_title;


    public static int common_google_play_services_notification_channel_name = R.string.common_google_play_services_notification_channel_name;


    public static int common_google_play_services_notification_ticker = R.string.common_google_play_services_notification_ticker;


    public static int common_google_play_services_unknown_issue = R.string.common_google_play_services_unknown_issue;


    public static int common_google_play_services_unsupported_text = R.string.common_google_play_services_unsupported_text;


    public static int common_google_play_services_update_button = R.string.common_google_play_services_update_button;


    public static int common_google_play_services_update_text = R.string.common_google_play_services_update_text;


    public static int common_google_play_services_update_title = R.string.common_google_play_services_update_title;


    public static int common_google_play_services_updating_text = R.string.common_google_play_services_updating_text;


    public static int common_google_play_services_wear_update_text = R.string.common_google_play_services_wear_update_text;


    /**
     * common_open_on_phone follows the common_google_play_services_ names because 'g' sorts before
     * 'o'. The common_signin_ names come last since 'o' sorts before 's'.
     */
    public static int common_open_on_phone = R.string.common_open_on_phone;


    public static int common_signin_button_text = R.string.common_signin_button_text;


    public static int common_signin_button_text_long = R.string.common_signin_button_text_long;


    /**
     * feedback_failed precedes the fenvaro_ group because, after "fe", 'e' (0x65) sorts before 'n'
     * (0x6E).
     */
    public static int feedback_failed = R.string.feedback_failed;


    /**
     * The fenvaro_ group opens with its digit-led names because digits sort below all letters.
     * fenvaro_0_degrees comes first since '0' is the lowest digit.
     */
    public static int fenvaro_0_degrees = R.string.fenvaro_0_degrees;


    /**
     * fenvaro_10x sorts before fenvaro_180_degrees because, after "1", '0' sorts before '8'. This
     * is why the multiplier names and degree names are interleaved.
     */
    public static int fenvaro_10x = R.string.fenvaro_10x;


    public static int fenvaro_180_degrees = R.string.fenvaro_180_degrees;


    /**
     * fenvaro_1x follows fenvaro_180_degrees because, after "1", '8' (0x38) sorts before 'x'
     * (0x78). The multiplier names 1x to 9x are therefore not contiguous.
     */
    public static int fenvaro_1x = R.string.fenvaro_1x;


    public static int fenvaro_270_degrees = R.string.fenvaro_270_degrees;


    public static int fenvaro_2x = R.string.fenvaro_2x;


    public static int fenvaro_3x = R.string.fenvaro_3x;


    public static int fenvaro_4x = R.string.fenvaro_4x;


    public static int fenvaro_5x = R.string.fenvaro_5x;


    public static int fenvaro_6x = R.string.fenvaro_6x;


    public static int fenvaro_7x = R.string.fenvaro_7x;


    public static int fenvaro_8x = R.string.fenvaro_8x;


    /**
     * fenvaro_90_degrees precedes fenvaro_9x because '0' sorts before 'x'.
     */
    public static int fenvaro_90_degrees = R.string.fenvaro_90_degrees;


    public static int fenvaro_9x = R.string.fenvaro_9x;


    /**
     * fenvaro_Midnight and fenvaro_Noon are separate resources from the lowercase fenvaro_midnight
     * and fenvaro_noon further down. They differ only in case and sort before every lowercase name
     * in this group.
     */
    public static int fenvaro_Midnight = R.string.fenvaro_Midnight;


    public static int fenvaro_Noon = R.string.fenvaro_Noon;


    /**
     * fenvaro_about follows fenvaro_Noon because every lowercase letter sorts above every
     * uppercase one.
     */
    public static int fenvaro_about = R.string.fenvaro_about;


    public static int fenvaro_accept = R.string.fenvaro_accept;


    public static int fenvaro_acknowledge = R.string.fenvaro_acknowledge;


    public static int fenvaro_action_go = R.string.fenvaro_action_go;


    public static int fenvaro_action_next = R.string.fenvaro_action_next;


    public static int fenvaro_actions = R.string.fenvaro_actions;


    public static int fenvaro_activity_list_empty = R.string.fenvaro_activity_list_empty;


    public static int fenvaro_add = R.string.fenvaro_add;


    public static int fenvaro_add_title = R.string.fenvaro_add_title;


    public static int fenvaro_add_widget = R.string.fenvaro_add_widget;


    public static int fenvaro_address = R.string.fenvaro_address;


    public static int fenvaro_adjust = R.string.fenvaro_adjust;


    public static int fenvaro_advanced = R.string.fenvaro_advanced;


    public static int fenvaro_advanced_features = R.string.fenvaro_advanced_features;


    public static int fenvaro_advanced_options = R.string.fenvaro_advanced_options;


    public static int fenvaro_aerr_close_app = R.string.fenvaro_aerr_close_app;


    public static int fenvaro_aerr_wait = R.string.fenvaro_aerr_wait;


    public static int fenvaro_albums = R.string.fenvaro_albums;


    public static int fenvaro_alerted = R.string.fenvaro_alerted;


    public static int fenvaro_alerts = R.string.fenvaro_alerts;


    public static int fenvaro_all = R.string.fenvaro_all;


    /**
     * fenvaro_all_caps and fenvaro_all_inclusive follow fenvaro_all as longer names. fenvaro_allow
     * comes after them because, after "all", '_' sorts before 'o'.
     */
    public static int fenvaro_all_caps = R.string.fenvaro_all_caps;


    public static int fenvaro_all_inclusive = R.string.fenvaro_all_inclusive;


    public static int fenvaro_allow = R.string.fenvaro_allow;


    public static int fenvaro_allow_camera_access = R.string.fenvaro_allow_camera_access;


    public static int fenvaro_allow_record_access = R.string.fenvaro_allow_record_access;


    public static int fenvaro_allow_storage_access = R.string.fenvaro_allow_storage_access;


    public static int fenvaro_allow_storage_access_hint = R.string.fenvaro_allow_storage_access_hint;


    public static int fenvaro_allow_storage_camera_access_hint = R.string.fenvaro_allow_storage_camera_access_hint;


    public static int fenvaro_always = R.string.fenvaro_always;


    /**
     * fenvaro_alwaysUse comes before fenvaro_always_show because 'U' (0x55) sorts before '_'
     * (0x5F).
     */
    public static int fenvaro_alwaysUse = R.string.fenvaro_alwaysUse;


    public static int fenvaro_always_show = R.string.fenvaro_always_show;


    public static int fenvaro_app_not_installed_content = R.string.fenvaro_app_not_installed_content;


    public static int fenvaro_app_not_installed_download_app = R.string.fenvaro_app_not_installed_download_app;


    public static int fenvaro_app_not_installed_share_with_other_app = R.string.fenvaro_app_not_installed_share_with_other_app;


    public static int fenvaro_app_not_installed_title = R.string.fenvaro_app_not_installed_title;


    public static int fenvaro_app_running = R.string.fenvaro_app_running;


    public static int fenvaro_app_suspended = R.string.fenvaro_app_suspended;


    public static int fenvaro_apply = R.string.fenvaro_apply;


    public static int fenvaro_apply_theme_error = R.string.fenvaro_apply_theme_error;


    public static int fenvaro_apply_to_all = R.string.fenvaro_apply_to_all;


    public static int fenvaro_apps_consuming_battery = R.string.fenvaro_apps_consuming_battery;


    public static int fenvaro_apps_list = R.string.fenvaro_apps_list;


    public static int fenvaro_ar_camera = R.string.fenvaro_ar_camera;


    /**
     * fenvaro_ar_camera is followed by numbered _v1_desc to _v4_desc variants. The same name, then
     * v1 to v4, pattern repeats for several other entries in this group, and single-digit version
     * numbers keep field order equal to version order.
     */
    public static int fenvaro_ar_camera_v1_desc = R.string.fenvaro_ar_camera_v1_desc;


    public static int fenvaro_ar_camera_v2_desc = R.string.fenvaro_ar_camera_v2_desc;


    public static int fenvaro_ar_camera_v3_desc = R.string.fenvaro_ar_camera_v3_desc;


    public static int fenvaro_ar_camera_v4_desc = R.string.fenvaro_ar_camera_v4_desc;


    public static int fenvaro_artists = R.string.fenvaro_artists;


    public static int fenvaro_ask_delete_all = R.string.fenvaro_ask_delete_all;


    public static int fenvaro_ask_remove_audio_track = R.string.fenvaro_ask_remove_audio_track;


    public static int fenvaro_ask_save = R.string.fenvaro_ask_save;


    public static int fenvaro_ask_undone_operation_msg = R.string.fenvaro_ask_undone_operation_msg;


    public static int fenvaro_aspect = R.string.fenvaro_aspect;


    public static int fenvaro_async = R.string.fenvaro_async;


    public static int fenvaro_attention = R.string.fenvaro_attention;


    public static int fenvaro_authorization = R.string.fenvaro_authorization;


    public static int fenvaro_auto = R.string.fenvaro_auto;


    public static int fenvaro_back = R.string.fenvaro_back;


    public static int fenvaro_background_text = R.string.fenvaro_background_text;


    /**
     * fenvaro_badPin follows fenvaro_background_text because, after "ba", 'c' sorts before 'd'.
     */
    public static int fenvaro_badPin = R.string.fenvaro_badPin;


    public static int fenvaro_barcode = R.string.fenvaro_barcode;


    public static int fenvaro_bass_booster = R.string.fenvaro_bass_booster;


    public static int fenvaro_bass_booster_v1_desc = R.string.fenvaro_bass_booster_v1_desc;


    public static int fenvaro_bass_booster_v2_desc = R.string.fenvaro_bass_booster_v2_desc;


    public static int fenvaro_bass_booster_v3_desc = R.string.fenvaro_bass_booster_v3_desc;


    public static int fenvaro_bass_booster_v4_desc = R.string.fenvaro_bass_booster_v4_desc;


    public static int fenvaro_beauty_camera = R.string.fenvaro_beauty_camera;


    public static int fenvaro_beauty_camera_v1_desc = R.string.fenvaro_beauty_camera_v1_desc;


    public static int fenvaro_beauty_camera_v2_desc = R.string.fenvaro_beauty_camera_v2_desc;


    public static int fenvaro_beauty_camera_v3_desc = R.string.fenvaro_beauty_camera_v3_desc;


    public static int fenvaro_beauty_camera_v4_desc = R.string.fenvaro_beauty_camera_v4_desc;


    /**
     * fenvaro_beforeOneMonthDurationPast follows the beauty_camera names because, after "be", 'a'
     * sorts before 'f'.
     */
    public static int fenvaro_beforeOneMonthDurationPast = R.string.fenvaro_beforeOneMonthDurationPast;


    public static int fenvaro_behaviour = R.string.fenvaro_behaviour;


    public static int fenvaro_browser = R.string.fenvaro_browser;


    public static int fenvaro_browser_v1_desc = R.string.fenvaro_browser_v1_desc;


    public static int fenvaro_bubble_level = R.string.fenvaro_bubble_level;


    public static int fenvaro_bubble_level_v1_desc = R.string.fenvaro_bubble_level_v1_desc;


    public static int fenvaro_buy = R.string.fenvaro_buy;


    /**
     * The unit names byteShort, kilobyteShort, megabyteShort, gigabyteShort, terabyteShort and
     * petabyteShort are spread through the group by their first letter, not kept in size order.
     * Code that formats sizes has to list them in order of magnitude itself.
     */
    public static int fenvaro_byteShort = R.string.fenvaro_byteShort;


    public static int fenvaro_calendar = R.string.fenvaro_calendar;


    public static int fenvaro_camera = R.string.fenvaro_camera;


    public static int fenvaro_camera_v1_desc = R.string.fenvaro_camera_v1_desc;


    public static int fenvaro_camera_v2_desc = R.string.fenvaro_camera_v2_desc;


    public static int fenvaro_camera_v3_desc = R.string.fenvaro_camera_v3_desc;


    public static int fenvaro_camera_v4_desc = R.string.fenvaro_camera_v4_desc;


    public static int fenvaro_cancel_progress_title3 = R.string.fenvaro_cancel_progress_title3;


    public static int fenvaro_cancelled_message = R.string.fenvaro_cancelled_message;


    public static int fenvaro_cannot_be_undone = R.string.fenvaro_cannot_be_undone;


    public static int fenvaro_cannot_load_image = R.string.fenvaro_cannot_load_image;


    /**
     * fenvaro_cantSyncNotificationTitle precedes fenvaro_cant_reach_mobile_net because 'S' (0x53)
     * sorts before '_' (0x5F).
     */
    public static int fenvaro_cantSyncNotificationTitle = R.string.fenvaro_cantSyncNotificationTitle;


    public static int fenvaro_cant_reach_mobile_net = R.string.fenvaro_cant_reach_mobile_net;


    public static int fenvaro_canvas = R.string.fenvaro_canvas;


    /**
     * The capability_ names run desc_ before title_ because 'd' sorts before 't'. Within title_,
     * canCaptureFingerprintGestures precedes canPerformGestures because 'C' sorts before 'P'.
     */
    public static int fenvaro_capability_desc_canPerformGestures = R.string.fenvaro_capability_desc_canPerformGestures;


    public static int fenvaro_capability_title_canCaptureFingerprintGestures = R.string.fenvaro_capability_title_canCaptureFingerprintGestures;


    public static int fenvaro_capability_title_canPerformGestures = R.string.fenvaro_capability_title_canPerformGestures;


    public static int fenvaro_capital_off = R.string.fenvaro_capital_off;


    public static int fenvaro_capital_on = R.string.fenvaro_capital_on;


    public static int fenvaro_capture_image = R.string.fenvaro_capture_image;


    public static int fenvaro_car_mode = R.string.fenvaro_car_mode;


    public static int fenvaro_cast = R.string.fenvaro_cast;


    public static int fenvaro_category_app = R.string.fenvaro_category_app;


    public static int fenvaro_category_audio = R.string.fenvaro_category_audio;


    public static int fenvaro_category_game = R.string.fenvaro_category_game;


    public static int fenvaro_category_image = R.string.fenvaro_category_image;


    public static int fenvaro_category_video = R.string.fenvaro_category_video;


    public static int fenvaro_centered_title = R.string.fenvaro_centered_title;


    public static int fenvaro_change_language_title = R.string.fenvaro_change_language_title;


    public static int fenvaro_change_password = R.string.fenvaro_change_password;


    public static int fenvaro_change_wallpaper = R.string.fenvaro_change_wallpaper;


    public static int fenvaro_check = R.string.fenvaro_check;


    public static int fenvaro_check_box = R.string.fenvaro_check_box;


    public static int fenvaro_check_update = R.string.fenvaro_check_update;


    public static int fenvaro_choose_an_action = R.string.fenvaro_choose_an_action;


    public static int fenvaro_choose_at_least_one_picture = R.string.fenvaro_choose_at_least_one_picture;


    public static int fenvaro_choose_file = R.string.fenvaro_choose_file;


    public static int fenvaro_choose_photo = R.string.fenvaro_choose_photo;


    public static int fenvaro_choose_video_quality_hint = R.string.fenvaro_choose_video_quality_hint;


    public static int fenvaro_clear = R.string.fenvaro_clear;


    public static int fenvaro_clear_history = R.string.fenvaro_clear_history;


    public static int fenvaro_clear_label = R.string.fenvaro_clear_label;


    public static int fenvaro_clear_query = R.string.fenvaro_clear_query;


    public static int fenvaro_click_here = R.string.fenvaro_click_here;


    public static int fenvaro_close = R.string.fenvaro_close;


    public static int fenvaro_collage = R.string.fenvaro_collage;


    public static int fenvaro_collage_select_photo_limit_hint = R.string.fenvaro_collage_select_photo_limit_hint;


    public static int fenvaro_collage_swap_photo = R.string.fenvaro_collage_swap_photo;


    public static int fenvaro_collapse = R.string.fenvaro_collapse;


    public static int fenvaro_color_temperature = R.string.fenvaro_color_temperature;


    public static int fenvaro_compare_original = R.string.fenvaro_compare_original;


    public static int fenvaro_compass = R.string.fenvaro_compass;


    public static int fenvaro_compass_v1_desc = R.string.fenvaro_compass_v1_desc;


    public static int fenvaro_complete_action = R.string.fenvaro_complete_action;


    public static int fenvaro_confirm = R.string.fenvaro_confirm;


    public static int fenvaro_confirm_deletion = R.string.fenvaro_confirm_deletion;


    public static int fenvaro_confirm_exit = R.string.fenvaro_confirm_exit;


    public static int fenvaro_confirm_navigation = R.string.fenvaro_confirm_navigation;


    public static int fenvaro_confirm_operation = R.string.fenvaro_confirm_operation;


    public static int fenvaro_confirm_overwrite = R.string.fenvaro_confirm_overwrite;


    public static int fenvaro_confirm_search = R.string.fenvaro_confirm_search;


    public static int fenvaro_contact_creator = R.string.fenvaro_contact_creator;


    public static int fenvaro_contacts = R.string.fenvaro_contacts;


    public static int fenvaro_continue_title = R.string.fenvaro_continue_title;


    public static int fenvaro_contrast = R.string.fenvaro_contrast;


    public static int fenvaro_copied = R.string.fenvaro_copied;


    public static int fenvaro_copy = R.string.fenvaro_copy;


    /**
     * fenvaro_copyUrl sits between fenvaro_copy and fenvaro_copy_text_cd because 'U' (0x55) sorts
     * before '_' (0x5F). fenvaro_copyright follows the copy_ names because '_' sorts before 'r'.
     */
    public static int fenvaro_copyUrl = R.string.fenvaro_copyUrl;


    public static int fenvaro_copy_text_cd = R.string.fenvaro_copy_text_cd;


    public static int fenvaro_copy_text_msg = R.string.fenvaro_copy_text_msg;


    public static int fenvaro_copyright = R.string.fenvaro_copyright;


    public static int fenvaro_correct_hint = R.string.fenvaro_correct_hint;


    public static int fenvaro_corrupted = R.string.fenvaro_corrupted;


    public static int fenvaro_couldnt_add_widget = R.string.fenvaro_couldnt_add_widget;


    public static int fenvaro_couldnt_launch = R.string.fenvaro_couldnt_launch;


    public static int fenvaro_create = R.string.fenvaro_create;


    public static int fenvaro_crop = R.string.fenvaro_crop;


    public static int fenvaro_crop_action = R.string.fenvaro_crop_action;


    public static int fenvaro_custom = R.string.fenvaro_custom;


    public static int fenvaro_custom_background = R.string.fenvaro_custom_background;


    public static int fenvaro_cut = R.string.fenvaro_cut;


    public static int fenvaro_data = R.string.fenvaro_data;


    /**
     * fenvaro_day, fenvaro_days and fenvaro_days_left follow the prefix rule, with the singular
     * first. The same pattern holds for hour/hours, minute/minutes, second/seconds, week/weeks and
     * year/years later in the group.
     */
    public static int fenvaro_day = R.string.fenvaro_day;


    public static int fenvaro_day_free_trial = R.string.fenvaro_day_free_trial;


    public static int fenvaro_days = R.string.fenvaro_days;


    public static int fenvaro_days_left = R.string.fenvaro_days_left;


    public static int fenvaro_decline = R.string.fenvaro_decline;


    public static int fenvaro_decrease = R.string.fenvaro_decrease;


    public static int fenvaro_delete = R.string.fenvaro_delete;


    public static int fenvaro_delete_cache = R.string.fenvaro_delete_cache;


    public static int fenvaro_delete_confirm_dialog_content = R.string.fenvaro_delete_confirm_dialog_content;


    public static int fenvaro_delete_dialog_title = R.string.fenvaro_delete_dialog_title;


    public static int fenvaro_delete_selection = R.string.fenvaro_delete_selection;


    public static int fenvaro_deleted = R.string.fenvaro_deleted;


    public static int fenvaro_deleted_key = R.string.fenvaro_deleted_key;


    public static int fenvaro_deny = R.string.fenvaro_deny;


    public static int fenvaro_description = R.string.fenvaro_description;


    public static int fenvaro_deselect = R.string.fenvaro_deselect;


    public static int fenvaro_deselect_all = R.string.fenvaro_deselect_all;


    public static int fenvaro_details = R.string.fenvaro_details;


    /**
     * fenvaro_details_hms precedes fenvaro_details_ms because 'h' sorts before 'm'.
     * fenvaro_details_title follows both.
     */
    public static int fenvaro_details_hms = R.string.fenvaro_details_hms;


    public static int fenvaro_details_ms = R.string.fenvaro_details_ms;


    public static int fenvaro_details_title = R.string.fenvaro_details_title;


    public static int fenvaro_device_storage = R.string.fenvaro_device_storage;


    public static int fenvaro_dirty_ask_msg = R.string.fenvaro_dirty_ask_msg;


    public static int fenvaro_disable = R.string.fenvaro_disable;


    /**
     * fenvaro_disableKeyguard sits between fenvaro_disable and fenvaro_disable_loop because 'K'
     * (0x4B) sorts before '_' (0x5F).
     */
    public static int fenvaro_disableKeyguard = R.string.fenvaro_disableKeyguard;


    public static int fenvaro_disable_loop = R.string.fenvaro_disable_loop;


    public static int fenvaro_disabled = R.string.fenvaro_disabled;


    public static int fenvaro_discard_dlg_confirm = R.string.fenvaro_discard_dlg_confirm;


    public static int fenvaro_dismiss = R.string.fenvaro_dismiss;


    public static int fenvaro_do_not_show_again = R.string.fenvaro_do_not_show_again;


    public static int fenvaro_donate = R.string.fenvaro_donate;


    public static int fenvaro_done = R.string.fenvaro_done;


    public static int fenvaro_double_tap_to_zoom = R.string.fenvaro_double_tap_to_zoom;


    public static int fenvaro_double_tap_toast = R.string.fenvaro_double_tap_toast;


    public static int fenvaro_download = R.string.fenvaro_download;


    public static int fenvaro_download_failed = R.string.fenvaro_download_failed;


    public static int fenvaro_download_only_on_wifi = R.string.fenvaro_download_only_on_wifi;


    public static int fenvaro_download_only_on_wifi_title = R.string.fenvaro_download_only_on_wifi_title;


    public static int fenvaro_downloads = R.string.fenvaro_downloads;


    public static int fenvaro_draw_pattern_to_unlock = R.string.fenvaro_draw_pattern_to_unlock;


    public static int fenvaro_duplicate = R.string.fenvaro_duplicate;


    public static int fenvaro_duration = R.string.fenvaro_duration;


    public static int fenvaro_edit = R.string.fenvaro_edit;


    public static int fenvaro_edit_title = R.string.fenvaro_edit_title;


    public static int fenvaro_editor = R.string.fenvaro_editor;


    public static int fenvaro_editor_options = R.string.fenvaro_editor_options;


    public static int fenvaro_effect = R.string.fenvaro_effect;


    public static int fenvaro_email = R.string.fenvaro_email;


    public static int fenvaro_email_address = R.string.fenvaro_email_address;


    public static int fenvaro_email_desc = R.string.fenvaro_email_desc;


    public static int fenvaro_emoji_activity = R.string.fenvaro_emoji_activity;


    public static int fenvaro_emoji_animals = R.string.fenvaro_emoji_animals;


    public static int fenvaro_emoji_celebration = R.string.fenvaro_emoji_celebration;


    /**
     * fenvaro_emoji_dialy is spelled exactly as in R.string and sorts among the emoji_ names by
     * its letters: celebration, dialy, emotion ('c' < 'd' < 'e').
     */
    public static int fenvaro_emoji_dialy = R.string.fenvaro_emoji_dialy;


    public static int fenvaro_emoji_emotion = R.string.fenvaro_emoji_emotion;


    public static int fenvaro_emoji_food = R.string.fenvaro_emoji_food;


    public static int fenvaro_emoji_gesture = R.string.fenvaro_emoji_gesture;


    public static int fenvaro_emoji_nature = R.string.fenvaro_emoji_nature;


    public static int fenvaro_emoji_objects = R.string.fenvaro_emoji_objects;


    public static int fenvaro_emoji_people = R.string.fenvaro_emoji_people;


    public static int fenvaro_emoji_recent = R.string.fenvaro_emoji_recent;


    public static int fenvaro_emoji_smile = R.string.fenvaro_emoji_smile;


    public static int fenvaro_emoji_symbols = R.string.fenvaro_emoji_symbols;


    public static int fenvaro_emoji_transit = R.string.fenvaro_emoji_transit;


    public static int fenvaro_empty_importing_device = R.string.fenvaro_empty_importing_device;


    public static int fenvaro_enable = R.string.fenvaro_enable;


    public static int fenvaro_enable_loop = R.string.fenvaro_enable_loop;


    public static int fenvaro_enabled = R.string.fenvaro_enabled;


    public static int fenvaro_end = R.string.fenvaro_end;


    public static int fenvaro_enter_confirm_pin_hint = R.string.fenvaro_enter_confirm_pin_hint;


    public static int fenvaro_enter_password_code = R.string.fenvaro_enter_password_code;


    public static int fenvaro_enter_pin_code = R.string.fenvaro_enter_pin_code;


    public static int fenvaro_enter_pin_message = R.string.fenvaro_enter_pin_message;


    public static int fenvaro_enter_pin_password_code = R.string.fenvaro_enter_pin_password_code;


    public static int fenvaro_enter_pin_prompt = R.string.fenvaro_enter_pin_prompt;


    public static int fenvaro_entry_touch_hint = R.string.fenvaro_entry_touch_hint;


    public static int fenvaro_eq_dialog_title = R.string.fenvaro_eq_dialog_title;


    public static int fenvaro_equalizer_v1_desc = R.string.fenvaro_equalizer_v1_desc;


    public static int fenvaro_equalizer_v2_desc = R.string.fenvaro_equalizer_v2_desc;


    public static int fenvaro_equalizer_v3_desc = R.string.fenvaro_equalizer_v3_desc;


    public static int fenvaro_equalizer_v4_desc = R.string.fenvaro_equalizer_v4_desc;


    public static int fenvaro_erased = R.string.fenvaro_erased;


    public static int fenvaro_error = R.string.fenvaro_error;


    /**
     * The fenvaro_error names with an uppercase letter after "error" (Auth, Connect, File, IO,
     * Timeout, Url) precede fenvaro_error_message because uppercase letters sort before '_'.
     */
    public static int fenvaro_errorAuth = R.string.fenvaro_errorAuth;


    public static int fenvaro_errorConnect = R.string.fenvaro_errorConnect;


    public static int fenvaro_errorFile = R.string.fenvaro_errorFile;


    public static int fenvaro_errorIO = R.string.fenvaro_errorIO;


    public static int fenvaro_errorTimeout = R.string.fenvaro_errorTimeout;


    public static int fenvaro_errorUrl = R.string.fenvaro_errorUrl;


    public static int fenvaro_error_message = R.string.fenvaro_error_message;


    public static int fenvaro_error_permissions = R.string.fenvaro_error_permissions;


    public static int fenvaro_execute = R.string.fenvaro_execute;


    public static int fenvaro_exit = R.string.fenvaro_exit;


    public static int fenvaro_exit_app_discard_warn = R.string.fenvaro_exit_app_discard_warn;


    public static int fenvaro_exit_before_save = R.string.fenvaro_exit_before_save;


    public static int fenvaro_exit_before_save_title = R.string.fenvaro_exit_before_save_title;


    public static int fenvaro_exit_tip_press_again = R.string.fenvaro_exit_tip_press_again;


    public static int fenvaro_expand = R.string.fenvaro_expand;


    public static int fenvaro_explore_action = R.string.fenvaro_explore_action;


    public static int fenvaro_export = R.string.fenvaro_export;


    public static int fenvaro_exposure = R.string.fenvaro_exposure;


    public static int fenvaro_external_storage = R.string.fenvaro_external_storage;


    public static int fenvaro_fail_to_load = R.string.fenvaro_fail_to_load;


    public static int fenvaro_failed_to_copy_to_clipboard = R.string.fenvaro_failed_to_copy_to_clipboard;


    public static int fenvaro_favourite = R.string.fenvaro_favourite;


    public static int fenvaro_featured = R.string.fenvaro_featured;


    public static int fenvaro_feedback_and_suggestion_hint = R.string.fenvaro_feedback_and_suggestion_hint;


    public static int fenvaro_feedback_not_now = R.string.fenvaro_feedback_not_now;


    public static int fenvaro_feedback_subject = R.string.fenvaro_feedback_subject;


    public static int fenvaro_ffw_description = R.string.fenvaro_ffw_description;


    /**
     * fenvaro_fileNotFound_hint and fenvaro_fileSizeSuffix come before the file_ names because 'N'
     * (0x4E) and 'S' (0x53) both sort below '_' (0x5F).
     */
    public static int fenvaro_fileNotFound_hint = R.string.fenvaro_fileNotFound_hint;


    public static int fenvaro_fileSizeSuffix = R.string.fenvaro_fileSizeSuffix;


    public static int fenvaro_file_corrupted_description = R.string.fenvaro_file_corrupted_description;


    public static int fenvaro_file_corrupted_note = R.string.fenvaro_file_corrupted_note;


    public static int fenvaro_file_corrupted_title = R.string.fenvaro_file_corrupted_title;


    public static int fenvaro_file_manager = R.string.fenvaro_file_manager;


    public static int fenvaro_file_manager_v1_desc = R.string.fenvaro_file_manager_v1_desc;


    public static int fenvaro_file_not_found_msg = R.string.fenvaro_file_not_found_msg;


    public static int fenvaro_file_not_support = R.string.fenvaro_file_not_support;


    public static int fenvaro_file_share = R.string.fenvaro_file_share;


    public static int fenvaro_file_share_v1_desc = R.string.fenvaro_file_share_v1_desc;


    public static int fenvaro_file_size = R.string.fenvaro_file_size;


    public static int fenvaro_filename = R.string.fenvaro_filename;


    public static int fenvaro_film = R.string.fenvaro_film;


    public static int fenvaro_filter = R.string.fenvaro_filter;


    public static int fenvaro_filter_manage = R.string.fenvaro_filter_manage;


    public static int fenvaro_filters = R.string.fenvaro_filters;


    public static int fenvaro_find = R.string.fenvaro_find;


    public static int fenvaro_find_next = R.string.fenvaro_find_next;


    public static int fenvaro_find_previous = R.string.fenvaro_find_previous;


    public static int fenvaro_finding_items = R.string.fenvaro_finding_items;


    public static int fenvaro_first_month = R.string.fenvaro_first_month;


    public static int fenvaro_first_year = R.string.fenvaro_first_year;


    /**
     * fenvaro_five_stars_choose_1 to _5 use single digits, so their field order follows the star
     * count. fenvaro_five_stars_rate follows them because '_' sorts before 'r'.
     */
    public static int fenvaro_five_stars_choose_1 = R.string.fenvaro_five_stars_choose_1;


    public static int fenvaro_five_stars_choose_2 = R.string.fenvaro_five_stars_choose_2;


    public static int fenvaro_five_stars_choose_3 = R.string.fenvaro_five_stars_choose_3;


    public static int fenvaro_five_stars_choose_4 = R.string.fenvaro_five_stars_choose_4;


    public static int fenvaro_five_stars_choose_5 = R.string.fenvaro_five_stars_choose_5;


    public static int fenvaro_five_stars_rate = R.string.fenvaro_five_stars_rate;


    public static int fenvaro_five_stars_rate_us_on = R.string.fenvaro_five_stars_rate_us_on;


    public static int fenvaro_flash_light = R.string.fenvaro_flash_light;


    public static int fenvaro_flash_light_v1_desc = R.string.fenvaro_flash_light_v1_desc;


    public static int fenvaro_flip = R.string.fenvaro_flip;


    public static int fenvaro_folder_cannot_write = R.string.fenvaro_folder_cannot_write;


    public static int fenvaro_follow_us_fun_media_tip = R.string.fenvaro_follow_us_fun_media_tip;


    public static int fenvaro_font_color = R.string.fenvaro_font_color;


    public static int fenvaro_font_copyright_des = R.string.fenvaro_font_copyright_des;


    public static int fenvaro_forgot_pattern_button_text = R.string.fenvaro_forgot_pattern_button_text;


    public static int fenvaro_frame = R.string.fenvaro_frame;


    public static int fenvaro_free = R.string.fenvaro_free;


    public static int fenvaro_free_download = R.string.fenvaro_free_download;


    public static int fenvaro_full_park_emoji = R.string.fenvaro_full_park_emoji;


    public static int fenvaro_full_screen_desc = R.string.fenvaro_full_screen_desc;


    public static int fenvaro_gallery = R.string.fenvaro_gallery;


    public static int fenvaro_gdpr_consent = R.string.fenvaro_gdpr_consent;


    public static int fenvaro_general = R.string.fenvaro_general;


    public static int fenvaro_general_settings = R.string.fenvaro_general_settings;


    public static int fenvaro_gigabyteShort = R.string.fenvaro_gigabyteShort;


    public static int fenvaro_give_5star = R.string.fenvaro_give_5star;


    public static int fenvaro_glitch = R.string.fenvaro_glitch;


    public static int fenvaro_glogin_account_recovery_hint = R.string.fenvaro_glogin_account_recovery_hint;


    public static int fenvaro_glogin_invalid_input = R.string.fenvaro_glogin_invalid_input;


    public static int fenvaro_glogin_password_hint = R.string.fenvaro_glogin_password_hint;


    public static int fenvaro_glogin_too_many_attempts = R.string.fenvaro_glogin_too_many_attempts;


    public static int fenvaro_glogin_username_hint = R.string.fenvaro_glogin_username_hint;


    public static int fenvaro_go_to_settings_to_grant_permissions = R.string.fenvaro_go_to_settings_to_grant_permissions;


    public static int fenvaro_got_it = R.string.fenvaro_got_it;


    public static int fenvaro_group_by = R.string.fenvaro_group_by;


    public static int fenvaro_happy_thanksgiving = R.string.fenvaro_happy_thanksgiving;


    public static int fenvaro_has_no_photo_hint = R.string.fenvaro_has_no_photo_hint;


    public static int fenvaro_have_purchased = R.string.fenvaro_have_purchased;


    public static int fenvaro_hd_camera = R.string.fenvaro_hd_camera;


    public static int fenvaro_hd_camera_v1_desc = R.string.fenvaro_hd_camera_v1_desc;


    public static int fenvaro_hd_camera_v2_desc = R.string.fenvaro_hd_camera_v2_desc;


    public static int fenvaro_hd_camera_v3_desc = R.string.fenvaro_hd_camera_v3_desc;


    public static int fenvaro_hd_camera_v4_desc = R.string.fenvaro_hd_camera_v4_desc;


    public static int fenvaro_headphones = R.string.fenvaro_headphones;


    public static int fenvaro_heavy_weight_notification = R.string.fenvaro_heavy_weight_notification;


    public static int fenvaro_height = R.string.fenvaro_height;


    public static int fenvaro_help = R.string.fenvaro_help;


    public static int fenvaro_hide = R.string.fenvaro_hide;


    public static int fenvaro_highlight = R.string.fenvaro_highlight;


    public static int fenvaro_hint_install_googleplay = R.string.fenvaro_hint_install_googleplay;


    public static int fenvaro_histogram = R.string.fenvaro_histogram;


    public static int fenvaro_history = R.string.fenvaro_history;


    public static int fenvaro_hour = R.string.fenvaro_hour;


    public static int fenvaro_hours = R.string.fenvaro_hours;


    public static int fenvaro_hsl_adjustment = R.string.fenvaro_hsl_adjustment;


    /**
     * fenvaro_httpError follows fenvaro_hsl_adjustment because, after "h", 's' sorts before 't'.
     */
    public static int fenvaro_httpError = R.string.fenvaro_httpError;


    public static int fenvaro_icons = R.string.fenvaro_icons;


    public static int fenvaro_import_font = R.string.fenvaro_import_font;


    public static int fenvaro_imported = R.string.fenvaro_imported;


    public static int fenvaro_importing = R.string.fenvaro_importing;


    public static int fenvaro_improvement_plan_desc = R.string.fenvaro_improvement_plan_desc;


    public static int fenvaro_improvement_plan_title = R.string.fenvaro_improvement_plan_title;


    public static int fenvaro_in_use = R.string.fenvaro_in_use;


    public static int fenvaro_increase = R.string.fenvaro_increase;


    public static int fenvaro_index_create_new = R.string.fenvaro_index_create_new;


    public static int fenvaro_info = R.string.fenvaro_info;


    public static int fenvaro_information = R.string.fenvaro_information;


    /**
     * fenvaro_initalize_progress_title1 is spelled exactly as in R.string. Any rename has to
     * change both places together.
     */
    public static int fenvaro_initalize_progress_title1 = R.string.fenvaro_initalize_progress_title1;


    public static int fenvaro_installed = R.string.fenvaro_installed;


    public static int fenvaro_invalid_confirm_pin_hint = R.string.fenvaro_invalid_confirm_pin_hint;


    public static int fenvaro_invalid_file_msg = R.string.fenvaro_invalid_file_msg;


    public static int fenvaro_issue_with_notification_title = R.string.fenvaro_issue_with_notification_title;


    public static int fenvaro_items = R.string.fenvaro_items;


    public static int fenvaro_kilobyteShort = R.string.fenvaro_kilobyteShort;


    public static int fenvaro_label = R.string.fenvaro_label;


    public static int fenvaro_label_notification_vibrate_title = R.string.fenvaro_label_notification_vibrate_title;


    public static int fenvaro_last_added = R.string.fenvaro_last_added;


    public static int fenvaro_last_month = R.string.fenvaro_last_month;


    public static int fenvaro_launch_camera = R.string.fenvaro_launch_camera;


    public static int fenvaro_launcher = R.string.fenvaro_launcher;


    public static int fenvaro_launcher_v1_desc = R.string.fenvaro_launcher_v1_desc;


    public static int fenvaro_layout = R.string.fenvaro_layout;


    public static int fenvaro_layout_mode = R.string.fenvaro_layout_mode;


    public static int fenvaro_learn_more = R.string.fenvaro_learn_more;


    public static int fenvaro_leave_this_page = R.string.fenvaro_leave_this_page;


    public static int fenvaro_leave_this_page_hint = R.string.fenvaro_leave_this_page_hint;


    /**
     * The fenvaro_level names run 0, 1, 10, 2, 2_default, 3, 4, 5, 5_default, 6, 7, 8, 9. level10
     * falls between level1 and level2 because the comparison goes character by character.
     */
    public static int fenvaro_level0 = R.string.fenvaro_level0;


    public static int fenvaro_level1 = R.string.fenvaro_level1;


    public static int fenvaro_level10 = R.string.fenvaro_level10;


    public static int fenvaro_level2 = R.string.fenvaro_level2;


    /**
     * fenvaro_level2_default follows fenvaro_level2 as a longer name and precedes fenvaro_level3
     * because '2' sorts before '3'.
     */
    public static int fenvaro_level2_default = R.string.fenvaro_level2_default;


    public static int fenvaro_level3 = R.string.fenvaro_level3;


    public static int fenvaro_level4 = R.string.fenvaro_level4;


    public static int fenvaro_level5 = R.string.fenvaro_level5;


    public static int fenvaro_level5_default = R.string.fenvaro_level5_default;


    public static int fenvaro_level6 = R.string.fenvaro_level6;


    public static int fenvaro_level7 = R.string.fenvaro_level7;


    public static int fenvaro_level8 = R.string.fenvaro_level8;


    public static int fenvaro_level9 = R.string.fenvaro_level9;


    public static int fenvaro_license = R.string.fenvaro_license;


    public static int fenvaro_light = R.string.fenvaro_light;


    public static int fenvaro_lightness = R.string.fenvaro_lightness;


    public static int fenvaro_line = R.string.fenvaro_line;


    public static int fenvaro_link = R.string.fenvaro_link;


    public static int fenvaro_loading = R.string.fenvaro_loading;


    public static int fenvaro_loading_image = R.string.fenvaro_loading_image;


    public static int fenvaro_loading_message = R.string.fenvaro_loading_message;


    public static int fenvaro_loading_profile = R.string.fenvaro_loading_profile;


    public static int fenvaro_loading_progress_title = R.string.fenvaro_loading_progress_title;


    public static int fenvaro_loading_video = R.string.fenvaro_loading_video;


    public static int fenvaro_location = R.string.fenvaro_location;


    public static int fenvaro_lock_the_screen = R.string.fenvaro_lock_the_screen;


    public static int fenvaro_lock_to_unlock_password = R.string.fenvaro_lock_to_unlock_password;


    public static int fenvaro_lock_to_unlock_pattern = R.string.fenvaro_lock_to_unlock_pattern;


    public static int fenvaro_lock_to_unlock_pin = R.string.fenvaro_lock_to_unlock_pin;


    public static int fenvaro_lockdown = R.string.fenvaro_lockdown;


    public static int fenvaro_long_press_preview = R.string.fenvaro_long_press_preview;


    public static int fenvaro_low_internal_storage = R.string.fenvaro_low_internal_storage;


    public static int fenvaro_low_memery_msg = R.string.fenvaro_low_memery_msg;


    public static int fenvaro_low_memory = R.string.fenvaro_low_memory;


    public static int fenvaro_luminance = R.string.fenvaro_luminance;


    public static int fenvaro_make_available_offline = R.string.fenvaro_make_available_offline;


    public static int fenvaro_manage = R.string.fenvaro_manage;


    public static int fenvaro_manage_subscription = R.string.fenvaro_manage_subscription;


    public static int fenvaro_manual = R.string.fenvaro_manual;


    public static int fenvaro_map = R.string.fenvaro_map;


    public static int fenvaro_material = R.string.fenvaro_material;


    public static int fenvaro_maximize = R.string.fenvaro_maximize;


    public static int fenvaro_maximum_password_failure = R.string.fenvaro_maximum_password_failure;


    public static int fenvaro_media_quality_high = R.string.fenvaro_media_quality_high;


    public static int fenvaro_media_quality_low = R.string.fenvaro_media_quality_low;


    public static int fenvaro_media_quality_medium = R.string.fenvaro_media_quality_medium;


    public static int fenvaro_media_volume = R.string.fenvaro_media_volume;


    public static int fenvaro_megabyteShort = R.string.fenvaro_megabyteShort;


    public static int fenvaro_megapixel_format = R.string.fenvaro_megapixel_format;


    public static int fenvaro_menu_button = R.string.fenvaro_menu_button;


    /**
     * Separate from fenvaro_Midnight above. Only the case of the first letter differs, and both
     * resources exist.
     */
    public static int fenvaro_midnight = R.string.fenvaro_midnight;


    /**
     * The fenvaro_mime_type_ names follow fenvaro_midnight because, after "mi", 'd' sorts before
     * 'm'. fenvaro_mimetype follows them all since '_' sorts before 't'.
     */
    public static int fenvaro_mime_type_apk = R.string.fenvaro_mime_type_apk;


    public static int fenvaro_mime_type_archive = R.string.fenvaro_mime_type_archive;


    public static int fenvaro_mime_type_audio = R.string.fenvaro_mime_type_audio;


    public static int fenvaro_mime_type_audio_ext = R.string.fenvaro_mime_type_audio_ext;


    public static int fenvaro_mime_type_document = R.string.fenvaro_mime_type_document;


    public static int fenvaro_mime_type_file = R.string.fenvaro_mime_type_file;


    public static int fenvaro_mime_type_file_ext = R.string.fenvaro_mime_type_file_ext;


    public static int fenvaro_mime_type_folder = R.string.fenvaro_mime_type_folder;


    public static int fenvaro_mime_type_image = R.string.fenvaro_mime_type_image;


    public static int fenvaro_mime_type_video = R.string.fenvaro_mime_type_video;


    public static int fenvaro_mime_type_video_ext = R.string.fenvaro_mime_type_video_ext;


    public static int fenvaro_mimetype = R.string.fenvaro_mimetype;


    public static int fenvaro_minute = R.string.fenvaro_minute;


    public static int fenvaro_minutes = R.string.fenvaro_minutes;


    /**
     * fenvaro_mismatchPin follows the mime names because, after "mi", 'm' sorts before 's'.
     */
    public static int fenvaro_mismatchPin = R.string.fenvaro_mismatchPin;


    public static int fenvaro_missing_title = R.string.fenvaro_missing_title;


    public static int fenvaro_mobile_data_status = R.string.fenvaro_mobile_data_status;


    public static int fenvaro_more_about_app_pro = R.string.fenvaro_more_about_app_pro;


    public static int fenvaro_more_label = R.string.fenvaro_more_label;


    public static int fenvaro_more_options = R.string.fenvaro_more_options;


    public static int fenvaro_most_pop_apps_today = R.string.fenvaro_most_pop_apps_today;


    public static int fenvaro_move_failure_message = R.string.fenvaro_move_failure_message;


    public static int fenvaro_move_failure_title = R.string.fenvaro_move_failure_title;


    public static int fenvaro_move_item_error = R.string.fenvaro_move_item_error;


    public static int fenvaro_move_selection = R.string.fenvaro_move_selection;


    public static int fenvaro_move_success_message = R.string.fenvaro_move_success_message;


    public static int fenvaro_move_success_title = R.string.fenvaro_move_success_title;


    /**
     * fenvaro_moveing_title, spelled as in R.string, follows every fenvaro_move_ name because,
     * after "move", '_' (0x5F) sorts before 'i' (0x69).
     */
    public static int fenvaro_moveing_title = R.string.fenvaro_moveing_title;


    public static int fenvaro_moving_specific_title = R.string.fenvaro_moving_specific_title;


    public static int fenvaro_msgs_cant_create_console = R.string.fenvaro_msgs_cant_create_console;


    public static int fenvaro_msgs_console_alloc_failure = R.string.fenvaro_msgs_console_alloc_failure;


    public static int fenvaro_msgs_history_empty = R.string.fenvaro_msgs_history_empty;


    public static int fenvaro_msgs_history_unknown = R.string.fenvaro_msgs_history_unknown;


    public static int fenvaro_msgs_no_disk_space = R.string.fenvaro_msgs_no_disk_space;


    public static int fenvaro_msgs_operation_can_not_be_cancelled = R.string.fenvaro_msgs_operation_can_not_be_cancelled;


    public static int fenvaro_msgs_operation_failure = R.string.fenvaro_msgs_operation_failure;


    public static int fenvaro_msgs_operation_timeout = R.string.fenvaro_msgs_operation_timeout;


    public static int fenvaro_msgs_push_again_to_exit = R.string.fenvaro_msgs_push_again_to_exit;


    public static int fenvaro_msgs_settings_save_failure = R.string.fenvaro_msgs_settings_save_failure;


    public static int fenvaro_msgs_success = R.string.fenvaro_msgs_success;


    public static int fenvaro_msgs_unknown = R.string.fenvaro_msgs_unknown;


    public static int fenvaro_music_cutter = R.string.fenvaro_music_cutter;


    public static int fenvaro_music_cutter_v1_desc = R.string.fenvaro_music_cutter_v1_desc;


    public static int fenvaro_music_eq_app_name = R.string.fenvaro_music_eq_app_name;


    public static int fenvaro_music_eq_maximum_short = R.string.fenvaro_music_eq_maximum_short;


    public static int fenvaro_music_eq_minimum_short = R.string.fenvaro_music_eq_minimum_short;


    public static int fenvaro_music_eq_no_content = R.string.fenvaro_music_eq_no_content;


    public static int fenvaro_music_eq_pref_import = R.string.fenvaro_music_eq_pref_import;


    public static int fenvaro_music_eq_sensor = R.string.fenvaro_music_eq_sensor;


    public static int fenvaro_music_eq_show_opts = R.string.fenvaro_music_eq_show_opts;


    public static int fenvaro_music_library = R.string.fenvaro_music_library;


    public static int fenvaro_music_player_v1_desc = R.string.fenvaro_music_player_v1_desc;


    public static int fenvaro_music_player_v2_desc = R.string.fenvaro_music_player_v2_desc;


    public static int fenvaro_music_player_v3_desc = R.string.fenvaro_music_player_v3_desc;


    public static int fenvaro_music_player_v4_desc = R.string.fenvaro_music_player_v4_desc;


    public static int fenvaro_mute_button_desc = R.string.fenvaro_mute_button_desc;


    public static int fenvaro_my_filter = R.string.fenvaro_my_filter;


    public static int fenvaro_my_music = R.string.fenvaro_my_music;


    public static int fenvaro_never = R.string.fenvaro_never;


    /**
     * fenvaro_new_, with its trailing underscore, is its own resource. It precedes
     * fenvaro_new_notification because it is a prefix of that name.
     */
    public static int fenvaro_new_ = R.string.fenvaro_new_;


    public static int fenvaro_new_notification = R.string.fenvaro_new_notification;


    public static int fenvaro_new_password = R.string.fenvaro_new_password;


    public static int fenvaro_new_project = R.string.fenvaro_new_project;


    public static int fenvaro_new_sms_notification = R.string.fenvaro_new_sms_notification;


    public static int fenvaro_next = R.string.fenvaro_next;


    public static int fenvaro_next_track = R.string.fenvaro_next_track;


    public static int fenvaro_no = R.string.fenvaro_no;


    /**
     * fenvaro_noApplications sits between fenvaro_no and fenvaro_no_audio_files because 'A' (0x41)
     * sorts before '_' (0x5F).
     */
    public static int fenvaro_noApplications = R.string.fenvaro_noApplications;


    public static int fenvaro_no_audio_files = R.string.fenvaro_no_audio_files;


    public static int fenvaro_no_effect = R.string.fenvaro_no_effect;


    public static int fenvaro_no_external_storage = R.string.fenvaro_no_external_storage;


    public static int fenvaro_no_external_storage_title = R.string.fenvaro_no_external_storage_title;


    public static int fenvaro_no_file_chosen = R.string.fenvaro_no_file_chosen;


    public static int fenvaro_no_info = R.string.fenvaro_no_info;


    public static int fenvaro_no_location = R.string.fenvaro_no_location;


    public static int fenvaro_no_matches = R.string.fenvaro_no_matches;


    public static int fenvaro_no_network = R.string.fenvaro_no_network;


    public static int fenvaro_no_photos_or_videos = R.string.fenvaro_no_photos_or_videos;


    public static int fenvaro_no_recent_tasks = R.string.fenvaro_no_recent_tasks;


    public static int fenvaro_no_service = R.string.fenvaro_no_service;


    public static int fenvaro_no_such_item = R.string.fenvaro_no_such_item;


    public static int fenvaro_no_thanks = R.string.fenvaro_no_thanks;


    public static int fenvaro_no_tracks = R.string.fenvaro_no_tracks;


    public static int fenvaro_no_videos = R.string.fenvaro_no_videos;


    /**
     * fenvaro_noon follows the fenvaro_no_ names because, after "no", '_' (0x5F) sorts before 'o'
     * (0x6F).
     */
    public static int fenvaro_noon = R.string.fenvaro_noon;


    public static int fenvaro_normal = R.string.fenvaro_normal;


    public static int fenvaro_not_available = R.string.fenvaro_not_available;


    public static int fenvaro_not_recognized = R.string.fenvaro_not_recognized;


    public static int fenvaro_note = R.string.fenvaro_note;


    public static int fenvaro_note_v1_desc = R.string.fenvaro_note_v1_desc;


    public static int fenvaro_now_string_shortest = R.string.fenvaro_now_string_shortest;


    public static int fenvaro_old_password = R.string.fenvaro_old_password;


    public static int fenvaro_older = R.string.fenvaro_older;


    public static int fenvaro_on = R.string.fenvaro_on;


    /**
     * fenvaro_oneMonthDurationPast follows fenvaro_on as a longer name and precedes
     * fenvaro_oom_tip because, after "o", 'n' sorts before 'o'.
     */
    public static int fenvaro_oneMonthDurationPast = R.string.fenvaro_oneMonthDurationPast;


    public static int fenvaro_oom_tip = R.string.fenvaro_oom_tip;


    public static int fenvaro_opacity = R.string.fenvaro_opacity;


    public static int fenvaro_open = R.string.fenvaro_open;


    public static int fenvaro_open_from = R.string.fenvaro_open_from;


    public static int fenvaro_open_from_photos = R.string.fenvaro_open_from_photos;


    public static int fenvaro_open_image_failed_hint = R.string.fenvaro_open_image_failed_hint;


    public static int fenvaro_open_on_phone = R.string.fenvaro_open_on_phone;


    public static int fenvaro_open_selected_url = R.string.fenvaro_open_selected_url;


    public static int fenvaro_open_settings_1 = R.string.fenvaro_open_settings_1;


    public static int fenvaro_optimizing_storage = R.string.fenvaro_optimizing_storage;


    public static int fenvaro_options = R.string.fenvaro_options;


    public static int fenvaro_orientation = R.string.fenvaro_orientation;


    public static int fenvaro_other = R.string.fenvaro_other;


    public static int fenvaro_other_app_recording = R.string.fenvaro_other_app_recording;


    public static int fenvaro_overwrite = R.string.fenvaro_overwrite;


    public static int fenvaro_passwd_at_least_length = R.string.fenvaro_passwd_at_least_length;


    public static int fenvaro_passwd_do_not_match = R.string.fenvaro_passwd_do_not_match;


    public static int fenvaro_password = R.string.fenvaro_password;


    /**
     * fenvaro_passwordIncorrect precedes fenvaro_password_instructions because 'I' (0x49) sorts
     * before '_' (0x5F).
     */
    public static int fenvaro_passwordIncorrect = R.string.fenvaro_passwordIncorrect;


    public static int fenvaro_password_instructions = R.string.fenvaro_password_instructions;


    public static int fenvaro_password_unlock = R.string.fenvaro_password_unlock;


    public static int fenvaro_paste = R.string.fenvaro_paste;


    public static int fenvaro_paste_as_plain_text = R.string.fenvaro_paste_as_plain_text;


    public static int fenvaro_paste_selection = R.string.fenvaro_paste_selection;


    public static int fenvaro_path = R.string.fenvaro_path;


    public static int fenvaro_pattern = R.string.fenvaro_pattern;


    public static int fenvaro_pattern_cleared = R.string.fenvaro_pattern_cleared;


    public static int fenvaro_pattern_detected = R.string.fenvaro_pattern_detected;


    public static int fenvaro_pattern_instructions = R.string.fenvaro_pattern_instructions;


    public static int fenvaro_pattern_start = R.string.fenvaro_pattern_start;


    public static int fenvaro_pattern_unlock = R.string.fenvaro_pattern_unlock;


    public static int fenvaro_pause_description = R.string.fenvaro_pause_description;


    public static int fenvaro_pdf_scanner = R.string.fenvaro_pdf_scanner;


    public static int fenvaro_pdf_scanner_v1_desc = R.string.fenvaro_pdf_scanner_v1_desc;


    /**
     * The permission names fall into runs by the letter after "perm": permdesc_, permgroupdesc_,
     * permgrouplab_, permgrouprequest_, permission, permissions, permlab_, since 'd' < 'g' < 'i' <
     * 'l'.
     */
    public static int fenvaro_permdesc_audioWrite = R.string.fenvaro_permdesc_audioWrite;


    public static int fenvaro_permdesc_imagesWrite = R.string.fenvaro_permdesc_imagesWrite;


    public static int fenvaro_permdesc_install_shortcut = R.string.fenvaro_permdesc_install_shortcut;


    public static int fenvaro_permdesc_readCalendar = R.string.fenvaro_permdesc_readCalendar;


    public static int fenvaro_permdesc_runInBackground = R.string.fenvaro_permdesc_runInBackground;


    public static int fenvaro_permdesc_setWallpaper = R.string.fenvaro_permdesc_setWallpaper;


    public static int fenvaro_permdesc_setWallpaperHints = R.string.fenvaro_permdesc_setWallpaperHints;


    public static int fenvaro_permdesc_systemAlertWindow = R.string.fenvaro_permdesc_systemAlertWindow;


    public static int fenvaro_permdesc_uninstall_shortcut = R.string.fenvaro_permdesc_uninstall_shortcut;


    public static int fenvaro_permdesc_useDataInBackground = R.string.fenvaro_permdesc_useDataInBackground;


    public static int fenvaro_permdesc_vibrate = R.string.fenvaro_permdesc_vibrate;


    public static int fenvaro_permdesc_videoWrite = R.string.fenvaro_permdesc_videoWrite;


    public static int fenvaro_permdesc_wakeLock = R.string.fenvaro_permdesc_wakeLock;


    public static int fenvaro_permdesc_writeContacts = R.string.fenvaro_permdesc_writeContacts;


    public static int fenvaro_permgroupdesc_calendar = R.string.fenvaro_permgroupdesc_calendar;


    public static int fenvaro_permgroupdesc_calllog = R.string.fenvaro_permgroupdesc_calllog;


    public static int fenvaro_permgroupdesc_camera = R.string.fenvaro_permgroupdesc_camera;


    public static int fenvaro_permgroupdesc_contacts = R.string.fenvaro_permgroupdesc_contacts;


    public static int fenvaro_permgroupdesc_location = R.string.fenvaro_permgroupdesc_location;


    public static int fenvaro_permgroupdesc_microphone = R.string.fenvaro_permgroupdesc_microphone;


    public static int fenvaro_permgroupdesc_sms = R.string.fenvaro_permgroupdesc_sms;


    public static int fenvaro_permgroupdesc_storage = R.string.fenvaro_permgroupdesc_storage;


    public static int fenvaro_permgrouplab_calllog = R.string.fenvaro_permgrouplab_calllog;


    public static int fenvaro_permgrouplab_location = R.string.fenvaro_permgrouplab_location;


    public static int fenvaro_permgrouplab_microphone = R.string.fenvaro_permgrouplab_microphone;


    public static int fenvaro_permgrouprequest_calendar = R.string.fenvaro_permgrouprequest_calendar;


    public static int fenvaro_permgrouprequest_calllog = R.string.fenvaro_permgrouprequest_calllog;


    public static int fenvaro_permgrouprequest_camera = R.string.fenvaro_permgrouprequest_camera;


    public static int fenvaro_permgrouprequest_contacts = R.string.fenvaro_permgrouprequest_contacts;


    public static int fenvaro_permgrouprequest_location = R.string.fenvaro_permgrouprequest_location;


    public static int fenvaro_permgrouprequest_microphone = R.string.fenvaro_permgrouprequest_microphone;


    public static int fenvaro_permgrouprequest_phone = R.string.fenvaro_permgrouprequest_phone;


    public static int fenvaro_permgrouprequest_sms = R.string.fenvaro_permgrouprequest_sms;


    public static int fenvaro_permgrouprequest_storage = R.string.fenvaro_permgrouprequest_storage;


    /**
     * fenvaro_permgrouprequestdetail_location follows every permgrouprequest_ name because, after
     * "permgrouprequest", '_' sorts before 'd'.
     */
    public static int fenvaro_permgrouprequestdetail_location = R.string.fenvaro_permgrouprequestdetail_location;


    public static int fenvaro_permission_read_external_storage = R.string.fenvaro_permission_read_external_storage;


    public static int fenvaro_permissions = R.string.fenvaro_permissions;


    public static int fenvaro_permlab_audioWrite = R.string.fenvaro_permlab_audioWrite;


    public static int fenvaro_permlab_camera = R.string.fenvaro_permlab_camera;


    public static int fenvaro_permlab_getTasks = R.string.fenvaro_permlab_getTasks;


    public static int fenvaro_permlab_imagesWrite = R.string.fenvaro_permlab_imagesWrite;


    public static int fenvaro_permlab_install_shortcut = R.string.fenvaro_permlab_install_shortcut;


    public static int fenvaro_permlab_readCalendar = R.string.fenvaro_permlab_readCalendar;


    public static int fenvaro_permlab_runInBackground = R.string.fenvaro_permlab_runInBackground;


    public static int fenvaro_permlab_setWallpaperHints = R.string.fenvaro_permlab_setWallpaperHints;


    public static int fenvaro_permlab_systemAlertWindow = R.string.fenvaro_permlab_systemAlertWindow;


    public static int fenvaro_permlab_uninstall_shortcut = R.string.fenvaro_permlab_uninstall_shortcut;


    public static int fenvaro_permlab_useDataInBackground = R.string.fenvaro_permlab_useDataInBackground;


    public static int fenvaro_permlab_videoWrite = R.string.fenvaro_permlab_videoWrite;


    public static int fenvaro_permlab_wakeLock = R.string.fenvaro_permlab_wakeLock;


    public static int fenvaro_permlab_writeContacts = R.string.fenvaro_permlab_writeContacts;


    /**
     * fenvaro_petabyteShort follows the permlab_ names because, after "pe", 'r' sorts before 't'.
     */
    public static int fenvaro_petabyteShort = R.string.fenvaro_petabyteShort;


    public static int fenvaro_phone = R.string.fenvaro_phone;


    public static int fenvaro_photo = R.string.fenvaro_photo;


    public static int fenvaro_photo_collage = R.string.fenvaro_photo_collage;


    public static int fenvaro_photo_collage_v1_desc = R.string.fenvaro_photo_collage_v1_desc;


    public static int fenvaro_photo_collage_v2_desc = R.string.fenvaro_photo_collage_v2_desc;


    public static int fenvaro_photo_collage_v3_desc = R.string.fenvaro_photo_collage_v3_desc;


    public static int fenvaro_photo_collage_v4_desc = R.string.fenvaro_photo_collage_v4_desc;


    public static int fenvaro_photo_editor_v1_desc = R.string.fenvaro_photo_editor_v1_desc;


    public static int fenvaro_photo_editor_v2_desc = R.string.fenvaro_photo_editor_v2_desc;


    public static int fenvaro_photo_editor_v3_desc = R.string.fenvaro_photo_editor_v3_desc;


    public static int fenvaro_photo_editor_v4_desc = R.string.fenvaro_photo_editor_v4_desc;


    public static int fenvaro_photo_editor_v5_desc = R.string.fenvaro_photo_editor_v5_desc;


    public static int fenvaro_photo_gallery = R.string.fenvaro_photo_gallery;


    public static int fenvaro_photo_gallery_v1_desc = R.string.fenvaro_photo_gallery_v1_desc;


    public static int fenvaro_photo_gallery_v2_desc = R.string.fenvaro_photo_gallery_v2_desc;


    public static int fenvaro_photo_gallery_v3_desc = R.string.fenvaro_photo_gallery_v3_desc;


    public static int fenvaro_photo_gallery_v4_desc = R.string.fenvaro_photo_gallery_v4_desc;


    public static int fenvaro_photo_grid = R.string.fenvaro_photo_grid;


    public static int fenvaro_photo_grid_v1_desc = R.string.fenvaro_photo_grid_v1_desc;


    public static int fenvaro_photo_grid_v2_desc = R.string.fenvaro_photo_grid_v2_desc;


    public static int fenvaro_photo_grid_v3_desc = R.string.fenvaro_photo_grid_v3_desc;


    public static int fenvaro_photo_grid_v4_desc = R.string.fenvaro_photo_grid_v4_desc;


    public static int fenvaro_photos_setwallpaper_setas_wallpaper = R.string.fenvaro_photos_setwallpaper_setas_wallpaper;


    public static int fenvaro_picture_format = R.string.fenvaro_picture_format;


    public static int fenvaro_picture_quality = R.string.fenvaro_picture_quality;


    public static int fenvaro_pin_change = R.string.fenvaro_pin_change;


    public static int fenvaro_pin_message = R.string.fenvaro_pin_message;


    public static int fenvaro_pin_unlock = R.string.fenvaro_pin_unlock;


    public static int fenvaro_pinch_zoom_in = R.string.fenvaro_pinch_zoom_in;


    public static int fenvaro_play_description = R.string.fenvaro_play_description;


    public static int fenvaro_please_wait = R.string.fenvaro_please_wait;


    public static int fenvaro_poor_internet_connection = R.string.fenvaro_poor_internet_connection;


    public static int fenvaro_popular = R.string.fenvaro_popular;


    public static int fenvaro_prev_track = R.string.fenvaro_prev_track;


    public static int fenvaro_previous = R.string.fenvaro_previous;


    public static int fenvaro_print = R.string.fenvaro_print;


    /**
     * fenvaro_privacity is spelled exactly as in R.string and sorts after fenvaro_print because,
     * after "pri", 'n' sorts before 'v'.
     */
    public static int fenvaro_privacity = R.string.fenvaro_privacity;


    public static int fenvaro_pro_one_time_purchase = R.string.fenvaro_pro_one_time_purchase;


    public static int fenvaro_pro_purchased_info = R.string.fenvaro_pro_purchased_info;


    public static int fenvaro_pro_restore_not_purchased = R.string.fenvaro_pro_restore_not_purchased;


    public static int fenvaro_pro_subscription_details = R.string.fenvaro_pro_subscription_details;


    public static int fenvaro_processing_hint = R.string.fenvaro_processing_hint;


    public static int fenvaro_processing_progress_title = R.string.fenvaro_processing_progress_title;


    public static int fenvaro_project_name = R.string.fenvaro_project_name;


    public static int fenvaro_properties = R.string.fenvaro_properties;


    public static int fenvaro_puk_enter_pin_hint = R.string.fenvaro_puk_enter_pin_hint;


    public static int fenvaro_purchase_failed = R.string.fenvaro_purchase_failed;


    public static int fenvaro_purchase_failed_tile = R.string.fenvaro_purchase_failed_tile;


    public static int fenvaro_pwd_change = R.string.fenvaro_pwd_change;


    public static int fenvaro_qrcode_barcode_scanner = R.string.fenvaro_qrcode_barcode_scanner;


    public static int fenvaro_qrcode_barcode_scanner_v1_desc = R.string.fenvaro_qrcode_barcode_scanner_v1_desc;


    public static int fenvaro_quality = R.string.fenvaro_quality;


    public static int fenvaro_quality_high = R.string.fenvaro_quality_high;


    public static int fenvaro_quality_low = R.string.fenvaro_quality_low;


    public static int fenvaro_quality_standard = R.string.fenvaro_quality_standard;


    public static int fenvaro_rate = R.string.fenvaro_rate;


    /**
     * Distinct from fenvaro_rate. The trailing underscore names a different resource.
     */
    public static int fenvaro_rate_ = R.string.fenvaro_rate_;


    public static int fenvaro_rate_dislike = R.string.fenvaro_rate_dislike;


    public static int fenvaro_rate_feedback_message = R.string.fenvaro_rate_feedback_message;


    public static int fenvaro_rate_hate_it = R.string.fenvaro_rate_hate_it;


    public static int fenvaro_rate_it_is_ok = R.string.fenvaro_rate_it_is_ok;


    public static int fenvaro_rate_later = R.string.fenvaro_rate_later;


    public static int fenvaro_rate_like = R.string.fenvaro_rate_like;


    public static int fenvaro_rate_like_it = R.string.fenvaro_rate_like_it;


    public static int fenvaro_rate_love_it = R.string.fenvaro_rate_love_it;


    public static int fenvaro_rate_not_like = R.string.fenvaro_rate_not_like;


    public static int fenvaro_rate_on_apps_store = R.string.fenvaro_rate_on_apps_store;


    public static int fenvaro_rate_review_message = R.string.fenvaro_rate_review_message;


    public static int fenvaro_ratio = R.string.fenvaro_ratio;


    public static int fenvaro_read_only = R.string.fenvaro_read_only;


    public static int fenvaro_really_delete = R.string.fenvaro_really_delete;


    public static int fenvaro_reboot = R.string.fenvaro_reboot;


    public static int fenvaro_recent = R.string.fenvaro_recent;


    public static int fenvaro_recent_tasks = R.string.fenvaro_recent_tasks;


    public static int fenvaro_recommend = R.string.fenvaro_recommend;


    public static int fenvaro_record = R.string.fenvaro_record;


    /**
     * fenvaro_recordAudio sits between fenvaro_record and fenvaro_recording because 'A' (0x41)
     * sorts before 'i' (0x69).
     */
    public static int fenvaro_recordAudio = R.string.fenvaro_recordAudio;


    public static int fenvaro_recording = R.string.fenvaro_recording;


    public static int fenvaro_redo = R.string.fenvaro_redo;


    public static int fenvaro_refresh = R.string.fenvaro_refresh;


    public static int fenvaro_registered = R.string.fenvaro_registered;


    public static int fenvaro_remember = R.string.fenvaro_remember;


    public static int fenvaro_remember_choice = R.string.fenvaro_remember_choice;


    public static int fenvaro_remember_selection = R.string.fenvaro_remember_selection;


    public static int fenvaro_remove = R.string.fenvaro_remove;


    public static int fenvaro_remove_ads = R.string.fenvaro_remove_ads;


    public static int fenvaro_remove_ads_desc = R.string.fenvaro_remove_ads_desc;


    public static int fenvaro_remove_all_ads = R.string.fenvaro_remove_all_ads;


    public static int fenvaro_remove_all_split_marks = R.string.fenvaro_remove_all_split_marks;


    public static int fenvaro_remove_image_question = R.string.fenvaro_remove_image_question;


    public static int fenvaro_remove_item_error = R.string.fenvaro_remove_item_error;


    public static int fenvaro_remove_title = R.string.fenvaro_remove_title;


    public static int fenvaro_remove_watermark = R.string.fenvaro_remove_watermark;


    public static int fenvaro_remove_watermark_ad = R.string.fenvaro_remove_watermark_ad;


    public static int fenvaro_remove_watermark_ad_2 = R.string.fenvaro_remove_watermark_ad_2;


    public static int fenvaro_remove_watermark_and_ads = R.string.fenvaro_remove_watermark_and_ads;


    public static int fenvaro_remove_watermark_and_ads_des = R.string.fenvaro_remove_watermark_and_ads_des;


    public static int fenvaro_remove_watermark_buy = R.string.fenvaro_remove_watermark_buy;


    public static int fenvaro_removed = R.string.fenvaro_removed;


    public static int fenvaro_removed_notification_title = R.string.fenvaro_removed_notification_title;


    public static int fenvaro_rename = R.string.fenvaro_rename;


    public static int fenvaro_repeat = R.string.fenvaro_repeat;


    public static int fenvaro_repeat_passwd = R.string.fenvaro_repeat_passwd;


    public static int fenvaro_replace = R.string.fenvaro_replace;


    public static int fenvaro_report = R.string.fenvaro_report;


    public static int fenvaro_request_record_rationale = R.string.fenvaro_request_record_rationale;


    public static int fenvaro_request_storage_rationale = R.string.fenvaro_request_storage_rationale;


    public static int fenvaro_requesting_space = R.string.fenvaro_requesting_space;


    public static int fenvaro_reselect = R.string.fenvaro_reselect;


    public static int fenvaro_reset = R.string.fenvaro_reset;


    public static int fenvaro_reset_all = R.string.fenvaro_reset_all;


    public static int fenvaro_reset_passwd = R.string.fenvaro_reset_passwd;


    public static int fenvaro_reset_theme_color_scheme = R.string.fenvaro_reset_theme_color_scheme;


    public static int fenvaro_restarting_hint = R.string.fenvaro_restarting_hint;


    public static int fenvaro_restore = R.string.fenvaro_restore;


    public static int fenvaro_restore_default = R.string.fenvaro_restore_default;


    public static int fenvaro_restore_failed = R.string.fenvaro_restore_failed;


    public static int fenvaro_restore_success = R.string.fenvaro_restore_success;


    /**
     * The fenvaro_restr_pin_ names follow the fenvaro_restore names because, after "rest", 'o'
     * sorts before 'r'.
     */
    public static int fenvaro_restr_pin_confirm_pin = R.string.fenvaro_restr_pin_confirm_pin;


    public static int fenvaro_restr_pin_enter_new_pin = R.string.fenvaro_restr_pin_enter_new_pin;


    public static int fenvaro_restr_pin_enter_old_pin = R.string.fenvaro_restr_pin_enter_old_pin;


    public static int fenvaro_restr_pin_error_doesnt_match = R.string.fenvaro_restr_pin_error_doesnt_match;


    public static int fenvaro_restr_pin_error_too_short = R.string.fenvaro_restr_pin_error_too_short;


    public static int fenvaro_result = R.string.fenvaro_result;


    public static int fenvaro_results_page_save_complete = R.string.fenvaro_results_page_save_complete;


    public static int fenvaro_returnapp_tip = R.string.fenvaro_returnapp_tip;


    public static int fenvaro_revoke = R.string.fenvaro_revoke;


    public static int fenvaro_rew_description = R.string.fenvaro_rew_description;


    public static int fenvaro_ringtone_cutter = R.string.fenvaro_ringtone_cutter;


    public static int fenvaro_ringtone_cutter_v1_desc = R.string.fenvaro_ringtone_cutter_v1_desc;


    public static int fenvaro_ringtone_set = R.string.fenvaro_ringtone_set;


    public static int fenvaro_ringtones = R.string.fenvaro_ringtones;


    public static int fenvaro_rotate = R.string.fenvaro_rotate;


    public static int fenvaro_rotate90 = R.string.fenvaro_rotate90;


    public static int fenvaro_rotate_left = R.string.fenvaro_rotate_left;


    public static int fenvaro_rotate_right = R.string.fenvaro_rotate_right;


    public static int fenvaro_rule_name_combination = R.string.fenvaro_rule_name_combination;


    public static int fenvaro_safe_media_volume_warning = R.string.fenvaro_safe_media_volume_warning;


    public static int fenvaro_saturation = R.string.fenvaro_saturation;


    public static int fenvaro_save = R.string.fenvaro_save;


    public static int fenvaro_save_all = R.string.fenvaro_save_all;


    public static int fenvaro_save_and_exit = R.string.fenvaro_save_and_exit;


    public static int fenvaro_save_before_exit = R.string.fenvaro_save_before_exit;


    public static int fenvaro_save_image = R.string.fenvaro_save_image;


    public static int fenvaro_save_image_failed_hint = R.string.fenvaro_save_image_failed_hint;


    public static int fenvaro_save_notnow = R.string.fenvaro_save_notnow;


    public static int fenvaro_save_success_hint = R.string.fenvaro_save_success_hint;


    /**
     * The save_title_with_ names run 2types, 3types, type because '2' < '3' < 't'.
     */
    public static int fenvaro_save_title_with_2types = R.string.fenvaro_save_title_with_2types;


    public static int fenvaro_save_title_with_3types = R.string.fenvaro_save_title_with_3types;


    public static int fenvaro_save_title_with_type = R.string.fenvaro_save_title_with_type;


    public static int fenvaro_save_video_failed_dlg_btn_retry = R.string.fenvaro_save_video_failed_dlg_btn_retry;


    public static int fenvaro_save_video_failed_dlg_title = R.string.fenvaro_save_video_failed_dlg_title;


    public static int fenvaro_saved = R.string.fenvaro_saved;


    public static int fenvaro_scale = R.string.fenvaro_scale;


    public static int fenvaro_scanning = R.string.fenvaro_scanning;


    public static int fenvaro_scanning_done = R.string.fenvaro_scanning_done;


    public static int fenvaro_scanning_hint = R.string.fenvaro_scanning_hint;


    public static int fenvaro_screen_lock = R.string.fenvaro_screen_lock;


    public static int fenvaro_screen_locked = R.string.fenvaro_screen_locked;


    public static int fenvaro_screen_recorder = R.string.fenvaro_screen_recorder;


    public static int fenvaro_screen_recorder_v1_desc = R.string.fenvaro_screen_recorder_v1_desc;


    public static int fenvaro_screenshot = R.string.fenvaro_screenshot;


    public static int fenvaro_sd_card_error = R.string.fenvaro_sd_card_error;


    public static int fenvaro_sd_card_full_tip = R.string.fenvaro_sd_card_full_tip;


    public static int fenvaro_sd_card_space_needed_hint = R.string.fenvaro_sd_card_space_needed_hint;


    public static int fenvaro_sd_card_space_not_enough_hint = R.string.fenvaro_sd_card_space_not_enough_hint;


    public static int fenvaro_search = R.string.fenvaro_search;


    public static int fenvaro_search_error_msg = R.string.fenvaro_search_error_msg;


    public static int fenvaro_search_hint = R.string.fenvaro_search_hint;


    public static int fenvaro_search_no_results_msg = R.string.fenvaro_search_no_results_msg;


    public static int fenvaro_search_options = R.string.fenvaro_search_options;


    public static int fenvaro_search_query = R.string.fenvaro_search_query;


    public static int fenvaro_search_result_name = R.string.fenvaro_search_result_name;


    public static int fenvaro_search_results = R.string.fenvaro_search_results;


    public static int fenvaro_search_terms = R.string.fenvaro_search_terms;


    public static int fenvaro_searching = R.string.fenvaro_searching;


    public static int fenvaro_searching_for_service = R.string.fenvaro_searching_for_service;


    public static int fenvaro_searching_in_progress = R.string.fenvaro_searching_in_progress;


    public static int fenvaro_second = R.string.fenvaro_second;


    public static int fenvaro_seconds = R.string.fenvaro_seconds;


    public static int fenvaro_see_all = R.string.fenvaro_see_all;


    public static int fenvaro_see_more_buttons = R.string.fenvaro_see_more_buttons;


    public static int fenvaro_select = R.string.fenvaro_select;


    /**
     * fenvaro_selectAll, fenvaro_selectText and fenvaro_select_all come in that order because 'A'
     * < 'T' < '_'. selectAll and select_all are two separate resources.
     */
    public static int fenvaro_selectAll = R.string.fenvaro_selectAll;


    public static int fenvaro_selectText = R.string.fenvaro_selectText;


    public static int fenvaro_select_all = R.string.fenvaro_select_all;


    public static int fenvaro_select_day = R.string.fenvaro_select_day;


    public static int fenvaro_select_hours = R.string.fenvaro_select_hours;


    public static int fenvaro_select_minutes = R.string.fenvaro_select_minutes;


    public static int fenvaro_select_one_to_edit = R.string.fenvaro_select_one_to_edit;


    public static int fenvaro_select_year = R.string.fenvaro_select_year;


    public static int fenvaro_selfie_camera = R.string.fenvaro_selfie_camera;


    public static int fenvaro_selfie_camera_v1_desc = R.string.fenvaro_selfie_camera_v1_desc;


    public static int fenvaro_selfie_camera_v2_desc = R.string.fenvaro_selfie_camera_v2_desc;


    public static int fenvaro_selfie_camera_v3_desc = R.string.fenvaro_selfie_camera_v3_desc;


    public static int fenvaro_selfie_camera_v4_desc = R.string.fenvaro_selfie_camera_v4_desc;


    public static int fenvaro_send = R.string.fenvaro_send;


    /**
     * fenvaro_sendText sits between fenvaro_send and fenvaro_send_feedback because 'T' (0x54)
     * sorts before '_' (0x5F). fenvaro_sendwith follows fenvaro_sending because 'i' sorts before
     * 'w'.
     */
    public static int fenvaro_sendText = R.string.fenvaro_sendText;


    public static int fenvaro_send_feedback = R.string.fenvaro_send_feedback;


    public static int fenvaro_send_selection = R.string.fenvaro_send_selection;


    public static int fenvaro_sending = R.string.fenvaro_sending;


    public static int fenvaro_sendwith = R.string.fenvaro_sendwith;


    public static int fenvaro_sequence_in_set = R.string.fenvaro_sequence_in_set;


    /**
     * The fenvaro_service names (Disabled, Enabled, EnabledFor, NotProvisioned) precede the set
     * names because, after "se", 'r' sorts before 't'. EnabledFor follows Enabled as a longer
     * name.
     */
    public static int fenvaro_serviceDisabled = R.string.fenvaro_serviceDisabled;


    public static int fenvaro_serviceEnabled = R.string.fenvaro_serviceEnabled;


    public static int fenvaro_serviceEnabledFor = R.string.fenvaro_serviceEnabledFor;


    public static int fenvaro_serviceNotProvisioned = R.string.fenvaro_serviceNotProvisioned;


    /**
     * fenvaro_setAlarm and fenvaro_setWallpaper precede fenvaro_set_as because uppercase letters
     * sort before '_'.
     */
    public static int fenvaro_setAlarm = R.string.fenvaro_setAlarm;


    public static int fenvaro_setWallpaper = R.string.fenvaro_setWallpaper;


    public static int fenvaro_set_as = R.string.fenvaro_set_as;


    public static int fenvaro_set_image = R.string.fenvaro_set_image;


    public static int fenvaro_set_theme = R.string.fenvaro_set_theme;


    public static int fenvaro_set_time_title = R.string.fenvaro_set_time_title;


    /**
     * The fenvaro_setting_ names follow fenvaro_set_time_title because, after "set", '_' sorts
     * before 't'. fenvaro_settings follows every setting_ name because '_' sorts before 's'.
     */
    public static int fenvaro_setting_faq_title = R.string.fenvaro_setting_faq_title;


    public static int fenvaro_setting_feedback_title = R.string.fenvaro_setting_feedback_title;


    public static int fenvaro_setting_follow_us = R.string.fenvaro_setting_follow_us;


    public static int fenvaro_setting_language_title = R.string.fenvaro_setting_language_title;


    public static int fenvaro_setting_legal_title = R.string.fenvaro_setting_legal_title;


    public static int fenvaro_setting_more_app_title = R.string.fenvaro_setting_more_app_title;


    public static int fenvaro_setting_privacypolicy_title = R.string.fenvaro_setting_privacypolicy_title;


    public static int fenvaro_setting_rate5star_des = R.string.fenvaro_setting_rate5star_des;


    public static int fenvaro_setting_rate5star_title = R.string.fenvaro_setting_rate5star_title;


    public static int fenvaro_setting_restore = R.string.fenvaro_setting_restore;


    public static int fenvaro_setting_savepath_title = R.string.fenvaro_setting_savepath_title;


    public static int fenvaro_setting_share_title = R.string.fenvaro_setting_share_title;


    public static int fenvaro_setting_thankyou_title = R.string.fenvaro_setting_thankyou_title;


    public static int fenvaro_setting_wallpaper = R.string.fenvaro_setting_wallpaper;


    public static int fenvaro_settings = R.string.fenvaro_settings;


    public static int fenvaro_setup = R.string.fenvaro_setup;


    public static int fenvaro_share_with = R.string.fenvaro_share_with;


    public static int fenvaro_share_with_application = R.string.fenvaro_share_with_application;


    public static int fenvaro_sharing_and_desc = R.string.fenvaro_sharing_and_desc;


    public static int fenvaro_sharpness = R.string.fenvaro_sharpness;


    public static int fenvaro_shop = R.string.fenvaro_shop;


    public static int fenvaro_short_format_h_mm_ss = R.string.fenvaro_short_format_h_mm_ss;


    public static int fenvaro_short_format_mm_ss = R.string.fenvaro_short_format_mm_ss;


    public static int fenvaro_short_preview = R.string.fenvaro_short_preview;


    public static int fenvaro_shortcut_restore_unknown_issue = R.string.fenvaro_shortcut_restore_unknown_issue;


    public static int fenvaro_show_all_items = R.string.fenvaro_show_all_items;


    public static int fenvaro_show_on_map = R.string.fenvaro_show_on_map;


    public static int fenvaro_show_read_video_ad_dlg_content = R.string.fenvaro_show_read_video_ad_dlg_content;


    public static int fenvaro_show_read_video_ad_for_this_time = R.string.fenvaro_show_read_video_ad_for_this_time;


    public static int fenvaro_show_tags_dlg_btn_history = R.string.fenvaro_show_tags_dlg_btn_history;


    public static int fenvaro_shuffle = R.string.fenvaro_shuffle;


    /**
     * fenvaro_sigin_in is spelled exactly as in R.string. Any change must be made to the resource
     * and here together.
     */
    public static int fenvaro_sigin_in = R.string.fenvaro_sigin_in;


    public static int fenvaro_silent_mode = R.string.fenvaro_silent_mode;


    public static int fenvaro_simple = R.string.fenvaro_simple;


    public static int fenvaro_size = R.string.fenvaro_size;


    public static int fenvaro_skip = R.string.fenvaro_skip;


    public static int fenvaro_skip_to_next_item = R.string.fenvaro_skip_to_next_item;


    public static int fenvaro_skip_to_previous_item = R.string.fenvaro_skip_to_previous_item;


    public static int fenvaro_slide_unlock = R.string.fenvaro_slide_unlock;


    public static int fenvaro_sms = R.string.fenvaro_sms;


    public static int fenvaro_songs = R.string.fenvaro_songs;


    public static int fenvaro_sorry = R.string.fenvaro_sorry;


    public static int fenvaro_sort_by = R.string.fenvaro_sort_by;


    public static int fenvaro_sort_by_date_asc = R.string.fenvaro_sort_by_date_asc;


    public static int fenvaro_sort_by_date_desc = R.string.fenvaro_sort_by_date_desc;


    public static int fenvaro_sort_by_name_asc = R.string.fenvaro_sort_by_name_asc;


    public static int fenvaro_sort_by_name_desc = R.string.fenvaro_sort_by_name_desc;


    public static int fenvaro_sort_by_type_asc = R.string.fenvaro_sort_by_type_asc;


    public static int fenvaro_sort_by_type_desc = R.string.fenvaro_sort_by_type_desc;


    public static int fenvaro_sorting = R.string.fenvaro_sorting;


    public static int fenvaro_sound_effects = R.string.fenvaro_sound_effects;


    public static int fenvaro_sound_meter = R.string.fenvaro_sound_meter;


    public static int fenvaro_sound_meter_v1_desc = R.string.fenvaro_sound_meter_v1_desc;


    public static int fenvaro_sound_off = R.string.fenvaro_sound_off;


    public static int fenvaro_sound_off_label = R.string.fenvaro_sound_off_label;


    public static int fenvaro_sound_on = R.string.fenvaro_sound_on;


    public static int fenvaro_sound_on_label = R.string.fenvaro_sound_on_label;


    public static int fenvaro_sound_recorder = R.string.fenvaro_sound_recorder;


    public static int fenvaro_sound_recorder_v1_desc = R.string.fenvaro_sound_recorder_v1_desc;


    public static int fenvaro_space_shortcut_label = R.string.fenvaro_space_shortcut_label;


    public static int fenvaro_special_offer = R.string.fenvaro_special_offer;


    public static int fenvaro_start = R.string.fenvaro_start;


    public static int fenvaro_start_over = R.string.fenvaro_start_over;


    public static int fenvaro_status_scanning = R.string.fenvaro_status_scanning;


    public static int fenvaro_stay_on_this_page = R.string.fenvaro_stay_on_this_page;


    public static int fenvaro_sticker_camera = R.string.fenvaro_sticker_camera;


    public static int fenvaro_sticker_camera_v1_desc = R.string.fenvaro_sticker_camera_v1_desc;


    public static int fenvaro_sticker_camera_v2_desc = R.string.fenvaro_sticker_camera_v2_desc;


    public static int fenvaro_sticker_camera_v3_desc = R.string.fenvaro_sticker_camera_v3_desc;


    public static int fenvaro_sticker_camera_v4_desc = R.string.fenvaro_sticker_camera_v4_desc;


    public static int fenvaro_sticker_text = R.string.fenvaro_sticker_text;


    public static int fenvaro_stickers = R.string.fenvaro_stickers;


    public static int fenvaro_stop_description = R.string.fenvaro_stop_description;


    public static int fenvaro_storage = R.string.fenvaro_storage;


    public static int fenvaro_storage_options = R.string.fenvaro_storage_options;


    public static int fenvaro_storage_sd_card = R.string.fenvaro_storage_sd_card;


    public static int fenvaro_storage_volumes = R.string.fenvaro_storage_volumes;


    public static int fenvaro_strength = R.string.fenvaro_strength;


    public static int fenvaro_submit = R.string.fenvaro_submit;


    public static int fenvaro_subscription_detail = R.string.fenvaro_subscription_detail;


    public static int fenvaro_subscription_terms = R.string.fenvaro_subscription_terms;


    public static int fenvaro_subscription_title = R.string.fenvaro_subscription_title;


    public static int fenvaro_suspended = R.string.fenvaro_suspended;


    public static int fenvaro_swap = R.string.fenvaro_swap;


    public static int fenvaro_tab_photos = R.string.fenvaro_tab_photos;


    public static int fenvaro_tags = R.string.fenvaro_tags;


    public static int fenvaro_take_photo = R.string.fenvaro_take_photo;


    public static int fenvaro_take_video = R.string.fenvaro_take_video;


    public static int fenvaro_tap_for_details = R.string.fenvaro_tap_for_details;


    public static int fenvaro_tap_to_enable = R.string.fenvaro_tap_to_enable;


    public static int fenvaro_tap_to_view_files = R.string.fenvaro_tap_to_view_files;


    public static int fenvaro_template = R.string.fenvaro_template;


    public static int fenvaro_terabyteShort = R.string.fenvaro_terabyteShort;


    public static int fenvaro_terms_of_use = R.string.fenvaro_terms_of_use;


    public static int fenvaro_text = R.string.fenvaro_text;


    /**
     * fenvaro_textSelection sits between fenvaro_text and fenvaro_text_copied because 'S' (0x53)
     * sorts before '_' (0x5F).
     */
    public static int fenvaro_textSelection = R.string.fenvaro_textSelection;


    public static int fenvaro_text_copied = R.string.fenvaro_text_copied;


    public static int fenvaro_text_spacing = R.string.fenvaro_text_spacing;


    public static int fenvaro_themes = R.string.fenvaro_themes;


    public static int fenvaro_themes_confirmation = R.string.fenvaro_themes_confirmation;


    public static int fenvaro_time = R.string.fenvaro_time;


    public static int fenvaro_time_input_error = R.string.fenvaro_time_input_error;


    public static int fenvaro_title = R.string.fenvaro_title;


    public static int fenvaro_title_activity_filter_show = R.string.fenvaro_title_activity_filter_show;


    /**
     * fenvaro_tooManyDeletesNotificationDesc and fenvaro_tooManyRequests precede the too_many_
     * names because 'M' (0x4D) sorts before '_' (0x5F).
     */
    public static int fenvaro_tooManyDeletesNotificationDesc = R.string.fenvaro_tooManyDeletesNotificationDesc;


    public static int fenvaro_tooManyRequests = R.string.fenvaro_tooManyRequests;


    public static int fenvaro_too_many_failed_attempts_countdown = R.string.fenvaro_too_many_failed_attempts_countdown;


    public static int fenvaro_too_many_failed_attempts_dialog_message = R.string.fenvaro_too_many_failed_attempts_dialog_message;


    public static int fenvaro_too_many_failed_password_attempts_dialog_message = R.string.fenvaro_too_many_failed_password_attempts_dialog_message;


    public static int fenvaro_too_many_failed_pin_attempts_dialog_message = R.string.fenvaro_too_many_failed_pin_attempts_dialog_message;


    public static int fenvaro_tooltip = R.string.fenvaro_tooltip;


    public static int fenvaro_total = R.string.fenvaro_total;


    public static int fenvaro_total_prefix = R.string.fenvaro_total_prefix;


    public static int fenvaro_trim_action = R.string.fenvaro_trim_action;


    public static int fenvaro_try_again = R.string.fenvaro_try_again;


    public static int fenvaro_try_again_hint = R.string.fenvaro_try_again_hint;


    public static int fenvaro_try_again_later = R.string.fenvaro_try_again_later;


    public static int fenvaro_try_to_set_local_available_offline = R.string.fenvaro_try_to_set_local_available_offline;


    public static int fenvaro_turn_on = R.string.fenvaro_turn_on;


    public static int fenvaro_type = R.string.fenvaro_type;


    public static int fenvaro_type_in_time = R.string.fenvaro_type_in_time;


    public static int fenvaro_type_something = R.string.fenvaro_type_something;


    public static int fenvaro_uncategorized = R.string.fenvaro_uncategorized;


    public static int fenvaro_undo = R.string.fenvaro_undo;


    public static int fenvaro_undo_deletes = R.string.fenvaro_undo_deletes;


    public static int fenvaro_unknown = R.string.fenvaro_unknown;


    public static int fenvaro_unlock_all_features = R.string.fenvaro_unlock_all_features;


    public static int fenvaro_unlock_for_free = R.string.fenvaro_unlock_for_free;


    public static int fenvaro_unlock_for_sticker_tip = R.string.fenvaro_unlock_for_sticker_tip;


    public static int fenvaro_unlock_label = R.string.fenvaro_unlock_label;


    public static int fenvaro_unsupported = R.string.fenvaro_unsupported;


    public static int fenvaro_unsupported_image = R.string.fenvaro_unsupported_image;


    public static int fenvaro_unsupported_notification_title = R.string.fenvaro_unsupported_notification_title;


    public static int fenvaro_untagged = R.string.fenvaro_untagged;


    public static int fenvaro_untitled = R.string.fenvaro_untitled;


    public static int fenvaro_update = R.string.fenvaro_update;


    public static int fenvaro_update_prepare_hint = R.string.fenvaro_update_prepare_hint;


    public static int fenvaro_updates = R.string.fenvaro_updates;


    public static int fenvaro_use = R.string.fenvaro_use;


    public static int fenvaro_use_a_different_app = R.string.fenvaro_use_a_different_app;


    public static int fenvaro_use_as_phone_ringtone = R.string.fenvaro_use_as_phone_ringtone;


    public static int fenvaro_use_as_ringtone = R.string.fenvaro_use_as_ringtone;


    public static int fenvaro_use_recent = R.string.fenvaro_use_recent;


    public static int fenvaro_user_setting = R.string.fenvaro_user_setting;


    public static int fenvaro_username = R.string.fenvaro_username;


    public static int fenvaro_value = R.string.fenvaro_value;


    public static int fenvaro_version_info = R.string.fenvaro_version_info;


    public static int fenvaro_versions = R.string.fenvaro_versions;


    public static int fenvaro_vibrate = R.string.fenvaro_vibrate;


    public static int fenvaro_video_editor_v1_desc = R.string.fenvaro_video_editor_v1_desc;


    public static int fenvaro_video_editor_v2_desc = R.string.fenvaro_video_editor_v2_desc;


    public static int fenvaro_video_editor_v3_desc = R.string.fenvaro_video_editor_v3_desc;


    public static int fenvaro_video_editor_v4_desc = R.string.fenvaro_video_editor_v4_desc;


    public static int fenvaro_video_error_unknown = R.string.fenvaro_video_error_unknown;


    public static int fenvaro_video_invalid_progressive_playback = R.string.fenvaro_video_invalid_progressive_playback;


    public static int fenvaro_video_maker = R.string.fenvaro_video_maker;


    public static int fenvaro_video_maker_v1_desc = R.string.fenvaro_video_maker_v1_desc;


    public static int fenvaro_video_maker_v2_desc = R.string.fenvaro_video_maker_v2_desc;


    public static int fenvaro_video_maker_v3_desc = R.string.fenvaro_video_maker_v3_desc;


    public static int fenvaro_video_maker_v4_desc = R.string.fenvaro_video_maker_v4_desc;


    public static int fenvaro_video_not_support_reasons_one = R.string.fenvaro_video_not_support_reasons_one;


    public static int fenvaro_video_not_support_reasons_two = R.string.fenvaro_video_not_support_reasons_two;


    public static int fenvaro_video_not_support_title_one = R.string.fenvaro_video_not_support_title_one;


    public static int fenvaro_video_not_support_title_two = R.string.fenvaro_video_not_support_title_two;


    public static int fenvaro_video_player = R.string.fenvaro_video_player;


    public static int fenvaro_video_player_v1_desc = R.string.fenvaro_video_player_v1_desc;


    public static int fenvaro_video_player_v2_desc = R.string.fenvaro_video_player_v2_desc;


    public static int fenvaro_video_player_v3_desc = R.string.fenvaro_video_player_v3_desc;


    public static int fenvaro_video_player_v4_desc = R.string.fenvaro_video_player_v4_desc;


    public static int fenvaro_video_problem = R.string.fenvaro_video_problem;


    public static int fenvaro_video_text_quantity_limit_hint = R.string.fenvaro_video_text_quantity_limit_hint;


    public static int fenvaro_view = R.string.fenvaro_view;


    public static int fenvaro_viewing_full_screen = R.string.fenvaro_viewing_full_screen;


    public static int fenvaro_volume = R.string.fenvaro_volume;


    public static int fenvaro_volume_boost = R.string.fenvaro_volume_boost;


    public static int fenvaro_volume_boost_v1_desc = R.string.fenvaro_volume_boost_v1_desc;


    public static int fenvaro_volume_boost_v2_desc = R.string.fenvaro_volume_boost_v2_desc;


    public static int fenvaro_volume_boost_v3_desc = R.string.fenvaro_volume_boost_v3_desc;


    public static int fenvaro_volume_boost_v4_desc = R.string.fenvaro_volume_boost_v4_desc;


    public static int fenvaro_wait_please = R.string.fenvaro_wait_please;


    public static int fenvaro_waiting_copying = R.string.fenvaro_waiting_copying;


    public static int fenvaro_waiting_deleting = R.string.fenvaro_waiting_deleting;


    public static int fenvaro_waiting_moving = R.string.fenvaro_waiting_moving;


    /**
     * fenvaro_waiting_performing_opteration keeps the spelling R.string uses. It sorts after the
     * moving name because 'm' sorts before 'p'.
     */
    public static int fenvaro_waiting_performing_opteration = R.string.fenvaro_waiting_performing_opteration;


    public static int fenvaro_wallpaper = R.string.fenvaro_wallpaper;


    public static int fenvaro_wallpaper_label = R.string.fenvaro_wallpaper_label;


    public static int fenvaro_wallpaper_v1_desc = R.string.fenvaro_wallpaper_v1_desc;


    public static int fenvaro_warning = R.string.fenvaro_warning;


    public static int fenvaro_weather = R.string.fenvaro_weather;


    public static int fenvaro_weather_forecast = R.string.fenvaro_weather_forecast;


    public static int fenvaro_weather_forecast_v1_desc = R.string.fenvaro_weather_forecast_v1_desc;


    public static int fenvaro_weather_forecast_v2_desc = R.string.fenvaro_weather_forecast_v2_desc;


    public static int fenvaro_weather_forecast_v3_desc = R.string.fenvaro_weather_forecast_v3_desc;


    public static int fenvaro_weather_forecast_v4_desc = R.string.fenvaro_weather_forecast_v4_desc;


    public static int fenvaro_weather_radar = R.string.fenvaro_weather_radar;


    public static int fenvaro_weather_radar_v1_desc = R.string.fenvaro_weather_radar_v1_desc;


    public static int fenvaro_weather_radar_v2_desc = R.string.fenvaro_weather_radar_v2_desc;


    public static int fenvaro_weather_radar_v3_desc = R.string.fenvaro_weather_radar_v3_desc;


    public static int fenvaro_weather_radar_v4_desc = R.string.fenvaro_weather_radar_v4_desc;


    public static int fenvaro_weather_v1_desc = R.string.fenvaro_weather_v1_desc;


    public static int fenvaro_weather_v2_desc = R.string.fenvaro_weather_v2_desc;


    public static int fenvaro_weather_v3_desc = R.string.fenvaro_weather_v3_desc;


    public static int fenvaro_weather_v4_desc = R.string.fenvaro_weather_v4_desc;


    public static int fenvaro_week = R.string.fenvaro_week;


    public static int fenvaro_weeks = R.string.fenvaro_weeks;


    public static int fenvaro_welcome_title = R.string.fenvaro_welcome_title;


    public static int fenvaro_what_using_battery = R.string.fenvaro_what_using_battery;


    /**
     * The fenvaro_which names with an uppercase letter after "which" (CompleteAction through
     * Share) all precede fenvaro_which_apps_using_battery because uppercase letters sort before
     * '_'.
     */
    public static int fenvaro_whichCompleteAction = R.string.fenvaro_whichCompleteAction;


    public static int fenvaro_whichEdit = R.string.fenvaro_whichEdit;


    /**
     * fenvaro_whichEditWdithLabel and fenvaro_whichEditWidth are separate resources with the
     * spellings R.string uses. Wdith sorts first because 'd' sorts before 'i'.
     */
    public static int fenvaro_whichEditWdithLabel = R.string.fenvaro_whichEditWdithLabel;


    public static int fenvaro_whichEditWidth = R.string.fenvaro_whichEditWidth;


    public static int fenvaro_whichOpenWith = R.string.fenvaro_whichOpenWith;


    public static int fenvaro_whichOpenWithLabel = R.string.fenvaro_whichOpenWithLabel;


    public static int fenvaro_whichSendWith = R.string.fenvaro_whichSendWith;


    public static int fenvaro_whichShare = R.string.fenvaro_whichShare;


    public static int fenvaro_which_apps_using_battery = R.string.fenvaro_which_apps_using_battery;


    public static int fenvaro_widget = R.string.fenvaro_widget;


    public static int fenvaro_widget_changed = R.string.fenvaro_widget_changed;


    public static int fenvaro_widget_deleted = R.string.fenvaro_widget_deleted;


    public static int fenvaro_widget_empty_slot = R.string.fenvaro_widget_empty_slot;


    public static int fenvaro_width = R.string.fenvaro_width;


    public static int fenvaro_wifi_only_summary = R.string.fenvaro_wifi_only_summary;


    public static int fenvaro_wireless_display = R.string.fenvaro_wireless_display;


    public static int fenvaro_write_fail_reason_cancelled = R.string.fenvaro_write_fail_reason_cancelled;


    public static int fenvaro_write_fail_reason_cannot_write = R.string.fenvaro_write_fail_reason_cannot_write;


    public static int fenvaro_wrong_password = R.string.fenvaro_wrong_password;


    public static int fenvaro_wrong_pattern = R.string.fenvaro_wrong_pattern;


    public static int fenvaro_wrong_pin_code = R.string.fenvaro_wrong_pin_code;


    public static int fenvaro_year = R.string.fenvaro_year;


    public static int fenvaro_years = R.string.fenvaro_years;


    public static int fenvaro_yes = R.string.fenvaro_yes;


    public static int fenvaro_your_feedback_useful = R.string.fenvaro_your_feedback_useful;


    public static int fenvaro_zoom_selection = R.string.fenvaro_zoom_selection;


    /**
     * The guide_ names follow the fenvaro_ group. Subtitles precede titles because 's' sorts
     * before 't', and within each run the single digit after the word sets the order 1 to 4.
     */
    public static int guide_subtitle_1_AllInOne = R.string.guide_subtitle_1_AllInOne;


    public static int guide_subtitle_2_72H14D = R.string.guide_subtitle_2_72H14D;


    public static int guide_subtitle_3_Radar = R.string.guide_subtitle_3_Radar;


    public static int guide_subtitle_4_Widgets = R.string.guide_subtitle_4_Widgets;


    public static int guide_title_1_Accurate = R.string.guide_title_1_Accurate;


    public static int guide_title_2_Authoritative = R.string.guide_title_2_Authoritative;


    public static int guide_title_3_Radar = R.string.guide_title_3_Radar;


    public static int guide_title_4_Widget = R.string.guide_title_4_Widget;


    /**
     * kuxun_iab_vip_SubscribeToVip is the only name with this prefix. It sorts between guide_ and
     * search_ by its first letter.
     */
    public static int kuxun_iab_vip_SubscribeToVip = R.string.kuxun_iab_vip_SubscribeToVip;


    /**
     * The last groups sort after fenvaro_ because their first letters, 's', come after 'c'.
     */
    public static int search_city_hint = R.string.search_city_hint;


    public static int search_menu_title = R.string.search_menu_title;


    /**
     * status_bar_notification_info_overflow follows the search_ names because, after "s", 'e'
     * sorts before 't'.
     */
    public static int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;


    /**
     * The w_ group comes last because 'w' (0x77) is the highest first letter here. Its names with
     * an uppercase letter after "w_" come before w_common_ and w_jma_.
     */
    public static int w_AirQuality_title = R.string.w_AirQuality_title;


    public static int w_Alert_source = R.string.w_Alert_source;


    public static int w_CurrentWeather_title = R.string.w_CurrentWeather_title;


    public static int w_Daily_DailyForecast = R.string.w_Daily_DailyForecast;


    public static int w_Daily_Day = R.string.w_Daily_Day;


    public static int w_Daily_Night = R.string.w_Daily_Night;


    public static int w_Daily_today = R.string.w_Daily_today;


    public static int w_Data_Precipitation = R.string.w_Data_Precipitation;


    public static int w_Data_Wind = R.string.w_Data_Wind;


    public static int w_Data_WindForce = R.string.w_Data_WindForce;


    public static int w_Earthquake_title = R.string.w_Earthquake_title;


    public static int w_Hourly_HourlyForecast = R.string.w_Hourly_HourlyForecast;


    public static int w_Manager_Locations = R.string.w_Manager_Locations;


    public static int w_Manager_confirm_delete = R.string.w_Manager_confirm_delete;


    public static int w_Manager_delete = R.string.w_Manager_delete;


    public static int w_Manager_locate_failed = R.string.w_Manager_locate_failed;


    public static int w_Manager_locate_successful = R.string.w_Manager_locate_successful;


    public static int w_Manager_locating = R.string.w_Manager_locating;


    public static int w_Manager_search_check_spell = R.string.w_Manager_search_check_spell;


    public static int w_Manager_search_no_result = R.string.w_Manager_search_no_result;


    public static int w_Manager_tap_to_add = R.string.w_Manager_tap_to_add;


    /**
     * w_Manger_CurrentLocation, spelled as in R.string, follows every w_Manager_ name because,
     * after "Man", 'a' sorts before 'g'.
     */
    public static int w_Manger_CurrentLocation = R.string.w_Manger_CurrentLocation;


    public static int w_Radar_title = R.string.w_Radar_title;


    public static int w_Settings_EnglishUnits = R.string.w_Settings_EnglishUnits;


    public static int w_Settings_MatchSystem_Auto = R.string.w_Settings_MatchSystem_Auto;


    public static int w_Settings_MetricUnits = R.string.w_Settings_MetricUnits;


    public static int w_Settings_Precipitation = R.string.w_Settings_Precipitation;


    public static int w_Settings_Temperature = R.string.w_Settings_Temperature;


    public static int w_Settings_WindSpeed = R.string.w_Settings_WindSpeed;


    public static int w_Settings_alert_with_notification = R.string.w_Settings_alert_with_notification;


    public static int w_Settings_notification = R.string.w_Settings_notification;


    public static int w_Settings_notification_temp_remind = R.string.w_Settings_notification_temp_remind;


    public static int w_Settings_notification_temp_remind_cooler = R.string.w_Settings_notification_temp_remind_cooler;


    public static int w_Settings_notification_temp_remind_warmer = R.string.w_Settings_notification_temp_remind_warmer;


    public static int w_Settings_notification_weather = R.string.w_Settings_notification_weather;


    public static int w_Settings_theme_round = R.string.w_Settings_theme_round;


    public static int w_Settings_theme_simple = R.string.w_Settings_theme_simple;


    public static int w_Settings_theme_square = R.string.w_Settings_theme_square;


    public static int w_Settings_theme_title = R.string.w_Settings_theme_title;


    public static int w_Settings_time_format = R.string.w_Settings_time_format;


    public static int w_Settings_title = R.string.w_Settings_title;


    public static int w_Widget_title = R.string.w_Widget_title;


    /**
     * The w_common_ names follow w_Widget_title because lowercase 'c' sorts above uppercase 'W'.
     */
    public static int w_common_cancel = R.string.w_common_cancel;


    public static int w_common_exit = R.string.w_common_exit;


    /**
     * w_common_exit_app_comfirm keeps the spelling R.string uses and follows w_common_exit as a
     * longer name.
     */
    public static int w_common_exit_app_comfirm = R.string.w_common_exit_app_comfirm;


    public static int w_common_loading = R.string.w_common_loading;


    public static int w_common_network_error = R.string.w_common_network_error;


    public static int w_common_swipe_update = R.string.w_common_swipe_update;


    public static int w_common_update_data_failed = R.string.w_common_update_data_failed;


    public static int w_common_update_data_successful = R.string.w_common_update_data_successful;


    public static int w_common_update_data_up_to_date = R.string.w_common_update_data_up_to_date;


    public static int w_common_updating_weather = R.string.w_common_updating_weather;


    /**
     * The w_jma_ names follow w_common_ because 'c' sorts before 'j'. Their capitalized last parts
     * run Maps, Report, VolcanoEarthquake.
     */
    public static int w_jma_Maps = R.string.w_jma_Maps;


    public static int w_jma_Report = R.string.w_jma_Report;


    public static int w_jma_VolcanoEarthquake = R.string.w_jma_VolcanoEarthquake;


    /**
     * The private constructor is the class's only constructor, so no code outside StringIds can
     * create an instance. The static fields remain reachable as StringIds.name from anywhere.
     */
    private StringIds() {
    }
}
