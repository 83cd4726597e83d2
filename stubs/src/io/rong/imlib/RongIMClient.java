/*
 * Stand-in for the RongCloud IM client: a plain stand-in that only holds the callback types the
 * code uses; the messages themselves are kept on this device by io.rong.imkit.RongIM.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message;

public class RongIMClient {
    private RongIMClient() {
    }

    public enum ErrorCode {
        TOKEN_INCORRECT
    }

    public interface ResultCallback<T> {
        void onSuccess(T t);

        void onError(ErrorCode errorCode);
    }

    /** Answers a connect: onSuccess carries the user id the token stands for. */
    public interface ConnectCallback extends ResultCallback<String> {
    }

    public interface OnReceiveMessageListener {
        /** left: how many more messages of the same delivery follow this one. */
        boolean onReceived(Message message, int left);
    }
}
