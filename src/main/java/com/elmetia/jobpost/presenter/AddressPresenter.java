/*
 * Loads the area dictionary list and downloads and unpacks a zip archive for the address screen.
 * getAddress expects the response to parse straight into a List<AreasDictionary>, not wrapped in
 * ResponseRetrofit, and it forwards all three outcomes to the view. downFile writes the body to
 * path, unzips from that path into AppConstans.sdPath, and then reports the given name.
 */
package com.elmetia.jobpost.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.elmetia.jobpost.app.AppConstans;
import com.elmetia.jobpost.module.AreasDictionary;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.util.FileUtils;
import com.elmetia.jobpost.util.ZipUtils;
import com.elmetia.jobpost.view.AddressActivityView;

import java.util.List;

import okhttp3.ResponseBody;

public class AddressPresenter extends RetrofitPresenter {
    AddressActivityView view;
    /**
     * Used only by FileUtils when the downloaded body is written to disk.
     */
    private Context mContext;

    public AddressPresenter(Context context, @NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        this.view = (AddressActivityView) RetrofitView;
        this.mContext = context;
    }

    /**
     * 获取地址资源
     */
    public void getAddress() {
        addRequest(this.getSelfDriverApi().getAreas("https://files.example/file/common/common.json"),
                new CallBackListener<List<AreasDictionary>>() {
                    @Override
                    public void onSuccess(List<AreasDictionary> result) {
                        view.onAddressSucess(result);
                    }

                    @Override
                    public void onFail(String message, ResponseRetrofit resp) {
                        view.onFailed(message);
                    }

                    @Override
                    public void onNetWorkError(Throwable e) {
                        // getMessage() is null for throwables created without a message, so the
                        // view can receive null here.
                        view.onIntentError(e.getMessage());
                    }
                });
    }

    /**
     * 下载文件并解压到 SD 卡目录
     */
    public void downFile(final String name, final String path, String url) {
        addRequest(this.getSelfDriverApi().download(url),
                new CallBackListener<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {

                        // The write runs first because the unzip step is given this same path as
                        // its source.
                        FileUtils.writeResponseBodyToDisk(path, mContext, responseBody);
                        try {
                            ZipUtils.UnZipFolder(path, AppConstans.sdPath);
                        } catch (Exception e) {
                            // An unzip failure is only printed; execution continues, so
                            // onDownSuccess still fires with name.
                            e.printStackTrace();
                        }

                        // name is not used for the download itself; it only tells the view which
                        // download finished.
                        view.onDownSuccess(name);
                    }

                    @Override
                    public void onFail(String message, ResponseRetrofit resp) {

                    }

                    @Override
                    public void onNetWorkError(Throwable e) {
                    }
                });
    }

}
