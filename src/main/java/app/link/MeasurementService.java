/*
 * Declares the Binder interface a client uses to reach the measurement service: most calls take an
 * AppInfo, and the others take plain strings. Each method that returns data declares
 * RemoteException, while the void calls do not.
 */
package app.link;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface MeasurementService extends IInterface {
    void deleteData(AppInfo appInfo);

    void resetAnalytics(AppInfo appInfo);

    void setDefaultParams(AppInfo appInfo);

    List getUserProperties(String first, String second, boolean flag, AppInfo appInfo) throws RemoteException;

    SectionHeaderBinding getAppInstanceId(AppInfo appInfo) throws RemoteException;

    void logEvent(EventParcel event, AppInfo appInfo);

    /**
     * The only call that returns raw bytes, and it takes an app id string in place of an AppInfo.
     */
    byte[] performAction(EventParcel event, String appId) throws RemoteException;

    void beginSession(AppInfo appInfo);

    void endSession(AppInfo appInfo);

    List getUserPropertiesByApp(String first, String second, String third, boolean flag) throws RemoteException;

    void setTimestamp(long time, String first, String second, String third);

    void registerApp(AppInfo appInfo);

    String getAppId(AppInfo appInfo) throws RemoteException;

    List getConditionalProperties(String first, String second, String third) throws RemoteException;

    void setConditionalProperty(UserAttribute attribute, AppInfo appInfo);

    List getTriggers(AppInfo appInfo, Bundle bundle) throws RemoteException;

    void setParams(AppInfo appInfo, Bundle bundle);

    List getEvents(String first, String second, AppInfo appInfo) throws RemoteException;

    void setConsent(ConditionalProperty property, AppInfo appInfo);
}
