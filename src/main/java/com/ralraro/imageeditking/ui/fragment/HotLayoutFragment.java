/*
 * Shows a scrollable grid of layout templates and opens the matching editor when one is tapped.
 * initData reads a mode and a title from the fragment arguments. bindview, reading that mode,
 * picks the adapter: mode 0 uses a three-column GridAdapter filled from a fixed local list, and
 * any other mode uses a two-column FunnyPosterAdapter with paged loading, which mode 1 starts
 * through getDatas. Both modes share list as the adapter data and copy it into list11 and list916,
 * which the two filter buttons copy back into list. Every tap requires a login and, from Android M
 * on, storage permission; the permission callback only creates the app folders and closes the tip
 * dialog.
 */
package com.ralraro.imageeditking.ui.fragment;

import android.Manifest.permission;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;
import com.ralraro.imageeditking.Constans;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.FunnyPosterAdapter;
import com.ralraro.imageeditking.adapter.GridAdapter;
import com.ralraro.imageeditking.base.BaseFragment;
import com.ralraro.imageeditking.bean.LayoutBean;
import com.ralraro.imageeditking.bean.TemplateVideoBean;
import com.ralraro.imageeditking.manager.UserManager;
import com.ralraro.imageeditking.net.ApiManager;
import com.ralraro.imageeditking.net.base.ResponeListener;
import com.ralraro.imageeditking.ui.activity.GridEditActivity;
import com.ralraro.imageeditking.ui.activity.LoginActivity;
import com.ralraro.imageeditking.ui.activity.PosterEditActivity;
import com.ralraro.imageeditking.ui.activity.SuperGridEditActivity;
import com.ralraro.imageeditking.utils.LogUtils;
import com.ralraro.imageeditking.widget.CustomLoadMoreView;
import com.ralraro.imageeditking.widget.dialog.PermissionTipDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements RequestLoadMoreListener so the poster adapter can ask for the next page through
 * onLoadMoreRequested.
 */
