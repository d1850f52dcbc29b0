/*
 * Holds an hour-by-hour forecast as a list of HourlyBean entries. Each entry has a time, a
 * temperature and a weather code, all kept as strings, with getters and setters only.
 */
package com.sj.shijie.bean;

import java.util.List;

/**
 * Hour-by-hour forecast (api/weather/get24h). icon is a numeric weather code.
 */
public class HourlyResponse {
    /**
     * Stays null until setHourly is called.
     */
    private List<HourlyBean> hourly;

    public List<HourlyBean> getHourly() {
        return hourly;
    }

    public void setHourly(List<HourlyBean> hourly) {
        this.hourly = hourly;
    }

    public static class HourlyBean {
        private String fxTime;
        private String temp;
        /**
         * A string, so the weather code is kept as text and never parsed here.
         */
        private String icon;

        public String getFxTime() {
            return fxTime;
        }

        public void setFxTime(String fxTime) {
            this.fxTime = fxTime;
        }

        public String getTemp() {
            return temp;
        }

        public void setTemp(String temp) {
            this.temp = temp;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
