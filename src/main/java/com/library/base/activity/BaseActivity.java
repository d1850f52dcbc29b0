/*
 * Base screen that runs a fixed setup sequence in onCreate and leaves subclasses to fill in the
 * steps through overridable hooks: layout id, views, listeners, orientation, EventBus use and
 * status bar style. It also gives each screen a lazily built loading dialog and a LoadSir state
 * page that is switched by an integer result code. Touch dispatch and back handling close the soft
 * keyboard for chosen input fields. Every instance is added to AppManager on create and removed on
 * destroy.
 */
package com.library.base.activity;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.alleno.titleview.NormalTitleBar;
import com.alleno.titleview.base.OnTitleLisenter;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.ProgressCallback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.Convertor;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kongzue.dialog.v3.LoadingDialog;
import com.leaf.library.StatusBarUtil;
import com.library.base.KeyBoardUtils;
import com.library.base.R;
import com.library.base.base.AppManager;
import com.library.base.base.HttpResult;
import com.library.base.callback.EmptyCallback;
import com.library.base.callback.ErrorCallback;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Built on the first showDialog call and reused after that, so hideDialog does nothing until a
     * dialog has been shown once.
     */
    private LoadingDialog dialog;
    protected AppCompatActivity mActivity;
    /**
     * True from onResume until onStop, so it stays true while the screen is paused but still
     * visible.
     */
    public boolean isResume;
    private LoadService loadService;
    /**
     * One shared holder whose result code is overwritten on each showRequestState call instead of
     * creating a new object each time.
     */
    private HttpResult httpResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // Registered before any hook runs, so the activity is tracked even if a subclass hook
        // throws later in onCreate.
        AppManager.getInstance().addActivity(this);
        if (needScreenPORTRAIT())
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //注册EventBus
        if (getRegisterEventBus())
            EventBus.getDefault().register(this);
        //布局id
        if (getLayoutId() != 0) {
            // A layout id of 0 skips both setContentView and ButterKnife binding, so such a
            // subclass must build its own views in initViews.
            setContentView(getLayoutId());
            // Binding has to follow setContentView because ButterKnife looks up views in the
            // layout that was just inflated.
            ButterKnife.bind(this);
        }

        //状态栏
        if (isSetStatusBar()) {
            // isSetStatusBar chooses between a coloured bar and a transparent window;
            // isSetStatusBarWhite then picks white or the accent colour.
            if (isSetStatusBarWhite()) {
                setStatusBarWhiteColor();
            } else {
                setStatusBarMainColor();
            }
        } else {
            StatusBarUtil.setTransparentForWindow(mActivity);
        }
        // Called last, so overrides of initViews and initListener can rely on bound views and on
        // the status bar already being set.
        initViews();
        initListener();
    }


    public void showDialog() {
        if (dialog == null)
            dialog = new LoadingDialog.Builder(this)
                    .setMessage("加载中...")
                    .setCancelable(true)
                    .setCancelOutside(true)
                    .create();
        dialog.showDialog();
    }

    public void hideDialog() {
        if (dialog != null)
            dialog.hideDialog();
    }

    /**
     * 加载页
     */
    public void initLoadService() {
        // Registers the whole activity content with LoadSir, and every later state change goes
        // through the convertor below.
        loadService = LoadSir.getDefault().register(this,
                new Callback.OnReloadListener() {
                    @Override
                    /*重试方法*/
                    public void onReload(View view) {
                        // Clicks on the loading layout itself are ignored, so retry fires only
                        // from the other state pages, such as error or empty.
                        if (view.getId() != R.id.ll_loading) {
                            onRetryBtnClick();
                        }
                    }
                }, new Convertor<HttpResult>() {
                    @Override
                    public Class<? extends Callback> map(HttpResult httpResult) {
                        Class<? extends Callback> result = ProgressCallback.class;//加载状态
                        // Unlisted codes keep the default: for example, code 3 falls through the
                        // switch and still shows ProgressCallback, the same page as code 0.
                        switch (httpResult.getResultCode()) {
                            case -1:
                                result = ErrorCallback.class;
                                break;
                            case 0:
                                result = ProgressCallback.class;
                                break;
                            case 1:
                                result = SuccessCallback.class;
                                break;
                            case 2:
                                result = EmptyCallback.class;
                                break;
                        }
                        return result;
                    }
                });
    }

    /**
     * 显示请求状态
     **/
    public void showRequestState(int resultCode) {
        // The first call registers the load service, so initLoadService does not have to be called
        // in advance.
        if (loadService == null) {
            initLoadService();
        }
        if (httpResult == null)
            httpResult = new HttpResult();
        httpResult.setResultCode(resultCode);
        // Example: showRequestState(-1) sets the code to -1, and the convertor maps it to
        // ErrorCallback.
        loadService.showWithConvertor(httpResult);
    }

    /**
     * 点击重试
     **/
    public void onRetryBtnClick() {

    }


    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isResume = false;
    }

    /**
     * 设置标题颜色，icon隐藏
     */
    public void setTitle(String title, boolean setMainColorBg, boolean hideLeftIcon) {
        // The result of build() is not kept; both back-arrow and left-text taps route to
        // onBackPressed so the keyboard gets closed first.
        new NormalTitleBar.Builder(mActivity)
                .setIsBgMainColor(setMainColorBg)//设置背景色
                .setIsHideBackIcon(hideLeftIcon)//隐藏返回icon
                .setTitle(title)//标题
                .addListener(new OnTitleLisenter() {
                    @Override
                    public void onLeftText() {
                        super.onLeftText();
                        onBackPressed();
                    }

                    @Override
                    public void onLeftIcon() {
                        super.onLeftIcon();
                        onBackPressed();
                    }
                })
                .build();
    }

    /**
     * 标题可返回
     */
    public void setTitleWithCanBack(String title) {
        new NormalTitleBar.Builder(mActivity)
                .setTitle(title)//标题
                .setLeftIcon(R.drawable.activity_back)
                .build();
    }
    /**
     * 重新设置标题
     **/
    public void setTitleLayout(String title, String rightText, OnTitleLisenter lisenter) {
        // Unlike setTitle, every tap is handled only by the caller's listener, so back navigation
        // happens only if that listener does it.
        new NormalTitleBar.Builder(mActivity)
                .setIsBgMainColor(false)//设置背景色
                .setIsHideBackIcon(false)//隐藏返回icon
                .setTitle(title)//标题
                .setRightText(rightText)//右边文字
                .addListener(lisenter)
                .build();
    }

    protected Drawable getMyDrawable(int res) {
        return ContextCompat.getDrawable(mActivity, res);
    }

    /**
     * 获取颜色
     **/
    public int getMyColor(int resId) {
        return ContextCompat.getColor(mActivity, resId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
        // Unregisters only when the same hook enabled registration in onCreate, so an override
        // must return the same value for the whole lifetime; the sticky events removed here are
        // all those on the default bus, not just this activity's.
        if (getRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
            EventBus.getDefault().removeAllStickyEvents();
        }
    }

    /**
     * 第一步
     **/
    protected abstract int getLayoutId();

    /**
     * 第二步
     **/
    public abstract void initViews();

    /**
     * 第三步
     **/
    public void initListener() {
    }

    public boolean needScreenPORTRAIT() {
        return true;
    }

    /**
     * 是否接收和注册EventBus
     */
    public boolean getRegisterEventBus() {
        return false;
    }

    /**
     * 需要处理焦点显示的view
     **/
    public int[] hideSoftByEditViewIds() {
        // Null or an empty array turns off keyboard handling in dispatchTouchEvent; the method is
        // called up to three times per touch, so it should return the same ids each time.
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so the keyboard closes at the start of a gesture, and the
        // event is still passed to super afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            //按下时若焦点在指定输入框上，则关闭软键盘并清除焦点
            if (hideSoftByEditViewIds() == null || hideSoftByEditViewIds().length == 0) {
                return super.dispatchTouchEvent(ev);
            } else {
                View view = getCurrentFocus();
                // Example: if the ids are {a, b} and an EditText with id b has focus, the keyboard
                // is closed and b loses focus before the touch reaches its target.
                if (isFocusEditText(view, hideSoftByEditViewIds())) {
                    KeyBoardUtils.closeKeyboard((EditText) view);
                    clearViewFocus(view, hideSoftByEditViewIds());
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 释放view的焦点
     **/
    public void clearViewFocus(View view, int... ids) {
        // Null view, null ids or no ids leave focus unchanged; only the first matching id matters,
        // so duplicate ids do no harm.
        if (null != view && null != ids && ids.length > 0) {
            for (int id : ids) {
                if (view.getId() == id) {
                    view.clearFocus();
                    break;
                }
            }
        }
    }

    /**
     * 是否是EditView
     */
    public boolean isFocusEditText(View view, int... ids) {
        // Views that are not EditText return false without reading ids at all.
        if (view instanceof EditText) {
            EditText editText = (EditText) view;
            for (int id : ids) {
                if (editText.getId() == id) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 状态栏设置主题色
     */
    public void setStatusBarMainColor() {
        StatusBarUtil.setColor(mActivity, getResources().getColor(R.color.colorAccent));
    }

    /**
     * 状态栏设置白色
     */
    public void setStatusBarWhiteColor() {
        StatusBarUtil.setColor(mActivity, getResources().getColor(R.color.white));
        StatusBarUtil.setDarkMode(this);
    }

    /**
     * 默认是true
     */
    public boolean isSetStatusBar() {
        return true;
    }

    /**
     * 状态栏是否设置为白色,否是为主色调
     */
    public boolean isSetStatusBarWhite() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Closes the keyboard before the default back handling runs, so it does not stay open over
        // the previous screen.
        if (getCurrentFocus() instanceof EditText) {
            KeyBoardUtils.closeKeyboard((EditText) getCurrentFocus());
        }
        super.onBackPressed();
    }

}
