package com.landano.components.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.landano.LandanoApp;
import com.landano.data.location.LocationHelper;
import com.landano.di.SchedulerProvider;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.Subscription;

import timber.log.Timber;

/**
 * Screen without a layout that gets the device location ready: it asks for the location
 * permission, has location services switched on and waits for a first fix, so later lookups find
 * a known location. The caller learns the outcome from isLocationAvailable on the result data.
 *
 * Started without user interaction it asks nothing: it only fetches a fix when the permission is
 * already granted and location services are on.
 */
public class LocationConfigActivity extends AppCompatActivity {

  private static final String EXTRA_USER_INTERACTION = "LocationConfigActivity.userInteraction";
  private static final String EXTRA_LOCATION_AVAILABLE = "LocationConfigActivity.locationAvailable";
  private static final String STATE_AWAITING_ANSWER = "LocationConfigActivity.awaitingAnswer";

  private static final int REQUEST_PERMISSION = 1;
  private static final int REQUEST_LOCATION_SETTINGS = 2;

  @Inject ReactiveLocationProvider locationProvider;
  @Inject SchedulerProvider schedulerProvider;
  @Inject LocationHelper locationHelper;
  @Inject Timber.Tree timber;

  private Subscription locationSubscription;
  private boolean awaitingAnswer;

  public static Intent intent(Context context) {
    return new Intent(context, LocationConfigActivity.class)
        .putExtra(EXTRA_USER_INTERACTION, true);
  }

  /**
   * Asks for whatever is missing; the result arrives under requestCode.
   */
  public static void start(Activity activity, int requestCode) {
    activity.startActivityForResult(intent(activity), requestCode);
  }

  public static void startWithoutUserInteraction(Activity activity, int requestCode) {
    Intent intent = new Intent(activity, LocationConfigActivity.class)
        .putExtra(EXTRA_USER_INTERACTION, false);
    activity.startActivityForResult(intent, requestCode);
  }

  /**
   * False for null data, which is what a screen closed by the system returns.
   */
  public static boolean isLocationAvailable(@Nullable Intent data) {
    return data != null && data.getBooleanExtra(EXTRA_LOCATION_AVAILABLE, false);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LandanoApp.from(this).appComponent().inject(this);

    // After a recreation a pending permission or settings answer is still on its way to this
    // screen; otherwise the work starts again.
    if (savedInstanceState == null || !savedInstanceState.getBoolean(STATE_AWAITING_ANSWER, false)) {
      checkPermission();
    } else {
      awaitingAnswer = true;
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBoolean(STATE_AWAITING_ANSWER, awaitingAnswer);
  }

  @Override
  protected void onDestroy() {
    if (locationSubscription != null) {
      locationSubscription.unsubscribe();
      locationSubscription = null;
    }
    super.onDestroy();
  }

  private boolean userInteraction() {
    return getIntent().getBooleanExtra(EXTRA_USER_INTERACTION, true);
  }

  private void checkPermission() {
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
        == PackageManager.PERMISSION_GRANTED) {
      checkLocationSettings();
    } else if (userInteraction()) {
      awaitingAnswer = true;
      ActivityCompat.requestPermissions(this,
          new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISSION);
    } else {
      resolve(false);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                         @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode != REQUEST_PERMISSION) {
      return;
    }
    awaitingAnswer = false;
    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      checkLocationSettings();
    } else {
      resolve(false);
    }
  }

  /**
   * With Play services the location settings are checked against the request that will be made,
   * and the system dialog offers to fix them. Without Play services only the providers are looked
   * at.
   */
  private void checkLocationSettings() {
    if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) != ConnectionResult.SUCCESS) {
      if (providersEnabled()) {
        fetchLocation();
      } else {
        resolve(false);
      }
      return;
    }

    LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder()
        .addLocationRequest(locationHelper.createLocationRequest())
        .build();

    LocationServices.getSettingsClient(this)
        .checkLocationSettings(settingsRequest)
        .addOnSuccessListener(this, response -> fetchLocation())
        .addOnFailureListener(this, e -> {
          if (userInteraction() && e instanceof ResolvableApiException) {
            try {
              awaitingAnswer = true;
              ((ResolvableApiException) e).startResolutionForResult(this, REQUEST_LOCATION_SETTINGS);
            } catch (IntentSender.SendIntentException sendException) {
              timber.e(sendException, "could not show the location settings dialog");
              resolve(false);
            }
          } else {
            timber.d(e, "location settings are not satisfied");
            resolve(false);
          }
        });
  }

  private boolean providersEnabled() {
    LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    return locationManager != null
        && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_LOCATION_SETTINGS) {
      awaitingAnswer = false;
      if (resultCode == RESULT_OK) {
        fetchLocation();
      } else {
        resolve(false);
      }
    }
  }

  /**
   * A known location is enough; otherwise the screen waits for one update until the request
   * expires.
   */
  private void fetchLocation() {
    LocationRequest request = locationHelper.createLocationRequest();
    long timeoutMillis = Math.max(0, request.getExpirationTime() - SystemClock.elapsedRealtime());

    locationSubscription = locationProvider.getLastKnownLocation()
        .switchIfEmpty(locationProvider.getUpdatedLocation(request))
        .timeout(timeoutMillis, TimeUnit.MILLISECONDS)
        .firstOrDefault(null)
        .compose(schedulerProvider.apply())
        .subscribe(location -> resolve(location != null), e -> {
          timber.d(e, "no location fix");
          resolve(false);
        });
  }

  private void resolve(boolean locationAvailable) {
    Intent data = new Intent().putExtra(EXTRA_LOCATION_AVAILABLE, locationAvailable);
    setResult(locationAvailable ? RESULT_OK : RESULT_CANCELED, data);
    finish();
  }
}
