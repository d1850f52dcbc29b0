/*
 * Holds the current-weather reply: an update time and a nested NowBean. NowBean carries the
 * temperature, condition text, wind direction and wind scale, all as unparsed strings with getters
 * and setters and no logic.
 */
package com.sj.shijie.bean;

/**
 * Current weather (api/weather/getnow).
 */
public class NowResponse {
    private String updateTime;
    /**
     * Stays null until setNow is called, so callers check it before reading temperature or wind.
     */
    private NowBean now;

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public NowBean getNow() {
        return now;
    }

    public void setNow(NowBean now) {
        this.now = now;
    }

    public static class NowBean {
        /**
         * Temperature and wind scale are text, not numbers; a caller doing arithmetic on them must
         * parse them first.
         */
        private String temp;
        private String text;
        private String windDir;
        private String windScale;

        public String getTemp() {
            return temp;
        }

        public void setTemp(String temp) {
            this.temp = temp;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getWindDir() {
            return windDir;
        }

        public void setWindDir(String windDir) {
            this.windDir = windDir;
        }

        public String getWindScale() {
            return windScale;
        }

        public void setWindScale(String windScale) {
            this.windScale = windScale;
        }
    }
}
