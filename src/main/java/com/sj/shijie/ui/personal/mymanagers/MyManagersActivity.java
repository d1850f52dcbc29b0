/*
 * Shows a paged list of the user's managers and lets the user add a manager by phone number. The
 * activity holds the current page number and asks the presenter for that page on start, on
 * pull-to-refresh and on load-more. Every answer comes back through onResult, where the flag tells
 * which request finished: 0 for a successful add, 1 for a page of managers, and -1 for a failure
 * of either kind. The page number is shared between the listeners and onResult, so it must be set
 * before each presenter call. When the page arrives, the same number tells the adapter whether to
 * replace the list or append to it.
 */
package com.sj.shijie.ui.personal.mymanagers;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.InputInfo;
import com.kongzue.dialog.v3.InputDialog;
import com.minlu.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sj.shijie.R;
import com.sj.shijie.bean.Manager;
import com.sj.shijie.mvp.MVPBaseActivity;

import java.util.List;

/**
 * des:我的管理员
 */
public class MyManagersActivity extends MVPBaseActivity<MyManagersContract.View, MyManagersPresenter>
        implements MyManagersContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private MyManagersAdapter myManagersAdapter;
    /**
     * The page requested most recently, starting at 1. The presenter sends it as the offset, and
     * the adapter treats page 1 as a full replace.
     */
    private int curPage = 1;
    /**
     * True only while a load-more request is outstanding, so that a -1 result can tell a failed
     * load-more apart from a failed add or refresh.
     */
    private boolean loadingMore = false;

    @Override
    public void onResult(int flag, Object obj) {
        // Every result closes whichever blocking dialog or refresh animation was showing, whether
        // the call succeeded or not.
        hideDialog();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        if (flag == 0) {
            ToastUtils.show("添加成功");
            // After an add, the list is reloaded from page 1 so it shows the new manager.
            curPage = 1;
            mPresenter.getManagers(curPage);
        } else if (flag == 1) {
            loadingMore = false;
            // Uses curPage as it stood when the request was sent. For example, after two
            // load-mores curPage is 3, so the rows are appended; page 1 replaces the whole list.
            myManagersAdapter.refreshDatas((List<Manager>) obj, curPage);
        } else if (flag == -1 && loadingMore) {
            // A failed load-more steps back so the same page is requested again.
            loadingMore = false;
            curPage--;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_managers;
    }

    @Override
    public void initViews() {
        setTitle("我的管理员", false, false);
        myManagersAdapter = new MyManagersAdapter(mActivity);
        recyclerView.setAdapter(myManagersAdapter);

        // The blocking dialog covers only this first load; refresh and load-more show only the
        // refresh layout's own indicators.
        showDialog();
        mPresenter.getManagers(curPage);
    }

    @Override
    public void initListener() {
        super.initListener();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                curPage = 1;
                mPresenter.getManagers(curPage);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The flag is set before the page is raised, so onResult can undo the increment if
                // this request fails.
                loadingMore = true;
                curPage++;
                mPresenter.getManagers(curPage);
            }
        });
    }

    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        InputDialog.build(mActivity)
                .setTitle("录入手机号")
                .setMessage("")
                .setHintText("请输入手机号")
                .setInputInfo(new InputInfo().setInputType(InputType.TYPE_CLASS_PHONE))
                .setOnOkButtonClickListener(new OnInputDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
                        // An empty entry only shows a toast and sends nothing.
                        if (TextUtils.isEmpty(inputStr)) {
                            ToastUtils.show("手机号不能为空");
                        } else {
                            // The dialog opened here is closed by onResult, whether the add
                            // succeeds or fails.
                            showDialog();
                            mPresenter.addManager(inputStr);
                        }
                        return false;
                    }
                }).show();
    }
}
