/*
 * Shows the signed-in user's saved measurement records, each with left and right foot images,
 * optional extra ("3D") images, a remark, a time and a gender, and lets the user switch between
 * them, delete one, or start a new measurement. Each onResume calls getMaterialList, which posts
 * the access token and, on a non-empty reply, refills labelList, hands it to DataManager, selects
 * entry 0 and renders it through notifyMaterial. An empty reply goes to showEmpty, which clears
 * the list and shows only the empty layout. LabelAdapter's selected index is the shared state that
 * the delete and add-3D handlers read to find the record to act on.
 */
package com.cymevik.cn.sockpad.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.adapter.LabelAdapter;
import com.cymevik.cn.sockpad.constant.SpConstant;
import com.cymevik.cn.sockpad.entity.MaterialInfo;
import com.cymevik.cn.sockpad.entity.MaterialListInfo;
import com.cymevik.cn.sockpad.entity.MeasureInfo;
import com.cymevik.cn.sockpad.entity.ResponseData;
import com.cymevik.cn.sockpad.manager.DataManager;
import com.cymevik.cn.sockpad.okgo.JsonCallback;
import com.cymevik.cn.sockpad.util.SpUtil;
import com.cymevik.cn.sockpad.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class DatabaseActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar titleBar;
    @BindView(R.id.ll_add)
    LinearLayout mLlAdd;
    @BindView(R.id.fl_empty)
    FrameLayout mFlEmpty;
    @BindView(R.id.ll_no_empty)
    LinearLayout mLlNoEmpty;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.iv_3d_left)
    ImageView mIv3dLeft;
    @BindView(R.id.iv_3d_right)
    ImageView mIv3dRight;
    @BindView(R.id.tv_3d_time)
    TextView mTv3DTime;
    @BindView(R.id.ll_3d)
    LinearLayout mLl3d;
    @BindView(R.id.ll_add_3d)
    LinearLayout mLlAdd3d;
    @BindView(R.id.rv_label)
    RecyclerView mRvLabel;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_cscontent)
    TextView mTvCscontent;

    private LabelAdapter mLabelAdapter;
    /**
     * Records in label-strip order, so an adapter position is also an index into this list; each
     * refresh and showEmpty clear it before refilling.
     */
    private List<MaterialInfo> labelList = new ArrayList<>();

    @Override
    int getLayoutResId() {
        return R.layout.activity_database;
    }

    @Override
    public void initView() {
        titleBar.setTitle(R.string.database);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The label strip is a horizontal RecyclerView built on labelList, and every change to the
        // list is followed by notifyDataSetChanged.
        mLabelAdapter = new LabelAdapter(labelList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRvLabel.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvLabel.setAdapter(mLabelAdapter);
        mLabelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Storing the selection in the adapter lets the delete and add-3D handlers later
                // pick the same record by mLabelAdapter.getIndex().
                mLabelAdapter.setIndex(position);
                notifyMaterial(labelList.get(position));
            }
        });
        // The screen starts in the empty layout, and getMaterialList replaces it once the server
        // returns at least one record.
        showEmpty();
    }

    /**
     * Fills the detail area from one record. The cscontent line is hidden when its text is empty,
     * and the 3D panel shows either the two bonus images or the add-3D button.
     */
    public void notifyMaterial(final MaterialInfo materialInfo) {
        if (!TextUtils.isEmpty(materialInfo.getCscontent())) {
            mTvCscontent.setVisibility(View.VISIBLE);
            mTvCscontent.setText(materialInfo.getCscontent());
        } else {
            mTvCscontent.setVisibility(View.GONE);
        }
        mTvRemark.setText(materialInfo.getRemark());

        try {
            mTvTime.setText(materialInfo.getMaterial_time());
            // An empty bonus time falls back to the measurement time, so a record with time "T"
            // and no bonus time shows "T" in both fields.
            mTv3DTime.setText(TextUtils.isEmpty(materialInfo.getBonus_material_time()) ? materialInfo.getMaterial_time() : materialInfo.getBonus_material_time());
        } catch (Exception e) {
            e.printStackTrace();
        }

        Glide.with(DatabaseActivity.this).load(materialInfo.getUser_leftimg()).into(mIvLeft);
        Glide.with(DatabaseActivity.this).load(materialInfo.getUser_rightimg()).into(mIvRight);
        // Only the bonus left image decides which panel shows. If it is present, both bonus images
        // are loaded, even when the right one is empty.
        if (TextUtils.isEmpty(materialInfo.getBonus_leftimg())) {
            mLlAdd3d.setVisibility(View.VISIBLE);
            mLl3d.setVisibility(View.GONE);
        } else {
            Glide.with(DatabaseActivity.this).load(materialInfo.getBonus_leftimg()).into(mIv3dLeft);
            Glide.with(DatabaseActivity.this).load(materialInfo.getBonus_rightimg()).into(mIv3dRight);
            mLlAdd3d.setVisibility(View.GONE);
            mLl3d.setVisibility(View.VISIBLE);
        }
        mTvSex.setText(materialInfo.getGender());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching again on every resume makes a record added on a measurement screen appear once
        // the user comes back.
        getMaterialList();
    }

    public void getMaterialList() {
        // Without a stored token no request is made, and the screen keeps whatever it showed
        // before.
        if (TextUtils.isEmpty(SpUtil.getStr(SpConstant.TOKEN))) return;
        OkGo.<MaterialListInfo>post("https://www.shoeapi.example/api/app.ashx?action=materiallist")
                .params("access_token", SpUtil.getStr(SpConstant.TOKEN))
                .execute(new JsonCallback<MaterialListInfo>() {
            @Override
            public void onSuccess(MaterialListInfo responseData) {
                // A null list and a zero-length list are handled the same way; showEmpty also
                // drops any records left from an earlier fetch.
                if (responseData.getList() == null || responseData.getList().size() == 0) {
                    showEmpty();
                    return;
                }
                labelList.clear();
                labelList.addAll(responseData.getList());
                mLabelAdapter.notifyDataSetChanged();
                // The refreshed list is handed to the DataManager singleton after every successful
                // load and after every delete that leaves records.
                DataManager.getInstance().setMaterialListInfoList(labelList);
                mFlEmpty.setVisibility(View.GONE);
                mLlNoEmpty.setVisibility(View.VISIBLE);
                mLlAdd.setVisibility(View.VISIBLE);
                // After a refresh, selection always goes back to the first record, even if another
                // one was chosen before.
                mLabelAdapter.setIndex(0);
                notifyMaterial(labelList.get(0));
            }
        });
    }

    /**
     * Empties the list and hides all content panels, both 3D panels and the add button, leaving
     * only the empty-state frame visible.
     */
    public void showEmpty() {
        labelList.clear();
        mLabelAdapter.notifyDataSetChanged();
        mFlEmpty.setVisibility(View.VISIBLE);
        mLlNoEmpty.setVisibility(View.GONE);
        mLlAdd3d.setVisibility(View.GONE);
        mLl3d.setVisibility(View.GONE);
        mLlAdd.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_del, R.id.ll_empty_add, R.id.ll_add, R.id.ll_add_3d})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_del:
                // Asks for confirmation before deleting. The dialog cannot be cancelled from
                // outside, so only its two buttons close it, and the negative callback does
                // nothing.
                new MaterialDialog.Builder(this)
                        .content("是否删除资料")
                        .cancelable(false)
                        .negativeText("取消")
                        .positiveText("确定")
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        })
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                showLoading();
                                // The id comes from the record selected when the user confirms,
                                // and a loading indicator covers the request until success or
                                // error.
                                OkGo.<ResponseData<String>>post("https://www.shoeapi.example/api/app.ashx?action=delmaterial")
                                        .params("access_token", SpUtil.getStr(SpConstant.TOKEN))
                                        .params("id", labelList.get(mLabelAdapter.getIndex()).getId())
                                        .execute(new JsonCallback<ResponseData<String>>() {
                                    @Override
                                    public void onSuccess(ResponseData<String> data) {
                                        dismissLoading();
                                        if (data.getStatus() == 1) {
                                            // On status 1 the selected entry is removed. If
                                            // records remain, selection moves to index 0 and
                                            // DataManager gets the shorter list; if none remain,
                                            // the empty layout is shown.
                                            labelList.remove(mLabelAdapter.getIndex());
                                            if (labelList.size() == 0) {
                                                showEmpty();
                                            } else {
                                                DataManager.getInstance().setMaterialListInfoList(labelList);
                                                mLabelAdapter.setIndex(0);
                                                notifyMaterial(labelList.get(0));
                                            }
                                        } else {
                                            // Any status other than 1 keeps the record and shows
                                            // the server's message.
                                            toast(data.getMsg());
                                        }
                                    }

                                    @Override
                                    public void onError(Response<ResponseData<String>> response) {
                                        super.onError(response);
                                        dismissLoading();
                                        toastNetErr();
                                    }
                                });
                            }
                        })
                        .show();
                break;
            case R.id.ll_empty_add:
            // The empty-state add button and the add button above the list both open the same
            // measurement screen.
            case R.id.ll_add:
                startActivity(FootMeasureDetailActivity.class);
                break;
            case R.id.ll_add_3d:
                // Copies the selected record into a MeasureInfo for the 3D screen. The record id
                // is used both as the numeric group id and, as a string, as the info id.
                MeasureInfo info = new MeasureInfo();
                // female -> 2, anything else -> 1
                info.setSex("女".equals(labelList.get(mLabelAdapter.getIndex()).getGender()) ? 2 : 1);
                info.setLeftPath(labelList.get(mLabelAdapter.getIndex()).getUser_leftimg());
                info.setRightPath(labelList.get(mLabelAdapter.getIndex()).getUser_rightimg());
                info.setGroupId(labelList.get(mLabelAdapter.getIndex()).getId());
                info.setRemark(labelList.get(mLabelAdapter.getIndex()).getRemark());
                info.setTime(labelList.get(mLabelAdapter.getIndex()).getMaterial_time());
                info.setId("" + labelList.get(mLabelAdapter.getIndex()).getId());
                info.setName(labelList.get(mLabelAdapter.getIndex()).getName());
                Intent intent = new Intent(this, ThreeDFootMeasureDetailActivity.class);
                // The 3D screen receives the record under the "info" extra key.
                intent.putExtra("info", info);
                startActivity(intent);
                break;
        }
    }
}
