/*
 * Shows a single image whose location comes from the fragment arguments under "path", handing it
 * to the shared ImageLoader once views are bound; loadData and initData do nothing.
 */
package com.ralraro.imageeditking.ui.fragment;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.base.BaseFragment;
import com.ralraro.imageeditking.utils.ImageLoader;

public class ImageFragment extends BaseFragment {
    @BindView(R.id.iv_img)
    ImageView ivImg;
    String path;

    @Override
    protected void bindview() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            path = bundle.getString("path");
        }

        // With no arguments, path stays null and is still passed to the loader.
        ImageLoader.getInstance().loadImage(getContext(), path, ivImg);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image;
    }
}
