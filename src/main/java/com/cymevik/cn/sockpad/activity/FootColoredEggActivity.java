/*
 * Shows a user's foot images in pairs, one pair per record fetched from the material list
 * endpoint, and lets the user tint the background behind both images with one of six swatches
 * before sharing. getData loads and filters the records, fills the horizontal label list and
 * selects the first one. notifyMaterial then loads that pair's two images asynchronously and fills
 * the birth line. The chosen background colour lives in colorId and is handed, with the selected
 * record, to the share screen.
 */
package com.cymevik.cn.sockpad.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.adapter.LabelAdapter;
import com.cymevik.cn.sockpad.constant.SpConstant;
import com.cymevik.cn.sockpad.constant.UrlConstant;
import com.cymevik.cn.sockpad.entity.MaterialInfo;
import com.cymevik.cn.sockpad.entity.MaterialListInfo;
import com.cymevik.cn.sockpad.manager.DataManager;
import com.cymevik.cn.sockpad.okgo.JsonCallback;
import com.cymevik.cn.sockpad.util.SpUtil;
import com.cymevik.cn.sockpad.view.TitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FootColoredEggActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titleBar;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.iv_red_selected)
    ImageView mIvRedSel;
    @BindView(R.id.iv_yellow_selected)
    ImageView mIvYellowSel;
    @BindView(R.id.iv_blue_selected)
    ImageView mIvBlueSel;
    @BindView(R.id.iv_green_selected)
    ImageView mIvGreenSel;
    @BindView(R.id.iv_gray_selected)
    ImageView mIvGraySel;
    @BindView(R.id.iv_black_selected)
    ImageView mIvBlackSel;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.ll_no_empty)
    LinearLayout mLlNoEmpty;
    @BindView(R.id.rv_label)
    RecyclerView mRvLabel;
    @BindView(R.id.ll_share)
    LinearLayout mLlShare;
    @BindView(R.id.ll_colored_egg_color)
    LinearLayout mLlColor;

    @BindView(R.id.ll_empty_info)
    LinearLayout mLlEmptyInfo;
    @BindView(R.id.ll_show_info)
    LinearLayout mLlShowInfo;
    @BindView(R.id.tv_birth)
    TextView mTvBirth;

    /**
     * Holds a resolved ARGB colour value, not a resource id. It starts as white in initView and is
     * replaced by each changeColor(int) call.
     */
    private int colorId;
    private Paint paint;
    /**
     * The original images of the current pair, set when Glide delivers them.
     */
    private Bitmap leftBitmap;
    private Bitmap rightBitmap;
    /**
     * Blank bitmaps with the same size and config as the originals; the two canvases draw into
     * them when changeColor(float...) applies a colour matrix.
     */
    private Bitmap leftAfterBitmap;
    private Bitmap rightAfterBitmap;
    private Canvas leftCanvas;
    private Canvas rightCanvas;

    private List<MaterialInfo> labelList = new ArrayList<>();
    private LabelAdapter mLabelAdapter;
    /**
     * The record currently shown, passed to the share screen; it is null until a record is
     * selected.
     */
    private MaterialInfo shareInfo;

    @Override
    int getLayoutResId() {
        return R.layout.activity_foot_colored_egg;
    }

    @Override
    public void initView() {
        titleBar.setTitle(R.string.foot_colored_egg);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // getColor resolves the resource to an int colour, so sharing gets white when no swatch
        // was picked.
        colorId = getResources().getColor(R.color.white);
        paint = new Paint();

        mLabelAdapter = new LabelAdapter(labelList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRvLabel.setLayoutManager(linearLayoutManager);
        mRvLabel.setAdapter(mLabelAdapter);
        // Marks the tapped label as current in the adapter, then shows its record.
        mLabelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mLabelAdapter.setIndex(position);
                notifyMaterial(labelList.get(position));
            }
        });
    }


    /**
     * Records the item as the share target first, so sharing uses the last chosen record even
     * before its images load. Without a first image URL, the empty-info panel replaces the image
     * panel and the share button hides; otherwise the image panel and share button show and both
     * images load.
     */
    public void notifyMaterial(MaterialInfo info) {
        shareInfo = info;
        if (TextUtils.isEmpty(info.getCd1())) {
            mLlEmptyInfo.setVisibility(View.VISIBLE);
            mLlShowInfo.setVisibility(View.GONE);
            mTvShare.setVisibility(View.GONE);
            mLlShare.setVisibility(View.GONE);
        } else {
            mLlEmptyInfo.setVisibility(View.GONE);
            mLlShowInfo.setVisibility(View.VISIBLE);
            mTvShare.setVisibility(View.VISIBLE);
            // mLlShare stays hidden in both branches; nothing shown here makes it visible.
            mLlShare.setVisibility(View.GONE);

            // Glide loads run asynchronously and are tied to this activity's lifecycle. The bitmap
            // fields keep the previous record's values until each callback runs, and the left and
            // right loads can finish in either order.
            Glide.with(this).asBitmap().load(info.getCd1()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    leftBitmap = resource;
                    // The copy starts blank. Only the matrix version of changeColor draws into it,
                    // so the view shows the untouched original for now.
                    leftAfterBitmap = Bitmap.createBitmap(leftBitmap.getWidth(), leftBitmap.getHeight(), leftBitmap.getConfig());
                    leftCanvas = new Canvas(leftAfterBitmap);

                    mIvLeft.setImageBitmap(leftBitmap);
                }
            });

            Glide.with(this).asBitmap().load(info.getCd2()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    rightBitmap = resource;
                    rightAfterBitmap = Bitmap.createBitmap(rightBitmap.getWidth(), rightBitmap.getHeight(), rightBitmap.getConfig());
                    rightCanvas = new Canvas(rightAfterBitmap);

                    mIvRight.setImageBitmap(rightBitmap);
                }
            });

            mTvBirth.setText("彩蛋生日: " + info.getCd_time());

        }
    }

    @Override
    public void getData() {
        // Nothing is requested without a stored token, so the screen keeps its initial layout
        // state.
        if (!TextUtils.isEmpty(SpUtil.getStr(SpConstant.TOKEN))) {
            OkGo.<MaterialListInfo>post(UrlConstant.MATERIAL_LIST)
                    .params("access_token", SpUtil.getStr(SpConstant.TOKEN))
                    .execute(new JsonCallback<MaterialListInfo>() {
                        @Override
                        public void onSuccess(MaterialListInfo materialListInfo) {
                            // The list is cleared before filling so that a repeated call does not
                            // append duplicates.
                            labelList.clear();
                            if (materialListInfo.getList() != null && materialListInfo.getList().size() > 0) {
                                for (MaterialInfo info : materialListInfo.getList()) {
                                    // Only records with both images are kept, which is why
                                    // notifyMaterial finds cd1 set for any label chosen from this
                                    // list.
                                    if (!TextUtils.isEmpty(info.getCd1()) && !TextUtils.isEmpty(info.getCd2())) {
                                        labelList.add(info);
                                    }
                                }
                            }

                            if (labelList.size() == 0) {
                                mLlEmpty.setVisibility(View.VISIBLE);
                                mLlNoEmpty.setVisibility(View.GONE);
                            } else {
                                // Reversing puts the server's last record first: a response of A,
                                // B, C is shown as C, B, A, and C is selected.
                                Collections.reverse(labelList);
                                mLabelAdapter.notifyDataSetChanged();
                                // The filtered, reversed list is handed to DataManager after the
                                // adapter refresh.
                                DataManager.getInstance().setMaterialListInfoList(labelList);

                                mLlEmpty.setVisibility(View.GONE);
                                mLlNoEmpty.setVisibility(View.VISIBLE);

                                // Selecting index 0 is safe because this branch runs only when the
                                // list is non-empty.
                                mLabelAdapter.setIndex(0);
                                notifyMaterial(labelList.get(0));
                            }
                        }
                    });
        }

    }

    @OnClick({R.id.ll_black, R.id.ll_red, R.id.ll_yellow, R.id.ll_blue, R.id.ll_green, R.id.ll_gray, R.id.tv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each swatch toggles. Tapping the selected swatch hides its marker and resets the
            // background to white. Tapping another swatch shows its marker, hides the other five
            // and applies its colour. This keeps at most one marker visible, as long as no more
            // than one starts visible.
            case R.id.ll_red:
                if (mIvRedSel.getVisibility() == View.VISIBLE) {
                    mIvRedSel.setVisibility(View.INVISIBLE);
                    changeColor(R.color.white);
                } else {
                    mIvRedSel.setVisibility(View.VISIBLE);
                    mIvYellowSel.setVisibility(View.INVISIBLE);
                    mIvBlueSel.setVisibility(View.INVISIBLE);
                    mIvGreenSel.setVisibility(View.INVISIBLE);
                    mIvGraySel.setVisibility(View.INVISIBLE);
                    mIvBlackSel.setVisibility(View.INVISIBLE);
                    changeColor(R.color.bg_egg_red);
                }
                break;
            case R.id.ll_yellow:
                if (mIvYellowSel.getVisibility() == View.VISIBLE) {
                    mIvYellowSel.setVisibility(View.INVISIBLE);
                    changeColor(R.color.white);
                } else {
                    mIvYellowSel.setVisibility(View.VISIBLE);
                    mIvRedSel.setVisibility(View.INVISIBLE);
                    mIvBlueSel.setVisibility(View.INVISIBLE);
                    mIvGreenSel.setVisibility(View.INVISIBLE);
                    mIvGraySel.setVisibility(View.INVISIBLE);
                    mIvBlackSel.setVisibility(View.INVISIBLE);
                    changeColor(R.color.bg_egg_yellow);
                }
                break;
            case R.id.ll_blue:
                if (mIvBlueSel.getVisibility() == View.VISIBLE) {
                    mIvBlueSel.setVisibility(View.INVISIBLE);
                    changeColor(R.color.white);
                } else {
                    mIvBlueSel.setVisibility(View.VISIBLE);
                    mIvRedSel.setVisibility(View.INVISIBLE);
                    mIvYellowSel.setVisibility(View.INVISIBLE);
                    mIvGreenSel.setVisibility(View.INVISIBLE);
                    mIvGraySel.setVisibility(View.INVISIBLE);
                    mIvBlackSel.setVisibility(View.INVISIBLE);
                    changeColor(R.color.bg_egg_blue);
                }
                break;
            case R.id.ll_green:
                if (mIvGreenSel.getVisibility() == View.VISIBLE) {
                    mIvGreenSel.setVisibility(View.INVISIBLE);
                    changeColor(R.color.white);
                } else {
                    mIvGreenSel.setVisibility(View.VISIBLE);
                    mIvRedSel.setVisibility(View.INVISIBLE);
                    mIvYellowSel.setVisibility(View.INVISIBLE);
                    mIvBlueSel.setVisibility(View.INVISIBLE);
                    mIvGraySel.setVisibility(View.INVISIBLE);
                    mIvBlackSel.setVisibility(View.INVISIBLE);
                    changeColor(R.color.bg_egg_green);
                }
                break;
            case R.id.ll_gray:
                if (mIvGraySel.getVisibility() == View.VISIBLE) {
                    mIvGraySel.setVisibility(View.INVISIBLE);
                    changeColor(R.color.white);
                } else {
                    mIvGraySel.setVisibility(View.VISIBLE);
                    mIvRedSel.setVisibility(View.INVISIBLE);
                    mIvYellowSel.setVisibility(View.INVISIBLE);
                    mIvBlueSel.setVisibility(View.INVISIBLE);
                    mIvGreenSel.setVisibility(View.INVISIBLE);
                    mIvBlackSel.setVisibility(View.INVISIBLE);
                    changeColor(R.color.bg_egg_grey);
                }
                break;
            case R.id.ll_black:
                if (mIvBlackSel.getVisibility() == View.VISIBLE) {
                    mIvBlackSel.setVisibility(View.INVISIBLE);
                    changeColor(R.color.white);
                } else {
                    mIvBlackSel.setVisibility(View.VISIBLE);
                    mIvRedSel.setVisibility(View.INVISIBLE);
                    mIvYellowSel.setVisibility(View.INVISIBLE);
                    mIvBlueSel.setVisibility(View.INVISIBLE);
                    mIvGreenSel.setVisibility(View.INVISIBLE);
                    mIvGraySel.setVisibility(View.INVISIBLE);
                    changeColor(R.color.bg_egg_black);
                }
                break;
            case R.id.tv_share:
                // The record and the resolved colour go to the share screen as extras; shareInfo
                // is null if no record has been selected yet.
                Intent intent = new Intent(this, ShareFootColoredEggActivity.class);
                intent.putExtra("data", shareInfo);
                intent.putExtra("colorId", colorId);
                startActivity(intent);
                break;

        }
    }

    /**
     * Takes a colour resource id, resolves it, stores it in colorId for sharing and paints it
     * behind both images; the images themselves are not changed.
     */
    public void changeColor(int color) {
        colorId = getResources().getColor(color);
        mIvLeft.setBackgroundColor(colorId);
        mIvRight.setBackgroundColor(colorId);
    }

    /**
     * Scales each channel of both original images by the given factors and shows the results. Both
     * Glide loads must have finished first, because the canvases and bitmaps are null before then.
     */
    public void changeColor(float r, float g, float b, int alpha) {

        // In this 4x5 matrix each output channel is its input channel times its factor, with a
        // zero offset: r=1, g=0.5, b=0, alpha=1 turns a pixel (200,100,50,255) into
        // (200,50,0,255).
        float[] mat = new float[]{
                r, 0, 0, 0, 0,
                0, g, 0, 0, 0,
                0, 0, b, 0, 0,
                0, 0, 0, alpha, 0};
        paint.setColorFilter(new ColorMatrixColorFilter(mat));

        // An identity Matrix draws the original at the same size and position onto its blank copy,
        // and the view then switches to the filtered copy.
        leftCanvas.drawBitmap(leftBitmap, new Matrix(), paint);
        mIvLeft.setImageBitmap(leftAfterBitmap);

        rightCanvas.drawBitmap(rightBitmap, new Matrix(), paint);
        mIvRight.setImageBitmap(rightAfterBitmap);
    }
}
