/*
 * Home screen where the user picks an aspect ratio and a layout template, then opens
 * ChooseVideoActiviy with the chosen layout. bindview builds the ratio grid, the layout grid and a
 * horizontal row of filter tabs, then checks storage permission and creates the app folders once
 * it is held. loadData fills these lists and needs the adapters that bindview creates. The whBean
 * field holds the chosen ratio, and a layout tap goes on only when it is set and the user is
 * logged in. Each list's arrow icon shows, through its selected flag, whether that list is open.
 */
package com.ralraro.imageeditking.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralraro.imageeditking.Constans;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.HomeLayoutAdapter;
import com.ralraro.imageeditking.adapter.HomeWhAdapter;
import com.ralraro.imageeditking.adapter.HomeWhNewAdapter;
import com.ralraro.imageeditking.base.BaseFragment;
import com.ralraro.imageeditking.bean.LayoutBean;
import com.ralraro.imageeditking.bean.WhBean;
import com.ralraro.imageeditking.manager.UserManager;
import com.ralraro.imageeditking.ui.activity.ChooseVideoActiviy;
import com.ralraro.imageeditking.ui.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class HomeFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.rv_wh_new)
    RecyclerView rvWhNew;

    /**
     * Adapter for the filter tabs, which choose which template set rvLayout shows.
     */
    HomeWhNewAdapter whNewAdapter;
    @BindView(R.id.lay_wh_tip)
    LinearLayout layWhTip;
    @BindView(R.id.rv_wh)
    RecyclerView rvWh;
    @BindView(R.id.rv_layout)
    RecyclerView rvLayout;

    @BindView(R.id.iv_wh_show_detail)
    ImageView ivWhShowDetail;
    @BindView(R.id.iv_layout_show_detail)
    ImageView ivLayoutShowDetail;

    @BindView(R.id.iv_wh)
    ImageView ivWh;

    HomeWhAdapter whAdapter;
    HomeLayoutAdapter layoutAdapter;

    /**
     * Request code passed to EasyPermissions with the request and used again when the result
     * returns.
     */
    private static final int RC_WRITE_EXTERNAL_STORAGE = 12;
    /**
     * Both read and write access are required; hasPermissions succeeds only when every entry is
     * granted.
     */
    private String[] perms = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    @OnClick({R.id.lay_wh, R.id.lay_layout,R.id.iv_wh_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_layout:
                if (ivLayoutShowDetail.isSelected()) {
                    rvLayout.setVisibility(View.GONE);
                    ivLayoutShowDetail.setSelected(false);
                } else {
                    rvLayout.setVisibility(View.VISIBLE);
                    ivLayoutShowDetail.setSelected(true);
                }
                break;
            case R.id.lay_wh:
                if (ivWhShowDetail.isSelected()) {
                    rvWh.setVisibility(View.GONE);
                    ivWhShowDetail.setSelected(false);
                } else {
                    rvWh.setVisibility(View.VISIBLE);
                    ivWhShowDetail.setSelected(true);
                }
                break;
            case R.id.iv_wh_delete:
                whBean = null;
                layWhTip.setVisibility(View.GONE);
                rvWh.setVisibility(View.VISIBLE);
                ivWhShowDetail.setSelected(true);
                rvLayout.setVisibility(View.GONE);
                ivLayoutShowDetail.setSelected(false);
                break;
        }
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding the result to EasyPermissions is what makes it call onPermissionsGranted or
        // onPermissionsDenied below.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Both permissions are checked again without requesting them, because the grant may cover
        // only part of perms.
        if (EasyPermissions.hasPermissions(getContext(), this.perms)) {
            createRootFilePath();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        showToast("没有读写权限，无法保存视频!");
    }

    /**
     * When permission is already held, the folders are created at once. Otherwise a request with a
     * rationale is shown, and the answer arrives through the callbacks above.
     */
    private void hasPermissions() {
        if (EasyPermissions.hasPermissions(getContext(), perms)) {
            createRootFilePath();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "需要读写权限,用来保存视频",
                    RC_WRITE_EXTERNAL_STORAGE, perms);
        }

    }

    /**
     * Each call creates the directory if it is absent and leaves an existing one alone, so
     * repeated runs change nothing once the folders exist.
     */
    private void createRootFilePath() {
        FileUtils.createOrExistsDir(Constans.ROOT_PATH);
        FileUtils.createOrExistsDir(Constans.PATH_MUSIC_FILE);
        FileUtils.createOrExistsDir(Constans.PATH_VIDEOFILE);
        FileUtils.createOrExistsDir(Constans.PATH_VIDEOFILE_MY);
        FileUtils.createOrExistsDir(Constans.PATH_VIDEO_EDIT);
    }



    /**
     * Template sets that the filter tabs swap into layoutAdapter; listAll holds the entries of
     * list2 followed by those of list3.
     */
    List<LayoutBean> list2;
    List<LayoutBean> list3;
    List<LayoutBean> listAll;

    @Override
    protected void loadData() {
        // The ratio adapter gets an empty list, so the check further down leaves whBean null.
        List<WhBean> whBeans = new ArrayList<>();
        whAdapter.setNewData(whBeans);

        list2 = new ArrayList<>();
        list2.add(new LayoutBean(111, R.drawable.home_layout1_new));
        list2.add(new LayoutBean(112, R.drawable.home_layout2_new));
        list2.add(new LayoutBean(113, R.drawable.home_layout3_new));
        list2.add(new LayoutBean(114, R.drawable.home_layout4_new));
        list2.add(new LayoutBean(115, R.drawable.home_layout5_new));
        list2.add(new LayoutBean(116, R.drawable.home_layout_116));

        list3 = new ArrayList<>();
        list3.add(new LayoutBean(9164, R.drawable.home_layout_9164));
        list3.add(new LayoutBean(9165, R.drawable.home_layout_9165));
        list3.add(new LayoutBean(9166, R.drawable.home_layout_9166));
        list3.add(new LayoutBean(9161, R.drawable.home_layout_9161));
        list3.add(new LayoutBean(9162, R.drawable.home_layout_9162));
        list3.add(new LayoutBean(9163, R.drawable.home_layout_9163));
        listAll = new ArrayList<>();
        listAll.addAll(list2); listAll.addAll(list3);
        layoutAdapter.setNewData(listAll);

        // whBean takes the first ratio when one exists. The fragment then shows the tip bar, folds
        // the ratio list and opens the layout list.
        whBean = whAdapter.getData().isEmpty() ? null : (WhBean) whAdapter.getData().get(0);
        layWhTip.setVisibility(View.VISIBLE);
        rvWh.setVisibility(View.GONE);
        ivWhShowDetail.setSelected(false);

        rvLayout.setVisibility(View.VISIBLE);
        ivLayoutShowDetail.setSelected(true);

        // Tab order must match the switch in the whNewAdapter listener: position 0 shows listAll,
        // 1 shows list2 and 2 shows list3.
        List<WhBean> list = new ArrayList<>();
        list.add(new WhBean("全部"));
        list.add(new WhBean("1:1"));
        list.add(new WhBean("9:16"));
        whNewAdapter.setNewData(list);
    }

    BaseQuickAdapter.OnItemClickListener whOnItemClick = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Only the first ratio can be chosen. Later positions show a not-yet-available toast
            // and leave whBean unchanged.
            if (position > 0) {
                showToast("暂未开放，敬请期待");
                return;
            }
            whBean = (WhBean) whAdapter.getData().get(position);
            int type = whBean.getType();
            layWhTip.setVisibility(View.VISIBLE);
            rvWh.setVisibility(View.GONE);
            ivWhShowDetail.setSelected(false);

            rvLayout.setVisibility(View.VISIBLE);
            ivLayoutShowDetail.setSelected(true);
        }
    };
    BaseQuickAdapter.OnItemClickListener layoutOnItemClick = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            // Three gates apply in order. A ratio must be chosen. The user must be logged in, or
            // LoginActivity opens for a result. Only then is the layout at this position sent to
            // ChooseVideoActiviy under the "data" key.
            if (whBean == null) {
                showToast("请选择宽高比");
                return;
            }
            if (!UserManager.getInstance().isLogin()) {
                Intent intent1 = new Intent(getContext(), LoginActivity.class);
                startActivityForResult(intent1, 10001);
                return;
            }
            LayoutBean layoutBean = (LayoutBean) layoutAdapter.getData().get(position);
            rvWh.setVisibility(View.GONE);
            ivWhShowDetail.setSelected(false);
            Intent intent = new Intent(getContext(), ChooseVideoActiviy.class);
            intent.putExtra("data", layoutBean);
            startActivity(intent);
        }
    };
    /**
     * The currently chosen ratio; null means none, which blocks layout taps. loadData and
     * whOnItemClick set it, and the delete icon clears it.
     */
    WhBean whBean;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindview() {
        // The adapters are created here and must exist before loadData fills them.
        whAdapter = new HomeWhAdapter(getContext());
        rvWh.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvWh.setNestedScrollingEnabled(false);
        rvWh.setAdapter(whAdapter);
        whAdapter.setOnItemClickListener(whOnItemClick);

        layoutAdapter = new HomeLayoutAdapter(getContext());
        rvLayout.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvLayout.setNestedScrollingEnabled(false);
        rvLayout.setAdapter(layoutAdapter);
        layoutAdapter.setOnItemClickListener(layoutOnItemClick);

        // Initial state: the ratio list is open and the layout list is folded.
        ivWhShowDetail.setSelected(true);
        rvWh.setVisibility(View.VISIBLE);
        ivLayoutShowDetail.setSelected(false);
        rvLayout.setVisibility(View.GONE);

        whNewAdapter = new HomeWhNewAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvWhNew.setLayoutManager(layoutManager);
        rvWhNew.setNestedScrollingEnabled(false);
        rvWhNew.setAdapter(whNewAdapter);
        whNewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A position outside 0 to 2 leaves the layout list as it is, but the tab highlight
                // still moves to it.
                switch (position) {
                    case 0:
                        layoutAdapter.setNewData(listAll);
                        break;
                    case 1:
                        layoutAdapter.setNewData(list2);
                        break;
                    case 2:
                        layoutAdapter.setNewData(list3);
                        break;
                }
                whNewAdapter.setSelectPosition(position);
                whNewAdapter.notifyDataSetChanged();
            }
        });

        // Runs the permission check each time the views are bound, creating the folders or asking
        // for access.
        hasPermissions();

    }
}
