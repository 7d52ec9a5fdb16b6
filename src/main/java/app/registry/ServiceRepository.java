/*
 * Builds, once at construction, a lookup of services contributed by registrar classes named in the
 * metadata of the ServiceDiscovery component, then creates provider instances on demand in
 * getService. The constructor reads the metadata keys, ranks registrar class names through
 * PriorityComparator, instantiates each registrar reflectively, calls initialize then getServices,
 * and stores each returned ServiceInfo2 in the map in registry.b keyed by its serviceClass.
 * getService reads that map, and for entries marked initialized keeps the created instance in the
 * map in registry.c so later calls reuse it.
 */
package app.registry;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.BaseBundle;
import android.util.Log;

import app.services.ServiceInfo2;
import services.ServiceRegistrar;

import com.google.android.gms.internal.measurement.I1_2;
import com.huawei.agconnect.core.ServiceDiscovery;
import core.ComponentContainer;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds the services registered by the ServiceRegistrar classes declared in the
 * ServiceDiscovery metadata and creates their instances on request.
 */
public final class ServiceRepository extends ComponentContainer {
  private static final String TAG = "ServiceRepository";
  private static final String PARSER_TAG = "ServiceRegistrarParser";

  /**
   * Kept for getService, which passes it to provider constructors.
   */
  public final Context context;
  public final I1_2 registry;

  /**
   * Reads the registrars from the ServiceDiscovery metadata, ordered by priority,
   * and collects the services they register.
   *
   * @param context context
   */
  public ServiceRepository(final Context context) {
    ArrayList<ServiceInfo2> services;
    this.context = context;
    Log.i(PARSER_TAG, "getServices");
    final ArrayList<String> registrarNames = new ArrayList<>();
    final PackageManager packageManager = context.getPackageManager();
    BaseBundle metaData;
    // A null package manager, a null service info or a NameNotFoundException all leave metaData
    // null, so no registrars are loaded and the repository ends up empty instead of failing.
    if (packageManager != null) {
      try {
        final ServiceInfo serviceInfo = packageManager.getServiceInfo(
            new ComponentName(context, ServiceDiscovery.class), PackageManager.GET_META_DATA);
        if (serviceInfo != null) {
          metaData = serviceInfo.metaData;
        } else {
          Log.e(PARSER_TAG, "Can not found ServiceDiscovery service.");
          metaData = null;
        }
      } catch (PackageManager.NameNotFoundException e) {
        Log.e(PARSER_TAG, "get ServiceDiscovery exception." + e.getLocalizedMessage());
        metaData = null;
      }
    } else {
      metaData = null;
    }
    if (metaData != null) {
      // keys are "className" or "className:priority"; the default priority is 1000
      final HashMap<String, Integer> priorities = new HashMap<>(10);
      for (final String key : metaData.keySet()) {
        // Only entries whose string value is exactly the ServiceRegistrar class name count; other
        // metadata keys are ignored.
        if ("com.huawei.agconnect.core.ServiceRegistrar".equals(metaData.getString(key))) {
          // For example "a.B:5" splits into ["a.B","5"] and gets priority 5, "a.C" gets the
          // default, and "a.D:1:2" has three parts and is only logged.
          final String[] parts = key.split(":");
          String error;
          if (parts.length == 2) {
            try {
              // A class name seen twice overwrites its earlier priority, so the metadata key
              // iteration order decides which one is kept.
              priorities.put(parts[0], Integer.valueOf(parts[1]));
              continue;
            } catch (NumberFormatException e) {
              error = "registrar configuration format error:" + e.getMessage();
            }
          } else {
            if (parts.length == 1) {
              priorities.put(parts[0], 1000);
              continue;
            }
            error = "registrar configuration error, ".concat(key);
          }
          // Reached only for a non-numeric priority or a key with more than two parts; that key is
          // dropped.
          Log.e(PARSER_TAG, error);
        }
      }
      final Set<Map.Entry<String, Integer>> entries = priorities.entrySet();
      final ArrayList<Map.Entry<String, Integer>> sortedEntries = new ArrayList<>(entries);
      // Lowest priority value first, so with 5 and 1000 the priority-5 registrar is instantiated
      // and asked for services first.
      Collections.sort(sortedEntries, new PriorityComparator());
      for (final Map.Entry<String, Integer> entry : sortedEntries) {
        registrarNames.add(entry.getKey());
      }
    }
    services = new ArrayList<>();
    for (final String registrarName : registrarNames) {
      ServiceRegistrar registrar = null;
      try {
        final Class<?> registrarClass = Class.forName(registrarName);
        // A class that exists but is not a ServiceRegistrar is logged and skipped, leaving
        // registrar null.
        if (ServiceRegistrar.class.isAssignableFrom(registrarClass)) {
          registrar = (ServiceRegistrar) Class.forName(registrarName).newInstance();
        } else {
          Log.e(PARSER_TAG, registrarClass + " must extends from ServiceRegistrar.");
        }
      } catch (ClassNotFoundException e) {
        Log.e(PARSER_TAG, "Can not found service class, " + e.getMessage());
      } catch (InstantiationException | IllegalAccessException e) {
        Log.e(PARSER_TAG, "instantiate service class exception " + e.getLocalizedMessage());
      }
      if (registrar != null) {
        // initialize runs before getServices for each registrar; a null list from getServices adds
        // nothing.
        registrar.initialize(context);
        final List<ServiceInfo2> registrarServices = registrar.getServices(context);
        if (registrarServices != null) {
          services.addAll(registrarServices);
        }
      }
    }
    Log.i(PARSER_TAG, "services:" + Integer.valueOf(services.size()));
    registry = new I1_2(7, false);
    registry.b = new HashMap();
    registry.c = new HashMap();
    // When two services share a serviceClass, the one from the later registrar in priority order
    // wins, because put replaces the earlier entry.
    for (final ServiceInfo2 serviceInfo : services) {
      ((HashMap) registry.b).put(serviceInfo.serviceClass, serviceInfo);
    }
  }

