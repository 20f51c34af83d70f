package com.zalvovel.sdk.push;

public class Const {
    public static final String PUSH_REGISTER = "https://pushsvc.example/push/register";
    /**
     * Ends at the query key; loadData appends "=" and the token. The system property
     * push.deliver_endpoint replaces it, so a run or a test can point it at another server.
     */
    public static final String DELIVER_ENDPOINT =
            System.getProperty("push.deliver_endpoint", "https://deliver.pushsvc.example/deliver?endpoint");
    public static final String PREF_ENABLE_KEY = "PREF_ENABLE_KEY";
}
