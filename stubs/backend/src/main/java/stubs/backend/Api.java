package stubs.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stands in for the app's backend API: the MockWebServer dispatcher that routes each request to
 * the handlers the *Routes classes register, checks the bearer token and turns refusals into the
 * app's ApiErrorBody: {"message", "errors": {field: [text]}} plus "code" only where the app acts on
 * one (NATIONAL_CODE_REQUIRED on police-penalty debts, INSUFFICIENT_BALANCE, DIRECT_DEBIT_NOT_ACTIVE,
 * ANNUAL_TOLL_UNPAID), since any code makes the app's errorCode non-empty.
 *
 * Base URL: BackendStub.url() is http://127.0.0.1:PORT/ and every path in the Api interfaces
 * ("v1/...", "app/v2/...") resolves against it as written. Paths under /api/v1/ (the base path of
 * the app's built-in https://app.example/api/v1/) are accepted too, so a setting that swaps only
 * the scheme, host and port still reaches the same handlers.
 *
 * Status codes: 200 with a JSON body for every success, "{}" where the interface returns Unit;
 * 401 when the Authorization: Bearer token is missing or not one this stand-in issued (the
 * header interceptor reacts to exactly that); 422 for a refused field (errors carries the field
 * name as the request spelled it); 404 for an unknown id or path; 500 with a message on a
 * handler fault.
 *
 * Paths invented here for interfaces that are missing from the tree (the app side writes its
 * Retrofit interface to match). All need the bearer token unless marked public.
 *
 *  AppApi (AppRemoteDataSource):
 *   GET  v1/app/feature-availability   public; -> FeatureAvailabilityR, unwrapped:
 *        {referral_discount, discount_code, introduction_to_friends, freeway_auto_pay,
 *         tehran_auto_pay, city_selection, my_tehran_reservation, national_code_in_car,
 *         manual_modification, currency, currency_formatted, send_logs_to_sentry}
 *   GET  v1/app/log-items?key=fuel_station  public; -> LogItemsResponse {"logItems": [{key, value}]}
 *   GET  v1/app/watchlist              -> {"data": ["package.name", ...]}
 *   POST v1/app/watchlist              body {"package_ids": ["package.name", ...]} -> {"message"}
 *
 *  ProfileApi (ProfileRemoteDataSource):
 *   GET  v1/profile                    -> {"data": ProfileModel} (id, mobile, first_name, last_name,
 *        national_code, email, iban, balance, balance_currency_formatted, city {id, name}, city_id,
 *        profile_completed, is_reseller, direct_debit_activated, direct_debit_amount,
 *        user_onboarding_logo, user_onboarding_level_description)
 *   PUT  v1/profile                    body ProfileModel (same names; city_id or city.id picks the
 *        city) -> {"data": ProfileModel}; 422 on a bad email, iban (24 digits, "IR" optional) or
 *        national_code (10 digits, check digit). balance and direct debit are not writable.
 *
 *  CarServiceApi, list/add/update/types/remind options (v1/car-service/{id} DELETE is in the tree):
 *   GET  v1/car-service?license=&type=&page=  -> CarServiceListResponse {"data": [CarServiceModel],
 *        "meta": {"total"}}; CarServiceModel = {id, service_types: [String], serviced_at, remind_at,
 *        reminder_option, mileage, description, license, attachments: [{link, name}], price}
 *   GET  v1/car-service/types          -> ServiceTypeResponseModel {"data": ["..."]}
 *   GET  v1/car-service/remind-options -> RemindOptionResponse {"data": [{id, value}]}
 *   GET  v1/car-service/{id}           -> CarServiceResponse {"data": CarServiceModel}
 *   POST v1/car-service                body CarServiceModel -> CarServiceResponse
 *   PUT  v1/car-service/{id}           body CarServiceModel -> CarServiceResponse
 *        (license, serviced_at and a non-empty service_types are required, else 422)
 *
 *  Shapes the tree names but does not hold (classes missing, paths present):
 *   GET  v1/cars                       AllCarsResponse {"data": [Car]}
 *   GET  v1/profile/cities             [{name, items: [CityModel {id, name}]}]
 *   GET  v1/invoice-items?page&type    ClearanceResponseModel, whose ClearanceModel items are
 *        {id, invoice_id, type, title, price, created_at, car: {license}}
 *   GET  app/v2/home/car-assistant-scroll/{carId}  CarAssistDto items carry "type" (CAR_PRICE,
 *        CAR_SERVICE, FUEL_TRACKER, MILEAGE) as the label of a polymorphic adapter
 *   GET  v1/app/contact-us             {phone, email, address, working_hours, telegram}
 *   GET  v1/car-price/inquiry          carService's Chart items are {date, price, price_formatted},
 *        as the home copy's Chart reads them
 *
 *  Public (no token): v1/auth/login, v1/oauth/token, app/v2/referral/validate, v1/version,
 *  v1/app/feature-availability, v1/app/log-items, v1/firebase/device, v1/about-us,
 *  v1/app/contact-us, and this stand-in's own GET files/{id} (document bag images it stored) and
 *  GET gateway/{id} (the payment page payment_url points at; it only says the payment stays unpaid).
 *
 *  The attribution SDK's two servers (SdkRoutes; public; the SDK's dorravo.sdk.baseUrl setting):
 *   POST apps/{appId}/parcels          a parcel {id, events: [{type, id, time, ...}], stamps}
 *        -> {status, timestamp, userId}; 422 without events
 *   GET  apps/{appId}/users/{userId}/attribution  -> AttributionData (organic)
 *   GET  trackers/{token}/deeplink     404 (no trackers here)
 *   GET  sdk/config/{version}          -> {config: {maxEventAttributesCount, ...}, timestamp}
 *   POST sdk/crash                     -> {}
 *
 * Not HTTP: BackendStub.markPaid(invoiceId) is the only way an invoice becomes paid.
 */
