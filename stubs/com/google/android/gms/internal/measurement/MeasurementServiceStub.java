// Stand-in for the Play-services measurement service: gives each app one instance id and keeps
// the default event parameters it is sent, by app id.
package com.google.android.gms.internal.measurement;

import analytics.AppInfo;
import analytics.MeasurementService;

import android.os.Bundle;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class MeasurementServiceStub implements MeasurementService {

    public final Map<String, String> instanceIds = new ConcurrentHashMap<>();
    public final Map<String, Bundle> defaultParameters = new ConcurrentHashMap<>();

    @Override
    public String getAppInstanceId(final AppInfo app) {
        return instanceIds.computeIfAbsent(app.appId, id -> UUID.randomUUID().toString());
    }

    @Override
    public void setDefaultEventParameters(final AppInfo app, final Bundle params) {
        defaultParameters.put(app.appId, new Bundle(params));
    }
}
