/*
 * Publishes an article from the articles tab: opens the editor through the publish menu's first
 * entry, checks the toasts for a missing title and a missing body, inserts one picked picture,
 * confirms, and then checks the stored row and that a refresh lists the new article.
 */
package com.sj.shijie.ui.information.publishartical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.alleno.devres.RichEditor;
import com.sj.shijie.AppTest;
import com.sj.shijie.R;
import com.sj.shijie.ui.information.InformationFragment;
import com.sj.shijie.ui.information.InformationFragmentTest;
import com.sj.shijie.ui.information.publishdynamic.PublishDynamicActivityTest;

import org.junit.Test;

public class PublishArticalActivityTest extends AppTest {

    @Test
    public void publishesAnArticleWithAnImage() {
        InformationFragment info = InformationFragmentTest.openArticles("token-owner");
        // Menu entry 0 opens the article editor.
        PublishArticalActivity publish = PublishDynamicActivityTest.openPublisher(info, 0, PublishArticalActivity.class);
        PublishDynamicActivityTest.clickText(publish.getWindow().getDecorView(), "发布");
        assertEquals("请填写标题", toast());
        ((EditText) publish.findViewById(R.id.edit_name)).setText("蛇口美食地图");
        PublishDynamicActivityTest.clickText(publish.getWindow().getDecorView(), "发布");
        assertEquals("请编辑内容", toast());

        RichEditor body = publish.findViewById(R.id.rich_Editor);
        body.setText("海上世界有很多小店。");
        // Moving the cursor to the end puts the inserted picture after the text.
        body.setSelection(body.length());
        click(publish, R.id.button_image);
        pick(".png", 1);
        // The upload counts as finished once the body's HTML holds an img tag.
        waitFor("the upload", () -> body.getHtml().contains("<img"));
        PublishDynamicActivityTest.clickText(publish.getWindow().getDecorView(), "发布");
        // Publishing goes ahead only after the confirmation dialog is accepted.
        confirmDialog();
        waitFor("the publishing", publish::isFinishing);
        assertEquals("发布成功", toast());

        // The new article is the last row of the store's articles table.
        JSONObject saved = server.getStore().table("articles").get(server.getStore().table("articles").size() - 1);
        assertEquals("蛇口美食地图", saved.getString("title"));
        assertTrue(saved.getString("content").contains("海上世界有很多小店。"));
        // The picture is stored as a path under /uploads/.
        assertTrue(saved.getString("images").startsWith("/uploads/"));
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) InformationFragmentTest.shownList(info).getParent()).autoRefresh();
        // The list shows the new article only after the refresh on the page's SmartRefreshLayout.
        waitFor("the new article in the list", () -> InformationFragmentTest.row(info, "蛇口美食地图") != null);
    }
}
