/*
 * Keeps the WebEngage SDK instance passed to the constructor in a final public field and adds no
 * event methods of its own.
 */
package ir.dorbenor.service.webEngage;

import com.webengage.sdk.android.AbstractWebEngage;

public final class WebEngageService implements WebEngageEvents {
    public final AbstractWebEngage abstractWebEngage;

    public WebEngageService(AbstractWebEngage abstractWebEngage) {
        this.abstractWebEngage = abstractWebEngage;
    }
}
