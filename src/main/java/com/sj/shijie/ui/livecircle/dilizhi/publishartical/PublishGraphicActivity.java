/*
 * Lets the user compose a titled rich-text post with inline images, pick its district and publish
 * it. initViews sets up the title bar, whose right action validates and confirms publishing; it
 * also seeds city and district from the device location and configures the editor. The image
 * button opens a picker with this activity as callback, and the picked files go to the presenter
 * for upload. The presenter answers through onResult(int, Object): flag 0 inserts the uploaded
 * image, and flag 1 reports success and closes. District changes arrive as SelectAddress events.
 */
package com.sj.shijie.ui.livecircle.dilizhi.publishartical;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alleno.devres.RichEditor;
import com.alleno.devres.RichUtils;
import com.alleno.titleview.base.OnTitleLisenter;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.library.base.KeyBoardUtils;
import com.library.common.http.Url;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.minlu.toast.ToastUtils;
import com.sj.shijie.R;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.MyLocation;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.maplive.selectdistrict.SelectDistrictActivity;
import com.sj.shijie.util.ImgUtils;
import com.zaaach.citypicker.city.CityEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述: 发布图文
 */
public class PublishGraphicActivity extends MVPBaseActivity<PublishGraphicContract.View, PublishGraphicPresenter> implements PublishGraphicContract.View, OnResultCallbackListener<LocalMedia> {
    @BindView(R.id.edit_name)
    EditText editName;

    @BindView(R.id.rich_Editor)
    RichEditor richEditor;

    @BindView(R.id.button_bold)
    ImageView buttonBold;

    @BindView(R.id.button_underline)
    ImageView buttonUnderline;

    @BindView(R.id.button_list_ol)
    ImageView buttonListOl;

    @BindView(R.id.button_list_ul)
    ImageView buttonListUl;

    @BindView(R.id.button_image)
    ImageView buttonImage;

    @BindView(R.id.button_rich_undo)
    ImageView buttonRichUndo;

    @BindView(R.id.button_rich_do)
    ImageView buttonRichDo;
    @BindView(R.id.tv_select_area)
    TextView tv_select_area;


