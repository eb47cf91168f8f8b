/*
 * Shows the user's collected templates in a two-column staggered grid, loaded once from the
 * server, and lets each item be collected or un-collected again in place. Tapping an item's
 * collect icon sends an add or delete request chosen by the item's cancel flag. The reply updates
 * that flag on the same CollectBean and redraws the icon only if the row still shows that bean.
 * Tapping elsewhere on an item maps its collect id to a LayoutBean (a hard-coded drawable set, one
 * of three generated grids, or the server's poster template) and opens an editor chosen by the
 * layout id's range. The adapter's data list is the shared state: loadData fills it, both
 * listeners read it by position, and isShowing checks it by identity.
 */
package com.ralraro.imageeditking.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.MyCollectionAdapter;
import com.ralraro.imageeditking.base.BaseActivity;
import com.ralraro.imageeditking.bean.CollectBean;
import com.ralraro.imageeditking.bean.LayoutBean;
import com.ralraro.imageeditking.bean.TemplateVideoBean;
import com.ralraro.imageeditking.net.ApiManager;
import com.ralraro.imageeditking.net.base.ResponeListener;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity {


    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Created in initView, so loadData, both listeners and isShowing all need initView to have run
     * first. Each entry in its data list is the very object that the add and delete callbacks
     * mutate and that isShowing compares by reference.
     */
    MyCollectionAdapter myCollectionAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    /**
     * Nothing is prepared here; the collection list arrives only through getDatas and loadData.
     */
    @Override
    protected void initData() {


    }

    @Override
    protected void initView() {
        // Transparent status bar with dark status icons, configured on the immersionBar inherited
        // from BaseActivity.
        immersionBar.transparentStatusBar()
                .statusBarDarkFont(true)
                .init();

        myCollectionAdapter = new MyCollectionAdapter(mActivity);
        // Two columns, scrolling vertically; being staggered, each column stacks its cells by
        // their own heights instead of aligning them in rows.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        // Nested scrolling is off, so this list does not pass its scroll deltas to a
        // nested-scrolling parent.
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(myCollectionAdapter);
        // Child clicks: only the iv_collect id is handled, and any other child id falls through
        // the switch with no effect.
        myCollectionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.iv_collect:
                        // The cancel flag picks the request. True means the item is currently not
                        // collected, so a tap adds it back; false means it is collected, so a tap
                        // deletes it. The flag changes only in the reply callbacks, so two quick
                        // taps send the same request twice in either direction.
                        if(myCollectionAdapter.getData().get(position).isCancelCollect()){
                            // The tapped view itself is handed on so the reply can update exactly
                            // this icon, once isShowing confirms the row still holds the same
                            // bean.
                            addColection((CollectBean) myCollectionAdapter.getData().get(position), (ImageView) view);
                        }else{
                            deleteColection((CollectBean) myCollectionAdapter.getData().get(position), (ImageView) view);
                        }
                        break;
                }

            }
        });
        // Item taps: first build a LayoutBean from the collect id, then pick the editor from that
        // bean's layout id.
        myCollectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The callback position is used directly as an index into the adapter's data list.
                CollectBean collectBean = myCollectionAdapter.getData().get(position);
                LayoutBean layoutBean = null;
                // Each hard-coded case gives its LayoutBean a layout id equal to the case id, so
                // the range checks below effectively test the collect id. Example: collect id 125
                // builds LayoutBean(125, home_layout125), which is neither above 10000 nor within
                // 600 to 602, so GridEditActivity opens.
                switch (collectBean.getCollectId()){
                    case 131:
                        layoutBean = new LayoutBean(131, R.drawable.home_layout131);
                        break;
                    case 130:
                        layoutBean = new LayoutBean(130, R.drawable.home_layout130);
                        break;
                    case 132:
                        layoutBean = new LayoutBean(132, R.drawable.home_layout132);
                        break;
                    case 129:
                        layoutBean = new LayoutBean(129, R.drawable.home_layout129);
                        break;
                    case 128:
                        layoutBean = new LayoutBean(128, R.drawable.home_layout128);
                        break;
                    case 127:
                        layoutBean = new LayoutBean(127, R.drawable.home_layout127);
                        break;
                    case 126:
                        layoutBean = new LayoutBean(126, R.drawable.home_layout126);
                        break;
                    case 125:
                        layoutBean = new LayoutBean(125, R.drawable.home_layout125);
                        break;
                    case 124:
                        layoutBean = new LayoutBean(124, R.drawable.home_layout124);
                        break;
                    case 123:
                        layoutBean = new LayoutBean(123, R.drawable.home_layout123);
                        break;
                    case 122:
                        layoutBean = new LayoutBean(122, R.drawable.home_layout122);
                        break;
                    case 121:
                        layoutBean = new LayoutBean(121, R.drawable.home_layout121);
                        break;
                    case 120:
                        layoutBean = new LayoutBean(120, R.drawable.home_layout120);
                        break;
                    case 119:
                        layoutBean = new LayoutBean(119, R.drawable.home_layout119);
                        break;
                    case 118:
                        layoutBean = new LayoutBean(118, R.drawable.home_layout118);
                        break;
                    case 116:
                        layoutBean = new LayoutBean(116,R.drawable.home_layout_116);
                        break;
                    case 115:
                        layoutBean = new LayoutBean(115,R.drawable.home_layout5_new);
                        break;
                    case 114:
                        layoutBean = new LayoutBean(114,R.drawable.home_layout4_new);
                        break;
                    case 113:
                        layoutBean = new LayoutBean(113,R.drawable.home_layout3_new);
                        break;
                    case 112:
                        layoutBean = new LayoutBean(112,R.drawable.home_layout2_new);
                        break;
                    case 111:
                        layoutBean = new LayoutBean(111,R.drawable.home_layout1_new);
                        break;
                    // Ids 41 to 44 use the four-argument form with a second drawable whose suffix
                    // is the id minus 20 (44 uses quwei_pre_24) and 0 in the last slot; ids 33 to
                    // 36 below follow the same pattern.
                    case 44:
                        layoutBean =  new LayoutBean(44,R.drawable.home_layout_44,R.drawable.quwei_pre_24,0);
                        break;
                    case 43:
                        layoutBean=  new LayoutBean(43,R.drawable.home_layout_43,R.drawable.quwei_pre_23,0);
                        break;
                    case 42:
                        layoutBean=  new LayoutBean(42,R.drawable.home_layout_42,R.drawable.quwei_pre_22,0);
                        break;
                    case 41:
                        layoutBean=  new LayoutBean(41,R.drawable.home_layout_41,R.drawable.quwei_pre_21,0);
                        break;
                    // Ids 600 to 602 build a fresh LayoutBean on every tap from initData3,
                    // initData2 and initData1 respectively, and all three fall in the 600 to 602
                    // range that opens SuperGridEditActivity.
                    case 602://超级九宫格-3
                        layoutBean=  initData3();
                        break;
                    case 601://超级九宫格-2
                        layoutBean= initData2();
                        break;
                    case 600://超级九宫格-1
                        layoutBean= initData1();
                        break;
                    // The listed 91xx ids use the two-argument form with their own drawable; all
                    // of them are below 10000 and outside 600 to 602, so they open
                    // GridEditActivity.
                    case 9161:
                        layoutBean=  new LayoutBean(9161,R.drawable.home_layout_9161);
                        break;
                    case 9162:
                        layoutBean=  new LayoutBean(9162,R.drawable.home_layout_9162);
                        break;
                    case 9163:
                        layoutBean=  new LayoutBean(9163,R.drawable.home_layout_9163);
                        break;
                    case 9164:
                        layoutBean=  new LayoutBean(9164,R.drawable.home_layout_9164);
                        break;
                    case 9165:
                        layoutBean=  new LayoutBean(9165,R.drawable.home_layout_9165);
                        break;
                    case 9166:
                        layoutBean=  new LayoutBean(9166,R.drawable.home_layout_9166);
                        break;
                    case 9167:
                        layoutBean=  new LayoutBean(9167,R.drawable.home_layout_9167);
                        break;
                    case 9168:
                        layoutBean=  new LayoutBean(9168,R.drawable.home_layout_9168);
                        break;
                    case 9169:
                        layoutBean=  new LayoutBean(9169,R.drawable.home_layout_9169);
                        break;
                    case 9170:
                        layoutBean=  new LayoutBean(9170,R.drawable.home_layout_9170);
                        break;
                    case 9171:
                        layoutBean=  new LayoutBean(9171,R.drawable.home_layout_9171);
                        break;
                    case 9172:
                        layoutBean=  new LayoutBean(9172,R.drawable.home_layout_9172);
                        break;
                    case 9173:
                        layoutBean=  new LayoutBean(9173,R.drawable.home_layout_9173);
                        break;
                    case 9174:
                        layoutBean=  new LayoutBean(9174,R.drawable.home_layout_9174);
                        break;

                    case 9176:
                        layoutBean=  new LayoutBean(9176,R.drawable.home_layout_9176);
                        break;
                    case 9177:
                        layoutBean=  new LayoutBean(9177,R.drawable.home_layout_9177);
                        break;
                    case 9178:
                        layoutBean=  new LayoutBean(9178,R.drawable.home_layout_9178);
                        break;
                    case 9179:
                        layoutBean=  new LayoutBean(9179,R.drawable.home_layout_9179);
                        break;

                    case 9180:
                        layoutBean=  new LayoutBean(9180,R.drawable.home_layout_9180);
                        break;
                    case 9181:
                        layoutBean=  new LayoutBean(9181,R.drawable.home_layout_9181);
                        break;
                    case 9182:
                        layoutBean=  new LayoutBean(9182,R.drawable.home_layout_9182);
                        break;
                    case 36:
                        layoutBean =  new LayoutBean(36,R.drawable.home_layout_36,R.drawable.quwei_pre_16,0);
                        break;
                    case 35:
                        layoutBean=  new LayoutBean(35,R.drawable.home_layout_35,R.drawable.quwei_pre_15,0);
                        break;
                    case 34:
                        layoutBean=  new LayoutBean(34,R.drawable.home_layout_34,R.drawable.quwei_pre_14,0);
                        break;
                    case 33:
                        layoutBean=  new LayoutBean(33,R.drawable.home_layout_33,R.drawable.quwei_pre_13,0);
                        break;
                    case 32:
                        // Ids 21 to 32 fill the fourth slot with a mask drawable, and both extra
                        // drawables use the id minus 20 as their suffix. Example: id 27 uses
                        // quwei_pre_7 and quwei_mask_7.
                        layoutBean = new LayoutBean(32, R.drawable.home_layout_32, R.drawable.quwei_pre_12, R.drawable.quwei_mask_12);

                        ;break;


                    case 31:
                        layoutBean =   new LayoutBean(31, R.drawable.home_layout_31, R.drawable.quwei_pre_11, R.drawable.quwei_mask_11);

                        ;break;

                    case 30:
                        layoutBean =    new LayoutBean(30, R.drawable.home_layout_30, R.drawable.quwei_pre_10, R.drawable.quwei_mask_10);

                        ;break; case 29:
                        layoutBean = new LayoutBean(29, R.drawable.home_layout_29, R.drawable.quwei_pre_9, R.drawable.quwei_mask_9);

                        ;break; case 28:
                        layoutBean =  new LayoutBean(28, R.drawable.home_layout_28, R.drawable.quwei_pre_8, R.drawable.quwei_mask_8);

                        ;break; case 27:
                        layoutBean =  new LayoutBean(27, R.drawable.home_layout_27, R.drawable.quwei_pre_7, R.drawable.quwei_mask_7);

                        ;break; case 26:
                        layoutBean =   new LayoutBean(26, R.drawable.home_layout_26, R.drawable.quwei_pre_6, R.drawable.quwei_mask_6);

                        ;break; case 25:
                        layoutBean =  new LayoutBean(25, R.drawable.home_layout_25, R.drawable.quwei_pre_5, R.drawable.quwei_mask_5);

                        ;break; case 24:
                        layoutBean =   new LayoutBean(24, R.drawable.home_layout_24, R.drawable.quwei_pre_4, R.drawable.quwei_mask_4);

                        ;break;  case 23:
                        layoutBean =  new LayoutBean(23, R.drawable.home_layout_23, R.drawable.quwei_pre_3, R.drawable.quwei_mask_3);

                        ;break;  case 22:
                        layoutBean =   new LayoutBean(22, R.drawable.home_layout_22, R.drawable.quwei_pre_2, R.drawable.quwei_mask_2);

                        ;break;   case 21:
                        layoutBean =  new LayoutBean(21, R.drawable.home_layout_21, R.drawable.quwei_pre_1, R.drawable.quwei_mask_1);

                        // Any id not listed above falls back to the server-supplied poster
                        // template. If that is null, layoutBean stays null and the tap does
                        // nothing.
                        ;break;   default:
                        if(collectBean.getPosterTemplateDTO() != null){
                            // Here the template's own layout id decides the editor below, not the
                            // collect id, so a template whose layout id is above 10000 opens
                            // PosterEditActivity.
                            layoutBean = collectBean.getPosterTemplateDTO();
                        }
                        break;
                }

                // A null bean, meaning an unlisted id without a poster template, skips navigation
                // without any message.
                if(layoutBean != null) {
                    // The ranges are checked in this order: above 10000 goes to the poster editor,
                    // 600 to 602 to the super grid editor, and everything else, including 0 or
                    // negative ids, to the grid editor. Example: 9182 fails both the first and the
                    // second test, so it opens GridEditActivity.
                    if (layoutBean.getLayoutId() > 10000) {
                        Intent intent = new Intent(mActivity, PosterEditActivity.class);
                        // All three editors receive the bean under the same "layoutBean" extra
                        // key, and passing it through putExtra requires LayoutBean to be
                        // Serializable or Parcelable.
                        intent.putExtra("layoutBean", layoutBean);
                        startActivity(intent);
                    }else if(layoutBean.getLayoutId() >= 600 && layoutBean.getLayoutId() <= 602){
                        Intent intent = new Intent(mActivity, SuperGridEditActivity.class);
                        intent.putExtra("layoutBean", layoutBean);
                        startActivity(intent);
                    }else{
                        Intent intent = new Intent(mActivity, GridEditActivity.class);
                        intent.putExtra("layoutBean", layoutBean);
                        startActivity(intent);

                    }
                }
            }
        });
    }

    /**
     * Data entry point invoked through BaseActivity; it only delegates to loadData.
     */
    @Override
    protected void getDatas() {
        loadData();
    }


    /**
     * The back icon closes the activity; butterknife binds this handler through the iv_back id.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        this.finish();
    }

    /**
     * A single request with arguments 1 and 1000. Nothing here asks for more, so whatever that one
     * call returns is the entire list that is shown.
     */
    private void loadData(){
        ApiManager.getInstance().getCollectionList(1, 1000, new ResponeListener<List<CollectBean>>() {
            @Override
            public void onSuccess(List<CollectBean> data) {

                // A null or empty reply leaves the adapter as it was, which is empty on first
                // load, rather than clearing it. setNewData replaces the whole list, so beans from
                // any earlier list no longer pass isShowing's identity check.
                if(data != null && data.size() > 0){
                    myCollectionAdapter.setNewData(data);
                }

            }

            // onNoData and onFailure both leave the grid untouched and show nothing to the user.
            @Override
            public void onNoData(String msg) {

            }

            @Override
            public void onFailure(int httpCode, String description) {

            }
        });
    }

    /**
     * The id is sent as a decimal string. On success and on onNoData, the flag is cleared and the
     * icon shows as collected while its row still shows this item. On failure, only a toast
     * appears, and the flag and icon stay as they were. A second tap before the reply arrives
     * sends the same add request again.
     */
    private void addColection(final CollectBean collectBean, final ImageView iv){
        ApiManager.getInstance().addCollection(collectBean.getCollectId() + "", new ResponeListener<CollectBean>() {
            @Override
            public void onSuccess(CollectBean collectBean1) {

                collectBean.setCancelCollect(false);
                // The ImageView captured at click time may already be bound to a different item by
                // the time the reply arrives, so it is redrawn only after this check. The flag on
                // the bean is set either way.
                if (isShowing(collectBean, iv)) {
                    iv.setImageResource(R.drawable.my_collection_collected);
                }
            }

            @Override
            public void onNoData(String msg) {

                collectBean.setCancelCollect(false);
                if (isShowing(collectBean, iv)) {
                    iv.setImageResource(R.drawable.my_collection_collected);
                }
            }

            @Override
            public void onFailure(int httpCode, String description) {
                // The flag stays true, so the next tap on this icon tries the add again.
                showToast(description);
            }
        });
    }

    /**
     * Maps iv back to its row and checks that the row still shows this exact bean. It returns
     * false when iv is no longer inside the RecyclerView, when the holder has no adapter position
     * (NO_POSITION is -1, which gives a negative index), or when the data at that index is a
     * different object.
     */
    private boolean isShowing(CollectBean collectBean, ImageView iv) {
        RecyclerView.ViewHolder holder = recyclerview.findContainingViewHolder(iv);
        if (holder == null) {
            return false;
        }
        // Adapter positions count header views, so the header count is subtracted to get a data
        // index. Example: with one header and a holder at adapter position 4, the index is 3, and
        // data.get(3) is the element compared.
        int index = holder.getAdapterPosition() - myCollectionAdapter.getHeaderLayoutCount();
        // This is reference equality, not equals, so an equal-looking bean from a reloaded list
        // does not count as the same row.
        return index >= 0 && index < myCollectionAdapter.getData().size()
                && myCollectionAdapter.getData().get(index) == collectBean;
    }

    /**
     * Mirrors addColection. Success or onNoData sets the cancel flag to true and, if the row still
     * shows this bean, switches to the not-collected icon. The item is never removed from the
     * list, so the user can tap again to add it back. Failure shows only a toast and leaves the
     * flag false, so the next tap repeats the delete.
     */
    private void deleteColection(final CollectBean collectBean, final ImageView iv){
        // The id is sent as its decimal string; for example, 9161 becomes "9161".
        ApiManager.getInstance().deldeteCollection(collectBean.getCollectId() + "", new ResponeListener<CollectBean>() {
            @Override
            public void onSuccess(CollectBean collectBean1) {

                // Setting the flag first means the next tap takes the add branch, even when the
                // icon is not redrawn because the row was recycled.
                collectBean.setCancelCollect(true);
                if (isShowing(collectBean, iv)) {
                    iv.setImageResource(R.drawable.my_collection_not_collect);
                }

            }

            @Override
            public void onNoData(String msg) {

                collectBean.setCancelCollect(true);
                if (isShowing(collectBean, iv)) {
                    iv.setImageResource(R.drawable.my_collection_not_collect);
                }

            }

            @Override
            public void onFailure(int httpCode, String description) {

                // No icon or flag change here, so the row still reads as collected.
                showToast(description);
            }
        });
    }


    /**
     * Builds the layout for id 600 on a 330 by 330 canvas with its own background and mask
     * drawables and eleven cells. Each TemplateVideoBean holds a drawable, a width and height, top
     * and left margins, and a top and left float value, each of which is 0, 1 or 2 here.
     */
    private LayoutBean initData1() {
        LayoutBean layoutBean = new LayoutBean();
        layoutBean.setLayoutId(600);
        layoutBean.setWidth(330);
        layoutBean.setHeight(330);
        layoutBean.setLocalBg(R.drawable.supergrid_bg01);
        layoutBean.setMaskBgId(R.drawable.super_grid_img1);
        // Cells are kept in the order they are added. The one using super_grid_layout_05 is
        // appended after _11, so it is the eleventh entry and not the fifth.
        List<TemplateVideoBean> templateVideoBeans = new ArrayList<>();

        // For every cell here, margin plus size stays within 330. Example: left 15 + width 102 =
        // 117 and top 34 + height 120 = 154; the widest reach is 254 + 73 = 327.
        TemplateVideoBean videoBean = new TemplateVideoBean();
        videoBean.setLocalBgResourse(R.drawable.super_grid_layout_01);
        videoBean.setWidth(102);
        videoBean.setHeight(120);
        videoBean.setTopMargin(34);
        videoBean.setTopMarginFloat(0);
        videoBean.setLeftMargin(15);
        videoBean.setLeftMarginFloat(2);
        templateVideoBeans.add(videoBean);

        videoBean = new TemplateVideoBean();
        videoBean.setLocalBgResourse(R.drawable.super_grid_layout_02);
        videoBean.setWidth(136);
        videoBean.setHeight(114);
        videoBean.setTopMargin(43);
        videoBean.setTopMarginFloat(1);
        videoBean.setLeftMargin(75);
        videoBean.setLeftMarginFloat(1);
        templateVideoBeans.add(videoBean);

        videoBean = new TemplateVideoBean();
        videoBean.setLocalBgResourse(R.drawable.super_grid_layout_03);
        videoBean.setWidth(149);
        videoBean.setHeight(59);
        videoBean.setTopMargin(28);
        videoBean.setTopMarginFloat(0);
        videoBean.setLeftMargin(172);
        videoBean.setLeftMarginFloat(2);
        templateVideoBeans.add(videoBean);

        videoBean = new TemplateVideoBean();
        videoBean.setLocalBgResourse(R.drawable.super_grid_layout_04);
        videoBean.setWidth(62);
        videoBean.setHeight(79);
        videoBean.setTopMargin(85);
        videoBean.setTopMarginFloat(1);
        videoBean.setLeftMargin( 3);
        videoBean.setLeftMarginFloat(1);
        templateVideoBeans.add(videoBean);

        videoBean = new TemplateVideoBean();
        videoBean.setLocalBgResourse(R.drawable.super_grid_layout_06);
        videoBean.setWidth(73);
        videoBean.setHeight(93);
        videoBean.setTopMargin(89);
        videoBean.setTopMarginFloat(0);
        videoBean.setLeftMargin(254);
        videoBean.setLeftMarginFloat(0);
        templateVideoBeans.add(videoBean);

        videoBean = new TemplateVideoBean();
        videoBean.setLocalBgResourse(R.drawable.super_grid_layout_07);
        videoBean.setWidth( 80);
        videoBean.setHeight( 93);
        videoBean.setTopMargin(163);
        videoBean.setTopMarginFloat(1);
        videoBean.setLeftMargin(17);
        videoBean.setLeftMarginFloat(2);
        templateVideoBeans.add(videoBean);

        videoBean = new TemplateVideoBean();
        videoBean.setLocalBgResourse(R.drawable.super_grid_layout_08);
        videoBean.setWidth(105);
        videoBean.setHeight(105);
        videoBean.setTopMargin( 151);
        videoBean.setTopMarginFloat(0);
        videoBean.setLeftMargin( 104);
        videoBean.setLeftMarginFloat(0);
        templateVideoBeans.add(videoBean);

        videoBean = new TemplateVideoBean();
        videoBean.setLocalBgResourse(R.drawable.super_grid_layout_09);
        videoBean.setWidth(128);
        videoBean.setHeight( 129);
        videoBean.setTopMargin( 100);
        videoBean.setTopMarginFloat(0);
        videoBean.setLeftMargin( 171);
        videoBean.setLeftMarginFloat(0);
        templateVideoBeans.add(videoBean);

        videoBean = new TemplateVideoBean();
        videoBean.setLocalBgResourse(R.drawable.super_grid_layout_10);
        videoBean.setWidth(59);
        videoBean.setHeight(74);
        videoBean.setTopMargin(231);
        videoBean.setTopMarginFloat(1);
        videoBean.setLeftMargin(106);
        videoBean.setLeftMarginFloat(2);
        templateVideoBeans.add(videoBean);

        videoBean = new TemplateVideoBean();
        videoBean.setLocalBgResourse(R.drawable.super_grid_layout_11);
        videoBean.setWidth(96);
        videoBean.setHeight(74);
        videoBean.setTopMargin( 231);
        videoBean.setTopMarginFloat(2);
        videoBean.setLeftMargin( 171);
        videoBean.setLeftMarginFloat(0);
        templateVideoBeans.add(videoBean);

        videoBean = new TemplateVideoBean();
        videoBean.setLocalBgResourse(R.drawable.super_grid_layout_05);
        videoBean.setWidth(77);
        videoBean.setHeight( 59);
        videoBean.setTopMargin(80);
        videoBean.setTopMarginFloat(1);
        videoBean.setLeftMargin(171);
        videoBean.setLeftMarginFloat(2);
        templateVideoBeans.add(videoBean);



        // The list is attached only after all cells have been added. The bean is returned without
        // being stored, so each call yields independent objects.
        layoutBean.setTemplateVideoBeanList(templateVideoBeans);

        return layoutBean;
    }


    /**
     * Builds id 601 on the same 330 by 330 canvas with background 02 and mask img2. Its nine cells
     * are added in drawable order 01, 03, 04, 02 and then 05 to 09, and that add order is the list
     * order.
     */
    private LayoutBean initData2() {
        LayoutBean layoutBean = new LayoutBean();
        layoutBean.setLayoutId(601);
        layoutBean.setWidth(330);
        layoutBean.setHeight(330);
        layoutBean.setLocalBg(R.drawable.supergrid_bg02);
        layoutBean.setMaskBgId(R.drawable.super_grid_img2);
        List<TemplateVideoBean> templateVideoBeans = new ArrayList<>();

        TemplateVideoBean videoBean = new TemplateVideoBean();
        videoBean.setLocalBgResourse(R.drawable.super_grid_layout2_01);
        videoBean.setWidth(40);
        videoBean.setHeight(56);
        videoBean.setTopMargin(80);
        videoBean.setTopMarginFloat(1);
        videoBean.setLeftMargin(11);
        videoBean.setLeftMarginFloat(0);
        templateVideoBeans.add(videoBean);

        videoBean = new TemplateVideoBean();
        videoBean.setLocalBgResourse(R.drawable.super_grid_layout2_03);
        videoBean.setWidth(60);
        videoBean.setHeight(43);
        videoBean.setTopMargin(60);
        videoBean.setTopMarginFloat(0);
        videoBean.setLeftMargin(117);
        videoBean.setLeftMarginFloat(1);
        templateVideoBeans.add(videoBean);

        videoBean = new TemplateVideoBean();
        videoBean.setLocalBgResourse(R.drawable.super_grid_layout2_04);
        videoBean.setWidth(83);
        videoBean.setHeight(70);
        videoBean.setTopMargin(42);
        videoBean.setTopMarginFloat(2);
        videoBean.setLeftMargin(184);
        videoBean.setLeftMarginFloat(2);
        templateVideoBeans.add(videoBean);

        videoBean = new TemplateVideoBean();
        videoBean.setLocalBgResourse(R.drawable.super_grid_layout2_02);
        videoBean.setWidth(43);
        videoBean.setHeight(61);
        videoBean.setTopMargin(36);
        videoBean.setTopMarginFloat(1);
        videoBean.setLeftMargin(64);
        videoBean.setLeftMarginFloat(1);
        templateVideoBeans.add(videoBean);

        // This cell reaches furthest right: left 274 + width 40 = 314, still inside 330.
        videoBean = new TemplateVideoBean();
        videoBean.setLocalBgResourse(R.drawable.super_grid_layout2_05);
        videoBean.setWidth(40);
        videoBean.setHeight(56);
        videoBean.setTopMargin(96);
        videoBean.setTopMarginFloat(2);
        videoBean.setLeftMargin(274);
        videoBean.setLeftMarginFloat(2);
        templateVideoBeans.add(videoBean);

        videoBean = new TemplateVideoBean();
        videoBean.setLocalBgResourse(R.drawable.super_grid_layout2_06);
        videoBean.setWidth( 70);
        videoBean.setHeight(70);
        videoBean.setTopMargin(116);
        videoBean.setTopMarginFloat(0);
        videoBean.setLeftMargin( 56);
        videoBean.setLeftMarginFloat(0);
        templateVideoBeans.add(videoBean);

        videoBean = new TemplateVideoBean();
        videoBean.setLocalBgResourse(R.drawable.super_grid_layout2_07);
        videoBean.setWidth(60);
        videoBean.setHeight( 43);
        videoBean.setTopMargin( 196);
        videoBean.setTopMarginFloat(2);
        videoBean.setLeftMargin( 68);
        videoBean.setLeftMarginFloat(0);
        templateVideoBeans.add(videoBean);

        videoBean = new TemplateVideoBean();
        videoBean.setLocalBgResourse(R.drawable.super_grid_layout2_08);
        videoBean.setWidth( 70);
        videoBean.setHeight( 60);
        videoBean.setTopMargin( 171);
        videoBean.setTopMarginFloat(0);
        videoBean.setLeftMargin(137);
        videoBean.setLeftMarginFloat(2);
        templateVideoBeans.add(videoBean);

        videoBean = new TemplateVideoBean();
        videoBean.setLocalBgResourse(R.drawable.super_grid_layout2_09);
        videoBean.setWidth(53);
        videoBean.setHeight( 60);
        videoBean.setTopMargin( 184);
        videoBean.setTopMarginFloat(0);
        videoBean.setLeftMargin(211);
        videoBean.setLeftMarginFloat(1);
        templateVideoBeans.add(videoBean);



        // A new list and bean are built on every call, just as in initData1.
        layoutBean.setTemplateVideoBeanList(templateVideoBeans);

        return layoutBean;
    }


    /**
     * Builds id 602 with ten cells that all share super_grid_layout3_01 and a 79 by 91 size, so
     * only the margins and float values differ. They form three rows: top 50 and top 189, each
     * with left 45, 125 and 205 (steps of 80), and top 119 with left 5, 85, 165 and 246. Each cell
     * stays inside 330; for example, 246 + 79 = 325 and 189 + 91 = 280.
     */
    private LayoutBean initData3() {
        LayoutBean layoutBean = new LayoutBean();
        layoutBean.setLayoutId(602);
        layoutBean.setWidth(330);
        layoutBean.setHeight(330);
        layoutBean.setLocalBg(R.drawable.supergrid_bg03);
        layoutBean.setMaskBgId(R.drawable.super_grid_img3);
        List<TemplateVideoBean> templateVideoBeans = new ArrayList<>();

        TemplateVideoBean videoBean = new TemplateVideoBean();
        videoBean.setLocalBgResourse(R.drawable.super_grid_layout3_01);
        videoBean.setWidth(79);
        videoBean.setHeight(91);
        videoBean.setTopMargin(50);
        videoBean.setTopMarginFloat(0);
        videoBean.setLeftMargin(45);
        videoBean.setLeftMarginFloat(0);
        templateVideoBeans.add(videoBean);


        videoBean = new TemplateVideoBean();
        videoBean.setLocalBgResourse(R.drawable.super_grid_layout3_01);
        videoBean.setWidth(79);
        videoBean.setHeight(91);
        videoBean.setTopMargin(50);
        videoBean.setTopMarginFloat(0);
        videoBean.setLeftMargin(125);
        // Across each three-cell row the left float value runs 0, 1, 2 with increasing left
        // margin.
        videoBean.setLeftMarginFloat(1);
        templateVideoBeans.add(videoBean);

        videoBean = new TemplateVideoBean();
        videoBean.setLocalBgResourse(R.drawable.super_grid_layout3_01);
        videoBean.setWidth(79);
        videoBean.setHeight(91);
        videoBean.setTopMargin(50);
        videoBean.setTopMarginFloat(0);
        videoBean.setLeftMargin(205);
        videoBean.setLeftMarginFloat(2);
        templateVideoBeans.add(videoBean);


        videoBean = new TemplateVideoBean();
        videoBean.setLocalBgResourse(R.drawable.super_grid_layout3_01);
        videoBean.setWidth(79);
        videoBean.setHeight(91);
        videoBean.setTopMargin(189);
        videoBean.setTopMarginFloat(0);
        videoBean.setLeftMargin(45);
        videoBean.setLeftMarginFloat(0);
        templateVideoBeans.add(videoBean);



        videoBean = new TemplateVideoBean();
        videoBean.setLocalBgResourse(R.drawable.super_grid_layout3_01);
        videoBean.setWidth(79);
        videoBean.setHeight(91);
        videoBean.setTopMargin(189);
        videoBean.setTopMarginFloat(0);
        videoBean.setLeftMargin(125);
        videoBean.setLeftMarginFloat(1);
        templateVideoBeans.add(videoBean);

        videoBean = new TemplateVideoBean();
        videoBean.setLocalBgResourse(R.drawable.super_grid_layout3_01);
        videoBean.setWidth(79);
        videoBean.setHeight(91);
        videoBean.setTopMargin(189);
        videoBean.setTopMarginFloat(0);
        videoBean.setLeftMargin(205);
        videoBean.setLeftMarginFloat(2);
        templateVideoBeans.add(videoBean);



        // The middle row uses top float 1 and starts further left at 5, with four cells instead of
        // three.
        videoBean = new TemplateVideoBean();
        videoBean.setLocalBgResourse(R.drawable.super_grid_layout3_01);
        videoBean.setWidth(79);
        videoBean.setHeight(91);
        videoBean.setTopMargin(119);
        videoBean.setTopMarginFloat(1);
        videoBean.setLeftMargin(5);
        videoBean.setLeftMarginFloat(0);
        templateVideoBeans.add(videoBean);


        videoBean = new TemplateVideoBean();
        videoBean.setLocalBgResourse(R.drawable.super_grid_layout3_01);
        videoBean.setWidth(79);
        videoBean.setHeight(91);
        videoBean.setTopMargin(119);
        videoBean.setTopMarginFloat(1);
        videoBean.setLeftMargin(85);
        videoBean.setLeftMarginFloat(1);
        templateVideoBeans.add(videoBean);

        videoBean = new TemplateVideoBean();
        videoBean.setLocalBgResourse(R.drawable.super_grid_layout3_01);
        videoBean.setWidth(79);
        videoBean.setHeight(91);
        videoBean.setTopMargin(119);
        videoBean.setTopMarginFloat(1);
        videoBean.setLeftMargin(165);
        videoBean.setLeftMarginFloat(2);
        templateVideoBeans.add(videoBean);


        videoBean = new TemplateVideoBean();
        videoBean.setLocalBgResourse(R.drawable.super_grid_layout3_01);
        videoBean.setWidth(79);
        videoBean.setHeight(91);
        videoBean.setTopMargin(119);
        videoBean.setTopMarginFloat(1);
        // This last cell's step from 165 is 81 rather than 80, and its left float value goes back
        // to 0.
        videoBean.setLeftMargin(246);
        videoBean.setLeftMarginFloat(0);
        templateVideoBeans.add(videoBean);


        layoutBean.setTemplateVideoBeanList(templateVideoBeans);

        return layoutBean;
    }

}
