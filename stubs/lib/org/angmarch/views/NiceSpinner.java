// Stand-in for NiceSpinner 1.x (org.angmarch.views.NiceSpinner): a TextView showing the selected
// entry; a click opens a single-choice list dialog; choosing an entry shows it and calls the
// OnItemSelectedListener with its position (parent = the dialog's ListView).
package org.angmarch.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NiceSpinner extends TextView {
    private final List<Object> items = new ArrayList<>();
    private int selectedIndex;
    private AdapterView.OnItemSelectedListener onItemSelectedListener;
    private AlertDialog dialog;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    /**
     * No arrow drawable is set here, unlike the library's spinner, which draws a drop-down arrow
     * at the end of its text.
     */
    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
    }

    /** Shows the first entry (no listener call). */
    public <T> void attachDataSource(List<T> dataset) {
        items.clear();
        if (dataset != null) items.addAll(dataset);
        setSelectedIndex(0);
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /** Shows entry index (no listener call, as in the library). */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        setText(index >= 0 && index < items.size() ? String.valueOf(items.get(index)) : "");
    }

    public Object getSelectedItem() {
        return selectedIndex >= 0 && selectedIndex < items.size() ? items.get(selectedIndex) : null;
    }

    public void showDropDown() {
        if (items.isEmpty() || (dialog != null && dialog.isShowing())) return;
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(items.get(i));
        // The choices open in an AlertDialog in this stub, while the library shows them in a popup
        // list anchored under the spinner itself.
        dialog = new AlertDialog.Builder(getContext())
                .setSingleChoiceItems(labels, selectedIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        ListView list = ((AlertDialog) d).getListView();
                        setSelectedIndex(which);
                        d.dismiss();
                        if (onItemSelectedListener != null) {
                            onItemSelectedListener.onItemSelected(list,
                                    list.getChildAt(which - list.getFirstVisiblePosition()), which, which);
                        }
                    }
                })
                .create();
        dialog.show();
    }

    public void dismissDropDown() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (isEnabled()) {
            showDropDown();
            return true;
        }
        return handled;
    }
}