    /**
     * District shown in tv_select_area and appended after the city name when publishing; it is
     * replaced by SelectAddress events with flag 5.
     */
    private CityEntity curDistrictEntity;
    /**
     * City handed to the district picker and used as the first part of the published location; it
     * is replaced by flag-0 events.
     */
    private CityEntity curCityEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_graphic;
    }

    /**
     * Returns true to opt into EventBus delivery, which SelectAddress depends on.
     */
    @Override
    public boolean getRegisterEventBus() {
        return true;
    }

    /**
     * Flag 0 silently replaces the city. Flag 5 replaces the district, shows its name and marks
     * the label selected. Other flags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectAddress(EventItemManager.SelectAddress onSelectStrListener) {
        if (onSelectStrListener.flag == 0) {
            curCityEntity = onSelectStrListener.cityEntity;
        } else if (onSelectStrListener.flag == 5) {
            curDistrictEntity = onSelectStrListener.cityEntity;
            tv_select_area.setText(onSelectStrListener.cityEntity.getName());
            tv_select_area.setSelected(true);
        }
    }


    @Override
    public void onResult(int flag, Object data) {
        // Hides the progress dialog shown before both the upload and the publish request, so it is
        // dismissed whichever result arrives.
        hideDialog();
        switch (flag) {
            case 0://上传

                againEdit();
                // data is appended to Url.baseUrlImg to form the image URL, so a returned path p
                // is inserted as Url.baseUrlImg + p.
                richEditor.insertImage(Url.baseUrlImg + (String) data, "dachshund");
                KeyBoardUtils.openKeyboard(editName);
                // Scrolls to the end 200 ms later so the inserted image is in view; the null check
                // covers the editor field being cleared before the delay runs.
                richEditor.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (richEditor != null)
                            richEditor.scrollToBottom();
                    }
                }, 200);
                break;
            case 1://发布

                // Success closes the screen without returning a result to the caller.
                ToastUtils.show("发布成功");
                finish();
                break;

        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void initViews() {
        setTitleLayout("发布图文", "发布", new OnTitleLisenter() {
            @Override
            public void onRightText() {
                super.onRightText();

                // Publishing requires a title that is not blank after trimming; the check stops
                // before any dialog is shown.
                if (TextUtils.isEmpty(editName.getText().toString().trim())) {
                    ToastUtils.show("请填写标题");
                    return;
                }
                String html = richEditor.getHtml();
                // Content counts as empty when the HTML is empty or when its rendered text is
                // empty, so markup with no visible text is rejected too.
                if (TextUtils.isEmpty(html) || TextUtils.isEmpty(Html.fromHtml(html))) {
                    ToastUtils.show("请编辑内容");
                    return;
                }
                MessageDialog.show(mActivity, null, "确认发布？", "确定", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        // Dismisses the confirmation and shows the progress dialog that onResult
                        // hides. It then sends the title, the raw HTML and a location made by
                        // joining the city and district names; for example, city A and district B
                        // give AB. Returning true marks the click as handled.
                        baseDialog.doDismiss();
                        showDialog();
                        mPresenter.publish(editName.getText().toString().trim(), html, curCityEntity.getName() + curDistrictEntity.getName());
                        return true;
                    }
                });

            }

            @Override
            public void onLeftIcon() {
                super.onLeftIcon();
                onBackPressed();
            }
        });
        // The city keeps the located name plus an id from getCityIdByName; the district is built
        // from the located district name alone, with no id.
        curCityEntity = new CityEntity(MyLocation.getInstance().getLocation().getCity(), mPresenter.getCityIdByName(MyLocation.getInstance().getLocation().getCity()));
        curDistrictEntity = new CityEntity(MyLocation.getInstance().getLocation().getDistrict());
        tv_select_area.setText(curDistrictEntity.getName());
        // The selected state matches what SelectAddress sets when a district arrives with flag 5.
        tv_select_area.setSelected(true);


        initEditor();
    }

    /**
     * 设置富文本编辑
     */
    private void initEditor() {
        //设置编辑器字体大小
        richEditor.setEditorFontSize(18);
        //设置编辑器字体颜色
        richEditor.setEditorFontColor(getResources().getColor(R.color.font_black));
        //设置编辑器背景色
        richEditor.setEditorBackgroundColor(Color.WHITE);
        //设置编辑器内边距
        richEditor.setPadding(10, 10, 10, 10);
        //设置编辑器提示语
        richEditor.setPlaceholder("请开始你的创作！~");
        //设置编辑器文本变化监听
        richEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                Log.e("富文本文字变动", text);
            }
        });
        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                richEditor.getHtml();
            }
        });
        //设置编辑器装饰变化监听,可用于动态改变工具栏图标
        richEditor.setOnDecorationChangeListener(new RichEditor.OnDecorationStateListener() {
            // Maps the active decorations to enum names and swaps each toolbar icon between its
            // plain and highlighted drawable. Ordered and unordered lists reset each other's icon.
            // The unordered check runs last, so if both are reported the bullet icon ends
            // highlighted and the number icon plain.
            @Override
            public void onStateChangeListener(String text, List<RichEditor.Type> types) {
                List<String> typeList = new ArrayList<>();
                for (int i = 0; i < types.size(); i++) {
                    typeList.add(types.get(i).name());
                }
                if (typeList.contains("BOLD")) {
                    buttonBold.setImageResource(R.drawable.bold_);
                } else {
                    buttonBold.setImageResource(R.drawable.bold);
                }
                if (typeList.contains("UNDERLINE")) {
                    buttonUnderline.setImageResource(R.drawable.underline_);
                } else {
                    buttonUnderline.setImageResource(R.drawable.underline);
                }
                if (typeList.contains("ORDEREDLIST")) {
                    buttonListUl.setImageResource(R.drawable.list_ul);
                    buttonListOl.setImageResource(R.drawable.list_ol_);
                } else {
                    buttonListOl.setImageResource(R.drawable.list_ol);
                }
                if (typeList.contains("UNORDEREDLIST")) {
                    buttonListOl.setImageResource(R.drawable.list_ol);
                    buttonListUl.setImageResource(R.drawable.list_ul_);
                } else {
                    buttonListUl.setImageResource(R.drawable.list_ul);
                }
            }
        });
        richEditor.setImageClickListener(new RichEditor.ImageClickListener() {
            @Override
            public void onImageClick(String url) {
            }
        });
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.edit_name};
    }

    /**
     * Formatting buttons call againEdit first so the command applies in the focused editor; undo
     * and redo act without refocusing.
     */
    @OnClick({R.id.button_underline, R.id.tv_select_area, R.id.button_bold, R.id.button_image, R.id.button_list_ol, R.id.button_list_ul, R.id.button_rich_undo, R.id.button_rich_do})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the district picker with the current city and flag 4; no result is read here,
            // and selections arrive through SelectAddress.
            case R.id.tv_select_area:
                Intent intent = new Intent(mActivity, SelectDistrictActivity.class);
                intent.putExtra("curCityEntity", curCityEntity);
                intent.putExtra("flag", 4);
                startActivity(intent);
                break;
            case R.id.button_bold:
                //执行粗体
                againEdit();
                richEditor.setBold();
                break;
            case R.id.button_underline:
                //执行下划线
                againEdit();
                richEditor.setUnderline();
                break;
            case R.id.button_list_ol:
                //执行列表折叠数字
                againEdit();
                richEditor.setNumbers();
                break;
            case R.id.button_list_ul:
                //执行列表折叠圆点
                againEdit();
                richEditor.setBullets();
                break;
            case R.id.button_image:

                // Counts the images already in the body's HTML; with 9 or more it shows a toast
                // and stops before opening the picker. An empty body skips the count.
                if (!TextUtils.isEmpty(richEditor.getHtml())) {
                    ArrayList<String> list = RichUtils.returnImageUrlsFromHtml(richEditor.getHtml());
                    if (list != null && list.size() >= 9) {
                        ToastUtils.show("最多添加9张照片~");
                        return;
                    }
                }
                // Asks for one image with this activity as the callback, which leads to
                // onResult(List).
                ImgUtils.takePhoto(mActivity, 1, this);
                break;
            case R.id.button_rich_undo:
                //撤销
                richEditor.undo();
                break;
            case R.id.button_rich_do:
                //重做点击
                richEditor.redo();
                break;
        }
    }

    /**
     * 再次编辑
     */
    private void againEdit() {
        // Gives the rich editor focus and then requests the soft keyboard; it is used before
        // formatting and after an uploaded image is inserted.
        richEditor.focusEditor();
        KeyBoardUtils.openKeyboard(editName);
    }

    @Override
    public void onResult(List<LocalMedia> selectList) {
        LocalMedia media = selectList.get(0);
        showDialog();
        mPresenter.upLoadFile(selectList);
    }
}
