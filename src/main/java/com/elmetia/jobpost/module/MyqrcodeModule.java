/*
 * Serializable type with no fields or methods, so instances carry no data.
 */
package com.elmetia.jobpost.module;

import java.io.Serializable;

public class MyqrcodeModule implements Serializable {
}
