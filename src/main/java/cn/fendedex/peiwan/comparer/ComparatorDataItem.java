/*
 * Orders DataItem objects by ascending getType value; a negative result means item1 sorts first.
 */
package cn.fendedex.peiwan.comparer;

import cn.fendedex.peiwan.activity.DataItem;

import java.util.Comparator;

/**
 * 排序
 */
public class ComparatorDataItem implements Comparator<DataItem>{

    @Override
    public int compare(DataItem item1, DataItem item2) {
        return item1.getType() - item2.getType();
    }
}
