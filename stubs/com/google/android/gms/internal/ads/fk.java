// Stand-in for Play services Maps' GoogleMap (renamed by R8): x = map delegate, y = UiSettings cache, y() = getCameraPosition,
// r = addMarker, s = addPolyline, t = addTileOverlay, u = moveCamera, v/z = animateCamera, A = setMapType.
// Only made when Play services hands out a map, which never happens here.
package com.google.android.gms.internal.ads;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import dynamic.WrappedObject;
import mapsbinder.MarkerDelegateImpl;
import mapsbinder.RouteLineDelegateProxy;
import mapsbinder.TileLayerDelegateProxy;
import mapsmodel.MapMarker;
import mapsmodel.MarkerSettings;
import mapsmodel.RouteLine;
import mapsmodel.RouteLineOptions;
import mapsmodel.TileLayer;
import mapsmodel.TileOptions;

public class fk {
   public Object x;
   public Object y;
   public int mapType = 1;
   public CameraPosition position = new CameraPosition(new LatLng(0.0, 0.0), 2.0f, 0.0f, 0.0f);

   public fk() {}

   /** R8-merged role: the text holder a segment finder walks (text, kind, flags); keeps nothing. */
   public fk(CharSequence text, int kind, int flags) {}

   public fk(Object delegate) {
      this.x = delegate;
   }

   public CameraPosition y() {
      return position;
   }

   public MapMarker r(MarkerSettings options) {
      return new MapMarker(new MarkerDelegateImpl(null, "com.google.android.gms.maps.model.internal.IMarkerDelegate"));
   }

   public RouteLine s(RouteLineOptions options) {
      return new RouteLine(new RouteLineDelegateProxy(null, "com.google.android.gms.maps.model.internal.IPolylineDelegate"));
   }

   public TileLayer t(TileOptions options) {
      return new TileLayer(new TileLayerDelegateProxy(null, "com.google.android.gms.maps.model.internal.ITileOverlayDelegate"));
   }

   public void u(WrappedObject update) {
   }

   public void v(WrappedObject update, int durationMs) {
   }

   public void z(WrappedObject update) {
   }

   public void A(int type) {
      mapType = type;
   }
}
