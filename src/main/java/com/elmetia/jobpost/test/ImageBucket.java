/*
 * Holds one album folder: its name, image count and ImageBean list.
 */
package com.elmetia.jobpost.test;

import java.util.List;

//放置相册文件夹的实体类
public class ImageBucket {
    public int count = 0;
    public String bucketName;
    public List<ImageBean> imageList;
}
