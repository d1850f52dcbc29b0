/*
 * Holds a day-by-day forecast as a list of DailyBean entries. Each entry has a date, a high and a
 * low temperature and a weather code, all kept as strings. There are getters and setters only,
 * with no logic.
 */
package com.sj.shijie.bean;

import java.util.List;

/**
 * Day-by-day forecast (api/weather/get7d). iconDay is a numeric weather code.
 */
public class DailyResponse {
    /**
     * Stays null until setDaily is called.
     */
    private List<DailyBean> daily;

    public List<DailyBean> getDaily() {
        return daily;
    }

    public void setDaily(List<DailyBean> daily) {
        this.daily = daily;
    }

    public static class DailyBean {
        private String fxDate;
        private String tempMax;
        private String tempMin;
        /**
         * A string, so the weather code is kept as text and never parsed here.
         */
        private String iconDay;

        public String getFxDate() {
            return fxDate;
        }

        public void setFxDate(String fxDate) {
            this.fxDate = fxDate;
        }

        public String getTempMax() {
            return tempMax;
        }

        public void setTempMax(String tempMax) {
            this.tempMax = tempMax;
        }

        public String getTempMin() {
            return tempMin;
        }

        public void setTempMin(String tempMin) {
            this.tempMin = tempMin;
        }

        public String getIconDay() {
            return iconDay;
        }

        public void setIconDay(String iconDay) {
            this.iconDay = iconDay;
        }
    }
}
