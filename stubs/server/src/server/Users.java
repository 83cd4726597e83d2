/*
 * The server stand-in's user paths (user/...): profiles over the users table of data.json.
 */
package server;

import com.google.gson.JsonObject;

class Users {
    static void register(final StubServer server) {
        server.route("user/getAppUser", request -> Messages.person(user(server, request.need("appUserId"))));
    }

    static JsonObject user(StubServer server, String appUserId) throws StubServer.Fail {
        return server.need("users", "id", appUserId, "用户不存在");
    }
}
