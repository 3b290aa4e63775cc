package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubserver.StubServer.ApiError;

/**
 * The community server's endpoints: neighbourhoods, records, conditions, disposition types,
 * record details, dealing, archives and favourites.
 *
 * community.json holds the shared data (neighs, records, conditions, dealTypes, archives) and,
 * under "accounts" keyed by account name, what each account sees and has done: neighNos (the
 * neighbourhoods it sees; records of others are unknown to it), archives (neighArcIds), favourites
 * (reIds) and read (recordIds). A record carries its list fields, the conditionId it
 * meets and its detail fields (AlarmDTO's for recordType 0, RentDTO's otherwise); its reId is also
 * its alarmId / tenantId, the id the detail hands out and the favourite calls take.
 */
public class CommunityEndpoints {
    /** The request cannot be served: unknown record, bad parameter, wrong state. */
    public static final int FAILED = 10000;
    /** The most rows one page holds, whatever count asks for. */
    public static final int PAGE_SIZE = 20;
    /** getRecordList / getCollectionList / getConditionList: 1 the first page, 2 the page after start. */
    public static final int FIRST_PAGE = 1;
    public static final int NEXT_PAGE = 2;

    private static final String[] ROW_FIELDS = {"recordId", "recordName", "recordType", "realAddress", "name",
            "imgUrl", "neighNo", "dealStatus", "dealResult", "reId", "time"};
    private static final String[] ALARM_FIELDS = {"name", "age", "address", "sex", "recordId", "certificatesNumber",
            "tagSign", "snapImgUrl", "similarity", "eventTime", "everntAddr", "alarmContent", "collectionImgUrl",
            "lastTime", "lastAddr", "dealStatus", "dealResult", "dealTime", "dealPerson", "dealRemark",
            "reportRuleType", "taskName"};
    private static final String[] RENT_FIELDS = {"name", "age", "sex", "certificatesNum", "registerTime", "tagSign",
            "identityType", "changeType", "address", "remark", "imgUrl"};

    public static void register(StubServer server) {
        ServerState state = server.state;

        server.secured("/app/safe/record/getNeighList", call -> {
            JSONObject account = account(state, call.userName);
            JSONArray neighs = new JSONArray();
            for (Object item : state.community.getJSONArray("neighs")) {
                JSONObject neigh = (JSONObject) item;
                if (!containsLong(account.getJSONArray("neighNos"), neigh.getLongValue("neighNo"))) {
                    continue;
                }
                int unread = 0;
                for (JSONObject record : records(state)) {
                    if (record.getLongValue("neighNo") == neigh.getLongValue("neighNo") && !isRead(account, record)) {
                        unread++;
                    }
                }
                JSONObject row = new JSONObject();
                row.put("neighNo", neigh.getLongValue("neighNo"));
                row.put("neighName", neigh.getString("neighName"));
                row.put("neighPic", neigh.getString("neighPic"));
                row.put("unReadingNum", unread);
                neighs.add(row);
            }
            return neighs;
        });

        server.secured("/app/safe/record/getRecordList", call -> {
            JSONObject p = params(call);
            JSONObject account = account(state, call.userName);
            Long neighNo = p.getLong("neighNo");
            Set<Long> conditions = ids(p.getString("conditions"));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject record : visibleRecords(state, account)) {
                if ((neighNo == null || neighNo == record.getLongValue("neighNo"))
                        && (conditions.isEmpty() || conditions.contains(record.getLongValue("conditionId")))) {
                    rows.add(row(account, record));
                }
            }
            return newestFirstPage(rows, p);
        });

        server.secured("/app/safe/record/getRecordDetail", call -> {
            JSONObject p = params(call);
            JSONObject account = account(state, call.userName);
            JSONObject record = visibleRecord(state, account, "recordId", p.getLongValue("recordId"));
            if (record.getIntValue("recordType") != p.getIntValue("recordType")) {
                throw new ApiError(FAILED, "record " + p.getLongValue("recordId") + " is not of type "
                        + p.getIntValue("recordType"));
            }
            JSONArray read = account.getJSONArray("read");
            if (!isRead(account, record)) {
                read.add(record.getLongValue("recordId"));
            }
            boolean alarm = record.getIntValue("recordType") == 0;
            JSONObject detail = new JSONObject();
            for (String field : alarm ? ALARM_FIELDS : RENT_FIELDS) {
                detail.put(field, record.get(field));
            }
            detail.put(alarm ? "alarmId" : "tenantId", record.getLongValue("reId"));
            detail.put("isCollect", isFavourite(account, record.getLongValue("reId")) ? 1 : 0);
            return detail;
        });

