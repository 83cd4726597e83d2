/*
 * Stand-in for AMap's location client: the code only declares a field of this type.
 */
package com.amap.api.location;

public class AMapLocationClient {
}
