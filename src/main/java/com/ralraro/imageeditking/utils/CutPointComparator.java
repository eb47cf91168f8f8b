package com.ralraro.imageeditking.utils;

import com.ralraro.imageeditking.bean.CutPointBean;

import java.util.Comparator;

public class CutPointComparator implements Comparator<CutPointBean> {
    @Override
    public int compare(CutPointBean obj1, CutPointBean obj2) {
        // Equal x returns 0; a larger x sorts after a smaller one.
        return obj1.getX() > obj2.getX() ? 1 : (obj1.getX() < obj2.getX() ? -1 : 0);
    }
}
