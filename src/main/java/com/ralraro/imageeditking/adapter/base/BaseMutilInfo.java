/*
 * List item whose public itemType field, 0 unless set, is returned as its view type.
 */
package com.ralraro.imageeditking.adapter.base;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BaseMutilInfo  implements MultiItemEntity {
    public int itemType;

    public BaseMutilInfo() {
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
