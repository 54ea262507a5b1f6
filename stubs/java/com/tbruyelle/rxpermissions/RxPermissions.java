/*
 * Stand-in for com.tbruyelle.rxpermissions.RxPermissions (RxJava 1), which no registry here serves
 * at a version that works with support library 28. It asks for permissions through its own
 * ShadowActivity and reports whether they were granted.
 */
package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.subjects.AsyncSubject;

public class RxPermissions {

    private static RxPermissions instance;

    private final Context context;
    /** One subject per permission being asked for; each gets the answer and completes. */
    private final Map<String, AsyncSubject<Boolean>> pending = new HashMap<>();

    private RxPermissions(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized RxPermissions getInstance(Context context) {
        if (instance == null) {
            instance = new RxPermissions(context);
        }
        return instance;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Emits true once if every permission is granted, false if any is refused, then completes.
     * Permissions not granted yet are asked for through ShadowActivity; a permission already being
     * asked for is not asked again, its answer is shared.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            List<Observable<Boolean>> answers = new ArrayList<>();
            List<String> toAsk = new ArrayList<>();
            synchronized (pending) {
                for (String permission : permissions) {
                    if (isGranted(permission)) {
                        continue;
                    }
                    AsyncSubject<Boolean> answer = pending.get(permission);
                    if (answer == null) {
                        answer = AsyncSubject.create();
                        pending.put(permission, answer);
                        toAsk.add(permission);
                    }
                    answers.add(answer);
                }
            }
            if (!toAsk.isEmpty()) {
                context.startActivity(new Intent(context, ShadowActivity.class)
                        .putExtra(ShadowActivity.EXTRA_PERMISSIONS, toAsk.toArray(new String[0]))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            return Observable.merge(answers)
                    .all(granted -> granted);
        });
    }

    /** ShadowActivity reports the answers here; a permission without an answer counts as refused. */
    void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            AsyncSubject<Boolean> answer;
            synchronized (pending) {
                answer = pending.remove(permissions[i]);
            }
            if (answer != null) {
                answer.onNext(i < grantResults.length
                        && grantResults[i] == PackageManager.PERMISSION_GRANTED);
                answer.onCompleted();
            }
        }
    }
}
