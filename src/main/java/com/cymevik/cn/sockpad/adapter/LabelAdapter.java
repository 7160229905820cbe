/*
 * Draws a row of labels from MaterialInfo names and highlights the one whose list position equals
 * index. index starts at 0, so the first label is selected until setIndex is called.
 */
package com.cymevik.cn.sockpad.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.entity.MaterialInfo;

import java.util.List;

/**
 * The row of record labels (their names); the label at index is shown selected.
 */
public class LabelAdapter extends BaseQuickAdapter<MaterialInfo, BaseViewHolder> {

    private final List<MaterialInfo> mLabels;
    private int index;

    public LabelAdapter(List<MaterialInfo> data) {
        super(R.layout.item_label, data);
        mLabels = data;
    }

    /**
     * Selects the label at position and redraws the row.
     */
    public void setIndex(int index) {
        this.index = index;
        // Rebinds every row, because both the old and the new selected label need new colours.
        notifyDataSetChanged();
    }

    public int getIndex() {
        return index;
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialInfo item) {
        // indexOf compares with equals, which MaterialInfo does not override, so it matches by
        // reference; an object in the list twice takes its first position on both rows. An index
        // outside the list selects no label.
        boolean selected = mLabels.indexOf(item) == index;
        View label = helper.getView(R.id.tv_label);
        label.setSelected(selected);
        helper.setText(R.id.tv_label, item.getName());
        // Colour and background both follow selected, so a recycled row loses any earlier
        // highlight.
        helper.setTextColor(R.id.tv_label, ContextCompat.getColor(label.getContext(),
                selected ? R.color.view_label_text_selected : R.color.view_label_text));
        helper.setBackgroundRes(R.id.tv_label,
                selected ? R.drawable.view_label_selected : R.drawable.view_label_normal);
    }
}
