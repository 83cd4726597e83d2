/*
 * Stand-in for ShareSDK's Platform: the share target named in PlatformActionListener's calls;
 * the code never looks into it.
 */
package cn.sharesdk.framework;

public class Platform {
}
