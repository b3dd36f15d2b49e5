/*
 * Returns a copy of an Integer-to-Integer map whose iteration order follows the values, largest
 * first through the public method. It also logs the elapsed sort time.
 */
package cn.edu.velririx.util;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Map排序器
 */
public class MapSorter {
    private final int ascending = 1;

    private final int descending = -1;

    private Map<Integer, Integer> sortByValue(Map<Integer, Integer> map,
            int direction) {
        long startTime = System.currentTimeMillis();
        List list = new ArrayList<Map.Entry<Integer, Integer>>(map.entrySet());
        // Collections.sort is stable, so entries with equal values keep the input map's order.
        Collections.sort(list, new EntryValueComparator(direction));
        // LinkedHashMap keeps insertion order, which carries the sort out: {1=3, 2=7, 3=5} becomes
        // {2=7, 3=5, 1=3}.
        Map<Integer, Integer> result = new LinkedHashMap<Integer, Integer>();
        // 装填排序后的map
        for (int i = 0; i < list.size(); i++) {
            Map.Entry<Integer, Integer> entry = (Map.Entry<Integer, Integer>) list
                    .get(i);
            result.put(entry.getKey(), entry.getValue());
        }
        long endTime = System.currentTimeMillis();
        Log.i("SortTime=", (endTime - startTime) + "ms");
        return result;
    }

    public Map<Integer, Integer> sortByValueDescending(Map<Integer, Integer> map) {
        return sortByValue(map, descending);
    }
}
