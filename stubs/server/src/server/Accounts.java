/*
 * The server stand-in's account paths (user/...): SMS codes, login by code or password,
 * registration, setting, finding and changing a password, and the IM token, over the users table.
 */
package server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Random;

import server.StubServer.Fail;

class Accounts {
    private static final Random random = new Random();

    static void register(final StubServer server) {
        server.route("user/sendSMS", request -> {
            String phone = request.need("phone");
            String code = digits();
            server.smsCodes.put(phone, code);
            StubServer.log("SMS to " + phone + ": code " + code);
            return null;
        });
        server.route("user/login", request -> {
            JsonObject user = byPhone(server, request.need("phone"));
            String password = request.get("password");
            if (password != null) {
                if (!password.equals(user.get("password").getAsString())) {
                    throw new Fail("密码错误");
                }
            } else {
                checkCode(server, user.get("phone").getAsString(), request.get("code"));
            }
            if (request.get("lat") != null && request.get("lon") != null) {
                user.addProperty("lat", new BigDecimal(request.get("lat")));
                user.addProperty("lon", new BigDecimal(request.get("lon")));
            }
            return login(user);
        });
        server.route("user/register", request -> {
            String phone = request.need("phone");
            checkCode(server, phone, request.get("code"));
            if (server.find("users", "phone", phone) != null) {
                throw new Fail("该手机号已注册");
            }
            String referrer = request.get("extendUsername");
            if (referrer != null && server.find("users", "phone", referrer) == null) {
                throw new Fail("推荐人不存在");
            }
            int n = server.table("users").size() + 1;
            while (server.find("users", "id", "u" + n) != null) {
                n++;
            }
            JsonObject user = new JsonObject();
            user.addProperty("id", "u" + n);
            user.addProperty("realname", phone);
            user.addProperty("phone", phone);
            user.addProperty("password", "");
            user.addProperty("fileUrl", "");
            user.addProperty("extendUsername", referrer);
            server.table("users").add(user);
            return login(user);
        });
        server.route("user/checkName", request -> {
            byPhone(server, request.need("username"));
            return null;
        });
        server.route("user/setPassword", request -> {
            JsonObject user = byPhone(server, request.need("phone"));
            checkCode(server, request.get("phone"), request.get("code"));
            user.addProperty("password", request.need("password"));
            return null;
        });
        // The form's password is the SMS code typed; the new password goes out by SMS (the log).
        server.route("user/findPassword", request -> {
            JsonObject user = byPhone(server, request.need("phone"));
            checkCode(server, request.get("phone"), request.get("password"));
            String password = digits();
            user.addProperty("password", password);
            StubServer.log("SMS to " + request.get("phone") + ": new password " + password);
            return null;
        });
        server.route("user/setPasswords", request -> {
            JsonObject user = Users.user(server, request.need("appUserId"));
            if (!user.get("phone").getAsString().equals(request.get("username"))
                    || !user.get("password").getAsString().equals(request.get("oldPassword"))) {
                throw new Fail("原密码错误");
            }
            user.addProperty("password", request.need("newPassword"));
            return null;
        });
        // The IM stand-in takes the token as the user's id.
        server.route("user/updateToken", request -> Users.user(server, request.need("appUserId")).get("id"));
    }

    private static String digits() {
        return String.format("%06d", random.nextInt(1000000));
    }

    private static JsonObject byPhone(StubServer server, String phone) throws Fail {
        return server.need("users", "phone", phone, "用户不存在");
    }

    static void checkCode(StubServer server, String phone, String code) throws Fail {
        if (code == null || !code.equals(server.smsCodes.get(phone))) {
            throw new Fail("验证码错误");
        }
    }

    /** What a login or a registration answers: the user, phone, name and IM token. */
    private static JsonObject login(JsonObject user) {
        JsonObject answer = new JsonObject();
        answer.add("appUserId", user.get("id"));
        answer.add("phone", user.get("phone"));
        answer.add("realname", user.get("realname"));
        answer.add("token", user.get("id"));
        return answer;
    }
}
