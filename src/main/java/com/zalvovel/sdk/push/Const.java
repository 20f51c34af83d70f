package com.zalvovel.sdk.push;

public class Const {
    public static final String PUSH_REGISTER = "https://pushsvc.example/push/register";
    /**
     * Ends at the query key; loadData appends "=" and the token.
     */
    public static final String DELIVER_ENDPOINT = "https://deliver.pushsvc.example/deliver?endpoint";
    public static final String PREF_ENABLE_KEY = "PREF_ENABLE_KEY";
}
