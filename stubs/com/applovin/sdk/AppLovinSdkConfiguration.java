package com.applovin.sdk;

/** Stand-in for AppLovin's configuration (an ad service): carries nothing. */
public class AppLovinSdkConfiguration {
}
