/*
 * Holds one static mutable list of string-keyed maps, shared process-wide without locking.
 */
package com.elmetia.jobpost.jpush;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Data {
    public static List<Map<String, Object>> data = new ArrayList<>();
}
