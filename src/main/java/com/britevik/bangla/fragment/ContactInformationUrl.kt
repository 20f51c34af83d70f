/*
 * Holds the web address that the contact-information screen loads.
 */
package com.britevik.bangla.fragment

internal const val URL_CONTACT_INFORMATION = "https://news.example/api/v4/extras/contact?key=YOUR_API_KEY"
