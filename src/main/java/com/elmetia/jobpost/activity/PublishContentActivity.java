/*
 * Lets the user write a post with text and pictures, then sends it. Pictures come from the album
 * picker or the camera and go into the static list Bimp.tempSelectBitmap, which the grid shows
 * through PictureAdapter. On submit with no pictures, the text goes straight to
 * AddCommunityPresenter. Otherwise each picture is written as a JPEG to one scratch file, read
 * back, Base64-encoded and sent through TestuploadPresenter. Each reply arrives in showUpload,
 * which collects it in Bimp.uploadBitmap and sends the post once every picture has a reply.
 */
package com.elmetia.jobpost.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.network.RetrofitActivity;
import com.elmetia.jobpost.presenter.AddCommunityPresenter;
import com.elmetia.jobpost.presenter.TestuploadPresenter;
import com.elmetia.jobpost.test.Bimp;
import com.elmetia.jobpost.test.GalleryActivity;
import com.elmetia.jobpost.test.ImageBean;
import com.elmetia.jobpost.test.NoScrollGridView;
import com.elmetia.jobpost.test.PictureAdapter;
import com.elmetia.jobpost.test.SelectPicPopupWindow;
import com.elmetia.jobpost.util.ToastUtil;
import com.elmetia.jobpost.view.AddCommunityView;
import com.elmetia.jobpost.view.TestuploadView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 发布内容Activity。
 */
