/*
 * Search screen that hosts an InformationItemFragment and sends the typed query out over EventBus
 * instead of calling its presenter. The keyboard search action and the tv_search button run the
 * same check: empty text shows a toast, and any other text is posted as an OnInformationSearch
 * event carrying that text. Whatever subscribes to that event does the actual searching. The text
 * is read through EditTextUtils each time, both for the check and for the event.
 */
package com.sj.shijie.ui.information.informationsearch;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.common.utils.EditTextUtils;
import com.minlu.toast.ToastUtils;
import com.sj.shijie.R;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.information.informationitem.InformationItemFragment;

import org.greenrobot.eventbus.EventBus;

public class InformationSearchActivity extends MVPBaseActivity<InformationSearchContract.View, InformationSearchPresenter>
        implements InformationSearchContract.View {


    @Override
    public void onResult(int resultType, Object obj) {

    }

    @BindView(R.id.et_search)
    EditText etSearch;


    @Override
    public void initViews() {

        setTitle("视讯搜索", false, false);
        // Adds the fragment only when the container is empty. When the activity is re-created, the
        // fragment manager may already have restored the fragment, and this check keeps a second
        // copy from being stacked on top.
        if (getSupportFragmentManager().findFragmentById(R.id.fr_fragment) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fr_fragment, InformationItemFragment.newInstance("", "-3", "")).commit();
        }
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Returning true marks the action as consumed. Every IME action other than search
                // returns false, so its default handling still runs.
                boolean isEnter = false;
                if (i == EditorInfo.IME_ACTION_SEARCH) {//修改回车键功能
                    if (TextUtils.isEmpty(EditTextUtils.getText(etSearch))){
                        ToastUtils.show("请输入搜索内容");
                        // When the input is empty, the action is left unconsumed after the toast.
                        return false;
                    }else {
                        EventBus.getDefault().post(new EventItemManager.OnInformationSearch(EditTextUtils.getText(etSearch)));
                        isEnter = true;
                    }


                }
                return isEnter;
            }
        });
    }

    /**
     * Repeats the editor-action path for the button, so both ways of searching share the same
     * empty check and the same event.
     */
    @OnClick({
            R.id.tv_search
    })
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_search:
                if (TextUtils.isEmpty(EditTextUtils.getText(etSearch))){
                    ToastUtils.show("请输入搜索内容");
                    return;
                }
                EventBus.getDefault().post(new EventItemManager.OnInformationSearch(EditTextUtils.getText(etSearch)));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_information_search;
    }


    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_search};
    }
}
