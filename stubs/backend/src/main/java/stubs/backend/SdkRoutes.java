package stubs.backend;

import static stubs.backend.Json.map;
import static stubs.backend.Json.maps;
import static stubs.backend.Json.o;
import static stubs.backend.Json.str;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the local stand-in: the two servers of the app's attribution SDK (ir.dorravo), the
 * analytics server (https://analytics.example/) and the config server (https://cdn.dorravo.ir/),
 * reached when the system property dorravo.sdk.baseUrl points the SDK here. Every parcel it takes
 * is kept (BackendStub.sdkParcels); each device gets one user id, which its later parcels carry.
 */
final class SdkRoutes {
    /** The parcels taken, oldest first, as the JSON the SDK posted. */
    static final List<Map<String, Object>> parcels = Collections.synchronizedList(new ArrayList<>());
    private static final Map<String, String> userIds = new ConcurrentHashMap<>();

    private SdkRoutes() {
    }

    static void register(Api api) {
        parcels.clear();
        userIds.clear();
        // A parcel: {"id", "events": [{"type", "id", "time", ...}], stamps...}; 422 without events.
        api.open("POST", "apps/{appId}/parcels", c -> {
            Map<String, Object> parcel = c.json();
            List<Map<String, Object>> events = maps(parcel, "events");
            if (events.isEmpty()) throw Api.invalid("events", "A parcel carries at least one event.");
            for (Map<String, Object> e : events) {
                if (str(e, "id") == null || str(e, "type") == null || e.get("time") == null)
                    throw Api.invalid("events", "Each event needs an id, a type and a time.");
            }
            parcel.put("appId", c.p("appId"));
            parcel.put("authorization", c.request.getHeader("Authorization"));
            parcels.add(parcel);
            // A device the server already knows sends its user id back; a new one gets one.
            String userId = str(map(parcel, "userInfo"), "userId");
            if (userId == null || !userIds.containsValue(userId)) {
                String device = str(map(parcel, "deviceInfo"), "androidId");
                userId = userIds.computeIfAbsent(c.p("appId") + "/" + (device == null ? str(parcel, "id") : device),
                        k -> UUID.randomUUID().toString());
            }
            return o("status", "ok", "timestamp", System.currentTimeMillis(), "userId", userId);
        });
        // No campaign trackers are known here: every install is organic.
        api.open("GET", "apps/{appId}/users/{userId}/attribution", c ->
                o("attributionStatus", "ATTRIBUTED", "acquisitionSource", "organic", "trackerToken", null));
        api.open("GET", "trackers/{token}/deeplink", c -> {
            throw Api.notFound("tracker " + c.p("token"));
        });
        // The limits the SDK works by (its defaults); no crash endpoint is named.
        api.open("GET", "sdk/config/{version}", c -> o("config",
                o("maxEventAttributesCount", 50L, "maxEventAttributesLength", 512L, "sessionEndThreshold", 30000L),
                "timestamp", System.currentTimeMillis()));
        api.open("POST", "sdk/crash", c -> o());
    }
}
