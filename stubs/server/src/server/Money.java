/*
 * The server stand-in's money paths: the balance (one purse per user; purse and trade are the
 * helpers every area that moves money calls, each change written as a trade record), trade
 * records, salary slips, bank cards, withdrawals, red packets and live allowances.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import server.StubServer.Fail;
import server.StubServer.Request;

class Money {
    private static final BigDecimal HUNDRED = new BigDecimal(100);

    static void register(final StubServer server) {
        server.route("user/platformMoney", r -> {
            JsonObject answer = purse(server, r.need("appUserId")).deepCopy();
            BigDecimal balance = answer.get("platformMoney").getAsBigDecimal();
            // What can be withdrawn: the balance in whole hundreds.
            answer.addProperty("money", balance.divide(HUNDRED, 0, RoundingMode.DOWN).multiply(HUNDRED).toPlainString());
            answer.addProperty("usageUrl", "https://h5.example/purse/usage");
            answer.addProperty("withdrawalsUrl", "https://h5.example/purse/withdrawals");
            return answer;
        });
        server.route("trade/findTradeAll", r -> {
            List<JsonElement> rows = mine(server, "trades", r.need("appUserId"));
            Collections.reverse(rows);
            return StubServer.page(rows, r);
        });
        server.route("salary/findSalaryAll", r -> StubServer.page(mine(server, "salaries", r.need("appUserId")), r));

        server.route("bankCard/findBankCardAll", r -> StubServer.page(mine(server, "bankCards", r.need("appUserId")), r));
        server.route("bankCard/addBankCardAll", r -> {
            JsonObject card = new JsonObject();
            card.addProperty("id", UUID.randomUUID().toString().substring(0, 8));
            card.addProperty("appUserId", Users.user(server, r.need("appUserId")).get("id").getAsString());
            for (String field : new String[]{"realname", "openingBank", "openingBranch", "bankNumber", "idNumber"}) {
                card.addProperty(field, r.need(field));
            }
            if (!r.get("bankNumber").matches("\\d{12,19}")) {
                throw new Fail("银行卡号不合法");
            }
            server.table("bankCards").add(card);
            return card;
        });
        server.route("bankCard/deleteBankCardAll", r ->
                server.table("bankCards").remove(card(server, r.need("appUserId"), r.need("bankCardId"))));

        server.route("user/withdrawalsVerification", r -> {
            withdrawal(server, r);
            return null;
        });
        server.route("user/withdrawals", r -> {
            trade(server, r.get("appUserId"), "提现", withdrawal(server, r), 0);
            return null;
        });

        server.route("redPacketDetail/findRedPacketDetailAll", r -> StubServer.page(mine(server, "redPackets", r.need("appUserId")), r));
        server.route("redPacketDetail/openRedPacket", r -> {
            String appUserId = r.need("appUserId");
            JsonObject packet = server.find("redPackets", "redPacketDetailId", r.need("redPacketDetailId"));
            if (packet == null || !packet.get("appUserId").getAsString().equals(appUserId)) {
                throw new Fail("红包不存在");
            }
            if (packet.get("isReceive").getAsInt() == 1) {
                throw new Fail("红包已领取");
            }
            packet.addProperty("isReceive", 1);
            BigDecimal money = packet.get("money").getAsBigDecimal();
            trade(server, appUserId, packet.get("name").getAsString(), money, 1);
            JsonObject purse = purse(server, appUserId);
            purse.addProperty("packetSumMoney", purse.get("packetSumMoney").getAsBigDecimal().add(money));
            return null;
        });

        // The user's latest allowance (type 1), or else the position of the station (of any, when
        // none is chosen) with the highest entry reward to sign up for (type 0).
        server.route("liveAllowances/findLiveAllowancesByAppUserId", r -> {
            List<JsonElement> mine = mine(server, "liveAllowances", Users.user(server, r.need("appUserId")).get("id").getAsString());
            if (!mine.isEmpty()) {
                return allowance(mine.get(mine.size() - 1).getAsJsonObject());
            }
            JsonObject best = null;
            for (JsonElement e : server.table("positions")) {
                JsonObject position = e.getAsJsonObject();
                String station = r.get("station");
                if ((station == null || station.isEmpty() || position.get("station").getAsString().equals(station))
                        && (best == null || position.get("reward").getAsInt() > best.get("reward").getAsInt())) {
                    best = position;
                }
            }
            if (best == null) {
                throw new Fail("该站点暂无岗位");
            }
            JsonObject offer = new JsonObject();
            offer.addProperty("type", 0);
            offer.add("factoryName", server.find("factories", "id", best.get("factoryId").getAsString()).get("allName"));
            offer.addProperty("money", best.get("reward").getAsString());
            return offer;
        });
        server.route("liveAllowances/findLiveAllowances", r -> {
            List<JsonElement> rows = mine(server, "liveAllowances", r.need("appUserId"));
            Collections.reverse(rows);
            return StubServer.page(rows, r);
        });
        // Applying moves an allowance whose term is over to "in review" (flag 4).
        server.route("liveAllowances/applicationWithdrawalsById", r -> {
            String appUserId = r.need("appUserId");
            JsonObject allowance = server.find("liveAllowances", "id", r.need("liveAllowancesId"));
            if (allowance == null || !allowance.get("appUserId").getAsString().equals(appUserId)) {
                throw new Fail("补贴不存在");
            }
            card(server, appUserId, r.need("bankCardId"));
            Accounts.checkCode(server, Users.user(server, appUserId).get("phone").getAsString(), r.get("code"));
            if (allowance.get("flag").getAsInt() != 0 || !allowance.get("money").getAsString().equals(r.get("money"))
                    || termEnd(allowance).after(new Date())) {
                throw new Fail("暂不能申请");
            }
            allowance.addProperty("flag", 4);
            allowance.addProperty("bankCardId", r.get("bankCardId"));
            return allowance(allowance);
        });
    }

    /** The user's balance row (platformMoney, packetSumMoney, extendSumMoney), made empty on first use. */
    static JsonObject purse(StubServer server, String appUserId) throws Fail {
        Users.user(server, appUserId);
        JsonObject purse = server.find("purses", "appUserId", appUserId);
        if (purse == null) {
            purse = new JsonObject();
            purse.addProperty("appUserId", appUserId);
            purse.addProperty("platformMoney", 0);
            purse.addProperty("packetSumMoney", 0);
            purse.addProperty("extendSumMoney", 0);
            server.table("purses").add(purse);
        }
        return purse;
    }

    /**
     * Moves money into (direction 1) or out of (direction 0) the user's balance and writes the
     * trade record; a balance that would fall below zero is refused. Returns the trade record.
     */
    static JsonObject trade(StubServer server, String appUserId, String title, BigDecimal money, int direction) throws Fail {
        JsonObject purse = purse(server, appUserId);
        BigDecimal balance = purse.get("platformMoney").getAsBigDecimal().add(direction == 1 ? money : money.negate());
        if (balance.signum() < 0) {
            throw new Fail("余额不足");
        }
        purse.addProperty("platformMoney", balance);
        JsonObject trade = new JsonObject();
        trade.addProperty("id", UUID.randomUUID().toString().substring(0, 8));
        trade.addProperty("appUserId", appUserId);
        trade.addProperty("title", title);
        trade.addProperty("money", money);
        trade.addProperty("direction", direction);
        trade.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        server.table("trades").add(trade);
        return trade;
    }

    /** Checks a withdrawal (the user's card, the SMS code, a multiple of 100 within the balance); returns its amount. */
    private static BigDecimal withdrawal(StubServer server, Request r) throws Fail {
        String appUserId = r.need("appUserId");
        card(server, appUserId, r.need("bankCardId"));
        Accounts.checkCode(server, Users.user(server, appUserId).get("phone").getAsString(), r.get("code"));
        BigDecimal money;
        try {
            money = new BigDecimal(r.need("money"));
        } catch (NumberFormatException e) {
            throw new Fail("金额错误");
        }
        if (money.signum() <= 0 || money.remainder(HUNDRED).signum() != 0) {
            throw new Fail("请输入100的整数倍");
        }
        if (money.compareTo(purse(server, appUserId).get("platformMoney").getAsBigDecimal()) > 0) {
            throw new Fail("余额不足");
        }
        return money;
    }

    private static JsonObject card(StubServer server, String appUserId, String bankCardId) throws Fail {
        JsonObject card = server.find("bankCards", "id", bankCardId);
        if (card == null || !card.get("appUserId").getAsString().equals(appUserId)) {
            throw new Fail("银行卡不存在");
        }
        return card;
    }

    /** An allowance as the app reads it: type 1 and the server's time, for the countdown. */
    private static JsonObject allowance(JsonObject row) {
        JsonObject answer = row.deepCopy();
        answer.addProperty("type", 1);
        answer.addProperty("systemTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return answer;
    }

    private static Date termEnd(JsonObject allowance) throws Fail {
        Calendar end = Calendar.getInstance();
        try {
            end.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(allowance.get("startTime").getAsString()));
        } catch (ParseException e) {
            throw new Fail("补贴数据错误");
        }
        end.add(Calendar.DATE, allowance.get("term").getAsInt());
        return end.getTime();
    }

    /** The rows of a table that belong to the user, in table order. */
    static List<JsonElement> mine(StubServer server, String table, String appUserId) {
        List<JsonElement> rows = new ArrayList<>();
        for (JsonElement e : server.table(table)) {
            if (e.getAsJsonObject().get("appUserId").getAsString().equals(appUserId)) {
                rows.add(e);
            }
        }
        return rows;
    }
}
