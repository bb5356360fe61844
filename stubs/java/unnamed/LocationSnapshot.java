// Stand-in for an SDK's location fix record.
package unnamed;

public class LocationSnapshot {
    public long time;
    public float bearing;
    public float speed;
    public float accuracy;
    public float verticalAccuracy;
    public double latitude;
    public double longitude;
    public String provider;
}
