/*
 * Stand-in for PictureSelector: a small working picker that opens the system picker
 * (ACTION_GET_CONTENT) for the request code, and obtainMultipleResult, which turns its answer
 * into LocalMedia files (content:// pictures are copied into the picture cache folder), at most
 * maxSelectNum of them. The picker's own look (grid, preview, crop, sound, compression) has no
 * counterpart in the system picker: those options are taken and not used.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    /** The application context and limit of the last picker, for obtainMultipleResult. */
    private static Context appContext;
    private static int maxSelect = Integer.MAX_VALUE;

    private final Activity activity;
    private String mimeType = "*/*";
    private int maxSelectNum = Integer.MAX_VALUE;
    private boolean multiple;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelector openGallery(int mimeType) {
        // Only the image type gets a filter here. Any other kind, such as PictureSelector's video
        // or audio, opens the system picker on all files.
        this.mimeType = mimeType == PictureMimeType.ofImage() ? "image/*" : "*/*";
        return this;
    }

    public PictureSelector maxSelectNum(int num) {
        maxSelectNum = num;
        return this;
    }

    public PictureSelector selectionMode(int mode) {
        multiple = mode == PictureConfig.MULTIPLE;
        return this;
    }

    public PictureSelector minSelectNum(int num) { return this; }
    public PictureSelector imageSpanCount(int count) { return this; }
    public PictureSelector previewImage(boolean enable) { return this; }
    public PictureSelector previewVideo(boolean enable) { return this; }
    public PictureSelector enablePreviewAudio(boolean enable) { return this; }
    public PictureSelector compressGrade(int grade) { return this; }
    public PictureSelector isCamera(boolean enable) { return this; }
    public PictureSelector isZoomAnim(boolean enable) { return this; }
    public PictureSelector sizeMultiplier(float multiplier) { return this; }
    public PictureSelector setOutputCameraPath(String path) { return this; }
    public PictureSelector enableCrop(boolean enable) { return this; }
    public PictureSelector compress(boolean enable) { return this; }
    public PictureSelector compressMode(int mode) { return this; }
    public PictureSelector openClickSound(boolean enable) { return this; }
    public PictureSelector previewEggs(boolean enable) { return this; }
    public PictureSelector cropCompressQuality(int quality) { return this; }
    public PictureSelector compressMaxKB(int kb) { return this; }

    public void forResult(int requestCode) {
        // obtainMultipleResult is static and gets only the Intent, so this launch's limit is kept
        // statically. A later forResult replaces it, whatever its request code.
        maxSelect = maxSelectNum;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple && maxSelectNum > 1);
        activity.startActivityForResult(intent, requestCode);
    }

    /** The picked pictures as files; an empty list when nothing came back or could be read. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // Several picks come back as ClipData and a single pick as getData, so both are checked.
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        List<LocalMedia> result = new ArrayList<>();
        for (Uri uri : uris) {
            if (result.size() >= maxSelect) {
                break;
            }
            String path = toFile(uri);
            if (path != null) {
                result.add(new LocalMedia(path));
            }
        }
        return result;
    }

    private static String toFile(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        File copy = new File(PictureFileUtils.getCacheDir(appContext),
                "picked_" + System.nanoTime() + ".jpg");
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return copy.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            copy.delete();
            return null;
        }
    }
}
