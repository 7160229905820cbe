// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2.RxPermissionsFragment): the headless
// fragment that calls requestPermissions and receives onRequestPermissionsResult.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

public class RxPermissionsFragment extends Fragment {
    interface ResultListener {
        void onResult(boolean allGranted);
    }

    private final SparseArray<ResultListener> pending = new SparseArray<>();
    private int nextRequestCode = 42;

    public RxPermissionsFragment() {
        setRetainInstance(true);
    }

    void request(String[] permissions, ResultListener listener) {
        // Codes cycle from 42 to 255 so that overlapping requests keep apart, where RxPermissions
        // itself always uses request code 42.
        int code = nextRequestCode;
        nextRequestCode = nextRequestCode >= 0xff ? 42 : nextRequestCode + 1;
        pending.put(code, listener);
        requestPermissions(permissions, code);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ResultListener listener = pending.get(requestCode);
        if (listener == null) return;
        pending.remove(requestCode);
        boolean all = grantResults.length > 0;
        for (int r : grantResults) all &= r == PackageManager.PERMISSION_GRANTED;
        listener.onResult(all);
    }
}
