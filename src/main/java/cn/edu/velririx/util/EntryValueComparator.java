/*
 * Orders Map entries with Integer values by value; the order field sets the direction.
 */
package cn.edu.velririx.util;

import java.util.Comparator;
import java.util.Map;

/**
 * 根据Entry相对大小的比较器
 */
class EntryValueComparator implements Comparator {
    private final int order;

    EntryValueComparator(int order) {
        this.order = order;
    }

    public int compareEntries(Map.Entry entry1,
            Map.Entry entry2) {
        // With order -1, values 3 and 5 give (3-5)*-1 = 2, so 3 sorts after 5. A non-Integer value
        // throws ClassCastException.
        int value1 = (Integer) entry1.getValue();
        int value2 = (Integer) entry2.getValue();
        // order为1时按值升序，为-1时按值降序
        return (value1 - value2) * order;
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        return compareEntries((Map.Entry) obj1, (Map.Entry) obj2);
    }
}
