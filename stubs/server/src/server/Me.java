/*
 * The server stand-in's paths of the me tab: the daily sign-in (a received sign-in red packet that
 * adds the day's money to the balance, with its trade record: Money.trade), the user's nickname,
 * avatar and resume, and the user's own posts by review state, over the redPackets, users,
 * resumes, files and communities tables of data.json. The manager path is in Jobs.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class Me {
    private static final String[] RESUME = {"realname", "idNumber", "nativePlace", "nowAddress", "jobExperience",
            "education", "graduationSchool"};
    /** The money of one day's sign-in. */
    private static final BigDecimal SIGN_MONEY = new BigDecimal("0.5");

    static void register(final StubServer server) {
        // type 0 asks whether the user has signed today, type 1 signs: "1030" not signed, "1031" signed.
        server.route("redPacketDetail/saveRedPacketDetail", request -> {
            String appUserId = Users.user(server, request.need("appUserId")).get("id").getAsString();
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            for (JsonElement row : server.table("redPackets")) {
                JsonObject packet = row.getAsJsonObject();
                if (packet.get("appUserId").getAsString().equals(appUserId) && packet.get("type").getAsInt() == 0
                        && packet.has("createTime") && packet.get("createTime").getAsString().startsWith(now.substring(0, 10))) {
                    throw new StubServer.Fail("1031", "今日已签到");
                }
            }
            if (request.getInt("type", 0) != 1) {
                throw new StubServer.Fail("1030", "今日未签到");
            }
            JsonObject packet = new JsonObject();
            packet.addProperty("redPacketDetailId", "s" + server.table("redPackets").size());
            packet.addProperty("appUserId", appUserId);
            packet.addProperty("name", "签到红包");
            packet.addProperty("money", SIGN_MONEY);
            packet.addProperty("type", 0);
            packet.addProperty("isReceive", 1);
            packet.addProperty("createTime", now);
            server.table("redPackets").add(packet);
            Money.trade(server, appUserId, "签到红包", SIGN_MONEY, 1);
            JsonObject purse = Money.purse(server, appUserId);
            purse.addProperty("packetSumMoney", purse.get("packetSumMoney").getAsBigDecimal().add(SIGN_MONEY));
            JsonObject answer = new JsonObject();
            answer.add("money", purse.get("platformMoney"));
            return answer;
        });
        server.route("user/updatememberNumber", request -> {
            Users.user(server, request.need("appUserId")).addProperty("realname", request.need("realname"));
            return null;
        });
        server.route("user/uploadAvatar", request -> {
            JsonObject user = Users.user(server, request.need("appUserId"));
            String fileId = request.need("fileIds");
            server.need("files", "id", fileId, "图片不存在");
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
            return StubServer.page(posts, request);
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
