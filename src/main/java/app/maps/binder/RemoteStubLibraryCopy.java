/*
 * Binder base whose transactType, fixed at construction, picks how onTransact handles a call.
 * Types 0, 1 and 2 pass the call to subclass handlers. The default type, 3 from the no-argument
 * constructor, handles code 1 itself as the map's ready signal. Every type first lets the base
 * Binder answer codes above IBinder.LAST_CALL_TRANSACTION and checks the interface token on the
 * rest. The default path wraps the received map delegate, removes the map screen's overlay and
 * parses the car's coordinates. When both coordinates parse, it adds a marker there and moves the
 * camera to it, all through raw parcel calls on the delegate proxies.
 */
package app.maps.binder;

import checks.Equality;

import app.jaldero.web.MultiTypeListener;

import criteria.SearchCriteria;

import parsing.NumberParsing;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.util5.UiUtils;

import callbacks.MapReadyCallback;

import camera.SizeUnits;

import com.jaldero.activity.MapsActivity;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.E_2;
import com.google.android.gms.maps.model.LatLng;

import delegates.GoogleMapDelegateProxy;

import markers.MarkerSettings;

import app.navigation.StringUtils;

import parcels.MarkerDelegate;
import parcels.ParcelHelper;

import search.FendaTo;

import app.model.ArgumentCheckException;

import wrapping.ConfigHolder;
import wrapping.ConfigHolders;

/**
 * The maps SDK's binder stub (Play services' internal base of its remote callbacks: not served),
 * moved here unchanged: nothing in the app builds it. R8 had inlined the map screen's on-map-ready
 * code into its default branch; that code runs in maps.MapCallback on the maps stand-in. Out of
 * the build.
 */
public abstract class RemoteStubLibraryCopy extends Binder implements IInterface {

    // Selects which handler onTransact dispatches to.
    public final int transactType;

    /**
     * Leaves the binder without an attached interface and selects the default branch, the
     * map-ready handling.
     */
    public RemoteStubLibraryCopy() {
        transactType = 3;
    }

    @Override
    public final IBinder asBinder() {
        switch (this.transactType) {
        }
        // Every type returns this object as its own binder.
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (transactType) {
            case 0:
                // 16777215 is IBinder.LAST_CALL_TRANSACTION (0x00ffffff). Larger codes, such as
                // interface queries, go to Binder's own handling first, and a false result from it
                // falls through to this branch's handler without a token check. Lower codes must
                // start with this binder's interface token, or enforceInterface throws
                // SecurityException.
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }

                // Type 0 hands the call and its reply parcel to the subclass.
                return onTransactWithParcels(code, data, reply);

            case 1:
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }

                // Type 1 goes to onOtherTransact, which reports every code as unhandled unless
                // overridden.
                return onOtherTransact(code, data, reply);

