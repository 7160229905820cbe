// Stand-in for RxPermissions 0.10.x (com.tbruyelle.rxpermissions2.RxPermissions): checks with
// ContextCompat; asks the system through a headless support Fragment (RxPermissionsFragment).
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Only isGranted and request exist here; the library's requestEach, ensure and isRevoked are
 * absent.
 */
public class RxPermissions {
    static final String TAG = "RxPermissions";
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * On subscription: emits true and completes when all are granted already; otherwise asks for
     * them and emits whether all were granted, then completes. Subscribed off the main thread, it
     * does its work on the main looper.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    ask(emitter, permissions);
                } else {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ask(emitter, permissions);
                        }
                    });
                }
            }
        });
    }

    private void ask(final ObservableEmitter<Boolean> emitter, String[] permissions) {
        if (emitter.isDisposed()) return;
        boolean all = true;
        for (String p : permissions) all &= isGranted(p);
        if (all) {
            emitter.onNext(true);
            emitter.onComplete();
            return;
        }
        fragment().request(permissions, new RxPermissionsFragment.ResultListener() {
            @Override
            public void onResult(boolean allGranted) {
                if (emitter.isDisposed()) return;
                emitter.onNext(allGranted);
                emitter.onComplete();
            }
        });
    }

    private RxPermissionsFragment fragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        RxPermissionsFragment f = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
        if (f == null) {
            f = new RxPermissionsFragment();
            fm.beginTransaction().add(f, TAG).commitNowAllowingStateLoss();
        }
        return f;
    }
}
