/*
 * Builds and caches two Retrofit clients for the one ApiService interface, each with its own base
 * URL. The URLs are read once, when the class loads, from a resource beside this class. Both
 * clients parse dates with the same pattern.
 */
package com.app.bonustracker.service;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the ApiService client. The base URLs are the settings in api.properties beside this
 * class.
 */
public class Retrofit {

    private static final String SETTINGS = "api.properties";
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Loaded during class initialization, so an unreadable settings file makes the first use of
     * Retrofit fail.
     */
    private static final Properties settings = loadSettings();

    private static ApiService servicesApi;
    private static ApiService usersApi;

    /**
     * true gives the services API (services and their locations), false the users API
     * (registration and location reports). Each client is built once and then shared.
     */
    public static synchronized ApiService createInstance(boolean services) {
        // synchronized keeps the main thread and the autocomplete filter thread from building one
        // client twice.
        if (services) {
            if (servicesApi == null)
                servicesApi = build("services.url");
            return servicesApi;
        }
        if (usersApi == null)
            usersApi = build("users.url");
        return usersApi;
    }

    private static ApiService build(String baseUrlSetting) {
        // Gson uses the pattern for both parsing and writing, so created_at must arrive in exactly
        // that form.
        Gson gson = new GsonBuilder().setDateFormat(DATE_FORMAT).create();

        // Retrofit rejects a missing base URL or one without a trailing slash, so the setting must
        // end in a slash for the relative paths to resolve.
        return new retrofit2.Retrofit.Builder()
                .baseUrl(settings.getProperty(baseUrlSetting))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(ApiService.class);
    }

    private static Properties loadSettings() {
        Properties settings = new Properties();
        try (InputStream in = Retrofit.class.getResourceAsStream(SETTINGS)) {
            settings.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + SETTINGS, e);
        }
        return settings;
    }
}
