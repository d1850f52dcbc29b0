/*
 * Screen for composing and publishing an article, made of a title field and a RichEditor driven by
 * a formatting toolbar. Picking an image goes through ImgUtils.takePhoto; onResult(List) uploads
 * the chosen file through the presenter. The presenter answers through onResult(int, Object): flag
 * 0 inserts the uploaded image, flag 1 finishes the screen, and -1 only hides the progress dialog.
 * Publishing starts from the title bar's right text. It validates the title and body, asks for
 * confirmation and then sends both to the presenter.
 */
package com.sj.shijie.ui.information.publishartical;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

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
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.util.ImgUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布文章
 */
public class PublishArticalActivity extends MVPBaseActivity<PublishArticalContract.View, PublishArticalPresenter> implements PublishArticalContract.View, OnResultCallbackListener<LocalMedia> {

    /**
     * These fields are assigned by PublishArticalActivity_ViewBinding, and its unbind sets them
     * back to null.
     */
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.rich_Editor)
    RichEditor richEditor;
    @BindView(R.id.button_image)
    ImageView buttonImage;
    @BindView(R.id.button_bold)
    ImageView buttonBold;
    @BindView(R.id.button_underline)
    ImageView buttonUnderline;

    @BindView(R.id.button_list_ul)
    ImageView buttonListUl;
    @BindView(R.id.button_list_ol)
    ImageView buttonListOl;
    @BindView(R.id.button_rich_undo)
    ImageView buttonRichUndo;
    @BindView(R.id.button_rich_do)
    ImageView buttonRichDo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish;
    }

    /**
     * Presenter callback. hideDialog runs first for every flag, so the progress dialog shown
     * before an upload or publish is closed on success and on error alike.
     */
    @Override
    public void onResult(int flag, Object result) {
        hideDialog();
        if (flag == 0) {
            // The editor is focused before the insert. result is the relative path returned by the
            // upload, so it is prefixed with Url.baseUrlImg.
            againEdit();
            richEditor.insertImage(Url.baseUrlImg + (String) result, "dachshund");

            KeyBoardUtils.openKeyboard(editName);
            //自动滚动到底部
            richEditor.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (richEditor != null) {
                        richEditor.scrollToBottom();
                    }
                }
            }, 200);
        } else if (flag == 1) {
            ToastUtils.show("发布成功");
            finish();
        }
    }

    @Override
    public void initViews() {
        setTitleLayout("发布文章", "发布", new OnTitleLisenter() {
            @Override
            public void onRightText() {
                super.onRightText();
                // The title is trimmed, so a title made only of spaces counts as missing.
                if (TextUtils.isEmpty(editName.getText().toString().trim())) {
                    ToastUtils.show("请填写标题");
                    return;
                }
                String html = richEditor.getHtml();
                // The second test rejects HTML whose rendered text is empty, so markup without
                // visible text is refused.
                if (TextUtils.isEmpty(html) || TextUtils.isEmpty(Html.fromHtml(html))) {
                    ToastUtils.show("请编辑内容");
                    return;
                }

                // The html sent is the value captured when publish was tapped. Edits made while
                // the dialog is open are not included.
                MessageDialog.show(mActivity, null, "确认发布？", "确定", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        baseDialog.doDismiss();
                        // The dialog shown here is closed by onResult once the presenter reports
                        // back.
                        showDialog();
                        mPresenter.publish(editName.getText().toString().trim(), html);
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

        initEditor();
    }

    private void initEditor() {
        richEditor.setEditorFontSize(18);
        richEditor.setEditorFontColor(getResources().getColor(R.color.font_black));
        richEditor.setEditorBackgroundColor(Color.WHITE);
        richEditor.setPadding(10, 10, 10, 10);
        richEditor.setPlaceholder("请开始你的创作！~");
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
        richEditor.setOnDecorationChangeListener(new RichEditor.OnDecorationStateListener() {
            @Override
            public void onStateChangeListener(String text, List<RichEditor.Type> types) {
                List<String> stringList = new ArrayList<>();
                for (int i = 0; i < types.size(); i++) {
                    stringList.add(types.get(i).name());
                }

                if (stringList.contains("BOLD")) {
                    buttonBold.setImageResource(R.drawable.bold_);
                } else {
                    buttonBold.setImageResource(R.drawable.bold);
                }

                if (stringList.contains("UNDERLINE")) {
                    buttonUnderline.setImageResource(R.drawable.underline_);
                } else {
                    buttonUnderline.setImageResource(R.drawable.underline);
                }
                if (stringList.contains("ORDEREDLIST")) {
                    buttonListUl.setImageResource(R.drawable.list_ul);
                    buttonListOl.setImageResource(R.drawable.list_ol_);
                } else {
                    buttonListOl.setImageResource(R.drawable.list_ol);
                }
                if (stringList.contains("UNORDEREDLIST")) {
                    buttonListOl.setImageResource(R.drawable.list_ol);
                    buttonListUl.setImageResource(R.drawable.list_ul_);
                } else {
                    buttonListUl.setImageResource(R.drawable.list_ul);
                }
            }
        });
        richEditor.setImageClickListener(new RichEditor.ImageClickListener() {
            @Override
            public void onImageClick(String src) {
            }
        });
    }


    @OnClick({R.id.button_image,
            R.id.button_bold,
            R.id.button_underline,
            R.id.button_list_ol,
            R.id.button_list_ul,
            R.id.button_rich_undo,
            R.id.button_rich_do
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_image:
                // The images already in the HTML are counted. Once 9 or more are present the
                // picker is not opened, and an empty editor skips the count entirely.
                if (!TextUtils.isEmpty(richEditor.getHtml())) {
                    ArrayList<String> list = RichUtils.returnImageUrlsFromHtml(richEditor.getHtml());
                    if (list != null && list.size() >= 9) {
                        ToastUtils.show("最多添加9张照片~");
                        return;
                    }
                }
                // This activity is passed as the OnResultCallbackListener, so the selection
                // arrives in onResult(List) or onCancel.
                ImgUtils.takePhoto(mActivity, 1, this);
                break;
            case R.id.button_bold:
                // The formatting actions focus the editor first. Undo and redo below run without
                // refocusing.
                againEdit();
                richEditor.setBold();
                break;
            case R.id.button_underline:
                againEdit();
                richEditor.setUnderline();
                break;
            case R.id.button_list_ol:
                againEdit();
                richEditor.setNumbers();
                break;
            case R.id.button_list_ul:
                againEdit();
                richEditor.setBullets();
                break;
            case R.id.button_rich_undo:
                richEditor.undo();
                break;
            case R.id.button_rich_do:
                richEditor.redo();
                break;
        }
    }

    private void againEdit() {
        richEditor.focusEditor();
        KeyBoardUtils.openKeyboard(editName);
    }


    @Override
    public void onResult(List<LocalMedia> list) {
        // Only the first selected item is uploaded. Its compressed path is preferred whenever it
        // is non-empty.
        LocalMedia media = list.get(0);
        showDialog();
        mPresenter.upLoadFile(TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath());
    }

    @Override
    public void onCancel() {

    }
}
