/*
 * Final review of a 3D foot measurement: it shows both foot photos, the remark and a date from the
 * MeasureInfo, lets the user pick a sex and retake photos, then submits everything. Submitting
 * runs an AsyncTask. A loading indicator appears, Luban compresses both photos off the UI thread
 * and writes their new paths back into info, and a multipart POST then uploads the fields and both
 * files. A reply with status 1 posts MEASURE_SUCCESS, which this screen and the earlier measuring
 * screens handle by finishing. Other replies and network errors show a toast and leave the screen
 * open.
 */
package com.cymevik.cn.sockpad.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.compress.Luban;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.constant.MessageConstant;
import com.cymevik.cn.sockpad.constant.SpConstant;
import com.cymevik.cn.sockpad.entity.MeasureInfo;
import com.cymevik.cn.sockpad.entity.MessageEvent;
import com.cymevik.cn.sockpad.entity.ResponseData;
import com.cymevik.cn.sockpad.okgo.JsonCallback;
import com.cymevik.cn.sockpad.util.EventBusUtil;
import com.cymevik.cn.sockpad.util.SpUtil;
import com.cymevik.cn.sockpad.view.TitleBar;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ThreeDFootMeasureResultActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar titleBar;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_male)
    TextView mTvMale;
    @BindView(R.id.tv_female)
    TextView mTvFemale;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    private MeasureInfo info;
    /**
     * Formats a four-digit year, month and day joined by hyphens; used only for the default date
     * text.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    int getLayoutResId() {
        return R.layout.activity_3d_foot_measure_result;
    }

    @Override
    public void initView() {
        // Requires the info extra; every later step reads and writes this one object.
        info = (MeasureInfo) getIntent().getSerializableExtra("info");
        titleBar.setTitle(R.string.foot_3d_measure);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Glide.with(this).load(info.getThreedLeftPath()).into(mIvLeft);
        Glide.with(this).load(info.getThreedRightPath()).into(mIvRight);
        mTvRemark.setText(info.getRemark());
        // Today's date is filled in only when the layout gives the time view no text; the trimmed
        // text is later sent as bonus_material_time.
        if (TextUtils.isEmpty(mTvTime.getText().toString())) {
            mTvTime.setText(sdf.format(System.currentTimeMillis()));
        }

        // Applies the stored sex, which also normalizes the value in info as shown below.
        showSex(info.getSex());
    }

    /**
     * Sex 1 selects the male tab; any other value, such as 0, selects the female tab and rewrites
     * info to 2, so after this call info holds 1 or 2.
     */
    public void showSex(int sex) {
        if (sex == 1) {
            mTvMale.setTextColor(getResources().getColor(R.color.white));
            mTvFemale.setTextColor(getResources().getColor(R.color.light_blue));
            mTvMale.setBackgroundResource(R.drawable.bg_selected_left);
            mTvFemale.setBackgroundResource(R.drawable.bg_unselect_right);
            info.setSex(1);
        } else {
            mTvMale.setTextColor(getResources().getColor(R.color.light_blue));
            mTvFemale.setTextColor(getResources().getColor(R.color.white));
            mTvMale.setBackgroundResource(R.drawable.bg_unselect_left);
            mTvFemale.setBackgroundResource(R.drawable.bg_selected_right);
            info.setSex(2);
        }
    }

    @OnClick({R.id.tv_re_photo, R.id.tv_left_re_photo, R.id.tv_right_re_photo, R.id.tv_male, R.id.tv_female, R.id.tv_time, R.id.tv_measure_welfare})
    public void onClick(View v) {
        switch (v.getId()) {
            // A full retake restarts at the detail guide and carries the current info.
            case R.id.tv_re_photo:
                Intent intent = new Intent(this, ThreeDFootMeasureDetailActivity.class);
                intent.putExtra("info", info);
                startActivity(intent);
                break;
            // The side retakes pass only a type, 1 from the left button and 2 from the right, and
            // no info.
            case R.id.tv_left_re_photo:
                intent = new Intent(this, ThreeDFootMeasuringActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.tv_right_re_photo:
                intent = new Intent(this, ThreeDFootMeasuringActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            // Both sex taps go through showSex, so the colors and info always agree.
            case R.id.tv_male:
                showSex(1);
                break;
            case R.id.tv_female:
                showSex(2);
                break;
            case R.id.tv_measure_welfare:
                Logger.d("name: " + info.getName());
                new AsyncTask<Void, Void, Void>() {

                    // Runs on the UI thread before the background work, so the loading indicator
                    // shows before compression starts.
                    @Override
                    protected void onPreExecute() {
                        showLoading();
                        super.onPreExecute();
                    }

                    @Override
                    protected Void doInBackground(Void... voids) {
                        // The paths go in left then right, so files.get(0) is the left photo and
                        // files.get(1) the right; on IOException info keeps the original paths and
                        // the upload sends the uncompressed files.
                        try {
                            List<String> path = new ArrayList<>();
                            path.add(info.getThreedLeftPath());
                            path.add(info.getThreedRightPath());
                            Logger.d("path: " + path);
                            // 传入要压缩的图片
                            List<File> files = Luban.with(ThreeDFootMeasureResultActivity.this)
                                    .load(path)
                                    .get();
                            Logger.d(files);
                            info.setThreedLeftPath(files.get(0).getAbsolutePath());
                            info.setThreedRightPath(files.get(1).getAbsolutePath());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }

                    // Runs on the UI thread after compression, whether it succeeded or not, and
                    // uploads whichever paths info now holds.
                    @Override
                    protected void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);
                        Logger.d("info.getThreedLeftPath(): " + info.getThreedLeftPath());
                        Logger.d("info.getThreedRightPath(): " + info.getThreedRightPath());
                        // The multipart request sends the stored access token, the measurement's
                        // id, name, remark and time, and a gender label picked by sex 1 against
                        // any other value. It also sends the date text from mTvTime and both image
                        // files.
                        OkGo.<ResponseData<String>>post("https://www.shoeapp.example/api/app.ashx?action=addmaterial")
                                .params("access_token", SpUtil.getStr(SpConstant.TOKEN))
                                .params("id", info.getId())
                                .params("name", info.getName())
                                .params("gender", info.getSex() == 1 ? "男" : "女")
                                .params("remark", info.getRemark())
                                .params("material_time", info.getTime())
                                .params("bonus_material_time", mTvTime.getText().toString().trim())
                                .params("bonus_leftimg", new File(info.getThreedLeftPath()))
                                .params("bonus_rightimg", new File(info.getThreedRightPath()))
                                .isMultipart(true)
                                .execute(new JsonCallback<ResponseData<String>>() {
                                    @Override
                                    public void onSuccess(ResponseData<String> responseData) {
                                        // Loading is dismissed on both the success and the error
                                        // path.
                                        dismissLoading();
                                        if (responseData.getStatus() == 1) {
                                            // Posted through EventBusUtil; this activity's onEvent
                                            // then finishes it, as do the detail and photo-result
                                            // screens that handle the same id.
                                            EventBusUtil.post(MessageConstant.MEASURE_SUCCESS);
                                        } else {
                                            toast(responseData.getMsg());
                                        }
                                    }

                                    @Override
                                    public void onError(Response<ResponseData<String>> response) {
                                        // The base callback's error handling runs first, then the
                                        // loader is hidden and a network-error toast is shown.
                                        super.onError(response);
                                        dismissLoading();
                                        toastNetErr();
                                    }
                                });
                    }
                }.execute();
                break;
        }
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        switch (event.getId()) {
            case MessageConstant.MEASURE_SUCCESS:
                // Closing here is what ends the flow after a successful upload.
                finish();
                break;
        }
    }
}
