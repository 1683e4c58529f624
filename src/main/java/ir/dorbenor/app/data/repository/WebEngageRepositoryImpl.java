/*
 * Stores the WebEngageEvents service passed in at construction in a public final field, after
 * rejecting null.
 */
package ir.dorbenor.app.data.repository;

import ir.dorbenor.app.domain.repository.WebEngageRepository;
import ir.dorbenor.service.webEngage.WebEngageEvents;
import kotlin.jvm.internal.Intrinsics;

public final class WebEngageRepositoryImpl implements WebEngageRepository {
    public final WebEngageEvents webEngageService;

    public WebEngageRepositoryImpl(WebEngageEvents webEngageService) {
        // checkNotNullParameter throws during construction on a null service, so the field is
        // never null.
        Intrinsics.checkNotNullParameter(webEngageService, "webEngageService");
        this.webEngageService = webEngageService;
    }
}
