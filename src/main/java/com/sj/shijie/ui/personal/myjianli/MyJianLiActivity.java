/*
 * Shows and edits a JianLi record. initViews asks the presenter for the stored record and the
 * job-type list, and each presenter reply arrives in onResult(int, Object) with a code that
 * decides how the payload is cast. Picker dialogs are built on first tap, cached in fields, and
 * write the chosen label into the matching TextView. Work-experience rows live in WorkExpAdapter
 * and get their dates through EventBus events handled on the main thread. Saving reads the fields
 * back into jianLi in a fixed order and stops at the first empty one with a toast. After a confirm
 * popup it serialises the rows to JSON and hands the record to the presenter.
 */
package com.sj.shijie.ui.personal.myjianli;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.alleno.devres.CircleImageView;
import com.library.common.YLog;
import com.library.common.http.Url;
import com.library.common.img.GlideEngine;
import com.library.common.utils.EditTextUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.minlu.toast.ToastUtils;
import com.sj.shijie.R;
import com.sj.shijie.bean.BaseBean;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.JianLi;
import com.sj.shijie.bean.WorkExp;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.util.ImgUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also listens for image-picker results, so onResult is overloaded: the (int, Object) form is the
 * presenter's reply channel and the List<LocalMedia> form is the picker's.
 */
public class MyJianLiActivity extends MVPBaseActivity<MyJianLiContract.View, MyJianLiPresenter> implements MyJianLiContract.View, OnResultCallbackListener<LocalMedia> {

