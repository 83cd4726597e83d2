/*
 * The server stand-in's job paths (position/, welfare/, factory/, resumeDelivery/, manageUser/,
 * station/, carouselFigure/): positions of the stations' factories filtered by pay, welfare, date,
 * distance and name, one page at a time; factories by name; a delivered resume is stored and
 * writes a delivery-result message.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import server.StubServer.Fail;

class Jobs {
    static void register(final StubServer server) {
        server.route("position/findPositionByStationId", request -> StubServer.page(jobs(server, request, row -> true), request));
        server.route("position/findPositionByPay", request -> {
            int payStart = request.getInt("payStart", 0);
            int payEnd = request.getInt("payEnd", 0);
            return StubServer.page(jobs(server, request, row -> row.get("payEnd").getAsInt() >= payStart
                    && (payEnd == 0 || row.get("payStart").getAsInt() <= payEnd)), request);
        });
        server.route("welfare/findWelfareAll", request -> server.table("welfares"));
        server.route("position/findPositionByWelfareType", request -> {
            String welfareId = request.get("welfareId");
            return StubServer.page(jobs(server, request, row -> welfareId == null ? row.getAsJsonArray("welfareIds").size() > 0
                    : row.getAsJsonArray("welfareIds").contains(new JsonPrimitive(welfareId))), request);
        });
        server.route("position/findPositionByDate", request -> {
            List<JsonObject> jobs = jobs(server, request, row -> true);
            jobs.sort(Comparator.comparing((JsonObject row) -> row.get("createTime").getAsString()).reversed());
            return StubServer.page(jobs, request);
        });
        server.route("position/findPositionByLongitudeLatitude", request -> {
            double lat = Double.parseDouble(request.need("lat"));
            double lon = Double.parseDouble(request.need("lon"));
            List<JsonObject> jobs = jobs(server, request, row -> true);
            jobs.sort(Comparator.comparingDouble(row -> Messages.distance(lat, lon, row.get("lat").getAsDouble(), row.get("lon").getAsDouble())));
            return StubServer.page(jobs, request);
        });
        server.route("position/findPositionByFactoryId", request -> {
            String factoryId = request.need("factoryId");
            List<JsonObject> jobs = new ArrayList<>();
            for (JsonElement row : server.table("positions")) {
                if (row.getAsJsonObject().get("factoryId").getAsString().equals(factoryId)) {
                    jobs.add(job(server, row.getAsJsonObject()));
                }
            }
            return StubServer.page(jobs, request);
        });
        server.route("position/findPositionById", request -> job(server, position(server, request.need("positionId"))));
        server.route("factory/findFactoryById", request -> server.need("factories", "id", request.need("factoryId"), "企业不存在"));
        server.route("resumeDelivery/addResumeDeliveryAll", request -> {
            String appUserId = request.need("appUserId");
            Users.user(server, appUserId);
            JsonObject position = position(server, request.need("positionId"));
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            JsonObject delivery = new JsonObject();
            delivery.addProperty("appUserId", appUserId);
            delivery.addProperty("factoryId", request.get("factoryId"));
            delivery.addProperty("positionId", position.get("id").getAsString());
            delivery.addProperty("createTime", now);
            server.table("resumeDeliveries").add(delivery);
            JsonObject message = new JsonObject();
            message.addProperty("id", "r" + (server.table("resumeMessages").size() + 1));
            message.addProperty("appUserId", appUserId);
            message.addProperty("content", "您投递的【" + position.get("name").getAsString() + "】简历已送达企业");
            message.addProperty("sendTime", now);
            message.addProperty("type", 0);
            server.table("resumeMessages").add(message);
            return null;
        });
        server.route("position/findPositionByStation", request -> jobs(server, request, row -> true));
        server.route("position/findPositionByName", request -> StubServer.page(named(server, request), request));
        server.route("factory/findFactoryByName", request -> StubServer.page(factories(server, request), request));
        server.route("position/findNumberBySearch", request -> {
            JsonObject count = new JsonObject();
            count.addProperty("positionNumber", named(server, request).size());
            count.addProperty("factoryNumber", factories(server, request).size());
            return count;
        });
        server.route("station/findStationAll", request -> rows(server, "stations", "staus", request.getInt("staus", 1)));
        server.route("carouselFigure/findCarouselFigure", request -> rows(server, "carouselFigures", "status", request.getInt("status", 0)));
        server.route("manageUser/getManageUser", request -> {
            JsonPrimitive appUserId = new JsonPrimitive(request.need("appUserId"));
            for (JsonElement row : server.table("managers")) {
                if (row.getAsJsonObject().getAsJsonArray("appUserIds").contains(appUserId)) {
                    return row;
                }
            }
            throw new Fail("暂无经理");
        });
    }

    static JsonObject position(StubServer server, String positionId) throws Fail {
        return server.need("positions", "id", positionId, "职位不存在");
    }

    /** The position with its factory's name, full name, picture and address. */
    static JsonObject job(StubServer server, JsonObject position) {
        JsonObject job = position.deepCopy();
        JsonObject factory = server.find("factories", "id", position.get("factoryId").getAsString());
        for (String key : new String[]{"factoryName", "allName", "fileUrl", "address"}) {
            job.add(key, factory.get(key));
        }
        return job;
    }

    /** The positions of the request's station (all of them for no station) that pass the test. */
    static List<JsonObject> jobs(StubServer server, StubServer.Request request, Predicate<JsonObject> test) {
        String station = request.get("station");
        List<JsonObject> jobs = new ArrayList<>();
        for (JsonElement row : server.table("positions")) {
            JsonObject position = row.getAsJsonObject();
            if ((station == null || station.isEmpty() || station.equals(position.get("station").getAsString())) && test.test(position)) {
                jobs.add(job(server, position));
            }
        }
        return jobs;
    }

    /** The station's positions whose name holds the search words. */
    static List<JsonObject> named(StubServer server, StubServer.Request request) {
        String search = request.get("search") == null ? "" : request.get("search");
        return jobs(server, request, row -> row.get("name").getAsString().contains(search));
    }

    /** The factories whose name holds the search words and that have positions at the station. */
    static List<JsonObject> factories(StubServer server, StubServer.Request request) {
        String search = request.get("search") == null ? "" : request.get("search");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement row : server.table("factories")) {
            JsonObject factory = row.getAsJsonObject();
            String id = factory.get("id").getAsString();
            if (factory.get("allName").getAsString().contains(search)
                    && !jobs(server, request, position -> position.get("factoryId").getAsString().equals(id)).isEmpty()) {
                found.add(factory);
            }
        }
        return found;
    }

    /** The rows of a table whose field has the value. */
    static JsonArray rows(StubServer server, String table, String field, int value) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : server.table(table)) {
            if (row.getAsJsonObject().get(field).getAsInt() == value) {
                rows.add(row);
            }
        }
        return rows;
    }
}
