package fenvaro.lib.weather.weather_data_api.bean.accu_weather;

/**
 * One life index of a city for one day (the life index answer is a JSON array of these): its id
 * and name, the day it is for (EpochDateTime, the day's start in epoch seconds), its value from 0
 * to 10 with the band it falls in, and the advice text.
 */
public class _JsonIndexBean {
    public int ID;
    public String Name;
    public long EpochDateTime;
    public double Value;
    public String Category;
    public String Text;
}
