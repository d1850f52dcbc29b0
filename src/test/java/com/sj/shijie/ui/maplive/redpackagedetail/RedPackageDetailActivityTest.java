/*
 * Tests red packet details. One test reaches a packet from a map tap and waits out its countdown,
 * then checks the grab, the contact and more-info dialogs and the link to the store. It also
 * checks that the packet shows among the user's received packets and reopens without a countdown.
 * The other test checks the server's messages for grabbing twice and for an emptied packet.
 */
package com.sj.shijie.ui.maplive.redpackagedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.sj.shijie.AppTest;
import com.sj.shijie.R;
import com.sj.shijie.ui.livecircle.storedetail.StoreDetailActivity;
import com.sj.shijie.ui.maplive.MapLiveFragmentTest;
import com.sj.shijie.ui.personal.mygetredpackage.MyGetRedPackageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RedPackageDetailActivityTest extends AppTest {

    /** Opens a red packet as a map tap does and lets its countdown run out. */
    static RedPackageDetailActivity openAndWait(String id) {
        // The packet id goes in the activity_id extra, the same key a map tap puts on its intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedPackageDetailActivity.class);
        intent.putExtra("activity_id", id);
        return countDown(open(RedPackageDetailActivity.class, intent));
    }

    static RedPackageDetailActivity countDown(RedPackageDetailActivity detail) {
        // The countdown is only run once the packet's name is shown, that is once its data has
        // loaded.
        waitFor("the red packet", () -> ((TextView) detail.findViewById(R.id.tv_activity_name)).length() > 0);
        // Advances the clock by 10.5 seconds so the countdown can end and the grab can follow.
        idleFor(10_500);
        return detail;
    }

    @Test
    public void shownAndGrabbedFromTheMap() {
        MapView map = MapLiveFragmentTest.openMap("token-alice");
        MapLiveFragmentTest.waitForRedPackets(map, "1");
        MapLiveFragmentTest.tap(map, new LatLng(22.5425, 113.9345));
        RedPackageDetailActivity detail = countDown(follow((Activity) map.getContext(), RedPackageDetailActivity.class));
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList(
                "老张小馆开业红包", "老张小馆", "到店消费满50减10", "进店看看")));
        RecyclerView images = detail.findViewById(R.id.recycler_view_img);
        assertEquals(1, images.getChildCount());
        // The single image row's caption is empty.
        assertEquals("", ((TextView) images.getChildAt(0).findViewById(R.id.tv_text)).getText().toString());
        TextView coin = detail.findViewById(R.id.tv_coin_value);
        waitFor("the grab", () -> coin.getVisibility() == View.VISIBLE);
        assertEquals("+1.00", coin.getText().toString());
        JSONObject ad = server.getStore().table("redpackets").get(0);
        // After this user's grab, the packet's surplus on the server reads 9.
        assertEquals(9, ad.getIntValue("surplus"));

        click(detail, R.id.tv_connect);
        // The contact dialog shows the store's phone number, and the more dialog a line marked as
        // copyable.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("0755-26000001"));
        click(detail, R.id.tv_more);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("laozhang(点击可复制)"));
        click(detail, R.id.tv_go_store);
        Intent store = shadowOf(detail).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("1", store.getStringExtra("id"));

        MyGetRedPackageActivity got = open(MyGetRedPackageActivity.class);
        waitFor("the got red packets", () -> texts(got.getWindow().getDecorView()).contains("+1.00"));
        assertTrue(texts(got.getWindow().getDecorView()).contains("老张小馆"));
        ((RecyclerView) got.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        RedPackageDetailActivity again = follow(got, RedPackageDetailActivity.class);
        // Reopened from the received list, the packet skips the countdown and its frame is gone.
        assertEquals(View.GONE, again.findViewById(R.id.fr_count_down).getVisibility());
    }

    @Test
    public void secondGrabAndEmptyPacketGiveTheServersMessage() {
        // A second packet with a single share is made from the first, under id 901.
        JSONObject last = (JSONObject) server.getStore().table("redpackets").get(0).clone();
        last.put("id", 901);
        last.put("number", 1);
        last.put("surplus", 1);
        server.getStore().table("redpackets").add(last);
        signInAs("token-alice");
        openAndWait("901");
        // The row object added to the table is the one watched here, so its surplus dropping to 0
        // shows the grab reached the server.
        waitFor("the grab", () -> last.getIntValue("surplus") == 0);
        openAndWait("901");
        // The same user opening it again gets the already-grabbed message, checked among all
        // toasts shown.
        waitFor("the refusal", () -> ShadowToast.showedToast("您已经领取过该红包"));
        signInAs("token-owner");
        openAndWait("901");
        // A different user then finds the packet empty.
        waitFor("the refusal", () -> ShadowToast.showedToast("红包已抢完"));
    }
}
