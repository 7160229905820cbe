/*
 * Collects the final details of a two-foot measurement and uploads them. initView takes the
 * MeasureInfo from the "info" extra, shows both foot photos, fills a spinner with the material
 * names held by DataManager, and defaults the date to today. onClick can record the sex or send
 * the user back to FootMeasuringActivity to retake one foot. On next or 3D measure it compresses
 * both photos in an AsyncTask, posts them with name, remark, gender and date as a multipart
 * request, and then opens ThreeDFootMeasureDetailActivity with the updated info. The spinner
 * selection, stored as the group id, decides whether the request carries an existing material id
 * or a new name.
 */
package com.cymevik.cn.sockpad.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.compress.Luban;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.constant.MessageConstant;
import com.cymevik.cn.sockpad.constant.SpConstant;
import com.cymevik.cn.sockpad.entity.MaterialInfo;
import com.cymevik.cn.sockpad.entity.MaterialListInfo;
import com.cymevik.cn.sockpad.entity.MeasureInfo;
import com.cymevik.cn.sockpad.entity.MessageEvent;
import com.cymevik.cn.sockpad.entity.ResponseData;
import com.cymevik.cn.sockpad.manager.DataManager;
import com.cymevik.cn.sockpad.okgo.JsonCallback;
import com.cymevik.cn.sockpad.util.SpUtil;
import com.cymevik.cn.sockpad.view.TitleBar;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

public class FootMeasureResultActivity extends BaseActivity {

