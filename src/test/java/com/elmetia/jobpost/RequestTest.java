/*
 * Checks the request path from presenter through the Retrofit client to the test server and back
 * in three cases: a success reaching a GetappUserView, a failure code reaching onFail, and an
 * unreachable server reaching onNetWorkError. UserView records the module it is given and the
 * thread that delivered it. Listener records whichever of its three callbacks fired, and answered
 * turns that into a condition for await. Presenters are built directly on a UserView made with
 * new, so no activity lifecycle runs in these tests.
 */
package com.elmetia.jobpost;

import android.os.Looper;

import com.elmetia.jobpost.module.GetappUserModule;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitActivity;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.presenter.GetappUserPresenter;
import com.elmetia.jobpost.view.GetappUserView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/**
 * The request path every job rests on: presenter, client, server and back to the view.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestTest extends ServerTestBase {
    /**
     * Only showAppuser stores anything; the two error callbacks do nothing, so a request that
     * ended there would leave user null and the first test would time out in await.
     */
    static class UserView extends RetrofitActivity implements GetappUserView {
        GetappUserModule user;
        Thread thread;

        @Override
        public void showAppuser(GetappUserModule module) {
            user = module;
            // The calling thread is kept so the test can check that the answer was delivered on
            // the main looper's thread.
            thread = Thread.currentThread();
        }

        @Override
        public void showError(String msg) {
        }

        @Override
        public void showIntentError(String msg) {
        }
    }

    /** Records which callback the request reached. */
    static class Listener<T> implements CallBackListener<T> {
        T success;
        String failMsg;
        ResponseRetrofit failResult;
        Throwable error;

        @Override
        public void onSuccess(T t) {
            success = t;
        }

        @Override
        public void onFail(String error, ResponseRetrofit result) {
            failMsg = error;
            failResult = result;
        }

        @Override
        public void onNetWorkError(Throwable throwable) {
            error = throwable;
        }

        /**
         * True once any callback has stored a value; a callback given null would leave it false,
         * and await would time out.
         */
        Callable<Boolean> answered() {
            return () -> success != null || failMsg != null || error != null;
        }
    }

    @Test
    public void answerReachesTheViewOnTheMainThread() throws Exception {
        final UserView view = new UserView();
        new GetappUserPresenter(view).getAppUser("u1");
        await(() -> view.user != null);
        assertEquals("张伟", view.user.getRealname());
        assertEquals("13800000001", view.user.getPhone());
        // assertSame on the thread shows the answer was handed back to the main thread after the
        // network call.
        assertSame(Looper.getMainLooper().getThread(), view.thread);
    }

    @Test
    public void failureCodeReachesOnFailWithTheServersMessage() throws Exception {
        RetrofitPresenter presenter = new RetrofitPresenter(new UserView());
        Listener<ResponseRetrofit<GetappUserModule>> listener = new Listener<>();
        // An unknown user id makes the server answer with a failure code; onFail gets its message
        // and the whole response, and onSuccess is not called.
        presenter.addRequest(presenter.getSelfDriverApi().getAppUser("nobody"), listener);
        await(listener.answered());
        assertEquals("用户不存在", listener.failMsg);
        assertNotNull(listener.failResult);
        assertNull(listener.success);
    }

    @Test
    public void unreachableServerReachesOnNetWorkError() throws Exception {
        // The picture upload builds its request: its header parses.
        assertNotNull(new RetrofitPresenter(new UserView()).getSelfDriverApi().upload("aGk=", "img.jpg"));
        // serverDown points the app at the address of a server that has already stopped, so
        // connecting fails.
        serverDown();
        try {
            // This presenter is built only after serverDown, so its requests go to the dead
            // address.
            RetrofitPresenter presenter = new RetrofitPresenter(new UserView());
            Listener<ResponseRetrofit<GetappUserModule>> listener = new Listener<>();
            presenter.addRequest(presenter.getSelfDriverApi().getAppUser("u1"), listener);
            await(listener.answered());
            assertNotNull(listener.error);
            assertNull(listener.failMsg);
        } finally {
            // Restoring the live address in finally keeps a failed assertion from leaving the rest
            // of the class pointed at the dead server.
            serverUp();
        }
    }
}
