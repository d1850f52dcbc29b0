/*
 * Pairs the chat screen's presenter and view interfaces; the presenter uploads picked media, pages
 * through message history and sends one message, while the view adds nothing beyond BaseView.
 */
package com.sj.shijie.ui.msg.chat;

import com.library.chat.bean.MyMsg;
import com.luck.picture.lib.entity.LocalMedia;
import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

import java.util.List;

public class ChatContract {
    interface Presenter extends BasePresenter<View> {
        void upLoadFileList(List<LocalMedia> list,int type);
        void getRecord(String id,int page);
        void sendMsg(MyMsg myMsg);

    }

    interface View extends BaseView {

    }
}