    @BindView(R.id.tv_male)
    TextView mTvMale;
    @BindView(R.id.tv_female)
    TextView mTvFemale;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.view_spinner)
    NiceSpinner mViewSpinner;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.titlebar)
    TitleBar titleBar;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    /**
     * Changed throughout the screen (sex, type, group id, compressed paths, id, name, remark,
     * time) and passed whole to each next screen.
     */
    private MeasureInfo info;
    /**
     * Name picked for a new material entry. It is computed in onPostExecute and read again by the
     * upload success callback, so it is a field rather than a local.
     */
    private String newAdd = "";
    /**
     * Formats as year-month-day; the same text is later sent as material_time.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    int getLayoutResId() {
        return R.layout.activity_foot_measure_result;
    }

    @Override
    public void initView() {
        info = (MeasureInfo) getIntent().getSerializableExtra("info");

        titleBar.setTitle(R.string.foot_measure);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        List<String> dataset = new ArrayList<>();
        // A null or empty list gives a spinner holding only 新增.
        if (DataManager.getInstance().getMaterialListInfoList() == null || DataManager.getInstance().getMaterialListInfoList().size() == 0) {
            dataset.add("新增");
        } else {
            for (MaterialInfo materialInfo : DataManager.getInstance().getMaterialListInfoList()) {
                dataset.add(materialInfo.getName());
            }
            // 新增 is offered only when there are fewer than five materials, and it is put first so
            // the listener can detect it at index 0. Example: names a, b, c give [新增, a, b, c];
            // five names give no 新增 entry.
            if (dataset.size() < 5) {
                dataset.add(0, "新增");
            }
        }

        mViewSpinner.attachDataSource(dataset);

        // Example: picking b in [新增, a, b, c] is position 2, so the group id becomes 1, the index
        // of b in DataManager's list.
        mViewSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The group id is used as an index into the material list: the spinner position,
                // less one when "新增" stands first.
                info.setGroupId("新增".equals(dataset.get(0)) ? position - 1 : position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Today's date is filled in only when the field is empty.
        if (TextUtils.isEmpty(mTvTime.getText().toString())) {
            mTvTime.setText(sdf.format(System.currentTimeMillis()));
        }

        // These paths point at the original photos until the upload step replaces them with
        // compressed copies.
        Glide.with(this).load(info.getLeftPath()).into(mIvLeft);
        Glide.with(this).load(info.getRightPath()).into(mIvRight);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.tv_male, R.id.tv_female, R.id.tv_left_re_photo, R.id.tv_right_re_photo, R.id.tv_3d_measure,
            R.id.tv_next, R.id.tv_time})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // Sex 1 is male: the male button gets the selected look and the female button the
            // unselected one.
            case R.id.tv_male:
                mTvMale.setTextColor(getResources().getColor(R.color.white));
                mTvFemale.setTextColor(getResources().getColor(R.color.light_blue));
                mTvMale.setBackgroundResource(R.drawable.bg_selected_left);
                mTvFemale.setBackgroundResource(R.drawable.bg_unselect_right);
                info.setSex(1);
                break;
            // Sex 2 is female, with the button styles mirrored.
            case R.id.tv_female:
                mTvMale.setTextColor(getResources().getColor(R.color.light_blue));
                mTvFemale.setTextColor(getResources().getColor(R.color.white));
                mTvMale.setBackgroundResource(R.drawable.bg_unselect_left);
                mTvFemale.setBackgroundResource(R.drawable.bg_selected_right);
                info.setSex(2);
                break;
            // Type 1 asks for the left foot again; the whole info, including the right path, goes
            // to the measuring screen.
            case R.id.tv_left_re_photo:
                intent = new Intent(this, FootMeasuringActivity.class);
                info.setType(1);
                intent.putExtra("info", info);
                startActivity(intent);
                break;
            case R.id.tv_right_re_photo:
                intent = new Intent(this, FootMeasuringActivity.class);
                info.setType(2);
                intent.putExtra("info", info);
                startActivity(intent);
                break;
            // Both buttons run the same upload flow.
            case R.id.tv_3d_measure:
            case R.id.tv_next:
                // Sex 0 means neither sex button has been tapped, so the upload is refused.
                if (info.getSex() == 0) {
                    toast("您还未选择性别");
                } else {
                    // Compression runs off the main thread, while onPreExecute and onPostExecute
                    // run on the UI thread, which is where the spinner and remark field are read.
                    new AsyncTask<Void, Void, Void>() {

                        @Override
                        protected void onPreExecute() {
                            // This loading indicator is dismissed only in the upload callbacks.
                            showLoading();
                            super.onPreExecute();
                        }

                        @Override
                        protected Void doInBackground(Void... voids) {
                            try {
                                List<String> photoList = new ArrayList<>();
                                photoList.add(info.getLeftPath());
                                photoList.add(info.getRightPath());
                                // Luban's get() compresses synchronously and returns the files in
                                // input order, so index 0 is the left photo and index 1 the right.
                                List<File> list = Luban.with(FootMeasureResultActivity.this).load(photoList).get();
                                Logger.d(list);
                                info.setLeftPath(list.get(0).getAbsolutePath());
                                info.setRightPath(list.get(1).getAbsolutePath());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void aVoid) {
                            super.onPostExecute(aVoid);


                            // A new entry takes the typed remark as its name, or else the first
                            // free default name.
                            if ("新增".equals(mViewSpinner.getText().toString())) {
                                if (TextUtils.isEmpty(mEtRemark.getText().toString().trim())) {
                                    // pick the first default name from 01 to 05 that is not taken yet
                                    List<MaterialInfo> materialList = DataManager.getInstance().getMaterialListInfoList();
                                    // Example: if materials 01 and 02 exist, 01 and 02 are found
                                    // taken and 03 is free, so newAdd becomes "03". If all five
                                    // are taken, the loop ends with "05".
                                    for (int i = 1; i <= 5; i++) {
                                        newAdd = "0" + i;
                                        Logger.d("newAdd: " + newAdd);

                                        boolean flag = false;
                                        // With no list at all, nothing is taken, so "01" is
                                        // chosen.
                                        if (materialList != null) {
                                            for (MaterialInfo materialInfo : materialList) {
                                                if (materialInfo.getName().equals(newAdd)) {
                                                    flag = true;
                                                    break;
                                                }
                                            }
                                        }
                                        if (!flag) {
                                            break;
                                        }
                                    }
                                } else {
                                    newAdd = mEtRemark.getText().toString().trim();
                                }
                            }

                            // The id is empty for a new entry, or else the id of the material at
                            // the group id. The name is newAdd or the spinner text, and gender is
                            // 男 for sex 1 and 女 otherwise.
                            PostRequest<ResponseData<String>> post = OkGo.<ResponseData<String>>post("https://api.sockpad.example/api/app.ashx?action=addmaterial")
                                    .params("access_token", SpUtil.getStr(SpConstant.TOKEN))
                                    .params("id", "新增".equals(mViewSpinner.getText().toString()) ? "" : "" + DataManager.getInstance().getMaterialListInfoList().get(info.getGroupId()).getId())
                                    .params("name", "新增".equals(mViewSpinner.getText().toString()) ? newAdd : mViewSpinner.getText().toString().trim())
                                    .params("gender", info.getSex() == 1 ? "男" : "女");

                            // A blank remark falls back to the same name that is sent as the entry
                            // name.
                            if (TextUtils.isEmpty(mEtRemark.getText().toString().trim())) {
                                post.params("remark", "新增".equals(mViewSpinner.getText().toString()) ? newAdd : mViewSpinner.getText().toString().trim());
                            } else {
                                post.params("remark", mEtRemark.getText().toString().trim());
                            }
                            // Sends the date text as shown, which defaults to the yyyy-MM-dd form.
                            post.params("material_time", mTvTime.getText().toString().trim());

                            // Both photos go up as files in a multipart request.
                            post.params("user_leftimg", new File(info.getLeftPath()))
                                    .params("user_rightimg", new File(info.getRightPath()))
                                    .isMultipart(true)
                                    .execute(new JsonCallback<ResponseData<String>>() {
                                        @Override
                                        public void onSuccess(ResponseData<String> responseData) {
                                            // The loading indicator is hidden on both success and
                                            // error.
                                            dismissLoading();
                                            // Status 1 is success; any other status shows the
                                            // server's message and stays on this screen.
                                            if (responseData.getStatus() == 1) {

                                                // Copies into info the same id, remark, time and
                                                // name values that were sent.
                                                info.setId("新增".equals(mViewSpinner.getText().toString()) ? "" : "" + DataManager.getInstance().getMaterialListInfoList().get(info.getGroupId()).getId());
                                                info.setRemark(TextUtils.isEmpty(mEtRemark.getText().toString().trim()) ? "新增".equals(mViewSpinner.getText().toString()) ? newAdd : mViewSpinner.getText().toString().trim() : mEtRemark.getText().toString().trim());
                                                info.setTime(mTvTime.getText().toString().trim());
                                                info.setName("新增".equals(mViewSpinner.getText().toString()) ? newAdd : mViewSpinner.getText().toString().trim());

                                                // A new entry has no id on this side yet, so the
                                                // material list is fetched again to find it by name.
                                                if ("新增".equals(mViewSpinner.getText().toString())) {
                                                    OkGo.<MaterialListInfo>post("https://api.sockpad.example/api/app.ashx?action=materiallist")
                                                            .params("access_token", SpUtil.getStr(SpConstant.TOKEN))
                                                            .execute(new JsonCallback<MaterialListInfo>() {
                                                                @Override
                                                                public void onSuccess(MaterialListInfo materialListInfo) {
                                                                    //更新画板列表
                                                                    DataManager.getInstance().setMaterialListInfoList(materialListInfo.getList());
                                                                    // The first entry whose name matches supplies the id
                                                                    // and opens the detail screen; if none matches, no
                                                                    // screen opens.
                                                                    for (MaterialInfo materialInfo : materialListInfo.getList()) {
                                                                        if (materialInfo.getName().equals(info.getName())) {
                                                                            info.setId("" + materialInfo.getId());
                                                                            Intent intent = new Intent(FootMeasureResultActivity.this, ThreeDFootMeasureDetailActivity.class);
                                                                            intent.putExtra("info", info);
                                                                            startActivity(intent);
                                                                            break;
                                                                        }
                                                                    }
                                                                }

                                                                @Override
                                                                public void onError(Response<MaterialListInfo> response) {
                                                                    super.onError(response);
                                                                    // If the list refetch fails, the detail screen still
                                                                    // opens, with the empty id set earlier.
                                                                    Intent intent = new Intent(FootMeasureResultActivity.this, ThreeDFootMeasureDetailActivity.class);
                                                                    intent.putExtra("info", info);
                                                                    startActivity(intent);
                                                                }
                                                            });
                                                } else {
                                                    // An existing entry already has its id in info, so
                                                    // the detail screen opens directly.
                                                    Intent intent = new Intent(FootMeasureResultActivity.this, ThreeDFootMeasureDetailActivity.class);
                                                    intent.putExtra("info", info);
                                                    startActivity(intent);
                                                }

                                            } else {
                                                toast(responseData.getMsg());
                                            }
                                        }

                                        @Override
                                        public void onError(Response<ResponseData<String>> response) {
                                            super.onError(response);
                                            // A network failure hides the loading indicator and
                                            // shows the generic network error toast.
                                            dismissLoading();
                                            toastNetErr();
                                        }
                                    });
                        }
                    }.execute();

                }
                break;
        }
    }


    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        switch (event.getId()) {
            // A MEASURE_SUCCESS event closes this screen along with the photo result screen, which
            // handles the same event.
            case MessageConstant.MEASURE_SUCCESS:
                finish();
                break;
        }
    }
}
