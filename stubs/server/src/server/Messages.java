/*
 * The server stand-in's friends and messages paths: friendships and friend requests between its
 * users (friends/, friendsApply/), phone books matched to users by phone (mailList/), people
 * nearby by distance, system notices (message/) and delivery results (resumeMessage/) with their
 * read state, which the messages tab's badges count.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class Messages {
    static void register(final StubServer server) {
        server.route("friends/findFriends", request -> {
            List<JsonObject> friends = new ArrayList<>();
            for (JsonObject row : rows(server, "friends", "appUserId", request.need("appUserId"))) {
                friends.add(person(server.find("users", "id", row.get("friendId").getAsString())));
            }
            return StubServer.page(friends, request);
        });
        server.route("friends/findFriendsRecommend", request -> {
            String appUserId = request.need("appUserId");
            List<JsonObject> people = new ArrayList<>();
            for (JsonObject user : rows(server, "users", null, null)) {
                String id = user.get("id").getAsString();
                if (!id.equals(appUserId) && !friends(server, appUserId, id)) {
                    people.add(person(user));
                }
            }
            return StubServer.page(people, request);
        });
        server.route("friends/findPeopleNearby", request -> {
            String appUserId = request.need("appUserId");
            double lat = Double.parseDouble(request.need("lat"));
            double lon = Double.parseDouble(request.need("lon"));
            server.table("locations").remove(server.find("locations", "appUserId", appUserId));
            JsonObject here = new JsonObject();
            here.addProperty("appUserId", appUserId);
            here.addProperty("lat", lat);
            here.addProperty("lon", lon);
            server.table("locations").add(here);
            List<JsonObject> people = new ArrayList<>();
            for (JsonObject place : rows(server, "locations", null, null)) {
                if (place != here) {
                    JsonObject person = person(server.find("users", "id", place.get("appUserId").getAsString()));
                    person.addProperty("juli", Math.round(distance(lat, lon,
                            place.get("lat").getAsDouble(), place.get("lon").getAsDouble()) * 10) / 10.0);
                    people.add(person);
                }
            }
            people.sort(Comparator.comparingDouble(person -> person.get("juli").getAsDouble()));
            return StubServer.page(people, request);
        });
        server.route("mailList/getMailFriends", request -> {
            String appUserId = request.need("appUserId");
            server.table("mailLists").remove(server.find("mailLists", "appUserId", appUserId));
            JsonObject book = new JsonObject();
            book.addProperty("appUserId", appUserId);
            book.addProperty("mailList", request.get("mailList"));
            server.table("mailLists").add(book);
            return request.getInt("number", 0);
        });
        server.route("mailList/findMailFriends", request -> {
            String appUserId = request.need("appUserId");
            String mailList = request.get("mailList");
            if (mailList == null) {
                JsonObject book = server.find("mailLists", "appUserId", appUserId);
                mailList = book == null ? "" : book.get("mailList").getAsString();
            }
            JsonArray found = new JsonArray();
            for (JsonObject user : rows(server, "users", null, null)) {
                for (String phone : mailList.split(",")) {
                    if (!phone.isEmpty() && phone.endsWith(user.get("phone").getAsString())
                            && !user.get("id").getAsString().equals(appUserId)) {
                        found.add(person(user));
                        break;
                    }
                }
            }
            return found;
        });
        server.route("mailList/addMailFriends", request -> {
            JsonObject user = server.need("users", "phone", request.need("Phone"), "该号码还不是平台用户");
            return apply(server, request.need("appUserId"), user.get("id").getAsString());
        });
        server.route("friendsApply/addFriendsApply", request ->
                apply(server, request.need("fromUserId"), request.need("toUserId")));
        server.route("friendsApply/findFriendsApply", request -> {
            List<JsonObject> applies = new ArrayList<>();
            for (JsonObject apply : rows(server, "friendsApply", "toUserId", request.need("appUserId"))) {
                apply.addProperty("seen", true);
                JsonObject row = person(server.find("users", "id", apply.get("fromUserId").getAsString()));
                row.add("id", apply.get("id"));
                row.add("type", apply.get("type"));
                applies.add(row);
            }
            return StubServer.page(applies, request);
        });
        server.route("friendsApply/saveFriends", request -> {
            String appUserId = request.need("appUserId");
            JsonObject apply = server.find("friendsApply", "id", request.need("id"));
            if (apply == null || !apply.get("toUserId").getAsString().equals(appUserId)) {
                throw new StubServer.Fail("申请不存在");
            }
            String from = apply.get("fromUserId").getAsString();
            if (!friends(server, appUserId, from)) {
                friend(server, appUserId, from);
                friend(server, from, appUserId);
            }
            apply.addProperty("type", 1);
            return apply;
        });
        server.route("message/getMessageNum", request -> {
            String appUserId = request.need("appUserId");
            JsonObject num = new JsonObject();
            num.addProperty("id", appUserId);
            num.addProperty("SystemMessage", unread(server, "messages", "appUserId", appUserId, "type"));
            num.addProperty("DeliveryMessage", unread(server, "resumeMessages", "appUserId", appUserId, "type"));
            num.addProperty("ApplicationRecord", unread(server, "friendsApply", "toUserId", appUserId, "seen"));
            return num;
        });
        server.route("message/findMessageByAppUserId", request ->
                StubServer.page(rows(server, "messages", "appUserId", request.need("appUserId")), request));
        server.route("message/updateMessageType", request -> read(server, "messages", request.need("id")));
        server.route("resumeMessage/findResumeMessageByAppUserId", request ->
                StubServer.page(rows(server, "resumeMessages", "appUserId", request.need("appUserId")), request));
        server.route("resumeMessage/updateResumeMessageType", request -> read(server, "resumeMessages", request.need("id")));
    }

    /** The rows of a table whose field has the value (every row for a null field). */
    static List<JsonObject> rows(StubServer server, String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : server.table(table)) {
            if (field == null || row.getAsJsonObject().get(field).getAsString().equals(value)) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    /** What others see of a user. */
    static JsonObject person(JsonObject user) {
        JsonObject person = new JsonObject();
        for (String field : new String[]{"id", "realname", "phone", "fileUrl"}) {
            person.add(field, user.get(field));
        }
        return person;
    }

    static boolean friends(StubServer server, String appUserId, String friendId) {
        for (JsonObject row : rows(server, "friends", "appUserId", appUserId)) {
            if (row.get("friendId").getAsString().equals(friendId)) {
                return true;
            }
        }
        return false;
    }

    static void friend(StubServer server, String appUserId, String friendId) {
        JsonObject row = new JsonObject();
        row.addProperty("appUserId", appUserId);
        row.addProperty("friendId", friendId);
        server.table("friends").add(row);
    }

    /** A friend request from one user to another, unless one is waiting already. */
    static JsonObject apply(StubServer server, String from, String to) throws StubServer.Fail {
        Users.user(server, to);
        if (from.equals(to) || friends(server, from, to)) {
            throw new StubServer.Fail("已是好友");
        }
        for (JsonObject apply : rows(server, "friendsApply", "toUserId", to)) {
            if (apply.get("fromUserId").getAsString().equals(from) && apply.get("type").getAsInt() == 0) {
                return apply;
            }
        }
        JsonObject apply = new JsonObject();
        apply.addProperty("id", "fa" + (server.table("friendsApply").size() + 1));
        apply.addProperty("fromUserId", from);
        apply.addProperty("toUserId", to);
        apply.addProperty("type", 0);
        apply.addProperty("seen", false);
        server.table("friendsApply").add(apply);
        return apply;
    }

    /** How many of the user's rows have not been read or seen (the flag is 0 or false). */
    static int unread(StubServer server, String table, String field, String appUserId, String flag) {
        int unread = 0;
        for (JsonObject row : rows(server, table, field, appUserId)) {
            String value = row.get(flag).getAsString();
            unread += value.equals("0") || value.equals("false") ? 1 : 0;
        }
        return unread;
    }

    static JsonObject read(StubServer server, String table, String id) throws StubServer.Fail {
        JsonObject row = server.need(table, "id", id, "消息不存在");
        row.addProperty("type", 1);
        return row;
    }

    /** Kilometres between two points on the earth. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }
}
