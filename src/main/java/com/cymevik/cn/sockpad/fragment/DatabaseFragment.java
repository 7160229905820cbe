/*
 * Shows the user's MaterialInfo records as a horizontal row of labels, with the selected record's
 * remark, time and left and right images shown below. getData fetches the list with the stored
 * token. A non-empty result replaces labelList and displays the first record; a null or empty list
 * falls back to showEmpty, which resets the row to a single placeholder and shows the empty
 * layout. Tapping a label stores its index in the adapter, and the add-3D button builds a
 * MeasureInfo from the record at that index to open the 3D detail screen. The other add buttons
 * open the plain detail screen.
 */
package com.cymevik.cn.sockpad.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.activity.FootMeasureDetailActivity;
import com.cymevik.cn.sockpad.activity.ThreeDFootMeasureDetailActivity;
import com.cymevik.cn.sockpad.adapter.LabelAdapter;
import com.cymevik.cn.sockpad.constant.SpConstant;
import com.cymevik.cn.sockpad.entity.MaterialInfo;
import com.cymevik.cn.sockpad.entity.MaterialListInfo;
import com.cymevik.cn.sockpad.entity.MeasureInfo;
import com.cymevik.cn.sockpad.okgo.JsonCallback;
import com.cymevik.cn.sockpad.util.SpUtil;
import com.cymevik.cn.sockpad.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class DatabaseFragment extends BaseFragment {

    @BindView(R.id.titlebar)
    TitleBar titleBar;
    @BindView(R.id.fl_empty)
    FrameLayout mFlEmpty;
    @BindView(R.id.sv_no_empty)
    ScrollView mSvNoEmpty;
    @BindView(R.id.ll_add_3d)
    LinearLayout mLlAdd3d;
    @BindView(R.id.ll_3d)
    LinearLayout mLl3d;
    @BindView(R.id.ll_add)
    LinearLayout mLlAdd;
    @BindView(R.id.rv_label)
    RecyclerView mRvLabel;
    @BindView(R.id.tv_3d_time)
    TextView mTv3DTime;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.iv_right)
    ImageView mIvRight;

    /**
     * Holds at least one item after initView, because both initView and showEmpty put a
     * placeholder in it.
     */
    private List<MaterialInfo> labelList = new ArrayList<>();

    private LabelAdapter mLabelAdapter;

    @Override
    int getLayoutRes() {
        return R.layout.fragment_database;
    }

    @Override
    public void initView() {
        titleBar.setTitle(R.string.database);
        // The back arrow finishes the whole host activity, not just this fragment.
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity)mContext).finish();
            }
        });
        // Placeholder label, so the row is not blank before any data arrives.
        labelList.add(new MaterialInfo("No:01"));
        mLabelAdapter = new LabelAdapter(labelList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvLabel.setLayoutManager(manager);
        mRvLabel.setAdapter(mLabelAdapter);
        mLabelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter remembers the selected index, and onClick reads it later for the 3D
                // button.
                mLabelAdapter.setIndex(position);
                notifyMaterial(labelList.get(position));
            }
        });


        // Starts in the empty state; getData switches to the content views only when a non-empty
        // list comes back.
        showEmpty();
    }

    /**
     * Fills the detail area from one record. Glide is tied to this fragment, so the loads follow
     * its lifecycle.
     */
    public void notifyMaterial(MaterialInfo info){
        mTvRemark.setText(info.getRemark());
        mTvTime.setText(info.getAdd_time());
        Glide.with(this).load(info.getUser_leftimg()).into(mIvLeft);
        Glide.with(this).load(info.getUser_rightimg()).into(mIvRight);
    }

    @Override
    public void getData() {
        if (!TextUtils.isEmpty(SpUtil.getStr(SpConstant.TOKEN))){
            OkGo.<MaterialListInfo>post("https://www.shop.example/api/app.ashx?action=materiallist")
                    .params("access_token", SpUtil.getStr(SpConstant.TOKEN))
                    .execute(new JsonCallback<MaterialListInfo>() {
                        @Override
                        public void onSuccess(MaterialListInfo info) {
                            // A null list and an empty list are both treated as having no records.
                            if (info.getList() != null && info.getList().size() != 0) {
                                labelList.clear();
                                labelList.addAll(info.getList());
                                mLabelAdapter.notifyDataSetChanged();
                                // The first record is displayed by default after a load.
                                notifyMaterial(labelList.get(0));

                                mFlEmpty.setVisibility(View.GONE);
                                mSvNoEmpty.setVisibility(View.VISIBLE);
                                // With records present, both add buttons are shown while ll_3d
                                // stays hidden.
                                mLlAdd3d.setVisibility(View.VISIBLE);
                                mLlAdd.setVisibility(View.VISIBLE);
                                mLl3d.setVisibility(View.GONE);
                            } else {
                                showEmpty();
                            }
                        }
                    });
        }
    }

    public void showEmpty(){
        // Replaces any loaded records with the single placeholder, so the label row still has one
        // item.
        labelList.clear();
        labelList.add(new MaterialInfo("No:01"));
        mLabelAdapter.notifyDataSetChanged();

        mFlEmpty.setVisibility(View.VISIBLE);
        mSvNoEmpty.setVisibility(View.GONE);
        mLlAdd3d.setVisibility(View.GONE);
        mLl3d.setVisibility(View.GONE);
        mLlAdd.setVisibility(View.GONE);
    }

    /**
     * Three of the ids open the same plain detail screen; only ll_add_3d carries a record along.
     */
    @OnClick({R.id.ll_empty_add, R.id.ll_add_3d, R.id.ll_add, R.id.tv_made})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_empty_add:
            case R.id.ll_add:
            case R.id.tv_made:
                startActivity(FootMeasureDetailActivity.class);
                break;
            case R.id.ll_add_3d:
                // The record comes from the index stored in the adapter by the last label tap, or
                // the adapter's own starting index.
                MaterialInfo material = labelList.get(mLabelAdapter.getIndex());
                MeasureInfo info = new MeasureInfo();
                // female -> 2, anything else -> 1
                info.setSex("女".equals(material.getGender()) ? 2 : 1);
                info.setLeftPath(material.getUser_leftimg());
                info.setRightPath(material.getUser_rightimg());
                // The record id is used both as the group id and, below, as a string id; for
                // example, 12 becomes "12".
                info.setGroupId(material.getId());
                info.setRemark(material.getRemark());
                info.setTime(material.getMaterial_time());
                info.setId("" + material.getId());
                info.setName(material.getName());
                Intent intent = new Intent(mContext, ThreeDFootMeasureDetailActivity.class);
                // Because putExtra receives the MeasureInfo object, MeasureInfo must be
                // Serializable or Parcelable.
                intent.putExtra("info", info);
                startActivity(intent);
                break;
        }
    }

}
