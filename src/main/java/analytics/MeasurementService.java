package analytics;

import android.os.Bundle;
import android.os.RemoteException;

/** The measurement service that the client calls. */
public interface MeasurementService {

    String getAppInstanceId(AppInfo app) throws RemoteException;

    void setDefaultEventParameters(AppInfo app, Bundle params) throws RemoteException;
}
