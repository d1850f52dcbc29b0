/*
 * Checks that a date ten seconds old reads as 刚刚, and that one a day old reads as 昨天 plus its time
 * when both share a year, or else as a full date and time.
 */
package com.library.common.utils;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import com.sj.shijie.AppTest;

import org.junit.Test;

public class TimeUtilTest extends AppTest {
    @Test
    public void shortTimeSaysJustNowThenTimeThenYesterday() {
        long now = System.currentTimeMillis();
        assertEquals("刚刚", TimeUtil.getTimeStringAutoShort2(new Date(now - 10_000), false));
        Date yesterday = new Date(now - 24L * 3600 * 1000);
        // The expected text follows the same year check, so the test also holds on the first of
        // January, when yesterday falls in the previous year.
        String expected = TimeUtil.getTimeString(new Date(now), "yyyy").equals(TimeUtil.getTimeString(yesterday, "yyyy"))
                ? "昨天 " + TimeUtil.getTimeString(yesterday, "HH:mm")
                : TimeUtil.getTimeString(yesterday, "yyyy/M/d HH:mm");
        assertEquals(expected, TimeUtil.getTimeStringAutoShort2(yesterday, true));
    }
}
