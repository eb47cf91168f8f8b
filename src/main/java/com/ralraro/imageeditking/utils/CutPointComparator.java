package com.ralraro.imageeditking.utils;

import com.ralraro.imageeditking.bean.CutPointBean;

import java.util.Comparator;

public class CutPointComparator implements Comparator<CutPointBean> {
    @Override
    public int compare(CutPointBean obj1, CutPointBean obj2) {
        // Equal x gives 1 in either argument order, so this never returns 0.
        return obj1.getX() >= obj2.getX() ? 1 : -1;
    }
}
