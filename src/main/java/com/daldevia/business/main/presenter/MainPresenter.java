/*
 * Runs the first-start consent dialog, backed by the agreed flag in SharePreferenceUtils, and
 * makes up a default nickname and avatar address. The consent answer reaches the caller only
 * through the callback: at once if consent was already given, otherwise when a button is tapped.
 */
package com.daldevia.business.main.presenter;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.daldevia.business.main.contract.MainContract;
import com.daldevia.util.CommonCallback;
import com.daldevia.util.SharePreferenceUtils;
import com.naiguikeji.znfy.R;

import java.util.Random;

public class MainPresenter {
    private MainContract.IView view;

    public MainPresenter(MainContract.IView view) {
        this.view = view;
    }

    /**
     * Asks for consent to the user agreement and privacy policy: 同意 calls back 1 and is
     * remembered, so later starts call back 1 at once; 不同意 calls back 0.
     */
    public void showAgreeTips(Activity activity, final CommonCallback callback) {
        if (SharePreferenceUtils.isAgreed()) {
            callback.onResult(1, null);
            return;
        }
        // Back and outside taps cannot close the dialog, so the user must choose one of the two
        // buttons.
        new AlertDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setMessage("请阅读并同意《用户协议》和《隐私政策》后使用本应用。")
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag is saved before the callback runs, so it holds whatever the
                        // callback does next.
                        SharePreferenceUtils.saveAgreed();
                        callback.onResult(1, null);
                    }
                })
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onResult(0, null);
                    }
                })
                .show();
    }

    public String getNickName() {
        // nextInt(9000) gives 0 to 8999, so names run from 用户1000 to 用户9999, with a new number on
        // each call.
        return "用户" + (1000 + new Random().nextInt(9000));
    }

    public String getAvatarPath() {
        // Builds a resource URI from the package name and the drawable's id.
        return "android.resource://com.naiguikeji.znfy/" + R.drawable.avatar_default;
    }
}
