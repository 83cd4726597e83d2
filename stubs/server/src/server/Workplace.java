/*
 * The server stand-in's workplace paths: community posts (status 0 pending, 1 published, 2
 * rejected) with likes and comments, picture uploads of the file server, workplace activities,
 * job strategies and job Q&A, over data.json's communities, comments, files, jobActivities,
 * jobStrategies and jobAnswers.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;

class Workplace {
    static void register(final StubServer server) {
        for (JsonElement file : server.table("files")) {
            serve(server, file.getAsJsonObject());
        }
        server.route("community/findCommunity", request -> {
            String appUserId = request.get("appUserId");
            List<JsonElement> posts = new ArrayList<>();
            for (JsonElement row : server.table("communities")) {
                if (row.getAsJsonObject().get("status").getAsInt() == 1) {
                    posts.add(0, post(server, row.getAsJsonObject(), appUserId));
                }
            }
            return StubServer.page(posts, request);
        });
        server.route("community/dropLaud", request -> {
            String appUserId = Users.user(server, request.need("appUserId")).get("id").getAsString();
            JsonArray lauds = community(server, request.need("communityId")).getAsJsonArray("lauds");
            if (lauds.remove(new JsonPrimitive(appUserId))) {
                return "取消点赞";
            }
            lauds.add(appUserId);
            return "点赞成功";
        });
        server.route("comment/addComment", request -> {
            JsonObject comment = new JsonObject();
            comment.addProperty("communityId", community(server, request.need("communityId")).get("id").getAsString());
            comment.addProperty("fromUserId", Users.user(server, request.need("appUserId")).get("id").getAsString());
            String to = request.get("fromAppUserId");
            if (to != null && !to.isEmpty()) {
                comment.addProperty("toUserId", Users.user(server, to).get("id").getAsString());
            }
            comment.addProperty("context", request.need("context"));
            server.table("comments").add(comment);
            return null;
        });
        server.route("community/addCommunity", request -> {
            String fileIds = request.get("fileIds") == null ? "" : request.get("fileIds");
            String title = request.get("title") == null ? "" : request.get("title").trim();
            if (title.isEmpty() && fileIds.isEmpty()) {
                throw new StubServer.Fail("请输入内容");
            }
            JsonObject post = new JsonObject();
            post.addProperty("id", newId("c"));
            post.addProperty("appUserId", Users.user(server, request.need("appUserId")).get("id").getAsString());
            post.addProperty("title", title);
            post.addProperty("fileIds", fileIds);
            post.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            post.addProperty("status", 0);
            post.add("lauds", new JsonArray());
            server.table("communities").add(post);
            return null;
        });
        server.route("/file-server/android/upload", request -> {
            request.need("fileName");
            JsonObject file = new JsonObject();
            file.addProperty("id", newId("f"));
            file.addProperty("data", request.need("photo"));
            try {
                serve(server, file);
            } catch (IllegalArgumentException e) {
                throw new StubServer.Fail("图片无法解码");
            }
            server.table("files").add(file);
            return file.get("id").getAsString();
        });
        server.route("jobActivity/findJobActivityAll", request -> StubServer.page(list(server.table("jobActivities")), request));
        server.route("JobStrategy/findJobStrategyAll", request -> StubServer.page(list(server.table("jobStrategies")), request));
        server.route("JobStrategy/findJobStrategyById", request -> server.need("jobStrategies", "id", request.need("jobStrategyId"), "攻略不存在"));
        server.route("jobAnswer/findJobAnswerAll", request -> {
            String search = request.get("search") == null ? "" : request.get("search");
            JsonArray found = new JsonArray();
            for (JsonElement row : server.table("jobAnswers")) {
                JsonObject answer = row.getAsJsonObject();
                if (answer.get("key1").getAsString().contains(search) || answer.get("content").getAsString().contains(search)) {
                    found.add(answer);
                }
            }
            return found;
        });
    }

    /** A post as the app reads it (CommunityModule), seen by appUserId. */
    static JsonObject post(StubServer server, JsonObject row, String appUserId) {
        JsonObject post = row.deepCopy();
        JsonObject author = server.find("users", "id", row.get("appUserId").getAsString());
        post.addProperty("username", author.get("realname").getAsString());
        post.addProperty("headFileUrl", author.get("fileUrl").getAsString());
        List<String> urls = new ArrayList<>();
        for (String id : row.get("fileIds").getAsString().split(",")) {
            if (!id.isEmpty()) {
                urls.add(fileUrl(server, id));
            }
        }
        post.addProperty("communityFileUrl", String.join(",", urls));
        JsonArray lauds = row.getAsJsonArray("lauds");
        post.addProperty("count", lauds.size());
        post.addProperty("isLaud", appUserId != null && lauds.contains(new JsonPrimitive(appUserId)) ? 1 : 0);
        JsonArray comments = new JsonArray();
        for (JsonElement c : server.table("comments")) {
            JsonObject comment = c.getAsJsonObject().deepCopy();
            if (comment.get("communityId").getAsString().equals(row.get("id").getAsString())) {
                comment.addProperty("fromUsername", server.find("users", "id", comment.get("fromUserId").getAsString()).get("realname").getAsString());
                if (comment.has("toUserId")) {
                    comment.addProperty("toUsername", server.find("users", "id", comment.get("toUserId").getAsString()).get("realname").getAsString());
                }
                comments.add(comment);
            }
        }
        post.add("commentList", comments);
        return post;
    }

    /** Where a stored picture is served. */
    static String fileUrl(StubServer server, String id) {
        return server.url() + "/file/upload/" + id + ".jpg";
    }

    private static void serve(StubServer server, JsonObject file) {
        server.file("/file/upload/" + file.get("id").getAsString() + ".jpg",
                Base64.getMimeDecoder().decode(file.get("data").getAsString()));
    }

    private static JsonObject community(StubServer server, String id) throws StubServer.Fail {
        return server.need("communities", "id", id, "帖子不存在");
    }

    private static List<JsonElement> list(JsonArray table) {
        List<JsonElement> rows = new ArrayList<>();
        table.forEach(rows::add);
        return rows;
    }

    private static String newId(String prefix) {
        return prefix + Long.toString(System.nanoTime(), 36);
    }
}