        server.secured("/app/safe/record/getDetailType", call -> state.community.getJSONArray("dealTypes"));

        server.secured("/app/safe/record/dealAlarm", call -> {
            JSONObject p = params(call);
            JSONObject account = account(state, call.userName);
            JSONObject record = visibleRecord(state, account, "recordId", p.getLongValue("recordId"));
            if (record.getIntValue("recordType") != 0) {
                throw new ApiError(FAILED, "record " + record.getLongValue("recordId") + " is not an alarm");
            }
            if (record.getIntValue("dealStatus") == 1) {
                throw new ApiError(FAILED, "alarm " + record.getLongValue("recordId") + " is dealt already");
            }
            int dealResult = p.getIntValue("dealResult");
            if (!isDealType(state, dealResult)) {
                throw new ApiError(FAILED, "unknown disposition " + dealResult);
            }
            record.put("dealStatus", 1);
            record.put("dealResult", dealResult);
            record.put("dealRemark", p.getString("dealRemark") == null ? "" : p.getString("dealRemark"));
            record.put("dealTime", System.currentTimeMillis());
            record.put("dealPerson", call.userName);
            return null;
        });

        server.secured("/app/safe/record/getConditionList", call -> {
            JSONObject p = params(call);
            int count = count(p);
            int type = type(p);
            List<JSONObject> conditions = new ArrayList<>();
            for (Object item : state.community.getJSONArray("conditions")) {
                conditions.add((JSONObject) item);
            }
            conditions.sort(Comparator.comparingLong(c -> c.getLongValue("conditionId")));
            JSONArray page = new JSONArray();
            for (JSONObject condition : conditions) {
                if (page.size() < count && (type == FIRST_PAGE || condition.getLongValue("conditionId") > p.getLongValue("start"))) {
                    page.add(condition);
                }
            }
            return page;
        });

        server.secured("/app/safe/record/getNeighArchivesList", call -> {
            JSONArray ids = account(state, call.userName).getJSONArray("archives");
            JSONArray archives = new JSONArray();
            for (Object item : state.community.getJSONArray("archives")) {
                if (containsLong(ids, ((JSONObject) item).getLongValue("neighArcId"))) {
                    archives.add(item);
                }
            }
            return archives;
        });

