package res;

import app.city.StringIds;

/**
 * The names of the 13 wind force classes, as string resource ids (the same ids as
 * StringIds.co_wind_class_1 to _13). Class 1 is the calmest.
 */
public final class WindClassIds {

    private WindClassIds() {
    }

    public static int co_wind_class_1 = StringIds.co_wind_class_1;

    public static int co_wind_class_2 = StringIds.co_wind_class_2;

    public static int co_wind_class_3 = StringIds.co_wind_class_3;

    public static int co_wind_class_4 = StringIds.co_wind_class_4;

    public static int co_wind_class_5 = StringIds.co_wind_class_5;

    public static int co_wind_class_6 = StringIds.co_wind_class_6;

    public static int co_wind_class_7 = StringIds.co_wind_class_7;

    public static int co_wind_class_8 = StringIds.co_wind_class_8;

    public static int co_wind_class_9 = StringIds.co_wind_class_9;

    public static int co_wind_class_10 = StringIds.co_wind_class_10;

    public static int co_wind_class_11 = StringIds.co_wind_class_11;

    public static int co_wind_class_12 = StringIds.co_wind_class_12;

    public static int co_wind_class_13 = StringIds.co_wind_class_13;
}
