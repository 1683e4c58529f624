// Stand-in for WebEngage's push payload (not served): its call-to-actions, each with the action
// (a deep link) that it opens.
package com.webengage.sdk.android.actions.render;

import java.util.List;

public class PushNotificationData {
    private final List<CallToAction> callToActions;

    public PushNotificationData(List<CallToAction> callToActions) {
        this.callToActions = callToActions;
    }

    public List<CallToAction> getCallToActions() {
        return callToActions;
    }

    public static final class CallToAction {
        private final String action;

        public CallToAction(String action) {
            this.action = action;
        }

        public String getAction() {
            return action;
        }
    }
}