public class PublishContentActivity extends RetrofitActivity implements AddCommunityView,
        View.OnClickListener, TestuploadView {

    /**
     * Set to this in onCreate; used as the Context for the gallery intent and to find the focused
     * view when hiding the keyboard.
     */
    private PublishContentActivity instence;


    private ImageView leftImage;
    private TextView rightImage;
    private PictureAdapter adapter;

    public static Bitmap bimap;
    private NoScrollGridView noScrollGridView;


    private TextView mytext;

    /**
     * Created anew on every selectImgs call; itemsOnClick dismisses it before acting on the tapped
     * item.
     */
    private SelectPicPopupWindow menuWindow; // 弹出式窗口

    private EditText et_publishcontent;

    private String filepath;

    /**
     * Sends the final post (user id, uploaded picture ids, text); success comes back through
     * showMsg.
     */
    private AddCommunityPresenter presenter;

    /**
     * Sends one Base64 picture per call; each reply comes back through showUpload.
     */
    private TestuploadPresenter testuploadPresenter;

    /**
     * Filled in onCreate: sdPath is the external storage root and fileName a fixed file in it,
     * reused for every picture, so pictures are written and read one at a time.
     */
    String sdPath = "";
    String fileName = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // 去除应用程序标题栏
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        instence = this;
        setContentView(R.layout.activity_publishcontent);

        // Both lists are static and outlive this screen, so clearing them starts each post with no
        // pictures and no upload ids; leftover ids would throw off the size comparison in
        // showUpload.
        Bimp.tempSelectBitmap.clear();
        Bimp.uploadBitmap.clear();


        //获取保存图像的路径
        sdPath = Environment.getExternalStorageDirectory().getPath();
        fileName = sdPath + "/test2.png";

        //动态申请读取SD卡和相机权限
        if (ContextCompat.checkSelfPermission(PublishContentActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Both requests share request code 1, and the screen carries on without waiting for
            // the user's answer.
            ActivityCompat.requestPermissions(PublishContentActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    1);
        }
        if (ContextCompat.checkSelfPermission(PublishContentActivity.this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(PublishContentActivity.this, new String[]{Manifest.permission.CAMERA},
                    1);
        }
        // Both presenters take this activity as their view, so their results land in the
        // AddCommunityView and TestuploadView methods at the end of the class.
        presenter = new AddCommunityPresenter(this);
        testuploadPresenter = new TestuploadPresenter(this);

        /*-------------------------------- 开启沉浸式状态栏 ---------------------------------------*/
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //透明导航栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            // Tints the bars made translucent above with the primary colour so they do not show
            // the content behind them.
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            //开启模块
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            //设置状态栏颜色
            tintManager.setStatusBarTintResource(R.color.colorPrimary);
            //设置导航栏颜色
            tintManager.setNavigationBarTintResource(R.color.colorPrimary);
        }
        /*----------------------------------------------------------------------------------------------*/

        /************************ title设计 ************************/
        mytext = findViewById(R.id.mytext);
        // mytext2 acts as the submit button; its taps reach onClick, which runs the upload and the
        // post.
        TextView mytext2 = findViewById(R.id.mytext2);
        mytext2.setText("提交");
        mytext2.setVisibility(View.VISIBLE);
        mytext2.setOnClickListener(this);
        leftImage = findViewById(R.id.leftImage);
        rightImage = findViewById(R.id.rightImage);

        mytext.setText("发布内容");

        mytext.setVisibility(View.VISIBLE);

        leftImage.setVisibility(View.VISIBLE);

        rightImage.setVisibility(View.VISIBLE);
        leftImage.setOnClickListener(this);

        noScrollGridView = findViewById(R.id.noScrollgridview);
        // A transparent selector keeps a tapped grid cell from being highlighted.
        noScrollGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new PictureAdapter(this);

        et_publishcontent = findViewById(R.id.et_publishcontent);
        //点击响应方法事件
        noScrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to the number of selected pictures opens the picker; any lower
                // position opens GalleryActivity at that index. With 3 pictures, position 3 adds
                // more and position 1 shows the second picture.
                if (position == Bimp.getTempSelectBitmap().size()) {
                    selectImgs();
                } else {
                    Intent intent = new Intent(instence, GalleryActivity.class);
                    intent.putExtra("ID", position);
                    startActivity(intent);

                }

            }
        });

        // onResume refreshes this adapter, so pictures added in onActivityResult appear when the
        // screen comes back.
        noScrollGridView.setAdapter(adapter);
    }

    /**
     * Hides the keyboard from the focused view, if any, first, then shows the camera/album popup
     * at the bottom of llImage.
     */
    private void selectImgs() {
        InputMethodManager imm =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (instence.getCurrentFocus() != null) imm.hideSoftInputFromWindow(instence.getCurrentFocus()
                .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        //实例化SelectPicPopupWindow
        menuWindow = new SelectPicPopupWindow(PublishContentActivity.this, itemsOnClick);
        //显示窗口
        menuWindow.showAtLocation((View) this.findViewById(R.id.llImage), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
    }

    //弹窗点击事件处理函数
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        // Dismisses the popup first so it does not stay over the camera or picker. The camera
        // comes back with request code 1 and the album with 188, both in onActivityResult.
        public void onClick(View v) {
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.item_popupwindows_camera:
                    goCamera();// 照相
                    break;
                case R.id.item_popupwindows_Photo:
                    PictureSelector.create(PublishContentActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(9 - Bimp.tempSelectBitmap.size())// 最大图片选择数量
                            .minSelectNum(0)// 最小选择数量
                            .imageSpanCount(4)// 每行显示个数
                            .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                            .previewImage(true)// 是否可预览图片
                            .previewVideo(false)// 是否可预览视频
                            .enablePreviewAudio(false) // 是否可播放音频
                            .compressGrade(4)// luban压缩档次
                            .isCamera(false)// 是否显示拍照按钮
                            .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                            .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                            .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                            .enableCrop(false)// 是否裁剪
                            .compress(true)// 是否压缩
                            .compressMode(PictureConfig.SYSTEM_COMPRESS_MODE)// 系统自带 or 鲁班压缩 PictureConfig.LUBAN_COMPRESS_MODE
                            .openClickSound(true)// 是否开启点击声音
                            .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                            .cropCompressQuality(90)// 裁剪压缩质量 默认90 int
                            .compressMaxKB(6)//压缩图片大小
                            .forResult(188);

                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Launches the camera only when external storage is mounted; the result comes back with
     * request code 1.
     */
    private void goCamera() {

        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, 1);
        } else {
            Toast.makeText(this, "sdcard不可用", Toast.LENGTH_SHORT).show();
        }
    }


    // 系统相机返回值回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 如果返回数据
        if (RESULT_OK == resultCode) {
            String sdStatus = Environment.getExternalStorageState();
            if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) { // 检测sd是否可用
                return;
            }

            // Any other accepted request code is handled as a camera result.
            if (188 == requestCode) {
                // 获取打开相册选取图片返回的图片
                Bitmap bm = null;
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                    // Uses the compressed path because compression is on in the picker; the size
                    // is printed in KB, so 2048 bytes prints 2.
                    File file = new File(media.getCompressPath());
                    System.out.println("====图片大小：：" + (file.length() / 1024));
                    // Each picked picture is decoded into a full Bitmap and appended to the static
                    // list; the grid shows it after the onResume refresh.
                    bm = BitmapFactory.decodeFile(media.getCompressPath());
                    ImageBean item = new ImageBean();
                    item.setBitmap(bm);
                    Bimp.tempSelectBitmap.add(item);
                }
            } else {
                // 获取照相返回的图片
                Bundle extras = data.getExtras();
                Bitmap bitmap = (Bitmap) extras.get("data");
                ImageBean item = new ImageBean();
                item.setBitmap(bitmap);
                Bimp.tempSelectBitmap.add(item);
            }
        }
    }


    /**
     * Reads the whole scratch file into memory in 20480-byte chunks, Base64-encodes it and sends
     * it. It is called right after each picture is written, so it always sends the picture just
     * saved. Any error is printed and toasted, and that picture is not sent.
     */
    private void testUpload() {
        ByteArrayOutputStream baos;
        try {
            FileInputStream fis = new FileInputStream(fileName);
            baos = new ByteArrayOutputStream();

            byte[] buffer = new byte[20480];
            int count = 0;
            // read returns -1 at end of file, which ends the loop.
            while ((count = fis.read(buffer)) >= 0) {
                baos.write(buffer, 0, count);
            }
            String uploadBuffer = new String(
                    org.kobjects.base64.Base64.encode(baos.toByteArray())); // 进行Base64编码

            connectWebService(uploadBuffer);
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.makeText("图片读取失败，请重新发布");
        }
    }

    private void connectWebService(String imageBuffer) {

        // Every picture is sent under the same name "img.jpg".
        testuploadPresenter.test("img.jpg", imageBuffer);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the grid on every return to this screen, including after the picker, the
        // camera or GalleryActivity.
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftImage:
                finish();
                break;
            case R.id.mytext2:
                // With no pictures the post goes out at once, with whatever
                // Bimp.getUploadBitmapId() gives for the empty upload list.
                if (Bimp.tempSelectBitmap.size() == 0) {
                    // The user id is read from the "test" preferences and is an empty string when
                    // it is not stored.
                    SharedPreferences sp = getSharedPreferences("test", Context.MODE_PRIVATE);
                    String appUserId = sp.getString("appUserId", "");
                    presenter.addcommunity(appUserId, Bimp.getUploadBitmapId(), et_publishcontent.getText().toString());
                } else {
                    File file1 = new File(fileName);
                    if (file1.isFile()) {
                        file1.delete();
                    }
                    file1.exists();
                    // Pictures go one at a time over the same file: write, close, then upload
                    // before the next write. Three pictures give three writes, three uploads and
                    // three expected showUpload replies.
                    for (ImageBean imageBean : Bimp.tempSelectBitmap) {
                        //传图片到本地
                        FileOutputStream fileOutputStream = null;
                        File file2 = new File(fileName);
                        if (file2.isFile()) {
                            file2.delete();
                        }
                        file2.exists();


                        File file = new File(sdPath);
                        // Makes sure the storage directory exists before the output stream is
                        // opened.
                        file.mkdirs();

                        try {
                            fileOutputStream = new FileOutputStream(fileName);
                            //压缩图片
                            imageBean.getBitmap().compress(Bitmap.CompressFormat.JPEG, 30, fileOutputStream);

                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } finally {
                            // Flushing and closing here, before testUpload reads the file, makes
                            // sure all written bytes are on disk first.
                            if (fileOutputStream != null) {
                                try {
                                    fileOutputStream.flush();
                                    fileOutputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        //上传图片到服务器
                        testUpload();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**************************************************************************/
    @Override
    public void showMsg(String msg) {

        // Ignores msg and always shows the fixed success text, then closes the screen.
        ToastUtil.makeText("发布成功！");
        finish();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showIntentError(String msg) {

    }

    @Override
    public void showUpload(String upload) {
        // Collects each upload reply. When the reply count equals the picture count, the post goes
        // out with all ids and PictureSelector's cache files are deleted; with 3 pictures, the
        // third reply triggers it.
        Bimp.uploadBitmap.add(upload);
        System.out.println("=========uploadSize::" + Bimp.uploadBitmap.size() + "==========tmpSize:" + Bimp.tempSelectBitmap.size());
        if (Bimp.uploadBitmap.size() == Bimp.tempSelectBitmap.size()) {
            SharedPreferences sp = getSharedPreferences("test", Context.MODE_PRIVATE);
            String appUserId = sp.getString("appUserId", "");
            presenter.addcommunity(appUserId, Bimp.getUploadBitmapId(), et_publishcontent.getText().toString());
            PictureFileUtils.deleteCacheDirFile(this);

        }
    }
}