final class Api extends Dispatcher {
    interface Handler {
        Object handle(Call c) throws Exception;
    }

    /** A refusal that goes out as the app's ApiErrorBody. */
    static final class Refusal extends RuntimeException {
        final int status;
        final Map<String, Object> errors;
        String code;

        Refusal(int status, String message, Map<String, Object> errors) {
            super(message);
            this.status = status;
            this.errors = errors;
        }

        /** An error code the app acts on (it reads errorCode, else code). Most refusals carry none. */
        Refusal code(String code) {
            this.code = code;
            return this;
        }
    }

    static Refusal refuse(int status, String message) {
        return new Refusal(status, message, null);
    }

    /** 422 naming the refused field, the way the app reads errors[field].first(). */
    static Refusal invalid(String field, String message) {
        return new Refusal(422, message, Json.o(field, Json.l(message)));
    }

    static Refusal notFound(String what) {
        return refuse(404, what + " not found");
    }

    private record Route(String method, String[] parts, boolean open, Handler handler) {
    }

    private final List<Route> routes = new ArrayList<>();
    final BackendStub stub;
    final State state;

    Api(BackendStub stub) {
        this.stub = stub;
        this.state = stub.state;
    }

    void add(String method, String path, Handler h) {
        routes.add(new Route(method, path.split("/"), false, h));
    }

    /** A route that answers without a token (sign-in, splash and start-up calls). */
    void open(String method, String path, Handler h) {
        routes.add(new Route(method, path.split("/"), true, h));
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String method = request.getMethod();
        List<String> segments = new ArrayList<>(url == null ? List.of() : url.pathSegments());
        segments.removeIf(String::isEmpty);
        if (segments.size() > 2 && segments.get(0).equals("api") && segments.get(1).equals("v1")) segments = segments.subList(2, segments.size());
        String[] parts = segments.toArray(new String[0]);
        MockResponse response;
        try {
            response = route(request, url, method, parts);
        } catch (Refusal r) {
            Map<String, Object> body = Json.o("message", r.getMessage());
            if (r.errors != null) body.put("errors", r.errors);
            if (r.code != null) body.put("code", r.code);
            response = json(r.status, body);
        } catch (Exception e) {
            e.printStackTrace(System.out);
            response = json(500, Json.o("message", "backend stand-in fault: " + e));
        }
        System.out.println("[backend] " + method + " " + (url == null ? request.getPath() : url.encodedPath()
                + (url.encodedQuery() == null ? "" : "?" + url.encodedQuery())) + " -> " + response.getStatus().replace("HTTP/1.1 ", ""));
        return response;
    }

    private MockResponse route(RecordedRequest request, HttpUrl url, String method, String[] parts) throws Exception {
        Route best = null;
        Map<String, String> bestParams = null;
        int bestLiterals = -1;
        boolean pathKnown = false;
        for (Route r : routes) {
            Map<String, String> params = match(r.parts, parts);
            if (params == null) continue;
            pathKnown = true;
            int literals = r.parts.length - params.size();
            if (r.method.equals(method) && literals > bestLiterals) {
                best = r;
                bestParams = params;
                bestLiterals = literals;
            }
        }
        if (best == null) throw refuse(pathKnown ? 405 : 404, "no such endpoint: " + method + " " + String.join("/", parts));
        Call c = new Call(this, request, url, bestParams);
        c.user = state.userForToken(c.bearer());
        if (c.user == null && !best.open) throw refuse(401, "Unauthenticated.");
        Object result = best.handler.handle(c);
        if (result instanceof MockResponse m) return m;
        return json(200, result == null ? Json.o() : result);
    }

    private static Map<String, String> match(String[] pattern, String[] parts) {
        if (pattern.length != parts.length) return null;
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            String p = pattern[i];
            if (p.startsWith("{") && p.endsWith("}")) {
                params.put(p.substring(1, p.length() - 1), parts[i]);
            } else if (!p.equals(parts[i])) {
                return null;
            }
        }
        return params;
    }

    /** "{base}" in a value becomes this server's URL, "{img}" the app's asset host. */
    MockResponse json(int status, Object body) {
        String text = Json.write(body).replace("{base}", stub.url()).replace("{img}", "https://assets.example/img/app_icons/");
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(text);
    }
}