public class HotLayoutFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener{
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.lay_layout)
    LinearLayout layLayout;
    @BindView(R.id.iv_11)
    ImageView iv11;
    @BindView(R.id.iv_916)
    ImageView iv916;
    FunnyPosterAdapter hotLayoutAdapter;
    GridAdapter gridAdapter;
    /**
     * Adapter data in both modes. list11 and list916 hold the two subsets copied from it in
     * bindview, and onViewClicked refills it from them.
     */
    List<LayoutBean> list = new ArrayList<>();
    List<LayoutBean> list11 = new ArrayList<>();
    List<LayoutBean> list916 = new ArrayList<>();
    @Override
    protected int getLayoutId(){
        return R.layout.fragment_hot_layout;
    }

    @Override
    protected void loadData(){

    }
    int type;
    boolean vip;

    /**
     * Next page to request. It starts at 1 and advances after every successful response, including
     * an empty one.
     */
    int pageNum = 1;
    @Override
    protected void initData(){
        // With no arguments, type keeps its default of 0 and tite stays null, so the fragment
        // falls into the local grid mode and the editors get a null title. getInt also yields 0
        // when intent_data is missing.
        Bundle bundle = getArguments();
        if(bundle != null){
            type = bundle.getInt("intent_data");
            tite = bundle.getString("Title");
        }
    }

    /**
     * Sent as the Title extra to GridEditActivity and PosterEditActivity, but not to
     * SuperGridEditActivity.
     */
    private String tite;

    @Override
    protected void bindview(){
        // Mode 0 is a three-column staggered grid with no load-more, and its taps go through
        // jumpToGrid.
        if(type == 0){
            gridAdapter = new GridAdapter(this.getContext());
            StaggeredGridLayoutManager layoutManager = new  StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            recyclerview.setLayoutManager(layoutManager);
            recyclerview.setNestedScrollingEnabled(false);
            recyclerview.setAdapter(gridAdapter);
            gridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position){
                    // Without a login the tap only opens LoginActivity. The chosen template is not
                    // kept, so the user must tap it again after signing in.
                    if (!UserManager.getInstance().isLogin()) {
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        startActivity(intent);
                    }else {
                        LayoutBean layoutBean = (LayoutBean) gridAdapter.getData().get(position);
                        LogUtils.log("type:"+layoutBean.getType());
                        MobclickAgent.onEvent(getActivity(), "multigrid_puzzle", "标准拼_模板名称" + layoutBean.getLayoutId());
                        // From Android M, storage access is a runtime permission, and
                        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when it is held.
                        // Otherwise the request and the tip dialog take the place of the jump, and
                        // onRequestPermissionsResult does not resume it, so a second tap is
                        // needed.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            int writeResult = getContext().checkSelfPermission(permission.WRITE_EXTERNAL_STORAGE);
                            if (writeResult != 0) {
                                requestPermissions(new String[] {permission.WRITE_EXTERNAL_STORAGE}, 1);
                                showPermisssTipDialog("储存权限使用说明:\n用于选择照片、保存照片等场景");
                            } else {
                                jumpToGrid(layoutBean);
                            }
                        } else {
                            jumpToGrid(layoutBean);
                        }
                    }
                }
            });
        }else{
            // Any non-zero type gives a two-column staggered grid of poster templates with paged
            // loading; a tap opens PosterEditActivity with the bean and the title.
            hotLayoutAdapter = new FunnyPosterAdapter(this.getContext());
            StaggeredGridLayoutManager layoutManager = new  StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerview.setLayoutManager(layoutManager);
            recyclerview.setNestedScrollingEnabled(false);
            recyclerview.setAdapter(hotLayoutAdapter);
            hotLayoutAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){
                @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position){
                    if (!UserManager.getInstance().isLogin()) {
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        startActivity(intent);
                    }else {
                        LayoutBean layoutBean = (LayoutBean) hotLayoutAdapter.getData().get(position);
                        MobclickAgent.onEvent(getActivity(), "multigrid_puzzle", "趣味拼_模板名称" + layoutBean.getLayoutId());
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            int writeResult = getActivity().checkSelfPermission(permission.WRITE_EXTERNAL_STORAGE);
                            if (writeResult != 0) {
                                requestPermissions(
                                        new String[] {permission.WRITE_EXTERNAL_STORAGE}, 1);
                                showPermisssTipDialog("储存权限使用说明:\n" + "用于选择照片、保存照片等场景");
                            } else {
                                Intent intent = new Intent(getActivity(), PosterEditActivity.class);
                                intent.putExtra("layoutBean", layoutBean);
                                intent.putExtra("Title", tite);
                                startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent(getActivity(), PosterEditActivity.class);
                            intent.putExtra("layoutBean", layoutBean);
                            intent.putExtra("Title", tite);
                            startActivity(intent);
                        }
                    }
                }
            });
            // Registers this fragment for load-more callbacks tied to recyclerview, with
            // CustomLoadMoreView as the footer. Mode 0 never registers, so getDatas runs only for
            // mode 1 or from a load-more in a non-zero mode.
            hotLayoutAdapter.setOnLoadMoreListener(this, recyclerview);
            hotLayoutAdapter.setLoadMoreView(new CustomLoadMoreView());
        }
        // Mode 0 adds a fixed sequence of local templates, with the three super grid beans after
        // the ninth entry. Mode 1 only starts the first request and lets its callback append the
        // results. Any other non-zero type adds nothing here.
        switch (type){
            case 0:
                list.add(new LayoutBean(112, R.drawable.home_layout2_new));
                list.add(new LayoutBean(111, R.drawable.home_layout1_new_2));
                list.add(new LayoutBean(130, R.drawable.home_layout130));
                list.add(new LayoutBean(114, R.drawable.home_layout4_new_2));
                list.add(new LayoutBean(115, R.drawable.home_layout5_new));
                list.add(new LayoutBean(113, R.drawable.home_layout3_new_2));
                list.add(new LayoutBean(131, R.drawable.home_layout131));
                list.add(new LayoutBean(132, R.drawable.home_layout132));
                list.add(new LayoutBean(123, R.drawable.home_layout123));

                list.add(initData1());
                list.add(initData2());
                list.add(initData3());

                list.add(new LayoutBean(119, R.drawable.home_layout119));
                list.add(new LayoutBean(118, R.drawable.home_layout118));
                list.add(new LayoutBean(122, R.drawable.home_layout122));
                list.add(new LayoutBean(126, R.drawable.home_layout126));
                list.add(new LayoutBean(124, R.drawable.home_layout124));
                list.add(new LayoutBean(125, R.drawable.home_layout125));
                list.add(new LayoutBean(120, R.drawable.home_layout120));
                list.add(new LayoutBean(121, R.drawable.home_layout121));
                list.add(new LayoutBean(127, R.drawable.home_layout127));
                list.add(new LayoutBean(128, R.drawable.home_layout128));
                list.add(new LayoutBean(129, R.drawable.home_layout129));

                list.add(new LayoutBean(116, R.drawable.home_layout_116));list.add(new LayoutBean(9164, R.drawable.home_layout_9164));list.add(new LayoutBean(9165, R.drawable.home_layout_9165_2));list.add(new LayoutBean(9171, R.drawable.home_layout_9171));list.add(new LayoutBean(9180, R.drawable.home_layout_9180));list.add(new LayoutBean(9166, R.drawable.home_layout_9166_2));list.add(new LayoutBean(9181, R.drawable.home_layout_9181));list.add(new LayoutBean(9163, R.drawable.home_layout_9163_2));list.add(new LayoutBean(9162, R.drawable.home_layout_9162));list.add(new LayoutBean(9182, R.drawable.home_layout_9182));list.add(new LayoutBean(9161, R.drawable.home_layout_9161));list.add(new LayoutBean(9167, R.drawable.home_layout_9167));list.add(new LayoutBean(9172, R.drawable.home_layout_9172));list.add(new LayoutBean(9173, R.drawable.home_layout_9173));list.add(new LayoutBean(9168, R.drawable.home_layout_9168));list.add(new LayoutBean(9174, R.drawable.home_layout_9174));list.add(new LayoutBean(9177, R.drawable.home_layout_9177));list.add(new LayoutBean(9169, R.drawable.home_layout_9169));list.add(new LayoutBean(9176, R.drawable.home_layout_9176));list.add(new LayoutBean(9170, R.drawable.home_layout_9170));list.add(new LayoutBean(9178, R.drawable.home_layout_9178));list.add(new LayoutBean(9179, R.drawable.home_layout_9179));break;
            case 1:
                getDatas();
                break;
        }
        // iv_11 shows the square layouts (330 dp canvas, super grids too), iv_916 the 9:16 ones (277 x 492 dp)
        for (LayoutBean layout : list) (layout.getType() > 9000 ? list916 : list11).add(layout);
        // hotLayoutAdapter is non-null exactly when type is not 0, so this picks the adapter
        // created above. Either way the adapter is handed list, which onViewClicked later refills.
        if(hotLayoutAdapter!= null){
            hotLayoutAdapter.setNewData(list);
        }else{
            gridAdapter.setNewData(list);
        }
    }

    /**
     * Creates the dialog on first use and reuses it after that. The tip text is set after show, on
     * the dialog that is already visible.
     */
    private void showPermisssTipDialog(String tip){
        if (permissionTipDialog == null) {
            permissionTipDialog = new PermissionTipDialog(getActivity());
        }
        permissionTipDialog.show();
        permissionTipDialog.setTvTip(tip);
    }

    /**
     * Sends the three bean ids checked below to their own editor. Every other template goes to
     * GridEditActivity, which is started for a result with request code 10001.
     */
    private void jumpToGrid(LayoutBean layoutBean){
        // 603-605 are the super grid templates built in initData1-3
        if (layoutBean.getLayoutId() == 603 || layoutBean.getLayoutId() == 604 || layoutBean.getLayoutId() == 605){
            jumpToSuperGrid(layoutBean);
        }else{
            Intent intent = new Intent(getActivity(), GridEditActivity.class);
            intent.putExtra("layoutBean", layoutBean);
            intent.putExtra("Title", tite);
            startActivityForResult(intent,10001);
        }
    }

    /**
     * Unlike the grid path, this sends no Title extra and requests no result.
     */
    private void jumpToSuperGrid(LayoutBean layoutBean){
        Intent intent = new Intent(getActivity(), SuperGridEditActivity.class);
        intent.putExtra("layoutBean", layoutBean);
        startActivity(intent);
    }

    /**
     * Requests one page of templates, with pageNum as the page argument, and appends it to list.
     * For example, the first call sends page 1. A success with ten beans fills the empty list
     * through setNewData and moves pageNum to 2. The next load-more then sends page 2, appends the
     * beans, notifies the adapter and marks the load complete.
     */
    protected void getDatas(){
        ApiManager.getInstance().getTemplateListCid(10, pageNum, 10, 0,
                new ResponeListener<List<LayoutBean>>() {
                    @Override
                    public void onSuccess(List<LayoutBean> result) {
                        // pageNum advances before the result is checked, so a null or empty page
                        // still moves on to the next page number.
                        pageNum ++;
                        if(result!= null && result.size()>0 ){
                            if(list.size()==0){
                                list.addAll(result);
                                hotLayoutAdapter.setNewData(list);
                            }else{
                                list.addAll(result);
                                hotLayoutAdapter.notifyDataSetChanged();
                                hotLayoutAdapter.loadMoreComplete();
                            }
                        }else{
                            // A null or empty page ends paging, and the footer stops asking for
                            // more.
                            hotLayoutAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onNoData(String message) {
                        // Treated like an empty page: paging ends.
                        hotLayoutAdapter.loadMoreEnd();
                    }

                    @Override
                    public void onFailure(int errorCode,String errorMsg) {
                        // Shows the server message and puts the footer in its failed state.
                        // pageNum is unchanged, so a retry asks for the same page.
                        showToast(errorMsg);
                        hotLayoutAdapter.loadMoreFail();
                    }
                });
    }


    @OnClick({R.id.iv_11, R.id.iv_916})
    public void onViewClicked(View view) {
        // Each button selects itself, deselects the other, replaces the contents of list with the
        // matching subset in place, and then notifies whichever adapter is active. Because list11
        // and list916 are separate lists, switching back and forth restores the full subset each
        // time.
        switch (view.getId()) {
            case R.id.iv_11:
                iv11.setSelected(true);
                iv916.setSelected(false);
                list.clear();
                list.addAll(list11);
                if(hotLayoutAdapter!= null){
                    hotLayoutAdapter.notifyDataSetChanged();
                }else{
                    gridAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.iv_916:
                iv11.setSelected(false);
                iv916.setSelected(true);
                list.clear();
                list.addAll(list916);
                if(hotLayoutAdapter!= null){
                    hotLayoutAdapter.notifyDataSetChanged();
                }else{
                    gridAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onLoadMoreRequested(){
        getDatas();
    }

    PermissionTipDialog permissionTipDialog;

    /**
     * Builds super grid 603 on a 330 x 330 canvas with five 114 x 114 entries that share one
     * background. In the order A, B, C, E, D their left margins run 1, 50, 108, 156, 214, and
     * their top margins alternate 81 and 142. The rightmost entry gives 214 + 114 = 328, which
     * stays within the width of 330.
     */
    private LayoutBean initData1() {
        LayoutBean layoutBean = new LayoutBean();
        layoutBean.setLayoutId(603);
        layoutBean.setWidth(330);
        layoutBean.setHeight(330);
        layoutBean.setLocalBg(0);
        layoutBean.setIconResourse(R.drawable.super_grid_img4);
        // This local list shadows the field list and holds only the entries of this template.
        List<TemplateVideoBean> list = new ArrayList<>();
        TemplateVideoBean videoBeanA = new TemplateVideoBean();
        videoBeanA.setLocalBgResourse(R.drawable.super_grid_layout4_01);
        videoBeanA.setWidth(114);
        videoBeanA.setHeight(114);
        videoBeanA.setTopMargin(81);
        videoBeanA.setTopMarginFloat(0);
        videoBeanA.setLeftMargin(1);
        videoBeanA.setLeftMarginFloat(0);
        list.add(videoBeanA);
        TemplateVideoBean videoBeanB = new TemplateVideoBean();
        videoBeanB.setLocalBgResourse(R.drawable.super_grid_layout4_01);
        videoBeanB.setWidth(114);
        videoBeanB.setHeight(114);
        videoBeanB.setTopMargin(142);
        videoBeanB.setTopMarginFloat(0);
        videoBeanB.setLeftMargin(50);
        videoBeanB.setLeftMarginFloat(0);
        list.add(videoBeanB);

        TemplateVideoBean videoBeanC = new TemplateVideoBean();
        videoBeanC.setLocalBgResourse(R.drawable.super_grid_layout4_01);
        videoBeanC.setWidth(114);
        videoBeanC.setHeight(114);
        videoBeanC.setTopMargin(81);
        videoBeanC.setTopMarginFloat(0);
        videoBeanC.setLeftMargin(108);
        videoBeanC.setLeftMarginFloat(0);
        list.add(videoBeanC);

        TemplateVideoBean videoBeanD = new TemplateVideoBean();
        videoBeanD.setLocalBgResourse(R.drawable.super_grid_layout4_01);
        videoBeanD.setWidth(114);
        videoBeanD.setHeight(114);
        videoBeanD.setTopMargin(81);
        videoBeanD.setTopMarginFloat(0);
        videoBeanD.setLeftMargin(214);
        videoBeanD.setLeftMarginFloat(2);
        list.add(videoBeanD);

        TemplateVideoBean videoBeanE = new TemplateVideoBean();
        videoBeanE.setLocalBgResourse(R.drawable.super_grid_layout4_01);
        videoBeanE.setWidth(114);
        videoBeanE.setHeight(114);
        videoBeanE.setTopMargin(142);
        videoBeanE.setTopMarginFloat(0);
        videoBeanE.setLeftMargin(156);
        videoBeanE.setLeftMarginFloat(1);
        list.add(videoBeanE);

        layoutBean.setTemplateVideoBeanList(list);
        return layoutBean;
    }

    /**
     * Builds super grid 604 with two 155 x 155 entries. B's margins of 165 equal A's margin plus
     * its size (10 + 155). Also 165 + 155 = 320, which leaves the same 10 as A's margin against
     * the 330 canvas.
     */
    private LayoutBean initData2() {
        LayoutBean layoutBean = new LayoutBean();
        layoutBean.setLayoutId(604);
        layoutBean.setWidth(330);
        layoutBean.setHeight(330);
        layoutBean.setLocalBg(0);
        layoutBean.setIconResourse(R.drawable.super_grid_img5);
        List<TemplateVideoBean> list = new ArrayList<>();
        TemplateVideoBean videoBeanA = new TemplateVideoBean();
        videoBeanA.setLocalBgResourse(R.drawable.super_grid_layout5_01);
        videoBeanA.setWidth(155);
        videoBeanA.setHeight(155);
        videoBeanA.setTopMargin(10);
        videoBeanA.setTopMarginFloat(0);
        videoBeanA.setLeftMargin(10);
        videoBeanA.setLeftMarginFloat(0);
        list.add(videoBeanA);
        TemplateVideoBean videoBeanB = new TemplateVideoBean();
        videoBeanB.setLocalBgResourse(R.drawable.super_grid_layout5_01);
        videoBeanB.setWidth(155);
        videoBeanB.setHeight(155);
        videoBeanB.setTopMargin(165);
        videoBeanB.setTopMarginFloat(0);
        videoBeanB.setLeftMargin(165);
        videoBeanB.setLeftMarginFloat(0);
        list.add(videoBeanB);

        layoutBean.setTemplateVideoBeanList(list);
        return layoutBean;
    }

    /**
     * Builds super grid 605 with four entries of different sizes, each with its own background. A
     * spans 12 + 190 = 202 across, B's left margin of 212 leaves a gap of 10 after it, and B ends
     * at 212 + 105 = 317.
     */
    private LayoutBean initData3() {
        LayoutBean layoutBean = new LayoutBean();
        layoutBean.setLayoutId(605);
        layoutBean.setWidth(330);
        layoutBean.setHeight(330);
        layoutBean.setLocalBg(0);
        layoutBean.setIconResourse(R.drawable.super_grid_img6);
        List<TemplateVideoBean> list = new ArrayList<>();
        TemplateVideoBean videoBeanA = new TemplateVideoBean();
        videoBeanA.setLocalBgResourse(R.drawable.super_grid_layout6_01);
        videoBeanA.setWidth(190);
        videoBeanA.setHeight(225);
        videoBeanA.setTopMargin(13);
        videoBeanA.setTopMarginFloat(2);
        videoBeanA.setLeftMargin(12);
        videoBeanA.setLeftMarginFloat(2);
        list.add(videoBeanA);

        TemplateVideoBean videoBeanB = new TemplateVideoBean();
        videoBeanB.setLocalBgResourse(R.drawable.super_grid_layout6_02);
        videoBeanB.setWidth(105);
        videoBeanB.setHeight(115);
        videoBeanB.setTopMargin(13);
        videoBeanB.setTopMarginFloat(2);
        videoBeanB.setLeftMargin(212);
        videoBeanB.setLeftMarginFloat(2);
        list.add(videoBeanB);

        TemplateVideoBean videoBeanC = new TemplateVideoBean();
        videoBeanC.setLocalBgResourse(R.drawable.super_grid_layout6_03);
        videoBeanC.setWidth(125);
        videoBeanC.setHeight(143);
        videoBeanC.setTopMargin(173);
        videoBeanC.setTopMarginFloat(1);
        videoBeanC.setLeftMargin(36);
        videoBeanC.setLeftMarginFloat(1);
        list.add(videoBeanC);

        TemplateVideoBean videoBeanD = new TemplateVideoBean();
        videoBeanD.setLocalBgResourse(R.drawable.super_grid_layout6_04);
        videoBeanD.setWidth(125);
        videoBeanD.setHeight(179);
        videoBeanD.setTopMargin(138);
        videoBeanD.setTopMarginFloat(0);
        videoBeanD.setLeftMargin(192);
        videoBeanD.setLeftMarginFloat(2);
        list.add(videoBeanD);

        layoutBean.setTemplateVideoBeanList(list);
        return layoutBean;
    }

    /**
     * Runs for any request code, not only the storage request 1. When every result is granted, the
     * app folders are created; the tip dialog is closed in either case.
     */
    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                     int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (hasAllPermissionsGranted(grantResults)) {
            createRootFilePath();
        }
        if(permissionTipDialog != null && permissionTipDialog.isShowing()){
            permissionTipDialog.dismiss();
        }
    }

    /**
     * createOrExistsDir creates each folder if it is missing and leaves an existing one alone. Its
     * boolean results are not checked here.
     */
    private void createRootFilePath() {
        FileUtils.createOrExistsDir(Constans.ROOT_PATH);
        FileUtils.createOrExistsDir(Constans.PATH_MUSIC_FILE);
        FileUtils.createOrExistsDir(Constans.PATH_VIDEOFILE);
        FileUtils.createOrExistsDir(Constans.PATH_VIDEOFILE_MY);
        FileUtils.createOrExistsDir(Constans.PATH_VIDEO_EDIT);
    }

    /**
     * Returns false at the first denied entry. An empty grantResults array counts as all granted,
     * so the folders are created in that case too.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

}
