/*
 * Shows the user's shipping addresses and reloads them from the presenter on every resume and on
 * pull-to-refresh. Row actions from the adapter arrive as HandleAddress events. Flag 0 saves a
 * default change at once, and flag 1 asks for confirmation before deleting. The presenter reports
 * back through onResult, and ids 1 and 2 start a fresh list load. Tapping a row posts that Address
 * on the EventBus and closes the screen.
 */
package com.sj.shijie.ui.personal.addressmanager;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.lwkandroid.rcvadapter.listener.RcvItemViewClickListener;
import com.minlu.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sj.shijie.R;
import com.sj.shijie.bean.Address;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.personal.addressmanager.editaddress.EditAddressActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressManagerActivity extends MVPBaseActivity<AddressManagerContract.View, AddressManagerPresenter> implements AddressManagerContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private AddressManagerAdapter addressManagerAdapter;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HandleAddress(EventItemManager.HandleAddress handleAddress) {
        switch (handleAddress.flag) {
            case 0:
                showDialog();
                mPresenter.setDef(handleAddress.address);
                break;
            case 1:
                // Deletion waits for the OK button, and cancelling leaves the address as it was.
                MessageDialog.show(mActivity, null, "确认删除？", "确定", "取消")
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                showDialog();
                                mPresenter.delete(handleAddress.address.getId());
                                baseDialog.doDismiss();
                                return true;
                            }
                        });
                break;
        }
    }

    @Override
    public void onResult(int requestId, Object result) {
        // Every result, including an error (-1), closes the loading dialog and ends any running
        // refresh. An id of -1 matches no case, so nothing more happens.
        hideDialog();
        smartRefreshLayout.finishRefresh();
        switch (requestId) {
            case 0:
                // For id 0 the presenter passes a List<Address>, so this unchecked cast holds.
                addressManagerAdapter.refreshDatas((List<Address>) result);
                break;
            case 1:
                // After the default is saved the whole list is reloaded, so every row shows the
                // default state the server now returns.
                mPresenter.getAddressList();
                break;
            case 2:
                ToastUtils.show("删除成功");
                mPresenter.getAddressList();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_manager;
    }

    @Override
    public void initViews() {
        setTitle("我的收货地址", false, false);
        recyclerView.setAdapter(addressManagerAdapter = new AddressManagerAdapter(mActivity));
    }

    @Override
    public void initListener() {
        super.initListener();
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPresenter.getAddressList();
        });
        addressManagerAdapter.setOnItemClickListener(new RcvItemViewClickListener<Address>() {
            @Override
            public void onItemViewClicked(RcvHolder rcvHolder, Address address, int i) {
                EventBus.getDefault().post(address);
                finish();
            }
        });
    }

    @Override
    public boolean getRegisterEventBus() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here also refreshes the list after returning from EditAddressActivity, so adding
        // or editing needs no result callback.
        mPresenter.getAddressList();
    }

    @OnClick({R.id.tv_add})
    public void onViewClicked() {
        // Opens the editor with no address extra, unlike the adapter's edit button, which passes
        // one.
        startActivity(new Intent(mActivity, EditAddressActivity.class));
    }
}
