// Stand-in for the OneSignal push client's opened-notification result: the title and body the
// notification carried.
package com.onesignal;

public class OSNotificationOpenResult {
    private final String title;
    private final String body;

    public OSNotificationOpenResult(String title, String body) {
        this.title = title;
        this.body = body;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }
}
