/*
 * Gates app entry on storage permissions, copies fonts in the background and then sends the user
 * to login or the main screen. initView requests read and write external storage. If both are
 * granted, AppUtil.copyFonts runs on an IO thread, and its completion, delayed three seconds on
 * the main thread, triggers gotoActivity; a denial finishes the activity. Tapping iv_enter can
 * skip the wait, and isToActivity ensures only the first of these paths navigates. onDestroy
 * disposes the pending work.
 */
package com.cymevik.cn.sockpad.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.constant.SpConstant;
import com.cymevik.cn.sockpad.listener.ProlClickText;
import com.cymevik.cn.sockpad.util.AppUtil;
import com.cymevik.cn.sockpad.util.SpUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity {

    private RxPermissions rxPermissions;
    /**
     * Handle for the font-copy chain, kept so onDestroy can cancel the delayed navigation.
     */
    private Disposable disposable;
    /**
     * Set on the first navigation so the timer and the enter button cannot both start an activity.
     */
    private boolean isToActivity = false;

    @Override
    int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        rxPermissions = new RxPermissions(this);
        // The callback receives true only when both permissions are granted.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(result -> {
            if (result) {
                // The stream emits no items, so only its completion or error matters.
                disposable = Observable.create(new ObservableOnSubscribe<Void>() {
                    @Override
                    public void subscribe(ObservableEmitter<Void> e) throws Exception {
                        AppUtil.copyFonts(SplashActivity.this);
                        // Completion follows the font copy, so with the delay below gotoActivity
                        // runs three seconds after the copy finishes.
                        e.onComplete();
                    }
                }).subscribeOn(Schedulers.io())
                        .delay(3, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Void>() {
                            @Override
                            public void accept(Void v) throws Exception {
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // By default delay forwards errors without the three-second wait,
                                // so a failed copy still navigates, and does so at once.
                                gotoActivity();
                            }
                        }, new Action() {
                            @Override
                            public void run() throws Exception {
                                gotoActivity();
                            }
                        });
            } else {
                // Denied permissions close the splash screen without navigating.
                finish();
            }
        });
    }

    @OnClick(R.id.iv_enter)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_enter:
                // Lets the user skip the wait, and gotoActivity's flag turns the later timer
                // completion into a no-op.
                gotoActivity();
                break;
        }
    }


    public void gotoActivity(){
        if (isToActivity){
            return;
        }
        isToActivity = true;
        // An empty or missing stored token sends the user to login, and otherwise to MainActivity;
        // either way the splash finishes.
        if (TextUtils.isEmpty(SpUtil.getStr(SpConstant.TOKEN))) {
            startActivityFinish(LoginActivity.class);
        } else {
            startActivityFinish(MainActivity.class);
        }
    }

    /**
     * Shows a dialog that cannot be cancelled. Its two buttons store a FIRST_USE choice and then
     * route by token as gotoActivity does, without setting isToActivity.
     */
    public void showProlDlg(){
        View view = LayoutInflater.from(this).inflate(R.layout.dlg_prol,null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(view);
        TextView tvTip = view.findViewById(R.id.tv_tip);
        SpannableString ss = new SpannableString(getResources().getString(R.string.tip_prol));
        // Each span marks a character range of the tip string as tappable, with the start
        // inclusive and the end exclusive: 28 to 32 covers four characters and 24 to 27 covers
        // three. The offsets depend on the tip_prol text and must move if it changes.
        ss.setSpan(new ProlClickText(this,"http://app.example/yhxy.html"),28,32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ProlClickText(this,"http://app.example/about.html"),24,27,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the click spans would be drawn but would not respond to taps.
        tvTip.setMovementMethod(LinkMovementMethod.getInstance());
        tvTip.setText(ss);
        view.findViewById(R.id.tv_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disagree stores false and agree stores true, and otherwise the two buttons
                // behave the same.
                SpUtil.putBoolean(SpConstant.FIRST_USE,false);
                dialog.dismiss();
                if (TextUtils.isEmpty(SpUtil.getStr(SpConstant.TOKEN))){
                    startActivityFinish(LoginActivity.class);
                }else{
                    startActivityFinish(MainActivity.class);
                }
            }
        });

        view.findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SpUtil.putBoolean(SpConstant.FIRST_USE,true);
                dialog.dismiss();
                if (TextUtils.isEmpty(SpUtil.getStr(SpConstant.TOKEN))){
                    startActivityFinish(LoginActivity.class);
                }else{
                    startActivityFinish(MainActivity.class);
                }
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // disposable stays null if permissions were denied or the request has not answered yet,
        // hence the check.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
