// Stand-in for com.google.firebase.inappmessaging.FirebaseInAppMessagingImpressionListener
// (firebase-inappmessaging), which Maven Central does not serve.
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.InAppMessage;

public interface FirebaseInAppMessagingImpressionListener {
    void impressionDetected(InAppMessage inAppMessage);
}
