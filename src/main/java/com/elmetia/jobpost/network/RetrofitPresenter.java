package com.elmetia.jobpost.network;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.BuildConfig;
import com.elmetia.jobpost.network.api.ApiService;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of every presenter: builds the API clients and runs a request on the io thread, handing its
 * answer to the listener on the main thread.
 */
public class RetrofitPresenter {
    /**
     * System property naming the server that every request goes to instead of the host in its URL
     * (scheme, host and port only; the path stays), e.g. http://127.0.0.1:8080.
     */
    public static final String SERVER_PROPERTY = "jobpost.server";

    protected RetrofitView mView;

    public RetrofitPresenter(@NonNull RetrofitView view) {
        this.mView = view;
    }

    public ApiService getSelfDriverApi() {
        return SELF_DRIVER_API;
    }

    public ApiService getFileApi() {
        return FILE_API;
    }

    /** One client for every request; the server setting is read as each request goes out. */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String server = System.getProperty(SERVER_PROPERTY);
            if (server != null) {
                HttpUrl to = HttpUrl.get(server);
                request = request.newBuilder().url(request.url().newBuilder()
                        .scheme(to.scheme()).host(to.host()).port(to.port()).build()).build();
            }
            return chain.proceed(request);
        }
    }).build();
    private static final ApiService SELF_DRIVER_API = create(BuildConfig.SELF_BASE_URL);
    private static final ApiService FILE_API = create(BuildConfig.SELF_BASE_URL2);

    private static ApiService create(String baseUrl) {
        return new Retrofit.Builder().baseUrl(baseUrl).client(CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ApiService.class);
    }

    public <T> void addRequest(Observable<T> observable, CallBackListener<T> listener) {
        addRequest(observable, listener, true, true);
    }

    /**
     * showProgress and hideProgress say whether the view is told when the request starts and ends.
     */
    public <T> void addRequest(Observable<T> observable, final CallBackListener<T> listener,
                               boolean showProgress, final boolean hideProgress) {
        if (showProgress) {
            mView.showRetrofitProgress(0);
        }
        observable.subscribeOn(Schedulers.io())
                .map(new Function<T, T>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public T apply(T t) throws Exception {
                        // A streamed body is read here, off the main thread, so onSuccess can use it.
                        if (t instanceof ResponseBody) {
                            ResponseBody body = (ResponseBody) t;
                            return (T) ResponseBody.create(body.contentType(), body.bytes());
                        }
                        return t;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T t) {
                        if (hideProgress) {
                            mView.hideRetrofitProgress(0);
                        }
                        if (t instanceof ResponseRetrofit
                                && !ResponseRetrofit.SUCCESS_CODE.equals(((ResponseRetrofit) t).getCode())) {
                            listener.onFail(((ResponseRetrofit) t).getMsg(), (ResponseRetrofit) t);
                        } else {
                            listener.onSuccess(t);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (hideProgress) {
                            mView.hideRetrofitProgress(0);
                        }
                        listener.onNetWorkError(throwable);
                    }
                });
    }
}
