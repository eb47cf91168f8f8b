/*
 * Shows a full-width, focusable bottom popup for choosing a layout: a tab strip with three groups
 * above one horizontal list of layout thumbnails. The constructor takes the layout currently in
 * use and builds everything in init. That covers the window settings, the tab titles, three
 * hard-coded layout lists and a single LayoutAdapter whose data is swapped whenever a tab is
 * selected. Thumbnail taps go straight to the listener supplied by the caller, which decides what
 * to do with the chosen layout. Finally, the starting tab and the highlighted item are derived
 * from the current layout's type, so the popup opens on that layout.
 */
package com.ralraro.imageeditking.widget.popupWindow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.LayoutAdapter;
import com.ralraro.imageeditking.bean.LayoutBean;
import com.ralraro.imageeditking.bean.WhBean;
import com.ralraro.imageeditking.widget.LayoutTablout;

import java.util.ArrayList;
import java.util.List;

public class LayoutPopupWindow extends PopupWindow {
    private final LayoutInflater minflater;
    private Activity mActivity;
    private View mView;
    private List<String> mItemNames;
    /**
     * Handed straight to the adapter, so it receives every thumbnail tap along with a position in
     * the list currently shown.
     */
    BaseQuickAdapter.OnItemClickListener mItemClickListener;
    TabLayout.OnTabSelectedListener tabClickListener;
    LayoutTablout tablout;
    RecyclerView rv;
    LayoutBean layoutBean;

    /**
     * layoutBean is only read for its type, which picks the starting tab and the highlighted item.
     */
    public LayoutPopupWindow(Activity activity, LayoutBean layoutBean, BaseQuickAdapter.OnItemClickListener itemClickListener) {
        this.mActivity = activity;
        this.mItemClickListener = itemClickListener;
        this.tabClickListener = tabClickListener;
        minflater = activity.getLayoutInflater();
        init(layoutBean);
    }

