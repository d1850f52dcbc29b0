/*
 * Tests the weather screen reached from the live-circle tab. It waits for 7 daily and 24 hourly
 * rows plus the current readings, then checks the format of each shown value. Finally it picks
 * another district and waits for new data.
 */
package com.sj.shijie.ui.livecircle.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.sj.shijie.AppTest;
import com.sj.shijie.R;
import com.sj.shijie.ui.main.MainActivity;
import com.sj.shijie.ui.maplive.selectdistrict.SelectDistrictActivity;

import org.junit.Test;

public class WeatherActivityTest extends AppTest {

    private static String text(WeatherActivity w, int id) {
        return ((TextView) w.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheDistrictWeatherAndAnotherDistrictChosen() {
        MainActivity main = openMain("token-alice");
        ((BottomNavigationViewEx) main.findViewById(R.id.bnve)).setSelectedItemId(R.id.i_live_circle);
        idle();
        assertEquals("天气", texts(main.findViewById(R.id.tv_go_cart)).get(0));
        click(main, R.id.tv_go_cart);
        WeatherActivity w = follow(main, WeatherActivity.class);
        RecyclerView daily = w.findViewById(R.id.rv), hourly = w.findViewById(R.id.rv_hourly);
        // The row counts and the three text fields are waited on together, so every later
        // assertion sees loaded data.
        waitFor("the weather", () -> daily.getAdapter().getItemCount() == 7 && hourly.getAdapter().getItemCount() == 24
                && text(w, R.id.tv_cw).length() > 0 && text(w, R.id.tv_pm25).length() > 0 && text(w, R.id.tv_temperature).length() > 0);
        assertEquals("南山区", text(w, R.id.tv_city));
        assertTrue(text(w, R.id.tv_temp_height).matches("\\d+℃"));
        assertTrue(text(w, R.id.tv_wind_power).matches("风力 +\\d级"));
        assertTrue(text(w, R.id.tv_air_info).startsWith("空气"));
        // The tv_comf text is passed as the failure message so a format mismatch shows the actual
        // text.
        assertTrue(text(w, R.id.tv_comf), text(w, R.id.tv_comf).matches("血糖指数：(易波动|较稳定),.*血糖.*"));
        // Different PM10 and PM2.5 texts guard against one field being filled from the other's
        // value.
        assertNotEquals(text(w, R.id.tv_pm10), text(w, R.id.tv_pm25));
        assertTrue(texts(daily).toString(), texts(daily).get(0).matches("\\d+月\\d+日 星期.+"));
        assertTrue(texts(hourly).get(0).matches("(凌晨|上午|中午|下午|晚上)\\d\\d:00"));
        // The current PM10 text is kept so the district change can be detected by it changing.
        String nanshan = text(w, R.id.tv_pm10);

        click(w, R.id.tv_tab_city);
        SelectDistrictActivity pick = follow(w, SelectDistrictActivity.class);
        clickRow(pick.getWindow().getDecorView(), R.id.recycler_view_district, "福田区");
        // Choosing a district closes the picker and updates the city label at once, while the
        // weather itself is awaited afterwards.
        assertTrue(pick.isFinishing());
        assertEquals("福田区", text(w, R.id.tv_city));
        waitFor("the new weather", () -> !text(w, R.id.tv_pm10).equals(nanshan));
    }
}
