/*
 * The server stand-in's paths of the me tab: the user's manager, nickname, avatar and resume, and
 * the user's own posts by review state, over the managers, users, resumes, files and communities
 * tables of data.json.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

class Me {
    private static final String[] RESUME = {"realname", "idNumber", "nativePlace", "nowAddress", "jobExperience",
            "education", "graduationSchool"};

    static void register(final StubServer server) {
        server.route("manageUser/getManageUser", request -> {
            JsonPrimitive appUserId = new JsonPrimitive(Users.user(server, request.need("appUserId")).get("id").getAsString());
            for (JsonElement manager : server.table("managers")) {
                if (manager.getAsJsonObject().getAsJsonArray("appUserIds").contains(appUserId)) {
                    return manager;
                }
            }
            throw new StubServer.Fail("暂无经理");
        });
        server.route("user/updatememberNumber", request -> {
            Users.user(server, request.need("appUserId")).addProperty("realname", request.need("realname"));
            return null;
        });
        server.route("user/uploadAvatar", request -> {
            JsonObject user = Users.user(server, request.need("appUserId"));
            String fileId = request.need("fileIds");
            if (server.find("files", "id", fileId) == null) {
                throw new StubServer.Fail("图片不存在");
            }
            user.addProperty("fileUrl", Workplace.fileUrl(server, fileId));
            return null;
        });
        server.route("community/findCommunityByStatus", request -> {
            String appUserId = Users.user(server, request.need("appUserId")).get("id").getAsString();
            int status = request.getInt("status", 1);
            List<JsonElement> posts = new ArrayList<>();
            for (JsonElement row : server.table("communities")) {
                JsonObject post = row.getAsJsonObject();
                if (post.get("appUserId").getAsString().equals(appUserId) && post.get("status").getAsInt() == status) {
                    posts.add(0, Workplace.post(server, post, appUserId));
                }
            }
            return Workplace.page(posts, request);
        });
        server.route("community/deleteCommunityById", request -> {
            JsonObject post = server.find("communities", "id", request.need("communityId"));
            if (post == null || !post.get("appUserId").getAsString().equals(request.get("appUserId"))) {
                throw new StubServer.Fail("帖子不存在");
            }
            server.table("communities").remove(post);
            return null;
        });
        server.route("resume/findResumeByAppUserId", request -> {
            JsonObject user = Users.user(server, request.need("appUserId"));
            JsonObject resume = server.find("resumes", "appUserId", user.get("id").getAsString());
            if (resume != null) {
                return resume;
            }
            resume = new JsonObject();
            resume.addProperty("realname", user.get("realname").getAsString());
            return resume;
        });
        server.route("resume/updateResumeByAppUserId", request -> {
            String appUserId = Users.user(server, request.need("appUserId")).get("id").getAsString();
            JsonObject resume = server.find("resumes", "appUserId", appUserId);
            if (resume == null) {
                resume = new JsonObject();
                resume.addProperty("appUserId", appUserId);
                server.table("resumes").add(resume);
            }
            for (String field : RESUME) {
                resume.addProperty(field, request.get(field));
            }
            resume.addProperty("sex", request.getInt("sex", 0));
            return null;
        });
    }
}
