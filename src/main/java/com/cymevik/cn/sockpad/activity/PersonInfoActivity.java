/*
 * Shows and edits the signed-in user's profile. The account, nickname and avatar come from the
 * user info cached in DataManager, and a GET_USER_INFO event redraws the text fields. A gallery
 * pick is copied to a local file and uploaded as multipart with the stored token. On success, the
 * code asks DataManager to refetch the user info and shows the local file. Logging out clears the
 * stored token and cached user, posts LOGOUT and closes the screen.
 */
package com.cymevik.cn.sockpad.activity;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.constant.Constant;
import com.cymevik.cn.sockpad.constant.MessageConstant;
import com.cymevik.cn.sockpad.constant.SpConstant;
import com.cymevik.cn.sockpad.constant.UrlConstant;
import com.cymevik.cn.sockpad.entity.MessageEvent;
import com.cymevik.cn.sockpad.entity.UserInfo;
import com.cymevik.cn.sockpad.entity.UserInfoResponse;
import com.cymevik.cn.sockpad.manager.DataManager;
import com.cymevik.cn.sockpad.okgo.JsonCallback;
import com.cymevik.cn.sockpad.util.EventBusUtil;
import com.cymevik.cn.sockpad.util.SpUtil;
import com.cymevik.cn.sockpad.view.TitleBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 个人资料
 */
public class PersonInfoActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titleBar;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;

    @Override
    int getLayoutResId() {
        return R.layout.activity_person_info;
    }

    @Override
    public void initView() {
        titleBar.setTitle("个人资料");
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        notifyInfo();
        // The avatar is loaded here rather than in notifyInfo, so a user info refresh does not
        // reload the image from the server.
        UserInfo userInfo = DataManager.getInstance().getUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getAvatar())) {
            // A value containing http is used as given. Any other value is treated as a path and
            // gets the site host put in front of it.
            String avatar = userInfo.getAvatar().contains("http") ? userInfo.getAvatar() : "http://www.store.example" + userInfo.getAvatar();
            Glide.with(this)
                    .load(avatar)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(mIvAvatar);
        }
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        switch (event.getId()) {
            case MessageConstant.GET_USER_INFO:
                notifyInfo();
                break;
        }
    }

    public void notifyInfo() {
        UserInfo userInfo = DataManager.getInstance().getUserInfo();
        // Falls back to the mobile number stored in preferences when no user name is known.
        // Without user info, the nickname text is left unchanged.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUser_name())) {
            mTvAccount.setText(userInfo.getUser_name());
        } else {
            mTvAccount.setText(SpUtil.getStr(SpConstant.MOBILE));
        }
        if (userInfo != null) {
            mTvNickname.setText(userInfo.getNick_name());
        }
    }

    /**
     * Both the password row and the account row's right icon open the password screen.
     */
    @OnClick({R.id.rl_avatar, R.id.rl_nickname, R.id.rl_delivery_address, R.id.rl_change_password, R.id.tv_logout, R.id.iv_right_account})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_avatar:
                // ACTION_PICK on the external images collection lets the user choose one gallery
                // image. The choice comes back through onActivityResult with REQUEST_ALBUM.
                intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, Constant.REQUEST_ALBUM);
                break;
            case R.id.rl_nickname:
                startActivity(ChangeNickNameActivity.class);
                break;
            case R.id.rl_change_password:
            case R.id.iv_right_account:
                startActivity(ChangePasswordActivity.class);
                break;
            case R.id.rl_delivery_address:
                intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", UrlConstant.URL_ADDRESS);
                intent.putExtra("title", "收货地址");
                startActivity(intent);
                break;
            case R.id.tv_logout:
                // The token and user info are cleared before LOGOUT is posted, so subscribers
                // reacting to the event already see the signed-out state.
                SpUtil.putStr(SpConstant.TOKEN, "");
                DataManager.getInstance().setUserInfo(null);
                EventBusUtil.post(MessageConstant.LOGOUT);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super first forwards the result to Tencent, as on every BaseActivity screen.
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without a content URI, is ignored with no message.
        if (requestCode == Constant.REQUEST_ALBUM && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            File file = copyToAvatarFile(data);
            if (file == null) {
                toast("图片读取失败");
            } else {
                uploadAvatar(file);
            }
        }
    }

    /**
     * 把相册选中的图片复制到头像目录（不可用时用缓存目录）
     */
    private File copyToAvatarFile(Intent data) {
        File dir = new File(Constant.AVATAR_PATH);
        // When the directory neither exists nor can be created, the app's cache directory is used
        // instead.
        if (!dir.exists() && !dir.mkdirs()) {
            dir = getCacheDir();
        }
        // The fixed name means each pick overwrites the previous copy.
        File file = new File(dir, "avatar.jpg");
        try {
            // The image is read through the content resolver, because the returned URI need not be
            // a file path.
            InputStream in = getContentResolver().openInputStream(data.getData());
            if (in == null) {
                return null;
            }
            OutputStream out = new FileOutputStream(file);
            // Copies in 8192-byte chunks until read returns -1. For example, a 20000-byte image
            // takes three reads: 8192, 8192 and 3616 bytes.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.close();
            in.close();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 上传头像
     */
    public void uploadAvatar(final File file) {
        // The dialog stays up until one of the two callbacks dismisses it.
        showLoading();
        // Sent as multipart, so the file travels as a form part next to the access token.
        OkGo.<UserInfoResponse>post(UrlConstant.EDIT_USER_INFO_AVATAR)
                .params("access_token", SpUtil.getStr(SpConstant.TOKEN))
                .params("avatar", file)
                .isMultipart(true)
                .execute(new JsonCallback<UserInfoResponse>() {
                    @Override
                    public void onSuccess(UserInfoResponse userInfoResponse) {
                        dismissLoading();
                        // The server's message is shown whatever the outcome; status 1 marks
                        // success.
                        toast(userInfoResponse.getMsg());
                        if (userInfoResponse.getStatus() == 1) {
                            // Refetching replaces the cached user info with the server's copy,
                            // which carries the new avatar.
                            DataManager.getInstance().getUserInfoByNet();
                            // the file name is reused, so the cached image is skipped
                            Glide.with(PersonInfoActivity.this)
                                    .load(file)
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop())
                                            .skipMemoryCache(true)
                                            .diskCacheStrategy(DiskCacheStrategy.NONE))
                                    .into(mIvAvatar);
                        }
                    }

                    @Override
                    public void onError(Response<UserInfoResponse> response) {
                        // Runs the base callback's error handling first, then closes the dialog
                        // and shows the network error toast.
                        super.onError(response);
                        dismissLoading();
                        toastNetErr();
                    }
                });
    }
}