        server.secured("/app/safe/record/getCollectionList", call -> {
            JSONObject p = params(call);
            JSONObject account = account(state, call.userName);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject record : records(state)) {
                if (isFavourite(account, record.getLongValue("reId"))) {
                    rows.add(row(account, record));
                }
            }
            return newestFirstPage(rows, p);
        });

        server.secured("/app/safe/record/collectRecord", call -> {
            JSONObject account = account(state, call.userName);
            if (!(call.rawParams() instanceof Number)) {
                throw new ApiError(FAILED, "params must be the record's id");
            }
            long reId = ((Number) call.rawParams()).longValue();
            visibleRecord(state, account, "reId", reId);
            if (!isFavourite(account, reId)) {
                account.getJSONArray("favourites").add(0, reId);
            }
            return null;
        });

        server.secured("/app/safe/record/delCollections", call -> {
            JSONObject account = account(state, call.userName);
            if (!(call.rawParams() instanceof JSONArray)) {
                throw new ApiError(FAILED, "params must be a list of ids");
            }
            Set<Long> ids = new HashSet<>();
            for (Object id : (JSONArray) call.rawParams()) {
                if (!(id instanceof Number)) {
                    throw new ApiError(FAILED, "not an id: " + id);
                }
                ids.add(((Number) id).longValue());
            }
            // Ids that are not (or no longer) favourites are passed over: the result is the same.
            account.getJSONArray("favourites").removeIf(id -> ids.contains(((Number) id).longValue()));
            return null;
        });
    }

    /** The account's own data; an account the seed doesn't know starts with none. */
    private static JSONObject account(ServerState state, String userName) {
        JSONObject accounts = state.community.getJSONObject("accounts");
        JSONObject account = accounts.getJSONObject(userName);
        if (account == null) {
            account = new JSONObject();
            accounts.put(userName, account);
        }
        for (String key : new String[]{"neighNos", "archives", "favourites", "read"}) {
            if (account.getJSONArray(key) == null) {
                account.put(key, new JSONArray());
            }
        }
        return account;
    }

    private static JSONObject params(StubServer.Call call) throws ApiError {
        if (!(call.rawParams() instanceof JSONObject)) {
            throw new ApiError(FAILED, "params missing");
        }
        return call.params();
    }

    private static List<JSONObject> records(ServerState state) {
        List<JSONObject> records = new ArrayList<>();
        for (Object item : state.community.getJSONArray("records")) {
            records.add((JSONObject) item);
        }
        return records;
    }

    /** The records of the neighbourhoods the account sees. */
    private static List<JSONObject> visibleRecords(ServerState state, JSONObject account) {
        List<JSONObject> records = new ArrayList<>();
        for (JSONObject record : records(state)) {
            if (containsLong(account.getJSONArray("neighNos"), record.getLongValue("neighNo"))) {
                records.add(record);
            }
        }
        return records;
    }

    /** The record whose idField is id, among those the account sees. */
    private static JSONObject visibleRecord(ServerState state, JSONObject account, String idField, long id) throws ApiError {
        for (JSONObject record : visibleRecords(state, account)) {
            if (record.getLongValue(idField) == id) {
                return record;
            }
        }
        throw new ApiError(FAILED, "no record with " + idField + " " + id);
    }

    private static boolean isRead(JSONObject account, JSONObject record) {
        return containsLong(account.getJSONArray("read"), record.getLongValue("recordId"));
    }

    private static boolean isFavourite(JSONObject account, long reId) {
        return containsLong(account.getJSONArray("favourites"), reId);
    }

    /** Whether the list holds the number, whatever its boxing (seed ints, added longs). */
    private static boolean containsLong(JSONArray list, long value) {
        for (Object item : list) {
            if (((Number) item).longValue() == value) {
                return true;
            }
        }
        return false;
    }

    private static boolean isDealType(ServerState state, int value) {
        for (Object item : state.community.getJSONArray("dealTypes")) {
            if (((JSONObject) item).getIntValue("value") == value) {
                return true;
            }
        }
        return false;
    }

    /** A list row: the record's list fields, with isRead as the account sees it. */
    private static JSONObject row(JSONObject account, JSONObject record) {
        JSONObject row = new JSONObject();
        for (String field : ROW_FIELDS) {
            row.put(field, record.get(field));
        }
        row.put("isRead", isRead(account, record) ? 1 : 0);
        return row;
    }

    /** Newest reId first; type 1 the first page, type 2 the page of rows older than start (a reId). */
    private static JSONArray newestFirstPage(List<JSONObject> rows, JSONObject p) throws ApiError {
        int count = count(p);
        int type = type(p);
        long start = p.getLongValue("start");
        rows.sort(Comparator.comparingLong((JSONObject row) -> row.getLongValue("reId")).reversed());
        JSONArray page = new JSONArray();
        for (JSONObject row : rows) {
            if (page.size() < count && (type == FIRST_PAGE || row.getLongValue("reId") < start)) {
                page.add(row);
            }
        }
        return page;
    }

    private static int count(JSONObject p) throws ApiError {
        int count = p.getIntValue("count");
        if (count < 1) {
            throw new ApiError(FAILED, "count must be at least 1");
        }
        return Math.min(count, PAGE_SIZE);
    }

    private static int type(JSONObject p) throws ApiError {
        int type = p.getIntValue("type");
        if (type != FIRST_PAGE && type != NEXT_PAGE) {
            throw new ApiError(FAILED, "type must be 1 or 2");
        }
        return type;
    }

    /** "3,17" → {3, 17}; empty or absent → none (no filter). */
    private static Set<Long> ids(String list) throws ApiError {
        Set<Long> ids = new HashSet<>();
        if (list != null) {
            for (String part : list.split(",")) {
                if (part.trim().isEmpty()) {
                    continue;
                }
                try {
                    ids.add(Long.parseLong(part.trim()));
                } catch (NumberFormatException e) {
                    throw new ApiError(FAILED, "not a condition id: " + part);
                }
            }
        }
        return ids;
    }
}
