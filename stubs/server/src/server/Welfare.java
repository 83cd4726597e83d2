/*
 * The server stand-in's welfare paths: activities, the red packet count, gifts and their exchange
 * (each writes a gift record and, through Money.trade, a trade record), delivery addresses, and
 * the region files under file/common/: the three zips and common.json, which lists each with the
 * MD5 of the json file it holds (the app compares it with its unzipped copy).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.zip.ZipInputStream;

public class Welfare {
    static final String[] ADDRESS_FIELDS = {"consigneeName", "consigneePhone", "provinceId", "provinceName",
            "cityId", "cityName", "areasId", "areasName", "address"};

    static void register(final StubServer server) throws IOException {
        server.route("activity/findActivityAll", r -> {
            String station = r.get("station");
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : server.table("activities")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("type").getAsInt() == r.getInt("type", 0) && (station == null || station.isEmpty()
                        || !a.has("station") || a.get("station").getAsString().equals(station))) {
                    rows.add(a);
                }
            }
            return StubServer.page(rows, r);
        });
        server.route("redPacketDetail/getRedPacketNumber", r -> {
            String user = Users.user(server, r.need("appUserId")).get("id").getAsString();
            int number = 0;
            for (JsonElement e : Money.mine(server, "redPackets", user)) {
                number += e.getAsJsonObject().get("isReceive").getAsInt() == 0 ? 1 : 0;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("number", number);
            return answer;
        });
        server.route("gift/getGift", r -> server.table("gifts"));
        server.route("gift/findGift", r -> {
            JsonObject gift = server.need("gifts", "id", r.need("giftId"), "礼品不存在").deepCopy();
            for (JsonElement e : Money.mine(server, "addresses", r.get("appUserId"))) {
                if (e.getAsJsonObject().get("flag").getAsInt() == 1) {
                    gift.add("address", e);
                }
            }
            return gift;
        });
        server.route("gift/giftExchange", r -> {
            Money.purse(server, r.need("appUserId"));
            JsonObject gift = server.need("gifts", "id", r.need("giftId"), "礼品不存在");
            String addressId = r.need("addressId");
            if (!Money.mine(server, "addresses", r.get("appUserId")).contains(server.find("addresses", "id", addressId))) {
                throw new StubServer.Fail("地址不存在");
            }
            int num = r.getInt("num", 0);
            if (num <= 0 || num > gift.get("number").getAsInt()) {
                throw new StubServer.Fail("库存不足");
            }
            BigDecimal money = gift.get("money").getAsBigDecimal().multiply(BigDecimal.valueOf(num));
            String time = Money.trade(server, r.get("appUserId"), "兑换" + gift.get("name").getAsString(), money, 0)
                    .get("createTime").getAsString();
            gift.addProperty("number", gift.get("number").getAsInt() - num);
            JsonObject record = newRow(server, "giftRecords", r.get("appUserId"), time);
            record.addProperty("giftId", gift.get("id").getAsString());
            record.addProperty("name", gift.get("name").getAsString());
            record.addProperty("num", num);
            record.addProperty("money", money);
            record.addProperty("addressId", addressId);
            return record;
        });
        server.route("giftRecord/findGiftRecordAll", r -> {
            List<JsonElement> rows = Money.mine(server, "giftRecords", Users.user(server, r.need("appUserId")).get("id").getAsString());
            java.util.Collections.reverse(rows);
            return StubServer.page(rows, r);
        });
        server.route("address/findAddressAll", r -> StubServer.page(Money.mine(server, "addresses", r.need("appUserId")), r));
        server.route("address/addAddress", r -> {
            Users.user(server, r.need("appUserId"));
            r.need("consigneeName");
            r.need("consigneePhone");
            r.need("address");
            int flag = Money.mine(server, "addresses", r.get("appUserId")).isEmpty() ? 1 : 0;
            JsonObject address = newRow(server, "addresses", r.get("appUserId"), null);
            address.addProperty("flag", flag);
            return fill(address, r);
        });
        server.route("address/updateAddress", r -> fill(address(server, r), r));
        server.route("address/updateAddressFlag", r -> {
            JsonObject chosen = address(server, r);
            for (JsonElement e : Money.mine(server, "addresses", r.get("appUserId"))) {
                e.getAsJsonObject().addProperty("flag", e == chosen ? 1 : 0);
            }
            return chosen;
        });
        server.route("address/deleteAddressAll", r -> server.table("addresses").remove(address(server, r)));
        server.data.add("regionFiles", new JsonArray());
        for (String name : new String[]{"areas", "cities", "province"}) {
            publish(server, name, Files.readAllBytes(Paths.get("src/main/assets/" + name + ".zip")));
        }
    }

    /**
     * Serves file/common/NAME.zip and lists it in common.json with the MD5 of the NAME.json it holds.
     */
    public static void publish(StubServer server, String name, byte[] zip) throws IOException {
        JsonArray files = server.data.getAsJsonArray("regionFiles");
        JsonObject entry = new JsonObject();
        entry.addProperty("name", name + ".json");
        entry.addProperty("url", "https://files.example/file/common/" + name + ".zip");
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            in.getNextEntry();
            byte[] json = StubServer.readAll(in);
            entry.addProperty("md5", String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(json))));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        for (int i = 0; i < files.size(); i++) {
            if (files.get(i).getAsJsonObject().get("name").equals(entry.get("name"))) {
                files.remove(i);
            }
        }
        files.add(entry);
        server.file("/file/common/" + name + ".zip", zip);
        server.file("/file/common/common.json", files.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A new row of the user's in a table, with a fresh id and, when given, its time. */
    static JsonObject newRow(StubServer server, String table, String appUserId, String time) {
        JsonObject row = new JsonObject();
        row.addProperty("id", UUID.randomUUID().toString().substring(0, 8));
        row.addProperty("appUserId", appUserId);
        if (time != null) {
            row.addProperty("createTime", time);
        }
        server.table(table).add(row);
        return row;
    }

    /** The user's address named by addressId. */
    static JsonObject address(StubServer server, StubServer.Request r) throws StubServer.Fail {
        JsonObject address = server.need("addresses", "id", r.need("addressId"), "地址不存在");
        if (!address.get("appUserId").getAsString().equals(r.need("appUserId"))) {
            throw new StubServer.Fail("地址不存在");
        }
        return address;
    }

    static JsonObject fill(JsonObject address, StubServer.Request r) {
        for (String field : ADDRESS_FIELDS) {
            if (r.get(field) != null) {
                address.addProperty(field, r.get(field));
            }
        }
        return address;
    }
}