    @BindView(R.id.img_head)
    CircleImageView img_head;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_select_sex)
    TextView tv_select_sex;
    @BindView(R.id.tv_select_born)
    TextView tv_select_born;
    @BindView(R.id.tv_select_gw)
    TextView tv_select_gw;
    @BindView(R.id.tv_select_exp)
    TextView tv_select_exp;
    @BindView(R.id.et_p)
    EditText et_p;
    @BindView(R.id.et_school)
    EditText et_school;
    @BindView(R.id.et_zy)
    EditText et_zy;
    @BindView(R.id.et_skill)
    EditText et_skill;
    @BindView(R.id.tv_select_xl)
    TextView tv_select_xl;
    @BindView(R.id.recycler_view_work_exp)
    RecyclerView recycler_view_work_exp;
    @BindView(R.id.et_self_appraise)
    EditText et_self_appraise;
    @BindView(R.id.tv_save)
    TextView tv_save;

    /**
     * Picker dialogs stay null until first use and are then reused, so each one's option lists are
     * set only once.
     */
    private OptionsPickerView opv_sex, opv_xl, opv_born, opv_w_exp, opv_zwlx, opv_start, opv_end;
    /**
     * Row index for the shared start and end pickers, which read it when an option is chosen; it
     * must be set before show() so the choice lands on the row that raised the event.
     */
    private int datePos;
    /**
     * Two-level job-type list delivered by presenter code 2; while it is null, taps on the
     * job-type field do nothing.
     */
    private List<BaseBean> zwlxList;
    private WorkExpAdapter workExpAdapter;
    /**
     * Record being edited; code 3 replaces it, and save fills it field by field before sending.
     */
    private JianLi jianLi;
    /**
     * Kept apart from the views because the views show labels while jianLi stores the ids and the
     * raw image path; setView reloads them from the record.
     */
    private String imgPath = "", first_id = "", second_id = "";

    @Override
    public void onResult(int code, Object o) {
        hideDialog();
        switch (code) {
            case 0:
                imgPath = (String) o;
                // Written to the record at once so a later save sends the new avatar; the image
                // URL is Url.baseUrlImg followed by the path.
                jianLi.setAvatar(imgPath);
                GlideEngine.createGlideEngine().loadImage(mActivity, Url.baseUrlImg + imgPath, this.img_head, R.drawable.picture_image_placeholder);
                break;
            case 1:
                ToastUtils.show("保存成功");
                finish();
                break;
            case 2:
                zwlxList = (List<BaseBean>) o;
                break;
            case 3:
                jianLi = (JianLi) o;
                // An id of 0 means no saved record: a fresh JianLi with an empty JSON array of
                // work rows is used, so the adapter exists and adding rows works.
                if (jianLi.getId() == 0) {
                    jianLi = new JianLi();
                    jianLi.setWork("[]");
                    recycler_view_work_exp.setAdapter(workExpAdapter = new WorkExpAdapter(mActivity, JSON.parseArray(jianLi.getWork(), WorkExp.class)));
                } else {
                    // A saved record exists, so every view is filled from it.
                    setView();
                }
                break;
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onResult(List<LocalMedia> result) {
        LocalMedia media = result.get(0);
        YLog.e("************Path=" + media.getPath() + "*************CompressPath=" + media.getCompressPath());
        // The dialog stays up until the upload reply comes back as code 0.
        showDialog();
        mPresenter.upLoadFile(result);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnShowSelectDate(EventItemManager.OnShowSelectDate onShowSelectDate) {
        datePos = onShowSelectDate.pos;
        switch (onShowSelectDate.type) {
            case 0:
                if (opv_start == null) {
                    opv_start = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // Start is the year text, a dash, then the month text from that year's
                            // month list. If the third year reads 2019 and its fifth month reads
                            // 05, the row's start becomes 2019-05. notifyItemChanged then redraws
                            // only that row.
                            workExpAdapter.getDatas().get(datePos).start = mPresenter.getStartYears().get(options1).getPickerViewText() + "-" + mPresenter.getStartMonth().get(options1).get(options2).getPickerViewText();
                            workExpAdapter.notifyItemChanged(datePos);
                        }
                    }).build();
                    opv_start.setPicker(mPresenter.getStartYears(), mPresenter.getStartMonth());
                }
                opv_start.show();
                break;
            case 1:
                if (opv_end == null) {
                    opv_end = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // A year entry can have an empty month list; then end is just the year
                            // text with no dash, and options2 is not read.
                            workExpAdapter.getDatas().get(datePos).end = mPresenter.getEndYears().get(options1).getPickerViewText() + (mPresenter.getEndMonth().get(options1).size() == 0 ? "" : "-" + mPresenter.getEndMonth().get(options1).get(options2).getPickerViewText());
                            workExpAdapter.notifyItemChanged(datePos);
                        }
                    }).build();
                    opv_end.setPicker(mPresenter.getEndYears(), mPresenter.getEndMonth());
                }
                opv_end.show();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_jian_li;
    }

    @Override
    public boolean getRegisterEventBus() {
        return true;
    }

    @Override
    public void initViews() {
        setTitle("我的简历", false, false);
        // Both requests start together; their replies come back as codes 3 and 2, in either order.
        mPresenter.getMyJianLi();
        mPresenter.getZWType();
    }

    private void setView() {
        // setSelected(true) marks each chooser as filled. Gender 1 shows 男 and any other value
        // shows 女. The adapter is rebuilt from the record's JSON work array.
        imgPath = jianLi.getAvatar();
        first_id = jianLi.getJob_type();
        second_id = jianLi.getJob_second_type();
        GlideEngine.createGlideEngine().loadImage(mActivity, Url.baseUrlImg + imgPath, this.img_head, R.drawable.avatar);
        et_name.setText(jianLi.getRe_name());
        tv_select_sex.setText(jianLi.getGender() == 1 ? "男" : "女");
        tv_select_sex.setSelected(true);
        tv_select_born.setText(jianLi.getBirth_ymd());
        tv_select_born.setSelected(true);
        tv_select_exp.setText(jianLi.getJob_years());
        tv_select_exp.setSelected(true);
        tv_select_gw.setText(jianLi.getJob_name());
        tv_select_gw.setSelected(true);
        et_p.setText(jianLi.getPhone());
        et_school.setText(jianLi.getGraduation_school());
        et_zy.setText(jianLi.getProfessional());
        tv_select_xl.setText(jianLi.getEducational());
        tv_select_xl.setSelected(true);
        et_skill.setText(jianLi.getSkills());
        et_self_appraise.setText(jianLi.getIntroduce());
        recycler_view_work_exp.setAdapter(workExpAdapter = new WorkExpAdapter(mActivity, JSON.parseArray(jianLi.getWork(), WorkExp.class)));
    }

    @OnClick({R.id.img_head, R.id.tv_select_sex, R.id.tv_select_born, R.id.tv_select_gw, R.id.tv_select_exp, R.id.tv_select_xl, R.id.fr_add, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_head:
                // The picked image comes back through onResult(List<LocalMedia>).
                ImgUtils.takePhoto(mActivity, 1, this);
                break;

            case R.id.tv_select_sex:
                if (opv_sex == null) {
                    opv_sex = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            tv_select_sex.setText(mPresenter.getSex().get(options1).getPickerViewText());
                            tv_select_sex.setSelected(true);
                        }
                    }).build();
                    opv_sex.setPicker(mPresenter.getSex());
                }
                opv_sex.show();
                break;
            case R.id.tv_select_born:
                if (opv_born == null) {
                    opv_born = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // Uses the same year and month lists as a work row's start date, so
                            // the birth date reads year-month in the same way.
                            tv_select_born.setText(mPresenter.getStartYears().get(options1).getPickerViewText() + "-" + mPresenter.getStartMonth().get(options1).get(options2).getPickerViewText());
                            tv_select_born.setSelected(true);
                        }
                    }).build();
                    opv_born.setPicker(mPresenter.getStartYears(), mPresenter.getStartMonth());
                }
                opv_born.show();
                break;

            case R.id.tv_select_gw:
                // Stays inert until code 2 has delivered the list.
                if (zwlxList != null) {
                    if (opv_zwlx == null) {
                        opv_zwlx = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                // The ids go to first_id and second_id for saving, while the view
                                // shows the two labels joined by a dash. getSecondZwlx gives the
                                // child list for each top-level entry, indexed by options1.
                                first_id = zwlxList.get(options1).getId();
                                second_id = mPresenter.getSecondZwlx(zwlxList).get(options1).get(options2).getId();
                                tv_select_gw.setText(zwlxList.get(options1).getPickerViewText() + "-" + mPresenter.getSecondZwlx(zwlxList).get(options1).get(options2).getPickerViewText());
                                tv_select_gw.setSelected(true);
                            }
                        }).build();
                        opv_zwlx.setPicker(zwlxList, mPresenter.getSecondZwlx(zwlxList));
                    }
                    opv_zwlx.show();
                }
                break;
            case R.id.tv_select_exp:
                if (opv_w_exp == null) {
                    opv_w_exp = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            tv_select_exp.setText(mPresenter.getWorkYears().get(options1).getPickerViewText());
                            tv_select_exp.setSelected(true);
                        }
                    }).build();
                    opv_w_exp.setPicker(mPresenter.getWorkYears());
                }
                opv_w_exp.show();
                break;
            case R.id.tv_select_xl:
                if (opv_xl == null) {
                    opv_xl = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            tv_select_xl.setText(mPresenter.getXueLi().get(options1).getPickerViewText());
                            tv_select_xl.setSelected(true);
                        }
                    }).build();
                    opv_xl.setPicker(mPresenter.getXueLi());
                }
                opv_xl.show();
                break;
            case R.id.fr_add:
                // Appends an empty WorkExp row to the adapter that code 3 or setView installed.
                workExpAdapter.addData(new WorkExp());
                break;
            case R.id.tv_save:
                // Fields are checked top to bottom, and the first empty one shows a toast and
                // returns. Fields checked before it have already been written into jianLi, but
                // nothing is sent until every check passes and the popup is confirmed.
                if (TextUtils.isEmpty(EditTextUtils.getText(et_name))) {
                    ToastUtils.show("请输入真实姓名");
                    return;
                } else {
                    jianLi.setRe_name(EditTextUtils.getText(et_name));
                }
                if (TextUtils.isEmpty(tv_select_sex.getText().toString())) {
                    ToastUtils.show("请选择性别");
                    return;
                } else {
                    // Gender is saved as 1 when the label is 男 and as 2 otherwise.
                    jianLi.setGender(TextUtils.equals("男", tv_select_sex.getText().toString()) ? 1 : 2);
                }
                if (TextUtils.isEmpty(tv_select_born.getText().toString())) {
                    ToastUtils.show("请选择出生年月");
                    return;
                } else {
                    jianLi.setBirth_ymd(tv_select_born.getText().toString());
                }
                if (TextUtils.isEmpty(tv_select_gw.getText().toString())) {
                    ToastUtils.show("请选择岗位类型");
                    return;
                } else {
                    // The view text is only checked for emptiness; the saved values are the ids
                    // kept from the picker or from setView.
                    jianLi.setJob_type(first_id);
                    jianLi.setJob_second_type(second_id);
                }
                if (TextUtils.isEmpty(tv_select_exp.getText().toString())) {
                    ToastUtils.show("请选择工作经验");
                    return;
                } else {
                    jianLi.setJob_years(tv_select_exp.getText().toString());
                }
                if (TextUtils.isEmpty(EditTextUtils.getText(et_p))) {
                    ToastUtils.show("请输入手机号");
                    return;
                } else {
                    jianLi.setPhone(EditTextUtils.getText(et_p));
                }
                if (TextUtils.isEmpty(EditTextUtils.getText(et_school))) {
                    ToastUtils.show("请输入毕业院校");
                    return;
                } else {
                    jianLi.setGraduation_school(EditTextUtils.getText(et_school));
                }
                if (TextUtils.isEmpty(EditTextUtils.getText(et_zy))) {
                    ToastUtils.show("请输入专业");
                    return;
                } else {
                    jianLi.setProfessional(EditTextUtils.getText(et_zy));
                }
                if (TextUtils.isEmpty(EditTextUtils.getText(et_skill))) {
                    ToastUtils.show("请输入专业技能");
                    return;
                } else {
                    jianLi.setSkills(EditTextUtils.getText(et_skill));
                }
                if (TextUtils.isEmpty(EditTextUtils.getText(et_self_appraise))) {
                    ToastUtils.show("请输入自我评价");
                    return;
                } else {
                    jianLi.setIntroduce(EditTextUtils.getText(et_self_appraise));
                }
                if (TextUtils.isEmpty(tv_select_xl.getText().toString())) {
                    ToastUtils.show("请选择学历");
                    return;
                } else {
                    jianLi.setEducational(tv_select_xl.getText().toString());
                }
                // Work rows are serialised only inside onConfirm, so cancelling leaves jianLi's
                // work field unchanged. A successful save comes back as code 1, which shows a
                // toast and closes the screen.
                if (workExpAdapter.getData() != null) {
                    new XPopup.Builder(getContext()).asConfirm("发布", "确认发布。", "取消", "确定", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            jianLi.setWork(JSON.toJSONString(workExpAdapter.getData()));
                            mPresenter.addJinaLi(jianLi);
                        }
                    }, null, false).show();
                }
                break;
        }
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Ids of the six free-text fields, returned to the base activity through this override.
        return new int[]{R.id.et_name, R.id.et_p, R.id.et_school, R.id.et_zy, R.id.et_skill, R.id.et_self_appraise};
    }
}
