// Stand-in for com.google.firebase.messaging.RemoteMessage (Firebase Cloud Messaging): a plain
// holder of the members the app calls, built from a data payload and its sender.
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> mData;
    private final String mFrom;

    public RemoteMessage(Map<String, String> data, String from) {
        mData = data;
        mFrom = from;
    }

    public Map<String, String> getData() {
        return mData;
    }

    public String getFrom() {
        return mFrom;
    }

    /**
     * Always null: messages built here carry a data payload only.
     */
    public Notification getNotification() {
        // The Firebase class returns a Notification whenever the message carries a notification
        // payload.
        return null;
    }

    public static class Notification {
        private final String mBody;

        private Notification(String body) {
            mBody = body;
        }

        public String getBody() {
            return mBody;
        }
    }
}
