/*
 * Binds each collected item into a row of the collection list: a collect/uncollect toggle icon,
 * the creation date text and a preview image. Both the preview's size and its source come from the
 * item's collect id. Ids in a fixed table map to bundled drawables. Any other id falls back to the
 * remote effect image of the item's poster template, if the item has one. Taps on the toggle icon
 * are registered as child clicks, so the adapter's item-child click listener receives them; this
 * adapter keeps no selection state of its own.
 */
package com.ralraro.imageeditking.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.base.BaseSingleRecycleviewAdapter;
import com.ralraro.imageeditking.bean.CollectBean;
import com.ralraro.imageeditking.utils.DisplayUtils;
import com.ralraro.imageeditking.utils.ImageLoader;

public class MyCollectionAdapter extends BaseSingleRecycleviewAdapter<CollectBean>{

    /**
     * Kept so convert can do its dp conversions and image loading with this context.
     */
    Context mContext;
    /**
     * Passes the context to the base adapter and also keeps its own reference in mContext for
     * convert.
     */
    public MyCollectionAdapter(Context context) {
        super(context);
        mContext=context;
    }

    /**
     * Runs on every bind, including recycled rows. Every path through it therefore sets the toggle
     * icon, the date, the preview size and the preview image, so a previous item's values never
     * stay visible.
     */
    @Override
    protected void convert(BaseViewHolder helper, CollectBean item) {
        ImageView iv=helper.getView(R.id.iv);
        TextView tv_time=helper.getView(R.id.tv_time);

        ImageView iv_collect  = helper.getView(R.id.iv_collect);
        // A false isCancelCollect shows the filled icon and a true one shows the empty icon. Both
        // branches set a resource, and the item itself is not changed here.
        if(!item.isCancelCollect()){
            iv_collect.setImageResource(R.drawable.my_collection_collected);
        }else{
            iv_collect.setImageResource(R.drawable.my_collection_not_collect);
        }
        // Registers iv_collect for child clicks, which are delivered with the row position through
        // the adapter's item-child click listener.
        helper.addOnClickListener(R.id.iv_collect);

        // The date text is shown exactly as getCreateDate returns it; no formatting is applied
        // here.
        tv_time.setText(item.getCreateDate());

        // Mutates the view's existing LayoutParams object in place. Width is always 145 dp and
        // height depends on the id. For example, id 25 gives 145 by 145 dp, while id 9170 is not
        // below 700 and gives 146 + 127 = 273 dp.
        ViewGroup.LayoutParams params = iv.getLayoutParams();
        params.width= DisplayUtils.dip2px(mContext,145);
        if (item.getCollectId()<700) {
            params.height = DisplayUtils.dip2px(mContext, 145);
        } else {
            params.height = DisplayUtils.dip2px(mContext, 146 + 127);
        }

        // Ids with a bundled preview are 21–36, 41–44, 111–116, 118–132, 600–602, 9161–9174 and
        // 9176–9182. Gaps such as 117 or 9175, and any other id, fall to default. Several drawable
        // names carry suffixes or different spellings, so an entry cannot be built from the id
        // alone and each new id needs its own case.
        switch (item.getCollectId()){
            case 21:
                iv.setImageResource(R.drawable.home_layout_21);
                break;
            case 22:
                iv.setImageResource(R.drawable.home_layout_22);
                break;
            case 23:
                iv.setImageResource(R.drawable.home_layout_23);
                break;
            case 24:
                iv.setImageResource(R.drawable.home_layout_24);
                break;
            case 25:
                iv.setImageResource(R.drawable.home_layout_25);
                break;
            case 26:
                iv.setImageResource(R.drawable.home_layout_26);
                break;
            case 27:
                iv.setImageResource(R.drawable.home_layout_27);
                break;
            case 28:
                iv.setImageResource(R.drawable.home_layout_28);
                break;
            case 29:
                iv.setImageResource(R.drawable.home_layout_29);
                break;
            case 30:
                iv.setImageResource(R.drawable.home_layout_30);
                break;
            case 31:
                iv.setImageResource(R.drawable.home_layout_31);
                break;
            case 32:
                iv.setImageResource(R.drawable.home_layout_32);
                break;
            case 33:
                iv.setImageResource(R.drawable.home_layout_33);
                break;
            case 34:
                iv.setImageResource(R.drawable.home_layout_34);
                break;
            case 35:
                iv.setImageResource(R.drawable.home_layout_35);
                break;
            case 36:
                iv.setImageResource(R.drawable.home_layout_36);
                break;
            case 41:
                iv.setImageResource(R.drawable.home_layout_41);
                break;
            case 42:
                iv.setImageResource(R.drawable.home_layout_42);
                break;
            case 43:
                iv.setImageResource(R.drawable.home_layout_43);
                break;
            case 44:
                iv.setImageResource(R.drawable.home_layout_44);
                break;
            case 111:
                iv.setImageResource(R.drawable.home_layout1_new_2);
                break;
            case 112:
                iv.setImageResource(R.drawable.home_layout2_new);
                break;
            case 113:
                iv.setImageResource(R.drawable.home_layout3_new_2);
                break;
            case 114:
                iv.setImageResource(R.drawable.home_layout4_new_2);
                break;
            case 115:
                iv.setImageResource(R.drawable.home_layout5_new);
                break;
            case 116:
                iv.setImageResource(R.drawable.home_layout_116);
                break;
            case 118:
                iv.setImageResource(R.drawable.home_layout118);
                break;
            case 119:
                iv.setImageResource(R.drawable.home_layout119);
                break;
            case 120:
                iv.setImageResource(R.drawable.home_layout120);
                break;
            case 121:
                iv.setImageResource(R.drawable.home_layout121);
                break;
            case 122:
                iv.setImageResource(R.drawable.home_layout122);
                break;
            case 123:
                iv.setImageResource(R.drawable.home_layout123);
                break;
            case 124:
                iv.setImageResource(R.drawable.home_layout124);
                break;
            case 125:
                iv.setImageResource(R.drawable.home_layout125);
                break;
            case 126:
                iv.setImageResource(R.drawable.home_layout126);
                break;
            case 127:
                iv.setImageResource(R.drawable.home_layout127);
                break;
            case 128:
                iv.setImageResource(R.drawable.home_layout128);
                break;
            case 129:
                iv.setImageResource(R.drawable.home_layout129);
                break;
            case 130:
                iv.setImageResource(R.drawable.home_layout130);
                break;
            case 131:
                iv.setImageResource(R.drawable.home_layout131);
                break;
            case 132:
                iv.setImageResource(R.drawable.home_layout132);
                break;
            case 600:
                iv.setImageResource(R.drawable.super_grid_img1);
                break;
            case 601:
                iv.setImageResource(R.drawable.super_grid_img2);
                break;
            case 602:
                iv.setImageResource(R.drawable.super_grid_img3);
                break;

            case 9161:
                iv.setImageResource(R.drawable.home_layout_9161);
                break;
            case 9162:
                iv.setImageResource(R.drawable.home_layout_9162);
                break;
            case 9163:
                iv.setImageResource(R.drawable.home_layout_9163_2);
                break;
            case 9164:
                iv.setImageResource(R.drawable.home_layout_9164);
                break;
            case 9165:
                iv.setImageResource(R.drawable.home_layout_9165_2);
                break;
            case 9166:
                iv.setImageResource(R.drawable.home_layout_9166_2);
                break;
            case 9167:
                iv.setImageResource(R.drawable.home_layout_9167);
                break;
            case 9168:
                iv.setImageResource(R.drawable.home_layout_9168);
                break;
            case 9169:
                iv.setImageResource(R.drawable.home_layout_9169);
                break;
            case 9170:
                iv.setImageResource(R.drawable.home_layout_9170);
                break;
            case 9171:
                iv.setImageResource(R.drawable.home_layout_9171);
                break;
            case 9172:
                iv.setImageResource(R.drawable.home_layout_9172);
                break;
            case 9173:
                iv.setImageResource(R.drawable.home_layout_9173);
                break;
            case 9174:
                iv.setImageResource(R.drawable.home_layout_9174);
                break;
            case 9176:
                iv.setImageResource(R.drawable.home_layout_9176);
                break;
            case 9177:
                iv.setImageResource(R.drawable.home_layout_9177);
                break;
            case 9178:
                iv.setImageResource(R.drawable.home_layout_9178);
                break;
            case 9179:
                iv.setImageResource(R.drawable.home_layout_9179);
                break;
            case 9180:
                iv.setImageResource(R.drawable.home_layout_9180);
                break;
            case 9181:
                iv.setImageResource(R.drawable.home_layout_9181);
                break;
            case 9182:
                iv.setImageResource(R.drawable.home_layout_9182);
                break;
            default:
                // The template height replaces the height chosen above. For an id of 800 with
                // template height 330, the height first becomes 273 dp and is then replaced by 145
                // dp. Any other template height gives 84 + 167 = 251 dp.
                if (item.getPosterTemplateDTO() != null) {
                    if (item.getPosterTemplateDTO().getHeight() == 330) {
                        params.height = DisplayUtils.dip2px(mContext, 145);
                    } else {
                        params.height = DisplayUtils.dip2px(mContext, 84 + 167);
                    }

                    // Only this branch reapplies the params and loads a remote image. With a null
                    // template iv is cleared instead.
                    iv.setLayoutParams(params);
                    // Loads the template's getEffectImg into iv with center cropping, after the
                    // resized params have been applied.
                    ImageLoader.getInstance().loadCenterCrop(mContext, item.getPosterTemplateDTO().getEffectImg(), iv);
                } else {
                    // Clearing the drawable keeps a recycled row from showing the previous item's
                    // preview when there is no template.
                    iv.setImageDrawable(null);
                }
                break;
        }
    }

    /**
     * Row layout returned to the base adapter. convert looks up iv, tv_time and iv_collect by id,
     * so this layout is expected to contain them.
     */
    @Override
    protected int attachLayout() {
        return R.layout.item_my_collection;
    }
}
