// Stand-in for Play services Maps' Polyline: its delegate proxy; the points go to the delegate (none without Play services).
package mapsmodel;

import java.util.List;

import mapsbinder.RouteLineDelegateProxy;

public class RouteLine {
    public final RouteLineDelegateProxy delegate;
    public List points;

    public RouteLine(RouteLineDelegateProxy delegate) {
        this.delegate = delegate;
    }

    public void setPoints(List points) {
        this.points = points;
    }
}