            case 2:
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }

                // Type 2's handler gets no reply parcel, so this method writes nothing back for
                // it.
                return onTransactSimple(code, data);

            default:
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }

                // The default type only works on a MapReadyCallback subclass; any other subclass
                // throws ClassCastException here.
                MapReadyCallback callback = (MapReadyCallback) this;
                // Only code 1 is handled; any other code returns false, which the caller treats as
                // an unknown transaction.
                if (1 == code) {
                    IBinder readStrongBinder = data.readStrongBinder();
                    GoogleMapDelegateProxy mapDelegate;
                    // A null binder gives a null delegate. An object in this process is used
                    // directly, and a remote one is wrapped in a new proxy.
                    if (readStrongBinder == null) {
                        mapDelegate = null;
                    } else {
                        IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                        if (queryLocalInterface instanceof GoogleMapDelegateProxy) {
                            mapDelegate = (GoogleMapDelegateProxy) queryLocalInterface;
                        } else {
                            mapDelegate = new GoogleMapDelegateProxy(readStrongBinder, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 4);
                        }
                    }
                    int token = ParcelHelper.token;
                    // The code-1 parcel must hold only the binder: any bytes left, for example 4
                    // unread, abort with BadParcelableException before any map work.
                    int unread = data.dataAvail();
                    if (unread > 0) {
                        throw new BadParcelableException(StringUtils.concat(unread, "Parcel data not fully consumed, unread size: "));
                    }
                    MultiTypeListener mapWrapper = new MultiTypeListener(mapDelegate);
                    SearchCriteria criteria = callback.holder.criteria;
                    Equality.checkNotNull(criteria, "");
                    // The overlay is removed before the coordinates are checked, so it goes even
                    // when no marker follows.
                    UiUtils.removeOverlay((MapsActivity) criteria.activity);
                    FendaTo car = (FendaTo) criteria.car;
                    String latitudeText = car.latitude;
                    Equality.checkExpressionNotNull(latitudeText, "car.latitude");
                    // Text that does not parse, such as "abc", gives null; then the marker and the
                    // camera move are skipped and the call still succeeds.
                    Double latitude = NumberParsing.toDoubleOrNull(latitudeText);
                    String longitudeText = car.longitude;
                    Equality.checkExpressionNotNull(longitudeText, "car.longitude");
                    Double longitude = NumberParsing.toDoubleOrNull(longitudeText);
                    if (latitude != null && longitude != null) {
                        LatLng position = new LatLng(latitude.doubleValue(), longitude.doubleValue());
                        // Stored before the marker so that the camera step below reads this same
                        // wrapper back from criteria.
                        criteria.map = mapWrapper;
                        MarkerSettings marker = new MarkerSettings();
                        // Anchors run from 0 to 1 across the icon, so (0.5, 1) puts the position
                        // at the icon's bottom centre and the info anchor (0.5, 0) at its top
                        // centre.
                        marker.anchorU = 0.5f;
                        marker.anchorV = 1.0f;
                        marker.visible = true;
                        marker.flat = false;
                        marker.rotation = 0.0f;
                        marker.infoWindowAnchorU = 0.5f;
                        marker.infoWindowAnchorV = 0.0f;
                        marker.alpha = 1.0f;
                        marker.mode = 0;
                        marker.position = position;
                        marker.title = car.title;
                        try {
                            GoogleMapDelegateProxy proxy = (GoogleMapDelegateProxy) mapWrapper.delegate;
                            // The settings are written into the proxy's request parcel and sent
                            // with code 11. The returned binder, if any, is looked up as an
                            // in-process marker delegate, and the response parcel is then
                            // recycled.
                            Parcel request = proxy.x1();
                            ParcelHelper.writeParcelable(request, marker);
                            Parcel response = proxy.h0(11, request);
                            IBinder res = response.readStrongBinder();
                            if (res != null) {
                                IInterface local = res.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
                                if (local instanceof MarkerDelegate) {
                                    MarkerDelegate markerDelegate = (MarkerDelegate) local;
                                }
                            }
                            response.recycle();
                        } catch (RemoteException e10) {
                            // A remote failure is rethrown as ArgumentCheckException, ending the
                            // call without writing a reply; the two camera steps below do the
                            // same.
                            throw new ArgumentCheckException(1, e10);
                        }
                        MultiTypeListener map = (MultiTypeListener) criteria.map;
                        if (map != null) {
                            ConfigHolder update;
                            try {
                                E_2 factory = SizeUnits.delegate;
                                // The camera factory delegate must be set beforehand; when it is
                                // null, checkNotNull throws NullPointerException with this
                                // message.
                                Preconditions.checkNotNull(factory, "CameraUpdateFactory is not initialized");
                                Parcel factoryRequest = factory.x1();
                                ParcelHelper.writeParcelable(factoryRequest, position);
                                // The request carries the position followed by the float 10.0 and
                                // is sent with code 9.
                                factoryRequest.writeFloat(10.0f);
                                Parcel factoryResponse = factory.h0(9, factoryRequest);
                                IBinder updateBinder = factoryResponse.readStrongBinder();
                                // The returned binder becomes the update, which must not be null.
                                update = ConfigHolders.fromBinder(updateBinder);
                                factoryResponse.recycle();
                                Preconditions.checkNotNull(update);
                            } catch (RemoteException e13) {
                                throw new ArgumentCheckException(1, e13);
                            }
                            try {
                                E_2 mapProxy = (GoogleMapDelegateProxy) map.delegate;
                                Parcel moveRequest = mapProxy.x1();
                                // The update goes to the stored map's proxy as a strong interface,
                                // with code 4.
                                ParcelHelper.writeStrongInterface(moveRequest, update);
                                mapProxy.A1(4, moveRequest);
                            } catch (RemoteException e14) {
                                throw new ArgumentCheckException(1, e14);
                            }
                        } else {
                            Equality.throwUninitialized("map");
                            throw null;
                        }
                    }
                    // Reached whether or not the coordinates parsed, so the sender sees success
                    // for every code-1 call that gets this far.
                    reply.writeNoException();
                    return true;
                } else {
                    return false;
                }
        }
    }

    /**
     * Default for type 1: no code is handled.
     */
    public boolean onOtherTransact(int code, Parcel data, Parcel reply) {
        return false;
    }


    // These get overriden in IInterface implementations
    public abstract boolean onTransactWithParcels(int code, Parcel data, Parcel reply);

    /**
     * Attaching under descriptor lets a same-process queryLocalInterface(descriptor) return this
     * object instead of a proxy, and gives enforceInterface the token to check against.
     */
    public RemoteStubLibraryCopy(String descriptor, int transactType) {
        this.transactType = transactType;
        attachInterface(this, descriptor);
    }

    /**
     * Type 2's subclass handler: returns true for a handled code and false otherwise.
     */
    public abstract boolean onTransactSimple(int code, Parcel data);

    // Selects which handler onTransact dispatches to.
    public final int transactType;
}
