/*
 * Decides whether a value counts as empty by checking its runtime type. Null, zero numbers,
 * zero-length strings, empty collections and maps, and zero-length arrays are empty, and any other
 * object is not.
 */
package com.branetix.ar.main.home.utils;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class MyStrUtil {

    /**
     * 判断对象是否为空
     */
    public static boolean isEmpty(Object obj) {
        boolean empty = false;

        if (obj == null){
            empty = true;
        }else {
            if (obj instanceof Number) {
                // Works through doubleValue, so 0, 0L and 0.0 are all empty; NaN is not, because
                // NaN never equals 0.
                empty = ((Number) obj).doubleValue() == 0;

            }else if (obj instanceof String) {
                String str = (String) obj;
                // Only "" counts; a string of spaces such as " " is not empty.
                empty = str == null || str.equals("");

            }else if (obj instanceof Collection) {
                empty = ((Collection) obj).isEmpty();

            }else if (obj instanceof Map) {
                empty = ((Map) obj).isEmpty();

            }else if (obj.getClass().isArray()) {
                int length = Array.getLength(obj);
                // Counts slots, not contents, so an array holding one null element is not empty.
                empty = length == 0;
            }
        }
        return empty;
    }
}