  /**
   * Returns an instance of the service registered for the given interface, or null.
   *
   * @param interfaze  the service interface
   * @return instance
   */
  public final Object getService(final Class interfaze) {
    Class<?> providerClazz;
    Throwable cause;
    Object instance;
    ServiceInfo2 registryInfo;
    // An interface with no registered entry returns null without trying to create anything.
    registryInfo = (ServiceInfo2) ((HashMap) registry.b).get(interfaze);
    instance = null;
    if (registryInfo == null) {
      return null;
    }
    // Only entries marked initialized are cached; others get a fresh instance on every call.
    if (registryInfo.initialized) {
      instance = ((HashMap) registry.c).get(interfaze);
      if (instance != null) {
        return instance;
      }
    }
    providerClazz = registryInfo.providerClass;
    try {
      // A null providerClass leaves instance null, so null is returned.
      if (providerClazz != null) {
        // Constructors are tried in order: (Context, ComponentContainer) receiving this
        // repository, then (Context), then the no-argument newInstance.
        final Constructor<?> constructor = I1_2.c(providerClazz, Context.class,
            ComponentContainer.class);
        final Context context = this.context;
        if (constructor != null) {
          instance = constructor.newInstance(context, this);
        } else {
          final Constructor<?> constructor2 = I1_2.c(providerClazz, Context.class);
          if (constructor2 != null) {
            instance = constructor2.newInstance(context);
          } else {
            instance = providerClazz.newInstance();
          }
        }
      }
    } catch (InstantiationException e2) {
      // Creation failures are logged and leave instance null; nothing is cached, so the next call
      // tries again.
      cause = e2;
      Log.e(TAG, "Instantiate service exception " + cause.getLocalizedMessage());
    } catch (InvocationTargetException e2) {
      cause = e2;
      Log.e(TAG, "Instantiate service exception " + cause.getLocalizedMessage());
    } catch (IllegalAccessException e2) {
      cause = e2;
      Log.e(TAG, "Instantiate service exception " + cause.getLocalizedMessage());
    }
    if (instance != null && registryInfo.initialized) {
      ((HashMap) registry.c).put(interfaze, instance);
    }
    return instance;
  }
}
