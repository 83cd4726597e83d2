/*
 * The server stand-in's attendance paths (attendanceRecord/...): clocks kept per user with their
 * time, place and workplace, listed by day and by month.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

class Attendance {
    static void register(final StubServer server) {
        server.route("attendanceRecord/clock", request -> {
            String appUserId = request.need("appUserId");
            Users.user(server, appUserId);
            int type = request.getInt("type", -1);
            if (type != 0 && type != 1) {
                throw new StubServer.Fail("打卡类型错误");
            }
            String lat = request.need("lat");
            String lon = request.need("lon");
            JsonObject workplace = server.find("workplaces", "appUserId", appUserId);
            JsonObject clock = new JsonObject();
            clock.addProperty("id", "a" + (server.table("attendanceRecords").size() + 1));
            clock.addProperty("appUserId", appUserId);
            clock.addProperty("type", type);
            clock.addProperty("lat", lat);
            clock.addProperty("lon", lon);
            clock.addProperty("address", lat + "," + lon);
            clock.addProperty("allName", workplace == null ? "" : workplace.get("allName").getAsString());
            clock.addProperty("fileIds", request.get("fileIds"));
            clock.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            server.table("attendanceRecords").add(clock);
            return clock;
        });
        server.route("attendanceRecord/todayClock", request ->
                clocks(server, request.need("appUserId"), new SimpleDateFormat("yyyy-MM-dd").format(new Date()), 1, Integer.MAX_VALUE));
        server.route("attendanceRecord/findAttendanceRecordAll", request ->
                clocks(server, request.need("appUserId"), request.need("date"),
                        request.getInt("pageIndex", 1), request.getInt("pageSize", 10)));
    }

    /** One page of the user's clocks whose time begins with day (yyyy-MM-dd) or month (yyyy-MM). */
    static JsonArray clocks(StubServer server, String appUserId, String date, int pageIndex, int pageSize) {
        JsonArray page = new JsonArray();
        int skip = (pageIndex - 1) * pageSize;
        for (JsonElement row : server.table("attendanceRecords")) {
            JsonObject clock = row.getAsJsonObject();
            if (clock.get("appUserId").getAsString().equals(appUserId)
                    && clock.get("createTime").getAsString().startsWith(date) && skip-- <= 0 && page.size() < pageSize) {
                page.add(clock);
            }
        }
        return page;
    }
}
