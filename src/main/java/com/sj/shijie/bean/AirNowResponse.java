/*
 * Wraps the current air-quality reading in a now object. Each index and pollutant value is kept as
 * a string, so callers must convert it before doing arithmetic.
 */
package com.sj.shijie.bean;

/**
 * Current air quality (api/weather/getair). Values are numeric strings.
 */
public class AirNowResponse {
    /**
     * Stays null unless it is set, so callers should check it before reading any values.
     */
    private NowBean now;

    public NowBean getNow() {
        return now;
    }

    public void setNow(NowBean now) {
        this.now = now;
    }

    /**
     * One reading: the aqi index with its category text, plus one string for each pollutant.
     */
    public static class NowBean {
        /**
         * aqi and category are stored as given; nothing here derives them from the pollutant
         * values.
         */
        private String aqi;
        private String category;
        private String pm10;
        private String pm2p5;
        private String no2;
        private String so2;
        private String o3;
        private String co;

        public String getAqi() {
            return aqi;
        }

        public void setAqi(String aqi) {
            this.aqi = aqi;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getPm10() {
            return pm10;
        }

        public void setPm10(String pm10) {
            this.pm10 = pm10;
        }

        public String getPm2p5() {
            return pm2p5;
        }

        public void setPm2p5(String pm2p5) {
            this.pm2p5 = pm2p5;
        }

        public String getNo2() {
            return no2;
        }

        public void setNo2(String no2) {
            this.no2 = no2;
        }

        public String getSo2() {
            return so2;
        }

        public void setSo2(String so2) {
            this.so2 = so2;
        }

        public String getO3() {
            return o3;
        }

        public void setO3(String o3) {
            this.o3 = o3;
        }

        public String getCo() {
            return co;
        }

        public void setCo(String co) {
            this.co = co;
        }
    }
}