    private void init(LayoutBean layoutBean) {

        mView = minflater.inflate(R.layout.pop_layout, null);
        rv = mView.findViewById(R.id.rv);
        tablout = mView.findViewById(R.id.tablout);
        ImageView ivDown = mView.findViewById(R.id.iv_down);

        // The down arrow closes the popup.
        ivDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        //设置布局
        setContentView(mView);
        // 设置弹出窗体的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可获取焦点
        setFocusable(true);
        //设置点击窗口区域外为可焦点区域
        setOutsideTouchable(true);
        update();
        setAnimationStyle(R.style.PopAnimation);
        // Tab titles in tab order: index 0 is the 11 group, index 1 the 916 group and index 2 the
        // 2 group. Each entry has a normal icon and a selected icon. The onTabSelected switch and
        // the type ranges below rely on this order.
        List<WhBean> whBeen = new ArrayList<>();
        whBeen.add(new WhBean(11, R.drawable.pop_hw_item_11_ic,R.drawable.pop_hw_item_11_selected_ic));
        whBeen.add(new WhBean(916, R.drawable.pop_hw_item_916_ic,R.drawable.pop_hw_item_916_selected_ic));
        whBeen.add(new WhBean(2, R.drawable.pop_hw_item_2_ic,R.drawable.pop_hw_item_2_selected_ic));
        tablout.setTitle(whBeen);


        // Data for tab 0. The types run from 111 to 121 without 117, so from 118 on the list index
        // is no longer the type minus 111; 118 sits at index 6.
        List<LayoutBean> layoutBeans111 = new ArrayList<>();
        layoutBeans111.add(new LayoutBean(111, R.drawable.pop_layout_111));
        layoutBeans111.add(new LayoutBean(112, R.drawable.pop_layout_112));
        layoutBeans111.add(new LayoutBean(113, R.drawable.pop_layout_113));
        layoutBeans111.add(new LayoutBean(114, R.drawable.pop_layout_114));
        layoutBeans111.add(new LayoutBean(115, R.drawable.pop_layout_115));
        layoutBeans111.add(new LayoutBean(116, R.drawable.pop_layout_116));
        layoutBeans111.add(new LayoutBean(118, R.drawable.pop_layout_118));
        layoutBeans111.add(new LayoutBean(119, R.drawable.pop_layout_119));
        layoutBeans111.add(new LayoutBean(120, R.drawable.pop_layout_120));
        layoutBeans111.add(new LayoutBean(121, R.drawable.pop_layout_121));

        // Data for tab 1. The types are not in numeric order (9164 is first, 9161 is sixth), so
        // the 9000 cases in the selection switch below map each type to its index one by one.
        List<LayoutBean> layoutBeans9000 = new ArrayList<>();
        layoutBeans9000.add(new LayoutBean(9164, R.drawable.pop_layout_9164));
        layoutBeans9000.add(new LayoutBean(9165, R.drawable.pop_layout_9165));
        layoutBeans9000.add(new LayoutBean(9166, R.drawable.pop_layout_9166));
        layoutBeans9000.add(new LayoutBean(9162, R.drawable.pop_layout_9162));
        layoutBeans9000.add(new LayoutBean(9163, R.drawable.pop_layout_9163));
        layoutBeans9000.add(new LayoutBean(9161, R.drawable.pop_layout_9161));
        layoutBeans9000.add(new LayoutBean(9167, R.drawable.pop_layout_9167));
        layoutBeans9000.add(new LayoutBean(9168, R.drawable.pop_layout_9168));
        layoutBeans9000.add(new LayoutBean(9169, R.drawable.pop_layout_9169));
        layoutBeans9000.add(new LayoutBean(9170, R.drawable.pop_layout_9170));

        //type，布局缩略小图，布局预览图，布局mask图
        List<LayoutBean> layoutBeans2x = new ArrayList<>();
        // Entries take the type, a thumbnail, a preview image and a mask image. Only the first 12
        // entries (types 21 to 32) carry a mask drawable.
        layoutBeans2x.add(new LayoutBean(21, R.drawable.pop_layout_21, R.drawable.quwei_pre_1, R.drawable.quwei_mask_1));
        layoutBeans2x.add(new LayoutBean(22, R.drawable.pop_layout_22, R.drawable.quwei_pre_2, R.drawable.quwei_mask_2));
        layoutBeans2x.add(new LayoutBean(23, R.drawable.pop_layout_23, R.drawable.quwei_pre_3, R.drawable.quwei_mask_3));
        layoutBeans2x.add(new LayoutBean(24, R.drawable.pop_layout_24, R.drawable.quwei_pre_4, R.drawable.quwei_mask_4));

        layoutBeans2x.add(new LayoutBean(25, R.drawable.pop_layout_25, R.drawable.quwei_pre_5, R.drawable.quwei_mask_5));
        layoutBeans2x.add(new LayoutBean(26, R.drawable.pop_layout_26, R.drawable.quwei_pre_6, R.drawable.quwei_mask_6));
        layoutBeans2x.add(new LayoutBean(27, R.drawable.pop_layout_27, R.drawable.quwei_pre_7, R.drawable.quwei_mask_7));
        layoutBeans2x.add(new LayoutBean(28, R.drawable.pop_layout_28, R.drawable.quwei_pre_8, R.drawable.quwei_mask_8));

        layoutBeans2x.add(new LayoutBean(29, R.drawable.pop_layout_29, R.drawable.quwei_pre_9, R.drawable.quwei_mask_9));
        layoutBeans2x.add(new LayoutBean(30, R.drawable.pop_layout_30, R.drawable.quwei_pre_10, R.drawable.quwei_mask_10));
        layoutBeans2x.add(new LayoutBean(31, R.drawable.pop_layout_31, R.drawable.quwei_pre_11, R.drawable.quwei_mask_11));
        layoutBeans2x.add(new LayoutBean(32, R.drawable.pop_layout_32, R.drawable.quwei_pre_12, R.drawable.quwei_mask_12));

        // From type 33 on, the mask id is 0.
        layoutBeans2x.add(new LayoutBean(33, R.drawable.pop_layout_33, R.drawable.quwei_pre_13, 0));
        layoutBeans2x.add(new LayoutBean(34, R.drawable.pop_layout_34, R.drawable.quwei_pre_14, 0));
        layoutBeans2x.add(new LayoutBean(35, R.drawable.pop_layout_35, R.drawable.quwei_pre_15, 0));
        layoutBeans2x.add(new LayoutBean(36, R.drawable.pop_layout_36, R.drawable.quwei_pre_16, 0));

        // The types jump from 36 to 41, so type 41 sits at index 16. The list holds 20 entries,
        // indices 0 to 19.
        layoutBeans2x.add(new LayoutBean(41, R.drawable.pop_layout_41, R.drawable.quwei_pre_21, 0));
        layoutBeans2x.add(new LayoutBean(42, R.drawable.pop_layout_42, R.drawable.quwei_pre_22, 0));
        layoutBeans2x.add(new LayoutBean(43, R.drawable.pop_layout_43, R.drawable.quwei_pre_23, 0));
        layoutBeans2x.add(new LayoutBean(44, R.drawable.pop_layout_44, R.drawable.quwei_pre_24, 0));


        // One adapter serves all three tabs. setNewData replaces its list, so the position passed
        // to mItemClickListener indexes whichever list is current at the time of the tap.
        LayoutAdapter layoutAdapter = new LayoutAdapter(mActivity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(layoutAdapter);
        layoutAdapter.setOnItemClickListener(mItemClickListener);
        // Shows the 111 list before any tab selection runs. This matters when the tab chosen below
        // is already selected, because that selection only reaches onTabReselected, which loads
        // nothing.
        layoutAdapter.setNewData(layoutBeans111);

        tablout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Maps the tab index to its list. An index above 2 only shows a long toast and
                // leaves the current data in place.
                int pos = tab.getPosition();
                switch (pos) {
                    case 0:
                        layoutAdapter.setNewData(layoutBeans111);
                        break;
                    case 1:
                        layoutAdapter.setNewData(layoutBeans9000);
                        break;
                    case 2:
                        layoutAdapter.setNewData(layoutBeans2x);
                        break;
                    default:
                        Toast.makeText(mActivity, "暂未开放，敬请期待", Toast.LENGTH_LONG).show();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab does nothing, so the list is not reloaded and the
            // highlight is kept.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Picks the starting tab by type range: below 50 is the 2x group (tab 2), 50 to 999 the
        // 111 group (tab 0), and 1000 or more the 9000 group (tab 1). The listener is already
        // attached, so a new selection loads that tab's list; for example, type 9162 selects tab 1
        // and loads layoutBeans9000.
        if (layoutBean.getType() < 50) {
            tablout.getTabAt(2).select();
        }else if(layoutBean.getType()<1000){
            tablout.getTabAt(0).select();
        }else {
            tablout.getTabAt(1).select();
        }
        int type = layoutBean.getType();
        // Highlights the item whose index matches the type within the list just loaded. The 2x and
        // 111 types follow list order, and the 9000 types follow the order of layoutBeans9000; for
        // example, 41 gives 16, 118 gives 6 and 9161 gives 5.
        switch (type) {
            // 2x系列布局
            case 21:
                layoutAdapter.setSelectPosition(0);
                break;
            case 22:
                layoutAdapter.setSelectPosition(1);
                break;
            case 23:
                layoutAdapter.setSelectPosition(2);
                break;
            case 24:
                layoutAdapter.setSelectPosition(3);
                break;
            case 25:
                layoutAdapter.setSelectPosition(4);
                break;
            case 26:
                layoutAdapter.setSelectPosition(5);
                break;
            case 27:
                layoutAdapter.setSelectPosition(6);
                break;
            case 28:
                layoutAdapter.setSelectPosition(7);
                break;
            case 29:
                layoutAdapter.setSelectPosition(8);
                break;
            case 30:
                layoutAdapter.setSelectPosition(9);
                break;
            case 31:
                layoutAdapter.setSelectPosition(10);
                break;
            case 32:
                layoutAdapter.setSelectPosition(11);
                break;
            case 33:
                layoutAdapter.setSelectPosition(12);
                break;
            case 34:
                layoutAdapter.setSelectPosition(13);
                break;
            case 35:
                layoutAdapter.setSelectPosition(14);
                break;
            case 36:
                layoutAdapter.setSelectPosition(15);
                break;
            case 41:
                layoutAdapter.setSelectPosition(16);
                break;
            case 42:
                layoutAdapter.setSelectPosition(17);
                break;
            case 43:
                layoutAdapter.setSelectPosition(18);
                break;
            case 44:
                layoutAdapter.setSelectPosition(19);
                break;

            //    111系列
            case 111:
                layoutAdapter.setSelectPosition(0);
                break;
            case 112:
                layoutAdapter.setSelectPosition(1);
                break;
            case 113:
                layoutAdapter.setSelectPosition(2);
                break;
            case 114:
                layoutAdapter.setSelectPosition(3);
                break;
            case 115:
                layoutAdapter.setSelectPosition(4);
                break;
            case 116:
                layoutAdapter.setSelectPosition(5);
                break;
            case 118:
                layoutAdapter.setSelectPosition(6);
                break;
            case 119:
                layoutAdapter.setSelectPosition(7);
                break;
            case 120:
                layoutAdapter.setSelectPosition(8);
                break;
            case 121:
                layoutAdapter.setSelectPosition(9);
                break;
            //9000系列
            case 9161:
                layoutAdapter.setSelectPosition(5);
                break;
            case 9162:
                layoutAdapter.setSelectPosition(3);
                break;
            case 9163:
                layoutAdapter.setSelectPosition(4);
                break;
            case 9164:
                layoutAdapter.setSelectPosition(0);
                break;
            case 9165:
                layoutAdapter.setSelectPosition(1);
                break;
            case 9166:
                layoutAdapter.setSelectPosition(2);
                break;
            case 9167:
                layoutAdapter.setSelectPosition(6);
                break;
            case 9168:
                layoutAdapter.setSelectPosition(7);
                break;
            case 9169:
                layoutAdapter.setSelectPosition(8);
                break;
            case 9170:
                layoutAdapter.setSelectPosition(9);
                break;
            // Any type not listed highlights index 0 of whatever list the tab selection loaded.
            default:
                layoutAdapter.setSelectPosition(0);
                break;
        }

    }


    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Works the same way as in GirdBgPopupWindow: it writes bgAlpha into the activity window's
        // attributes and sets them back. A value such as 0.5f shows the window at half opacity
        // while the popup is open, and 1f restores it.
        WindowManager windowManager = mActivity.getWindowManager();
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        mActivity.getWindow().setAttributes(lp);
    }
}
