package com.ralraro.imageeditking.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.bean.AdBootBean;

/**
 * 首页弹窗广告: the ad image with a close button. A tap on the image opens the ad's url (a web or
 * download address in the browser, otherwise the app of that package name) and closes.
 */
public class AdDialog extends Dialog {

    public AdDialog(Activity activity, AdBootBean bean) {
        super(activity, R.style.DialogTheme);
        setContentView(R.layout.dialog_ad);
        ImageView ivAd = findViewById(R.id.iv_ad);
        Glide.with(activity).load(bean.getImageUrl()).into(ivAd);
        findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
        ivAd.setOnClickListener(v -> {
            dismiss();
            String url = bean.getUrl();
            if (url == null) return;
            Intent intent = url.contains("http") ? new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    : activity.getPackageManager().getLaunchIntentForPackage(url);
            if (intent != null) activity.startActivity(intent);
        });
    }
}
